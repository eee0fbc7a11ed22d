package SolvoBex;

import NESToolbox.X;

import QappCore.AltreAnagrafiche;

public final class MyWebEntryPoint extends com.progamma.is.WebEntryPoint
{
	public  SolvoBex.MyWebEntryPoint	     MainFrm	= this;

  // oggetti database
  	public QualibusDB	     QualibusDBObject;
		public  CustomQualibus	     CustomQualibusObject;

	// oggetti globali
  	public com.progamma.doc.IDCollection GAPANALYSIS	= new com.progamma.doc.IDCollection();
  	public  GapEngine	   GAPENGINE	= null;
  	
  	public void RenderStatusBar()
	{
		boolean Messages = false;
		if (ActiveForm() != null)
			Messages = ActiveForm().HasMessages();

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

  	public void OnOpenPopup( com.progamma.is.ACommand SrcObj , com.progamma.IDVariant Direction , com.progamma.IDVariant Cancel ) {DispatchToComp( "OnOpenPopup" , new Object[] { SrcObj , Direction , Cancel  });}
  	public void OnCmdSetCommand( com.progamma.is.ACommand SrcObj , com.progamma.IDVariant CmdIdx , com.progamma.IDVariant ChildIdx , com.progamma.IDVariant Cancel ) {DispatchToComp( "OnCmdSetCommand" , new Object[] { SrcObj , CmdIdx , ChildIdx , Cancel  });}
  	public void OnCmdSetChangeExpand( com.progamma.is.ACommand SrcObj , com.progamma.IDVariant Expand , com.progamma.IDVariant Cancel ) {DispatchToComp( "OnCmdSetChangeExpand" , new Object[] { SrcObj , Expand , Cancel  });}
  	public void OnCmdSetGeneralDrag( com.progamma.is.ACommand SrcObj , com.progamma.IDVariant DragInfo , com.progamma.IDVariant CmdIdx , com.progamma.IDVariant ChildIdx ) {DispatchToComp( "OnCmdSetGeneralDrag" , new Object[] { SrcObj , DragInfo , CmdIdx , ChildIdx  });}
 	public void OnCmdSetGeneralDrop( com.progamma.is.ACommand SrcObj , com.progamma.IDVariant DragInfo , com.progamma.IDVariant CmdIdx , com.progamma.IDVariant ChildIdx ) {DispatchToComp( "OnCmdSetGeneralDrop" , new Object[] { SrcObj , DragInfo , CmdIdx , ChildIdx  });}
  	public void UpdateControls( ) {DispatchToComp( "UpdateControls" , new Object[] {});}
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
			if(!v_QGPETIIDTF.EOF()) v_QGPETIIDTF.MoveNext();
			if(!v_QGPETIIDTF.EOF())
			{ 
				v_VVQGPETIIDTF = v_QGPETIIDTF.Get("DICOVQGPTITF", 1); 
			} 
			v_QGPETIIDTF.Close();
			com.progamma.IDArray v_IDA  = null;
			v_IDA =(com.progamma.IDArray)new com.progamma.IDArray();
			for (com.progamma.IDVariant I = new com.progamma.IDVariant(0, 1); I.compareTo(v_VVQGPETIIDTF, true) < 0; I = com.progamma.IDL.Add(I, new com.progamma.IDVariant((long)1)))
			{
				com.progamma.IDVariant v_IDTITOLFORMA = null;
				v_IDTITOLFORMA	= new com.progamma.IDVariant(0, 1); 
				SQL = new StringBuffer();
				SQL.append("select "); 
				SQL.append("  A.ID_TITOLO_FORMATIVO as VQGPETIIDTIF "); 
				SQL.append("from "); 
				SQL.append("  V_QGAP_PERSONALE_TITOLI A "); 
				SQL.append("where (A.TipoTitolo = -1) "); 
				v_QGPETIIDTF =  MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
				if(!v_QGPETIIDTF.EOF()) v_QGPETIIDTF.MoveNext();
				if(!v_QGPETIIDTF.EOF())
				{ 
					v_IDTITOLFORMA = v_QGPETIIDTF.Get("VQGPETIIDTIF", 1); 
				} 
				v_QGPETIIDTF.Close();
				v_IDA.set_Value(I, v_IDTITOLFORMA  );
			}
			return v_IDA ;

 		} catch (Exception _e) {
 			MainFrm.ErrObj.ProcError("SolvoBex","getTitoliFormativiWithWrongConfiguration",_e); return null;} 
 	}
	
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
			if (X.inServerSession( MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB ) && v_INMAIQGASESE.booleanValue()) 
			{
				  MainFrm.set_UserRole (new com.progamma.IDVariant(1L ));
				  MainFrm.TimerObj.set_Enabled(MyGlb.TIM_COMPUTATIMER+BaseTimerIdx,new com.progamma.IDVariant(-1L ).booleanValue());
				  MainFrm.TimerObj.set_Enabled(MyGlb.TIM_DAILYCOMPUTA+BaseTimerIdx,new com.progamma.IDVariant(-1L ).booleanValue());
			}
			com.progamma.IDVariant v_INUNITTESAPP = null;
			v_INUNITTESAPP = new com.progamma.IDVariant(com.progamma.IDL.Find(com.progamma.IDL.Lower(MainFrm.Caption()) , new com.progamma.IDVariant("test")).compareTo(new com.progamma.IDVariant(0L),true) > 0);
			if (! v_INUNITTESAPP.booleanValue()) {
				Configuration.initializeCFG(MainFrm,IMDB);

			}
			initializeGapEngine(); 
			
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SolvoBex","Initialize",_e); }
	}
	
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
			v_IDA = getTitoliFormativiWithWrongConfiguration(); 
			if ((new com.progamma.IDVariant(v_IDA.Size())).compareTo(new com.progamma.IDVariant(0L),true) > 0) 
			{
				com.progamma.IDVariant v_MESSAGE = null;
				v_MESSAGE = new com.progamma.IDVariant("I seguenti titoli formativi hanno una configurazione errata: ");
				for (com.progamma.IDVariant I = new com.progamma.IDVariant(0, 1); I.compareTo(new com.progamma.IDVariant(v_IDA.Size()), true) < 0; I = com.progamma.IDL.Add(I, new com.progamma.IDVariant((long)1)))
				{
					AltreAnagrafiche S = null;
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
  	public void Login( com.progamma.IDVariant UserName , com.progamma.IDVariant Password , com.progamma.IDVariant DataValid ) {DispatchToComp( "Login" , new Object[] { UserName , Password , DataValid  });}
  	public void OnLogoff( com.progamma.IDVariant Skip , com.progamma.IDVariant Cancel ) {DispatchToComp( "OnLogoff" , new Object[] { Skip , Cancel  });}
	public void TerminateApp(){DispatchToComp( "TerminateApp" , new Object[] {});}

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
				GAPENGINE.handleSpecificCommand(v_CURRENCOMMAN);
				C4_NOTCOMPLETED82.markAsCompleted(); 
			}
			return 0;

 		} catch (Exception _e) {
 			MainFrm.ErrObj.ProcError("SolvoBex","ComputationTimer",_e); return -1;} 
 	}
  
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
  
	public String GetAppLanguage() {
		if(RTCObj.Enabled && !".".equals(RolObj.glbLanguage)) return RolObj.glbLanguage;
		return MyParamsObj().LANGUAGE;
	}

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

	class _DontSerialize {};
	private _DontSerialize ds = new _DontSerialize();

}
