// Stand-in for Qualibus, the program that hosts Qgap's plug-ins: it runs one plug-in on one of its records.
// Run: mvn -q compile exec:java -Dexec.args="<user> <plug-in> <record id> [<row>]"
// The application is created as QgapServlet creates it and the user signs in (Login, as the sign-in page does); the
// plug-in runs through the QappCore host (FormazioneCreator: the training creator on a title); the page that follows
// is printed as text (its alert, error or open form with numbered rows). With <row>, that row of the open form is
// chosen and the page printed again. The queued recomputes are left to the running program (mvn jetty:run).
import com.progamma.IDL;
import com.progamma.IDVariant;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Qualibus
{
  public static void main(String[] args)
  {
    if (args.length < 3)
    {
      System.out.println("usage: <user> <plug-in> <record id> [<row>]");
      System.exit(2);
    }
    MyWebEntryPoint app = new MyWebEntryPoint(null);
    app.SessionName = "Qualibus";   // a session of its own: not "Qgap", so the queue's timers do not start here
    app.ServerSession = true;       // each HandleRequest(null, null) renders the page into ServerPage
    app.HandleRequest(null, null);
    IDVariant user = new IDVariant(args[0]);
    app.RolObj.glbUser = user;
    app.Login(user, new IDVariant(""), new IDVariant(true));
    if (!app.RolObj.CheckRole())
    {
      System.out.println("Login failed");
      System.exit(1);
    }
    SolvoBex.MyWebEntryPoint sb = app.SolvoBexObject;
    IDVariant id = new IDVariant(Long.parseLong(args[2]));
    if (args[1].equals("FormazioneCreator"))
      SolvoBex.FormazioneCreator.create(id, IDL.Today(), sb, sb.IMDB).Show(0);
    else
      sb.QappCoreObject.RunCommand(args[1], id);
    System.out.println(page(app));
    if (args.length > 3 && app.ActiveForm() != null)
    {
      app.ActiveForm().HandleEvent("row:0:" + args[3]);
      System.out.println(page(app));
    }
    app.valueUnbound(null);
    System.exit(0);
  }

  // the next page as text: the alert, the error or the open form, one line per row, "[n]" before row n
  static String page(MyWebEntryPoint app)
  {
    app.HandleRequest(null, null);
    StringBuilder b = new StringBuilder();
    Pattern p = Pattern.compile("<div class=(alert|error)>.*?</div>|<div class=form .*</div>", Pattern.DOTALL);
    Matcher m = p.matcher(app.ServerPage);
    while (m.find()) b.append(m.group());
    return b.toString().replaceAll("<tr( class=cur)?><td><a href=\"[^\"]*row(?::|%3A)\\d+(?::|%3A)(\\d+)\">", "[$2] $0")
        .replaceAll(" <a class=close[^>]*>\\[x\\]</a>", "").replace("<br>", "\n").replaceAll("</(div|tr|caption)>", "\n")
        .replaceAll("</t[dh]><t[dh][^>]*>", " | ").replaceAll("<[^>]*>", "")
        .replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&").trim();
  }
}
