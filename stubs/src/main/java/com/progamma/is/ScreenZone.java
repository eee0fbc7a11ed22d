// Stand-in for the Instant Developer runtime (com.progamma): a screen zone where docked forms are shown.
// Written from the callers in this repository; it only stores its values.
package com.progamma.is;

public class ScreenZone
{
  public WebEntryPoint MainFrm;
  public int Position, State, Type;
  public int SelectedForm;

  public ScreenZone(WebEntryPoint wep, int position, int state, int type)
  {
    MainFrm = wep;
    Position = position;
    State = state;
    Type = type;
  }

  public void set_SelectedForm(int formIdx) { SelectedForm = formIdx; }
}
