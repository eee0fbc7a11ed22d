/*
 * Base type for gap-result computations. It holds the employee, function, reference date and
 * advance-notification months as plain public fields. createForEmployee returns an
 * EmployeeGapResultsComputer filled with those inputs but typed as this class, so callers reach
 * the subclass through getResults. The version of getResults here only writes a trace entry and
 * returns an empty collection.
 */
package SolvoBex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;

/**
 * Computes gap results (GapResults) for the gap computations.
 */
public class GapResultsComputer extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  /**
   * There are no metadata properties; the inputs live in public fields, so aVars is allocated
   * empty.
   */
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOGapResultsComputer;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public GapResultsComputer()
  {
  }

  public GapResultsComputer(MyWebEntryPoint w, IMDBObj imdb)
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

  public static synchronized DOMDObj GetDOMD_GapResultsComputer()
  {
    if (MDOGapResultsComputer != null) return MDOGapResultsComputer;
    MDOGapResultsComputer = new DOMDObj();
    MDOGapResultsComputer.ObjTag = "GapResultsComputer";
    MDOGapResultsComputer.ObjGUID = "AAB1C469-AE96-4B74-AAA5-FABDD1A8A535";
    MDOGapResultsComputer.UIName = "Gap Results Computer";
    MDOGapResultsComputer.Services = 0;
    MDOGapResultsComputer.BaseProps = 0;
    MDOGapResultsComputer.BaseOtherProps = 0;
    MDOGapResultsComputer.BaseColls = 0;
    MDOGapResultsComputer.SetNumProp(0);
    MDOGapResultsComputer.SetNumOtherProp(0);
    MDOGapResultsComputer.SetNumColl(0);
    return MDOGapResultsComputer;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_GapResultsComputer();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  // the employee and the function (0: every function) whose results are computed, at the reference date
  public IDVariant IDDIPENDENTE = new IDVariant();
  public IDVariant IDFUNZIONE = new IDVariant();
  public IDVariant REFERENCDATE = new IDVariant();
  /**
   * Months of advance notification, passed through unchanged by createForEmployee.
   */
  public IDVariant ADVANOTIMONT = new IDVariant();

  /**
   * Returns null after logging when Init fails, so callers must check it before calling
   * getResults.
   */
  public static GapResultsComputer createForEmployee(IDVariant idDipendente, IDVariant referenceDate, IDVariant advanceNotificationMonths, IDVariant idFunzione, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      EmployeeGapResultsComputer v_EGRC = null;
      v_EGRC = new EmployeeGapResultsComputer(MainFrm, IMDB);
      v_EGRC.Init();
      // Each argument is wrapped in a new IDVariant before being assigned to the subclass's
      // fields.
      v_EGRC.IDDIPENDENTE = new IDVariant(idDipendente);
      v_EGRC.REFERENCDATE = new IDVariant(referenceDate);
      v_EGRC.ADVANOTIMONT = new IDVariant(advanceNotificationMonths);
      v_EGRC.IDFUNZIONE = new IDVariant(idFunzione);
      return v_EGRC;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("GapResultsComputer", "createForEmployee", _e);
      return null;
    }
  }

  // the computed GapResults (the subclasses compute them)
  public IDCollection getResults()
  {
    // Writes an entry tagged ABSTRACT to DTTObj, so a call that reaches this base version leaves a
    // visible trace.
    MainFrm.DTTObj.Add((new IDVariant("ABSTRACT")).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(1L)).intValue());
    return new IDCollection();
  }
}
