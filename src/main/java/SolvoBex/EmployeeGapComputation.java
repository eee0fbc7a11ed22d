/*
 * Represents a gap computation for one employee as a document with two properties: an employee id
 * and an optional function id. Both are stored by index in the aVars array and described by a
 * static metadata object that is built once and shared by all instances. Instances come from
 * create or from the CreateEmployeeGapComputation factory, which can hand creation to the
 * application or to a component when a class name has been set. SetMainFrm attaches the frame and
 * database object, allocates aVars on its first call and initializes the document.
 * computeSpecificResults computes fresh gap results as of today, while getSpecificExistingResults
 * loads the stored GapResults rows for the same employee.
 */
package SolvoBex;

import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class EmployeeGapComputation extends GapComputation
{

  /**
   * Assigned only while still null, so a later SetMainFrm call with another frame keeps the first
   * one.
   */
  private MyWebEntryPoint MainFrm;

  private IMDBObj IMDB;

  /**
   * When non-null, the factory methods create instances through the application or a component
   * instead of calling the constructor; it is set by SetClassName.
   */
  private static String ClassName = null;

  /**
   * Property indices are 1-based and match the SetProp slots in the metadata, and MAX_VARS +
   * BASE_VARS (2) sizes aVars.
   */
  public static int EMPLOGAPCOMP_ID_DIPENDENTE = 1;
  public static int EMPLOGAPCOMP_ID_FUNZIONE = 2;
  public static int MAX_VARS = 2;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 1;

  /**
   * Cache filled on the first call to GetDOMD_EmployeeGapComputation and then returned as is.
   */
  private static DOMDObj MDOEmployeeGapComputation = null;

  public IDVariant getID_DIPENDENTE() {return GetPropDirect(EMPLOGAPCOMP_ID_DIPENDENTE);}
  public void setID_DIPENDENTE(IDVariant NewValue) {ChangePropDirect(EMPLOGAPCOMP_ID_DIPENDENTE, NewValue, false);}

  public IDVariant getID_FUNZIONE() {return GetPropDirect(EMPLOGAPCOMP_ID_FUNZIONE);}
  public void setID_FUNZIONE(IDVariant NewValue) {ChangePropDirect(EMPLOGAPCOMP_ID_FUNZIONE, NewValue, false);}

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public EmployeeGapComputation()
  {
  }

  public EmployeeGapComputation(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // A new database object is taken only if one is given and either none is held yet or the new
    // one reports a larger DBSize. For example, with a held size of 10, a new size of 12 is taken,
    // while 8 leaves the call without effect once MainFrm is set.
    boolean IMDBChanged = imdb != null && (IMDB == null || (((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
      IMDB = (IMDBObj) imdb;
      // Allocation and initialization run only on the first attachment, so later calls keep the
      // property values already set.
      if (aVars == null)
      {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Collections are numbered from 1; each one receives the same frame and database object as
      // the document before the superclass is attached.
      for (int i = 1; i <= MD.GetNumColl(); i++)
      {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }

  public IDDocHelper GetDocHelper()
  {
    // Without a frame, this method, GetModifiedList and GetSchemaCache all return null.
    if (MainFrm != null) return MainFrm.DocHelper;
    return null;
  }

  public Object GetIMDB()
  {
    return IMDB;
  }

  public void RefreshUI()
  {
    if (MainFrm != null) MainFrm.set_RefreshUI(true);
  }

  public LinkedList GetModifiedList()
  {
    if (MainFrm != null) return MainFrm.DOModifiedList;
    return null;
  }

  public HashMap GetSchemaCache()
  {
    if (MainFrm != null) return MainFrm.SchemaCache;
    return null;
  }

  public IDConnection GetDBObj (boolean Open)
  {
    return super.GetDBObj(Open);
  }

  /**
   * Synchronized so that only one thread builds the metadata; every later caller gets the same
   * object back.
   */
  public static synchronized DOMDObj GetDOMD_EmployeeGapComputation()
  {
    if (MDOEmployeeGapComputation != null) return MDOEmployeeGapComputation;

    MDOEmployeeGapComputation = new DOMDObj();
    MDOEmployeeGapComputation.ObjTag = "EmployeeGapComputation";
    MDOEmployeeGapComputation.ObjGUID = "6A9D8638-86C0-4257-99F0-C3F76EDACFE4";
    MDOEmployeeGapComputation.UIName = "Employee Gap Computation";
    MDOEmployeeGapComputation.Services = 0;

    MDOEmployeeGapComputation.BaseProps = 0;
    MDOEmployeeGapComputation.BaseOtherProps = 1;
    MDOEmployeeGapComputation.BaseColls = 1;

    // Links to the GapComputation metadata as a base; any exception is swallowed, and BaseMD is
    // then left unset.
    try {MDOEmployeeGapComputation.BaseMD = MyMDOInit.GetMetaData("GapComputation");} catch (Exception e) {};

    // Two own properties, at indices 1 and 2 to match EMPLOGAPCOMP_ID_DIPENDENTE and
    // EMPLOGAPCOMP_ID_FUNZIONE.
    MDOEmployeeGapComputation.SetNumProp(2);
    MDOEmployeeGapComputation.SetNumOtherProp(0);

    DOMDProp MDP = new DOMDProp();

    MDOEmployeeGapComputation.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "ID_DIPENDENTE";
    MDP.Name = "IdDipendente";
    MDP.UIName = "ID_DIPENDENTE";
    MDP.GUID = "AB4B841E-5CE6-4D16-AEC2-E81D40C67918";
    MDP.DataType = 1;
    // The employee id allows up to 20 characters, while the function id below allows up to 9.
    MDP.MaxLength = 20;

    MDP.vScale = 0;

    MDP = new DOMDProp();
    MDOEmployeeGapComputation.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "ID_FUNZIONE";
    MDP.Name = "IdFunzione";
    MDP.UIName = "ID_FUNZIONE";
    MDP.GUID = "27E07F24-A762-4BB0-B854-430666CCBC12";
    MDP.DataType = 1;
    MDP.MaxLength = 9;

    MDP.vScale = 0;

    MDOEmployeeGapComputation.SetNumColl(0);


    return MDOEmployeeGapComputation;
  }

  public DOMDObj GetMD()
  {
    // The metadata object is shared, but InitMetadata is called again on each request with this
    // instance's frame.
    DOMDObj md = GetDOMD_EmployeeGapComputation();

    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;

  }

  public DOMDObj GetMD(String ClassName)
  {
    try
    {
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch(Exception e)
    {
      System.err.println("[EmployeeGapComputation.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  public IDDocument CreateDocument(String ClassName)
  {
    try
    {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      // The frame is asked only when the metadata factory returns null. If neither produces a
      // document, the exception raised by SetMainFrm is caught and null is returned.
      if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    }
    catch(Exception e)
    {
      System.err.println("[EmployeeGapComputation.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  public void InitDefaults()
  {
    super.InitDefaults();

  }

  public void Init() throws Exception
  {
    // Defaults are applied before MDOInit.Init runs its initialization on this document.
    InitDefaults();
    MDOInit.Init(this);
  }

  public void SetPropByIndex(final int Idx, final IDVariant NewValue)
  {
    // Only the two own indices are handled here; any other index goes to GapComputation.
    if (Idx == EMPLOGAPCOMP_ID_DIPENDENTE) setID_DIPENDENTE(NewValue);
    else if (Idx == EMPLOGAPCOMP_ID_FUNZIONE) setID_FUNZIONE(NewValue);
    else super.SetPropByIndex(Idx, NewValue);
  }

  public Object GetOtherPropByIndex(int Idx)
  {
    return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public IDCollection GetCollByIndex(int Idx)
  {
    return super.GetCollByIndex(Idx);
  }

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
    super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
  }

  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
                                 IDCollection Coll, IDDocument DummyDoc)
  {
    String[] SqlText = new String[6];
    if (SqlText[0] == null) {super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc); return;};
    StringBuffer SQL = new StringBuffer();
    for(int i = 0; i < 6; i++)
    {
      if (SqlText[i] != null)
      {
        SQL.append(SqlText[i]);
        // after the where part, let the document add its own conditions
        if (i == 2)
        {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if (AddWC.stringValue().length() > 0)
          {
            if (SqlText[i].length() == 0) SQL.append(" where "); else SQL.append(" and ");
            SQL.append(AddWC);
          }
        }
      }
    }

    SQLStmt.set(new IDVariant(SQL.toString()));

  }

  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  public String GetDBExpr(int PropIdx)
  {
    return super.GetDBExpr(PropIdx);
  }

  public static EmployeeGapComputation CreateEmployeeGapComputation()
  {
    return CreateEmployeeGapComputation(null, null);
  }

  public static EmployeeGapComputation CreateEmployeeGapComputation(Object mainfrm, Object imdb)
  {
    return CreateEmployeeGapComputation(mainfrm, imdb, null);
  }

  public static EmployeeGapComputation CreateEmployeeGapComputation(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    EmployeeGapComputation newobj = null;
    // With no class name set, the constructor is called directly, and mainfrmCF is ignored.
    if (ClassName == null) newobj = new EmployeeGapComputation((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    else
    {
      // mainfrmCF is used only as a fallback frame; if both frames are null, the method returns
      // null.
      if (mainfrm == null) mainfrm = mainfrmCF;
      if (mainfrm != null)
      {
        IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
        // A name without a dot is created by the application. For a dotted name such as "a.b.Cls",
        // the component for namespace "a.b" is asked to create "Cls".
        if (ClassName.lastIndexOf('.') == -1) newobj = (EmployeeGapComputation) app.CreateDocument(ClassName);
        else
        {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null)
            newobj = (EmployeeGapComputation) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          else
          {
            // When no component matches the namespace, an error message with the class name as
            // parameter is recorded and null is returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateEmployeeGapComputation", "Can't find component " + CompNameSpace + " while handling EmployeeGapComputation class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }

      }
    }
    return newobj;
  }

  public static synchronized void SetClassName(String cn)
  {
    ClassName = cn;
  }

  /**
   * Writes the concept on the shared metadata, so every instance sees the change; the lock is on
   * that single property object.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_EmployeeGapComputation();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR)
    {
      MPR.Concept = Concept.stringValue();
    }
  }

  /**
   * OnShow may replace the form name taken from the metadata; if the result is empty, no form is
   * opened and null is returned.
   */
  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0)
      return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
    else
      return null;
  }

  public static boolean IsMyInstance(Object obj)
  {
        return obj instanceof EmployeeGapComputation;
  }

  public static String GetClassName(boolean FullName)
  {
    // With FullName, the name includes the package (SolvoBex.EmployeeGapComputation). Otherwise
    // the package prefix and its dot are cut off when Glb.ClassWithPackage reports a package,
    // leaving EmployeeGapComputation.
    return FullName ? EmployeeGapComputation.class.getName() : (Glb.ClassWithPackage(EmployeeGapComputation.class) ? EmployeeGapComputation.class.getName().substring(EmployeeGapComputation.class.getPackage().getName().length() + 1) : EmployeeGapComputation.class.getName());
  }

  /**
   * The employee id is always copied into the new document. The function id is copied only when it
   * compares greater than 0, so 0 or a negative value leaves the property empty.
   */
  public static EmployeeGapComputation create(final IDVariant idDipendente, final IDVariant specificIdFunzione, final MyWebEntryPoint MainFrm, final IMDBObj IMDB)
  {
    StringBuffer _l = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      EmployeeGapComputation v_EGC = null;
      v_EGC = new EmployeeGapComputation(MainFrm, IMDB);
      v_EGC.Init();
      v_EGC.setID_DIPENDENTE(new IDVariant(idDipendente));
      if (specificIdFunzione.compareTo(new IDVariant(0L), true) > 0)
        {
        v_EGC.setID_FUNZIONE(new IDVariant(specificIdFunzione));
        }
      else
      {
        v_EGC.setID_FUNZIONE(new IDVariant());
      }
      return (v_EGC);
    }
    catch(Exception _e)
    {
      // Failures are reported through the caller's frame error object and give null instead of a
      // document.
      MainFrm.ErrObj.ProcError("EmployeeGapComputation", "create", _e);
      return null;
    }
  }

  public IDVariant getSpecificCommand()
  {
    StringBuffer _l = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      // Fixed command string for the employee variant of the computation.
      return (new IDVariant("personale"));
    }
    catch(Exception _e)
    {
      MainFrm.ErrObj.ProcError("EmployeeGapComputation", "getSpecificCommand", _e);
      return (new IDVariant());
    }
  }

  public IDCollection computeSpecificResults()
  {
    StringBuffer _l = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      IDCollection v_COMPUGAPRESU = null;
      v_COMPUGAPRESU = new IDCollection();
      IDVariant v_REFERENCDATE = null;
        // Results are computed as of today's date, using the ADVANOTIMONT value from the
        // application configuration reached through the frame.
        v_REFERENCDATE = IDL.Today();
      IDVariant v_ADVANOTIMONT = null;
        v_ADVANOTIMONT = MainFrm.MainFrm.CONFIGURATIO.getADVANOTIMONT();
      GapResultsComputer v_GRC = null;
        // The employee id, the reference date, the configuration value and a fixed 0 are passed to
        // GapResultsComputer.
        v_GRC = GapResultsComputer.createForEmployee(getID_DIPENDENTE(), v_REFERENCDATE, v_ADVANOTIMONT, new IDVariant(0L), MainFrm, IMDB);
      // Copies the computed results into a new collection, so the caller does not receive the
      // computer's own collection.
      v_COMPUGAPRESU.AddAll(v_GRC.getResults(), (new IDVariant(0L)).booleanValue());
      return (v_COMPUGAPRESU);
    }
    catch(Exception _e)
    {
      MainFrm.ErrObj.ProcError("EmployeeGapComputation", "computeSpecificResults", _e);
      return (null);
    }
  }

  public IDCollection getSpecificExistingResults()
  {
    StringBuffer _l = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      IDCollection v_EXISTINGGAPR = new IDCollection();
      v_EXISTINGGAPR.Clear();
      v_EXISTINGGAPR.ClearSort();

      GapResults _doc = new GapResults(MainFrm, IMDB);
      // The employee id is formatted by IDL.CSql for the database of CustomQualibusObject and
      // placed in an ID_EMPLOYEE equality filter.
      String _sql = "(ID_EMPLOYEE = " + IDL.CSql(getID_DIPENDENTE(), 1, (MainFrm.CustomQualibusObject).DBO()) + ")";
      // Fills the empty collection with the GapResults rows that match the filter; on an
      // exception, the error is reported and null is returned.
      _doc.LoadCollectionBE(v_EXISTINGGAPR, false, 0, _sql);
      return (v_EXISTINGGAPR);
    }
    catch(Exception _e)
    {
      MainFrm.ErrObj.ProcError("EmployeeGapComputation", "getSpecificExistingResults", _e);
      return (null);
    }
  }

}
