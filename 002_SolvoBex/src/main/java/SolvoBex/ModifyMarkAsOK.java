package SolvoBex;

import QappCore.QappCommand;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Qualibus command on a "situation marked as OK" record (SituationFixQappData): changes the mark.
 */
public class ModifyMarkAsOK extends QappCommand
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOModifyMarkAsOK;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ModifyMarkAsOK()
  {
  }

  public ModifyMarkAsOK(MyWebEntryPoint w, IMDBObj imdb)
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

  public static synchronized DOMDObj GetDOMD_ModifyMarkAsOK()
  {
    if (MDOModifyMarkAsOK != null) return MDOModifyMarkAsOK;
    MDOModifyMarkAsOK = new DOMDObj();
    MDOModifyMarkAsOK.ObjTag = "ModifyMarkAsOK";
    MDOModifyMarkAsOK.ObjGUID = "48584B6E-A68A-4886-B2CE-D818AC916259";
    MDOModifyMarkAsOK.UIName = "Modify Mark As O K";
    MDOModifyMarkAsOK.Services = 0;
    MDOModifyMarkAsOK.BaseProps = 17;
    MDOModifyMarkAsOK.BaseOtherProps = 2;
    MDOModifyMarkAsOK.BaseColls = 0;
    try
    {
      MDOModifyMarkAsOK.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDOModifyMarkAsOK.SetNumProp(0);
    MDOModifyMarkAsOK.SetNumOtherProp(0);
    MDOModifyMarkAsOK.SetNumColl(0);
    return MDOModifyMarkAsOK;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_ModifyMarkAsOK();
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
