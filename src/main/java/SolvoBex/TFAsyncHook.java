/*
 * Binds a QappCommand to a web entry point and an in-memory database, then uses that binding to
 * define and run one command. The instance fields MainFrm and IMDB are set through SetMainFrm and
 * read by every helper, so a frame must be bound before initialize or execute is called. The
 * class-wide metadata object and the ClassName used by the factory methods are static and shared
 * by all instances. initialize fills the command's parameters and registers it with the base class
 * through SetData. execute reads the main id from the runtime parameters, builds a gap computation
 * from it and saves that computation's command string to the database as a queue element.
 */
package SolvoBex;

import QappCore.QappCommand;
import QappCore.QappCommandParameters;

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

public class TFAsyncHook extends QappCommand {


  public TFAsyncHook() {
  }


    /**
   * @param w MyWebEntryPoint
   * @param imdb IMDBObj
   */
  public TFAsyncHook(MyWebEntryPoint w, IMDBObj imdb) {
    // A null frame leaves the object unbound, which is what the no-argument factory path produces.
    if (w != null) {
      SetMainFrm(w, imdb);
    }
  }


  /**
   * @param mainfrm Object
   * @param imdb Object
   */
  @Override
  public void SetMainFrm(Object mainfrm, Object imdb) {
    // True only when a non-null imdb arrives and either none is stored yet or the new one reports
    // a larger DBSize; for example, a stored size of 3 and an incoming size of 5 triggers a
    // rebind.
    boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
    if (MainFrm == null || IMDBChanged) {
      if (MainFrm == null) {
        // The frame is captured only on the first binding; later calls keep the original frame
        // even if a different one is passed.
        MainFrm = (MyWebEntryPoint) mainfrm;
      }
      IMDB = (IMDBObj) imdb;
      // The variable array is allocated and initialized only once, with MAX_VARS + BASE_VARS
      // slots, which is 0 + 17 = 17 here.
      if (aVars == null) {
        aVars = new com.progamma.IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Collection indexes are 1-based and run up to and including GetNumColl.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      // The base class is bound to the QappCore object's own frame and IMDB, not to the arguments
      // passed in, so inherited state refers to that core entry point.
      mainfrm = MainFrm.QappCoreObject.MainFrm;
      imdb = MainFrm.QappCoreObject.IMDB;
      super.SetMainFrm(mainfrm, imdb);
    }
  }


  /**
   * @return Object
   */
  public Object GetMainFrm() {
    return (Object) MainFrm;
  }


  /**
   * @return IDDocHelper
   */
  public IDDocHelper GetDocHelper() {
    if (MainFrm != null) {
      return MainFrm.DocHelper;
    } else {
      return null;
    }
  }


  /**
   * @return Object
   */
  public Object GetIMDB() {
    return (Object) IMDB;
  }


  public void RefreshUI() {
    if (MainFrm != null) {
      MainFrm.set_RefreshUI(true);
    }
  }


  /**
   * @return LinkedList
   */
  public LinkedList GetModifiedList() {
    if (MainFrm != null) {
      return MainFrm.DOModifiedList;
    } else {
      return null;
    }
  }


  /**
   * @return HashMap
   */
  public HashMap GetSchemaCache() {
    if (MainFrm != null) {
      return MainFrm.SchemaCache;
    } else {
      return null;
    }
  }


  /**
   * @param Open boolean
   * @return IDConnection
   */
  @Override
  public IDConnection GetDBObj(boolean Open) {
    return super.GetDBObj(Open);
  }


  /**
   * @return DOMDObj
   */
  public static synchronized DOMDObj GetDOMD_TFAsyncHook() {
    // The metadata is built lazily once and cached; the method is synchronized so concurrent first
    // callers share a single instance.
    if (MDOTFAsyncHook != null) {
      return MDOTFAsyncHook;
    }
    MDOTFAsyncHook = new DOMDObj();

    // CREA LA PARTE COMUNE A TUTTI I TIPI
    MDOTFAsyncHook.ObjTag = "TFAsyncHook";
    MDOTFAsyncHook.ObjGUID = "B8C044C1-A947-43EB-A6FD-EEA36F685B88";
    MDOTFAsyncHook.UIName = "TF Async Hook";
    MDOTFAsyncHook.Services = 0;
    // BaseProps matches BASE_VARS (17), the property count inherited from the parent command.
    MDOTFAsyncHook.BaseProps = 17;
    MDOTFAsyncHook.BaseOtherProps = 2;
    MDOTFAsyncHook.BaseColls = 0;
    try {
      // Any failure to load the parent's metadata is swallowed, leaving BaseMD unset.
      MDOTFAsyncHook.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e) {
    }

    // CREA QUI LA PARTE SPECIFICA DI OGGETTO
    MDOTFAsyncHook.SetNumProp(0);
    // No own properties, other properties or collections are declared, so all data comes from the
    // base metadata.
    MDOTFAsyncHook.SetNumOtherProp(0);

    // CREA QUI LE COLLEZIONI DELLA IDModuleObject
    MDOTFAsyncHook.SetNumColl(0);

    return MDOTFAsyncHook;
  }


  /**
   * @return DOMDObj
   */
  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_TFAsyncHook();
    // Each call runs InitMetadata against the current frame on the shared cached object, so every
    // instance sees the same metadata.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }


  /**
   * @param ClassName String
   * @return DOMDObj
   */
  public DOMDObj GetMD(String ClassName) {
    try {
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch (Exception e) {
      // The error is only printed, and callers receive null.
      System.err.println("[TFAsyncHook.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }


  /**
   * @param ClassName String
   * @return IDDocument
   */
  public IDDocument CreateDocument(String ClassName) {
    try {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      // The local initializer is tried first, and the frame's document factory is used only when
      // that initializer yields nothing.
      if (d == null && MainFrm != null) {
        d = MainFrm.CreateDocument(ClassName);
      }
      // If both sources return null, this call throws, the exception is caught below and the
      // method returns null.
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    }
    catch (Exception e) {
      System.err.println("[TFAsyncHook.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }


  @Override
  public void InitDefaults() {
    super.InitDefaults();
  }


  /**
   * @throws Exception
   */
  @Override
  public void Init() throws Exception {
    // Defaults are set before MDOInit.Init runs.
    InitDefaults();
    MDOInit.Init(this);
  }


  /**
   * @param Idx int
   * @param NewValue IDVariant
   */
  @Override
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    super.SetPropByIndex(Idx, NewValue);
  }


  /**
   * @param Idx int
   * @return Object
   */
  @Override
  public Object GetOtherPropByIndex(int Idx) {
    return super.GetOtherPropByIndex(Idx);
  }


  /**
   * @param Idx int
   * @param NewValue Object
   */
  @Override
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    super.SetOtherPropByIndex(Idx, NewValue);
  }


  /**
   * @param Idx int
   * @return IDCollection
   */
  @Override
  public IDCollection GetCollByIndex(int Idx) {
    return super.GetCollByIndex(Idx);
  }


  /**
   * @param SqlText String[]
   * @param MasterTableAlias IDVariant
   * @param ColAssignment LinkedList
   */
  @Override
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
  }


  /**
   * @param SQLStmt IDVariant
   * @param ColAssignment LinkedList
   * @param Coll IDCollection
   * @param DummyDoc IDDocument
   */
  @Override
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {

    String[] SqlText = new String[6];

    if (SqlText[0] == null) {

      // Building the query is left to the base class whenever the first text part is null.
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
    }
    else {

      StringBuffer SQL = new StringBuffer();

      for (int i = 0; i < 6; i++) {
        if (SqlText[i] != null) {
          SQL.append(SqlText[i]);

          if (i == 2) {
            IDVariant AddWC = new IDVariant();
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
            if (AddWC.stringValue().length() > 0) {
              if (SqlText[i].length() == 0) {
                SQL.append(" where ");
              }
              else {
                SQL.append(" and ");
              }
              SQL.append(AddWC);
            }
          }

        }
      }

      SQLStmt.set(new IDVariant(SQL.toString()));

    }

  }


  /**
   * @param Reason int
   * @param bError IDVariant
   */
  public void InternalValidate(int Reason, IDVariant bError) {
    MDOInit.InternalValidate(this, Reason, bError);
  }


  /**
   * @param PropIdx int
   * @return String
   */
  @Override
  public String GetDBExpr(int PropIdx) {
    return super.GetDBExpr(PropIdx);
  }


  /**
   * @return TFAsyncHook
   */
  public static TFAsyncHook CreateTFAsyncHook() {
    // Creates an unbound instance, because the constructor skips SetMainFrm for a null frame.
    return CreateTFAsyncHook(null, null);
  }


  /**
   * @param mainfrm Object
   * @param imdb Object
   * @return TFAsyncHook
   */
  public static TFAsyncHook CreateTFAsyncHook(Object mainfrm, Object imdb) {
    return CreateTFAsyncHook(mainfrm, imdb, null);
  }


  /**
   * @param mainfrm Object
   * @param imdb Object
   * @param mainfrmCF Object
   * @return TFAsyncHook
   */
  public static TFAsyncHook CreateTFAsyncHook(Object mainfrm, Object imdb, Object mainfrmCF) {
    TFAsyncHook newobj = null;
    // With no factory class name set, the object is built directly; otherwise it is created by
    // name through the application.
    if (ClassName == null) {
      newobj = new TFAsyncHook((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    }
    else {
      if (mainfrm == null) {
        // The second frame is used only as a fallback; if both frames are null, the method returns
        // null.
        mainfrm = mainfrmCF;
      }
      if (mainfrm != null) {
        // Cerco tra i documenti del Master
        IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
        // A name without a dot is resolved by the application itself; a name such as "a.b.Doc"
        // looks up the component for namespace "a.b" and asks it for "Doc".
        if (ClassName.lastIndexOf('.') == -1) {
          newobj = (TFAsyncHook) app.CreateDocument(ClassName);
        }
        else {
          // Nome di documento composito
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) {
            newobj = (TFAsyncHook) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          }
          else {
            // When the component is missing, the error is logged with the class name as a
            // parameter and null is returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateTFAsyncHook", "Can't find component " + CompNameSpace + " while handling TFAsyncHook class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }


    public static synchronized void SetClassName(String cn) {
    // Changes how every later CreateTFAsyncHook call builds its object, for all instances.
    ClassName = cn;
  }


  /**
   * @param PropIdx IDVariant
   * @param Concept IDVariant
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = TFAsyncHook.GetDOMD_TFAsyncHook();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // Locks the property metadata because it belongs to the shared static object and can be
    // changed from several threads.
    synchronized(MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }


  /**
   * @param OpenAs int
   * @return WebForm
   */
  public WebForm Show(int OpenAs) {
    // Ricerca la FormName dai metadati dell'oggetto
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow may replace the form name taken from the metadata; if the result is empty, no form is
    // opened and null is returned.
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) {
      return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
    }
    else {
      return null;
    }
  }


  /**
   * @param obj Object
   * @return boolean
   */
  public static boolean IsMyInstance(Object obj) {
    return (obj instanceof TFAsyncHook);
  }


  /**
   * @param FullName boolean
   * @return String
   */
  public static String GetClassName(boolean FullName) {
    // The short name strips the package and its dot: for "SolvoBex.TFAsyncHook", 8 + 1 characters
    // are removed, leaving "TFAsyncHook"; if Glb.ClassWithPackage is false, the full name is
    // returned instead.
    return FullName ? TFAsyncHook.class.getName() : Glb.ClassWithPackage(TFAsyncHook.class) ? TFAsyncHook.class.getName().substring(TFAsyncHook.class.getPackage().getName().length() + 1) : TFAsyncHook.class.getName();
  }


  public static void ImdbInit(IMDBObj IMDB) {
  }


  /**
   * Set once by SetMainFrm and dereferenced by initialize, execute and the accessor methods.
   */
  private MyWebEntryPoint MainFrm = null;
  /**
   * Replaced whenever SetMainFrm sees a larger database.
   */
  private IMDBObj IMDB = null;
  private static String ClassName = null; // normalmente null, eccetto per document factories


  /**
   * Shared metadata cache filled by GetDOMD_TFAsyncHook.
   */
  private static DOMDObj MDOTFAsyncHook = null;
  // TOTALE PROPRIETA' INCLUSA QUELLE DELLE RISORSE
  public static int BASE_VARS = 17; // Fissato a mano, va cambiato ogni volta che si cambia

  //  il numero di proprieta' nella classe superiore
  // (in questo caso 17)

  public static int MAX_VARS = 0;

  /**
   * Must stay equal to the collection count of the parent class.
   */
  public static int BASE_COLLS = 0; // Fissato a mano, va cambiato ogni volta che si cambia

  // il numero di collezioni nella classe superiore
  // (in questo caso 0)

  public int initialize() {

    StringBuffer SSQLSQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {

      TransCount = 0;

      QappCommandParameters v_QCP = null;
      // The parameters are built on the QappCore object's frame and IMDB, the same pair handed to
      // the base class in SetMainFrm.
      v_QCP = new QappCommandParameters(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
      v_QCP.setDESTINATION(new IDVariant("CH"));
      v_QCP.setEXECUTALWAYS(new IDVariant(-1L));
      v_QCP.setBROWSER(new IDVariant(0L));
      v_QCP.setASYNC(new IDVariant(-1L));
      v_QCP.setCALLSHOBEEXE(new IDVariant(0L));
      v_QCP.setSILENT(new IDVariant(0L));
      // Names the hook to run as "AfterSave"; together with the async flag set above, this defines
      // how the command is dispatched.
      v_QCP.setCustomHook(new IDVariant("AfterSave"));

      IDVariant v_IDTIPCESPITF = null;
      // The configured type id is read from the main frame's configuration and converted to a
      // string before it is passed to SetData.
      v_IDTIPCESPITF = IDL.ToString(MainFrm.MainFrm.CONFIGURATIO.getIDTIPOCESPTF());

      // Registers the command with the base class using the parameters built above; the labels are
      // given in two languages.
      super.SetData(v_QCP, new IDVariant(22L), new IDVariant("Ricalcola gap TF"), new IDVariant("Recompute gap TF"), new IDVariant(""), new IDVariant(""), new IDVariant("N"), new IDVariant(1L), v_IDTIPCESPITF, new IDVariant(-1L));

      // 0 signals success; -1 below follows an error reported through ErrObj.
      return 0;
    }

    catch (Exception e) {
      MainFrm.ErrObj.ProcError("TFAsyncHook", "initialize", e);
      return - 1;
    }

  }

  public int execute() {

    StringBuffer SSQLSQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {

      TransCount = 0;

      IDVariant v_IDTF = null;
      // The main id of the runtime parameters identifies the record whose gap is computed.
      v_IDTF = IDL.ToInteger(super.RUNTIMPARAME.getMAINID());

      TitoloFormativoGapComputation v_TFGC = null;
      v_TFGC = TitoloFormativoGapComputation.create(v_IDTF, MainFrm, IMDB);

      IDVariant v_TITOFORMCOMM = null;
      // The computation is not run here; only its command string is taken.
      v_TITOFORMCOMM = v_TFGC.getCommandString();

      CommandsQueueElement v_CQE = null;
      v_CQE = CommandsQueueElement.create(v_TITOFORMCOMM, MainFrm, IMDB);
      // The command string is persisted as a queue element, and execute reports success once it is
      // saved.
      v_CQE.SaveToDB();

      return 0;
    }

    catch (Exception e) {
      MainFrm.ErrObj.ProcError("TFAsyncHook", "execute", e);
      return - 1;
    }

  }

}
