import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

// Shared by the tests: a fresh in-memory database for each test, the program started as it joins itself, and
// plain JDBC to insert the rows a test needs and to read what the program wrote.
public class QgapTestSupport
{
  static int dbCount = 0;
  static String url;

  // points both database objects of the program at a new, empty in-memory database
  public static String newDatabase()
  {
    // The counter and nanoTime make each name new, so no test sees another's rows.
    // DB_CLOSE_DELAY=-1 keeps the in-memory database while no connection is open, which is needed
    // because exec and rows each open and close their own. INIT creates and selects schema dbo on
    // every connection.
    url = "jdbc:h2:mem:qgaptest" + (++dbCount) + "_" + System.nanoTime() + ";DB_CLOSE_DELAY=-1;MODE=MSSQLServer;"
        + "DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;NON_KEYWORDS=VALUE;"
        + "INIT=CREATE SCHEMA IF NOT EXISTS dbo\\;SET SCHEMA dbo";
    // Both database objects get the same url, so one database holds both sets of tables.
    System.setProperty("QualibusDB.url", url);
    System.setProperty("CustomQualibus.url", url);
    return url;
  }

  // the application "Qgap" started as the server session of IDContextListener, on a new database;
  // each HandleRequest(null, null) is one step of that session (the first one starts it)
  public static MyWebEntryPoint startServerSession()
  {
    newDatabase();
    MyWebEntryPoint app = new MyWebEntryPoint(null);
    app.SessionName = "Qgap";
    // Set before the first HandleRequest, which is the step that starts the session.
    app.ServerSession = true;
    app.HandleRequest(null, null);
    return app;
  }

  public static Connection connect() throws Exception
  {
    // The H2 user "sa" with an empty password, as a new in-memory database accepts.
    return DriverManager.getConnection(url, "sa", "");
  }

  public static void exec(String... sql) throws Exception
  {
    try (Connection c = connect(); Statement s = c.createStatement())
    {
      // Statements run in order on one connection. The first that fails throws, and the rest do
      // not run.
      for (String q : sql) s.execute(q);
    }
  }

  // rows of a query, each row its columns joined by "|" (null as "null")
  public static List<String> rows(String sql) throws Exception
  {
    List<String> out = new ArrayList<>();
    try (Connection c = connect(); Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql))
    {
      ResultSetMetaData md = r.getMetaData();
      while (r.next())
      {
        StringBuilder b = new StringBuilder();
        for (int i = 1; i <= md.getColumnCount(); i++)
          b.append(i > 1 ? "|" : "").append(r.getString(i));
        out.add(b.toString());
      }
    }
    return out;
  }

  public static String value(String sql) throws Exception
  {
    List<String> r = rows(sql);
    // Only the first row; null when the query returns none.
    return r.isEmpty() ? null : r.get(0);
  }

  // the application started as startServerSession() starts it, with its folder at realPath ("" for none), on a new
  // database that holds the Qualibus and Qgap tables and the rows of sql before the start
  public static MyWebEntryPoint startServerSession(String realPath, String... sql) throws Exception
  {
    newDatabase();
    // The schemas load before sql, so its inserts find their tables, and all of it happens before
    // the program starts.
    exec("RUNSCRIPT FROM 'classpath:/qualibus-schema.sql'", "RUNSCRIPT FROM 'classpath:/qgap-schema.sql'");
    exec(sql);
    MyWebEntryPoint app = new MyWebEntryPoint(null);
    app.SessionName = "Qgap";
    app.ServerSession = true;
    app.RealPath = realPath;
    app.HandleRequest(null, null);
    return app;
  }

  // the web application as `mvn jetty:run` serves it (src/main/webapp with the project's classes: its listener starts
  // the server session "Qgap") in an embedded Jetty on a free port, on a new database that holds the Qualibus and Qgap
  // tables and the rows of sql before the start; server.stop() ends it
  public static org.eclipse.jetty.server.Server startWebApp(String... sql) throws Exception
  {
    newDatabase();
    exec("RUNSCRIPT FROM 'classpath:/qualibus-schema.sql'", "RUNSCRIPT FROM 'classpath:/qgap-schema.sql'");
    exec(sql);
    // Port 0 lets the system pick a free port; http reads it back from the connector.
    org.eclipse.jetty.server.Server server = new org.eclipse.jetty.server.Server(0);
    org.eclipse.jetty.ee10.webapp.WebAppContext ctx = new org.eclipse.jetty.ee10.webapp.WebAppContext("src/main/webapp", "/");
    // The webapp uses the classes already on the test classpath rather than loading its own
    // copies.
    ctx.setParentLoaderPriority(true);
    server.setHandler(ctx);
    server.start();
    return server;
  }

  // GET page (form null) or POST form to it; the client keeps the session cookie and follows redirects
  public static String http(java.net.http.HttpClient client, org.eclipse.jetty.server.Server server, String page, String form) throws Exception
  {
    int port = ((org.eclipse.jetty.server.ServerConnector)server.getConnectors()[0]).getLocalPort();
    java.net.http.HttpRequest.Builder b = java.net.http.HttpRequest.newBuilder(java.net.URI.create("http://localhost:" + port + "/" + page));
    // form is sent as it stands, so it must already be URL-encoded.
    if (form != null)
      b.header("Content-Type", "application/x-www-form-urlencoded").POST(java.net.http.HttpRequest.BodyPublishers.ofString(form));
    return client.send(b.build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body();
  }

  public static java.net.http.HttpClient newBrowser()
  {
    return java.net.http.HttpClient.newBuilder().cookieHandler(new java.net.CookieManager())
        .followRedirects(java.net.http.HttpClient.Redirect.NORMAL).build();
  }
}
