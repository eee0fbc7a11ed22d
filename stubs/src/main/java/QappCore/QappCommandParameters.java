// Stand-in for the Qualibus core component (QappCore): how a command or hook is called (QappCommand.SetData):
// destination ("PT" a user command, "CH" a hook), async, silent, the document event of a hook ...
// Written from the callers in this repository only; members the project calls, nothing more. The values are kept;
// the stand-in host runs every command at once (MyWebEntryPoint.RunCommand).
package QappCore;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class QappCommandParameters extends IDDocument
{
  static public int QAPPCOMMPARA_DESTINATION = 1;
  static public int QAPPCOMMPARA_EXECUTALWAYS = 2;
  static public int QAPPCOMMPARA_BROWSER = 3;
  static public int QAPPCOMMPARA_ASYNC = 4;
  static public int QAPPCOMMPARA_CALLSHOBEEXE = 5;
  static public int QAPPCOMMPARA_SILENT = 6;
  static public int QAPPCOMMPARA_CUSTOMHOOK = 7;
  static public int MAX_VARS = 7;

  public QappCommandParameters()
  {
  }

  public QappCommandParameters(MyWebEntryPoint w, IMDBObj imdb)
  {
    aVars = new IDVariant[MAX_VARS];
    MyMDOInit.Initialize(this);
    SetMainFrm(w, imdb);
  }

  public void setDESTINATION(IDVariant NewValue) { ChangePropDirect(QAPPCOMMPARA_DESTINATION, NewValue, false); }
  public void setEXECUTALWAYS(IDVariant NewValue) { ChangePropDirect(QAPPCOMMPARA_EXECUTALWAYS, NewValue, false); }
  public void setBROWSER(IDVariant NewValue) { ChangePropDirect(QAPPCOMMPARA_BROWSER, NewValue, false); }
  public void setASYNC(IDVariant NewValue) { ChangePropDirect(QAPPCOMMPARA_ASYNC, NewValue, false); }
  public void setCALLSHOBEEXE(IDVariant NewValue) { ChangePropDirect(QAPPCOMMPARA_CALLSHOBEEXE, NewValue, false); }
  public void setSILENT(IDVariant NewValue) { ChangePropDirect(QAPPCOMMPARA_SILENT, NewValue, false); }
  public void setCustomHook(IDVariant NewValue) { ChangePropDirect(QAPPCOMMPARA_CUSTOMHOOK, NewValue, false); }

  static private DOMDObj MDOQappCommandParameters;

  static synchronized public DOMDObj GetDOMD_QappCommandParameters()
  {
    if (MDOQappCommandParameters != null) return MDOQappCommandParameters;
    DOMDObj md = MyMDOInit.NewMD("QappCommandParameters", "", 7, 0, 0);
    MyMDOInit.Prop(md, QAPPCOMMPARA_DESTINATION, "DESTINATION", 5, 2, "");
    MyMDOInit.Prop(md, QAPPCOMMPARA_EXECUTALWAYS, "EXECUTALWAYS", 11, 1, "");
    MyMDOInit.Prop(md, QAPPCOMMPARA_BROWSER, "BROWSER", 11, 1, "");
    MyMDOInit.Prop(md, QAPPCOMMPARA_ASYNC, "ASYNC", 11, 1, "");
    MyMDOInit.Prop(md, QAPPCOMMPARA_CALLSHOBEEXE, "CALLSHOBEEXE", 11, 1, "");
    MyMDOInit.Prop(md, QAPPCOMMPARA_SILENT, "SILENT", 11, 1, "");
    MyMDOInit.Prop(md, QAPPCOMMPARA_CUSTOMHOOK, "CUSTOMHOOK", 5, 50, "");
    return MDOQappCommandParameters = md;
  }

  public DOMDObj GetMD() { return GetDOMD_QappCommandParameters(); }
}
