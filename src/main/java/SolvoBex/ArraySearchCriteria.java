/*
 * Extends SearchCriteria with an id array (IDS) and defines no properties of its own. Its metadata
 * counts zero properties, other properties and collections, and points BaseMD at the
 * SearchCriteria metadata. The static create builds, initializes and fills an instance in one
 * call.
 */
package SolvoBex;

import com.progamma.IDArray;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Dashboard filter on an array of ids.
 */
public class ArraySearchCriteria extends SearchCriteria
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  /**
   * aVars gets one slot, for the single property counted as inherited (BaseProps = 1).
   */
  public static int BASE_VARS = 1;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOArraySearchCriteria;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ArraySearchCriteria()
  {
  }

  public ArraySearchCriteria(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // A given database replaces the held one only if none is held or the new one is larger by
    // DBSize; MainFrm is set only once.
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

  public static synchronized DOMDObj GetDOMD_ArraySearchCriteria()
  {
    if (MDOArraySearchCriteria != null) return MDOArraySearchCriteria;
    MDOArraySearchCriteria = new DOMDObj();
    MDOArraySearchCriteria.ObjTag = "ArraySearchCriteria";
    MDOArraySearchCriteria.ObjGUID = "CC44AE7E-3B4D-430F-9133-DE1A3277D04E";
    MDOArraySearchCriteria.UIName = "Array Search Criteria";
    MDOArraySearchCriteria.Services = 0;
    MDOArraySearchCriteria.BaseProps = 1;
    MDOArraySearchCriteria.BaseOtherProps = 1;
    MDOArraySearchCriteria.BaseColls = 0;
    try
    {
      // If the base metadata cannot be loaded, the exception is dropped and BaseMD stays unset.
      MDOArraySearchCriteria.BaseMD = MyMDOInit.GetMetaData("SearchCriteria");
    }
    catch (Exception e)
    {
    }
    MDOArraySearchCriteria.SetNumProp(0);
    MDOArraySearchCriteria.SetNumOtherProp(0);
    MDOArraySearchCriteria.SetNumColl(0);
    return MDOArraySearchCriteria;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_ArraySearchCriteria();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public static ArraySearchCriteria create(IDVariant searchKind, IDArray ids, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      ArraySearchCriteria v_ASC = null;
      v_ASC = new ArraySearchCriteria(MainFrm, IMDB);
      v_ASC.Init();
      v_ASC.setSEARCHKIND(new IDVariant(searchKind));
      // The array reference is stored as given, so later changes the caller makes to that array
      // are seen through IDS.
      v_ASC.IDS = ids;
      return v_ASC;
    }
    catch (Exception _e)
    {
      // Any failure is reported through the frame's error handler and gives null.
      MainFrm.ErrObj.ProcError("ArraySearchCriteria", "create", _e);
      return null;
    }
  }
}
