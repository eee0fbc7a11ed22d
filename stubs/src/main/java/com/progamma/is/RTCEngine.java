// Stand-in for the Instant Developer runtime (com.progamma): the run-time translation engine.
// Written from the callers in this repository; there are no translations, so a constant is its default text.
package com.progamma.is;

public class RTCEngine
{
  public WebEntryPoint MainFrm;
  public String AppGuid = "";
  public boolean Enabled = false;

  public RTCEngine(WebEntryPoint wep) { MainFrm = wep; }

  public void LoadRTCConst() { }

  public String GetConst(String guid, String text) { return text; }
  public String GetConst(String guid, String text, boolean html) { return text; }
}
