/*
 * Opens the gap dashboard for kind 2 with an empty id list, as a QappCore command. SetMainFrm
 * binds the entry point and database and passes the QappCore context to the base command.
 * initialize registers the command's fixed data, and execute queries and displays the rows.
 * Because execute reads MainFrm and IMDB, SetMainFrm must have run before it; the static metadata
 * object is shared across instances.
 */
package SolvoBex;

import QappCore.QappCommand;
import QappCore.QappCommandParameters;

import com.progamma.IDArray;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IOTConnector;

/**
 * Qualibus command: the dashboard of the gaps still to fill (Cruscotto da Colmare).
 */
public class CruscottoDaColmare extends QappCommand
{
  /**
   * Assigned only while still null, so the first non-null frame given to SetMainFrm is kept for
   * the life of the object.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOCruscottoDaColmare;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CruscottoDaColmare()
  {
  }

  public CruscottoDaColmare(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // A new database replaces the stored one only when it reports a larger DBSize, or when none is
    // stored yet; null never replaces it.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null)
      {
        // 0 + 17 = 17 slots, created once; MyMDOInit.Initialize is called only together with this
        // first allocation.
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

  public static synchronized DOMDObj GetDOMD_CruscottoDaColmare()
  {
    // Lazy, shared initialisation; synchronized so that concurrent first callers all get the same
    // object.
    if (MDOCruscottoDaColmare != null) return MDOCruscottoDaColmare;
    MDOCruscottoDaColmare = new DOMDObj();
    MDOCruscottoDaColmare.ObjTag = "CruscottoDaColmare";
    MDOCruscottoDaColmare.ObjGUID = "6D87CC11-A4C5-4BCD-BE52-4A6F71124705";
    MDOCruscottoDaColmare.UIName = "Cruscotto Da Colmare";
    MDOCruscottoDaColmare.Services = 0;
    MDOCruscottoDaColmare.BaseProps = 17;
    MDOCruscottoDaColmare.BaseOtherProps = 2;
    MDOCruscottoDaColmare.BaseColls = 0;
    // If the QappCommand base metadata cannot be loaded, the exception is dropped and the metadata
    // is returned without a base.
    try
    {
      MDOCruscottoDaColmare.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDOCruscottoDaColmare.SetNumProp(0);
    MDOCruscottoDaColmare.SetNumOtherProp(0);
    MDOCruscottoDaColmare.SetNumColl(0);
    return MDOCruscottoDaColmare;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_CruscottoDaColmare();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public int initialize()
  {
    try
    {
      QappCommandParameters v_QCP = null;
      v_QCP = new QappCommandParameters(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
      v_QCP.setDESTINATION(new IDVariant("PT"));
      super.SetData(v_QCP, new IDVariant(), new IDVariant("Qgap"), new IDVariant("Qgap"), new IDVariant("showGap16.png"), new IDVariant(""), new IDVariant("1"), new IDVariant(1L), new IDVariant(""), new IDVariant(-1L));
      return 0;
    }
    catch (Exception _e)
    {
      // Any exception ends in ProcError and a -1 return, so callers must check the return value.
      MainFrm.ErrObj.ProcError("CruscottoDaColmare", "initialize", _e);
      return -1;
    }
  }

  public int execute()
  {
    try
    {
      // Set before the query, so exclude home and widget mode remain switched on even when no data
      // is found or an error occurs.
      MainFrm.MainFrm.EXCLUDEHOME = new IDVariant(-1L);
      MainFrm.set_Widget(true);

      IDArray v_IDA = null;
      v_IDA = new IDArray();   // no ids: the statuses of the kind

      ArraySearchCriteria v_ASC = null;
      // Kind 2 is used both here and in showCruscotto below; changing one without the other gives
      // the form rows selected under a different kind.
      v_ASC = ArraySearchCriteria.create(new IDVariant(2L), v_IDA, MainFrm, IMDB);

      DataQuery v_DQ = null;
      v_DQ = DataQuery.create(v_ASC, MainFrm, IMDB);

      IDCollection v_RESULTS = null;
      v_RESULTS = v_DQ.getResults();
      // The stored DATAQUERY is replaced only when rows exist; an empty result leaves the earlier
      // query in place and shows the alert.
      if (v_RESULTS.Count() > 0)
      {
        /* Mostro il cruscotto con i risultati */
        ((Cruscotto)MainFrm.GetForm(MyGlb.FRM_CRUSCOTTO, 0)).showCruscotto(new IDVariant(2L), v_RESULTS);
        MainFrm.MainFrm.DATAQUERY = v_DQ;
      }
      else
      {
        /* Mostro Alert di nessun dato */
        MainFrm.set_AlertMessage(new IDVariant("Nessun dato da visualizzare in corrispondenza della chiave di ricerca"));
      }
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("CruscottoDaColmare", "execute", _e);
      return -1;
    }
  }
}
