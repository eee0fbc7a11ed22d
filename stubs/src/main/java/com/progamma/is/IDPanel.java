// Stand-in for the Instant Developer runtime (com.progamma): a panel of a form: a list of rows of an IMDB table.
// Written from the callers in this repository. It renders as an HTML table; a row is a link that comes back as
// WCI=IWForm&WCE=<form>:row:<panel>:<row>, which calls the form's OnRowClick.
package com.progamma.is;

import com.progamma.IMDBObj;
import java.util.ArrayList;

public class IDPanel extends WebFrame
{
  public String Caption;
  public int Table;                 // the IMDB table that holds the rows
  public int Index;                 // position in the form's Panels
  public ArrayList<String> ColCaptions = new ArrayList<>();
  public ArrayList<Integer> ColFields = new ArrayList<>();

  public IDPanel(WebForm form, String caption, int table)
  {
    super(form);
    Caption = caption;
    Table = table;
  }

  public void AddColumn(String caption, int fld)
  {
    ColCaptions.add(caption);
    ColFields.add(fld);
  }

  public void Render()
  {
    WebEntryPoint w = Form.MainFrm;
    IMDBObj db = w.IMDB;
    w.WriteStr("<table class=panel id=pnl" + Index + "><caption>" + Glb.HTMLEncode(Caption) + "</caption><tr>");
    for (String c : ColCaptions) w.WriteStr("<th>" + Glb.HTMLEncode(c) + "</th>");
    w.WriteStr("</tr>");
    for (int r = 0; r < db.RowCount(Table); r++)
    {
      String url = w.UrlForEnc(Glb.ITEM_FORM, Form.FormIdx + ":row:" + Index + ":" + r);
      w.WriteStr(r == db.Row(Table) ? "<tr class=cur>" : "<tr>");
      for (int fld : ColFields)
        w.WriteStr("<td><a href=\"" + url + "\">" + Glb.HTMLEncode(db.Value(Table, r, fld)) + "</a></td>");
      w.WriteStr("</tr>");
    }
    w.WriteStr("</table>");
  }
}
