package SolvoBex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.ACommand;
import com.progamma.is.Glb;
import com.progamma.is.IDPanel;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The dashboard of a set of gap results, with its pager and its refresh, export and print commands.
 * The rows of the current page are in PQRY_GAPANALYSIS1; a row opens the result's detail (GapResults.Show).
 * Export and print write a file (CSV, printable page) in the application's temp folder and send the browser to it.
 */
public class Cruscotto extends WebForm
{
  public static int NUMROWS = 10;   // rows of a page

  // the caption by kind of dashboard (SearchCriteria) and the result property that names what it is for
  static String[] CAPTIONS = { "Cruscotto", "Cruscotto Completo", "Cruscotto da Colmare", "Cruscotto per Titolo Formativo", "Cruscotto per Dipendente", "Cruscotto per Tipologia Personale", "Cruscotto per Funzione", "Cruscotto per Stato", "Cruscotto per Scadenza" };
  /**
   * Indexed by the same kind as CAPTIONS, and both arrays must keep the same length. A 0 means the
   * caption gets no name.
   */
  static int[] NAMEPROPS = { 0, 0, 0, GapResults.GAPRESULTS_DESCRTITOLO, GapResults.GAPRESULTS_NOMINATIVO, GapResults.GAPRESULTS_DESCTIPOPERS, GapResults.GAPRESULTS_DESCRFUNZION, GapResults.GAPRESULTS_GAPSTATUS, GapResults.GAPRESULTS_EXPIRATIDATE };

  // the GapResults property of each field of PQRY_GAPANALYSIS1 (PQSL_GAPANALYSIS1_ID ... _IDFUNZIONE)
  static int[] GAPRESULTSPROPS = { GapResults.GAPRESULTS_ID, GapResults.GAPRESULTS_IDEMPLOYEE, GapResults.GAPRESULTS_NOMINATIVO,
      GapResults.GAPRESULTS_DESCTIPOPERS, GapResults.GAPRESULTS_CODTITOLO, GapResults.GAPRESULTS_DESCRTITOLO,
      GapResults.GAPRESULTS_CODFUNZIONE, GapResults.GAPRESULTS_DESCRFUNZION, GapResults.GAPRESULTS_NOTES,
      GapResults.GAPRESULTS_GAPSTATUS, GapResults.GAPRESULTS_EXPIRATIDATE, GapResults.GAPRESULTS_LASTDATEFORM,
      GapResults.GAPRESULTS_NEXTDATEFORM, GapResults.GAPRESULTS_HOURS, GapResults.GAPRESULTS_PROGRAMHOURS,
      GapResults.GAPRESULTS_MISSINGHOURS, GapResults.GAPRESULTS_IDTITOLAGGIO, GapResults.GAPRESULTS_INVOLVFORMAZ,
      GapResults.GAPRESULTS_IDFUNZIONE };

  public IDCollection RESULTS = new IDCollection();
  public int PAGE = 1;

  public static void ImdbInit(IMDBObj IMDB)
  {
    // 19 fields, one for each entry of GAPRESULTSPROPS; the two must change together.
    IMDB.set_TblNumField(IMDBDef1.PQRY_GAPANALYSIS1, 19);
  }

  public Cruscotto()
  {
    FormIdx = MyGlb.FRM_CRUSCOTTO;
    set_Caption("Cruscotto");
    IDPanel p = AddPanel(new IDPanel(this, "Risultati", IMDBDef1.PQRY_GAPANALYSIS1));
    p.AddColumn("Dipendente", IMDBDef1.PQSL_GAPANALYSIS1_NOMINATIVO);
    p.AddColumn("Tipologia", IMDBDef1.PQSL_GAPANALYSIS1_DESCTIPOPERS);
    p.AddColumn("Codice", IMDBDef1.PQSL_GAPANALYSIS1_CODTITOLO);
    p.AddColumn("Titolo Formativo", IMDBDef1.PQSL_GAPANALYSIS1_DESCRTITOLO);
    p.AddColumn("Funzione", IMDBDef1.PQSL_GAPANALYSIS1_DESCRFUNZION);
    p.AddColumn("Stato", IMDBDef1.PQSL_GAPANALYSIS1_GAPSTATUS);
    p.AddColumn("Note", IMDBDef1.PQSL_GAPANALYSIS1_NOTES);
    p.AddColumn("Scadenza", IMDBDef1.PQSL_GAPANALYSIS1_EXPIRATIDATE);
    p.AddColumn("Ultima Formazione", IMDBDef1.PQSL_GAPANALYSIS1_LASTDATEFORM);
    p.AddColumn("Prossima Formazione", IMDBDef1.PQSL_GAPANALYSIS1_NEXTDATEFORM);
    p.AddColumn("Ore", IMDBDef1.PQSL_GAPANALYSIS1_HOURS);
    p.AddColumn("Ore Programmate", IMDBDef1.PQSL_GAPANALYSIS1_PROGRAMHOURS);
    p.AddColumn("Ore Mancanti", IMDBDef1.PQSL_GAPANALYSIS1_MISSINGHOURS);
  }

  // Shows the results (the kind of dashboard names the caption) from the first page
  public int showCruscotto(IDVariant kind, IDCollection results)
  {
    try
    {
      RESULTS = results;
      // A kind outside 0..8 falls back to the plain "Cruscotto" caption.
      int k = kind.intValue() >= 0 && kind.intValue() < CAPTIONS.length ? kind.intValue() : 0;
      String caption = CAPTIONS[k];
      // The name comes from the first result only. With no results the bare caption is shown.
      if (NAMEPROPS[k] > 0 && results.Count() > 0)
        caption += ": " + results.GetLoopCollection().get(0).GetPropByIndex(NAMEPROPS[k]).stringValue();
      set_Caption(caption);
      showPage(1);
      Show();
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Cruscotto", "showCruscotto", _e);
      return -1;
    }
  }

  // Puts the rows of page n in the panel and sets the pager (page numbers around the current one)
  public void showPage(int n)
  {
    IMDBObj db = MainFrm.IMDB;
    int tbl = IMDBDef1.PQRY_GAPANALYSIS1;
    List<IDDocument> l = RESULTS.GetLoopCollection();
    // Example: 23 results give (23 + 9) / 10 = 3 pages. No results still give 1 page, shown empty.
    int pages = Math.max(1, (l.size() + NUMROWS - 1) / NUMROWS);
    // Clamped to 1..pages, so the last-page command can pass Integer.MAX_VALUE. A refresh that
    // returns fewer results lands on the new last page.
    PAGE = Math.max(1, Math.min(n, pages));
    db.ClearRows(tbl);
    // Page 3 of 23 results copies indexes 20 to 22.
    for (int i = (PAGE - 1) * NUMROWS; i < Math.min(l.size(), PAGE * NUMROWS); i++)
    {
      int row = db.AddRow(tbl);
      for (int f = 0; f < GAPRESULTSPROPS.length; f++)
        db.set_Value(tbl, row, f, l.get(i).GetPropByIndex(GAPRESULTSPROPS[f]));
    }
    db.set_Row(tbl, -1);
    // The pager is shown only when there is more than one page.
    MainFrm.CmdObj.CmdSets[MyGlb.CMDS_NAVIGATION1].Visible = pages > 1;
    // Example: page 5 of 9 shows 1 ... 4 5 6 ... 9. Page 3 of 5 shows 1 2 3 4 5 with both "..."
    // hidden.
    setPager(MyGlb.CMD_LEFTARROW1, "«", true, PAGE > 1);
    setPager(MyGlb.CMD_FIRST2, "1", PAGE > 1, true);
    setPager(MyGlb.CMD_LDOTS2, "...", PAGE > 3, false);
    setPager(MyGlb.CMD_PREV2, String.valueOf(PAGE - 1), PAGE > 2, true);
    setPager(MyGlb.CMD_CURRENT2, String.valueOf(PAGE), true, false);
    setPager(MyGlb.CMD_NEXT2, String.valueOf(PAGE + 1), PAGE < pages - 1, true);
    setPager(MyGlb.CMD_RDOTS2, "...", PAGE < pages - 2, false);
    setPager(MyGlb.CMD_LAST2, String.valueOf(pages), PAGE < pages, true);
    setPager(MyGlb.CMD_RIGHTARROW2, "»", true, PAGE < pages);
  }

  void setPager(int cmdIdx, String caption, boolean visible, boolean enabled)
  {
    ACommand c = MainFrm.CmdObj.CmdLin[cmdIdx];
    c.Caption = caption;
    c.Visible = visible;
    c.Enabled = enabled;
  }

  // commands of CRUSCOTTO1 and NAVIGATION1
  public void CmdClickCB(int CmdIdx)
  {
    // Previous and next rely on the clamp in showPage at the first and last page.
    if (CmdIdx == MyGlb.CMD_LEFTARROW1 || CmdIdx == MyGlb.CMD_PREV2) showPage(PAGE - 1);
    else if (CmdIdx == MyGlb.CMD_NEXT2 || CmdIdx == MyGlb.CMD_RIGHTARROW2) showPage(PAGE + 1);
    else if (CmdIdx == MyGlb.CMD_FIRST2) showPage(1);
    else if (CmdIdx == MyGlb.CMD_LAST2) showPage(Integer.MAX_VALUE);
    else if (CmdIdx == MyGlb.CMD_REFRESH) RefreshQuery();
    else if (CmdIdx == MyGlb.CMD_EXPORT1) sendResults(".csv");
    else if (CmdIdx == MyGlb.CMD_STAMPA2) sendResults(".htm");
  }

  // Reloads the results of the dashboard's query (MainFrm.DATAQUERY), on the same page
  public void RefreshQuery()
  {
    DataQuery v_DQ = ((MyWebEntryPoint)MainFrm).DATAQUERY;
    IDCollection v_RESULTS = v_DQ == null ? null : v_DQ.getResults();
    // With no stored query or no results, the dashboard keeps what it shows.
    if (v_RESULTS == null) return;
    RESULTS = v_RESULTS;
    showPage(PAGE);
  }

  // A row opens the result's detail
  public void OnRowClick(IDPanel panel, int row)
  {
    List<IDDocument> l = RESULTS.GetLoopCollection();
    // row is counted within the current page. A row past the end of the results opens nothing.
    int i = (PAGE - 1) * NUMROWS + row;
    if (i < l.size()) ((GapResults)l.get(i)).Show(0);
  }

  // Writes every result, with the panel's columns, as a CSV file (ext ".csv") or as a printable page (".htm") in
  // the temp folder of the application (the folder "temp" of the web application) and sends the browser to it
  void sendResults(String ext)
  {
    try
    {
      WebEntryPoint app = MainFrm.GetApplication();
      // The first panel's columns decide both the headers and which properties are written.
      IDPanel p = Panels.get(0);
      boolean csv = ext.equals(".csv");
      // The time in milliseconds keeps the file names of separate exports apart.
      File f = new File(app.TempPath(), "cruscotto-" + System.currentTimeMillis() + ext);
      f.getParentFile().mkdirs();
      try (PrintWriter w = new PrintWriter(f, StandardCharsets.UTF_8))
      {
        // Captions and values are HTML-encoded, and the page opens the print dialog once loaded.
        if (!csv) w.print("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Glb.HTMLEncode(Caption())
            + "</title></head><body onload=\"window.print()\"><h1>" + Glb.HTMLEncode(Caption()) + "</h1><table border=1><tr>");
        for (int c = 0; c < p.ColCaptions.size(); c++)
          w.print(csv ? (c > 0 ? ";" : "") + cell(p.ColCaptions.get(c)) : "<th>" + Glb.HTMLEncode(p.ColCaptions.get(c)) + "</th>");
        w.print(csv ? "\r\n" : "</tr>");
        for (IDDocument d : RESULTS.GetLoopCollection())
        {
          w.print(csv ? "" : "<tr>");
          for (int c = 0; c < p.ColFields.size(); c++)
          {
            // ColFields hold PQRY_GAPANALYSIS1 field numbers, which index GAPRESULTSPROPS back to
            // the result property.
            String v = d.GetPropByIndex(GAPRESULTSPROPS[p.ColFields.get(c)]).stringValue();
            w.print(csv ? (c > 0 ? ";" : "") + cell(v) : "<td>" + Glb.HTMLEncode(v) + "</td>");
          }
          w.print(csv ? "\r\n" : "</tr>");
        }
        if (!csv) w.print("</table></body></html>");
      }
      // The path is relative to the web application, matching the temp folder the file was written
      // to.
      app.set_RedirectTo(new IDVariant("temp/" + f.getName()));
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Cruscotto", "sendResults", _e);
    }
  }

  static String cell(String v)
  {
    // Every cell is quoted and inner quotes are doubled: a"b becomes "a""b". Fields are split by
    // ";" and rows end with CRLF.
    return "\"" + v.replace("\"", "\"\"") + "\"";
  }
}
