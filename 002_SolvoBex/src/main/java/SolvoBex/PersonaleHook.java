package SolvoBex;

import QappCore.QappCommand;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Qualibus hook on the save of an employee: queues the employee's gap computation.
 */
public class PersonaleHook extends QappCommand
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOPersonaleHook;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public PersonaleHook()
  {
  }

  public PersonaleHook(MyWebEntryPoint w, IMDBObj imdb)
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

  public static synchronized DOMDObj GetDOMD_PersonaleHook()
  {
    if (MDOPersonaleHook != null) return MDOPersonaleHook;
    MDOPersonaleHook = new DOMDObj();
    MDOPersonaleHook.ObjTag = "PersonaleHook";
    MDOPersonaleHook.ObjGUID = "8E5A489E-1D65-44EF-A239-BAADD3200181";
    MDOPersonaleHook.UIName = "Personale Hook";
    MDOPersonaleHook.Services = 0;
    MDOPersonaleHook.BaseProps = 17;
    MDOPersonaleHook.BaseOtherProps = 2;
    MDOPersonaleHook.BaseColls = 0;
    try
    {
      MDOPersonaleHook.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDOPersonaleHook.SetNumProp(0);
    MDOPersonaleHook.SetNumOtherProp(0);
    MDOPersonaleHook.SetNumColl(0);
    return MDOPersonaleHook;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_PersonaleHook();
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
