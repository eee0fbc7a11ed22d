/*
 * Entry point of the application, one per session. The constructor wires the parameters, the
 * command and timer handlers and the in-memory database. CreateComponents attaches the SolvoBex
 * component, reusing the registered one only when it is shared. CreateFormByIndex maps form
 * indexes to this application's form classes. The command and timer callbacks first pass every
 * event to the components, then open forms, run component commands, recompute results, refresh
 * open forms or forward ticks to the loaded search forms.
 */
import com.progamma.IDVariant;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpSessionBindingEvent;
import java.util.ArrayList;

// The application "Qgap": its menus, toolbars, timers and forms; the component "Gap Core" (SolvoBex) does the work
public final class MyWebEntryPoint extends WebEntryPoint
{
	/**
	 * A fresh entry point on the same servlet context.
	 */
	public WebEntryPoint CreateWEP() {return new MyWebEntryPoint(Parent());}

	/**
	 * Points to itself, so MainFrm expressions written as in the forms, such as MainFrm.ErrObj in
	 * CmdClickCB, also work here.
	 */
	public MyWebEntryPoint MainFrm = this;
	/**
	 * Null until CreateComponents runs.
	 */
	public SolvoBex.MyWebEntryPoint SolvoBexObject = null;

	public MyWebEntryPoint(ServletContext parent)
	{
		iParamsObj = new MyParams();
		set_Parent(parent);
		// Set-up objects
		CmdObj = new MyCmdHandler(this);
		TimerObj = new MyTimerHandler(this);
		IwImdb = new MyImdbInit(this);
		// IMDB is the object built by IwImdb, so both names refer to the same data.
		IMDB = IwImdb.IMDB;
		set_Caption(new IDVariant("Qgap"));
	}

	public void CreateComponents()
	{
		SolvoBexObject = (SolvoBex.MyWebEntryPoint)GetApplication().GetCompFromNameSpace("SolvoBex");
		// A registered instance that is not shared is not reused; a private one is created with a
		// null parent instead.
		if (SolvoBexObject==null||SolvoBexObject.SharedInstance==false)
			SolvoBexObject = new SolvoBex.MyWebEntryPoint(null);
		SolvoBexObject.CompNameSpace = "SolvoBex";
		SolvoBexObject.AttachCompTo(this);
	}

	// the HTTP session ends
	public void valueUnbound(HttpSessionBindingEvent e)
	{
		// The application is terminated before the base class handles the unbinding.
		TerminateApp();
		super.valueUnbound(e);
	}

	@Override
	public WebForm CreateFormByIndex(int FormIdx)
	{
		WebForm newform = null;
		if (FormIdx==MyGlb.FRM_TITOLOFORMAT) newform = new TitoloFormativo();
		else if (FormIdx==MyGlb.FRM_CONFIGURATIO) newform = new Configuration();
		else if (FormIdx==MyGlb.FRM_HOMEDASHBOAR) newform = new HomeDashboard();
		else if (FormIdx==MyGlb.FRM_HOMECALENDAR) newform = new HomeCalendar();
		else if (FormIdx==MyGlb.FRM_HOMESEARCH) newform = new HomeSearch();
		else if (FormIdx==MyGlb.FRM_HOME) newform = new Home();
		else if (FormIdx==MyGlb.FRM_RICERCFUNZIO) newform = new RicercaFunzioni();
		else if (FormIdx==MyGlb.FRM_RICERCPERSON) newform = new RicercaPersonale();
		else if (FormIdx==MyGlb.FRM_RICERCATF) newform = new RicercaTF();
		else if (FormIdx==MyGlb.FRM_RICETIPOPERS) newform = new RicercaTipologiePersonale();
		else if (FormIdx==MyGlb.FRM_REFTYPLOOFOR) newform = new ReferenceTypelookupForm();
		// Unknown indexes go to the base class; forms built here get MainFrm set before they are
		// returned.
		if (newform==null) return super.CreateFormByIndex(FormIdx);
		newform.MainFrm = this;
		return newform;
	}

	// the components first (Gap Core: the titles whose configuration is wrong), then the desktop
	public void AfterLogin()
	{
		super.AfterLogin();
		// The first tick of this timer enables Ricalcola and turns the timer off (see
		// TimerTickCB).
		TimerObj.set_Enabled(MyGlb.TIM_ACTBUTRICALL, true);
		Show(MyGlb.FRM_HOME, 0);
	}

	public void CmdClickCB(int CmdIdx)
	{
		// Components see every command first, whether or not this class handles it.
		DispatchToComp("CmdClickCB", new Object[]{CmdIdx});
		try
		{
			if (CmdIdx==MyGlb.CMD_TITOLIFORMAT) Show(MyGlb.FRM_TITOLOFORMAT, 0);
			else if (CmdIdx==MyGlb.CMD_IMPOSTAZIONI) Show(MyGlb.FRM_CONFIGURATIO, 0);
			else if (CmdIdx==MyGlb.CMD_CRUSCOCOMPLE) SolvoBexObject.QappCoreObject.RunCommand("CruscottoCompleto", new IDVariant(0, 1));
			else if (CmdIdx==MyGlb.CMD_DACOLMARE) SolvoBexObject.QappCoreObject.RunCommand("CruscottoDaColmare", new IDVariant(0, 1));
			else if (CmdIdx==MyGlb.CMD_CRUPERTITFOR) Show(MyGlb.FRM_RICERCATF, 0);
			else if (CmdIdx==MyGlb.CMD_CRUSCPERPERS) Show(MyGlb.FRM_RICERCPERSON, 0);
			else if (CmdIdx==MyGlb.CMD_CRUPERTIPPER) Show(MyGlb.FRM_RICETIPOPERS, 0);
			else if (CmdIdx==MyGlb.CMD_CRUSCPERFUNZ) Show(MyGlb.FRM_RICERCFUNZIO, 0);
			else if (CmdIdx==MyGlb.CMD_AGGIORCALCOL||CmdIdx==MyGlb.CMD_RICALCOLA) SolvoBexObject.GAPENGINE.computeGapForAllEmployees(new IDVariant(0L));
			else if (CmdIdx==MyGlb.CMD_OPESERSESDEB) set_RedirectTo(new IDVariant(UrlFor(Glb.ITEM_DTT, "Qgap")));
			else if (CmdIdx==MyGlb.CMD_UPDATEDATA)
			{
				// Loops over a copy of StackForm, so a RefreshQuery that opens or closes forms
				// cannot change the list being looped over.
				for (WebForm f : new ArrayList<WebForm>(StackForm)) f.RefreshQuery();
			}
		}
		catch (Exception _e)
		{
			// Any exception from the commands above is reported here rather than passed on to the
			// caller.
			MainFrm.ErrObj.ProcError("Qgap","CmdClickCB",_e);
		}
	}

	// the 50 ms timers run the deferred search of their Ricerca form; ACTBUTRICALL enables Ricalcola
	public void TimerTickCB(int TimerIdx)
	{
		DispatchToComp("TimerTickCB", new Object[]{TimerIdx});
		// FormIdx stays 0 for ACTBUTRICALL and for unknown timers, so no form gets those ticks.
		int FormIdx = 0;
		if (TimerIdx==MyGlb.TIM_RICERCPERSON) FormIdx = MyGlb.FRM_RICERCPERSON;
		else if (TimerIdx==MyGlb.TIM_RICERCATF) FormIdx = MyGlb.FRM_RICERCATF;
		else if (TimerIdx==MyGlb.TIM_RICETIPIPERS) FormIdx = MyGlb.FRM_RICETIPOPERS;
		else if (TimerIdx==MyGlb.TIM_RICERCFUNZIO) FormIdx = MyGlb.FRM_RICERCFUNZIO;
		else if (TimerIdx==MyGlb.TIM_ACTBUTRICALL)
		{
			// CmdLin is indexed by the command constant.
			CmdObj.CmdLin[MyGlb.CMD_RICALCOLA].Enabled = true;
			TimerObj.set_Enabled(MyGlb.TIM_ACTBUTRICALL, false);
		}
		WebForm f = FormIdx > 0 ? GetForm(FormIdx, 0, false) : null;
		// A tick is forwarded only when GetForm returns the form, that is, when it is loaded.
		if (f != null) f.TimerTickCB(TimerIdx);
	}
}
