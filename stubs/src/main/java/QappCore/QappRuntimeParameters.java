// Stand-in for the Qualibus core component (QappCore): the runtime parameters the host gives a command or hook
// (QappCommand.RUNTIMPARAME): the id of the record it runs on.
// Written from the callers in this repository only; members the project calls, nothing more.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class QappRuntimeParameters extends IDDocument
{
  static public int QAPPRUNTPARA_MAINID = 1;
  static public int MAX_VARS = 1;

  public QappRuntimeParameters()
  {
  }

  public QappRuntimeParameters(MyWebEntryPoint w, IMDBObj imdb)
  {
    aVars = new IDVariant[MAX_VARS];
    MyMDOInit.Initialize(this);
    SetMainFrm(w, imdb);
  }

  public IDVariant getMAINID() { return GetPropDirect(QAPPRUNTPARA_MAINID); }
  public void setMAINID(IDVariant NewValue) { ChangePropDirect(QAPPRUNTPARA_MAINID, NewValue, false); }

  static private DOMDObj MDOQappRuntimeParameters;

  static synchronized public DOMDObj GetDOMD_QappRuntimeParameters()
  {
    if (MDOQappRuntimeParameters != null) return MDOQappRuntimeParameters;
    DOMDObj md = MyMDOInit.NewMD("QappRuntimeParameters", "", 1, 0, 0);
    MyMDOInit.Prop(md, QAPPRUNTPARA_MAINID, "MAINID", 1, 10, "");
    return MDOQappRuntimeParameters = md;
  }

  public DOMDObj GetMD() { return GetDOMD_QappRuntimeParameters(); }
}
