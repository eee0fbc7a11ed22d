/*
 * Defines a command that runs asynchronously after a record is saved and queues a gap recompute
 * for that record. initialize fills a QappCommandParameters with destination, flags and the
 * AfterSave hook, then passes it with the captions to the base SetData. execute takes the saved
 * record's MAINID, builds a FunzioneGapComputation for it and stores its command string as a
 * CommandsQueueElement. The recompute itself therefore runs later from the queue, outside the
 * save. Both methods return 0 on success and -1 after logging through ErrObj.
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
 * Qualibus hook on the save of a job function: queues the function's gap computation.
 */
public class FunzioniHook extends QappCommand
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  /**
   * The 17 slots hold the properties inherited from QappCommand; this class adds none (MAX_VARS
   * 0), which matches BaseProps 17 in the metadata.
   */
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOFunzioniHook;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public FunzioniHook()
  {
  }

  public FunzioniHook(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // Same rule as the other documents: the first context is kept for MainFrm, and IMDB is
    // replaced only by a larger database.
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

  public static synchronized DOMDObj GetDOMD_FunzioniHook()
  {
    if (MDOFunzioniHook != null) return MDOFunzioniHook;
    MDOFunzioniHook = new DOMDObj();
    MDOFunzioniHook.ObjTag = "FunzioniHook";
    MDOFunzioniHook.ObjGUID = "BD54B2DC-E97E-4531-A645-27FB5266A161";
    MDOFunzioniHook.UIName = "Funzioni Hook";
    MDOFunzioniHook.Services = 0;
    MDOFunzioniHook.BaseProps = 17;
    MDOFunzioniHook.BaseOtherProps = 2;
    MDOFunzioniHook.BaseColls = 0;
    try
    {
      // If the base metadata cannot be found, the exception is swallowed and BaseMD stays unset.
      MDOFunzioniHook.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDOFunzioniHook.SetNumProp(0);
    MDOFunzioniHook.SetNumOtherProp(0);
    MDOFunzioniHook.SetNumColl(0);
    return MDOFunzioniHook;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_FunzioniHook();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  // An asynchronous hook on the save of the record (CH, AfterSave), as TFAsyncHook
  public int initialize()
  {
    try
    {
      QappCommandParameters v_QCP = null;
      // The parameters are built in the QappCore context, the same one the base class is bound to
      // in SetMainFrm.
      v_QCP = new QappCommandParameters(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
      v_QCP.setDESTINATION(new IDVariant("CH"));
      v_QCP.setEXECUTALWAYS(new IDVariant(-1L));
      v_QCP.setBROWSER(new IDVariant(0L));
      v_QCP.setASYNC(new IDVariant(-1L));
      v_QCP.setCALLSHOBEEXE(new IDVariant(0L));
      v_QCP.setSILENT(new IDVariant(0L));
      v_QCP.setCustomHook(new IDVariant("AfterSave"));
      // the Qualibus module of the job functions (MSQ_FUNZIONI): its number appears nowhere in the code
      super.SetData(v_QCP, new IDVariant(), new IDVariant("Ricalcola gap funzione"), new IDVariant("Recompute gap funzione"), new IDVariant(""), new IDVariant(""), new IDVariant("N"), new IDVariant(1L), new IDVariant(""), new IDVariant(-1L));
      return 0;
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError("FunzioniHook", "initialize", e);
      return -1;
    }
  }

  // Queues the recompute of the record (MAINID)
  public int execute()
  {
    try
    {
      FunzioneGapComputation v_FGC = null;
      // MAINID arrives as a variant and is converted to an integer id for the computation.
      v_FGC = FunzioneGapComputation.create(IDL.ToInteger(super.RUNTIMPARAME.getMAINID()), MainFrm, IMDB);
      CommandsQueueElement v_CQE = null;
      v_CQE = CommandsQueueElement.create(v_FGC.getCommandString(), MainFrm, IMDB);
      // Saving the queue element is the only persistent effect of execute; the gap computation is
      // not run here.
      v_CQE.SaveToDB();
      return 0;
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError("FunzioniHook", "execute", e);
      return -1;
    }
  }
}
