// Stand-in for the Instant Developer runtime (com.progamma): base class of a form.
// Written from the callers in this repository. A form has an index (MyGlb.FRM_ constant, set by the subclass in
// its constructor), a caption, panels and the command sets whose IdxForm is its index. It renders as plain HTML
// through its entry point's WriteStr; its events come back as WCI=IWForm&WCE=<FormIdx>:<action>[:...].
package com.progamma.is;

import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;
import java.util.ArrayList;

public class WebForm
{
  public WebEntryPoint MainFrm;
  public int FormIdx = 0;
  public int OpenAs = 0;
  public int Owner = 0;
  public int ActivedTick = 0;
  public boolean Docked = false;
  public int DockType = 0;
  public boolean CloseOnSelection = false;
  public String HelpFile = "";
  public String ActiveElement = "";
  public int ScrollTop = -1;
  public int FormLeft = -1, FormTop = -1, FormWidth = -1, FormHeight = -1;
  public int OrgWidth = 0, OrgHeight = 0;
  public int ResModeH = 1, ResModeW = 1;
  public boolean RDUpload = false;
  public boolean RDCaption = false;
  public IDPanel UploadingPanel = null;
  public WebFrame[] Frames = new WebFrame[] { null, new WebFrame(this) };
  public ArrayList<IDPanel> Panels = new ArrayList<>();
  public ArrayList<String> Messages = new ArrayList<>();
  public IDDocument Document = null;    // the document the form was opened for (IDDocument.Show)
  private IDVariant caption = new IDVariant("");
  private boolean visible = true;
  private String backButTxt = "";

  // Creates the form className (simple name: looked up in the packages of the entry point, its application and
  // its components) and shows it through the entry point that owns that package, for document doc.
  public static WebForm NewInstance(WebEntryPoint wep, Object imdb, String className, int openAs, IDDocument doc)
  {
    try
    {
      WebEntryPoint owner = null;
      Class c = null;
      for (WebEntryPoint w : wep.GetApplication().AllEntryPoints())
      {
        String pn = w.getClass().getPackageName();
        String cn = className.indexOf('.') >= 0 || pn.length() == 0 ? className : pn + "." + className;
        try { c = Class.forName(cn); } catch (ClassNotFoundException e) { continue; }
        if (c.getPackageName().equals(pn)) { owner = w; break; }
      }
      if (c == null) return null;
      if (owner == null) owner = wep;
      WebForm probe = (WebForm)c.getDeclaredConstructor().newInstance();
      probe.Init(owner, false, false);
      WebForm f = owner.GetForm(probe.FormIdx, openAs, true);
      if (f == null) f = owner.ShowForm(probe, openAs);
      if (doc != null) f.SetDocument(doc);
      return f;
    }
    catch (Exception e)
    {
      wep.ErrObj.ProcError("WebForm", "NewInstance " + className, e);
      return null;
    }
  }

  // -- life cycle --

  public void Init(WebEntryPoint wep, boolean flag1, boolean flag2) { MainFrm = wep; }

  public void SetDocument(IDDocument doc) { Document = doc; }

  public void Show() { MainFrm.Show(FormIdx, OpenAs, null); }

  public void Close() { MainFrm.UnloadForm(FormIdx, false); }

  public void Form_Activate() { }
  public void SubForm_Activate() { }
  public void Form_Deactivate(IDVariant cancel) { }
  public void SubForm_Deactivate(IDVariant cancel) { }

  // a command of one of the form's command sets, a timer of the form, a row of a panel
  public void CmdClickCB(int cmdIdx) { }
  public void TimerTickCB(int timerIdx) { }
  public void OnRowClick(IDPanel panel, int row) { }

  // reloads the shown data without computing (the toolbar's "aggiorna pagina" calls it on the open forms)
  public void RefreshQuery() { }

  // the event part after "<FormIdx>:" of WCI=IWForm: "close" or "row:<panel>:<row>"
  public void HandleEvent(String ev)
  {
    String[] p = ev.split(":");
    if (p[0].equals("close"))
      Close();
    else if (p[0].equals("row") && p.length == 3)
    {
      IDPanel pn = Panels.get(Integer.parseInt(p[1]));
      int row = Integer.parseInt(p[2]);
      MainFrm.IMDB.set_Row(pn.Table, row);
      OnRowClick(pn, row);
    }
  }

  public IDPanel AddPanel(IDPanel p)
  {
    p.Index = Panels.size();
    Panels.add(p);
    return p;
  }

  // -- looks --

  public IDVariant Caption() { return caption; }
  public void set_Caption(String c) { caption = new IDVariant(c); }
  public void set_Visible(boolean v) { visible = v; }
  public String BackButTxt() { return backButTxt; }
  public void set_BackButTxt(String s) { backButTxt = s; }
  public int VisualFlag(int flag) { return 0; }
  public int GetPadding(boolean vertical) { return 0; }

  // -- rendering --

  public boolean HasMessages() { return !Messages.isEmpty(); }

  public void RenderMessages()
  {
    for (String m : Messages) MainFrm.WriteStr("<div class=formmsg>" + Glb.HTMLEncode(m) + "</div>");
    Messages.clear();
  }

  // caption with a close link, the form's toolbars, its panels
  public void Render(boolean flmsg)
  {
    WebEntryPoint w = MainFrm;
    w.WriteStr("<div class=form id=frm" + FormIdx + "><div class=caption>" + Glb.HTMLEncode(Caption())
        + " <a class=close href=\"" + w.UrlForEnc(Glb.ITEM_FORM, FormIdx + ":close") + "\">[x]</a></div>");
    if (flmsg) RenderMessages();
    w.WriteStr("<table class=toolbar><tr>");
    for (ACommand s : w.CmdObj.CmdSets)
      if (s != null && s.IsToolbar && s.Visible && s.OwnerForm() == FormIdx) w.CmdObj.RenderCmdSet(s);
    w.WriteStr("</tr></table>");
    for (IDPanel p : Panels) p.Render();
    w.WriteStr("</div>");
  }

  public void RenderDifference() { }

  public void ResetRD() { }
}
