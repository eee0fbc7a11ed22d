// Stand-in for the Instant Developer runtime (com.progamma): base class of an application's role object (MyRoles).
// Written from the callers in this repository. The user role lives on the application's entry point
// (WebEntryPoint.set_UserRole); a session is signed in when its role is greater than 0.
package com.progamma.is;

import com.progamma.IDVariant;

public class Roles
{
  public WebEntryPoint MainFrm;
  public IDVariant glbUser = new IDVariant("");
  public String glbLanguage = ".";

  public Roles(WebEntryPoint wep) { MainFrm = wep; }

  // called at every request: the role stays as it is
  public void InitRoles() { }

  public boolean CheckRole() { return MainFrm.UserRole() > 0; }

  // applies the role to the commands and forms: every command stays as InitStatus set it
  public void ApplyRoles(int formIdx, Object form) { }
}
