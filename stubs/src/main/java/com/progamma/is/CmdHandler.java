// Stand-in for the Instant Developer runtime (com.progamma): base class of an application's MyCmdHandler
// (menus and toolbars). Written from the callers in this repository. CmdSets[i] are the command sets (MyGlb.CMDS_),
// CmdLin[i] the commands (MyGlb.CMD_); a command is a link that comes back as WCI=IWMenu&WCE=<index>.
package com.progamma.is;

public class CmdHandler
{
  // the highest command-set [0] and command [1] index taken so far by any module
  public static int[] FilledTo = new int[2];

  public WebEntryPoint MainFrm;
  public ACommand[] CmdSets;
  public ACommand[] CmdLin;
  public boolean RDAll = false;

  public CmdHandler(WebEntryPoint wep)
  {
    MainFrm = wep;
    CmdSets = new ACommand[Glb.GlbConst(wep, "MAX_COMMAND_SETS") + 1];
    CmdLin = new ACommand[Glb.GlbConst(wep, "MAX_COMMANDS") + 1];
  }

  // appends this module's commands to Dst (a component's MyCmdHandler does it; the base has nothing to add)
  public void AppendTo(CmdHandler Dst) { }

  // the role object decides what is visible: every command keeps its InitStatus
  public void ResetRoles(WebEntryPoint wep) { }

  private boolean isShown(ACommand s, boolean menu)
  {
    return s != null && s.Visible && s.OwnerForm() == 0 && (menu ? s.IsMenu : s.IsToolbar);
  }

  public boolean IsMenuPresent()
  {
    for (ACommand s : CmdSets)
      if (isShown(s, true)) return true;
    return false;
  }

  public boolean IsToolbarPresent()
  {
    for (ACommand s : CmdSets)
      if (isShown(s, false)) return true;
    return false;
  }

  public boolean SuppressMenu() { return false; }

  public boolean IsTBRD() { return false; }

  // a command as a link (or as plain text when disabled); icons in the caption ({{icon-...}}) are not drawn
  public static String CommandLink(WebEntryPoint wep, ACommand c)
  {
    String cap = Glb.HTMLEncode(c.Caption.replaceAll("\\{\\{[^}]*\\}\\}\\s*", ""));
    if (!c.Enabled) return "<span class=cmddis>" + cap + "</span>";
    return "<a class=cmd href=\"" + wep.UrlForEnc(Glb.ITEM_MENU, String.valueOf(c.Index)) + "\" title=\""
        + Glb.HTMLEncode(c.ToolTip) + "\">" + cap + "</a>";
  }

  // the application's menus: one row per set caption, one per command
  public void RenderMenu()
  {
    for (ACommand s : CmdSets)
      if (isShown(s, true))
      {
        MainFrm.WriteStr("<tr><td class=menuset>" + Glb.HTMLEncode(s.Caption) + "</td></tr>");
        for (ACommand c : s.Commands)
          if (c.Visible) MainFrm.WriteStr("<tr><td class=menucmd>" + CommandLink(MainFrm, c) + "</td></tr>");
      }
  }

  public void RenderMenuDifference() { }

  // the application's toolbars: one cell per command (a form renders its own toolbars)
  public void RenderToolbar()
  {
    for (ACommand s : CmdSets)
      if (isShown(s, false))
        RenderCmdSet(s);
  }

  public void RenderCmdSet(ACommand s)
  {
    for (ACommand c : s.Commands)
      if (c.Visible) MainFrm.WriteStr("<td class=\"tbcmd " + s.ClassName + "\">" + CommandLink(MainFrm, c) + "</td>");
  }

  public void RenderPopupMenu(int cmdSetIdx, int formIdx)
  {
    if (cmdSetIdx > 0 && cmdSetIdx < CmdSets.length && CmdSets[cmdSetIdx] != null)
    {
      MainFrm.WriteStr("<table class=popup><tr>");
      RenderCmdSet(CmdSets[cmdSetIdx]);
      MainFrm.WriteStr("</tr></table>");
    }
  }

  public ACommand FindByCode(String code)
  {
    for (ACommand c : CmdLin)
      if (c != null && c.Code.equalsIgnoreCase(code)) return c;
    return null;
  }

  // a click on command idx: the owning form's CmdClickCB if the command belongs to an open form, else the entry
  // point's (an application dispatches it to its components)
  public void Click(int idx)
  {
    ACommand c = idx > 0 && idx < CmdLin.length ? CmdLin[idx] : null;
    if (c == null || !c.Visible || !c.Enabled) return;
    MainFrm.DTTObj.AddMsg(3, c.iGuid, 0, "CmdHandler", "Command " + c.Code + " clicked");
    int form = c.OwnerForm();
    if (form > 0)
    {
      WebForm f = MainFrm.GetForm(form, 0, false);
      if (f != null) f.CmdClickCB(idx);
    }
    else
      MainFrm.CmdClickCB(idx);
  }
}
