/*
 * Seeds a configuration, a model event and gap results for two titles, then drives
 * FormazioneCreator for each title as a user would. It shows the creator form, chooses its first
 * row, and then checks the new event and its references in the database. The first pass, on title
 * 5, checks the event copied from model 50. The second pass, on title 7, has no model, and the
 * test checks that no event is added.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import SolvoBex.FormazioneCreator;
import SolvoBex.FormazioneCreatorForm;
import com.progamma.IDVariant;
import java.time.LocalDateTime;
import java.util.List;
import org.junit.jupiter.api.Test;

// A training event created from the title's model event for the employees with a gap on the title
// (FormazioneCreator shown in FormazioneCreatorForm; choosing the row creates the event, CreatedFormazioneHandler
// saves it through QappCore's Evento)
public class FormazioneCreatorTest
{
  @Test
  public void createsTheEventForTheEmployeesToTrainOrSaysThereIsNoModel() throws Exception
  {
    // The same session serves both passes, so the second creation sees the event made by the
    // first.
    MyWebEntryPoint app = QgapTestSupport.startServerSession();
    // FormazioneCreator and its form live in the SolvoBex part of the session, reached through
    // this object.
    SolvoBex.MyWebEntryPoint sb = app.SolvoBexObject;
    // title 5 (8 hours) has the model event 50 (training class 10) with a teacher reference; title 7 has no model;
    // on title 5, employee 101 has a gap for two functions, 102 is to schedule, 103 ok, 104 to complete, 105 scheduled
    QgapTestSupport.exec("update QGAP_CONFIGURATION set IDClasseFormazione = 10, RifAddestramentoTitolo = 2, RifAddestramentoPersonale = 3, "
        + "CDOreMinime = 100, IDCdataRefOrepresenza = 200, IDCdataRefAllievo = 201",
        "insert into EVA_REFERENCE_TYPES values (2, 'Addestramento-Titolo'), (3, 'Addestramento-Personale'), (9, 'Docente')",
        "insert into CES_ANAGRAFICA (ID_CESPITE, DESCR_CESPITE, ID_TIPO_CESPITE) values (5, 'Antincendio', 6), (7, 'Primo soccorso', 6)",
        "insert into CDATA_FLOAT_VALUES (ID_CDATA_FLD, ID_MODULE_REC_ID, \"VALUE\") values (100, 5, 8)",
        "insert into PER_ANAGRAFICA (ID_DIPENDENTE, STATO, COGNOME) values (101, '1', 'A'), (102, '1', 'B'), (103, '1', 'C'), (104, '1', 'D'), (105, '1', 'E')",
        "insert into EVA_TESTATA_EVENTO (ID_EVENTO, DESCR_TITOLO, ID_CLASSE, ID_TIPOLOGIA, ID_AMBITO, IS_MODELLO) values (50, 'Corso antincendio', 10, 3, 4, 'Y')",
        "insert into EVA_REFERENCES (ID_EVA_REFERENCES, ID_EVA_REFERENCE_TYPES, ID_EVENTO, ID_FOR_ALL, ID_CONTATTO, IS_MODELLO) values "
            + "(1, 2, 50, 5, null, 'Y'), (2, 9, 50, 77, 5, 'Y')",
        "insert into QGAP_RESULTS (ID, STATUS, HOURS, PROGRAMMED_HOURS, MISSING_HOURS, ID_TITOLO_FORMATIVO, ID_EMPLOYEE, ID_FUNZIONE) values "
            + "('r1', 'gap', 0, 0, 8, 5, 101, 20), ('r2', 'gap', 0, 0, 8, 5, 101, 21), ('r3', 'daProgrammare', 0, 0, 8, 5, 102, 20), "
            + "('r4', 'ok', 8, 0, 0, 5, 103, 20), ('r5', 'daConcludere', 4, 0, 4, 5, 104, 20), ('r6', 'inProgramma', 0, 8, 8, 5, 105, 20), "
            + "('r7', 'gap', 0, 0, 8, 7, 103, 20)");
    // A signed-in user is needed before the requests below render pages.
    app.Login(new IDVariant("mario"), new IDVariant(""), new IDVariant(0L));
    // The date given to the new event; it comes back as DATA_EVENTO.
    IDVariant date = new IDVariant(LocalDateTime.of(2027, 2, 15, 0, 0));

    FormazioneCreator.create(new IDVariant(5L), date, sb, sb.IMDB).Show(0);
    // Renders the page so ServerPage shows the model event's title offered in the form.
    app.HandleRequest(null, null);
    assertTrue(app.ServerPage.contains("Corso antincendio"));
    ((FormazioneCreatorForm)sb.GetForm(SolvoBex.MyGlb.FRM_FORMCREAFORM, 0, false)).HandleEvent("row:0:0");
    app.HandleRequest(null, null);
    // The new event takes the id after the highest one, 50, so it is 51.
    assertTrue(app.ServerPage.contains("Creata la formazione n. 51"));
    // The date passed in and the class from the configuration (10); template 50, tipologia 3 and
    // ambito 4 are copied from the model; IS_MODELLO is N because the new event is not a model.
    assertEquals("2027-02-15|10|50|3|4|N", QgapTestSupport.value("select DATA_EVENTO, ID_CLASSE, ID_TEMPL_EVENTO, ID_TIPOLOGIA, ID_AMBITO, IS_MODELLO "
        + "from EVA_TESTATA_EVENTO where ID_EVENTO = 51"));
    // A type 2 reference to title 5 and one type 3 per trainee, taken from the configuration's
    // reference ids. Employee 101 appears once despite two gap rows. 103 (ok) and 105
    // (inProgramma) are left out. The teacher reference of type 9 is copied with its contact 5.
    assertEquals(List.of("2|5|null", "3|101|null", "3|102|null", "3|104|null", "9|77|5"), QgapTestSupport.rows("select ID_EVA_REFERENCE_TYPES, ID_FOR_ALL, "
        + "ID_CONTATTO from EVA_REFERENCES where ID_EVENTO = 51 order by 1, 2"));
    // Each trainee gets custom data 200 with the title's 8 minimum hours, read from
    // CDATA_FLOAT_VALUES field 100, and custom data 201 set to Allievo.
    assertEquals(List.of("101|200|8", "101|201|Allievo", "102|200|8", "102|201|Allievo", "104|200|8", "104|201|Allievo"), QgapTestSupport.rows(
        "select R.ID_FOR_ALL, C.ID_REFDATA, C.\"VALUE\" from EVA_REFERENCES_CDATA C join EVA_REFERENCES R on R.ID_EVA_REFERENCES = C.ID_EVA_REFERENCES order by 1, 2"));

    // no model event: nothing is created, the user is told
    FormazioneCreator.create(new IDVariant(7L), date, sb, sb.IMDB).Show(0);
    ((FormazioneCreatorForm)sb.GetForm(SolvoBex.MyGlb.FRM_FORMCREAFORM, 0, false)).HandleEvent("row:0:0");
    app.HandleRequest(null, null);
    assertTrue(app.ServerPage.contains("Formazione non creata"));
    // Only model 50 and event 51 exist: title 7 added none.
    assertEquals("2", QgapTestSupport.value("select COUNT(*) from EVA_TESTATA_EVENTO"));
  }
}
