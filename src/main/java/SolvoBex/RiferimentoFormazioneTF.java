/*
 * Represents a single reference row that joins EVA_REFERENCES (alias A) with its event header in
 * EVA_TESTATA_EVENTO (alias B), and exposes the header's number, title and date as three extra
 * properties on top of the inherited reference fields. Static metadata is built once and shared by
 * every instance, while each instance holds its own main frame and in-memory database. Loading
 * goes through GetMasterQuery and LoadCollectionForTF, which both keep only rows whose reference
 * type matches the one in the current configuration. OnInit fills defaults, BeforeSave reserves a
 * new ID from SW9_SEQUENCES, and AfterSave moves that sequence forward to the table's maximum ID.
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

/**
 * Overrides the base reference document: its own property IDs 41 to 43 are handled here, and every
 * other index is passed up to Riferimento.
 */
public class RiferimentoFormazioneTF extends Riferimento {

  /**
   * Set once by SetMainFrm and never replaced afterwards; most accessors below return null while
   * it is unset.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Class name used by the factory; while it is null, the factory builds this class directly
   * instead of creating a document by name.
   */
  private static String ClassName = null;

  //public Fields
  //Property IDs
  public static int RIFERFORMATF_RIF = 41;
  /**
   * IDs continue past BASE_VARS (40), the BaseProps value given to the metadata.
   */
  public static int RIFERFORMATF_TITOLO = 42;
  public static int RIFERFORMATF_DATA = 43;

  /**
   * aVars is sized MAX_VARS + BASE_VARS, so 3 + 40 = 43 slots.
   */
  public static int MAX_VARS = 3;
  public static int BASE_VARS = 40;
  public static int BASE_COLLS = 1;

  //Metadata calculated at runtime
  private static DOMDObj MDORiferimentoFormazioneTF;

  public IDVariant getRIF() {
    return GetPropDirect(RIFERFORMATF_RIF);
  }

  public void setRIF( IDVariant NewValue) {
    ChangePropDirect(RIFERFORMATF_RIF,  NewValue, false);
  }

  public IDVariant getTITOLO() {
    return GetPropDirect(RIFERFORMATF_TITOLO);
  }

  public void setTITOLO( IDVariant NewValue) {
    ChangePropDirect(RIFERFORMATF_TITOLO,  NewValue, false);
  }

  public IDVariant getDATA() {
    return GetPropDirect(RIFERFORMATF_DATA);
  }

  public void setDATA( IDVariant NewValue) {
    ChangePropDirect(RIFERFORMATF_DATA,  NewValue, false);
  }

  public static void ImdbInit(IMDBObj IMDB){

  }

  public RiferimentoFormazioneTF() {
    super();
  }

  /**
   * With a null main frame the document is built without one, so the frame-dependent accessors
   * return null until SetMainFrm is called.
   */
  public RiferimentoFormazioneTF(MyWebEntryPoint w, IMDBObj imdb) {
    super();
    if (w != null)
      SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // Rebinding happens only when a non-null imdb arrives and either none is held or the new one
    // reports a larger DBSize; a smaller or equal one is ignored.
    boolean IMDBChanged = (imdb!=null && (IMDB == null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
    if (MainFrm == null || IMDBChanged) {
      // The first main frame wins, so a later call can replace IMDB but never MainFrm.
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // The value array and MyMDOInit's initialization run only on the first binding, so a later
      // IMDB change keeps the current property values.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Every collection in the metadata gets the same frame and imdb; this class declares zero
      // collections, so only inherited ones are touched.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection c = (IDCollection)GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      // The base class is bound to the core application's frame and database, not the ones passed
      // in, so GetMainFrm here and in Riferimento can return different objects.
      mainfrm = MainFrm.QappCoreObject.MainFrm;
      imdb = MainFrm.QappCoreObject.IMDB;
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() {
    return MainFrm;
  }

  public IDDocHelper GetDocHelper() {
    if (MainFrm != null) return MainFrm.DocHelper; else return null;
  }

  public Object GetIMDB() {
    return IMDB;
  }

  public void RefreshUI() {
    if (MainFrm != null) MainFrm.set_RefreshUI(true);
  }

  public LinkedList GetModifiedList() {
    if (MainFrm != null) return MainFrm.DOModifiedList; else return null;
  }

  public HashMap GetSchemaCache() {
    if (MainFrm != null) return MainFrm.SchemaCache; else return null;
  }

  public IDConnection GetDBObj(boolean Open) {
    return super.GetDBObj(Open);
  }

  /**
   * Builds the shared metadata on the first call and returns the cached object after that; it is
   * synchronized so concurrent first calls cannot build two copies.
   */
  public synchronized static DOMDObj GetDOMD_RiferimentoFormazioneTF() {
    if (MDORiferimentoFormazioneTF != null) return MDORiferimentoFormazioneTF;
    MDORiferimentoFormazioneTF = new DOMDObj();

    MDORiferimentoFormazioneTF.ObjTag = "RiferimentoFormazioneTF";
    MDORiferimentoFormazioneTF.ObjGUID = "EADFAE65-A122-4E53-94E5-9A985BA8B774";
    MDORiferimentoFormazioneTF.UIName = "Riferimento Formazione TF";
    MDORiferimentoFormazioneTF.Services = 0;
    MDORiferimentoFormazioneTF.BaseProps = BASE_VARS;
    MDORiferimentoFormazioneTF.BaseOtherProps = 3;
    MDORiferimentoFormazioneTF.BaseColls = BASE_COLLS;

    //Inherit Metadata from base class
    try{
    // If the base metadata lookup throws, the exception is swallowed and BaseMD stays unset.
    MDORiferimentoFormazioneTF.BaseMD = QappCore.MyMDOInit.GetMetaData("Riferimento");
    } catch (Exception e){;}

    //Set Total Number of Properties
    MDORiferimentoFormazioneTF.SetNumProp(3);

    //Set the Total Number of Other Properties before adding them
    MDORiferimentoFormazioneTF.SetNumOtherProp(0);

    //Define Properties
    DOMDProp MDP = new DOMDProp();
    // Metadata slots 1 to 3 hold the properties whose runtime Index values are 41 to 43.
    MDORiferimentoFormazioneTF.SetProp(1, MDP);
    MDP.Index = RIFERFORMATF_RIF;
    MDP.ObjTag = "RIF";
    MDP.Name = "Rif";
    MDP.UIName = "Rif";
    MDP.GUID = "39DB82B1-5410-4D45-97C1-062C3940BA43";
    MDP.Visible = true;
    MDP.DataType = 5;
    // Text column; MaxLength 20.
    MDP.MaxLength = 20;
    MDP.vScale = 0;

    MDP = new DOMDProp();
    MDORiferimentoFormazioneTF.SetProp(2, MDP);
    MDP.Index = RIFERFORMATF_TITOLO;
    MDP.ObjTag = "TITOLO";
    MDP.Name = "Titolo";
    MDP.UIName = "Titolo";
    MDP.GUID = "003637B5-2F66-46B9-91C2-15B1CE5B453D";
    MDP.Visible = true;
    MDP.DataType = 5;
    // MaxLength 500, the widest of the three properties.
    MDP.MaxLength = 500;
    MDP.vScale = 0;

    MDP = new DOMDProp();
    MDORiferimentoFormazioneTF.SetProp(3, MDP);
    MDP.Index = RIFERFORMATF_DATA;
    MDP.ObjTag = "DATA";
    MDP.Name = "Data";
    MDP.UIName = "Data";
    MDP.GUID = "DD164B9B-7387-4D7B-924A-117ED05DB419";
    MDP.Visible = true;
    // Only the date property uses DataType 6, and its MaxLength is 10.
    MDP.DataType = 6;
    MDP.MaxLength = 10;
    MDP.vScale = 0;

    //Define Collections
    MDORiferimentoFormazioneTF.SetNumColl(0);

    return MDORiferimentoFormazioneTF;
  }

  public DOMDObj GetMD() {
    // The metadata is shared, but InitMetadata is rerun on every call with this instance's main
    // frame.
    DOMDObj md = GetDOMD_RiferimentoFormazioneTF();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public DOMDObj GetMD(String ClassName) {
    try{
    return MyMDOInit.GetMetaData(ClassName);
    } catch(Exception e) {
      System.err.println("[RiferimentoFormazioneTF.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  public IDDocument CreateDocument(String ClassName) {
    try{
      // The local registry is tried first and the main frame second; if neither yields a document,
      // the call on d throws and the catch returns null.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d==null && MainFrm != null)
        d = MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch(Exception e) {
      System.err.println("[RiferimentoFormazioneTF.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }


  public void InitDefaults() {
    super.InitDefaults();
  }

  public void Init() throws Exception {
    // Defaults are set before MDOInit.Init runs.
    InitDefaults();
    MDOInit.Init(this);
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    // Only the three event-header properties are handled here; any other index, including the
    // inherited reference fields, goes to the base class.
    if (Idx == RIFERFORMATF_RIF)
      setRIF(NewValue);
    else if (Idx == RIFERFORMATF_TITOLO)
      setTITOLO(NewValue);
    else if (Idx == RIFERFORMATF_DATA)
      setDATA(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  public Object GetOtherPropByIndex(int Idx) {
    return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    super.SetOtherPropByIndex(Idx, NewValue);
  }


  public IDCollection GetCollByIndex(int Idx) {
    return super.GetCollByIndex(Idx);
  }

  /**
   * Fills six parts: select, from, where, order by, user query and option. The last three are left
   * empty, and the alias list must stay in the same order as the select columns.
   */
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    StringBuffer SQL = new StringBuffer();

    //SQL Select
    SQL.append("select ");
    // The six A columns feed the inherited reference properties and the three B columns feed RIF,
    // TITOLO and DATA, matching the ColAssignment order below.
    SQL.append("  A.ID_EVA_REFERENCES as RECORIDRIFER, ");
    SQL.append("  A.ID_EVA_REFERENCE_TYPES as RECOIDTIPRIF, ");
    SQL.append("  A.ID_EVENTO as RECORIFIDEVE, ");
    SQL.append("  A.ID_FOR_ALL as RECRIFIDFOAL, ");
    SQL.append("  A.ID_CONTATTO as RECORIFIDCON, ");
    SQL.append("  A.IS_MODELLO as RECORIFISMOD, ");
    SQL.append("  B.NRO_EVENTO as RECORNROEVEN, ");
    SQL.append("  B.DESCR_TITOLO as RECEVEDESTIT, ");
    SQL.append("  B.DATA_EVENTO as RECODATAEVEN ");
    SqlText[0] = SQL.toString();

    //SQL From
    SQL = new StringBuffer();
    SQL.append("from ");
    SQL.append("  EVA_REFERENCES A, ");
    SQL.append("  EVA_TESTATA_EVENTO B ");
    SqlText[1] = SQL.toString();

    //SQL Where
    SQL = new StringBuffer();
    SQL.append("where (A.ID_EVENTO = B.ID_EVENTO) ");
    // Only references whose type equals the configuration's IDRIFADDETIT are loaded, the same type
    // that OnInit assigns to new rows.
    SQL.append("and   (A.ID_EVA_REFERENCE_TYPES = " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getIDRIFADDETIT(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
    SqlText[2] = SQL.toString();

    //SQL Order by
    SQL = new StringBuffer();
    SqlText[3] = SQL.toString();

    //User Query
    SQL = new StringBuffer();
    SqlText[4] = SQL.toString();

    //SQL Option / Master Table Alias
    SQL = new StringBuffer();
    SqlText[5] = SQL.toString();

    //Retrieve Master Table Alias
    MasterTableAlias.set(new IDVariant("A"));

    //Column Assignment
    ColAssignment.add(new Integer(RIFERIMENTO_IDRIFERIMENT));
    ColAssignment.add(new Integer(RIFERIMENTO_IDTIPORIFERI));
    ColAssignment.add(new Integer(RIFERIMENTO_IDEVENTO));
    ColAssignment.add(new Integer(RIFERIMENTO_IDFORALL));
    ColAssignment.add(new Integer(RIFERIMENTO_IDCONTATTO));
    ColAssignment.add(new Integer(RIFERIMENTO_ISMODELLO));
    ColAssignment.add(new Integer(RIFERFORMATF_RIF));
    ColAssignment.add(new Integer(RIFERFORMATF_TITOLO));
    ColAssignment.add(new Integer(RIFERFORMATF_DATA));
  }

  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    String[] SqlText = new String[6];
    if (SqlText[0]==null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    //Merge Queries
    StringBuffer SQL = new StringBuffer();
    IDVariant AddWC;
    int i = 0;
    while (i < 6) {
      if (SqlText[i] != null) {
        SQL.append(SqlText[i]);
        if (i == 2) {
          AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if (AddWC.stringValue().length() > 0) {
            if (SqlText[i].length() == 0) SQL.append(" where "); else SQL.append(" and ");
            SQL.append(AddWC);
          }
        }
      }
      i++;
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  /**
   * Validation is handed to MDOInit for every Reason value.
   */
  public void InternalValidate(int Reason, IDVariant bError) {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  public String GetDBExpr(int PropIdx) {
    // Maps each property to the column it is read from; an index not listed here returns an empty
    // string, and the base class is not consulted.
    if (PropIdx == RIFERFORMATF_RIF) return "B.NRO_EVENTO"; else
    if (PropIdx == RIFERFORMATF_TITOLO) return "B.DESCR_TITOLO"; else
    if (PropIdx == RIFERFORMATF_DATA) return "B.DATA_EVENTO"; else
    if (PropIdx == RIFERIMENTO_IDRIFERIMENT) return "A.ID_EVA_REFERENCES"; else
    if (PropIdx == RIFERIMENTO_IDTIPORIFERI) return "A.ID_EVA_REFERENCE_TYPES"; else
    if (PropIdx == RIFERIMENTO_IDEVENTO) return "A.ID_EVENTO"; else
    if (PropIdx == RIFERIMENTO_IDFORALL) return "A.ID_FOR_ALL"; else
    if (PropIdx == RIFERIMENTO_IDCONTATTO) return "A.ID_CONTATTO"; else
    if (PropIdx == RIFERIMENTO_ISMODELLO) return "A.IS_MODELLO"; else
    return "";
  }

  public static RiferimentoFormazioneTF CreateRiferimentoFormazioneTF() {
    return CreateRiferimentoFormazioneTF(null, null);
  }

  public static RiferimentoFormazioneTF CreateRiferimentoFormazioneTF(Object mainfrm, Object imdb) {
    return CreateRiferimentoFormazioneTF(mainfrm, imdb, null);
  }

  /**
   * With ClassName unset the object is built directly. Otherwise a name without a dot is created
   * by the application; a name like "Comp.Doc" is split into component "Comp" and document "Doc".
   * If the component is missing, a message is logged and null is returned, and null is also
   * returned when mainfrm and mainfrmCF are both null.
   */
  public static RiferimentoFormazioneTF CreateRiferimentoFormazioneTF(Object mainfrm, Object imdb, Object mainfrmCF) {
    RiferimentoFormazioneTF newobj = null;
    if (ClassName == null) {
      newobj = new RiferimentoFormazioneTF((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    } else {
      if (mainfrm == null) mainfrm = mainfrmCF;
      WebEntryPoint cmp;
      if (mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        if (ClassName.lastIndexOf('.') == -1) {
          newobj = (RiferimentoFormazioneTF)app.CreateDocument(ClassName);
        } else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null)
            newobj = (RiferimentoFormazioneTF)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          else {
            app.getDTTObj().AddMsg(1, "", 191, "CreateRiferimentoFormazioneTF", "Can't find component " + CompNameSpace + " while handling RiferimentoFormazioneTF class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  public synchronized static void SetClassName(String cn) {
    ClassName = cn;
  }

  /**
   * The metadata is static and shared by every session, so the write is synchronized on the
   * property object itself.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = GetDOMD_RiferimentoFormazioneTF();
    DOMDProp MPR = (DOMDProp)MD.GetProp(PropIdx.intValue());
    synchronized(MPR) {MPR.Concept = Concept.stringValue();};
  }

  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow can replace the form name; if it leaves it empty, no form is opened and null is
    // returned.
    OnShow(ClassName);
    if (ClassName.stringValue().length() >  0) {
      return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    }
    return null;
  }

  public static boolean IsMyInstance(Object obj) {
    return (obj instanceof RiferimentoFormazioneTF);
  }

  public static String GetClassName(boolean FullName) {
    // For example, "SolvoBex.RiferimentoFormazioneTF" becomes "RiferimentoFormazioneTF" when
    // Glb.ClassWithPackage reports a package and FullName is false; otherwise the full name is
    // returned.
    return FullName?RiferimentoFormazioneTF.class.getName():(Glb.ClassWithPackage(RiferimentoFormazioneTF.class)?RiferimentoFormazioneTF.class.getName().substring(RiferimentoFormazioneTF.class.getPackage().getName().length() + 1):RiferimentoFormazioneTF.class.getName());
  }

  /**
   * Returns the non-model references of the configured type whose ID_FOR_ALL equals IDTitolo, in
   * ID_EVENTO order. On any exception it reports through ErrObj and returns null.
   */
  public static IDCollection LoadCollectionForTF( IDVariant IDTitolo,  MyWebEntryPoint MainFrm,  com.progamma.IMDBObj IMDB) {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try{
      TransCount = 0;
      IDCollection v_COLL = new IDCollection();
      v_COLL.Clear();
      v_COLL.ClearSort();
      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  A.ID_EVA_REFERENCES as ID_EVA_REFERENCES, ");
      SQL.append("  A.ID_EVA_REFERENCE_TYPES as ID_EVA_REFERENCE_TYPES, ");
      SQL.append("  A.ID_EVENTO as IDSource, ");
      SQL.append("  A.ID_FOR_ALL as ID_FOR_ALL, ");
      SQL.append("  A.ID_CONTATTO as ID_CONTATTO, ");
      SQL.append("  A.IS_MODELLO as IS_MODELLO, ");
      SQL.append("  B.DATA_EVENTO as Data, ");
      SQL.append("  B.DESCR_TITOLO as Titolo, ");
      SQL.append("  B.NRO_EVENTO as Rif ");
      SQL.append("from ");
      SQL.append("  EVA_REFERENCES A, ");
      SQL.append("  EVA_TESTATA_EVENTO B ");
      // 'N' is the same ISMODELLO value that OnInit sets, so rows created here are included by
      // this filter.
      SQL.append("where (A.IS_MODELLO = 'N') ");
      SQL.append("and   (A.ID_FOR_ALL = " + IDL.CSql(IDTitolo, 1, MainFrm.QualibusDBObject.DBO()) + ") ");
      SQL.append("and   (A.ID_EVENTO = B.ID_EVENTO) ");
      SQL.append("and   (A.ID_EVA_REFERENCE_TYPES = " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getIDRIFADDETIT(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
      SQL.append("order by ");
      SQL.append("  A.ID_EVENTO ");
      IDCachedRowSet _rs = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
      // The rowset is advanced once before loading, the same step the save hooks take before
      // reading their first row.
      if (!_rs.EOF()) _rs.MoveNext();
      // A temporary document bound to the caller's frame and database does the row-to-collection
      // loading.
      RiferimentoFormazioneTF _doc = new RiferimentoFormazioneTF(MainFrm, IMDB);
      _doc.LoadCollectionRS(v_COLL,  _rs, 0);
      return v_COLL;
    }catch (Exception _e) {
      MainFrm.ErrObj.ProcError("RiferimentoFormazioneTF", "LoadCollectionForTF", _e);
    }
    return null;
  }

  public void OnInit() {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try{
      TransCount = 0;
      // ID 1 is a placeholder; BeforeSave replaces it for inserted rows.
      setIDRIFERIMENT( new IDVariant(1L));
      setISMODELLO( new IDVariant("N"));
      // Uses the same configured reference type that the load queries filter on.
      setIDTIPORIFERI(MainFrm.MainFrm.CONFIGURATIO.getIDRIFADDETIT());
    }catch (Exception _e) {
      MainFrm.ErrObj.ProcError("RiferimentoFormazioneTF", "OnInit", _e);
    }
  }

  public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try{
      TransCount = 0;
      // A new ID is reserved only for inserted rows; updates keep their current ID.
      if (Inserted()) {
        IDVariant v_VLAST = new IDVariant(0, 1);
        // Reads LAST_ID, proposes LAST_ID + 1, and writes it back only if LAST_ID is still
        // unchanged. For example, reading 41 gives ID 42; if another session has already written
        // 42, zero rows are updated and the loop rereads 42 and tries 43.
        do {
        SQL = new StringBuffer();
        SQL.append("select ");
        SQL.append("  A.LAST_ID as SEQUENLASTID ");
        SQL.append("from ");
        SQL.append("  SW9_SEQUENCES A ");
        SQL.append("where (A.SEQ_NAME = 'EVAN_ID_EVA_REFERENCES') ");
        IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
        if (!QV.EOF()) QV.MoveNext();
        if (!QV.EOF()) { v_VLAST = QV.Get("SEQUENLASTID",1); }
        QV.Close();
        setIDRIFERIMENT( IDL.Add(v_VLAST, new IDVariant(1L)));
        // the id is ours only if no other session has moved the sequence since it was read
        SQL = new StringBuffer();
        SQL.append("update SW9_SEQUENCES set ");
        SQL.append("  LAST_ID = " + IDL.CSql(getIDRIFERIMENT(), 1, MainFrm.QualibusDBObject.DBO()) + " ");
        SQL.append("where (SEQ_NAME = 'EVAN_ID_EVA_REFERENCES') ");
        SQL.append("and   (LAST_ID = " + IDL.CSql(v_VLAST, 1, MainFrm.QualibusDBObject.DBO()) + ") ");
        } while (MainFrm.QualibusDBObject.DBO().Execute(SQL) == 0 && !IDL.IsNull(v_VLAST));
      }

    }catch (Exception _e) {
      // Errors are rethrown instead of reported, so a failed reservation stops the save.
      throw(new RuntimeException("BeforeSave - " + _e.getMessage(), _e));
    }
  }

  public void AfterSave(IDVariant Cancel) {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try{
      TransCount = 0;
      // After an insert, the sequence is moved up to the highest ID in the table so the next
      // reservation starts above it.
      if (Inserted()) {
        IDVariant v_VMAX = new IDVariant(0, 1);
        SQL = new StringBuffer();
        SQL.append("select ");
        SQL.append("  MAX(A.ID_EVA_REFERENCES) as MAXIDRIFERIM ");
        SQL.append("from ");
        SQL.append("  EVA_REFERENCES A ");
        IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
        if (!QV.EOF()) QV.MoveNext();
        if (!QV.EOF()) { v_VMAX = QV.Get("MAXIDRIFERIM",1); }
        QV.Close();
        SQL = new StringBuffer();
        SQL.append("update SW9_SEQUENCES set ");
        SQL.append("  LAST_ID = " + IDL.CSql(v_VMAX, 1, MainFrm.QualibusDBObject.DBO()) + " ");
        SQL.append("where (SEQ_NAME = 'EVAN_ID_EVA_REFERENCES') ");
        // The LAST_ID < max condition means the sequence only moves forward. For example, with a
        // maximum of 50, a LAST_ID of 48 becomes 50, while a LAST_ID of 55 stays unchanged.
        SQL.append("and   (LAST_ID < " + IDL.CSql(v_VMAX, 1, MainFrm.QualibusDBObject.DBO()) + ") ");
        MainFrm.QualibusDBObject.DBO().Execute(SQL);
      }

    }catch (Exception _e) {
      throw(new RuntimeException("AfterSave - " + _e.getMessage(), _e));
    }
  }
}
