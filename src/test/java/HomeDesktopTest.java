import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.progamma.IDVariant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

// The home desktop after sign-in: the summary of the results by status, the month's expiries and the keyword
// search, each leading to the dashboard or to a result's detail; "aggiorna pagina" reloads them
public class HomeDesktopTest
{
  MyWebEntryPoint app;

  // the rows of an IMDB table, their fields joined by "|"
  List<String> rows(int tbl, int... flds)
  {
    List<String> l = new ArrayList<>();
    for (int r = 0; r < app.IMDB.RowCount(tbl); r++)
    {
      StringBuilder b = new StringBuilder();
      // The separator goes only before the second and later fields, so two fields read as "gap|1".
      for (int f : flds) b.append(b.length() > 0 ? "|" : "").append(app.IMDB.Value(tbl, r, f).stringValue());
      l.add(b.toString());
    }
    return l;
  }

  @Test
  public void summaryCalendarAndSearchAfterSignIn() throws Exception
  {
    // The rows go in before AfterLogin, which loads the home forms from them.
    app = QgapTestSupport.startServerSession();
    QgapTestSupport.exec(CruscottoTest.ROWS);
    app.AfterLogin();
    assertEquals("Home", CruscottoTest.caption(app));

    // the summary by status; a status shows its dashboard
    assertEquals(List.of("daProgrammare|1", "gap|1", "ok|1"), rows(IMDBDef1.PQRY_GAPRESULTS, IMDBDef1.PQSL_GAPRESULTS_RECORGAPSTAT, IMDBDef1.PQSL_GAPRESULTS_RECORDNUMBER));
    // The last number is the row's index: row 1 of the summary above is "gap".
    app.IWForm_UserEvent(MyGlb.FRM_HOMEDASHBOAR + ":row:0:1");
    assertEquals("Cruscotto per Stato: gap", CruscottoTest.caption(app));
    assertEquals(List.of("Rossi Mario|Antincendio|Saldatore|gap"), CruscottoTest.shown(app));

    // this month's expiries: today's two; another month has none
    String today = LocalDate.now().toString();
    // One row for each day with expiries, the second field its count; today has two.
    assertEquals(List.of(today + "|2"), rows(IMDBDef1.TBL_DATA, IMDBDef1.FLD_DATA_DATOGIORNO, IMDBDef1.FLD_DATA_DATOATTIVO));
    app.IWForm_UserEvent(MyGlb.FRM_HOMECALENDAR + ":row:1:0");
    assertEquals("Cruscotto per Scadenza: " + today, CruscottoTest.caption(app));
    assertEquals(List.of("Rossi Mario|Antincendio|Saldatore|gap", "Rossi Mario|Primo soccorso|Saldatore|ok"), CruscottoTest.shown(app));
    app.IMDB.set_Value(IMDBDef1.TBL_CALENDFILTER, IMDBDef1.FLD_CALENDFILTER_FILTCALEMESE, new IDVariant("1"));
    app.IMDB.set_Value(IMDBDef1.TBL_CALENDFILTER, IMDBDef1.FLD_CALENDFILTER_FILTCALEANNO, new IDVariant("2030"));
    // The filter month and year are written into the IMDB first; the edit event is what reloads
    // the days.
    app.IWForm_UserEvent(MyGlb.FRM_HOMECALENDAR + ":edit:0");
    assertEquals(List.of(), rows(IMDBDef1.TBL_DATA, IMDBDef1.FLD_DATA_DATOGIORNO));
    assertEquals(List.of("Nessuna scadenza nel mese 1/2030"), app.GetForm(MyGlb.FRM_HOMECALENDAR, 0, false).Messages);

    // the keyword search; a result shows its detail; a keyword that finds nothing says so
    app.IMDB.set_Value(IMDBDef1.TBL_SEARCHPANEL, IMDBDef1.FLD_SEARCHPANEL_SEAPANGESEFI, new IDVariant("saldatore"));
    app.IWForm_UserEvent(MyGlb.FRM_HOMESEARCH + ":edit:0");
    // The test does not fix the order of the results, so the detail row is found with indexOf.
    List<String> found = rows(IMDBDef1.TBL_SEARCH2, IMDBDef1.FLD_SEARCH2_SEARCHDIPEND, IMDBDef1.FLD_SEARCH2_SEARCHTIPOLO, IMDBDef1.FLD_SEARCH2_SEARCHTITOLO, IMDBDef1.FLD_SEARCH2_SEARCHFUNZIO);
    assertEquals(2, found.size());
    assertTrue(found.contains("Rossi Mario|Operaio|Primo soccorso|Saldatore"));
    app.IWForm_UserEvent(MyGlb.FRM_HOMESEARCH + ":row:1:" + found.indexOf("Rossi Mario|Operaio|Primo soccorso|Saldatore"));
    assertEquals("Risultato Gap: Rossi Mario - Primo soccorso", CruscottoTest.caption(app));
    app.IMDB.set_Value(IMDBDef1.TBL_SEARCHPANEL, IMDBDef1.FLD_SEARCHPANEL_SEAPANGESEFI, new IDVariant("nessuno"));
    app.IWForm_UserEvent(MyGlb.FRM_HOMESEARCH + ":edit:0");
    assertEquals(0, app.IMDB.RowCount(IMDBDef1.TBL_SEARCH2));
    assertEquals(List.of("Nessun dato da visualizzare in corrispondenza della chiave di ricerca"), app.GetForm(MyGlb.FRM_HOMESEARCH, 0, false).Messages);

    // aggiorna pagina reloads the summary
    QgapTestSupport.exec("update QGAP_RESULTS set STATUS = 'ok' where ID = 'r1'");
    app.CmdObj.Click(MyGlb.CMD_UPDATEDATA);
    assertEquals(List.of("daProgrammare|1", "ok|2"), rows(IMDBDef1.PQRY_GAPRESULTS, IMDBDef1.PQSL_GAPRESULTS_RECORGAPSTAT, IMDBDef1.PQSL_GAPRESULTS_RECORDNUMBER));
  }
}
