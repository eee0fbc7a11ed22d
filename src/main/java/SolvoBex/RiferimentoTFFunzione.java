/*
 * Defines a document type for links between an event and a function record: each row joins
 * MSQ_FUNZIONI (alias B) with EVA_REFERENCES (alias A). It adds three function-side properties
 * (code, description, active flag) to those inherited from Riferimento. Static metadata is built
 * once and shared by all instances. GetMasterQuery and GetDBExpr map properties onto the joined
 * columns. Reference ids are drawn from the SW9_SEQUENCES row: OnInit pre-fills one, BeforeSave
 * claims one on insert, and AfterSave moves the sequence forward past the table maximum.
 */
package SolvoBex;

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

public class RiferimentoTFFunzione extends Riferimento {

	/**
	 * Set only on the first SetMainFrm call that has a frame; later calls keep the first value and
	 * may only replace IMDB.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	/**
	 * Class-factory override read by CreateRiferimentoTFFunzione; while null, the factory calls
	 * the constructor directly.
	 */
	private static String ClassName = null;

	/**
	 * Property indexes 41 to 43 follow the 40 base properties (BASE_VARS) and match the
	 * DOMDProp.Index values set in GetDOMD_RiferimentoTFFunzione.
	 */
	public static int RIFERTFFUNZI_CODE = 41;
	public static int RIFERTFFUNZI_DESCRIPTION = 42;
	public static int RIFERTFFUNZI_ATTIVA = 43;

	public static int MAX_VARS = 3;
	public static int BASE_VARS = 40; 
	public static int BASE_COLLS = 1;


	public IDVariant getCODE () {
		return GetPropDirect(RIFERTFFUNZI_CODE);
	}


	public void setCODE (IDVariant NewValue) {
		ChangePropDirect (RIFERTFFUNZI_CODE, NewValue, false);
	}

	public IDVariant getDESCRIPTION () {
		return GetPropDirect(RIFERTFFUNZI_DESCRIPTION);
	}


	public void setDESCRIPTION (IDVariant NewValue) {
		ChangePropDirect (RIFERTFFUNZI_DESCRIPTION, NewValue, false);
	}

	public IDVariant getATTIVA () {
		return GetPropDirect(RIFERTFFUNZI_ATTIVA);
	}


	public void setATTIVA (IDVariant NewValue) {
		ChangePropDirect (RIFERTFFUNZI_ATTIVA, NewValue, false);
	}


	public static void ImdbInit (IMDBObj IMDB) {
	}

	public RiferimentoTFFunzione() {
	}

	/**
	 * With a null frame the object stays unbound until SetMainFrm is called.
	 */
	public RiferimentoTFFunzione(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm (Object mainfrm, Object imdb) {
		// A non-null imdb counts as a change when none is stored yet or when its DBSize is larger
		// than the current one, so a smaller database never replaces a larger one.
		boolean IMDBChanged = ((imdb != null) && ((IMDB == null) 
				|| (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));
		if ((MainFrm == null) || IMDBChanged) {
			
			if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;

			IMDB = (IMDBObj) imdb;
			// The property array and MyMDOInit initialization run only once per object, however
			// many times the binding changes.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			DOMDObj	MD = GetMD();
			// Collections are indexed from 1, so the loop runs from 1 to GetNumColl inclusive and
			// hands the frame and imdb to each one.
			for (int i=1; i<=MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm (this.MainFrm);
				c.set_imdb (imdb);
			}


			// The base class is bound to the core application's frame and IMDB taken from
			// QappCoreObject, not to this module's own objects.
			super.SetMainFrm (MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
		}
	}

	public Object GetMainFrm () {
		return MainFrm;
	}


	/**
	 * The getters in this group return null while no frame is bound.
	 */
	public IDDocHelper GetDocHelper () {
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}


	public Object GetIMDB () {
		return IMDB;
	}

	public void RefreshUI () {
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}


	public LinkedList GetModifiedList () {
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	public HashMap GetSchemaCache () {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}

	public IDConnection GetDBObj (boolean Open) {
		return super.GetDBObj (Open);
	}

	private static DOMDObj MDORiferimentoTFFunzione;

	/**
	 * Synchronized lazy build: the first caller creates the metadata and every later caller gets
	 * the same cached object, so edits made through SetPropertyConcept are seen by all instances.
	 */
	public static synchronized DOMDObj GetDOMD_RiferimentoTFFunzione () {

		if (MDORiferimentoTFFunzione != null) {
			return MDORiferimentoTFFunzione;
		}

		DOMDObj	MD;
		DOMDProp	MDP;

		MD = new DOMDObj();
		MD.ObjTag = "RiferimentoTFFunzione";
		MD.ObjGUID = "8176261C-A5C6-4B69-B34E-B5C44D08D8CD";
		MD.UIName = "Riferimento TF Funzione";
		MD.Services = 0 ;
		MD.BaseProps = 40;
		MD.BaseOtherProps = 3;
		MD.BaseColls = 1;
	
		// If the base metadata lookup throws, the exception is dropped and BaseMD keeps its
		// default.
		try {
			MD.BaseMD = QappCore.MyMDOInit.GetMetaData("Riferimento");
		} catch (Exception e) {
		}

		// Only the three properties of this class are declared here; BaseProps 40 and BaseColls 1
		// tell the framework where the inherited ones sit.
		MD.SetNumProp(3);
		MD.SetNumOtherProp(0);
		MDP = new DOMDProp();
		MD.SetProp(1, MDP);
		MDP.Index = 41;
		MDP.ObjTag = "CODE";
		MDP.Name = "Code";
		MDP.UIName = "Code";
		MDP.GUID = "D6273CCE-7BC7-4324-A2DE-4824E6287025";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MD.SetProp(2, MDP);
		MDP.Index = 42;
		MDP.ObjTag = "DESCRIPTION";
		MDP.Name = "Description";
		MDP.UIName = "Description";
		MDP.GUID = "B88312E3-CE2C-438A-8578-0A7FF7B68B67";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 80;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MD.SetProp(3, MDP);
		MDP.Index = 43;
		MDP.ObjTag = "ATTIVA";
		MDP.Name = "Attiva";
		MDP.UIName = "Attiva";
		MDP.GUID = "E33B807E-5533-4E95-8F68-164B8C15D8A1";
		MDP.Visible = true;
		// Domain lists display and stored values in pairs, so "Sì" is shown for "Y" and "No" for
		// "N".
		MDP.Domain = "\"Sì\",\"Y\",\"No\",\"N\"";
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;

		MD.SetNumColl(0);

		return MDORiferimentoTFFunzione = MD;
	}


	/**
	 * Each call passes the shared metadata through IOTConnector.InitMetadata together with the
	 * current frame before returning it.
	 */
	public DOMDObj GetMD () {
		DOMDObj md = GetDOMD_RiferimentoTFFunzione();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}


	public DOMDObj GetMD (String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[RiferimentoTFFunzione.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}


	/**
	 * The document is looked up in MyMDOInit first and in the frame second, then bound to this
	 * object's frame and IMDB. Any exception is printed and null is returned. This includes the
	 * case where neither source yields a document and the SetMainFrm call fails.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[RiferimentoTFFunzione.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	/** 
	 * Reset document attributes
	 */
	public void InitDefaults () {
		super.InitDefaults();

	}


	/**
	 * Defaults are reset before MDOInit.Init runs.
	 */
	public void Init () throws Exception {
		InitDefaults();

		MDOInit.Init (this);
	}

	/**
	 * Indexes 41 to 43 go to this class's setters; every other index is handled by Riferimento.
	 */
	public void SetPropByIndex (int Idx, IDVariant NewValue) {
		if (Idx == RIFERTFFUNZI_CODE) {
			setCODE (NewValue);
		} else if (Idx == RIFERTFFUNZI_DESCRIPTION) {
			setDESCRIPTION (NewValue);
		} else if (Idx == RIFERTFFUNZI_ATTIVA) {
			setATTIVA (NewValue);
		} else
			super.SetPropByIndex (Idx,  NewValue);
	} 

	public Object GetOtherPropByIndex (int Idx) {
		
		return super.GetOtherPropByIndex (Idx); 
	}

	public void SetOtherPropByIndex (int Idx, Object NewValue) {
		super.SetOtherPropByIndex (Idx, NewValue);
	}

	public IDCollection GetCollByIndex (int Idx) {
	
		return super.GetCollByIndex (Idx);

	}


	/**
	 * Fills the six SqlText slots in order: select list, from clause, where clause, then three
	 * empty slots. ColAssignment gets one property index per select column, in the same order, so
	 * the first column feeds ATTIVA and the last feeds ISMODELLO.
	 */
	public void GetMasterQuery (String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
		StringBuffer SQL = new StringBuffer();

		SQL.append("select ");
		SQL.append("  B.ATTIVA as RECOFUNZATTI, ");
		SQL.append("  B.DESCR_FUNZIONE as RECODESCFUNZ, ");
		SQL.append("  B.COD_FUNZIONE as RECORCODFUNZ, ");
		SQL.append("  A.ID_EVA_REFERENCES as RECORIDRIFER, ");
		SQL.append("  A.ID_EVA_REFERENCE_TYPES as RECOIDTIPRIF, ");
		SQL.append("  A.ID_EVENTO as RECORIFIDEVE, ");
		SQL.append("  A.ID_FOR_ALL as RECRIFIDFOAL, ");
		SQL.append("  A.ID_CONTATTO as RECORIFIDCON, ");
		SQL.append("  A.IS_MODELLO as RECORIFISMOD ");
		SqlText[0] = SQL.toString();
		SQL = new StringBuffer();
		SQL.append("from ");
		SQL.append("(MSQ_FUNZIONI B  left join  EVA_REFERENCES A on (A.ID_FOR_ALL = B.ID_FUNZIONE)) ");
		SqlText[1] = SQL.toString();
		SQL = new StringBuffer();
		// Keeps only non-model reference rows whose type equals the configured IDRIFTITOFUN value.
		SQL.append("where (A.IS_MODELLO = 'N') ");
		SQL.append("and   (A.ID_EVA_REFERENCE_TYPES = " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getIDRIFTITOFUN(),1,MainFrm.QualibusDBObject.DBO())+ ") ");
		SqlText[2] = SQL.toString();
		SQL = new StringBuffer();
		SqlText[3] = SQL.toString();
		SQL = new StringBuffer();
		SqlText[4] = SQL.toString();
		SQL = new StringBuffer();
		SqlText[5] = SQL.toString();
		// B, the MSQ_FUNZIONI alias, is reported as the master table.
		MasterTableAlias.set(new IDVariant("B"));
		ColAssignment.add(new Integer(RIFERTFFUNZI_ATTIVA));
		ColAssignment.add(new Integer(RIFERTFFUNZI_DESCRIPTION));
		ColAssignment.add(new Integer(RIFERTFFUNZI_CODE));
		ColAssignment.add(new Integer(RIFERIMENTO_IDRIFERIMENT));
		ColAssignment.add(new Integer(RIFERIMENTO_IDTIPORIFERI));
		ColAssignment.add(new Integer(RIFERIMENTO_IDEVENTO));
		ColAssignment.add(new Integer(RIFERIMENTO_IDFORALL));
		ColAssignment.add(new Integer(RIFERIMENTO_IDCONTATTO));
		ColAssignment.add(new Integer(RIFERIMENTO_ISMODELLO));
	}

	public void GetValueSource (IDVariant SQLStmt, LinkedList ColAssignment, 
			IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6];
		if (SqlText[0] != null) {
				StringBuffer SQL = new StringBuffer();

				for (int i = 0; i < 6; i++) {
					if (SqlText[i] != null) {
						SQL.append(SqlText[i]);
						if (i == 2) {
							IDVariant AddWC = new IDVariant();

							DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
							if (AddWC.stringValue().length() > 0) {
								if (SqlText[i].length() == 0)
									SQL.append(" where ");
								else
									SQL.append(" and ");
								SQL.append(AddWC);
							}
						}
					}
				}
				SQLStmt.set(new IDVariant (SQL.toString()));
		}
		else {
			super.GetValueSource(SQLStmt, ColAssignment,Coll,DummyDoc);
		}
	}


	public void InternalValidate (int Reason, IDVariant bError) {
		MDOInit.InternalValidate (this, Reason, bError);
	}


	/**
	 * Returns the SQL column expression behind a property, using the aliases from GetMasterQuery.
	 * Indexes it does not know return an empty string.
	 */
	public String GetDBExpr(int PropIdx) {
		if (PropIdx == RIFERTFFUNZI_CODE)
			return "B.COD_FUNZIONE";
		else if (PropIdx == RIFERTFFUNZI_DESCRIPTION)
			return "B.DESCR_FUNZIONE";
		else if (PropIdx == RIFERTFFUNZI_ATTIVA)
			return "B.ATTIVA";
		else if (PropIdx == RIFERIMENTO_IDRIFERIMENT)
			return "A.ID_EVA_REFERENCES";
		else if (PropIdx == RIFERIMENTO_IDTIPORIFERI)
			return "A.ID_EVA_REFERENCE_TYPES";
		else if (PropIdx == RIFERIMENTO_IDEVENTO)
			return "A.ID_EVENTO";
		else if (PropIdx == RIFERIMENTO_IDFORALL)
			return "A.ID_FOR_ALL";
		else if (PropIdx == RIFERIMENTO_IDCONTATTO)
			return "A.ID_CONTATTO";
		else if (PropIdx == RIFERIMENTO_ISMODELLO)
			return "A.IS_MODELLO";
		else
			return "";
	}




	public static RiferimentoTFFunzione CreateRiferimentoTFFunzione () {
		return CreateRiferimentoTFFunzione (null, null);
	}

	/**
	 * Use this method to create new instance instead of New Document
	 */
	  public static RiferimentoTFFunzione CreateRiferimentoTFFunzione(Object mainfrm, Object imdb)
	  {
	    return CreateRiferimentoTFFunzione(mainfrm, imdb, null);
	  }

	  /**
	   * Without a ClassName override this calls the constructor directly. With one, it asks the
	   * application, or the component named by the part before the last dot, to create the
	   * document. For "Comp.Doc", the component "Comp" is asked for "Doc". mainfrmCF is used only
	   * when mainfrm is null. If both are null, or the component is missing, the result is null; a
	   * missing component is also logged.
	   */
	  public static RiferimentoTFFunzione CreateRiferimentoTFFunzione(Object mainfrm, Object imdb, Object mainfrmCF)
	  {
	    RiferimentoTFFunzione newobj = null;
	    if (ClassName == null) {
	      newobj = new RiferimentoTFFunzione((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
	    }
	    else {
	      if (mainfrm == null) mainfrm = mainfrmCF;

	      if (mainfrm != null) {
	        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();

	        if (ClassName.lastIndexOf('.') == -1) {
	          newobj = (RiferimentoTFFunzione)app.CreateDocument(ClassName);
	        }
	        else {
	          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));

	          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);

	          if (cmp != null) {
	            newobj = (RiferimentoTFFunzione)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
	          }
	          else {
	            app.getDTTObj().AddMsg(1, "", 191, "CreateRiferimentoTFFunzione", "Can't find component " + CompNameSpace + " while handling RiferimentoTFFunzione class factory");
	            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
	          }
	        }
	      }
	    }
	    return newobj;
	  }

	public static synchronized void SetClassName (String cn) {
		ClassName = cn;
	}


	/**
	 * Changes the Concept of one property in the shared static metadata, so the change affects
	 * every instance. The lock on the property object guards the write.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDProp	MPR;
		DOMDObj		MD = GetDOMD_RiferimentoTFFunzione();

		MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may rewrite the form name taken from metadata; an empty name means no form is opened
	 * and null is returned.
	 */
	public WebForm Show (int OpenAs) {
		DOMDObj		md = GetMD();

		IDVariant		ClassName = new IDVariant(md.FormName);
		OnShow (ClassName);
		if (ClassName.stringValue().length() > 0) {
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		} else
			return null;
	}


	public static boolean IsMyInstance (Object obj) {
		return obj instanceof RiferimentoTFFunzione;
	}

  /**
   * With FullName false and the class in a package, the package prefix and its dot are stripped,
   * giving "RiferimentoTFFunzione" instead of "SolvoBex.RiferimentoTFFunzione".
   */
  public static String GetClassName(boolean FullName)
  {
    return FullName ? RiferimentoTFFunzione.class.getName() : 
      Glb.ClassWithPackage(RiferimentoTFFunzione.class) ? 
      RiferimentoTFFunzione.class.getName().substring(RiferimentoTFFunzione.class.getPackage().getName().length() + 1) : 
      RiferimentoTFFunzione.class.getName();
  }

	/**
	 * Loads every non-model reference of the configured type that is attached to the given event
	 * into a new collection. A throwaway document bound to the given frame fills it from the
	 * rowset. On any exception the error goes to ErrObj and null is returned.
	 */
	public static IDCollection LoadCollectionForTF (
														IDVariant 		IDTitolo,
														MyWebEntryPoint	MainFrm,
														IMDBObj 		IMDB)
	{
		StringBuffer	SQL = new StringBuffer();
		int				TransCount=0;
		int				ReturnStatus=0;
		
		try {
			TransCount=0;

			IDCollection v_FUNZIONICOLL = null;

			v_FUNZIONICOLL = new IDCollection();
			v_FUNZIONICOLL.Clear();
			v_FUNZIONICOLL.ClearSort();

			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  B.ATTIVA as ATTIVA, ");
			SQL.append("  B.DESCR_FUNZIONE as DESCRIPTION, ");
			SQL.append("  B.COD_FUNZIONE as CODE, ");
			SQL.append("  A.ID_EVA_REFERENCES as IDRIFERIMENT, ");
			SQL.append("  A.ID_EVA_REFERENCE_TYPES as IDTIPORIFERI, ");
			SQL.append("  A.ID_EVENTO as IDEVENTO, ");
			SQL.append("  A.ID_FOR_ALL as IDFORALL, ");
			SQL.append("  A.ID_CONTATTO as IDCONTATTO, ");
			SQL.append("  A.IS_MODELLO as ISMODELLO ");
			SQL.append("from ");
			SQL.append("(MSQ_FUNZIONI B  left join  EVA_REFERENCES A on (A.ID_FOR_ALL = B.ID_FUNZIONE)) ");
			SQL.append("where (A.ID_EVENTO = " + IDL.CSql(IDTitolo,1,MainFrm.QualibusDBObject.DBO())+ ") ");
			SQL.append("and   (A.IS_MODELLO = 'N') ");
			SQL.append("and   (A.ID_EVA_REFERENCE_TYPES = " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getIDRIFTITOFUN(),1,MainFrm.QualibusDBObject.DBO())+ ") ");


			IDCachedRowSet _rs = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
			// Each rowset read here advances once before use, and a second EOF check then tells
			// whether a row exists.
			if (! _rs.EOF())
				_rs.MoveNext();

			RiferimentoTFFunzione _doc = new RiferimentoTFFunzione(MainFrm,IMDB); 
			_doc.LoadCollectionRS(v_FUNZIONICOLL,_rs,0);

			return v_FUNZIONICOLL;
		}
		catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("RiferimentoTFFunzione", "LoadCollectionForTF", _e);
			 return null;
		}
	}


	/**
	 * In phase 1, for an inserted row, a new IDRIFERIMENT is claimed. In phase 3, for a deleted
	 * row, EVA_REFERENCES rows are removed by matching ID_FOR_ALL, type and event. Exceptions are
	 * rethrown as RuntimeException with the method name prefixed.
	 */
	public void BeforeSave (IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
		StringBuffer	SQL = new StringBuffer();
		int				TransCount=0;
		int				ReturnStatus=0;
		
		try {
			TransCount=0;

			if (Inserted() && Phase.equals(new IDVariant(1L), true)) {
				IDVariant v_VMAX = new IDVariant(0, 1);
				IDVariant v_VLAST = new IDVariant(0, 1);

				// Worked case: table MAX 120 and sequence LAST_ID 118 give id 121, then the update
				// sets LAST_ID to 121 where it is still 118. If it has become 119, no row changes
				// and the loop reads again. The loop also stops after a zero-row update when
				// LAST_ID was null.
				do {
				SQL = new StringBuffer();
				SQL.append("select ");
				SQL.append("  MAX(A.ID_EVA_REFERENCES) as MAXIDRIFERIM, ");
				SQL.append("  (select B.LAST_ID from SW9_SEQUENCES B where (B.SEQ_NAME = 'EVAN_ID_EVA_REFERENCES')) as SEQUENLASTID ");
				SQL.append("from ");
				SQL.append("  EVA_REFERENCES A ");
				IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
				if (! QV.EOF())
					QV.MoveNext();
				if (! QV.EOF()) {
					v_VMAX = QV.Get("MAXIDRIFERIM",  1);
					v_VLAST = QV.Get("SEQUENLASTID",  1);
				}
				QV.Close();
				// The larger of the table maximum and the sequence value, plus one, so the id is
				// above both.
				setIDRIFERIMENT(IDL.Add(v_VMAX.compareTo(v_VLAST, true) > 0 ? v_VMAX : v_VLAST,  new IDVariant(1L)));

				// the id is ours only if no other session has moved the sequence since it was read
				SQL = new StringBuffer();
				SQL.append("update SW9_SEQUENCES set ");
				SQL.append("  LAST_ID = " + IDL.CSql(getIDRIFERIMENT(),1,MainFrm.QualibusDBObject.DBO())+ " ");
				SQL.append("where (SEQ_NAME = 'EVAN_ID_EVA_REFERENCES') ");
				SQL.append("and   (LAST_ID = " + IDL.CSql(v_VLAST,1,MainFrm.QualibusDBObject.DBO())+ ") ");
				} while (MainFrm.QualibusDBObject.DBO().Execute(SQL) == 0 && !IDL.IsNull(v_VLAST));
			}


			if (Phase.equals(new IDVariant(3L), true) && Deleted()) {

				SQL = new StringBuffer();
				SQL.append("delete from EVA_REFERENCES ");
				SQL.append("where (ID_FOR_ALL = " + IDL.CSql(getIDFORALL(),1,MainFrm.QualibusDBObject.DBO())+ ") ");
				SQL.append("and   (ID_EVA_REFERENCE_TYPES = " + IDL.CSql(getIDTIPORIFERI(),1,MainFrm.QualibusDBObject.DBO())+ ") ");
				SQL.append("and   (ID_EVENTO = " + IDL.CSql(getIDEVENTO(),1,MainFrm.QualibusDBObject.DBO())+ ") ");

				MainFrm.QualibusDBObject.DBO().Execute(SQL);
			}
			return;
		}
		catch (Exception _e) {
			 throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
		}
	}


	/**
	 * After an insert the sequence is moved to the table maximum plus one. The LAST_ID < condition
	 * means it only moves forward: with MAX 121 and LAST_ID 121 it becomes 122, while a LAST_ID of
	 * 130 is left as is.
	 */
	public void AfterSave (IDVariant Cancel) {
		StringBuffer	SQL = new StringBuffer();
		int				TransCount=0;
		int				ReturnStatus=0;
		
		try {
			TransCount=0;

			if (Inserted()) {
				IDVariant v_VMAX = new IDVariant(0, 1);

				SQL = new StringBuffer();
				SQL.append("select ");
				SQL.append("  MAX(A.ID_EVA_REFERENCES) as MAXIDRIFERIM ");
				SQL.append("from ");
				SQL.append("  EVA_REFERENCES A ");
				IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
				if (! QV.EOF())
					QV.MoveNext();
				if (! QV.EOF())
					v_VMAX = QV.Get("MAXIDRIFERIM",  1);
				QV.Close();

				SQL = new StringBuffer();
				SQL.append("update SW9_SEQUENCES set ");
				SQL.append("  LAST_ID = " + IDL.CSql(v_VMAX,1,MainFrm.QualibusDBObject.DBO())+ " + 1 ");
				SQL.append("where (SEQ_NAME = 'EVAN_ID_EVA_REFERENCES') ");
				SQL.append("and   (LAST_ID < " + IDL.CSql(v_VMAX,1,MainFrm.QualibusDBObject.DBO())+ " + 1) ");

				MainFrm.QualibusDBObject.DBO().Execute(SQL);
			}
			return;
		}
		catch (Exception _e) {
			 throw new RuntimeException("AfterSave - " + _e.getMessage(), _e);
		}
	}


	/**
	 * Pre-fills a new row: IDRIFERIMENT is LAST_ID plus one, with no contact, ISMODELLO set to "N"
	 * and the reference type taken from configuration. If the sequence row is missing, the id is
	 * built from the variable's initial value. Errors are reported through ErrObj and not
	 * rethrown.
	 */
	public void OnInit () {
		StringBuffer	SQL = new StringBuffer();
		int				TransCount=0;
		int				ReturnStatus=0;
		
		try {
			TransCount=0;

			IDVariant v_VLAST = new IDVariant(0, 1);

			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.LAST_ID as SEQUENLASTID ");
			SQL.append("from ");
			SQL.append("  SW9_SEQUENCES A ");
			SQL.append("where (A.SEQ_NAME = 'EVAN_ID_EVA_REFERENCES') ");
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
			if (! QV.EOF())
				QV.MoveNext();
			if (! QV.EOF())
				v_VLAST = QV.Get("SEQUENLASTID",  1);
			QV.Close();
			setIDRIFERIMENT(IDL.Add(v_VLAST,  new IDVariant(1L)));
			setIDCONTATTO(new IDVariant());
			setISMODELLO(new IDVariant("N"));
			setIDTIPORIFERI(MainFrm.MainFrm.CONFIGURATIO.getIDRIFTITOFUN());
		}
		catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("RiferimentoTFFunzione", "OnInit", _e);
		}
	}


	/**
	 * Builds and initializes a reference from an event id and a function id, copying code,
	 * description and active flag from the matching MSQ_FUNZIONI row. If no row matches, those
	 * three keep their initial values. On any exception the error goes to ErrObj and null is
	 * returned.
	 */
	public static RiferimentoTFFunzione CreateNew (
														IDVariant 		IdTitolo,
														IDVariant 		IdFunzione,
														MyWebEntryPoint	MainFrm,
														IMDBObj 		IMDB)
	{
		StringBuffer	SQL = new StringBuffer();
		int				TransCount=0;
		int				ReturnStatus=0;
		
		try {
			TransCount=0;

			RiferimentoTFFunzione v_RIFERIMENTO = null;

			v_RIFERIMENTO = new RiferimentoTFFunzione(MainFrm,IMDB);
			v_RIFERIMENTO.Init();
			IDVariant v_VCODFUNZIONE = new IDVariant(0, 5);
			IDVariant v_VDESCRFUNZIO = new IDVariant(0, 5);
			IDVariant v_VFUNZIOATTIV = new IDVariant(0, 5);

			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.COD_FUNZIONE as CODFUNZIONE, ");
			SQL.append("  A.DESCR_FUNZIONE as DESCRFUNZION, ");
			SQL.append("  A.ATTIVA as FUNZIOATTIVA ");
			SQL.append("from ");
			SQL.append("  MSQ_FUNZIONI A ");
			SQL.append("where (A.ID_FUNZIONE = " + IDL.CSql(IdFunzione,1,MainFrm.QualibusDBObject.DBO())+ ") ");
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
			if (! QV.EOF())
				QV.MoveNext();
			if (! QV.EOF()) {
				v_VCODFUNZIONE = QV.Get("CODFUNZIONE",  5);
				v_VDESCRFUNZIO = QV.Get("DESCRFUNZION",  5);
				v_VFUNZIOATTIV = QV.Get("FUNZIOATTIVA",  5);
			}
			QV.Close();
			// The arguments and the query results are wrapped in new IDVariant objects before they
			// are set.
			v_RIFERIMENTO.setIDEVENTO(new IDVariant(IdTitolo));
			v_RIFERIMENTO.setIDFORALL(new IDVariant(IdFunzione));
			v_RIFERIMENTO.setATTIVA(new IDVariant(v_VFUNZIOATTIV));
			v_RIFERIMENTO.setCODE(new IDVariant(v_VCODFUNZIONE));
			v_RIFERIMENTO.setDESCRIPTION(new IDVariant(v_VDESCRFUNZIO));
			return v_RIFERIMENTO;
		}
		catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("RiferimentoTFFunzione", "CreateNew", _e);
			 return null;
		}
	}

	
	
}
