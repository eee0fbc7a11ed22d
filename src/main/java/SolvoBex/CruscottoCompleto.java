/*
 * Opens the gap dashboard for kind 1 with an empty id list, as a QappCore command. SetMainFrm
 * binds the entry point and database and passes the QappCore context to the base command.
 * initialize registers the command's fixed data, and execute runs the query and shows the rows.
 * execute reads MainFrm and IMDB, so SetMainFrm has to run first; the metadata object is built
 * once and shared by every instance.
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
 * Qualibus command: the dashboard of every gap result (Cruscotto Completo).
 */
public class CruscottoCompleto extends QappCommand
{
  /**
   * Set by the first SetMainFrm call and never replaced afterwards, even when a later call brings
   * a larger database.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOCruscottoCompleto;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CruscottoCompleto()
  {
  }

  public CruscottoCompleto(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // True only for a non-null database that is either the first one or reports a larger DBSize
    // than the stored one; a smaller or equal one is ignored once a frame is bound.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null)
      {
        // Allocated only once, with 0 + 17 = 17 slots, and MyMDOInit.Initialize runs only on that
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

  public static synchronized DOMDObj GetDOMD_CruscottoCompleto()
  {
    // Built lazily on the first call; the method is synchronized so that two concurrent first
    // calls cannot build two objects.
    if (MDOCruscottoCompleto != null) return MDOCruscottoCompleto;
    MDOCruscottoCompleto = new DOMDObj();
    MDOCruscottoCompleto.ObjTag = "CruscottoCompleto";
    MDOCruscottoCompleto.ObjGUID = "A3D5CC54-AE76-4ACF-B0CE-E37E70BFAB56";
    MDOCruscottoCompleto.UIName = "Cruscotto Completo";
    MDOCruscottoCompleto.Services = 0;
    MDOCruscottoCompleto.BaseProps = 17;
    MDOCruscottoCompleto.BaseOtherProps = 2;
    MDOCruscottoCompleto.BaseColls = 0;
    // A failure to load the QappCommand base metadata is swallowed, so the object is still cached
    // and returned without a base.
    try
    {
      MDOCruscottoCompleto.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDOCruscottoCompleto.SetNumProp(0);
    MDOCruscottoCompleto.SetNumOtherProp(0);
    MDOCruscottoCompleto.SetNumColl(0);
    return MDOCruscottoCompleto;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_CruscottoCompleto();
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
      // Errors are reported through the entry point's ErrObj and signalled to the caller by -1
      // rather than rethrown.
      MainFrm.ErrObj.ProcError("CruscottoCompleto", "initialize", _e);
      return -1;
    }
  }

  public int execute()
  {
    try
    {
      // Both settings are made before the query, so they stay in effect even when the query finds
      // nothing or throws.
      MainFrm.MainFrm.EXCLUDEHOME = new IDVariant(-1L);
      MainFrm.set_Widget(true);

      IDArray v_IDA = null;
      v_IDA = new IDArray();   // no ids: the statuses of the kind

      ArraySearchCriteria v_ASC = null;
      // The same kind, 1, is passed to showCruscotto below, so the form is told the kind of the
      // rows it receives.
      v_ASC = ArraySearchCriteria.create(new IDVariant(1L), v_IDA, MainFrm, IMDB);

      DataQuery v_DQ = null;
      v_DQ = DataQuery.create(v_ASC, MainFrm, IMDB);

      IDCollection v_RESULTS = null;
      v_RESULTS = v_DQ.getResults();
      // Only a non-empty result replaces MainFrm.MainFrm.DATAQUERY; with no rows the previously
      // stored query stays and an alert is shown instead.
      if (v_RESULTS.Count() > 0)
      {
        /* Mostro il cruscotto con i risultati */
        ((Cruscotto)MainFrm.GetForm(MyGlb.FRM_CRUSCOTTO, 0)).showCruscotto(new IDVariant(1L), v_RESULTS);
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
      MainFrm.ErrObj.ProcError("CruscottoCompleto", "execute", _e);
      return -1;
    }
  }
}
