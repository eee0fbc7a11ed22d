/*
 * Each test opens its own server session seeded with ROWS, so no state passes between tests. The
 * first test drives the screen through menu, row and command events. It then checks the in-memory
 * query tables through value and column, and the rendered HTML through page. The other tests work
 * on SolvoBex objects directly: they load one by id, or create one, and save it. Then they compare
 * the loaded fields or the resulting database rows.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDVariant;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

// The Titoli Formativi screen (menu Titoli Formativi): the titles with their references, Controlla Errori, Indietro;
// a gap result that shows its title through TitoloFormativoOLD; a title and its references saved
public class TitoliFormativiScreenTest
{
  // titles 1 (initial, function 7, training 50), 2 (refresher of 1 and 3, 60 months) and 3 (refreshed by 2 but with
  // 12 months of its own: a wrong configuration)
  static final String[] ROWS = {
    "insert into QGAP_CONFIGURATION (ID, CDOreMinime, CDRicorrenza, CDEntroNGg, RifTFIniziale, RifTitoloFunzione, RifAddestramentoTitolo)"
        + " values ('Unique_ID_Settings_1', 101, 102, 103, 11, 12, 13)",
    "insert into CES_TIPI_CESPITE values (60, 6, 'Titoli formativi')",
    "insert into CES_ANAGRAFICA (ID_CESPITE, COD_CESPITE, DESCR_CESPITE, ID_TIPO_CESPITE, ID_STATO_CESPITE) values"
        + " (1, 'SIC-B', 'Sicurezza base', 60, 1), (2, 'SIC-A', 'Sicurezza aggiornamento', 60, 1), (3, 'ERR', 'Titolo errato', 60, 1)",
    "insert into CDATA_FLOAT_VALUES (ID_CDATA_FLD, ID_MODULE_REC_ID, \"VALUE\") values (101, 1, 8.5)",
    "insert into CDATA_INTEGER_VALUES (ID_CDATA_FLD, ID_MODULE_REC_ID, \"VALUE\") values (103, 1, 30), (102, 2, 60), (102, 3, 12)",
    "insert into MSQ_FUNZIONI values (7, 'OPE', 'Operaio', 'Y')",
    "insert into EVA_TESTATA_EVENTO (ID_EVENTO, NRO_EVENTO, DESCR_TITOLO, DATA_EVENTO) values (50, 'E-50', 'Corso sicurezza', {d '2024-03-01'})",
    "insert into EVA_REFERENCES values (1, 12, 1, 7, null, 'N'), (2, 11, 2, 1, null, 'N'), (3, 11, 2, 3, null, 'N'), (4, 13, 50, 1, null, 'N')",
    "insert into PER_ANAGRAFICA (ID_DIPENDENTE, ID_TIPO_ANAGR, STATO, COGNOME, NOME) values (9, 1, '1', 'Rossi', 'Mario')",
    "insert into QGAP_RESULTS (ID, STATUS, HOURS, PROGRAMMED_HOURS, MISSING_HOURS, ID_TITOLO_FORMATIVO, ID_EMPLOYEE, ID_FUNZIONE)"
        + " values ('R1', 'gap', 0, 0, 8.5, 1, 9, 7)" };

  /**
   * Reads one cell by table, row and field index and returns its string form, so every comparison
   * in the tests is between strings.
   */
  static String value(MyWebEntryPoint app, int tbl, int row, int fld)
  {
    return app.IMDB.Value(tbl, row, fld).stringValue();
  }

  // the values of a field of every row, joined by ","
  static String column(MyWebEntryPoint app, int tbl, int fld)
  {
    StringBuilder b = new StringBuilder();
    // Only rows after the first get a leading comma, so an empty table gives "" and a single row
    // gives its bare value, e.g. "OPE".
    for (int r = 0; r < app.IMDB.RowCount(tbl); r++) b.append(r > 0 ? "," : "").append(value(app, tbl, r, fld));
    return b.toString();
  }

  static String page(MyWebEntryPoint app)
  {
    // Handling a request with null arguments renders the current state into ServerPage, so page
    // must be called after each event whose effect on the HTML is checked.
    app.HandleRequest(null, null);
    return app.ServerPage;
  }

  @Test
  public void titlesShowWithTheirReferencesAndWarnings() throws Exception
  {
    MyWebEntryPoint app = QgapTestSupport.startServerSession("", ROWS);
    app.IWMenu_UserEvent(String.valueOf(MyGlb.CMD_TITOLIFORMAT));
    assertEquals(MyGlb.FRM_TITOLOFORMAT, app.ActiveForm().FormIdx);
    int t = IMDBDef1.PQRY_TITOLOFORMA1;
    // The tests do not fix the order of the query rows, so rows are located by code with indexOf
    // instead of assumed positions.
    List<String> codes = Arrays.asList(column(app, t, IMDBDef1.PQSL_TITOLOFORMA1_CODICE).split(","));
    assertEquals(3, codes.size());
    int sicB = codes.indexOf("SIC-B"), err = codes.indexOf("ERR");
    app.IWForm_UserEvent(MyGlb.FRM_TITOLOFORMAT + ":row:0:" + sicB);
    // 8.5 and 30 come from the custom-data rows for record 1, under fields 101 (CDOreMinime) and
    // 103 (CDEntroNGg) of the configuration.
    assertEquals("Sicurezza base|Iniziale|Attivo - In Servizio|8.5|30", value(app, t, sicB, IMDBDef1.PQSL_TITOLOFORMA1_DESCRIZIONE) + "|"
        + value(app, t, sicB, IMDBDef1.PQSL_TITOLOFORMA1_TIPOLOGIA) + "|" + value(app, t, sicB, IMDBDef1.PQSL_TITOLOFORMA1_STATO) + "|"
        + value(app, t, sicB, IMDBDef1.PQSL_TITOLOFORMA1_OREMINIME) + "|" + value(app, t, sicB, IMDBDef1.PQSL_TITOLOFORMA1_ENTROGIORNI));
    // With SIC-B selected, the reference queries follow EVA_REFERENCES: function 7 via kind 12,
    // refresher SIC-A via kind 11, nothing under RIFERIMTFAG3, and event E-50 via kind 13.
    assertEquals("OPE", column(app, IMDBDef1.PQRY_RIFERIFUNZI1, IMDBDef1.PQSL_RIFERIFUNZI1_CODE));
    assertEquals("SIC-A", column(app, IMDBDef1.PQRY_RIFERIMTFAG2, IMDBDef1.PQSL_RIFERIMTFAG2_CODICE));
    assertEquals("", column(app, IMDBDef1.PQRY_RIFERIMTFAG3, IMDBDef1.PQSL_RIFERIMTFAG3_CODICE));
    assertEquals("E-50", column(app, IMDBDef1.PQRY_RIFERIADDES1, IMDBDef1.PQSL_RIFERIADDES1_RIF));
    String html = page(app);
    assertTrue(html.contains("Corso sicurezza") && html.contains("Operaio") && html.contains("Sicurezza aggiornamento"), html);

    app.CmdObj.Click(MyGlb.CMD_CONTROERRORI);
    assertTrue(page(app).contains("<div class=alert>La configurazione del titolo formativo è corretta."));
    app.IWForm_UserEvent(MyGlb.FRM_TITOLOFORMAT + ":row:0:" + err);
    // ERR is refreshed by SIC-A yet has its own recurrence of 12 under field 102, and the screen
    // classes it as "Errato"; Controlla Errori then reports an error instead of the message seen
    // for SIC-B.
    assertEquals("Errato", value(app, t, err, IMDBDef1.PQSL_TITOLOFORMA1_TIPOLOGIA));
    assertEquals("SIC-A", column(app, IMDBDef1.PQRY_RIFERIMTFAG2, IMDBDef1.PQSL_RIFERIMTFAG2_CODICE));
    app.CmdObj.Click(MyGlb.CMD_CONTROERRORI);
    assertTrue(page(app).contains("<div class=alert>La configurazione del titolo formativo è errata"));

    app.IWMenu_UserEvent(String.valueOf(MyGlb.CMD_BACK1));
    // GetForm with false must return null once Indietro has closed the form, and the next page
    // must no longer list the titles.
    assertNull(app.GetForm(MyGlb.FRM_TITOLOFORMAT, 0, false));
    assertFalse(page(app).contains("Sicurezza base"));
  }

  @Test
  public void gapResultShowsItsTitle() throws Exception
  {
    MyWebEntryPoint app = QgapTestSupport.startServerSession("", ROWS);
    SolvoBex.GapResults g = new SolvoBex.GapResults(app.SolvoBexObject, app.IMDB);
    g.setID(new IDVariant("R1"));
    g.LoadFromDB();
    // The name joins COGNOME and NOME as "Rossi Mario". IDTITOLAGGIO is 2, the title that
    // references title 1 through kind 11.
    assertEquals("SIC-B|Sicurezza base|0|2|Rossi Mario", g.getCODTITOLO() + "|" + g.getDESCRTITOLO() + "|" + g.getTIPOTITOFORM() + "|"
        + g.getIDTITOLAGGIO() + "|" + g.getNOMINATIVO());
  }

  // a title saved with a new deadline and another tipology keeps its deadline and the recurrence of the others
  @Test
  public void savedTitleKeepsItsCustomData() throws Exception
  {
    MyWebEntryPoint app = QgapTestSupport.startServerSession("", ROWS);
    SolvoBex.TitoloFormativoOLD t = new SolvoBex.TitoloFormativoOLD(app.SolvoBexObject, app.IMDB);
    t.setID(new IDVariant(1L));
    t.LoadFromDB();
    // After the save the table must hold exactly these three rows: field 103 for record 1 changes
    // from 30 to 45, the 102 rows of titles 2 and 3 are untouched, and no 102 row is added for
    // title 1.
    t.setENTRO(new IDVariant(45L));
    t.setTIPOTITOFORM(new IDVariant(2L));
    t.SaveToDB();
    assertEquals(Arrays.asList("102|2|60", "102|3|12", "103|1|45"),
        QgapTestSupport.rows("select ID_CDATA_FLD, ID_MODULE_REC_ID, \"VALUE\" from CDATA_INTEGER_VALUES order by 1, 2"));
  }

  // two references saved at the same time (the first takes its id, the second is saved before the first is written)
  @Test
  public void referencesSavedTogetherGetTheirOwnIds() throws Exception
  {
    MyWebEntryPoint app = QgapTestSupport.startServerSession("", ROWS);
    SolvoBex.MyWebEntryPoint sb = app.SolvoBexObject;
    SolvoBex.RiferimentoTFFunzione first = SolvoBex.RiferimentoTFFunzione.CreateNew(new IDVariant(2L), new IDVariant(7L), sb, sb.IMDB);
    SolvoBex.RiferimentoTFFunzione second = SolvoBex.RiferimentoTFFunzione.CreateNew(new IDVariant(3L), new IDVariant(7L), sb, sb.IMDB);
    // Only BeforeSave runs on first, so its id exists but its row is not yet written when second
    // is saved in full; the two ids must still differ.
    first.BeforeSave(new IDVariant(0L), new IDVariant(0L), new IDVariant(1L));
    second.SaveToDB();
    assertNotEquals(first.getIDRIFERIMENT().longValue(), second.getIDRIFERIMENT().longValue());
  }
}
