// Stand-in for the Qualibus core component (QappCore): base of a Qapp command or hook (CruscottoTF, TFAsyncHook ...).
// Written from the callers in this repository only; members the project calls, nothing more.
// The host (MyWebEntryPoint.RunCommand) fills RUNTIMPARAME and calls initialize() then execute(). initialize() calls
// SetData, which keeps the registration (module KORD, captions, icon, the type the command is for ...) in the
// properties; Qualibus's command tables and menus are not here. 17 properties and 2 other properties, as the
// subclasses assume.
package QappCore;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class QappCommand extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  static public int QAPPCOMMAND_KORDID = 1;
  static public int QAPPCOMMAND_CAPTIONIT = 2;
  static public int QAPPCOMMAND_CAPTIONEN = 3;
  static public int QAPPCOMMAND_ICON = 4;
  static public int QAPPCOMMAND_ARG6 = 5;          // 6th to 8th and 10th argument of SetData: their meaning is not
  static public int QAPPCOMMAND_ARG7 = 6;          // visible from the callers
  static public int QAPPCOMMAND_ARG8 = 7;
  static public int QAPPCOMMAND_IDTOFILTFOR = 8;   // the type or class of the records the command is for
  static public int QAPPCOMMAND_ARG10 = 9;
  static public int QAPPCOMMAND_SILENRESPON = 10;  // setSilentResponse
  static public int QAPPCOMMAND_SILENRESKIND = 11;
  static public int QAPPCOMMAND_RUNTIMPARAME = 1;  // other properties
  static public int QAPPCOMMAND_PARAMETERS = 2;
  static public int MAX_VARS = 17;

  public QappRuntimeParameters RUNTIMPARAME = null;
  public QappCommandParameters PARAMETERS = null;

  public QappCommand()
  {
  }

  public QappCommand(MyWebEntryPoint w, IMDBObj imdb)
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
        aVars = new IDVariant[MAX_VARS];
        MyMDOInit.Initialize(this);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() { return MainFrm; }
  public Object GetIMDB() { return IMDB; }
  public IDConnection GetDBObj(boolean Open) { return MainFrm == null ? null : MainFrm.GetQualibusDB(Open); }

  static private DOMDObj MDOQappCommand;

  static synchronized public DOMDObj GetDOMD_QappCommand()
  {
    if (MDOQappCommand != null) return MDOQappCommand;
    DOMDObj md = MyMDOInit.NewMD("QappCommand", "", 17, 2, 0);
    MyMDOInit.Prop(md, QAPPCOMMAND_KORDID, "KORDID", 1, 10, "");
    MyMDOInit.Prop(md, QAPPCOMMAND_CAPTIONIT, "CAPTIONIT", 5, 255, "");
    MyMDOInit.Prop(md, QAPPCOMMAND_CAPTIONEN, "CAPTIONEN", 5, 255, "");
    MyMDOInit.Prop(md, QAPPCOMMAND_ICON, "ICON", 5, 255, "");
    MyMDOInit.Prop(md, QAPPCOMMAND_ARG6, "ARG6", 5, 255, "");
    MyMDOInit.Prop(md, QAPPCOMMAND_ARG7, "ARG7", 5, 255, "");
    MyMDOInit.Prop(md, QAPPCOMMAND_ARG8, "ARG8", 1, 10, "");
    MyMDOInit.Prop(md, QAPPCOMMAND_IDTOFILTFOR, "IDTOFILTFOR", 5, 255, "");
    MyMDOInit.Prop(md, QAPPCOMMAND_ARG10, "ARG10", 1, 10, "");
    MyMDOInit.Prop(md, QAPPCOMMAND_SILENRESPON, "SILENRESPON", 9, 0, "");
    MyMDOInit.Prop(md, QAPPCOMMAND_SILENRESKIND, "SILENRESKIND", 5, 50, "");
    md.GetOtherProp(QAPPCOMMAND_RUNTIMPARAME).ObjTag = "RUNTIMPARAME";
    md.GetOtherProp(QAPPCOMMAND_PARAMETERS).ObjTag = "PARAMETERS";
    return MDOQappCommand = md;
  }

  public DOMDObj GetMD() { return GetDOMD_QappCommand(); }

  public Object GetOtherPropByIndex(int Idx)
  {
    return Idx == QAPPCOMMAND_RUNTIMPARAME ? RUNTIMPARAME : Idx == QAPPCOMMAND_PARAMETERS ? PARAMETERS : null;
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    if (Idx == QAPPCOMMAND_RUNTIMPARAME) RUNTIMPARAME = (QappRuntimeParameters)NewValue;
    if (Idx == QAPPCOMMAND_PARAMETERS) PARAMETERS = (QappCommandParameters)NewValue;
  }

  public IDVariant getSILENRESPON() { return GetPropDirect(QAPPCOMMAND_SILENRESPON); }

  // the registration of the command or hook
  public void SetData(QappCommandParameters Params, IDVariant KordId, IDVariant CaptionIT, IDVariant CaptionEN,
                      IDVariant Icon, IDVariant Arg6, IDVariant Arg7, IDVariant Arg8, IDVariant IdToFilterFor,
                      IDVariant Arg10)
  {
    PARAMETERS = Params;
    ChangePropDirect(QAPPCOMMAND_KORDID, KordId, false);
    ChangePropDirect(QAPPCOMMAND_CAPTIONIT, CaptionIT, false);
    ChangePropDirect(QAPPCOMMAND_CAPTIONEN, CaptionEN, false);
    ChangePropDirect(QAPPCOMMAND_ICON, Icon, false);
    ChangePropDirect(QAPPCOMMAND_ARG6, Arg6, false);
    ChangePropDirect(QAPPCOMMAND_ARG7, Arg7, false);
    ChangePropDirect(QAPPCOMMAND_ARG8, Arg8, false);
    ChangePropDirect(QAPPCOMMAND_IDTOFILTFOR, IdToFilterFor, false);
    ChangePropDirect(QAPPCOMMAND_ARG10, Arg10, false);
  }

  // the response of a silent command; the host hands it to the page
  public void setSilentResponse(IDVariant Text, IDVariant Kind)
  {
    ChangePropDirect(QAPPCOMMAND_SILENRESPON, Text, false);
    ChangePropDirect(QAPPCOMMAND_SILENRESKIND, Kind, false);
  }

  public int initialize() { return 0; }

  public int execute() { return 0; }
}
