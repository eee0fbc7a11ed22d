// Stand-in for the Instant Developer runtime (com.progamma): a timer.
// Written from the callers in this repository (the generated MyTimerHandler classes).
package com.progamma.is;

public class ATimer
{
  public String iGuid = "";
  public String Code = "";
  public int Index = 0;
  public int IdxForm = 0;        // > 0: the timer belongs to that form and ticks only while it is open
  public int NumTicks = 0;
  public int Interval = 0;       // seconds
  public int MilliSec = 0;       // milliseconds (used when > 0)
  public boolean Enabled = false;
  public long LastTick = 0;      // when it last fired (or was enabled)

  public long Period() { return MilliSec > 0 ? MilliSec : Interval * 1000L; }
}
