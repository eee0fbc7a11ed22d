/*
 * Walks one employee's gap through marking it OK, changing the mark's reason, finding a duplicate
 * mark and deleting the mark. After each step it checks both the mark row in NGT_QAPPS_DATA and
 * the recomputed QGAP_RESULTS row. The server session app, its SolvoBex object sb and the QappCore
 * host are shared across the steps. The steps must run in this order, because each one acts on the
 * mark row the previous step left.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import SolvoBex.FixSituation;
import SolvoBex.GapEngine;
import SolvoBex.GapResults;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.is.ATimer;
import java.time.LocalDate;
import java.util.List;
import org.junit.jupiter.api.Test;

// A gap marked OK from the result's detail (FixSituation), its reason changed and the mark removed with the
// QappCore commands on the mark; the employee's recompute follows each step
public class MarkSituationOkTest
{
  MyWebEntryPoint app;
  SolvoBex.MyWebEntryPoint sb;

  // the queued recomputes done by the server session; the employee's result for the title
  String recomputed() throws Exception
  {
    // Setting LastTick to 0 makes every timer look overdue, so the single HandleRequest step below
    // runs them and the queued recompute is done now rather than after the timer's interval; null
    // slots in the timer array are skipped.
    for (ATimer t : app.TimerObj.Timers) if (t != null) t.LastTick = 0;
    app.HandleRequest(null, null);
    // value keeps only the first row, joined as STATUS|EXPIRATION_DATE|LAST_DATE with nulls
    // written as "null", and returns null when the employee has no result for title 5.
    return QgapTestSupport.value("select STATUS, EXPIRATION_DATE, LAST_DATE from QGAP_RESULTS where ID_EMPLOYEE = 101 and ID_TITOLO_FORMATIVO = 5");
  }

  FixSituation form()
  {
    // Used after fixSituation has opened the form, so the row events below reach that form.
    return (FixSituation)sb.GetForm(SolvoBex.MyGlb.FRM_FIXSITUATION, 0, false);
  }

  @Test
  public void markWithEachReasonThenChangeAndRemoveIt() throws Exception
  {
    app = QgapTestSupport.startServerSession();
    sb = app.SolvoBexObject;
    // title 5 (periodic, every 12 months, 8 hours) required by function 20 of employee 101, who has no training
    QgapTestSupport.exec("update QGAP_CONFIGURATION set IDTipoCespiteTF = 6, RifTitoloFunzione = 1, RifAddestramentoTitolo = 2, RifAddestramentoPersonale = 3, "
        + "RifTFIniziale = 4, CDOreMinime = 100, CDRicorrenza = 101",
        "insert into CES_TIPI_CESPITE values (6, 6, 'Titoli formativi')",
        "insert into CES_ANAGRAFICA (ID_CESPITE, DESCR_CESPITE, ID_TIPO_CESPITE) values (5, 'Antincendio', 6)",
        "insert into CDATA_FLOAT_VALUES (ID_CDATA_FLD, ID_MODULE_REC_ID, \"VALUE\") values (100, 5, 8)",
        "insert into CDATA_INTEGER_VALUES (ID_CDATA_FLD, ID_MODULE_REC_ID, \"VALUE\") values (101, 5, 12)",
        "insert into MSQ_FUNZIONI (ID_FUNZIONE, DESCR_FUNZIONE) values (20, 'Magazziniere')",
        "insert into PER_ANAGRAFICA (ID_DIPENDENTE, STATO, COGNOME, NOME) values (101, '1', 'Rossi', 'Mario')",
        "insert into PER_FUNZIONI values (101, 20)",
        "insert into EVA_REFERENCES (ID_EVA_REFERENCES, ID_EVA_REFERENCE_TYPES, ID_EVENTO, ID_FOR_ALL, IS_MODELLO) values (11, 1, 5, 20, 'N')");
    // Signs in before the host commands run; the third argument is an output the test does not
    // check here.
    app.Login(new IDVariant("mario"), new IDVariant(""), new IDVariant(0L));
    QappCore.MyWebEntryPoint host = sb.QappCoreObject;
    // PersonaleHook queues the employee's recompute, and recomputed() runs it; with no training
    // and no mark, the result is a gap with no dates.
    host.RunCommand("PersonaleHook", new IDVariant(101L));
    assertEquals("gap|null|null", recomputed());
    String today = LocalDate.now().toString();

    // the result's detail opens FixSituation; the row Formazione pregressa is chosen
    GapResults gr = new GapResults(sb, sb.IMDB);
    // Loads the results of employee 101 into the collection; MoveFirst places it on the one for
    // title 5, which is the only title function 20 requires here.
    gr.setIDEMPLOYEE(new IDVariant(101L));
    IDCollection c = new IDCollection();
    gr.LoadCollectionBE(c);
    c.MoveFirst();
    ((FixSituation)sb.GetForm(SolvoBex.MyGlb.FRM_FIXSITUATION, 0)).fixSituation((GapResults)c.GetAt());
    app.HandleRequest(null, null);
    assertTrue(app.ServerPage.contains("Antincendio dichiarato OK (Motivo: Esonero)"));
    // Row 1 is Formazione pregressa, so the mark gets PRIVATE_DATA FP and that reason in its
    // description; row 0 is Esonero (ES), used further down.
    form().HandleEvent("row:0:1");
    String mark = "select KORD_ID, MAIN_ID, REF, STYLE_ID, PRIVATE_DATA, DESCRIPTION, DATE from NGT_QAPPS_DATA";
    assertEquals(List.of("7|101|5|QgapMarkSituationAsOK|FP|Antincendio dichiarato OK (Motivo: Formazione pregressa)|" + today), QgapTestSupport.rows(mark));
    // Marked with Formazione pregressa, the title counts as done today, so the expiry is today
    // plus the title's 12-month recurrence and the last date is today.
    assertEquals("ok|" + LocalDate.now().plusMonths(12) + "|" + today, recomputed());

    // the same mark once more: refused, not duplicated
    ((FixSituation)sb.GetForm(SolvoBex.MyGlb.FRM_FIXSITUATION, 0)).fixSituation((GapResults)c.GetAt());
    form().HandleEvent("row:0:1");
    // Opening the form again and choosing the same reason leaves the single row, so an existing
    // mark is not written twice.
    assertEquals(1, QgapTestSupport.rows(mark).size());

    // ModifyMarkAsOK on the mark: FixSituation, the row Esonero
    IDVariant id = new IDVariant(Long.parseLong(QgapTestSupport.value("select ID_QAPP_DATA from NGT_QAPPS_DATA")));
    // A return of 0 means the command opened FixSituation on the existing mark; the row chosen
    // next rewrites that mark instead of adding one.
    assertEquals(0, host.RunCommand("ModifyMarkAsOK", id));
    form().HandleEvent("row:0:0");
    assertEquals(List.of("7|101|5|QgapMarkSituationAsOK|ES|Antincendio dichiarato OK (Motivo: Esonero)|" + today), QgapTestSupport.rows(mark));
    // With Esonero the status stays ok but there is no expiration date, while the last date is
    // still today.
    assertEquals("ok|null|" + today, recomputed());

    // a duplicate (same employee and description) is found
    IDVariant dup = new IDVariant(0L);
    // With only one mark there is no duplicate, so the check returns false.
    assertFalse(GapEngine.checkIfExistsRisolviGapDuplicatedRecords(dup, sb, sb.IMDB));
    // Copies every mark row under an id 100 higher, giving the same employee and description
    // twice.
    QgapTestSupport.exec("insert into NGT_QAPPS_DATA (ID_QAPP_DATA, ID_APPLICAZIONE, KORD_ID, MAIN_ID, REF, DESCRIPTION, DATE, STYLE_ID, ACTIVE, PRIVATE_DATA) "
        + "select ID_QAPP_DATA + 100, ID_APPLICAZIONE, KORD_ID, MAIN_ID, REF, DESCRIPTION, DATE, STYLE_ID, ACTIVE, PRIVATE_DATA from NGT_QAPPS_DATA");
    assertTrue(GapEngine.checkIfExistsRisolviGapDuplicatedRecords(dup, sb, sb.IMDB));
    // Besides returning true, the check writes the employee of the duplicate (101) into dup.
    assertEquals(101, dup.intValue());
    // Removes the copy and keeps the original id, so DeleteMarkAsOK below acts on the only row.
    QgapTestSupport.exec("delete from NGT_QAPPS_DATA where ID_QAPP_DATA <> " + id);

    assertEquals(0, host.RunCommand("DeleteMarkAsOK", id));
    assertEquals(0, QgapTestSupport.rows(mark).size());
    // With the mark gone, the recompute brings the result back to the starting gap with no dates.
    assertEquals("gap|null|null", recomputed());
  }
}
