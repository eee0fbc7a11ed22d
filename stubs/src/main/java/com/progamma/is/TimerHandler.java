// Stand-in for the Instant Developer runtime (com.progamma): base class of an application's MyTimerHandler.
// Written from the callers in this repository. Timers[i] is the timer with index i (MyGlb.TIM_ constants, shifted
// for a component); Tick fires every enabled timer whose period has passed.
package com.progamma.is;

public class TimerHandler
{
  // the highest timer index taken so far by any module (components append after it)
  public static int FilledTo = 0;

  public WebEntryPoint MainFrm;
  public ATimer[] Timers;

  public TimerHandler(WebEntryPoint wep)
  {
    MainFrm = wep;
    Timers = new ATimer[Glb.GlbConst(wep, "MAX_TIMERS") + 1];
  }

  // appends this module's timers to Dst (a component's MyTimerHandler does it; the base has nothing to add)
  public void AppendTo(TimerHandler Dst) { }

  public void set_Enabled(int idx, boolean on)
  {
    ATimer t = idx > 0 && idx < Timers.length ? Timers[idx] : null;
    if (t == null) return;
    if (on && !t.Enabled) t.LastTick = System.currentTimeMillis();
    t.Enabled = on;
  }

  // restarts the clock of the timers of a form (0: the application's)
  public void ActivateTimers(int formIdx, boolean on)
  {
    long now = System.currentTimeMillis();
    for (ATimer t : Timers)
      if (t != null && t.IdxForm == formIdx && on) t.LastTick = now;
  }

  // milliseconds until the next enabled timer of the application or of an open form is due, -1 if none: the plain
  // page asks to be reloaded then (the browser's request ticks the timers)
  public long NextTick(WebEntryPoint wep)
  {
    long next = -1, now = System.currentTimeMillis();
    for (ATimer t : Timers)
      if (t != null && t.Enabled && (t.IdxForm == 0 || wep.GetForm(t.IdxForm, 0, false) != null))
      {
        long d = Math.max(0, t.LastTick + t.Period() - now);
        if (next < 0 || d < next) next = d;
      }
    return next;
  }

  // fires TimerTickCB(index) on wep (or on the owning form, if open) for every enabled timer that is due
  public void Tick(WebEntryPoint wep)
  {
    long now = System.currentTimeMillis();
    for (int i = 1; i < Timers.length; i++)
    {
      ATimer t = Timers[i];
      if (t == null || !t.Enabled || now - t.LastTick < t.Period()) continue;
      t.LastTick = now;
      wep.DTTObj.AddMsg(3, t.iGuid, 0, "TimerHandler", "Timer " + t.Code + " (" + t.Index + ") ticks");
      try
      {
        if (t.IdxForm > 0)
        {
          WebForm f = wep.GetForm(t.IdxForm, 0, false);
          if (f != null) f.TimerTickCB(t.Index + wep.BaseTimerIdx);
        }
        else
          wep.TimerTickCB(t.Index + wep.BaseTimerIdx);
      }
      catch (Exception e)
      {
        wep.ErrObj.ProcError("TimerHandler", "Tick " + t.Code, e);
      }
    }
  }
}
