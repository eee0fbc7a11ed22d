/*
 * Defines a data object for one kind of row in EVA_REFERENCES, joined to CES_ANAGRAFICA to add the
 * linked item's code, description and state, on top of the core Riferimento class. Property values
 * go through index-based accessors backed by a lazily built, shared metadata object. The query
 * text and column mappings used to fill instances come from GetMasterQuery and GetDBExpr. The
 * static loaders and CreateNew build instances or collections from SQL run on the frame's database
 * object. OnInit, BeforeSave and AfterSave share the 'EVAN_ID_EVA_REFERENCES' row of SW9_SEQUENCES
 * to assign ids on insert, and BeforeSave also removes matching rows on delete.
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

public class RiferimentoTFTF extends Riferimento {

  /**
   * Application frame bound by SetMainFrm. It is only assigned while still null, so later calls
   * keep the first frame. The static methods also need a frame for its database object,
   * configuration and error handler.
   */
  private MyWebEntryPoint    MainFrm;
  /**
   * Memory database last accepted by SetMainFrm. It is replaced only by one whose DBSize is
   * larger.
   */
  private IMDBObj    IMDB;

  /**
   * Class name used by CreateRiferimentoTFTF when it is not null. A name containing a dot is split
   * into a component namespace and a class name.
   */
  private static String ClassName = null;

  /**
   * Property indices of the three fields added here, which follow the base class's BASE_VARS block
   * of 40. MAX_VARS plus BASE_VARS sizes the value array allocated in SetMainFrm.
   */
  public static int RIFERIMETFTF_CODICE = 41,
                    RIFERIMETFTF_DESCRIPTION = 42,
                    RIFERIMETFTF_ATTIVO = 43,
                    MAX_VARS = 3,
                    BASE_VARS = 40,
                    BASE_COLLS = 1;
  public IDVariant getCODICE()
  {
    return(GetPropDirect(RIFERIMETFTF_CODICE));
  }
  public void setCODICE(IDVariant NewValue)
  {
    ChangePropDirect(RIFERIMETFTF_CODICE,NewValue,false);
  }
  public IDVariant getDESCRIPTION()
  {
    return(GetPropDirect(RIFERIMETFTF_DESCRIPTION));
  }
  public void setDESCRIPTION(IDVariant NewValue)
  {
    ChangePropDirect(RIFERIMETFTF_DESCRIPTION,NewValue,false);
  }
  public IDVariant getATTIVO()
  {
    return(GetPropDirect(RIFERIMETFTF_ATTIVO));
  }
  public void setATTIVO(IDVariant NewValue)
  {
    ChangePropDirect(RIFERIMETFTF_ATTIVO,NewValue,false);
  }
  private static DOMDObj MDORiferimentoTFTF;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  //Costruttore
  public RiferimentoTFTF() {
    super();
  }
  /**
   * A null frame skips SetMainFrm entirely, so no value array or collection binding is set up by
   * this constructor.
   */
  public RiferimentoTFTF( MyWebEntryPoint w, IMDBObj imdb) {
    super();
    if (w!=null) SetMainFrm(w,imdb);
  }

  @Override
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    boolean IMDBChanged = (imdb != null) && ( (IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()) );
    if ( (MainFrm == null) || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null)
      {
      aVars = new IDVariant[MAX_VARS + BASE_VARS];
            MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      for(int i=1;i<=MD.GetNumColl();i++)
        {
          IDCollection c = GetCollByIndex(i);
          c.set_MainFrm(MainFrm);
          c.set_imdb(imdb);
        }
      // Reassigning the parameters here means the base class always receives the core objects. If
      // MainFrm was already set, this uses the stored frame even when a different one was passed.
      mainfrm =MainFrm.QappCoreObject.MainFrm;
      imdb = MainFrm.QappCoreObject.IMDB;
      super.SetMainFrm(mainfrm, imdb);
    }
  }
  public Object GetMainFrm()
  {
    return(MainFrm);
  }
  public IDDocHelper GetDocHelper()
  {
    if (MainFrm != null)
      return(MainFrm.DocHelper);
    return(null);
  }
  public Object GetIMDB()
  {
    return(IMDB);
  }
  public void RefreshUI()
  {
    // Only raises the frame's refresh flag. With no frame bound, nothing happens.
    if (MainFrm != null)
      MainFrm.set_RefreshUI(true);  }
  public java.util.LinkedList GetModifiedList()
  {
    if (MainFrm != null)
      return(MainFrm.DOModifiedList);
    return(null);
  }
  public HashMap GetSchemaCache()
  {
    if (MainFrm != null)
      return(MainFrm.SchemaCache);
    return(null);
  }
  @Override
  public IDConnection GetDBObj(boolean Open) {
    return(super.GetDBObj(Open));
  }


  //Restituisce i metadati dell' oggetto
  public static synchronized DOMDObj GetDOMD_RiferimentoTFTF()  {
    if (MDORiferimentoTFTF != null)  return(MDORiferimentoTFTF);

    MDORiferimentoTFTF = new DOMDObj();
    MDORiferimentoTFTF.ObjTag =  "RiferimentoTFTF";
    MDORiferimentoTFTF.ObjGUID =  "5E32738E-39D8-428F-AB43-E8B68EE855A2";
    MDORiferimentoTFTF.UIName =  "Riferimento TF TF";
    MDORiferimentoTFTF.Services =  0;
    MDORiferimentoTFTF.BaseProps =  40;
    MDORiferimentoTFTF.BaseOtherProps =  3;
    MDORiferimentoTFTF.BaseColls =  1;

    try{
        // If the base metadata cannot be loaded, the exception is swallowed and BaseMD stays
        // unset.
        MDORiferimentoTFTF.BaseMD =  QappCore.MyMDOInit.GetMetaData("Riferimento");
    }catch (Exception ignore) {}

      MDORiferimentoTFTF.SetNumProp(  3);
        MDORiferimentoTFTF.SetNumOtherProp( 0);
      DOMDProp MDP;

                    // INIZIO PROPRIETA': CODICE
    MDP = new DOMDProp();
    MDORiferimentoTFTF.SetProp( 1,MDP);
    MDP.Index =  41;
    MDP.ObjTag =  "CODICE";
    MDP.Name =  "Codice";
    MDP.UIName =  "Codice";
    MDP.GUID =  "AF1C2BEB-87E1-48FE-8C68-A1A2131E7A20";
    MDP.Visible =  true;
    MDP.DataType =  5;
    MDP.MaxLength =  50;
    MDP.vScale =  0;
                    // FINE   PROPRIETA': CODICE
                    // INIZIO PROPRIETA': DESCRIPTION
    MDP = new DOMDProp();
    MDORiferimentoTFTF.SetProp( 2,MDP);
    MDP.Index =  42;
    MDP.ObjTag =  "DESCRIPTION";
    MDP.Name =  "Description";
    MDP.UIName =  "Description";
    MDP.GUID =  "C9F0F996-8902-4C82-BC2A-17B6BDDD63B5";
    MDP.Visible =  true;
    MDP.DataType =  5;
    MDP.MaxLength =  500;
    MDP.vScale =  0;
                    // FINE   PROPRIETA': DESCRIPTION
                    // INIZIO PROPRIETA': ATTIVO
    MDP = new DOMDProp();
    MDORiferimentoTFTF.SetProp( 3,MDP);
    MDP.Index =  43;
    MDP.ObjTag =  "ATTIVO";
    MDP.Name =  "Attivo";
    MDP.UIName =  "Attivo";
    MDP.GUID =  "9E10EC16-3110-45B5-9E59-FC019F1D3C52";
    MDP.Visible =  true;
    // Value domain given as label/value pairs. The loaders' filter ID_STATO_CESPITE = 1 selects
    // the pair whose value is "1".
    MDP.Domain =  "\"Attivo - In Servizio\",\"1\",\"In manutenzione\",\"2\",\"In prova\",\"3\",\"Dismesso\",\"9\"";
    MDP.DataType =  1;
    MDP.MaxLength =  50;
    MDP.vScale =  0;
                    // FINE   PROPRIETA': ATTIVO
    MDORiferimentoTFTF.SetNumColl(  0);
    return(MDORiferimentoTFTF);
  }

  /**
   * Returns the shared metadata after passing it to IOTConnector.InitMetadata with the current
   * frame. This happens on every call, including the calls from SetMainFrm and Show.
   */
  public DOMDObj GetMD()  {
    DOMDObj md = GetDOMD_RiferimentoTFTF();
    IOTConnector.InitMetadata(GetMainFrm(),md);
    return md;
  }

  public DOMDObj GetMD(String ClassName) {
    try {
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch(Exception ex) {
      System.err.println("[RiferimentoTFTF.GetMD] Exception while computing MetaData: "+ex);
      return null;
    }
  }

  /**
   * Tries the local metadata initialiser first and falls back to the bound frame. The resulting
   * document is bound to this object's frame and IMDB. Any exception is printed and turned into a
   * null result.
   */
  public IDDocument CreateDocument(String ClassName) {
    try {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d==null) //Provo a creare il documento tramite l'applicazione
        if (MainFrm!=null) d = MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm,IMDB);
      return d;
    }
    catch(Exception ex) {
      System.err.println("[RiferimentoTFTF.CreateDocument] Exception while creating document: "+ex);
      return null;
    }
  }

  @Override
  public void InitDefaults(){
    super.InitDefaults();
  }


  //Inizializza l'oggetto
  @Override
  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init( this);
  }

  //Setta una proprieta' pubblica dato l' indice
  @Override
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    if (Idx == RIFERIMETFTF_CODICE)
      setCODICE(NewValue);
    else if (Idx == RIFERIMETFTF_DESCRIPTION)
      setDESCRIPTION(NewValue);
    else if (Idx == RIFERIMETFTF_ATTIVO)
      setATTIVO(NewValue);
    else
      super.SetPropByIndex(Idx,NewValue);
  }

  //Ottiene un'altra proprietà dato l' indice
  @Override
  public Object GetOtherPropByIndex(int Idx)
  {
    return(super.GetOtherPropByIndex(Idx));
  }

  //Setta un'altra proprietà dato l' indice
  @Override
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    super.SetOtherPropByIndex(Idx,NewValue);
  }

  //Ottiene una collection dato l' indice
  @Override
  public IDCollection GetCollByIndex(int Idx)
  {
    return(super.GetCollByIndex(Idx));
  }
  /**
   * Fills the six-part query expected in SqlText: select list, from clause, where clause, then
   * three empty parts. The array must have at least six elements. The property indices added to
   * ColAssignment follow the select columns in the same order, so the nth column loads the nth
   * index; for example, the third column B.ID_STATO_CESPITE loads RIFERIMETFTF_ATTIVO (43). Any
   * column added to the select list needs its index added in the same position.
   */
  public void GetMasterQuery(String[] SqlText,
                             IDVariant MasterTableAlias,
                             LinkedList ColAssignment)
  {
    StringBuffer SQL = new StringBuffer();
    SQL.append("select ");
    SQL.append("  B.COD_CESPITE as RECOCESPCODE, ");
    SQL.append("  B.DESCR_CESPITE as RECOCESPDESC, ");
    SQL.append("  B.ID_STATO_CESPITE as RECCESIDSTCE, ");
    SQL.append("  A.ID_EVA_REFERENCES as RECORIDRIFER, ");
    SQL.append("  A.ID_EVA_REFERENCE_TYPES as RECOIDTIPRIF, ");
    SQL.append("  A.ID_EVENTO as RECORIFIDEVE, ");
    SQL.append("  A.ID_FOR_ALL as RECRIFIDFOAL, ");
    SQL.append("  A.ID_CONTATTO as RECORIFIDCON, ");
    SQL.append("  A.IS_MODELLO as RECORIFISMOD ");
    SqlText[0]=SQL.toString();
    SQL = new StringBuffer();
    SQL.append("from ");
    SQL.append("  EVA_REFERENCES A, ");
    SQL.append("  CES_ANAGRAFICA B ");
    SqlText[1]=SQL.toString();
    SQL = new StringBuffer();
    SQL.append("where (B.ID_CESPITE = A.ID_EVENTO) ");
    SQL.append("and   (A.IS_MODELLO = 'N') ");
    SqlText[2]=SQL.toString();
    SQL = new StringBuffer();
    SqlText[3]=SQL.toString();
    SQL = new StringBuffer();
    SqlText[4]=SQL.toString();
    SQL = new StringBuffer();
    SqlText[5]=SQL.toString();
    // Alias "A" marks EVA_REFERENCES as the master table of the join.
    MasterTableAlias.set(new IDVariant("A"));
    ColAssignment.add(new Integer(RIFERIMETFTF_CODICE));
    ColAssignment.add(new Integer(RIFERIMETFTF_DESCRIPTION));
    ColAssignment.add(new Integer(RIFERIMETFTF_ATTIVO));
    ColAssignment.add(new Integer(RIFERIMENTO_IDRIFERIMENT));
    ColAssignment.add(new Integer(RIFERIMENTO_IDTIPORIFERI));
    ColAssignment.add(new Integer(RIFERIMENTO_IDEVENTO));
    ColAssignment.add(new Integer(RIFERIMENTO_IDFORALL));
    ColAssignment.add(new Integer(RIFERIMENTO_IDCONTATTO));
    ColAssignment.add(new Integer(RIFERIMENTO_ISMODELLO));
  }
  @Override
  public void GetValueSource(IDVariant SQLStmt,
                              LinkedList ColAssignment,
                              IDCollection Coll,
                              IDDocument DummyDoc)
  {
    // A fresh array always has element 0 null, so control passes to the base implementation.
    String[] SqlText = new String[6];
    if (SqlText[0] == null)
    {
      super.GetValueSource( SQLStmt,  ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();
    for ( int i = 0;  i < 6;  i++)
    {
      if (SqlText[i] != null)
      {
        SQL.append(SqlText[i]);
        if (i == 2)
        {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery( new IDVariant( SQL.toString()),
                               new IDVariant(2L),
                               AddWC);
          if ( AddWC.stringValue().length() > 0 )
          {
            if (SqlText[i].length() == 0)
              SQL.append( " where ");
            else
              SQL.append( " and ");
            SQL.append( AddWC);
          }
        }
      }
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }
  /**
   * Delegates validation to MDOInit, passing the reason code and the flag that receives the error
   * state.
   */
  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate( this,  Reason, bError);
  }

  /**
   * Maps a property index to the qualified column it is read from, matching the select list of
   * GetMasterQuery. Fields added here come from CES_ANAGRAFICA (B), and inherited ones come from
   * EVA_REFERENCES (A). An unknown index yields an empty string.
   */
  public String GetDBExpr(int PropIdx)
  {
    if (PropIdx == RIFERIMETFTF_CODICE)
      return("B.COD_CESPITE");
    else if (PropIdx == RIFERIMETFTF_DESCRIPTION)
      return("B.DESCR_CESPITE");
    else if (PropIdx == RIFERIMETFTF_ATTIVO)
      return("B.ID_STATO_CESPITE");
    else if (PropIdx == RIFERIMENTO_IDRIFERIMENT)
      return("A.ID_EVA_REFERENCES");
    else if (PropIdx == RIFERIMENTO_IDTIPORIFERI)
      return("A.ID_EVA_REFERENCE_TYPES");
    else if (PropIdx == RIFERIMENTO_IDEVENTO)
      return("A.ID_EVENTO");
    else if (PropIdx == RIFERIMENTO_IDFORALL)
      return("A.ID_FOR_ALL");
    else if (PropIdx == RIFERIMENTO_IDCONTATTO)
      return("A.ID_CONTATTO");
    else if (PropIdx == RIFERIMENTO_ISMODELLO)
      return("A.IS_MODELLO");
    return("");
  }



  public static RiferimentoTFTF CreateRiferimentoTFTF(){
    return CreateRiferimentoTFTF(null, null);
  }

  public static RiferimentoTFTF CreateRiferimentoTFTF(Object mainfrm, Object imdb){
    return CreateRiferimentoTFTF(mainfrm,imdb,null);
  }

  /**
   * With no ClassName set, a plain instance is built from mainfrm and imdb. Otherwise the factory
   * path asks the application for a document, and mainfrmCF is used when mainfrm is null. With
   * both null, the result is null. For a name such as "Pkg.Sub.MyRif", the component for namespace
   * "Pkg.Sub" is asked to create "MyRif". When that component is missing, a message and the class
   * name are logged and null is returned.
   */
  public static RiferimentoTFTF CreateRiferimentoTFTF(Object mainfrm, Object imdb, Object mainfrmCF){
    RiferimentoTFTF newobj = null;
    if (ClassName == null) { //istanza base
      newobj = new RiferimentoTFTF((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
    }
    else //factory
      {
        if (mainfrm == null) mainfrm = mainfrmCF;
        if (mainfrm != null)
          {
            IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
           //istanza di una classe
           if (ClassName.lastIndexOf('.')==-1) {
              newobj = (RiferimentoTFTF)app.CreateDocument(ClassName);
            }
            else
              { //componente (package)
                String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace) ;
                if (cmp != null)
                  {
                   newobj = (RiferimentoTFTF)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                  }
                else
                  { //non trovato
                   app.getDTTObj().AddMsg(1,
                                          "",
                                          191,
                                          "CreateRiferimentoTFTF",
                                          "Can't find component " + CompNameSpace +
                                          " while handling RiferimentoTFTF class factory");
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
   * The index goes straight to GetProp, so it addresses the metadata slot (1 to 3), not the
   * property index. Locking on the property object serialises writes to its Concept, because the
   * metadata is shared by all instances.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = GetDOMD_RiferimentoTFTF();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }

  /**
   * OnShow may replace the form name taken from the metadata. A non-empty result opens that form
   * bound to this object, and an empty one returns null.
   */
  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length()>0) //Apro l'eventuale form personalizzata
      return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
    else //Standard behavior
      return null;
  }

  public static boolean IsMyInstance(Object obj) {
    return obj instanceof RiferimentoTFTF;
  }

  /**
   * The short form strips the package prefix when Glb.ClassWithPackage says the class has one,
   * turning "SolvoBex.RiferimentoTFTF" into "RiferimentoTFTF".
   */
  public static String GetClassName(boolean FullName)
  {
    return FullName ? RiferimentoTFTF.class.getName()
                    : Glb.ClassWithPackage(RiferimentoTFTF.class) ?
                      RiferimentoTFTF.class.getName().substring(RiferimentoTFTF.class.getPackage().getName().length()+1):
                      RiferimentoTFTF.class.getName();
  }

  /**FIND*********************************************************
   * LoadAggiornamentiForTF
   * Parameters:
   *   (Input)  IDVariant v_IDTITOLO
   *   (Input)  MyWebEntryPoint v_MainFrm
   * Returns:
   *   (Output) IDCollection v_AGGIORNAMENT
   **************************************************************/
  public static IDCollection LoadAggiornamentiForTF( IDVariant IDTitolo,
                                             MyWebEntryPoint MainFrm, IMDBObj IMDB )
  {
    // Loads the references whose ID_FOR_ALL equals the given id and whose reference type comes
    // from the configuration. The CES_ANAGRAFICA item is joined through ID_EVENTO. Only non-model
    // rows with item state 1 are kept. On any exception the error goes to the frame's handler and
    // null is returned.
    StringBuffer SQL=new StringBuffer();
    int TransCount= 0;    int ReturnStatus= 0;
    try{
      TransCount = 0;
      IDCollection v_AGGIORNAMENT = new IDCollection();
      v_AGGIORNAMENT.Clear();
      v_AGGIORNAMENT.ClearSort();
      SQL=new StringBuffer();
      SQL.append("select ");
      SQL.append("  B.COD_CESPITE as CODICE, ");
      SQL.append("  B.DESCR_CESPITE as DESCRIPTION, ");
      SQL.append("  B.ID_STATO_CESPITE as ATTIVO, ");
      SQL.append("  A.ID_EVA_REFERENCES as IDRIFERIMENT, ");
      SQL.append("  A.ID_EVA_REFERENCE_TYPES as IDTIPORIFERI, ");
      SQL.append("  A.ID_EVENTO as IDEVENTO, ");
      SQL.append("  A.ID_FOR_ALL as IDFORALL, ");
      SQL.append("  A.ID_CONTATTO as IDCONTATTO, ");
      SQL.append("  A.IS_MODELLO as ISMODELLO ");
      SQL.append("from ");
      SQL.append("  EVA_REFERENCES A, ");
      SQL.append("  CES_ANAGRAFICA B ");
      SQL.append("where (A.ID_EVA_REFERENCE_TYPES = "+
                 IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getIDRIFTFINIZI(),1, MainFrm.QualibusDBObject.DBO())+
                 ") ");
      SQL.append("and   (B.ID_CESPITE = A.ID_EVENTO) ");
      SQL.append("and   (A.ID_FOR_ALL = "+
                 IDL.CSql(IDTitolo,1, MainFrm.QualibusDBObject.DBO())+
                 ") ");
      SQL.append("and   (A.IS_MODELLO = 'N') ");
      SQL.append("and   (B.ID_STATO_CESPITE = 1) ");
      // The rowset is advanced once before its EOF test, which is the pattern used for every query
      // here.
      IDCachedRowSet _rs = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
      if (!_rs.EOF()) _rs.MoveNext();
      // A temporary instance bound to the frame performs the loading. The aliases in the select
      // list match the property tags so LoadCollectionRS can map columns.
      RiferimentoTFTF _doc = new RiferimentoTFTF(MainFrm, IMDB);
      _doc.LoadCollectionRS(v_AGGIORNAMENT,_rs,0);
      return( v_AGGIORNAMENT);
     }
    catch( Exception _e)
    {
      MainFrm.ErrObj.ProcError( "RiferimentoTFTF", "LoadAggiornamentiForTF", _e );
      return( null);
    }
  }

  /**FIND*********************************************************
   * LoadInizialiForTF
   * Parameters:
   *   (Input)  IDVariant v_IDTITOLO
   *   (Input)  MyWebEntryPoint v_MainFrm
   * Returns:
   *   (Output) IDCollection v_INIZIALI
   **************************************************************/
  public static IDCollection LoadInizialiForTF( IDVariant IDTitolo,
                                            MyWebEntryPoint MainFrm, IMDBObj IMDB )
  {
    // This is the mirror of LoadAggiornamentiForTF. Here the given id is matched against ID_EVENTO
    // and the item is joined through ID_FOR_ALL, with the same type, model and state filters.
    StringBuffer SQL=new StringBuffer();
    int TransCount= 0;    int ReturnStatus= 0;
    try{
      TransCount = 0;
      IDCollection v_INIZIALI = new IDCollection();
      v_INIZIALI.Clear();
      v_INIZIALI.ClearSort();
      SQL=new StringBuffer();
      SQL.append("select ");
      SQL.append("  B.COD_CESPITE as CODICE, ");
      SQL.append("  B.DESCR_CESPITE as DESCRIPTION, ");
      SQL.append("  B.ID_STATO_CESPITE as ATTIVO, ");
      SQL.append("  A.ID_EVA_REFERENCES as IDRIFERIMENT, ");
      SQL.append("  A.ID_EVA_REFERENCE_TYPES as IDTIPORIFERI, ");
      SQL.append("  A.ID_EVENTO as IDEVENTO, ");
      SQL.append("  A.ID_FOR_ALL as IDFORALL, ");
      SQL.append("  A.ID_CONTATTO as IDCONTATTO, ");
      SQL.append("  A.IS_MODELLO as ISMODELLO ");
      SQL.append("from ");
      SQL.append("  EVA_REFERENCES A, ");
      SQL.append("  CES_ANAGRAFICA B ");
      SQL.append("where (A.ID_EVA_REFERENCE_TYPES = "+
                 IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getIDRIFTFINIZI(),1, MainFrm.QualibusDBObject.DBO())+
                 ") ");
      SQL.append("and   (B.ID_CESPITE = A.ID_FOR_ALL) ");
      SQL.append("and   (A.ID_EVENTO = "+
                 IDL.CSql(IDTitolo,1, MainFrm.QualibusDBObject.DBO())+
                 ") ");
      SQL.append("and   (A.IS_MODELLO = 'N') ");
      SQL.append("and   (B.ID_STATO_CESPITE = 1) ");
      IDCachedRowSet _rs = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
      if (!_rs.EOF()) _rs.MoveNext();
      RiferimentoTFTF _doc = new RiferimentoTFTF(MainFrm, IMDB);
      _doc.LoadCollectionRS(v_INIZIALI,_rs,0);
      return( v_INIZIALI);
     }
    catch( Exception _e)
    {
      MainFrm.ErrObj.ProcError( "RiferimentoTFTF", "LoadInizialiForTF", _e );
      return( null);
    }
  }

  /**CLASSFACTORY************************************************
   * CreateNew
   * Parameters:
   *   (Input)  IDVariant v_TIPOLOGIA
   *   (Input)  IDVariant v_IDOLD
   *   (Input)  IDVariant v_IDNEW
   *   (Input)  MyWebEntryPoint v_MainFrm
   * Returns:
   *   (Output) RiferimentoTFTF v_RIFERIMENTO
   **************************************************************/
  public static RiferimentoTFTF CreateNew( IDVariant tipologia, IDVariant IDOld, IDVariant IDNew,
                                           MyWebEntryPoint MainFrm, IMDBObj IMDB )
  {
    // Creates and initialises a new reference between two ids. A tipologia of 0 makes IDOld the
    // event and IDNew the for-all side; any other value swaps them. The code and description are
    // then copied from the CES_ANAGRAFICA row whose id is IDNew. If no row matches, the initial
    // empty variants are kept. Errors are reported to the frame's handler and yield null.
    StringBuffer SQL=new StringBuffer();
    int TransCount= 0;    int ReturnStatus= 0;
    try{
      TransCount = 0;
      RiferimentoTFTF v_RIFERIMENTO = null;
      v_RIFERIMENTO = new RiferimentoTFTF(MainFrm, IMDB);
      // Init runs before the ids are set, so the values from OnInit and the defaults do not
      // overwrite them.
      v_RIFERIMENTO.Init();
                  v_RIFERIMENTO.setIDEVENTO((tipologia.equals( new IDVariant(0L), true))?IDOld:IDNew);
                  v_RIFERIMENTO.setIDFORALL((tipologia.equals( new IDVariant(0L), true))?IDNew:IDOld);
                  IDVariant v_VCESPITECODE = new IDVariant(0,5);
                               IDVariant v_VCESPITDESCR = new IDVariant(0,5);
                                SQL=new StringBuffer();
                                SQL.append("select ");
                                SQL.append("  A.COD_CESPITE as CESPITECODE, ");
                                SQL.append("  A.DESCR_CESPITE as CESPITDESCRI ");
                                SQL.append("from ");
                                SQL.append("  CES_ANAGRAFICA A ");
                                SQL.append("where (A.ID_CESPITE = "+
                                           IDL.CSql(IDNew,1, MainFrm.QualibusDBObject.DBO())+
                                           ") ");
                                IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
                                if (!QV.EOF()) QV.MoveNext();
                                if (!QV.EOF())
                                 {
                                  v_VCESPITECODE = QV.Get("CESPITECODE",5);
                                  v_VCESPITDESCR = QV.Get("CESPITDESCRI",5);
                                }
                                QV.Close();

                  v_RIFERIMENTO.setCODICE(new IDVariant(v_VCESPITECODE));
                  v_RIFERIMENTO.setDESCRIPTION(new IDVariant(v_VCESPITDESCR));
      return( v_RIFERIMENTO);
     }
    catch( Exception _e)
    {
      MainFrm.ErrObj.ProcError( "RiferimentoTFTF", "CreateNew", _e );
      return( null);
    }
  }

  /**BEFORESAVE**************************************************
   * BeforeSave
   * Parameters:
   *   (Input)  IDVariant v_SKIP
   *   (Output) IDVariant v_CANCEL
   *   (Input)  IDVariant v_WHEN
   *   (Property) v_MainFrm MainFrm as MyWebEntryPoint
   **************************************************************/
  public void BeforeSave( IDVariant Skip, IDVariant Cancel, IDVariant Phase)
  {
    // Errors here are rethrown as RuntimeException, not reported, so a failure surfaces to the
    // caller of the save.
    StringBuffer SQL=new StringBuffer();
    int TransCount= 0;    int ReturnStatus= 0;
    try{
      TransCount = 0;
      // On insert in phase 1, the id becomes the larger of the table maximum and the sequence
      // value, plus one. For example, MAX 120 and LAST_ID 118 give 121. The update then sets
      // LAST_ID to 121 only where it still equals 118. If no row changes and LAST_ID was not null,
      // both values are read again and the attempt repeats. A null LAST_ID ends the loop after one
      // attempt.
      if (Inserted()
                && Phase.equals(new IDVariant( 1L),true))
                {
                  IDVariant v_VMAX = new IDVariant(0,1);
                  IDVariant v_VLAST = new IDVariant(0,1);
                  do {
                                SQL=new StringBuffer();
                                SQL.append("select ");
                                SQL.append("  MAX(A.ID_EVA_REFERENCES) as MAXIDRIFERIM, ");
                                SQL.append("  (select B.LAST_ID from SW9_SEQUENCES B where (B.SEQ_NAME = 'EVAN_ID_EVA_REFERENCES')) as SEQUENLASTID ");
                                SQL.append("from ");
                                SQL.append("  EVA_REFERENCES A ");
                                IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
                                if (!QV.EOF()) QV.MoveNext();
                                if (!QV.EOF())
                                 {
                                  v_VMAX = QV.Get("MAXIDRIFERIM",1);
                                  v_VLAST = QV.Get("SEQUENLASTID",1);
                                }
                                QV.Close();

                  setIDRIFERIMENT(IDL.Add(v_VMAX.compareTo(v_VLAST, true) > 0 ? v_VMAX : v_VLAST, new IDVariant( 1L)));
                  // the id is ours only if no other session has moved the sequence since it was read
                  SQL=new StringBuffer();
                  SQL.append("update SW9_SEQUENCES set ");
                  SQL.append("  LAST_ID = "+
                             IDL.CSql(getIDRIFERIMENT(),1, MainFrm.QualibusDBObject.DBO())+
                             " ");
                  SQL.append("where (SEQ_NAME = 'EVAN_ID_EVA_REFERENCES') ");
                  SQL.append("and   (LAST_ID = "+
                             IDL.CSql(v_VLAST,1, MainFrm.QualibusDBObject.DBO())+
                             ") ");
                  } while (MainFrm.QualibusDBObject.DBO().Execute( SQL) == 0 && !IDL.IsNull(v_VLAST));
                }
                // In phase 3, a deleted instance removes every EVA_REFERENCES row with the same
                // for-all id, reference type and event. This can cover more rows than the
                // instance's own id.
                if (Phase.equals(new IDVariant( 3L),true)
                && Deleted())
                {
                  SQL=new StringBuffer();
                  SQL.append("delete from EVA_REFERENCES ");
                  SQL.append("where (ID_FOR_ALL = "+
                             IDL.CSql(getIDFORALL(),1, MainFrm.QualibusDBObject.DBO())+
                             ") ");
                  SQL.append("and   (ID_EVA_REFERENCE_TYPES = "+
                             IDL.CSql(getIDTIPORIFERI(),1, MainFrm.QualibusDBObject.DBO())+
                             ") ");
                  SQL.append("and   (ID_EVENTO = "+
                             IDL.CSql(getIDEVENTO(),1, MainFrm.QualibusDBObject.DBO())+
                             ") ");
                  MainFrm.QualibusDBObject.DBO().Execute( SQL);
                }
    }
    catch( Exception _e)
    {
      throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
    }
  }

  /**AFTERSAVE***************************************************
   * AfterSave
   * Parameters:
   *   (Output) IDVariant v_CANCEL
   *   (Property) v_MainFrm MainFrm as MyWebEntryPoint
   **************************************************************/
  public void AfterSave( IDVariant Cancel)
  {
    // Errors here are also rethrown as RuntimeException.
    StringBuffer SQL=new StringBuffer();
    int TransCount= 0;    int ReturnStatus= 0;
    try{
      TransCount = 0;
      // After an insert, the sequence is moved up to MAX + 1 only when it is lower, so it never
      // moves down. For example, with MAX 121 and LAST_ID 121, the condition 121 < 122 holds and
      // LAST_ID becomes 122. With LAST_ID already 130, nothing changes.
      if (Inserted())
      {
      IDVariant v_VMAX = new IDVariant(0,1);
      SQL=new StringBuffer();
      SQL.append("select ");
      SQL.append("  MAX(A.ID_EVA_REFERENCES) as MAXIDRIFERIM ");
      SQL.append("from ");
      SQL.append("  EVA_REFERENCES A ");
      IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
      if (!QV.EOF()) QV.MoveNext();
      if (!QV.EOF())
      {
      v_VMAX = QV.Get("MAXIDRIFERIM",1);
      }
      QV.Close();
      // Allinea la sequenza all'identificativo massimo
      SQL=new StringBuffer();
      SQL.append("update SW9_SEQUENCES set ");
      SQL.append("  LAST_ID = "+
                 IDL.CSql(v_VMAX,1, MainFrm.QualibusDBObject.DBO())+
                 " + 1 ");
      SQL.append("where (SEQ_NAME = 'EVAN_ID_EVA_REFERENCES') ");
      SQL.append("and   (LAST_ID < "+
                 IDL.CSql(v_VMAX,1, MainFrm.QualibusDBObject.DBO())+
                 " + 1) ");
      MainFrm.QualibusDBObject.DBO().Execute( SQL);
      }
    }
    catch( Exception _e)
    {
      throw new RuntimeException("AfterSave - " + _e.getMessage(), _e);
    }
  }

  /**ONINIT******************************************************
   * OnInit
   * Parameters:
   *   (Property) v_MainFrm MainFrm as MyWebEntryPoint
   **************************************************************/
  public void OnInit(  )
  {
    // Gives a new instance a provisional id of LAST_ID + 1 from the shared sequence. It also sets
    // an empty contact, ISMODELLO "N" (the value the loaders and the master query filter on) and
    // the reference type from the configuration. BeforeSave recomputes the id on insert. Failures
    // go to the frame's handler and leave the remaining fields unset.
    StringBuffer SQL=new StringBuffer();
    int TransCount= 0;    int ReturnStatus= 0;
    try{
      TransCount = 0;
      IDVariant v_VLAST = new IDVariant(0,1);
                      SQL=new StringBuffer();
                      SQL.append("select ");
                      SQL.append("  A.LAST_ID as SEQUENLASTID ");
                      SQL.append("from ");
                      SQL.append("  SW9_SEQUENCES A ");
                      SQL.append("where (A.SEQ_NAME = 'EVAN_ID_EVA_REFERENCES') ");
              IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
                      if (!QV.EOF()) QV.MoveNext();
                      if (!QV.EOF())
                       {
                        v_VLAST = QV.Get("SEQUENLASTID",1);
                      }
                      QV.Close();

      setIDRIFERIMENT(IDL.Add(v_VLAST, new IDVariant( 1L)));
      setIDCONTATTO(new IDVariant());
      setISMODELLO(new IDVariant("N"));
      setIDTIPORIFERI(MainFrm.MainFrm.CONFIGURATIO.getIDRIFTFINIZI());
    }
    catch( Exception _e)
    {
      MainFrm.ErrObj.ProcError( "RiferimentoTFTF", "OnInit", _e );
    }
  }

}
