package SolvoBex;
import com.progamma.IDConnection;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import java.util.HashMap;
import java.util.LinkedList;

public class TitoloFormativoOLD extends IDDocument
{
    // Main Frame object
    private MyWebEntryPoint MainFrm;
    
    private IMDBObj IMDB;                   // Interface to the in memory database
    private static String ClassName = null;
        
    /*
        Property Indexes
    */
    public static int TITOLFORMOLD_ID=1;
    public static int TITOLFORMOLD_CODICE=2;
    public static int TITOLFORMOLD_DESCRIZIONE=3;
    public static int TITOLFORMOLD_NOTE=4;
    public static int TITOLFORMOLD_IDPADRE=5;
    public static int TITOLFORMOLD_IDTIPOCESPIT=6;
    public static int TITOLFORMOLD_IDSTATOCESPI=7;
    public static int TITOLFORMOLD_PROFID=8;
    public static int TITOLFORMOLD_IDRESPONSABI=9;
    public static int TITOLFORMOLD_IDTEMPLATE=10;
    public static int TITOLFORMOLD_TEMPLATE=11;
    public static int TITOLFORMOLD_IDPARETEMREM=12;
    public static int TITOLFORMOLD_IDPARENTEMPL=13;
    public static int TITOLFORMOLD_ISLOCKED=14;
    public static int TITOLFORMOLD_MARCA=15;
    public static int TITOLFORMOLD_MODELLO=16;
    public static int TITOLFORMOLD_MARCATURACE=17;
    public static int TITOLFORMOLD_ANNOCOSTRUZI=18;
    public static int TITOLFORMOLD_MATRICCOSTRU=19;
    public static int TITOLFORMOLD_COSTRUTTORE=20;
    public static int TITOLFORMOLD_IDCONTOFORNI=21;
    public static int TITOLFORMOLD_IDUBICAZIONE=22;
    public static int TITOLFORMOLD_DATASCADGARA=23;
    public static int TITOLFORMOLD_CAMPOMISURA=24;
    public static int TITOLFORMOLD_CRITERIACC=25;
    public static int TITOLFORMOLD_RISOLUZIONE=26;
    public static int TITOLFORMOLD_IDUSOSTRUMEN=27;
    public static int TITOLFORMOLD_IDUTENTREFER=28;
    public static int TITOLFORMOLD_FOTO=29;
    public static int TITOLFORMOLD_DATAACQUISTO=30;
    public static int TITOLFORMOLD_DATAENTRFUNZ=31;
    public static int TITOLFORMOLD_DATADISMISSI=32;
    public static int TITOLFORMOLD_NROIDENTIFIC=33;
    public static int TITOLFORMOLD_IDCONTOPROPR=34;
    public static int TITOLFORMOLD_NOTETXT=35;
    public static int TITOLFORMOLD_BENEUSATO=36;
    public static int TITOLFORMOLD_IMMATERIALE=37;
    public static int TITOLFORMOLD_TAGAPPSYNC=38;
    public static int TITOLFORMOLD_TAGAPPDOCSYN=39;
    public static int TITOLFORMOLD_TIPOTITOFORM=40;
    public static int TITOLFORMOLD_OREMINIME=41;
    public static int TITOLFORMOLD_RICORRENZAME=42;
    public static int TITOLFORMOLD_ENTRO=43;
    public static int TITOLFORMOLD_COMPUTMETHOD=44;
    public static int TITOLFORMOLD_IDTITOLAGGIO=45;
    public static int TITOLFORMOLD_ORDINASPECIA=46;
    public static int TITOLFORMOLD_COVERSTITLES=47;
   
    
    
    /*
        Collection Indexes
    */
    public static int TITOLFORMOLD_RIFERIFUNZIO=1;
    public static int TITOLFORMOLD_RIFERIMTFAGG=2;
    public static int TITOLFORMOLD_RIFERTFINIZI=3;
    public static int TITOLFORMOLD_COLLEGADDEST=4;
    public static int TITOLFORMOLD_TFTHATARECOV=5;
    
    public static int MAX_VARS=47;
    public static int BASE_VARS=0;
    public static int BASE_COLLS=0;

    private IDMap NAMEDPROPERT = new IDMap();
    
    // Collection fields
    // A document can contain collections. Trypically other documents in a tree stucture

    public IDCollection RIFERIFUNZIO= new IDCollection();
    public IDCollection RIFERIMTFAGG= new IDCollection();
    public IDCollection RIFERTFINIZI= new IDCollection();
    public IDCollection COLLEGADDEST= new IDCollection();
    public IDCollection TFTHATARECOV= new IDCollection();
    
    private static DOMDObj MDOTitoloFormativoOLD;

    public IDVariant getID()    {        return (GetPropDirect(TITOLFORMOLD_ID  ));    }
    public void setID(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_ID  , NewValue, false);    }
    public IDVariant getCODICE()    {        return (GetPropDirect(TITOLFORMOLD_CODICE  ));    }
    public void setCODICE(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_CODICE  , NewValue, false);    }
    public IDVariant getDESCRIZIONE()    {        return (GetPropDirect(TITOLFORMOLD_DESCRIZIONE  ));    }
    public void setDESCRIZIONE(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_DESCRIZIONE  , NewValue, false);    }
    public IDVariant getNOTE()    {        return (GetPropDirect(TITOLFORMOLD_NOTE  ));    }
    public void setNOTE(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_NOTE  , NewValue, false);    }
    public IDVariant getIDPADRE()    {        return (GetPropDirect(TITOLFORMOLD_IDPADRE  ));    }
    public void setIDPADRE(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDPADRE  , NewValue, false);    }
    public IDVariant getIDTIPOCESPIT()    {        return (GetPropDirect(TITOLFORMOLD_IDTIPOCESPIT  ));    }
    public void setIDTIPOCESPIT(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDTIPOCESPIT  , NewValue, false);    }
    public IDVariant getIDSTATOCESPI()    {        return (GetPropDirect(TITOLFORMOLD_IDSTATOCESPI  ));    }
    public void setIDSTATOCESPI(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDSTATOCESPI  , NewValue, false);    }
    public IDVariant getPROFID()    {        return (GetPropDirect(TITOLFORMOLD_PROFID  ));    }
    public void setPROFID(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_PROFID  , NewValue, false);    }
    public IDVariant getIDRESPONSABI()    {        return (GetPropDirect(TITOLFORMOLD_IDRESPONSABI  ));    }
    public void setIDRESPONSABI(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDRESPONSABI  , NewValue, false);    }
    public IDVariant getIDTEMPLATE()    {        return (GetPropDirect(TITOLFORMOLD_IDTEMPLATE  ));    }
    public void setIDTEMPLATE(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDTEMPLATE  , NewValue, false);    }
    public IDVariant getTEMPLATE()    {        return (GetPropDirect(TITOLFORMOLD_TEMPLATE  ));    }
    public void setTEMPLATE(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_TEMPLATE  , NewValue, false);    }
    public IDVariant getIDPARETEMREM()    {        return (GetPropDirect(TITOLFORMOLD_IDPARETEMREM  ));    }
    public void setIDPARETEMREM(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDPARETEMREM  , NewValue, false);    }
    public IDVariant getIDPARENTEMPL()    {        return (GetPropDirect(TITOLFORMOLD_IDPARENTEMPL  ));    }
    public void setIDPARENTEMPL(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDPARENTEMPL  , NewValue, false);    }
    public IDVariant getISLOCKED()    {        return (GetPropDirect(TITOLFORMOLD_ISLOCKED  ));    }
    public void setISLOCKED(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_ISLOCKED  , NewValue, false);    }
    public IDVariant getMARCA()    {        return (GetPropDirect(TITOLFORMOLD_MARCA  ));    }
    public void setMARCA(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_MARCA  , NewValue, false);    }
    public IDVariant getMODELLO()    {        return (GetPropDirect(TITOLFORMOLD_MODELLO  ));    }
    public void setMODELLO(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_MODELLO  , NewValue, false);    }
    public IDVariant getMARCATURACE()    {        return (GetPropDirect(TITOLFORMOLD_MARCATURACE  ));    }
    public void setMARCATURACE(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_MARCATURACE  , NewValue, false);    }
    public IDVariant getANNOCOSTRUZI()    {        return (GetPropDirect(TITOLFORMOLD_ANNOCOSTRUZI  ));    }
    public void setANNOCOSTRUZI(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_ANNOCOSTRUZI  , NewValue, false);    }
    public IDVariant getMATRICCOSTRU()    {        return (GetPropDirect(TITOLFORMOLD_MATRICCOSTRU  ));    }
    public void setMATRICCOSTRU(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_MATRICCOSTRU  , NewValue, false);    }
    public IDVariant getCOSTRUTTORE()    {        return (GetPropDirect(TITOLFORMOLD_COSTRUTTORE  ));    }
    public void setCOSTRUTTORE(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_COSTRUTTORE  , NewValue, false);    }
    public IDVariant getIDCONTOFORNI()    {        return (GetPropDirect(TITOLFORMOLD_IDCONTOFORNI  ));    }
    public void setIDCONTOFORNI(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDCONTOFORNI  , NewValue, false);    }
    public IDVariant getIDUBICAZIONE()    {        return (GetPropDirect(TITOLFORMOLD_IDUBICAZIONE  ));    }
    public void setIDUBICAZIONE(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDUBICAZIONE  , NewValue, false);    }
    public IDVariant getDATASCADGARA()    {        return (GetPropDirect(TITOLFORMOLD_DATASCADGARA  ));    }
    public void setDATASCADGARA(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_DATASCADGARA  , NewValue, false);    }
    public IDVariant getCAMPOMISURA()    {        return (GetPropDirect(TITOLFORMOLD_CAMPOMISURA  ));    }
    public void setCAMPOMISURA(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_CAMPOMISURA  , NewValue, false);    }
    public IDVariant getCRITERIACC()    {        return (GetPropDirect(TITOLFORMOLD_CRITERIACC  ));    }
    public void setCRITERIACC(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_CRITERIACC  , NewValue, false);    }
    public IDVariant getRISOLUZIONE()    {        return (GetPropDirect(TITOLFORMOLD_RISOLUZIONE  ));    }
    public void setRISOLUZIONE(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_RISOLUZIONE  , NewValue, false);    }
    public IDVariant getIDUSOSTRUMEN()    {        return (GetPropDirect(TITOLFORMOLD_IDUSOSTRUMEN  ));    }
    public void setIDUSOSTRUMEN(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDUSOSTRUMEN  , NewValue, false);    }
    public IDVariant getIDUTENTREFER()    {        return (GetPropDirect(TITOLFORMOLD_IDUTENTREFER  ));    }
    public void setIDUTENTREFER(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDUTENTREFER  , NewValue, false);    }
    public IDVariant getFOTO()    {        return (GetPropDirect(TITOLFORMOLD_FOTO  ));    }
    public void setFOTO(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_FOTO  , NewValue, false);    }
    public IDVariant getDATAACQUISTO()    {        return (GetPropDirect(TITOLFORMOLD_DATAACQUISTO  ));    }
    public void setDATAACQUISTO(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_DATAACQUISTO  , NewValue, false);    }
    public IDVariant getDATAENTRFUNZ()    {        return (GetPropDirect(TITOLFORMOLD_DATAENTRFUNZ  ));    }
    public void setDATAENTRFUNZ(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_DATAENTRFUNZ  , NewValue, false);    }
    public IDVariant getDATADISMISSI()    {        return (GetPropDirect(TITOLFORMOLD_DATADISMISSI  ));    }
    public void setDATADISMISSI(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_DATADISMISSI  , NewValue, false);    }
    public IDVariant getNROIDENTIFIC()    {        return (GetPropDirect(TITOLFORMOLD_NROIDENTIFIC  ));    }
    public void setNROIDENTIFIC(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_NROIDENTIFIC  , NewValue, false);    }
    public IDVariant getIDCONTOPROPR()    {        return (GetPropDirect(TITOLFORMOLD_IDCONTOPROPR  ));    }
    public void setIDCONTOPROPR(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDCONTOPROPR  , NewValue, false);    }
    public IDVariant getNOTETXT()    {        return (GetPropDirect(TITOLFORMOLD_NOTETXT  ));    }
    public void setNOTETXT(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_NOTETXT  , NewValue, false);    }
    public IDVariant getBENEUSATO()    {        return (GetPropDirect(TITOLFORMOLD_BENEUSATO  ));    }
    public void setBENEUSATO(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_BENEUSATO  , NewValue, false);    }
    public IDVariant getIMMATERIALE()    {        return (GetPropDirect(TITOLFORMOLD_IMMATERIALE  ));    }
    public void setIMMATERIALE(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IMMATERIALE  , NewValue, false);    }
    public IDVariant getTAGAPPSYNC()    {        return (GetPropDirect(TITOLFORMOLD_TAGAPPSYNC  ));    }
    public void setTAGAPPSYNC(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_TAGAPPSYNC  , NewValue, false);    }
    public IDVariant getTAGAPPDOCSYN()    {        return (GetPropDirect(TITOLFORMOLD_TAGAPPDOCSYN  ));    }
    public void setTAGAPPDOCSYN(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_TAGAPPDOCSYN  , NewValue, false);    }
    public IDVariant getTIPOTITOFORM()    {        return (GetPropDirect(TITOLFORMOLD_TIPOTITOFORM  ));    }
    public void setTIPOTITOFORM(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_TIPOTITOFORM  , NewValue, false);    }
    public IDVariant getOREMINIME()    {        return (GetPropDirect(TITOLFORMOLD_OREMINIME  ));    }
    public void setOREMINIME(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_OREMINIME  , NewValue, false);    }
    public IDVariant getRICORRENZAME()    {        return (GetPropDirect(TITOLFORMOLD_RICORRENZAME  ));    }
    public void setRICORRENZAME(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_RICORRENZAME  , NewValue, false);    }
    public IDVariant getENTRO()    {        return (GetPropDirect(TITOLFORMOLD_ENTRO  ));    }
    public void setENTRO(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_ENTRO  , NewValue, false);    }
    public IDVariant getCOMPUTMETHOD()    {        return (GetPropDirect(TITOLFORMOLD_COMPUTMETHOD  ));    }
    public void setCOMPUTMETHOD(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_COMPUTMETHOD  , NewValue, false);    }
    public IDVariant getIDTITOLAGGIO()    {        return (GetPropDirect(TITOLFORMOLD_IDTITOLAGGIO  ));    }
    public void setIDTITOLAGGIO(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_IDTITOLAGGIO  , NewValue, false);    }
    public IDVariant getORDINASPECIA()    {        return (GetPropDirect(TITOLFORMOLD_ORDINASPECIA  ));    }
    public void setORDINASPECIA(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_ORDINASPECIA  , NewValue, false);    }
    public IDVariant getCOVERSTITLES()    {        return (GetPropDirect(TITOLFORMOLD_COVERSTITLES  ));    }
    public void setCOVERSTITLES(IDVariant NewValue)    {        ChangePropDirect(TITOLFORMOLD_COVERSTITLES  , NewValue, false);    }
    
    // Nothing to initialize from the in memory database for this class
    public static void ImdbInit(IMDBObj IMDB)
    {
    }

    public TitoloFormativoOLD() {//The default constructor must be present
    }

    public TitoloFormativoOLD(MyWebEntryPoint w, IMDBObj imdb)
    {
        if (w!=null)
            SetMainFrm(w, imdb);
    }
    
    // The SetMainFrm is called when the document is assigned a MainFrame
    // e.g. when the document is used as a new document.
    // It runs again only if imdb is bigger than the one already in the document;
    // the property values are allocated and initialized the first time only.
    @Override
    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        boolean IMDBChanged=(imdb!=null) && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize());
        if (MainFrm==null || IMDBChanged)
        {
            if (MainFrm==null)MainFrm=(MyWebEntryPoint)mainfrm; //This is the main WEB Frame
            IMDB=(IMDBObj)imdb;
            //
            if (aVars == null)
            {
                // Allocate the property values and initialize them from the metadata
                aVars= new IDVariant[MAX_VARS+BASE_VARS];
                MyMDOInit.Initialize(this);
            }//if
            //
            DOMDObj MD=GetMD(); // Get the Field definitions
            for (int i=1;i<=MD.GetNumColl();i++)
            {
                IDCollection c=GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }//for Refresh all collections
            super.SetMainFrm(mainfrm, imdb);
        }//if Avoid calling SetMainFrm more than once
    }//SetMainFrm
    
    public Object GetMainFrm()
    {
        return MainFrm;
    }//GetMainFrm()

    public IDDocHelper GetDocHelper()
    {
        if (MainFrm!=null)  return MainFrm.DocHelper;
        return null;
    }//GetDocHelper()
    
    public Object GetIMDB()
    {
        return IMDB;
    }//GetIMDB()

    // Tells the main frame to refresh its UI
    public void RefreshUI()
    {
        if (MainFrm!=null)MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList()
    {
        if (MainFrm!=null)return MainFrm.DOModifiedList;
        return null;
    }
    
    // Returns a reference to the SchemaCache maintained by the MainFrm.
    public HashMap GetSchemaCache()
    {
        if (MainFrm!=null)return MainFrm.SchemaCache;
        return null;
    }

    // Uses the main frame's database object, falling back to the default one on any failure
    @Override
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            return (Open)?MainFrm.QualibusDBObject.DBO():MainFrm.QualibusDBObject.GetDB();
        }
        catch(Exception e)
        {
        }
        return super.GetDBObj(Open);
    }

}
