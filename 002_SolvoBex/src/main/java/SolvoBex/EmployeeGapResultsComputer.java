package SolvoBex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Computes the gap results of one employee.
 */
public class EmployeeGapResultsComputer extends GapResultsComputer
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOEmployeeGapResultsComputer;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public EmployeeGapResultsComputer()
  {
  }

  public EmployeeGapResultsComputer(MyWebEntryPoint w, IMDBObj imdb)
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

  public static synchronized DOMDObj GetDOMD_EmployeeGapResultsComputer()
  {
    if (MDOEmployeeGapResultsComputer != null) return MDOEmployeeGapResultsComputer;
    MDOEmployeeGapResultsComputer = new DOMDObj();
    MDOEmployeeGapResultsComputer.ObjTag = "EmployeeGapResultsComputer";
    MDOEmployeeGapResultsComputer.ObjGUID = "51829908-7569-4826-8279-CDEE31482C50";
    MDOEmployeeGapResultsComputer.UIName = "Employee Gap Results Computer";
    MDOEmployeeGapResultsComputer.Services = 0;
    MDOEmployeeGapResultsComputer.BaseProps = 0;
    MDOEmployeeGapResultsComputer.BaseOtherProps = 0;
    MDOEmployeeGapResultsComputer.BaseColls = 0;
    try
    {
      MDOEmployeeGapResultsComputer.BaseMD = MyMDOInit.GetMetaData("GapResultsComputer");
    }
    catch (Exception e)
    {
    }
    MDOEmployeeGapResultsComputer.SetNumProp(0);
    MDOEmployeeGapResultsComputer.SetNumOtherProp(0);
    MDOEmployeeGapResultsComputer.SetNumColl(0);
    return MDOEmployeeGapResultsComputer;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_EmployeeGapResultsComputer();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
}
