import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

// The gap rules per title type, each run as the program runs it: a queued command, the server session's queue
// timer, QGAP_RESULTS. Dates are relative to today; a title is required by function 5 unless said otherwise.
public class GapRulesTest extends QgapTestSupport
{
  // the application as the server session on a new database that holds, before the start, the configuration row with
  // the ids the helpers below use: custom data 11 OreMinime, 12 Ricorrenza, 13 EntroNGg, 31 hours, 32 outcome;
  // reference types 21 title-function, 22 refresher-initial, 23 event-title, 24 event-participant
  static MyWebEntryPoint startEngine(String method) throws Exception
  {
    // The configuration row exists before the session starts; method sets
    // DEFAULT_CALCULATION_METHOD, and POSITIVE_WORDING is the outcome text the trainings below
    // use.
    return startServerSession("", "INSERT INTO QGAP_CONFIGURATION (ID, ADVANCE_NOTIFICATION_MONTHS, DEFAULT_CALCULATION_METHOD, "
        + "CDOreMinime, CDRicorrenza, CDEntroNGg, RifTitoloFunzione, RifTFIniziale, RifAddestramentoTitolo, "
        + "RifAddestramentoPersonale, IDCdataRefOrepresenza, IDCdataRefRisultatoFormazione, POSITIVE_WORDING) "
        + "VALUES ('Unique_ID_Settings_1', 4, '" + method + "', 11, 12, 13, 21, 22, 23, 24, 31, 32, 'Positivo')",
        "INSERT INTO CES_TIPI_CESPITE VALUES (1, 6, 'Titoli formativi')",
        "INSERT INTO MSQ_FUNZIONI (ID_FUNZIONE, DESCR_FUNZIONE) VALUES (5, 'Operaio'), (6, 'Impiegato')");
  }

  static String day(int fromToday)
  {
    // ISO yyyy-MM-dd text, compared with the DATE columns that rows() returns.
    return LocalDate.now().plusDays(fromToday).toString();
  }

  static String day(int fromToday, int months)
  {
    // Days first, then months: day(-400, 12) is 400 days ago plus 12 months.
    return LocalDate.now().plusDays(fromToday).plusMonths(months).toString();
  }

  // an active employee hired so many days ago, with one function
  static void employee(int id, int hiredDaysAgo, int function) throws Exception
  {
    exec("INSERT INTO PER_ANAGRAFICA (ID_DIPENDENTE, STATO, COGNOME, NOME, DATA_ASSUNZIONE) VALUES (" + id
        + ", '1', 'Rossi', 'Mario', DATEADD(DAY, -" + hiredDaysAgo + ", CURRENT_DATE))",
        "INSERT INTO PER_FUNZIONI VALUES (" + id + ", " + function + ")");
  }

  static void reference(int type, int owner, int linked) throws Exception
  {
    // The id is max + 1, so references are numbered in insert order; training() relies on MAX
    // being the reference just added.
    exec("INSERT INTO EVA_REFERENCES (ID_EVA_REFERENCES, ID_EVA_REFERENCE_TYPES, ID_EVENTO, ID_FOR_ALL) SELECT "
        + "COALESCE(MAX(ID_EVA_REFERENCES), 0) + 1, " + type + ", " + owner + ", " + linked + " FROM EVA_REFERENCES");
  }

  // a title that the function requires: minimum hours, periodicity in months and days from hiring (null: none)
  static void title(int id, int function, double hours, Integer months, Integer withinDays) throws Exception
  {
    // Type 1 is the "Titoli formativi" asset type inserted by startEngine.
    exec("INSERT INTO CES_ANAGRAFICA (ID_CESPITE, COD_CESPITE, DESCR_CESPITE, ID_TIPO_CESPITE) VALUES (" + id + ", 'T"
        + id + "', 'Titolo " + id + "', 1)",
        "INSERT INTO CDATA_FLOAT_VALUES (ID_CDATA_FLD, ID_MODULE_REC_ID, \"VALUE\") VALUES (11, " + id + ", " + hours + ")");
    if (months != null)
      exec("INSERT INTO CDATA_INTEGER_VALUES (ID_CDATA_FLD, ID_MODULE_REC_ID, \"VALUE\") VALUES (12, " + id + ", " + months + ")");
    if (withinDays != null)
      exec("INSERT INTO CDATA_INTEGER_VALUES (ID_CDATA_FLD, ID_MODULE_REC_ID, \"VALUE\") VALUES (13, " + id + ", " + withinDays + ")");
    // Type 21 links the title to the function that requires it.
    reference(21, id, function);
  }

  // a training event on a title so many days from today, attended by the employee with these hours and outcome
  static void training(int event, int fromToday, int title, int employee, String hours, String outcome) throws Exception
  {
    exec("INSERT INTO EVA_TESTATA_EVENTO (ID_EVENTO, DESCR_TITOLO, DATA_EVENTO) VALUES (" + event + ", 'Corso', DATEADD(DAY, "
        + fromToday + ", CURRENT_DATE))");
    reference(23, event, title);
    reference(24, event, employee);
    // MAX(ID_EVA_REFERENCES) is the participant reference (type 24) just inserted, so hours and
    // outcome attach to that employee's attendance.
    exec("INSERT INTO EVA_REFERENCES_CDATA SELECT MAX(ID_EVA_REFERENCES), 31, '" + hours + "' FROM EVA_REFERENCES");
    // A null outcome stores no outcome row, as for trainings still ahead.
    if (outcome != null)
      exec("INSERT INTO EVA_REFERENCES_CDATA SELECT MAX(ID_EVA_REFERENCES), 32, '" + outcome + "' FROM EVA_REFERENCES");
  }

  static void queue(String id, String command, String insertedOn) throws Exception
  {
    // insertedOn is an SQL expression and goes in unquoted, for example CURRENT_TIMESTAMP.
    exec("INSERT INTO QGAP_COMMANDS_QUEUE (ID, COMMAND, INSERTED_ON, STATUS) VALUES ('" + id + "', '" + command + "', "
        + insertedOn + ", 'in queue')");
  }

  // one tick of the server session's queue timer; the stored results:
  // employee|title|function|status|expiration|last|next|hours|programmed hours
  static List<String> tick(MyWebEntryPoint app) throws Exception
  {
    app.TimerTickCB(SolvoBex.MyGlb.TIM_COMPUTATIMER);
    return rows("SELECT ID_EMPLOYEE, ID_TITOLO_FORMATIVO, ID_FUNZIONE, STATUS, EXPIRATION_DATE, LAST_DATE, NEXT_DATE, HOURS, "
        + "PROGRAMMED_HOURS FROM QGAP_RESULTS ORDER BY ID_EMPLOYEE, ID_TITOLO_FORMATIVO");
  }

  // a "personale" command queued for each employee, then one tick
  static List<String> compute(MyWebEntryPoint app, int... employees) throws Exception
  {
    // Ids P<employee> keep each queued command distinct.
    for (int e : employees) queue("P" + e, "CMD=personale&ID_DIPENDENTE=" + e + "&ID_FUNZIONE=0", "CURRENT_TIMESTAMP");
    return tick(app);
  }

  @Test
  void unicoAndIniziale() throws Exception
  {
    MyWebEntryPoint app = startEngine("daUltAgg");
    title(100, 5, 8, null, 30);
    title(101, 6, 8, null, 365);
    employee(1, 10, 5);
    employee(2, 60, 5);
    employee(3, 10, 6);
    employee(4, 60, 5);
    training(201, -100, 100, 4, "8", "Positivo");
    employee(5, 60, 5);
    training(202, -100, 100, 5, "4", "positivo");
    employee(6, 10, 5);
    training(203, -100, 100, 6, "4", "Positivo");
    training(204, 10, 100, 6, "4", null);
    training(206, 5, 100, 6, "2", null); // the earlier of two trainings ahead is the next date
    employee(7, 10, 5);
    training(205, -5, 100, 7, "0", "Positivo");
    // Hired 10 days ago with 30 allowed: due in 20 days, daProgrammare. Hired 60 ago: 30 days
    // overdue, gap. Employee 6 has 4 of 8 hours done and 4 + 2 ahead, so 6.0 programmed. Zero
    // hours (7) leave the title undone.
    assertEquals(List.of(
        "1|100|5|daProgrammare|" + day(20) + "|null|null|0.0|0.0",
        "2|100|5|gap|" + day(-30) + "|null|null|0.0|0.0",
        "3|101|6|ok|" + day(355) + "|null|null|0.0|0.0",
        "4|100|5|ok|null|" + day(-100) + "|null|8.0|0.0",
        "5|100|5|gap|" + day(-30) + "|" + day(-100) + "|" + day(-100) + "|4.0|0.0",
        "6|100|5|inProgramma|" + day(20) + "|" + day(-100) + "|" + day(5) + "|4.0|6.0",
        "7|100|5|daProgrammare|" + day(20) + "|null|null|0.0|0.0"),
        compute(app, 1, 2, 3, 4, 5, 6, 7));
  }

  // initial title 100 (8 h within 30 days), refresher 101 (4 h every 12 months); employee 3 has not done the initial
  // title: no result for its refresher, and its other title (102, function 6) is still stored; employee 5's function 7
  // requires only the refresher, and its initial title is marked OK: the refresher counts from the mark
  @Test
  void aggiornamento() throws Exception
  {
    for (String method : new String[] { "daUltAgg", "daFormIniz" })
    {
      MyWebEntryPoint app = startEngine(method);
      title(100, 5, 8, null, 30);
      title(101, 5, 4, 12, null);
      // Type 22 makes 101 the refresher of initial title 100.
      reference(22, 101, 100);
      title(102, 6, 8, null, 30);
      for (int e = 1; e <= 4; e++) employee(e, 1000, 5);
      exec("INSERT INTO PER_FUNZIONI VALUES (3, 6)");
      employee(5, 1000, 7);
      reference(21, 101, 7);
      // The mark dated 400 days ago stands in for the initial training of employee 5.
      exec("INSERT INTO NGT_QAPPS_DATA (ID_APPLICAZIONE, KORD_ID, MAIN_ID, REF, DESCRIPTION, DATE, STYLE_ID, ACTIVE, PRIVATE_DATA) "
          + "VALUES (1, 7, 5, '100', 'Titolo 100 dichiarato OK (Motivo: Formazione pregressa)', DATEADD(DAY, -400, CURRENT_DATE), "
          + "'QgapMarkSituationAsOK', 'Y', 'FP')");
      for (int e : new int[] { 1, 2, 4 }) training(200 + e, -400, 100, e, "8", "Positivo");
      training(212, -60, 101, 2, "4", "Positivo");
      training(214, -300, 101, 4, "4", "Positivo");
      // daUltAgg counts 12 months from the last refresher; daFormIniz counts from the initial
      // training, so 400 days ago plus 24 months for employees 2 and 4.
      boolean ultAgg = method.equals("daUltAgg");
      assertEquals(List.of(
          "1|100|5|ok|null|" + day(-400) + "|null|8.0|0.0",
          "1|101|5|gap|" + day(-400, 12) + "|" + day(-400) + "|null|0.0|0.0",
          "2|100|5|ok|null|" + day(-400) + "|null|8.0|0.0",
          ultAgg ? "2|101|5|ok|" + day(-60, 12) + "|" + day(-60) + "|null|0.0|0.0"
                 : "2|101|5|ok|" + day(-400, 24) + "|" + day(-60) + "|null|4.0|0.0",
          "3|100|5|gap|" + day(-970) + "|null|null|0.0|0.0",
          "3|102|6|gap|" + day(-970) + "|null|null|0.0|0.0",
          "4|100|5|ok|null|" + day(-400) + "|null|8.0|0.0",
          ultAgg ? "4|101|5|daProgrammare|" + day(-300, 12) + "|" + day(-300) + "|null|0.0|0.0"
                 : "4|101|5|ok|" + day(-400, 24) + "|" + day(-300) + "|null|4.0|0.0",
          "5|101|7|gap|" + day(-400, 12) + "|" + day(-400) + "|null|0.0|0.0"),
          compute(app, 1, 2, 3, 4, 5), method);
    }
  }

  // 4 h every 12 months, within 30 days of hiring
  @Test
  void periodico() throws Exception
  {
    MyWebEntryPoint app = startEngine("daUltAgg");
    title(100, 5, 4, 12, 30);
    employee(1, 10, 5);
    employee(2, 60, 5);
    for (int e = 3; e <= 6; e++) employee(e, 1000, 5);
    training(203, -100, 100, 3, "4", "Positivo");
    training(204, -300, 100, 4, "4", "Positivo");
    training(205, -100, 100, 5, "2", "Positivo");
    training(206, -400, 100, 6, "4", "Positivo");
    // Trained 300 days ago: due in about 65 days, daProgrammare. Trained 400 days ago: overdue,
    // gap. 2 of 4 hours: daConcludere.
    assertEquals(List.of(
        "1|100|5|daProgrammare|" + day(20) + "|null|null|0.0|0.0",
        "2|100|5|gap|" + day(-30) + "|null|null|0.0|0.0",
        "3|100|5|ok|" + day(-100, 12) + "|" + day(-100) + "|null|4.0|0.0",
        "4|100|5|daProgrammare|" + day(-300, 12) + "|" + day(-300) + "|null|4.0|0.0",
        "5|100|5|daConcludere|" + day(-100, 12) + "|" + day(-100) + "|null|2.0|0.0",
        "6|100|5|gap|" + day(-400, 12) + "|" + day(-400) + "|null|4.0|0.0"),
        compute(app, 1, 2, 3, 4, 5, 6));
  }

  // "risolvi gap" records (KORD_ID 7): ES on a titolo unico, FP on a periodic title; title 102 refers to an initial
  // title but has no periodicity (TipoTitolo -1): no result for it
  @Test
  void risolviGapAndWrongTitle() throws Exception
  {
    MyWebEntryPoint app = startEngine("daUltAgg");
    title(100, 5, 8, null, 30);
    title(101, 5, 6, 12, 30);
    title(102, 5, 8, null, 30);
    title(103, 6, 8, null, 30);
    title(104, 7, 0, null, 30);
    reference(22, 102, 103);
    employee(1, 1000, 5);
    employee(2, 1000, 5);
    // Title 104 keeps no minimum hours; only the ES mark decides it.
    exec("INSERT INTO PER_FUNZIONI VALUES (1, 7)", "DELETE FROM CDATA_FLOAT_VALUES WHERE ID_MODULE_REC_ID = 104");
    exec("INSERT INTO NGT_QAPPS_DATA (ID_APPLICAZIONE, KORD_ID, MAIN_ID, REF, DESCRIPTION, DATE, STYLE_ID, ACTIVE, PRIVATE_DATA) "
        + "VALUES (1, 7, 1, '100', 'Titolo 100 dichiarato OK (Motivo: Esonero)', DATEADD(DAY, -50, CURRENT_DATE), "
        + "'QgapMarkSituationAsOK', 'Y', 'ES'), (1, 7, 2, '101', 'Titolo 101 dichiarato OK (Motivo: Formazione pregressa)', "
        + "DATEADD(DAY, -50, CURRENT_DATE), 'QgapMarkSituationAsOK', 'Y', 'FP'), (1, 7, 1, '104', 'Titolo 104 dichiarato OK (Motivo: Esonero)', "
        + "DATEADD(DAY, -50, CURRENT_DATE), 'QgapMarkSituationAsOK', 'Y', 'ES')");
    // Marks give last date day(-50); the FP mark on periodic 101 is due 12 months later with 6.0
    // hours. Title 102 never yields a row.
    assertEquals(List.of(
        "1|100|5|ok|null|" + day(-50) + "|null|8.0|0.0",
        "1|101|5|gap|" + day(-970) + "|null|null|0.0|0.0",
        "1|104|7|ok|null|" + day(-50) + "|null|0.0|0.0",
        "2|100|5|gap|" + day(-970) + "|null|null|0.0|0.0",
        "2|101|5|ok|" + day(-50, 12) + "|" + day(-50) + "|null|6.0|0.0"),
        compute(app, 1, 2));
  }
}
