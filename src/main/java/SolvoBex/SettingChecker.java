/*
 * A document with no properties, other properties or collections: besides linking itself to the
 * main frame and in-memory database, it only publishes its metadata, which is built once and
 * shared by every instance.
 */
package SolvoBex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;

/**
 * Checks the Qgap settings.
 */
public class SettingChecker extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOSettingChecker;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public SettingChecker()
  {
  }

  public SettingChecker(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The wiring reruns only on first use or when a non-null imdb reports a larger DBSize than the
    // one held; the main frame, once set, is never replaced.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // aVars is allocated once, with zero slots here, and MyMDOInit.Initialize runs only on that
      // first allocation.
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

  public static synchronized DOMDObj GetDOMD_SettingChecker()
  {
    // Built lazily under the class lock and cached in a static field; GetMD adds InitMetadata for
    // the caller's main frame on each call.
    if (MDOSettingChecker != null) return MDOSettingChecker;
    MDOSettingChecker = new DOMDObj();
    MDOSettingChecker.ObjTag = "SettingChecker";
    MDOSettingChecker.ObjGUID = "F9D9B4C4-A506-4EBE-B408-092424789CDB";
    MDOSettingChecker.UIName = "Setting Checker";
    MDOSettingChecker.Services = 0;
    MDOSettingChecker.BaseProps = 0;
    MDOSettingChecker.BaseOtherProps = 0;
    MDOSettingChecker.BaseColls = 0;
    MDOSettingChecker.SetNumProp(0);
    MDOSettingChecker.SetNumOtherProp(0);
    MDOSettingChecker.SetNumColl(0);
    return MDOSettingChecker;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_SettingChecker();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
}
