/*
 * Drives the Qgap web app over HTTP the way a browser would. It starts a server on seeded rows and
 * sends every request through one client. The requests run in order: the login page, a login with
 * an empty user name, a successful login whose alert and desktop are inspected, and a logoff. The
 * server is stopped in finally, so a failed assertion still releases it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpClient;
import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.Test;

// Qgap.htm: the login page, an empty user name refused, sign-in to the desktop with the alert of the titles whose
// configuration is wrong (each once), logoff
public class SignInTest
{
  @Test
  public void signInAlertAndLogoff() throws Exception
  {
    Server server = QgapTestSupport.startWebApp(
        "insert into QGAP_CONFIGURATION (ID, RifTFIniziale, RifTitoloFunzione) values ('Unique_ID_Settings_1', 11, 12)",
        "insert into CES_TIPI_CESPITE (ID_TIPI_INFRSTR, ID_TIPO_CESPITE, DESCR_TIPO_CESPITE) values (1, 6, 'Titolo formativo')",
        "insert into CES_ANAGRAFICA (ID_CESPITE, DESCR_CESPITE, ID_TIPO_CESPITE) values (100, 'Sicurezza base', 1), (101, 'Sicurezza iniziale', 1), (102, 'Antincendio', 1), (103, 'Antincendio iniziale', 1)",
        "insert into PER_ANAGRAFICA (ID_DIPENDENTE, STATO, COGNOME) values (1, '1', 'Rossi'), (2, '1', 'Bianchi')",
        "insert into PER_FUNZIONI (ID_DIPENDENTE, ID_FUNZIONE) values (1, 50), (2, 50)",
        // both employees' function requires titles 100 and 102; each has an initial title and no recurrence: type -1
        "insert into EVA_REFERENCES (ID_EVA_REFERENCES, ID_EVA_REFERENCE_TYPES, ID_EVENTO, ID_FOR_ALL, IS_MODELLO) values (1, 12, 100, 50, 'N'), (2, 12, 102, 50, 'N'), (3, 11, 100, 101, 'N'), (4, 11, 102, 103, 'N')");
    try
    {
      HttpClient browser = QgapTestSupport.newBrowser();
      assertTrue(QgapTestSupport.http(browser, server, "Qgap.htm", null).contains("name=\"UserName\""));
      // Posting the login with an empty UserName must give back the login form, this time carrying
      // the failure message.
      String page = QgapTestSupport.http(browser, server, "Qgap.htm", "WCI=IWLogin&UserName=&PassWord=");
      assertTrue(page.contains("name=\"UserName\"") && page.contains("Login failed"));

      page = QgapTestSupport.http(browser, server, "Qgap.htm", "WCI=IWLogin&UserName=mario&PassWord=");
      // The alert is cut from its opening div to the first closing div after it. If no alert is
      // rendered, indexOf gives -1 and substring throws, so the test fails there.
      int a = page.indexOf("<div class=alert>");
      String alert = page.substring(a, page.indexOf("</div>", a));
      assertTrue(alert.contains("configurazione errata"));
      // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one is the
      // number of occurrences. For example, "... Sicurezza base ..." gives 2 pieces, a count of 1,
      // while a title listed twice would give 2.
      assertEquals(1, alert.split("Sicurezza base", -1).length - 1);
      // The count matches substrings, and "Antincendio" is also inside "Antincendio iniziale". A
      // count of exactly 1 therefore also shows that title 103 is not named a second time in the
      // alert.
      assertEquals(1, alert.split("Antincendio", -1).length - 1);
      assertTrue(page.contains("Titoli Formativi") && page.contains("Cruscotto da Colmare") && page.contains("Aggiorna Calcoli"));
      // In HTML the ampersand of the home link is written &amp;. The closing quote pins the exact
      // WCE value, so a longer number starting with FRM_HOME would not match.
      assertTrue(page.contains("WCI=IWFormList&amp;WCE=" + MyGlb.FRM_HOME + "\""));

      page = QgapTestSupport.http(browser, server, "Qgap.htm?WCI=IWLogoff&WCE=", null);
      // After logoff the login form comes back with an empty user name value, so the earlier user
      // name is not carried over.
      assertTrue(page.contains("name=\"UserName\" value=\"\""));
    }
    finally
    {
      server.stop();
    }
  }
}
