package SolvoBex;

import com.progamma.IDConnection;
import com.progamma.is.WebEntryPoint;

// Qgap's own tables and views (QGAP_*, V_QGAP_*).
// Settings keys CustomQualibus.url, .user, .password (see QualibusDB for where they are read and for the schema).
public class CustomQualibus extends com.progamma.IDBObject
{
  private MyWebEntryPoint MainFrm;

  public CustomQualibus(MyWebEntryPoint w)
  {
    MainFrm = w;
    // The connection is built from the three settings when the object is constructed, so all three
    // must be present by then.
    DB = new IDConnection(QualibusDB.GetSetting("CustomQualibus.url"), QualibusDB.GetSetting("CustomQualibus.user"),
      QualibusDB.GetSetting("CustomQualibus.password"));
  }

  public void WebInit(WebEntryPoint w)
  {
    // Only a MyWebEntryPoint replaces the stored frame; any other entry point leaves MainFrm as it
    // was, which may be null.
    if (w instanceof MyWebEntryPoint) MainFrm = (MyWebEntryPoint)w;
  }

  // the connection opens; the first time its URL is opened in this JVM the schema scripts run on it
  public void OpenConnection(String Url, String User, String Password)
  {
    super.OpenConnection(Url, User, Password);
    try
    {
      if (DB.IsOpen()) QualibusDB.RunSchemaScripts(DB);
    }
    catch (Exception e)
    {
      // A schema failure is reported but not rethrown, and the connection opened above is not
      // closed here.
      if (MainFrm != null) MainFrm.ErrObj.ProcError("CustomQualibus", "OpenConnection", e);
      else e.printStackTrace();
    }
  }
}
