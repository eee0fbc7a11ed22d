/*
 * Holds the STYLE_ID constant of the marks and a static helper that loads the mark of one record;
 * as a document it has no properties or collections, so besides the main-frame wiring it only
 * publishes metadata, built once and shared.
 */
package SolvoBex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;

/**
 * The Qualibus style of the records that mark a gap situation as OK (STYLE_ID QgapMarkSituationAsOK).
 */
public class SituationFixStyle extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static String STYLEID = "QgapMarkSituationAsOK";  // STYLE_ID of the marks (SituationFixQappData.OnInit)

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOSituationFixStyle;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public SituationFixStyle()
  {
  }

  public SituationFixStyle(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // Rewiring happens only when no main frame is set or a non-null imdb has a larger DBSize; the
    // first main frame is kept.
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

  public static synchronized DOMDObj GetDOMD_SituationFixStyle()
  {
    // Lazily built under the class lock and cached for the JVM, so every instance receives the
    // same object.
    if (MDOSituationFixStyle != null) return MDOSituationFixStyle;
    MDOSituationFixStyle = new DOMDObj();
    MDOSituationFixStyle.ObjTag = "SituationFixStyle";
    MDOSituationFixStyle.ObjGUID = "F9B82DE5-D1A2-44E5-AE2D-C65960EE05BF";
    MDOSituationFixStyle.UIName = "Situation Fix Style";
    MDOSituationFixStyle.Services = 0;
    MDOSituationFixStyle.BaseProps = 0;
    MDOSituationFixStyle.BaseOtherProps = 0;
    MDOSituationFixStyle.BaseColls = 0;
    MDOSituationFixStyle.SetNumProp(0);
    MDOSituationFixStyle.SetNumOtherProp(0);
    MDOSituationFixStyle.SetNumColl(0);
    return MDOSituationFixStyle;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_SituationFixStyle();
    // The shared metadata is completed with InitMetadata for this instance's main frame on every
    // call.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  // The mark (SituationFixQappData) of the record idQappData (ID_QAPP_DATA)
  public static SituationFixQappData getMark(IDVariant idQappData, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    // A new SituationFixQappData is keyed by idQappData converted with IDL.ToInteger and filled by
    // LoadFromDB; the method is static, so the caller passes the main frame and in-memory database
    // the document needs.
    SituationFixQappData v_SFQD = null;
    v_SFQD = new SituationFixQappData(MainFrm, IMDB);
    v_SFQD.setIDQAPPDATA(IDL.ToInteger(idQappData));
    v_SFQD.LoadFromDB();
    return v_SFQD;
  }
}
