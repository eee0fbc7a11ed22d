package SolvoBex;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.is.Glb;
import com.progamma.is.Params;
import com.progamma.is.RD3Event;
import com.progamma.is.ScreenZone;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import java.util.ListIterator;

public final class MyWebEntryPoint extends WebEntryPoint
{
    public QualibusDB QualibusDBObject;
    public CustomQualibus CustomQualibusObject;
        

    public void IW3C_UserEvent(String EventName)
    {
        int oldrd = RDStatus;
        boolean oldhlp = DTTObj.HelpGenerationActive;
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

    public void Show(int FormIdx, int OpenAs, Object ParentObj)
    {
        int Owner = 0;
        IDVariant Cancel=new IDVariant();
        if (OpenAs==2&&RDLevel()<3) OpenAs=0;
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
        if (OpenAs!=0||IsMobile())
        {
            parentF = (OpenAs!=0) ? this.ActiveForm() : null;
            if (ParentObj!=null&&ParentObj instanceof WebForm)
            {
                parentF = (WebForm)(ParentObj);
            }
            if (parentF!=null&&parentF.Docked&&OpenAs==0&&IsSmartPhone()==false) parentF = null;
            if (parentF!=null)
            {
                Owner = parentF.FormIdx;
                if (OpenAs!=0)
                {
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
        if (newform!=null) this.set_ActiveForm(newform);

        this.ActiveForm().ActivedTick = ClickCounter() + 1;
        StackForm.addFirst(ActiveForm());
        this.ActiveForm().Owner = Owner;
        if (parentF!=null&&parentF.OpenAs==0&&OpenAs==0&&this.ActiveForm().Docked==false)
        {
            this.ActiveForm().set_BackButTxt(parentF.Caption().stringValue());
        }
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
        if ((DB!=null&&DB.IsOpen()==false)==false) return;
        if (DB==QualibusDBObject.DB) QualibusDBObject.OpenConnection("", "", "");
        if (DB==CustomQualibusObject.DB) CustomQualibusObject.OpenConnection("", "", "");
        return;
    }

    public void CmdClickCB(int CmdIdx)
    {
        DispatchToComp("CmdClickCB", new Object[]{new Integer(CmdIdx)});
    }

    public void TimerTickCB(int TimerIdx)
    {
        DispatchToComp("TimerTickCB", new Object[]{new Integer(TimerIdx)});
        if (TimerIdx==MyGlb.TIM_COMPUTATIMER+super.BaseTimerIdx) ComputationTimer();
        else if (TimerIdx==MyGlb.TIM_DAILYCOMPUTA+super.BaseTimerIdx) DailyComputation();
    }

    public String LogoffButton()
    {
        String HF = "";
        String DTT = "";
        String TEL = "";
        String s = "";
        String bkImg = ((Params)super.ParamsObj()).Theme.compareToIgnoreCase("zen")==0 ? "" : " background-image:url(images/btn_bk.gif);";
        if (super.ActiveHelpFile().length() > 0) HF = "<a onclick=\"return OpenDoc('" + super.ActiveHelpFile() + "','Help','" + s + "');\" href=\"\" id=help><img alt=\"Open Help File\" src=\"images/help.gif\" style=\"border:none;" + bkImg + "\"></a>&nbsp;";
        if (super.DTTObj.Level > 0&&super.DTTObj.TraceEnabled==false) DTT = "<a onclick=\"return OpenDoc('" + this.UrlForEnc(MyGlb.ITEM_DTT, "") + "','Debug','');\" href=\"\"><img alt=\"Open Debug Window\" src=\"images/bug.gif\" style=\"border:none;" + bkImg + "\"></a>&nbsp;";
        if (super.DTTObj.HelpEnabled&&super.DTTObj.CanSendHelpMail(false)) TEL = "<a href=\"" + UrlFor(MyGlb.ITEM_APP, "") + "&amp;CMD=DTTHELP\"><img alt=\"Request help\" src=\"images/dtthelp.gif\" style=\"border:none;" + bkImg + "\"></a>&nbsp;";
        if (super.iLogoffURL.length() > 0) return HF + TEL + DTT + "<a id=\"LOGOFF\" href=\"" + this.UrlForEnc(MyGlb.ITEM_LOGOFF, "") + "\"><img alt=\"" + RTCObj.GetConst("38ABB688-409C-43A8-BA9F-1ECACD08D957", "Chiude l'applicazione", true) + "\" src=\"images/closex.gif\" style=\"border:none;" + bkImg + "\"></a>";
        return HF + TEL + DTT;
    }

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

}
