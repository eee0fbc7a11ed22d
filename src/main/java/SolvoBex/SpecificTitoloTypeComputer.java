/*
 * Computes, for one employee and one training title, the training figures and gap status that end
 * up in a GapResults record. factory picks a subclass by title type, then runs Init and
 * initialization to store the title id, function id, minimum hours, day window, reference date and
 * notice months. computeAll first looks for qapp fix data in NGT_QAPPS_DATA. Only when none exists
 * does it run the V_QGAP_FORMAZIONI queries in computeClassVariables and then the subclass step.
 * getGapResult packs the stored properties, the related events and any qapp override into a
 * GapResults. Scalar values live in numbered property slots described by lazily built static
 * metadata, while PERSONALE, TITOLOFORMAT and SITFIXQAPDAT are the three object-valued "other"
 * properties; each business method reports exceptions through MainFrm.ErrObj and returns -1, null,
 * false or an empty variant.
 */
package SolvoBex;

import NESToolbox.DevTools;
import NESToolbox.SH;

import QappCore.Evento;
import QappCore.Personale;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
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

public class SpecificTitoloTypeComputer extends IDDocument
{
    /**
     * Application frame that supplies the DocHelper, DB objects, error and message objects used by
     * every query here; SetMainFrm assigns it only while it is still null, so later calls keep the
     * first frame.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * In-memory DB passed on to child objects such as TitoloFormativo and GapResults; SetMainFrm
     * replaces it only when the incoming one reports a larger DBSize.
     */
    private IMDBObj IMDB;
    /**
     * When non-null, CreateSpecificTitoloTypeComputer builds instances through the application or
     * a component by this name instead of calling the constructor; it is set through SetClassName
     * and shared by all instances.
     */
    private static String ClassName = null;

    /**
     * Slot indexes 1 to 27 used by the typed accessors, the metadata builder and SetPropByIndex
     * alike; adding a property means a new constant, a larger MAX_VARS, a metadata block and a
     * SetPropByIndex branch, all with the same number.
     */
    public static int SPETITTYPCOM_IDTITOLFORMA = 1;
    public static int SPETITTYPCOM_IDFUNZIONE = 2;
    public static int SPETITTYPCOM_OREMINIME = 3;
    public static int SPETITTYPCOM_ENTRONGIORNI = 4;
    public static int SPETITTYPCOM_REFERENCDATE = 5;
    public static int SPETITTYPCOM_ADVANOTIMONT = 6;
    public static int SPETITTYPCOM_TRHODOINTHPA = 7;
    public static int SPETITTYPCOM_MOSRECFORDAT = 8;
    public static int SPETITTYPCOM_FORMINPASFOU = 9;
    public static int SPETITTYPCOM_NEXTFORMDATE = 10;
    public static int SPETITTYPCOM_HOUDONINPASU = 11;
    public static int SPETITTYPCOM_HOUDONINFUSU = 12;
    public static int SPETITTYPCOM_HOUSCHINFUSU = 13;
    public static int SPETITTYPCOM_HOURSDONE = 14;
    public static int SPETITTYPCOM_PROGRAMHOURS = 15;
    public static int SPETITTYPCOM_NEXTDATE = 16;
    public static int SPETITTYPCOM_LASTDATE = 17;
    public static int SPETITTYPCOM_EXPIRATIDATE = 18;
    public static int SPETITTYPCOM_COMPUGAPSTAT = 19;
    public static int SPETITTYPCOM_FIRSFORMDATE = 20;
    public static int SPETITTYPCOM_COUNOFFORDON = 21;
    public static int SPETITTYPCOM_HOUDONINLAFO = 22;
    public static int SPETITTYPCOM_PENUFORMDATE = 23;
    public static int SPETITTYPCOM_MAASNOTOBESA = 24;
    public static int SPETITTYPCOM_FORMAZIODATE = 25;
    public static int SPETITTYPCOM_NEXFORDAEVTF = 26;
    public static int SPETITTYPCOM_MOSRECFODAIN = 27;

    /**
     * Equals the highest slot index; together with BASE_VARS it sizes aVars in SetMainFrm and the
     * property count in the metadata.
     */
    public static int MAX_VARS = 27;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;

    /**
     * Object references kept outside aVars; GetOtherPropByIndex and SetOtherPropByIndex expose
     * them as other properties 1, 2 and 3, the same indexes the metadata registers with
     * SetOtherProp.
     */
    public Personale PERSONALE = null;
    public TitoloFormativo TITOLOFORMAT = null;
    public SituationFixQappData SITFIXQAPDAT = null;

    /**
     * Single metadata object shared by all instances, built on first use by
     * GetDOMD_SpecificTitoloTypeComputer and never rebuilt.
     */
    private static DOMDObj MDOSpecificTitoloTypeComputer;

    /**
     * Each typed getter and setter pair reads or writes the slot of the constant it names through
     * GetPropDirect and ChangePropDirect; SetPropByIndex routes numeric indexes to these setters.
     */
    public IDVariant getIDTITOLFORMA()
    {
        return GetPropDirect(SPETITTYPCOM_IDTITOLFORMA);
    }


    public void setIDTITOLFORMA(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_IDTITOLFORMA, NewValue, false);
    }


    public IDVariant getIDFUNZIONE()
    {
        return GetPropDirect(SPETITTYPCOM_IDFUNZIONE);
    }


    public void setIDFUNZIONE(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_IDFUNZIONE, NewValue, false);
    }


    public IDVariant getOREMINIME()
    {
        return GetPropDirect(SPETITTYPCOM_OREMINIME);
    }


    public void setOREMINIME(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_OREMINIME, NewValue, false);
    }


    public IDVariant getENTRONGIORNI()
    {
        return GetPropDirect(SPETITTYPCOM_ENTRONGIORNI);
    }


    public void setENTRONGIORNI(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_ENTRONGIORNI, NewValue, false);
    }


    public IDVariant getREFERENCDATE()
    {
        return GetPropDirect(SPETITTYPCOM_REFERENCDATE);
    }


    public void setREFERENCDATE(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_REFERENCDATE, NewValue, false);
    }


    public IDVariant getADVANOTIMONT()
    {
        return GetPropDirect(SPETITTYPCOM_ADVANOTIMONT);
    }


    public void setADVANOTIMONT(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_ADVANOTIMONT, NewValue, false);
    }


    public IDVariant getTRHODOINTHPA()
    {
        return GetPropDirect(SPETITTYPCOM_TRHODOINTHPA);
    }


    public void setTRHODOINTHPA(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_TRHODOINTHPA, NewValue, false);
    }


    public IDVariant getMOSRECFORDAT()
    {
        return GetPropDirect(SPETITTYPCOM_MOSRECFORDAT);
    }


    public void setMOSRECFORDAT(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_MOSRECFORDAT, NewValue, false);
    }


    public IDVariant getFORMINPASFOU()
    {
        return GetPropDirect(SPETITTYPCOM_FORMINPASFOU);
    }


    public void setFORMINPASFOU(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_FORMINPASFOU, NewValue, false);
    }


    public IDVariant getNEXTFORMDATE()
    {
        return GetPropDirect(SPETITTYPCOM_NEXTFORMDATE);
    }


    public void setNEXTFORMDATE(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_NEXTFORMDATE, NewValue, false);
    }


    public IDVariant getHOUDONINPASU()
    {
        return GetPropDirect(SPETITTYPCOM_HOUDONINPASU);
    }


    public void setHOUDONINPASU(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_HOUDONINPASU, NewValue, false);
    }


    public IDVariant getHOUDONINFUSU()
    {
        return GetPropDirect(SPETITTYPCOM_HOUDONINFUSU);
    }


    public void setHOUDONINFUSU(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_HOUDONINFUSU, NewValue, false);
    }


    public IDVariant getHOUSCHINFUSU()
    {
        return GetPropDirect(SPETITTYPCOM_HOUSCHINFUSU);
    }


    public void setHOUSCHINFUSU(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_HOUSCHINFUSU, NewValue, false);
    }


    public IDVariant getHOURSDONE()
    {
        return GetPropDirect(SPETITTYPCOM_HOURSDONE);
    }


    public void setHOURSDONE(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_HOURSDONE, NewValue, false);
    }


    public IDVariant getPROGRAMHOURS()
    {
        return GetPropDirect(SPETITTYPCOM_PROGRAMHOURS);
    }


    public void setPROGRAMHOURS(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_PROGRAMHOURS, NewValue, false);
    }


    public IDVariant getNEXTDATE()
    {
        return GetPropDirect(SPETITTYPCOM_NEXTDATE);
    }


    public void setNEXTDATE(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_NEXTDATE, NewValue, false);
    }


    public IDVariant getLASTDATE()
    {
        return GetPropDirect(SPETITTYPCOM_LASTDATE);
    }


    public void setLASTDATE(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_LASTDATE, NewValue, false);
    }


    public IDVariant getEXPIRATIDATE()
    {
        return GetPropDirect(SPETITTYPCOM_EXPIRATIDATE);
    }


    public void setEXPIRATIDATE(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_EXPIRATIDATE, NewValue, false);
    }


    public IDVariant getCOMPUGAPSTAT()
    {
        return GetPropDirect(SPETITTYPCOM_COMPUGAPSTAT);
    }


    public void setCOMPUGAPSTAT(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_COMPUGAPSTAT, NewValue, false);
    }


    public IDVariant getFIRSFORMDATE()
    {
        return GetPropDirect(SPETITTYPCOM_FIRSFORMDATE);
    }


    public void setFIRSFORMDATE(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_FIRSFORMDATE, NewValue, false);
    }


    public IDVariant getCOUNOFFORDON()
    {
        return GetPropDirect(SPETITTYPCOM_COUNOFFORDON);
    }


    public void setCOUNOFFORDON(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_COUNOFFORDON, NewValue, false);
    }


    public IDVariant getHOUDONINLAFO()
    {
        return GetPropDirect(SPETITTYPCOM_HOUDONINLAFO);
    }


    public void setHOUDONINLAFO(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_HOUDONINLAFO, NewValue, false);
    }


    public IDVariant getPENUFORMDATE()
    {
        return GetPropDirect(SPETITTYPCOM_PENUFORMDATE);
    }


    public void setPENUFORMDATE(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_PENUFORMDATE, NewValue, false);
    }


    public IDVariant getMAASNOTOBESA()
    {
        return GetPropDirect(SPETITTYPCOM_MAASNOTOBESA);
    }


    public void setMAASNOTOBESA(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_MAASNOTOBESA, NewValue, false);
    }


    public IDVariant getFORMAZIODATE()
    {
        return GetPropDirect(SPETITTYPCOM_FORMAZIODATE);
    }


    public void setFORMAZIODATE(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_FORMAZIODATE, NewValue, false);
    }


    public IDVariant getNEXFORDAEVTF()
    {
        return GetPropDirect(SPETITTYPCOM_NEXFORDAEVTF);
    }


    public void setNEXFORDAEVTF(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_NEXFORDAEVTF, NewValue, false);
    }


    public IDVariant getMOSRECFODAIN()
    {
        return GetPropDirect(SPETITTYPCOM_MOSRECFODAIN);
    }


    public void setMOSRECFODAIN(IDVariant NewValue)
    {
        ChangePropDirect(SPETITTYPCOM_MOSRECFODAIN, NewValue, false);
    }


    public static void ImdbInit(IMDBObj IMDB)
    {
    }


    /**
     * Leaves the frame unset, so GetDocHelper, GetModifiedList and GetSchemaCache return null
     * until SetMainFrm is called with a frame.
     */
    public SpecificTitoloTypeComputer()
    {
        super();
    }


    /**
     * With a null frame nothing beyond the base constructor runs, so the slot array and
     * TITOLOFORMAT stay unset until a later SetMainFrm call.
     */
    public SpecificTitoloTypeComputer(MyWebEntryPoint w, IMDBObj imdb)
    {
        super();
        if (w != null)
            SetMainFrm(w, imdb);
    }


    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // A new IMDB counts as a change only if the current one is null or the new one is bigger;
        // with a current DBSize of 10, an IMDB of size 12 passes and one of size 8 is ignored.
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
        // With a frame already set and no IMDB change the whole call is a no-op, which keeps
        // repeated calls cheap and leaves existing state untouched.
        if (MainFrm == null || IMDBChanged)
        {
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;
            // The slot array is created once, sized MAX_VARS + BASE_VARS, and MyMDOInit.Initialize
            // runs only at that moment, so a second SetMainFrm does not reset property values.
            if (aVars == null)
            {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            // A fresh TitoloFormativo is created on every pass through this block, discarding any
            // TITOLOFORMAT set before, including one assigned by initialization.
            TITOLOFORMAT = new TitoloFormativo(MainFrm, IMDB);
            DOMDObj MD = GetMD();
            IDCollection c;
            // Pushes the frame and IMDB down to each collection the metadata declares; the count
            // comes from GetMD, so it also reflects whatever IOTConnector.InitMetadata does to the
            // metadata.
            for (int i = 1; i <= MD.GetNumColl(); i++)
            {
                c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The new TitoloFormativo gets the same frame and IMDB as this document, after the
            // collections, and the base class is informed last.
            TITOLOFORMAT.SetMainFrm(MainFrm, IMDB);
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm()
    {
        return MainFrm;
    }


    /**
     * Before a frame is attached this returns null, as do GetModifiedList and GetSchemaCache
     * below; callers must handle that case.
     */
    public IDDocHelper GetDocHelper()
    {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        else
            return null;
    }

    public Object GetIMDB()
    {
        return IMDB;
    }

    public void RefreshUI()
    {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }
    public LinkedList GetModifiedList()
    {
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        else
            return null;
    }

    public HashMap GetSchemaCache()
    {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;
    }

    public IDConnection GetDBObj(boolean Open)
    {
        return super.GetDBObj(Open);
    }


    public static synchronized DOMDObj GetDOMD_SpecificTitoloTypeComputer()
    {
      // Synchronized lazy initialization: the first caller builds and stores the object, later
      // callers get the cached instance, so the property blocks below run once per class load.
      if (MDOSpecificTitoloTypeComputer != null)
        return MDOSpecificTitoloTypeComputer;
      MDOSpecificTitoloTypeComputer = new DOMDObj();

      DOMDObj MDO = MDOSpecificTitoloTypeComputer;
      MDO.ObjTag = "SpecificTitoloTypeComputer";
      MDO.ObjGUID = "E00860DD-5662-4D66-9DDA-2F63190F21BC";
      MDO.UIName = "Specific Titolo Type Computer";
      MDO.Services = 0;
      MDO.BaseProps = BASE_VARS;
      MDO.BaseOtherProps = BASE_VARS;
      MDO.BaseColls = BASE_COLLS;
      // Declares 27 scalar slots and 3 object-valued other properties; the counts must match the
      // constants and the GetOtherPropByIndex switch.
      MDO.SetNumProp(MAX_VARS);
      MDO.SetNumOtherProp(3);

      DOMDProp MDP;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_IDTITOLFORMA, MDP);
      MDP.Index = SPETITTYPCOM_IDTITOLFORMA;
      MDP.ObjTag = "IDTITOLFORMA";
      MDP.Name = "IdTitoloFormativo";
      MDP.UIName = "Id Titolo Formativo";
      MDP.GUID = "09A877E9-AD39-421F-9AE1-FBB14F33462E";
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;

      // Other property 1 describes the PERSONALE reference; other properties 2 and 3 further down
      // describe TITOLOFORMAT and SITFIXQAPDAT, interleaved with the scalar slots.
      MDP = new DOMDProp();
      MDO.SetOtherProp(1, MDP);
      MDP.Index = 1;
      MDP.ObjTag = "PERSONALE";
      MDP.Name = "Personale";
      MDP.UIName = "Personale";
      MDP.GUID = "58E49005-1FEB-40AB-978A-8DE63E0B3A72";
      MDP.DataType = 13;
      MDP.DataTypeName = "Personale";
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_IDFUNZIONE, MDP);
      MDP.Index = SPETITTYPCOM_IDFUNZIONE;
      MDP.ObjTag = "IDFUNZIONE";
      MDP.Name = "IdFunzione";
      MDP.UIName = "Id Funzione";
      MDP.GUID = "67A5190F-2B1D-47E4-9ACD-505105F42C20";
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_OREMINIME, MDP);
      MDP.Index = SPETITTYPCOM_OREMINIME;
      MDP.ObjTag = "OREMINIME";
      MDP.Name = "OreMinime";
      MDP.UIName = "Ore Minime";
      MDP.GUID = "EE1E1C1B-3FAA-4782-BB8B-BABDC4A5AE21";
      MDP.DataType = 2;
      MDP.MaxLength = 15;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_ENTRONGIORNI, MDP);
      MDP.Index = SPETITTYPCOM_ENTRONGIORNI;
      MDP.ObjTag = "ENTRONGIORNI";
      MDP.Name = "EntroNGiorni";
      MDP.UIName = "Entro N Giorni";
      MDP.GUID = "6DF04CA0-E5EB-4E5E-8FFA-6CBB70D87854";
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_REFERENCDATE, MDP);
      MDP.Index = SPETITTYPCOM_REFERENCDATE;
      MDP.ObjTag = "REFERENCDATE";
      MDP.Name = "ReferenceDate";
      MDP.UIName = "Reference Date";
      MDP.GUID = "055137E6-1227-43B6-9DBD-9495692E6A8A";
      MDP.DataType = 6;
      MDP.MaxLength = 10;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_ADVANOTIMONT, MDP);
      MDP.Index = SPETITTYPCOM_ADVANOTIMONT;
      MDP.ObjTag = "ADVANOTIMONT";
      MDP.Name = "AdvanceNotificationMonths";
      MDP.UIName = "Advance Notification Months";
      MDP.GUID = "4AEA4149-BAE5-42DB-A6AB-1BB2D410D1F3";
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_TRHODOINTHPA, MDP);
      MDP.Index = SPETITTYPCOM_TRHODOINTHPA;
      MDP.ObjTag = "TRHODOINTHPA";
      MDP.Name = "TrainingHoursDoneInThePast";
      MDP.UIName = "Training Hours Done In The Past";
      MDP.GUID = "C3CACECE-DBC3-4493-AEA0-3F6ED786935A";
      MDP.DataType = 2;
      MDP.MaxLength = 15;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_MOSRECFORDAT, MDP);
      MDP.Index = SPETITTYPCOM_MOSRECFORDAT;
      MDP.ObjTag = "MOSRECFORDAT";
      MDP.Name = "MostRecentFormazioneDate";
      MDP.UIName = "Most Recent Formazione Date";
      MDP.GUID = "11E906B4-EF0D-422C-8AAB-E4AFBE2558C6";
      MDP.DataType = 6;
      MDP.MaxLength = 10;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_FORMINPASFOU, MDP);
      MDP.Index = SPETITTYPCOM_FORMINPASFOU;
      MDP.ObjTag = "FORMINPASFOU";
      MDP.Name = "FormazioneInPastFound";
      MDP.UIName = "Formazione In Past Found";
      MDP.GUID = "CBD1B050-E3B5-4300-9CD3-049575533F29";
      MDP.DataType = 11;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_NEXTFORMDATE, MDP);
      MDP.Index = SPETITTYPCOM_NEXTFORMDATE;
      MDP.ObjTag = "NEXTFORMDATE";
      MDP.Name = "NextFormazioneDate";
      MDP.UIName = "Next Formazione Date";
      MDP.GUID = "D0B0A8C2-7189-46CD-9720-62DB2DAE41B5";
      MDP.DataType = 6;
      MDP.MaxLength = 10;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_HOUDONINPASU, MDP);
      MDP.Index = SPETITTYPCOM_HOUDONINPASU;
      MDP.ObjTag = "HOUDONINPASU";
      MDP.Name = "HoursDoneInPastSum";
      MDP.UIName = "Hours Done In Past Sum";
      MDP.GUID = "B0F227D8-005A-4BCA-941F-35057E797ECA";
      MDP.DataType = 2;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_HOUDONINFUSU, MDP);
      MDP.Index = SPETITTYPCOM_HOUDONINFUSU;
      MDP.ObjTag = "HOUDONINFUSU";
      MDP.Name = "HoursDoneInFutureSum";
      MDP.UIName = "Hours Done In Future Sum";
      MDP.GUID = "63DB26C5-4011-4AF9-9EC3-37E9B1D76269";
      MDP.DataType = 2;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_HOUSCHINFUSU, MDP);
      MDP.Index = SPETITTYPCOM_HOUSCHINFUSU;
      MDP.ObjTag = "HOUSCHINFUSU";
      MDP.Name = "HoursScheduledInFutureSum";
      MDP.UIName = "Hours Scheduled In Future Sum";
      MDP.GUID = "29525DD1-156E-4FE1-94EA-187756549836";
      MDP.DataType = 2;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_HOURSDONE, MDP);
      MDP.Index = SPETITTYPCOM_HOURSDONE;
      MDP.ObjTag = "HOURSDONE";
      MDP.Name = "HoursDone";
      MDP.UIName = "Hours Done";
      MDP.GUID = "DC4B3070-2351-467B-B0CF-BB63F6A2A0B7";
      MDP.DataType = 2;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_PROGRAMHOURS, MDP);
      MDP.Index = SPETITTYPCOM_PROGRAMHOURS;
      MDP.ObjTag = "PROGRAMHOURS";
      MDP.Name = "ProgrammedHours";
      MDP.UIName = "Programmed Hours";
      MDP.GUID = "DCC44432-0FBD-4A64-BA3D-E260975FB764";
      MDP.DataType = 2;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_NEXTDATE, MDP);
      MDP.Index = SPETITTYPCOM_NEXTDATE;
      MDP.ObjTag = "NEXTDATE";
      MDP.Name = "NextDate";
      MDP.UIName = "Next Date";
      MDP.GUID = "D32772E5-29B1-4E0C-A543-F1FF8E4F35BB";
      MDP.DataType = 6;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_LASTDATE, MDP);
      MDP.Index = SPETITTYPCOM_LASTDATE;
      MDP.ObjTag = "LASTDATE";
      MDP.Name = "LastDate";
      MDP.UIName = "Last Date";
      MDP.GUID = "C147C1B3-2CD1-4522-96A4-CE4392D0EADD";
      MDP.DataType = 6;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_EXPIRATIDATE, MDP);
      MDP.Index = SPETITTYPCOM_EXPIRATIDATE;
      MDP.ObjTag = "EXPIRATIDATE";
      MDP.Name = "ExpirationDate";
      MDP.UIName = "Expiration Date";
      MDP.GUID = "6074B2A8-DE87-46F4-A3B9-0BF2C8D135C6";
      MDP.DataType = 6;
      MDP.MaxLength = 10;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_COMPUGAPSTAT, MDP);
      MDP.Index = SPETITTYPCOM_COMPUGAPSTAT;
      MDP.ObjTag = "COMPUGAPSTAT";
      MDP.Name = "ComputedGapStatus";
      MDP.UIName = "Computed Gap Status";
      MDP.GUID = "295B0269-10DD-490B-993C-6675422C8515";
      // The domain lists label and stored-value pairs, such as label "In programma" with value
      // "inProgramma"; the code compares and sets the second item of each pair, for example "ok"
      // and "inProgramma".
      MDP.Domain = "\"Gap\",\"gap\",\"Da programmare\",\"daProgrammare\",\"Da concludere\",\"daConcludere\",\"In programma\",\"inProgramma\",\"OK\",\"ok\",\"N / A\",\"nonAvailable\"";
      MDP.DataType = 5;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetOtherProp(2, MDP);
      MDP.Index = 2;
      MDP.ObjTag = "TITOLOFORMAT";
      MDP.Name = "TitoloFormativo";
      MDP.UIName = "Titolo Formativo";
      MDP.GUID = "1AB86501-FE12-4F26-B221-701171B8C45E";
      MDP.DataType = 13;
      MDP.DataTypeName = "TitoloFormativo";
      MDP.MaxLength = 10;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_FIRSFORMDATE, MDP);
      MDP.Index = SPETITTYPCOM_FIRSFORMDATE;
      MDP.ObjTag = "FIRSFORMDATE";
      MDP.Name = "FirstFormazioneDate";
      MDP.UIName = "First Formazione Date";
      MDP.GUID = "EBBF3BC9-3034-4173-8973-00B43620D85B";
      MDP.DataType = 6;
      MDP.MaxLength = 10;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_COUNOFFORDON, MDP);
      MDP.Index = SPETITTYPCOM_COUNOFFORDON;
      MDP.ObjTag = "COUNOFFORDON";
      MDP.Name = "CountOFFormazioniDone";
      MDP.UIName = "Count OF Formazioni Done";
      MDP.GUID = "F385B086-4E25-4566-AF35-D7656D8B1304";
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_HOUDONINLAFO, MDP);
      MDP.Index = SPETITTYPCOM_HOUDONINLAFO;
      MDP.ObjTag = "HOUDONINLAFO";
      MDP.Name = "HoursDoneInLastFormazione";
      MDP.UIName = "Hours Done In Last Formazione";
      MDP.GUID = "D7DC5A2A-058A-43B8-BF12-8545636C7555";
      MDP.DataType = 2;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_PENUFORMDATE, MDP);
      MDP.Index = SPETITTYPCOM_PENUFORMDATE;
      MDP.ObjTag = "PENUFORMDATE";
      MDP.Name = "PenultimateFormazioneDate";
      MDP.UIName = "Penultimate Formazione Date";
      MDP.GUID = "1DDEEFC9-6FB3-4279-90D3-572692D87FCB";
      MDP.DataType = 6;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetOtherProp(3, MDP);
      MDP.Index = 3;
      MDP.ObjTag = "SITFIXQAPDAT";
      MDP.Name = "SituationFixQappData";
      MDP.UIName = "Situation Fix Qapp Data";
      MDP.Description = "it contains the qapp data to solve gap, if found";
      MDP.GUID = "7FF34DF3-4E5C-4B57-814A-20FBD6363A43";
      MDP.Visible = true;
      MDP.DataType = 13;
      MDP.DataTypeName = "SituationFixQappData";
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_MAASNOTOBESA, MDP);
      MDP.Index = SPETITTYPCOM_MAASNOTOBESA;
      MDP.ObjTag = "MAASNOTOBESA";
      MDP.Name = "MarkAsNotToBeSaved";
      MDP.UIName = "Mark As Not To Be Saved";
      MDP.GUID = "0F258AA5-3D70-4EDE-9673-BE13764C6D0F";
      MDP.DataType = 11;
      MDP.MaxLength = 9;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_FORMAZIODATE, MDP);
      MDP.Index = SPETITTYPCOM_FORMAZIODATE;
      MDP.ObjTag = "FORMAZIODATE";
      MDP.Name = "FormazioneDate";
      MDP.UIName = "Formazione Date";
      MDP.GUID = "8ABFA303-1AF6-469E-A0FC-33F33F1555CC";
      MDP.DataType = 6;
      MDP.MaxLength = 10;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_NEXFORDAEVTF, MDP);
      MDP.Index = SPETITTYPCOM_NEXFORDAEVTF;
      MDP.ObjTag = "NEXFORDAEVTF";
      MDP.Name = "NextFormazioneDateEveryTF";
      MDP.UIName = "Next Formazione Date Every TF";
      MDP.GUID = "D8469A03-1465-43CF-8A15-3E472720394C";
      MDP.DataType = 6;
      MDP.MaxLength = 10;
      MDP.vScale = 0;

      MDP = new DOMDProp();
      MDO.SetProp(SPETITTYPCOM_MOSRECFODAIN, MDP);
      MDP.Index = SPETITTYPCOM_MOSRECFODAIN;
      MDP.ObjTag = "MOSRECFODAIN";
      MDP.Name = "MostRecentFormazioneDateIniziale";
      MDP.UIName = "Most Recent Formazione Date Iniziale";
      MDP.GUID = "D4BB389A-36B0-4558-A200-D1688B8E9E51";
      MDP.DataType = 6;
      MDP.MaxLength = 10;
      MDP.vScale = 0;

      // No collections are declared, so the collection loop in SetMainFrm only has work if
      // InitMetadata adds some.
      MDO.SetNumColl(0);
      return MDO;
    }


    public DOMDObj GetMD()
    {
        // The object returned is the shared static metadata, so InitMetadata acts on the object
        // every instance uses, and it runs again on each GetMD call.
        DOMDObj md = GetDOMD_SpecificTitoloTypeComputer();
        // Call any customization code from IOTConnector
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }


    /**
     * Looks up metadata for another class through MyMDOInit; any exception is printed to standard
     * error and turns into a null result.
     */
    public DOMDObj GetMD(String ClassName)
    {
        try
        {
            return (DOMDObj)MyMDOInit.GetMetaData(ClassName);
        }
        catch (Exception e)
        {
            System.err.println("[SpecificTitoloTypeComputer.GetMD] " +
                               "Exception while computing MetaData: " + e);
        }
        return null;
    }


    public IDDocument CreateDocument(String ClassName)
    {
        try
        {
            // Documents known to MyMDOInit take precedence; the frame's own factory is tried only
            // when that returns null and a frame is attached.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null)
                d = MainFrm.CreateDocument(ClassName);
            // The created document inherits this document's frame and IMDB before it is returned;
            // exceptions are printed to standard error and yield null.
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch (Exception e)
        {
            System.err.println("[SpecificTitoloTypeComputer.CreateDocument] " +
                               "Exception while creating document: " + e);
        }
        return null;
    }


    public void InitDefaults()
    {
      super.InitDefaults();
    }


    /**
     * Defaults are applied before MDOInit.Init, and factory calls this before initialization, so
     * values set by initialization are not overwritten by defaults.
     */
    public void Init() throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }


    /**
     * Chain of comparisons against the slot constants; an index outside 1 to 27 goes to the base
     * class unchanged.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
      if (Idx == SPETITTYPCOM_IDTITOLFORMA)
        setIDTITOLFORMA(NewValue);
      else if (Idx == SPETITTYPCOM_IDFUNZIONE)
        setIDFUNZIONE(NewValue);
      else if (Idx == SPETITTYPCOM_OREMINIME)
        setOREMINIME(NewValue);
      else if (Idx == SPETITTYPCOM_ENTRONGIORNI)
        setENTRONGIORNI(NewValue);
      else if (Idx == SPETITTYPCOM_REFERENCDATE)
        setREFERENCDATE(NewValue);
      else if (Idx == SPETITTYPCOM_ADVANOTIMONT)
        setADVANOTIMONT(NewValue);
      else if (Idx == SPETITTYPCOM_TRHODOINTHPA)
        setTRHODOINTHPA(NewValue);
      else if (Idx == SPETITTYPCOM_MOSRECFORDAT)
        setMOSRECFORDAT(NewValue);
      else if (Idx == SPETITTYPCOM_FORMINPASFOU)
        setFORMINPASFOU(NewValue);
      else if (Idx == SPETITTYPCOM_NEXTFORMDATE)
        setNEXTFORMDATE(NewValue);
      else if (Idx == SPETITTYPCOM_HOUDONINPASU)
        setHOUDONINPASU(NewValue);
      else if (Idx == SPETITTYPCOM_HOUDONINFUSU)
        setHOUDONINFUSU(NewValue);
      else if (Idx == SPETITTYPCOM_HOUSCHINFUSU)
        setHOUSCHINFUSU(NewValue);
      else if (Idx == SPETITTYPCOM_HOURSDONE)
        setHOURSDONE(NewValue);
      else if (Idx == SPETITTYPCOM_PROGRAMHOURS)
        setPROGRAMHOURS(NewValue);
      else if (Idx == SPETITTYPCOM_NEXTDATE)
        setNEXTDATE(NewValue);
      else if (Idx == SPETITTYPCOM_LASTDATE)
        setLASTDATE(NewValue);
      else if (Idx == SPETITTYPCOM_EXPIRATIDATE)
        setEXPIRATIDATE(NewValue);
      else if (Idx == SPETITTYPCOM_COMPUGAPSTAT)
        setCOMPUGAPSTAT(NewValue);
      else if (Idx == SPETITTYPCOM_FIRSFORMDATE)
        setFIRSFORMDATE(NewValue);
      else if (Idx == SPETITTYPCOM_COUNOFFORDON)
        setCOUNOFFORDON(NewValue);
      else if (Idx == SPETITTYPCOM_HOUDONINLAFO)
        setHOUDONINLAFO(NewValue);
      else if (Idx == SPETITTYPCOM_PENUFORMDATE)
        setPENUFORMDATE(NewValue);
      else if (Idx == SPETITTYPCOM_MAASNOTOBESA)
        setMAASNOTOBESA(NewValue);
      else if (Idx == SPETITTYPCOM_FORMAZIODATE)
        setFORMAZIODATE(NewValue);
      else if (Idx == SPETITTYPCOM_NEXFORDAEVTF)
        setNEXFORDAEVTF(NewValue);
      else if (Idx == SPETITTYPCOM_MOSRECFODAIN)
        setMOSRECFODAIN(NewValue);
      else super.SetPropByIndex(Idx, NewValue);
    }


    /**
     * Indexes 1 to 3 return the typed fields directly; any other index is answered by the base
     * class.
     */
    public Object GetOtherPropByIndex(int Idx)
    {
        switch (Idx)
        {
          case 1: return PERSONALE;
          case 2: return TITOLOFORMAT;
          case 3: return SITFIXQAPDAT;
          default:
            return super.GetOtherPropByIndex(Idx);
        }
    }


    /**
     * The cast fails with ClassCastException if the value does not match the field type for its
     * index.
     */
    public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
        switch (Idx)
        {
            case 1:
                PERSONALE = (Personale)NewValue;
                break;
            case 2:
                TITOLOFORMAT = (TitoloFormativo)NewValue;
                break;
            case 3:
                SITFIXQAPDAT = (SituationFixQappData)NewValue;
                break;
        }
        // The base class is informed for every index, including 1 to 3 after the field has been
        // stored.
        super.SetOtherPropByIndex(Idx, NewValue);
    }


    public IDCollection GetCollByIndex(int Idx)
    {
        return super.GetCollByIndex(Idx);
    }


    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {
    }

    public void GetValueSource(IDVariant SQLStmt,
                               LinkedList ColAssignment,
                               IDCollection Coll,
                               IDDocument DummyDoc)
    {
        String[] SqlText = new String[6];
        int i;
        if (SqlText[0] == null)
        {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();
        for (i = 0; i < 6; i++)
        {
            if (SqlText[i] != null)
            {
                SQL.append(SqlText[i]);
                if (i == 2)
                {   // We are building the WHERE clause:
                    IDVariant AddWC = new IDVariant();
                    // Give inheriting classes the chance to
                    // apply their WC -> watch the 2 as "InheritCode"
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
                                        new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0)
                    {
                        if (SqlText[i].length() == 0)
                            SQL.append(" where ");
                        else
                            SQL.append(" and ");
                        SQL.append(AddWC);
                    }
                }
            }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }
    public void InternalValidate(int Reason,
                                 IDVariant bError)
    {
      MDOInit.InternalValidate(this, Reason, bError);
    }


    /**
     * Every index yields an empty string, so no property here is mapped to a database expression.
     */
    public String GetDBExpr(int PropIdx)
    {
      switch (PropIdx)
      {
        default:
          return "";
      }
    }


    /**
     * Both shorter overloads end in the three-argument version, passing null for the missing
     * frame, IMDB and fallback frame.
     */
    public static SpecificTitoloTypeComputer CreateSpecificTitoloTypeComputer()
    {
        return CreateSpecificTitoloTypeComputer(null, null);
    }


    public static SpecificTitoloTypeComputer CreateSpecificTitoloTypeComputer(Object mainfrm, Object imdb)
    {
        return CreateSpecificTitoloTypeComputer(mainfrm, imdb, null);
    }


    public static SpecificTitoloTypeComputer CreateSpecificTitoloTypeComputer(Object mainfrm, Object imdb,Object mainfrmCF)
    {
        SpecificTitoloTypeComputer newobj = null;
        IWebEntryPoint app;
        WebEntryPoint cmp;

        // mainfrm might be null for non UI clients or clients that
        // create DOs on the server
        if (ClassName == null)
            newobj = new SpecificTitoloTypeComputer((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        else
        {   if (mainfrm == null)
                mainfrm = mainfrmCF;
            // mainfrm has been replaced by mainfrmCF just above when it was null; if both are null
            // while ClassName is set, nothing is created and null is returned.
            if (mainfrm != null)
            {
              // Without a package prefix in ClassName the application creates the document itself;
              // with one, the matching component does.
              app = ((IWebEntryPoint)mainfrm).GetApplication();
              // ClassName (with package name) -> get the module
              if (ClassName.lastIndexOf('.') == -1)
                  newobj = (SpecificTitoloTypeComputer)app.CreateDocument(ClassName);
              else
              {
                 // The part before the last dot selects the component and the part after it names
                 // the class: for "a.b.Foo" the component namespace is "a.b" and the document
                 // class is "Foo".
                 String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                 cmp = app.GetCompFromNameSpace(CompNameSpace);
                 if (cmp != null)
                   newobj = (SpecificTitoloTypeComputer)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                 else
                 {
                    // A missing component is reported to the application's DTT object with code
                    // 191 plus a ClassName parameter, and newobj stays null.
                    app.getDTTObj().AddMsg(1,
                                           "",
                                           191,
                                           "CreateSpecificTitoloTypeComputer",
                                           "Can't find component "+CompNameSpace+" while handling SpecificTitoloTypeComputer class factory");
                    app.getDTTObj().AddParameter("","","ClassName",ClassName);
                 }
              }
            }
        }
        // The result can be null when a component is missing or no frame is available; the casts
        // above throw if the created document is of another type.
        return newobj;
    }

    /**
     * Synchronized so the static ClassName changes under a lock; the change affects every later
     * factory call in the process.
     */
    public static synchronized void SetClassName(String cn)
    {
        ClassName = cn;
    }

    /**
     * Writes the Concept into the shared static metadata, so the change is seen by all instances;
     * the lock is taken on the single property object only.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD = GetDOMD_SpecificTitoloTypeComputer();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }

    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        // OnShow may rewrite the form name held in the variant; an empty name after that means no
        // form is opened and null is returned.
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
            return (WebForm)WebForm.NewInstance((WebEntryPoint)GetMainFrm(),
                                                (IMDBObj)GetIMDB(),
                                                ClassName.stringValue(),
                                                OpenAs,
                                                this);
        return null;
    }


    public static boolean IsMyInstance(Object obj)
    {
        return obj instanceof SpecificTitoloTypeComputer;
    }

    // Returns the full class name, or the name without package when Glb says classes carry a package
    public static String GetClassName(boolean FullName)
    {
        return FullName ?
            SpecificTitoloTypeComputer.class.getName() :
            Glb.ClassWithPackage(SpecificTitoloTypeComputer.class) ?
            SpecificTitoloTypeComputer.class.getName().substring(
                // the +1 skips the '.' separating package name and class name
                SpecificTitoloTypeComputer.class.getPackage().getName().length() + 1) :
            SpecificTitoloTypeComputer.class.getName();
    }

  /**
   * Builds, initializes and returns a computer for one title type; TipoTitolo selects the
   * subclass, and the remaining arguments are stored through initialization, except
   * dettaglioAggiornamento and idTitoloIniziale, which are used only for type 1.
   */
  public static  SpecificTitoloTypeComputer factory(IDVariant IdTitoloFormativo,
                                   Personale personale,
                                   IDVariant IdFunzione,
                                   IDVariant TipoTitolo,
                                   IDVariant OreMinime,
                                   IDVariant EntroNGiorni,
                                   IDVariant referenceDate,
                                   IDVariant advanceNotificationMonths,
                                   IDVariant dettaglioAggiornamento,
                                   IDVariant idTitoloIniziale,
                                   MyWebEntryPoint MainFrm,IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
SpecificTitoloTypeComputer v_STTC = null;

// picks the computer subclass for the type of titolo
switch (TipoTitolo.intValue())
{
case 0:
  TitoloUnicoAndInizialeComputer v_TUC = null;
  v_TUC = new TitoloUnicoAndInizialeComputer(MainFrm, IMDB);
  v_STTC=v_TUC;
  break;
case 1:
  TitoloAggiornamentoComputer v_TAC = null;
  v_TAC = new TitoloAggiornamentoComputer(MainFrm, IMDB);
  // Only the aggiornamento computer receives the update detail and the initial title id, set
  // before Init and initialization run.
  v_TAC.setDETTAGAGGIOR(new IDVariant(dettaglioAggiornamento));
  v_TAC.setIDTITOLINIZI(new IDVariant(idTitoloIniziale));
  v_STTC=v_TAC;
  break;
case 2:
  // Type 2 uses the same computer class as type 0.
  v_TUC = new TitoloUnicoAndInizialeComputer(MainFrm, IMDB);
  v_STTC=v_TUC;
  break;
case 3:
  TitoloPeriodicoComputer v_TPC = null;
  v_TPC = new TitoloPeriodicoComputer(MainFrm, IMDB);
  v_STTC=v_TPC;
  break;
default:
  MainFrm.DTTObj.Add((new IDVariant("NON SUPPORTED YET")).stringValue(),
  (new IDVariant(999L)).intValue(),
  (new IDVariant(1L)).intValue());
  break;
}
// Init must run before initialization, which fills the slots that Init's defaults would otherwise
// reset.
v_STTC.Init();
v_STTC.initialization(IdTitoloFormativo,personale,IdFunzione,OreMinime,EntroNGiorni,referenceDate,advanceNotificationMonths);
return v_STTC;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","factory",_e);
    return null;
    }
  }

  public GapResults getGapResult()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
GapResults v_GR = null;
// The GapResults is filled from the slots as they stand now, so whatever computeAll or a subclass
// has stored shapes the result; PERSONALE must already be set.
v_GR = GapResults.create(getIDTITOLFORMA(), PERSONALE.getIDDIPENDENTE(), getIDFUNZIONE(), MainFrm, IMDB);
// The middle hours argument and the middle status argument below are passed as an empty variant
// and an empty string respectively.
v_GR.setHoursInformation(getHOURSDONE(), new IDVariant(), getPROGRAMHOURS());
v_GR.seDatesInformation(getLASTDATE(), getNEXTDATE(), getEXPIRATIDATE());
v_GR.setStatusInformation(getCOMPUGAPSTAT(), new IDVariant(""), getMAASNOTOBESA());
SQL = new StringBuffer();
SQL.append("select ");
SQL.append("  A.OreFatte as VQGAFOROREFA, ");
SQL.append("  A.Data as VQGAPFORMDAT ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
// Latest formazione on or before the reference date with no Esito filter, unlike the positive-only
// query in computeClassVariables.
SQL.append("where (A.Data <= " + IDL.CSql(getREFERENCDATE(), 3, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("order by ");
SQL.append("  A.Data desc ");
IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
// Each query in this class reads at most one row this way; when the rowset is at EOF the defaults
// stay in place.
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  // These two slots are overwritten after v_GR was already filled, so they do not change this
  // GapResults, only later readers of the slots.
  setTRHODOINTHPA(QV.Get("VQGAFOROREFA", 2));
  setMOSRECFORDAT(QV.Get("VQGAPFORMDAT", 3));
}
QV.Close();
SQL = new StringBuffer();
SQL.append("select distinct ");
SQL.append("  A.ID_EVENTO as INVOLIDEVENT ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
// Collects every distinct event for the employee and title, with no date or Esito filter, ordered
// by event id.
SQL.append("where (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("order by ");
SQL.append("  A.ID_EVENTO ");
IDCachedRowSet C2 = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
if (!C2.EOF()) C2.MoveNext();
while (!C2.EOF())
{
  Evento E = null;
  // Each event is loaded with the "normalZeroLevels" option through the QappCore frame and IMDB
  // rather than this document's own.
  E = Evento.getFromDB(C2.Get("INVOLIDEVENT"), new IDVariant("normalZeroLevels"), MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
  v_GR.addEvento(E);
  C2.MoveNext();
}
C2.Close();
IDVariant v_CHERISGAQADA = null;
// When qapp fix data exists, handleRisolviGap overwrites status and dates on the already filled
// GapResults, so the qapp data takes precedence over the computed values.
v_CHERISGAQADA = new IDVariant(checkRisoviGap());
if (v_CHERISGAQADA.booleanValue())
{
  handleRisolviGap(v_GR);
}
return v_GR;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","getGapResult",_e);
    return null;
    }
  }

  private boolean checkRisoviGap()
  {
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
SituationFixQappData v_SFQD = null;
// The fix record is loaded in every case, but it is kept in SITFIXQAPDAT only when the count check
// below finds matching rows.
v_SFQD = SituationFixQappData.getFromDb(PERSONALE.getIDDIPENDENTE(), getIDTITOLFORMA(), MainFrm, IMDB);
IDVariant v_COURISGAQADA = null;
v_COURISGAQADA = getCountRisolviGapQappData(PERSONALE.getIDDIPENDENTE(), getIDTITOLFORMA());
IDVariant v_QAPPDATAEXIS = null;
// Any positive count counts as present; a count of 2 yields true and a count of 0 yields false.
v_QAPPDATAEXIS = new IDVariant(v_COURISGAQADA.compareTo(new IDVariant(0L), true) > 0);
if (v_QAPPDATAEXIS.booleanValue())
{
  // handleRisolviGap and computeAll read SITFIXQAPDAT, so this assignment must happen before
  // either of them uses it.
  SITFIXQAPDAT = v_SFQD;
}
return v_QAPPDATAEXIS.booleanValue();
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","checkRisoviGap",_e);
    return false;
    }
  }

  private IDVariant getCountRisolviGapQappData(IDVariant idDipendente, IDVariant idTitoloFormativo)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
// Starts at zero so a query without rows still reports no qapp data.
IDVariant v_COUNTRISOGAP = new IDVariant(0,1);
SQL = new StringBuffer();
SQL.append("select ");
SQL.append("  COUNT(A.ID_QAPP_DATA) as CONGQAIDQADA ");
SQL.append("from ");
SQL.append("  dbo.NGT_QAPPS_DATA A ");
// This query runs against QualibusDBObject, whereas the V_QGAP_FORMAZIONI queries use
// CustomQualibusObject.
SQL.append("where (A.MAIN_ID = " + IDL.CSql(idDipendente, 1, MainFrm.QualibusDBObject.DBO()) + ") ");
// REF is matched against the title id converted to varchar and trimmed on the database side, so a
// numeric id matches its textual form.
SQL.append("and   (A.REF = LTRIM(RTRIM(CONVERT (varchar(8000), " + IDL.CSql(idTitoloFormativo, 1, MainFrm.QualibusDBObject.DBO()) + ")))) ");
IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_COUNTRISOGAP = QV.Get("CONGQAIDQADA", 1);
}
QV.Close();
return v_COUNTRISOGAP;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","getCountRisolviGapQappData",_e);
    return new IDVariant();
    }
  }

  /**
   * Stores the inputs in the matching slots and the personnel reference; it returns 0 on success
   * and -1 after reporting any exception.
   */
  public int initialization(IDVariant IdTitoloFormativo,
                            Personale personale,
                            IDVariant IdFunzione,
                            IDVariant OreMinime,
                            IDVariant EntroNGiorni,
                            IDVariant referenceDate,
                            IDVariant advanceNotifiationMonths)
  {
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
DevTools.RefactoringOpportunity(new IDVariant("this odd thing is temporary: when we wil get rid of the old titolo formativoc lass we could also apss our new lass,for new it is like this"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
setIDTITOLFORMA(new IDVariant(IdTitoloFormativo));
// The Personale object is held by reference; later changes to it are seen by every query that
// reads its IDDIPENDENTE.
PERSONALE = personale;
setIDFUNZIONE(new IDVariant(IdFunzione));
setOREMINIME(new IDVariant(OreMinime));
setENTRONGIORNI(new IDVariant(EntroNGiorni));
setREFERENCDATE(new IDVariant(referenceDate));
setADVANOTIMONT(new IDVariant(advanceNotifiationMonths));
// Replaces the TitoloFormativo made in SetMainFrm with one loaded for this title id;
// handleRisolviGap reads its month periodicity.
TITOLOFORMAT = TitoloFormativo.create(IdTitoloFormativo, MainFrm, IMDB);
return 0;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","initialization",_e);
    return -1;
    }
  }

  public int computeClassVariables()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
IDVariant v_POSIESITWORD = null;
// The configured positive outcome word is lowered here and compared with LOWER(A.Esito), so the
// match ignores case: a configured "Yes" matches an Esito of "YES".
v_POSIESITWORD = IDL.Lower(MainFrm.MainFrm.CONFIGURATIO.getPOSITIWORDIN());
IDVariant v_TRAHOUDOINPA = new IDVariant(0,2);
IDVariant v_MOSTRECENTFO = null;
v_MOSTRECENTFO = new IDVariant();
IDVariant v_FORMINPASFOU = new IDVariant(0,1);
// most recent positive formazione up to the reference date
SQL = new StringBuffer();
SQL.append("select ");
SQL.append("  A.OreFatte as VQGAFOROREFA, ");
SQL.append("  A.Data as VQGAPFORMDAT ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
// Most recent positive formazione up to the reference date; its hours and date feed TRHODOINTHPA
// and MOSRECFORDAT.
SQL.append("where (LOWER(A.Esito) = " + IDL.CSql(v_POSIESITWORD, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.Data <= " + IDL.CSql(getREFERENCDATE(), 3, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("order by ");
SQL.append("  A.Data desc ");
IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
// The found flag depends only on whether the rowset has records, so it is true even when the row's
// hours or date are null.
v_FORMINPASFOU = QV.RecordCount() != 0 ? IDVariant.TRUE : IDVariant.FALSE;
if (!QV.EOF())
{
  v_TRAHOUDOINPA = QV.Get("VQGAFOROREFA", 2);
  v_MOSTRECENTFO = QV.Get("VQGAPFORMDAT", 3);
}
QV.Close();
setFORMINPASFOU(new IDVariant(v_FORMINPASFOU));
setTRHODOINTHPA(new IDVariant(v_TRAHOUDOINPA));
setMOSRECFORDAT(new IDVariant(v_MOSTRECENTFO));
IDVariant v_NEXTFORMAZIO = null;
v_NEXTFORMAZIO = new IDVariant();
// first formazione after the reference date with at least the minimum hours
SQL = new StringBuffer();
SQL.append("select ");
SQL.append("  A.Data as VQGAPFORMDAT ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
// No Esito filter here: any formazione after the reference date with at least OREMINIME hours
// qualifies, and the earliest one wins because of the ascending order.
SQL.append("where (A.OreFatte >= " + IDL.CSql(getOREMINIME(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.Data > " + IDL.CSql(getREFERENCDATE(), 3, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("order by ");
SQL.append("  A.Data ");
QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_NEXTFORMAZIO = QV.Get("VQGAPFORMDAT", 3);
}
QV.Close();
setNEXTFORMDATE(new IDVariant(v_NEXTFORMAZIO));
IDVariant v_HOUDONINPASU = new IDVariant(0,2);
SQL = new StringBuffer();
SQL.append("select ");
// SUM over no matching rows gives SQL NULL, so this past-hours sum can come back null, unlike the
// ISNULL-wrapped future sum below.
SQL.append("  SUM(A.OreFatte) as SUMVQGFOORFA ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
SQL.append("where (A.Data <= " + IDL.CSql(getREFERENCDATE(), 3, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (LOWER(A.Esito) = " + IDL.CSql(v_POSIESITWORD, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_HOUDONINPASU = QV.Get("SUMVQGFOORFA", 2);
}
QV.Close();
setHOUDONINPASU(new IDVariant(v_HOUDONINPASU));
IDVariant v_HOUDONINFUSU = new IDVariant(0,2);
SQL = new StringBuffer();
SQL.append("select ");
// ISNULL maps the empty-set NULL to 0, so HOUDONINFUSU is 0 when no positive formazione lies after
// the reference date.
SQL.append("  ISNULL(SUM(A.OreFatte), 0) as NUVASUVQFOF0 ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
SQL.append("where (A.Data > " + IDL.CSql(getREFERENCDATE(), 3, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (LOWER(A.Esito) = " + IDL.CSql(v_POSIESITWORD, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_HOUDONINFUSU = QV.Get("NUVASUVQFOF0", 2);
}
QV.Close();
setHOUDONINFUSU(new IDVariant(v_HOUDONINFUSU));
IDVariant v_HOUSCHINFUSU = new IDVariant(0,2);
SQL = new StringBuffer();
SQL.append("select ");
// Scheduled future hours include every formazione after the reference date, whatever its Esito.
SQL.append("  SUM(A.OreFatte) as SUMVQGFOORFA ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
SQL.append("where (A.Data > " + IDL.CSql(getREFERENCDATE(), 3, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_HOUSCHINFUSU = QV.Get("SUMVQGFOORFA", 2);
}
QV.Close();
setHOUSCHINFUSU(new IDVariant(v_HOUSCHINFUSU));
IDVariant v_HOURSDONESUM = new IDVariant(0,2);
SQL = new StringBuffer();
SQL.append("select ");
// Total positive hours across all dates, both before and after the reference date.
SQL.append("  SUM(A.OreFatte) as SUMVQGFOORFA ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
SQL.append("where (LOWER(A.Esito) = " + IDL.CSql(v_POSIESITWORD, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_HOURSDONESUM = QV.Get("SUMVQGFOORFA", 2);
}
QV.Close();
setHOURSDONE(new IDVariant(v_HOURSDONESUM));
IDVariant v_FIRSFORMDATE = null;
v_FIRSFORMDATE = new IDVariant();
SQL = new StringBuffer();
SQL.append("select ");
// Earliest positive formazione date over all time, not limited by the reference date.
SQL.append("  MIN(A.Data) as MINVQGAFORDA ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
SQL.append("where (LOWER(A.Esito) = " + IDL.CSql(v_POSIESITWORD, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_FIRSFORMDATE = QV.Get("MINVQGAFORDA", 3);
}
QV.Close();
setFIRSFORMDATE(new IDVariant(v_FIRSFORMDATE));
IDVariant v_COUNOFFORDON = new IDVariant(0,1);
SQL = new StringBuffer();
SQL.append("select ");
// COUNT on ID_EVENTO counts positive rows whose event id is not null, over all dates.
SQL.append("  COUNT(A.ID_EVENTO) as COUVQGFOIDEV ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
SQL.append("where (LOWER(A.Esito) = " + IDL.CSql(v_POSIESITWORD, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_COUNOFFORDON = QV.Get("COUVQGFOIDEV", 1);
}
QV.Close();
setCOUNOFFORDON(new IDVariant(v_COUNOFFORDON));
IDVariant v_HOUDONINLAFO = new IDVariant(0,2);
SQL = new StringBuffer();
SQL.append("select ");
// Hours of the latest positive formazione over all dates, which can lie after the reference date
// and so differ from TRHODOINTHPA.
SQL.append("  A.OreFatte as VQGAFOROREFA ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
SQL.append("where (LOWER(A.Esito) = " + IDL.CSql(v_POSIESITWORD, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("order by ");
SQL.append("  A.Data desc ");
QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_HOUDONINLAFO = QV.Get("VQGAFOROREFA", 2);
}
QV.Close();
setHOUDONINLAFO(new IDVariant(v_HOUDONINLAFO));
// Starts from a typed empty date rather than an unset variant, so a missing penultimate date keeps
// this initial value.
IDVariant v_DATEOFPENFOR = new IDVariant(0,3);
// positive formazione before the most recent one
SQL = new StringBuffer();
SQL.append("select ");
SQL.append("  A.Data as VQGAPFORMDAT ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
SQL.append("where (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.Data <= " + IDL.CSql(getREFERENCDATE(), 3, MainFrm.CustomQualibusObject.DBO()) + ") ");
// Relies on MOSRECFORDAT set earlier in this method, so this query must stay after the first one;
// with positive dates D1 < D2 < D3 up to the reference date, the latest is D3 and the result is
// D2, and rows sharing D3 are all skipped.
SQL.append("and   (A.Data <> " + IDL.CSql(getMOSRECFORDAT(), 3, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (LOWER(A.Esito) = " + IDL.CSql(v_POSIESITWORD, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("order by ");
SQL.append("  A.Data desc ");
QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_DATEOFPENFOR = QV.Get("VQGAPFORMDAT", 3);
}
QV.Close();
setPENUFORMDATE(new IDVariant(v_DATEOFPENFOR));
IDVariant v_FORMAZIODATE = null;
v_FORMAZIODATE = new IDVariant();
SQL = new StringBuffer();
SQL.append("select ");
SQL.append("  A.Data as VQGAPFORMDAT ");
SQL.append("from ");
SQL.append("  V_QGAP_FORMAZIONI A ");
// Latest formazione of any outcome and any date, stored as FORMAZIODATE.
SQL.append("where (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
SQL.append("order by ");
SQL.append("  A.Data desc ");
QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_FORMAZIODATE = QV.Get("VQGAPFORMDAT", 3);
}
QV.Close();
setFORMAZIODATE(new IDVariant(v_FORMAZIODATE));
return 0;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","computeClassVariables",_e);
    return -1;
    }
  }

  public int computeAll()
  {
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
IDVariant v_GAPFIXWIQADA = null;
// Also fills SITFIXQAPDAT when qapp fix data exists.
v_GAPFIXWIQADA = new IDVariant(checkRisoviGap());
IDVariant v_MOTIVO = null;
v_MOTIVO = new IDVariant();
if (v_GAPFIXWIQADA.booleanValue())
{
  v_MOTIVO = SITFIXQAPDAT.getREASON();
}
// the specific computation runs only when no qapp data fixes the gap
IDVariant v_CALLSPECMETH = null;
v_CALLSPECMETH = new IDVariant(!v_GAPFIXWIQADA.booleanValue());
if (v_CALLSPECMETH.booleanValue())
{
  // The shared queries run before the subclass step, so slots such as MOSRECFORDAT and HOURSDONE
  // are already set when it runs; with qapp data present neither runs and the slots keep their
  // earlier values.
  computeClassVariables();
  computeSpecificSubclassesVariables();
}
return 0;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","computeAll",_e);
    return -1;
    }
  }

  public IDVariant getMotivo()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
// Starts from a typed empty text value, which is what gets parsed when no qapp row exists.
IDVariant v_FULLDESCRIPT = new IDVariant(0,5);
SQL = new StringBuffer();
SQL.append("select ");
SQL.append("  A.DESCRIPTION as NGTQAPDATDES ");
SQL.append("from ");
SQL.append("  dbo.NGT_QAPPS_DATA A ");
SQL.append("where (A.REF = LTRIM(RTRIM(CONVERT (varchar(8000), " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.QualibusDBObject.DBO()) + ")))) ");
SQL.append("and   (A.MAIN_ID = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_FULLDESCRIPT = QV.Get("NGTQAPDATDES", 5);
}
QV.Close();
// the reason lies between the first ':' and the next ')'
IDVariant v_CLEANEDDESC = null;
// With a description like "Motivo: ES) note" the text after the first colon is " ES) note",
// cutting before the next ")" leaves " ES", and the trim gives "ES".
v_CLEANEDDESC = SH.rightUpToDelimiter(v_FULLDESCRIPT, new IDVariant(":"), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
IDVariant v_MOTIVO = null;
v_MOTIVO = IDL.Trim(SH.leftUpToDelimiter(v_CLEANEDDESC, new IDVariant(")"), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB), true, true);
return v_MOTIVO;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","getMotivo",_e);
    return new IDVariant();
    }
  }

  public int computeSpecificSubclassesVariables()
  {
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
// This version computes nothing; it only adds an "ABSTRACT" message with code 999 to DTTObj and
// returns 0.
MainFrm.DTTObj.Add((new IDVariant("ABSTRACT")).stringValue(),
(new IDVariant(999L)).intValue(),
(new IDVariant(1L)).intValue());
return 0;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","computeSpecificSubclassesVariables",_e);
    return -1;
    }
  }

  public IDVariant getDateQappData()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
// Typed empty date returned when no qapp row matches the title and employee.
IDVariant v_DATE = new IDVariant(0,3);
SQL = new StringBuffer();
SQL.append("select ");
SQL.append("  A.DATE as NGTQAPDATDAT ");
SQL.append("from ");
SQL.append("  dbo.NGT_QAPPS_DATA A ");
SQL.append("where (A.REF = LTRIM(RTRIM(CONVERT (varchar(8000), " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.QualibusDBObject.DBO()) + ")))) ");
SQL.append("and   (A.MAIN_ID = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
if (!QV.EOF())
{
  v_DATE = QV.Get("NGTQAPDATDAT", 3);
}
QV.Close();
return v_DATE;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","getDateQappData",_e);
    return new IDVariant();
    }
  }

  public int markAsNotToBeSaved()
  {
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
// Marks the document through a tag named "doNotSave" with value -1; the MAASNOTOBESA slot is not
// changed by this call.
SetTag(new IDVariant("doNotSave"), new IDVariant(-1L));
return 0;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","markAsNotToBeSaved",_e);
    return -1;
    }
  }

  /**
   * Skips the lookup when the status is already "ok"; otherwise a formazione on or after the
   * reference date switches the status to "inProgramma" and fills NEXTDATE and PROGRAMHOURS, and
   * futureTraningFound receives the found flag.
   */
  public int computeInProgrammaRelatedInfo(IDVariant futureTraningFound)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
IDVariant v_FUTTRAFOUCOM = new IDVariant(0,1);
// With status "ok" the flag stays 0, so futureTraningFound reports false and no slot changes.
if (getCOMPUGAPSTAT().compareTo(new IDVariant("ok"), true) != 0)
{
  IDVariant v_NEXTEVENTODA = null;
  v_NEXTEVENTODA = new IDVariant();
  SQL = new StringBuffer();
  SQL.append("select ");
  SQL.append("  A.Data as VQGAPFORMDAT ");
  SQL.append("from ");
  SQL.append("  V_QGAP_FORMAZIONI A ");
  // Uses >= so a formazione on the reference date itself counts as future and can become NEXTDATE.
  SQL.append("where (A.Data >= " + IDL.CSql(getREFERENCDATE(), 3, MainFrm.CustomQualibusObject.DBO()) + ") ");
  SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
  SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
  SQL.append("order by ");
  SQL.append("  A.Data ");
  IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
  if (!QV.EOF()) QV.MoveNext();
  // The flag comes from the record count, and the earliest date is taken thanks to the ascending
  // order.
  v_FUTTRAFOUCOM = QV.RecordCount() != 0 ? IDVariant.TRUE : IDVariant.FALSE;
  if (!QV.EOF())
  {
    v_NEXTEVENTODA = QV.Get("VQGAPFORMDAT", 3);
  }
  QV.Close();
  if (v_FUTTRAFOUCOM.booleanValue())
  {
    setCOMPUGAPSTAT(new IDVariant("inProgramma"));
    setNEXTDATE(new IDVariant(v_NEXTEVENTODA));
    IDVariant v_TOTALTRAININ = new IDVariant(0,2);
    SQL = new StringBuffer();
    SQL.append("select ");
    SQL.append("  SUM(A.OreFatte) as SUMVQGFOORFA ");
    SQL.append("from ");
    SQL.append("  V_QGAP_FORMAZIONI A ");
    // The hours sum uses a strict >, so with a single formazione exactly on the reference date the
    // status becomes "inProgramma" and NEXTDATE is that date, yet PROGRAMHOURS has nothing to sum.
    SQL.append("where (A.Data > " + IDL.CSql(getREFERENCDATE(), 3, MainFrm.CustomQualibusObject.DBO()) + ") ");
    SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
    SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(PERSONALE.getIDDIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
    QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
    if (!QV.EOF()) QV.MoveNext();
    if (!QV.EOF())
    {
      v_TOTALTRAININ = QV.Get("SUMVQGFOORFA", 2);
    }
    QV.Close();
    setPROGRAMHOURS(new IDVariant(v_TOTALTRAININ));
  }
}
// The output variant is written in both branches, so callers always get a definite flag.
futureTraningFound.set(new IDVariant(v_FUTTRAFOUCOM));
return 0;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","computeInProgrammaRelatedInfo",_e);
    return -1;
    }
  }

  public int handleRisolviGap(GapResults gr)
  {
    int TransCount = 0;
    int ReturnStatus = 0;
try
    {
TransCount = 0;
IDVariant v_RICORRENZA = null;
// Month periodicity of the title, used only in the FP branch to compute the expiration date.
v_RICORRENZA = TITOLOFORMAT.getPeriodicitaMesi();
// Needs SITFIXQAPDAT already loaded by checkRisoviGap; an empty reason only sets the status to
// "ok" and leaves the other GapResults fields as they were.
if (SITFIXQAPDAT.getREASON().equals(new IDVariant(), true))
{
  gr.setGAPSTATUS(new IDVariant("ok"));
}
else if (SITFIXQAPDAT.getREASON().equals(new IDVariant("ES"), true) && SITFIXQAPDAT.getREASON().compareTo(new IDVariant(), true) != 0)
{
  // For reason ES the qapp description and date replace the title text and last date, and the
  // expiration date is cleared.
  gr.setGAPSTATUS(new IDVariant("ok"));
  gr.setDESCRTITOLO(SITFIXQAPDAT.getDESCRIPTION());
  gr.setLASTDATEFORM(SITFIXQAPDAT.getDATE());
  gr.setEXPIRATIDATE(new IDVariant());
  // Null minimum hours become 0, so hours are reported as a number.
  gr.setHOURS(IDL.NullValue(getOREMINIME(), new IDVariant(0L)));
}
else if (SITFIXQAPDAT.getREASON().equals(new IDVariant("FP"), true) && SITFIXQAPDAT.getREASON().compareTo(new IDVariant(), true) != 0)
{
  gr.setGAPSTATUS(new IDVariant("ok"));
  // For reason FP the expiration date is the qapp date plus the periodicity in months; with a
  // periodicity of 12, it falls on the same day one year later.
  gr.setEXPIRATIDATE(IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, SITFIXQAPDAT.getDATE()));
  gr.setLASTDATEFORM(SITFIXQAPDAT.getDATE());
  gr.setHOURS(IDL.NullValue(getOREMINIME(), new IDVariant(0L)));
}
else
{
  // Any other reason adds the message "Caso non gestito" with code 999 and leaves the GapResults
  // unchanged.
  MainFrm.DTTObj.Add((new IDVariant("Caso non gestito")).stringValue(),
  (new IDVariant(999L)).intValue(),
  (new IDVariant(1L)).intValue());
}
return 0;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SpecificTitoloTypeComputer","handleRisolviGap",_e);
    return -1;
    }
  }

}  // End class
