/*
 * Checks that a single queue-worker tick handles each command type: titoloFormativo, funzione,
 * formazione, recomputeAll and personale. Each tick is compared with the expected result rows OK1
 * and GAP2. Stale commands end in error, and the daily timer writes nothing outside its hour.
 * start() builds the data through GapRulesTest with the daUltAgg method, including an 8-hour
 * Positivo training for employee 1 dated 100 days back.
 */
import java.time.LocalTime;
import java.util.List;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

// The server session's queue worker and the full recompute, on rows made with GapRulesTest's
// helpers: title 100 (8 h within 30 days) required by function 5; employee 1 trained, employee 2 not
public class QueueWorkerTest extends QgapTestSupport
{
  static MyWebEntryPoint start() throws Exception
  {
    MyWebEntryPoint app = GapRulesTest.startEngine("daUltAgg");
    GapRulesTest.title(100, 5, 8, null, 30);
    GapRulesTest.employee(1, 60, 5);
    GapRulesTest.employee(2, 60, 5);
    GapRulesTest.training(201, -100, 100, 1, "8", "Positivo");
    return app;
  }

  /**
   * Employee 1, title 100 and function 5 are ok, with no expiration, a last date 100 days back
   * from the training, and 8.0 hours.
   */
  static final String OK1 = "1|100|5|ok|null|" + GapRulesTest.day(-100) + "|null|8.0|0.0";
  /**
   * Employee 2 has a gap dated 30 days back, matching the title's 30-day window, with no hours.
   */
  static final String GAP2 = "2|100|5|gap|" + GapRulesTest.day(-30) + "|null|null|0.0|0.0";

  @Test
  void everyCommand() throws Exception
  {
    MyWebEntryPoint app = start();
    GapRulesTest.queue("T", "CMD=titoloFormativo&ID_TITOLO_FORMATIVO=100", "CURRENT_TIMESTAMP");
    assertEquals(List.of(OK1, GAP2), GapRulesTest.tick(app));
    // Clearing the results shows that the next command alone rebuilds them.
    exec("DELETE FROM QGAP_RESULTS");
    GapRulesTest.queue("F", "CMD=funzione&ID_FUNZIONE=5", "CURRENT_TIMESTAMP");
    assertEquals(List.of(OK1, GAP2), GapRulesTest.tick(app));
    exec("DELETE FROM QGAP_RESULTS");
    GapRulesTest.queue("E", "CMD=formazione&ID_EVENTO=201", "CURRENT_TIMESTAMP");
    // The event command recomputes only the participant of event 201, employee 1, so GAP2 is
    // absent.
    assertEquals(List.of(OK1), GapRulesTest.tick(app));
    // recomputeAll: every active employee, the stored results replaced, queue rows older than 7 days deleted
    exec("INSERT INTO QGAP_COMMANDS_QUEUE (ID, COMMAND, INSERTED_ON, STATUS) VALUES ('OLD', 'CMD=funzione&ID_FUNZIONE=5', "
        + "DATEADD(DAY, -8, CURRENT_TIMESTAMP), 'completed')",
        "INSERT INTO QGAP_RESULTS (ID, STATUS, HOURS, PROGRAMMED_HOURS, MISSING_HOURS, ID_TITOLO_FORMATIVO, ID_EMPLOYEE) "
        + "VALUES ('GONE', 'gap', 0, 0, 0, 100, 99)");
    GapRulesTest.queue("R1", "CMD=recomputeAll", "CURRENT_TIMESTAMP");
    // The result of employee 99 is gone because recomputeAll replaces the stored results instead
    // of adding to them.
    assertEquals(List.of(OK1, GAP2), GapRulesTest.tick(app));
    // The 8-day-old completed row OLD is missing from the list, because recomputeAll purged it.
    assertEquals(List.of("E|completed", "F|completed", "R1|completed", "T|completed"),
        rows("SELECT ID, STATUS FROM QGAP_COMMANDS_QUEUE ORDER BY ID"));
    // recomputeAll queued with another command still recomputes everyone
    exec("DELETE FROM QGAP_RESULTS");
    GapRulesTest.queue("R2", "CMD=recomputeAll", "CURRENT_TIMESTAMP");
    GapRulesTest.queue("S", "CMD=personale&ID_DIPENDENTE=1&ID_FUNZIONE=0", "CURRENT_TIMESTAMP");
    // Queued with a personale command for employee 1, recomputeAll still produces the row for
    // employee 2.
    assertEquals(List.of(OK1, GAP2), GapRulesTest.tick(app));
    // Every queued row, including the personale one, ends completed in the same tick.
    assertEquals(List.of(), rows("SELECT ID FROM QGAP_COMMANDS_QUEUE WHERE STATUS <> 'completed'"));
  }

  @Test
  void personaleCommandCompletedOrInError() throws Exception
  {
    MyWebEntryPoint app = start();
    // Inserted 61 minutes ago, this command ends in error without being started.
    GapRulesTest.queue("LATE", "CMD=personale&ID_DIPENDENTE=2&ID_FUNZIONE=0", "DATEADD(MINUTE, -61, CURRENT_TIMESTAMP)");
    GapRulesTest.queue("NEW", "CMD=personale&ID_DIPENDENTE=1&ID_FUNZIONE=0", "CURRENT_TIMESTAMP");
    // Only OK1 comes back, because LATE is never run, so employee 2 gets no result.
    assertEquals(List.of(OK1), GapRulesTest.tick(app));
    assertEquals(List.of("LATE|in error|FALSE|FALSE", "NEW|completed|TRUE|TRUE"), rows("SELECT ID, STATUS, STARTED_ON IS NOT NULL, "
        + "COMPLETED_ON IS NOT NULL FROM QGAP_COMMANDS_QUEUE ORDER BY ID"));
  }

  // the daily timer recomputes at 03:00 only
  @Test
  void dailyComputation() throws Exception
  {
    MyWebEntryPoint app = start();
    LocalTime now = LocalTime.now();
    // The test is skipped during the one minute when the timer would compute, which keeps the
    // empty-result check meaningful.
    Assumptions.assumeFalse(now.getHour() == 3 && now.getMinute() == 0);
    // Calls the daily timer's callback directly instead of waiting for it.
    app.TimerTickCB(SolvoBex.MyGlb.TIM_DAILYCOMPUTA);
    assertTrue(rows("SELECT ID FROM QGAP_RESULTS").isEmpty());
  }
}
