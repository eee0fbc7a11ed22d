/*
 * Holds a command hook that, when run, builds a TitoloFormativo from the command's main ID and
 * returns its warning text as a silent response. initialize fills a QappCommandParameters object
 * with a destination, silent mode and the "AfterSave" custom hook, then passes it with an ID taken
 * from the configuration to the base SetData. execute does the check itself. The rest is framework
 * plumbing: a lazily built, cached static metadata descriptor, SetMainFrm binding to the main
 * frame and in-memory DB, and a static factory that can redirect creation to a registered class
 * name. Both initialize and execute use MainFrm, so the object must be bound first through the
 * two-argument constructor or SetMainFrm.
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

@SuppressWarnings("serial")
public class TFNormalHook extends QappCommand
{

	
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	    
	
	private static String ClassName = null; // ClassName registrato tramite l'operazione SetClassName
	/**
	 * The sum of MAX_VARS and BASE_VARS sizes the aVars array in SetMainFrm, here 0 + 17 = 17
	 * slots.
	 */
	public static int MAX_VARS = 0;
	public static int BASE_VARS = 17;
	public static int BASE_COLLS= 0;
	
	private static DOMDObj MDOTFNormalHook; // meta descrittore

	public static void ImdbInit(IMDBObj IMDB) {
	}

	public TFNormalHook() {
		super();
	}	
		
	public TFNormalHook(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		if (w!=null) SetMainFrm(w,imdb);
	}
	
		
	@SuppressWarnings("unused")
	
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Rebinding happens only for a non-null imdb that is the first one or reports a larger
		// DBSize. With a current size of 10, a new size of 12 rebinds and a new size of 8 is
		// ignored.
		boolean IMDBChanged = imdb!=null && (IMDB==null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm==null || IMDBChanged) {
			// MainFrm is set only on the first binding; later calls keep the original frame and
			// only replace IMDB.
			if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB   = (IMDBObj) imdb;
			// aVars and the MyMDOInit initialization run only once per instance, so rebinding to a
			// larger IMDB doesn't reset property values.
			if (aVars==null) {
				aVars = new IDVariant[TFNormalHook.MAX_VARS + TFNormalHook.BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();	
			// Collection indexes are 1-based, so the loop runs from 1 through GetNumColl
			// inclusive.
			for (int i=1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			} // then set the rest
			// The base class is bound to the QappCoreObject's frame and IMDB, not to the arguments
			// received here.
			mainfrm = MainFrm.QappCoreObject.MainFrm;
			imdb = MainFrm.QappCoreObject.IMDB; // Set the accurate values according to the super methods
			super.SetMainFrm(mainfrm, imdb);
		}  
	}
	
	public Object GetMainFrm() 	{ return MainFrm; }
	
	public IDDocHelper GetDocHelper() {
		if (MainFrm!=null) 
			return MainFrm.DocHelper;
		else 
			return null;
	}
	
	public Object GetIMDB()    	{ return IMDB;   }
	
	public void RefreshUI() {
		if (MainFrm!=null) MainFrm.set_RefreshUI(true);
	}
	
	public LinkedList GetModifiedList() {
		if (MainFrm!=null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}
	
	public HashMap GetSchemaCache() {
		if (MainFrm!=null)
			return MainFrm.SchemaCache;
		else
			return null;
	}
	
	public IDConnection GetDBObj(boolean Open) { 
		return super.GetDBObj(Open);  	
	}

		
  	/**
  	 * Synchronized so that concurrent first calls build one shared descriptor, which every later
  	 * call returns from the static field.
  	 */
  	public static synchronized DOMDObj GetDOMD_TFNormalHook()
  	{
  		if (MDOTFNormalHook != null) return MDOTFNormalHook;  // Già ricavato
  		
  		MDOTFNormalHook = new DOMDObj();  		
		MDOTFNormalHook.ObjTag = "TFNormalHook";
		MDOTFNormalHook.ObjGUID = "5B5C39A5-C251-4BC6-9F9F-33478A648C35";
		MDOTFNormalHook.UIName = "TF Normal Hook";
		MDOTFNormalHook.Services = 0;		
		MDOTFNormalHook.BaseProps = 17;
		MDOTFNormalHook.BaseOtherProps = 2;
		MDOTFNormalHook.BaseColls = 0;
    	
  		// If the base metadata lookup throws, the exception is swallowed and the descriptor is
  		// still cached and returned without BaseMD.
  		try{MDOTFNormalHook.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");  		
  		}catch (Exception e){}
  		MDOTFNormalHook.SetNumProp(0);
  		MDOTFNormalHook.SetNumOtherProp(0);
  		MDOTFNormalHook.SetNumColl(0);
  		return MDOTFNormalHook;
  	}

  	
  	public DOMDObj GetMD()
  	{
  		DOMDObj md = GetDOMD_TFNormalHook();
  		// InitMetadata runs on every call with the current main frame, while the descriptor itself
  		// stays the shared static one.
  		IOTConnector.InitMetadata(GetMainFrm(), md);
  		return md;
  	}

	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[TFNormalHook.GetMD] Exception while computing MetaData: " + e);
			return null;
		} 				
	}
  	
  	public IDDocument CreateDocument(String ClassName) {
  		try {
			// The local factory is tried first and the main frame second. If both give null, the
			// SetMainFrm call fails inside the try and the method returns null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
	  		d.SetMainFrm(MainFrm, IMDB);
	  		return d;
  		} catch (Exception e) {
  			System.err.println("[TFNormalHook.CreateDocument] Exception while creating document: " + e);
  			return null;
  		}
  	}
  
    public void InitDefaults() {
		super.InitDefaults();
	}
    
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}
	
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
		super.SetPropByIndex(Idx, NewValue);
    }    

    public Object GetOtherPropByIndex(int Idx) {
    	return super.GetOtherPropByIndex(Idx);
    }
  
    public void SetOtherPropByIndex(int Idx, Object NewValue)  {
    	super.SetOtherPropByIndex(Idx, NewValue);
    }

	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
						   LinkedList ColAssignment) {
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}
	
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
						   IDCollection Coll, IDDocument DummyDoc) {
		String SqlText[] = new String[6];
		if (SqlText[0] == null) {	
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		} else {
		  StringBuffer SQL = new StringBuffer();
		  for (int i=0; i < 6; i++) {
			  if (SqlText[i] != null) {
				  SQL.append(SqlText[i]);
				  // Aggiunge eventuali condizioni di restrizione
				  if (i == 2) { // Clausola WHERE
					  IDVariant AddWC = new IDVariant();
					  DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					  if (AddWC.stringValue().length() > 0) {
						  if (SqlText[i].length() ==0) { // Manca la where
							  SQL.append(" where ");
						  } else {
							  SQL.append(" and ");
						  }
						  SQL.append(AddWC);							  
					  }
				  }
			  } // End if diverso da null
		  } // End for
		  SQLStmt.set(new IDVariant(SQL.toString()));
		} // Fine else
	}

	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}
	public String GetDBExpr(int PropIdx) {
		return super.GetDBExpr(PropIdx);
	}	
    
	public static TFNormalHook CreateTFNormalHook() {
		return CreateTFNormalHook(null, null);
	}
	
	public static TFNormalHook CreateTFNormalHook(Object mainfrm, Object imdb) {
		return CreateTFNormalHook(mainfrm, imdb, null);
	}

		
	/**
	 * With no registered ClassName, a plain TFNormalHook is built. Otherwise the registered class
	 * is created through the application, and the result is cast to TFNormalHook.
	 */
	public static TFNormalHook CreateTFNormalHook(Object mainfrm, Object imdb, Object mainfrmCF) {
			TFNormalHook newobj = null;
			if (ClassName==null) 
				newobj = new TFNormalHook((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
			else {
				// mainfrmCF is a fallback frame used only when mainfrm is null. If both are null,
				// the method returns null.
				if (mainfrm == null) mainfrm = mainfrmCF;
				if (mainfrm != null) { // Cerca se nella factory e' registrata una classe
					IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
					if (ClassName.lastIndexOf('.') == -1)
					{
						newobj = (TFNormalHook) app.CreateDocument(ClassName);
					} else {
						// For a name such as "Comp.Sub.Hook", the namespace is "Comp.Sub" and the
						// class created in that component is "Hook".
						String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
						WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
						if (cmp != null) {
							newobj = (TFNormalHook) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
						} else {
							// A missing component is logged to the application's DTT object with
							// the class name as a parameter, and null is returned.
							app.getDTTObj().AddMsg(1, "", 191, "CreateTFNormalHook", "Can't find component " + CompNameSpace + " while handling TFNormalHook class factory");	                                                                        
							app.getDTTObj().AddParameter("", "", "ClassName",ClassName);
						}	
					}					
				} 
			}
			return newobj;
	}

	public synchronized static void SetClassName(String cn) { ClassName = cn; }
	
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_TFNormalHook();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The lock is on the shared property descriptor, because the metadata object is static and
		// common to all instances.
		synchronized(MPR) { MPR.Concept = Concept.stringValue();}
	}
	
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may change the form name. An empty name after it means no form opens and null is
		// returned.
		OnShow(ClassName);
		if(ClassName.stringValue().length() > 0){
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}
		return null;
	}
	

	
	public static boolean IsMyInstance(Object obj) { return obj instanceof TFNormalHook; }

	public static String GetClassName(boolean FullName) {
		// For "SolvoBex.TFNormalHook", the short form skips the package length plus one for the
		// dot, giving "TFNormalHook". This happens only when Glb.ClassWithPackage says the class
		// has a package.
		return FullName ? TFNormalHook.class.getName() : (Glb.ClassWithPackage(TFNormalHook.class) ? TFNormalHook.class.getName().substring(TFNormalHook.class .getPackage().getName().length()+1) : TFNormalHook.class.getName());
	}
	public int initialize (){

		StringBuffer CSQLCOMMAND = new StringBuffer("");
		int TransCount = 0;
		int ReturnStatus = 0;		
	try
	{
		
		TransCount = 0;
		QappCommandParameters v_QCP = null;
		// The parameters are built on the QappCoreObject's frame and IMDB, the same pair
		// SetMainFrm hands to the base class.
		v_QCP = new QappCommandParameters(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB );
			
		v_QCP.setDESTINATION(new IDVariant("CH"));
		v_QCP.setBROWSER(new IDVariant(0L));
		v_QCP.setCALLSHOBEEXE(new IDVariant(0L));
		v_QCP.setSILENT(new IDVariant(-1L));
		v_QCP.setCustomHook( new IDVariant("AfterSave"));
			
		IDVariant v_IDTIPCESPITF = null;
		// The configuration ID is converted to a string variant before it is passed as an argument
		// to SetData.
		v_IDTIPCESPITF = IDL.ToString(MainFrm.MainFrm.CONFIGURATIO.getIDTIPOCESPTF());

		super.SetData(v_QCP, new IDVariant(22L), new IDVariant("Verifica correttezza TF"), new IDVariant("Check TF correctness"), new IDVariant(""), new IDVariant(""), new IDVariant("N"), new IDVariant(1L), v_IDTIPCESPITF, new IDVariant(-1L));
		 
		  
	}
	catch (Exception ex)
	{
		// Any exception is reported through the frame's error object, and -1 is returned instead
		// of 0.
		this.MainFrm.ErrObj.ProcError("TFNormalHook", "initialize", ex);
		return -1;
	}
	return ReturnStatus;
	}
	
	public int execute (){

	StringBuffer CSQLCOMMAND = new StringBuffer("");
	int TransCount = 0;
	int ReturnStatus = 0;		
	try
	{
		TransCount = 0;
		
		IDVariant v_IDTF = null;
		// The main ID of the command's runtime parameters identifies the TitoloFormativo to check,
		// converted to an integer variant.
		v_IDTF = IDL.ToInteger(super.RUNTIMPARAME.getMAINID());
		
		TitoloFormativo v_TF = null;
		v_TF = TitoloFormativo.create(v_IDTF, MainFrm, IMDB);
		
		IDVariant v_WARMESFORERR = null;
		v_WARMESFORERR = v_TF.computeWarningMessage();
		// Only a non-empty warning produces a response, sent as a silent response of type
		// "message"; an empty string leaves the response unset.
		if (v_WARMESFORERR.compareTo(new IDVariant(""), true) != 0){
			super.setSilentResponse(v_WARMESFORERR, new IDVariant("message"));
		}		
	}
	catch (Exception ex)
	{
		this.MainFrm.ErrObj.ProcError("TFNormalHook", "execute", ex);
		// Errors from loading the record or computing the warning are reported through ErrObj and
		// signalled with -1; success returns 0.
		return -1;
	}
	return ReturnStatus;
	}
	

	
}
