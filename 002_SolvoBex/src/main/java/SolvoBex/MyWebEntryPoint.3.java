package SolvoBex;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.Params;
import com.progamma.is.RD3Event;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSessionBindingEvent;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public final class MyWebEntryPoint extends WebEntryPoint
{
        public MyWebEntryPoint MainFrm = this;
        public QualibusDB QualibusDBObject;
        public CustomQualibus CustomQualibusObject;

        public NESToolbox.MyWebEntryPoint NESToolboxObject = null;
        public QappCore.MyWebEntryPoint QappCoreObject = null;
        public Configuration CONFIGURATIO = null;
        public DataQuery DATAQUERY = null;


        public void valueUnbound(HttpSessionBindingEvent e)
        {
                try
                {
                        super.valueUnbound(e);
                        TerminateApp();
                }
                catch (Exception ex)
                {
                }
                finally
                {
                        try
                        {
                                EndRequest();
                        }
                        catch (Exception e1)
                        {
                        }
                }

        }

        public boolean ShiftFrmConst()
        {
                return MyGlb.ShiftFrmConst(this);
        }

        public int IMDBOffset()
        {
                return MyImdbInit.IMDB_OFFSET == -1 ? 0 : MyImdbInit.IMDB_OFFSET;
        }
    
        
        public void CreateComponents()
        {
            
            	NESToolboxObject = (NESToolbox.MyWebEntryPoint)GetApplication().GetCompFromNameSpace("NESToolbox");
            	if (NESToolboxObject==null||NESToolboxObject.SharedInstance==false)
            		NESToolboxObject = new NESToolbox.MyWebEntryPoint(null);
            	NESToolboxObject.CompNameSpace = "NESToolbox";
            	NESToolboxObject.AttachCompTo(this);
            	QappCoreObject = (QappCore.MyWebEntryPoint)GetApplication().GetCompFromNameSpace("QappCore");
            	if (QappCoreObject==null||QappCoreObject.SharedInstance==false)
            		QappCoreObject = new QappCore.MyWebEntryPoint(null);
            	QappCoreObject.CompNameSpace = "QappCore";
            	QappCoreObject.AttachCompTo(this);
            	CONFIGURATIO = new Configuration(MainFrm,IMDB);
            	DATAQUERY = new DataQuery(MainFrm,IMDB);
        }

        public void CreateCompRoles()
        {
                if (RolObj == null)
                {
                        IDConnection iDB = null;
                        RolObj = new MyRoles(this);
                        QualibusDBObject.WebInit(this);
                        if (CompOwner != null)
                        {
                                iDB = CompOwner.GetDBByName("QualibusDB");
                        }
                        else if (CompOwnerNT != null)
                        {
                                iDB = CompOwnerNT.GetDBByName("QualibusDB");
                        }

                        if (iDB != null)
                        {
                                QualibusDBObject.DB = iDB;
                        }

                        CustomQualibusObject.WebInit(this);
                        iDB = null;
                        if (CompOwner != null)
                        {
                                iDB = CompOwner.GetDBByName("CustomQualibus");
                        }
                        else if (CompOwnerNT != null)
                        {
                                iDB = CompOwnerNT.GetDBByName("CustomQualibus");
                        }

                        if (iDB != null)
                        {
                                CustomQualibusObject.DB = iDB;
                        }


                        super.CreateCompRoles();
                        CONFIGURATIO.SetMainFrm(MainFrm.MainFrm, MainFrm.IMDB);
                        DATAQUERY.SetMainFrm(MainFrm.MainFrm, MainFrm.IMDB);
                        ListIterator<WebEntryPoint> pos = (ListIterator<WebEntryPoint>) GetCompList().listIterator();
                        while (pos.hasNext())
                        {
                                WebEntryPoint cmp = pos.next();
                                cmp.CreateCompRoles();
                        }

                }

        }


        public IDDocument CreateDocument(String ClassName, ArrayList compAlreadyNotified)
        {
                if (SharedInstance && compAlreadyNotified.indexOf(CompNameSpace) != -1)
                {
                        return null;
                }

                compAlreadyNotified.add(CompNameSpace);

                IDDocument d = MyMDOInit.CreateDocument(ClassName, this);
                if (d == null)
                {
                        ListIterator<WebEntryPoint> pos = GetCompList().listIterator();
                        while (pos.hasNext())
                        {
                                WebEntryPoint cmp = pos.next();
                                d = cmp.CreateDocument(ClassName, compAlreadyNotified);
                                if (d != null) break;
                        }

                }

                if (d != null)
                {
                        d.SetMainFrm(this, IMDB);
                }

                return d;
        }

        public boolean CreateDocument(IDCollection IDColl, String ClassName, ArrayList compAlreadyNotified)
        {
                try
                {
                        if (SharedInstance && compAlreadyNotified.indexOf(CompNameSpace) != -1)
                        {
                                return false;
                        }

                        compAlreadyNotified.add(CompNameSpace);

                        IDDocument d = MyMDOInit.CreateDocument(ClassName, this);
                        if (d == null)
                        {
                                ListIterator<WebEntryPoint> pos = GetCompList().listIterator();
                                while (pos.hasNext())
                                {
                                        WebEntryPoint cmp = pos.next();
                                        if (cmp.CreateDocument(IDColl, ClassName, compAlreadyNotified))
                                        {
                                                return true;
                                        }

                                }

                                return false;
                        }

                        d.SetMainFrm(MainFrm, IMDB);
                        d.Init();
                        d.set_Inserted(true);
                        IDColl.Add(d);
                        IDColl.MoveLast();
                        d.OnInserting();

                        if (d.Parent() != null)
                        {
                                d.Parent().ReconnectChildren(9999);
                        }

                        return true;
                }
                catch (Exception E)
                {
                        return false;
                }

        }

        public IDDocument GetFromDNA(IDVariant DNA, boolean FromCache, int NumLevel, boolean SkipLoad)
        {
                return IDDocument.GetFromDNA(DNA, FromCache, NumLevel, this, IMDB, SkipLoad);
        }


       
        

	public synchronized void HandleRequest(HttpServletRequest req, HttpServletResponse resp)
	{
		try
		{
			super.HandleRequest(req, resp);
			String WebItem = null;
			String WebEvent = null;
			String UrlData = null;
			if (this.RealPath.length() == 0)
			{
				if (req != null)
					this.AppPath = req.getContextPath();
				else this.AppPath = "/SolvoBex";
					
				
			
				
				this.AppName = (this.AppPath + "/SolvoBex.htm");
				this.RealPath = this.Parent().getRealPath(this.AppPath + "/images/splash.act.gif");
				if (this.RealPath == null)
				{
					this.RealPath = "";
				}
				else
				{
					this.RealPath = this.RealPath.substring(0, this.RealPath.length() - (this.AppPath + "/images/splash.act.gif").length());
				}
				this.iTempPath = this.RealPath + File.separator + "temp";
				try
				{
					File dirTemp = new File(TempPath());
					if (!dirTemp.exists())
						dirTemp.mkdir();
					File dirLogs = new File(this.RealPath + File.separator + "logs");
					if ((this.DTTObj.Level > 0) && (!dirLogs.exists()))
					{
						dirLogs.mkdir();
					}
				}
				catch (Exception e)
				{
				}

				this.RTCObj.LoadRTCConst();
                                this.ErrObj.Init();
				this.VoiceObj.Init();
			}
			this.Request = req;
			this.Response = resp;
			this.DTTObj.AddRequest(this);
			if (this.Request != null)
			{
				ExtractUrlParams();
				boolean flCmd = true;
				if ((ActiveForm() != null) && (ActiveForm().UploadingPanel != null))
				{
					flCmd = false;
				}
				if ((this.UrlParams.size() == 0) && (flCmd))
				{
					ExtractUrlParams2(this.Request.getParameter("cmd"));
				}
				if ((this.UrlParams.size() == 0) && (flCmd))
				{
					ExtractUrlParams2(this.Request.getParameter("ss"));
				}
			}
			else if (IsServerSession())
			{
				ExtractUrlParams2(this.SessionQueryString);
			}
			if (this.RolObj == null)
			{
				this.RolObj = new MyRoles(this);
                                this.QualibusDBObject.WebInit(this);
                                this.CustomQualibusObject.WebInit(this);
				this.CONFIGURATIO.SetMainFrm(MainFrm.MainFrm, MainFrm.IMDB);
				this.DATAQUERY.SetMainFrm(MainFrm.MainFrm, MainFrm.IMDB);
			}

			BeginCompRequest();

			BeginRequest();

			this.WebApiObject.IsWebApiRequest = (this.WebApiObject.CheckUri().length() != 0);
			if (((req != null) && ((req.getParameter("WCI") == null) || (!req.getParameter("WCI").equals(MyGlb.ITEM_TEST)))) || (IsServerSession()))
			{
				this.RolObj.InitRoles();
			}
			if ((this.Request != null) && (MyParamsObj().ResponseBufferSize > 8))
			{
				this.Response.setBufferSize(MyParamsObj().ResponseBufferSize * 1024);
			}
			if (this.Request != null)
			{
				WebItem = req.getParameter("WCI");
				WebEvent = req.getParameter("WCE");
				UrlData = req.getParameter("WCU");
			}

			if (WebItem == null)
				WebItem = "";

			if (WebEvent == null)
				WebEvent = "";

			if (UrlData == null)
				UrlData = "";

			SetUrlData(UrlData);
			if (this.Request != null)
			{
				if ((WebItem.equals(MyGlb.ITEM_BLOB) == false) && (WebItem.equals(MyGlb.ITEM_STREAM) == false))
				{
					OpenResponse(false);
					boolean useUTF8 = false;
					if (((Params)(ParamsObj())).UseRD3)
					{
						useUTF8 = true;
					}
					if (WebItem.equals(MyGlb.ITEM_SYNC))
					{
						useUTF8 = true;
						this.Response.setCharacterEncoding("UTF-8");
					}
					if (useUTF8)
					{
						OutputStreamWriter osw = new OutputStreamWriter(this.OutStr, "UTF-8");
						this.Out = new PrintWriter(osw);
					}
					else
					{
						this.Out = new PrintWriter(this.OutStr);
					}
					this.Response.setContentType("text/html");
				}
				else
				{
					OpenResponse(true);
				}
			}
		
			BeginCompRequest();
			IDVariant cmd = GetUrlParam();
			if (cmd.stringValue().length() > 0)
			{
				HandleCommand(cmd.stringValue());
			}
			if ((WebItem.equals(MyGlb.ITEM_LOGIN)) && (this.RolObj.CheckRole()))
			{
				WebItem = "";
				WebEvent = "";
				UrlData = "";
				if (((Params)(ParamsObj())).UseRD3)
				{
					RD3Reset();
				}
			}
			if (IsServerSession() == false)
			{
				try
				{
					if (WebItem.equals(MyGlb.ITEM_APP))
					{
						IWApp_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_LOGIN))
					{
						IWLogin_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_LOGOFF))
					{
						IWLogoff_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_MENU))
					{
						IWMenu_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_SBIND))
					{
						IWSbInd_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_FORM))
					{
						IWForm_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_FORMLIST))
					{
						IWFormList_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_BLOB))
					{
						IWBlob_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_UPLOAD))
					{
						IWUpload_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_FILES))
					{
						IWFiles_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_TREE_EXP))
					{
						IWTreeExp_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_TREE_CLICK))
					{
						IWTreeClick_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_TREE_DROP))
					{
						IWTreeDrop_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_GRAPH_CLICK))
					{
						IWGraphClick_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_DTT))
					{
						IWDTT_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_TEST))
					{
						IWTest_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_HELP))
					{
						IWHelp_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_FRAMES))
					{
						IWFrames_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_RD))
					{
						IWRD_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_W3C))
					{
						IW3C_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_RD3))
					{
						IWRD3_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_SYNC))
					{
						IWSync_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_STREAM))
					{
						IWStream_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_OWA))
					{
						IWOwa_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_OAUTH))
					{
						IWOAuth_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_QUERY))
					{
						IWQuery_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_SSCMD))
					{
						IWSSCmd_UserEvent(WebEvent);
					}
					else if (WebItem.equals(MyGlb.ITEM_ECHO))
					{
						IWEcho_UserEvent(WebEvent);
					}
					else if (this.WebApiObject.HandleRequest() == false)
					{
						if (this.UseRD)
						{
							if ((this.DTTObj.TestEnabled) || (((Params)(this.iParamsObj)).UseRD3))
							{
								IWApp_UserEvent(WebEvent);
							}
							else IWFrames_UserEvent(WebEvent);
						}
						else
						{
							IWApp_UserEvent(WebEvent);
						}
					}
				}
				catch (Exception ex)
				{
					MainFrm.DTTObj.AddException("", "MainFrm", "Exception while handling event " + "WCI=" + WebItem + " WCE=" + WebEvent + " URL=" + UrlData, ex);


                                        MainFrm.ErrObj.ProcError("MainFrm", "WCI=" + WebItem + " WCE=" + WebEvent + " URL=" + UrlData, ex);
					RenderPage();
                                        
                                }
			}
		}

                catch (Exception e) {

                    FatalErrorResponse(e);

                }

                finally
                {
			try
			{
				EndRequest();
			}
			catch (Exception e)
			{
				e.printStackTrace(System.err);
			}
			try
			{
				if (this.Out != null)
				{
					this.Out.close();
				}
				if (this.OutStr != null)
				{
					this.OutStr.flush();
					this.OutStr.close();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace(System.err);
			}
			this.Request = null;
			this.Response = null;
			this.OutStr = null;
			this.Out = null;
			this.RequestBody = null;

			EndCompRequest();
		}
	}
     
    public void FireAfterLogin()
	{
		this.RolObj.ApplyRoles(0, null);
		this.DTTObj.AddMsg(3, "", 20, "MainFrm", "Fire AfterLogin event");
		AfterLogin();
		this.TimerObj.ActivateTimers(0, true);
	}

	public void IWLogin_UserEvent(String EventName)
	{
		RD3Reset();
		String uName = this.Request.getParameter("UserName");
		if ((uName != null) && (this.UTF8Encode))
		{
			try
			{
				uName = new String(uName.getBytes("8859_1"), "UTF-8");
			}
			catch (Exception e)
			{
				e.printStackTrace(System.err);
			}
		}
		String pwd = this.Request.getParameter("PassWord");
		if ((pwd != null) && (this.UTF8Encode))
		{
			try
			{
				pwd = new String(pwd.getBytes("8859_1"), "UTF-8");
			}
			catch (Exception e)
			{
				e.printStackTrace(System.err);
			}
		}
		IDVariant sUser = new IDVariant(uName);
		IDVariant sPass = new IDVariant(pwd);
		IDVariant Valid = new IDVariant(true);
		this.RolObj.glbUser = new IDVariant(sUser);
		this.DTTObj.SetRequestName("Login", "Login procedure", 10);
		this.DTTObj.AddMsg(3, "", 150, "MainFrm.Login", "Fire OnLogin event");
		this.DTTObj.AddTestItem("USERNAME", 1, sUser.stringValue(), "");
		if (sUser.stringValue().length() == 0)
		{
			this.DTTObj.AddHelpItem(0, 0, 0, 0, "Lascia vuoto il campo UserName");
		}
		else
		{
			this.DTTObj.AddHelpItem(0, 0, 0, 0, "Scrivi " + sUser.stringValue() + " nel campo UserName");
		}
		this.DTTObj.AddTestItem("PASSWORD", 1, sPass.stringValue(), "");
		if (sPass.stringValue().length() == 0)
		{
			this.DTTObj.AddHelpItem(0, 0, 0, 0, "Lascia vuoto il campo Password");
		}
		else
		{
			this.DTTObj.AddHelpItem(0, 0, 0, 0, "Scrivi " + sPass.stringValue() + " nel campo Password");
		}
		this.DTTObj.AddTestItem("LOGIN", 2, "", "");
		this.DTTObj.AddHelpItem(0, 0, 0, 0, "Clicca sul bottone LOGIN");

		MainFrm.Login(sUser, sPass, Valid);
		if (this.RolObj.CheckRole())
		{
			FireAfterLogin();
		}
		else
		{
			this.DTTObj.AddMsg(2, "", 8, "MainFrm.Login", "Login failed (User Role not set)");
		}
		RenderPage();
	}

	public void IWLogoff_UserEvent(String EventName)
	{
		String s = "";
		this.DTTObj.SetRequestName("Logoff", "Logoff button pressed", 50);
		this.DTTObj.AddTestItem("", 86, "Logoff", "");
		this.DTTObj.AddHelpItem(0, 0, 0, 0, "Clicca sul bottone LOGOFF");
		IDVariant skip = new IDVariant();
		IDVariant cancel = new IDVariant();
		this.DTTObj.AddMsg(3, "", 197, "MainFrm.OnLogoff", "Logoff button pressed: firing OnLogoff Event");
		OnLogoff(skip, cancel);
		if (cancel.isTrue())
		{
			this.DTTObj.AddMsg(3, "", 197, "MainFrm.OnLogoff", "Logoff was canceled by OnLogoff Event");
			if (this.RDStatus == 2)
			{
				RenderDifferences();
			}
			return;
		}
		else if (skip.isFalse())
		{
			LinkedList c = new LinkedList(this.StackForm);
			ListIterator i = c.listIterator();
			while (i.hasNext())
			{
				WebForm f = (WebForm)i.next();
				UnloadForm(f.FormIdx, false);
				boolean sentMsg = false;
				for (int num = 0; (num < this.RD3Events.size()) && (!sentMsg); num++)
				{
					RD3Event ev = (RD3Event)this.RD3Events.get(num);
					if ((ev.Name.equals("msgbox")) && (ev.Ident.equals(IDL.FormatMessage(new IDVariant(MainFrm.RTCObj.GetConst("46C4490C-6369-4da4-ACE1-2AFDF7D9A877", "Salvare le modifiche alla videata <b>|1</b>?")), f.Caption()).stringValue())))
					{
						sentMsg = true;
					}
				}
				if (sentMsg) break;
			}
			if (DockedForm() != null)
			{
				UnloadForm(DockedForm().FormIdx, false);
			}
			if (this.StackForm.size() > 0)
			{
				cancel = IDVariant.TRUE;
			}
		}
		if (cancel.isTrue())
		{
			this.DTTObj.AddMsg(3, "", 197, "MainFrm.Logoff", "Logoff was canceled because not all forms can be closed");
			if (this.RDStatus == 2)
			{
				RenderDifferences();
			}
			return;
		}
		if ((this.DTTObj.TestRunning) || (this.DTTObj.RecordRunning))
		{
			this.Out.print("<html>");
			this.Out.print("<head>");
			this.Out.print("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">");
			this.Out.print("<script language=\"javascript\" type=\"text/javascript\">");
			if (this.DTTObj.RecordRunning)
			{
				this.Out.print("top.window.close();");
			}
			else
			{
				this.Out.print("window.parent.frames('Control').NextStep();");
			}
			this.Out.print("</script>");
			this.Out.print("</head>");
			this.Out.print("</html>");
			this.DTTObj.AddMsg(3, "", 23, "MainFrm.Logoff", "Test termination");
		}
		else
		{
			if ((this.iLogoffURL.length() > 0) && (!this.iLogoffURL.equals("???")))
			{
				s = this.iLogoffURL;
			}
			else if (this.UseRD)
			{
				if (((Params)ParamsObj()).UseRD3)
				{
					s = this.AppName;
				}
				else
				{
					if (this.DTTObj.TestEnabled)
						s = UrlFor(MyGlb.ITEM_APP, "");
					else s = UrlFor(MyGlb.ITEM_FRAMES, "");
				}
			}
			else s = UrlFor(MyGlb.ITEM_APP, "");

			this.DTTObj.AddMsg(3, "", 23, "MainFrm.Logoff", "Redirect to " + s);
			if (this.RDStatus == 2)
			{
				this.RDExitURL = s;
				RenderDifferences();
			}
			else
			{
                                try
                                {
                                    if (((Params)ParamsObj()).UseRD3)
                                    {
                                            RD3AddEvent("redirect", s);
                                    }
                                    else
                                    {
                                        this.Response.sendRedirect(s);
                                    }

                                    }
                                catch (Exception e)
                                {
                                    e.printStackTrace(System.err);
                                }
                        }
                }
		this.Request.getSession().invalidate();
	}

       
        

    
 
}
