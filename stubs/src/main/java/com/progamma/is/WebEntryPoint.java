// Stand-in for the Instant Developer runtime (com.progamma): base class of an application's entry point (one per
// browser session, or a server session) and of a component's entry point.
// Written from the callers in this repository; only the members they use, with plain behaviour:
// - a session starts on its first request: CreateComponents, CreateCompRoles, InitApp (StartApp);
// - a component is attached to its owner with AttachCompTo: its commands, timers and IMDB tables are appended to the
//   owner's (the handlers' AppendTo) and it then shares the owner's handlers, IMDB, debug trace and form stack;
// - the page is plain HTML written with WriteStr to Out (the response, or a buffer in a server session);
// - in a server session (ServerSessionManager) the request has no HTTP request: EndRequest renders the page into a
//   buffer, and RenderPage ticks the timers.
package com.progamma.is;

import com.progamma.IDBObject;
import com.progamma.IDConnection;
import com.progamma.IDConnectionPool;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.VBFiles;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSessionBindingEvent;
import jakarta.servlet.http.HttpSessionBindingListener;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

public class WebEntryPoint implements IWebEntryPoint, HttpSessionBindingListener
{
  // --- shared by every session ---
  public static IDConnectionPool Pool;
  public static ServerSessionManager SSManager;
  public static int cmpInited = 0;
  static String ComPassword = "";

  public static void set_ComPassword(String pwd) { ComPassword = pwd; }

  // --- version and set-up (filled by the generated constructor) ---
  public int RevNum;
  public String IDVer = "";
  public String AppVersion = "";
  public int LastCheckIn;
  public Params iParamsObj = new Params();
  public CmdHandler CmdObj;
  public IndHandler IndObj;
  public TimerHandler TimerObj;
  public ImdbInit IwImdb;
  public IMDBObj IMDB;
  public RTCEngine RTCObj;
  public VoiceHandler VoiceObj;
  public ErrorHandler ErrObj = new ErrorHandler(this);
  public DTT DTTObj = new DTT();
  public Roles RolObj;
  public WebApi WebApiObject = new WebApi(this);
  public Sync SyncObject = new Sync();
  public VisualStyleList VisualStyleList = new VisualStyleList();
  public ArrayList<ScreenZone> screenZones = new ArrayList<>();
  public ArrayList<String> Preload = new ArrayList<>();
  public IDDocHelper DocHelper = null;
  public LinkedList DOModifiedList = new LinkedList();
  public HashMap SchemaCache = new HashMap();
  public VBFiles VBFile = new VBFiles();
  public int GlbPanelFlags;
  public int GZipEnabled;
  public int IntSesNumber;
  public int MenuType;
  public int SideMenuWidth;
  public String Image = "";
  public String HelpFile = "";
  public String RD3EntryPoint = "";
  public String iWelcomeURL = "";
  public String iLogoffURL = "";
  public int iAccentColor, iSecondaryColor, iDangerColor, iLightColor, iDarkColor, iBrightColor, iVibrantColor;

  // --- session and request ---
  public String SessionName = "";
  public String SessionQueryString = "";
  public boolean ServerSession = false;       // run by the ServerSessionManager
  public boolean ComponentsCreated = false;   // CreateComponents done
  public boolean Started = false;             // StartApp done
  public String ServerPage = "";              // the page rendered by the last server-session request
  public String RealPath = "";
  public String AppPath = "";
  public String AppName = "";
  public String iTempPath = "";
  public String URLData = "";
  public String LoginMessage = "";
  public String MenuIdx = "";
  public String RDExitURL = "";
  public String FileToSend = "";
  public String RequestBody = null;
  public HttpServletRequest Request;
  public HttpServletResponse Response;
  public PrintWriter Out;
  public OutputStream OutStr;
  public StringBuffer ResBuf = new StringBuffer();
  public int ResIdx = 0, ResTotal = 0, ResCount = 0;
  public ArrayList<String> UrlParams = new ArrayList<>();
  public ArrayList<RD3Event> RD3Events = new ArrayList<>();
  public ArrayList<Object> ConfStack = new ArrayList<>();
  public boolean UTF8Encode = true;

  // --- rendering state (the RD/RD3 clients are not used: RDStatus stays 0) ---
  public boolean UseRD = false;
  public int RDStatus = 0;
  public int IEVer = 0;
  public boolean DisableRender, WidgetMode, RefreshNextClick, DesktopRendered, ShowCalendar, DeleteAfterDownload;
  public boolean RDForm, RDOpenPopup, RDClosePopup, RDDelayPopup, RDPopupClosedForcibly, RDDockForm, RDHeader, RDSB;
  public boolean RD3CompressFiles = false;
  public boolean RefreshUI = false;
  public int TreeScrollTop = 0;
  public int ClosingForm = 0;
  public int LastDockType = 0;
  public int ClientW = 0, ClientH = 0;

  // --- forms: the application's stack (components share it) ---
  public LinkedList<WebForm> StackForm = new LinkedList<>();
  private WebForm iActiveForm, iDockedForm;

  // --- components ---
  public WebEntryPoint CompOwner = null;
  public WebEntryPoint CompOwnerNT = null;
  public String CompNameSpace = "";
  public boolean SharedInstance = false;
  public int BaseTimerIdx = 0;   // timer constants of a component are shifted in its MyGlb, so no further offset
  private final ArrayList<WebEntryPoint> CompList = new ArrayList<>();
  private final HashSet<String> downNames = new HashSet<>(), upNames = new HashSet<>();   // calls being dispatched

  // --- per-application values ---
  private ServletContext iParent;
  private IDVariant iCaption = new IDVariant("");
  private int iUserRole = 0;
  private IDVariant iAlertMessage = new IDVariant("");
  private IDVariant iRedirectTo = new IDVariant("");
  private IDVariant iRedirectFeatures = new IDVariant("");
  private boolean iRedirectNewWindow = false;
  private int iClickCounter = 0;

  public WebEntryPoint CreateWEP() { return null; }

  public ServletContext Parent() { return iParent; }
  public void set_Parent(ServletContext sc) { iParent = sc; }

  public Params ParamsObj() { return iParamsObj; }

  public IDVariant Caption() { return iCaption; }
  public void set_Caption(IDVariant c) { iCaption = c; }
  public void set_Image(String s) { Image = s; }
  public void set_SideMenuWidth(int w) { SideMenuWidth = w; }
  public void AddToPreload(String file, boolean flag) { Preload.add(file); }
  public void SetHelpFile(String file) { HelpFile = file; }
  public boolean UseZones() { return false; }
  public String TempPath() { return iTempPath.length() > 0 ? iTempPath : System.getProperty("java.io.tmpdir"); }
  public DTT getDTTObj() { return DTTObj; }
  public void set_RefreshUI(boolean v) { RefreshUI = v; }
  public void set_Widget(boolean v) { WidgetMode = v; }

  // the role lives on the application: a component's set_UserRole signs the whole session in
  public void set_UserRole(IDVariant role) { GetApplication().iUserRole = role.intValue(); }
  public int UserRole() { return GetApplication().iUserRole; }

  public boolean IsServerSession() { return GetApplication().ServerSession; }

  // ================================================================ components

  public WebEntryPoint GetApplication() { return CompOwner == null ? this : CompOwner.GetApplication(); }

  public ArrayList<WebEntryPoint> GetCompList() { return CompList; }

  // this entry point and all its components, depth first
  public ArrayList<WebEntryPoint> AllEntryPoints()
  {
    ArrayList<WebEntryPoint> l = new ArrayList<>();
    l.add(this);
    for (WebEntryPoint c : CompList) l.addAll(c.AllEntryPoints());
    return l;
  }

  public WebEntryPoint GetCompFromNameSpace(String ns)
  {
    for (WebEntryPoint c : CompList)
    {
      if (ns.equals(c.CompNameSpace)) return c;
      WebEntryPoint r = c.GetCompFromNameSpace(ns);
      if (r != null) return r;
    }
    return null;
  }

  // Makes this entry point a component of owner. The first time a component class is attached, its handlers'
  // AppendTo shift its static constants (FRM_ through ShiftFrmConst, CMDS_/CMD_, TIM_, IMDB tables); the command and
  // timer objects move into the owner's arrays, and the component then uses the owner's handlers, IMDB, debug trace,
  // error handler and form stack. Then the component creates its own components.
  public void AttachCompTo(WebEntryPoint owner)
  {
    if (!owner.CompList.contains(this)) owner.CompList.add(this);
    if (CompOwner != null) return;
    CompOwner = owner;
    if (iParent == null) iParent = owner.Parent();
    SessionName = owner.SessionName;
    WebEntryPoint app = GetApplication();
    Glb.FilledTo = Math.max(Glb.FilledTo, Glb.GlbConst(app, "MAX_FORMS"));
    boolean first = ShiftFrmConst();
    if (CmdObj != null && owner.CmdObj != null)
    {
      CmdObj.AppendTo(owner.CmdObj);
      CmdObj = owner.CmdObj;
    }
    if (TimerObj != null && owner.TimerObj != null)
    {
      TimerObj.AppendTo(owner.TimerObj);
      TimerObj = owner.TimerObj;
    }
    if (IndObj != null && owner.IndObj != null)
    {
      IndObj.AppendTo(owner.IndObj);
      IndObj = owner.IndObj;
    }
    if (IwImdb != null && owner.IwImdb != null) IwImdb.AppendTo(owner.IwImdb);
    if (owner.IMDB != null) IMDB = owner.IMDB;
    if (first) Glb.FilledTo += Glb.GlbConst(this, "MAX_FORMS");
    DTTObj = owner.DTTObj;
    ErrObj = owner.ErrObj;
    StackForm = owner.StackForm;
    CreateComponents();
  }

  public boolean ShiftFrmConst() { return false; }
  public int IMDBOffset() { return 0; }
  public void CreateComponents() { }

  public void CreateCompRoles()
  {
    if (RolObj == null) RolObj = new Roles(this);
    for (WebEntryPoint c : CompList) c.CreateCompRoles();
  }

  // calls the public method name(args) on every component (if it has one); a component that is itself passing the
  // same call up to this owner is skipped, so that a call forwarded both ways runs once on each
  public void DispatchToComp(String name, Object[] args)
  {
    if (!downNames.add(name)) return;
    try
    {
      for (WebEntryPoint c : new ArrayList<>(CompList))
        if (!c.upNames.contains(name)) Invoke(c, name, args);
    }
    finally
    {
      downNames.remove(name);
    }
  }

  // calls the public method name(args) on the owner (if there is one, it has the method and it is not itself passing
  // the same call down)
  public void DispatchToOwner(String name, Object[] args)
  {
    if (CompOwner == null || CompOwner.downNames.contains(name) || !upNames.add(name)) return;
    try
    {
      Invoke(CompOwner, name, args);
    }
    finally
    {
      upNames.remove(name);
    }
  }

  private void Invoke(WebEntryPoint target, String name, Object[] args)
  {
    for (Method m : target.getClass().getMethods())
    {
      if (!m.getName().equals(name) || m.getParameterCount() != args.length) continue;
      try
      {
        m.invoke(target, args);
        return;
      }
      catch (IllegalArgumentException e)
      {
        // another overload
      }
      catch (Exception e)
      {
        Throwable t = e.getCause() != null ? e.getCause() : e;
        ErrObj.ProcError(target.getClass().getName(), name, t instanceof Exception ? (Exception)t : new Exception(t));
        return;
      }
    }
  }

  // ================================================================ events (overridden by the application)

  public void InitApp() { DispatchToComp("InitApp", new Object[] {}); }
  public void AfterLogin() { DispatchToComp("AfterLogin", new Object[] {}); }
  public void Login(IDVariant user, IDVariant pwd, IDVariant valid) { DispatchToComp("Login", new Object[] { user, pwd, valid }); }
  public void OnLogoff(IDVariant skip, IDVariant cancel) { DispatchToComp("OnLogoff", new Object[] { skip, cancel }); }
  public void TerminateApp() { DispatchToComp("TerminateApp", new Object[] {}); }
  public void CmdClickCB(int idx) { DispatchToComp("CmdClickCB", new Object[] { idx }); }
  public void TimerTickCB(int idx) { DispatchToComp("TimerTickCB", new Object[] { idx }); }
  public void OnGetDBByName(IDVariant name) { }

  public void FireAfterLogin()
  {
    RolObj.ApplyRoles(0, null);
    DTTObj.AddMsg(3, "", 20, "MainFrm", "Fire AfterLogin event");
    AfterLogin();
    TimerObj.ActivateTimers(0, true);
  }

  // ================================================================ documents and databases

  public IDDocument CreateDocument(String ClassName) { return CreateDocument(ClassName, new ArrayList()); }

  public IDDocument CreateDocument(String ClassName, ArrayList compAlreadyNotified)
  {
    for (WebEntryPoint c : CompList)
    {
      IDDocument d = c.CreateDocument(ClassName, compAlreadyNotified);
      if (d != null) return d;
    }
    return null;
  }

  public boolean CreateDocument(IDCollection IDColl, String ClassName, ArrayList compAlreadyNotified)
  {
    for (WebEntryPoint c : CompList)
      if (c.CreateDocument(IDColl, ClassName, compAlreadyNotified)) return true;
    return false;
  }

  public IDBObject GetDBObjByName(String name) { return CompOwner != null ? CompOwner.GetDBObjByName(name) : null; }

  // the connection of a database object of the owner that a component may share: none is shared
  public IDConnection GetDBByName(String name) { return null; }

  // ================================================================ request pipeline

  // Every request. The first one creates the components. An entry point with its own HandleRequest (the generated
  // one) calls this first and then runs its own pipeline; one without runs the plain pipeline here.
  public synchronized void HandleRequest(HttpServletRequest req, HttpServletResponse resp)
  {
    if (!ComponentsCreated)
    {
      ComponentsCreated = true;
      CreateComponents();
    }
    if (!HasOwnPipeline()) HandleRequestPlain(req, resp);
  }

  private boolean HasOwnPipeline()
  {
    try
    {
      return getClass().getMethod("HandleRequest", HttpServletRequest.class, HttpServletResponse.class).getDeclaringClass() != WebEntryPoint.class;
    }
    catch (NoSuchMethodException e)
    {
      return false;
    }
  }

  // The session starts (first BeginRequest, when the paths are known): roles of the application and of every
  // component, then InitApp.
  public void StartApp()
  {
    Started = true;
    CreateCompRoles();
    for (WebEntryPoint c : AllEntryPoints())
    {
      if (c.RolObj == null) c.CreateCompRoles();
      if (c.RealPath.length() == 0) c.RealPath = RealPath;
      if (c.iTempPath.length() == 0) c.iTempPath = iTempPath;
    }
    DTTObj.AddMsg(3, "", 0, "MainFrm", "Session " + SessionName + " started");
    InitApp();
  }

  // The plain request pipeline (for an entry point that has no generated one): output, URL command, dispatch on
  // WCI, page; EndRequest at the end (which renders the page of a server session).
  public void HandleRequestPlain(HttpServletRequest req, HttpServletResponse resp)
  {
    try
    {
      if (RealPath.length() == 0 && Parent() != null && Parent().getRealPath("/") != null)
      {
        RealPath = Parent().getRealPath("/").replaceAll("[/\\\\]$", "");
        iTempPath = RealPath + java.io.File.separator + "temp";
        new java.io.File(iTempPath).mkdir();
      }
      Request = req;
      Response = resp;
      DTTObj.AddRequest(this);
      if (req != null)
      {
        if (AppName.length() == 0) AppName = req.getContextPath() + req.getServletPath();
        ExtractUrlParams();
        ExtractUrlParams2(req.getParameter("cmd"));
      }
      else if (IsServerSession())
        ExtractUrlParams2(SessionQueryString);
      BeginRequest();
      RolObj.InitRoles();
      if (resp != null)
      {
        resp.setContentType("text/html; charset=UTF-8");
        OutStr = resp.getOutputStream();
        Out = new PrintWriter(new OutputStreamWriter(OutStr, StandardCharsets.UTF_8));
      }
      IDVariant cmd = GetUrlParam();
      if (cmd.stringValue().length() > 0) HandleCommand(cmd.stringValue());
      if (req != null)
      {
        String wci = req.getParameter("WCI"), wce = req.getParameter("WCE");
        wce = wce == null ? "" : wce;
        try
        {
          if (Glb.ITEM_LOGIN.equals(wci)) IWLogin_UserEvent(wce);
          else if (Glb.ITEM_LOGOFF.equals(wci)) IWLogoff_UserEvent(wce);
          else if (Glb.ITEM_MENU.equals(wci)) IWMenu_UserEvent(wce);
          else if (Glb.ITEM_FORM.equals(wci)) IWForm_UserEvent(wce);
          else if (Glb.ITEM_FORMLIST.equals(wci)) IWFormList_UserEvent(wce);
          else if (Glb.ITEM_DTT.equals(wci)) IWDTT_UserEvent(wce);
          else IWApp_UserEvent(wce);
        }
        catch (Exception ex)
        {
          ErrObj.ProcError("MainFrm", "WCI=" + wci + " WCE=" + wce, ex);
          RenderPage();
        }
      }
    }
    catch (Exception e)
    {
      FatalErrorResponse(e);
    }
    finally
    {
      EndRequest();
      if (Out != null) Out.close();
      Request = null;
      Response = null;
      Out = null;
      OutStr = null;
    }
  }

  public void BeginRequest() { if (!Started) StartApp(); }
  public void BeginCompRequest() { }
  public void EndCompRequest() { }

  // End of a request. In a server session the page is rendered into ServerPage (which ticks the timers).
  public void EndRequest()
  {
    if (!IsServerSession() || CompOwner != null || Request != null || !Started) return;
    StringWriter sw = new StringWriter();
    Out = new PrintWriter(sw);
    Request = ServerSessionManager.EmptyRequest();
    try
    {
      RenderPage();
    }
    catch (Exception e)
    {
      ErrObj.ProcError("MainFrm", "RenderPage (server session)", e);
    }
    finally
    {
      Out.flush();
      ServerPage = sw.toString();
      Out = null;
      Request = null;
    }
  }

  // the session ends: the database connections of the application and of its components are closed
  public void valueUnbound(HttpSessionBindingEvent e)
  {
    for (WebEntryPoint c : AllEntryPoints()) Invoke(c, "CloseAllDBConnections", new Object[0]);
  }

  // commands passed in the URL: CMD=<code> (ExtractUrlParams) or the cmd / ss parameters (ExtractUrlParams2)
  public void ExtractUrlParams()
  {
    UrlParams.clear();
    String c = Request != null ? Request.getParameter("CMD") : null;
    if (c != null && c.length() > 0) UrlParams.add(c);
  }

  // s: "CMD=<code>&..." or a command code
  public void ExtractUrlParams2(String s)
  {
    if (s == null || s.length() == 0) return;
    if (s.matches("[A-Za-z0-9_]+"))
    {
      UrlParams.add(s);
      return;
    }
    for (String p : s.split("&"))
      if (p.toUpperCase().startsWith("CMD=") && p.length() > 4) UrlParams.add(p.substring(4));
  }

  // the next command of the URL, "" if none
  public IDVariant GetUrlParam() { return new IDVariant(UrlParams.isEmpty() ? "" : UrlParams.remove(0)); }

  // a command typed or passed by code: clicks it
  public void HandleCommand(String code)
  {
    ACommand c = CmdObj != null ? CmdObj.FindByCode(code) : null;
    if (c != null)
      CmdObj.Click(c.Index);
    else
      DTTObj.AddMsg(2, "", 0, "MainFrm.HandleCommand", "Unknown command " + code);
  }

  public void FatalErrorResponse(Exception e)
  {
    ErrObj.ProcError("MainFrm", "FatalError", e);
    if (Out != null) Out.print("<html><body><h1>Error</h1><p>" + Glb.HTMLEncode(String.valueOf(e)) + "</p></body></html>");
  }

  public void StreamFile(String path)
  {
    try (InputStream in = new FileInputStream(path))
    {
      if (Out != null) Out.flush();
      if (OutStr != null) in.transferTo(OutStr);
    }
    catch (Exception e)
    {
      ErrObj.ProcError("MainFrm", "StreamFile " + path, e);
    }
  }

  // ================================================================ request kinds (WCI=IW<kind>)

  public void IWApp_UserEvent(String ev) { RenderPage(); }

  // login form: UserName, PassWord; Login (the components sign in) sets the role
  public void IWLogin_UserEvent(String ev)
  {
    String u = Request.getParameter("UserName"), p = Request.getParameter("PassWord");
    IDVariant user = new IDVariant(u == null ? "" : u);
    RolObj.glbUser = user;
    Login(user, new IDVariant(p == null ? "" : p), new IDVariant(true));
    if (RolObj.CheckRole())
    {
      LoginMessage = "";
      FireAfterLogin();
    }
    else
    {
      LoginMessage = "Login failed";
      DTTObj.AddMsg(2, "", 8, "MainFrm.Login", "Login failed (User Role not set)");
    }
    RenderPage();
  }

  // closes the forms, signs out and goes back to the logoff URL (or the application)
  public void IWLogoff_UserEvent(String ev)
  {
    IDVariant skip = new IDVariant(false), cancel = new IDVariant(false);
    OnLogoff(skip, cancel);
    if (cancel.booleanValue())
    {
      RenderPage();
      return;
    }
    for (WebForm f : new ArrayList<>(StackForm)) UnloadForm(f.FormIdx, false);
    set_UserRole(new IDVariant(0L));
    String url = iLogoffURL.length() > 0 ? iLogoffURL : GetApplication().AppName;
    try
    {
      if (Response != null) Response.sendRedirect(url);
      if (Request != null) Request.getSession().invalidate();
    }
    catch (Exception e)
    {
      ErrObj.ProcError("MainFrm", "Logoff", e);
    }
  }

  // WCE = command index
  public void IWMenu_UserEvent(String ev)
  {
    try
    {
      CmdObj.Click(Integer.parseInt(ev));
    }
    catch (NumberFormatException e)
    {
      HandleCommand(ev);
    }
    RenderPage();
  }

  // WCE = <form index>:<form event>
  public void IWForm_UserEvent(String ev)
  {
    int p = ev.indexOf(':');
    WebForm f = p > 0 ? GetForm(Integer.parseInt(ev.substring(0, p)), 0, false) : null;
    if (f != null) f.HandleEvent(ev.substring(p + 1));
    RenderPage();
  }

  // WCE = form index: brings that form to the front
  public void IWFormList_UserEvent(String ev)
  {
    if (ev.length() > 0) BringToFront(Integer.parseInt(ev));
    RenderPage();
  }

  // the debug page: the messages of this session, or of the server session named WCE
  public void IWDTT_UserEvent(String ev)
  {
    WebEntryPoint w = ev.length() > 0 && SSManager != null && SSManager.GetSession(ev) != null ? SSManager.GetSession(ev) : this;
    WriteStr("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Debug " + Glb.HTMLEncode(w.SessionName)
        + "</title></head><body><h1>Debug " + Glb.HTMLEncode(w.Caption()) + " " + Glb.HTMLEncode(w.SessionName) + "</h1><ol>");
    synchronized (w.DTTObj)
    {
      for (String m : w.DTTObj.Messages) WriteStr("<li>" + Glb.HTMLEncode(m) + "</li>");
    }
    WriteStr("</ol></body></html>");
  }

  public void IWSbInd_UserEvent(String ev) { RenderPage(); }
  public void IWFrames_UserEvent(String ev) { RenderPage(); }
  public void IWRD_UserEvent(String ev) { RenderPage(); }
  public void IWRD3_UserEvent(String ev) { RenderPage(); }
  public void IWHelp_UserEvent(String ev) { RenderPage(); }
  public void IWTest_UserEvent(String ev) { RenderPage(); }
  public void IWTreeExp_UserEvent(String ev) { RenderPage(); }
  public void IWTreeClick_UserEvent(String ev) { RenderPage(); }
  public void IWTreeDrop_UserEvent(String ev) { RenderPage(); }
  public void IWGraphClick_UserEvent(String ev) { RenderPage(); }
  public void IWUpload_UserEvent(String ev) { RenderPage(); }
  public void IWFiles_UserEvent(String ev) { RenderPage(); }
  public void IWBlob_UserEvent(String ev) { }
  public void IWStream_UserEvent(String ev) { if (FileToSend.length() > 0) StreamFile(FileToSend); }
  public void IWSync_UserEvent(String ev) { }
  public void IWOwa_UserEvent(String ev) { }
  public void IWOAuth_UserEvent(String ev) { }
  public void IWQuery_UserEvent(String ev) { }
  public void IWSSCmd_UserEvent(String ev) { }
  public void IWEcho_UserEvent(String ev) { }

  // ================================================================ output and page

  public void WriteStr(String s)
  {
    WebEntryPoint app = GetApplication();
    if (app != this)
    {
      app.WriteStr(s);
      return;
    }
    if (RDStatus == 2 || DTTObj.HelpGenerationActive)
    {
      ResBuf.setLength(ResIdx);
      ResBuf.append(s);
      ResIdx += s.length();
    }
    else if (Out != null)
      Out.print(s);
  }

  public String UrlFor(String item) { return UrlFor(item, ""); }

  public String UrlFor(String item, String event)
  {
    return GetApplication().AppName + "?WCI=" + item + "&WCE=" + URLEncoder.encode(event, StandardCharsets.UTF_8);
  }

  public String UrlForEnc(String item, String event) { return UrlFor(item, event).replace("&", "&amp;"); }

  public String GetAppUrl(boolean defDoc, boolean defPort)
  {
    if (Request == null) return "";
    return Request.getScheme() + "://" + Request.getServerName() + ":" + Request.getServerPort() + Request.getContextPath()
        + "/" + (defDoc ? RD3EntryPoint : "");
  }

  public String GetPageTitle() { return Caption().stringValue(); }

  // The plain page: header, menu, toolbar and the active form, reloaded when an enabled timer is due (unless it shows
  // an alert); the login page while no role is set; RedirectTo, if set, is sent as a redirect instead.
  public void RenderPage()
  {
    if (TimerObj != null) TimerObj.Tick(this);
    if (RedirectTo().stringValue().length() > 0 && Response != null)
    {
      try
      {
        Response.sendRedirect(RedirectTo().stringValue());
      }
      catch (Exception e)
      {
        ErrObj.ProcError("MainFrm", "Redirect", e);
      }
      set_RedirectTo(new IDVariant(""));
      return;
    }
    if (!RolObj.CheckRole())
    {
      ShowLogin();
      return;
    }
    long next = TimerObj != null && AlertMessage().stringValue().length() == 0 ? TimerObj.NextTick(this) : -1;
    WriteStr("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Glb.HTMLEncode(GetPageTitle()) + "</title>");
    if (next >= 0) WriteStr("<meta http-equiv=\"refresh\" content=\"" + Math.round(next / 1000.0) + ";url=" + Glb.HTMLEncode(AppName) + "\">");
    WriteStr("</head><body>");
    if (AlertMessage().stringValue().length() > 0)
    {
      WriteStr("<div class=alert>" + Glb.HTMLEncode(AlertMessage(), true, false) + "</div>");
      set_AlertMessage(new IDVariant(""));
    }
    RenderHeader();
    WriteStr("<table id=ExtTable><tr><td id=MenuTable style=\"vertical-align:top\">");
    RenderMenuBar();
    WriteStr("</td><td id=RightTables>");
    if (CmdObj.IsToolbarPresent())
    {
      WriteStr("<table id=ToolBar><tr>");
      CmdObj.RenderToolbar();
      WriteStr("</tr></table>");
    }
    RenderStatusBar();
    RenderActiveForm();
    WriteStr("</td></tr></table></body></html>");
  }

  public void ShowLogin()
  {
    WriteStr("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Login</title></head><body>");
    WriteStr("<form method=\"post\" action=\"" + Glb.HTMLEncode(GetApplication().AppName) + "\">");
    WriteStr("<input type=\"hidden\" name=\"WCI\" value=\"" + Glb.ITEM_LOGIN + "\"><h1>" + Glb.HTMLEncode(Caption()) + "</h1>");
    WriteStr("<label>Username <input name=\"UserName\" value=\"" + Glb.HTMLEncode(RolObj.glbUser) + "\"></label>");
    WriteStr("<label>Password <input type=\"password\" name=\"PassWord\"></label>");
    WriteStr("<input type=\"submit\" value=\"LOGIN\"><p class=loginmsg>" + Glb.HTMLEncode(LoginMessage) + "</p></form></body></html>");
  }

  public void RenderHeader()
  {
    WriteStr("<div id=hdr><b>" + Glb.HTMLEncode(Caption()) + "</b> <a id=LOGOFF href=\"" + UrlForEnc(Glb.ITEM_LOGOFF, "") + "\">Logoff</a></div>");
  }

  public void RenderMenuBar()
  {
    if (!CmdObj.IsMenuPresent() && StackForm.isEmpty()) return;
    WriteStr("<table id=Menu>");
    CmdObj.RenderMenu();
    RenderFormList();
    WriteStr("</table>");
  }

  public void RenderStatusBar()
  {
    if (IndObj != null && IndObj.IsStatusBarPresent())
    {
      WriteStr("<div id=StatusBar>");
      IndObj.Render();
      WriteStr("</div>");
    }
  }

  public void RenderActiveForm()
  {
    if (ErrObj.IsError())
      ErrObj.Render();
    else if (ActiveForm() != null)
      ActiveForm().Render(true);
    else if (iWelcomeURL.length() > 0)
      WriteStr("<iframe id=welcome src=\"" + iWelcomeURL + "\" width=\"100%\" height=\"520px\" frameborder=\"0\"></iframe>");
  }

  // the open forms, one row each
  public void RenderFormList()
  {
    for (WebForm f : StackForm)
      WriteStr("<tr><td class=formlist><a href=\"" + UrlForEnc(Glb.ITEM_FORMLIST, String.valueOf(f.FormIdx)) + "\">"
          + Glb.HTMLEncode(f.Caption()) + "</a></td></tr>");
  }

  public void RenderFormListInternal() { RenderFormList(); }

  public void RenderDockedForm() { if (DockedForm() != null) DockedForm().Render(false); }

  public void RenderDifferences() { RenderPage(); }
  public void RenderDifferences3() { RenderPage(); }
  public void RenderAllImages(boolean flag) { }
  public void RenderPDFPrints() { }
  public void RenderTrayletCommand() { }
  public void CheckRestartWarning() { }
  public void UpdateIMDBState() { }
  public void DTTTrace() { }
  public void ResetRD() { RDStatus = 0; }
  public void RD3Reset() { RD3Events.clear(); }

  public RD3Event RD3AddEvent(String name, String ident)
  {
    RD3Event ev = new RD3Event(name, ident);
    RD3Events.add(ev);
    return ev;
  }

  // an element re-rendered into ResBuf, sent as a script call (RD mode only)
  public void SendRenderCmd(String id) { SendRenderCmd(id, "render"); }

  public void SendRenderCmd(String id, String kind)
  {
    Out.print(" " + kind + "(" + Glb.JSEncode2(id) + "," + Glb.JSEncode2(ResBuf.substring(0, ResIdx)) + ");");
    ResIdx = 0;
  }

  public String ProgrBarFileName() { return ""; }
  public String MenuButton() { return ""; }
  public String ActiveHelpFile() { return ActiveForm() != null && ActiveForm().HelpFile.length() > 0 ? ActiveForm().HelpFile : HelpFile; }
  public boolean IsBootstrap(boolean flag) { return false; }
  public boolean IsMobile() { return false; }
  public boolean IsSmartPhone() { return false; }
  public int RDLevel() { return 0; }
  public boolean UseDecimalDot() { return ParamsObj().UseDecimalDot; }
  public int ScreenW() { return ClientW; }
  public int ScreenH() { return ClientH; }
  public void ResizeClient(int w, int h, boolean flag) { ClientW = w; ClientH = h; }
  public void AddCustomToManifest(ArrayList files) { }
  public void GetFontsList(ArrayList fonts) { }

  public ScreenZone ScreenZone(int pos)
  {
    for (ScreenZone z : screenZones)
      if (z.Position == pos) return z;
    return null;
  }

  public IDVariant RefreshInterval() { return new IDVariant(-1L); }
  public int AlertType() { return 0; }
  public IDVariant AlertMessage() { return GetApplication().iAlertMessage; }
  public void set_AlertMessage(IDVariant v) { GetApplication().iAlertMessage = v; }
  public IDVariant RedirectTo() { return GetApplication().iRedirectTo; }
  public void set_RedirectTo(IDVariant v) { GetApplication().iRedirectTo = v; }
  public IDVariant RedirectFeatures() { return iRedirectFeatures; }
  public void set_RedirectFeatures(IDVariant v) { iRedirectFeatures = v; }
  public boolean RedirectNewWindow() { return iRedirectNewWindow; }
  public void set_RedirectNewWindow(boolean v) { iRedirectNewWindow = v; }
  public int ClickCounter() { return iClickCounter; }
  public void set_ClickCounter(int v) { iClickCounter = v; }

  // ================================================================ forms

  public WebForm ActiveForm() { return GetApplication().iActiveForm; }
  public void set_ActiveForm(WebForm f) { GetApplication().iActiveForm = f; }
  public WebForm DockedForm() { return GetApplication().iDockedForm; }
  public void set_DockedForm(WebForm f) { GetApplication().iDockedForm = f; }

  // the open form with that index; if it is not open and open is true, it is opened (Show) first
  public WebForm GetForm(int idx, int openAs, boolean open)
  {
    if (DockedForm() != null && DockedForm().FormIdx == idx) return DockedForm();
    for (WebForm f : StackForm)
      if (f.FormIdx == idx) return f;
    if (!open) return null;
    Show(idx, openAs, null);
    return GetForm(idx, openAs, false);
  }

  public WebForm GetForm(int idx, int openAs) { return GetForm(idx, openAs, true); }

  public WebForm GetFormByIndex(int idx) { return GetForm(idx, 0, false); }

  // a new instance of form idx: the application creates its own forms, else a component does
  public WebForm CreateFormByIndex(int idx)
  {
    for (WebEntryPoint c : CompList)
    {
      WebForm f = c.CreateFormByIndex(idx);
      if (f != null) return f;
    }
    return null;
  }

  public void Show(int idx, int openAs) { Show(idx, openAs, null); }

  public void Show(int idx, int openAs, Object parent)
  {
    WebForm f = GetForm(idx, 0, false);
    if (f != null)
    {
      f.set_Visible(true);
      BringToFront(idx);
      return;
    }
    f = CreateFormByIndex(idx);
    if (f != null) ShowForm(f, openAs);
  }

  // puts form f (a new instance) at the top of the stack and activates it
  public WebForm ShowForm(WebForm f, int openAs)
  {
    f.Init(f.MainFrm != null ? f.MainFrm : this, false, false);
    f.OpenAs = openAs;
    f.ActivedTick = ClickCounter() + 1;
    StackForm.remove(f);
    StackForm.addFirst(f);
    set_ActiveForm(f);
    f.Form_Activate();
    if (TimerObj != null) TimerObj.ActivateTimers(f.FormIdx, true);
    return f;
  }

  public void BringToFront(int idx)
  {
    WebForm f = GetForm(idx, 0, false);
    if (f == null || f == DockedForm()) return;
    StackForm.remove(f);
    StackForm.addFirst(f);
    set_ActiveForm(f);
  }

  public void UnloadForm(int idx, boolean flag)
  {
    WebForm f = GetForm(idx, 0, false);
    if (f == null) return;
    if (f == DockedForm()) set_DockedForm(null);
    StackForm.remove(f);
    if (ActiveForm() == f) set_ActiveForm(StackForm.isEmpty() ? null : StackForm.getFirst());
  }
}
