/*
 * Drives the dashboard through its menus, its commands and the QappCore host, then checks what it
 * shows. start() opens a server session, seeds ROWS and keeps the session in app, which every
 * instance helper reads, so each test calls start() first. shown() and caption() read the
 * dashboard's query table and the active form. sent() picks up the file an export or print left in
 * the temp folder. The first test covers paging, refresh, CSV export, print and the detail; the
 * second covers the per-title command and its empty case.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.progamma.IDVariant;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

// The dashboards. The menus Cruscotto Completo and Cruscotto da Colmare and the Qualibus commands CruscottoTF,
// CruscottoPersonale and CruscottoFunzione (run on a record by the QappCore host) show their results in Cruscotto;
// its pager, refresh, export and print; a row opens the result's detail; no result gives the alert
public class CruscottoTest
{
  // employees Rossi (Operaio, Saldatore) and Bianchi (Impiegato, Ufficio); titles Antincendio and Primo soccorso
  static final String[] ROWS = {
      "insert into PER_TIPI_ANAGR values (1, 'Operaio'), (2, 'Impiegato')",
      "insert into PER_ANAGRAFICA (ID_DIPENDENTE, ID_TIPO_ANAGR, STATO, COGNOME, NOME) values (10, 1, '1', 'Rossi', 'Mario'), (11, 2, '1', 'Bianchi', 'Anna')",
      "insert into MSQ_FUNZIONI values (5, 'SALD', 'Saldatore', 'Y'), (6, 'UFF', 'Ufficio', 'Y')",
      "insert into CES_TIPI_CESPITE values (60, 6, 'Titoli formativi')",
      "insert into CES_ANAGRAFICA (ID_CESPITE, COD_CESPITE, DESCR_CESPITE, ID_TIPO_CESPITE) values (100, 'ANT', 'Antincendio', 60), (101, 'PS', 'Primo soccorso', 60)",
      "insert into QGAP_RESULTS (ID, STATUS, HOURS, PROGRAMMED_HOURS, MISSING_HOURS, ID_TITOLO_FORMATIVO, ID_EMPLOYEE, ID_FUNZIONE, EXPIRATION_DATE) values "
          + "('r1', 'gap', 2, 0, 6, 100, 10, 5, CURRENT_DATE), ('r2', 'ok', 8, 0, 0, 101, 10, 5, CURRENT_DATE), ('r3', 'daProgrammare', 0, 0, 4, 100, 11, 6, null)" };

  /**
   * Null until start() runs; the instance shown(), caption() and sent() read it.
   */
  MyWebEntryPoint app;

  /**
   * Returns the session so a test can chain into it, as qualibusCommandsOnARecord does to reach
   * the host.
   */
  MyWebEntryPoint start() throws Exception
  {
    app = QgapTestSupport.startServerSession();
    QgapTestSupport.exec(ROWS);
    return app;
  }

  // the rows the dashboard shows: employee|title|function|status, sorted
  static List<String> shown(MyWebEntryPoint app)
  {
    // PQRY_GAPANALYSIS1 holds only the rows of the current page, so a list built here reflects
    // paging.
    int t = SolvoBex.IMDBDef1.PQRY_GAPANALYSIS1;
    List<String> l = new ArrayList<>();
    for (int r = 0; r < app.IMDB.RowCount(t); r++)
      l.add(app.IMDB.Value(t, r, SolvoBex.IMDBDef1.PQSL_GAPANALYSIS1_NOMINATIVO) + "|" + app.IMDB.Value(t, r, SolvoBex.IMDBDef1.PQSL_GAPANALYSIS1_DESCRTITOLO)
          + "|" + app.IMDB.Value(t, r, SolvoBex.IMDBDef1.PQSL_GAPANALYSIS1_DESCRFUNZION) + "|" + app.IMDB.Value(t, r, SolvoBex.IMDBDef1.PQSL_GAPANALYSIS1_GAPSTATUS));
    // Natural string order, so the assertions do not depend on the order the query returns rows
    // in.
    l.sort(null);
    return l;
  }

  static String caption(MyWebEntryPoint app)
  {
    return app.ActiveForm().Caption().stringValue();
  }

  List<String> shown()
  {
    return shown(app);
  }

  String caption()
  {
    return caption(app);
  }

  // the file the last export or print sent the browser to
  String sent() throws Exception
  {
    // RedirectTo holds a path such as temp/cruscotto-123.csv; dropping the temp/ prefix resolves
    // the file inside TempPath.
    Path f = Paths.get(app.TempPath(), app.RedirectTo().stringValue().replace("temp/", ""));
    String s = Files.readString(f);
    Files.delete(f);
    // Cleared so the next sent() reads only the file of the next export or print.
    app.set_RedirectTo(new IDVariant(""));
    return s;
  }

  @Test
  public void menusWithPagerRefreshExportPrintAndDetail() throws Exception
  {
    start();
    // These 23 rows have ids x0 to x22, all ok for Bianchi on Primo soccorso; with the 3 rows of
    // ROWS the full dashboard has 26 results.
    for (int i = 0; i < 23; i++)
      QgapTestSupport.exec("insert into QGAP_RESULTS (ID, STATUS, HOURS, PROGRAMMED_HOURS, MISSING_HOURS, ID_TITOLO_FORMATIVO, ID_EMPLOYEE, ID_FUNZIONE) values ('x" + i + "', 'ok', 1, 0, 0, 101, 11, 6)");

    // Da Colmare keeps only the results still to fill: r2 is ok and is left out.
    app.CmdObj.Click(MyGlb.CMD_DACOLMARE);
    assertEquals("Cruscotto da Colmare", caption());
    assertEquals(List.of("Bianchi Anna|Antincendio|Ufficio|daProgrammare", "Rossi Mario|Antincendio|Saldatore|gap"), shown());

    // 26 results: pages of 10
    app.CmdObj.Click(MyGlb.CMD_CRUSCOCOMPLE);
    assertEquals("Cruscotto Completo", caption());
    assertEquals(10, shown().size());
    assertTrue(shown().contains("Rossi Mario|Primo soccorso|Saldatore|ok"));
    // 26 results at 10 per page give pages of 10, 10 and 6, so the last page is page 3 with 6
    // rows.
    app.CmdObj.Click(SolvoBex.MyGlb.CMD_LAST2);
    assertEquals(6, shown().size());
    assertEquals("3", app.CmdObj.CmdLin[SolvoBex.MyGlb.CMD_CURRENT2].Caption);
    // One page back lands on page 2, a full page of 10.
    app.CmdObj.Click(SolvoBex.MyGlb.CMD_LEFTARROW1);
    assertEquals(10, shown().size());
    assertEquals("2", app.CmdObj.CmdLin[SolvoBex.MyGlb.CMD_CURRENT2].Caption);

    // refresh: the query again, on the page that is left
    QgapTestSupport.exec("delete from QGAP_RESULTS where ID like 'x%'", "update QGAP_RESULTS set STATUS = 'inProgramma' where ID = 'r1'");
    // The x rows are gone and r1 changed, so the refreshed list has the 3 ROWS results with r1 now
    // inProgramma.
    app.CmdObj.Click(SolvoBex.MyGlb.CMD_REFRESH);
    assertEquals(List.of("Bianchi Anna|Antincendio|Ufficio|daProgrammare", "Rossi Mario|Antincendio|Saldatore|inProgramma", "Rossi Mario|Primo soccorso|Saldatore|ok"), shown());
    // Three results fit on one page, so the navigation set is hidden.
    assertTrue(!app.CmdObj.CmdSets[SolvoBex.MyGlb.CMDS_NAVIGATION1].Visible);

    app.CmdObj.Click(SolvoBex.MyGlb.CMD_EXPORT1);
    assertTrue(app.RedirectTo().stringValue().matches("temp/cruscotto-\\d+\\.csv"));
    String csv = sent();
    // One header line plus one line per result: 1 + 3 = 4 CRLF-separated lines.
    assertEquals(4, csv.split("\r\n").length);
    assertTrue(csv.startsWith("\"Dipendente\";\"Tipologia\";\"Codice\";\"Titolo Formativo\";\"Funzione\";\"Stato\""));
    assertTrue(csv.contains("\"Rossi Mario\";\"Operaio\";\"ANT\";\"Antincendio\";\"Saldatore\";\"inProgramma\""));
    app.CmdObj.Click(SolvoBex.MyGlb.CMD_STAMPA2);
    String page = sent();
    assertTrue(page.contains("window.print()") && page.contains("<h1>Cruscotto Completo</h1>") && page.contains("<td>Bianchi Anna</td><td>Impiegato</td>"));

    // a row opens the result's detail
    int row = 0;
    while (!app.IMDB.Value(SolvoBex.IMDBDef1.PQRY_GAPANALYSIS1, row, SolvoBex.IMDBDef1.PQSL_GAPANALYSIS1_ID).stringValue().equals("r3")) row++;
    // The row event is the form index, then row:0: and the row position; the loop above finds the
    // position of r3 because shown() sorts and so hides it.
    app.IWForm_UserEvent(SolvoBex.MyGlb.FRM_CRUSCOTTO + ":row:0:" + row);
    assertEquals("Risultato Gap: Bianchi Anna - Antincendio", caption());
    assertEquals("daProgrammare", app.IMDB.Value(SolvoBex.IMDBDef1.PQRY_GAPRESULTS1, 0, SolvoBex.IMDBDef1.PQSL_GAPRESULTS1_RECOGAPSTA11).stringValue());
  }

  @Test
  public void qualibusCommandsOnARecord() throws Exception
  {
    // RunCommand is called on the QappCore entry point that the SolvoBex object holds, as the host
    // would call it.
    QappCore.MyWebEntryPoint host = start().SolvoBexObject.QappCoreObject;

    // Title 100 is Antincendio, which has results r1 (Rossi, gap) and r3 (Bianchi, daProgrammare).
    assertEquals(0, host.RunCommand("CruscottoTF", new IDVariant(100L)));
    assertEquals("Cruscotto per Titolo Formativo: Antincendio", caption());
    assertEquals(List.of("Bianchi Anna|Antincendio|Ufficio|daProgrammare", "Rossi Mario|Antincendio|Saldatore|gap"), shown());

    // a title without results: the alert, the dashboard as it was
    assertEquals(0, host.RunCommand("CruscottoTF", new IDVariant(999L)));
    // No result for title 999: RunCommand still returns 0, the alert is set and the previous rows
    // stay on screen.
    assertEquals("Nessun dato da visualizzare in corrispondenza della chiave di ricerca", app.AlertMessage().stringValue());
    assertEquals(List.of("Bianchi Anna|Antincendio|Ufficio|daProgrammare", "Rossi Mario|Antincendio|Saldatore|gap"), shown());
  }
}
