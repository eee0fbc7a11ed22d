// Stand-in for the Instant Developer runtime (com.progamma): a panel of a form in its detail layout: the current row of
// its IMDB table, one labelled field per column, in an HTML form. Written from the callers in this repository.
// A column added with AddInput is a text box (with a button when it has a lookup form). The panel's button posts
// WCI=IWForm&WCE=<form>:edit:<panel>: the typed values go into the row, then the command SubmitCmd is clicked; a lookup
// button posts WCE=<form>:lookup:<panel>:<column>: the values go into the row, then the lookup form opens and the value
// chosen there comes back through Choose.
package com.progamma.is;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.util.ArrayList;

public class IDEditPanel extends IDPanel
{
  public String SubmitCaption = "OK";
  public int SubmitCmd = 0;                                 // the command clicked once the values are stored (0: none)
  public int LookupFld = -1;                                // the field whose lookup form is open
  public ArrayList<Integer> ColInput = new ArrayList<>();   // per column: -1 shown only, 0 input, > 0 input with that lookup form

  public IDEditPanel(WebForm form, String caption, int table)
  {
    super(form, caption, table);
  }

  public void AddColumn(String caption, int fld)
  {
    super.AddColumn(caption, fld);
    ColInput.add(-1);
  }

  public void AddInput(String caption, int fld, int lookupForm)
  {
    super.AddColumn(caption, fld);
    ColInput.add(lookupForm);
  }

  public void Render()
  {
    WebEntryPoint w = Form.MainFrm;
    IMDBObj db = w.IMDB;
    String ev = Form.FormIdx + ":";
    w.WriteStr("<form method=\"post\" action=\"" + Glb.HTMLEncode(w.GetApplication().AppName) + "\"><input type=\"hidden\" name=\"WCI\" value=\""
        + Glb.ITEM_FORM + "\"><table class=panel id=pnl" + Index + "><caption>" + Glb.HTMLEncode(Caption) + " <button name=\"WCE\" value=\""
        + ev + "edit:" + Index + "\">" + Glb.HTMLEncode(SubmitCaption) + "</button></caption>");
    for (int c = 0; c < ColFields.size(); c++)
    {
      IDVariant v = db.Value(Table, ColFields.get(c));
      w.WriteStr("<tr><th>" + Glb.HTMLEncode(ColCaptions.get(c)) + "</th><td>");
      w.WriteStr(ColInput.get(c) < 0 ? Glb.HTMLEncode(v) : "<input name=\"F" + c + "\" value=\"" + Glb.HTMLEncode(v) + "\">");
      if (ColInput.get(c) > 0) w.WriteStr(" <button name=\"WCE\" value=\"" + ev + "lookup:" + Index + ":" + c + "\">...</button>");
      w.WriteStr("</td></tr>");
    }
    w.WriteStr("</table></form>");
  }

  // the event part after "<FormIdx>:" (see above); false when it is not an event of this panel
  public boolean HandleEvent(String ev)
  {
    String[] p = ev.split(":");
    if (p.length < 2 || !(p[0].equals("edit") || p[0].equals("lookup")) || Integer.parseInt(p[1]) != Index) return false;
    WebEntryPoint w = Form.MainFrm;
    for (int c = 0; c < ColFields.size(); c++)
    {
      String s = w.Request == null ? null : w.Request.getParameter("F" + c);
      if (ColInput.get(c) >= 0 && s != null)
        w.IMDB.set_Value(Table, ColFields.get(c), s.trim().length() == 0 ? new IDVariant() : new IDVariant(s.trim()));
    }
    if (p[0].equals("lookup"))
    {
      LookupFld = ColFields.get(Integer.parseInt(p[2]));
      w.Show(ColInput.get(Integer.parseInt(p[2])), 0);
    }
    else if (SubmitCmd > 0)
      w.CmdObj.Click(SubmitCmd);
    return true;
  }

  // the value chosen in the lookup form goes into the field that opened it
  public void Choose(IDVariant v)
  {
    if (LookupFld >= 0) Form.MainFrm.IMDB.set_Value(Table, LookupFld, v);
    LookupFld = -1;
  }
}
