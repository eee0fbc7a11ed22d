/*
 * Builds an Evento from a ModelloEvento template that is found through the IDTITOLFORMA value,
 * then attaches the employees returned by a status query to it. The static create method runs the
 * required order: bind MainFrm and IMDB, Init, store the id, load the template with getModello,
 * then copy its fields with populateUIProperties. creaFormazioneMainProcedure then calls
 * createFormazioneEvento, adds one Riferimento per employee from getPersonaleNotOkGapStatus, and
 * writes two custom values on each reference. The result is wrapped by
 * CreatedFormazioneHandler.create. The instance shares the five property slots, MODELLEVENTO,
 * MainFrm and IMDB across these calls, and every procedure reports exceptions through
 * MainFrm.ErrObj.ProcError instead of throwing.
 */
package SolvoBex;

import QappCore.AltreAnagrafiche;
import QappCore.CdataFieldInfo;
import QappCore.Evento;
import QappCore.ModelloEvento;
import QappCore.Personale;
import QappCore.RefdataInfo;
import QappCore.ReferenceType;
import QappCore.Riferimento;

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
import java.util.ListIterator;

public class FormazioneCreator extends IDDocument
{
	/**
	 * Assigned only while still null, so the first non-null entry point passed to SetMainFrm is
	 * kept for the object's lifetime.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * When null, CreateFormazioneCreator constructs this class directly; otherwise it names the
	 * class the factory asks the application or a component to build.
	 */
	private static String ClassName = null;
	
	/**
	 * Property indexes 1 to 5; they must match the indexes given to SetProp in
	 * GetDOMD_FormazioneCreator and the branches in SetPropByIndex.
	 */
	public static int FORMAZCREATO_IDTITOLFORMA = (int)1L;
	public static int FORMAZCREATO_EVENTODATE = (int)2L;
	public static int FORMAZCREATO_TITOLOFORMAZ = (int)3L;
	public static int FORMAZCREATO_TIPOLOEVENTO = (int)4L;
	public static int FORMAZCREATO_AMBITOEVENTO = (int)5L;

	/**
	 * aVars is sized MAX_VARS + BASE_VARS, giving five slots with no base-class slots in front.
	 */
	public static int MAX_VARS = (int)5L;
	public static int BASE_VARS = (int)0L;
	public static int BASE_COLLS = (int)0L;

	// ** Other Properties **
	public ModelloEvento MODELLEVENTO;

	// Cached class metadata
	private static DOMDObj MDOFormazioneCreator;

	//***** Web Class Properties
	public IDVariant getIDTITOLFORMA()
	{
		return GetPropDirect(FORMAZCREATO_IDTITOLFORMA);
	}

	public void setIDTITOLFORMA(IDVariant NewValue)
	{
		ChangePropDirect(FORMAZCREATO_IDTITOLFORMA,NewValue,false);
	}

	public IDVariant getEVENTODATE()
	{
		return GetPropDirect(FORMAZCREATO_EVENTODATE);
	}

	public void setEVENTODATE(IDVariant NewValue)
	{
		ChangePropDirect(FORMAZCREATO_EVENTODATE,NewValue,false);
	}

	public IDVariant getTITOLOFORMAZ()
	{
		return GetPropDirect(FORMAZCREATO_TITOLOFORMAZ);
	}

	public void setTITOLOFORMAZ(IDVariant NewValue)
	{
		ChangePropDirect(FORMAZCREATO_TITOLOFORMAZ,NewValue,false);
	}

	public IDVariant getTIPOLOEVENTO()
	{
		return GetPropDirect(FORMAZCREATO_TIPOLOEVENTO);
	}

	public void setTIPOLOEVENTO(IDVariant NewValue)
	{
		ChangePropDirect(FORMAZCREATO_TIPOLOEVENTO,NewValue,false);
	}

	public IDVariant getAMBITOEVENTO()
	{
		return GetPropDirect(FORMAZCREATO_AMBITOEVENTO);
	}

	public void setAMBITOEVENTO(IDVariant NewValue)
	{
		ChangePropDirect(FORMAZCREATO_AMBITOEVENTO,NewValue,false);
	}

	//** Other Properties' Code **
	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	// ########################
	// ### Public Functions ###
	// ########################
	public FormazioneCreator()
	{
		super();
	}

	/**
	 * With a null entry point nothing is bound and aVars stays unallocated until SetMainFrm is
	 * called.
	 */
	public FormazioneCreator(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w,imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// True when a non-null imdb is passed and either none is held yet or the new one reports a
		// larger DBSize; for example, a held size of 3 and a new size of 5 rebinds, while a new
		// size of 3 does not.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		if ((MainFrm == null) || IMDBChanged)
		{
			// Later calls only replace IMDB; the entry point is never swapped once set.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			
			// The property slots and MyMDOInit.Initialize run only on the first binding, so
			// repeated rebinding does not reset property values.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			
			IDCollection c;
			DOMDObj MD = GetMD();
			// Propagates the binding to every collection; the metadata built here declares zero
			// collections.
			for (int i = 1 ; i <= MD.GetNumColl(); i++)
			{
				c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			
			// The base class is bound last, after the local fields and any collections are set.
			super.SetMainFrm(mainfrm,imdb);
		}
	}

	public Object GetMainFrm()
	{
		if (MainFrm != null)
			return MainFrm;
		
		return null;
	}

	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper;
		
		return null;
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
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		
		return null;
	}

	public HashMap GetSchemaCache()
	{
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		
		return null;
	}

	public IDConnection GetDBObj(boolean Open)
	{
		return super.GetDBObj(Open);
	}

	/**
	 * Lazily builds the shared metadata; the method is synchronized so concurrent first calls
	 * cannot build two copies. It declares five regular properties and one other property; the
	 * four from index 2 to 5 are marked Visible, while IDTITOLFORMA is not.
	 */
	public static synchronized DOMDObj GetDOMD_FormazioneCreator()
	{
		if (MDOFormazioneCreator != null)
			return MDOFormazioneCreator;
		MDOFormazioneCreator = new DOMDObj();
	
		MDOFormazioneCreator.ObjTag = "FormazioneCreator";
		MDOFormazioneCreator.ObjGUID = "0EF0910F-2DCD-46CE-8608-110C9F46C222";
		MDOFormazioneCreator.UIName = "Formazione Creator";
		MDOFormazioneCreator.Services = (int)0L;
		MDOFormazioneCreator.BaseProps = (int)0L;
		MDOFormazioneCreator.BaseOtherProps = (int)0L;
		MDOFormazioneCreator.BaseColls = (int)0L;
		MDOFormazioneCreator.FormName = "FormazioneCreatorForm";
	
		MDOFormazioneCreator.SetNumProp(5);
		MDOFormazioneCreator.SetNumOtherProp(1);
	
		DOMDProp MDP;
		MDP = new DOMDProp();
		MDOFormazioneCreator.SetProp((int)1L,MDP);
		MDP.Index = (int)1L;
		MDP.ObjTag = "IDTITOLFORMA";
		MDP.Name = "IdTitoloFormativo";
		MDP.UIName = "Id Titolo Formativo";
		MDP.GUID = "4EA03B63-AF7F-4664-A8BA-58E672EB0B9A";
		((DOMDProp)MDP).DataType = (int)1L;
		MDP.MaxLength = (int)10L;
		MDP.vScale = (int)0L;
		
		MDP = new DOMDProp();
		// The template object is registered as other property 1, the index handled by
		// GetOtherPropByIndex and SetOtherPropByIndex.
		MDOFormazioneCreator.SetOtherProp((int)1L,MDP);
		MDP.Index = (int)1L;
		MDP.ObjTag = "MODELLEVENTO";
		MDP.Name = "ModelloEvento";
		MDP.UIName = "Modello Evento";
		MDP.GUID = "59C23DEA-A128-4C8D-8279-9518202ED99D";
		((DOMDProp)MDP).DataType = (int)13L;
		((DOMDProp)MDP).DataTypeName = "ModelloEvento";
		MDP.MaxLength = (int)9L;
		MDP.vScale = (int)0L;
		
		MDP = new DOMDProp();
		MDOFormazioneCreator.SetProp((int)2L,MDP);
		MDP.Index = (int)2L;
		MDP.ObjTag = "EVENTODATE";
		MDP.Name = "EventoDate";
		MDP.UIName = "Evento Date";
		MDP.GUID = "3050878C-CAD2-47CD-965E-D8F743215E54";
		MDP.Visible = true;
		((DOMDProp)MDP).DataType = (int)6L;
		MDP.MaxLength = (int)10L;
		MDP.vScale = (int)0L;
		
		MDP = new DOMDProp();
		MDOFormazioneCreator.SetProp((int)3L,MDP);
		MDP.Index = (int)3L;
		MDP.ObjTag = "TITOLOFORMAZ";
		MDP.Name = "TitoloFormazione";
		MDP.UIName = "Titolo Formazione";
		MDP.GUID = "ABEE62F0-66DB-4F50-AC1C-C629F6FEF7BA";
		MDP.Visible = true;
		((DOMDProp)MDP).DataType = (int)5L;
		MDP.MaxLength = (int)255L;
		MDP.vScale = (int)0L;
		
		MDP = new DOMDProp();
		MDOFormazioneCreator.SetProp((int)4L,MDP);
		MDP.Index = (int)4L;
		MDP.ObjTag = "TIPOLOEVENTO";
		MDP.Name = "TipologiaEvento";
		MDP.UIName = "Tipologia";
		MDP.GUID = "D8971B0A-6A25-4EAD-BED3-457B9F2635DC";
		MDP.Visible = true;
		((DOMDProp)MDP).DataType = (int)1L;
		MDP.MaxLength = (int)255L;
		MDP.vScale = (int)0L;
		
		MDP = new DOMDProp();
		MDOFormazioneCreator.SetProp((int)5L,MDP);
		MDP.Index = (int)5L;
		MDP.ObjTag = "AMBITOEVENTO";
		MDP.Name = "AmbitoEvento";
		MDP.UIName = "Ambito";
		MDP.GUID = "0333B7CB-5125-4540-8FFD-B1AC2E486604";
		MDP.Visible = true;
		((DOMDProp)MDP).DataType = (int)1L;
		MDP.MaxLength = (int)255L;
		MDP.vScale = (int)0L;
		
		// Zero collections, which makes the collection loop in SetMainFrm do nothing.
		MDOFormazioneCreator.SetNumColl(0);

		return MDOFormazioneCreator;
	}

	/**
	 * Returns the shared metadata after passing it through IOTConnector.InitMetadata with the
	 * current entry point on every call.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_FormazioneCreator();
	
		IOTConnector.InitMetadata(GetMainFrm(),md);
	
		return md;
	}

	/**
	 * Logs to standard error and returns null if MyMDOInit cannot produce the metadata.
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception ex) {
			System.err.println("[FormazioneCreator.GetMD] Exception while computing MetaData: " + ex);
		}
		return null;
	}

	/**
	 * Tries MyMDOInit first and falls back to the entry point. The new document is bound to this
	 * object's MainFrm and IMDB; if neither source yields one, the SetMainFrm call throws, the
	 * exception is logged, and null is returned.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null) {
				if (MainFrm != null)
					d = MainFrm.CreateDocument(ClassName);
			}
			//** Associa al documento il MainFrm **/
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception ex) {
			System.err.println("[FormazioneCreator.CreateDocument] Exception while creating document: " + ex);
		}
		return null;
	}

	public void InitDefaults()
	{
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init so that initialization starts from default values.
	 */
	public void Init() throws Exception
	{
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Indexes outside 1 to 5 are handed to the base class unchanged.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		if (Idx == FORMAZCREATO_IDTITOLFORMA)
			setIDTITOLFORMA(NewValue);
		else if (Idx == FORMAZCREATO_EVENTODATE)
			setEVENTODATE(NewValue);
		else if (Idx == FORMAZCREATO_TITOLOFORMAZ)
			setTITOLOFORMAZ(NewValue);
		else if (Idx == FORMAZCREATO_TIPOLOEVENTO)
			setTIPOLOEVENTO(NewValue);
		else if (Idx == FORMAZCREATO_AMBITOEVENTO)
			setAMBITOEVENTO(NewValue);
		else
			super.SetPropByIndex(Idx,NewValue);
	}

	public Object GetOtherPropByIndex(int Idx)
	{
		switch(Idx)
		{
		case 1:
			return MODELLEVENTO;
		default:
			return super.GetOtherPropByIndex(Idx);
		}
	}

	/**
	 * Index 1 also updates the typed MODELLEVENTO field, and every index is then forwarded to the
	 * base class.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		switch(Idx)
		{
		case 1:
			MODELLEVENTO = (ModelloEvento)NewValue;
			break;
		default:
			break;
		}
		super.SetOtherPropByIndex(Idx,NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		
		// SqlText is a freshly allocated array, so element 0 is null at this point and the base
		// class supplies the value source.
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
			return;
		}
	
		StringBuffer SQL = new StringBuffer();
	
		IDVariant AddWC;
		for (int i = 0; i <= (int)5L;i++)
		{
			if (SqlText[i] == null)
				continue;
			
			SQL.append(SqlText[i]);
			
			if (i == (int)2L)
			{
				AddWC = new IDVariant();
				DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
				if (AddWC.stringValue().length() > (int)0L)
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

	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this,Reason,bError);
	}

	/**
	 * No property of this class maps to a database expression; every index yields an empty string.
	 */
	public String GetDBExpr(int PropIdx)
	{
		return "";
	}

	public static FormazioneCreator CreateFormazioneCreator()
	{
		return CreateFormazioneCreator(null,null);
	}

	public static FormazioneCreator CreateFormazioneCreator(Object mainfrm, Object imdb)
	{
		return CreateFormazioneCreator(mainfrm,imdb,null);
	}

	/**
	 * With ClassName set, the application from mainfrm (or mainfrmCF when mainfrm is null) builds
	 * the object. A dotted name is split at its last dot, so "A.B.Cls" looks up component "A.B"
	 * and creates "Cls" there. A missing component adds a message to the DTT object and returns
	 * null, and null is also returned when both entry points are null.
	 */
	public static FormazioneCreator CreateFormazioneCreator(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		FormazioneCreator newobj = null;
	
		if (ClassName == null)
		{
			newobj = new FormazioneCreator((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
		}
		else
		{
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == (int)-1L)
				{
					newobj = (FormazioneCreator)app.CreateDocument(ClassName);
				}
				else
				{
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (FormazioneCreator)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else {
						app.getDTTObj().AddMsg((int)1L,"",(int)191L,"CreateFormazioneCreator","Can't find component " + CompNameSpace + " while handling FormazioneCreator class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}
		}
	
		return newobj;
	}

	/**
	 * Synchronized so a name change is seen consistently by later factory calls.
	 */
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}

	/**
	 * Writes Concept on the shared metadata property under that property's lock, so the change
	 * applies to every instance of the class.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_FormazioneCreator();
		DOMDProp MPR;
		MPR = (DOMDProp)MD.GetProp(PropIdx.intValue());
		synchronized (MPR){
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may change or clear the form name; an empty name suppresses the form and returns
	 * null.
	 */
	public WebForm Show(int OpenAs)
	{
		com.progamma.doc.DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
	
		OnShow(ClassName);
		if (ClassName.stringValue().length() > (int)0L)
		{
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(),OpenAs,this); 
		}
		return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof FormazioneCreator;
	}

	/**
	 * The short form strips the package prefix and its dot when Glb.ClassWithPackage reports a
	 * package, turning "SolvoBex.FormazioneCreator" into "FormazioneCreator".
	 */
	public static String GetClassName(boolean FullName)
	{
		if (FullName)
			return FormazioneCreator.class.getName();
		else
			if (Glb.ClassWithPackage(FormazioneCreator.class))
				return FormazioneCreator.class.getName().substring(FormazioneCreator.class.getPackage().getName().length()+1);
			else
				return FormazioneCreator.class.getName();
	}


	/**
	 * The order of steps matters: getModello reads IDTITOLFORMA, and populateUIProperties reads
	 * MODELLEVENTO. Errors are reported through the MainFrm parameter, and the method then returns
	 * null.
	 */
	public static FormazioneCreator create(
	   IDVariant idTitoloFormativo, 
	   IDVariant dataEvento, 
	   MyWebEntryPoint MainFrm, 
	   IMDBObj IMDB)

	{
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus = 0;
	
		try{
	
			TransCount = 0;

			FormazioneCreator v_FC = null;
			v_FC = new FormazioneCreator(MainFrm, IMDB);
			v_FC.Init();
			// The id is wrapped in a new IDVariant before storing, rather than storing the
			// caller's object directly.
			v_FC.setIDTITOLFORMA(new IDVariant(idTitoloFormativo));
			v_FC.MODELLEVENTO = v_FC.getModello();
			v_FC.populateUIProperties(dataEvento);
			
			return v_FC;
			
		}catch (Exception ex){
			MainFrm.ErrObj.ProcError("FormazioneCreator","create",ex);
			return null;
		}
	}

	/**
	 * Returns the template only when exactly these checks pass: an EVA_REFERENCES row marked
	 * IS_MODELLO = 'Y' links the title id through the configured reference type, its event id is
	 * above zero, and the loaded template's class equals the configured class.
	 */
	public ModelloEvento getModello()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus = 0;
	
		try{
	
			TransCount = 0;
			
			// The row limit of 1 applies only to this lookup and is set back to 0 after the rowset
			// is closed.
			MainFrm.QualibusDBObject.DB.MaxRows = 1;
	
			// A default of 0 makes the "no row found" case fall into the <= 0 check below.
			IDVariant v_IDMODELEVENT = new IDVariant(0, 1);
	
			/* Db Operations */
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_EVENTO as RIFERIDEVENT ");
			SQL.append("from ");
			SQL.append("  EVA_REFERENCES A ");
			SQL.append("where (A.ID_FOR_ALL = "+IDL.CSql(getIDTITOLFORMA(),(int)1L,MainFrm.QualibusDBObject.DBO())+") ");
			SQL.append("and   (A.ID_EVA_REFERENCE_TYPES = "+IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getIDRIFADDETIT(),(int)1L,MainFrm.QualibusDBObject.DBO())+") ");
			SQL.append("and   (A.IS_MODELLO = 'Y') ");
			
	
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
	
			// The cursor is advanced once before reading, and the value is read only if that still
			// leaves it off EOF, so an empty result keeps the default 0.
			if (!QV.EOF())
				QV.MoveNext();
			
			if (!QV.EOF()) 
				v_IDMODELEVENT = QV.Get("RIFERIDEVENT",1);
			/*end if*/
	
			QV.Close();
			MainFrm.QualibusDBObject.DB.MaxRows = 0;
						
			// A missing or non-positive event id means no template, for example when the query
			// returns no rows.
			if (v_IDMODELEVENT.compareTo(new IDVariant(0L),true) <= 0)
				return null;
			
			/* Db Operations */
			ModelloEvento v_MODELLEVENTO = null;
			v_MODELLEVENTO = ModelloEvento.getFromDB(v_IDMODELEVENT,new IDVariant("normalZeroLevels"),MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
	
			IDVariant v_MODEVECLISFO = null;
			// The template is accepted only if its IDCLASSE matches IDCLASSFORMA from the
			// configuration; otherwise a "Class not matching" message is added and null is
			// returned.
			v_MODEVECLISFO = new IDVariant( v_MODELLEVENTO.getIDCLASSE().equals(MainFrm.MainFrm.CONFIGURATIO.getIDCLASSFORMA(),true));

			if (v_MODEVECLISFO.booleanValue() == true)
				return v_MODELLEVENTO;
			else
			MainFrm.DTTObj.Add(new IDVariant("Class not matching").stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
	
			TransCount=0;
			
			return null;
	
		}catch (Exception ex){
			MainFrm.ErrObj.ProcError("FormazioneCreator","getModello",ex);
			return null;
		}
	}

	/**
	 * The employee id of the logged-in user is passed for both employee arguments. The template id
	 * comes from MODELLEVENTO, and date, scope and type come from the document properties. Without
	 * a template, no event is created; a null event adds "Evento not created" and returns null.
	 */
	public Evento createFormazioneEvento()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus = 0;
	
		try{
	
			TransCount = 0;
	
			IDVariant v_IDDIPELOGUSE = null;
			v_IDDIPELOGUSE = getIdDipendenteFromIdUtente();
	
			Evento v_NEWLCREAEVEN = null;
			if (MODELLEVENTO != null)
				v_NEWLCREAEVEN = Evento.create(MainFrm.QappCoreObject.MainFrm.LOGGEDUSER.getIDUTENTE(),v_IDDIPELOGUSE,v_IDDIPELOGUSE,MODELLEVENTO.getIDTEMPLEVENT(),getEVENTODATE(),getAMBITOEVENTO(),getTIPOLOEVENTO(),MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
			
			// ** Set the missing attributes **
			if (v_NEWLCREAEVEN != null)
				v_NEWLCREAEVEN.setDESCRTITOLO(new IDVariant(getTITOLOFORMAZ()));
			
			if (v_NEWLCREAEVEN != null)
				return v_NEWLCREAEVEN;
			else
			MainFrm.DTTObj.Add(new IDVariant("Evento not created").stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
	
			TransCount=0;
			
			return null;
	
		}catch (Exception ex){
			MainFrm.ErrObj.ProcError("FormazioneCreator","createFormazioneEvento",ex);
			return null;
		}
	}

	/**
	 * Looks up the employee linked to the logged-in user's id; on failure it returns an empty
	 * IDVariant instead of null.
	 */
	public IDVariant getIdDipendenteFromIdUtente()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus = 0;
	
		try{
	
			TransCount = 0;
	
			IDVariant v_IDDIPELOGUSE = null;
			v_IDDIPELOGUSE = Personale.GetIDEmployee(MainFrm.QappCoreObject.MainFrm.LOGGEDUSER.getIDUTENTE(),MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
			
			return v_IDDIPELOGUSE;
	
		}catch (Exception ex){
			MainFrm.ErrObj.ProcError("FormazioneCreator","getIdDipendenteFromIdUtente",ex);
			return new IDVariant();
		}
	}

	//static function
	public static IDVariant readOreMinimeCustomDataFromTitoloFormativo(IDVariant idTitoloFormativo, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus = 0;
	
		try{
	
			TransCount = 0;
			
			AltreAnagrafiche v_TITOLOFORMAT = null;
			v_TITOLOFORMAT = AltreAnagrafiche.getFromDB(idTitoloFormativo,new IDVariant("normalZeroLevels"),MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
			v_TITOLOFORMAT.loadDatiPers();
	
			CdataFieldInfo v_CFIOREMINIME = null;
			v_CFIOREMINIME = CdataFieldInfo.get(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(),MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
	
			IDVariant v_OREMINIME = null;
			v_OREMINIME = v_TITOLOFORMAT.getDatoPersonalizzatoValueAsString(v_CFIOREMINIME);
	
			return v_OREMINIME;
	
		}catch (Exception ex){
			MainFrm.ErrObj.ProcError("FormazioneCreator","readOreMinimeCustomDataFromTitoloFormativo",ex);
			return new IDVariant();
		}
	}

	/**
	 * Writes two custom values on the reference: the value read from the title record under the
	 * refdata configured as IDCDAREFORPR, and the literal "Allievo" under IDCDATREFALL. Returns 0
	 * on success and -1 after reporting an exception.
	 */
	public int createCDataOnParticipantiFormazioniEventoReferences(
	   Riferimento reference, 
	   IDVariant idTitoloFormativo)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus = 0;
	
		try{
	
			TransCount = 0;
	
			IDVariant v_OREMINIMFORM = null;
			v_OREMINIMFORM = readOreMinimeCustomDataFromTitoloFormativo(idTitoloFormativo,MainFrm,IMDB);
	
			RefdataInfo v_REFCDAOREMIN = null;
			v_REFCDAOREMIN = RefdataInfo.get(MainFrm.MainFrm.CONFIGURATIO.getIDCDAREFORPR(),MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
	
			reference.setRDatoPersonalizzato(v_REFCDAOREMIN, v_OREMINIMFORM);
	
			RefdataInfo v_REFCDASTRALL = null;
			v_REFCDASTRALL = RefdataInfo.get(MainFrm.MainFrm.CONFIGURATIO.getIDCDATREFALL(),MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
	
			reference.setRDatoPersonalizzato(v_REFCDASTRALL, new IDVariant("Allievo"));
			return 0;
	
		}catch (Exception ex){
			MainFrm.ErrObj.ProcError("FormazioneCreator","createCDataOnParticipantiFormazioniEventoReferences",ex);
			return -1;
		}
	}

	/**
	 * When no event is created, the loop is skipped and CreatedFormazioneHandler.create still
	 * receives the null event.
	 */
	public CreatedFormazioneHandler creaFormazioneMainProcedure()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus = 0;
		try{
			TransCount = 0;
			Evento v_EVENTOFORMAZ = null;
			v_EVENTOFORMAZ = createFormazioneEvento();
		
			if (v_EVENTOFORMAZ != null)
			{
				IDCollection v_NOTOKPERGAST1 = null;
				v_NOTOKPERGAST1 = getPersonaleNotOkGapStatus();
				
				// Each employee returned by getPersonaleNotOkGapStatus becomes one reference on
				// the new event, using the reference type configured as IDRIFADDEPER.
				ListIterator iterator = v_NOTOKPERGAST1.GetLoopCollection().listIterator();
					
				while (iterator.hasNext())
				{
					Personale notOkPersonale = (Personale)iterator.next();
					
					ReferenceType v_RT = null;
					v_RT = ReferenceType.get(MainFrm.MainFrm.CONFIGURATIO.getIDRIFADDEPER(),MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);

					Riferimento v_RIFERIPERSON = null;
					v_RIFERIPERSON = v_EVENTOFORMAZ.AddRiferimento(notOkPersonale, v_RT);
			
					createCDataOnParticipantiFormazioniEventoReferences(v_RIFERIPERSON, getIDTITOLFORMA());
				}
				
				// The tag is set only after all references and their custom values have been
				// added.
				v_EVENTOFORMAZ.SetTag(new IDVariant("skipValidation"),new IDVariant(-1L));
			}
	
			CreatedFormazioneHandler v_CFH = null;
			v_CFH = CreatedFormazioneHandler.create(v_EVENTOFORMAZ,MainFrm,IMDB);
	
			return v_CFH;
	
		}catch (Exception ex){
			MainFrm.ErrObj.ProcError("FormazioneCreator","creaFormazioneMainProcedure",ex);
			return null;
		}
	}

	/**
	 * Returns only the first matching employee id from the custom database, or 0 when no row
	 * matches one of the three statuses for this title id.
	 */
	public IDVariant getEmployeeNotOKStatusInThisTitoloFormativo()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus = 0;
	
		try{
	
			TransCount = 0;
	
			IDVariant v_IDEMPLOYEE = new IDVariant(0, 1);
	
			/* Db Operations */
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_EMPLOYEE as GAPRESUIDEMP ");
			SQL.append("from ");
			SQL.append("  QGAP_RESULTS A ");
			SQL.append("where ((A.STATUS = 'daProgrammare') OR (A.STATUS = 'gap') OR (A.STATUS = 'daConcludere')) ");
			SQL.append("and   (A.ID_TITOLO_FORMATIVO = "+IDL.CSql(getIDTITOLFORMA(),(int)1L,MainFrm.CustomQualibusObject.DBO())+") ");
	
			/* Open a Rowset */
			IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
	
			if (!QV.EOF())
				QV.MoveNext();
	
			if (!QV.EOF())
				v_IDEMPLOYEE = QV.Get("GAPRESUIDEMP",1);
			// end if
	
			QV.Close();
	
			return v_IDEMPLOYEE;
	
		}catch (Exception ex){
			MainFrm.ErrObj.ProcError("FormazioneCreator","getEmployeeNotOKStatusInThisTitoloFormativo",ex);
			return new IDVariant();
		}
	}

	/**
	 * The date is always copied; title, type and scope are copied only when a template was loaded,
	 * and otherwise keep their current values. Returns 0, or -1 after reporting an exception.
	 */
	public int populateUIProperties(
	   IDVariant dataEvento)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus = 0;
	
		try{
	
			TransCount = 0;
			
			setEVENTODATE(new IDVariant(dataEvento));
	
			if (MODELLEVENTO != null)
			{
				setTITOLOFORMAZ(MODELLEVENTO.getDESCRTITOLO());
				setTIPOLOEVENTO(MODELLEVENTO.getIDTIPOLOGIA());
				setAMBITOEVENTO(MODELLEVENTO.getIDAMBITO());
			}
			
			return 0;
	
		}catch (Exception ex){
			MainFrm.ErrObj.ProcError("FormazioneCreator","populateUIProperties",ex);
			return -1;
		}
	}

	/**
	 * Each distinct employee id with status daProgrammare, daConcludere or gap for this title id
	 * is loaded through PersonaleLight.getLightFromDb and added to the collection; with no
	 * matching rows the collection is returned empty, not null.
	 */
	public IDCollection getPersonaleNotOkGapStatus()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus = 0;
	
		try{
	
			/* Initialize local variables */
			TransCount = 0;
	
			IDCollection v_PEOFNOOKGAST = null;
			v_PEOFNOOKGAST = new IDCollection();
	
			/* Db Operations */
			SQL = new StringBuffer();
			SQL.append("select distinct ");
			SQL.append("  A.ID_EMPLOYEE as GAPRESULIDEM ");
			SQL.append("from ");
			SQL.append("  QGAP_RESULTS A ");
			SQL.append("where (A.ID_TITOLO_FORMATIVO = "+IDL.CSql(getIDTITOLFORMA(),(int)1L,MainFrm.CustomQualibusObject.DBO())+") ");
			SQL.append("and   (A.STATUS = 'daProgrammare' OR A.STATUS = 'daConcludere' OR A.STATUS = 'gap') ");
			
			// Execute the query.
			IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			// Loop through the rows.
			if (!rs.EOF())
				rs.MoveNext();
			// The first MoveNext above positions on the first row, and each pass reads the current
			// row before advancing.
			while (!rs.EOF()) {
				Personale v_PERSONALE = null;
				v_PERSONALE = PersonaleLight.getLightFromDb(rs.Get("GAPRESULIDEM"),MainFrm,IMDB);
	
				v_PEOFNOOKGAST.Add(v_PERSONALE);
				
				rs.MoveNext();
			}
	
			// Close the Resultset.
			rs.Close();
			
			return v_PEOFNOOKGAST;
	
		}catch (Exception ex){
			MainFrm.ErrObj.ProcError("FormazioneCreator","getPersonaleNotOkGapStatus",ex);
			return null;
		}
	}

}
