/*
 * Maps one row of QGAP_SNAPSHOT_PARTECIPANTI to a document of three properties: the row ID, the
 * snapshot it belongs to and the participant. Its metadata, built once per JVM, names the table,
 * the sequence for new IDs and the key column, and GetDBObj sends reads and writes to the Qualibus
 * connection of the main frame instead of the default one. Only the participant has typed
 * accessors in this class.
 */
package SolvoBex;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

/**
 * One participant (employee) of a stored snapshot of a training event (table QGAP_SNAPSHOT_PARTECIPANTI).
 */
public class SnapshotPartecipante extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int SNAPSPARTECI_ID = 1;
  public static int SNAPSPARTECI_IDSNAPSHOT = 2;
  public static int SNAPSPARTECI_IDPARTECIPAN = 3;

  /**
   * aVars gets MAX_VARS + BASE_VARS = 3 slots, one per property index.
   */
  public static int MAX_VARS = SNAPSPARTECI_IDPARTECIPAN;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOSnapshotPartecipante;

  public IDVariant getIDPARTECIPAN()
  {
    return GetPropDirect(SNAPSPARTECI_IDPARTECIPAN);
  }

  public void setIDPARTECIPAN(IDVariant NewValue)
  {
    ChangePropDirect(SNAPSPARTECI_IDPARTECIPAN, NewValue, false);
  }

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public SnapshotPartecipante()
  {
  }

  public SnapshotPartecipante(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // Rewiring runs only without a main frame or when a non-null imdb has a larger DBSize than the
    // held one; MyMDOInit.Initialize runs only when aVars is first allocated.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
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

  public IDConnection GetDBObj(boolean Open)
  {
    try
    {
      // Open true asks CustomQualibusObject for DBO(), false for GetDB(); any exception, such as
      // one from a missing main frame, falls back to the base document's connection.
      return (Open) ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
    }
    catch (Exception e)
    {
      return super.GetDBObj(Open);
    }
  }

  public static synchronized DOMDObj GetDOMD_SnapshotPartecipante()
  {
    if (MDOSnapshotPartecipante != null) return MDOSnapshotPartecipante;
    MDOSnapshotPartecipante = new DOMDObj();
    MDOSnapshotPartecipante.ObjTag = "SnapshotPartecipante";
    MDOSnapshotPartecipante.ObjGUID = "FA25D3D5-C2DD-4E9E-AC9E-89F0877A4BCA";
    MDOSnapshotPartecipante.UIName = "Snapshot Partecipante";
    MDOSnapshotPartecipante.Services = 1;
    MDOSnapshotPartecipante.BaseProps = 0;
    MDOSnapshotPartecipante.BaseOtherProps = 0;
    MDOSnapshotPartecipante.BaseColls = 0;
    // Table, schema and sequence the document is stored in and numbered from.
    MDOSnapshotPartecipante.DBCode = "QGAP_SNAPSHOT_PARTECIPANTI";
    MDOSnapshotPartecipante.DBSchema = "..";
    MDOSnapshotPartecipante.SequenceCode = "QGAP_SNAPSHOT_PARTECIPANTI_$F";
    MDOSnapshotPartecipante.DBType = 256;
    MDOSnapshotPartecipante.SetNumProp(3);
    MDOSnapshotPartecipante.SetNumOtherProp(0);

    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOSnapshotPartecipante.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "ID";
    MDP.Name = "ID";
    MDP.UIName = "ID";
    MDP.GUID = "D4116593-32D6-4794-B3AC-78D2EF16B4BD";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    MDP.DBCode = "ID";
    // ID is the primary key, non-nullable, and through DocIDIdx = 1 below also the document id.
    MDP.PK = true;
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOSnapshotPartecipante.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "IDSNAPSHOT";
    MDP.Name = "IdSnapshot";
    MDP.UIName = "Id Snapshot";
    MDP.GUID = "CEB39C71-D5E4-4156-9D97-4FD81C4452C5";
    MDP.Visible = true;
    MDP.DataType = 5;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    MDP.DBCode = "ID_SNAPSHOT";
    // Every snapshot participant must point at a snapshot and a participant; both columns are
    // non-nullable.
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOSnapshotPartecipante.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "IDPARTECIPAN";
    MDP.Name = "IdPartecipante";
    MDP.UIName = "Id Partecipante";
    MDP.GUID = "7E791D50-A790-4EC3-AE91-DCD986723FC2";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_PARTECIPANTE";
    MDP.Nullable = false;

    MDOSnapshotPartecipante.SetNumColl(0);
    // Index 1 points at the ID property, so the document is identified by its key.
    MDOSnapshotPartecipante.DocIDIdx = 1;
    return MDOSnapshotPartecipante;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_SnapshotPartecipante();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }
}
