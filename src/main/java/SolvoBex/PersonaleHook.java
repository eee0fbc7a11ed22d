/*
 * Registers a QappCore command that runs after an employee record is saved and, when run, queues
 * that employee's gap recompute. initialize builds the command parameters and passes them,
 * together with the command's data, to the QappCommand base. execute reads the saved record's
 * MAINID from the runtime parameters, builds an EmployeeGapComputation for it and saves its
 * command string as a CommandsQueueElement. The object must be bound through SetMainFrm first,
 * because both methods use MainFrm's QappCore context and error object.
 */
package SolvoBex;

import QappCore.QappCommand;
import QappCore.QappCommandParameters;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Qualibus hook on the save of an employee: queues the employee's gap computation.
 */
public class PersonaleHook extends QappCommand
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOPersonaleHook;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public PersonaleHook()
  {
  }

  public PersonaleHook(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // Rebinds only when there is no entry point yet or the new IMDB reports a larger DBSize; a
    // null imdb never counts as a change.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null)
      {
        // All 17 slots are base ones, which matches BaseProps 17 in the metadata.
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

  public static synchronized DOMDObj GetDOMD_PersonaleHook()
  {
    if (MDOPersonaleHook != null) return MDOPersonaleHook;
    MDOPersonaleHook = new DOMDObj();
    MDOPersonaleHook.ObjTag = "PersonaleHook";
    MDOPersonaleHook.ObjGUID = "8E5A489E-1D65-44EF-A239-BAADD3200181";
    MDOPersonaleHook.UIName = "Personale Hook";
    MDOPersonaleHook.Services = 0;
    MDOPersonaleHook.BaseProps = 17;
    MDOPersonaleHook.BaseOtherProps = 2;
    MDOPersonaleHook.BaseColls = 0;
    try
    {
      // The base metadata comes from the QappCore component's registry, not from this component's.
      // A failure leaves BaseMD null.
      MDOPersonaleHook.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDOPersonaleHook.SetNumProp(0);
    MDOPersonaleHook.SetNumOtherProp(0);
    MDOPersonaleHook.SetNumColl(0);
    return MDOPersonaleHook;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_PersonaleHook();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  // An asynchronous hook on the save of the record (CH, AfterSave), as TFAsyncHook
  public int initialize()
  {
    try
    {
      QappCommandParameters v_QCP = null;
      // The parameters are created in the QappCore context, the same one the base class is bound
      // to.
      v_QCP = new QappCommandParameters(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
      v_QCP.setDESTINATION(new IDVariant("CH"));
      v_QCP.setEXECUTALWAYS(new IDVariant(-1L));
      v_QCP.setBROWSER(new IDVariant(0L));
      v_QCP.setASYNC(new IDVariant(-1L));
      v_QCP.setCALLSHOBEEXE(new IDVariant(0L));
      v_QCP.setSILENT(new IDVariant(0L));
      v_QCP.setCustomHook(new IDVariant("AfterSave"));
      // module 7: the employees (KORD_ID of SituationFixQappData)
      super.SetData(v_QCP, new IDVariant(7L), new IDVariant("Ricalcola gap personale"), new IDVariant("Recompute gap personale"), new IDVariant(""), new IDVariant(""), new IDVariant("N"), new IDVariant(1L), new IDVariant(""), new IDVariant(-1L));
      // 0 reports success to the caller; the catch below reports failure with -1.
      return 0;
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError("PersonaleHook", "initialize", e);
      return -1;
    }
  }

  // Queues the recompute of the record (MAINID)
  public int execute()
  {
    try
    {
      EmployeeGapComputation v_EGC = null;
      // The saved record's MAINID is converted to an integer id, and the second argument is passed
      // as 0.
      v_EGC = EmployeeGapComputation.create(IDL.ToInteger(super.RUNTIMPARAME.getMAINID()), new IDVariant(0L), MainFrm, IMDB);
      CommandsQueueElement v_CQE = null;
      v_CQE = CommandsQueueElement.create(v_EGC.getCommandString(), MainFrm, IMDB);
      // This call only stores the queue element; the recompute itself runs later, when the
      // commands queue is polled.
      v_CQE.SaveToDB();
      return 0;
    }
    catch (Exception e)
    {
      // Any failure, including one in the queue element's creation or save, is reported here and
      // returns -1.
      MainFrm.ErrObj.ProcError("PersonaleHook", "execute", e);
      return -1;
    }
  }
}
