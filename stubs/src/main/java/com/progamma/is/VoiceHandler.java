// Stand-in for the Instant Developer runtime (com.progamma): the voice-command handler.
// Written from the callers in this repository; there is no voice input, so it does nothing.
package com.progamma.is;

public class VoiceHandler
{
  public WebEntryPoint MainFrm;

  public VoiceHandler(WebEntryPoint wep) { MainFrm = wep; }

  public void Init() { }
}
