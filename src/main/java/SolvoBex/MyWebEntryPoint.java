/*
 * Serves as the per-session application object of a server-side web application, built on a base
 * entry-point class: the constructor sets parameters, handlers, databases, visual styles and
 * preloaded images, and HandleRequest then serves each HTTP request. HandleRequest does one-time
 * path setup on the first call, reads the WCI, WCE and WCU parameters, opens a possibly compressed
 * response and dispatches to one IW*_UserEvent handler; most handlers end in RenderPage or
 * RenderDifferences, which write HTML or partial updates into the response. Two component entry
 * points are shared or created in CreateComponents and receive most events through DispatchToComp.
 * CreateCompRoles, or the first request, wires roles and databases after that, so the components
 * must exist first. Application logic builds a gap-computation engine in InitApp, warns after
 * login about title ids in a misconfigured state, and uses two timers to work through a command
 * queue and run a full recompute at 03:00.
 */
package SolvoBex;

import com.progamma.IDArray;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.is.WebEntryPoint;
import jakarta.servlet.ServletContext;
import com.progamma.is.ErrorHandler;
import com.progamma.is.Glb;
import com.progamma.is.Params;
import com.progamma.is.RTCEngine;
import com.progamma.is.ScreenZone;
import com.progamma.is.VisAttrObj;
import com.progamma.is.VoiceHandler;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.doc.IDDocument;
import com.progamma.is.RD3Event;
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
import com.progamma.is.AIndicator;
import com.progamma.is.WebFrame;
import java.sql.SQLException;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import com.progamma.Rect;
import NESToolbox.X;
import QappCore.AltreAnagrafiche;

public final class MyWebEntryPoint  extends WebEntryPoint
{
/**
 * Factory that the base class can use to get a fresh entry point bound to the same servlet
 * context, Parent(); the new object runs the whole constructor again, including the first-session
 * guard, handler creation and every visual style definition.
 */
public WebEntryPoint CreateWEP() {return new MyWebEntryPoint(Parent());}

 /**
  * Starts true. ShowLogin sets it to false, and under RD3 the next RenderPage after a successful
  * login answers with a small self-reloading page and sets it back to true, so the desktop is
  * loaded by a fresh request rather than by the login post.
  */
 boolean PreDesktopRendered = true;
 
 /**
  * Self-reference under the name the rest of the code uses for the application object; documents,
  * Configuration and DataQuery are bound to it, and the methods here reach the databases, trace
  * object and error handler through it.
  */
 public MyWebEntryPoint MainFrm=this;
 
 /**
  * Database objects for the two named connections. Both are built in the constructor; WebInit runs
  * on them in CreateCompRoles or in the first HandleRequest, and GetDBObjByName and OpenConnection
  * find them by name or by connection identity.
  */
 public  QualibusDB          QualibusDBObject;
 public  CustomQualibus      CustomQualibusObject;
 /**
  * Component entry points filled in by CreateComponents, with either the shared instance
  * registered under the namespace or a private one. InitApp and AfterLogin reach the toolbox's and
  * core's own MainFrm and IMDB through these fields, so they are null until CreateComponents has
  * run.
  */
 public  NESToolbox.MyWebEntryPoint  NESToolboxObject=null;
 public   QappCore.MyWebEntryPoint    QappCoreObject =null;
 
 public IDMap VALIDTITLES = new IDMap();
 public IDArray WRONGTF = new IDArray();
 /**
  * Emptied at the start of every InitApp call.
  */
 public IDCollection GAPANALYSIS = new IDCollection();
 public IDCollection SELECTEMPLOY = new IDCollection();
 public IDCollection SELECTEDTF = new IDCollection();
 public IDArray SELECTFUNCTI = new IDArray();
 public IDVariant EXCLUDEHOME = new IDVariant(0,1);
 /**
  * Set by initializeGapEngine while InitApp runs and used by ComputationTimer on each tick; it
  * stays null until InitApp has run.
  */
 public GapEngine GAPENGINE = null;
 /**
  * Created in CreateComponents with this object and IMDB, then rebound through SetMainFrm in
  * CreateCompRoles or in the first request that finds no role object.
  */
 public Configuration CONFIGURATIO = null;
 public DataQuery DATAQUERY = null;
 public IDVariant README = new IDVariant(0,1);  

//------------------------------------------------------------------------------

 public void InitPanelGlbFlags()
 { 
   // Base flag value set before the parameters are read. Each YES parameter only ORs in one more
   // bit, so bits already present in 40960 (0xA000) stay set whatever the parameters say. Example:
   // PanelsUseTab and PanelsSortAlways both YES give 0xA000 | 0x4000 | 0x1000 = 0xF000 = 61440.
   GlbPanelFlags = 40960;                   
   // equals is case-sensitive, so only the exact string YES enables a flag; yes or Yes leave it
   // off.
   if (MyParamsObj().PanelsUseTab        .equals    ("YES")) GlbPanelFlags |= 0x4000; 
   if (MyParamsObj().PanelsSortAlways    .equals("YES"))     GlbPanelFlags |=     0x1000;
   if (MyParamsObj().PanelNewInsertMode  .equals("YES"))     GlbPanelFlags |=      0x200;
   if (MyParamsObj().PanelFreezeWhenHidden.equals("YES")) GlbPanelFlags |= 0x100;
   // The welcome page is what RenderActiveForm shows in an iframe when no form is active. The
   // logoff target is used by LogoffButton, IWLogoff_UserEvent and ShowLogin; a non-empty value
   // makes LogoffButton add the close link.
   iWelcomeURL = "qhelp_eng.htm";
   iLogoffURL = "http://www.progamma.com";
   set_Image("");
   // Integer.parseInt on these fixed hex literals succeeds, so the empty catch only matters if a
   // literal is edited into something non-hex; in that case every colour after the failing one
   // keeps its previous value, because the try stops at the first exception.
   try
   {  // each colour is parsed as RRGGBB and stored with red and blue bytes swapped
        {    iAccentColor = (Integer.parseInt("0081C2", 16));
               // Worked example for the accent colour: 0x0081C2 has red 0x00, green 0x81 and blue
               // 0xC2, so the stored value is 0x00 + 0x8100 + (0xC2 << 16) = 0xC28100, which is
               // 12747008 in decimal.
               iAccentColor = ((iAccentColor & 0xff0000) >>16) + (iAccentColor & 0xff00) + ((iAccentColor & 0xff)<<16);}
        {    iSecondaryColor = (Integer.parseInt("32DB64", 16));
               iSecondaryColor = ((iSecondaryColor & 0xff0000) >>16) + (iSecondaryColor & 0xff00) + ((iSecondaryColor & 0xff)<<16);}
        {    iDangerColor = (Integer.parseInt("F53D3D", 16));
               iDangerColor = ((iDangerColor & 0xff0000) >>16) + (iDangerColor & 0xff00) + ((iDangerColor & 0xff)<<16);}
        {    iLightColor = (Integer.parseInt("F4F4F4", 16));
               iLightColor = ((iLightColor & 0xff0000) >>16) + (iLightColor & 0xff00) + ((iLightColor & 0xff)<<16);}
        {    iDarkColor = (Integer.parseInt("222222", 16));
               iDarkColor = ((iDarkColor & 0xff0000) >>16) + (iDarkColor & 0xff00) + ((iDarkColor & 0xff)<<16);}
        {    iBrightColor = (Integer.parseInt("FFC125", 16));
               iBrightColor = ((iBrightColor & 0xff0000) >>16) + (iBrightColor & 0xff00) + ((iBrightColor & 0xff)<<16);}
        {    iVibrantColor = (Integer.parseInt("663399", 16));
               iVibrantColor = ((iVibrantColor & 0xff0000) >>16) + (iVibrantColor & 0xff00) + ((iVibrantColor & 0xff)<<16);}
   }
   catch (Exception e) {}
 }

/**
 * Rebinds this entry point to a servlet context and then resets the in-memory database IMDB,
 * clearing whatever it held.
 */
public void SetParent(ServletContext sCon)
{ set_Parent(sCon);
  IMDB.Reset();
}


	/**
	 * Builds the whole session object, and the order of steps matters: the parameters come first
	 * because the guard and UseRD read them, the handlers and IMDB come before zones and
	 * databases, the database objects exist before SyncObject takes QualibusDB, and each base
	 * visual style is stored before any style derived from it.
	 */
	public MyWebEntryPoint(ServletContext parent)
	{
		// Fixed version and build identifiers stored in base-class fields.
		RevNum = 11396;
		IDVer = "25.0.9600";
		AppVersion = "1.0.0.0";
		LastCheckIn = 17016;
		iParamsObj = new MyParams();
		// The guard runs only when Glb.ClassWithPackage reports false for this class. The code
		// treats cmpInited as a three-state flag: 0 means no instance has begun initializing, 1
		// that one is initializing, 2 that waiting is over.
		if(!Glb.ClassWithPackage(this.getClass()))
		{
		   if(cmpInited == 1)
		   {
			   long dt = System.currentTimeMillis();
			   // Polls every 50 ms. The loop exits only when the flag reaches 2, either through
			   // another thread or through the timeout below, so a constructor can be delayed by
			   // up to about 20 seconds.
			   while (cmpInited != 2)
			   {
                   try {
                       Thread.sleep(50);
                   } catch (Exception ex) {

                   }
				   // stop waiting for the other session's initialization after 20 seconds
				   if (System.currentTimeMillis() - dt > 20000)
					   cmpInited = 2;
			   }

		   }
		   else if(cmpInited == 0)
		   {
			   // The first instance claims initialization by moving the flag to 1 and sets
			   // Glb.FilledTo from the MAX_FORMS parameter; instances constructed while the flag
			   // is 1 take the waiting branch instead.
			   cmpInited = 1;
			   Glb.FilledTo = ParamsObj().MAX_FORMS;
		   }
		}
		set_Parent(parent);
		// Set-up objects
		CmdObj = new MyCmdHandler(this);
		IndObj = new MyIndHandler(this);
		TimerObj = new MyTimerHandler(this);
		IwImdb = new MyImdbInit(this);
		// Real-time constants engine. HandleRequest loads its constants on the first request, and
		// the GetConst calls in this file pass a GUID key together with the text used in this
		// code.
		RTCObj = new RTCEngine(this);
		RTCObj.AppGuid = "5F638995-E1FC-41EC-B2B8-C0DDB59600D3";
		VoiceObj = new VoiceHandler(this);
		IMDB = IwImdb.IMDB;
		// Four screen zones are added, in index order 0 to 3, only when UseZones() is true. Show
		// later looks a zone up by a form's DockType through ScreenZone() and selects the form
		// inside that zone instead of activating it directly.
		if(UseZones())
		{
		   ScreenZone sz;
		   sz = new ScreenZone(this, 0, 2, 2);
		   screenZones.add(sz);
		   sz = new ScreenZone(this, 1, 3, 4);
		   screenZones.add(sz);
		   sz = new ScreenZone(this, 2, 4, 1);
		   screenZones.add(sz);
		   sz = new ScreenZone(this, 3, 5, 3);
		   screenZones.add(sz);
		}
			// Both databases are created here but receive WebInit and a possible owner connection
			// only later, in CreateCompRoles; SyncObject is pointed at QualibusDB alone.
			QualibusDBObject = new QualibusDB(this);
			CustomQualibusObject = new CustomQualibus(this);
		SyncObject.SetSyncDB(QualibusDBObject);
		// Turns gzip on for the base class and preallocates a 20480-character response buffer;
		// ResBuf is the buffer whose first ResIdx characters IW3C_UserEvent reads back after
		// rendering.
		GZipEnabled = 1;
		ResBuf = new StringBuffer(20480);
		RDStatus = 0;
		set_Caption(new IDVariant("Gap Core"));
		InitPanelGlbFlags();
		// Random session number between 0 and Integer.MAX_VALUE - 1, since Math.random() is always
		// below 1; RenderPage draws a new one on every full layout render.
		IntSesNumber = (int)(Math.random() * Integer.MAX_VALUE);
		// UseRD is copied from the parameters once here; the later decisions in HandleRequest,
		// RenderPage and Show read this copy, not the parameter object.
		UseRD = ((Params)ParamsObj()).UseRD;
		VisAttrObj vap = null;
		DTTObj.Init(0, 0, false, false, false, this);
		// Sizes the style table to MAX_VISATTR slots before any style is stored; every
		// set_VisualAttribute call below uses a MyGlb index, which has to fall inside that size.
		VisualStyleList.set_Size(MyGlb.MAX_VISATTR);
		// Root style for panel fields: it is stored first and then configured slot by slot, with
		// no parent. Most field and button styles that follow derive from it and override only a
		// few slots.
		vap = new VisAttrObj();
		VisualStyleList.set_VisualAttribute(MyGlb.VIS_DEFAPANESTYL, vap);
		vap.iGuid = "2CBA05B6-623A-11D4-BDF0-301B4CC10101";
		vap.set_Alignment(1, 1);
		vap.set_Alignment(2, 2);
		vap.set_Alignment(3, 1);
		vap.set_ControlType(1);
		vap.set_ClassName("");
		vap.set_Mask("");
		vap.set_Cursor("");
		vap.set_RowOffset(0);
		vap.set_HeaderOffset(0);
		vap.set_Flags(786689);
		// Colour, gradient colour, gradient direction and opacity are set together for each of the
		// 23 numbered slots. In RenderPage's UseFK branch, a gradient colour of -1 makes the page
		// emit an opacity instead of a gradient.
		vap.set_Color(1, 2434341);
		vap.set_GradCol(1, -1);
		vap.set_GradDir(1, 1);
		vap.set_Opacity(1, 100);
		vap.set_Color(2, 2434341);
		vap.set_GradCol(2, -1);
		vap.set_GradDir(2, 1);
		vap.set_Opacity(2, 100);
		vap.set_Color(3, 2434341);
		vap.set_GradCol(3, -1);
		vap.set_GradDir(3, 1);
		vap.set_Opacity(3, 100);
		vap.set_Color(4, 16777215);
		vap.set_GradCol(4, -1);
		vap.set_GradDir(4, 1);
		vap.set_Opacity(4, 100);
		vap.set_Color(5, 16777215);
		vap.set_GradCol(5, -1);
		vap.set_GradDir(5, 1);
		vap.set_Opacity(5, 100);
		vap.set_Color(6, -1);
		vap.set_GradCol(6, -1);
		vap.set_GradDir(6, 1);
		vap.set_Opacity(6, 100);
		vap.set_Color(7, -1);
		vap.set_GradCol(7, -1);
		vap.set_GradDir(7, 1);
		vap.set_Opacity(7, 100);
		vap.set_Color(8, -1);
		vap.set_GradCol(8, -1);
		vap.set_GradDir(8, 1);
		vap.set_Opacity(8, 100);
		vap.set_Color(9, -1);
		vap.set_GradCol(9, -1);
		vap.set_GradDir(9, 1);
		vap.set_Opacity(9, 100);
		vap.set_Color(10, -1);
		vap.set_GradCol(10, -1);
		vap.set_GradDir(10, 1);
		vap.set_Opacity(10, 100);
		vap.set_Color(11, 13684944);
		vap.set_GradCol(11, -1);
		vap.set_GradDir(11, 1);
		vap.set_Opacity(11, 100);
		vap.set_Color(12, -1);
		vap.set_GradCol(12, -1);
		vap.set_GradDir(12, 1);
		vap.set_Opacity(12, 100);
		vap.set_Color(13, 2434341);
		vap.set_GradCol(13, -1);
		vap.set_GradDir(13, 1);
		vap.set_Opacity(13, 100);
		vap.set_Color(14, 16774374);
		vap.set_GradCol(14, -1);
		vap.set_GradDir(14, 1);
		vap.set_Opacity(14, 100);
		vap.set_Color(15, 16579578);
		vap.set_GradCol(15, -1);
		vap.set_GradDir(15, 1);
		vap.set_Opacity(15, 100);
		vap.set_Color(16, -1);
		vap.set_GradCol(16, -1);
		vap.set_GradDir(16, 1);
		vap.set_Opacity(16, 100);
		vap.set_Color(17, -1);
		vap.set_GradCol(17, -1);
		vap.set_GradDir(17, 1);
		vap.set_Opacity(17, 100);
		vap.set_Color(18, 16579578);
		vap.set_GradCol(18, -1);
		vap.set_GradDir(18, 1);
		vap.set_Opacity(18, 100);
		vap.set_Color(19, -1);
		vap.set_GradCol(19, -1);
		vap.set_GradDir(19, 1);
		vap.set_Opacity(19, 100);
		vap.set_Color(20, -1);
		vap.set_GradCol(20, -1);
		vap.set_GradDir(20, 1);
		vap.set_Opacity(20, 100);
		vap.set_Color(21, -1);
		vap.set_GradCol(21, -1);
		vap.set_GradDir(21, 1);
		vap.set_Opacity(21, 100);
		vap.set_Color(22, 16777215);
		vap.set_GradCol(22, -1);
		vap.set_GradDir(22, 1);
		vap.set_Opacity(22, 100);
		vap.set_Color(23, 16777215);
		vap.set_GradCol(23, -1);
		vap.set_GradDir(23, 1);
		vap.set_Opacity(23, 100);
        // Six border types and six fonts follow, then four CBor entries, each with its own colour,
        // width, type and padding.
        vap.set_BorderType(1, 9);
        vap.set_BorderType(2, 9);
        vap.set_BorderType(3, 4);
        vap.set_BorderType(4, 1);
        vap.set_BorderType(5, 2);
        vap.set_BorderType(6, 9);
        vap.set_Font(1, "Arial,,11");
        vap.set_Font(2, "Arial,,9");
        vap.set_Font(3, "Arial,B,9");
        vap.set_Font(4, "Arial,,10");
        vap.set_Font(5, "Arial,,10");
        vap.set_Font(6, "Tahoma,,8");
        vap.set_HorizontalScale(0);
        vap.set_LetterSpacing(0);
        vap.set_WordSpacing(0);
        vap.set_CBorColor(1, 16250098);
        vap.set_CBorWidth(1, 1);
        vap.set_CBorType(1, 1);
        vap.set_CBorPadding(1, 14);
        vap.set_CBorColor(2, 16250098);
        vap.set_CBorWidth(2, 1);
        vap.set_CBorType(2, 1);
        vap.set_CBorPadding(2, 48);
        vap.set_CBorColor(3, 16250098);
        vap.set_CBorWidth(3, 1);
        vap.set_CBorType(3, 1);
        vap.set_CBorPadding(3, 14);
        vap.set_CBorColor(4, 16250098);
        vap.set_CBorWidth(4, 1);
        vap.set_CBorType(4, 1);
        vap.set_CBorPadding(4, 48);
		// Each derived style follows the same steps: create it, store it under its MyGlb index,
		// call set_Derived with a parent that is already stored, then override. A parent index
		// that has not been stored yet would not yield the intended base.
		vap = new VisAttrObj();
		VisualStyleList.set_VisualAttribute(MyGlb.VIS_PRIMAKEYFIEL, vap);
		vap.iGuid = "2CBA05B7-623A-11D4-BDF0-301B4CC10101";
        // Only colour slot 1 is overridden; every other setting comes from the default panel
        // style.
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
		vap.set_Color(1, 139);
		vap = new VisAttrObj();
		VisualStyleList.set_VisualAttribute(MyGlb.VIS_FOREIKEYFIEL, vap);
		vap.iGuid = "2CBA05B8-623A-11D4-BDF0-301B4CC10101";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BLOCKEFIELDS, vap);
        vap.iGuid = "2CBA05BA-623A-11D4-BDF0-301B4CC10101";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
        vap.set_Color(1, 8355711);
        vap = new VisAttrObj();
        // Lookup fields change colour slots 4, 5 and 9 and nothing else.
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_LOOKUPFIELDS, vap);
        vap.iGuid = "2CBA05BB-623A-11D4-BDF0-301B4CC10101";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
        vap.set_Color(4, 16446446);
        vap.set_Color(5, 16446446);
        vap.set_Color(9, 16051431);
        vap = new VisAttrObj();
        // Carries no override at all, so it renders like the default panel style while remaining a
        // separate index that can be changed on its own.
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_NONNULLAFIEL, vap);
        vap.iGuid = "8CE4FAA4-3E26-4FCB-9CFB-7E2865C80E10";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
      vap = new VisAttrObj();
      // Label style: it changes the flags, sets colour slots 22 and 23 to -1 and sets border type
      // 6. It is the parent of the hyperlink, image and static field styles below.
      VisualStyleList.set_VisualAttribute(MyGlb.VIS_LABELFIELD, vap);
      vap.iGuid = "0AA3D5EF-9931-11D4-8EBD-6C2303000000";
      vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
      vap.set_Flags(917761);
		vap.set_Color(22, -1);
		vap.set_Color(23, -1);
        vap.set_BorderType(6, 1);
		vap = new VisAttrObj();
		VisualStyleList.set_VisualAttribute(MyGlb.VIS_HYPERLIFIELD, vap);
		vap.iGuid = "D4423A16-E154-11D4-9021-88F920000000";
		// Derives from the label style, not from the default, so it inherits the label's slots 22
		// and 23 and border 6 before adding its own flags, colour 1 and underlined font.
		vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_LABELFIELD));
		vap.set_Flags(4063489);
		vap.set_Color(1,16711680);
		vap.set_Font(1, "Arial,U,11");
		vap = new VisAttrObj();
		VisualStyleList.set_VisualAttribute(MyGlb.VIS_IMAGEFIELD, vap);
		vap.iGuid = "0C892579-65CA-494B-B7D0-B06FD2CA39FC";
		vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_LABELFIELD));
		vap.set_Flags(1966337);
        vap = new VisAttrObj();
        // Static field style: a CSS class plus flags, colour and border overrides on top of the
        // label style.
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_STATICFIELD, vap);
        vap.iGuid = "9C621156-76D4-4A3A-AD1E-F2D2CD21F9EA";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_LABELFIELD));
        vap.set_ClassName("custom-static-field");
        vap.set_Flags(1966081);
        vap.set_Color(4, 16448250);
        vap.set_Color(5, -1);
        vap.set_Color(6, 15790320);
        vap.set_Color(7, 6710886);
        vap.set_Color(15, -1);
        vap.set_BorderType(1, 4);
        vap.set_BorderType(2, 1);
        vap = new VisAttrObj();
        // Command button style: control type 6 and alignment slot 1 set to 3. The bottom-aligned
        // button style derives from this one and inherits both.
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_COMMANBUTTO1, vap);
        vap.iGuid = "D47A9B39-CB14-11D5-93C0-6A9CBE000000";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
        vap.set_Alignment(1, 3);
        vap.set_ControlType(6);
		vap.set_ClassName("generic_button");
        vap.set_Flags(3539201);
        vap.set_Color(14, -1);
        vap.set_Color(22, -1);
        vap.set_Color(23, -1);
        vap.set_BorderType(1, 1);
        vap.set_BorderType(6, 1);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BOTTALIGBUTT, vap);
        vap.iGuid = "7276EB24-07C1-4AA7-8174-4D3755A0B51F";
        // The class name lists both CSS classes, so it keeps its parent's generic_button class
        // while adding its own.
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_COMMANBUTTO1));
        vap.set_ClassName("bottom_align_button generic_button");
        vap.set_Flags(2490369);
		vap = new VisAttrObj();
		// The check, password, radio and HTML edit styles differ from the default only in control
		// type or flags.
		VisualStyleList.set_VisualAttribute(MyGlb.VIS_CHECKSTYLE, vap);
		vap.iGuid = "622C602E-9B5A-11D4-8ECE-323F96000000";
		vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
		vap.set_ControlType(4);
		vap = new VisAttrObj();
		VisualStyleList.set_VisualAttribute(MyGlb.VIS_PASSWORSTYLE, vap);
		vap.iGuid = "D47A9B2C-CB14-11D5-93C0-6A9CBE000000";
		vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
		vap.set_Flags(852225);
		vap = new VisAttrObj();
		VisualStyleList.set_VisualAttribute(MyGlb.VIS_RADIOSTYLE, vap);
		vap.iGuid = "DF846B65-D41A-444D-B05F-1378C91F7FC9";
		vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
		vap.set_ControlType(5);
        vap = new VisAttrObj();
        // The normal field style adds nothing to the default. The three custom-data styles below
        // derive from it and differ from each other only in control type: none, 4 and 3.
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_NORMALFIELDS, vap);
        vap.iGuid = "2CBA05B9-623A-11D4-BDF0-301B4CC10101";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_CUSTDATASTYL, vap);
        vap.iGuid = "1A897094-B7DF-4A3C-8E55-B5C641532777";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_NORMALFIELDS));
        vap.set_ClassName("custom-data");
        vap.set_Flags(1835265);
        vap.set_Color(6, 15790320);
        vap.set_Color(7, 6710886);
        vap.set_Color(9, 13421772);
        vap.set_Color(15, -1);
        vap.set_BorderType(1, 4);
        vap.set_BorderType(2, 1);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_CUSDATSTYBOO, vap);
        vap.iGuid = "4ED80A92-2820-4BD8-8D10-D5624B3CC8DF";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_NORMALFIELDS));
        vap.set_ControlType(4);
        vap.set_ClassName("custom-data");
        vap.set_Flags(1835265);
        vap.set_Color(6, 15790320);
        vap.set_Color(7, 6710886);
        vap.set_Color(9, 13421772);
        vap.set_Color(15, -1);
        vap.set_BorderType(1, 4);
        vap.set_BorderType(2, 1);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_CUSDATSTYCOM, vap);
        vap.iGuid = "A8CA5749-0AA9-4ABC-AFE6-A6FC5E58EE5F";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_NORMALFIELDS));
        vap.set_ControlType(3);
        vap.set_ClassName("custom-data");
        vap.set_Flags(1835265);
        vap.set_Color(6, 15790320);
        vap.set_Color(7, 6710886);
        vap.set_Color(9, 13421772);
        vap.set_Color(15, -1);
        vap.set_BorderType(1, 4);
        vap.set_BorderType(2, 1);
		vap = new VisAttrObj();
		VisualStyleList.set_VisualAttribute(MyGlb.VIS_HTMLEDITSTYL, vap);
		vap.iGuid = "8A9099EE-0441-46D1-959A-474AB1390B7F";
		vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
		vap.set_ControlType(7);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_CLICPANEICON, vap);
        vap.iGuid = "E5D3EE48-0916-4BA0-8EF0-3F9B55D82A4E";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
        vap.set_Flags(2621441);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_ALERTFIELD, vap);
        vap.iGuid = "EE62C682-C7C2-452E-BA88-4DF41A330F75";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
        vap.set_ClassName("alert-field");
        vap.set_Flags(1835009);
        vap.set_Color(4, 5751039);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_ALTPULFORCON, vap);
        vap.iGuid = "B357131C-8E41-43E9-B746-E9959DA2B575";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
        vap.set_ClassName("altezza_pulsanti_form-control");
        vap.set_Flags(786433);
        vap = new VisAttrObj();
        // Derives from the ALTPULFORCON style rather than the default, so it inherits that style's
        // flags and replaces only the class name.
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_DISMESSO, vap);
        vap.iGuid = "BD2C8BA5-67B9-4F88-9C5D-F0592868D6DE";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_ALTPULFORCON));
        vap.set_ClassName("dismesso");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_DISMESDETTAG, vap);
        vap.iGuid = "A1261CDF-B599-41DF-90F4-94EDD3D6D137";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_ALTPULFORCON));
        vap.set_ClassName("dismesso");
        vap.set_Flags(1835009);
        vap.set_Color(1, 255);
        vap.set_Font(1, "Arial,B,11");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_ALTEHEADTABE, vap);
        vap.iGuid = "D65EB47C-1344-44AC-823D-92ED25BF5E2D";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
        vap.set_ClassName("altezza_header_tabella");
        vap.set_Flags(786433);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_RICRAPVISSTY, vap);
        vap.iGuid = "061AF173-2FFB-44A9-8F98-AB46330C021F";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
        vap.set_Flags(1048577);
        vap.set_Color(6, 16777215);
		vap = new VisAttrObj();
		// The mask is set to =, and this style repeats the colour and border overrides of the
		// custom-data styles.
		VisualStyleList.set_VisualAttribute(MyGlb.VIS_HTMLDISPSTYL, vap);
		vap.iGuid = "5CD2BB5F-93A1-47BB-A0C8-D6276A184462";
		vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
		vap.set_Mask("=");
		vap.set_Flags(786433);
		vap.set_Color(4,16382457);
		vap.set_Color(6, 15790320);
        vap.set_Color(7, 6710886);
        vap.set_Color(9, 13421772);
        vap.set_Color(15, -1);
        vap.set_BorderType(1, 4);
        vap.set_BorderType(2, 1);
        vap = new VisAttrObj();
        // The left and center header styles set identical colours, borders, fonts and paddings;
        // they differ only in class name and flags.
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_HEADERLEFT, vap);
        vap.iGuid = "BBDB7D8A-DDC3-4519-9349-EAB51897E66F";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
        vap.set_ClassName("headerLeft");
        vap.set_HeaderOffset(4);
        vap.set_Flags(1048577);
        vap.set_Color(1, 0);
        vap.set_Color(2, 0);
        vap.set_Color(3, 0);
        vap.set_Color(5, -1);
        vap.set_Color(6, 14745599);
        vap.set_Color(7, 16777215);
        vap.set_Color(8, 14745599);
        vap.set_Color(11, 8355711);
        vap.set_Color(12, 12632256);
        vap.set_Color(13, 0);
        vap.set_Color(14, 12648384);
        vap.set_Color(15, 12632256);
        vap.set_Color(16, 14737632);
        vap.set_Color(17, 14745599);
        vap.set_Color(22, -1);
        vap.set_Color(23, -1);
        vap.set_BorderType(1, 4);
        vap.set_BorderType(2, 4);
        vap.set_BorderType(4, 4);
        vap.set_BorderType(5, 7);
        vap.set_Font(1, "Tahoma,,8");
        vap.set_Font(2, "Tahoma,,8");
        vap.set_Font(3, "Tahoma,,8");
        vap.set_Font(4, "Tahoma,,8");
        vap.set_Font(5, "Tahoma,,8");
        vap.set_CBorPadding(1, 1);
        vap.set_CBorPadding(2, 1);
        vap.set_CBorPadding(3, 1);
        vap.set_CBorPadding(4, 1);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_HEADERCENTER, vap);
        vap.iGuid = "E5AE93E4-7942-4E97-BAE9-ED5269926B2A";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
        vap.set_ClassName("headerCenter");
        vap.set_HeaderOffset(4);
        vap.set_Flags(1);
        vap.set_Color(1, 0);
        vap.set_Color(2, 0);
        vap.set_Color(3, 0);
        vap.set_Color(5, -1);
        vap.set_Color(6, 14745599);
        vap.set_Color(7, 16777215);
        vap.set_Color(8, 14745599);
        vap.set_Color(11, 8355711);
        vap.set_Color(12, 12632256);
        vap.set_Color(13, 0);
        vap.set_Color(14, 12648384);
        vap.set_Color(15, 12632256);
        vap.set_Color(16, 14737632);
        vap.set_Color(17, 14745599);
        vap.set_Color(22, -1);
        vap.set_Color(23, -1);
        vap.set_BorderType(1, 4);
        vap.set_BorderType(2, 4);
        vap.set_BorderType(4, 4);
        vap.set_BorderType(5, 7);
        vap.set_Font(1, "Tahoma,,8");
        vap.set_Font(2, "Tahoma,,8");
        vap.set_Font(3, "Tahoma,,8");
        vap.set_Font(4, "Tahoma,,8");
        vap.set_Font(5, "Tahoma,,8");
        vap.set_CBorPadding(1, 1);
        vap.set_CBorPadding(2, 1);
        vap.set_CBorPadding(3, 1);
        vap.set_CBorPadding(4, 1);
        vap = new VisAttrObj();
        // Second root style, with no parent. Every style from here to the bottom-border style
        // derives from it rather than from the panel default.
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_DEFAREPOSTYL, vap);
        vap.iGuid = "EFA25462-6C01-4AB0-A6CA-0A083C3ACE46";
        vap.set_Alignment(1, 1);
        vap.set_Alignment(2, 1);
        vap.set_Alignment(3, 1);
        vap.set_ControlType(1);
        vap.set_ClassName("");
        vap.set_Mask("");
        vap.set_Cursor("");
        vap.set_RowOffset(3);
        vap.set_HeaderOffset(4);
        vap.set_Flags(1);
        vap.set_Color(1, 0);
        vap.set_GradCol(1, -1);
        vap.set_GradDir(1, 1);
        vap.set_Opacity(1, 100);
        vap.set_Color(2, 0);
        vap.set_GradCol(2, -1);
        vap.set_GradDir(2, 1);
        vap.set_Opacity(2, 100);
        vap.set_Color(3, 0);
        vap.set_GradCol(3, -1);
        vap.set_GradDir(3, 1);
        vap.set_Opacity(3, 100);
        vap.set_Color(4, -1);
        vap.set_GradCol(4, -1);
        vap.set_GradDir(4, 1);
        vap.set_Opacity(4, 100);
        vap.set_Color(5, -1);
        vap.set_GradCol(5, -1);
        vap.set_GradDir(5, 1);
        vap.set_Opacity(5, 100);
        vap.set_Color(6, -1);
        vap.set_GradCol(6, -1);
        vap.set_GradDir(6, 1);
        vap.set_Opacity(6, 100);
        vap.set_Color(7, -1);
        vap.set_GradCol(7, -1);
        vap.set_GradDir(7, 1);
        vap.set_Opacity(7, 100);
        vap.set_Color(8, -1);
        vap.set_GradCol(8, -1);
        vap.set_GradDir(8, 1);
        vap.set_Opacity(8, 100);
        vap.set_Color(9, -1);
        vap.set_GradCol(9, -1);
        vap.set_GradDir(9, 1);
        vap.set_Opacity(9, 100);
        vap.set_Color(10, -1);
        vap.set_GradCol(10, -1);
        vap.set_GradDir(10, 1);
        vap.set_Opacity(10, 100);
        vap.set_Color(11, 8355711);
        vap.set_GradCol(11, -1);
        vap.set_GradDir(11, 1);
        vap.set_Opacity(11, 100);
        vap.set_Color(12, 12632256);
        vap.set_GradCol(12, -1);
        vap.set_GradDir(12, 1);
        vap.set_Opacity(12, 100);
        vap.set_Color(13, 0);
        vap.set_GradCol(13, -1);
        vap.set_GradDir(13, 1);
        vap.set_Opacity(13, 100);
        vap.set_Color(14, 12648384);
        vap.set_GradCol(14, -1);
        vap.set_GradDir(14, 1);
        vap.set_Opacity(14, 100);
        vap.set_Color(15, 12632256);
        vap.set_GradCol(15, -1);
        vap.set_GradDir(15, 1);
        vap.set_Opacity(15, 100);
        vap.set_Color(16, 14737632);
        vap.set_GradCol(16, -1);
        vap.set_GradDir(16, 1);
        vap.set_Opacity(16, 100);
        vap.set_Color(17, 14745599);
        vap.set_GradCol(17, -1);
        vap.set_GradDir(17, 1);
        vap.set_Opacity(17, 100);
        vap.set_Color(18, -1);
        vap.set_GradCol(18, -1);
        vap.set_GradDir(18, 1);
        vap.set_Opacity(18, 100);
        vap.set_Color(19, -1);
        vap.set_GradCol(19, -1);
        vap.set_GradDir(19, 1);
        vap.set_Opacity(19, 100);
        vap.set_Color(20, -1);
        vap.set_GradCol(20, -1);
        vap.set_GradDir(20, 1);
        vap.set_Opacity(20, 100);
        vap.set_Color(21, -1);
        vap.set_GradCol(21, -1);
        vap.set_GradDir(21, 1);
        vap.set_Opacity(21, 100);
        vap.set_Color(22, -1);
        vap.set_GradCol(22, -1);
        vap.set_GradDir(22, 1);
        vap.set_Opacity(22, 100);
        vap.set_Color(23, -1);
        vap.set_GradCol(23, -1);
        vap.set_GradDir(23, 1);
        vap.set_Opacity(23, 100);
        vap.set_BorderType(1, 1);
        vap.set_BorderType(2, 4);
        vap.set_BorderType(3, 4);
        vap.set_BorderType(4, 4);
        vap.set_BorderType(5, 7);
        vap.set_BorderType(6, 4);
        vap.set_Font(1, "Tahoma,,8");
        vap.set_Font(2, "Tahoma,,8");
        vap.set_Font(3, "Tahoma,,8");
        vap.set_Font(4, "Tahoma,,8");
        vap.set_Font(5, "Tahoma,,8");
        vap.set_Font(6, "Tahoma,,8");
        vap.set_HorizontalScale(0);
        vap.set_LetterSpacing(0);
        vap.set_WordSpacing(0);
        vap.set_CBorColor(1, 13684944);
        vap.set_CBorWidth(1, 1);
        vap.set_CBorType(1, 1);
        vap.set_CBorPadding(1, 1);
        vap.set_CBorColor(2, 13684944);
        vap.set_CBorWidth(2, 1);
        vap.set_CBorType(2, 1);
        vap.set_CBorPadding(2, 1);
        vap.set_CBorColor(3, 13684944);
        vap.set_CBorWidth(3, 1);
        vap.set_CBorType(3, 1);
        vap.set_CBorPadding(3, 1);
        vap.set_CBorColor(4, 13684944);
        vap.set_CBorWidth(4, 1);
        vap.set_CBorType(4, 1);
        vap.set_CBorPadding(4, 1);
        // Report command button: the same control type and alignment as the panel command button,
        // but inheriting the report root's fonts, colours and borders.
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_COMMANBUTTON, vap);
        vap.iGuid = "35A1432C-83AD-4FC0-AC73-F1975EC5B17D";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Alignment(1, 3);
        vap.set_ControlType(6);
		vap.set_Flags(6684929);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_HYPERLINK, vap);
        vap.iGuid = "79F9869B-2BD8-4446-9CFF-498C56A82BD3";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(6684929);
        vap.set_Color(1,16711680);
        vap.set_Font(1, "Tahoma,U,8");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_ALTEZZGIUSTA, vap);
        vap.iGuid = "8CE25FC2-0CEB-4141-8C2B-8BCB9D8304CD";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_ClassName("altezza_giusta");
        vap.set_Flags(5505025);
        vap.set_Color(4,14803425);
        vap.set_Color(6, 15793151);
        vap.set_BorderType(1, 4);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_SINLEFDOTTOP, vap);
        vap.iGuid = "27906FB9-1B9F-4CF3-933C-6D44DFF7748C";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_BorderType(1, 9);
        vap.set_CBorColor(1, 8421504);
        vap.set_CBorType(1, 2);
        vap.set_CBorPadding(1, 0);
        vap.set_CBorColor(2, 4934475);
        vap.set_CBorWidth(2, 0);
        vap.set_CBorColor(3, -1);
        vap.set_CBorType(3, 2);
        vap.set_CBorColor(4, 4934475);
        vap.set_CBorPadding(4, 0);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_ICONAREPORT, vap);
        vap.iGuid = "B4D5AFBF-8BD4-4DFE-84CE-017BEC6A9815";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_ClassName("iconaReport");
        vap.set_Flags(4718593);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BORDOASINIST, vap);
        vap.iGuid = "A107AB70-0F6A-4AF9-88FD-A385EDE0C7EF";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_CBorColor(1, -1);
        vap.set_CBorWidth(1, 5);
        vap.set_CBorPadding(1, 0);
        vap.set_CBorColor(2, -1);
        vap.set_CBorColor(3, -1);
        vap.set_CBorColor(4, 0);
        vap.set_CBorWidth(4, 5);
        vap.set_CBorPadding(4, 0);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BORDSOPRPUNT, vap);
        vap.iGuid = "DD5CD944-4838-4733-A585-D27121949382";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_BorderType(1, 9);
        vap.set_CBorColor(1, 8421504);
        vap.set_CBorType(1, 2);
        vap.set_CBorPadding(1, 0);
        vap.set_CBorColor(2, 4934475);
        vap.set_CBorWidth(2, 0);
        vap.set_CBorColor(3, -1);
        vap.set_CBorType(3, 2);
        vap.set_CBorColor(4, -1);
        vap.set_CBorWidth(4, 0);
        vap.set_CBorPadding(4, 0);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_SINGLELEFT, vap);
        vap.iGuid = "438960A7-D496-43C5-A1F8-0936E56C82BE";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_BorderType(1, 9);
        vap.set_CBorColor(1, -1);
        vap.set_CBorWidth(1, 0);
        vap.set_CBorType(1, 2);
        vap.set_CBorPadding(1, 0);
        vap.set_CBorColor(2, 4934475);
        vap.set_CBorWidth(2, 0);
        vap.set_CBorColor(3, -1);
        vap.set_CBorType(3, 2);
        vap.set_CBorColor(4, 4934475);
        vap.set_CBorPadding(4, 0);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_TITLE, vap);
        vap.iGuid = "19D3414F-5C2D-444D-BE9E-FA7A14D786CF";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_Font(1, "Tahoma,B,18");
        vap.set_Font(2, "Tahoma,B,18");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_ALTERCOLOROW, vap);
        vap.iGuid = "3C8BFC3C-C397-4495-A7B2-B9E0D5934342";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_Color(4, 15790320);
        vap.set_Color(5, 12632256);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_PRINT, vap);
        vap.iGuid = "EAC53D3C-827E-4A02-9FD9-CDA2DA9E13A0";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_CREAEVENTO, vap);
        vap.iGuid = "75772019-FA10-4360-A763-E1B2AA874069";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Alignment(1, 3);
        vap.set_ControlType(6);
        vap.set_Cursor("pointer");
        vap.set_Flags(6684929);
        vap.set_Font(1, "Tahoma,,6");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_PERIODO, vap);
        vap.iGuid = "35844FAF-2E9F-4582-90FA-42895740E730";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194561);
        vap.set_Color(1, 7895160);
        vap.set_Font(1, "Arial,B,14");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_GIORNISETTIM, vap);
        vap.iGuid = "38CB9F5A-F6AD-4514-A066-A80143158CF9";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194561);
        vap.set_Color(1, 8882055);
        vap.set_Font(1, "Tahoma,,12");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_SEZIONGIORNO, vap);
        vap.iGuid = "69C32AC0-7033-4BC2-8D39-A7E9E82F1BBF";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194561);
        vap.set_BorderType(1, 9);
        vap.set_CBorColor(1, 9868950);
        vap.set_CBorWidth(1, 0);
        vap.set_CBorColor(2, 9868950);
        vap.set_CBorColor(3, 9868950);
        vap.set_CBorColor(4, 9868950);
        vap.set_CBorWidth(4, 0);
        vap = new VisAttrObj();
        // The month-day, other-month-day and selected-day styles set the same flags, borders,
        // paddings and colour slot 15; they differ only in colour slot 4.
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_GIORNIMESE, vap);
        vap.iGuid = "723D3674-C3F7-40F8-8A62-A71D98D985F7";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194561);
        vap.set_Color(4, 16777215);
        vap.set_Color(15, 16777215);
        vap.set_BorderType(1, 9);
        vap.set_CBorColor(1, 9868950);
        vap.set_CBorPadding(1, 10);
        vap.set_CBorColor(2, 9868950);
        vap.set_CBorWidth(2, 0);
        vap.set_CBorPadding(2, 10);
        vap.set_CBorColor(3, 9868950);
        vap.set_CBorWidth(3, 0);
        vap.set_CBorPadding(3, 10);
        vap.set_CBorColor(4, 9868950);
        vap.set_CBorPadding(4, 20);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_SFONGIORMESE, vap);
        vap.iGuid = "945E5DDC-69D2-4504-8DA1-0CA3EA4428D1";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Alignment(1, 3);
        vap.set_Flags(4194561);
        vap.set_Color(1, 8882055);
        vap.set_Color(15, 16777215);
        vap.set_Color(16, 16777215);
        vap.set_Font(1, "Tahoma,,12");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_GIONONDELMES, vap);
        vap.iGuid = "8585CCA6-4083-4256-BB81-535BA41D5184";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194561);
        vap.set_Color(4, 13816530);
        vap.set_Color(15, 16777215);
        vap.set_BorderType(1, 9);
        vap.set_CBorColor(1, 9868950);
        vap.set_CBorPadding(1, 10);
        vap.set_CBorColor(2, 9868950);
        vap.set_CBorWidth(2, 0);
        vap.set_CBorPadding(2, 10);
        vap.set_CBorColor(3, 9868950);
        vap.set_CBorWidth(3, 0);
        vap.set_CBorPadding(3, 10);
        vap.set_CBorColor(4, 9868950);
        vap.set_CBorPadding(4, 20);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_GIORNOSELEZI, vap);
        vap.iGuid = "3DCBA2FB-62E9-46D6-9FA1-5E9C1E950DD0";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194561);
        vap.set_Color(4, 10551295);
        vap.set_Color(15, 16777215);
        vap.set_BorderType(1, 9);
        vap.set_CBorColor(1, 9868950);
        vap.set_CBorPadding(1, 10);
        vap.set_CBorColor(2, 9868950);
        vap.set_CBorWidth(2, 0);
        vap.set_CBorPadding(2, 10);
        vap.set_CBorColor(3, 9868950);
        vap.set_CBorWidth(3, 0);
        vap.set_CBorPadding(3, 10);
        vap.set_CBorColor(4, 9868950);
        vap.set_CBorPadding(4, 20);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BOLDUNDERL14, vap);
        vap.iGuid = "8C2667F6-BA1B-434A-9225-7FB0128244C1";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_Font(1, "Tahoma,BU,14");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BOLD10, vap);
        vap.iGuid = "DE5E8903-1D65-4245-89F3-ED296F9865AE";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_Font(1, "Tahoma,B,10");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BOLDUNDERL10, vap);
        vap.iGuid = "0D16B350-04DA-42D9-88AE-7292B9D5C6D4";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_Font(1, "Tahoma,B,10");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BOLD12, vap);
        vap.iGuid = "E44D88F8-6E4E-405E-AE07-5BDB01B7E53F";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_Font(1, "Tahoma,B,12");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_MAINGROUP, vap);
        vap.iGuid = "4328D2E5-1546-4772-A01C-A093071BF7FB";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_Color(1, 16777215);
        vap.set_Color(4, 8388608);
        vap.set_Font(1, "Tahoma,B,2");
        vap = new VisAttrObj();
        // GAPSTYLE, INPROGRSTYLE, DAPROGRSTYLE, OKSTYLE and DACONCLSTYLE share the same flags;
        // they differ in colour slot 4, and in colour slot 1 where one is set.
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_GAPSTYLE, vap);
        vap.iGuid = "3C2F3FBC-6071-4830-A888-78E54F386D79";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4325377);
        vap.set_Color(1, 15793151);
        vap.set_Color(4, 214524);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_INNERGROUP, vap);
        vap.iGuid = "B824F4E3-608C-467A-8156-73E64DC728A9";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_Color(1, 8388608);
        vap.set_Font(1, "Tahoma,B,8");
        vap.set_CBorColor(1, 0);
        vap.set_CBorWidth(1, 5);
        vap.set_CBorPadding(1, 5);
        vap.set_CBorColor(2, 0);
        vap.set_CBorWidth(2, 5);
        vap.set_CBorPadding(2, 5);
        vap.set_CBorColor(3, 0);
        vap.set_CBorWidth(3, 5);
        vap.set_CBorPadding(3, 5);
        vap.set_CBorColor(4, 0);
        vap.set_CBorWidth(4, 5);
        vap.set_CBorPadding(4, 5);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_INPROGRSTYLE, vap);
        vap.iGuid = "F56199CC-DB24-4BB3-B38D-420A59B7C64D";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4325377);
        vap.set_Color(4, 2944239);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_DAPROGRSTYLE, vap);
        vap.iGuid = "403CFA05-7684-48BD-9510-4098AC089430";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4325377);
        vap.set_Color(4, 4388051);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_OKSTYLE, vap);
        vap.iGuid = "3D3045B6-C89F-41EF-8BA3-D45D617701EE";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4325377);
        vap.set_Color(1, 15793151);
        vap.set_Color(4, 1678908);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_DACONCLSTYLE, vap);
        vap.iGuid = "4961F726-5FB6-4894-BD95-83C6FCB3B7DA";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4325377);
        vap.set_Color(1, 15793151);
        vap.set_Color(4, 3704831);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_TITOLO, vap);
        vap.iGuid = "0802C4BA-920F-4AD7-91B3-FE34BF9B7D5B";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Alignment(1, 3);
        vap.set_Flags(4194305);
        vap.set_Color(1, 8388608);
        vap.set_Font(1, "Tahoma,,20");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_FIELDHEADER, vap);
        vap.iGuid = "7AD0F3D1-9B4F-4A76-9581-213620E9D462";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_Color(1, 8388608);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_SUBREPORHEAD, vap);
        vap.iGuid = "1FA054AB-810C-455D-8257-9BE60915B87D";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Alignment(1, 3);
        vap.set_Flags(4194305);
        vap.set_Color(1, 8388608);
        vap.set_Color(4, 15780518);
        vap.set_Font(1, "Tahoma,,12");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BORDERSTOP, vap);
        vap.iGuid = "DE0694F2-EC09-46C1-AA71-0AB6A9E3C8AF";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_BorderType(1, 9);
        vap.set_CBorColor(1, 8388608);
        vap.set_CBorWidth(1, 3);
        vap.set_CBorPadding(1, 3);
        vap.set_CBorColor(2, 8388608);
        vap.set_CBorWidth(2, 0);
        vap.set_CBorPadding(2, 0);
        vap.set_CBorColor(3, 0);
        vap.set_CBorWidth(3, 0);
        vap.set_CBorPadding(3, 0);
        vap.set_CBorColor(4, 8388608);
        vap.set_CBorWidth(4, 0);
        vap.set_CBorPadding(4, 0);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BORDLEFTRIGH, vap);
        vap.iGuid = "C2A76F00-DF47-4D99-A393-05723727B6AC";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_BorderType(1, 9);
        vap.set_CBorColor(1, 0);
        vap.set_CBorWidth(1, 0);
        vap.set_CBorPadding(1, 0);
        vap.set_CBorColor(2, 8388608);
        vap.set_CBorWidth(2, 3);
        vap.set_CBorPadding(2, 3);
        vap.set_CBorColor(3, 0);
        vap.set_CBorWidth(3, 0);
        vap.set_CBorPadding(3, 0);
        vap.set_CBorColor(4, 8388608);
        vap.set_CBorWidth(4, 3);
        vap.set_CBorPadding(4, 3);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_FOOTERTOP, vap);
        vap.iGuid = "99306ADE-481A-4573-B960-08F8BE0B826E";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_BorderType(1, 9);
        vap.set_CBorColor(1, 8388608);
        vap.set_CBorWidth(1, 0);
        vap.set_CBorPadding(1, 0);
        vap.set_CBorColor(2, 8388608);
        vap.set_CBorWidth(2, 3);
        vap.set_CBorPadding(2, 3);
        vap.set_CBorColor(3, 8388608);
        vap.set_CBorWidth(3, 3);
        vap.set_CBorPadding(3, 3);
        vap.set_CBorColor(4, 8388608);
        vap.set_CBorWidth(4, 3);
        vap.set_CBorPadding(4, 3);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BORDERBOTTOM, vap);
        vap.iGuid = "F49BFCC4-3256-48BE-B2D6-CF638AEF6860";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
        vap.set_Flags(4194305);
        vap.set_BorderType(1, 9);
        vap.set_CBorColor(1, 8388608);
        vap.set_CBorWidth(1, 0);
        vap.set_CBorPadding(1, 0);
        vap.set_CBorColor(2, 8388608);
        vap.set_CBorWidth(2, 0);
        vap.set_CBorPadding(2, 0);
        vap.set_CBorColor(3, 16729600);
        vap.set_CBorColor(4, 8388608);
        vap.set_CBorWidth(4, 0);
        vap.set_CBorPadding(4, 0);
		// Third root style. The styles from here to the mobile HTML edit style derive from it, and
		// the mobile label style is in turn the parent of the mobile hyperlink and image styles.
		vap = new VisAttrObj();
		VisualStyleList.set_VisualAttribute(MyGlb.VIS_DEFAMOBISTYL, vap);
		vap.iGuid = "43A16029-32EA-4042-B82D-E48398C51D36";
		vap.set_Alignment(1, 1);
		vap.set_Alignment(2, 2);
		vap.set_Alignment(3, 1);
		vap.set_ControlType(1);
		vap.set_ClassName("");
		vap.set_Mask("");
		vap.set_Cursor("");
		vap.set_RowOffset(0);
		vap.set_HeaderOffset(0);
		vap.set_Flags(786689);
		vap.set_Color(1, 2105376);
		vap.set_GradCol(1, -1);
		vap.set_GradDir(1, 1);
		vap.set_Opacity(1, 100);
		vap.set_Color(2, 2105376);
		vap.set_GradCol(2, -1);
		vap.set_GradDir(2, 1);
		vap.set_Opacity(2, 100);
		vap.set_Color(3, 139296);
		vap.set_GradCol(3, -1);
		vap.set_GradDir(3, 1);
		vap.set_Opacity(3, 100);
		vap.set_Color(4, -1);
		vap.set_GradCol(4, -1);
		vap.set_GradDir(4, 1);
		vap.set_Opacity(4, 100);
		vap.set_Color(5, -1);
		vap.set_GradCol(5, -1);
		vap.set_GradDir(5, 1);
		vap.set_Opacity(5, 100);
		vap.set_Color(6, 16777215);
		vap.set_GradCol(6, -1);
		vap.set_GradDir(6, 1);
		vap.set_Opacity(6, 100);
		vap.set_Color(7, -1);
		vap.set_GradCol(7, -1);
		vap.set_GradDir(7, 1);
		vap.set_Opacity(7, 100);
		vap.set_Color(8, 14869218);
		vap.set_GradCol(8, 14869218);
		vap.set_GradDir(8, 3);
		vap.set_Opacity(8, 100);
		vap.set_Color(9, -1);
		vap.set_GradCol(9, -1);
		vap.set_GradDir(9, 1);
		vap.set_Opacity(9, 100);
		vap.set_Color(10, -1);
		vap.set_GradCol(10, -1);
		vap.set_GradDir(10, 1);
		vap.set_Opacity(10, 100);
		vap.set_Color(11, 13684944);
		vap.set_GradCol(11, -1);
		vap.set_GradDir(11, 1);
		vap.set_Opacity(11, 100);
		vap.set_Color(12, -1);
		vap.set_GradCol(12, -1);
		vap.set_GradDir(12, 1);
		vap.set_Opacity(12, 100);
		vap.set_Color(13, 2105376);
		vap.set_GradCol(13, -1);
		vap.set_GradDir(13, 1);
		vap.set_Opacity(13, 100);
		vap.set_Color(14, 14811106);
		vap.set_GradCol(14, -1);
		vap.set_GradDir(14, 1);
		vap.set_Opacity(14, 100);
		vap.set_Color(15, -1);
		vap.set_GradCol(15, -1);
		vap.set_GradDir(15, 1);
		vap.set_Opacity(15, 100);
		vap.set_Color(16, -1);
		vap.set_GradCol(16, -1);
		vap.set_GradDir(16, 1);
		vap.set_Opacity(16, 100);
		vap.set_Color(17, -1);
		vap.set_GradCol(17, -1);
		vap.set_GradDir(17, 1);
		vap.set_Opacity(17, 100);
		vap.set_Color(18, -1);
		vap.set_GradCol(18, -1);
		vap.set_GradDir(18, 1);
		vap.set_Opacity(18, 100);
		vap.set_Color(19, -1);
		vap.set_GradCol(19, -1);
		vap.set_GradDir(19, 1);
		vap.set_Opacity(19, 100);
		vap.set_Color(20, -1);
		vap.set_GradCol(20, -1);
		vap.set_GradDir(20, 1);
		vap.set_Opacity(20, 100);
		vap.set_Color(21, -1);
		vap.set_GradCol(21, -1);
		vap.set_GradDir(21, 1);
		vap.set_Opacity(21, 100);
		vap.set_Color(22, 16777215);
		vap.set_GradCol(22, -1);
		vap.set_GradDir(22, 1);
		vap.set_Opacity(22, 100);
		vap.set_Color(23, 16777215);
		vap.set_GradCol(23, -1);
		vap.set_GradDir(23, 1);
		vap.set_Opacity(23, 100);
        vap.set_BorderType(1, 9);
        vap.set_BorderType(2, 9);
        vap.set_BorderType(3, 4);
        vap.set_BorderType(4, 2);
        vap.set_BorderType(5, 2);
        vap.set_BorderType(6, 2);
        vap.set_Font(1, "Arial,,12");
        vap.set_Font(2, "Arial,,12");
        vap.set_Font(3, "Arial,B,9");
        vap.set_Font(4, "Arial,,12");
        vap.set_Font(5, "Arial,,10");
        vap.set_Font(6, "Tahoma,,8");
        vap.set_HorizontalScale(0);
        vap.set_LetterSpacing(0);
        vap.set_WordSpacing(0);
        vap.set_CBorColor(1, 13684944);
        vap.set_CBorWidth(1, 0);
        vap.set_CBorType(1, 1);
        vap.set_CBorPadding(1, 32);
        vap.set_CBorColor(2, 13684944);
        vap.set_CBorWidth(2, 0);
        vap.set_CBorType(2, 2);
        vap.set_CBorPadding(2, 10);
        vap.set_CBorColor(3, 13684944);
        vap.set_CBorWidth(3, 4);
        vap.set_CBorType(3, 1);
        vap.set_CBorPadding(3, 10);
        vap.set_CBorColor(4, 13684944);
        vap.set_CBorWidth(4, 0);
        vap.set_CBorType(4, 2);
        vap.set_CBorPadding(4, 10);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_PRIKEYFIEMOB, vap);
        vap.iGuid = "BAE49E85-8C0D-4222-A404-83C5DB962F89";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
        vap.set_Flags(1835265);
        vap.set_Color(1, 139);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_FORKEYFIEMOB, vap);
        vap.iGuid = "81F8B2FB-DA5E-4C79-95D1-D741C8BFD85B";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BLOCKFIELMOB, vap);
        vap.iGuid = "99ED52E9-6C42-4BF2-851D-7D2774698FF8";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
        vap.set_Color(1, 8355711);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_LOOKUFIELMOB, vap);
        vap.iGuid = "F15E3F4D-1C3F-44B5-AB5C-6F28B23F2D90";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_NONNULFIEMOB, vap);
        vap.iGuid = "380CEB06-E349-42C6-93C4-8904A8CD7680";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_LABELFIELMOB, vap);
        vap.iGuid = "A8B47B02-5E37-4978-835F-4275B85F4327";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
        vap.set_Alignment(1, 3);
        vap.set_Flags(1966337);
        vap.set_Color(1, 7099980);
        vap.set_Color(22, -1);
        vap.set_Color(23, -1);
        vap.set_BorderType(6, 1);
        vap.set_Font(1, "Arial,,11");
        vap.set_CBorPadding(2, 0);
        // Derives from the mobile label style, so it inherits alignment 3 and the -1 values in
        // slots 22 and 23 before its own overrides.
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_HYPERFIELMOB, vap);
        vap.iGuid = "B54E087A-BCEC-41AE-8ED5-91E87FD0990C";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_LABELFIELMOB));
        vap.set_Flags(4063489);
        vap.set_Color(1,16711680);
        vap.set_Font(1, "Arial,U,11");
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_IMAGEFIELMOB, vap);
        vap.iGuid = "126D21F9-8F31-438E-A18E-C39BBC3AD0DF";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_LABELFIELMOB));
        // Resets alignment slot 1 to 1, undoing the label's 3, and gives slots 22 and 23 real
        // colour values again instead of the label's -1.
        vap.set_Alignment(1, 1);
        vap.set_Flags(2883841);
        vap.set_Color(1, 0);
        vap.set_Color(4, 16777215);
        vap.set_Color(15, 16777215);
        vap.set_Color(16, 15790320);
        vap.set_Color(22, 16777215);
        vap.set_Color(23, 16777215);
        vap.set_BorderType(6, 9);
        vap.set_Font(1, "Arial,,13");
        vap.set_CBorPadding(2, 40);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_COMMABUTTMOB, vap);
        vap.iGuid = "959C76FD-D3BB-467D-BFD0-54045A9EAB32";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
        vap.set_Alignment(1, 3);
        vap.set_ControlType(6);
        vap.set_Flags(3539201);
        vap.set_Color(1, 8869177);
        vap.set_Color(14, -1);
        vap.set_Color(22, -1);
        vap.set_Color(23, -1);
        vap.set_Font(1, "Arial,B,11");
        vap.set_CBorWidth(3, 0);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_CHECKSTYLMOB, vap);
        vap.iGuid = "F3702BE0-4837-49AC-98C9-B3461F813EFE";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
        vap.set_ControlType(4);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_PASSWSTYLMOB, vap);
        vap.iGuid = "DDFFB40A-6D1D-457F-8098-2ACBBD2A7937";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
        vap.set_Flags(852225);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_RADIOSTYLMOB, vap);
        vap.iGuid = "01F3CF34-A192-4B9E-AEBA-B66EA69D5319";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
        vap.set_ControlType(5);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_NORMAFIELMOB, vap);
        vap.iGuid = "F5ED2E22-0A7B-49B1-821B-765AFEE9F2B6";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_HTMEDISTYMOB, vap);
        vap.iGuid = "1C77869E-E35A-48C8-AAC7-DF0A1B06DB87";
        vap.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
        vap.set_ControlType(7);
        // From here on, each style sets every slot itself and has no parent, so changing one of
        // them does not affect any other style.
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_SIMPLICITY, vap);
        vap.iGuid = "08FD91B7-5C04-4582-B0D5-2EB995A3A0B0";
        vap.set_Alignment(1, 1);
        vap.set_Alignment(2, 1);
        vap.set_Alignment(3, 1);
        vap.set_ControlType(1);
        vap.set_ClassName("");
        vap.set_Mask("");
        vap.set_Cursor("");
        vap.set_RowOffset(0);
        vap.set_HeaderOffset(4);
        vap.set_Flags(1835265);
        vap.set_Color(1, 3368448);
        vap.set_GradCol(1, -1);
        vap.set_GradDir(1, 1);
        vap.set_Opacity(1, 100);
        vap.set_Color(2, 3368448);
        vap.set_GradCol(2, -1);
        vap.set_GradDir(2, 1);
        vap.set_Opacity(2, 100);
        vap.set_Color(3, 3368448);
        vap.set_GradCol(3, -1);
        vap.set_GradDir(3, 1);
        vap.set_Opacity(3, 100);
        vap.set_Color(4, 16777215);
        vap.set_GradCol(4, -1);
        vap.set_GradDir(4, 1);
        vap.set_Opacity(4, 100);
        vap.set_Color(5, 16777215);
        vap.set_GradCol(5, -1);
        vap.set_GradDir(5, 1);
        vap.set_Opacity(5, 100);
        vap.set_Color(6, 16777215);
        vap.set_GradCol(6, -1);
        vap.set_GradDir(6, 1);
        vap.set_Opacity(6, 100);
        vap.set_Color(7, 14413275);
        vap.set_GradCol(7, -1);
        vap.set_GradDir(7, 1);
        vap.set_Opacity(7, 100);
        vap.set_Color(8, 14413275);
        vap.set_GradCol(8, -1);
        vap.set_GradDir(8, 1);
        vap.set_Opacity(8, 100);
        vap.set_Color(9, 16577775);
        vap.set_GradCol(9, -1);
        vap.set_GradDir(9, 1);
        vap.set_Opacity(9, 100);
        vap.set_Color(10, 16706784);
        vap.set_GradCol(10, -1);
        vap.set_GradDir(10, 1);
        vap.set_Opacity(10, 100);
        vap.set_Color(11, 6736896);
        vap.set_GradCol(11, -1);
        vap.set_GradDir(11, 1);
        vap.set_Opacity(11, 100);
        vap.set_Color(12, -1);
        vap.set_GradCol(12, -1);
        vap.set_GradDir(12, 1);
        vap.set_Opacity(12, 100);
        vap.set_Color(13, 3368448);
        vap.set_GradCol(13, -1);
        vap.set_GradDir(13, 1);
        vap.set_Opacity(13, 100);
        vap.set_Color(14, 14220504);
        vap.set_GradCol(14, -1);
        vap.set_GradDir(14, 1);
        vap.set_Opacity(14, 100);
        vap.set_Color(15, 15660535);
        vap.set_GradCol(15, -1);
        vap.set_GradDir(15, 1);
        vap.set_Opacity(15, 100);
        vap.set_Color(16, 15265778);
        vap.set_GradCol(16, -1);
        vap.set_GradDir(16, 1);
        vap.set_Opacity(16, 100);
        vap.set_Color(17, -1);
        vap.set_GradCol(17, -1);
        vap.set_GradDir(17, 1);
        vap.set_Opacity(17, 100);
        vap.set_Color(18, -1);
        vap.set_GradCol(18, -1);
        vap.set_GradDir(18, 1);
        vap.set_Opacity(18, 100);
        vap.set_Color(19, -1);
        vap.set_GradCol(19, -1);
        vap.set_GradDir(19, 1);
        vap.set_Opacity(19, 100);
        vap.set_Color(20, -1);
        vap.set_GradCol(20, -1);
        vap.set_GradDir(20, 1);
        vap.set_Opacity(20, 100);
        vap.set_Color(21, -1);
        vap.set_GradCol(21, -1);
        vap.set_GradDir(21, 1);
        vap.set_Opacity(21, 100);
        vap.set_Color(22, -1);
        vap.set_GradCol(22, -1);
        vap.set_GradDir(22, 1);
        vap.set_Opacity(22, 100);
        vap.set_Color(23, -1);
        vap.set_GradCol(23, -1);
        vap.set_GradDir(23, 1);
        vap.set_Opacity(23, 100);
        vap.set_BorderType(1, 4);
        vap.set_BorderType(2, 4);
        vap.set_BorderType(3, 4);
        vap.set_BorderType(4, 1);
        vap.set_BorderType(5, 2);
        vap.set_BorderType(6, 4);
        vap.set_Font(1, "Tahoma,,8");
        vap.set_Font(2, "Tahoma,,8");
        vap.set_Font(3, "Tahoma,B,8");
        vap.set_Font(4, "Tahoma,,8");
        vap.set_Font(5, "Tahoma,,8");
        vap.set_Font(6, "Tahoma,,8");
        vap.set_HorizontalScale(0);
        vap.set_LetterSpacing(0);
        vap.set_WordSpacing(0);
        vap.set_CBorColor(1, 13684944);
        vap.set_CBorWidth(1, 1);
        vap.set_CBorType(1, 1);
        vap.set_CBorPadding(1, 1);
        vap.set_CBorColor(2, 13684944);
        vap.set_CBorWidth(2, 1);
        vap.set_CBorType(2, 1);
        vap.set_CBorPadding(2, 1);
        vap.set_CBorColor(3, 13684944);
        vap.set_CBorWidth(3, 1);
        vap.set_CBorType(3, 1);
        vap.set_CBorPadding(3, 1);
        vap.set_CBorColor(4, 13684944);
        vap.set_CBorWidth(4, 1);
        vap.set_CBorType(4, 1);
        vap.set_CBorPadding(4, 1);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_CASUAL, vap);
        vap.iGuid = "4EF4E49D-B51C-4314-ABE0-10647F6866C4";
        vap.set_Alignment(1, 1);
        vap.set_Alignment(2, 1);
        vap.set_Alignment(3, 1);
        vap.set_ControlType(1);
        vap.set_ClassName("");
        vap.set_Mask("");
        vap.set_Cursor("");
        vap.set_RowOffset(0);
        vap.set_HeaderOffset(4);
        vap.set_Flags(786689);
        vap.set_Color(1, 2105376);
        vap.set_GradCol(1, -1);
        vap.set_GradDir(1, 1);
        vap.set_Opacity(1, 100);
        vap.set_Color(2, 3952720);
        vap.set_GradCol(2, -1);
        vap.set_GradDir(2, 1);
        vap.set_Opacity(2, 100);
        vap.set_Color(3, 8998144);
        vap.set_GradCol(3, -1);
        vap.set_GradDir(3, 1);
        vap.set_Opacity(3, 100);
        vap.set_Color(4, 16777215);
        vap.set_GradCol(4, -1);
        vap.set_GradDir(4, 1);
        vap.set_Opacity(4, 100);
        vap.set_Color(5, 16777215);
        vap.set_GradCol(5, -1);
        vap.set_GradDir(5, 1);
        vap.set_Opacity(5, 100);
        vap.set_Color(6, 16777215);
        vap.set_GradCol(6, -1);
        vap.set_GradDir(6, 1);
        vap.set_Opacity(6, 100);
        vap.set_Color(7, 14085101);
        vap.set_GradCol(7, -1);
        vap.set_GradDir(7, 1);
        vap.set_Opacity(7, 100);
        vap.set_Color(8, 13166312);
        vap.set_GradCol(8, -1);
        vap.set_GradDir(8, 1);
        vap.set_Opacity(8, 100);
        vap.set_Color(9, 16511466);
        vap.set_GradCol(9, -1);
        vap.set_GradDir(9, 1);
        vap.set_Opacity(9, 100);
        vap.set_Color(10, -1);
        vap.set_GradCol(10, -1);
        vap.set_GradDir(10, 1);
        vap.set_Opacity(10, 100);
        vap.set_Color(11, 12164479);
        vap.set_GradCol(11, -1);
        vap.set_GradDir(11, 1);
        vap.set_Opacity(11, 100);
        vap.set_Color(12, 16777215);
        vap.set_GradCol(12, -1);
        vap.set_GradDir(12, 1);
        vap.set_Opacity(12, 100);
        vap.set_Color(13, 8998144);
        vap.set_GradCol(13, -1);
        vap.set_GradDir(13, 1);
        vap.set_Opacity(13, 100);
        vap.set_Color(14, 13695974);
        vap.set_GradCol(14, -1);
        vap.set_GradDir(14, 1);
        vap.set_Opacity(14, 100);
        vap.set_Color(15, 15660535);
        vap.set_GradCol(15, -1);
        vap.set_GradDir(15, 1);
        vap.set_Opacity(15, 100);
        vap.set_Color(16, 14871535);
        vap.set_GradCol(16, -1);
        vap.set_GradDir(16, 1);
        vap.set_Opacity(16, 100);
        vap.set_Color(17, -1);
        vap.set_GradCol(17, -1);
        vap.set_GradDir(17, 1);
        vap.set_Opacity(17, 100);
        vap.set_Color(18, -1);
        vap.set_GradCol(18, -1);
        vap.set_GradDir(18, 1);
        vap.set_Opacity(18, 100);
        vap.set_Color(19, -1);
        vap.set_GradCol(19, -1);
        vap.set_GradDir(19, 1);
        vap.set_Opacity(19, 100);
        vap.set_Color(20, -1);
        vap.set_GradCol(20, -1);
        vap.set_GradDir(20, 1);
        vap.set_Opacity(20, 100);
        vap.set_Color(21, -1);
        vap.set_GradCol(21, -1);
        vap.set_GradDir(21, 1);
        vap.set_Opacity(21, 100);
        vap.set_Color(22, -1);
        vap.set_GradCol(22, -1);
        vap.set_GradDir(22, 1);
        vap.set_Opacity(22, 100);
        vap.set_Color(23, -1);
        vap.set_GradCol(23, -1);
        vap.set_GradDir(23, 1);
        vap.set_Opacity(23, 100);
        vap.set_BorderType(1, 4);
        vap.set_BorderType(2, 4);
        vap.set_BorderType(3, 4);
        vap.set_BorderType(4, 1);
        vap.set_BorderType(5, 2);
        vap.set_BorderType(6, 4);
        vap.set_Font(1, "Tahoma,,8");
        vap.set_Font(2, "Tahoma,,8");
        vap.set_Font(3, "Tahoma,B,8");
        vap.set_Font(4, "Tahoma,,8");
        vap.set_Font(5, "Tahoma,,8");
        vap.set_Font(6, "Tahoma,,8");
        vap.set_HorizontalScale(0);
        vap.set_LetterSpacing(0);
        vap.set_WordSpacing(0);
        vap.set_CBorColor(1, 13684944);
        vap.set_CBorWidth(1, 1);
        vap.set_CBorType(1, 1);
        vap.set_CBorPadding(1, 1);
        vap.set_CBorColor(2, 13684944);
        vap.set_CBorWidth(2, 1);
        vap.set_CBorType(2, 1);
        vap.set_CBorPadding(2, 1);
        vap.set_CBorColor(3, 13684944);
        vap.set_CBorWidth(3, 1);
        vap.set_CBorType(3, 1);
        vap.set_CBorPadding(3, 1);
        vap.set_CBorColor(4, 13684944);
        vap.set_CBorWidth(4, 1);
        vap.set_CBorType(4, 1);
        vap.set_CBorPadding(4, 1);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_SEATTLE, vap);
        vap.iGuid = "DD74AA17-2B85-43FE-A1DC-6A7B7BF72AEE";
        vap.set_Alignment(1, 1);
        vap.set_Alignment(2, 1);
        vap.set_Alignment(3, 1);
        vap.set_ControlType(1);
        vap.set_ClassName("");
        vap.set_Mask("");
        vap.set_Cursor("");
        vap.set_RowOffset(0);
        vap.set_HeaderOffset(4);
        vap.set_Flags(786689);
        vap.set_Color(1, 2105376);
        vap.set_GradCol(1, -1);
        vap.set_GradDir(1, 1);
        vap.set_Opacity(1, 100);
        vap.set_Color(2, 3952720);
        vap.set_GradCol(2, -1);
        vap.set_GradDir(2, 1);
        vap.set_Opacity(2, 100);
        vap.set_Color(3, 8998144);
        vap.set_GradCol(3, -1);
        vap.set_GradDir(3, 1);
        vap.set_Opacity(3, 100);
        vap.set_Color(4, 16777215);
        vap.set_GradCol(4, -1);
        vap.set_GradDir(4, 1);
        vap.set_Opacity(4, 100);
        vap.set_Color(5, 16777215);
        vap.set_GradCol(5, -1);
        vap.set_GradDir(5, 1);
        vap.set_Opacity(5, 100);
        vap.set_Color(6, 16054778);
        vap.set_GradCol(6, -1);
        vap.set_GradDir(6, 1);
        vap.set_Opacity(6, 100);
        vap.set_Color(7, 16382457);
        vap.set_GradCol(7, 15658219);
        vap.set_GradDir(7, 3);
        vap.set_Opacity(7, 100);
        vap.set_Color(8, 16777215);
        vap.set_GradCol(8, 15658219);
        vap.set_GradDir(8, 3);
        vap.set_Opacity(8, 100);
        vap.set_Color(9, 16446446);
        vap.set_GradCol(9, -1);
        vap.set_GradDir(9, 1);
        vap.set_Opacity(9, 100);
        vap.set_Color(10, -1);
        vap.set_GradCol(10, -1);
        vap.set_GradDir(10, 1);
        vap.set_Opacity(10, 100);
        vap.set_Color(11, 13547166);
        vap.set_GradCol(11, -1);
        vap.set_GradDir(11, 1);
        vap.set_Opacity(11, 100);
        vap.set_Color(12, -1);
        vap.set_GradCol(12, -1);
        vap.set_GradDir(12, 1);
        vap.set_Opacity(12, 100);
        vap.set_Color(13, 8998144);
        vap.set_GradCol(13, -1);
        vap.set_GradDir(13, 1);
        vap.set_Opacity(13, 100);
        vap.set_Color(14, 14811106);
        vap.set_GradCol(14, -1);
        vap.set_GradDir(14, 1);
        vap.set_Opacity(14, 100);
        vap.set_Color(15, 15856627);
        vap.set_GradCol(15, -1);
        vap.set_GradDir(15, 1);
        vap.set_Opacity(15, 100);
        vap.set_Color(16, 15658477);
        vap.set_GradCol(16, -1);
        vap.set_GradDir(16, 1);
        vap.set_Opacity(16, 100);
        vap.set_Color(17, -1);
        vap.set_GradCol(17, -1);
        vap.set_GradDir(17, 1);
        vap.set_Opacity(17, 100);
        vap.set_Color(18, -1);
        vap.set_GradCol(18, -1);
        vap.set_GradDir(18, 1);
        vap.set_Opacity(18, 100);
        vap.set_Color(19, -1);
        vap.set_GradCol(19, -1);
        vap.set_GradDir(19, 1);
        vap.set_Opacity(19, 100);
        vap.set_Color(20, -1);
        vap.set_GradCol(20, -1);
        vap.set_GradDir(20, 1);
        vap.set_Opacity(20, 100);
        vap.set_Color(21, -1);
        vap.set_GradCol(21, -1);
        vap.set_GradDir(21, 1);
        vap.set_Opacity(21, 100);
        vap.set_Color(22, 16777215);
        vap.set_GradCol(22, -1);
        vap.set_GradDir(22, 1);
        vap.set_Opacity(22, 100);
        vap.set_Color(23, 16777215);
        vap.set_GradCol(23, -1);
        vap.set_GradDir(23, 1);
        vap.set_Opacity(23, 100);
        vap.set_BorderType(1, 4);
        vap.set_BorderType(2, 4);
        vap.set_BorderType(3, 4);
        vap.set_BorderType(4, 1);
        vap.set_BorderType(5, 2);
        vap.set_BorderType(6, 4);
        vap.set_Font(1, "Tahoma,,8");
        vap.set_Font(2, "Tahoma,,8");
        vap.set_Font(3, "Tahoma,B,8");
        vap.set_Font(4, "Tahoma,,8");
        vap.set_Font(5, "Tahoma,,8");
        vap.set_Font(6, "Tahoma,,8");
        vap.set_HorizontalScale(0);
        vap.set_LetterSpacing(0);
        vap.set_WordSpacing(0);
        vap.set_CBorColor(1, 13684944);
        vap.set_CBorWidth(1, 1);
        vap.set_CBorType(1, 1);
        vap.set_CBorPadding(1, 1);
        vap.set_CBorColor(2, 13684944);
        vap.set_CBorWidth(2, 0);
        vap.set_CBorType(2, 1);
        vap.set_CBorPadding(2, 1);
        vap.set_CBorColor(3, 13684944);
        vap.set_CBorWidth(3, 1);
        vap.set_CBorType(3, 1);
        vap.set_CBorPadding(3, 1);
        vap.set_CBorColor(4, 13684944);
        vap.set_CBorWidth(4, 0);
        vap.set_CBorType(4, 1);
        vap.set_CBorPadding(4, 1);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_ZEN, vap);
        vap.iGuid = "6F85177E-2EB3-4C60-861F-213F12F8D4F0";
        vap.set_Alignment(1, 1);
        vap.set_Alignment(2, 3);
        vap.set_Alignment(3, 1);
        vap.set_ControlType(1);
        vap.set_ClassName("");
        vap.set_Mask("");
        vap.set_Cursor("");
        vap.set_RowOffset(0);
        vap.set_HeaderOffset(0);
        vap.set_Flags(786689);
        vap.set_Color(1, 2105376);
        vap.set_GradCol(1, -1);
        vap.set_GradDir(1, 1);
        vap.set_Opacity(1, 100);
        vap.set_Color(2, 2105376);
        vap.set_GradCol(2, -1);
        vap.set_GradDir(2, 1);
        vap.set_Opacity(2, 100);
        vap.set_Color(3, 139296);
        vap.set_GradCol(3, -1);
        vap.set_GradDir(3, 1);
        vap.set_Opacity(3, 100);
        vap.set_Color(4, 16777215);
        vap.set_GradCol(4, -1);
        vap.set_GradDir(4, 1);
        vap.set_Opacity(4, 100);
        vap.set_Color(5, 16777215);
        vap.set_GradCol(5, -1);
        vap.set_GradDir(5, 1);
        vap.set_Opacity(5, 100);
        vap.set_Color(6, 16054778);
        vap.set_GradCol(6, -1);
        vap.set_GradDir(6, 1);
        vap.set_Opacity(6, 100);
        vap.set_Color(7, 16054778);
        vap.set_GradCol(7, -1);
        vap.set_GradDir(7, 3);
        vap.set_Opacity(7, 100);
        vap.set_Color(8, 14869218);
        vap.set_GradCol(8, 14869218);
        vap.set_GradDir(8, 3);
        vap.set_Opacity(8, 100);
        vap.set_Color(9, 16446446);
        vap.set_GradCol(9, -1);
        vap.set_GradDir(9, 1);
        vap.set_Opacity(9, 100);
        vap.set_Color(10, -1);
        vap.set_GradCol(10, -1);
        vap.set_GradDir(10, 1);
        vap.set_Opacity(10, 100);
        vap.set_Color(11, 13684944);
        vap.set_GradCol(11, -1);
        vap.set_GradDir(11, 1);
        vap.set_Opacity(11, 100);
        vap.set_Color(12, -1);
        vap.set_GradCol(12, -1);
        vap.set_GradDir(12, 1);
        vap.set_Opacity(12, 100);
        vap.set_Color(13, 2105376);
        vap.set_GradCol(13, -1);
        vap.set_GradDir(13, 1);
        vap.set_Opacity(13, 100);
        vap.set_Color(14, 14811106);
        vap.set_GradCol(14, -1);
        vap.set_GradDir(14, 1);
        vap.set_Opacity(14, 100);
        vap.set_Color(15, 15856627);
        vap.set_GradCol(15, -1);
        vap.set_GradDir(15, 1);
        vap.set_Opacity(15, 100);
        vap.set_Color(16, 15658477);
        vap.set_GradCol(16, -1);
        vap.set_GradDir(16, 1);
        vap.set_Opacity(16, 100);
        vap.set_Color(17, -1);
        vap.set_GradCol(17, -1);
        vap.set_GradDir(17, 1);
        vap.set_Opacity(17, 100);
        vap.set_Color(18, -1);
        vap.set_GradCol(18, -1);
        vap.set_GradDir(18, 1);
        vap.set_Opacity(18, 100);
        vap.set_Color(19, -1);
        vap.set_GradCol(19, -1);
        vap.set_GradDir(19, 1);
        vap.set_Opacity(19, 100);
        vap.set_Color(20, -1);
        vap.set_GradCol(20, -1);
        vap.set_GradDir(20, 1);
        vap.set_Opacity(20, 100);
        vap.set_Color(21, -1);
        vap.set_GradCol(21, -1);
        vap.set_GradDir(21, 1);
        vap.set_Opacity(21, 100);
        vap.set_Color(22, 16777215);
        vap.set_GradCol(22, -1);
        vap.set_GradDir(22, 1);
        vap.set_Opacity(22, 100);
        vap.set_Color(23, 16777215);
        vap.set_GradCol(23, -1);
        vap.set_GradDir(23, 1);
        vap.set_Opacity(23, 100);
        vap.set_BorderType(1, 9);
        vap.set_BorderType(2, 9);
        vap.set_BorderType(3, 4);
        vap.set_BorderType(4, 1);
        vap.set_BorderType(5, 2);
        vap.set_BorderType(6, 4);
        vap.set_Font(1, "Arial,,10");
        vap.set_Font(2, "Arial,,10");
        vap.set_Font(3, "Arial,B,9");
        vap.set_Font(4, "Arial,,10");
        vap.set_Font(5, "Arial,,10");
        vap.set_Font(6, "Tahoma,,8");
        vap.set_HorizontalScale(0);
        vap.set_LetterSpacing(0);
        vap.set_WordSpacing(0);
        vap.set_CBorColor(1, 13684944);
        vap.set_CBorWidth(1, 4);
        vap.set_CBorType(1, 1);
        vap.set_CBorPadding(1, 10);
        vap.set_CBorColor(2, 13684944);
        vap.set_CBorWidth(2, 4);
        vap.set_CBorType(2, 2);
        vap.set_CBorPadding(2, 10);
        vap.set_CBorColor(3, 13684944);
        vap.set_CBorWidth(3, 4);
        vap.set_CBorType(3, 1);
        vap.set_CBorPadding(3, 10);
        vap.set_CBorColor(4, 13684944);
        vap.set_CBorWidth(4, 4);
        vap.set_CBorType(4, 2);
        vap.set_CBorPadding(4, 10);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BOOTSTRAP, vap);
        vap.iGuid = "2B3455F0-983B-48AE-98B1-50ECD716A704";
        vap.set_Alignment(1, 1);
        vap.set_Alignment(2, 3);
        vap.set_Alignment(3, 1);
        vap.set_ControlType(1);
        vap.set_ClassName("");
        vap.set_Mask("");
        vap.set_Cursor("");
        vap.set_RowOffset(0);
        vap.set_HeaderOffset(0);
        vap.set_Flags(786433);
        vap.set_Color(1, 2105376);
        vap.set_GradCol(1, -1);
        vap.set_GradDir(1, 1);
        vap.set_Opacity(1, 100);
        vap.set_Color(2, 2105376);
        vap.set_GradCol(2, -1);
        vap.set_GradDir(2, 1);
        vap.set_Opacity(2, 100);
        vap.set_Color(3, 139296);
        vap.set_GradCol(3, -1);
        vap.set_GradDir(3, 1);
        vap.set_Opacity(3, 100);
        vap.set_Color(4, -1);
        vap.set_GradCol(4, -1);
        vap.set_GradDir(4, 1);
        vap.set_Opacity(4, 100);
        vap.set_Color(5, -1);
        vap.set_GradCol(5, -1);
        vap.set_GradDir(5, 1);
        vap.set_Opacity(5, 100);
        vap.set_Color(6, 16054778);
        vap.set_GradCol(6, -1);
        vap.set_GradDir(6, 1);
        vap.set_Opacity(6, 100);
        vap.set_Color(7, -1);
        vap.set_GradCol(7, -1);
        vap.set_GradDir(7, 1);
        vap.set_Opacity(7, 100);
        vap.set_Color(8, 14869218);
        vap.set_GradCol(8, 14869218);
        vap.set_GradDir(8, 3);
        vap.set_Opacity(8, 100);
        vap.set_Color(9, 16446446);
        vap.set_GradCol(9, -1);
        vap.set_GradDir(9, 1);
        vap.set_Opacity(9, 100);
        vap.set_Color(10, -1);
        vap.set_GradCol(10, -1);
        vap.set_GradDir(10, 1);
        vap.set_Opacity(10, 100);
        vap.set_Color(11, 13684944);
        vap.set_GradCol(11, -1);
        vap.set_GradDir(11, 1);
        vap.set_Opacity(11, 100);
        vap.set_Color(12, -1);
        vap.set_GradCol(12, -1);
        vap.set_GradDir(12, 1);
        vap.set_Opacity(12, 100);
        vap.set_Color(13, 2105376);
        vap.set_GradCol(13, -1);
        vap.set_GradDir(13, 1);
        vap.set_Opacity(13, 100);
        vap.set_Color(14, 14811106);
        vap.set_GradCol(14, -1);
        vap.set_GradDir(14, 1);
        vap.set_Opacity(14, 100);
        vap.set_Color(15, -1);
        vap.set_GradCol(15, -1);
        vap.set_GradDir(15, 1);
        vap.set_Opacity(15, 100);
        vap.set_Color(16, 15658477);
        vap.set_GradCol(16, -1);
        vap.set_GradDir(16, 1);
        vap.set_Opacity(16, 100);
        vap.set_Color(17, -1);
        vap.set_GradCol(17, -1);
        vap.set_GradDir(17, 1);
        vap.set_Opacity(17, 100);
        vap.set_Color(18, -1);
        vap.set_GradCol(18, -1);
        vap.set_GradDir(18, 1);
        vap.set_Opacity(18, 100);
        vap.set_Color(19, -1);
        vap.set_GradCol(19, -1);
        vap.set_GradDir(19, 1);
        vap.set_Opacity(19, 100);
        vap.set_Color(20, -1);
        vap.set_GradCol(20, -1);
        vap.set_GradDir(20, 1);
        vap.set_Opacity(20, 100);
        vap.set_Color(21, -1);
        vap.set_GradCol(21, -1);
        vap.set_GradDir(21, 1);
        vap.set_Opacity(21, 100);
        vap.set_Color(22, 16777215);
        vap.set_GradCol(22, -1);
        vap.set_GradDir(22, 1);
        vap.set_Opacity(22, 100);
        vap.set_Color(23, 16777215);
        vap.set_GradCol(23, -1);
        vap.set_GradDir(23, 1);
        vap.set_Opacity(23, 100);
        vap.set_BorderType(1, 4);
        vap.set_BorderType(2, 1);
        vap.set_BorderType(3, 4);
        vap.set_BorderType(4, 1);
        vap.set_BorderType(5, 2);
        vap.set_BorderType(6, 4);
        vap.set_Font(1, "Arial,,10");
        vap.set_Font(2, "Arial,,10");
        vap.set_Font(3, "Arial,B,9");
        vap.set_Font(4, "Arial,,10");
        vap.set_Font(5, "Arial,,10");
        vap.set_Font(6, "Tahoma,,8");
        vap.set_HorizontalScale(0);
        vap.set_LetterSpacing(0);
        vap.set_WordSpacing(0);
        vap.set_CBorColor(1, 13684944);
        vap.set_CBorWidth(1, 4);
        vap.set_CBorType(1, 1);
        vap.set_CBorPadding(1, 10);
        vap.set_CBorColor(2, 13684944);
        vap.set_CBorWidth(2, 4);
        vap.set_CBorType(2, 2);
        vap.set_CBorPadding(2, 10);
        vap.set_CBorColor(3, 13684944);
        vap.set_CBorWidth(3, 4);
        vap.set_CBorType(3, 1);
        vap.set_CBorPadding(3, 10);
        vap.set_CBorColor(4, 13684944);
        vap.set_CBorWidth(4, 4);
        vap.set_CBorType(4, 2);
        vap.set_CBorPadding(4, 10);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_IONIC, vap);
        vap.iGuid = "07637538-6611-4269-97B3-CE5E4B5846B2";
        vap.set_Alignment(1, 1);
        vap.set_Alignment(2, 2);
        vap.set_Alignment(3, 1);
        vap.set_ControlType(1);
        vap.set_ClassName("");
        vap.set_Mask("");
        vap.set_Cursor("");
        vap.set_RowOffset(0);
        vap.set_HeaderOffset(0);
        vap.set_Flags(786433);
        vap.set_Color(1, 2105376);
        vap.set_GradCol(1, -1);
        vap.set_GradDir(1, 1);
        vap.set_Opacity(1, 100);
        vap.set_Color(2, 2105376);
        vap.set_GradCol(2, -1);
        vap.set_GradDir(2, 1);
        vap.set_Opacity(2, 100);
        vap.set_Color(3, 139296);
        vap.set_GradCol(3, -1);
        vap.set_GradDir(3, 1);
        vap.set_Opacity(3, 100);
        vap.set_Color(4, -1);
        vap.set_GradCol(4, -1);
        vap.set_GradDir(4, 1);
        vap.set_Opacity(4, 100);
        vap.set_Color(5, -1);
        vap.set_GradCol(5, -1);
        vap.set_GradDir(5, 1);
        vap.set_Opacity(5, 100);
        vap.set_Color(6, 16777215);
        vap.set_GradCol(6, -1);
        vap.set_GradDir(6, 1);
        vap.set_Opacity(6, 100);
        vap.set_Color(7, -1);
        vap.set_GradCol(7, -1);
        vap.set_GradDir(7, 1);
        vap.set_Opacity(7, 100);
        vap.set_Color(8, 14869218);
        vap.set_GradCol(8, 14869218);
        vap.set_GradDir(8, 3);
        vap.set_Opacity(8, 100);
        vap.set_Color(9, -1);
        vap.set_GradCol(9, -1);
        vap.set_GradDir(9, 1);
        vap.set_Opacity(9, 100);
        vap.set_Color(10, -1);
        vap.set_GradCol(10, -1);
        vap.set_GradDir(10, 1);
        vap.set_Opacity(10, 100);
        vap.set_Color(11, 13684944);
        vap.set_GradCol(11, -1);
        vap.set_GradDir(11, 1);
        vap.set_Opacity(11, 100);
        vap.set_Color(12, -1);
        vap.set_GradCol(12, -1);
        vap.set_GradDir(12, 1);
        vap.set_Opacity(12, 100);
        vap.set_Color(13, 2105376);
        vap.set_GradCol(13, -1);
        vap.set_GradDir(13, 1);
        vap.set_Opacity(13, 100);
        vap.set_Color(14, 14811106);
        vap.set_GradCol(14, -1);
        vap.set_GradDir(14, 1);
        vap.set_Opacity(14, 100);
        vap.set_Color(15, -1);
        vap.set_GradCol(15, -1);
        vap.set_GradDir(15, 1);
        vap.set_Opacity(15, 100);
        vap.set_Color(16, -1);
        vap.set_GradCol(16, -1);
        vap.set_GradDir(16, 1);
        vap.set_Opacity(16, 100);
        vap.set_Color(17, -1);
        vap.set_GradCol(17, -1);
        vap.set_GradDir(17, 1);
        vap.set_Opacity(17, 100);
        vap.set_Color(18, -1);
        vap.set_GradCol(18, -1);
        vap.set_GradDir(18, 1);
        vap.set_Opacity(18, 100);
        vap.set_Color(19, -1);
        vap.set_GradCol(19, -1);
        vap.set_GradDir(19, 1);
        vap.set_Opacity(19, 100);
        vap.set_Color(20, -1);
        vap.set_GradCol(20, -1);
        vap.set_GradDir(20, 1);
        vap.set_Opacity(20, 100);
        vap.set_Color(21, -1);
        vap.set_GradCol(21, -1);
        vap.set_GradDir(21, 1);
        vap.set_Opacity(21, 100);
        vap.set_Color(22, 16777215);
        vap.set_GradCol(22, -1);
        vap.set_GradDir(22, 1);
        vap.set_Opacity(22, 100);
        vap.set_Color(23, 16777215);
        vap.set_GradCol(23, -1);
        vap.set_GradDir(23, 1);
        vap.set_Opacity(23, 100);
        vap.set_BorderType(1, 9);
        vap.set_BorderType(2, 9);
        vap.set_BorderType(3, 4);
        vap.set_BorderType(4, 2);
        vap.set_BorderType(5, 2);
        vap.set_BorderType(6, 2);
        vap.set_Font(1, "Arial,,12");
        vap.set_Font(2, "Arial,,12");
        vap.set_Font(3, "Arial,B,9");
        vap.set_Font(4, "Arial,,12");
        vap.set_Font(5, "Arial,,10");
        vap.set_Font(6, "Tahoma,,8");
        vap.set_HorizontalScale(0);
        vap.set_LetterSpacing(0);
        vap.set_WordSpacing(0);
        vap.set_CBorColor(1, 13684944);
        vap.set_CBorWidth(1, 0);
        vap.set_CBorType(1, 1);
        vap.set_CBorPadding(1, 32);
        vap.set_CBorColor(2, 13684944);
        vap.set_CBorWidth(2, 0);
        vap.set_CBorType(2, 2);
        vap.set_CBorPadding(2, 10);
        vap.set_CBorColor(3, 13684944);
        vap.set_CBorWidth(3, 4);
        vap.set_CBorType(3, 1);
        vap.set_CBorPadding(3, 10);
        vap.set_CBorColor(4, 13684944);
        vap.set_CBorWidth(4, 0);
        vap.set_CBorType(4, 2);
        vap.set_CBorPadding(4, 10);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_BOOTSTRAPZEN, vap);
        vap.iGuid = "59C38EA6-B610-4409-A6F8-9C59916F708A";
        vap.set_Alignment(1, 1);
        vap.set_Alignment(2, 3);
        vap.set_Alignment(3, 1);
        vap.set_ControlType(1);
        vap.set_ClassName("");
        vap.set_Mask("");
        vap.set_Cursor("");
        vap.set_RowOffset(0);
        vap.set_HeaderOffset(0);
        vap.set_Flags(786689);
        vap.set_Color(1, 2105376);
        vap.set_GradCol(1, -1);
        vap.set_GradDir(1, 1);
        vap.set_Opacity(1, 100);
        vap.set_Color(2, 2105376);
        vap.set_GradCol(2, -1);
        vap.set_GradDir(2, 1);
        vap.set_Opacity(2, 100);
        vap.set_Color(3, 139296);
        vap.set_GradCol(3, -1);
        vap.set_GradDir(3, 1);
        vap.set_Opacity(3, 100);
        vap.set_Color(4, 16382457);
        vap.set_GradCol(4, -1);
        vap.set_GradDir(4, 1);
        vap.set_Opacity(4, 100);
        vap.set_Color(5, 16777215);
        vap.set_GradCol(5, -1);
        vap.set_GradDir(5, 1);
        vap.set_Opacity(5, 100);
        vap.set_Color(6, 15790320);
        vap.set_GradCol(6, -1);
        vap.set_GradDir(6, 1);
        vap.set_Opacity(6, 100);
        vap.set_Color(7, 6710886);
        vap.set_GradCol(7, -1);
        vap.set_GradDir(7, 1);
        vap.set_Opacity(7, 100);
        vap.set_Color(8, 14869218);
        vap.set_GradCol(8, 14869218);
        vap.set_GradDir(8, 3);
        vap.set_Opacity(8, 100);
        vap.set_Color(9, 13421772);
        vap.set_GradCol(9, -1);
        vap.set_GradDir(9, 1);
        vap.set_Opacity(9, 100);
        vap.set_Color(10, -1);
        vap.set_GradCol(10, -1);
        vap.set_GradDir(10, 1);
        vap.set_Opacity(10, 100);
        vap.set_Color(11, 13684944);
        vap.set_GradCol(11, -1);
        vap.set_GradDir(11, 1);
        vap.set_Opacity(11, 100);
        vap.set_Color(12, -1);
        vap.set_GradCol(12, -1);
        vap.set_GradDir(12, 1);
        vap.set_Opacity(12, 100);
        vap.set_Color(13, 2105376);
        vap.set_GradCol(13, -1);
        vap.set_GradDir(13, 1);
        vap.set_Opacity(13, 100);
        vap.set_Color(14, 14811106);
        vap.set_GradCol(14, -1);
        vap.set_GradDir(14, 1);
        vap.set_Opacity(14, 100);
        vap.set_Color(15, -1);
        vap.set_GradCol(15, -1);
        vap.set_GradDir(15, 1);
        vap.set_Opacity(15, 100);
        vap.set_Color(16, 15658477);
        vap.set_GradCol(16, -1);
        vap.set_GradDir(16, 1);
        vap.set_Opacity(16, 100);
        vap.set_Color(17, -1);
        vap.set_GradCol(17, -1);
        vap.set_GradDir(17, 1);
        vap.set_Opacity(17, 100);
        vap.set_Color(18, -1);
        vap.set_GradCol(18, -1);
        vap.set_GradDir(18, 1);
        vap.set_Opacity(18, 100);
        vap.set_Color(19, -1);
        vap.set_GradCol(19, -1);
        vap.set_GradDir(19, 1);
        vap.set_Opacity(19, 100);
        vap.set_Color(20, -1);
        vap.set_GradCol(20, -1);
        vap.set_GradDir(20, 1);
        vap.set_Opacity(20, 100);
        vap.set_Color(21, -1);
        vap.set_GradCol(21, -1);
        vap.set_GradDir(21, 1);
        vap.set_Opacity(21, 100);
        vap.set_Color(22, 16777215);
        vap.set_GradCol(22, -1);
        vap.set_GradDir(22, 1);
        vap.set_Opacity(22, 100);
        vap.set_Color(23, 16777215);
        vap.set_GradCol(23, -1);
        vap.set_GradDir(23, 1);
        vap.set_Opacity(23, 100);
        vap.set_BorderType(1, 4);
        vap.set_BorderType(2, 1);
        vap.set_BorderType(3, 4);
        vap.set_BorderType(4, 1);
        vap.set_BorderType(5, 2);
        vap.set_BorderType(6, 4);
        vap.set_Font(1, "Arial,,10");
        vap.set_Font(2, "Arial,,10");
        vap.set_Font(3, "Arial,B,9");
        vap.set_Font(4, "Arial,,10");
        vap.set_Font(5, "Arial,,10");
        vap.set_Font(6, "Tahoma,,8");
        vap.set_HorizontalScale(0);
        vap.set_LetterSpacing(0);
        vap.set_WordSpacing(0);
        vap.set_CBorColor(1, 13684944);
        vap.set_CBorWidth(1, 4);
        vap.set_CBorType(1, 1);
        vap.set_CBorPadding(1, 10);
        vap.set_CBorColor(2, 13684944);
        vap.set_CBorWidth(2, 4);
        vap.set_CBorType(2, 2);
        vap.set_CBorPadding(2, 10);
        vap.set_CBorColor(3, 13684944);
        vap.set_CBorWidth(3, 4);
        vap.set_CBorType(3, 1);
        vap.set_CBorPadding(3, 10);
        vap.set_CBorColor(4, 13684944);
        vap.set_CBorWidth(4, 4);
        vap.set_CBorType(4, 2);
        vap.set_CBorPadding(4, 10);
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_QUADRO, vap);
        vap.iGuid = "5A5F459E-3834-4551-B6A5-AC0AC0B29800";
        vap.set_Alignment(1, 1);
        vap.set_Alignment(2, 1);
        vap.set_Alignment(3, 1);
        vap.set_ControlType(1);
        vap.set_ClassName("");
        vap.set_Mask("");
        vap.set_Cursor("");
        vap.set_RowOffset(0);
        vap.set_HeaderOffset(0);
        vap.set_Flags(786689);
        vap.set_Color(1, 0);
        vap.set_GradCol(1, -1);
        vap.set_GradDir(1, 1);
        vap.set_Opacity(1, 100);
        vap.set_Color(2, 8419441);
        vap.set_GradCol(2, -1);
        vap.set_GradDir(2, 1);
        vap.set_Opacity(2, 100);
        vap.set_Color(3, 7099980);
        vap.set_GradCol(3, -1);
        vap.set_GradDir(3, 1);
        vap.set_Opacity(3, 100);
        vap.set_Color(4, 16777215);
        vap.set_GradCol(4, -1);
        vap.set_GradDir(4, 1);
        vap.set_Opacity(4, 100);
        vap.set_Color(5, 16777215);
        vap.set_GradCol(5, -1);
        vap.set_GradDir(5, 1);
        vap.set_Opacity(5, 100);
        vap.set_Color(6, -1);
        vap.set_GradCol(6, -1);
        vap.set_GradDir(6, 1);
        vap.set_Opacity(6, 100);
        vap.set_Color(7, 16382457);
        vap.set_GradCol(7, 12102567);
        vap.set_GradDir(7, 3);
        vap.set_Opacity(7, 100);
        vap.set_Color(8, 16777215);
        vap.set_GradCol(8, 15658219);
        vap.set_GradDir(8, 3);
        vap.set_Opacity(8, 100);
        vap.set_Color(9, 15790320);
        vap.set_GradCol(9, -1);
        vap.set_GradDir(9, 1);
        vap.set_Opacity(9, 100);
        vap.set_Color(10, -1);
        vap.set_GradCol(10, -1);
        vap.set_GradDir(10, 1);
        vap.set_Opacity(10, 100);
        vap.set_Color(11, 13421772);
        vap.set_GradCol(11, -1);
        vap.set_GradDir(11, 1);
        vap.set_Opacity(11, 100);
        vap.set_Color(12, 16777215);
        vap.set_GradCol(12, -1);
        vap.set_GradDir(12, 1);
        vap.set_Opacity(12, 100);
        vap.set_Color(13, 7099980);
        vap.set_GradCol(13, -1);
        vap.set_GradDir(13, 1);
        vap.set_Opacity(13, 100);
        vap.set_Color(14, 14811106);
        vap.set_GradCol(14, -1);
        vap.set_GradDir(14, 1);
        vap.set_Opacity(14, 100);
        vap.set_Color(15, 16777215);
        vap.set_GradCol(15, -1);
        vap.set_GradDir(15, 1);
        vap.set_Opacity(15, 100);
        vap.set_Color(16, 15790320);
        vap.set_GradCol(16, -1);
        vap.set_GradDir(16, 1);
        vap.set_Opacity(16, 100);
        vap.set_Color(17, -1);
        vap.set_GradCol(17, -1);
        vap.set_GradDir(17, 1);
        vap.set_Opacity(17, 100);
        vap.set_Color(18, -1);
        vap.set_GradCol(18, -1);
        vap.set_GradDir(18, 1);
        vap.set_Opacity(18, 100);
        vap.set_Color(19, -1);
        vap.set_GradCol(19, -1);
        vap.set_GradDir(19, 1);
        vap.set_Opacity(19, 100);
        vap.set_Color(20, -1);
        vap.set_GradCol(20, -1);
        vap.set_GradDir(20, 1);
        vap.set_Opacity(20, 100);
        vap.set_Color(21, -1);
        vap.set_GradCol(21, -1);
        vap.set_GradDir(21, 1);
        vap.set_Opacity(21, 100);
        vap.set_Color(22, 16777215);
        vap.set_GradCol(22, -1);
        vap.set_GradDir(22, 1);
        vap.set_Opacity(22, 100);
        vap.set_Color(23, 16777215);
        vap.set_GradCol(23, -1);
        vap.set_GradDir(23, 1);
        vap.set_Opacity(23, 100);
        vap.set_BorderType(1, 9);
        vap.set_BorderType(2, 9);
        vap.set_BorderType(3, 4);
        vap.set_BorderType(4, 9);
        vap.set_BorderType(5, 4);
        vap.set_BorderType(6, 9);
        vap.set_Font(1, "Arial,,13");
        vap.set_Font(2, "Arial,B,13");
        vap.set_Font(3, "Arial,B,13");
        vap.set_Font(4, "Arial,,13");
        vap.set_Font(5, "Arial,,13");
        vap.set_Font(6, "Tahoma,,8");
        vap.set_HorizontalScale(0);
        vap.set_LetterSpacing(0);
        vap.set_WordSpacing(0);
        vap.set_CBorColor(1, 13684944);
        vap.set_CBorWidth(1, 1);
        vap.set_CBorType(1, 1);
        vap.set_CBorPadding(1, 32);
        vap.set_CBorColor(2, 13684944);
        vap.set_CBorWidth(2, 0);
        vap.set_CBorType(2, 1);
        vap.set_CBorPadding(2, 40);
        vap.set_CBorColor(3, 13684944);
        vap.set_CBorWidth(3, 1);
        vap.set_CBorType(3, 1);
        vap.set_CBorPadding(3, 32);
        vap.set_CBorColor(4, 13684944);
        vap.set_CBorWidth(4, 0);
        vap.set_CBorType(4, 1);
        vap.set_CBorPadding(4, 40);
        // Sets the same values as the default panel style, slot for slot, but as its own object
        // with no derivation; editing only one of the two makes them differ.
        vap = new VisAttrObj();
        VisualStyleList.set_VisualAttribute(MyGlb.VIS_VELA, vap);
        vap.iGuid = "85200EB7-C2B3-43B3-996B-7390CE970683";
        vap.set_Alignment(1, 1);
        vap.set_Alignment(2, 2);
        vap.set_Alignment(3, 1);
        vap.set_ControlType(1);
        vap.set_ClassName("");
        vap.set_Mask("");
        vap.set_Cursor("");
        vap.set_RowOffset(0);
        vap.set_HeaderOffset(0);
        vap.set_Flags(786689);
        vap.set_Color(1, 2434341);
        vap.set_GradCol(1, -1);
        vap.set_GradDir(1, 1);
        vap.set_Opacity(1, 100);
        vap.set_Color(2, 2434341);
        vap.set_GradCol(2, -1);
        vap.set_GradDir(2, 1);
        vap.set_Opacity(2, 100);
        vap.set_Color(3, 2434341);
        vap.set_GradCol(3, -1);
        vap.set_GradDir(3, 1);
        vap.set_Opacity(3, 100);
        vap.set_Color(4, 16777215);
        vap.set_GradCol(4, -1);
        vap.set_GradDir(4, 1);
        vap.set_Opacity(4, 100);
        vap.set_Color(5, 16777215);
        vap.set_GradCol(5, -1);
        vap.set_GradDir(5, 1);
        vap.set_Opacity(5, 100);
        vap.set_Color(6, -1);
        vap.set_GradCol(6, -1);
        vap.set_GradDir(6, 1);
        vap.set_Opacity(6, 100);
        vap.set_Color(7, -1);
        vap.set_GradCol(7, -1);
        vap.set_GradDir(7, 1);
        vap.set_Opacity(7, 100);
        vap.set_Color(8, -1);
        vap.set_GradCol(8, -1);
        vap.set_GradDir(8, 1);
        vap.set_Opacity(8, 100);
        vap.set_Color(9, -1);
        vap.set_GradCol(9, -1);
        vap.set_GradDir(9, 1);
        vap.set_Opacity(9, 100);
        vap.set_Color(10, -1);
        vap.set_GradCol(10, -1);
        vap.set_GradDir(10, 1);
        vap.set_Opacity(10, 100);
        vap.set_Color(11, 13684944);
        vap.set_GradCol(11, -1);
        vap.set_GradDir(11, 1);
        vap.set_Opacity(11, 100);
        vap.set_Color(12, -1);
        vap.set_GradCol(12, -1);
        vap.set_GradDir(12, 1);
        vap.set_Opacity(12, 100);
        vap.set_Color(13, 2434341);
        vap.set_GradCol(13, -1);
        vap.set_GradDir(13, 1);
        vap.set_Opacity(13, 100);
        vap.set_Color(14, 16774374);
        vap.set_GradCol(14, -1);
        vap.set_GradDir(14, 1);
        vap.set_Opacity(14, 100);
        vap.set_Color(15, 16579578);
        vap.set_GradCol(15, -1);
        vap.set_GradDir(15, 1);
        vap.set_Opacity(15, 100);
        vap.set_Color(16, -1);
        vap.set_GradCol(16, -1);
        vap.set_GradDir(16, 1);
        vap.set_Opacity(16, 100);
        vap.set_Color(17, -1);
        vap.set_GradCol(17, -1);
        vap.set_GradDir(17, 1);
        vap.set_Opacity(17, 100);
        vap.set_Color(18, 16579578);
        vap.set_GradCol(18, -1);
        vap.set_GradDir(18, 1);
        vap.set_Opacity(18, 100);
        vap.set_Color(19, -1);
        vap.set_GradCol(19, -1);
        vap.set_GradDir(19, 1);
        vap.set_Opacity(19, 100);
        vap.set_Color(20, -1);
        vap.set_GradCol(20, -1);
        vap.set_GradDir(20, 1);
        vap.set_Opacity(20, 100);
        vap.set_Color(21, -1);
        vap.set_GradCol(21, -1);
        vap.set_GradDir(21, 1);
        vap.set_Opacity(21, 100);
        vap.set_Color(22, 16777215);
        vap.set_GradCol(22, -1);
        vap.set_GradDir(22, 1);
        vap.set_Opacity(22, 100);
        vap.set_Color(23, 16777215);
        vap.set_GradCol(23, -1);
        vap.set_GradDir(23, 1);
        vap.set_Opacity(23, 100);
        vap.set_BorderType(1, 9);
        vap.set_BorderType(2, 9);
        vap.set_BorderType(3, 4);
        vap.set_BorderType(4, 1);
        vap.set_BorderType(5, 2);
        vap.set_BorderType(6, 9);
        vap.set_Font(1, "Arial,,11");
        vap.set_Font(2, "Arial,,9");
        vap.set_Font(3, "Arial,B,9");
        vap.set_Font(4, "Arial,,10");
        vap.set_Font(5, "Arial,,10");
        vap.set_Font(6, "Tahoma,,8");
        vap.set_HorizontalScale(0);
        vap.set_LetterSpacing(0);
        vap.set_WordSpacing(0);
        vap.set_CBorColor(1, 16250098);
        vap.set_CBorWidth(1, 1);
        vap.set_CBorType(1, 1);
        vap.set_CBorPadding(1, 14);
        vap.set_CBorColor(2, 16250098);
        vap.set_CBorWidth(2, 1);
        vap.set_CBorType(2, 1);
        vap.set_CBorPadding(2, 48);
        vap.set_CBorColor(3, 16250098);
        vap.set_CBorWidth(3, 1);
        vap.set_CBorType(3, 1);
        vap.set_CBorPadding(3, 14);
        vap.set_CBorColor(4, 16250098);
        vap.set_CBorWidth(4, 1);
        vap.set_CBorType(4, 1);
        vap.set_CBorPadding(4, 48);
		// HelpFile is cleared before SetHelpFile below, so no help file is set at start; Show
		// later replaces it with the HelpFile of each form it activates.
		HelpFile = "";
		AddToPreload("images/memo.png", false);
		AddToPreload("images/closedstraint.png", false);
		AddToPreload("images/closedprogint.png", false);
		AddToPreload("images/openstraint.png", false);
		AddToPreload("images/openprogint.png", false);
		AddToPreload("images/program.png", false);
		AddToPreload("images/confirm.png", false);
		AddToPreload("images/opendisp.png", false);
		AddToPreload("images/closeddisp.png", false);
		AddToPreload("images/notificadisp.png", false);
		AddToPreload("images/closednotificadisp.png", false);
		AddToPreload("images/costo.png", false);
		AddToPreload("images/promopen.png", false);
		AddToPreload("images/promclosed.png", false);
		AddToPreload("images/promnoexec.png", false);
		AddToPreload("images/tag.png", false);
		AddToPreload("images/minfo.gif", false);
		// Only the logo passes true as the second argument; every other preloaded image passes
		// false.
		AddToPreload("images/logo.png", true);
		AddToPreload("images/Dashboard.png", false);
		AddToPreload("images/Documento.png", false);
		AddToPreload("images/Calendario.png", false);
		AddToPreload("images/user.png", false);
		AddToPreload("images/refresh.gif", false);
		AddToPreload("images/myes.gif", false);
		AddToPreload("images/empty1616.png", false);
		SetHelpFile(HelpFile);
		// The error handler is created after all styles exist; RenderActiveForm and HandleRequest
		// rely on ErrObj being non-null.
		ErrObj = new ErrorHandler(this);
		// Entry page name, used by GetAppUrl when defDoc is true; it is also the page that
		// ShowLogin's form posts to.
		RD3EntryPoint = "SolvoBex.htm";
        // The theme test is case-sensitive here, while LogoffButton compares zen ignoring case;
        // any theme other than exactly seattle gets a side menu width of 163.
        if (!((Params)ParamsObj()).Theme.equals("seattle"))
        set_SideMenuWidth(163);
	}




        /**
         * Called by the servlet container when this object is removed from the HTTP session,
         * including through invalidate in IWLogoff_UserEvent. It runs the base cleanup and then
         * TerminateApp, swallowing their exceptions so that EndRequest in finally always runs.
         */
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

        /**
         * An IMDB_OFFSET of -1 is reported as 0; any other value, including other negative values,
         * is returned unchanged.
         */
        public int IMDBOffset()
        {
                return MyImdbInit.IMDB_OFFSET == -1 ? 0 : MyImdbInit.IMDB_OFFSET;
        }
    
        
        /**
         * Must run before CreateCompRoles and before the first HandleRequest that finds RolObj
         * null, because both call SetMainFrm on the CONFIGURATIO and DATAQUERY objects created
         * here.
         */
        public void CreateComponents()
        {
            
            	// A registered component instance is reused only when it is marked SharedInstance;
            	// otherwise, or when none is registered, this session gets a private instance with
            	// no servlet context. Either way the instance receives its namespace and is
            	// attached to this entry point.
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
            	// Both objects are created with MainFrm and IMDB, which the constructor has
            	// already set.
            	CONFIGURATIO = new Configuration(MainFrm,IMDB);
            	DATAQUERY = new DataQuery(MainFrm,IMDB);
        }

        /**
         * Runs its body once per instance, since the RolObj null test turns later calls into
         * no-ops. When this has not run, HandleRequest creates RolObj itself, but without the
         * owner connection lookup done below.
         */
        public void CreateCompRoles()
        {
                if (RolObj == null)
                {
                        IDConnection iDB = null;
                        RolObj = new MyRoles(this);
                        QualibusDBObject.WebInit(this);
                        // CompOwner takes precedence over CompOwnerNT as the source of the
                        // QualibusDB connection. If neither exists or neither knows the name, the
                        // database object keeps the DB it already had.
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
                        // iDB is cleared so that a QualibusDB connection found above cannot be
                        // given to CustomQualibus when the lookup for CustomQualibus finds
                        // nothing.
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


                        // The base roles setup runs only after both databases are wired. Then
                        // Configuration and DataQuery are rebound, and every attached component
                        // gets the same treatment recursively, each one guarded by its own RolObj
                        // check.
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


        /**
         * Looks up a document class by name: first in this application's MyMDOInit table, then in
         * each attached component in list order, stopping at the first non-null result.
         * compAlreadyNotified collects the namespaces already asked, so a shared component reached
         * through more than one path answers null on the second visit instead of searching again.
         */
        public IDDocument CreateDocument(String ClassName, ArrayList compAlreadyNotified)
        {
                if (SharedInstance && compAlreadyNotified.indexOf(CompNameSpace) != -1)
                {
                        return null;
                }

                // Non-shared instances add their namespace too, but they never return early,
                // because the check above applies only to shared instances.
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
                        // Whichever component produced the document, this method binds it to
                        // itself and its IMDB last, so the caller's application object replaces
                        // any binding made deeper in the search.
                        d.SetMainFrm(this, IMDB);
                }

                return d;
        }

        /**
         * Creates a document by class name and appends it as a new, inserted item of IDColl,
         * moving the collection's cursor onto it, and returns true on success. When the class
         * belongs to a component, that component does the insertion and this method returns its
         * answer.
         */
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

                        // The order matters: the document is bound and initialized before it is
                        // marked inserted and added, and OnInserting fires only once it is the
                        // last and current item of the collection.
                        d.SetMainFrm(MainFrm, IMDB);
                        d.Init();
                        d.set_Inserted(true);
                        IDColl.Add(d);
                        IDColl.MoveLast();
                        d.OnInserting();

                        if (d.Parent() != null)
                        {
                                // When the new document has a parent, the parent reconnects its
                                // children with the argument 9999.
                                d.Parent().ReconnectChildren(9999);
                        }

                        return true;
                }
                catch (Exception E)
                {
                        // Any exception, including one thrown after IDColl.Add, yields false, so a
                        // false result does not show whether the collection was left unchanged.
                        return false;
                }

        }

        /**
         * Thin wrapper that supplies this entry point and its IMDB to the static
         * IDDocument.GetFromDNA.
         */
        public IDDocument GetFromDNA(IDVariant DNA, boolean FromCache, int NumLevel, boolean SkipLoad)
        {
                return IDDocument.GetFromDNA(DNA, FromCache, NumLevel, this, IMDB, SkipLoad);
        }


       
        

	/**
	 * Synchronized on this object, so one session's requests run one at a time. The request-scoped
	 * fields set here (Request, Response, OutStr, Out) are cleared again in the finally block.
	 */
	public synchronized void HandleRequest(HttpServletRequest req, HttpServletResponse resp)
	{
		try
		{
			super.HandleRequest(req, resp);
			String WebItem = null;
			String WebEvent = null;
			String UrlData = null;
			// An empty RealPath marks the first request this object handles; paths, temp and log
			// folders, RTC constants and the error and voice handlers are set up only then.
			if (this.RealPath.length() == 0)
			{
				// Without a request, as in a server session, the context path falls back to the
				// fixed value /SolvoBex.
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
					// Strips the known suffix to get the folder that contains it. Example: an
					// AppPath of /SolvoBex gives the 31-character suffix
					// /SolvoBex/images/splash.act.gif, so a real path of
					// /opt/web/SolvoBex/images/splash.act.gif becomes /opt/web.
					this.RealPath = this.RealPath.substring(0, this.RealPath.length() - (this.AppPath + "/images/splash.act.gif").length());
				}
				// When getRealPath returned null, RealPath is empty here and the temp path becomes
				// the separator followed by temp.
				this.iTempPath = this.RealPath + File.separator + "temp";
				try
				{
					File dirTemp = new File(TempPath());
					// mkdir creates only the last folder level and its result is not checked; the
					// logs folder is created only when the trace level is above 0.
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
				// While the active form has an uploading panel, the cmd and ss fallbacks are
				// skipped, so only the parameters found by ExtractUrlParams count.
				if ((ActiveForm() != null) && (ActiveForm().UploadingPanel != null))
				{
					flCmd = false;
				}
				// The fallbacks run in order and only while nothing has been found: cmd is tried
				// first, and ss only if cmd produced no parameters either.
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
			// Fallback for a session where CreateCompRoles has not created the role object: the
			// databases get WebInit and the shared objects are rebound, but no owner connections
			// are looked up and no components are visited.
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

			// A non-empty URI from CheckUri marks the request as a web API call; for an empty or
			// unknown WCI the final dispatch branch then hands it to WebApiObject.HandleRequest.
			this.WebApiObject.IsWebApiRequest = (this.WebApiObject.CheckUri().length() != 0);
			// Roles are initialized on every browser request except one whose WCI equals
			// MyGlb.ITEM_TEST, and always in a server session. A request with no WCI parameter at
			// all runs InitRoles.
			if (((req != null) && ((req.getParameter("WCI") == null) || (!req.getParameter("WCI").equals(MyGlb.ITEM_TEST)))) || (IsServerSession()))
			{
				this.RolObj.InitRoles();
			}
			if ((this.Request != null) && (MyParamsObj().ResponseBufferSize > 8))
			{
				// The parameter is in kilobytes and only values above 8 are applied; 64 gives
				// setBufferSize(65536), while 8 or less leaves the container's default size.
				this.Response.setBufferSize(MyParamsObj().ResponseBufferSize * 1024);
			}
			if (this.Request != null)
			{
				WebItem = req.getParameter("WCI");
				WebEvent = req.getParameter("WCE");
				UrlData = req.getParameter("WCU");
			}

			// Absent parameters become empty strings, so the equals chains below never meet null;
			// an empty WCI falls through to the default branch of the dispatch.
			if (WebItem == null)
				WebItem = "";

			if (WebEvent == null)
				WebEvent = "";

			if (UrlData == null)
				UrlData = "";

			SetUrlData(UrlData);
			if (this.Request != null)
			{
				// Blob and stream items get an uncompressed raw stream and no text writer; every
				// other item gets a compressible stream wrapped in a PrintWriter and the text/html
				// content type.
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
					// UTF-8 is used for RD3 sessions and sync requests; otherwise the PrintWriter
					// encodes with the JVM's default charset. Only sync requests also set the
					// response character encoding.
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
				// A command found in the URL parameters is handled before any event dispatch, so
				// its effects are visible to whichever handler runs below.
				HandleCommand(cmd.stringValue());
			}
			// A login post from a session whose role is already valid becomes a plain request: the
			// item, event and URL data are cleared so dispatch falls to the default branch, and
			// RD3 state is reset first.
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
			// Server sessions dispatch no events; for them the request ends after URL command
			// handling.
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
						// Reached for an empty or unknown WCI once WebApiObject.HandleRequest has
						// returned false. RD sessions open the application page when testing or
						// RD3 is on and the frames page otherwise; non-RD sessions always get the
						// application page.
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
					// A failure inside an event handler is logged to the trace, passed to ErrObj
					// and answered with a rendered page, which shows the error through
					// RenderActiveForm; only failures outside the handlers reach
					// FatalErrorResponse.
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
				// EndRequest runs first, and a failure in it does not prevent the stream closing
				// below.
				EndRequest();
			}
			catch (Exception e)
			{
				e.printStackTrace(System.err);
			}
			try
			{
				// The writer is closed before the stream so that buffered characters reach it, and
				// a GZIP or ZIP stream writes its trailer when closed; any failure here is only
				// printed to standard error.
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
			// The request-scoped fields are cleared so that this session object keeps no reference
			// to a finished request between calls.
			this.Request = null;
			this.Response = null;
			this.OutStr = null;
			this.Out = null;
			this.RequestBody = null;

			EndCompRequest();
		}
	}
     
    /**
     * Runs after a successful login: roles are applied, the AfterLogin event fires, and timers are
     * activated last, so on this path no timer is activated before AfterLogin has run.
     */
    public void FireAfterLogin()
	{
		this.RolObj.ApplyRoles(0, null);
		this.DTTObj.AddMsg(3, "", 20, "MainFrm", "Fire AfterLogin event");
		AfterLogin();
		this.TimerObj.ActivateTimers(0, true);
	}

	/**
	 * Handles the post of the login form written by ShowLogin.
	 */
	public void IWLogin_UserEvent(String EventName)
	{
		RD3Reset();
		String uName = this.Request.getParameter("UserName");
		// When UTF8Encode is set, each string's ISO-8859-1 bytes are decoded again as UTF-8.
		// Example: the two UTF-8 bytes of è read as Latin-1 give Ã¨; getBytes(8859_1) recovers
		// those two bytes, and decoding them as UTF-8 yields è again.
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
		// glbUser is stored before Login runs, so after a failed login ShowLogin's form shows the
		// user name that was typed.
		this.RolObj.glbUser = new IDVariant(sUser);
		this.DTTObj.SetRequestName("Login", "Login procedure", 10);
		this.DTTObj.AddMsg(3, "", 150, "MainFrm.Login", "Fire OnLogin event");
		// The trace receives a test item and a help item for each field and for the button, so a
		// recorded login can be replayed and documented.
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

		// Login is delegated entirely to the components; success is judged afterwards by
		// RolObj.CheckRole.
		MainFrm.Login(sUser, sPass, Valid);
		if (this.RolObj.CheckRole())
		{
			FireAfterLogin();
		}
		else
		{
			this.DTTObj.AddMsg(2, "", 8, "MainFrm.Login", "Login failed (User Role not set)");
		}
		// RenderPage runs in both cases: after success it draws the application, after failure
		// CheckRole fails again and it draws the login page.
		RenderPage();
	}

	/**
	 * Logoff proceeds in stages: the OnLogoff event may cancel it or skip closing forms; otherwise
	 * every open form is unloaded, and any form left open cancels the logoff. Only a logoff that
	 * was not cancelled redirects and invalidates the HTTP session.
	 */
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
			// Iterates over a copy, so that unloading, which can change StackForm, does not
			// disturb the loop.
			LinkedList c = new LinkedList(this.StackForm);
			ListIterator i = c.listIterator();
			while (i.hasNext())
			{
				WebForm f = (WebForm)i.next();
				UnloadForm(f.FormIdx, false);
				boolean sentMsg = false;
				// After each unload the queued RD3 events are scanned for a msgbox whose text is
				// the save-changes prompt formatted with this form's caption. Finding one stops
				// closing further forms, which stay on the stack and so cancel the logoff below.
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
			// Any form still on the stack, for example one waiting for an answer to the save
			// prompt, cancels the logoff.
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
		// During a recorded or replayed test the browser gets a small script page instead of a
		// redirect: a recording closes its top window and a replay advances its control frame to
		// the next step.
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
			// The configured logoff URL wins unless it is empty or the placeholder ???; with the
			// value InitPanelGlbFlags assigns, this branch is taken.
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
			// In RD status 2 the exit URL is handed to RenderDifferences, which emits it as a
			// navigation of the parent window and then clears it.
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
		// Every path that reaches this point invalidates the session, which unbinds this object
		// and so triggers valueUnbound; the cancelled paths above return before it.
		this.Request.getSession().invalidate();
	}

       
        

    
 

    /**
     * Shows the fatal error response and also prints the stack trace.
     */
    @Override
    public void FatalErrorResponse(Exception e)
    {
        // The base class writes its fatal-error response first; the stack trace is then printed
        // into the same page when a writer exists, and always to standard error.
        super.FatalErrorResponse(e);
        try
        {
            if (null!=Out)
                e.printStackTrace(Out);
            e.printStackTrace(System.err);
        }
        catch (Exception e1){}
    }        
    
    /**
     * Closes QualibusDB and then CustomQualibus; an SQLException from the first propagates before
     * the second is attempted.
     */
    public void CloseAllDBConnections() throws SQLException
    {
        QualibusDBObject.CloseConnection();        
        CustomQualibusObject.CloseConnection();        
    }
    
    /**
     * Chooses the response stream. With flNoCompr false and CompressResponse YES, gzip is
     * preferred over compress, and within each the x- name is sent when the client lists it; since
     * x-gzip contains gzip, either token selects the gzip branch. A client offering neither gets
     * the plain stream, still with Vary: Accept-Encoding. Any exception is swallowed and leaves
     * OutStr as it was.
     */
    public void OpenResponse(boolean flNoCompr)
    {
        try
        {
            if (!flNoCompr && MyParamsObj().CompressResponse.equals("YES"))
            {
                String encodings = Request.getHeader("Accept-Encoding");
                if (null != encodings && -1 != encodings.indexOf("gzip"))
                {
                    if (encodings.indexOf("x-gzip") != -1)
                    {
                        Response.setHeader("Content-Encoding", "x-gzip");
                    } else
                    {
                        Response.setHeader("Content-Encoding", "gzip");
                    }
                    OutStr = new GZIPOutputStream(Response.getOutputStream());
                } else if (null != encodings && -1 != encodings.indexOf("compress"))
                {
                    if (encodings.indexOf("x-compress") != -1)
                    {
                        Response.setHeader("Content-Encoding", "x-compress");
                    } else
                    {
                        Response.setHeader("Content-Encoding", "compress");
                    }
                    ZipOutputStream z = new ZipOutputStream(Response.getOutputStream());
                    // The compress encoding is served as a ZIP archive with a single entry, and
                    // everything written afterwards goes into that entry.
                    ZipEntry zn = new ZipEntry("dummy name");
                    z.putNextEntry(zn);
                    OutStr = z;
                } else
                {
                    OutStr = Response.getOutputStream();
                }

                Response.setHeader("Vary", "Accept-Encoding");
            } else
            {
                OutStr = Response.getOutputStream();
            }
        } catch (Exception e)
        {
        }
    }

    /**
     * Produces the response for the current state: a full HTML page, an RD or RD3 update, the
     * login page, or a frameset that loads a redirect target. One-shot values such as the
     * redirect, the alert, the popup menu and the calendar are consumed here and reset after they
     * are written.
     */
    public void RenderPage()
    {
        // RD4 sessions always receive the desktop and skip everything below.
        if(((Params)ParamsObj()).UseRD4)
        {
            ShowDesktop();
            return;
        }
        // The restart warning is checked only when no alert is pending and the page is in a state
        // that is actually drawn: RD3 with the desktop already rendered, classic RD in status 2,
        // or no RD at all.
        if((UseRD && ((Params) iParamsObj).UseRD3 && DesktopRendered) || (UseRD && !((Params) iParamsObj).UseRD3 && RDStatus == 2) || (!UseRD))
            if(AlertMessage().stringValue().length()==0)
                CheckRestartWarning();
        if (DTTObj.Level > 0 && !DTTObj.TraceEnabled && !ErrObj.IsError())
            DTTObj.ShowReqErrors();

        int PopupMenu_CmdSetIdx = 0;
        int PopupMenu_FormIdx = 0;
        // DisableRender suppresses exactly one render and then resets itself.
        if (DisableRender)
        {
            DisableRender = false;
            return;
        }
        boolean onlyform = WidgetMode;
        String s = Request.getParameter("WCU");
        // Reads the tree scroll offset from the digits after the first TT in WCU. Example: WCU
        // abcTT245x gives 245; TT followed by a non-digit gives an empty substring, parseInt
        // throws and the offset becomes 0. Without TT the previous value is kept.
        int p = (s == null ? -1 : s.indexOf("TT"));
        if (p > -1)
        {
            p += 2;
            int f;
            for (f = p; f < s.length() && Character.isDigit(s.charAt(f)); f++)
                ;
            try
            {
                TreeScrollTop = Integer.parseInt(s.substring(p, f));
            } catch (Exception e)
            {
                TreeScrollTop = 0;
            }
        }

        // The click counter advances once per render, and RenderActiveForm stamps the drawn form's
        // ActivedTick with the new value.
        set_ClickCounter(ClickCounter() + 1);
        RefreshNextClick = false;
        SetUrlData("");
        // With true popups, an RD status other than 0 and a browser version of 600 or more, an
        // active form opened as a popup is drawn on its own, without header, menu or status bar.
        if ((RDStatus != 0) && ((Params) ParamsObj()).TruePopup && (IEVer >= 600) && (ActiveForm() != null))
            onlyform = ActiveForm().OpenAs != 0 || WidgetMode;
        
        String pWCI = Request.getParameter("WCI");
        // && binds tighter than ||, so a full render happens when RD3 is on and the item is not
        // IWBlob, or the RD status is 2, or no redirect is pending, or the redirect opens a new
        // window, or a test runs; otherwise the else branch answers with a frameset that loads the
        // redirect target.
        if (((Params) iParamsObj).UseRD3 && (pWCI==null || !pWCI.equals("IWBlob")) || RDStatus == 2 || (RedirectTo().stringValue().length() <= 0) || RedirectNewWindow() || DTTObj.TestRunning)
        {
            TimerObj.Tick(this);
            UpdateIMDBState();
            // The timer tick and IMDB state update run before the role check, so they also run
            // when the login page is returned.
            if (!RolObj.CheckRole())
            {
                ShowLogin();
                return;
            }

            ResIdx = 0;
            DTTTrace();
            if (UseRD)
            {
                if (RDStatus == 2)
                {
                    RenderDifferences(onlyform);
                    return;
                }
                else if (((Params) iParamsObj).UseRD3 && !PreDesktopRendered)
                {
                    // First RD3 render after ShowLogin: a page that only reloads itself, cutting
                    // the URL at the ? when the query string contains CMD; with the flag set back
                    // to true, the next request reaches one of the two desktop branches.
                    PreDesktopRendered = true;
                    WriteStr("<html><head>");
                    if( Request.getQueryString() != null && Request.getQueryString().indexOf("CMD")!=-1)
                        WriteStr("<script>window.location.href = window.location.href.substring(0, window.location.href.indexOf('?'));</script>");
                    else
                        WriteStr("<script>window.location.href = window.location.href;</script>");
                    WriteStr("</head></html>");
                    return;
                }
                else if(((Params) iParamsObj).UseRD3 && DesktopRendered)
                {
                    RenderDifferences3();
                    return;
                }
                else if(((Params) iParamsObj).UseRD3 && !DesktopRendered)
                {
                    ShowDesktop();
                    DesktopRendered = true;
                    return;
                }
            }
            // From here on the classic full page is built: a head with meta tags, styles and
            // scripts, an InitBody function with client settings, then a body with header, menu,
            // status bar, toolbar and page table.
            if (((Params) ParamsObj()).HtmlConstraints == 1)
                WriteStr("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">");
            WriteStr("<html>");
            WriteStr("<head>");
            WriteStr("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
            WriteStr("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=EmulateIE7\">");
            if (((Params) ParamsObj()).IWCacheControl.equals("CACHE") || UseRD)
            {
                WriteStr("<meta http-equiv=\"Pragma\" content=\"no-cache\">");
                WriteStr("<meta http-equiv=\"Expires\" content=\"-1\">");
            }
            if (!UseRD && RefreshInterval().intValue() > -1)
                WriteStr("<meta http-equiv=\"refresh\" content=\"" + RefreshInterval().intValue() + ";url=" + UrlFor(MyGlb.ITEM_APP, "") + "\">");
            WriteStr("<title>");
            WriteStr(GetPageTitle());
            WriteStr("</title>");
            WriteStr("<link rel=stylesheet type=\"text/css\" href=\"iw.css\">");
            if (DTTObj.HelpGenerationActive)
                WriteStr("<link rel=stylesheet type=\"text/css\" href=\"dtt.css\">");
            WriteStr("<link rel=stylesheet type=\"text/css\" href=\"custom.css\">");
            if (((Params) ParamsObj()).UseClientMask)
                WriteStr("<script type=\"text/javascript\" src=\"maskedinp.js\"></script>");
            WriteStr("<script type=\"text/javascript\" src=\"ijlib.js\"></script>");
            WriteStr("<script type=\"text/javascript\" src=\"dragdrop.js\"></script>");
            WriteStr("<script type=\"text/javascript\" src=\"custom.js\"></script>");
            WriteStr("<script type=\"text/javascript\">");
            WriteStr("function InitBody() { ");
            // With UseFK on, the highlight colour is read from style 1, colour slot 10, of the
            // visual style list; a gradient is emitted when that slot's gradient colour is not -1,
            // otherwise only an opacity.
            if (!((Params) ParamsObj()).UseFK)
                WriteStr("UseFK=false;");
            else
            {
                WriteStr("HLColorED=\"" + Glb.GetWebColor(VisualStyleList.Color(1, 10)) + "\";");
                if (VisualStyleList.GradCol(1, 10) != -1)
                    WriteStr("HLColorEDFlt=\"" + Glb.GetWebGradient(VisualStyleList.Color(1, 10), VisualStyleList.GradCol(1, 10), VisualStyleList.GradDir(1, 10)) + "\";");
                else
                    WriteStr("HLColorEDFlt=\"" + Glb.GetWebOpacity(VisualStyleList.Opacity(1, 10)) + "\";");
            }
            if (!((Params) ParamsObj()).UseDoubleClick)
                WriteStr("UseDBLCLK=false;");
            if (((Params) ParamsObj()).HtmlConstraints == 1)
                WriteStr("StrictHTML=true;" );
            if (((Params) ParamsObj()).UseClientMask)
            {
                // The two separators are each other's swap: with UseDecimalDot the decimal
                // separator is . and the thousands separator is ,; otherwise it is the reverse.
                WriteStr("glbDecSep='" + (((Params) ParamsObj()).UseDecimalDot ? '.' : ',') + "';");
                WriteStr("glbThoSep='" + (((Params) ParamsObj()).UseDecimalDot ? ',' : '.') + "';");
            }
            WriteStr("ResizeTables(); ");
            // The client gets the configured ChangeRowDelay only when UseFK is on, and 0
            // otherwise.
            WriteStr(" ChangeRowDelay=" + (((Params) ParamsObj()).UseFK ? ((Params) ParamsObj()).ChangeRowDelay : 0) + ";");
            if (ActiveForm() != null)
            {
                WriteStr("try {");
                if (ActiveForm().ScrollTop >= 0)
                    WriteStr(" document.body.scrollTop = " + ActiveForm().ScrollTop + "; ");
                if (ActiveForm().ActiveElement.length() > 0)
                    WriteStr(" if (document.all(\"" + ActiveForm().ActiveElement + "\")!=null) document.all(\"" + ActiveForm().ActiveElement + "\").focus(); ");
                WriteStr("} catch (e) {}");
            }
            if (TreeScrollTop > 0)
            {
                WriteStr("try {");
                WriteStr("document.getElementById(\"TREE\").scrollTop = " + TreeScrollTop + ";");
                WriteStr("} catch (e) {}");
            }
            // A pending new-window redirect becomes a window.open call, or showModalDialog when
            // the features contain modal in any letter case; backslashes in the target are turned
            // into forward slashes first.
            if (RedirectNewWindow() && !DTTObj.TestRunning)
            {
                set_RedirectTo(IDL.Replace(RedirectTo(), new IDVariant("\\"), new IDVariant("/")));
                if (RedirectFeatures().stringValue().toLowerCase().indexOf("modal") > -1)
                    WriteStr("window.showModalDialog(" + MyGlb.JSEncode2(RedirectTo()));
                else
                    WriteStr("window.open(" + MyGlb.JSEncode2(RedirectTo()));
                if (RedirectFeatures().stringValue().length() > 0)
                    WriteStr(", null, " + MyGlb.JSEncode(RedirectFeatures()));
                WriteStr("); ");
            }
            if (AlertMessage() != null && AlertMessage().stringValue().length() > 0 && !DTTObj.TestRunning && !DTTObj.HelpGenerationActive)
                WriteStr("alert(" + MyGlb.JSEncode2(AlertMessage()) + "); ");
            RenderPDFPrints();
            WriteStr(" } </script>");
            WriteStr("</head>");
            WriteStr("<body");
            if (WidgetMode)
                WriteStr(" style=\"overflow:hidden\"");
            else if (((Params) ParamsObj()).HtmlConstraints != 0)
                WriteStr(" style=\"overflow:visible\"");
            String js = "InitBody();";
            if (DTTObj.TestRunning || DTTObj.HelpGenerationActive)
                js += "try{window.parent.frames('Control').NextStep();}catch(e){}";
            if (UseRD)
            {
                if (RDStatus != 0)
                {
                    js += " ChangeTarget();";
                    js += " GetFrame(window.parent.frames,'RD').location.href='" + UrlFor(MyGlb.ITEM_RD, "") + "';";
                }
                if (UseRD && ((Params) ParamsObj()).TruePopup && (IEVer >= 600) && (ActiveForm() != null))
                {
                    WebForm af = ActiveForm();
                    if (af.OpenAs != 0)
                        js += " rp(" + af.FormLeft + ", " + af.FormTop + ", " + af.FormWidth + ", " + af.FormHeight + ");";
                }
            }
            // MenuIdx has the form "CmdSetIdx:ObjIDs:FormIdx[|Dir]"
            if (!MenuIdx .equals("") && RDStatus != 2)
            {
                int Dir = 0;
                if (MenuIdx.indexOf("|") != -1)
                {
                    Dir = Integer.parseInt(MenuIdx.substring(MenuIdx.indexOf("|") + 1));
                    MenuIdx = MenuIdx.substring(0, MenuIdx.indexOf("|"));
                } else
                    Dir = 1;
                // Example: MenuIdx 3:a1,a2:-1|2 gives direction 2, command set 3, object ids a1,a2
                // and form -1, which becomes the active form's index, or 0 without an active form;
                // with no | part the direction is 1. The menu itself is drawn near the end of the
                // body, after which MenuIdx is cleared.
                PopupMenu_CmdSetIdx = Integer.parseInt(MenuIdx.substring(0, MenuIdx.indexOf(":")));
                MenuIdx = MenuIdx.substring(MenuIdx.indexOf(":") + 1);
                String ObjIDs = MenuIdx.substring(0, MenuIdx.indexOf(":"));
                MenuIdx = MenuIdx.substring(MenuIdx.indexOf(":") + 1);
                PopupMenu_FormIdx = Integer.parseInt(MenuIdx);
                if (PopupMenu_FormIdx == -1)
                {
                    if (ActiveForm() != null)
                        PopupMenu_FormIdx = ActiveForm().FormIdx;
                    else
                        PopupMenu_FormIdx = 0;
                }
                js += "popupshow_NoRD('" + ObjIDs + "|" + Dir + "');";
            }
            // Client script from WebFrame.GetCCFK is appended to onload, guarded by the client
            // flag StdFKInit.
            String FK = WebFrame.GetCCFK(this);
            if (FK.length() > 0)
                js += "if (!StdFKInit) " + FK;
            if (!js.equals(""))
                WriteStr(" onload=\"" + js + "\"");
            // The one-shot redirect and alert values are cleared once they have been written into
            // InitBody, so the next render does not repeat them.
            set_RedirectNewWindow(false);
            set_RedirectTo(new IDVariant());
            set_RedirectFeatures(new IDVariant());
            set_AlertMessage(new IDVariant(""));
            WriteStr(">");
            if (onlyform)
            {
                WriteStr("<table id=ExtTable cellspacing=\"0\" cellpadding=\"0\">");
                WriteStr("<tr><td id=ActiveForm valign=\"top\">");
                RenderActiveForm(true);
                WriteStr("</td></tr></table>");
            } else
            {
                WriteStr("<div id=hdr>");
                RenderHeader();
                WriteStr("</div><table id=ExtTable cellspacing=0 cellpadding=0>");
                WriteStr("<tr>");
                WriteStr("<td id=MenuTable style=\"width:1px;vertical-align:top\">");
                RenderMenuBar();
                WriteStr("</td><td id=RightTables><table id=RightTable cellspacing=\"0\" cellpadding=\"0\"><tr><td id=StatusBarTable>");
                RenderStatusBar();
                WriteStr("</td></tr><tr><td id=ToolBarTable>");
                if (CmdObj.IsToolbarPresent())
                {
                    WriteStr("<table id=ToolBar><tr>");
                    CmdObj.RenderToolbar();
                    WriteStr("</tr></table>");
                }
                WriteStr("</td></tr><tr>");
                // A new random session number is drawn on every full layout render, just before
                // the page table is written.
                IntSesNumber = (int)(Math.random() * Integer.MAX_VALUE);
                WriteStr("<td id=PageTable>");
                RenderPageTable();
                WriteStr("</td></tr>");
                WriteStr("</table></td></tr></table>");
            }
            // The calendar popup frame is added when ShowCalendar is set or while the RD status is
            // 1, unless strict HTML is on outside an active RD session; the request flag is
            // cleared afterwards.
            if ((ShowCalendar || (RDStatus == 1)) && (((Params) ParamsObj()).HtmlConstraints != 1 || (UseRD && RDStatus != 0)))
            {
                WriteStr("<script type=\"text/javascript\" src=\"calpopup.js\"></script>");
                WriteStr("<script event=onclick() for=document>");
                WriteStr("document.all.calpopup.style.display=\"none\";</script>");
                WriteStr("<iframe id=calpopup style=\"display:none;z-index:100;width:157px;height:162px;position:absolute\"");
                WriteStr("marginwidth=0 marginheight=0 src=\"calpopup.htm\" frameborder=0 noresize scrolling=no></iframe>");
                ShowCalendar = false;
            }
            if (RDStatus == 1 && UseRD)
                WriteStr("<iframe id=delaydlg style=\"display:none;z-index:100;position:absolute;filter:progid:DXImageTransform.Microsoft.Shadow(color=gray,direction=135,strength=3)\" marginwidth=5 marginheight=5 src=\"delaydlg.htm\" frameborder=0 noresize scrolling=no progrbar='" + ProgrBarFileName() + "'></iframe>");
            if (DTTObj.HelpGeneration)
            {
                WriteStr("<div id=\"reqdiv\" class=HelpReqDiv style=\"display:none\"></div>");
                WriteStr("<div id=\"reqVdiv\" class=HelpReqDiv style=\"display:none\"></div>");
                WriteStr("<div id=\"itemdiv\" class=HelpItemDiv style=\"display:none\"></div>");
                WriteStr("<img id=\"helpcurs\" class=HelpCurs src=\"dttimg/helpcurs.gif\" style=\"display:none\">");
            }
            if (!MenuIdx.equals("") && RDStatus != 2)
            {
                CmdObj.RenderPopupMenu(PopupMenu_CmdSetIdx, PopupMenu_FormIdx);
                MenuIdx = "";
            }
            WriteStr("<div id=\"dpdf\"></div>");
            RenderTrayletCommand();
            WriteStr("</body>");
            // The no-cache head is repeated after the body under the same cache condition as at
            // the top, but only when strict HTML is off.
            if ((((Params) ParamsObj()).IWCacheControl.equals("CACHE") || UseRD) && (((Params) ParamsObj()).HtmlConstraints != 1))
            {
                WriteStr("<head>");
                WriteStr("<meta http-equiv=\"Pragma\" content=\"no-cache\">");
                WriteStr("<meta http-equiv=\"Expires\" content=\"-1\">");
                WriteStr("</head>");
            }
            WriteStr("</html>");
            SetUrlData("");
            if (UseRD && RDStatus != 0)
                ResetRD();
        } else
        {
            DTTObj.AddMsg(3, "", 6, "MainFrm.RenderPage", "Redirecting to " + RedirectTo().toString());
            // For RD3 downloads that are to be deleted afterwards, an existing file is served
            // through the stream item instead: the redirect points at the stream URL and
            // FileToSend holds the file's absolute path.
            if (((Params) iParamsObj).UseRD3 && DeleteAfterDownload)
            {
                try
                {
                    File f = new File(Glb.ToAbsolutePath(this, RedirectTo().stringValue()));
                    if (f.exists())
                    {
                        set_RedirectTo(new IDVariant(UrlFor(Glb.ITEM_STREAM)));
                        FileToSend = f.getAbsolutePath();
                    }
                } catch (Exception e)
                {
                }
            }
            WriteStr("<html>\n");
            WriteStr("<head>\n");
            WriteStr("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">\n");
            WriteStr  ("<title>\n");
            WriteStr  (GetPageTitle() + "\n");
            WriteStr  ("</title>\n");
            WriteStr  ("<link rel=stylesheet type=\"text/css\" href=\"iw.css\">\n");
            WriteStr("</head>\n");
            WriteStr("<frameset>\n");
            WriteStr("<frame src=\"" + RedirectTo() + "\">\n");
            WriteStr("</frameset>\n");
            WriteStr("</html>\n");

            // The redirect is cleared here except for RD3 requests other than IWBlob, where it
            // stays set after this frameset is written.
            if(!((Params) iParamsObj).UseRD3 || (pWCI !=null && pWCI.equals("IWBlob")))
                    set_RedirectTo(new IDVariant());
   
        }
    }
    /**
     * Lays out the active and docked forms in one table. Dock types 0, 2 and 4 put the docked cell
     * first and the other types put the active form first; types 4 and 5 close the row between the
     * two cells, so they stack vertically. Example: type 4 gives the docked form above and the
     * active form below; type 3 gives active on the left and docked on the right.
     */
    public void RenderPageTable()
    {
        WriteStr("\n");
        WriteStr("\n");
      
        WriteStr("<table class=wh100 cellspacing=\"0\" cellpadding=\"0\"><tr>");

        // LastDockType is remembered so that RenderDifferences can redraw the whole page table
        // when the dock type changes.
        LastDockType = (DockedForm() != null) ? DockedForm().DockType : 0;

        if (LastDockType != 0 && LastDockType != 2 && LastDockType != 4)
        {
            WriteStr(  "<td id=ActiveForm>");
            RenderActiveForm();
        } else
        {
            WriteStr("<td id=dockform style=\"height:10px\">");
            RenderDockedForm();
        }
        WriteStr("</td>");

        if (LastDockType == 4 || LastDockType == 5)
            WriteStr("</tr><tr>");

        if (LastDockType != 0 && LastDockType != 2 && LastDockType != 4)
        {
            WriteStr("<td id=dockform style=\"height:10px\">");
            RenderDockedForm();
        } else
        {
            WriteStr(  "<td id=ActiveForm>");
            RenderActiveForm();
        }

        WriteStr("</td></tr></table>");
        WriteStr("\n");
        WriteStr("\n");
    }
    /**
     * Handles a status bar indicator click, with the indicator's code as EventName.
     */
    public void IWSbInd_UserEvent(String EventName)
    {
        // Outside RD3, a pending refresh replaces the click with a plain re-render.
        if (RefreshNextClick && !((Params) ParamsObj()).UseRD3)
        {
            RenderPage();
            return;
        }
        DispatchToComp("IWSbInd_UserEvent",  new Object[]{EventName});
        if (RolObj.CheckRole())
        {
            AIndicator ind = null;
            // Slot 0 of the indicator array is never searched. The first indicator whose Code
            // equals the event name is recorded in the trace only, since the components already
            // received the click through DispatchToComp.
            for (int i = 1; i < IndObj.Indicators.length; i++)
            {
                if (IndObj.Indicators[i] != null && IndObj.Indicators[i].Code.equals(EventName))
                {
                    ind = IndObj.Indicators[i];
                    break;
                }
            }
            if (ind != null)
            {
                DTTObj.SetRequestName("Indicator " + ind.Code + " click", "Indicator " + ind.Code + " click", 50);
                DTTObj.AddTestItem(ind.iGuid, 83, "Indicator " + ind.Code + " action", "");
                DTTObj.AddHelpItem(0, 0, 0, 0, "Premi l'indicatore " + ind.Code);
            }
        } else
            DTTObj.AddMsg(2, "", 19, "MainFrm.StatusBarHandler", "Unhandled Status Bar command: undefined session role");

        if(!((Params) ParamsObj()).UseRD3)
           RenderPage();
    }          
        

    /**
     * Renders the current page into the buffer and embeds it, HTML-encoded, in a hidden textarea
     * of a form that posts itself to an external HTML validation service on load; meanwhile the
     * client script appends a dot to a progress line every 400 ms.
     */
    public void IW3C_UserEvent(String EventName)
    {
        int oldrd = RDStatus;
        boolean oldhlp = DTTObj.HelpGenerationActive;
        // RD status 0 forces RenderPage onto the classic full-page path; the previous status and
        // help flag are restored at the end.
        RDStatus = 0;
        DTTObj.HelpGenerationActive = false;
        WriteStr("<html>\n");
        WriteStr("<head>\n");
        WriteStr("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">\n");
        WriteStr("<title>Validating HTML</title>\n");
        WriteStr("<link rel=stylesheet type=\"text/css\" href=\"iw.css\">\n");
        WriteStr("<script type=\"text/javascript\">\n");
        WriteStr("function done()\n");
        WriteStr("{\n");
        WriteStr("theform.submit();\n");
        WriteStr("setTimeout('n()', 400);\n");
        WriteStr("}\n");
        WriteStr("function n()\n");
        WriteStr("{\n");
        WriteStr("prog.innerText += '.';\n");
        WriteStr("setTimeout('n()', 400);\n");
        WriteStr("}\n");
        WriteStr("</script>\n");
        WriteStr("</head>\n");
        WriteStr("<body onload=\"done()\" style=\"background-color:white\">\n");
        WriteStr("<center>\n");
        WriteStr("<table style=\"margin-top:30px;border-top: 2 dotted #000080;border-bottom: 2 dotted #000080\" cellpadding=\"5\" cellspacing=\"5\">\n");
        WriteStr("<tr><td><img src=\"dttimg/idi.gif\"></td><td style=\"font-size:26pt;font-weight:bold;color:gray\">Validating HTML</td></tr>\n");
        WriteStr("<tr><td>&nbsp;</td><td id=prog style=\"font-size:26pt;font-weight:bold;color:gray\"></td></tr></table></center>\n");
        WriteStr("<form id=\"theform\" method=\"post\" enctype=\"multipart/form-data\" action=\"http://validator.w3.org/check\">\n");
        WriteStr("<input id=\"ss\" name=\"ss\" type=hidden value=\"1\"/>\n");
        WriteStr("<textarea style=\"display:none\" cols=\"10\" rows=\"10\" name=\"fragment\" id=\"fragment\">\n");
        DTTObj.HelpGenerationActive = true;
        // ResIdx is zeroed so that the slice printed next holds only this RenderPage output, then
        // zeroed again so the same text is not sent a second time.
        ResIdx = 0;
        RenderPage();
        Out.print(Glb.HTMLEncode(ResBuf.substring(0, ResIdx)));
        ResIdx = 0;
        DTTObj.HelpGenerationActive = false;
        WriteStr("</textarea>\n");
        WriteStr("</form>\n");
        WriteStr("</body>\n");
        WriteStr("</html>\n");
        RDStatus = oldrd;
        DTTObj.HelpGenerationActive = oldhlp;
    }

    public void Show(int FormIdx, int flModal)
    {
        Show(FormIdx, flModal, null);
    }

    /**
     * Opens a form by index or brings an open one forward. OpenAs 0 opens a normal form and any
     * other value a popup; OpenAs 2 falls back to 0 below RD level 3. A new form goes on top of
     * StackForm, gets its owner and back button text, is initialized, and is then either docked or
     * activated once the previous form agrees to deactivate.
     */
    public void Show(int FormIdx, int OpenAs, Object ParentObj)
    {
        int Owner = 0;
        IDVariant Cancel=new IDVariant();
        if (OpenAs==2&&RDLevel()<3) OpenAs=0;
        // An already docked form and an already open form are only made visible again; open docked
        // forms inside zones are selected in their zone, others are brought to front. Nothing is
        // created in these cases.
        if (DockedForm()!=null&&DockedForm().FormIdx==FormIdx)
        {
            DockedForm().set_Visible(true);
            DTTObj.AddMsg(3, "", 14, "MainFrm.Show", "Form " + DockedForm().Caption() + " already open and docked");
            return;
        }
        WebForm f = this.GetFormByIndex(FormIdx);
        if (f!=null)
        {
            DTTObj.AddMsg(3, "", 14, "MainFrm.Show", "Form " + f.Caption() + " already open: bringing to front");
            f.set_Visible(true);
            if (f.Docked)
            {
                DTTObj.AddMsg(3, "", 14, "MainFrm.Show", "Form " + f.Caption() + " already open and docked");
                if (UseZones()&&this.ScreenZone(f.DockType)!=null)
                {
                    ScreenZone(f.DockType).set_SelectedForm(f.FormIdx);
                }
            }
            else this.BringToFront(FormIdx);
            return;
        }
        RDForm = true;
        WebForm OldForm = this.ActiveForm();
        WebForm parentF = null;
        // A parent is looked up for popups and on mobile devices, and an explicit ParentObj that
        // is a form overrides the active form. For a normal open, a docked parent is dropped
        // unless the device is a smartphone.
        if (OpenAs!=0||IsMobile())
        {
            parentF = (OpenAs!=0) ? this.ActiveForm() : null;
            if (ParentObj!=null&&ParentObj instanceof WebForm)
            {
                parentF = (WebForm)(ParentObj);
            }
            if (parentF!=null&&parentF.Docked&&OpenAs==0&&IsSmartPhone()==false) parentF = null;
            // Owner records the parent's FormIdx; a popup without any parent gets the fixed owner
            // 32767.
            if (parentF!=null)
            {
                Owner = parentF.FormIdx;
                if (OpenAs!=0)
                {
                    // The parent has to agree to deactivate before a popup opens over it; Cancel
                    // set by either event stops Show without opening anything.
                    parentF.Form_Deactivate(Cancel);
                    parentF.SubForm_Deactivate(Cancel);
                    if (Cancel.isTrue())
                    {
                        DTTObj.AddMsg(3, "", 12, "MainFrm.Show", "The new form has not been shown, because the parent form " + parentF.Caption() + " refuses to deactivate (cancel := true)");
                        return;
                    }
                }
            }
            else if (OpenAs!=0) Owner = 32767;
        }
        WebForm newform = null;
        if (FormIdx==MyGlb.FRM_FIXSITUATION)
        {
            newform = new FixSituation();
        }
        else if (FormIdx==MyGlb.FRM_GAPRESULFORM)
        {
            newform = new GapResultsForm();
        }
        else if (FormIdx==MyGlb.FRM_CRUSCOTTO)
        {
            newform = new Cruscotto();
        }
        else if (FormIdx==MyGlb.FRM_FORMCREAFORM)
        {
            newform = new FormazioneCreatorForm();
        }
        // Only the four known indices create a form here; any other index leaves ActiveForm as it
        // was.
        if (newform!=null) this.set_ActiveForm(newform);

        // ActivedTick is set one above the click counter, matching the value RenderPage reaches
        // after it increments the counter before drawing.
        this.ActiveForm().ActivedTick = ClickCounter() + 1;
        StackForm.addFirst(ActiveForm());
        this.ActiveForm().Owner = Owner;
        if (parentF!=null&&parentF.OpenAs==0&&OpenAs==0&&this.ActiveForm().Docked==false)
        {
            this.ActiveForm().set_BackButTxt(parentF.Caption().stringValue());
        }
        // In RD mode with true popups, reopening the form that is currently being closed, when
        // that close was not forced, cancels the pending close instead of opening again; any other
        // pending close delays the open by one render.
        if (((Params)this.ParamsObj()).TruePopup==true&&UseRD==true)
        {
            if (OpenAs!=0&&IEVer>=600)
            {
                if (RDClosePopup&&!RDPopupClosedForcibly&&FormIdx==ClosingForm)
                {
                    RDClosePopup = false;
                }
                else RDOpenPopup = true;
            }
            if (RDClosePopup) RDDelayPopup = true;
        }
        this.ActiveForm().OpenAs = OpenAs;
        WebForm oldActiveForm = this.ActiveForm();
        // Init can change the active form, for example by closing this form or opening another
        // one; the check below stops Show when the form that was active before Init is no longer
        // on StackForm.
        this.ActiveForm().Init(this, false, false);
        if (ActiveForm()!=null&&ActiveForm().BackButTxt().length()==0&&parentF!=null&&OpenAs==1&&IsSmartPhone()&&ActiveForm().CloseOnSelection&&ActiveForm().VisualFlag(1)==0)
        {
            //se e' stato invocato un popup come modale e il form e' chiudi su selezione allora assegno il titolo
            //del form padre al back button
            ActiveForm().set_BackButTxt(parentF.Caption().stringValue());
        }

        if (oldActiveForm!=ActiveForm())
        {
            boolean flIsStillOpen = false;
            ListIterator i = this.StackForm.listIterator();
            while (i.hasNext())
            {
                if ((WebForm)(i.next())==oldActiveForm)
                {
                    flIsStillOpen = true;
                    break;
                }
            }
            if (flIsStillOpen==false) return;
        }
        // The RD3 open event is queued before docking or activation. If Init switched forms, the
        // now active form, or the previous one when none is active, is announced with activateform
        // and Show ends.
        RD3Event ev = RD3AddEvent("open", "frm:" + Integer.toString(FormIdx));
        if (OpenAs!=0) ev.SetAttribute("openas", Integer.toString(OpenAs));
        if (oldActiveForm!=ActiveForm())
        {
            if (ActiveForm()==null) this.set_ActiveForm(OldForm);
            if (ActiveForm()!=null) RD3AddEvent("activateform", "frm:" + Integer.toString(ActiveForm().FormIdx));
            return;
        }
        if (ActiveForm().Docked==true)
        {
            // Classic RD keeps a single docked form: any previous one is unloaded, the new form
            // leaves the stack and becomes DockedForm, and the old active form is restored. The
            // client area shrinks by the docked size. Example: for dock type 2 or 3 with screen
            // width 1200, OrgWidth 300 and padding 4, the width becomes 1200 - 300 + 4 + 1 = 905.
            if (((Params)this.ParamsObj()).UseRD3==false)
            {
                RDDockForm = true;
                if (DockedForm()!=null)
                {
                    this.UnloadForm(DockedForm().FormIdx, false);
                    this.set_DockedForm(null);
                }
                StackForm.remove(ActiveForm());
                this.set_DockedForm(ActiveForm());
                this.set_ActiveForm(OldForm);
                f = DockedForm();
                f.Form_Activate();
                f.SubForm_Activate();
                if (f.DockType==2||f.DockType==3)
                {
                    ResizeClient(ScreenW() - (f.OrgWidth) + f.GetPadding(false) + 1, this.ScreenH(), false);
                }
                else ResizeClient(ScreenW(), ScreenH() - f.OrgHeight + f.GetPadding(true) + 1, false);
                return;
            }
            int t;

            // Without zones only one docked form per dock type is kept: the first other docked
            // form on the stack with the same DockType is unloaded.
            if (UseZones()==false)
            {
                //se non si usano le zone
                for (t = 0; t < StackForm.size(); t++)
                {
                    WebForm frm = (WebForm)(StackForm.get(t));
                    if (frm.Docked&&frm.DockType==ActiveForm().DockType&&frm.FormIdx!=ActiveForm().FormIdx)
                    {
                        //ho il form vecchio dello stesso tipo
                        UnloadForm(frm.FormIdx, false);
                        break;
                    }
                }
            }

            WebForm dkf = ActiveForm();
            this.set_ActiveForm(OldForm);

            // Inside a zone the zone selects the form; otherwise the form is activated directly.
            // In both cases the previously active form stays the active one.
            if (UseZones()&&this.ScreenZone(dkf.DockType)!=null)
            {
                ScreenZone(dkf.DockType).set_SelectedForm(dkf.FormIdx);
            }
            else
            {
                dkf.Form_Activate();
                dkf.SubForm_Activate();
            }

            return;
        }
        // Only a normal open deactivates the previous form, since popups already asked their
        // parent above. A refusal keeps the new form open but makes the old form active again and
        // tells the RD3 client.
        if (OldForm!=null&&OpenAs==0)
        {
            OldForm.Form_Deactivate(Cancel);
            OldForm.SubForm_Deactivate(Cancel);
        }
        if (Cancel.isFalse())
        {
            this.SetHelpFile(ActiveForm().HelpFile);
            f = ActiveForm();
            f.Form_Activate();
            f.SubForm_Activate();
        }
        else
        {
            DTTObj.AddMsg(3, "", 12, "MainFrm.Show", "The form " + ActiveForm().Caption() + " has been shown, but the form " + OldForm.Caption() + " refuses to deactivate (cancel := true)");
            this.set_ActiveForm(OldForm);
            RD3AddEvent("activateform", "frm:" + Integer.toString(ActiveForm().FormIdx));
        }
    }

    /**
     * Same index switch as Show, for building a form without showing it. Unknown indices are
     * passed to the components in list order and the first form returned is used; MainFrm is set
     * only on forms created here.
     */
    @Override
    public WebForm CreateFormByIndex(int FormIdx)
    {
        WebForm newform = null;
        if (FormIdx==MyGlb.FRM_FIXSITUATION)
        {
            newform = new FixSituation();
        }
        else if (FormIdx==MyGlb.FRM_GAPRESULFORM)
        {
            newform = new GapResultsForm();
        }
        else if (FormIdx==MyGlb.FRM_CRUSCOTTO)
        {
            newform = new Cruscotto();
        }
        else if (FormIdx==MyGlb.FRM_FORMCREAFORM)
        {
            newform = new FormazioneCreatorForm();
        }

        if (newform!=null)
        {
            newform.MainFrm = this;
            return newform;
        }
        else
        {
            ListIterator pos = GetCompList().listIterator();
            while (pos.hasNext())
            {
                WebEntryPoint cmp = (WebEntryPoint)(pos.next());
                newform = cmp.CreateFormByIndex(FormIdx);
                if (newform!=null)
                    break;
            }
        }
        return newform;
    }


    public boolean Show(String FormName, int OpenAs)
    {
        return Show(FormName, OpenAs, null);
    }

    /**
     * Opens a form by fully qualified class name. The instance made by reflection is only
     * initialized to learn its FormIdx, and Show then builds a fresh one through its index switch.
     * ris is never reassigned, so the method returns false in every case, and exceptions from
     * loading or initializing are swallowed.
     */
    public boolean Show(String FormName, int OpenAs, Object parentObj)
    {
        boolean ris = false;
        try
        {
            WebForm newform = (WebForm)Class.forName(FormName).newInstance();
            newform.Init(this, false, false);
            this.Show(newform.FormIdx, OpenAs, parentObj);
        }
        catch (Exception e)
        {
        }
        return ris;
    }

    public void OpenConnection(IDConnection DB)
    {
        // Acts only on a non-null connection that is closed; identity comparison decides which
        // database object reopens it, with empty arguments.
        if ((DB!=null&&DB.IsOpen()==false)==false) return;
        if (DB==QualibusDBObject.DB) QualibusDBObject.OpenConnection("", "", "");
        if (DB==CustomQualibusObject.DB) CustomQualibusObject.OpenConnection("", "", "");
        return;
    }

    public void CmdClickCB(int CmdIdx)
    {
        DispatchToComp("CmdClickCB", new Object[]{new Integer(CmdIdx)});
    }

    /**
     * Components receive every tick first. The two application timers are recognized by their
     * MyGlb index shifted by BaseTimerIdx, the same offset InitApp uses when enabling them.
     */
    public void TimerTickCB(int TimerIdx)
    {
        DispatchToComp("TimerTickCB", new Object[]{new Integer(TimerIdx)});
        if (TimerIdx==MyGlb.TIM_COMPUTATIMER+super.BaseTimerIdx) ComputationTimer();
        else if (TimerIdx==MyGlb.TIM_DAILYCOMPUTA+super.BaseTimerIdx) DailyComputation();
    }

    /**
     * Builds the header's right-hand links in the order help, help request, debug, close, each
     * empty when its condition fails; the close link appears only for a non-empty logoff URL.
     */
    public String LogoffButton()
    {
        String HF = "";
        String DTT = "";
        String TEL = "";
        String s = "";
        // The zen theme, compared ignoring case, drops the button background image.
        String bkImg = ((Params)super.ParamsObj()).Theme.compareToIgnoreCase("zen")==0 ? "" : " background-image:url(images/btn_bk.gif);";
        if (super.ActiveHelpFile().length() > 0) HF = "<a onclick=\"return OpenDoc('" + super.ActiveHelpFile() + "','Help','" + s + "');\" href=\"\" id=help><img alt=\"Open Help File\" src=\"images/help.gif\" style=\"border:none;" + bkImg + "\"></a>&nbsp;";
        if (super.DTTObj.Level > 0&&super.DTTObj.TraceEnabled==false) DTT = "<a onclick=\"return OpenDoc('" + this.UrlForEnc(MyGlb.ITEM_DTT, "") + "','Debug','');\" href=\"\"><img alt=\"Open Debug Window\" src=\"images/bug.gif\" style=\"border:none;" + bkImg + "\"></a>&nbsp;";
        if (super.DTTObj.HelpEnabled&&super.DTTObj.CanSendHelpMail(false)) TEL = "<a href=\"" + UrlFor(MyGlb.ITEM_APP, "") + "&amp;CMD=DTTHELP\"><img alt=\"Request help\" src=\"images/dtthelp.gif\" style=\"border:none;" + bkImg + "\"></a>&nbsp;";
        if (super.iLogoffURL.length() > 0) return HF + TEL + DTT + "<a id=\"LOGOFF\" href=\"" + this.UrlForEnc(MyGlb.ITEM_LOGOFF, "") + "\"><img alt=\"" + RTCObj.GetConst("38ABB688-409C-43A8-BA9F-1ECACD08D957", "Chiude l'applicazione", true) + "\" src=\"images/closex.gif\" style=\"border:none;" + bkImg + "\"></a>";
        return HF + TEL + DTT;
    }

    /**
     * Bootstrap layouts get a font icon and the others the bug image; both open the trace item in
     * a window named Debug, and only when the trace level is above 0 and TraceEnabled is false.
     */
    public String DebugButton()
    {
        if (super.DTTObj.Level > 0&&super.DTTObj.TraceEnabled==false)
        {
            String bkImg = ((Params)super.ParamsObj()).Theme.compareToIgnoreCase("zen")==0 ? "" : " background-image:url(images/btn_bk.gif);";
            if (IsBootstrap(false))
            {
                return "<a href=\"" + this.UrlForEnc(MyGlb.ITEM_DTT, "") + "\" target=Debug><i class='fa fa-bug'></i></a>";
            }
            else
            {
                return "<a href=\"" + this.UrlForEnc(MyGlb.ITEM_DTT, "") + "\" target=Debug><img alt=\"Open Debug Window\" src=\"images/bug.gif\" style=\"border:none;" + bkImg + "\"></a>";
            }
        }
        return "";
    }


   

 /**
  * Writes a standalone login page; resetting PreDesktopRendered makes the next RD3 render after a
  * successful login send a self-reloading page first.
  */
 public void ShowLogin()
    {
        PreDesktopRendered = false;  
        WriteStr("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");
        WriteStr("<html>\n");
        WriteStr("<head>\n");
        WriteStr("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n");
        WriteStr("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=EmulateIE7\">\n");
        WriteStr("<link rel=stylesheet type=\"text/css\" href=\"dtt.css\">\n");
        WriteStr("<title>Login Page</title>\n");
        WriteStr("<script language=\"javascript\" type=\"text/javascript\">\n");
        WriteStr("function PlayTest() { try { window.parent.frames('Control').NextRequest(); } catch(e) {}; }\n");
        WriteStr("</script>\n");
        WriteStr("<style type=\"text/css\">\n");
        WriteStr("\n");
        WriteStr(
            "body {\n" +
            "font-family: Helvetica, Arial, sans-serif;\n" +
            "font-size: 10pt;\n" +
            "background-color: #F0F0F0;\n" +
            "margin: 0;\n" +
            "}\n" +
            "\n" +
            ".loginbox {\n" +
            "position: absolute;\n" +
            "left: 50%;\n" +
            "top: 50%;\n" +
            "width: 340px;\n" +
            "margin-top: -200px;\n" +
            "margin-left: -170px;\n" +
            "background-color: #FFF;\n" +
            "border-radius: 3px;\n" +
            "-ms-border-radius: 3px;\n" +
            "-webkit-box-shadow: 0 2px 4px 0 #CCC;\n" +
            "-moz-box-shadow: 0 2px 4px 0 #CCC;\n" +
            "box-shadow: 0 2px 4px 0 #CCC;\n" +
            "}\n" +
            "\n" +
            "h1 {\n" +
            "font-weight: normal;\n" +
            "margin: 20px 20px;\n" +
            "}\n" +
            "\n" +
            ".bugBtn {\n" +
            "position: absolute;\n" +
            "right: 0;\n" +
            "top: 0;\n" +
            "padding: 5px;\n" +
            "margin: 5px;\n" +
            "}\n" +
            ".bugBtn:hover {\n" +
            "opacity: 0.7;\n" +
            "filter: alpha( opacity = 70 );\n" +
            "}\n" +
            "\n" +
            "form {\n" +
            "width: 100%;\n" +
            "margin: 10px 0;\n" +
            "}\n" +
            "\n" +
            ".button {\n" +
            "height: 30px;\n" +
            "line-height: 30px;\n" +
            "padding: 0;\n" +
            "overflow: visible;\n" +
            "vertical-align: middle;\n" +
            "border-radius: 3px;\n" +
            "-ms-border-radius: 3px;\n" +
            "font-size: 10pt;\n" +
            "font-weight: normal;\n" +
            "text-transform: uppercase;\n" +
            "border: none;\n" +
            "background-color: #8A9399;\n" +
            "color: #FFF;\n" +
            "cursor: pointer;\n" +
            "-webkit-box-shadow: 0 1px 0 0 #666;\n" +
            "-moz-box-shadow: 0 1px 0 0 #666;\n" +
            "box-shadow: 0 1px 0 0 #666;\n" +
            "}\n" +
            "\n" +
            ".button:hover {\n" +
            "background-color: #242D33;\n" +
            "}\n" +
            "\n" +
            "form .button {\n" +
            "margin-top: 10px;\n" +
            "}\n" +
            "\n" +
            "form input {\n" +
            "width: 300px !important;\n" +
            "height: 30px;\n" +
            "margin: 0 20px;\n" +
            "margin-bottom: 10px;\n" +
            "font-size: 10pt;\n" +
            "}\n" +
            "\n" +
            "p {\n" +
            "font-size: 10pt;\n" +
            "margin: 0 20px;\n" +
            "}\n" +
            "\n" +
            "label {\n" +
            "font-size: 10pt;\n" +
            "line-height: 24px;\n" +
            "margin: 0 20px;\n" +
            "display: block;\n" +
            "}\n" +
            "\n" +
            ".loginmsg {\n" +
            "background-color: #E74C3C;\n" +
            "color: #FFF;\n" +
            "margin-top: 10px;\n" +
            "padding: 0 10px;\n" +
            "line-height: 20pt;\n" +
            "border-radius: 3px;\n" +
            "}\n" +
            "\n");
        WriteStr("</style>\n");
        WriteStr("<style id=\"style-1-cropbar-clipper\">\n");
        WriteStr("\n");
        WriteStr(
            ".en-markup-crop-options {\n" +
            "top: 18px !important;\n" +
            "left: 50% !important;\n" +
            "margin-left: -100px !important;\n" +
            "width: 200px !important;\n" +
            "border: 2px rgba(255,255,255,.38) solid !important;\n" +
            "border-radius: 4px !important;\n" +
            "}\n" +
            "\n" +
            ".en-markup-crop-options div div:first-of-type {\n" +
            "margin-left: 0px !important;\n" +
            "}\n" +
            "\n");
        WriteStr("</style>\n");
        WriteStr("</head>\n");
        WriteStr("\n");
        WriteStr("<body onload=\"PlayTest()\">\n");
        WriteStr("\n");
        WriteStr("<div class=\"loginbox\">\n");
        WriteStr("\n");
        WriteStr("   <div class=\"bugBtn\">" + DebugButton() + "</div>\n");
        WriteStr("\n");
        // The form posts WCI IWLogin and WCE Form1 to the entry page, which HandleRequest routes
        // to IWLogin_UserEvent together with the UserName and PassWord fields.
        WriteStr("<form method=\"post\" autocomplete=\"off\" name=\"frm\" action=\"SolvoBex.htm\">\n");
        WriteStr("<input type=\"hidden\" name=\"WCI\" value=\"IWLogin\">\n");
        WriteStr("<input type=\"hidden\" name=\"WCE\" value=\"Form1\">\n");
        WriteStr("<input type=\"hidden\" name=\"WCU\">\n");
        WriteStr("      <h1>" + Glb.HTMLEncode(Caption(), true, true) + "</h1>\n");
        WriteStr("<label for=\"USERNAME\">Username</label>\n");
        // The user name is prefilled from glbUser, HTML-encoded, while the password field always
        // starts empty; the script below focuses the user name when it is empty and the password
        // otherwise.
        WriteStr("      <input id=\"USERNAME\" name=\"UserName\" tabindex=\"1\" size=\"20\" value=\"" + Glb.HTMLEncode(RolObj.glbUser) + "\">\n");
        WriteStr("<label for=\"PASSWORD\">Password</label>\n");
        WriteStr("<input id=\"PASSWORD\" type=\"password\" name=\"PassWord\" tabindex=\"2\" size=\"20\">\n");
        WriteStr("<input id=\"LOGIN\" class=\"button\" border=\"0\" name=\"I1\" width=\"83\" height=\"28\" type=\"submit\" value=\"LOGIN\">\n");
        // The help line comes from the RTC constants, with the logoff URL inserted as a link.
        WriteStr("     <p>" + MainFrm.RTCObj.GetConst("4D691B94-E528-4AEC-B319-0F18A9049DB3", "Introduci il tuo Username e&nbsp;Password per accedere al sistema, oppure clicca qui per tornare alla <a href=\"" + MainFrm.iLogoffURL + "\">pagina iniziale</a>", false) + "</p>\n");
        // LoginMessage is HTML-encoded and its box is written even when the message is empty.
        WriteStr("     <p class=\"loginmsg\">" + Glb.HTMLEncode(LoginMessage, true, true) + "</p>\n");
        WriteStr("<script>\n");
        WriteStr("if (document.frm.UserName.value.length==0)\n");
        WriteStr("document.frm.UserName.focus();\n");
        WriteStr("else\n");
        WriteStr("document.frm.PassWord.focus();\n");
        WriteStr("</script>\n");
        WriteStr("</form>\n");
        WriteStr("\n");
        WriteStr("<p align=\"center\"><img border=\"0\" src=\"images/pow2.gif\" width=\"300\" height=\"60\"></p>\n");
        WriteStr("\n");
        WriteStr("<div id=\"reqdiv\" class=HelpReqDiv style=\"display:none\"></div>\n");
        WriteStr("<div id=\"reqVdiv\" class=HelpReqDiv style=\"display:none\"></div>\n");
        WriteStr("<div id=\"itemdiv\" class=HelpItemDiv style=\"display:none\"></div>\n");
        WriteStr("<img id=\"helpcurs\" class=HelpCurs src=\"dttimg/helpcurs.gif\" style=\"display:none\">\n");
        WriteStr("</div>\n");
        WriteStr("</body>\n");
        WriteStr("</html>\n");
      }
      
  /**
   * With IWCacheControl set to URL, a random number precedes the URL data so every generated URL
   * differs; otherwise URLData is exactly UD. Example: UD abc gives something like 1.2345E9abc in
   * URL mode and just abc otherwise.
   */
  public void SetUrlData(String UD)
  {
    URLData = "";
    if (((Params)ParamsObj()).IWCacheControl.equals("URL"))
    {
      URLData = new Double(Math.random() * java.lang.Integer.MAX_VALUE).toString();
    }
    URLData = URLData + UD;
  }
  /**
   * Writes the RD update page: an ApplyRender script that redraws only the changed regions into
   * the buffer and sends each one with SendRenderCmd under the id of its page element, followed by
   * a hidden form that posts back to the RD item. Opening and closing popups take separate paths.
   */
  public void RenderDifferences(boolean onlyform)
  {
    WebForm fo;
    int dt;
    
    String ObjToFocus = "";
    
    if (ActiveForm() != null)
    {
      ObjToFocus = ActiveForm().ActiveElement;
    }
    
    Out.print("<html>");
    Out.print("<head>");
    Out.print("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">");
    
    if (!RDOpenPopup)
      {
        Out.print("<meta http-equiv=\"Expires\" content=\"-1\">");
        Out.print("<meta http-equiv=\"Pragma\" content=\"no-cache\">");
      }
    
    Out.print("<script language=\"javascript\" src=\"ijlib.js\"></script>");
    Out.print("<script language=\"javascript\" src=\"dragdrop.js\"></script>");
    Out.print("<script language=\"javascript\" src=\"custom.js\"></script>");
    Out.print("<script language=\"javascript\" type=\"text/javascript\">");
    Out.print("function ApplyRender() { ");
    
    if (((Params)ParamsObj()).UseClientMask)
    {
      Out.print("  SetDD('" + (UseDecimalDot()?'.':',') + "','" + (UseDecimalDot()?',':'.') + "');");
    }
    
    // While a popup opens or closes, only the owner form of a newly opened popup is refreshed, and
    // the page regions below are skipped.
    if (RDOpenPopup || RDClosePopup)
    {
      if (RDOpenPopup)
      {
        if (RDForm && ActiveForm() != null)
        {
          fo = GetForm(ActiveForm().Owner, 0, false);
          if (fo != null)
          {
            fo.RenderDifference();
            fo.ResetRD();
            Out.print(" ApplyRD2();");
          }
        }
      }
    }
    else
    {
      if (!onlyform)
      {
        dt = DockedForm() != null?DockedForm().DockType:0;
        
        // A change of dock type since the last layout redraws the whole page table, after which
        // separate redraws of the form and the docked form are unnecessary, so their flags are
        // cleared.
        if (dt != LastDockType)
          {
            ResIdx = 0;
            RenderPageTable();
            SendRenderCmd("PageTable");
            RDForm = false;
            RDDockForm = false;
          }
        
        if (RDHeader)
          {
            ResIdx = 0;
            RenderHeader();
            SendRenderCmd("hdr");
          }
        
        // The menu is redrawn completely when flagged; otherwise only its differences are sent.
        if (CmdObj.RDAll)
          {
            ResIdx = 0;
            RenderMenuBar();
            SendRenderCmd("MenuTable");
          }
        else
          {
            CmdObj.RenderMenuDifference();
          }
      }
      
      // A flagged form, or an active form with an upload in progress, redraws the active form and
      // the form list completely; otherwise only the form list when the caption changed, plus the
      // form's own differences.
      if (RDForm || (ActiveForm() != null && ActiveForm().RDUpload))
      {
        Out.print(WebFrame.GetCCFK(this));
        ResIdx = 0;
        RenderActiveForm();
        SendRenderCmd("ActiveForm");
        ResIdx = 0;
        RenderFormListInternal();
        SendRenderCmd("FormList");
      }
      else
      {
        if (ActiveForm() != null)
        {
          if (ActiveForm().RDCaption && !CmdObj.SuppressMenu())
          {
            ResIdx = 0;
            RenderFormListInternal();
            SendRenderCmd("FormList");
          }
          ActiveForm().RenderDifference();
        }
      }
      
      if (!onlyform)
      {
        if (RDDockForm)
          {
            ResIdx = 0;
            RenderDockedForm();
            SendRenderCmd("DockForm");
          }
        else
          {
            if (DockedForm() != null)
            {
              DockedForm().RenderDifference();
            }
          }
        
        // The status bar is redrawn when flagged and also whenever the form was redrawn.
        if (RDSB || RDForm)
          {
            ResIdx = 0;
            RenderStatusBar();
            SendRenderCmd("StatusBarTable");
          }
        
        if (CmdObj.IsTBRD())
          {
            ResIdx = 0;
            if (CmdObj.IsToolbarPresent())
            {
              WriteStr("<table id=ToolBar><tr>");
              CmdObj.RenderToolbar();
              WriteStr("</tr></table>");
            }
            
            SendRenderCmd("ToolBarTable");
          }
      }
    }
    
    if (!RDOpenPopup && !RDClosePopup)
      {
        Out.print(" window.setTimeout(\"ChangeTarget();\",10);");
        // The client gets the response size in whole kilobytes and the render count, with NOZIP
        // appended when gzip is off. Example: ResTotal 5120 and ResCount 3 give 5-3.
        Out.print(" ep('" + ResTotal / 1024 + "-" + ResCount + (GZipEnabled == 0?" NOZIP":"") + "');");
        Out.print(" window.setTimeout(\"SetFocus('" + ObjToFocus + "')\",20);");
        
        if (!RedirectTo().stringValue().equals("") && !DTTObj.TestRunning)
          {
            boolean ismodal;
set_RedirectTo( IDL.Replace(RedirectTo(), new IDVariant("\\"), new IDVariant("/")));
            // A new-window redirect is delayed by 200 ms through setTimeout unless it is modal; a
            // same-window redirect navigates the Main frame. All three redirect values are cleared
            // once written.
            if (RedirectNewWindow())
            {
              ismodal = false;
              if (RedirectFeatures().stringValue().toLowerCase().indexOf("modal") != -1 )
                {
                  Out.print("window.showModalDialog(" + MyGlb.JSEncode2(RedirectTo()));
                  ismodal = true;
                }
              else
                {
                  Out.print("window.setTimeout(\"window.open(" + MyGlb.JSEncode2(RedirectTo(), "\\\""));
                }
              
              if (RedirectFeatures().stringValue().equals("") == false)
                {
                  Out.print(", " + (WidgetMode?"'browser'":"null") + ", " + MyGlb.JSEncode(RedirectFeatures()));
                }
              
              if (ismodal)
                {
                  Out.print("); ");
                }
              else
                {
                  Out.print(");\",200); ");
                }
            }
            else
            {
              Out.print(" GetFrame(window.parent.frames,'Main').location.href=" + MyGlb.JSEncode2(RedirectTo()) + "; ");
            }
set_RedirectNewWindow( false);
set_RedirectTo( new IDVariant(""));
set_RedirectFeatures( new IDVariant(""));
          }
        
        RenderPDFPrints();
      }
    
    // MenuIdx has the form "cmdset:objids:form", optionally followed by "|dir"
    if (MenuIdx.equals("") != true)
    {
      // Same MenuIdx format as in RenderPage; here the popup menu is drawn into the buffer and
      // sent with its object ids and direction joined by |.
      IDVariant Dir = null;
      if (MenuIdx.indexOf("|") != -1)
      {
        Dir = new IDVariant(Integer.parseInt(MenuIdx.substring(MenuIdx.indexOf("|") + 1)));
        MenuIdx = MenuIdx.substring(0, MenuIdx.indexOf("|"));
      }
      else
      {
        Dir = new IDVariant(1L);
      }
      int CmdSetIdx = Integer.parseInt(MenuIdx.substring(0, MenuIdx.indexOf(":")));
      MenuIdx = MenuIdx.substring(MenuIdx.indexOf(":") + 1);
      String ObjIDs = MenuIdx.substring(0, MenuIdx.indexOf(":"));
      MenuIdx = MenuIdx.substring(MenuIdx.indexOf(":") + 1);
      int FormIdx = Integer.parseInt(MenuIdx);
      if (FormIdx == -1)
      {
        if (ActiveForm() != null)
        {
          FormIdx = ActiveForm().FormIdx;
        }
        else
        {
          FormIdx = 0;
        }
      }
      ResIdx = 0;
      CmdObj.RenderPopupMenu(CmdSetIdx, FormIdx);
      SendRenderCmd(ObjIDs + "|" + Dir.intValue(), "popup");
      MenuIdx = "";
    }
    
    if (AlertMessage() != null && !AlertMessage().stringValue().equals("") && !DTTObj.TestRunning && !DTTObj.HelpGenerationActive)
      {
        Out.print(" msg(" + MyGlb.JSEncode2(AlertMessage()) + "," + AlertType() + "); ");
      }
    
    if (RDOpenPopup && !RDDelayPopup)
    {
      // The popup size is the first frame's total size plus 8 px width and 88 px height, with a
      // minimum of 300 by 200; an explicit FormWidth or FormHeight replaces the result, even below
      // those minimums. Example: a 250 by 100 frame gives 258, raised to 300, and 188, raised to
      // 200.
      Rect r = ActiveForm().Frames[1].GetTotalSize();
      
      int w = r.Width;
      int h = r.Height;
      h = h + 20 + 24 + 4 + 40;
      w += 8;
      if (w < 300)
      {
        w = 300;
      }
      if (h < 200)
      {
        h = 200;
      }
      String rectstr = "";
      if (ActiveForm().FormLeft != -1)
      {
        rectstr = rectstr + "dialogLeft:" + ActiveForm().FormLeft + "px;";
      }
      if (ActiveForm().FormTop != -1)
      {
        rectstr = rectstr + "dialogTop:" + ActiveForm().FormTop + "px;";
      }
      if (ActiveForm().FormWidth != -1)
      {
        w = ActiveForm().FormWidth;
      }
      if (ActiveForm().FormHeight != -1)
      {
        h = ActiveForm().FormHeight;
      }
      rectstr = rectstr + "dialogHeight:" + h + "px;";
      rectstr = rectstr + "dialogWidth:" + w + "px;";
      
      Out.print(" GetFrame(window.parent.frames,'Main').ModIdx=" + ActiveForm().FormIdx + ";");
      Out.print(" window.showModalDialog(\"" + UrlFor(MyGlb.ITEM_FRAMES, "") + "\",window,\"" + rectstr + "help:no;status:no;resizable:yes;\");");
      Out.print(" GetFrame(window.parent.frames,'Main').EnableClick=3;");
      Out.print(" pb('WCI=IWRD&WCE=" + ActiveForm().FormIdx + "');");
      Out.print(" window.defaultStatus=\"\";");
    }
    else
    {
      // While the screen size is still unknown and any form, docked or stacked, has a resize mode
      // other than 1, the client is asked for a postback after 10 ms.
      if (ScreenW() == 0 || ScreenH() == 0)
      {
        boolean ric = false;
        if (DockedForm() != null)
        {
          if (DockedForm().ResModeH != 1 || DockedForm().ResModeW != 1)
          {
            ric = true;
          }
        }
        for (ListIterator i = StackForm.listIterator();!ric && i.hasNext();)
        {
          WebForm f = (WebForm)i.next();
          if (f.ResModeH != 1 || f.ResModeW != 1 )
          {
            ric = true;
          }
        }
        if (ric)
        {
          Out.print(" window.setTimeout(\"pb('');\",10);");
        }
      }
    }
    
    if (RDClosePopup)
    {
      Out.print(" window.parent.close();");
    }
    
    // The exit URL set by IWLogoff_UserEvent is emitted once and then cleared.
    if (!RDExitURL.equals(""))
    {
      Out.print(" window.parent.location.href=" + MyGlb.JSEncode2(new IDVariant(RDExitURL)) + "; ");
      RDExitURL = "";
    }
    
    if (RefreshInterval().intValue() > -1)
    {
      // RefreshInterval is in seconds and is sent to the client in milliseconds; 2 gives
      // SetRefresh(2000.0).
      Out.print(" SetRefresh(" + 1000.0 * RefreshInterval().dblValue() + "); ");
    }
    
    if (ActiveForm() != null)
    {
      if (ActiveForm().ScrollTop >= 0)
      {
        Out.print(" sct(" + ActiveForm().ScrollTop + "); ");
      }
    }
    
    Out.print(" } </script></head><body onload=\"NextRD();\">");
    
    Out.print("<form id=theform method=post action=\"" + UrlFor(MyGlb.ITEM_RD, "") + "\">");
    Out.print("<input type=hidden id=ss name=ss>");
    Out.print("<input type=hidden id=ace name=ace>");
    Out.print("<input type=hidden id=pd name=pd>");
    Out.print("<input type=hidden id=cmd name=cmd>");
    Out.print("<input type=hidden id=keys name=keys>");
    
RenderTrayletCommand();
    
    if (RDOpenPopup)
    {
      Out.print("</form></body></html>");
    }
    else
    {
      Out.print("</form></body><head><meta http-equiv=\"Pragma\" content=\"no-cache\"><meta http-equiv=\"Expires\" content=\"-1\"></head></html>");
    }
    
    if (!RDOpenPopup && !RDClosePopup)
    {
      ResetRD();
    }
    
    // RDDelayPopup holds RDOpenPopup for one more cycle, while RDClosePopup is always cleared.
    if (RDDelayPopup)
    {
      RDDelayPopup = false;
    }
    else
    {
      RDOpenPopup = false;
    }
    RDClosePopup = false;
    // The alert and ConfStack are cleared only for alert type 0; other types keep them after this
    // render.
    if (AlertType() == 0)
    {
      ConfStack.clear();
set_AlertMessage( new IDVariant(""));
    }
  }
  
  /**
   * The header row holds the menu button and caption, a command input limited to six characters
   * with access key c, and the links from LogoffButton.
   */
  public void RenderHeader()
  {
    WriteStr("<table border=0 style=\"width:100%\" cellspacing=0 cellpadding=0 id=ApplHeader>\n");
    WriteStr("<tr><td style=\"width:100%\">\n");
    WriteStr(MenuButton() + "&nbsp;" + Glb.HTMLEncode(Caption(), true, true) + "</td>\n");
    WriteStr("<td style=\"white-space:nowrap\"><span id=cmdspan class=cmdform>cmd: <input class=cmdinput type=text accesskey=\"c\" maxlength=6 name=cmd id=cmdcode size=6></span></td>\n");
    WriteStr("<td style=\"white-space:nowrap\">" + LogoffButton() + "</td>\n");
    WriteStr("</tr></table>\n");
  }
  
  public void RenderMenuBar()
  {
    if (CmdObj.IsMenuPresent() == true)
    {
      WriteStr("<table class=w100 id=Menu cellspacing=0 cellpadding=0>");
      CmdObj.RenderMenu();
      RenderFormList();
      WriteStr("</table>");
    }
  }
  

  // oggetti database

	// oggetti globali
  	
  	public void RenderStatusBar()
	{
		boolean Messages = false;
		if (ActiveForm() != null)
			Messages = ActiveForm().HasMessages();

		// Indicators are drawn only when the status bar is present; the active form's messages
		// follow either way.
		if (IndObj.IsStatusBarPresent())
		{
			WriteStr("<div id=StatusBar>");
			IndObj.Render();
			WriteStr("</div>");
		}

		if (ActiveForm() != null)
			ActiveForm().RenderMessages();
	}

	public void RenderActiveForm()
	{
		RenderActiveForm(false);
	}

	/**
	 * An error held by ErrObj replaces the form. With no active form, a 520 px iframe loads
	 * iWelcomeURL; otherwise the form's ActivedTick is refreshed from the click counter before it
	 * is drawn.
	 */
	public void RenderActiveForm(boolean flmsg)
	{
		if (ErrObj.IsError())
			ErrObj.Render();
		else if (ActiveForm() != null) {
			ActiveForm().ActivedTick = ClickCounter();
			ActiveForm().Render(flmsg);
		} else {
			WriteStr("<iframe id=welcome src=\"" + iWelcomeURL + "\" width=\"100%\" height=\"520px\" frameborder=\"0\"></iframe>\n");
		}
	}

	public MyParams  MyParamsObj()																	 {return (MyParams)iParamsObj;}
	
	/**
	 * OnGetDBByName may rename the request first; then the two local database objects are matched
	 * by name, other names go to the owner component, and without an owner the result is null.
	 */
	@Override
  	public com.progamma.IDBObject GetDBObjByName(String Name)
	{
		com.progamma.IDVariant TrueName	= new com.progamma.IDVariant(Name); 
	    OnGetDBByName(TrueName);
	    Name = TrueName.stringValue(); 
	    if (Name.equals( "QualibusDB" )) return QualibusDBObject;
	    else if (Name.equals( "CustomQualibus" )) return CustomQualibusObject;
	    else if (CompOwner != null) return CompOwner.GetDBObjByName(Name);
	    return null;
	}

  	/**
  	 * These event hooks pass their arguments unchanged to the attached components; IDVariant
  	 * arguments such as Cancel are how components report results back.
  	 */
  	public void OnOpenPopup( com.progamma.is.ACommand SrcObj , com.progamma.IDVariant Direction , com.progamma.IDVariant Cancel ) {DispatchToComp( "OnOpenPopup" , new Object[] { SrcObj , Direction , Cancel  });}
  	public void OnCmdSetCommand( com.progamma.is.ACommand SrcObj , com.progamma.IDVariant CmdIdx , com.progamma.IDVariant ChildIdx , com.progamma.IDVariant Cancel ) {DispatchToComp( "OnCmdSetCommand" , new Object[] { SrcObj , CmdIdx , ChildIdx , Cancel  });}
  	public void OnCmdSetChangeExpand( com.progamma.is.ACommand SrcObj , com.progamma.IDVariant Expand , com.progamma.IDVariant Cancel ) {DispatchToComp( "OnCmdSetChangeExpand" , new Object[] { SrcObj , Expand , Cancel  });}
  	public void OnCmdSetGeneralDrag( com.progamma.is.ACommand SrcObj , com.progamma.IDVariant DragInfo , com.progamma.IDVariant CmdIdx , com.progamma.IDVariant ChildIdx ) {DispatchToComp( "OnCmdSetGeneralDrag" , new Object[] { SrcObj , DragInfo , CmdIdx , ChildIdx  });}
 	public void OnCmdSetGeneralDrop( com.progamma.is.ACommand SrcObj , com.progamma.IDVariant DragInfo , com.progamma.IDVariant CmdIdx , com.progamma.IDVariant ChildIdx ) {DispatchToComp( "OnCmdSetGeneralDrop" , new Object[] { SrcObj , DragInfo , CmdIdx , ChildIdx  });}
  	public void UpdateControls( ) {DispatchToComp( "UpdateControls" , new Object[] {});}
	/**
	 * Builds a GapEngine and runs Init on it, then replaces it with the engine GapEngine.create
	 * returns for today's date, so only the created engine stays in GAPENGINE. Returns 0, or -1
	 * after reporting a failure; InitApp ignores the result.
	 */
	private int initializeGapEngine()
 	{
 		StringBuffer SQL = new StringBuffer();
 		int TransCount = 0;
 		int ReturnStatus = 0;
 		
 		try
 		{
 			TransCount = 0;
 			GAPENGINE = new GapEngine(MainFrm,IMDB);
 			GAPENGINE.Init();
 			GAPENGINE = GapEngine.create(com.progamma.IDL.Today(),MainFrm,IMDB);
 			return 0;
 		} catch (Exception _e) {
 			MainFrm.ErrObj.ProcError("SolvoBex","initializeGapEngine",_e); return -1;} 
 	}

	/**
	 * Collects the distinct ID_TITOLO_FORMATIVO values of V_QGAP_PERSONALE_TITOLI rows whose
	 * TipoTitolo is -1. It first counts them, then runs one query per index, skipping that many
	 * rows, and keeps the first value. Example: a count of 3 issues queries with offsets 0, 1 and
	 * 2 and fills indexes 0 to 2. Returns null on failure.
	 */
	public com.progamma.IDArray  getTitoliFormativiWithWrongConfiguration( )
 	{
 		StringBuffer SQL = new StringBuffer();
 		int TransCount = 0;
 		int ReturnStatus = 0;
 		
 		try
 		{
 			TransCount = 0;
			com.progamma.IDVariant v_VVQGPETIIDTF = new com.progamma.IDVariant(0, 1);
			com.progamma.IDCachedRowSet v_QGPETIIDTF = null;
			SQL = new StringBuffer();
			SQL.append("select "); 
			SQL.append("  COUNT(DISTINCT A.ID_TITOLO_FORMATIVO) as DICOVQGPTITF "); 
			SQL.append("from "); 
			SQL.append("  V_QGAP_PERSONALE_TITOLI A "); 
			SQL.append("where (A.TipoTitolo = -1) "); 
			v_QGPETIIDTF =  MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			// The result set is advanced once before the first read, and a value is read only if a
			// row is still present; an empty result keeps the count at 0, so the loop below runs
			// no times.
			if(!v_QGPETIIDTF.EOF()) v_QGPETIIDTF.MoveNext();
			if(!v_QGPETIIDTF.EOF())
			{ 
				v_VVQGPETIIDTF = v_QGPETIIDTF.Get("DICOVQGPTITF", 1); 
			} 
			v_QGPETIIDTF.Close();
			com.progamma.IDArray v_IDA  = null;
			v_IDA =new com.progamma.IDArray();
			for (com.progamma.IDVariant I = new com.progamma.IDVariant(0, 1); I.compareTo(v_VVQGPETIIDTF, true) < 0; I = com.progamma.IDL.Add(I, new com.progamma.IDVariant((long)1)))
			{
				com.progamma.IDVariant v_IDTITOLFORMA = null;
				v_IDTITOLFORMA	= new com.progamma.IDVariant(0, 1); 
				SQL = new StringBuffer();
				SQL.append("select distinct "); 
				SQL.append("  A.ID_TITOLO_FORMATIVO as VQGPETIIDTIF "); 
				SQL.append("from "); 
				SQL.append("  V_QGAP_PERSONALE_TITOLI A "); 
				SQL.append("where (A.TipoTitolo = -1) order by 1 offset " + I.intValue() + " rows "); 
				v_QGPETIIDTF =  MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
				if(!v_QGPETIIDTF.EOF()) v_QGPETIIDTF.MoveNext();
				if(!v_QGPETIIDTF.EOF())
				{ 
					// A query that returns no row leaves the entry for that index at 0.
					v_IDTITOLFORMA = v_QGPETIIDTF.Get("VQGPETIIDTIF", 1); 
				} 
				v_QGPETIIDTF.Close();
				v_IDA.set_Value(I, v_IDTITOLFORMA  );
			}
			return v_IDA ;

 		} catch (Exception _e) {
 			MainFrm.ErrObj.ProcError("SolvoBex","getTitoliFormativiWithWrongConfiguration",_e); return null;} 
 	}
	
	/**
	 * Session start-up: components initialize first and the analysis collection is emptied. A
	 * server session named Qgap gets role 1 and both computation timers; the configuration is
	 * initialized unless the caption contains test; the gap engine is always built.
	 */
	public void InitApp()
	{
		DispatchToComp( "InitApp" , new Object[] {});
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			GAPANALYSIS.Clear();


			com.progamma.IDVariant v_INMAIQGASESE = null;
			v_INMAIQGASESE = new com.progamma.IDVariant((new com.progamma.IDVariant(MainFrm.SessionName)).equals(new com.progamma.IDVariant("Qgap"),true));
			// X.inServerSession is asked through the toolbox component's own MainFrm and IMDB, so
			// CreateComponents must already have run. The timers are enabled with the boolean
			// value of -1.
			if (X.inServerSession( MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB ) && v_INMAIQGASESE.booleanValue()) 
			{
				  MainFrm.set_UserRole (new com.progamma.IDVariant(1L ));
				  MainFrm.TimerObj.set_Enabled(MyGlb.TIM_COMPUTATIMER+BaseTimerIdx,new com.progamma.IDVariant(-1L ).booleanValue());
				  MainFrm.TimerObj.set_Enabled(MyGlb.TIM_DAILYCOMPUTA+BaseTimerIdx,new com.progamma.IDVariant(-1L ).booleanValue());
			}
			com.progamma.IDVariant v_INUNITTESAPP = null;
			// IDL.Find runs on the lower-cased caption, so the test check ignores case: a caption
			// of Unit Test App contains test and skips Configuration.initializeCFG.
			v_INUNITTESAPP = new com.progamma.IDVariant(com.progamma.IDL.Find(com.progamma.IDL.Lower(MainFrm.Caption()) , new com.progamma.IDVariant("test")).compareTo(new com.progamma.IDVariant(0L),true) > 0);
			if (! v_INUNITTESAPP.booleanValue()) {
				Configuration.initializeCFG(MainFrm,IMDB);

			}
			initializeGapEngine(); 
			
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SolvoBex","Initialize",_e); }
	}
	
	/**
	 * After login the user gets an alert that lists, one per line after a fixed heading, the
	 * description of every id returned by getTitoliFormativiWithWrongConfiguration; nothing is
	 * shown when the list is empty.
	 */
	public void AfterLogin()
	{
		DispatchToComp( "AfterLogin" , new Object[] {});

		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			com.progamma.IDArray  v_IDA  = null;
			// A null result from the helper makes Size() throw here; the exception is reported
			// through ErrObj and no alert is set.
			v_IDA = getTitoliFormativiWithWrongConfiguration(); 
			if ((new com.progamma.IDVariant(v_IDA.Size())).compareTo(new com.progamma.IDVariant(0L),true) > 0) 
			{
				com.progamma.IDVariant v_MESSAGE = null;
				v_MESSAGE = new com.progamma.IDVariant("I seguenti titoli formativi hanno una configurazione errata: ");
				for (com.progamma.IDVariant I = new com.progamma.IDVariant(0, 1); I.compareTo(new com.progamma.IDVariant(v_IDA.Size()), true) < 0; I = com.progamma.IDL.Add(I, new com.progamma.IDVariant((long)1)))
				{
					AltreAnagrafiche S = null;
					// Each description is loaded through the core component's own MainFrm and
					// IMDB, one database read per id.
					S =AltreAnagrafiche.getFromDB(v_IDA.get_Value(I), new com.progamma.IDVariant("normalZeroLevels"),MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
					com.progamma.IDVariant v_DESCTITOFORM = null;
					v_DESCTITOFORM	= S.getDESCRIPTION();
					v_MESSAGE = com.progamma.IDL.Add(com.progamma.IDL.Add(v_MESSAGE, new com.progamma.IDVariant("\n")), v_DESCTITOFORM);
				}
				MainFrm.set_AlertMessage(v_MESSAGE );
			}


		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SolvoBex","AfterLogin",_e); }
	}
  	/**
  	 * Login, logoff and termination have no local logic; they only forward to the components.
  	 */
  	public void Login( com.progamma.IDVariant UserName , com.progamma.IDVariant Password , com.progamma.IDVariant DataValid ) {DispatchToComp( "Login" , new Object[] { UserName , Password , DataValid  });}
  	public void OnLogoff( com.progamma.IDVariant Skip , com.progamma.IDVariant Cancel ) {DispatchToComp( "OnLogoff" , new Object[] { Skip , Cancel  });}
	public void TerminateApp(){DispatchToComp( "TerminateApp" , new Object[] {});}

	/**
	 * Panel events are forwarded to the owner rather than to components, and the local try blocks
	 * are empty.
	 */
	public void AfterFind(com.progamma.is.IDPanel Panel , com.progamma.IDVariant Command)
	{
		DispatchToOwner( "AfterFind" , new Object[] { Panel , Command  });
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try
		{
			TransCount = 0;


		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SolvoBex","GlobalAfterFind",_e); }
	}
	
	public void OnChangeSelection(com.progamma.is.IDPanel Panel , com.progamma.IDVariant Selected , com.progamma.IDVariant Final , com.progamma.IDVariant Cancel)
	{
		DispatchToOwner( "OnChangeSelection" , new Object[] { Panel , Selected , Final , Cancel  });
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try
		{
			TransCount = 0;


		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SolvoBex","GlobalPanelChangeSelection",_e); }
	}
	
	public void OnMouseClick(com.progamma.is.IDPanel Panel , com.progamma.IDVariant Button , com.progamma.IDVariant X , com.progamma.IDVariant Y , com.progamma.IDVariant XB , com.progamma.IDVariant YB , com.progamma.IDVariant Column , com.progamma.IDVariant Row , com.progamma.IDVariant Cancel)
	{
		DispatchToOwner( "OnMouseClick" , new Object[] { Panel , Button , X , Y , XB , YB , Column , Row , Cancel  });
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try
		{
			TransCount = 0;


		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SolvoBex","GlobalPanelMouseClick",_e); }
	}

	/**
	 * Works through the command queue on each computation timer tick. markElementsAsInError runs
	 * first; then every element with STATUS 'in queue' is loaded and handled in collection order,
	 * marked started before and completed after GapEngine handles its command. GAPENGINE must have
	 * been built by InitApp.
	 */
	public int  ComputationTimer( )
 	{
 		StringBuffer SQL = new StringBuffer();
 		int TransCount = 0;
 		int ReturnStatus = 0;
 		
 		try
 		{
 			TransCount = 0;
			CommandsQueueElement.markElementsAsInError(MainFrm, IMDB);
			com.progamma.doc.IDCollection v_NOTCOMPLETED83 = null;
			v_NOTCOMPLETED83 = new com.progamma.doc.IDCollection();
			v_NOTCOMPLETED83.Clear();
			v_NOTCOMPLETED83.ClearSort();
			CommandsQueueElement _doc = new CommandsQueueElement(MainFrm, IMDB);
			String _sql = "(STATUS = 'in queue')";
			_doc.LoadCollectionBE(v_NOTCOMPLETED83, false, 0, _sql);
			// With a non-empty queue a trace message is added and, unless the caption contains
			// unit, the request is named after the first element's command with CMD= removed.
			// Example: CMD=X1 becomes X1.
			if ((new com.progamma.IDVariant(v_NOTCOMPLETED83.Count()) ).compareTo(new com.progamma.IDVariant(0L),true) > 0) 
			{
				MainFrm.DTTObj.Add((new com.progamma.IDVariant("Elements found in queue: this is done to highlight in the server session debug that something is happening in the current request")).stringValue(), (new com.progamma.IDVariant(999L)).intValue(), (new com.progamma.IDVariant(2L)).intValue());
				v_NOTCOMPLETED83.MoveFirst();
				CommandsQueueElement v_CQE = null;
				v_CQE = (CommandsQueueElement)v_NOTCOMPLETED83.GetAt();
				com.progamma.IDVariant v_INUNITTESAPP = null;
				v_INUNITTESAPP = new com.progamma.IDVariant(com.progamma.IDL.Find(com.progamma.IDL.Lower(MainFrm.Caption()) , new com.progamma.IDVariant("unit")).compareTo(new com.progamma.IDVariant(0L),true) > 0);
				if (!v_INUNITTESAPP.booleanValue()) {
					com.progamma.IDVariant v_REQUESTNAME = null;
					v_REQUESTNAME = com.progamma.IDL.Replace(v_CQE.getCOMMAND(), new com.progamma.IDVariant("CMD="), new com.progamma.IDVariant("") );
					MainFrm.DTTObj.SetRequestName(v_REQUESTNAME.stringValue(), (new com.progamma.IDVariant("")).stringValue(), 11);
				} 
			} 
			for (java.util.ListIterator L4= v_NOTCOMPLETED83.GetLoopCollection().listIterator();L4.hasNext();)
			{
				CommandsQueueElement C4_NOTCOMPLETED82	= (CommandsQueueElement)L4.next();
				com.progamma.IDVariant v_CURRENCOMMAN = null;
				v_CURRENCOMMAN = C4_NOTCOMPLETED82.getCOMMAND();
				C4_NOTCOMPLETED82.markAsStartedNow();
				// An exception from handleSpecificCommand leaves that element started but not
				// completed, skips the remaining elements, and makes the method return -1 after
				// reporting.
				GAPENGINE.handleSpecificCommand(v_CURRENCOMMAN);
				C4_NOTCOMPLETED82.markAsCompleted(); 
			}
			return 0;

 		} catch (Exception _e) {
 			MainFrm.ErrObj.ProcError("SolvoBex","ComputationTimer",_e); return -1;} 
 	}
  
  	/**
  	 * Recomputes everything only when a tick falls inside the minute 03:00, with hour and minute
  	 * read from two separate Now() calls. A timer interval above 60 seconds can miss that minute,
  	 * and one below 60 seconds can trigger several recomputes within it.
  	 */
  	public int  DailyComputation( )
 	{
 		StringBuffer SQL = new StringBuffer();
 		int TransCount = 0;
 		int ReturnStatus = 0;
 		
 		try
 		{
 			TransCount = 0;
			// ricalcolo completo solo alle 3:00
			com.progamma.IDVariant v_ITISTHINTHMO = null;
			v_ITISTHINTHMO = new com.progamma.IDVariant((com.progamma.IDL.Hour(com.progamma.IDL.Now())).equals(new com.progamma.IDVariant(3L),true) && (com.progamma.IDL.Minute(com.progamma.IDL.Now())).equals(new com.progamma.IDVariant(0L),true));
			if (v_ITISTHINTHMO.booleanValue()) 
			{
				GapEngine.recomputeAll(new com.progamma.IDVariant(-1L), MainFrm, IMDB);
			} 
			return 0;

 		} catch (Exception _e) {
 			MainFrm.ErrObj.ProcError("SolvoBex","DailyComputation",_e); return -1;} 
 	}

	/**
	 * Fluid layouts stream the fluid desktop page, the _sm file when RD3 files are compressed;
	 * otherwise compressed RD3 calls RenderAllImages(true) instead of streaming Desktop.htm.
	 */
	public void ShowDesktop()
	{
		if (ParamsObj().UseFluid)
		{
			StreamFile(RealPath + (RD3CompressFiles ? "/DesktopFluid_sm.htm" : "/DesktopFluid.htm"));
			return;
		}
		if (RD3CompressFiles)
			RenderAllImages(true);
		else
			StreamFile(RealPath + "/Desktop.htm");
	}
  
	/**
	 * The language from the roles object is used when RTC is enabled and it is not the marker .;
	 * otherwise the LANGUAGE parameter is returned.
	 */
	public String GetAppLanguage() {
		if(RTCObj.Enabled && !".".equals(RolObj.glbLanguage)) return RolObj.glbLanguage;
		return MyParamsObj().LANGUAGE;
	}

	/**
	 * Components defer to their owner's URL, and without a request the result is empty. The port
	 * is included when defPort is true or when it is not the scheme's default. Example: https on
	 * port 8443 with context /SolvoBex and defDoc true gives the scheme, host, :8443 and
	 * /SolvoBex/ followed by SolvoBex.htm; on port 443 with defPort false the port is left out.
	 */
	@Override
	public String GetAppUrl( boolean defDoc , boolean defPort )
	{   
		if (CompOwner != null)
			return super.CompOwner.GetAppUrl(defDoc,defPort);

		if (Request == null)
			return "";
		String url = Request.getScheme()+"://";
		url += Request.getServerName();
		if (Request.getServerPort() > 0 && (defPort || (Request.getScheme().equals("http") && Request.getServerPort() != 80) || (Request.getScheme().equals("https") && Request.getServerPort() != 443)))
			url += ":"+ Request.getServerPort();
		url += Request.getContextPath();        
		if (!url.endsWith("/"))
			url += "/";
		if (defDoc)
			url += super.RD3EntryPoint;
		return url;
	}
	
	@Override
	public void AddCustomToManifest(java.util.ArrayList CachedFiles)
	{		    
		super.AddCustomToManifest(CachedFiles);
	}
	
	@Override
	public void GetFontsList(java.util.ArrayList Fonts) {
		super.GetFontsList(Fonts);
	}
	
	/**
	 * Custom deserialization has to read in the same order writeObject writes: default fields
	 * first, then MyGlb, command, timer and indicator handler state.
	 */
	private void readObject(java.io.ObjectInputStream in) throws Exception
	{
	    in.defaultReadObject();

		MyGlb.readObject(this, in);
		MyCmdHandler.readObject(this, in);
		MyTimerHandler.readObject(this, in);
		MyIndHandler.readObject(this, in);
	}
	
	private void writeObject(java.io.ObjectOutputStream out) throws Exception
	{
	    out.defaultWriteObject();
	    
		MyGlb.writeObject(this, out);
		MyCmdHandler.writeObject(this, out);
		MyTimerHandler.writeObject(this, out);
		MyIndHandler.writeObject(this, out);
	}

	/**
	 * ds is a non-transient field whose class does not implement Serializable, so default Java
	 * serialization of this object throws NotSerializableException when it reaches the field.
	 */
	class _DontSerialize {};
	private _DontSerialize ds = new _DontSerialize();

}
