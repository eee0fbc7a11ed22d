// Stand-in for the Qualibus core component (QappCore): its entry point, the host of the Qapp plug-ins.
// Written from the callers in this repository only; members the project calls, nothing more.
// Plain stand-in: Qualibus's own forms, menus, licences and users' administration are not here. What is here:
// - sign-in (Login, through the owner's DispatchToComp): an empty user name is refused, any other is the Qualibus user
//   of that name (added to NGT_UTENTI the first time); then the application's QappCommandHandler, named by the
//   setting QappCore.commandHandler (/qgap.properties, a system property overrides it), decides with
//   doCustomPostLoginCode: the sign-in stands only when it gives DataValid -1;
// - RunCommand: runs a command or hook on a record the way Qualibus does when the user or a document event calls it.
package QappCore;

import com.progamma.IDBObject;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;
import jakarta.servlet.ServletContext;

import java.io.InputStream;
import java.util.Properties;

public class MyWebEntryPoint extends WebEntryPoint
{
  public MyWebEntryPoint MainFrm = this;
  public Utente LOGGEDUSER = null;   // the signed-in Qualibus user
  public QappWeb QAPPWEB = null;     // the Qapp this host runs (Qgap)

  public MyWebEntryPoint(ServletContext parent)
  {
    set_Parent(parent);
    IMDB = new IMDBObj();
    QAPPWEB = new QappWeb(this, IMDB);
  }

  // the Qualibus database: the owner's database object of that name
  public IDConnection GetQualibusDB(boolean Open)
  {
    IDBObject db = GetDBObjByName("QualibusDB");
    if (db == null) return null;
    return Open ? db.DBO() : db.GetDB();
  }

  // a setting of /qgap.properties; a system property with the same key wins
  public static String GetSetting(String key)
  {
    String v = System.getProperty(key);
    if (v != null) return v;
    Properties p = new Properties();
    try (InputStream in = MyWebEntryPoint.class.getResourceAsStream("/qgap.properties"))
    {
      if (in != null) p.load(in);
    }
    catch (Exception e)
    {
    }
    return p.getProperty(key, "").trim();
  }

  // component callback: sign-in; a refused sign-in leaves the session without a user and without a role
  public void Login(IDVariant UserName, IDVariant Password, IDVariant DataValid)
  {
    LOGGEDUSER = null;
    DataValid.set(new IDVariant(0L));
    IDVariant ErrorMessage = new IDVariant("");
    try
    {
      String name = UserName == null ? "" : UserName.stringValue().trim();
      if (name.length() > 0) LOGGEDUSER = Utente.SignIn(new IDVariant(name), this, IMDB);
      String cls = GetSetting("QappCore.commandHandler");
      if (LOGGEDUSER != null && cls.length() == 0)
        DataValid.set(new IDVariant(-1L));
      else if (LOGGEDUSER != null)
      {
        IDDocument d = GetApplication().CreateDocument(cls);
        if (d instanceof QappCommandHandler)
          ((QappCommandHandler)d).doCustomPostLoginCode(DataValid, ErrorMessage);
        else
          ErrorMessage = new IDVariant("Command handler " + cls + " not found");
      }
    }
    catch (Exception e)
    {
      ErrObj.ProcError("QappCore", "Login", e);
    }
    if (!DataValid.equals(new IDVariant(-1L), true))
    {
      LOGGEDUSER = null;
      DataValid.set(new IDVariant(0L));
      set_UserRole(new IDVariant(0L));
      if (ErrorMessage.stringValue().length() > 0) set_AlertMessage(ErrorMessage);
    }
  }

  // component callback: sign-out
  public void OnLogoff(IDVariant Skip, IDVariant Cancel)
  {
    LOGGEDUSER = null;
  }

  // Runs the command or hook ClassName (a QappCommand of the application) on the record MainId: the class is
  // created through the application, RUNTIMPARAME gets the record id, then initialize() (its registration) and
  // execute(). Returns execute()'s result (0 ok, -1 error). A response the command gives with setSilentResponse
  // becomes the application's message, which the page shows. Hooks that Qualibus runs in the background (ASYNC)
  // run here at once.
  public int RunCommand(String ClassName, IDVariant MainId)
  {
    try
    {
      IDDocument d = GetApplication().CreateDocument(ClassName);
      if (!(d instanceof QappCommand)) throw new Exception("no command " + ClassName);
      QappCommand cmd = (QappCommand)d;
      cmd.RUNTIMPARAME = new QappRuntimeParameters(this, IMDB);
      cmd.RUNTIMPARAME.setMAINID(MainId);
      if (cmd.initialize() != 0) return -1;
      int r = cmd.execute();
      IDVariant resp = cmd.getSILENRESPON();
      if (!IDL.IsNull(resp) && resp.stringValue().length() > 0) set_AlertMessage(resp);
      return r;
    }
    catch (Exception e)
    {
      ErrObj.ProcError("QappCore", "RunCommand " + ClassName, e);
      return -1;
    }
  }
}
