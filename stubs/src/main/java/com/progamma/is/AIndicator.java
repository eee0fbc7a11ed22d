// Stand-in for the Instant Developer runtime (com.progamma): a status-bar indicator.
// Written from the callers in this repository.
package com.progamma.is;

public class AIndicator
{
  public String iGuid = "";
  public String Code = "";
  public String Caption = "";
  public int Index = 0;
}
