/*
 * Builds and reads snapshots of the participants of one training event, keyed by IDEVENTO. create
 * returns an initialized instance that carries the event id. generateSnapshot queries
 * EVA_REFERENCES for the event's distinct ID_FOR_ALL values under the configured reference type.
 * It wraps each one as a SnapshotPartecipante inside a new AfterLoadPatecipantiSnapshot, which is
 * stamped with the user and the current time. retrieveExistingStoredSnapshot loads the stored
 * snapshots for the same event and user and keeps the one with the latest SNAPSHOTDATE. Both
 * queries read MainFrm and IMDB, so SetMainFrm must have run first, and any failure is logged
 * through ErrObj and returns null.
 */
package SolvoBex;

import QappCore.Utente;

import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

import java.util.ListIterator;

/**
 * Takes and reads the snapshots of the participants of a training event (AfterLoadPatecipantiSnapshot):
 * the hooks on the event compare the stored one with the current one to find the participants removed.
 */
public class FormazioneSnapshot extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  /**
   * Slot of the only property in aVars; MAX_VARS is taken from it, so a new property needs a
   * higher index and a raised MAX_VARS.
   */
  public static int FORMAZSNAPSH_IDEVENTO = 1;

  public static int MAX_VARS = FORMAZSNAPSH_IDEVENTO;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOFormazioneSnapshot;

  public IDVariant getIDEVENTO()
  {
    return GetPropDirect(FORMAZSNAPSH_IDEVENTO);
  }

  public void setIDEVENTO(IDVariant NewValue)
  {
    ChangePropDirect(FORMAZSNAPSH_IDEVENTO, NewValue, false);
  }

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public FormazioneSnapshot()
  {
  }

  public FormazioneSnapshot(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The context is taken when none is held yet or when the offered in-memory database is larger
    // than the current one; MainFrm itself is set only on the first call, and later calls only
    // swap IMDB.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // aVars is allocated and the metadata initialized once per instance, so a later context swap
      // keeps the property values already set.
      if (aVars == null)
      {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }

  public Object GetIMDB()
  {
    return IMDB;
  }

  /**
   * Builds the class metadata on first use and returns the same object afterwards; synchronized so
   * that concurrent first callers do not build it twice.
   */
  public static synchronized DOMDObj GetDOMD_FormazioneSnapshot()
  {
    if (MDOFormazioneSnapshot != null) return MDOFormazioneSnapshot;
    MDOFormazioneSnapshot = new DOMDObj();
    MDOFormazioneSnapshot.ObjTag = "FormazioneSnapshot";
    MDOFormazioneSnapshot.ObjGUID = "4F822DB6-9DF4-4860-ADAA-3CE0722D08CE";
    MDOFormazioneSnapshot.UIName = "Formazione Snapshot";
    MDOFormazioneSnapshot.Services = 0;
    MDOFormazioneSnapshot.BaseProps = 0;
    MDOFormazioneSnapshot.BaseOtherProps = 0;
    MDOFormazioneSnapshot.BaseColls = 0;
    // The count of one must agree with the single SetProp below and with MAX_VARS.
    MDOFormazioneSnapshot.SetNumProp(1);
    MDOFormazioneSnapshot.SetNumOtherProp(0);

    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOFormazioneSnapshot.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDEVENTO";
    MDP.Name = "IdEvento";
    MDP.UIName = "Id Evento";
    MDP.GUID = "9FEC3C72-B0F7-4B1A-A9E3-616CED8889F2";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;

    MDOFormazioneSnapshot.SetNumColl(0);
    return MDOFormazioneSnapshot;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_FormazioneSnapshot();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }

  public static FormazioneSnapshot create(IDVariant idEvento, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      FormazioneSnapshot v_FS = null;
      v_FS = new FormazioneSnapshot(MainFrm, IMDB);
      v_FS.Init();
      v_FS.setIDEVENTO(new IDVariant(idEvento));
      return v_FS;
    }
    catch (Exception _e)
    {
      // The caller gets null after the error is logged, so it has to check the result before use.
      MainFrm.ErrObj.ProcError("FormazioneSnapshot", "create", _e);
      return null;
    }
  }

  // The participants the event has now (the references of type RifAddestramentoPersonale), as taken by the user
  public AfterLoadPatecipantiSnapshot generateSnapshot(Utente loggedUser)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      AfterLoadPatecipantiSnapshot v_ALPS = null;
      v_ALPS = new AfterLoadPatecipantiSnapshot(MainFrm, IMDB);
      v_ALPS.Init();
      v_ALPS.setIDEVENTO(getIDEVENTO());
      v_ALPS.setIDUTENTE(loggedUser.getIDUTENTE());
      v_ALPS.setSNAPSHOTDATE(IDL.Now());
      SQL = new StringBuffer();
      SQL.append("select distinct ");
      SQL.append("  A.ID_FOR_ALL as IDPARTECIPAN ");
      SQL.append("from ");
      SQL.append("  EVA_REFERENCES A ");
      // The event id and the configured participant reference type are both passed through
      // IDL.CSql against the main database connection before being placed in the text.
      SQL.append("where (A.ID_EVENTO = " + IDL.CSql(getIDEVENTO(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
      SQL.append("and   (A.ID_EVA_REFERENCE_TYPES = " + IDL.CSql(MainFrm.CONFIGURATIO.getIDRIFADDEPER(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
      IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
      // An empty result is EOF at once, so the loop never runs and the snapshot is returned with
      // an empty PARTECIPANTI.
      if (!QV.EOF()) QV.MoveNext();
      while (!QV.EOF())
      {
        SnapshotPartecipante v_SP = null;
        v_SP = new SnapshotPartecipante(MainFrm, IMDB);
        v_SP.Init();
        // Because the query uses DISTINCT, a participant referenced twice on the event still
        // yields one SnapshotPartecipante.
        v_SP.setIDPARTECIPAN(QV.Get("IDPARTECIPAN", 1));
        v_ALPS.PARTECIPANTI.Add(v_SP);
        QV.MoveNext();
      }
      QV.Close();
      return v_ALPS;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("FormazioneSnapshot", "generateSnapshot", _e);
      return null;
    }
  }

  // The snapshot of the event stored for the user, with its participants; null when there is none
  public AfterLoadPatecipantiSnapshot retrieveExistingStoredSnapshot(Utente loggedUser)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      IDCollection v_STOREDSNAPSH = null;
      v_STOREDSNAPSH = new IDCollection();
      AfterLoadPatecipantiSnapshot _doc = null;
      _doc = new AfterLoadPatecipantiSnapshot(MainFrm, IMDB);
      String _sql = null;
      // The filter is written against the custom database connection, unlike generateSnapshot,
      // which uses the main one; it restricts to this event and this user only.
      _sql = "(ID_EVENTO = " + IDL.CSql(getIDEVENTO(), 1, MainFrm.CustomQualibusObject.DBO()) + ") and (ID_UTENTE = " + IDL.CSql(loggedUser.getIDUTENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ")";
      _doc.LoadCollectionBE(v_STOREDSNAPSH, false, -1, _sql);

      AfterLoadPatecipantiSnapshot v_LASTSNAPSH = null;
      ListIterator L1 = v_STOREDSNAPSH.GetLoopCollection().listIterator();
      while (L1.hasNext())
      {
        AfterLoadPatecipantiSnapshot C1_SNAPSHOT = (AfterLoadPatecipantiSnapshot)L1.next();
        // The comparison is strict. For stored times 10, 30 and 20, it keeps 10 first, replaces it
        // with 30, and keeps 30 when 20 is compared. On equal times, the first one iterated stays.
        if (v_LASTSNAPSH == null || C1_SNAPSHOT.getSNAPSHOTDATE().compareTo(v_LASTSNAPSH.getSNAPSHOTDATE(), true) > 0)
          v_LASTSNAPSH = C1_SNAPSHOT;
      }
      // null when no stored snapshot matches the event and user.
      return v_LASTSNAPSH;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("FormazioneSnapshot", "retrieveExistingStoredSnapshot", _e);
      return null;
    }
  }
}
