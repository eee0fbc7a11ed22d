/*
 * Runs the QappCore host commands that the Qualibus hooks call and checks what they leave in the
 * database. The event hooks keep a snapshot of the event's participants and queue recomputes in
 * QGAP_COMMANDS_QUEUE. The employee, function and title hooks each queue their own command, and a
 * forced timer step completes all of them. TFNormalHook's warning for a wrongly configured title
 * is checked on the rendered page. start() must run first, because it creates the session, the
 * configuration and the sign-in that provides host.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.progamma.IDVariant;
import com.progamma.is.ATimer;
import java.util.List;
import org.junit.jupiter.api.Test;

// The Qualibus hooks, run by the QappCore host on a record (initialize, then execute) as Qualibus runs them on a
// document event, with a user signed in (GapCommandHandler)
public class QualibusHooksTest
{
  MyWebEntryPoint app;
  QappCore.MyWebEntryPoint host;

  void start() throws Exception
  {
    app = QgapTestSupport.startServerSession();
    QgapTestSupport.exec("update QGAP_CONFIGURATION set IDTipoCespiteTF = 6, IDClasseFormazione = 10, RifTFIniziale = 4, RifAddestramentoPersonale = 3, CDRicorrenza = 101");
    // signing in, the application's QappCommandHandler reads the configuration again
    IDVariant valid = new IDVariant(0L);
    app.Login(new IDVariant("mario"), new IDVariant(""), valid);
    // The test requires Login to leave -1 in valid before it uses the host.
    assertEquals(-1, valid.intValue());
    host = app.SolvoBexObject.QappCoreObject;
  }

  List<String> queue() throws Exception
  {
    // Ordering by COMMAND makes the list independent of insertion order; the formazione command
    // sorts before the personale one.
    return QgapTestSupport.rows("select COMMAND, STATUS from QGAP_COMMANDS_QUEUE order by COMMAND");
  }

  String page()
  {
    // One session step renders the page the assertions read.
    app.HandleRequest(null, null);
    return app.ServerPage;
  }

  @Test
  public void hooksQueueTheRecomputesThatTheServerSessionComputes() throws Exception
  {
    start();
    QgapTestSupport.exec("insert into PER_ANAGRAFICA (ID_DIPENDENTE, STATO, COGNOME) values (101, '1', 'Rossi'), (102, '1', 'Bianchi')",
        "insert into EVA_TESTATA_EVENTO (ID_EVENTO, DESCR_TITOLO, ID_CLASSE) values (60, 'Antincendio', 10)",
        "insert into EVA_REFERENCES (ID_EVA_REFERENCES, ID_EVA_REFERENCE_TYPES, ID_EVENTO, ID_FOR_ALL, IS_MODELLO) values (11, 3, 60, 101, 'N'), (12, 3, 60, 102, 'N')");
    String snapshot = "select S.ID_EVENTO, P.ID_PARTECIPANTE from QGAP_SNAPSHOTS S join QGAP_SNAPSHOT_PARTECIPANTI P on P.ID_SNAPSHOT = S.ID order by 2";

    // After load, the snapshot holds the event's current participants, here employees 101 and 102
    // from the type-3 references of event 60.
    assertEquals(0, host.RunCommand("FormazioneAfterLoadHook", new IDVariant(60L)));
    assertEquals(List.of("60|101", "60|102"), QgapTestSupport.rows(snapshot));

    // participant 102 removed, then the event saved: the event and 102 are queued, the snapshot follows
    QgapTestSupport.exec("delete from EVA_REFERENCES where ID_EVA_REFERENCES = 12");
    assertEquals(0, host.RunCommand("FormazioneAfterSaveHook", new IDVariant(60L)));
    // The save compares the participants with the snapshot, so 102, who is no longer on the event,
    // gets a personale recompute next to the event's own command.
    assertEquals(List.of("CMD=formazione&ID_EVENTO=60|in queue", "CMD=personale&ID_DIPENDENTE=102&ID_FUNZIONE=|in queue"), queue());
    assertEquals(List.of("60|101"), QgapTestSupport.rows(snapshot));

    // saved again with no participant removed: only the event
    assertEquals(0, host.RunCommand("FormazioneAfterSaveHook", new IDVariant(60L)));
    // The second save adds only another formazione row, making three; the single personale row
    // shows that a snapshot matching the participants queues no employee.
    assertEquals(3, queue().size());
    assertEquals(1, queue().stream().filter(r -> r.startsWith("CMD=personale")).count());

    assertEquals(0, host.RunCommand("PersonaleHook", new IDVariant(101L)));
    assertEquals(0, host.RunCommand("FunzioniHook", new IDVariant(20L)));
    assertEquals(0, host.RunCommand("TFAsyncHook", new IDVariant(5L)));
    assertTrue(queue().containsAll(List.of("CMD=personale&ID_DIPENDENTE=101&ID_FUNZIONE=|in queue", "CMD=funzione&ID_FUNZIONE=20|in queue",
        "CMD=titoloFormativo&ID_TITOLO_FORMATIVO=5|in queue")));

    for (ATimer t : app.TimerObj.Timers) if (t != null) t.LastTick = 0;
    app.HandleRequest(null, null);
    // Zeroing LastTick makes the timers due, so this one step processes every queued row and
    // leaves only the completed status.
    assertEquals(List.of("completed"), QgapTestSupport.rows("select distinct STATUS from QGAP_COMMANDS_QUEUE"));
  }

  @Test
  public void titleCheckHookAnswersTheWarningOfAWrongTitleOnThePage() throws Exception
  {
    start();
    // 5 unico; 6 refers to the initial title 5 but has no recurrence: wrong (TipoTitolo -1)
    QgapTestSupport.exec("insert into CES_TIPI_CESPITE values (6, 6, 'Titoli formativi')",
        "insert into CES_ANAGRAFICA (ID_CESPITE, DESCR_CESPITE, ID_TIPO_CESPITE) values (5, 'Antincendio', 6), (6, 'Antincendio agg.', 6)",
        "insert into EVA_REFERENCES (ID_EVA_REFERENCES, ID_EVA_REFERENCE_TYPES, ID_EVENTO, ID_FOR_ALL, IS_MODELLO) values (11, 4, 6, 5, 'N')");
    // Renders the page once before any title hook runs.
    page();

    assertEquals(0, host.RunCommand("TFNormalHook", new IDVariant(5L)));
    // Title 5 is a valid unico title, so the hook adds no warning.
    assertFalse(page().contains("La configurazione del titolo formativo è errata"));
    assertEquals(0, host.RunCommand("TFNormalHook", new IDVariant(6L)));
    // Title 6 refers to initial title 5 without a recurrence, so the next page carries the warning
    // in an alert div.
    assertTrue(page().contains("<div class=alert>La configurazione del titolo formativo è errata"));
  }
}
