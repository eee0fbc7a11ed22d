import com.progamma.IDVariant;
import com.progamma.is.WebEntryPoint;
import jakarta.servlet.ServletContext;

// The application "Qgap": its menus, toolbars, timers and forms; the component "Gap Core" (SolvoBex) does the work
public final class MyWebEntryPoint extends WebEntryPoint
{
	public SolvoBex.MyWebEntryPoint SolvoBexObject = null;

	public MyWebEntryPoint(ServletContext parent)
	{
		iParamsObj = new MyParams();
		set_Parent(parent);
		// Set-up objects
		CmdObj = new MyCmdHandler(this);
		TimerObj = new MyTimerHandler(this);
		IwImdb = new MyImdbInit(this);
		IMDB = IwImdb.IMDB;
		set_Caption(new IDVariant("Qgap"));
	}

	public void CreateComponents()
	{
		SolvoBexObject = (SolvoBex.MyWebEntryPoint)GetApplication().GetCompFromNameSpace("SolvoBex");
		if (SolvoBexObject==null||SolvoBexObject.SharedInstance==false)
			SolvoBexObject = new SolvoBex.MyWebEntryPoint(null);
		SolvoBexObject.CompNameSpace = "SolvoBex";
		SolvoBexObject.AttachCompTo(this);
	}
}
