/*
 * Opens the gap dashboard for kind 6, filtered by the id of the record the command runs on, as a
 * QappCore command. SetMainFrm binds the entry point and database and passes the QappCore context
 * to the base command. initialize registers the command's fixed data. execute takes the record id
 * from the base command's runtime parameters, queries, and shows the rows or an alert. MainFrm and
 * IMDB must be bound before execute.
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
 * Qualibus command on a job function: the dashboard of the function's gap results.
 */
public class CruscottoFunzione extends QappCommand
{
  /**
   * Stays the first non-null frame passed in; later SetMainFrm calls can change IMDB but not this
   * field.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOCruscottoFunzione;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CruscottoFunzione()
  {
  }

  public CruscottoFunzione(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // Triggers a rebind only for a non-null database that is the first or has a larger DBSize than
    // the current one.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null)
      {
        // Created once with 0 + 17 = 17 slots; Initialize runs only alongside that allocation.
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

  public static synchronized DOMDObj GetDOMD_CruscottoFunzione()
  {
    // The shared metadata is created on first use under the class lock and reused afterwards.
    if (MDOCruscottoFunzione != null) return MDOCruscottoFunzione;
    MDOCruscottoFunzione = new DOMDObj();
    MDOCruscottoFunzione.ObjTag = "CruscottoFunzione";
    MDOCruscottoFunzione.ObjGUID = "3EE36397-3DC4-4874-91EA-0333D5861240";
    MDOCruscottoFunzione.UIName = "Cruscotto Funzione";
    MDOCruscottoFunzione.Services = 0;
    MDOCruscottoFunzione.BaseProps = 17;
    MDOCruscottoFunzione.BaseOtherProps = 2;
    MDOCruscottoFunzione.BaseColls = 0;
    // A failing GetMetaData lookup is ignored, leaving the object without base metadata but still
    // usable by GetMD.
    try
    {
      MDOCruscottoFunzione.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDOCruscottoFunzione.SetNumProp(0);
    MDOCruscottoFunzione.SetNumOtherProp(0);
    MDOCruscottoFunzione.SetNumColl(0);
    return MDOCruscottoFunzione;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_CruscottoFunzione();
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
      // On error the exception goes to ProcError and -1 is returned instead of 0.
      MainFrm.ErrObj.ProcError("CruscottoFunzione", "initialize", _e);
      return -1;
    }
  }

  public int execute()
  {
    try
    {
      // Applied before the search, so these flags stay set whatever the outcome of the query.
      MainFrm.MainFrm.EXCLUDEHOME = new IDVariant(-1L);
      MainFrm.set_Widget(true);

      IDArray v_IDA = null;
      v_IDA = new IDArray();   // the record's id
      // The id list holds exactly one value, the MAINID of the runtime parameters, so the kind-6
      // search is limited to that record.
      v_IDA.add_Value(super.RUNTIMPARAME.getMAINID());

      ArraySearchCriteria v_ASC = null;
      // Kind 6 must stay equal to the kind given to showCruscotto below, which interprets the rows
      // this criteria returns.
      v_ASC = ArraySearchCriteria.create(new IDVariant(6L), v_IDA, MainFrm, IMDB);

      DataQuery v_DQ = null;
      v_DQ = DataQuery.create(v_ASC, MainFrm, IMDB);

      IDCollection v_RESULTS = null;
      v_RESULTS = v_DQ.getResults();
      // With rows, the dashboard is shown and the query kept in MainFrm.MainFrm.DATAQUERY; with
      // none, the earlier stored query stays and only the alert appears.
      if (v_RESULTS.Count() > 0)
      {
        /* Mostro il cruscotto con i risultati */
        ((Cruscotto)MainFrm.GetForm(MyGlb.FRM_CRUSCOTTO, 0)).showCruscotto(new IDVariant(6L), v_RESULTS);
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
      MainFrm.ErrObj.ProcError("CruscottoFunzione", "execute", _e);
      return -1;
    }
  }
}
