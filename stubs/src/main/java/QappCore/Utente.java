// Stand-in for the Qualibus core component (QappCore): a Qualibus user (NGT_UTENTI), the signed-in one is
// MyWebEntryPoint.LOGGEDUSER. Written from the callers in this repository only; members the project calls.
// Qualibus's user administration is not here: the stand-in adds a user the first time the name signs in and gives
// it Pers1 on the hosted Qapp (NGT_UTENTI_QAPPS); a user's row there decides afterwards.
package QappCore;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

public class Utente extends IDDocument
{
  static public int UTENTE_IDUTENTE = 1;     // ID_UTENTE
  static public int UTENTE_USERNAME = 2;     // USER_NAME
  static public int UTENTE_IDDIPENDENTE = 3; // ID_DIPENDENTE: the user's employee
  static public int MAX_VARS = 3;

  public IDVariant getIDUTENTE() { return GetPropDirect(UTENTE_IDUTENTE); }

  public Utente()
  {
  }

  public Utente(MyWebEntryPoint w, IMDBObj imdb)
  {
    aVars = new IDVariant[MAX_VARS];
    MyMDOInit.Initialize(this);
    SetMainFrm(w, imdb);
  }

  public IDConnection GetDBObj(boolean Open) { return ((MyWebEntryPoint)GetMainFrm()).GetQualibusDB(Open); }

  static private DOMDObj MDOUtente;

  static synchronized public DOMDObj GetDOMD_Utente()
  {
    if (MDOUtente != null) return MDOUtente;
    DOMDObj md = MyMDOInit.NewMD("Utente", "NGT_UTENTI", 3, 0, 0);
    MyMDOInit.Key(md, UTENTE_IDUTENTE, "IDUTENTE", "ID_UTENTE");
    MyMDOInit.Prop(md, UTENTE_USERNAME, "USERNAME", 5, 50, "USER_NAME").Nullable = false;
    MyMDOInit.Prop(md, UTENTE_IDDIPENDENTE, "IDDIPENDENTE", 1, 10, "ID_DIPENDENTE");
    return MDOUtente = md;
  }

  public DOMDObj GetMD() { return GetDOMD_Utente(); }

  // the user of that name; a new name becomes a new user with Pers1 on the hosted Qapp
  public static Utente SignIn(IDVariant UserName, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    Utente u = new Utente(MainFrm, IMDB);
    u.ChangePropDirect(UTENTE_USERNAME, UserName, false);
    IDCollection c = new IDCollection();
    u.LoadCollectionBE(c);
    if (c.Count() > 0)
    {
      c.MoveFirst();
      return (Utente)c.GetAt();
    }
    u.SaveToDB();
    IDConnection db = MainFrm.GetQualibusDB(true);
    db.Execute("insert into NGT_UTENTI_QAPPS (ID_UTENTE, ID_APPLICAZIONE, PERS1) values (" + IDL.CSql(u.getIDUTENTE(), 1, db)
        + ", " + IDL.CSql(MainFrm.QAPPWEB.getID(), 1, db) + ", 'Y')");
    return u;
  }

  // the user may recompute and change everything on the hosted Qapp (Pers1)
  public boolean hasPers1OnCurrentQapp()
  {
    try
    {
      MyWebEntryPoint mf = (MyWebEntryPoint)GetMainFrm();
      IDConnection db = GetDBObj(true);
      IDCachedRowSet rs = db.OpenRS("select PERS1 from NGT_UTENTI_QAPPS where ID_UTENTE = " + IDL.CSql(getIDUTENTE(), 1, db)
          + " and ID_APPLICAZIONE = " + IDL.CSql(mf.QAPPWEB.getID(), 1, db));
      rs.MoveNext();
      boolean ok = !rs.EOF() && "Y".equals(rs.Get(1).stringValue());
      rs.Close();
      return ok;
    }
    catch (Exception e)
    {
      ((MyWebEntryPoint)GetMainFrm()).ErrObj.ProcError("Utente", "hasPers1OnCurrentQapp", e);
      return false;
    }
  }
}
