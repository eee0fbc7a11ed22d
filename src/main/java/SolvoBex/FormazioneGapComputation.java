package SolvoBex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.WebForm;

/**
 * <p>Formazione Gap Computation Document Class</p>
 */
public class FormazioneGapComputation extends GapComputation {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName=null;
	public static int FORMAGAPCOMP_ID_FUNZIONE=1;
	public static int MAX_VARS=1;
	public static int BASE_VARS=0;
	public static int BASE_COLLS=1;
	private static DOMDObj MDOFormazioneGapComputation;



	public IDVariant getID_FUNZIONE() {
		return GetPropDirect(FORMAGAPCOMP_ID_FUNZIONE);
	}
	public void setID_FUNZIONE(IDVariant NewValue) {
		ChangePropDirect(FORMAGAPCOMP_ID_FUNZIONE, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB) {
	}

	public FormazioneGapComputation() {
	}

	public FormazioneGapComputation(MyWebEntryPoint w, IMDBObj imdb) {
		if (w!=null)
			SetMainFrm(w, imdb);

	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// A new imdb replaces the stored one only if it is non-null and either none is stored yet
		// or its DBSize is larger. An equal or smaller one never replaces it.
		boolean IMDBChanged = (imdb!=null && (IMDB==null || (((IMDBObj)imdb).DBSize()>IMDB.DBSize())));
		if (MainFrm==null || IMDBChanged) {
			// MainFrm is set only on the first call. Later calls can swap the imdb but never the
			// frame.
			if (MainFrm==null) 
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// aVars is allocated and metadata initialised only once. The size is
			// MAX_VARS+BASE_VARS = 1 slot, for ID_FUNZIONE.
			if (aVars==null) {
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Collections are indexed from 1 to GetNumColl inclusive.
			for (int i=1; i<=MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is updated last, after this class's frame, imdb and collections are
			// set.
			super.SetMainFrm(mainfrm, imdb);
		}
	}


	public Object GetMainFrm() {
		return MainFrm;
	}

	public com.progamma.doc.IDDocHelper GetDocHelper() {
		if (MainFrm!=null) 
			return MainFrm.DocHelper;
		else
			return null;
	}

	public Object GetIMDB() {
		return IMDB;
	}

	public void RefreshUI() {
		if (MainFrm!=null)
			MainFrm.set_RefreshUI(true);
	}
	
	public java.util.LinkedList GetModifiedList() {
		if (MainFrm!=null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	public java.util.HashMap GetSchemaCache() {
		if (MainFrm!=null)
			return MainFrm.SchemaCache;
		else
			return null;
	}

	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	}



	// ##########################################################
	// #       start FormazioneGapComputation  methods      #
	// ##########################################################


	// Meta Data Object, built once and cached

	public synchronized static DOMDObj GetDOMD_FormazioneGapComputation() {
		// Metadata is built on the first call and shared by all instances. The method is
		// synchronized so concurrent first calls build it only once.
		if (MDOFormazioneGapComputation!=null)
			return MDOFormazioneGapComputation;

		MDOFormazioneGapComputation = new DOMDObj();

		MDOFormazioneGapComputation.ObjTag="FormazioneGapComputation";
		MDOFormazioneGapComputation.ObjGUID="B9DFAD42-9627-4CDC-969F-B037ACF3EA99";
		MDOFormazioneGapComputation.UIName="Formazione Gap Computation";

		MDOFormazioneGapComputation.Services=0; // 0: no services

		// a stored document can inherit from another document
		// when defining a document, only properties additional to the inherited ones must be specified
		MDOFormazioneGapComputation.BaseProps=0;
		MDOFormazioneGapComputation.BaseOtherProps=1;
		MDOFormazioneGapComputation.BaseColls=1;

		// If the GapComputation metadata lookup throws, BaseMD stays unset and construction
		// continues.
		try {
			MDOFormazioneGapComputation.BaseMD=MyMDOInit.GetMetaData("GapComputation");
		} catch (Exception _e) {
		}



		MDOFormazioneGapComputation.SetNumProp(1);
		MDOFormazioneGapComputation.SetNumOtherProp(0);

		// property ID_FUNZIONE definition
		DOMDProp MDP=new DOMDProp();
		MDOFormazioneGapComputation.SetProp(1, MDP);		
		// Index 1 must match FORMAGAPCOMP_ID_FUNZIONE, which SetPropByIndex and the getter use.
		MDP.Index=1;
		MDP.ObjTag="ID_FUNZIONE";
		MDP.Name="IdEvento";
		MDP.UIName="ID_EVENTO";
		MDP.GUID="E6B33669-1357-4505-9986-CE1735C3D128";
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		

		MDOFormazioneGapComputation.SetNumColl(0);

		return MDOFormazioneGapComputation;
	}


	@Override
    public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_FormazioneGapComputation();
		// The shared metadata is initialised against the current frame on every call.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}


	@Override
    public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception _e) {
			System.err.println("[FormazioneGapComputation.GetMD] Exception while computing MetaData: "+_e);
			return null; 
		}
	}


	@Override
    public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// If neither factory yields a document, d is null and the call below throws. The
			// exception is caught and null is returned.
			if (d==null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception _e) {
			System.err.println("[FormazioneGapComputation.CreateDocument] Exception while creating document: "+_e);
			return null; 
		}
	}
	@Override
    public void InitDefaults() {
		super.InitDefaults();
	}

	@Override
    public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}

	// Update properties (writing)
	@Override
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
		// Only index 1 is handled here. Every other index goes to the base class.
		if (Idx==FORMAGAPCOMP_ID_FUNZIONE)			{
			setID_FUNZIONE(NewValue);
		}		else			super.SetPropByIndex(Idx, NewValue);
	}

	// Read access to properties added by developer
	@Override
    public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	}

	// Write access to properties added by developer
	@Override
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	// Read access to collections (associated recordsets)
	@Override
    public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}
	// Query extracting the collections' children of the master document
	@Override
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, java.util.LinkedList ColAssignment ) {
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment );
	}
	// Query extracting a collection outside of any master document
	@Override
    public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc ) {
		String[] SqlText = new String[6];
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL=new StringBuffer();
		for (int i=0; i<6; i++) 
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				// Slot 2 holds the where clause. Extra conditions from OnSQLQuery start a new
				// where if the slot is empty, or are joined with "and" otherwise.
				if (i==2) {
					IDVariant AddWC=new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					// AddWC may receive an additional where clause to append to the one already in SQL
					if (AddWC.stringValue().length()>0) {
						if (SqlText[i].length()==0)
							SQL.append(" where ");
						else
							SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	@Override
    public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}
	@Override
    public String GetDBExpr(int PropIdx) {
		return super.GetDBExpr(PropIdx); 
	}

	// Method to allocate FormazioneGapComputation class. It is to be used instead of FormazioneGapComputation constructor
	// in any ambient because it check if a FormazioneGapComputation subclass must be allocated.
	public static FormazioneGapComputation CreateFormazioneGapComputation()  {
		return CreateFormazioneGapComputation(null, null);
	}
	public static FormazioneGapComputation CreateFormazioneGapComputation(Object mainfrm, Object imdb)  {
		return CreateFormazioneGapComputation(mainfrm, imdb, null);
	}
	public static FormazioneGapComputation CreateFormazioneGapComputation(Object mainfrm, Object imdb, Object mainfrmCF)  {
		FormazioneGapComputation newobj=null;
		// With no ClassName registered, this class is built directly. Otherwise the application
		// factory builds it, so a registered subclass is returned instead.
		if (ClassName==null) newobj = new FormazioneGapComputation((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else {
			// mainfrmCF is used only when mainfrm is null.
			if (mainfrm==null) mainfrm=mainfrmCF;
			if (mainfrm!=null) {
				IWebEntryPoint app = (((IWebEntryPoint)mainfrm).GetApplication());
				// A dotted name splits at the last dot into component namespace and class. For
				// example, "Comp.Sub.Doc" becomes namespace "Comp.Sub" and class "Doc".
				if (ClassName.lastIndexOf('.')==-1)
					newobj = (FormazioneGapComputation)app.CreateDocument(ClassName);
				else {
					String CompNameSpace=  ClassName.substring(0, ClassName.lastIndexOf('.'));
					com.progamma.is.WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp!=null)
						newobj = (FormazioneGapComputation)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else {
						// If the component is not found, a message is logged and null is returned.
						// Null is also returned when both mainfrm and mainfrmCF are null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateFormazioneGapComputation", "Can't find component "+CompNameSpace+" while handling FormazioneGapComputation class factory");
						app.getDTTObj().AddParameter("", "", "ClassName",ClassName);
					}
				}
			}
		}
		return newobj;
	}

	public synchronized static void SetClassName(String cn) {
		ClassName=cn;
	}

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_FormazioneGapComputation();
		DOMDProp MPR=MD.GetProp(PropIdx.intValue());
		// The lock is on the property descriptor because the metadata object is static and shared
		// by all instances.
		synchronized(MPR) {
			MPR.Concept=Concept.stringValue();
		}
	}


	public WebForm Show(int OpenAs) {
		DOMDObj MD=GetMD();
		// This local shadows the static ClassName used by the class factory.
		IDVariant ClassName=new IDVariant(MD.FormName);
		OnShow(ClassName);
		// OnShow may change the form name. An empty name opens no form and returns null.
		if (ClassName.stringValue().length() > 0) 
			return (WebForm)WebForm.NewInstance((com.progamma.is.WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj) {
		return (obj instanceof FormazioneGapComputation);
	}

	public static String GetClassName(boolean FullName) {
		// The short name drops the package and the dot. "SolvoBex.FormazioneGapComputation"
		// becomes "FormazioneGapComputation".
		return FullName ?
				FormazioneGapComputation.class.getName() :
				(com.progamma.is.Glb.ClassWithPackage(FormazioneGapComputation.class) ?  FormazioneGapComputation.class.getName().substring(FormazioneGapComputation.class.getPackage().getName().length()+1) : 
					FormazioneGapComputation.class.getName());
	}

	// ##########################################################
	// #       end FormazioneGapComputation  methods           #
	// ##########################################################



//start user section 
	public static FormazioneGapComputation create(IDVariant idEvento, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		//----------------------------------------------------------------------------
		//-- *** Local Variables
		//----------------------------------------------------------------------------
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			FormazioneGapComputation v_FGC = null;
			
			// Create an instance of myself
			v_FGC = new FormazioneGapComputation(MainFrm, IMDB);
			v_FGC.Init();
			// The id is written after Init, so it is the last value set on the property.
			v_FGC.setID_FUNZIONE(new IDVariant(idEvento));

			return v_FGC;

		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("FormazioneGapComputation", "create", _e);
			return null;
		}
	}

	@Override
	public IDVariant getSpecificCommand() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// This is the fixed command name for this subclass's gap computation.
			return new IDVariant("formazione");
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("FormazioneGapComputation", "getSpecificCommand", _e);
			return new IDVariant();
		}
	}

	@Override
	public IDCollection computeSpecificResults() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDCollection v_COMPUGAPRESU = null;
			v_COMPUGAPRESU = new IDCollection();
			// An id not greater than 0 skips the query, and an empty collection is returned.
			if (getID_FUNZIONE().compareTo(new IDVariant(0L), true) > 0) {
				IDVariant v_REFERENCDATE = null;
				v_REFERENCDATE = IDL.Today();
				IDVariant v_ADVANOTIMONT = null;
				v_ADVANOTIMONT = MainFrm.MainFrm.CONFIGURATIO.getADVANOTIMONT();
				SQL = new StringBuffer();
				SQL.append("select ");
				SQL.append("  A.ID_DIPENDENTE as IDDIPINVINFO, ");
				SQL.append("  B.ID_FUNZIONE as IDFUNINVINFO ");
				SQL.append("from ");
				SQL.append("  V_QGAP_FORMAZIONI A, ");
				SQL.append("  V_QGAP_PERSONALE_TITOLI B ");
				// ID_FUNZIONE holds the event id. create fills it from idEvento, and here it is
				// matched against A.ID_EVENTO.
				SQL.append("where (A.ID_EVENTO = " + IDL.CSql(getID_FUNZIONE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
				SQL.append("and   (A.ID_DIPENDENTE = B.ID_DIPENDENTE) ");
				// Titles with TipoTitolo -1 are left out of the gap computation.
				SQL.append("and   (B.TipoTitolo <> -1) ");
				SQL.append("and   (A.ID_TITOLO_FORMATIVO = B.ID_TITOLO_FORMATIVO) ");
				IDCachedRowSet C3 = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
				if (!C3.EOF())
					C3.MoveNext();
				while (!C3.EOF()) {
					GapResultsComputer v_GRC = null;
					// One results computer is built for each employee/function row. Its results
					// are appended to the combined collection.
					v_GRC = GapResultsComputer.createForEmployee(C3.Get("IDDIPINVINFO"), v_REFERENCDATE, v_ADVANOTIMONT, C3.Get("IDFUNINVINFO"),MainFrm, IMDB);
					v_COMPUGAPRESU.AddAll(v_GRC.getResults(), new IDVariant(0L).booleanValue());
					C3.MoveNext();
				}
				C3.Close();
			}

			return v_COMPUGAPRESU;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("FormazioneGapComputation", "computeSpecificResults", _e);
			return null;
		}
	}

	@Override
	public IDCollection getSpecificExistingResults() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDVariant v_PATTERN = null;
			// With |1 replaced by the id, an id of 42 gives the pattern %*42*%. The asterisks
			// around the id keep 42 from matching 142 or 420 inside INVOLVED_FORMAZIONI.
			v_PATTERN = IDL.FormatMessage(new IDVariant("%*|1*%"), getID_FUNZIONE());
			IDCollection v_EXISTINGGAPR = new IDCollection();
			v_EXISTINGGAPR.Clear();
			v_EXISTINGGAPR.ClearSort();

			GapResults _doc = new GapResults(MainFrm, IMDB);
			String _sql = "(INVOLVED_FORMAZIONI LIKE "+	IDL.CSql(v_PATTERN, 0, MainFrm.CustomQualibusObject.DBO()) + ")";
			_doc.LoadCollectionBE(v_EXISTINGGAPR, false, 0, _sql);
			return v_EXISTINGGAPR;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("FormazioneGapComputation", "getSpecificExistingResults", _e);
			return null;
		}
	}
	//end user section
}
