package SolvoBex;

import NESToolbox.DevTools;
import NESToolbox.SH;

import QappCore.Evento;
import QappCore.Funzione;
import QappCore.Personale;
import QappCore.TipoPersonale;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Stored gap analysis result (table QGAP_RESULTS) for one employee, training title and job function,
 * with hours, dates, status and the events involved.
 */
public class GapResults extends IDDocument  //QAPP_CP
{



	private MyWebEntryPoint MainFrm; /*QAPP_CP*/
	private IMDBObj IMDB;  //QAPP_CP

	private static String ClassName = null;

	/**
	 * These numbers are the metadata property indices; renumbering one requires the same change in
	 * GetDOMD_GapResults and SetPropByIndex.
	 */
	public  static int GAPRESULTS_ID = 1;//QAPP_CP
	public  static int GAPRESULTS_EXPIRATIDATE = 2;//QAPP_CP
	public  static int GAPRESULTS_LASTDATEFORM = 3;//QAPP_CP
	public  static int GAPRESULTS_NEXTDATEFORM = 4;//QAPP_CP
	public  static int GAPRESULTS_GAPSTATUS = 5;//QAPP_CP
	public  static int GAPRESULTS_HOURS = 6;//QAPP_CP
	public  static int GAPRESULTS_PROGRAMHOURS = 7;//QAPP_CP
	public  static int GAPRESULTS_MISSINGHOURS = 8;//QAPP_CP
	public  static int GAPRESULTS_IDTITOLFORMA = 9;//QAPP_CP
	public  static int GAPRESULTS_IDEMPLOYEE = 10;//QAPP_CP
	public  static int GAPRESULTS_NOTES = 11;//QAPP_CP
	public  static int GAPRESULTS_IDFUNZIONE = 12;//QAPP_CP
	public  static int GAPRESULTS_INVOLVFORMAZ = 13;//QAPP_CP
	public  static int GAPRESULTS_NUMBER = 14;//QAPP_CP
	public  static int GAPRESULTS_PICTURE = 15;//QAPP_CP
	public  static int GAPRESULTS_TIPOTITOFORM = 16;//QAPP_CP
	public  static int GAPRESULTS_IDTITOLAGGIO = 17;//QAPP_CP
	public  static int GAPRESULTS_LAVORATORI = 18;//QAPP_CP
	public  static int GAPRESULTS_NOMINATIVO = 19;//QAPP_CP
	public  static int GAPRESULTS_CODTITOLO = 20;//QAPP_CP
	public  static int GAPRESULTS_DESCRTITOLO = 21;//QAPP_CP
	public  static int GAPRESULTS_DESCRFUNZION = 22;//QAPP_CP
	public  static int GAPRESULTS_DESCTIPOPERS = 23;//QAPP_CP
	public  static int GAPRESULTS_CODFUNZIONE = 24;//QAPP_CP
	public  static int GAPRESULTS_DESCTITOSHOR = 25;//QAPP_CP


	/**
	 * Collection index, numbered apart from the property indices above.
	 */
	public  static int GAPRESULTS_INVOLVEVENTI = 1;//QAPP_CP

	/**
	 * Highest property index; sizes the property array in SetMainFrm.
	 */
	public static int MAX_VARS = 25;//QAPP_CP
	public static int BASE_VARS = 0;//QAPP_CP
	public static int BASE_COLLS = 0;  //QAPP_CP

	public IDVariant getID()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_ID);//QAPP_CP
	}

	public void setID(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_ID,NewValue,false);//QAPP_CP
	}
	public IDVariant getEXPIRATIDATE()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_EXPIRATIDATE);//QAPP_CP
	}

	public void setEXPIRATIDATE(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_EXPIRATIDATE,NewValue,false);//QAPP_CP
	}
	public IDVariant getLASTDATEFORM()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_LASTDATEFORM);//QAPP_CP
	}

	public void setLASTDATEFORM(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_LASTDATEFORM,NewValue,false);//QAPP_CP
	}
	public IDVariant getNEXTDATEFORM()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_NEXTDATEFORM);//QAPP_CP
	}

	public void setNEXTDATEFORM(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_NEXTDATEFORM,NewValue,false);//QAPP_CP
	}
	public IDVariant getGAPSTATUS()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_GAPSTATUS);//QAPP_CP
	}

	public void setGAPSTATUS(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_GAPSTATUS,NewValue,false);//QAPP_CP
	}
	public IDVariant getHOURS()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_HOURS);//QAPP_CP
	}

	public void setHOURS(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_HOURS,NewValue,false);//QAPP_CP
	}
	public IDVariant getPROGRAMHOURS()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_PROGRAMHOURS);//QAPP_CP
	}

	public void setPROGRAMHOURS(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_PROGRAMHOURS,NewValue,false);//QAPP_CP
	}
	public IDVariant getMISSINGHOURS()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_MISSINGHOURS);//QAPP_CP
	}

	public void setMISSINGHOURS(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_MISSINGHOURS,NewValue,false);//QAPP_CP
	}
	public IDVariant getIDTITOLFORMA()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_IDTITOLFORMA);//QAPP_CP
	}

	public void setIDTITOLFORMA(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_IDTITOLFORMA,NewValue,false);//QAPP_CP
	}
	public IDVariant getIDEMPLOYEE()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_IDEMPLOYEE);//QAPP_CP
	}

	public void setIDEMPLOYEE(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_IDEMPLOYEE,NewValue,false);//QAPP_CP
	}
	public IDVariant getNOTES()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_NOTES);//QAPP_CP
	}

	public void setNOTES(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_NOTES,NewValue,false);//QAPP_CP
	}
	public IDVariant getIDFUNZIONE()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_IDFUNZIONE);//QAPP_CP
	}

	public void setIDFUNZIONE(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_IDFUNZIONE,NewValue,false);//QAPP_CP
	}
	public IDVariant getINVOLVFORMAZ()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_INVOLVFORMAZ);//QAPP_CP
	}

	public void setINVOLVFORMAZ(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_INVOLVFORMAZ,NewValue,false);//QAPP_CP
	}
	public IDVariant getNUMBER()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_NUMBER);//QAPP_CP
	}

	public void setNUMBER(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_NUMBER,NewValue,false);//QAPP_CP
	}
	public IDVariant getPICTURE()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_PICTURE);//QAPP_CP
	}

	public void setPICTURE(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_PICTURE,NewValue,false);//QAPP_CP
	}
	public IDVariant getTIPOTITOFORM()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_TIPOTITOFORM);//QAPP_CP
	}

	public void setTIPOTITOFORM(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_TIPOTITOFORM,NewValue,false);//QAPP_CP
	}
	public IDVariant getIDTITOLAGGIO()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_IDTITOLAGGIO);//QAPP_CP
	}

	public void setIDTITOLAGGIO(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_IDTITOLAGGIO,NewValue,false);//QAPP_CP
	}
	public IDVariant getLAVORATORI()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_LAVORATORI);//QAPP_CP
	}

	public void setLAVORATORI(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_LAVORATORI,NewValue,false);//QAPP_CP
	}
	public IDVariant getNOMINATIVO()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_NOMINATIVO);//QAPP_CP
	}

	public void setNOMINATIVO(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_NOMINATIVO,NewValue,false);//QAPP_CP
	}
	public IDVariant getCODTITOLO()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_CODTITOLO);//QAPP_CP
	}

	public void setCODTITOLO(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_CODTITOLO,NewValue,false);//QAPP_CP
	}
	public IDVariant getDESCRTITOLO()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_DESCRTITOLO);//QAPP_CP
	}

	public void setDESCRTITOLO(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_DESCRTITOLO,NewValue,false);//QAPP_CP
	}
	public IDVariant getDESCRFUNZION()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_DESCRFUNZION);//QAPP_CP
	}

	public void setDESCRFUNZION(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_DESCRFUNZION,NewValue,false);//QAPP_CP
	}
	public IDVariant getDESCTIPOPERS()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_DESCTIPOPERS);//QAPP_CP
	}

	public void setDESCTIPOPERS(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_DESCTIPOPERS,NewValue,false);//QAPP_CP
	}
	public IDVariant getCODFUNZIONE()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_CODFUNZIONE);//QAPP_CP
	}

	public void setCODFUNZIONE(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_CODFUNZIONE,NewValue,false);//QAPP_CP
	}
	public IDVariant getDESCTITOSHOR()//QAPP_CP
	{
		return GetPropDirect(GAPRESULTS_DESCTITOSHOR);//QAPP_CP
	}

	public void setDESCTITOSHOR(IDVariant NewValue)//QAPP_CP
	{
		ChangePropDirect(GAPRESULTS_DESCTITOSHOR,NewValue,false);//QAPP_CP
	}

	public TitoloFormativoOLD TITOLO = null;//QAPP_CP
	public Personale DIPENDENTE = null;//QAPP_CP
	public Funzione FUNZIONE = null;//QAPP_CP
	private IDCollection INVOLVEVENTI = new IDCollection();//QAPP_CP

	public static void ImdbInit(IMDBObj IMDB) //QAPP_CP
	{
	};

	public GapResults() //QAPP_CP
	{
	}
	//++ QAPP_CP
	public GapResults(MyWebEntryPoint w,IMDBObj imdb)
	{
		// With a null frame nothing is initialized and the property array stays null until
		// SetMainFrm is called.
		if (w!=null)
		{
			SetMainFrm(w,imdb);
		}
	}
	//-- QAPP_CP

	public void SetMainFrm(Object mainfrm,Object imdb ) //QAPP_CP
	{
		boolean IMDBChanged;

		// Re-initialization runs on the first call and afterwards only when a non-null imdb is
		// passed whose DBSize is larger than the one already held; a smaller or equal imdb leaves
		// frame, imdb and FUNZIONE untouched.
		IMDBChanged=( imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));

		if( MainFrm==null || IMDBChanged)
		{

			if( MainFrm==null )
			{

				// The frame is taken only once; later calls with another mainfrm keep the first
				// one, though super.SetMainFrm still receives the new argument.
				MainFrm=(MyWebEntryPoint)mainfrm;
			}
			IMDB=(IMDBObj)imdb;

			// The property array is allocated once, with MAX_VARS+BASE_VARS = 25 slots, one per
			// GAPRESULTS_ property constant, and metadata initialization runs only together with
			// that allocation.
			if( aVars==null )
			{
				aVars=new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			// FUNZIONE is rebuilt on every re-initialization, so a Funzione loaded earlier is
			// replaced by an empty one and needs AfterLoad again to be filled.
			FUNZIONE = new Funzione ( MainFrm!=null?MainFrm.QappCoreObject.MainFrm:null, MainFrm!=null?MainFrm.QappCoreObject.IMDB:null );
			IDCollection c;

			DOMDObj MD=GetMD();

			// Every collection declared in the metadata gets the current frame and imdb; with
			// SetNumColl(1) this is only INVOLVEVENTI.
			for( int i=1;i<=MD.GetNumColl();++i )
			{
				c=GetCollByIndex(i);
				c.set_MainFrm( MainFrm );
				c.set_imdb( imdb );
			}
			FUNZIONE.SetMainFrm( MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB );
			super.SetMainFrm( mainfrm, imdb );
		}

	}

	public Object GetMainFrm()//QAPP_CP
	{
		return MainFrm;//QAPP_CP
	}
	public IDDocHelper GetDocHelper()//QAPP_CP
	{
		// Returns null when no frame is set; the two getters below do the same.
		if (MainFrm!=null)
		{
			return MainFrm.DocHelper;
		}
		return null;
	}
	public Object GetIMDB() //QAPP_CP
	{
		return IMDB;//QAPP_CP
	}

	public void RefreshUI()//QAPP_CP
	{
		if (MainFrm!=null)
		{
			MainFrm.set_RefreshUI(true);
		}
	}
	public LinkedList GetModifiedList()//QAPP_CP
	{
		if (MainFrm!=null)
		{
			return MainFrm.DOModifiedList;
		}
		return null;
	}
	public HashMap GetSchemaCache()//QAPP_CP
	{
		if (MainFrm!=null)
		{
			return MainFrm.SchemaCache;
		}
		return null;
	}

	public IDConnection GetDBObj(boolean Open) //QAPP_CP
	{
		try //QAPP_CP
		{ 
			// Open selects DBO(), otherwise GetDB(); any exception, including a null frame, falls
			// back to the base class connection.
			return( Open?MainFrm.CustomQualibusObject.DBO():MainFrm.CustomQualibusObject.GetDB() );//QAPP_CP
		} 
		catch( Exception e)//QAPP_CP
		{ 
			return( super.GetDBObj(Open) );//QAPP_CP
		}
	}
	static private DOMDObj MDOGapResults;
	/**
	 * The metadata is built once and cached for the whole process; synchronization makes
	 * concurrent first calls wait instead of building it twice.
	 */
	static public synchronized DOMDObj GetDOMD_GapResults()//QAPP_CP
	{
		DOMDObj MDO;
		DOMDProp MDP;
		DOMDColl MDC;
		if (MDOGapResults!=null)
			return MDOGapResults;
		MDOGapResults=new DOMDObj();
		MDO=MDOGapResults;
		MDO.ObjTag="GapResults";//QAPP_CP
		MDO.ObjGUID="84386EE5-9E08-4FE5-83B8-54A7EC295074";//QAPP_CP
		MDO.UIName="Gap Results";//QAPP_CP
		MDO.Services=1;//QAPP_CP
		MDO.BaseProps=0;//QAPP_CP
		MDO.BaseOtherProps=0;//QAPP_CP
		MDO.BaseColls=0;//QAPP_CP
		MDO.FormName="GapResultsForm";//QAPP_CP
		MDO.DBCode="QGAP_RESULTS";//QAPP_CP
		MDO.DBSchema="..";//QAPP_CP
		MDO.SequenceCode="QGAP_RESULTS_$F";//QAPP_CP
		MDO.DBType=256;//QAPP_CP
		// Existence check on the primary key ID of QGAP_RESULTS.
		MDO.AddQuery("8953D63C-FE83-4331-BD3C-251FC289EACA","GapResults_PK","select 1 from QGAP_RESULTS where ID=~~ID~~","",1);//QAPP_CP
		// The property count must equal MAX_VARS, and each SetProp index below must equal the
		// matching GAPRESULTS_ constant, because getters and SetPropByIndex address properties by
		// those numbers.
		MDO.SetNumProp(25);//QAPP_CP
		// Four other properties, whose indices 1 to 4 must match the cases in GetOtherPropByIndex
		// and SetOtherPropByIndex.
		MDO.SetNumOtherProp(4);//QAPP_CP
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(1,MDP);//QAPP_CP
		MDP.Index=1;//QAPP_CP
		MDP.ObjTag="ID";//QAPP_CP
		MDP.Name="ID";//QAPP_CP
		MDP.UIName="ID";//QAPP_CP
		MDP.GUID="1F593511-E37D-4EBF-BE2F-893C9E0331E3";//QAPP_CP
		MDP.Concept="DO_ID";//QAPP_CP
		MDP.DataType=12;//QAPP_CP
		MDP.MaxLength=20;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="ID";//QAPP_CP
		MDP.PK=true;//QAPP_CP
		MDP.Nullable=false;//QAPP_CP
		//--------------------------------------SECOND PROP------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(2,MDP);//QAPP_CP
		MDP.Index=2;//QAPP_CP
		MDP.ObjTag="EXPIRATIDATE";//QAPP_CP
		MDP.Name="ExpirationDate";//QAPP_CP
		MDP.UIName="Expiration Date";//QAPP_CP
		MDP.GUID="C4B5E5D3-A7DF-4652-B59C-652D8EF8F88D";//QAPP_CP
		MDP.DataType=6;//QAPP_CP
		MDP.MaxLength=10;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="EXPIRATION_DATE";//QAPP_CP
		//--------------------------------------THIRD PROP------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(3,MDP);//QAPP_CP
		MDP.Index=3;//QAPP_CP
		MDP.ObjTag="LASTDATEFORM";//QAPP_CP
		MDP.Name="LastDateFormazione";//QAPP_CP
		MDP.UIName="Last Date Formazione";//QAPP_CP
		MDP.GUID="A041947F-4240-4685-AC83-760CF0D3A9A8";//QAPP_CP
		MDP.DataType=6;//QAPP_CP
		MDP.MaxLength=10;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="LAST_DATE";//QAPP_CP
		//--------------------------------------FOURTH PROP------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(4,MDP);//QAPP_CP
		MDP.Index=4;//QAPP_CP
		MDP.ObjTag="NEXTDATEFORM";//QAPP_CP
		MDP.Name="NextDateFormazione";//QAPP_CP
		MDP.UIName="Next Date Formazione";//QAPP_CP
		MDP.GUID="5783C6EA-DE31-4988-B0F0-A2AC79FC4CD5";//QAPP_CP
		MDP.DataType=6;//QAPP_CP
		MDP.MaxLength=10;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="NEXT_DATE";//QAPP_CP
		//--------------------------------------FIFTH PROP------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(5,MDP);//QAPP_CP
		MDP.Index=5;//QAPP_CP
		MDP.ObjTag="GAPSTATUS";//QAPP_CP
		MDP.Name="GapStatus";//QAPP_CP
		MDP.UIName="Gap Status";//QAPP_CP
		MDP.GUID="EE1646CD-63E8-4EDD-AD2D-8CC0FE5807E3";//QAPP_CP
		// Six pairs of strings, each a spaced label next to a compact code; both forms of every
		// pair fit the MaxLength of 20, the longest being 14 characters.
		MDP.Domain="\"Gap\",\"gap\",\"Da programmare\",\"daProgrammare\",\"Da concludere\",\"daConcludere\",\"In programma\",\"inProgramma\",\"OK\",\"ok\",\"N / A\",\"nonAvailable\"";//QAPP_CP
		MDP.DataType=5;//QAPP_CP
		MDP.MaxLength=20;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="STATUS";//QAPP_CP
		MDP.Nullable=false;//QAPP_CP
		//--------------------------------------SIXTH PROP------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(6,MDP);//QAPP_CP
		MDP.Index=6;//QAPP_CP
		MDP.ObjTag="HOURS";//QAPP_CP
		MDP.Name="Hours";//QAPP_CP
		MDP.UIName="Hours";//QAPP_CP
		MDP.GUID="77564F1E-E632-4588-96F9-359AEC608D51";//QAPP_CP
		MDP.DataType=2;//QAPP_CP
		MDP.MaxLength=9;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="HOURS";//QAPP_CP
		MDP.Nullable=false;//QAPP_CP
		//--------------------------------------SEVENTH PROP------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(7,MDP);//QAPP_CP
		MDP.Index=7;//QAPP_CP
		MDP.ObjTag="PROGRAMHOURS";//QAPP_CP
		MDP.Name="ProgrammedHours";//QAPP_CP
		MDP.UIName="Programmed Hours";//QAPP_CP
		MDP.GUID="C3C46D06-3545-47CC-8D93-3650BF656D00";//QAPP_CP
		MDP.DataType=2;//QAPP_CP
		MDP.MaxLength=9;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="PROGRAMMED_HOURS";//QAPP_CP
		MDP.Nullable=false;//QAPP_CP
		//--------------------------------------EIGHT PROP------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(8,MDP);//QAPP_CP
		MDP.Index=8;//QAPP_CP
		MDP.ObjTag="MISSINGHOURS";//QAPP_CP
		MDP.Name="MissingHours";//QAPP_CP
		MDP.UIName="Missing Hours";//QAPP_CP
		MDP.GUID="083EF656-5E01-4EA5-92C5-6D12AC29FA0D";//QAPP_CP
		MDP.DataType=2;//QAPP_CP
		MDP.MaxLength=9;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="MISSING_HOURS";//QAPP_CP
		MDP.Nullable=false;//QAPP_CP
		//--------------------------------------NINTH PROP------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(9,MDP);//QAPP_CP
		MDP.Index=9;//QAPP_CP
		MDP.ObjTag="IDTITOLFORMA";//QAPP_CP
		MDP.Name="IDTitoloFormativo";//QAPP_CP
		MDP.UIName="ID Titolo Formativo";//QAPP_CP
		MDP.GUID="E4EAA368-3C21-4DF4-B5D6-422216EAC529";//QAPP_CP
		MDP.DataType=1;//QAPP_CP
		MDP.MaxLength=20;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="ID_TITOLO_FORMATIVO";//QAPP_CP
		MDP.Nullable=false;//QAPP_CP
		MDP.DescribeRow=true;//QAPP_CP
		//--------------------------------------TENTH PROP------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(10,MDP);//QAPP_CP
		MDP.Index=10;//QAPP_CP
		MDP.ObjTag="IDEMPLOYEE";//QAPP_CP
		MDP.Name="IDEmployee";//QAPP_CP
		MDP.UIName="ID Employee";//QAPP_CP
		MDP.GUID="A0B2A4E9-D752-4012-8944-267F8F599AAF";//QAPP_CP
		MDP.DataType=1;//QAPP_CP
		MDP.MaxLength=20;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="ID_EMPLOYEE";//QAPP_CP
		MDP.Nullable=false;//QAPP_CP
		MDP.DescribeRow=true;//QAPP_CP
		//--------------------------------------PROPS 11-------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(11,MDP);//QAPP_CP
		MDP.Index=11;//QAPP_CP
		MDP.ObjTag="NOTES";//QAPP_CP
		MDP.Name="Notes";//QAPP_CP
		MDP.UIName="Notes";//QAPP_CP
		MDP.GUID="9BC1B879-7DCF-4FB5-BA6D-DF5DD3E34DF5";//QAPP_CP
		MDP.Visible=true;//QAPP_CP
		MDP.DataType=5;//QAPP_CP
		MDP.MaxLength=50;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="NOTES";//QAPP_CP

		//--------------------------------------PROPS 12 ---------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(12,MDP);//QAPP_CP
		MDP.Index=12;//QAPP_CP
		MDP.ObjTag="IDFUNZIONE";//QAPP_CP
		MDP.Name="IDFunzione";//QAPP_CP
		MDP.UIName="ID Funzione";//QAPP_CP
		MDP.GUID="7B19754F-FDF6-46D5-A193-33EB66C2F30A";//QAPP_CP
		MDP.Visible=true;//QAPP_CP
		MDP.DataType=1;//QAPP_CP
		MDP.MaxLength=20;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="ID_FUNZIONE";//QAPP_CP
		//--------------------------------------PROPS 13 --------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(13,MDP);//QAPP_CP
		MDP.Index=13;//QAPP_CP
		MDP.ObjTag="INVOLVFORMAZ";//QAPP_CP
		MDP.Name="InvolvedFormazioni";//QAPP_CP
		MDP.UIName="Involved Formazioni";//QAPP_CP
		MDP.GUID="36CA97D6-5BEB-4E4C-A536-DC68C9D8A525";//QAPP_CP
		MDP.Visible=true;//QAPP_CP
		MDP.DataType=9;//QAPP_CP
		MDP.MaxLength=1000;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.DBCode="INVOLVED_FORMAZIONI";//QAPP_CP
		//--------------------------------------PROPS 14 --------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(14,MDP);//QAPP_CP
		MDP.Index=14;//QAPP_CP
		MDP.ObjTag="NUMBER";//QAPP_CP
		MDP.Name="Number";//QAPP_CP
		MDP.UIName="Number";//QAPP_CP
		MDP.GUID="99B7574C-9554-4FEE-82F0-A370ABA16C26";//QAPP_CP
		MDP.DataType=1;//QAPP_CP
		MDP.MaxLength=3;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		//--------------------------------------FIRST OTHERPROP----------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetOtherProp(1,MDP);//QAPP_CP
		MDP.Index=1;//QAPP_CP
		MDP.ObjTag="TITOLO";//QAPP_CP
		MDP.Name="Titolo";//QAPP_CP
		MDP.UIName="Titolo";//QAPP_CP
		MDP.GUID="F63E02D3-0232-4A18-A61D-78BBBC43BBA6";//QAPP_CP
		MDP.DataType=13;//QAPP_CP
		MDP.DataTypeName="TitoloFormativoOLD";//QAPP_CP
		MDP.MaxLength=9;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		//--------------------------------------SECOND OTHERPROP----------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetOtherProp(2,MDP);//QAPP_CP
		MDP.Index=2;//QAPP_CP
		MDP.ObjTag="DIPENDENTE";//QAPP_CP
		MDP.Name="Dipendente";//QAPP_CP
		MDP.UIName="Dipendente";//QAPP_CP
		MDP.GUID="645D59FB-A7D8-4AA2-B534-A679A1D2FD0A";//QAPP_CP
		MDP.DataType=13;//QAPP_CP
		MDP.DataTypeName="Personale";//QAPP_CP
		MDP.MaxLength=9;//QAPP_CP
		MDP.vScale=0;//QAPP_CP

		//--------------------------------------PROPS 15------------------------------------
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(15,MDP);//QAPP_CP
		MDP.Index=15;//QAPP_CP
		MDP.ObjTag="PICTURE";//QAPP_CP
		MDP.Name="Picture";//QAPP_CP
		MDP.UIName="Picture";//QAPP_CP
		MDP.GUID="5AE48FC8-61FE-41AD-ABD8-CB243857EF3F";//QAPP_CP
		MDP.DataType=10;//QAPP_CP
		MDP.MaxLength=50000;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		//--------------------------------------PROPS 16------------------------------------		
		MDP=new DOMDProp();//QAPP_CP	
		MDO.SetProp(16,MDP);//QAPP_CP
		MDP.Index=16;//QAPP_CP
		MDP.ObjTag="TIPOTITOFORM";//QAPP_CP
		MDP.Name="TipologiaTitoloFormativo";//QAPP_CP
		MDP.UIName="Tipologia Titolo Formativo";//QAPP_CP
		MDP.GUID="36B9BD74-DEAC-4064-A11E-CEE4524A0B09";//QAPP_CP
		MDP.DataType=1;//QAPP_CP
		MDP.MaxLength=9;//QAPP_CP
		MDP.vScale=0;//QAPP_CP

		//--------------------------------------PROPS 17------------------------------------		
		MDP=new DOMDProp();//QAPP_CP	
		MDO.SetProp(17,MDP);//QAPP_CP
		MDP.Index=17;//QAPP_CP
		MDP.ObjTag="IDTITOLAGGIO";//QAPP_CP
		MDP.Name="IDTitoloAggiornamento";//QAPP_CP
		MDP.UIName="ID Titolo Aggiornamento";//QAPP_CP
		MDP.GUID="9EC4A398-DCCE-4100-9B17-839366DF7A47";//QAPP_CP
		MDP.DataType=5;//QAPP_CP
		MDP.MaxLength=50;//QAPP_CP
		MDP.vScale=0;//QAPP_CP

		//--------------------------------------PROPS 18------------------------------------		
		MDP=new DOMDProp();//QAPP_CP	
		MDO.SetProp(18,MDP);//QAPP_CP
		MDP.Index=18;//QAPP_CP
		MDP.ObjTag="LAVORATORI";//QAPP_CP
		MDP.Name="Lavoratori";//QAPP_CP
		MDP.UIName="Lavoratori";//QAPP_CP
		MDP.GUID="8FA263C8-24C6-4097-A257-4CC2AE02D440";//QAPP_CP
		MDP.DataType=1;//QAPP_CP
		MDP.MaxLength=9;//QAPP_CP
		MDP.vScale=0;//QAPP_CP


		//--------------------------------------PROPS 19------------------------------------		
		MDP=new DOMDProp();//QAPP_CP	
		MDO.SetProp(19,MDP);//QAPP_CP
		MDP.Index=19;//QAPP_CP
		MDP.ObjTag="NOMINATIVO";//QAPP_CP
		MDP.Name="Nominativo";//QAPP_CP
		MDP.UIName="Nominativo";//QAPP_CP
		MDP.GUID="8277E393-C1DE-4EDF-AE40-8C7379AE4B70";//QAPP_CP
		MDP.DataType=5;//QAPP_CP
		MDP.MaxLength=9;//QAPP_CP
		MDP.vScale=0;//QAPP_CP

		//--------------------------------------PROPS 20------------------------------------		
		MDP=new DOMDProp();//QAPP_CP	
		MDO.SetProp(20,MDP);//QAPP_CP
		MDP.Index=20;//QAPP_CP
		MDP.ObjTag="CODTITOLO";//QAPP_CP
		MDP.Name="CodTitolo";//QAPP_CP
		MDP.UIName="Cod Titolo";//QAPP_CP
		MDP.GUID="9465007B-0645-4D52-AA32-C9AD19B23690";//QAPP_CP
		MDP.DataType=5;//QAPP_CP
		MDP.MaxLength=50;//QAPP_CP
		MDP.vScale=0;//QAPP_CP

		//--------------------------------------PROPS 21------------------------------------		
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetProp(21,MDP);//QAPP_CP
		MDP.Index=21;//QAPP_CP
		MDP.ObjTag="DESCRTITOLO";//QAPP_CP
		MDP.Name="DescrTitolo";//QAPP_CP
		MDP.UIName="Descr Titolo";//QAPP_CP
		MDP.GUID="465C3F2C-E1E6-4BD3-ADCE-CF793D52C7A4";//QAPP_CP
		MDP.DataType=5;//QAPP_CP
		MDP.MaxLength=100000;//QAPP_CP
		MDP.vScale=0;//QAPP_CP

		//--------------------------------------OTHERPROP-3------------------------------------		
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetOtherProp(3,MDP);//QAPP_CP
		MDP.Index=3;//QAPP_CP
		MDP.ObjTag="FUNZIONE";//QAPP_CP
		MDP.Name="Funzione";//QAPP_CP
		MDP.UIName="Funzione";//QAPP_CP
		MDP.GUID="4C1D3103-7F53-4DFE-A30C-F19607314DFB";//QAPP_CP
		MDP.DataType=13;//QAPP_CP
		MDP.DataTypeName="Funzione";//QAPP_CP
		MDP.MaxLength=10;//QAPP_CP
		MDP.vScale=0;//QAPP_CP


		//--------------------------------------PROPS 22------------------------------------		
		MDP=new DOMDProp();//QAPP_CP	
		MDO.SetProp(22,MDP);//QAPP_CP
		MDP.Index=22;//QAPP_CP
		MDP.ObjTag="DESCRFUNZION";//QAPP_CP
		MDP.Name="DescrFunzione";//QAPP_CP
		MDP.UIName="Descr Funzione";//QAPP_CP
		MDP.GUID="0EE54EF0-223A-47B8-ACD6-BE98500D792D";//QAPP_CP
		MDP.DataType=5;//QAPP_CP
		MDP.MaxLength=150;//QAPP_CP
		MDP.vScale=0;//QAPP_CP

		//--------------------------------------PROPS 23------------------------------------		
		MDP=new DOMDProp();//QAPP_CP	
		MDO.SetProp(23,MDP);//QAPP_CP
		MDP.Index=23;//QAPP_CP
		MDP.ObjTag="DESCTIPOPERS";//QAPP_CP
		MDP.Name="DescrTipologiaPersonale";//QAPP_CP
		MDP.UIName="Descr Tipologia Personale";//QAPP_CP
		MDP.GUID="6173C783-CBAF-43EC-AE48-32F6F43ECC3D";//QAPP_CP
		MDP.DataType=5;//QAPP_CP
		MDP.MaxLength=9;//QAPP_CP
		MDP.vScale=0;//QAPP_CP

		//--------------------------------------PROPS 24------------------------------------		
		MDP=new DOMDProp();//QAPP_CP	
		MDO.SetProp(24,MDP);//QAPP_CP
		MDP.Index=24;//QAPP_CP
		MDP.ObjTag="CODFUNZIONE";//QAPP_CP
		MDP.Name="CodFunzione";//QAPP_CP
		MDP.UIName="Cod Funzione";//QAPP_CP
		MDP.GUID="BCF665CA-89B4-4F03-AEC0-D7EA0E5DAD50";//QAPP_CP
		MDP.DataType=5;//QAPP_CP
		MDP.MaxLength=150;//QAPP_CP
		MDP.vScale=0;//QAPP_CP

		//--------------------------------------PROPS 25------------------------------------		
		MDP=new DOMDProp();//QAPP_CP	
		MDO.SetProp(25,MDP);//QAPP_CP
		MDP.Index=25;//QAPP_CP
		MDP.ObjTag="DESCTITOSHOR";//QAPP_CP
		MDP.Name="DescrTitoloShortened";//QAPP_CP
		MDP.UIName="Descr Titolo Shortened";//QAPP_CP
		MDP.GUID="67182F00-E3E4-470D-A73D-E81A2F23EDA6";//QAPP_CP
		MDP.DataType=5;//QAPP_CP
		MDP.MaxLength=50;//QAPP_CP
		MDP.vScale=0;//QAPP_CP

		//--------------------------------------End Props------------------------------------
		//--------------------------------------OTHERPROP-4------------------------------------		
		MDP=new DOMDProp();//QAPP_CP
		MDO.SetOtherProp(4,MDP);//QAPP_CP
		MDP.Index=4;//QAPP_CP
		MDP.ObjTag="INVOLVEVENTI";//QAPP_CP
		MDP.Name="InvolvedEventi";//QAPP_CP
		MDP.UIName="Involved Eventi";//QAPP_CP
		MDP.GUID="CC9E285C-0207-4DB5-B3DA-98823893FA20";//QAPP_CP
		// Transient and private: the eventi are kept in memory only, and the persisted trace is
		// the INVOLVFORMAZ string.
		MDP.Transient=true;//QAPP_CP
		MDP.DataType=13;//QAPP_CP
		MDP.DataTypeName="IDCollection";//QAPP_CP
		MDP.ChildrenName="Evento";//QAPP_CP
		MDP.MaxLength=10;//QAPP_CP
		MDP.vScale=0;//QAPP_CP
		MDP.Private=true;//QAPP_CP

		//--------------------------------------COLLECTION 1 --------------------------------------
		MDO.SetNumColl(1);//QAPP_CP
		MDC=new DOMDColl();//QAPP_CP
		MDO.SetColl(1, MDC);//QAPP_CP
		MDC.Index=1;//QAPP_CP
		MDC.Name="InvolvedEventi";//QAPP_CP
		MDC.ChildrenName="Evento";//QAPP_CP
		MDC.Transient=true;//QAPP_CP
		// Ties the document identity to property 1, the ID primary key.
		MDO.DocIDIdx=1;//QAPP_CP
		//--------------------------------------END COLLECTION --------------------------------------

		return MDO;//QAPP_CP
	}

	public DOMDObj GetMD() {//QAPP_CP
		DOMDObj md = GetDOMD_GapResults();
		// Metadata is bound to the current frame on every call, so an instance without a frame
		// still gets the shared object.
		IOTConnector.InitMetadata(GetMainFrm(),md);
		return md;
	}//QAPP_CP
	public DOMDObj GetMD(String ClassName) {//QAPP_CP
		try //QAPP_CP
		{
			// Returns null after logging if the metadata lookup throws.
			return MyMDOInit.GetMetaData( ClassName );//QAPP_CP
		}
		catch( Exception e )//QAPP_CP
		{
			System.err.println( "[GapResults.GetMD] Exception while computing MetaData: "+e );//QAPP_CP
		}//QAPP_CP
		return null;//QAPP_CP
	}//QAPP_CP
	public IDDocument CreateDocument( String ClassName) //QAPP_CP
	{
		IDDocument d;
		try //QAPP_CP
		{
			// The frame is asked only when the local factory returns nothing; a null result from
			// both throws on SetMainFrm, is logged, and null is returned.
			d = MyMDOInit.CreateDocument( ClassName );
			if( d==null )
			{
				if( MainFrm!=null )
				{
					d=MainFrm.CreateDocument( ClassName );
				}
			}
			d.SetMainFrm( MainFrm, IMDB );
			return d;
		}
		catch( Exception e )//QAPP_CP
		{
			System.err.println( "[GapResults.CreateDocument] Exception while creating document: "+e );//QAPP_CP
		}//QAPP_CP
		return null;//QAPP_CP
	}//QAPP_CP
	public void InitDefaults( ) //QAPP_CP
	{
		super.InitDefaults();//QAPP_CP
	}//QAPP_CP

	public void Init( ) throws Exception//QAPP_CP
	{
		InitDefaults();//QAPP_CP
		MDOInit.Init( this );//QAPP_CP
	}//QAPP_CP

	public void SetPropByIndex(int Idx,IDVariant V  )//QAPP_CP
	{
		if( Idx==GAPRESULTS_ID )//QAPP_CP
		{
			setID(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_EXPIRATIDATE )//QAPP_CP
		{
			setEXPIRATIDATE(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_LASTDATEFORM )//QAPP_CP
		{
			setLASTDATEFORM(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_NEXTDATEFORM )//QAPP_CP
		{
			setNEXTDATEFORM(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_GAPSTATUS )//QAPP_CP
		{
			setGAPSTATUS(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_HOURS )//QAPP_CP
		{
			setHOURS(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_PROGRAMHOURS )//QAPP_CP
		{
			setPROGRAMHOURS(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_MISSINGHOURS )//QAPP_CP
		{
			setMISSINGHOURS(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_IDTITOLFORMA )//QAPP_CP
		{
			setIDTITOLFORMA(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_IDEMPLOYEE )//QAPP_CP
		{
			setIDEMPLOYEE(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_NOTES )//QAPP_CP
		{
			setNOTES(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_IDFUNZIONE )//QAPP_CP
		{
			setIDFUNZIONE(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_INVOLVFORMAZ )//QAPP_CP
		{
			setINVOLVFORMAZ(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_NUMBER )//QAPP_CP
		{
			setNUMBER(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_PICTURE )//QAPP_CP
		{
			setPICTURE(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_TIPOTITOFORM )//QAPP_CP
		{
			setTIPOTITOFORM(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_IDTITOLAGGIO )//QAPP_CP
		{
			setIDTITOLAGGIO(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_LAVORATORI )//QAPP_CP
		{
			setLAVORATORI(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_NOMINATIVO )//QAPP_CP
		{
			setNOMINATIVO(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_CODTITOLO )//QAPP_CP
		{
			setCODTITOLO(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_DESCRTITOLO )//QAPP_CP
		{
			setDESCRTITOLO(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_DESCRFUNZION )//QAPP_CP
		{
			setDESCRFUNZION(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_DESCTIPOPERS )//QAPP_CP
		{
			setDESCTIPOPERS(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_CODFUNZIONE )//QAPP_CP
		{
			setCODFUNZIONE(V);//QAPP_CP
			return;//QAPP_CP
		}
		if( Idx==GAPRESULTS_DESCTITOSHOR )//QAPP_CP
		{
			setDESCTITOSHOR(V);//QAPP_CP
			return;//QAPP_CP
		}
		// Indices outside 1 to 25 are passed to the base class.
		super.SetPropByIndex(Idx,V);//QAPP_CP
	}//QAPP_CP

	public Object GetOtherPropByIndex(int Idx) //QAPP_CP
	{
		switch (Idx) //QAPP_CP
		{
		case 1: return TITOLO ;//QAPP_CP
		case 2: return DIPENDENTE ;//QAPP_CP
		case 3: return FUNZIONE ;//QAPP_CP
		case 4: return INVOLVEVENTI ;//QAPP_CP
		default:  return super.GetOtherPropByIndex(Idx);//QAPP_CP
		}//QAPP_CP
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue)//QAPP_CP
	{
		switch (Idx)//QAPP_CP
		{
		case 1: TITOLO=(TitoloFormativoOLD)NewValue;break;//QAPP_CP
		case 2: DIPENDENTE=(Personale)NewValue;break;//QAPP_CP
		case 3: FUNZIONE=(Funzione)NewValue;break;//QAPP_CP
		case 4: INVOLVEVENTI=(IDCollection)NewValue;break;//QAPP_CP
		}
		// The base class is called for every index, including 1 to 4 handled above; a value of the
		// wrong type throws ClassCastException before it.
		super.SetOtherPropByIndex(Idx,NewValue);//QAPP_CP
	}//QAPP_CP

	public IDCollection GetCollByIndex(int Idx) //QAPP_CP
	{
		// BASE_COLLS is 0, so only index 1 maps to INVOLVEVENTI.
		if( Idx==(1+BASE_COLLS) )//QAPP_CP
			return INVOLVEVENTI;//QAPP_CP
		return super.GetCollByIndex(Idx);//QAPP_CP
	}//QAPP_CP


	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment )  //QAPP_CP
	{
		//Null Impl since no master query is defined
	}

	public void GetValueSource(  IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll, IDDocument DummyDoc ) //QAPP_CP
	{
		String[] SqlText=new String[6];
		if( SqlText[0]==null )
		{
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc );
			return;
		}

		StringBuffer SQL=new StringBuffer();

		int i;
		for( i=0;i<6;++i )
		{
			if( SqlText[i]!=null )
			{
				SQL.append( SqlText[i] );
				if( i==2 )
				{
					IDVariant AddWC=new IDVariant();
					DummyDoc.OnSQLQuery( new IDVariant(SQL.toString()), new IDVariant(2L), AddWC ); 
					if( AddWC.stringValue().length()>0 )
					{
						if( SqlText[i].length()==0 )
						{
							SQL.append( " where " );
						}
						else
						{
							SQL.append( " and " );
						}
						SQL.append( AddWC );
					}
				}
			}
		}
		SQLStmt.set( new IDVariant(SQL.toString()) );
	}

	public void InternalValidate(int Reason,IDVariant bError )  //QAPP_CP
	{
		// Validation is delegated to MDOInit with the same reason and error flag.
		MDOInit.InternalValidate(this ,Reason,bError);
	};

	public String GetDBExpr( int PropIdx )  //QAPP_CP
	{

		return "";

	} //QAPP_CP


	//=================//FACTORY//===================


	public static GapResults CreateGapResults()
	{
		return CreateGapResults( null,null );
	}

	public static GapResults CreateGapResults(Object mainfrm,Object imdb) //QAPP_CP
	{
		return CreateGapResults( mainfrm, imdb, null );
	}

	public static GapResults CreateGapResults(Object mainfrm,Object imdb,Object  mainfrmCF)  //QAPP_CP
	{
		GapResults newobj=null;

		// With no class name set, the factory builds a GapResults directly; otherwise the
		// configured class is created through the application, and the cast throws if it is not a
		// GapResults.
		if( ClassName==null )
		{
			newobj=new GapResults((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
		}
		else
		{
			// mainfrmCF is used only when mainfrm is null; if both are null the factory returns
			// null.
			if( mainfrm==null )
				mainfrm=mainfrmCF;
			if( mainfrm!=null )
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name with a dot is split at the last dot, so "Comp.Sub.MyGap" looks up
				// component namespace "Comp.Sub" and creates "MyGap" in it.
				if( ClassName.lastIndexOf('.')==-1 )
				{
					newobj=(GapResults)app.CreateDocument(ClassName);
				}
				else
				{
					String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp=app.GetCompFromNameSpace( CompNameSpace);
					if( cmp!=null )
					{
						newobj=(GapResults)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					}
					else
					{
						// When the component is missing, the message and class name are logged and
						// the factory returns null.
						app.getDTTObj().AddMsg(1,"",191,"CreateGapResults","Can't find component "+CompNameSpace+" while handling GapResults class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}

		}
		return newobj;
	}

	public static synchronized void SetClassName( String cn ) //QAPP_CP
	{
		// The class name is static and affects every later CreateGapResults call in the process.
		ClassName=cn;
	}

	public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept ) //QAPP_CP
	{
		DOMDObj MD;
		DOMDProp MPR;

		MD=GetDOMD_GapResults();
		// The metadata is one shared static object, so this concept change applies to every
		// GapResults instance, not only the caller's.
		MPR=MD.GetProp(PropIdx.intValue());
		synchronized (MPR)
		{
			MPR.Concept=Concept.stringValue();
		}
	}
	public WebForm Show(int OpenAs ) //QAPP_CP
	{
		DOMDObj MD=GetMD();

		IDVariant ClassName=new IDVariant( MD.FormName );

		OnShow( ClassName );

		// OnShow may change the form name; an empty name means no form is opened and null is
		// returned.
		if( ClassName.stringValue().length()>0 )
		{
			return  WebForm.NewInstance( (WebEntryPoint)GetMainFrm(),(IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this );//QAPP_CP
		}
		return null;
	};
	public static boolean IsMyInstance( Object obj ) //QAPP_CP
	{
		return( obj instanceof GapResults );
	}
	public static String GetClassName( boolean FullName ) //QAPP_CP
	{
		// When Glb.ClassWithPackage returns true the short form drops the package and its dot, so
		// "SolvoBex.GapResults" becomes "GapResults".
		return ( FullName?GapResults.class.getName():
			Glb.ClassWithPackage(GapResults.class)?
				GapResults.class.getName().substring(GapResults.class.getPackage().getName().length()+1):
					GapResults.class.getName()
				);
	}
	public void OnInit( )//QAPP_CP
	{
		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try //CS2JNIGNORE
		{ //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE
			// default values for hours, dates and notes
			setHOURS( new IDVariant(0,2));
			// Hours start at 0, dates start empty and notes start as an empty string, so a new
			// result needs no caller values for these.
			setMISSINGHOURS( new IDVariant(0,2));
			setPROGRAMHOURS( new IDVariant(0,2));
			setLASTDATEFORM(new IDVariant());
			setNEXTDATEFORM(new IDVariant());
			setNOTES( new IDVariant(""));

		}
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","OnInit",_e);//CS2JNIGNORE
		}
	}
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition )//QAPP_CP
	{
		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try { //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE
			// Called for custom properties unknown to the application:
			// PICTURE is a binary property, every other one is text
			if(PropertyName.equals(new IDVariant("PICTURE"),true))//QAPP_CP
			{//QAPP_CP
				// PICTURE gets the same DataType as the PICTURE metadata property; every other
				// custom name uses the DataType of the text properties.
				PropertyDefinition.DataType=new IDVariant(10L).intValue();
			}
			else
			{//QAPP_CP
				PropertyDefinition.DataType=new IDVariant(5L).intValue();
			}


		} //CS2JNIGNORE
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","OnGetNamedPropertyDefinition",_e);//CS2JNIGNORE
		}
	}
	public void OnGetNamedPropertyValue( IDVariant PropertyName,IDVariant PropertyValue )//QAPP_CP
	{
		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try { //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE
			// Values of the custom properties TF, EMPLOYEE and PICTURE, taken from TITOLO and DIPENDENTE
			if(PropertyName.equals(new IDVariant("TF"),true))//QAPP_CP
			{//QAPP_CP
				// TITOLO and DIPENDENTE are set by AfterLoad; if they are null the exception is
				// reported through ProcError and PropertyValue stays unchanged.
				PropertyValue.set( TITOLO.getDESCRIZIONE() );
			}
			else
			{//QAPP_CP
				if(PropertyName.equals(new IDVariant("EMPLOYEE"),true))//QAPP_CP
				{//QAPP_CP
					// Surname and name on separate lines, for example "COGNOME\nNOME", while
					// NOMINATIVO in AfterLoad joins them with a space.
					PropertyValue.set( IDL.Add(IDL.Add(DIPENDENTE.getCOGNOME(), new IDVariant("\n")), DIPENDENTE.getNOME()) );
				}
				else
				{//QAPP_CP
					if(PropertyName.equals(new IDVariant("PICTURE"),true))//QAPP_CP
					{//QAPP_CP
						// With no photo PropertyValue is left as the caller passed it.
						if(!IDL.IsNull(DIPENDENTE.getFOTO()))//QAPP_CP
						{//QAPP_CP
							PropertyValue.set( DIPENDENTE.getFOTO() );
						}//QAPP_CP
					}//QAPP_CP
				}//QAPP_CP
			}//QAPP_CP

		} //CS2JNIGNORE
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","OnGetNamedPropertyValue",_e);//CS2JNIGNORE
		}
	}
	public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections ) //QAPP_CP
	{
		// Loads TITOLO, DIPENDENTE and FUNZIONE and copies their descriptive data into this document

		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try //CS2JNIGNORE
		{ //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE
			// Any lookup that fails below sets this flag to -1, and the descriptive fields then
			// keep the values already stored in the row instead of being rebuilt from partial
			// data.
			IDVariant v_MARKASDELETE=new IDVariant(0,1);
			TitoloFormativoOLD v_TF=null;
			v_TF = new TitoloFormativoOLD(  MainFrm,  IMDB);
			v_TF.setID( IDL.ToInteger(getIDTITOLFORMA()));
			try
			{
				v_TF.LoadFromDB();
				// TITOLO is assigned only after a successful load, so on failure it keeps whatever
				// object it held before.
				TITOLO=v_TF;
			}
			catch (Exception exc)
			{
				v_MARKASDELETE=new IDVariant(-1L);
				//the TF doesnt exist anymore its ok we keep old data
			}

			PersonaleLight E=null;
			E=new PersonaleLight( MainFrm, IMDB);
			E.setIDDIPENDENTE(IDL.ToInteger(  getIDEMPLOYEE() ));

			try
			{
				DIPENDENTE = PersonaleLight.getLightFromDb( getIDEMPLOYEE(),   MainFrm,   IMDB);
				// A null result counts as a failed lookup, like an exception.
				if (DIPENDENTE == null) v_MARKASDELETE=new IDVariant(-1L);
			}
			catch (Exception exc)
			{
				v_MARKASDELETE=new IDVariant(-1L);
				//the Dip doesnt exist anymore its ok we keep old data
			}


			FUNZIONE.setIDFUNZIONE(IDL.ToInteger(getIDFUNZIONE()));

			try
			{
				FUNZIONE.LoadFromDB(new IDVariant(0L).intValue());
			}
			catch (Exception ex)
			{
				v_MARKASDELETE=new IDVariant(-1L);
				//the Funzione doesnt exist anymore its ok we keep old data
			}
			TipoPersonale v_TP=null;
			v_TP = new TipoPersonale( MainFrm.QappCoreObject.MainFrm,
					MainFrm.QappCoreObject.IMDB);
			try
			{
				// If DIPENDENTE is null this throws, and the catch turns it into a missing
				// TipoPersonale; unlike the other lookups this does not set the flag.
				v_TP.setIDTIPOANAGR(DIPENDENTE.getIDTIPOANAGR());
				v_TP.LoadFromDB(new IDVariant(0L).intValue());
			}
			catch (Exception ex)
			{
				v_TP=null;
				//the TP doesnt exist anymore its ok we keep old data
			}

			// copy the descriptive data only when all relations were loaded
			if (!v_MARKASDELETE.booleanValue())
			{
				setNOMINATIVO(IDL.Add(IDL.Add(DIPENDENTE.getCOGNOME(), new IDVariant(" ")), DIPENDENTE.getNOME()));
				setCODTITOLO(TITOLO.getCODICE());
				setDESCRTITOLO(TITOLO.getDESCRIZIONE());
				setDESCTITOSHOR(new IDVariant(getDESCRTITOLO()));
				setTIPOTITOFORM(TITOLO.getTIPOTITOFORM());
				setIDTITOLAGGIO(IDL.ToString(TITOLO.getIDTITOLAGGIO()));
				setLAVORATORI(TITOLO.getORDINASPECIA());
				setDESCRFUNZION(FUNZIONE.getDESCRFUNZION());
				setCODFUNZIONE(FUNZIONE.getCODFUNZIONE());
				// A missing TipoPersonale only leaves this description empty and does not stop the
				// other fields from being copied.
				setDESCTIPOPERS( v_TP !=null?v_TP.getDESCTIPOANAG():new IDVariant(""));
			}

			// Runs after the copy so the values written above become the document's starting state
			// rather than pending edits.
			SetOriginal();
			DevTools.ToBeReviewed(new IDVariant("this was an old way to get rid of bad records in DB, it should not be needed anymoe witht eh new engine, for now we keep it commented"),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);

		}
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","AfterLoad",_e);//CS2JNIGNORE
		}
	}
	public void OnValidate( IDVariant Reason, IDVariant Error, IDVariant Skip ) //QAPP_CP
	{
		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try //CS2JNIGNORE
		{ //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE
			// documents tagged "doNotSave" are rejected
			if (GetTag(new IDVariant("doNotSave")).equals(new IDVariant(-1L),true))//QAPP_CP
			{//QAPP_CP
				AddDocError( new IDVariant("marked as not to be saved").stringValue() );
				Error.set(new IDVariant(-1L));
			}

		}
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","OnValidate",_e);//CS2JNIGNORE
		}
	}

	public void BeforeSave( IDVariant Skip, IDVariant Cancel, IDVariant Phase) //QAPP_CP
	{
		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		TransCount=0; //CS2JNIGNORE
	}
	public static GapResults create(IDVariant idTitoloFormativo, IDVariant idDipendente, IDVariant idFunzione, MyWebEntryPoint MainFrm, IMDBObj IMDB ) //QAPP_CP
	{
		// Creates an initialized result for the given training title, employee and function ids

		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try { //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE
			GapResults v_GA=null;
			v_GA = new GapResults( MainFrm, IMDB);
			// Init runs before the ids are set; on failure the error is reported and null is
			// returned.
			v_GA.Init();
			v_GA.setIDTITOLFORMA(new IDVariant(idTitoloFormativo));
			v_GA.setIDEMPLOYEE(new IDVariant(idDipendente));
			v_GA.setIDFUNZIONE(new IDVariant(idFunzione));
			return( v_GA );

		} //CS2JNIGNORE
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","create",_e);//CS2JNIGNORE
			return null;//CS2JNIGNORE
		}
	}
	public int setHoursInformation(IDVariant hours,IDVariant missingHours,IDVariant programmedHours )//QAPP_CP
	{
		// Sets the hours, null values become 0; returns 0 on success, -1 on error

		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try { //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE
			// A null argument becomes 0, for example (null, 4, 8) stores hours 0, missing hours 4
			// and programmed hours 8.
			setHOURS(IDL.NullValue( hours,new IDVariant(0L)));
			setMISSINGHOURS(IDL.NullValue( missingHours,new IDVariant(0L)));
			setPROGRAMHOURS(IDL.NullValue( programmedHours,new IDVariant(0L)));
			return 0;

		} //CS2JNIGNORE
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","setHoursInformation",_e);//CS2JNIGNORE
			return -1;//CS2JNIGNORE
		}
	}
	public int seDatesInformation( IDVariant lastDate,IDVariant nextDate, IDVariant expirationDate) //QAPP_CP
	{
		// Sets the last, next and expiration dates; returns 0 on success, -1 on error

		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try { //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE
			// Unlike the hours, these dates are not defaulted, so a null argument clears the
			// stored date.
			setLASTDATEFORM( new IDVariant(lastDate)  );
			setNEXTDATEFORM( new IDVariant(nextDate) );
			setEXPIRATIDATE( new IDVariant(expirationDate) );
			return 0;

		} //CS2JNIGNORE
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","seDatesInformation",_e);//CS2JNIGNORE
			return -1;//CS2JNIGNORE
		}
	}
	public int setStatusInformation( IDVariant gapStatus,IDVariant notes,IDVariant markAsNotToBeSaved) //QAPP_CP
	{
		// Sets status and notes; markAsNotToBeSaved tags the document so that validation rejects saving

		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try { //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE

			setGAPSTATUS( new IDVariant(gapStatus) );
			setNOTES( new IDVariant(notes)  );
			// A false value sets no tag and does not clear one set earlier, so once marked the
			// document stays unsaveable.
			if(markAsNotToBeSaved.booleanValue())//QAPP_CP
			{//QAPP_CP
				SetTag( new IDVariant("doNotSave"), new IDVariant(-1L) );
			}
			return 0;

		} //CS2JNIGNORE
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","setStatusInformation",_e);//CS2JNIGNORE
			return -1;//CS2JNIGNORE
		}
	}
	public int addEvento(Evento evento )//QAPP_CP
	{
		// Adds an evento to the involved eventi; returns 0 on success, -1 on error

		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try { //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE
			//eventi added here skip their own validation
			evento.SetTag(new IDVariant("skipValidation"), new IDVariant(-1L));
			evento.SetTag(new IDVariant("skipEventoValidation"), new IDVariant(-1L));
			// A null evento throws here, the error is reported, and -1 is returned.
			INVOLVEVENTI.Add( evento,null, true, false);
			return( 0 );


		} //CS2JNIGNORE
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","addEvento",_e);//CS2JNIGNORE
			return -1;//CS2JNIGNORE
		}
	}
	public IDCollection getInvolvedEventi( )//QAPP_CP
	{
		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try { //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE
			// The field itself is returned, so changes made by the caller change this document's
			// list.
			return( INVOLVEVENTI );

		} //CS2JNIGNORE
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","getInvolvedEventi",_e);//CS2JNIGNORE
			return null;//CS2JNIGNORE
		}
	}
	public static int deleteAllRecords(MyWebEntryPoint MainFrm, IMDBObj imdb)//QAPP_CP
	{
		// Deletes every row of QGAP_RESULTS; returns 0 on success, -1 on error

		StringBuffer  SQL=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try //CS2JNIGNORE
		{ //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE
			SQL = new StringBuffer();
			// There is no where clause: every row of QGAP_RESULTS is deleted, for all employees
			// and titles.
			SQL.append("delete from QGAP_RESULTS ");
			MainFrm.CustomQualibusObject.DBO().Execute( SQL );
			return 0;

		} //CS2JNIGNORE
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","deleteAllRecords",_e);//CS2JNIGNORE
			return -1;//CS2JNIGNORE
		}
	}
	public int popuplateInvolvedFormazioni() //QAPP_CP
	{
		// Fills INVOLVFORMAZ with the ids of the involved eventi as "*id1*id2*"; returns 0 on success, -1 on error

		StringBuffer  Comment=new StringBuffer(); //CS2JNIGNORE
		int TransCount=0; //CS2JNIGNORE
		int ReturnStatus=0; //CS2JNIGNORE

		try { //CS2JNIGNORE

			TransCount=0; //CS2JNIGNORE
			IDCollection v_INVOLVEVENTI=null;
			v_INVOLVEVENTI = getInvolvedEventi();
			IDVariant v_CONCATFORMAZ=new IDVariant(0,5);
			Evento C2_INVOLVEVENTI;
			// Eventi are read in collection order, so the ids in INVOLVFORMAZ follow insertion
			// order.
			java.util.ListIterator L2=v_INVOLVEVENTI.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				C2_INVOLVEVENTI=(Evento)L2.next();
				v_CONCATFORMAZ = SH.Concat( v_CONCATFORMAZ,IDL.ToString(C2_INVOLVEVENTI.getIDEVENTO()), new IDVariant("*"), MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
			}
			// The stars are added only when at least one id was concatenated; with no eventi
			// INVOLVFORMAZ is stored empty, not as "*" or "**".
			if (v_CONCATFORMAZ.compareTo(new IDVariant(""),true)!=0) //not empty
			{
				// Wrapping puts a star on both sides of every id, for example eventi 12 and 15
				// give "*12*15*", so a search for "*12*" cannot match an id such as 112.
				v_CONCATFORMAZ = IDL.Add(IDL.Add( new IDVariant("*") ,v_CONCATFORMAZ), new IDVariant("*"));
			}
			// INVOLVEVENTI is transient and never stored, so this string is the only persisted
			// record of the involved eventi; call this before saving.
			setINVOLVFORMAZ(new IDVariant(v_CONCATFORMAZ));
			return 0;

		} //CS2JNIGNORE
		catch( Exception _e ) { //CS2JNIGNORE
			MainFrm.ErrObj.ProcError("GapResults","popuplateInvolvedFormazioni",_e);//CS2JNIGNORE
			return -1;//CS2JNIGNORE
		}
	}

};
