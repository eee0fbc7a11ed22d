package SolvoBex;

import QappCore.QappCommand;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Qualibus command: the dashboard of the gaps still to fill (Cruscotto da Colmare).
 */
public class CruscottoDaColmare extends QappCommand
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOCruscottoDaColmare;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CruscottoDaColmare()
  {
  }

  public CruscottoDaColmare(MyWebEntryPoint w, IMDBObj imdb)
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
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      // The base class works with the QappCore component context
      super.SetMainFrm(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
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

  public static synchronized DOMDObj GetDOMD_CruscottoDaColmare()
  {
    if (MDOCruscottoDaColmare != null) return MDOCruscottoDaColmare;
    MDOCruscottoDaColmare = new DOMDObj();
    MDOCruscottoDaColmare.ObjTag = "CruscottoDaColmare";
    MDOCruscottoDaColmare.ObjGUID = "6D87CC11-A4C5-4BCD-BE52-4A6F71124705";
    MDOCruscottoDaColmare.UIName = "Cruscotto Da Colmare";
    MDOCruscottoDaColmare.Services = 0;
    MDOCruscottoDaColmare.BaseProps = 17;
    MDOCruscottoDaColmare.BaseOtherProps = 2;
    MDOCruscottoDaColmare.BaseColls = 0;
    try
    {
      MDOCruscottoDaColmare.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDOCruscottoDaColmare.SetNumProp(0);
    MDOCruscottoDaColmare.SetNumOtherProp(0);
    MDOCruscottoDaColmare.SetNumColl(0);
    return MDOCruscottoDaColmare;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_CruscottoDaColmare();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public int initialize()
  {
    return 0;
  }

  public int execute()
  {
    return 0;
  }
}
