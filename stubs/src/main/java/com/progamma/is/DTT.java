// Stand-in for the Instant Developer runtime (com.progamma): the debug trace of a session (the DTTObj field).
// Written from the callers in this repository. It keeps the last messages so that a debug page can list them.
package com.progamma.is;

import java.util.ArrayList;
import java.util.Date;

public class DTT
{
  static final int MAX_MESSAGES = 1000;

  public WebEntryPoint MainFrm;
  public int Level = 0;
  public boolean TraceEnabled = false;
  public boolean TestEnabled = false;
  public boolean TestRunning = false;
  public boolean RecordRunning = false;
  public boolean HelpEnabled = false;
  public boolean HelpGeneration = false;
  public boolean HelpGenerationActive = false;
  public String RequestName = "";
  // the messages, oldest first: "time [request] source: text"
  public final ArrayList<String> Messages = new ArrayList<>();

  public void Init(int level, int flags, boolean trace, boolean test, boolean help, WebEntryPoint wep)
  {
    Level = level;
    TraceEnabled = trace;
    TestEnabled = test;
    HelpEnabled = help;
    MainFrm = wep;
  }

  public synchronized void AddMsg(int type, String guid, int code, String source, String msg)
  {
    if (Messages.size() >= MAX_MESSAGES) Messages.remove(0);
    Messages.add(new Date() + " [" + RequestName + "] " + source + ": " + msg);
  }

  public void Add(String msg, int code, int type) { AddMsg(type, "", code, "", msg); }

  public void AddParameter(String guid, String source, String name, Object value)
  {
    AddMsg(3, guid, 0, source, name + " = " + value);
  }

  public void AddException(String guid, String source, String msg, Exception e)
  {
    AddMsg(1, guid, 0, source, msg + ": " + e);
  }

  // a new request starts
  public void AddRequest(WebEntryPoint wep)
  {
    String wci = wep.Request != null ? wep.Request.getParameter("WCI") : null;
    RequestName = wep.Request == null ? "server session" : wci == null ? "IWApp" : wci + " " + wep.Request.getParameter("WCE");
  }

  public void SetRequestName(String name, String descr, int type) { RequestName = name; }

  public void AddTestItem(String guid, int type, String value, String extra) { }

  public void AddHelpItem(int a, int b, int c, int d, String text) { }

  public void ShowReqErrors() { }

  public boolean CanSendHelpMail(boolean check) { return false; }
}
