package SolvoBex;

import QappCore.QappCommand;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Qualibus command on a job function: the dashboard of the function's gap results.
 */
public class CruscottoFunzione extends QappCommand
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOCruscottoFunzione;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CruscottoFunzione()
  {
  }

  public CruscottoFunzione(MyWebEntryPoint w, IMDBObj imdb)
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

  public static synchronized DOMDObj GetDOMD_CruscottoFunzione()
  {
    if (MDOCruscottoFunzione != null) return MDOCruscottoFunzione;
    MDOCruscottoFunzione = new DOMDObj();
    MDOCruscottoFunzione.ObjTag = "CruscottoFunzione";
    MDOCruscottoFunzione.ObjGUID = "3EE36397-3DC4-4874-91EA-0333D5861240";
    MDOCruscottoFunzione.UIName = "Cruscotto Funzione";
    MDOCruscottoFunzione.Services = 0;
    MDOCruscottoFunzione.BaseProps = 17;
    MDOCruscottoFunzione.BaseOtherProps = 2;
    MDOCruscottoFunzione.BaseColls = 0;
    try
    {
      MDOCruscottoFunzione.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDOCruscottoFunzione.SetNumProp(0);
    MDOCruscottoFunzione.SetNumOtherProp(0);
    MDOCruscottoFunzione.SetNumColl(0);
    return MDOCruscottoFunzione;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_CruscottoFunzione();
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
