/*
 * Wires a QappCommand into a web frame and in-memory database, then opens a dashboard of query
 * results when the command runs. SetMainFrm must come first: it binds the context, allocates the
 * variable array and passes the QappCore frame and database to the base class. initialize fills
 * command parameters and base-class settings. execute then searches by the runtime main id and
 * shows either the results form or an alert. Metadata is built lazily into one static object
 * shared by every instance, and the static factory builds instances directly or through the
 * application when a class name is set.
 */
package SolvoBex;

import QappCore.QappCommand;
import QappCore.QappCommandParameters;

import com.progamma.IDArray;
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

public class CruscottoTF extends QappCommand {
	
	// Main Frame link
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null;
	
	public static void ImdbInit(IMDBObj IMDB) {
		
	}
	// Constructors
	
	public CruscottoTF(){
		super();
	}
	
	public CruscottoTF(MyWebEntryPoint w,IMDBObj imdb) {
		if (w != null)
			SetMainFrm(w,imdb);
	}
	
	// Adjust vars references to contexts
	public void SetMainFrm(Object mainfrm,Object imdb) {
		// True only when a non-null imdb arrives and none is stored or the new one reports a
		// larger DBSize. With a stored size of 10, a new one of 12 rebinds and one of 8 is ignored
		// unless no frame is bound yet.
		boolean IMDBChanged= imdb!=null && (IMDB==null || ((IMDBObj) imdb).DBSize()>IMDB.DBSize());
		if (MainFrm==null || IMDBChanged) {
			// The frame is kept from the first binding; later rebinds only replace IMDB.
			if (MainFrm==null) MainFrm=(MyWebEntryPoint) mainfrm;
			IMDB=(IMDBObj) imdb;
			// Allocated once, with MAX_VARS+BASE_VARS slots (0+17 = 17 as set), and
			// MyMDOInit.Initialize runs only on that first allocation.
			if(aVars==null)
			{
				aVars=new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD=GetMD();
			// Collections are indexed from 1 through GetNumColl inclusive; with SetNumColl(0) the
			// loop does nothing.
			for (int i=1; i<=MD.GetNumColl(); i++) {
				IDCollection c=GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class works with the QappCore component context
			mainfrm=MainFrm.QappCoreObject.MainFrm;
			imdb=MainFrm.QappCoreObject.IMDB;
			super.SetMainFrm(mainfrm, imdb);
		}
	}
	
	// Returns document context
	public Object GetMainFrm() {
		return MainFrm;
	}
	
	public IDDocHelper GetDocHelper(){
		// Returns null until SetMainFrm has bound a frame; the modified-list and schema-cache
		// getters follow the same rule.
		if (MainFrm!=null) {
			return MainFrm.DocHelper;
		}
		return null;
	}
	
	public Object GetIMDB() {
		return IMDB;
	}
	
	public void RefreshUI() {
		if (MainFrm!=null) MainFrm.set_RefreshUI(true);
	}
	
	public LinkedList GetModifiedList() {
		if (MainFrm!=null) return MainFrm.DOModifiedList;
		return null;
	}
	
	public HashMap GetSchemaCache() {
		if (MainFrm!=null) return MainFrm.SchemaCache;
		return null;
	}
	
	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	}
	
	private static DOMDObj MDOCruscottoTF = null;
	
	public static int MAX_VARS = 0;
	public static int BASE_VARS = 17;
	public static int BASE_COLLS = 0;
	
	// Metadata object initialization
	public static synchronized DOMDObj GetDOMD_CruscottoTF() {
		// Synchronized, so concurrent first calls build only one metadata object, which all
		// instances then share.
		if (MDOCruscottoTF==null) {
			MDOCruscottoTF=new DOMDObj();
			MDOCruscottoTF.ObjTag="CruscottoTF";
			MDOCruscottoTF.ObjGUID="4A7EA09B-5ABF-4B36-8955-F841CC6A8630";
			MDOCruscottoTF.UIName="Cruscotto TF";
			MDOCruscottoTF.Services=0;
			MDOCruscottoTF.BaseProps=17;
			MDOCruscottoTF.BaseOtherProps=2;
			MDOCruscottoTF.BaseColls=0;
			// Any failure to load the base metadata is swallowed, so the rest of the metadata is
			// still built.
			try { MDOCruscottoTF.BaseMD=QappCore.MyMDOInit.GetMetaData("QappCommand"); } catch(Exception e) {}
			MDOCruscottoTF.SetNumProp(0);
			MDOCruscottoTF.SetNumOtherProp(0);
			MDOCruscottoTF.SetNumColl(0);
		}
		return MDOCruscottoTF;
	}
	
	public DOMDObj GetMD() {
		DOMDObj md=GetDOMD_CruscottoTF();
		// The shared metadata is initialized against the current frame on every call.
		IOTConnector.InitMetadata(GetMainFrm(),md);
		return md;
	}
	
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e) {
			System.err.println("[CruscottoTF.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}
	
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d;
			// Local creation is tried first, then the frame; if both give null, d.SetMainFrm
			// throws, and the catch logs the error and returns null.
			d=MyMDOInit.CreateDocument(ClassName);
			if(d==null&&MainFrm!=null)
				d=MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm,IMDB);
			return d;
		}
		catch (Exception e) {
			System.err.println("[CruscottoTF.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}
	
	// Initialize Default properties
	public void InitDefaults() {
		super.InitDefaults();
	}
	
	// Object creation
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}
	
	// Properties get/set routines
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		super.SetPropByIndex(Idx, NewValue);
	}
	
	// Other Properties
	public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	}
	
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);
	}
	
	// Child collections
	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}
	
	// Provides the SQL query used to load the data; delegated to the base class
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}
	
	// Builds the statement from the query parts, falling back to the base class when there is none
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6];
		if (SqlText[0]==null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		int i;
		StringBuffer SQL=new StringBuffer();
		for (i=0;i<=5;i++)
			if (SqlText[i]!=null) {
				SQL.append(SqlText[i]);
				if(i==2) {
					// Ask for additional where clause to filter the content of the datagrid
					IDVariant AddWC=new IDVariant();
					// After part 2 is appended, the document may supply extra filter text. It is
					// joined with " where " when part 2 is empty and with " and " otherwise.
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
					if (AddWC.stringValue().length()>0) {
						if(SqlText[i].length()==0) SQL.append(" where ");
						else SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	
	// Validation, delegated to MDOInit
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this,Reason,bError);
	}
	
	// This routine returns the database field name calculated for that property, whatever is the data type
	public String GetDBExpr(int PropIdx) {
		return super.GetDBExpr(PropIdx);
	}
	
	public static CruscottoTF CreateCruscottoTF() {
		return CreateCruscottoTF(null,null);
	}
	
	public static CruscottoTF CreateCruscottoTF(Object mainfrm,Object imdb) {
		return CreateCruscottoTF(mainfrm,imdb,null);
	}
	
	public static CruscottoTF CreateCruscottoTF(Object mainfrm,Object imdb, Object mainfrmCF) {
		CruscottoTF newobj=null;
		// With no class name set, the object is built directly from the given frame and database.
		if (ClassName==null) newobj=new CruscottoTF((MyWebEntryPoint) mainfrm,(IMDBObj) imdb);
		else {
			// mainfrmCF is used only when mainfrm is null; if both are null the method returns
			// null.
			if(mainfrm==null) mainfrm=mainfrmCF;
			if (mainfrm!=null) {
				IWebEntryPoint app=((IWebEntryPoint) mainfrm).GetApplication();
				// A name without a dot is created by the application. Otherwise it splits at the
				// last dot, so "A.B.C" looks up component "A.B" and creates "C".
				if (ClassName.lastIndexOf('.')==-1)
					newobj=(CruscottoTF) app.CreateDocument(ClassName);
				else {
					String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
					if (cmp!=null)
						newobj=(CruscottoTF) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else {
						// If the component is missing, an error naming it and the class name is
						// recorded, and null is returned.
						app.getDTTObj().AddMsg(1,"", 191,"CreateCruscottoTF","Can't find component " + CompNameSpace + " while handling CruscottoTF class factory");
						app.getDTTObj().AddParameter("", "", "ClassName",ClassName);
					}
				}
			} 
		}
		return newobj;
	}
	
	public static synchronized void SetClassName(String cn) {
		ClassName=cn;
	}
	
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD=GetDOMD_CruscottoTF();
		DOMDProp MPR=MD.GetProp(PropIdx.intValue());
		// The property metadata is static and shared, so the change is made under that property's
		// lock.
		synchronized (MPR) {
			MPR.Concept=Concept.stringValue();
		}
	}
	
	// Form creation
	public WebForm Show(int OpenAs) {
		DOMDObj MD=GetMD();
		// OnShow may replace the form name; if it leaves it empty, no form opens and null is
		// returned.
		IDVariant ClassName=new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length()>0) {
			return (WebForm.NewInstance((WebEntryPoint) GetMainFrm(),
					(IMDBObj) GetIMDB(), ClassName.stringValue(),
					OpenAs, this));
		}
		return null;
	}
	
	public static boolean IsMyInstance(Object obj) {
		return (obj instanceof CruscottoTF);
	}
	
	public static String GetClassName(boolean FullName) {
		// When ClassWithPackage is true, the short name drops the package and its dot, so
		// "SolvoBex.CruscottoTF" becomes "CruscottoTF".
		return FullName ? CruscottoTF.class.getName() : ( (Glb.ClassWithPackage(CruscottoTF.class)) ? CruscottoTF.class.getName().substring(CruscottoTF.class.getPackage().getName().length()+1) : CruscottoTF.class.getName());
	}
	public int execute(){
		StringBuffer oQSB = new StringBuffer();
		int XProgRowsAffected = 0;
		int RetValue = 0;		
		
		try{
			XProgRowsAffected = 0;
			
			// The main frame's EXCLUDEHOME and this frame's widget flag are set before the query
			// runs.
			MainFrm.MainFrm.EXCLUDEHOME = new IDVariant(-1l);
			MainFrm.set_Widget((new IDVariant(-1l)).booleanValue());
			
			IDArray v_IDA = null;
			v_IDA = new IDArray();
			// The only search value is MAINID from the base class's runtime parameters.
			v_IDA.add_Value(super.RUNTIMPARAME.getMAINID());
			
			ArraySearchCriteria v_ASC = null;
			// The same criteria code, 3, is passed later to showCruscotto.
			v_ASC = ArraySearchCriteria.create(new IDVariant(3l),v_IDA,this.MainFrm,this.IMDB);
			
			DataQuery v_DQ = null;
			v_DQ = DataQuery.create(v_ASC,this.MainFrm,this.IMDB);
			
			IDCollection v_RESULTS = null;
			v_RESULTS = v_DQ.getResults();
			// Any count above zero opens the dashboard, and a count of zero takes the alert
			// branch.
			if((new IDVariant(v_RESULTS.Count())).compareTo(new IDVariant(0l),true)>0) {/* Mostro il cruscotto con i risultati */
				
				((Cruscotto) MainFrm.GetForm(MyGlb.FRM_CRUSCOTTO, 0)).showCruscotto(new IDVariant(3l),v_RESULTS);
					
				// The query is kept on the main frame only when results exist; otherwise any
				// earlier value stays.
				MainFrm.MainFrm.DATAQUERY = v_DQ;
			}else {/* Mostro Alert di nessun dato */
				
				// The first value is replaced at once by the alert text.
				IDVariant v_NOGAPINFFOME = new IDVariant(0,5);
				v_NOGAPINFFOME = new IDVariant("Nessun dato da visualizzare in corrispondenza della chiave di ricerca");
				
				MainFrm.set_AlertMessage(v_NOGAPINFFOME);
				
			}

			return 0;
			
		}
		catch(Exception _e){
			
			// Errors are reported through the frame's error object and signalled by -1; success
			// returns 0.
			MainFrm.ErrObj.ProcError("CruscottoTF","execute",_e);
			
			return -1;
		}
	}
	
	public int initialize(){
		StringBuffer oQSB = new StringBuffer();
		int XProgRowsAffected = 0;
		int RetValue = 0;
		try{
			XProgRowsAffected = 0;
			
			QappCommandParameters v_QCP = null;
			// Parameters are built with the QappCore frame and database, not this document's own
			// context.
			v_QCP = new QappCommandParameters(this.MainFrm.QappCoreObject.MainFrm,this.MainFrm.QappCoreObject.IMDB);
			
			v_QCP.setDESTINATION(new IDVariant("PT"));
			/* idtofilterfor dal tipo cespite TF della configurazione */
			
			IDVariant v_IDTOFILTEFOR = null;
			// The asset-type id from the main frame's configuration is converted to a string and
			// passed to SetData as the filter value.
			v_IDTOFILTEFOR = IDL.ToString(this.MainFrm.MainFrm.CONFIGURATIO.getIDTIPOCESPTF());
	
			super.SetData(v_QCP,new IDVariant(22l),new IDVariant("Qgap"),new IDVariant("Qgap"),new IDVariant("showGap16.png"),new IDVariant(""),new IDVariant("1"),new IDVariant(1l),v_IDTOFILTEFOR,new IDVariant(-1l));
			
			return 0;
		}
		catch(Exception _e){
			// As in execute, a failure is logged under this method's name and returns -1 instead
			// of throwing.
			MainFrm.ErrObj.ProcError("CruscottoTF","initialize",_e);
			return -1;
		}
	}
	
}
