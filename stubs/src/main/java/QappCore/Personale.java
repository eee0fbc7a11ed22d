// Stand-in for the Qualibus core component (QappCore): an employee (PER_ANAGRAFICA), base of PersonaleLight.
// Written from the callers in this repository only; members the project calls, nothing more.
// 43 properties, 18 other properties and 14 collections, as the subclass assumes; the unnamed ones are
// placeholders (Qualibus's employee pages, courses, documents ... are not here).
package QappCore;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

public class Personale extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  static public int PERSONALE_IDDIPENDENTE = 1;  // ID_DIPENDENTE
  static public int PERSONALE_IDTIPOANAGR = 2;   // ID_TIPO_ANAGR
  static public int PERSONALE_NROMATRICOLA = 3;  // NRO_MATRICOLA
  static public int PERSONALE_STATO = 4;         // STATO ('1' active)
  static public int PERSONALE_COGNOME = 5;       // COGNOME
  static public int PERSONALE_NOME = 6;          // NOME
  static public int PERSONALE_IDUTENTE = 7;      // ID_UTENTE
  static public int PERSONALE_DATANASCITA = 8;   // DATA_NASCITA
  static public int PERSONALE_CODICEFISCAL = 9;  // CODICE_FISCALE
  static public int PERSONALE_DATAASSUNZIO = 10; // DATA_ASSUNZIONE
  static public int PERSONALE_DATACESSAZIO = 11; // DATA_CESSAZIONE
  static public int PERSONALE_FOTO = 12;         // FOTO
  static public int MAX_VARS = 43;

  private Object[] OTHERPROPS = new Object[18];
  private IDCollection[] COLLS = new IDCollection[14];

  public IDVariant getIDDIPENDENTE() { return GetPropDirect(PERSONALE_IDDIPENDENTE); }
  public void setIDDIPENDENTE(IDVariant NewValue) { ChangePropDirect(PERSONALE_IDDIPENDENTE, NewValue, false); }
  public IDVariant getIDTIPOANAGR() { return GetPropDirect(PERSONALE_IDTIPOANAGR); }
  public IDVariant getCOGNOME() { return GetPropDirect(PERSONALE_COGNOME); }
  public IDVariant getNOME() { return GetPropDirect(PERSONALE_NOME); }
  public IDVariant getDATAASSUNZIO() { return GetPropDirect(PERSONALE_DATAASSUNZIO); }
  public IDVariant getFOTO() { return GetPropDirect(PERSONALE_FOTO); }

  public Personale()
  {
    for (int i = 0; i < COLLS.length; i++) COLLS[i] = new IDCollection();
  }

  public Personale(MyWebEntryPoint w, IMDBObj imdb)
  {
    this();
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
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() { return MainFrm; }
  public Object GetIMDB() { return IMDB; }
  public IDConnection GetDBObj(boolean Open) { return MainFrm == null ? null : MainFrm.GetQualibusDB(Open); }

  static private DOMDObj MDOPersonale;

  static synchronized public DOMDObj GetDOMD_Personale()
  {
    if (MDOPersonale != null) return MDOPersonale;
    DOMDObj md = MyMDOInit.NewMD("Personale", "PER_ANAGRAFICA", 43, 18, 14);
    MyMDOInit.Key(md, PERSONALE_IDDIPENDENTE, "IDDIPENDENTE", "ID_DIPENDENTE");
    MyMDOInit.Prop(md, PERSONALE_IDTIPOANAGR, "IDTIPOANAGR", 1, 10, "ID_TIPO_ANAGR");
    MyMDOInit.Prop(md, PERSONALE_NROMATRICOLA, "NROMATRICOLA", 5, 20, "NRO_MATRICOLA");
    MyMDOInit.Prop(md, PERSONALE_STATO, "STATO", 5, 1, "STATO");
    MyMDOInit.Prop(md, PERSONALE_COGNOME, "COGNOME", 5, 50, "COGNOME");
    MyMDOInit.Prop(md, PERSONALE_NOME, "NOME", 5, 50, "NOME");
    MyMDOInit.Prop(md, PERSONALE_IDUTENTE, "IDUTENTE", 1, 10, "ID_UTENTE");
    MyMDOInit.Prop(md, PERSONALE_DATANASCITA, "DATANASCITA", 6, 10, "DATA_NASCITA");
    MyMDOInit.Prop(md, PERSONALE_CODICEFISCAL, "CODICEFISCAL", 5, 16, "CODICE_FISCALE");
    MyMDOInit.Prop(md, PERSONALE_DATAASSUNZIO, "DATAASSUNZIO", 6, 10, "DATA_ASSUNZIONE");
    MyMDOInit.Prop(md, PERSONALE_DATACESSAZIO, "DATACESSAZIO", 6, 10, "DATA_CESSAZIONE");
    MyMDOInit.Prop(md, PERSONALE_FOTO, "FOTO", 10, 0, "FOTO");
    return MDOPersonale = md;
  }

  public DOMDObj GetMD() { return GetDOMD_Personale(); }

  public Object GetOtherPropByIndex(int Idx) { return Idx >= 1 && Idx <= OTHERPROPS.length ? OTHERPROPS[Idx - 1] : null; }

  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    if (Idx >= 1 && Idx <= OTHERPROPS.length) OTHERPROPS[Idx - 1] = NewValue;
  }

  public IDCollection GetCollByIndex(int Idx) { return Idx >= 1 && Idx <= COLLS.length ? COLLS[Idx - 1] : null; }

  // the employee of a Qualibus user (NGT_UTENTI.ID_DIPENDENTE, else the employee whose ID_UTENTE is the user)
  public static IDVariant GetIDEmployee(IDVariant IdUtente, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      IDConnection db = MainFrm.GetQualibusDB(true);
      String id = IDL.CSql(IdUtente, 1, db);
      IDCachedRowSet rs = db.OpenRS("select ISNULL((select top 1 U.ID_DIPENDENTE from NGT_UTENTI U where U.ID_UTENTE = " + id
          + "), (select top 1 P.ID_DIPENDENTE from PER_ANAGRAFICA P where P.ID_UTENTE = " + id + ")) as IDDIPENDENTE");
      rs.MoveNext();
      IDVariant v = rs.EOF() ? new IDVariant() : rs.Get("IDDIPENDENTE", 1);
      rs.Close();
      return v;
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError("Personale", "GetIDEmployee", e);
      return new IDVariant();
    }
  }
}
