/*
 * Opens each Ricerca form from its menu command and checks the records it lists, searching by
 * typing into the form's IMDB search field. It then chooses a row and checks the caption and the
 * rows of the dashboard that opens. The shared rows come from CruscottoTest.ROWS, plus an employee
 * type Dirigente with no employees and an active employee Verdi.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.progamma.IDVariant;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

// The Ricerca forms of the menu. Each lists its records with a search box (the form's 50 ms timer runs the search
// after typing; a search that finds nothing says so); choosing a record shows its dashboard
public class RicercaTest
{
  MyWebEntryPoint app;

  // the values of a field of the rows of an IMDB table
  List<String> column(int tbl, int fld)
  {
    List<String> l = new ArrayList<>();
    // Reads the field of every row of the table as text, in the table's order, so the lists
    // compare with what the form lists.
    for (int r = 0; r < app.IMDB.RowCount(tbl); r++) l.add(app.IMDB.Value(tbl, r, fld).stringValue());
    return l;
  }

  // text typed in the search box of the form, sent; the page once the timer has run the search
  String search(int form, int tbl, int fld, String text) throws Exception
  {
    // Writing the search field and sending the edit event starts the form's 50 ms timer.
    app.IMDB.set_Value(tbl, fld, new IDVariant(text));
    app.IWForm_UserEvent(form + ":edit:0");
    // Waiting 60 ms lets that timer come due, so the next step runs the search before rendering.
    Thread.sleep(60);
    app.HandleRequest(null, null);
    return app.ServerPage;
  }

  @Test
  public void searchAndChooseByTitleEmployeeTypeAndFunction() throws Exception
  {
    app = QgapTestSupport.startServerSession();
    QgapTestSupport.exec(CruscottoTest.ROWS);
    QgapTestSupport.exec("insert into PER_TIPI_ANAGR values (3, 'Dirigente')",
        "insert into PER_ANAGRAFICA (ID_DIPENDENTE, ID_TIPO_ANAGR, STATO, COGNOME) values (12, 1, '1', 'Verdi')");

    app.CmdObj.Click(MyGlb.CMD_CRUPERTITFOR);
    assertEquals("Ricerca per Titolo Formativo", CruscottoTest.caption(app));
    assertEquals(List.of("Antincendio", "Primo soccorso"), column(IMDBDef1.PQRY_TITOLOFORMAT, IMDBDef1.PQSL_TITOLOFORMAT_DESCRIZIONE));
    String page = search(MyGlb.FRM_RICERCATF, IMDBDef1.TBL_SEARCH3, IMDBDef1.FLD_SEARCH3_SEARCHDESCRI, "zzz");
    assertEquals(List.of(), column(IMDBDef1.PQRY_TITOLOFORMAT, IMDBDef1.PQSL_TITOLOFORMAT_DESCRIZIONE));
    // The quotes around the searched text are HTML-escaped in the page.
    assertTrue(page.contains("Nessun titolo formativo trovato per &quot;zzz&quot;"));
    search(MyGlb.FRM_RICERCATF, IMDBDef1.TBL_SEARCH3, IMDBDef1.FLD_SEARCH3_SEARCHDESCRI, "ps");
    // The search for "ps" keeps only Primo soccorso out of the two titles.
    assertEquals(List.of("Primo soccorso"), column(IMDBDef1.PQRY_TITOLOFORMAT, IMDBDef1.PQSL_TITOLOFORMAT_DESCRIZIONE));
    app.IWForm_UserEvent(MyGlb.FRM_RICERCATF + ":row:1:0");
    assertEquals("Cruscotto per Titolo Formativo: Primo soccorso", CruscottoTest.caption(app));
    // Each shown row reads employee, title, function and status.
    assertEquals(List.of("Rossi Mario|Primo soccorso|Saldatore|ok"), CruscottoTest.shown(app));

    app.CmdObj.Click(MyGlb.CMD_CRUSCPERPERS);
    // Verdi is listed because the row inserted above marks him active.
    assertEquals(List.of("Bianchi", "Rossi", "Verdi"), column(IMDBDef1.PQRY_EMPLOYEE, IMDBDef1.PQSL_EMPLOYEE_COGNOME));
    search(MyGlb.FRM_RICERCPERSON, IMDBDef1.TBL_SEARCH5, IMDBDef1.FLD_SEARCH5_SEARCHCOGNOM, "mario r");
    // The search for "mario r" keeps only Rossi out of the three surnames.
    assertEquals(List.of("Rossi"), column(IMDBDef1.PQRY_EMPLOYEE, IMDBDef1.PQSL_EMPLOYEE_COGNOME));
    app.IWForm_UserEvent(MyGlb.FRM_RICERCPERSON + ":row:1:0");
    assertEquals("Cruscotto per Dipendente: Rossi Mario", CruscottoTest.caption(app));
    // Rossi's dashboard shows his two results.
    assertEquals(2, CruscottoTest.shown(app).size());

    app.CmdObj.Click(MyGlb.CMD_CRUPERTIPPER);
    assertEquals(List.of("Dirigente", "Impiegato", "Operaio"), column(IMDBDef1.PQRY_TIPOPERSONAL, IMDBDef1.PQSL_TIPOPERSONAL_DESCTIPOANAG));
    app.IWForm_UserEvent(MyGlb.FRM_RICETIPOPERS + ":row:1:1");
    assertEquals("Cruscotto per Tipologia Personale: Impiegato", CruscottoTest.caption(app));
    assertEquals(List.of("Bianchi Anna|Antincendio|Ufficio|daProgrammare"), CruscottoTest.shown(app));
    // a type without employees: the alert
    app.CmdObj.Click(MyGlb.CMD_CRUPERTIPPER);
    // Choosing this row of the type list opens no dashboard and sets the alert below instead.
    app.ActiveForm().HandleEvent("row:1:0");
    assertEquals("Nessun dato da visualizzare in corrispondenza della chiave di ricerca", app.AlertMessage().stringValue());

    app.CmdObj.Click(MyGlb.CMD_CRUSCPERFUNZ);
    // Functions are listed by their code.
    assertEquals(List.of("SALD", "UFF"), column(IMDBDef1.PQRY_FUNZIONI, IMDBDef1.PQSL_FUNZIONI_CODFUNZIONE));
    app.IWForm_UserEvent(MyGlb.FRM_RICERCFUNZIO + ":row:1:0");
    assertEquals("Cruscotto per Funzione: Saldatore", CruscottoTest.caption(app));
    // The function dashboard shows both of Rossi's results, the gap and the ok one.
    assertEquals(List.of("Rossi Mario|Antincendio|Saldatore|gap", "Rossi Mario|Primo soccorso|Saldatore|ok"), CruscottoTest.shown(app));
  }
}
