/*
 * Maps one row of QGAP_COVERING_TF to a document with two text properties: the id of the covering
 * title and the id of the covered one. Both are primary key columns and neither may be null, so
 * the pair forms the key, and one title may appear in several pairs. Metadata is built once into a
 * static DOMDObj. SetMainFrm binds the frame and in-memory database, and GetDBObj uses the frame's
 * Qualibus connection.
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
 * A training title that covers another one (table QGAP_COVERING_TF): ID_COVERING_TF covers ID_COVERED_TF,
 * both ids stored as text.
 */
public class CoveringTf extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int COVERINGTF_ID_COVERING_TF = 1;
  public static int COVERINGTF_IDCOVEREDTF = 2;

  /**
   * Two value slots, one per property, since no base properties are inherited.
   */
  public static int MAX_VARS = COVERINGTF_IDCOVEREDTF;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOCoveringTf;

  public void setID_COVERING_TF(IDVariant NewValue)
  {
    ChangePropDirect(COVERINGTF_ID_COVERING_TF, NewValue, false);
  }

  public IDVariant getIDCOVEREDTF()
  {
    return GetPropDirect(COVERINGTF_IDCOVEREDTF);
  }

  public void setIDCOVEREDTF(IDVariant NewValue)
  {
    ChangePropDirect(COVERINGTF_IDCOVEREDTF, NewValue, false);
  }

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CoveringTf()
  {
  }

  public CoveringTf(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // A given database replaces the held one only when none is held or the new one is larger by
    // DBSize; MainFrm keeps the value from the first call.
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
      // If the frame is missing or the Qualibus call throws, the base class supplies the
      // connection.
      return (Open) ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
    }
    catch (Exception e)
    {
      return super.GetDBObj(Open);
    }
  }

  public static synchronized DOMDObj GetDOMD_CoveringTf()
  {
    // Built once under the class lock and shared by every instance.
    if (MDOCoveringTf != null) return MDOCoveringTf;
    MDOCoveringTf = new DOMDObj();
    MDOCoveringTf.ObjTag = "CoveringTf";
    MDOCoveringTf.ObjGUID = "CCDE219C-9EC1-432D-A1D1-FE26472FFADF";
    MDOCoveringTf.UIName = "Covering Tf";
    MDOCoveringTf.Services = 1;
    MDOCoveringTf.BaseProps = 0;
    MDOCoveringTf.BaseOtherProps = 0;
    MDOCoveringTf.BaseColls = 0;
    MDOCoveringTf.DBCode = "QGAP_COVERING_TF";
    MDOCoveringTf.DBSchema = "..";
    MDOCoveringTf.DBType = 256;
    MDOCoveringTf.SetNumProp(2);
    MDOCoveringTf.SetNumOtherProp(0);

    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOCoveringTf.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "ID_COVERING_TF";
    MDP.Name = "IdCoveringTf";
    MDP.UIName = "Id Covering TF";
    MDP.GUID = "E594AA42-789B-4A58-B610-497505F9B2B3";
    MDP.Visible = true;
    MDP.DataType = 5;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    MDP.DBCode = "ID_COVERING_TF";
    // Both properties are key columns, so a row is identified by the pair of ids and not by either
    // one alone.
    MDP.PK = true;
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOCoveringTf.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "IDCOVEREDTF";
    MDP.Name = "IdCoveredTf";
    MDP.UIName = "Id Covered TF";
    MDP.GUID = "65BBD04D-05FA-4D35-B9EE-77CB51C6F17E";
    MDP.Visible = true;
    MDP.DataType = 5;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    MDP.DBCode = "ID_COVERED_TF";
    MDP.PK = true;
    MDP.Nullable = false;

    MDOCoveringTf.SetNumColl(0);
    return MDOCoveringTf;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_CoveringTf();
    // Each call passes the shared metadata to IOTConnector together with this instance's frame.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public void Init() throws Exception
  {
    // Defaults are applied first, then the framework's metadata-driven initialization runs.
    InitDefaults();
    MDOInit.Init(this);
  }
}
