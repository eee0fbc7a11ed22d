/*
 * Builds a search criteria that adds no properties of its own to SearchCriteria and filters on a
 * single id of a given kind. create binds the new object to the entry point, calls Init, sets the
 * kind and wraps the id in a fresh IDS array. The metadata is built once, cached in a static field
 * and chained to SearchCriteria's through MyMDOInit.
 */
package SolvoBex;

import com.progamma.IDArray;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Dashboard filter on a single object: one title, employee, employee type or function (the kind says which).
 */
public class ObjectSearchCriteria extends SearchCriteria
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 1;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOObjectSearchCriteria;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ObjectSearchCriteria()
  {
  }

  public ObjectSearchCriteria(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // Rebinds only when there is no entry point yet, or when the new IMDB reports a larger DBSize
    // than the current one. A null imdb never counts as a change.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      // The first entry point is kept; later calls only replace the IMDB.
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null)
      {
        // MAX_VARS + BASE_VARS gives one slot, which matches BaseProps 1 in the metadata.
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

  public static synchronized DOMDObj GetDOMD_ObjectSearchCriteria()
  {
    if (MDOObjectSearchCriteria != null) return MDOObjectSearchCriteria;
    MDOObjectSearchCriteria = new DOMDObj();
    MDOObjectSearchCriteria.ObjTag = "ObjectSearchCriteria";
    MDOObjectSearchCriteria.ObjGUID = "B7BDA61F-7667-48C8-8D09-41BC637B7280";
    MDOObjectSearchCriteria.UIName = "Object Search Criteria";
    MDOObjectSearchCriteria.Services = 0;
    MDOObjectSearchCriteria.BaseProps = 1;
    MDOObjectSearchCriteria.BaseOtherProps = 1;
    MDOObjectSearchCriteria.BaseColls = 0;
    try
    {
      // A failure in this lookup is swallowed and leaves BaseMD null.
      MDOObjectSearchCriteria.BaseMD = MyMDOInit.GetMetaData("SearchCriteria");
    }
    catch (Exception e)
    {
    }
    MDOObjectSearchCriteria.SetNumProp(0);
    MDOObjectSearchCriteria.SetNumOtherProp(0);
    MDOObjectSearchCriteria.SetNumColl(0);
    return MDOObjectSearchCriteria;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_ObjectSearchCriteria();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public static ObjectSearchCriteria create(IDVariant searchKind, IDVariant id, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      ObjectSearchCriteria v_OSC = null;
      v_OSC = new ObjectSearchCriteria(MainFrm, IMDB);
      v_OSC.Init();
      v_OSC.setSEARCHKIND(new IDVariant(searchKind));
      // A new array replaces whatever Init left, so IDS holds only this id.
      v_OSC.IDS = new IDArray();
      v_OSC.IDS.add_Value(id);
      return v_OSC;
    }
    catch (Exception _e)
    {
      // On any failure, the error goes to the entry point's error object and the caller gets null.
      MainFrm.ErrObj.ProcError("ObjectSearchCriteria", "create", _e);
      return null;
    }
  }
}
