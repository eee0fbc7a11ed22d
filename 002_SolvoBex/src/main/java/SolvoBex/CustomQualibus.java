package SolvoBex;

import com.progamma.IDConnection;
import com.progamma.is.WebEntryPoint;

// Qgap's own tables and views (QGAP_*, V_QGAP_*).
// Settings keys CustomQualibus.url, .user, .password (see QualibusDB for where they are read and for the schema).
public class CustomQualibus extends com.progamma.IDBObject
{
  private MyWebEntryPoint MainFrm;
  public IDConnection DB;

  public CustomQualibus(MyWebEntryPoint w)
  {
    MainFrm = w;
    DB = new IDConnection(QualibusDB.GetSetting("CustomQualibus.url"), QualibusDB.GetSetting("CustomQualibus.user"),
      QualibusDB.GetSetting("CustomQualibus.password"));
  }

  public void WebInit(WebEntryPoint w)
  {
    if (w instanceof MyWebEntryPoint) MainFrm = (MyWebEntryPoint)w;
  }

  public IDConnection DBO()
  {
    if (!DB.IsOpen()) OpenConnection("", "", "");
    return DB;
  }

  public IDConnection GetDB()
  {
    return DB;
  }

  // empty values keep the connection's own settings
  public void OpenConnection(String Url, String User, String Password)
  {
    try
    {
      if (Url.length() > 0) DB.URL = Url;
      if (User.length() > 0) DB.User = User;
      if (Password.length() > 0) DB.Password = Password;
      DB.Open();
      QualibusDB.RunSchemaScripts(DB);
    }
    catch (Exception e)
    {
      if (MainFrm != null) MainFrm.ErrObj.ProcError("CustomQualibus", "OpenConnection", e);
      else e.printStackTrace();
    }
  }

  public void CloseConnection()
  {
    DB.Close();
  }
}
