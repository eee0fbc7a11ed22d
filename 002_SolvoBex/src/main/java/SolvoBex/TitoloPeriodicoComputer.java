package SolvoBex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Gap rules of a periodic title (TipoTitolo 3: a period and no initial title).
 */
public class TitoloPeriodicoComputer extends SpecificTitoloTypeComputer
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 27;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOTitoloPeriodicoComputer;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public TitoloPeriodicoComputer()
  {
  }

  public TitoloPeriodicoComputer(MyWebEntryPoint w, IMDBObj imdb)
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

  public static synchronized DOMDObj GetDOMD_TitoloPeriodicoComputer()
  {
    if (MDOTitoloPeriodicoComputer != null) return MDOTitoloPeriodicoComputer;
    MDOTitoloPeriodicoComputer = new DOMDObj();
    MDOTitoloPeriodicoComputer.ObjTag = "TitoloPeriodicoComputer";
    MDOTitoloPeriodicoComputer.ObjGUID = "7F67803C-CF85-40A7-93EB-69FB44F2023B";
    MDOTitoloPeriodicoComputer.UIName = "Titolo Periodico Computer";
    MDOTitoloPeriodicoComputer.Services = 0;
    MDOTitoloPeriodicoComputer.BaseProps = 27;
    MDOTitoloPeriodicoComputer.BaseOtherProps = 3;
    MDOTitoloPeriodicoComputer.BaseColls = 0;
    try
    {
      MDOTitoloPeriodicoComputer.BaseMD = MyMDOInit.GetMetaData("SpecificTitoloTypeComputer");
    }
    catch (Exception e)
    {
    }
    MDOTitoloPeriodicoComputer.SetNumProp(0);
    MDOTitoloPeriodicoComputer.SetNumOtherProp(0);
    MDOTitoloPeriodicoComputer.SetNumColl(0);
    return MDOTitoloPeriodicoComputer;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_TitoloPeriodicoComputer();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public int computeSpecificSubclassesVariables()
  {
    return 0;
  }
}
