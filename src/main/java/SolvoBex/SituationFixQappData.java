/*
 * Records a manual "situation OK" mark for a gap analysis result of an employee, as a QappData
 * document with one extra property, REASON, coded "ES" (Esonero) or "FP" (Formazione pregressa).
 * Metadata is built lazily once and shared by all instances, and SetMainFrm binds the web frame
 * and IMDB and allocates the property slots before anything else is used. REASON goes to the
 * database through PRIVATEDATA: BeforeSave copies it there, and AfterLoad reads it back. Static
 * helpers build a fix from gap results, load one by employee and training title, and query
 * NGT_QAPPS_DATA for the latest forced-OK date.
 */
package SolvoBex;

import QappCore.QappData;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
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

/**
 *
 * Describes a manual fix for a GAP analysis situation.
 */
public class SituationFixQappData extends QappData	 {
  // DECLARE INTERNAL VARIABLES
  private MyWebEntryPoint MainFrm;
  /**
   * Replaced by SetMainFrm whenever a non-null IMDB with a larger DBSize arrives, while MainFrm is
   * kept from the first binding.
   */
  private IMDBObj IMDB;

  /**
   * Class-factory name set through SetClassName; while null, CreateSituationFixQappData constructs
   * this class directly.
   */
  private static String ClassName = null;

  ////////////////////////////////////////////////////////////////////////
  // TE Constants

  public static int SITFIXQAPDAT_REASON = 31; 
  public static int MAX_VARS = 1;
  /**
   * Matches the BaseProps of 30 declared in the metadata, so REASON at index 31 is the first slot
   * after the inherited ones.
   */
  public static int BASE_VARS = 30; 
  public static int BASE_COLLS = 0;

  ////////////////////////////////////////////////////////////////////////
  // Property accessor methods


  public IDVariant getREASON()
  {
	// REASON is read straight from its slot, and the value is one of the domain codes ("ES" or
	// "FP") rather than its label.
	return GetPropDirect(SITFIXQAPDAT_REASON);
  }
  public void setREASON(IDVariant NewValue)
  {
        
    // The false flag is passed through to ChangePropDirect unchanged; setters for inherited fields
    // such as PRIVATEDATA are not touched here.
    ChangePropDirect(SITFIXQAPDAT_REASON,NewValue,false);
  }

  /**
   * Lazily filled by GetDOMD_SituationFixQappData and then shared by every instance.
   */
  private static DOMDObj MDOSituationFixQappData = null; // Meta Data Object

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public SituationFixQappData() {
	  super();
  }

  /**
   * 
   * @param w
   * @param imdb
   */
  public SituationFixQappData(MyWebEntryPoint w,IMDBObj imdb) {
	    // With a null frame nothing is bound, so the caller must call SetMainFrm before Init or
	    // any metadata access.
	    if ((w != null))
	      this.SetMainFrm(w,imdb);
  }

  /**
   * Rebinds only the first time, or when a larger IMDB is offered. For example, with IMDB sizes 10
   * held and 12 offered, IMDBChanged is true and IMDB is replaced. With 12 held and 10 offered,
   * the call does nothing.
   */
  @Override
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
      // If not set yet (constructor may have already done that)
      boolean IMDBChanged = (imdb != null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
      if (MainFrm == null || IMDBChanged)
        {
        if (MainFrm == null)
          MainFrm = (MyWebEntryPoint)mainfrm;
        // Unlike MainFrm, IMDB is overwritten on every rebinding that gets past the check above.
        IMDB = (IMDBObj)imdb;

        //Check for metadata - Create Private MD for this Duplicate Type
        if (aVars == null)
          {
          // Allocated only once, on the first binding; later rebinds keep the existing property
          // values.
          aVars = new IDVariant[this.MAX_VARS + this.BASE_VARS];
          MyMDOInit.Initialize(this);
          }
        // Set new value for MainFrm/IMDB on collection objects
        DOMDObj MD = this.GetMD();
        // The metadata declares zero collections, so this loop runs only if that count is raised.
        for(int i = 1; i <= MD.GetNumColl();i++)
          {
          IDCollection c = this.GetCollByIndex(i);
          c.set_MainFrm(MainFrm);
          c.set_imdb(imdb);
          }
        // The ancestor is bound to the QappCore frame and IMDB, not to the objects passed in, so
        // inherited code works against the core application.
        mainfrm = MainFrm.QappCoreObject.MainFrm;
        imdb = MainFrm.QappCoreObject.IMDB;
        super.SetMainFrm(mainfrm, imdb);
        }
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }


  /**
   * GetDocHelper, GetModifiedList and GetSchemaCache all read from the bound frame and return null
   * until SetMainFrm has run with a frame.
   */
  public IDDocHelper GetDocHelper()
  {
    IDDocHelper v;
    v = null;
    if (MainFrm != null)
      v = MainFrm.DocHelper;
    return v;
  }


  public Object GetIMDB()
  {
    return IMDB;
  }

  public void RefreshUI()
  {

    if (MainFrm != null)
      MainFrm.set_RefreshUI(true);
  }

  public LinkedList GetModifiedList()
  {
    LinkedList v;
    v = null;
    if (MainFrm != null)
      v = MainFrm.DOModifiedList;
    return v;
  }

  public HashMap GetSchemaCache()
  {
    HashMap v;
    v = null;
    if (MainFrm != null)
      v = MainFrm.SchemaCache;
    return v;
  }

  @Override
  public IDConnection GetDBObj(boolean Open)
  {
    return super.GetDBObj(Open);
  }



  /**
   * The class lock makes concurrent first calls build the metadata once; every later call returns
   * the cached object.
   */
  public static synchronized DOMDObj GetDOMD_SituationFixQappData ()
  {
    if (MDOSituationFixQappData != null)
      return MDOSituationFixQappData;
    MDOSituationFixQappData = new DOMDObj();

    // ClassName Description

    MDOSituationFixQappData.ObjTag = "SituationFixQappData";
    MDOSituationFixQappData.ObjGUID = "9C300D50-6807-4DC7-A583-60B5D47A2E98";
    MDOSituationFixQappData.UIName = "Situation Fix Qapp Data";
    MDOSituationFixQappData.Services = 0;
    MDOSituationFixQappData.BaseProps = 30;
    MDOSituationFixQappData.BaseOtherProps = 0;
    MDOSituationFixQappData.BaseColls = 0;

    // If the ancestor lookup throws, BaseMD stays unset and the rest of the description is still
    // built.
    try
      {
    // Fill in Info from "QappData" ancestor object
      MDOSituationFixQappData.BaseMD = QappCore.MyMDOInit.GetMetaData("QappData");
      }
    catch(Exception ___ex)
      {
      }

    // Create Property Descriptions
    MDOSituationFixQappData.SetNumProp(1);
    MDOSituationFixQappData.SetNumOtherProp(0);
      {
      DOMDProp MDP = new DOMDProp();
      MDOSituationFixQappData.SetProp(1,MDP);
      MDP.Index = 31;
      MDP.ObjTag = "REASON";
      MDP.Name = "Reason";
      MDP.UIName = "Motivazione";
      MDP.GUID = "21F7A015-4E8E-48D1-A4EC-F302776DAD38";
      MDP.Visible = true;
      // The domain alternates label and stored code, so "Esonero" is stored as "ES" and
      // "Formazione pregressa" as "FP", the two codes computeDescription and computeReason test.
      MDP.Domain = "\"Esonero\",\"ES\",\"Formazione pregressa\",\"FP\"";
      MDP.DataType = 9;
      MDP.MaxLength = 1073741823;
      MDP.vScale = 0;

      }

    // Create Collection Descriptions
    MDOSituationFixQappData.SetNumColl(0);

    return MDOSituationFixQappData;
  }

  /**
   * Each call also passes the shared metadata to IOTConnector.InitMetadata together with the
   * current frame, so that step is repeated on every call.
   */
  public DOMDObj GetMD() {
    DOMDObj md;
    md = this.GetDOMD_SituationFixQappData();
    IOTConnector.InitMetadata( GetMainFrm(),  md);
    return md;
  }

  /**
   * 
   * @param ClassName
   */
  public DOMDObj GetMD(String ClassName)
  {
    DOMDObj v;

    // On failure the error goes to standard error and null is returned, so callers must check for
    // null.
    try
      {
      v = MyMDOInit.GetMetaData(ClassName);
      }
    catch(Exception ex)
      {
      System.err.println("[SituationFixQappData.GetMD] Exception while computing MetaData: " + ex);
      v = null;
      }

    return v;
  }

  /**
   * 
   * @param ClassName
   */
  public IDDocument CreateDocument(String ClassName)
  {
    IDDocument v;
    try
      {
      // The local factory is tried first, and the frame's factory only when that yields null. If
      // both yield null, the SetMainFrm call throws, and the catch below turns that into a null
      // result.
      v = MyMDOInit.CreateDocument(ClassName);
      if (v == null && this.MainFrm != null)
        v = this.MainFrm.CreateDocument(ClassName);
      v.SetMainFrm(MainFrm,IMDB);
      }
    catch(Exception ex)
      {
      System.err.println("[SituationFixQappData.CreateDocument] Exception while creating document: " + ex);
      v = null;
      }
    return v;
  }



  @Override
  public void InitDefaults()
  {

    super.InitDefaults();
  }

  @Override
  public void Init() throws Exception
  {
    // Defaults are applied before MDOInit.Init, so the generic initialisation sees them already in
    // place.
    this.InitDefaults();

    MDOInit.Init(this);
  }

  /**
   * 
   * @param Idx
   * @param NewValue
   */
  @Override
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    // Only REASON is handled here; every other index, including those of inherited fields, goes to
    // the ancestor.
    if (Idx == this.SITFIXQAPDAT_REASON)
      this.setREASON(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  /**
   * 
   * @param Idx
   */
  @Override
  public Object GetOtherPropByIndex(int Idx)
  {
    return super.GetOtherPropByIndex(Idx);
  }

  /**
   * 
   * @param Idx
   * @param NewValue
   */
  @Override
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  /**
   * 
   * @param Idx
   */
  @Override
  public IDCollection GetCollByIndex(int Idx)
  {
    return super.GetCollByIndex(Idx);
  }

  /**
   * 
   * @param SqlText
   * @param MasterTableAlias
   * @param ColAssignment
   */
  @Override
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
    super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
  }

  /**
   * 
   * @param SQLStmt
   * @param ColAssignment
   * @param Coll
   * @param DummyDoc
   */
  @Override
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
    String[] SqlText = new String[6];
    if (SqlText[0] == null)
      {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return ;
      }

    StringBuffer SQL = new StringBuffer();
    for(int i = 0; i < 6; i++)
      {
      if (SqlText[i] == null)
        continue;
      SQL.append(SqlText[i]);
      if (i == 2) // Where Clause
        {
        IDVariant AddWC = new IDVariant();
        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
        if (AddWC.stringValue().length() > 0)
          {
          if (SqlText[i].length() == 0)
            SQL.append(" where ");
          else
            SQL.append(" and ");
          SQL.append(AddWC);
          }
        }
      }

    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  /**
   * 
   * @param Reason
   * @param bError
   */
  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  @Override
  public String GetDBExpr(int PropIdx)
  {
  
    return super.GetDBExpr(PropIdx);
  }

  public static SituationFixQappData CreateSituationFixQappData()
  {
    return CreateSituationFixQappData(null, null);
  }

  public static SituationFixQappData CreateSituationFixQappData(Object mainfrm, Object imdb)
  {
    return CreateSituationFixQappData(mainfrm, imdb, null);
  }

  /**
   * A dotted ClassName is split at its last dot. For example, "Ext.Mod.Fix" looks up component
   * "Ext.Mod" and asks it for document "Fix". An undotted name goes to the application itself.
   * With ClassName set but both frames null, the result is null.
   */
  public static SituationFixQappData CreateSituationFixQappData(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    SituationFixQappData newobj = null;

    if (ClassName == null)
      {
      newobj = new SituationFixQappData ((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
      }
    else
      {
      IWebEntryPoint app;
      // The class-factory frame is used only when no main frame was given.
      if (mainfrm == null)
        mainfrm = mainfrmCF;
      if (mainfrm != null)
        {
        app = ((IWebEntryPoint)mainfrm).GetApplication();

        if (ClassName.lastIndexOf((int)'.') == -1)
          newobj = (SituationFixQappData)app.CreateDocument(ClassName);

        else
          {
          String CompNameSpace;
          WebEntryPoint cmp;
          CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf((int)'.'));
          cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null)
            newobj =(SituationFixQappData)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf((int)'.') + 1));

          else
            {
  // Handle If reference is not available
            app.getDTTObj().AddMsg(1, "", 191, "CreateSituationFixQappData", "Can't find component " + CompNameSpace + " while handling SituationFixQappData class factory");
            // A missing component is logged with its namespace and the class name, and null is
            // returned.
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
   * PropIdx indexes the shared metadata, so the concept applies to every instance; the lock guards
   * only that one property descriptor.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDProp MPR;
    DOMDObj MD;
    MD = GetDOMD_SituationFixQappData();
    MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR)
      {
      MPR.Concept = Concept.stringValue();
      }
  }

  public WebForm Show(int OpenAs)
  {
    DOMDObj MD;
    MD = this.GetMD();
    // OnShow may change or clear the form name; an empty name means no form is opened and null is
    // returned.
    IDVariant ClassName = new IDVariant(MD.FormName);
    this.OnShow(ClassName);

    if (ClassName.stringValue().length() > 0)
        return (com.progamma.is.WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this));

      return null;
  }

  public static boolean IsMyInstance(Object obj)
  {
    boolean result;
    if (obj instanceof SituationFixQappData)
        result = true;
    else
      result = false;

    return result;
  }

  public static String GetClassName(boolean FullName)
      {
    // For example, a full name "SolvoBex.SituationFixQappData" becomes "SituationFixQappData" when
    // FullName is false, by cutting the package name and the dot that follows it.
    return (FullName?SituationFixQappData.class.getName():
    											 (Glb.ClassWithPackage(SituationFixQappData.class)?(SituationFixQappData.class.getName()).substring(SituationFixQappData.class.getPackage().getName().length()+1):SituationFixQappData.class.getName()));
  }


	/**
	 * Builds an unsaved fix for one gap result, keyed by employee (MAINID) and training title id
	 * as text (REF). Its description uses whatever REASON holds after Init. On any exception the
	 * error is reported and null is returned.
	 */
	public static SituationFixQappData create(   GapResults gapAnalysis,  MyWebEntryPoint MainFrm,  IMDBObj IMDB) 
	{
      
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			// Inizializzazioni
			TransCount = 0;
			SituationFixQappData v_SFQD = null;

			// CORPO SUB
			v_SFQD = new SituationFixQappData (MainFrm,IMDB);
			v_SFQD.Init();
			      
			v_SFQD.setMAINID(IDL.ToInteger(gapAnalysis.getIDEMPLOYEE()));
			v_SFQD.setREF(IDL.ToString(gapAnalysis.getIDTITOLFORMA()));
			v_SFQD.computeDescription(gapAnalysis);
			return v_SFQD;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SituationFixQappData", "create", _e);
			return null;
		}

	}	
		
	public static IDVariant getMaxForcedOKDdate(IDVariant IdTF, 
			  IDVariant IDEmployee,  
			  MyWebEntryPoint MainFrm,  IMDBObj IMDB) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			// Inizializzazioni
			TransCount = 0;
			IDVariant v_FORCEDOKDATE = new IDVariant(0,3);

			// CORPO SUB
			// q_MaxForcedOKDdate
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  MAX(A.DATE) as MAXNGTQADADA ");
			SQL.append("from ");
			SQL.append("  " + "dbo" + ".NGT_QAPPS_DATA A ");
			SQL.append("where (A.STYLE_ID = 'QgapMarkSituationAsOK') ");
			// IdTF is converted to varchar on the database side so it compares as text with REF,
			// the same way create stores the title id as a string.
			SQL.append("and   (A.REF = CONVERT (varchar(8000), " + IDL.CSql(IdTF,1,MainFrm.QualibusDBObject.DBO()) + ")) ");
			SQL.append("and   (A.MAIN_ID = " + IDL.CSql(IDEmployee,1,MainFrm.QualibusDBObject.DBO()) + ") ");
			
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
			// The aggregate yields a single row; the first MoveNext positions on it, and a second
			// EOF check guards an empty result.
			if (!QV.EOF()) // may return no records at all
				QV.MoveNext();
			if (!QV.EOF())
				v_FORCEDOKDATE = QV.Get("MAXNGTQADADA",3) ;
			QV.Close();
			// dates up to the year 1900 count as no date
			if (IDL.Year(v_FORCEDOKDATE).compareTo(new IDVariant(1900L), true) > 0)
				return v_FORCEDOKDATE;
			else 
				return new IDVariant();
		} catch (Exception _e) {
			// Errors are reported and produce the same empty variant as "no date", so callers
			// cannot tell the two apart.
			MainFrm.ErrObj.ProcError("SituationFixQappData", "getMaxForcedOKDdate", _e);
			return new IDVariant();
		}

	}
	
    /**
     * Fills in the key fields (employee, trimmed title id, kind 7, matching OnInit) before
     * LoadFromDB. A load failure returns null silently, while other errors are reported before
     * returning null.
     */
    public static SituationFixQappData getFromDb(IDVariant idDipendente, IDVariant idTitoloFormativo, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    	StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			// Inizializzazioni
			TransCount = 0;
			SituationFixQappData v_SFQD = null;

			// CORPO SUB
			v_SFQD = new SituationFixQappData (MainFrm,IMDB);
			v_SFQD.setMAINID(new IDVariant(idDipendente));
	        v_SFQD.setREF(IDL.Trim(IDL.ToString(idTitoloFormativo), true, true));
	        v_SFQD.setKORDID(new IDVariant(7L));
	        try {
	            v_SFQD.LoadFromDB();
	          } catch (Exception e3) {
	            v_SFQD = null;
	          }
			return v_SFQD;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SituationFixQappData", "getFromDb", _e);
			return null;
		}
    }
  
  public int computeDescription( GapResults gapAnalysis) {
	    
	    StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			// Inizializzazioni
			TransCount = 0;
			IDVariant v_REASON = null;

			// CORPO SUB
			v_REASON = this.getREASON().equals(new IDVariant("ES"), true) ? new IDVariant("Esonero") : new IDVariant("Formazione pregressa");
			TitoloFormativo v_TF = null;
			v_TF = TitoloFormativo.create(gapAnalysis.getIDTITOLFORMA(),  this.MainFrm,  this.IMDB);
			IDVariant v_DES = null;
			v_DES = v_TF.ALTRAANAGRAF.getDESCRIPTION();
			// For example, with title description "Corso A" and REASON "ES", the result is "Corso
			// A dichiarato OK (Motivo: Esonero)". DESCRIPTION is also one of the columns
			// ngtQappsDataAlreadyExists matches on.
			this.setDESCRIPTION( IDL.FormatMessage( new IDVariant("|1 dichiarato OK (Motivo: |2)"),  v_DES,  v_REASON));
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SituationFixQappData", "computeDescription", _e);
			return -1;
		}
		  
  }
  
  // compute Reason from Private Data: 
  // Esonero = ES, Formazione pregressa = FP
  public int computeReason() {
	    
	    StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			// Inizializzazioni
			TransCount = 0;
			IDVariant v_SFR =  new IDVariant(0,5);

            // A null PRIVATEDATA is defaulted to Formazione pregressa.
            if (super.getPRIVATEDATA().equals(new IDVariant(), true))
            {
                MainFrm.DTTObj.Add(new IDVariant("PRIVATEDATA was null, this is likely an old QappDAta set with the old engine so we handle the null explcitly").stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
                // Here PRIVATEDATA is null, so NullValue yields "FP".
                v_SFR = IDL.NullValue(super.getPRIVATEDATA(), new IDVariant("FP"));
            } else {
                v_SFR = new IDVariant(super.getPRIVATEDATA());
            }
			
			// A stored code is copied as is and is not checked against the domain.
			this.setREASON(new IDVariant(v_SFR));
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SituationFixQappData", "computeReason", _e);
			return -1;
		}
		  
  }
  
  /**
   * Use the PrivateData field to store REASON.
   * @return 0 on success, -1 on error
   */
  public int computePrivateData() {
	    
	    StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			// Inizializzazioni
			TransCount = 0;

			// CORPO SUB
			this.setPRIVATEDATA(new IDVariant(this.getREASON()));
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SituationFixQappData", "computePrivateData", _e);
			return -1;
		}
		  
  }
  
  /**
   * Returns true when at least one row has the same kind, employee, description and application,
   * which identifies a duplicate fix. An exception is reported and also yields false.
   */
  public boolean ngtQappsDataAlreadyExists() {
	    StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			// Inizializzazioni
			TransCount = 0;
			IDVariant v_COUNOFQAPDAT = new IDVariant(0,1);

			// CORPO SUB
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  COUNT(*) as COUNT1 ");
			SQL.append("from ");
			SQL.append("  " + "dbo" + ".NGT_QAPPS_DATA A ");
			SQL.append("where (A.KORD_ID = " + IDL.CSql(super.getKORDID(),1,MainFrm.QualibusDBObject.DBO()) + ") ");
			SQL.append("and   (A.MAIN_ID = " + IDL.CSql(super.getMAINID(),1,MainFrm.QualibusDBObject.DBO()) + ") ");
			SQL.append("and   (A.DESCRIPTION = " + IDL.CSql(super.getDESCRIPTION(),0,MainFrm.QualibusDBObject.DBO()) + ") ");
			SQL.append("and   (A.ID_APPLICAZIONE = " + IDL.CSql(super.getIDAPPLICAZIO(), 1,MainFrm.QualibusDBObject.DBO()) + ") ");
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
			if (!QV.EOF())
				QV.MoveNext();
			if (!QV.EOF())
				v_COUNOFQAPDAT = QV.Get("COUNT1",1) ;
			QV.Close();
			IDVariant v_QAPDATALREXI = null;
			v_QAPDATALREXI = new IDVariant((v_COUNOFQAPDAT.compareTo(new IDVariant(0L),true) > 0));
			return v_QAPDATALREXI.booleanValue();
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SituationFixQappData", "ngtQappsDataAlreadyExists", _e);
			return false;
		}

  }
  
  @Override
  public void OnInit() {
      
      StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0;
	  try {
		  // Inizializzazioni
		  TransCount = 0;

		  // CORPO SUB
		  super.OnInit();
		  this.setDATE(IDL.Today());
		  this.setACTIVE(new IDVariant("Y"));
		  this.setKORDID(new IDVariant(7L));
		  // This style id is the one getMaxForcedOKDdate filters on, so every fix created here
		  // counts toward that date.
		  this.setSTYLEID(new IDVariant("QgapMarkSituationAsOK"));
		  this.setIDAPPLICAZIO(MainFrm.QappCoreObject.MainFrm.QAPPWEB.getID());
          // New fixes start as "Formazione pregressa" until REASON is changed.
          this.setREASON(new IDVariant("FP"));
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("SituationFixQappData", "OnInit", _e);
		  return;
	  }
	  
   }
  
  public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
	    
	    StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			// Inizializzazioni
			TransCount = 0;

			// Before Save:
			if (Phase.equals(new IDVariant(0L), true)) {
				// CORPO SUB
                computePrivateData();
			}

			return;
		} catch (Exception _e) {
		        // Unlike the other handlers, errors are rethrown rather than reported, so a
		        // failure here propagates to the code doing the save.
		        throw new RuntimeException("BeforeSave - " + _e.getMessage(),_e);
		}

	 }
	  
    public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) 
    {
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0;
	  try {
		  // Inizializzazioni
		  TransCount = 0;
		  // Restores REASON from the loaded PRIVATEDATA, so documents read through LoadFromDB,
		  // such as those from getFromDb, show the stored reason.
		  this.computeReason();
		  return;
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("SituationFixQappData", "AfterLoad", _e);
		  return;
	  }
	  
    }
}
