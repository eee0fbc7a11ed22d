/*
 * Logs in over HTTP against one server and checks the toolbar. Ricalcola is disabled right after
 * login. Aggiorna Calcoli writes a command row. Ricalcola is enabled after a wait. The debug view
 * shows the server session's messages.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpClient;
import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.Test;

// Aggiorna Calcoli queues a full recompute; Ricalcola starts disabled and timer ACTBUTRICALL enables
// it; open Server Session Debug shows the debug messages of the server session
public class ToolbarTest
{
  @Test
  public void recomputeFromTheToolbarAndServerSessionDebug() throws Exception
  {
    Server server = QgapTestSupport.startWebApp();
    try
    {
      HttpClient browser = QgapTestSupport.newBrowser();
      QgapTestSupport.http(browser, server, "Qgap.htm", null);
      String page = QgapTestSupport.http(browser, server, "Qgap.htm", "WCI=IWLogin&UserName=mario&PassWord=");
      assertTrue(page.contains("<span class=cmddis>Ricalcola</span>"));

      QgapTestSupport.http(browser, server, "Qgap.htm?WCI=IWMenu&WCE=" + MyGlb.CMD_AGGIORCALCOL, null);
      // The queued command text must be exactly CMD=recomputeAll.
      assertEquals("CMD=recomputeAll", QgapTestSupport.value("select COMMAND from QGAP_COMMANDS_QUEUE"));

      // Waits a little over two seconds so the timer that enables Ricalcola has fired before the
      // page is fetched again. If that timer's interval were longer than this wait, the next check
      // would fail.
      Thread.sleep(2100);
      page = QgapTestSupport.http(browser, server, "Qgap.htm", null);
      assertTrue(page.contains("WCE=" + MyGlb.CMD_RICALCOLA + "\""));

      page = QgapTestSupport.http(browser, server, "Qgap.htm?WCI=IWMenu&WCE=" + MyGlb.CMD_OPESERSESDEB, null);
      assertTrue(page.contains("[server session] MainFrm: Session Qgap started"));
    }
    finally
    {
      server.stop();
    }
  }
}
