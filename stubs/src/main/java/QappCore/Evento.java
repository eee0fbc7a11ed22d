// Stand-in for the Qualibus core component (QappCore): an event (EVA_TESTATA_EVENTO), for Qgap a training, with its
// references (EVA_REFERENCES: the title it trains for, its participants ...), which are saved with it.
// Written from the callers in this repository only; members the project calls, nothing more.
package QappCore;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

public class Evento extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  static public int EVENTO_IDEVENTO = 1;      // ID_EVENTO
  static public int EVENTO_NROEVENTO = 2;     // NRO_EVENTO
  static public int EVENTO_DESCRTITOLO = 3;   // DESCR_TITOLO
  static public int EVENTO_DATAEVENTO = 4;    // DATA_EVENTO
  static public int EVENTO_IDCLASSE = 5;      // ID_CLASSE
  static public int EVENTO_IDTEMPLEVENT = 6;  // ID_TEMPL_EVENTO: the model event it was made from
  static public int EVENTO_IDTIPOLOGIA = 7;   // ID_TIPOLOGIA
  static public int EVENTO_IDAMBITO = 8;      // ID_AMBITO
  static public int EVENTO_IDUTENTE = 9;      // ID_UTENTE
  static public int EVENTO_IDRESPONSABI = 10; // ID_RESPONSABILE
  static public int EVENTO_IDCOMPILATOR = 11; // ID_COMPILATORE
  static public int EVENTO_ISMODELLO = 12;    // IS_MODELLO Y/N
  static public int EVENTO_RIFERIMENTI = 1;   // collection
  static public int MAX_VARS = 12;

  private IDCollection RIFERIMENTI = new IDCollection();

  public IDVariant getIDEVENTO() { return GetPropDirect(EVENTO_IDEVENTO); }
  public void setIDEVENTO(IDVariant NewValue) { ChangePropDirect(EVENTO_IDEVENTO, NewValue, false); }
  public void setDESCRTITOLO(IDVariant NewValue) { ChangePropDirect(EVENTO_DESCRTITOLO, NewValue, false); }

  public Evento()
  {
  }

  public Evento(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null)
      {
        aVars = new IDVariant[MAX_VARS];
        MyMDOInit.Initialize(this);
      }
      RIFERIMENTI.set_MainFrm(MainFrm);
      RIFERIMENTI.set_imdb(imdb);
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() { return MainFrm; }
  public Object GetIMDB() { return IMDB; }
  public IDConnection GetDBObj(boolean Open) { return MainFrm == null ? null : MainFrm.GetQualibusDB(Open); }

  static private DOMDObj MDOEvento;

  static synchronized public DOMDObj GetDOMD_Evento()
  {
    if (MDOEvento != null) return MDOEvento;
    DOMDObj md = MyMDOInit.NewMD("Evento", "EVA_TESTATA_EVENTO", 12, 0, 1);
    MyMDOInit.Key(md, EVENTO_IDEVENTO, "IDEVENTO", "ID_EVENTO");
    MyMDOInit.Prop(md, EVENTO_NROEVENTO, "NROEVENTO", 5, 20, "NRO_EVENTO");
    MyMDOInit.Prop(md, EVENTO_DESCRTITOLO, "DESCRTITOLO", 5, 500, "DESCR_TITOLO");
    MyMDOInit.Prop(md, EVENTO_DATAEVENTO, "DATAEVENTO", 6, 10, "DATA_EVENTO");
    MyMDOInit.Prop(md, EVENTO_IDCLASSE, "IDCLASSE", 1, 10, "ID_CLASSE");
    MyMDOInit.Prop(md, EVENTO_IDTEMPLEVENT, "IDTEMPLEVENT", 1, 10, "ID_TEMPL_EVENTO");
    MyMDOInit.Prop(md, EVENTO_IDTIPOLOGIA, "IDTIPOLOGIA", 1, 10, "ID_TIPOLOGIA");
    MyMDOInit.Prop(md, EVENTO_IDAMBITO, "IDAMBITO", 1, 10, "ID_AMBITO");
    MyMDOInit.Prop(md, EVENTO_IDUTENTE, "IDUTENTE", 1, 10, "ID_UTENTE");
    MyMDOInit.Prop(md, EVENTO_IDRESPONSABI, "IDRESPONSABI", 1, 10, "ID_RESPONSABILE");
    MyMDOInit.Prop(md, EVENTO_IDCOMPILATOR, "IDCOMPILATOR", 1, 10, "ID_COMPILATORE");
    MyMDOInit.Prop(md, EVENTO_ISMODELLO, "ISMODELLO", 5, 1, "IS_MODELLO");
    DOMDColl c = md.GetColl(EVENTO_RIFERIMENTI);
    c.Name = "Riferimenti";
    c.ChildrenName = "Riferimento";
    c.Transient = false;
    c.PKColl.add("IDEVENTO");
    c.FKColl.add("IDEVENTO");
    return MDOEvento = md;
  }

  public DOMDObj GetMD() { return GetDOMD_Evento(); }

  public IDCollection GetCollByIndex(int Idx) { return Idx == EVENTO_RIFERIMENTI ? RIFERIMENTI : null; }

  public IDDocument CreateDocument(String ClassName)
  {
    IDDocument d = MyMDOInit.CreateDocument(ClassName);
    if (d != null) d.SetMainFrm(MainFrm, IMDB);
    return d;
  }

  // the event with its header only ("normalZeroLevels"); null when it cannot be loaded
  public static Evento getFromDB(IDVariant IdEvento, IDVariant Mode, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      Evento e = new Evento(MainFrm, IMDB);
      e.setIDEVENTO(IdEvento);
      e.LoadFromDB(Mode.stringValue().contains("ZeroLevels") ? 0 : -1);
      return e;
    }
    catch (Exception ex)
    {
      return null;
    }
  }

  // A new event (not saved) made from the model event IdTemplEvento: it takes the model's class and a copy of its
  // references (among them the title it trains for), the user, the person in charge and the compiler, the date,
  // the scope (ambito) and the kind (tipologia).
  public static Evento create(IDVariant IdUtente, IDVariant IdResponsabile, IDVariant IdCompilatore, IDVariant IdTemplEvento,
                              IDVariant DataEvento, IDVariant IdAmbito, IDVariant IdTipologia, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      Evento e = new Evento(MainFrm, IMDB);
      e.Init();
      e.ChangePropDirect(EVENTO_IDUTENTE, IdUtente, false);
      e.ChangePropDirect(EVENTO_IDRESPONSABI, IdResponsabile, false);
      e.ChangePropDirect(EVENTO_IDCOMPILATOR, IdCompilatore, false);
      e.ChangePropDirect(EVENTO_IDTEMPLEVENT, IdTemplEvento, false);
      e.ChangePropDirect(EVENTO_DATAEVENTO, DataEvento, false);
      e.ChangePropDirect(EVENTO_IDAMBITO, IdAmbito, false);
      e.ChangePropDirect(EVENTO_IDTIPOLOGIA, IdTipologia, false);
      e.ChangePropDirect(EVENTO_ISMODELLO, new IDVariant("N"), false);
      ModelloEvento m = ModelloEvento.getFromDB(IdTemplEvento, new IDVariant("normalZeroLevels"), MainFrm, IMDB);
      if (m != null)
      {
        e.ChangePropDirect(EVENTO_IDCLASSE, m.getIDCLASSE(), false);
        IDConnection db = MainFrm.GetQualibusDB(true);
        IDCachedRowSet rs = db.OpenRS("select ID_EVA_REFERENCE_TYPES, ID_FOR_ALL, ID_CONTATTO from EVA_REFERENCES where ID_EVENTO = "
            + IDL.CSql(IdTemplEvento, 1, db) + " order by ID_EVA_REFERENCES");
        for (rs.MoveNext(); !rs.EOF(); rs.MoveNext())
        {
          Riferimento r = e.newRiferimento(rs.Get("ID_EVA_REFERENCE_TYPES", 1), rs.Get("ID_FOR_ALL", 1));
          r.setIDCONTATTO(rs.Get("ID_CONTATTO", 1));
        }
        rs.Close();
      }
      return e;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("Evento", "create", ex);
      return null;
    }
  }

  // a participant: a reference of type Type from this event to the employee
  public Riferimento AddRiferimento(Personale Employee, ReferenceType Type)
  {
    try
    {
      return newRiferimento(Type.getID(), Employee.getIDDIPENDENTE());
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("Evento", "AddRiferimento", ex);
      return null;
    }
  }

  private Riferimento newRiferimento(IDVariant Type, IDVariant IdForAll) throws Exception
  {
    Riferimento r = new Riferimento(MainFrm, IMDB);
    r.Init();
    r.setIDTIPORIFERI(Type);
    r.setIDEVENTO(getIDEVENTO());
    r.setIDFORALL(IdForAll);
    r.setISMODELLO(new IDVariant("N"));
    RIFERIMENTI.Add(r);
    return r;
  }
}
