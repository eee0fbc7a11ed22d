/*
 * Removes a "marked as OK" mark and queues a gap recomputation. initialize registers the command
 * for the records of SituationFixStyle. execute loads the mark named by the runtime MAINID, flags
 * it deleted and saves it, then saves a queue element carrying an EmployeeGapComputation command
 * string. Both methods read MainFrm and IMDB, which SetMainFrm must have bound.
 */
package SolvoBex;

import QappCore.QappCommand;
import QappCore.QappCommandParameters;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Qualibus command on a "situation marked as OK" record (SituationFixQappData): removes the mark.
 */
public class DeleteMarkAsOK extends QappCommand
{
  /**
   * Kept from the first non-null frame; later SetMainFrm calls can only swap the database.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDODeleteMarkAsOK;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public DeleteMarkAsOK()
  {
  }

  public DeleteMarkAsOK(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // A rebind happens only for a non-null database that is new or has a larger DBSize than the
    // stored one.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null)
      {
        // 0 + 17 = 17 slots, allocated once, together with a single MyMDOInit.Initialize call.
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

  public static synchronized DOMDObj GetDOMD_DeleteMarkAsOK()
  {
    // Shared, lazily built metadata; the class lock keeps concurrent first calls from creating two
    // objects.
    if (MDODeleteMarkAsOK != null) return MDODeleteMarkAsOK;
    MDODeleteMarkAsOK = new DOMDObj();
    MDODeleteMarkAsOK.ObjTag = "DeleteMarkAsOK";
    MDODeleteMarkAsOK.ObjGUID = "0793506A-B368-4D0A-9467-51DE28F2378D";
    MDODeleteMarkAsOK.UIName = "Delete Mark As O K";
    MDODeleteMarkAsOK.Services = 0;
    MDODeleteMarkAsOK.BaseProps = 17;
    MDODeleteMarkAsOK.BaseOtherProps = 2;
    MDODeleteMarkAsOK.BaseColls = 0;
    // A failure to fetch the QappCommand base metadata is ignored, and the object is returned
    // without it.
    try
    {
      MDODeleteMarkAsOK.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDODeleteMarkAsOK.SetNumProp(0);
    MDODeleteMarkAsOK.SetNumOtherProp(0);
    MDODeleteMarkAsOK.SetNumColl(0);
    return MDODeleteMarkAsOK;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_DeleteMarkAsOK();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  // A user command on the records of the style SituationFixStyle (the marks of an employee)
  public int initialize()
  {
    try
    {
      QappCommandParameters v_QCP = null;
      v_QCP = new QappCommandParameters(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
      // The parameters are built on the QappCore context of the entry point, not on this command's
      // own frame.
      v_QCP.setDESTINATION(new IDVariant("PT"));
      super.SetData(v_QCP, new IDVariant(7L), new IDVariant("Elimina"), new IDVariant("Delete"), new IDVariant(""), new IDVariant(""), new IDVariant("N"), new IDVariant(1L), new IDVariant(SituationFixStyle.STYLEID), new IDVariant(-1L));
      return 0;
    }
    catch (Exception e)
    {
      // Errors are reported and turned into -1, so the caller sees a failed command.
      MainFrm.ErrObj.ProcError("DeleteMarkAsOK", "initialize", e);
      return -1;
    }
  }

  // MAINID: the mark (ID_QAPP_DATA)
  public int execute()
  {
    try
    {
      SituationFixQappData v_SFQD = null;
      v_SFQD = SituationFixStyle.getMark(super.RUNTIMPARAME.getMAINID(), MainFrm, IMDB);
      // Deletion goes through the document: set_Deleted flags it, and only SaveToDB writes the
      // change.
      v_SFQD.set_Deleted(true);
      v_SFQD.SaveToDB();
      // This line runs only after the save: if SaveToDB throws, control jumps to the catch and no
      // recomputation is queued. The command string is built from the MAINID stored on the mark,
      // with 0 as its second value, and is only saved to the queue here, not run.
      CommandsQueueElement.create(EmployeeGapComputation.create(v_SFQD.getMAINID(), new IDVariant(0L), MainFrm, IMDB).getCommandString(), MainFrm, IMDB).SaveToDB();
      return 0;
    }
    catch (Exception e)
    {
      // Any failure in loading, saving or queueing gives -1 after ProcError; a save that succeeded
      // before a queueing error stays written.
      MainFrm.ErrObj.ProcError("DeleteMarkAsOK", "execute", e);
      return -1;
    }
  }
}
