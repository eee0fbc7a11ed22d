/*
 * Starts the web application in embedded Jetty and polls the database until the server session
 * completes a queued recomputeAll. After Jetty stops, the test checks that the session is no
 * longer registered and that its CustomQualibus database is closed. The session is read before the
 * try block, so the closed database can still be checked after the session has ended.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.progamma.is.WebEntryPoint;
import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.Test;

// The web application starts; its listener runs the server session "Qgap", whose timer takes the queued commands;
// stopping it ends the session and closes its connections
public class ServerSessionTest
{
  @Test
  public void listenerStartsTheServerSessionThatTakesTheQueue() throws Exception
  {
    Server server = QgapTestSupport.startWebApp();
    MyWebEntryPoint app = (MyWebEntryPoint)WebEntryPoint.SSManager.GetSession("Qgap");
    try
    {
      assertEquals("Qgap", WebEntryPoint.SSManager.GetSession("Qgap").SessionName);
      QgapTestSupport.exec("insert into QGAP_COMMANDS_QUEUE (ID, COMMAND, INSERTED_ON, STATUS) values ('T1', 'CMD=recomputeAll', CURRENT_TIMESTAMP, 'in queue')");
      String status = null;
      // Polls up to 150 times at 100 ms, about 15 seconds, stopping as soon as the row reads
      // completed.
      for (int i = 0; i < 150 && !"completed".equals(status); i++)
      {
        Thread.sleep(100);
        status = QgapTestSupport.value("select STATUS from QGAP_COMMANDS_QUEUE where ID = 'T1'");
      }
      assertEquals("completed", status);
    }
    finally
    {
      // Stopping in finally shuts Jetty down even when the wait fails.
      server.stop();
    }
    assertNull(WebEntryPoint.SSManager.GetSession("Qgap"));
    assertFalse(app.SolvoBexObject.CustomQualibusObject.DB.IsOpen());
  }
}
