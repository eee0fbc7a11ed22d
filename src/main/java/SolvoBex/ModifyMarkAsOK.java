/*
 * Defines a user command on marks of the style SituationFixStyle that reopens a mark in
 * FixSituation so its reason can be changed. initialize registers the command with its captions
 * and the style id. execute loads the mark named by the run's MAINID. It builds a GapResults whose
 * employee is the mark's MAINID and whose training title is the mark's REF, then passes both
 * objects to FixSituation.showSituation. Both methods return 0 on success and -1 after logging.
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
 * Qualibus command on a "situation marked as OK" record (SituationFixQappData): changes the mark's reason in FixSituation.
 */
public class ModifyMarkAsOK extends QappCommand
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  /**
   * The 17 slots hold the properties inherited from QappCommand; this class adds none.
   */
  public static int BASE_VARS = 17;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOModifyMarkAsOK;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ModifyMarkAsOK()
  {
  }

  public ModifyMarkAsOK(MyWebEntryPoint w, IMDBObj imdb)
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

  public static synchronized DOMDObj GetDOMD_ModifyMarkAsOK()
  {
    if (MDOModifyMarkAsOK != null) return MDOModifyMarkAsOK;
    MDOModifyMarkAsOK = new DOMDObj();
    MDOModifyMarkAsOK.ObjTag = "ModifyMarkAsOK";
    MDOModifyMarkAsOK.ObjGUID = "48584B6E-A68A-4886-B2CE-D818AC916259";
    MDOModifyMarkAsOK.UIName = "Modify Mark As O K";
    MDOModifyMarkAsOK.Services = 0;
    MDOModifyMarkAsOK.BaseProps = 17;
    MDOModifyMarkAsOK.BaseOtherProps = 2;
    MDOModifyMarkAsOK.BaseColls = 0;
    try
    {
      // If the QappCommand metadata cannot be found, the exception is swallowed and BaseMD stays
      // unset.
      MDOModifyMarkAsOK.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
    }
    catch (Exception e)
    {
    }
    MDOModifyMarkAsOK.SetNumProp(0);
    MDOModifyMarkAsOK.SetNumOtherProp(0);
    MDOModifyMarkAsOK.SetNumColl(0);
    return MDOModifyMarkAsOK;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_ModifyMarkAsOK();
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
      v_QCP.setDESTINATION(new IDVariant("PT"));
      // The style id passed last ties the command to the SituationFixStyle records.
      super.SetData(v_QCP, new IDVariant(7L), new IDVariant("Modifica motivazione"), new IDVariant("Change reason"), new IDVariant(""), new IDVariant(""), new IDVariant("N"), new IDVariant(1L), new IDVariant(SituationFixStyle.STYLEID), new IDVariant(-1L));
      return 0;
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError("ModifyMarkAsOK", "initialize", e);
      return -1;
    }
  }

  // MAINID: the mark (ID_QAPP_DATA)
  public int execute()
  {
    try
    {
      SituationFixQappData v_SFQD = null;
      // Two different MAINIDs are involved: the run parameter's MAINID is the mark's id, while the
      // mark's own MAINID, used below, is the employee.
      v_SFQD = SituationFixStyle.getMark(super.RUNTIMPARAME.getMAINID(), MainFrm, IMDB);
      GapResults v_GR = null;
      // Only the employee and the title are set; every other property of this GapResults keeps the
      // value it gets at construction.
      v_GR = new GapResults(MainFrm, IMDB);
      v_GR.setIDEMPLOYEE(v_SFQD.getMAINID());
      // REF is converted to an integer to serve as the training-title id.
      v_GR.setIDTITOLFORMA(IDL.ToInteger(v_SFQD.getREF()));
      ((FixSituation)MainFrm.GetForm(MyGlb.FRM_FIXSITUATION, 0)).showSituation(v_SFQD, v_GR);
      return 0;
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError("ModifyMarkAsOK", "execute", e);
      return -1;
    }
  }
}
