/*
 * Maps one row of QGAP_SNAPSHOTS to a document whose child collection PARTECIPANTI holds its
 * SnapshotPartecipante rows, linked through the collection's ID to IDSNAPSHOT key pair. SetMainFrm
 * gives the document its main frame and in-memory database and passes both on to the collection.
 * Metadata comes from a single static DOMDObj that is built on first use. When a new snapshot is
 * stored, AfterSave deletes the older snapshots of the same event and user with their
 * participants, so only the new one is left for that pair. The static
 * getDeletedPartecipantiComparingSnapshots compares two snapshots and returns the stored
 * participants that are missing from the current one.
 */
package SolvoBex;

import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

import java.util.ListIterator;

/**
 * The participants of a training event as a user found them when the event was loaded (table QGAP_SNAPSHOTS,
 * participants in QGAP_SNAPSHOT_PARTECIPANTI). One snapshot is kept per event and user.
 */
public class AfterLoadPatecipantiSnapshot extends IDDocument
{
  /**
   * Set on the first SetMainFrm call and never replaced afterwards; it supplies the Qualibus
   * connection and the error handler.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  /**
   * Property indexes used by the getters and setters, matching the SetProp positions in the
   * metadata; PARTECIPANTI is index 1 of a separate numbering, the one for other properties and
   * collections.
   */
  public static int AFTLOAPATSNA_ID = 1;
  public static int AFTLOAPATSNA_IDEVENTO = 2;
  public static int AFTLOAPATSNA_IDUTENTE = 3;
  public static int AFTLOAPATSNA_SNAPSHOTDATE = 4;
  public static int AFTLOAPATSNA_PARTECIPANTI = 1;

  /**
   * Size of aVars: the highest property index, 4, because no base properties are inherited.
   */
  public static int MAX_VARS = AFTLOAPATSNA_SNAPSHOTDATE;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  public IDCollection PARTECIPANTI = new IDCollection();

  private static DOMDObj MDOAfterLoadPatecipantiSnapshot;

  public IDVariant getID()
  {
    return GetPropDirect(AFTLOAPATSNA_ID);
  }

  public IDVariant getIDEVENTO()
  {
    return GetPropDirect(AFTLOAPATSNA_IDEVENTO);
  }

  public void setIDEVENTO(IDVariant NewValue)
  {
    ChangePropDirect(AFTLOAPATSNA_IDEVENTO, NewValue, false);
  }

  public IDVariant getIDUTENTE()
  {
    return GetPropDirect(AFTLOAPATSNA_IDUTENTE);
  }

  public void setIDUTENTE(IDVariant NewValue)
  {
    ChangePropDirect(AFTLOAPATSNA_IDUTENTE, NewValue, false);
  }

  public IDVariant getSNAPSHOTDATE()
  {
    return GetPropDirect(AFTLOAPATSNA_SNAPSHOTDATE);
  }

  public void setSNAPSHOTDATE(IDVariant NewValue)
  {
    ChangePropDirect(AFTLOAPATSNA_SNAPSHOTDATE, NewValue, false);
  }

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public AfterLoadPatecipantiSnapshot()
  {
  }

  public AfterLoadPatecipantiSnapshot(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // Rebinds only when a database is given and either none is held or the new one is larger. For
    // instance, a held DBSize of 10 is replaced by one of 12 but kept against one of 8. MainFrm
    // itself is set only once.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // The value array and default initialization are set up only on the first binding.
      if (aVars == null)
      {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Each child collection gets the same frame and database, so it works against the same
      // context as its parent.
      for (int i = 1; i <= MD.GetNumColl(); i++)
      {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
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
   * Opens or just returns the frame's Qualibus connection; if that throws, for example while
   * MainFrm is still null, the base class supplies the connection.
   */
  public IDConnection GetDBObj(boolean Open)
  {
    try
    {
      return (Open) ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
    }
    catch (Exception e)
    {
      return super.GetDBObj(Open);
    }
  }

  public static synchronized DOMDObj GetDOMD_AfterLoadPatecipantiSnapshot()
  {
    // Built once and shared by all instances; the method is synchronized, so concurrent first
    // calls cannot build it twice.
    if (MDOAfterLoadPatecipantiSnapshot != null) return MDOAfterLoadPatecipantiSnapshot;
    MDOAfterLoadPatecipantiSnapshot = new DOMDObj();
    MDOAfterLoadPatecipantiSnapshot.ObjTag = "AfterLoadPatecipantiSnapshot";
    MDOAfterLoadPatecipantiSnapshot.ObjGUID = "C35BDCAF-0468-4D0F-A0E3-FEA3081FBBBE";
    MDOAfterLoadPatecipantiSnapshot.UIName = "After Load Patecipanti Snapshot";
    MDOAfterLoadPatecipantiSnapshot.Services = 1;
    MDOAfterLoadPatecipantiSnapshot.BaseProps = 0;
    MDOAfterLoadPatecipantiSnapshot.BaseOtherProps = 0;
    MDOAfterLoadPatecipantiSnapshot.BaseColls = 0;
    MDOAfterLoadPatecipantiSnapshot.DBCode = "QGAP_SNAPSHOTS";
    MDOAfterLoadPatecipantiSnapshot.DBSchema = "..";
    MDOAfterLoadPatecipantiSnapshot.SequenceCode = "QGAP_SNAPSHOTS_$F";
    MDOAfterLoadPatecipantiSnapshot.DBType = 256;
    MDOAfterLoadPatecipantiSnapshot.SetNumProp(4);
    MDOAfterLoadPatecipantiSnapshot.SetNumOtherProp(1);

    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOAfterLoadPatecipantiSnapshot.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "ID";
    MDP.Name = "ID";
    MDP.UIName = "ID";
    MDP.GUID = "24258533-2742-4CFA-AEE4-C82E6E1312C9";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    MDP.DBCode = "ID";
    MDP.PK = true;
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOAfterLoadPatecipantiSnapshot.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "IDEVENTO";
    MDP.Name = "IdEvento";
    MDP.UIName = "Id Evento";
    MDP.GUID = "DABC4B3F-3367-45F6-BF05-C3188311FD6E";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_EVENTO";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOAfterLoadPatecipantiSnapshot.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "IDUTENTE";
    MDP.Name = "IdUtente";
    MDP.UIName = "Id Utente";
    MDP.GUID = "09207C8B-70DE-44EC-B1D8-5FE904C3D199";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_UTENTE";
    MDP = new DOMDProp();
    MDOAfterLoadPatecipantiSnapshot.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "SNAPSHOTDATE";
    MDP.Name = "SnapshotDate";
    MDP.UIName = "Snapshot Date";
    MDP.GUID = "94B0870B-3393-469A-B33C-25C2EC03D125";
    MDP.Visible = true;
    MDP.DataType = 8;
    MDP.MaxLength = 16;
    MDP.vScale = 0;
    MDP.DBCode = "SNAPSHOT_DATE";

    MDP = new DOMDProp();
    MDOAfterLoadPatecipantiSnapshot.SetOtherProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "PARTECIPANTI";
    MDP.Name = "Partecipanti";
    MDP.UIName = "Partecipanti";
    MDP.GUID = "4F208CF2-CBD7-43C7-9339-00A0DA8511EA";
    MDP.Visible = true;
    MDP.DataType = 13;
    MDP.DataTypeName = "IDCollection";
    MDP.ChildrenName = "SnapshotPartecipante";
    MDP.MaxLength = 9;
    MDP.vScale = 0;

    // The PKColl/FKColl pair ties each participant's IDSNAPSHOT to this snapshot's ID.
    MDOAfterLoadPatecipantiSnapshot.SetNumColl(1);
    DOMDColl MDC = new DOMDColl();
    MDOAfterLoadPatecipantiSnapshot.SetColl(1, MDC);
    MDC.Index = 1;
    MDC.Name = "Partecipanti";
    MDC.ChildrenName = "SnapshotPartecipante";
    MDC.Visible = true;
    MDC.PKColl.add("ID");
    MDC.FKColl.add("IDSNAPSHOT");

    MDOAfterLoadPatecipantiSnapshot.DocIDIdx = 1;
    return MDOAfterLoadPatecipantiSnapshot;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_AfterLoadPatecipantiSnapshot();
    // Each call passes the shared metadata to IOTConnector together with this instance's frame.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public IDDocument CreateDocument(String ClassName)
  {
    try
    {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      // Falls back to the frame's own factory. If neither one knows the class, the call on d
      // throws, and the catch prints the error and returns null.
      if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    }
    catch (Exception e)
    {
      System.err.println("[AfterLoadPatecipantiSnapshot.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }

  public Object GetOtherPropByIndex(int Idx)
  {
    if (Idx == AFTLOAPATSNA_PARTECIPANTI) return PARTECIPANTI;
    return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    if (Idx == AFTLOAPATSNA_PARTECIPANTI) PARTECIPANTI = (IDCollection)NewValue;
    else super.SetOtherPropByIndex(Idx, NewValue);
  }

  public IDCollection GetCollByIndex(int Idx)
  {
    if (Idx == AFTLOAPATSNA_PARTECIPANTI) return PARTECIPANTI;
    return super.GetCollByIndex(Idx);
  }

  // Once stored (with its participants), the snapshot replaces the previous one of the same event and user
  public void AfterSave(IDVariant Cancel)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      // Runs only after an insert; saving an existing snapshot leaves the others untouched.
      if (Inserted())
      {
        IDConnection conn = MainFrm.CustomQualibusObject.DBO();
        // Filter shared by both deletes: same event and user, any ID but this one. With snapshots
        // 7 and 9 for the same pair and 9 just inserted, it selects 7.
        String v_OTHERSNAPSH = "(ID_EVENTO = " + IDL.CSql(getIDEVENTO(), 1, conn) + ") and (ID_UTENTE = " + IDL.CSql(getIDUTENTE(), 1, conn) + ") and (ID <> " + IDL.CSql(getID(), 0, conn) + ")";
        SQL = new StringBuffer();
        // Participants are deleted first because they are found through the IDs of the snapshots;
        // deleting the snapshots first would leave their participants behind.
        SQL.append("delete from QGAP_SNAPSHOT_PARTECIPANTI ");
        SQL.append("where ID_SNAPSHOT in (select ID from QGAP_SNAPSHOTS where " + v_OTHERSNAPSH + ") ");
        conn.Execute(SQL);
        SQL = new StringBuffer();
        SQL.append("delete from QGAP_SNAPSHOTS ");
        SQL.append("where " + v_OTHERSNAPSH + " ");
        conn.Execute(SQL);
      }
    }
    catch (Exception _e)
    {
      // A failure propagates as an unchecked exception whose message starts with the method name.
      throw (new RuntimeException("AfterSave - " + _e.getMessage(), _e));
    }
  }

  // The participants of the stored snapshot that the current one no longer has (none without a stored snapshot)
  public static IDCollection getDeletedPartecipantiComparingSnapshots(AfterLoadPatecipantiSnapshot storedSnapshot, AfterLoadPatecipantiSnapshot currentSnapshot, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      IDCollection v_DELETEPARTEC = new IDCollection();
      // With no stored snapshot nothing can have been removed, so the result is an empty
      // collection, not null.
      if (storedSnapshot == null) return v_DELETEPARTEC;

      ListIterator L1 = storedSnapshot.PARTECIPANTI.GetLoopCollection().listIterator();
      while (L1.hasNext())
      {
        SnapshotPartecipante C1_STOREDPARTEC = (SnapshotPartecipante)L1.next();
        boolean v_STILLPRESENT = false;
        // A null current snapshot leaves every stored participant marked absent, so all of them
        // are returned.
        if (currentSnapshot != null)
        {
          ListIterator L2 = currentSnapshot.PARTECIPANTI.GetLoopCollection().listIterator();
          while (L2.hasNext() && !v_STILLPRESENT)
          {
            SnapshotPartecipante C2_CURRENPARTEC = (SnapshotPartecipante)L2.next();
            // Participants are matched by IDPARTECIPAN alone; the inner scan stops at the first
            // match. Example: stored A, B, C against current B gives A and C.
            v_STILLPRESENT = C2_CURRENPARTEC.getIDPARTECIPAN().equals(C1_STOREDPARTEC.getIDPARTECIPAN(), true);
          }
        }
        // The stored participant document itself is added, so a participant listed twice in the
        // stored snapshot is added twice.
        if (!v_STILLPRESENT) v_DELETEPARTEC.Add(C1_STOREDPARTEC);
      }
      return v_DELETEPARTEC;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("AfterLoadPatecipantiSnapshot", "getDeletedPartecipantiComparingSnapshots", _e);
      // On error the failure goes to the frame's error handler and the caller gets null, unlike
      // the empty result returned for a missing snapshot.
      return null;
    }
  }
}
