package SolvoBex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.Rect;
import com.progamma.is.Glb;
import com.progamma.is.Params;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import com.progamma.is.WebFrame;
import java.util.ListIterator;

public final class MyWebEntryPoint extends WebEntryPoint
{

  boolean PreDesktopRendered = true;
  public  MyWebEntryPoint MainFrm = this;
   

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
        WriteStr("<form method=\"post\" autocomplete=\"off\" name=\"frm\" action=\"SolvoBex.htm\">\n");
        WriteStr("<input type=\"hidden\" name=\"WCI\" value=\"IWLogin\">\n");
        WriteStr("<input type=\"hidden\" name=\"WCE\" value=\"Form1\">\n");
        WriteStr("<input type=\"hidden\" name=\"WCU\">\n");
        WriteStr("      <h1>" + Glb.HTMLEncode(Caption(), true, true) + "</h1>\n");
        WriteStr("<label for=\"USERNAME\">Username</label>\n");
        WriteStr("      <input id=\"USERNAME\" name=\"UserName\" tabindex=\"1\" size=\"20\" value=\"" + Glb.HTMLEncode(RolObj.glbUser) + "\">\n");
        WriteStr("<label for=\"PASSWORD\">Password</label>\n");
        WriteStr("<input id=\"PASSWORD\" type=\"password\" name=\"PassWord\" tabindex=\"2\" size=\"20\">\n");
        WriteStr("<input id=\"LOGIN\" class=\"button\" border=\"0\" name=\"I1\" width=\"83\" height=\"28\" type=\"submit\" value=\"LOGIN\">\n");
        WriteStr("     <p>" + MainFrm.RTCObj.GetConst("4D691B94-E528-4AEC-B319-0F18A9049DB3", "Introduci il tuo Username e&nbsp;Password per accedere al sistema, oppure clicca qui per tornare alla <a href=\"" + MainFrm.iLogoffURL + "\">pagina iniziale</a>", false) + "</p>\n");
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
      
  public void SetUrlData(String UD)
  {
    URLData = "";
    if (((Params)ParamsObj()).IWCacheControl.equals("URL"))
    {
      URLData = new Double(Math.random() * java.lang.Integer.MAX_VALUE).toString();
    }
    URLData = URLData + UD;
  }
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
        Out.print(" ep('" + ResTotal / 1024 + "-" + ResCount + (GZipEnabled == 0?" NOZIP":"") + "');");
        Out.print(" window.setTimeout(\"SetFocus('" + ObjToFocus + "')\",20);");
        
        if (!RedirectTo().stringValue().equals("") && !DTTObj.TestRunning)
          {
            boolean ismodal;
set_RedirectTo( IDL.Replace(RedirectTo(), new IDVariant("\\"), new IDVariant("/")));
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
    
    if (!RDExitURL.equals(""))
    {
      Out.print(" window.parent.location.href=" + MyGlb.JSEncode2(new IDVariant(RDExitURL)) + "; ");
      RDExitURL = "";
    }
    
    if (RefreshInterval().intValue() > -1)
    {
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
    
    if (RDDelayPopup)
    {
      RDDelayPopup = false;
    }
    else
    {
      RDOpenPopup = false;
    }
    RDClosePopup = false;
    if (AlertType() == 0)
    {
      ConfStack.clear();
set_AlertMessage( new IDVariant(""));
    }
  }
  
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
  
}
