/*
 * Checks over HTTP, with no rows seeded, that SolvoBex.htm serves a login form posting back to
 * itself. It then checks that a login there leads to its own page, which offers a logoff link. The
 * server is stopped even when an assertion fails.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpClient;
import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.Test;

// SolvoBex.htm is the component's own entry point and request pipeline: its login page, then its page
public class SolvoBexEntryTest
{
  @Test
  public void solvoBexAnswersWithItsLoginPage() throws Exception
  {
    Server server = QgapTestSupport.startWebApp();
    try
    {
      HttpClient browser = QgapTestSupport.newBrowser();
      String page = QgapTestSupport.http(browser, server, "SolvoBex.htm", null);
      assertTrue(page.contains("<title>Login Page</title>") && page.contains("action=\"SolvoBex.htm\""));
      page = QgapTestSupport.http(browser, server, "SolvoBex.htm", "WCI=IWLogin&WCE=Form1&UserName=mario&PassWord=");
      assertTrue(page.contains("<title>Gap Core</title>") && page.contains("WCI=IWLogoff"));
    }
    finally
    {
      server.stop();
    }
  }
}
