// Stand-in for the Instant Developer runtime (com.progamma): a command set (menu, toolbar) or a command.
// Written from the callers in this repository (the generated MyCmdHandler classes).
package com.progamma.is;

import java.util.ArrayList;

public class ACommand
{
  public String iGuid = "";
  public String Code = "";
  public String Caption = "";
  public String ToolTip = "";
  public String ToolName = "";
  public String Accell = "";
  public String ClassName = "";
  public int Index = 0;
  public int IdxForm = 0;          // > 0: the set (or command) belongs to that form
  public int Level = 0;
  public int ToolCont = 0;
  public boolean IsCmdSet = false;
  public boolean IsMenu = false;
  public boolean IsToolbar = false;
  public boolean ShowNames = false;
  public boolean RequireConfirmation = false;
  public boolean UseHilight = false;
  public boolean Visible = true;
  public boolean Enabled = true;
  public boolean Checked = false;
  public ACommand Parent = null;
  public ArrayList<ACommand> Commands = new ArrayList<>();

  public void InitStatus(boolean visible, boolean enabled, boolean checked)
  {
    Visible = visible;
    Enabled = enabled;
    Checked = checked;
  }

  public void SetNumCommands(int n) { Commands.ensureCapacity(n); }

  public void AddCommand(ACommand c) { Commands.add(c); }

  public void set_ClassName(String v) { ClassName = v; }

  // the form that owns this command (its own or its set's), 0 for the application
  public int OwnerForm()
  {
    if (IdxForm > 0) return IdxForm;
    return Parent != null ? Parent.OwnerForm() : 0;
  }
}
