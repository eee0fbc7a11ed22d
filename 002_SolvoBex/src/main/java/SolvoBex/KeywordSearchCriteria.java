package SolvoBex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Dashboard filter on a free-text keyword.
 */
public class KeywordSearchCriteria extends SearchCriteria
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 1;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOKeywordSearchCriteria;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public KeywordSearchCriteria()
  {
  }

  public KeywordSearchCriteria(MyWebEntryPoint w, IMDBObj imdb)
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

  public static synchronized DOMDObj GetDOMD_KeywordSearchCriteria()
  {
    if (MDOKeywordSearchCriteria != null) return MDOKeywordSearchCriteria;
    MDOKeywordSearchCriteria = new DOMDObj();
    MDOKeywordSearchCriteria.ObjTag = "KeywordSearchCriteria";
    MDOKeywordSearchCriteria.ObjGUID = "EBB7BA6E-FD72-4969-99F0-53830931815C";
    MDOKeywordSearchCriteria.UIName = "Keyword Search Criteria";
    MDOKeywordSearchCriteria.Services = 0;
    MDOKeywordSearchCriteria.BaseProps = 1;
    MDOKeywordSearchCriteria.BaseOtherProps = 1;
    MDOKeywordSearchCriteria.BaseColls = 0;
    try
    {
      MDOKeywordSearchCriteria.BaseMD = MyMDOInit.GetMetaData("SearchCriteria");
    }
    catch (Exception e)
    {
    }
    MDOKeywordSearchCriteria.SetNumProp(0);
    MDOKeywordSearchCriteria.SetNumOtherProp(0);
    MDOKeywordSearchCriteria.SetNumColl(0);
    return MDOKeywordSearchCriteria;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_KeywordSearchCriteria();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
}
