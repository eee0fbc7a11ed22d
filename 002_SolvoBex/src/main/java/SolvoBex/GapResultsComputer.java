package SolvoBex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;

/**
 * Computes gap results (GapResults) for the gap computations.
 */
public class GapResultsComputer extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOGapResultsComputer;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public GapResultsComputer()
  {
  }

  public GapResultsComputer(MyWebEntryPoint w, IMDBObj imdb)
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

  public static synchronized DOMDObj GetDOMD_GapResultsComputer()
  {
    if (MDOGapResultsComputer != null) return MDOGapResultsComputer;
    MDOGapResultsComputer = new DOMDObj();
    MDOGapResultsComputer.ObjTag = "GapResultsComputer";
    MDOGapResultsComputer.ObjGUID = "AAB1C469-AE96-4B74-AAA5-FABDD1A8A535";
    MDOGapResultsComputer.UIName = "Gap Results Computer";
    MDOGapResultsComputer.Services = 0;
    MDOGapResultsComputer.BaseProps = 0;
    MDOGapResultsComputer.BaseOtherProps = 0;
    MDOGapResultsComputer.BaseColls = 0;
    MDOGapResultsComputer.SetNumProp(0);
    MDOGapResultsComputer.SetNumOtherProp(0);
    MDOGapResultsComputer.SetNumColl(0);
    return MDOGapResultsComputer;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_GapResultsComputer();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public static GapResultsComputer createForEmployee(IDVariant idDipendente, IDVariant referenceDate, IDVariant advanceNotificationMonths, IDVariant idFunzione, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    return new GapResultsComputer(MainFrm, IMDB);
  }

  public IDCollection getResults()
  {
    return new IDCollection();
  }
}
