// Stand-in for the Instant Developer runtime (com.progamma): the error handler of an entry point.
// Written from the callers in this repository. An error goes to System.err and to the debug messages, and is shown
// once in the page in place of the active form.
package com.progamma.is;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorHandler
{
  public WebEntryPoint MainFrm;
  public String LastError = null;

  public ErrorHandler(WebEntryPoint wep) { MainFrm = wep; }

  public void Init() { LastError = null; }

  public void ProcError(String cls, String method, Exception e)
  {
    StringWriter sw = new StringWriter();
    if (e != null) e.printStackTrace(new PrintWriter(sw));
    LastError = cls + "." + method + ": " + e;
    System.err.println("Error in " + cls + "." + method + ": " + sw);
    if (MainFrm != null && MainFrm.DTTObj != null)
      MainFrm.DTTObj.AddMsg(1, "", 0, cls + "." + method, String.valueOf(e));
  }

  public boolean IsError() { return LastError != null; }

  public void Render()
  {
    MainFrm.WriteStr("<div class=error>" + Glb.HTMLEncode(LastError) + "</div>");
    LastError = null;
  }
}
