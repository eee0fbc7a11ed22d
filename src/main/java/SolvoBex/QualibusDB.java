package SolvoBex;

import com.progamma.IDConnection;
import com.progamma.is.WebEntryPoint;

import java.util.HashSet;
import java.util.Properties;

// The Qualibus database (PER_ANAGRAFICA, NGT_*, CES_*, EVA_*, ...).
// Its JDBC URL, user and password come from the settings file /qgap.properties (keys QualibusDB.url, .user,
// .password); a Java system property with the same key wins. The first time a URL is opened in this JVM the schema
// scripts /qualibus-schema.sql and /qgap-schema.sql (classpath) run on it.
public class QualibusDB extends com.progamma.IDBObject
{
  private MyWebEntryPoint MainFrm;

  private static Properties Settings = null;
  private static HashSet<String> InitializedUrls = new HashSet<String>();

  public QualibusDB(MyWebEntryPoint w)
  {
    MainFrm = w;
    // The settings are read when the object is built. A key missing from both sources yields "",
    // not null.
    DB = new IDConnection(GetSetting("QualibusDB.url"), GetSetting("QualibusDB.user"), GetSetting("QualibusDB.password"));
  }

  public void WebInit(WebEntryPoint w)
  {
    if (w instanceof MyWebEntryPoint) MainFrm = (MyWebEntryPoint)w;
  }

  // the connection opens; the first time its URL is opened in this JVM the schema scripts run on it
  public void OpenConnection(String Url, String User, String Password)
  {
    super.OpenConnection(Url, User, Password);
    try
    {
      // Scripts run only when the connection really opened. Their errors are reported, not
      // rethrown, so the connection stays open even on a schema failure.
      if (DB.IsOpen()) RunSchemaScripts(DB);
    }
    catch (Exception e)
    {
      if (MainFrm != null) MainFrm.ErrObj.ProcError("QualibusDB", "OpenConnection", e);
      else e.printStackTrace();
    }
  }

  // the value of a setting: Java system property first, then /qgap.properties
  public static synchronized String GetSetting(String Key)
  {
    try
    {
      // The file is loaded at most once per JVM. Later edits to it are not seen, and a missing
      // file leaves every file setting empty.
      if (Settings == null)
      {
        Settings = new Properties();
        java.io.InputStream in = QualibusDB.class.getResourceAsStream("/qgap.properties");
        if (in != null)
        {
          Settings.load(in);
          in.close();
        }
      }
    }
    catch (java.io.IOException e)
    {
      e.printStackTrace();
    }
    // Example: with -DQualibusDB.url set, the file value for that key is ignored.
    return System.getProperty(Key, Settings.getProperty(Key, ""));
  }

  // runs the schema scripts that are on the classpath, once per URL
  public static synchronized void RunSchemaScripts(IDConnection Db) throws Exception
  {
    // The URL is marked before the scripts run, so a URL whose script threw is not retried in this
    // JVM.
    if (!InitializedUrls.add(Db.URL)) return;
    String[] Scripts = { "/qualibus-schema.sql", "/qgap-schema.sql" };
    for (int i = 0; i < Scripts.length; i++)
    {
      // A script absent from the classpath is skipped, not treated as an error.
      if (QualibusDB.class.getResource(Scripts[i]) != null)
        Db.Execute("RUNSCRIPT FROM 'classpath:" + Scripts[i] + "'");
    }
  }
}
