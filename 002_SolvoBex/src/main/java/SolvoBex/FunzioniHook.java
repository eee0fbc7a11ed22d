package SolvoBex;

import QappCore.QappCommand;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Qualibus hook on the save of a job function: queues the function's gap computation.
 */
public class FunzioniHook extends QappCommand
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOFunzioniHook;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public FunzioniHook()
  {
  }

  public FunzioniHook(MyWebEntryPoint w, IMDBObj imdb)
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

  public static synchronized DOMDObj GetDOMD_FunzioniHook()
  {
    if (MDOFunzioniHook != null) return MDOFunzioniHook;
    MDOFunzioniHook = new DOMDObj();
    MDOFunzioniHook.ObjTag = "FunzioniHook";
    MDOFunzioniHook.ObjGUID = "BD54B2DC-E97E-4531-A645-27FB5266A161";
    MDOFunzioniHook.UIName = "Funzioni Hook";
    MDOFunzioniHook.Services = 0;
    MDOFunzioniHook.BaseProps = 17;
    MDOFunzioniHook.BaseOtherProps = 2;
    MDOFunzioniHook.BaseColls = 0;
    try
    {
      MDOFunzioniHook.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDOFunzioniHook.SetNumProp(0);
    MDOFunzioniHook.SetNumOtherProp(0);
    MDOFunzioniHook.SetNumColl(0);
    return MDOFunzioniHook;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_FunzioniHook();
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
