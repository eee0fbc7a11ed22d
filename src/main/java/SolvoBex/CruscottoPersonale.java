/*
 * Opens the gap dashboard for kind 4, filtered by the id of the record the command runs on, as a
 * QappCore command. SetMainFrm binds the entry point and database and passes the QappCore context
 * to the base command. initialize registers the command, and execute reads the record id from the
 * runtime parameters, runs the query and shows the rows or an alert. Both methods read MainFrm, so
 * SetMainFrm must come first.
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
 * Qualibus command on an employee: the dashboard of the employee's gap results.
 */
public class CruscottoPersonale extends QappCommand
{
  /**
   * Fixed at the first non-null frame passed to SetMainFrm; later calls never change it.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOCruscottoPersonale;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CruscottoPersonale()
  {
  }

  public CruscottoPersonale(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // Rebinding happens only for a non-null database that is new or reports a larger DBSize than
    // the stored one.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null)
      {
        // One-time allocation of 0 + 17 = 17 variable slots, followed by MyMDOInit.Initialize on
        // this object.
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

  public static synchronized DOMDObj GetDOMD_CruscottoPersonale()
  {
    // Returned from the static cache after the first call; synchronized so that only one object is
    // ever built.
    if (MDOCruscottoPersonale != null) return MDOCruscottoPersonale;
    MDOCruscottoPersonale = new DOMDObj();
    MDOCruscottoPersonale.ObjTag = "CruscottoPersonale";
    MDOCruscottoPersonale.ObjGUID = "08796C67-AE73-4309-9482-7E2696EF1E78";
    MDOCruscottoPersonale.UIName = "Cruscotto Personale";
    MDOCruscottoPersonale.Services = 0;
    MDOCruscottoPersonale.BaseProps = 17;
    MDOCruscottoPersonale.BaseOtherProps = 2;
    MDOCruscottoPersonale.BaseColls = 0;
    // A missing or failing QappCommand base metadata lookup is swallowed; the object is returned
    // anyway.
    try
    {
      MDOCruscottoPersonale.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDOCruscottoPersonale.SetNumProp(0);
    MDOCruscottoPersonale.SetNumOtherProp(0);
    MDOCruscottoPersonale.SetNumColl(0);
    return MDOCruscottoPersonale;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_CruscottoPersonale();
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
      // The second value passed to SetData is 7, where the dashboard commands for kinds 1, 2 and 6
      // pass an empty value; the other values are the same.
      super.SetData(v_QCP, new IDVariant(7L), new IDVariant("Qgap"), new IDVariant("Qgap"), new IDVariant("showGap16.png"), new IDVariant(""), new IDVariant("1"), new IDVariant(1L), new IDVariant(""), new IDVariant(-1L));
      return 0;
    }
    catch (Exception _e)
    {
      // The error is reported through ErrObj and the method returns -1 instead of throwing.
      MainFrm.ErrObj.ProcError("CruscottoPersonale", "initialize", _e);
      return -1;
    }
  }

  public int execute()
  {
    try
    {
      // These flags are set before the search, so they remain set when the query returns nothing
      // or fails.
      MainFrm.MainFrm.EXCLUDEHOME = new IDVariant(-1L);
      MainFrm.set_Widget(true);

      IDArray v_IDA = null;
      v_IDA = new IDArray();   // the record's id
      // Exactly one id goes into the search: the MAINID of the base command's runtime parameters.
      v_IDA.add_Value(super.RUNTIMPARAME.getMAINID());

      ArraySearchCriteria v_ASC = null;
      // Kind 4 is repeated in the showCruscotto call below; both must agree for the form to read
      // the rows correctly.
      v_ASC = ArraySearchCriteria.create(new IDVariant(4L), v_IDA, MainFrm, IMDB);

      DataQuery v_DQ = null;
      v_DQ = DataQuery.create(v_ASC, MainFrm, IMDB);

      IDCollection v_RESULTS = null;
      v_RESULTS = v_DQ.getResults();
      // Only a non-empty result reaches the Cruscotto form and replaces MainFrm.MainFrm.DATAQUERY;
      // otherwise the earlier query stays stored and an alert is shown.
      if (v_RESULTS.Count() > 0)
      {
        /* Mostro il cruscotto con i risultati */
        ((Cruscotto)MainFrm.GetForm(MyGlb.FRM_CRUSCOTTO, 0)).showCruscotto(new IDVariant(4L), v_RESULTS);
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
      MainFrm.ErrObj.ProcError("CruscottoPersonale", "execute", _e);
      return -1;
    }
  }
}
