// Stand-in for the Qualibus core component (QappCore): base of an application's command handler
// (GapCommandHandler); the host calls doCustomPostLoginCode after sign-in (MyWebEntryPoint.Login).
// Written from the callers in this repository only; members the project calls, nothing more.
// 2 properties and 1 other property, as the subclass assumes; none of them is used here.
package QappCore;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class QappCommandHandler extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  static public int MAX_VARS = 2;

  public QappCommandHandler()
  {
  }

  public QappCommandHandler(MyWebEntryPoint w, IMDBObj imdb)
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

  static private DOMDObj MDOQappCommandHandler;

  static synchronized public DOMDObj GetDOMD_QappCommandHandler()
  {
    if (MDOQappCommandHandler != null) return MDOQappCommandHandler;
    return MDOQappCommandHandler = MyMDOInit.NewMD("QappCommandHandler", "", 2, 1, 0);
  }

  public DOMDObj GetMD() { return GetDOMD_QappCommandHandler(); }

  // after sign-in: DataValid -1 lets the user in; the base leaves the decision as it is
  public int doCustomPostLoginCode(IDVariant DataValid, IDVariant ErrorMessage)
  {
    return 0;
  }
}
