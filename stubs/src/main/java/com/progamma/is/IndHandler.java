// Stand-in for the Instant Developer runtime (com.progamma): base class of an application's MyIndHandler
// (the status-bar indicators). Written from the callers in this repository.
package com.progamma.is;

public class IndHandler
{
  public WebEntryPoint MainFrm;
  public AIndicator[] Indicators;

  public IndHandler(WebEntryPoint wep)
  {
    MainFrm = wep;
    Indicators = new AIndicator[Glb.GlbConst(wep, "MAX_INDICATORS") + 1];
  }

  public boolean IsStatusBarPresent()
  {
    for (AIndicator i : Indicators)
      if (i != null) return true;
    return false;
  }

  public void Render()
  {
    for (AIndicator i : Indicators)
      if (i != null)
        MainFrm.WriteStr("<a href=\"" + MainFrm.UrlForEnc(Glb.ITEM_SBIND, i.Code) + "\">" + Glb.HTMLEncode(i.Caption) + "</a> ");
  }

  // a component's indicators would be appended to the owner's: the project has none
  public void AppendTo(IndHandler Dst) { }
}
