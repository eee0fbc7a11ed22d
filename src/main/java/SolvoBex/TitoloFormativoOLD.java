/*
 * Maps one row of CES_ANAGRAFICA to an indexed document with 47 scalar properties, a
 * named-property cache and five child collections, all described by one static descriptor that
 * GetDOMD_TitoloFormativoOLD builds on first use. BeforeLoad may copy a cached instance from
 * MainFrm.VALIDTITLES instead of reading the database. AfterLoad derives the type, minimum value,
 * sort order, update link and covered-titles flag. OREMINIME, RICORRENZAME and ENTRO are kept in
 * CDATA_FLOAT_VALUES or CDATA_INTEGER_VALUES rows keyed by record id and by field ids from
 * MainFrm.MainFrm.CONFIGURATIO. New ids come from the SW9_SEQUENCES row 'CESN_ID_CESPITE', and
 * OnEndTrans writes side values and child rows once Validate passes.
 */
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
import QappCore.Clifor;
import QappCore.CollegamentoPersonale;
import QappCore.ProfCustomers;
import QappCore.Ubicazioni;
import QappCore.UsoStrumento;
import QappCore.Utente;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.IDL;
import com.progamma.IDCachedRowSet;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDProp;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import NESToolbox.DevTools;
import com.progamma.IDArray;
import java.util.ListIterator;

/**
 * Base IDDocument code reaches the values of this class through index-based hooks: SetPropByIndex,
 * GetOtherPropByIndex, SetOtherPropByIndex, GetCollByIndex and GetDBExpr. Every index constant,
 * descriptor entry and branch below must therefore stay in step with the others. Renumbering one
 * constant without the matching DOMDProp.Index and branch sends values to the wrong slot without
 * any error.
 */
public class TitoloFormativoOLD extends IDDocument
{
    // Main Frame object
    private MyWebEntryPoint MainFrm;
    
    /**
     * SetMainFrm replaces this reference whenever a non-null in-memory database with a larger
     * DBSize arrives. It is also passed to every document this class creates itself, such as in
     * AfterLoad, computeCoveringTFCollection and storeTfThatAreCovered, so those documents share
     * the same in-memory database.
     */
    private IMDBObj IMDB;                   // Interface to the in memory database
    /**
     * While this is null, the factory CreateTitoloFormativoOLD builds instances with the
     * constructor. Once SetClassName stores a name, creation goes through the application or a
     * component instead. Because the field is static, the choice applies to every caller of the
     * factory at once.
     */
    private static String ClassName = null;
        
    /*
        Property Indexes
    */
    public static int TITOLFORMOLD_ID=1;
    /**
     * The indexes rise by one, from ID at 1 to COVERSTITLES at 47. Each must equal the Index given
     * to the matching DOMDProp in GetDOMD_TitoloFormativoOLD and the index tested in
     * SetPropByIndex and GetDBExpr. MAX_VARS must stay equal to the highest index.
     */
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
    /**
     * Indexes 40 to 47 have no DBCode in the descriptor. TIPOTITOFORM, OREMINIME, RICORRENZAME and
     * ENTRO are read through subqueries on the CDATA tables. COMPUTMETHOD, IDTITOLAGGIO,
     * ORDINASPECIA and COVERSTITLES are set only in AfterLoad, which is why GetDBExpr returns an
     * empty string for 44 to 47.
     */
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
    /**
     * Collection indexes form their own numbering, 1 to 5, used by GetCollByIndex and the
     * descriptor's SetColl. GetOtherPropByIndex reaches the same five collections at 2 to 6,
     * because other-property slot 1 holds NAMEDPROPERT.
     */
    public static int TITOLFORMOLD_RIFERIMTFAGG=2;
    public static int TITOLFORMOLD_RIFERTFINIZI=3;
    public static int TITOLFORMOLD_COLLEGADDEST=4;
    public static int TITOLFORMOLD_TFTHATARECOV=5;
    
    /**
     * MAX_VARS plus BASE_VARS sizes the aVars array allocated in SetMainFrm. BASE_COLLS is added
     * to each collection index in GetCollByIndex. Both offsets are zero, so the indexes are used
     * as they are.
     */
    public static int MAX_VARS=47;
    public static int BASE_VARS=0;
    public static int BASE_COLLS=0;

    /**
     * Cache for named properties. OnGetNamedPropertyValue returns a stored value whenever it is
     * not empty and stores every result it computes. OnSetNamedPropertyValue stores the new value
     * only when the document is Loaded. The map is exposed as other property 1 and can be replaced
     * through SetOtherPropByIndex.
     */
    private IDMap NAMEDPROPERT = new IDMap();
    
    // Collection fields
    // A document can contain collections. Trypically other documents in a tree stucture

    public IDCollection RIFERIFUNZIO= new IDCollection();
    /**
     * These fields are not final. SetOtherPropByIndex can swap any of them. AfterLoad and
     * OnGetNamedPropertyValue can replace RIFERIMTFAGG with a freshly loaded collection.
     * computeCoveringTFCollection clears and refills TFTHATARECOV in place.
     */
    public IDCollection RIFERIMTFAGG= new IDCollection();
    public IDCollection RIFERTFINIZI= new IDCollection();
    public IDCollection COLLEGADDEST= new IDCollection();
    public IDCollection TFTHATARECOV= new IDCollection();
    
    /**
     * Shared by every instance. SetPropertyConcept changes it in place, so a concept set for one
     * document is seen by all of them.
     */
    private static DOMDObj MDOTitoloFormativoOLD;

    /**
     * Each accessor pair reads or writes one aVars slot through GetPropDirect and
     * ChangePropDirect, always passing false as the last argument. A pair that used the wrong
     * constant would silently read or write another field, so each must use the index named after
     * it.
     */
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
    /**
     * Values set through the accessors from TIPOTITOFORM onward are not columns of CES_ANAGRAFICA.
     * TIPOTITOFORM, OREMINIME, RICORRENZAME and ENTRO reach the database only through
     * SaveAdditionalProp, which writes them when they differ from GetPropOrigValue or when the row
     * is inserted.
     */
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

    /**
     * Leaves MainFrm, IMDB and aVars unset. The instance cannot hold property values until
     * SetMainFrm runs, because aVars is allocated only there.
     */
    public TitoloFormativoOLD() {//The default constructor must be present
    }

    /**
     * A null w skips SetMainFrm entirely, so aVars is not allocated and the collections get no
     * frame. This is the path taken by the empty-factory case of CreateTitoloFormativoOLD when no
     * frame is passed.
     */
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
        // The IMDB counts as changed only when a non-null one arrives and there is none yet, or
        // the new one is bigger. For example, a held DBSize of 10 against an incoming 12 gives
        // true, while an incoming 10, 8 or null gives false.
        boolean IMDBChanged=(imdb!=null) && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize());
        // The body runs on the first call or when a larger IMDB arrives. Repeated calls with the
        // same or a smaller IMDB do nothing at all, not even the super.SetMainFrm call at the end.
        if (MainFrm==null || IMDBChanged)
        {
            // The frame is set only once. A later call that passes a different frame but a larger
            // IMDB updates the database reference and keeps the original frame.
            if (MainFrm==null)MainFrm=(MyWebEntryPoint)mainfrm; //This is the main WEB Frame
            // The IMDB is replaced on every pass through the body. The collections below and the
            // base class receive the argument object itself, not this field.
            IMDB=(IMDBObj)imdb;
            //
            if (aVars == null)
            {
                // Allocate the property values and initialize them from the metadata
                aVars= new IDVariant[MAX_VARS+BASE_VARS];
                // MyMDOInit.Initialize runs only when aVars is first allocated. Later calls caused
                // by a bigger IMDB keep the existing values instead of resetting them from
                // metadata.
                MyMDOInit.Initialize(this);
            }//if
            //
            DOMDObj MD=GetMD(); // Get the Field definitions
            // GetNumColl is 5 here, as set in the descriptor. Each collection gets the frame and
            // database so that documents added to it later work with the same frame.
            // GetCollByIndex must answer for every index in this range.
            for (int i=1;i<=MD.GetNumColl();i++)
            {
                IDCollection c=GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }//for Refresh all collections
            // Called last, after the collections are updated, and only when the guard above let
            // the body run.
            super.SetMainFrm(mainfrm, imdb);
        }//if Avoid calling SetMainFrm more than once
    }//SetMainFrm
    
    public Object GetMainFrm()
    {
        return MainFrm;
    }//GetMainFrm()

    public IDDocHelper GetDocHelper()
    {
        // Returns null when no frame is assigned yet, so callers must check before use.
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
        // Does nothing when no frame is set. Otherwise it only raises the frame's refresh flag,
        // and the redraw happens wherever the frame reads it.
        if (MainFrm!=null)MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList()
    {
        // Null without a frame. Otherwise this is the frame's shared list, not a copy owned by
        // this document.
        if (MainFrm!=null)return MainFrm.DOModifiedList;
        return null;
    }
    
    // Returns a reference to the SchemaCache maintained by the MainFrm.
    public HashMap GetSchemaCache()
    {
        // Null without a frame. Otherwise all documents of the same frame share this cache.
        if (MainFrm!=null)return MainFrm.SchemaCache;
        return null;
    }

    // Uses the main frame's database object, falling back to the default one on any failure
    @Override
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            // Open picks between DBO() and GetDB() on the frame's database object. Any exception,
            // including the NullPointerException thrown when MainFrm is still null, is swallowed,
            // and the base class's connection is returned instead.
            return (Open)?MainFrm.QualibusDBObject.DBO():MainFrm.QualibusDBObject.GetDB();
        }
        catch(Exception e)
        {
        }
        return super.GetDBObj(Open);
    }

	
	  // Property indexes used by the linked documents
	  
	  // Builds the document descriptor on first use and caches it
	  public synchronized static DOMDObj GetDOMD_TitoloFormativoOLD() 
	  {
	       com.progamma.doc.DOMDProp MDP;
	       com.progamma.doc.DOMDLinkedDoc DOC;
	       // The method is synchronized, so only one thread builds the descriptor. Every later
	       // call returns that same object, and no call rebuilds it, even if a caller has changed
	       // its contents.
	       if (MDOTitoloFormativoOLD != null)
	            return MDOTitoloFormativoOLD;
	       MDOTitoloFormativoOLD = new com.progamma.doc.DOMDObj();
	       MDOTitoloFormativoOLD.ObjTag = "TitoloFormativoOLD";      
	       MDOTitoloFormativoOLD.ObjGUID = "783AEBC7-710A-4022-A1AB-1A623FDFECCD";
	       MDOTitoloFormativoOLD.UIName = "Titolo Formativo OLD";
	       MDOTitoloFormativoOLD.Services = 0;
	       MDOTitoloFormativoOLD.BaseProps = MDOTitoloFormativoOLD.BaseOtherProps = MDOTitoloFormativoOLD.BaseColls = 0;     
	       // CES_ANAGRAFICA is the table that GetMasterQuery, GetValueSource and GetDBExpr alias
	       // as A. Each property's DBCode must name a column of this table, or the generated SQL
	       // breaks.
	       MDOTitoloFormativoOLD.DBCode = "CES_ANAGRAFICA";	
	       MDOTitoloFormativoOLD.DBSchema = "QNordEstSystems..";	
	       MDOTitoloFormativoOLD.SequenceCode = "CES_ANAGRAFICA_$F";		
	       MDOTitoloFormativoOLD.DBType = 256;
	     
	       // Each AddQuery registers a GUID, a name, an existence query with ~~PROP~~ placeholders
	       // filled from properties, a mapping string and a final number. This first query checks
	       // the row's own key.
	       MDOTitoloFormativoOLD.AddQuery("3F8E7CFA-E04B-4521-AF62-00A6AC7CEFA5",
	                           "AltreAnagrafiche_PK",
	                           "select 1 from CES_ANAGRAFICA where ID_CESPITE=~~ID~~",
	                           "~~!ID~~=~~ID~~",
	                           1
	                       );    
	       // Queries with final argument 3 look up the row that one of this document's foreign-key
	       // properties points to, in the referenced table.
	       MDOTitoloFormativoOLD.AddQuery("AC109907-4A10-4DD3-8547-712A64787AE0",
		                  	      "AltreAnagrafiche_FK_CES_ANAGRAFICA_ID_REFERENTE",
		                  		  "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEREFERENTE~~",
		                  		  "Utente§~~!IDUTENTEREFERENTE~~=~~IDUTENTEREFERENTE~~",
		                  		  3 
		                  		  );
	       
	       MDOTitoloFormativoOLD.AddQuery("83FF3BC0-BD25-42B6-B65B-0D3A8B1C3D66",
	                "AltreAnagrafiche_FK_CES_ANAGRAFICA_PROF_ID",
	                "select 1 from PRO_CUSTOMERS where PROF_ID=~~PROFID~~",
	                "PRO CUSTOMERS§~~!PROFID~~=~~PROFID~~",
	                3 
	                );
	       
	       
	       MDOTitoloFormativoOLD.AddQuery("6DDAF295-EED0-44C6-B522-E5D8C6DA30C8",
              "AltreAnagrafiche_FK_CES_ANAGRAFICA01",
              "select 1 from CES_TAB_USO_STRUMENTI where ID_USO_STRUMENTO=~~IDUSOSTRUMENTO~~",
              "CES TAB USO STRUMENTI§~~!IDUSOSTRUMENTO~~=~~IDUSOSTRUMENTO~~",
              3 
              );

	       // Checks that the parent given by IDPADRE exists as a row of this same table.
	       MDOTitoloFormativoOLD.AddQuery("32BBAE36-C80E-4326-9108-5185D1DF13CA",
	                  	      "AltreAnagrafiche_FK_CES_ANAGRAFICA02",
		                  		  "select 1 from CES_ANAGRAFICA where ID_CESPITE=~~IDPADRE~~",
		                  		  "Cespite§~~!IDPADRE~~=~~IDPADRE~~",
		                  		  3 
		              );
	       
	       MDOTitoloFormativoOLD.AddQuery("27EA6E33-9770-4C26-A5AE-090FEC8B91D7",
          "AltreAnagrafiche_FK_CES_ANAGRAFICA03",
          "select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDCONTOFORNITORE~~",
          "GCF ANAGRAFICA§~~!IDCONTOFORNITORE~~=~~IDCONTOFORNITORE~~",
          3 
	       );
	       MDOTitoloFormativoOLD.AddQuery("D6F2432C-F425-4386-9438-8D2B6D69CBAE",
          "AltreAnagrafiche_FK_CES_ANAGRAFICA04",
          "select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDCONTOPROPRIETA~~",
          "GCF ANAGRAFICA§~~!IDCONTOPROPRIETA~~=~~IDCONTOPROPRIETA~~",
          3 
          );
	       MDOTitoloFormativoOLD.AddQuery("F6A87345-9CF6-4B13-A7BB-48C37AF871D8",
          "AltreAnagrafiche_FK_CES_ANAGRAFICA05",
          "select 1 from CES_TAB_STATI where ID_STATO_CESPITE=~~IDSTATOCESPITE~~",
          "CES TAB STATI§~~!IDSTATOCESPITE~~=~~IDSTATOCESPITE~~",
          3 
          );
	       MDOTitoloFormativoOLD.AddQuery("3203735B-A82E-46A3-B34E-8BEC7DBE1D41",
          "AltreAnagrafiche_FK_CES_ANAGRAFICA06",
          "select 1 from CES_TAB_UBICAZIONI where ID_UBICAZIONE=~~IDUBICAZIONE~~",
          "CES TAB UBICAZIONI§~~!IDUBICAZIONE~~=~~IDUBICAZIONE~~",
          3 
          );
	       MDOTitoloFormativoOLD.AddQuery("2D683F60-99A6-4B51-954A-3AAE864DCC55",
          "AltreAnagrafiche_FK_CES_ANAGRAFICA07",
          "select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDRESPONSABILE~~",
          "Employee§~~!IDRESPONSABILE~~=~~IDRESPONSABILE~~",
          3 
	       );
	      
		   // Runs the IDPADRE relation the other way: it looks for rows whose ID_CESPITE_PADRE
		   // equals this ID, that is, children of this row.
		   MDOTitoloFormativoOLD.AddQuery("32BBAE36-C80E-4326-9108-5185D1DF13CA",
		           "AltreAnagrafiche_FK_CES_ANAGRAFICA02",
		           "select 1 from CES_ANAGRAFICA where ID_CESPITE_PADRE=~~ID~~",
		           "Cespite§~~!ID~~=~~ID~~",
		           4 
		           );
	      
		   // This query and those that follow, all with final argument 4, each look for rows in
		   // another table whose ID_CESPITE equals this ID.
		   MDOTitoloFormativoOLD.AddQuery("3BA827A4-C5EE-4F3D-B1AE-F1AE81E0B7B4",
		           "CESARTICOLI_FK_CES_ARTICOLI01",                   		  
		           "select 1 from CES_ARTICOLI where ID_CESPITE=~~ID~~",
		           "CES ARTICOLI§~~!ID~~=~~ID~~",
		           4 
		           );
	      
		   MDOTitoloFormativoOLD.AddQuery("FFE10A2D-0609-485B-B9E0-AF20563503BB",
	               "CESDOCUMENTI_FK_CES_DOCUMENTI01",
				  	"select 1 from CES_DOCUMENTI where ID_CESPITE=~~ID~~",
	  		  	   "CES DOCUMENTI§~~!ID~~=~~ID~~",
	  		  	   4 			  
				);
		  
		   MDOTitoloFormativoOLD.AddQuery("3231A0D0-B4D5-4A5E-A775-12CADC4BDE54",
	  				"CESPERMESSI_FK_CES_PERMESSI01",
				  	"select 1 from CES_PERMESSI where ID_CESPITE=~~ID~~",
	  		  	   	"CES PERMESSI§~~!ID~~=~~ID~~",
	  		  	   	4 			  
				);
		  
		   MDOTitoloFormativoOLD.AddQuery("40FB2807-28B7-4075-98D0-01AE5B03C76F",
		  		  "CESUTILIZZATORI_FK_CES_UTILIZZATORI01",
              	  "select 1 from CES_UTILIZZATORI where ID_CESPITE=~~ID~~",
              	  "CES UTILIZZATORI§~~!ID~~=~~ID~~",
              	  4 			  
				  );
		   
		  MDOTitoloFormativoOLD.AddQuery("6FC63EF9-4380-404C-B9D1-FBF914028D48",
	               "ModuleDocuments_FK_CES_ANAGRAFICA_ID_CESPITE",
	               "select 1 from DOC_ALTRI_FILE where ID_CESPITE=~~ID~~",
	               "Module Document§~~!ID~~=~~ID~~",
	               4  
	               );
		  
		  MDOTitoloFormativoOLD.AddQuery("B757623E-7520-49D8-AFFE-42A8C0664022",
	               "EventoDomande_FK_EVA_DOMANDE_EVENTO_CES_ANAGRAFICA",
	               "select 1 from EVA_DOMANDE_EVENTO where ID_CESPITE=~~ID~~",
	               "Evento Domando§~~!ID~~=~~ID~~",
	               4 		  
	               );
		  
		  MDOTitoloFormativoOLD.AddQuery("9A518AF2-E15D-4344-8880-9EC0C4EE0221",
             "ModelloEventoDomande_FK_EVA_TEMPL_DOMANDE_EVENTO_CES_ANAGRAFICA",
             "select 1 from EVA_TEMPL_DOMANDE_EVENTO where ID_CESPITE=~~ID~~",
             "Modello Evento Domando§~~!ID~~=~~ID~~",
             4 
	         );
		  
		  MDOTitoloFormativoOLD.AddQuery("2C97DD8B-62BD-4FF0-A3D8-C45470DF3FA6",
             "Eventi_FK_EVA_TESTATA_EVENTO11",
             "select 1 from EVA_TESTATA_EVENTO where ID_CESPITE=~~ID~~",
             "Evento§~~!ID~~=~~ID~~",
             4 
           );
		  
		   MDOTitoloFormativoOLD.AddQuery("BCF54338-A0DD-4487-ABA1-4D65BF15718F",   
				  		"MANPRGMATERIALICHKLIST_FK_MAN_PRG_MATERIALI_CHKLIST_CES_ANAGRAFICA",
				  		"select 1 from MAN_PRG_MATERIALI_CHKLIST where ID_CESPITE=~~ID~~",
				  		"MAN PRG MATERIALI CHKLIST§~~!ID~~=~~ID~~",
				  		4 			  
				  );
		  
		   MDOTitoloFormativoOLD.AddQuery("9DCE458C-17B6-4F34-A5A9-E95660C951DC",
		  		"ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI01",
				"select 1 from MAN_PRG_OPERAZIONI where ID_CESPITE=~~ID~~",
				"Programmaintervento§~~!ID~~=~~ID~~",
				4 			  
				);		  
		   
		  
		   MDOTitoloFormativoOLD.AddQuery("777096DB-D5B3-4613-AFA0-214EB7BBCFBB",
				  		"Interventi_FK_MAN_TESTATA_OPERAZIONI01",
				  		"select 1 from MAN_TESTATA_OPERAZIONI where ID_CESPITE=~~ID~~",
				  		"Intervento§~~!ID~~=~~ID~~",
				  		4 			  
				);
		  
		   MDOTitoloFormativoOLD.AddQuery("719A3F12-19E3-4FD5-96C8-ED6F31CD0DEE",
	               "MANUMREGISTRAZIONI_FK_MAN_UM_REGISTRAZIONI_CES_ANAGRAFICA_ID_CESPITE",
	               "select 1 from MAN_UM_REGISTRAZIONI where ID_CESPITE=~~ID~~",
	               "MAN UM REGISTRAZIONI§~~!ID~~=~~ID~~",
	               4 			  
	               );
		  
	       // Both counts must agree with the code. The 47 properties match MAX_VARS and the
	       // SetProp calls below, and the 6 other properties match cases 1 to 6 of
	       // GetOtherPropByIndex and SetOtherPropByIndex.
	       MDOTitoloFormativoOLD.SetNumProp(47);
	       MDOTitoloFormativoOLD.SetNumOtherProp(6);
	       
	       // Each block creates a DOMDProp, registers it under its index with SetProp and then
	       // fills it in. The order of registration does not matter, but Index must equal the
	       // class constant, and DBCode must match what GetDBExpr returns.
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(1, MDP);
	       MDP.Index = 1;
	       MDP.ObjTag = "ID";
	       MDP.Name = "ID";
	       MDP.UIName = "ID";
	       MDP.GUID = "A055C358-BC04-416A-84D8-5B6464D40E68";
	       MDP.Visible = true;
	       MDP.DataType = 1;
	       MDP.MaxLength = 10;
	       MDP.vScale = 0;
	       MDP.DBCode = "ID_CESPITE";
	       // ID is the only property marked PK, and it is non-nullable. BeforeSave and OnDuplicate
	       // assign it from the sequence row.
	       MDP.PK = true;
	       
	       MDP.Nullable = false;      
	       
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(2, MDP);
	       MDP.Index = 2;
	       MDP.ObjTag = "CODICE";
	       MDP.Name = "Codice";
	       MDP.UIName = "Codice";
	       MDP.GUID = "ABF3C92E-813E-4BED-B4C0-13741A96D4E3"; 
	       MDP.Visible = true;
	       MDP.DataType = 5;
	       MDP.MaxLength = 50;
	       MDP.vScale = 0;
	       MDP.DBCode = "COD_CESPITE";	 
	       // CODICE is the only property flagged DescribeRow.
	       MDP.DescribeRow = true;
	       
	     
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(3, MDP);
	       MDP.Index = 3;
	       MDP.ObjTag = "DESCRIZIONE";
	       MDP.Name = "Descrizione";
	       MDP.UIName = "Descrizione";
	       MDP.GUID = "E60E90C5-D786-4C29-B00F-AD0DE3FD8599";  
	       MDP.Visible = true;
	       MDP.DataType = 5;
	       MDP.MaxLength = 250;
	       MDP.vScale = 0;
	       MDP.DBCode = "DESCR_CESPITE";	     
	       
	       MDP.Nullable = false;    
	       
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(4, MDP);
	       MDP.Index = 4;
	       MDP.ObjTag = "NOTE";
	       MDP.Name = "Note";
	       MDP.UIName = "Note";
	       MDP.GUID = "8F36E5D0-5378-4D0C-AFED-93266EC45C54";
	       MDP.Visible = true;
	       MDP.DataType = 9;
	       MDP.MaxLength = 1073741823;
	       MDP.vScale = 0;
	       MDP.DBCode = "NOTE";		   
	      
	      
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(5, MDP);
	       MDP.Index = 5;
	       MDP.ObjTag = "IDPADRE";
	       MDP.Name = "IDPADRE";
	       MDP.UIName = "ID PADRE";
	       MDP.GUID = "A815AFB9-58CE-4243-AA08-D5785314E83B";
	       MDP.Visible = true;
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0; 
		   
		   // IDPADRE links back to this same class. SetLinkedProp pairs the target's
		   // TITOLFORMOLD_ID with this document's TITOLFORMOLD_IDPADRE in slot 0.
		   DOC = new com.progamma.doc.DOMDLinkedDoc("TitoloFormativoOLD", 1);
		   MDP.LinkedDoc = DOC;
		   DOC.SetName("FK_CES_ANAGRAFICA02");
		   DOC.SetLinkedProp(0, TITOLFORMOLD_ID, TITOLFORMOLD_IDPADRE);
		   
		   MDP.DBCode = "ID_CESPITE_PADRE";
		   MDP.FK = true;	       
	       
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(6, MDP);
	       MDP.Index = 6;
	       MDP.ObjTag = "IDTIPOCESPIT";
	       MDP.Name = "IDTIPOCESPITE";
	       MDP.UIName = "ID TIPO CESPITE";
	       MDP.GUID = "0D5BCCC5-2F57-4793-B9A4-D5DDEDC869CF";
	       MDP.Visible = true;
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   MDP.DBCode = "ID_TIPO_CESPITE";
	       
	       MDP.Nullable = false;
	       // HasDefault is set on exactly the five properties that InitDefaults assigns:
	       // IDTIPOCESPIT, IDSTATOCESPI, ISLOCKED, TAGAPPSYNC and TAGAPPDOCSYN.
	       MDP.HasDefault = true;
		   
	       
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(7, MDP);
	       MDP.Index = 7;
	       MDP.ObjTag = "IDSTATOCESPI";
	       MDP.Name = "IDSTATOCESPITE";
	       MDP.UIName = "ID STATO CESPITE";
	       MDP.GUID = "BD882566-B035-4198-883E-94E756B32A11";
	       MDP.Visible = true;
		   // A Domain string lists label and value pairs in turn. Here the stored values are 1, 2,
		   // 3 and 9, and the value 1 is the one that AfterLoad and OnEndTrans test before caching
		   // the document in VALIDTITLES.
		   MDP.Domain = "\"Attivo - In Servizio\",\"1\",\"In manutenzione\",\"2\"," +
		   				"\"In prova\",\"3\",\"Dismesso\",\"9\"";
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   MDP.DBCode = "ID_STATO_CESPITE";
	      
	       MDP.FK = true;	       
	       MDP.Nullable = false;
	       MDP.HasDefault = true;
		  	      
	       
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(8, MDP);
	       MDP.Index = 8;
	       MDP.ObjTag = "PROFID";
	       MDP.Name = "PROFID";
	       MDP.UIName = "PROF ID";
	       MDP.GUID = "EF118BA6-4585-4B2F-BE4A-6954F81A70F9";
	       MDP.Visible = true;
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   
		   
		   // Each DOMDLinkedDoc names a target class and pairs that class's key constant with this
		   // document's foreign-key index in slot 0. Renumbering the constants in the QappCore
		   // classes therefore changes these links too.
		   DOC = new com.progamma.doc.DOMDLinkedDoc("ProfCustomers", 1);
		   MDP.LinkedDoc = DOC;
		   DOC.SetName("FK_CES_ANAGRAFICA_PROF_ID");
		   DOC.SetLinkedProp(0, ProfCustomers.PROFCUSTOMER_PROFID, TITOLFORMOLD_PROFID);
		   
		   MDP.DBCode = "PROF_ID";
		   MDP.FK = true;	       
	       
		   // PROFID is non-nullable and has no descriptor default. OnInit sets it to 0 for new
		   // documents.
		   MDP.Nullable = false;
		   
		   
		   
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(9, MDP);
	       MDP.Index = 9;
	       MDP.ObjTag = "IDRESPONSABI";
	       MDP.Name = "IDRESPONSABILE";
	       MDP.UIName = "ID RESPONSABILE";
	       MDP.GUID = "5667508F-822C-422F-84DA-0C8DAD3C2262";
	       MDP.Visible = true;
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		
		   DOC = new com.progamma.doc.DOMDLinkedDoc("CollegamentoPersonale", 1);
		   MDP.LinkedDoc = DOC;
		   DOC.SetName("FK_CES_ANAGRAFICA07");
		   DOC.SetLinkedProp(0, CollegamentoPersonale.COLLEGPERSON_IDDIPENDENTE, TITOLFORMOLD_IDRESPONSABI);
		   
		   MDP.DBCode = "ID_RESPONSABILE";
		   MDP.FK = true;	       
	       
		  	      
	       
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(10, MDP);
	       MDP.Index = 10;
	       MDP.ObjTag = "IDTEMPLATE";
	       MDP.Name = "IDTEMPLATE";
	       MDP.UIName = "ID TEMPLATE";
	       MDP.GUID = "44294550-781C-47E1-99B2-7BF8A7F09EAE";
	       MDP.Visible = true;
	       // Group only sorts properties into named groups. It has no effect on the SQL built in
	       // this class.
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   MDP.DBCode = "ID_TEMPLATE";	      
		   
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(11, MDP);
	       MDP.Index = 11;
	       MDP.ObjTag = "TEMPLATE";
	       MDP.Name = "TEMPLATE";
	       MDP.UIName = "TEMPLATE";
	       MDP.GUID = "1304365B-1F3D-4971-97A2-7A42CF953D88";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 5;
		   MDP.MaxLength = 25;
		   MDP.vScale = 0;
		   MDP.DBCode = "TEMPLATE";	      
		  	
	       
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(12, MDP);
	       MDP.Index = 12;
	       MDP.ObjTag = "IDPARETEMREM";
	       MDP.Name = "IDPARENTTEMPLATEREMOTE";
	       MDP.UIName = "ID PARENT TEMPLATE REMOTE";
	       MDP.GUID = "6A3CB7C8-EC5D-46ED-93F1-AFC8F6A370BD";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";	      
		  	
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(13, MDP);
	       MDP.Index = 13;
	       MDP.ObjTag = "IDPARENTEMPL";
	       MDP.Name = "IDPARENTTEMPLATE";
	       MDP.UIName = "ID PARENT TEMPLATE";
	       MDP.GUID = "CA761121-EF9C-4FDD-B551-837315F2BC61";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   MDP.DBCode = "ID_PARENT_TEMPLATE";	      
		     
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(14, MDP);
	       MDP.Index = 14 ;
	       MDP.ObjTag = "ISLOCKED" ;
	       MDP.Name = "ISLOCKED";
	       MDP.UIName = "ISLOCKED";
	       MDP.GUID = "D8FBFA2A-B1E0-4BC3-8AC5-5528537A75F3";
	       MDP.Visible = true;
		   // Y and N are the stored values, and InitDefaults and OnInit both start ISLOCKED at
		   // "N".
		   MDP.Domain = "\"Sì\",\"Y\",\"No\",\"N\"";
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 12;
		   MDP.MaxLength = 1;
		   MDP.vScale = 0;
		   MDP.DBCode = "ISLOCKED";	      
		   
		   MDP.HasDefault = true;
		   
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(15, MDP);
	       MDP.Index = 15;
	       MDP.ObjTag = "MARCA";
	       MDP.Name = "MARCA";
	       MDP.UIName = "MARCA";
	       MDP.GUID = "E9EE57A7-32FE-486D-A65A-1F1B42DD0450";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 5;
		   MDP.MaxLength = 50;
		   MDP.vScale = 0;
		   MDP.DBCode = "MARCA";	      
		  	
		   
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(16, MDP);
	       MDP.Index = 16;
	       MDP.ObjTag = "MODELLO";
	       MDP.Name = "MODELLO";
	       MDP.UIName = "MODELLO";
	       MDP.GUID = "4393AC4A-3210-4B54-8760-4EF706D21136";
	       MDP.Visible = true  ;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 5;
		   MDP.MaxLength = 50;
		   MDP.vScale = 0;
		   MDP.DBCode = "MODELLO";	      
		  	
		   
	       
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(17, MDP);
	       MDP.Index = 17;
	       MDP.ObjTag = "MARCATURACE";
	       MDP.Name = "MARCATURACE";
	       MDP.UIName = "MARCATURA CE";
	       MDP.GUID = "DC8BD7A7-B10A-46E8-A285-AF0094E46E69";
	       MDP.Visible = true;
		   MDP.Domain = "\"Sì\",\"Y\",\"No\",\"N\"";
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 12;
		   MDP.MaxLength = 1;
		   MDP.vScale = 0;
		   MDP.DBCode = "MARCATURA_CE";	      		   

		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(18, MDP);
	       MDP.Index = 18;
	       MDP.ObjTag = "ANNOCOSTRUZI";
	       MDP.Name = "ANNOCOSTRUZIONE";
	       MDP.UIName = "ANNO COSTRUZIONE";
	       MDP.GUID = "E47EE54E-17DA-4A50-926F-213999A81CA6";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   MDP.DBCode = "ANNO_COSTRUZIONE";	      		   
		  	  
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(19, MDP);
	       MDP.Index = 19;
	       MDP.ObjTag = "MATRICCOSTRU";
	       MDP.Name = "MATRICOLACOSTRUTTORE";
	       MDP.UIName = "MATRICOLA COSTRUTTORE";
	       MDP.GUID = "FE4CE6DB-EAB8-40DF-9ACE-611306D23D6A";
	       MDP.Visible = true  ;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 5;
		   MDP.MaxLength = 50;
		   MDP.vScale = 0;
		   MDP.DBCode = "MATRICOLA_COSTRUTTORE";	      		   
		  
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(20, MDP);
	       MDP.Index = 20;
	       MDP.ObjTag = "COSTRUTTORE";
	       MDP.Name = "COSTRUTTORE";
	       MDP.UIName = "COSTRUTTORE";
	       MDP.GUID = "C04199F0-2321-4C20-8AD7-B67F3B5638E0";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 5;
		   MDP.MaxLength = 80;
		   MDP.vScale = 0;
		   MDP.DBCode = "COSTRUTTORE";	
		   
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(21, MDP);
	       MDP.Index = 21;
	       MDP.ObjTag = "IDCONTOFORNI";
	       MDP.Name = "IDCONTOFORNITORE";
	       MDP.UIName = "ID CONTO FORNITORE";
	       MDP.GUID = "05171E7F-B5B0-401C-B506-7E42BDF1E858";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   
		   // Clifor is linked twice: here through IDCONTOFORNI, and later through IDCONTOPROPR.
		   // Each link has its own FK name, and both pair the same Clifor.CLIFOR_IDCONTO key.
		   DOC = new com.progamma.doc.DOMDLinkedDoc("Clifor", 1);
		   MDP.LinkedDoc = DOC;
		   DOC.SetName("FK_CES_ANAGRAFICA03");
		   DOC.SetLinkedProp(0, Clifor.CLIFOR_IDCONTO, TITOLFORMOLD_IDCONTOFORNI);
		   
		   MDP.DBCode = "ID_CONTO_FORNITORE";
		   MDP.FK = true;	       
	       
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(22, MDP);
	       MDP.Index = 22;
	       MDP.ObjTag = "IDUBICAZIONE";
	       MDP.Name = "IDUBICAZIONE";
	       MDP.UIName = "ID UBICAZIONE";
	       MDP.GUID = "226FCD72-C406-4C37-8064-E6545F1CD88B";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   
		   DOC = new com.progamma.doc.DOMDLinkedDoc("Ubicazioni", 1);
		   MDP.LinkedDoc = DOC;
		   DOC.SetName("FK_CES_ANAGRAFICA06");
		   DOC.SetLinkedProp(0, Ubicazioni.UBICAZIONI_IDUBICAZIONE, TITOLFORMOLD_IDUBICAZIONE);
		   
		   MDP.DBCode = "ID_UBICAZIONE";
		   MDP.FK = true;	       
	       
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(23, MDP);
	       MDP.Index = 23;
	       MDP.ObjTag = "DATASCADGARA";
	       MDP.Name = "DATASCADGARANZIA";
	       MDP.UIName = "DATA SCAD GARANZIA";
	       MDP.GUID = "CF213D85-0499-457B-B12A-EC230923339B";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 8;
		   MDP.MaxLength = 14;
		   MDP.vScale = 0;
		   MDP.DBCode = "DATA_SCAD_GARANZIA";	      		   
		  	
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(24, MDP);
	       MDP.Index = 24;
	       MDP.ObjTag = "CAMPOMISURA";
	       MDP.Name = "CAMPOMISURA";
	       MDP.UIName = "CAMPO MISURA";
	       MDP.GUID = "A63B6633-0F90-4183-B5DB-EF4D64CE8B9B";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 5;
		   MDP.MaxLength = 80;
		   MDP.vScale = 0;
		   MDP.DBCode = "CAMPO_MISURA";	      		   
		  	
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(25, MDP);
	       MDP.Index = 25;
	       MDP.ObjTag = "CRITERIACC";
	       MDP.Name = "CRITERIACC";
	       MDP.UIName = "CRITERI ACC";
	       MDP.GUID = "6858E37B-DEEE-4ED0-900F-00C7ADBA40EE";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 5;
		   MDP.MaxLength = 80;
		   MDP.vScale = 0;
		   MDP.DBCode = "CRITERI_ACC";	      		   
		  
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(26, MDP);
	       MDP.Index = 26;
	       MDP.ObjTag = "RISOLUZIONE";
	       MDP.Name = "RISOLUZIONE";
	       MDP.UIName = "RISOLUZIONE";
	       MDP.GUID = "F2841BA1-8CA3-4A63-BD57-0AB835031FA2";
	       MDP.Visible = true  ;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 5;
		   MDP.MaxLength = 80;
		   MDP.vScale = 0;
		   MDP.DBCode = "RISOLUZIONE";	      		   
		  
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(27, MDP);
	       MDP.Index = 27;
	       MDP.ObjTag = "IDUSOSTRUMEN";
	       MDP.Name = "IDUSOSTRUMENTO";
	       MDP.UIName = "ID USO STRUMENTO";
	       MDP.GUID = "25828609-AC2A-4C00-9AA0-2B3471CF5864";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   
		   DOC = new com.progamma.doc.DOMDLinkedDoc("UsoStrumento", 1);
		   MDP.LinkedDoc = DOC;
		   DOC.SetName("FK_CES_ANAGRAFICA01");
		   DOC.SetLinkedProp(0, UsoStrumento.USOSTRUMENTO_IDUSOSTRUMEN, TITOLFORMOLD_IDUSOSTRUMEN);
		   
		   MDP.DBCode = "ID_USO_STRUMENTO";
		   MDP.FK = true;	       
	       
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(28, MDP);
	       MDP.Index = 28;
	       MDP.ObjTag = "IDUTENTREFER";
	       MDP.Name = "IDUTENTEREFERENTE";
	       MDP.UIName = "ID UTENTE REFERENTE";
	       MDP.GUID = "9CC2D02E-4DE9-471B-A4F6-62237C281508";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   
		   DOC = new com.progamma.doc.DOMDLinkedDoc("Utente", 1);
		   MDP.LinkedDoc = DOC;
		   DOC.SetName("FK_CES_ANAGRAFICA_ID_REFERENTE");
		   DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, TITOLFORMOLD_IDUTENTREFER);
		   
		   MDP.DBCode = "ID_REFERENTE";
		   MDP.FK = true;	       
	       
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(29, MDP);
	       MDP.Index = 29;
	       MDP.ObjTag = "FOTO";
	       MDP.Name = "FOTO";
	       MDP.UIName = "FOTO";
	       MDP.GUID = "C28D1301-DE60-4BD9-80FC-95F7FBE84B19";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 10;
		   MDP.MaxLength = 9999;
		   MDP.vScale = 0;
		   MDP.DBCode = "FOTO";	 
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(30, MDP);
	       MDP.Index = 30;
	       MDP.ObjTag = "DATAACQUISTO";
	       MDP.Name = "DATAACQUISTO";
	       MDP.UIName = "DATA ACQUISTO";
	       MDP.GUID = "35830913-2E6F-4B2D-A568-34D8294B5222";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 6;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   MDP.DBCode = "DATA_ACQUISTO";	 
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(31, MDP);
	       MDP.Index = 31;
	       MDP.ObjTag = "DATAENTRFUNZ";
	       MDP.Name = "DATAENTRATAFUNZIONE";
	       MDP.UIName = "DATA ENTRATA FUNZIONE";
	       MDP.GUID = "0C24532B-CC57-49D3-B077-8D3D289995F4";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 6;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   MDP.DBCode = "DATA_ENTRATA_FUNZIONE";	 
		   
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(32, MDP);
	       MDP.Index = 32;
	       MDP.ObjTag = "DATADISMISSI";
	       MDP.Name = "DATADISMISSIONE";
	       MDP.UIName = "DATA DISMISSIONE";
	       MDP.GUID = "8BE2218F-C64B-4D5A-BF64-4B0E6BC6E101";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 8;
		   MDP.MaxLength = 14;
		   MDP.vScale = 0;
		   MDP.DBCode = "DATA_DISMISSIONE";	 
		   
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(33, MDP);
	       MDP.Index = 33;
	       MDP.ObjTag = "NROIDENTIFIC";
	       MDP.Name = "NROIDENTIFICAZIONE";
	       MDP.UIName = "NRO IDENTIFICAZIONE";
	       MDP.GUID = "3080A034-7FAD-4B77-A17C-5C31CE71E0C5";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 5;
		   MDP.MaxLength = 50;
		   MDP.vScale = 0;
		   MDP.DBCode = "NRO_IDENTIFICAZIONE";
		   
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(34, MDP);
	       MDP.Index = 34;
	       MDP.ObjTag = "IDCONTOPROPR";
	       MDP.Name = "IDCONTOPROPRIETA";
	       MDP.UIName = "ID CONTO PROPRIETA";
	       MDP.GUID = "E1043F06-3A2F-45CF-A4B9-A8A241C786C3";
	       MDP.Visible = true;
	       MDP.Group = "Useless And Nullable";
		   MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   
		   DOC = new com.progamma.doc.DOMDLinkedDoc("Clifor", 1);
		   MDP.LinkedDoc = DOC;
		   DOC.SetName("FK_CES_ANAGRAFICA04");
		   DOC.SetLinkedProp(0, Clifor.CLIFOR_IDCONTO, TITOLFORMOLD_IDCONTOPROPR);
		   
		   MDP.DBCode = "ID_CONTO_PROPRIETA";
		   MDP.FK = true;	       
	       
		   MDP = new com.progamma.doc.DOMDProp();
	      MDOTitoloFormativoOLD.SetProp(35, MDP);
	      MDP.Index = 35;
	      MDP.ObjTag = "NOTETXT";
	      MDP.Name = "NOTETXT";
	      MDP.UIName = "NOTE TXT";
	      MDP.GUID = "8A2542CA-852A-4E47-867A-C9D0C4610465";	  
	      MDP.Group = "Useless And Nullable";
		   MDP.DataType = 9;
		   MDP.MaxLength = 1073741823;
		   MDP.vScale = 0;
		   MDP.DBCode = "NOTE_TXT";	
		
		   MDP = new com.progamma.doc.DOMDProp();
	      MDOTitoloFormativoOLD.SetProp(36, MDP);
	      MDP.Index = 36;
	      MDP.ObjTag = "BENEUSATO";
	      MDP.Name = "BENEUSATO";
	      MDP.UIName = "BENE USATO";
	      MDP.GUID = "764B6CB7-263D-4C66-85D4-088363FB2D59";
	      MDP.Visible = true;
	      MDP.Domain = "\"Sì\",\"Y\",\"No\",\"N\"";	    
	      MDP.Group = "Useless Not Nullable";
		   MDP.DataType = 12;
		   MDP.MaxLength = 1;
		   MDP.vScale = 0;
		   MDP.DBCode = "BENE_USATO";	 		     
	      MDP.Nullable = false;
	      
	      
	       MDP = new com.progamma.doc.DOMDProp();
	      MDOTitoloFormativoOLD.SetProp(37, MDP);
	      MDP.Index = 37;
	      MDP.ObjTag = "IMMATERIALE";
	      MDP.Name = "IMMATERIALE";
	      MDP.UIName = "IMMATERIALE";
	      MDP.GUID = "EBCE18D2-C1D2-410A-9B29-9810C2F32473";
	      MDP.Visible = true;     
	      MDP.Group = "Useless Not Nullable";
		   MDP.DataType = 12;
		   MDP.MaxLength = 1;
		   MDP.vScale = 0;
		   MDP.DBCode = "IMMATERIALE";
	        MDP.Nullable = false;
	    
	      MDP = new com.progamma.doc.DOMDProp();
	      MDOTitoloFormativoOLD.SetProp(38, MDP);
	      MDP.Index = 38;
	      MDP.ObjTag = "TAGAPPSYNC";
	      MDP.Name = "TAGAPPSYNC";
	      MDP.UIName = "TAGAPPSYNC";
	      MDP.GUID = "10B6D7B7-95AC-436A-8FF6-DFDA11334D31";
	      MDP.Visible = true;	  
	      // Concept is set only on TAGAPPSYNC and TAGAPPDOCSYN at build time. SetPropertyConcept
	      // can overwrite it later for any property.
	      MDP.Concept = "FLAGYNDEFANO";
	      MDP.Domain = "\"Sì\",\"Y\",\"No\",\"N\"";	    
	      MDP.Group = "Useless Not Nullable";
		   MDP.DataType = 12;
		   MDP.MaxLength = 1;
		   MDP.vScale = 0;
		   MDP.DBCode = "TAGAPPSYNC";
	        MDP.Nullable = false;
	      MDP.HasDefault = true;        
	        
	       MDP = new com.progamma.doc.DOMDProp();
	      MDOTitoloFormativoOLD.SetProp(39, MDP);
	      MDP.Index = 39;
	      MDP.ObjTag = "TAGAPPDOCSYN";
	      MDP.Name = "TAGAPPDOCSYNC";
	      MDP.UIName = "TAGAPPDOCSYNC";
	      MDP.GUID = "C4B460BA-8072-4F6C-851A-CAE5C624BC94";
	      MDP.Visible = true;	  
	      MDP.Concept = "FLAGYNDEFANO";
	      MDP.Domain = "\"Sì\",\"Y\",\"No\",\"N\"";	    
	      MDP.Group = "Useless Not Nullable";
		   MDP.DataType = 12;
		   MDP.MaxLength = 1;
		   MDP.vScale = 0;
		   MDP.DBCode = "TAGAPPDOCSYNC";
	        MDP.Nullable = false;
	      MDP.HasDefault = true;     
	        
	      
	      
	       // The blocks for indexes 40 to 43 set no DBCode and no Visible flag. Their values come
	       // from the CDATA subqueries in GetMasterQuery and from AfterLoad.
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(40, MDP);
	       MDP.Index = 40;
	       MDP.ObjTag = "TIPOTITOFORM";
	       MDP.Name = "TipologiaTitoloFormativo";
	       MDP.UIName = "Tipologia Titolo Formativo";
	       MDP.GUID = "E3E531CD-F249-43A9-ADA8-21ADDDDFEA73";
	       	  
	       MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   
	        MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(41, MDP);
	       MDP.Index = 41;
	       MDP.ObjTag = "OREMINIME";
	       MDP.Name = "Oreminime";
	       MDP.UIName = "Oreminime";
	       MDP.GUID = "246976F1-E721-45F1-BAE9-43159E11B364";	
	       
	       	  
	       // OREMINIME is the only property with vScale 4. OnGetNamedPropertyDefinition gives the
	       // named property ORE the same DataType 2.
	       MDP.DataType = 2;
		   MDP.MaxLength = 9;
		   MDP.vScale = 4;
		   
	        MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(42, MDP);
	       MDP.Index = 42;
	       MDP.ObjTag = "RICORRENZAME";
	       MDP.Name = "Ricorrenzamesi";
	       MDP.UIName = "Ricorrenzamesi";
	       MDP.GUID = "5B4D505D-79A0-46AA-91F8-56E05B39C11D";	
	       
	       	  
	       MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
	     
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetProp(43, MDP);
	       MDP.Index = 43;
	       MDP.ObjTag = "ENTRO";
	       MDP.Name = "Entro";
	       MDP.UIName = "Entro";
	       MDP.GUID = "E7FE6E6C-1D5D-40BE-9A45-AB049FFAF289";	
	       
	       	  
	       MDP.DataType = 1;
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
	       
	       // Other property 1 is registered between properties 43 and 44. Because each slot is
	       // addressed by index, its place in this sequence does not matter. It is Private and
	       // typed IDMap, matching NAMEDPROPERT.
	       MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetOtherProp(1, MDP);
	       MDP.Index = 1;
	       MDP.ObjTag = "NAMEDPROPERT";
	       MDP.Name = "NamedProperties";
	       MDP.UIName = "Named Properties";
	       MDP.GUID = "C7285F74-E612-4EDF-8DDF-ADF16DFD4A54";
		   MDP.DataType = 13;
		   MDP.DataTypeName = "IDMap";
		   MDP.MaxLength = 10;
		   MDP.vScale = 0;
		   MDP.Private = true;
		   
		   MDP = new com.progamma.doc.DOMDProp();
	      MDOTitoloFormativoOLD.SetProp(44, MDP);
	      MDP.Index = 44;
	      MDP.ObjTag = "COMPUTMETHOD";
	      MDP.Name = "ComputationMethod";
	      MDP.UIName = "Computation Method";
	      MDP.GUID = "7CDC7E91-7FDA-4105-BCC8-3359FC173403";	  
		   MDP.DataType = 9;
		   MDP.MaxLength = 1073741823;
		   MDP.vScale = 0;
		 
		   MDP = new com.progamma.doc.DOMDProp();
	      MDOTitoloFormativoOLD.SetProp(45, MDP);
	      MDP.Index = 45;
	      MDP.ObjTag = "IDTITOLAGGIO";
	      MDP.Name = "IdTitoloAggiornamento";
	      MDP.UIName = "Id Titolo Aggiornamento";
	      MDP.GUID = "A2FDA1B5-7FC1-4A45-A3B5-7C349F3E8358";	  
		   MDP.DataType = 1;
		   MDP.MaxLength = 9;
		   MDP.vScale = 0;
		   
		   MDP = new com.progamma.doc.DOMDProp();
	      MDOTitoloFormativoOLD.SetProp(46, MDP);
	      MDP.Index = 46;
	      MDP.ObjTag = "ORDINASPECIA";
	      MDP.Name = "OrdinamentoSpeciale";
	      MDP.UIName = "Ordinamento Speciale";
	      MDP.GUID = "E3802F2D-1BAC-4E88-ADBE-A70D64C94DC3";	  
		   MDP.DataType = 1;
		   MDP.MaxLength = 9;
		   MDP.vScale = 0;   
		   
		   MDP = new com.progamma.doc.DOMDProp();
	      MDOTitoloFormativoOLD.SetProp(47, MDP);
	      MDP.Index = 47;
	      MDP.ObjTag = "COVERSTITLES";
	      MDP.Name = "CoversTitles";
	      MDP.UIName = "Copertura titoli";
	      MDP.GUID = "083AF2D1-0BA4-46E4-8456-D6BD3F532CE8";	
	      // The Domain maps "true" to -1 and "false" to 0. AfterLoad fills COVERSTITLES from a
	      // boolean built from the count of TFTHATARECOV.
	      MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
	      MDP.DataType = 11;
		   MDP.MaxLength = 9;
		   MDP.vScale = 0;		   
		   
		   
		   // Other properties 2 to 6 are the five collections, all Transient and typed
		   // IDCollection. ChildrenName gives the class of their elements, which the loops later
		   // cast them to.
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetOtherProp(2, MDP);
	       MDP.Index = 2;
	       MDP.ObjTag = "RIFERIFUNZIO";
	       MDP.Name = "RiferimentoFunzione";
	       MDP.UIName = "Riferimento Funzione";
	       MDP.GUID = "04219F2A-AD75-4697-80A4-F50D4881608C";
	       MDP.Transient = true;
	       MDP.Visible = true;
		   MDP.DataType = 13;
		   MDP.DataTypeName = "IDCollection";
		   MDP.ChildrenName = "RiferimentoTFFunzione";
		   MDP.MaxLength = 9;
		   MDP.vScale = 0;
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetOtherProp(3, MDP);
	       MDP.Index = 3;
	       MDP.ObjTag = "RIFERIMTFAGG";
	       MDP.Name = "RiferimentoTFAgg";
	       MDP.UIName = "Riferimento TF Agg";
	       MDP.GUID = "1AF19D90-F2A4-4679-A272-049195213E04";
	       MDP.Transient = true;
	       MDP.Visible = true;
		   MDP.DataType = 13;
		   MDP.DataTypeName = "IDCollection";
		   MDP.ChildrenName = "RiferimentoTFTF";
		   MDP.MaxLength = 9;
		   MDP.vScale = 0;
		   
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetOtherProp(4, MDP);
	       MDP.Index = 4;
	       MDP.ObjTag = "RIFERTFINIZI";
	       MDP.Name = "RiferimentoTFIniziale";
	       MDP.UIName = "Riferimento TF Iniziale";
	       MDP.GUID = "997897C5-752C-4D11-8509-5125973D75CD";
	       MDP.Transient = true;
	       MDP.Visible = true;
		   MDP.DataType = 13;
		   MDP.DataTypeName = "IDCollection";
		   MDP.ChildrenName = "RiferimentoTFTF";
		   MDP.MaxLength = 9;
		   MDP.vScale = 0;
		   
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetOtherProp(5, MDP);
	       MDP.Index = 5;
	       MDP.ObjTag = "COLLEGADDEST";
	       MDP.Name = "CollegamentiAddestramento";
	       MDP.UIName = "Collegamenti Addestramento";
	       MDP.GUID = "8CADFD9D-36B1-4C7C-91EC-100DA6F2B11D";
	       MDP.Transient = true;
	       MDP.Visible = true;
		   MDP.DataType = 13;
		   MDP.DataTypeName = "IDCollection";
		   MDP.ChildrenName = "RiferimentoFormazioneTF";
		   MDP.MaxLength = 9;
		   MDP.vScale = 0;
		   
		   
		   MDP = new com.progamma.doc.DOMDProp();
	       MDOTitoloFormativoOLD.SetOtherProp(6, MDP);
	       MDP.Index = 6;
	       MDP.ObjTag = "TFTHATARECOV";
	       MDP.Name = "TFThatAreCovered";
	       MDP.UIName = "TF That Are Covered";
	       MDP.GUID = "718D9F30-6206-4A20-80B8-D78FABDA6EEC";
	       MDP.Transient = true;
	       MDP.Visible = true;
		   MDP.DataType = 13;
		   MDP.DataTypeName = "IDCollection";
		   // TFTHATARECOV holds documents of this same class, filled by
		   // computeCoveringTFCollection.
		   MDP.ChildrenName = "TitoloFormativoOLD";
		   MDP.MaxLength = 9;
		   MDP.vScale = 0;
		   
		 
		   // Collections
		   MDOTitoloFormativoOLD.SetNumColl(5);
		   // SetNumColl(5) bounds the loop in SetMainFrm. Each SetColl index below must match
		   // GetCollByIndex and the collection index constants.
		   com.progamma.doc.DOMDColl MDC;

		   MDC = new com.progamma.doc.DOMDColl();
	       MDOTitoloFormativoOLD.SetColl(1 , MDC);
	       MDC.Index = 1;
	       MDC.Name = "RiferimentoFunzione";
	       MDC.ChildrenName = "RiferimentoTFFunzione";
	       MDC.Transient = true;
	       MDC.Visible = true;  

		   
		   MDC = new com.progamma.doc.DOMDColl();
	       MDOTitoloFormativoOLD.SetColl(2 , MDC);
	       MDC.Index = 2;
	       MDC.Name = "RiferimentoTFAgg";
	       MDC.ChildrenName = "RiferimentoTFTF";
	       MDC.Transient = true;
	       MDC.Visible = true;  

	       MDC = new com.progamma.doc.DOMDColl();
	       MDOTitoloFormativoOLD.SetColl(3, MDC);
	       MDC.Index = 3;
	       MDC.Name = "RiferimentoTFIniziale";
	       MDC.ChildrenName = "RiferimentoTFTF";
	       MDC.Transient = true;
	       MDC.Visible = true;  

	       MDC = new com.progamma.doc.DOMDColl();
	       MDOTitoloFormativoOLD.SetColl(4, MDC);
	       MDC.Index = 4;
	       MDC.Name = "CollegamentiAddestramento";
	       MDC.ChildrenName = "RiferimentoFormazioneTF";
	       MDC.Transient = true;
	       MDC.Visible = true;  
	       
	       MDC = new com.progamma.doc.DOMDColl();
		   MDOTitoloFormativoOLD.SetColl(5, MDC);  
		   MDC.Index = 5;
		   MDC.Name = "TFThatAreCovered";
		   MDC.ChildrenName = "TitoloFormativoOLD";
		   MDC.Transient = true; 
		   MDC.Visible = true;
		   // Only collection 5 gets key vectors. Here the parent's ID pairs with the child's
		   // IDPADRE.
		   MDC.PKColl.add("ID");//PK exported property vector
		   MDC.FKColl.add("IDPADRE");//FK exported property vector
		   
		   return MDOTitoloFormativoOLD;      
	  }

   
   


   // Property indexes

   // Offset added to the collection indexes




	public DOMDObj GetMD()
   {
		// Returns the shared static descriptor but calls IOTConnector.InitMetadata on it with the
		// current frame on every call, not just the first.
		DOMDObj md = TitoloFormativoOLD.GetDOMD_TitoloFormativoOLD();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
   }

   public DOMDObj GetMD(String ClassName)
   {
      try {
         // Any exception is printed to System.err, and null is returned, so callers must handle a
         // missing descriptor.
         return MyMDOInit.GetMetaData(ClassName);
      } catch (Exception e) {
         System.err.println("[TitoloFormativoOLD.GetMD] Exception while computing MetaData: " + e);
         return null;
      }
   }

   public IDDocument CreateDocument(String ClassName)
   {
      try {
         // MyMDOInit is tried first. The frame's factory is used only when that returns null and a
         // frame exists.
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if (d == null && MainFrm != null)
            d = MainFrm.CreateDocument(ClassName);
         // If neither factory produced a document, this call throws. The exception is printed and
         // null is returned. A created document gets this document's frame and IMDB.
         d.SetMainFrm(MainFrm, IMDB);
         return d;
      } catch (Exception e) {
         System.err.println("[TitoloFormativoOLD.CreateDocument] Exception while creating document: " + e);
         return null;
      }
   }

   /**
    * Gives the five HasDefault properties their starting values before the base class applies its
    * own defaults. OnInit later overrides IDTIPOCESPIT with the configured type.
    */
   public void InitDefaults() 
   {
   		{
			setIDTIPOCESPIT(new IDVariant(1L));
		}
   		{
			setIDSTATOCESPI(new IDVariant(1L));
		}
   		{
			setISLOCKED(new IDVariant("N"));
		}
   		{
			setTAGAPPSYNC(new IDVariant("N"));
		}
   		{
			setTAGAPPDOCSYN(new IDVariant("N"));
		}
		super.InitDefaults();
   }

   public void Init()
      throws Exception
   {
      // Defaults are set first, so MDOInit.Init runs on a document whose HasDefault fields are
      // already filled.
      this.InitDefaults();
      MDOInit.Init(this);   
   }

   public void SetPropByIndex(int Idx, IDVariant NewValue)
   {
      
      // Each branch calls the accessor for one index. Since every accessor uses ChangePropDirect
      // with false, setting a value through here has the same effect as calling the setter
      // directly. Unknown indexes fall through to the base class.
      if (Idx == TITOLFORMOLD_ID)
      {
         
         // ID
         setID(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_CODICE)
      {
         
         // CODICE
         setCODICE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_DESCRIZIONE)
      {
         
         // DESCRIZIONE
         setDESCRIZIONE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_NOTE)
      {
         
         // NOTE
         setNOTE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDPADRE)
      {
         
         // IDPADRE
         setIDPADRE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDTIPOCESPIT)
      {
         
         // IDTIPOCESPIT
         setIDTIPOCESPIT(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDSTATOCESPI)
      {
         
         // IDSTATOCESPI
         setIDSTATOCESPI(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_PROFID)
      {
         
         // PROFID
         setPROFID(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDRESPONSABI)
      {
         
         // IDRESPONSABI
         setIDRESPONSABI(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDTEMPLATE)
      {
         
         // IDTEMPLATE
         setIDTEMPLATE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_TEMPLATE)
      {
         
         // TEMPLATE
         setTEMPLATE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDPARETEMREM)
      {
         
         // IDPARETEMREM
         setIDPARETEMREM(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDPARENTEMPL)
      {
         
         // IDPARENTEMPL
         setIDPARENTEMPL(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_ISLOCKED)
      {
         
         // ISLOCKED
         setISLOCKED(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_MARCA)
      {
         
         // MARCA
         setMARCA(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_MODELLO)
      {
         
         // MODELLO
         setMODELLO(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_MARCATURACE)
      {
         
         // MARCATURACE
         setMARCATURACE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_ANNOCOSTRUZI)
      {
         
         // ANNOCOSTRUZI
         setANNOCOSTRUZI(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_MATRICCOSTRU)
      {
         
         // MATRICCOSTRU
         setMATRICCOSTRU(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_COSTRUTTORE)
      {
         
         // COSTRUTTORE
         setCOSTRUTTORE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDCONTOFORNI)
      {
         
         // IDCONTOFORNI
         setIDCONTOFORNI(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDUBICAZIONE)
      {
         
         // IDUBICAZIONE
         setIDUBICAZIONE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_DATASCADGARA)
      {
         
         // DATASCADGARA
         setDATASCADGARA(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_CAMPOMISURA)
      {
         
         // CAMPOMISURA
         setCAMPOMISURA(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_CRITERIACC)
      {
         
         // CRITERIACC
         setCRITERIACC(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_RISOLUZIONE)
      {
         
         // RISOLUZIONE
         setRISOLUZIONE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDUSOSTRUMEN)
      {
         
         // IDUSOSTRUMEN
         setIDUSOSTRUMEN(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDUTENTREFER)
      {
         
         // IDUTENTREFER
         setIDUTENTREFER(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_FOTO)
      {
         
         // FOTO
         setFOTO(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_DATAACQUISTO)
      {
         
         // DATAACQUISTO
         setDATAACQUISTO(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_DATAENTRFUNZ)
      {
         
         // DATAENTRFUNZ
         setDATAENTRFUNZ(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_DATADISMISSI)
      {
         
         // DATADISMISSI
         setDATADISMISSI(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_NROIDENTIFIC)
      {
         
         // NROIDENTIFIC
         setNROIDENTIFIC(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDCONTOPROPR)
      {
         
         // IDCONTOPROPR
         setIDCONTOPROPR(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_NOTETXT)
      {
         
         // NOTETXT
         setNOTETXT(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_BENEUSATO)
      {
         
         // BENEUSATO
         setBENEUSATO(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IMMATERIALE)
      {
         
         // IMMATERIALE
         setIMMATERIALE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_TAGAPPSYNC)
      {
         
         // TAGAPPSYNC
         setTAGAPPSYNC(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_TAGAPPDOCSYN)
      {
         
         // TAGAPPDOCSYN
         setTAGAPPDOCSYN(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_TIPOTITOFORM)
      {
         
         // TIPOTITOFORM
         setTIPOTITOFORM(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_OREMINIME)
      {
         
         // OREMINIME
         setOREMINIME(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_RICORRENZAME)
      {
         
         // RICORRENZAME
         setRICORRENZAME(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_ENTRO)
      {
         
         // ENTRO
         setENTRO(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_COMPUTMETHOD)
      {
         
         // COMPUTMETHOD
         setCOMPUTMETHOD(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDTITOLAGGIO)
      {
         
         // IDTITOLAGGIO
         setIDTITOLAGGIO(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_ORDINASPECIA)
      {
         
         // ORDINASPECIA
         setORDINASPECIA(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_COVERSTITLES)
      {
         
         // COVERSTITLES
         setCOVERSTITLES(NewValue);
      }
      
      else super.SetPropByIndex(Idx, NewValue);
   }

   public Object GetOtherPropByIndex(int Idx)
   {
      // Slot 1 is the named-property map and slots 2 to 6 are the collections, in the order of the
      // descriptor's SetOtherProp calls. Any other index is answered by the base class.
      switch (Idx)
      {

  
      case 1:
         return NAMEDPROPERT;
      case 2 :
         return RIFERIFUNZIO;
      case 3 :
         return RIFERIMTFAGG;
      case 4 :
         return RIFERTFINIZI;
      case 5 :
         return COLLEGADDEST;
      case 6 :
         return TFTHATARECOV;
      }

      return super.GetOtherPropByIndex(Idx);
   }

   public void SetOtherPropByIndex(int Idx, Object NewValue)
   {
      // Each case casts the new value, so an object of the wrong type throws ClassCastException
      // before the field is assigned.
      switch (Idx)
      {

      case 1:
         NAMEDPROPERT = (IDMap) NewValue;
         break;
      case 2 :
         RIFERIFUNZIO = (IDCollection) NewValue;
         break;
      case 3 :
         RIFERIMTFAGG = (IDCollection) NewValue;
         break;
      case 4 :
         RIFERTFINIZI = (IDCollection) NewValue;
         break;
      case 5 :
         COLLEGADDEST = (IDCollection) NewValue;
         break;
      case 6 :
         TFTHATARECOV = (IDCollection) NewValue;
         break;
      }

      // There is no return inside the switch, so the base class also receives every index,
      // including the six handled here.
      super.SetOtherPropByIndex(Idx, NewValue);
   }


   public IDCollection GetCollByIndex(int Idx)
   {
      // With BASE_COLLS at zero, indexes 1 to 5 return the collections in declaration order. Any
      // other index goes to the base class.
      if (Idx == 1 + BASE_COLLS)
         return RIFERIFUNZIO;
      if (Idx == 2 + BASE_COLLS)
         return RIFERIMTFAGG;
      if (Idx == 3 + BASE_COLLS)
         return RIFERTFINIZI;
      if (Idx == 4 + BASE_COLLS)
         return COLLEGADDEST;
      if (Idx == 5 + BASE_COLLS)
         return TFTHATARECOV;
      return super.GetCollByIndex(Idx);
   }

    /**
     * Fills six SQL parts (select, from, where and three empty ones) plus the alias and the
     * column-to-property order that the caller uses to build the master query.
     */
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
        StringBuffer SQL = new StringBuffer();
        SQL.append("select ");
        SQL.append("  A.ID_CESPITE as RECORCESPIID, ");
        SQL.append("  A.COD_CESPITE as RECOCESPCODE, ");
        SQL.append("  A.DESCR_CESPITE as RECOCESPDESC, ");
        SQL.append("  A.IMMATERIALE as RECOCESPIMMA, ");
        SQL.append("  A.DATA_ACQUISTO as RECCESDATACQ, ");
        SQL.append("  A.DATA_ENTRATA_FUNZIONE as RECCESDAENFU, ");
        SQL.append("  A.DATA_DISMISSIONE as RECCESDATDIS, ");
        SQL.append("  A.BENE_USATO as RECCESBENUSA, ");
        SQL.append("  A.ID_UBICAZIONE as RECOCESIDUBI, ");
        SQL.append("  A.NRO_IDENTIFICAZIONE as RECCESNROIDE, ");
        SQL.append("  A.MARCA as RECOCESPMARC, ");
        SQL.append("  A.MODELLO as RECOCESPMODE, ");
        SQL.append("  A.MARCATURA_CE as RECOCESMARCE, ");
        SQL.append("  A.ANNO_COSTRUZIONE as RECCESANNCOS, ");
        SQL.append("  A.MATRICOLA_COSTRUTTORE as RECCESMATCOS, ");
        SQL.append("  A.COSTRUTTORE as RECOCESPCOST, ");
        SQL.append("  A.ID_CONTO_FORNITORE as RECCESIDCOFO, ");
        SQL.append("  A.NOTE as RECOCESPNOTE, ");
        SQL.append("  A.ID_CESPITE_PADRE as RECOCESIDPAD, ");
        SQL.append("  A.ID_TIPO_CESPITE as RECCESIDTICE, ");
        SQL.append("  A.ID_STATO_CESPITE as RECCESIDSTCE, ");
        SQL.append("  A.ID_CONTO_PROPRIETA as RECCESIDCOPR, ");
        SQL.append("  A.ID_RESPONSABILE as RECOCESIDRES, ");
        SQL.append("  A.DATA_SCAD_GARANZIA as RECCESDASCGA, ");
        SQL.append("  A.CAMPO_MISURA as RECCESCAMMIS, ");
        SQL.append("  A.CRITERI_ACC as RECCESCRIACC, ");
        SQL.append("  A.RISOLUZIONE as RECOCESPRISO, ");
        SQL.append("  A.ID_USO_STRUMENTO as RECCESIDUSST, ");
        SQL.append("  A.ID_REFERENTE as RECCESIDUTRE, ");
        SQL.append("  A.FOTO as RECOCESPFOTO, ");
        SQL.append("  A.PROF_ID as RECOCESPROID, ");
        SQL.append("  A.ID_TEMPLATE as RECOCESIDTEM, ");
        SQL.append("  A.TEMPLATE as RECOCESPTEMP, ");
        SQL.append("  A.ID_PARENT_TEMPLATE_REMOTE as RECEIDPATERE, ");
        SQL.append("  A.ID_PARENT_TEMPLATE as RECCESIDPATE, ");
        SQL.append("  A.ISLOCKED as RECOCESPISLO, ");
        SQL.append("  A.TAGAPPSYNC as RECOCESPTAG1, ");
        SQL.append("  A.TAGAPPDOCSYNC as RECOCESPTAGA, ");
        SQL.append("  A.NOTE_TXT as RECCESNOTTXT, ");
        // The four trailing subqueries each take the top 1 value from CDATA_INTEGER_VALUES for the
        // row. The first filters only on the record id. The other three also filter on the
        // configured field ids for ENTRONGG, RICORRENZA and OREMINIME.
        SQL.append("  ( ");
        SQL.append("select top 1 ");
        SQL.append("  B.VALUE ");
        SQL.append("from ");
        SQL.append("  CDATA_INTEGER_VALUES B ");
        SQL.append("where (B.ID_MODULE_REC_ID = A.ID_CESPITE) ");
        SQL.append(") as NEWEXPRESSI1, ");
        SQL.append("  ( ");
        SQL.append("select top 1 ");
        SQL.append("  C.VALUE ");
        SQL.append("from ");
        SQL.append("  CDATA_INTEGER_VALUES C ");
        // Builds the field id into the text as a literal through IDL.CSql. This needs a frame
        // whose MainFrm.CONFIGURATIO is set; without one, the NullPointerException propagates to
        // the caller.
        SQL.append("where (C.ID_CDATA_FLD = " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDENTRONGG(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
        SQL.append("and   (C.ID_MODULE_REC_ID = A.ID_CESPITE) ");
        SQL.append(") as NEWEXPRESSI2, ");
        SQL.append("  ( ");
        SQL.append("select top 1 ");
        SQL.append("  D.VALUE ");
        SQL.append("from ");
        SQL.append("  CDATA_INTEGER_VALUES D ");
        SQL.append("where (D.ID_CDATA_FLD = " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
        SQL.append("and   (D.ID_MODULE_REC_ID = A.ID_CESPITE) ");
        SQL.append(") as NEWEXPRESSI3, ");
        SQL.append("  ( ");
        SQL.append("select top 1 ");
        SQL.append("  E.VALUE ");
        SQL.append("from ");
        SQL.append("  CDATA_INTEGER_VALUES E ");
        SQL.append("where (E.ID_CDATA_FLD = " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
        SQL.append("and   (E.ID_MODULE_REC_ID = A.ID_CESPITE) ");
        SQL.append(") as NEWEXPRESSIO ");
        SqlText[0] = SQL.toString();
        SQL = new StringBuffer();
        SQL.append("from ");
        SQL.append("  CES_ANAGRAFICA A, ");
        SQL.append("  CES_TIPI_CESPITE F ");
        SqlText[1] = SQL.toString();
        SQL = new StringBuffer();
        // Keeps only rows whose type appears as F.ID_TIPI_INFRSTR for the F row with
        // ID_TIPO_CESPITE 6. Types whose description contains 'cartella' in any letter case are
        // excluded, because LOWER is applied first.
        SQL.append("where (F.ID_TIPO_CESPITE = 6) ");
        SQL.append("and   (A.ID_TIPO_CESPITE = F.ID_TIPI_INFRSTR) ");
        SQL.append("and   (NOT (LOWER(F.DESCR_TIPO_CESPITE) LIKE '%cartella%')) ");
        SqlText[2] = SQL.toString();
        SQL = new StringBuffer();
        // Parts 3 to 5 are left as empty strings, not null, so they are still appended when the
        // caller joins the parts.
        SqlText[3] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[4] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[5] = SQL.toString();
        MasterTableAlias.set(new IDVariant("A"));
        // The list order must match the select order: 39 plain columns, then the subqueries.
        // NEWEXPRESSI1 goes to TIPOTITOFORM, NEWEXPRESSI2 to ENTRO, NEWEXPRESSI3 to RICORRENZAME
        // and NEWEXPRESSIO to OREMINIME. AfterLoad later recomputes TIPOTITOFORM and rereads
        // OREMINIME from the float table.
        ColAssignment.add(new Integer(TITOLFORMOLD_ID));
        ColAssignment.add(new Integer(TITOLFORMOLD_CODICE));
        ColAssignment.add(new Integer(TITOLFORMOLD_DESCRIZIONE));
        ColAssignment.add(new Integer(TITOLFORMOLD_IMMATERIALE));
        ColAssignment.add(new Integer(TITOLFORMOLD_DATAACQUISTO));
        ColAssignment.add(new Integer(TITOLFORMOLD_DATAENTRFUNZ));
        ColAssignment.add(new Integer(TITOLFORMOLD_DATADISMISSI));
        ColAssignment.add(new Integer(TITOLFORMOLD_BENEUSATO));
        ColAssignment.add(new Integer(TITOLFORMOLD_IDUBICAZIONE));
        ColAssignment.add(new Integer(TITOLFORMOLD_NROIDENTIFIC));
        ColAssignment.add(new Integer(TITOLFORMOLD_MARCA));
        ColAssignment.add(new Integer(TITOLFORMOLD_MODELLO));
        ColAssignment.add(new Integer(TITOLFORMOLD_MARCATURACE));
        ColAssignment.add(new Integer(TITOLFORMOLD_ANNOCOSTRUZI));
        ColAssignment.add(new Integer(TITOLFORMOLD_MATRICCOSTRU));
        ColAssignment.add(new Integer(TITOLFORMOLD_COSTRUTTORE));
        ColAssignment.add(new Integer(TITOLFORMOLD_IDCONTOFORNI));
        ColAssignment.add(new Integer(TITOLFORMOLD_NOTE));
        ColAssignment.add(new Integer(TITOLFORMOLD_IDPADRE));
        ColAssignment.add(new Integer(TITOLFORMOLD_IDTIPOCESPIT));
        ColAssignment.add(new Integer(TITOLFORMOLD_IDSTATOCESPI));
        ColAssignment.add(new Integer(TITOLFORMOLD_IDCONTOPROPR));
        ColAssignment.add(new Integer(TITOLFORMOLD_IDRESPONSABI));
        ColAssignment.add(new Integer(TITOLFORMOLD_DATASCADGARA));
        ColAssignment.add(new Integer(TITOLFORMOLD_CAMPOMISURA));
        ColAssignment.add(new Integer(TITOLFORMOLD_CRITERIACC));
        ColAssignment.add(new Integer(TITOLFORMOLD_RISOLUZIONE));
        ColAssignment.add(new Integer(TITOLFORMOLD_IDUSOSTRUMEN));
        ColAssignment.add(new Integer(TITOLFORMOLD_IDUTENTREFER));
        ColAssignment.add(new Integer(TITOLFORMOLD_FOTO));
        ColAssignment.add(new Integer(TITOLFORMOLD_PROFID));
        ColAssignment.add(new Integer(TITOLFORMOLD_IDTEMPLATE));
        ColAssignment.add(new Integer(TITOLFORMOLD_TEMPLATE));
        ColAssignment.add(new Integer(TITOLFORMOLD_IDPARETEMREM));
        ColAssignment.add(new Integer(TITOLFORMOLD_IDPARENTEMPL));
        ColAssignment.add(new Integer(TITOLFORMOLD_ISLOCKED));
        ColAssignment.add(new Integer(TITOLFORMOLD_TAGAPPSYNC));
        ColAssignment.add(new Integer(TITOLFORMOLD_TAGAPPDOCSYN));
        ColAssignment.add(new Integer(TITOLFORMOLD_NOTETXT));
        ColAssignment.add(new Integer(TITOLFORMOLD_TIPOTITOFORM));
        ColAssignment.add(new Integer(TITOLFORMOLD_ENTRO));
        ColAssignment.add(new Integer(TITOLFORMOLD_RICORRENZAME));
        ColAssignment.add(new Integer(TITOLFORMOLD_OREMINIME));
    }

    @Override
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];
        StringBuffer SQL;
        // Only TFTHATARECOV gets a custom query. For any other collection, SqlText[0] stays null
        // and the base class builds the query.
        if (Coll == TFTHATARECOV) {
            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  A.ID_CESPITE as CESPITEID, ");
            SQL.append("  A.COD_CESPITE as CESPITECODE, ");
            SQL.append("  A.DESCR_CESPITE as CESPITDESCRI, ");
            SQL.append("  A.IMMATERIALE as CESPITIMMATE, ");
            SQL.append("  A.DATA_ACQUISTO as CESPDATAACQU, ");
            SQL.append("  A.DATA_ENTRATA_FUNZIONE as CESDATENTFUN, ");
            SQL.append("  A.DATA_DISMISSIONE as CESPDATADISM, ");
            SQL.append("  A.BENE_USATO as CESPBENEUSAT, ");
            SQL.append("  A.ID_UBICAZIONE as CESPIIDUBICA, ");
            SQL.append("  A.NRO_IDENTIFICAZIONE as CESPINROIDEN, ");
            SQL.append("  A.MARCA as CESPITEMARCA, ");
            SQL.append("  A.MODELLO as CESPITMODELL, ");
            SQL.append("  A.MARCATURA_CE as CESPIMARCACE, ");
            SQL.append("  A.ANNO_COSTRUZIONE as CESPANNOCOST, ");
            SQL.append("  A.MATRICOLA_COSTRUTTORE as CESPMATRCOST, ");
            SQL.append("  A.COSTRUTTORE as CESPITCOSTRU, ");
            SQL.append("  A.ID_CONTO_FORNITORE as CESPIDCONFOR, ");
            SQL.append("  A.NOTE as CESPITENOTE, ");
            SQL.append("  A.ID_CESPITE_PADRE as CESPIIDPADRE, ");
            SQL.append("  A.ID_TIPO_CESPITE as IDTIPOCESPIT, ");
            SQL.append("  A.ID_STATO_CESPITE as IDSTATOCESPI, ");
            SQL.append("  A.ID_CONTO_PROPRIETA as CESPIDCONPRO, ");
            SQL.append("  A.ID_RESPONSABILE as CESPIIDRESPO, ");
            SQL.append("  A.DATA_SCAD_GARANZIA as CESDATSCAGAR, ");
            SQL.append("  A.CAMPO_MISURA as CESPCAMPMISU, ");
            SQL.append("  A.CRITERI_ACC as CESPICRITACC, ");
            SQL.append("  A.RISOLUZIONE as CESPITRISOLU, ");
            SQL.append("  A.ID_USO_STRUMENTO as CESPIDUSOSTR, ");
            SQL.append("  A.ID_REFERENTE as CESPIDUTEREF, ");
            SQL.append("  A.FOTO as CESPITEFOTO, ");
            SQL.append("  A.PROF_ID as CESPITPROFID, ");
            SQL.append("  A.ID_TEMPLATE as CESPIIDTEMPL, ");
            SQL.append("  A.TEMPLATE as CESPITTEMPLA, ");
            SQL.append("  A.ID_PARENT_TEMPLATE_REMOTE as CESIDPARTERE, ");
            SQL.append("  A.ID_PARENT_TEMPLATE as CESPIDPARTEM, ");
            SQL.append("  A.ISLOCKED as CESPITISLOCK, ");
            SQL.append("  A.TAGAPPSYNC as CESPITTAGAP1, ");
            SQL.append("  A.TAGAPPDOCSYNC as CESPITTAGAPP, ");
            SQL.append("  A.NOTE_TXT as CESPINOTETXT ");
            SqlText[0] = SQL.toString();
            SQL = new StringBuffer();
            SQL.append("from ");
            SQL.append("  CES_ANAGRAFICA A ");
            SqlText[1] = SQL.toString();
            SQL = new StringBuffer();
            // Selects only the row whose key equals this document's own ID, with the same 39 plain
            // columns as the master query but without the CDATA subqueries.
            SQL.append("where (A.ID_CESPITE = " + IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
            SqlText[2] = SQL.toString();
            SQL = new StringBuffer();
            SqlText[3] = SQL.toString();
            SQL = new StringBuffer();
            SqlText[4] = SQL.toString();
            SQL = new StringBuffer();
            SqlText[5] = SQL.toString();
            // There are 39 entries, in the same order as the select list. Adding a column to one
            // side without the other shifts every later value into the wrong property.
            ColAssignment.add(new Integer(TITOLFORMOLD_ID));
            ColAssignment.add(new Integer(TITOLFORMOLD_CODICE));
            ColAssignment.add(new Integer(TITOLFORMOLD_DESCRIZIONE));
            ColAssignment.add(new Integer(TITOLFORMOLD_IMMATERIALE));
            ColAssignment.add(new Integer(TITOLFORMOLD_DATAACQUISTO));
            ColAssignment.add(new Integer(TITOLFORMOLD_DATAENTRFUNZ));
            ColAssignment.add(new Integer(TITOLFORMOLD_DATADISMISSI));
            ColAssignment.add(new Integer(TITOLFORMOLD_BENEUSATO));
            ColAssignment.add(new Integer(TITOLFORMOLD_IDUBICAZIONE));
            ColAssignment.add(new Integer(TITOLFORMOLD_NROIDENTIFIC));
            ColAssignment.add(new Integer(TITOLFORMOLD_MARCA));
            ColAssignment.add(new Integer(TITOLFORMOLD_MODELLO));
            ColAssignment.add(new Integer(TITOLFORMOLD_MARCATURACE));
            ColAssignment.add(new Integer(TITOLFORMOLD_ANNOCOSTRUZI));
            ColAssignment.add(new Integer(TITOLFORMOLD_MATRICCOSTRU));
            ColAssignment.add(new Integer(TITOLFORMOLD_COSTRUTTORE));
            ColAssignment.add(new Integer(TITOLFORMOLD_IDCONTOFORNI));
            ColAssignment.add(new Integer(TITOLFORMOLD_NOTE));
            ColAssignment.add(new Integer(TITOLFORMOLD_IDPADRE));
            ColAssignment.add(new Integer(TITOLFORMOLD_IDTIPOCESPIT));
            ColAssignment.add(new Integer(TITOLFORMOLD_IDSTATOCESPI));
            ColAssignment.add(new Integer(TITOLFORMOLD_IDCONTOPROPR));
            ColAssignment.add(new Integer(TITOLFORMOLD_IDRESPONSABI));
            ColAssignment.add(new Integer(TITOLFORMOLD_DATASCADGARA));
            ColAssignment.add(new Integer(TITOLFORMOLD_CAMPOMISURA));
            ColAssignment.add(new Integer(TITOLFORMOLD_CRITERIACC));
            ColAssignment.add(new Integer(TITOLFORMOLD_RISOLUZIONE));
            ColAssignment.add(new Integer(TITOLFORMOLD_IDUSOSTRUMEN));
            ColAssignment.add(new Integer(TITOLFORMOLD_IDUTENTREFER));
            ColAssignment.add(new Integer(TITOLFORMOLD_FOTO));
            ColAssignment.add(new Integer(TITOLFORMOLD_PROFID));
            ColAssignment.add(new Integer(TITOLFORMOLD_IDTEMPLATE));
            ColAssignment.add(new Integer(TITOLFORMOLD_TEMPLATE));
            ColAssignment.add(new Integer(TITOLFORMOLD_IDPARETEMREM));
            ColAssignment.add(new Integer(TITOLFORMOLD_IDPARENTEMPL));
            ColAssignment.add(new Integer(TITOLFORMOLD_ISLOCKED));
            ColAssignment.add(new Integer(TITOLFORMOLD_TAGAPPSYNC));
            ColAssignment.add(new Integer(TITOLFORMOLD_TAGAPPDOCSYN));
            ColAssignment.add(new Integer(TITOLFORMOLD_NOTETXT));
        }
        // A null first part means no custom text was prepared, so the base class handles the
        // request.
        if (SqlText[0] == null) {
            // Build query directly from doc object
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        // Build query from text array
        SQL = new StringBuffer();
        for (int i = 0; i <= 5; i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                // After the where part, DummyDoc.OnSQLQuery may return extra conditions. For
                // example, a part of "where (A.ID_CESPITE = 15) " with an AddWC of "X=1" becomes
                // "where (A.ID_CESPITE = 15)  and X=1". An empty where part would get " where "
                // instead.
                if (i == 2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
                        if (SqlText[i].length() == 0) {
                            SQL.append(" where ");
                        } else {
                            SQL.append(" and ");
                        }
                        SQL.append(AddWC);
                    }
                }
            }
        }
        // The joined string is returned through SQLStmt. The parts are concatenated without
        // separators, which is why each one ends with a space.
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    public void InternalValidate(int Reason, IDVariant bError) {
        // Validation is delegated entirely to MDOInit with the same reason and error holder.
        // OnValidate adds this class's own rules.
        MDOInit.InternalValidate(this, Reason, bError);
    }


  public String GetDBExpr(int PropIdx) {
    // Returns the column, aliased A, for each stored property, matching the descriptor's DBCode
    // entries. The four CDATA-backed properties return a parenthesised subquery. Anything else
    // returns an empty string.
    if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_ID) {
      return "A.ID_CESPITE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_CODICE) {
      return "A.COD_CESPITE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_DESCRIZIONE) {
      return "A.DESCR_CESPITE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_NOTE) {
      return "A.NOTE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDPADRE) {
      return "A.ID_CESPITE_PADRE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDTIPOCESPIT) {
      return "A.ID_TIPO_CESPITE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDSTATOCESPI) {
      return "A.ID_STATO_CESPITE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_PROFID) {
      return "A.PROF_ID";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDRESPONSABI) {
      return "A.ID_RESPONSABILE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDTEMPLATE) {
      return "A.ID_TEMPLATE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_TEMPLATE) {
      return "A.TEMPLATE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDPARETEMREM) {
      return "A.ID_PARENT_TEMPLATE_REMOTE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDPARENTEMPL) {
      return "A.ID_PARENT_TEMPLATE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_ISLOCKED) {
      return "A.ISLOCKED";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_MARCA) {
      return "A.MARCA";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_MODELLO) {
      return "A.MODELLO";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_MARCATURACE) {
      return "A.MARCATURA_CE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_ANNOCOSTRUZI) {
      return "A.ANNO_COSTRUZIONE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_MATRICCOSTRU) {
      return "A.MATRICOLA_COSTRUTTORE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_COSTRUTTORE) {
      return "A.COSTRUTTORE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDCONTOFORNI) {
      return "A.ID_CONTO_FORNITORE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDUBICAZIONE) {
      return "A.ID_UBICAZIONE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_DATASCADGARA) {
      return "A.DATA_SCAD_GARANZIA";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_CAMPOMISURA) {
      return "A.CAMPO_MISURA";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_CRITERIACC) {
      return "A.CRITERI_ACC";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_RISOLUZIONE) {
      return "A.RISOLUZIONE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDUSOSTRUMEN) {
      return "A.ID_USO_STRUMENTO";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDUTENTREFER) {
      return "A.ID_REFERENTE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_FOTO) {
      return "A.FOTO";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_DATAACQUISTO) {
      return "A.DATA_ACQUISTO";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_DATAENTRFUNZ) {
      return "A.DATA_ENTRATA_FUNZIONE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_DATADISMISSI) {
      return "A.DATA_DISMISSIONE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_NROIDENTIFIC) {
      return "A.NRO_IDENTIFICAZIONE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDCONTOPROPR) {
      return "A.ID_CONTO_PROPRIETA";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_NOTETXT) {
      return "A.NOTE_TXT";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_BENEUSATO) {
      return "A.BENE_USATO";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IMMATERIALE) {
      return "A.IMMATERIALE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_TAGAPPSYNC) {
      return "A.TAGAPPSYNC";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_TAGAPPDOCSYN) {
      return "A.TAGAPPDOCSYNC";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_TIPOTITOFORM) {
      // This subquery reads any integer value of the row without a field filter, like NEWEXPRESSI1
      // in GetMasterQuery, so it can be used wherever TIPOTITOFORM appears in a filter or sort.
      StringBuffer SQL;

      SQL = new StringBuffer();
      SQL.append("( ");
        SQL.append("select top 1 ");
        SQL.append("  B.VALUE ");
        SQL.append("from ");
        SQL.append("  CDATA_INTEGER_VALUES B ");
        SQL.append("where (B.ID_MODULE_REC_ID = A.ID_CESPITE) ");
      SQL.append(")");
      return SQL.toString();
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_OREMINIME) {
      StringBuffer SQL;

      SQL = new StringBuffer();
      SQL.append("( ");
        SQL.append("select top 1 ");
        SQL.append("  E.VALUE ");
        SQL.append("from ");
        SQL.append("  CDATA_INTEGER_VALUES E ");
        // The subqueries for OREMINIME, RICORRENZAME and ENTRO need a frame with CONFIGURATIO set,
        // because the field id is built into the text through IDL.CSql.
        SQL.append("where (E.ID_CDATA_FLD = "+IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(),1,MainFrm.QualibusDBObject.DBO())+") ");
        SQL.append("and   (E.ID_MODULE_REC_ID = A.ID_CESPITE) ");
      SQL.append(")");
      return SQL.toString();
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_RICORRENZAME) {
      StringBuffer SQL;

      SQL = new StringBuffer();
      SQL.append("( ");
        SQL.append("select top 1 ");
        SQL.append("  D.VALUE ");
        SQL.append("from ");
        SQL.append("  CDATA_INTEGER_VALUES D ");
        SQL.append("where (D.ID_CDATA_FLD = "+IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(),1,MainFrm.QualibusDBObject.DBO())+") ");
        SQL.append("and   (D.ID_MODULE_REC_ID = A.ID_CESPITE) ");
      SQL.append(")");
      return SQL.toString();
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_ENTRO) {
      StringBuffer SQL;

      SQL = new StringBuffer();
      SQL.append("( ");
        SQL.append("select top 1 ");
        SQL.append("  C.VALUE ");
        SQL.append("from ");
        SQL.append("  CDATA_INTEGER_VALUES C ");
        SQL.append("where (C.ID_CDATA_FLD = "+IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDENTRONGG(),1,MainFrm.QualibusDBObject.DBO())+") ");
        SQL.append("and   (C.ID_MODULE_REC_ID = A.ID_CESPITE) ");
      SQL.append(")");
      return SQL.toString();
    }

    // Reached for COMPUTMETHOD, IDTITOLAGGIO, ORDINASPECIA, COVERSTITLES and any index outside 1
    // to 47.
    return "";
  }


	// Class Factories

	// Field Properties

	// Constructors
	public static TitoloFormativoOLD CreateTitoloFormativoOLD() {
		// Creates a document with no frame and no IMDB. When ClassName is set, this returns null,
		// because the registered-factory path needs a frame.
		return CreateTitoloFormativoOLD(null, null);
	}

	public static TitoloFormativoOLD CreateTitoloFormativoOLD(Object mainfrm, Object imdb) {
		return CreateTitoloFormativoOLD(mainfrm, imdb, null);
	}

	/**
	 * With no class name registered, the constructor is called directly. Otherwise the frame is
	 * taken from mainfrm, or from mainfrmCF when mainfrm is null, and with neither the result is
	 * null.
	 */
	public static TitoloFormativoOLD CreateTitoloFormativoOLD(Object mainfrm, Object imdb, Object mainfrmCF) {
		TitoloFormativoOLD newobj = null;
		if(ClassName == null) {
			/* Empty Factory */
			newobj = new TitoloFormativoOLD((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else {
			/* Factory registered, check in there */
			if(mainfrm == null) mainfrm = mainfrmCF;
			if(mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is created by the application. For a name with a dot, the
				// last dot splits it: "A.B.Doc" gives namespace "A.B" and document "Doc". The cast
				// throws ClassCastException if the created document is another class.
				if(ClassName.lastIndexOf('.') == -1) {
					/* Non component document */
					newobj = (TitoloFormativoOLD)app.CreateDocument(ClassName);
				} else {
					/* Extract component name */
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if(cmp != null) {
						/* Component Found */
						newobj = (TitoloFormativoOLD)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					} else {
						// When the component is missing, a message and the class name are logged
						// through the application's DTTObj, and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateTitoloFormativoOLD", "Can't find component "+CompNameSpace+" while handling TitoloFormativoOLD class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

  /**
   * Synchronized on the class. The new name affects every later call to the factory.
   */
  public static synchronized void SetClassName(String cn) {
    ClassName = cn;
    }

  /**
   * Assign a Property Concept
   * @param PropIdx Property Index
   * @param Concept New Concept for the property
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    // PropIdx selects one of properties 1 to 47 in the shared descriptor. Locking on that DOMDProp
    // serialises concurrent concept changes to the same property.
    DOMDObj MD = GetDOMD_TitoloFormativoOLD();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR) {
      MPR.Concept = Concept.stringValue();
      }
    }

  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow may rewrite the form name taken from the descriptor. An empty result means no form is
    // opened and null is returned.
    OnShow(ClassName);

    if(ClassName.stringValue().length() > 0) {
      return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
      }
    return null;
    } /* Show() */

  /* Method to check obj is instance of this class */
  public static boolean IsMyInstance(Object obj) {
    return obj instanceof TitoloFormativoOLD;
    } /* IsMyInstance() */

  /* Return document Class Name */
  public static String GetClassName(boolean FullName) {
    // With FullName set, the result is "SolvoBex.TitoloFormativoOLD". Otherwise, when
    // Glb.ClassWithPackage is true, the package name and its dot (8 + 1 characters) are cut off,
    // giving "TitoloFormativoOLD". If it is false, the full name is returned.
    return FullName ? TitoloFormativoOLD.class.getName() : (Glb.ClassWithPackage(TitoloFormativoOLD.class) ? TitoloFormativoOLD.class.getName().substring(TitoloFormativoOLD.class.getPackage().getName().length()+1) : TitoloFormativoOLD.class.getName());
    } /* GetClassName() */


  public void OnInit() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			// Sets the flag fields first. The ID found here is provisional, because BeforeSave
			// computes it again for inserted rows in phase 1.
			TransCount = 0;

			/* Init BENE_USATO */
			this.setBENEUSATO(new IDVariant("N"));

			/* Init IMMATERIALE */
			this.setIMMATERIALE(new IDVariant("Y"));

			/* Init TAGAPPSYNC */
			this.setTAGAPPSYNC(new IDVariant("N"));

			/* Init TAGAPPDOCSYNC */
			this.setTAGAPPDOCSYN(new IDVariant("N"));

			/* Init ID_CESPITE */
			IDVariant v_VLAST = new IDVariant(0, 1);
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.LAST_ID as SEQUENLASTID ");
			SQL.append("from ");
			SQL.append("  SW9_SEQUENCES A ");
			SQL.append("where (A.SEQ_NAME = 'CESN_ID_CESPITE') ");
			// Reads LAST_ID of the 'CESN_ID_CESPITE' sequence row. The value is taken only if the
			// row set is still not at EOF after MoveNext; otherwise v_VLAST stays 0.
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);

			if(! QV.EOF()) QV.MoveNext();
			if(! QV.EOF())
				v_VLAST = QV.Get("SEQUENLASTID", 1);
			QV.Close();

			// The new ID is LAST_ID + 1, so 120 gives 121. With no sequence row the result is 1.
			setID(IDL.Add(v_VLAST, new IDVariant(1L)));

			/* Set Default Tipology */
			this.setIDTIPOCESPIT(MainFrm.MainFrm.CONFIGURATIO.getIDTIPOCESPTF());

			/* Init PROF_ID */
			this.setPROFID(new IDVariant(0L));

			/* Init ISLOCKED */
			this.setISLOCKED(new IDVariant("N"));

			/* Init MARCATURACE */
			this.setMARCATURACE(new IDVariant("N"));

			/* Init RESPONSABILE */
			this.setIDRESPONSABI(MainFrm.MainFrm.CONFIGURATIO.getIDRESPONSATF());

			/* Init REFERENTE */
			this.setIDUTENTREFER(MainFrm.MainFrm.CONFIGURATIO.getIDREFERENTTF());
		} catch (Exception _e) {
			// Errors are passed to ProcError and not rethrown. Assignments made before the failure
			// stay, and later ones are skipped.
			MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnInit", _e);
		}
	}

  public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			// Only inserted rows in phase 1 get a key. Updates, deletes and other phases keep
			// their ID.
			if(Inserted() && Phase.equals(new IDVariant(1L), true)) {
				/* Compute new key for ID_CESPITE */
				IDVariant v_VLAST = new IDVariant(0, 1);
				SQL = new StringBuffer();
				SQL.append("select ");
				SQL.append("  A.LAST_ID as SEQUENLASTID ");
				SQL.append("from ");
				SQL.append("  SW9_SEQUENCES A ");
				SQL.append("where (A.SEQ_NAME = 'CESN_ID_CESPITE') ");
				IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);

				if(! QV.EOF()) QV.MoveNext();
				if(! QV.EOF())
					v_VLAST = QV.Get("SEQUENLASTID", 1);
				QV.Close();

				// The same LAST_ID + 1 rule as in OnInit. The sequence row is not advanced here;
				// AfterSave advances it after the insert.
				setID(IDL.Add(v_VLAST, new IDVariant(1L)));
			}
		} catch (Exception _e) {
			// Unlike the event handlers, this one rethrows as RuntimeException prefixed
			// "BeforeSave - ", so the failure reaches the caller of the save.
			throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
		}
	}

  public void AfterSave(IDVariant Cancel) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			// After an insert, LAST_ID becomes MAX(ID_CESPITE) of the whole table, not this row's
			// ID. If the highest row is 121, LAST_ID becomes 121 and the next BeforeSave yields
			// 122.
			if(Inserted()) {
				IDVariant v_VMAX = new IDVariant(0, 1);

				SQL = new StringBuffer();
				SQL.append("select ");
				SQL.append("  MAX(A.ID_CESPITE) as MAXCESPITEID ");
				SQL.append("from ");
				SQL.append("  CES_ANAGRAFICA A ");
				IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
				if(! QV.EOF()) QV.MoveNext();
				if(! QV.EOF())
					v_VMAX = QV.Get("MAXCESPITEID", 1);
				QV.Close();

				SQL = new StringBuffer();
				SQL.append("update SW9_SEQUENCES set ");
				SQL.append("  LAST_ID = "+IDL.CSql(v_VMAX, 1, MainFrm.QualibusDBObject.DBO())+" ");
				SQL.append("where (SEQ_NAME = 'CESN_ID_CESPITE') ");
				MainFrm.QualibusDBObject.DBO().Execute(SQL);
			}

			// Runs on every save, not only on inserts, so the stored covering links always end up
			// matching TFTHATARECOV in memory.
			storeTfThatAreCovered();

			// EndTrans is called before this method returns. Any exception from the sequence
			// update, the covering links or EndTrans is rethrown with the prefix "AfterSave - ".
			EndTrans();
		} catch (Exception _e) {
			throw new RuntimeException("AfterSave - " + _e.getMessage(), _e);
		}
	}
	
	//Cache delle proprietà con nome già lette o impostate

	/**
	 * Tipologie del titolo:
	 *
	 * 0, Iniziale
	 * 1, Aggiornamento
	 * 2, Unico
	 * 3, Periodico
	 */

	public void AfterLoad(final IDVariant AlreadyLoaded, final IDArray LoadedCollections){
		 
		 // Steps run in a fixed order: the type first, since the sort order and update link depend
		 // on it; then a SetOriginal; then the minimum value, caching, sort order, update link and
		 // covering set; and a final SetOriginal. Any exception is logged through ProcError, and
		 // the remaining steps are skipped.
		 final StringBuffer SQL = new StringBuffer();
		 int TransCount = 0;
		 int ReturnStatus = 0;
		 try
		 {
			 TransCount = 0;
			 
			DevTools.ToBeReviewed(new IDVariant("This class MUST be removed and the TitoloFormativo to be used instead"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

		    //Decodifica della tipologia del titolo tramite funzione di database
		    IDVariant v_QUETORETTITY = null;
		    v_QUETORETTITY = IDL.FormatMessage(new IDVariant("select CASE dbo.sf_QGAP_getTipoTitolo(|1) WHEN -1 THEN 'N/A' WHEN 0 THEN 'iniziale' WHEN 1 THEN 'aggiornamento' WHEN 2 THEN 'unico' WHEN 3 THEN 'periodico' ELSE 'N/A' END AS TipoTitoloDecoded"),getID());
		    IDCachedRowSet R = null;
		    R = MainFrm.CustomQualibusObject.DBO().OpenRS(v_QUETORETTITY.stringValue());
		    R.MoveFirst ();

		    //La tipologia del titolo viene calcolata da TitoloFormativo
		    TitoloFormativo v_TF = null;
			// A TitoloFormativo document is built for the same ID, and its computeTipologia result
			// becomes TIPOTITOFORM. This replaces the value taken from the master query.
			v_TF = TitoloFormativo.create(getID(), MainFrm, IMDB);
		    IDVariant v_TIPOLOTITOLO = null;
			v_TIPOLOTITOLO = v_TF.computeTipologia();
		    setTIPOTITOFORM(new IDVariant(v_TIPOLOTITOLO));

		    // Only type 1 gets COMPUTMETHOD from the configured DEFACALCMETH. Other types leave it
		    // unset.
		    if(getTIPOTITOFORM().equals(new IDVariant(1L), true))
		    {
		    	setCOMPUTMETHOD(MainFrm.MainFrm.CONFIGURATIO.getDEFACALCMETH());
		    }

		    // Called here and again at the end, so the derived values count as the loaded state.
		    // SaveAdditionalProp then compares against GetPropOrigValue and writes only values
		    // changed afterwards.
		    SetOriginal();
			// Stays 0 when no float row exists for this record and field.
			IDVariant v_VOREMINIME = new IDVariant(0, 2);

		    SQL.setLength(0);
		    SQL.append("select ");
			SQL.append("  A.VALUE as CDFLOAVALVAL ");
			SQL.append("from ");
			SQL.append("  CDATA_FLOAT_VALUES A ");
			// Reads from the float table, filtered by this record id and the configured OREMINIME
			// field.
			SQL.append("where (A.ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			SQL.append("and   (A.ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");

		    IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
		    if(!QV.EOF()){
		    	QV.MoveNext();
		    }
		    if(!QV.EOF()){
			 v_VOREMINIME = QV.Get("CDFLOAVALVAL", 2);
		    }
		    QV.Close();

		    // Overwrites the OREMINIME value that the master query took from the integer table.
		    setOREMINIME(new IDVariant(v_VOREMINIME));

		    // Documents with IDSTATOCESPI 1 are cached by ID in the frame. A later BeforeLoad for
		    // the same ID then copies this instance instead of querying the database.
		    if(getIDSTATOCESPI().equals(new IDVariant(1L), true))
		    {
		    	MainFrm.VALIDTITLES.set_Object(getID(), this);
		    }

		    //Ordine di specializzazione
		    if(IDL.Find(getDESCRIZIONE(), new IDVariant("Lavoratori Formazione"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    {
		    	// A description in which IDL.Find locates "Lavoratori Formazione" (a position
		    	// above 0) gets a sort code from 0 to 4. Type 2 wins first, then "Basso", "Medio"
		    	// and "Alto", tested in that order, so a text containing both "Basso" and "Alto"
		    	// gets 1.
		    	if(getTIPOTITOFORM().equals(new IDVariant(2L), true))
		    	{
		    		setORDINASPECIA(new IDVariant(0L));
		    	}
		    	else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Basso"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(1L));
		    	}
		    	else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Medio"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(2L));
		    	}
		    	else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Alto"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(3L));
		    	}
		    	else{
		    		setORDINASPECIA(new IDVariant(4L));
		    	}
		    }
		    else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Antincendio"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    {
		    	// For "Antincendio" descriptions, "Basso", "Medio", "Alto" and "Vigile del Fuoco"
		    	// give 5 to 8, tested in that order, and anything else gives 9. For example,
		    	// "Antincendio Rischio Medio" gives 6.
		    	if(IDL.Find(getDESCRIZIONE(), new IDVariant("Basso"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(5L));
		    	}
		    	else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Medio"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(6L));
		    	}
		    	else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Alto"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(7L));
		    	}
		    	else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Vigile del Fuoco"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(8L));
		    	}
		    	else{
		    		setORDINASPECIA(new IDVariant(9L));
		    	}
		    }
		    else{
		    	// Any description matching neither keyword gets 10, so these titles sort after
		    	// both groups.
		    	setORDINASPECIA(new IDVariant(10L));
		    }

		    // For type 0, the update link comes from the first RIFERIMTFAGG entry with ATTIVO 1,
		    // loading the collection first if needed. With no active entry, or a null or zero
		    // result, IDTITOLAGGIO falls back to this ID. All other types point to themselves.
		    if(getTIPOTITOFORM().equals(new IDVariant(0L), true))
		    {
		    	if(!(RIFERIMTFAGG.Loaded()))
		    	{
		    		RIFERIMTFAGG = RiferimentoTFTF.LoadAggiornamentiForTF(getID(), MainFrm, IMDB);
		    	}
		    	ListIterator rifIterator = RIFERIMTFAGG.GetLoopCollection().listIterator();
		    	while (rifIterator.hasNext()) {
					RiferimentoTFTF riferimento = (RiferimentoTFTF) rifIterator.next();
	 
		    		if(riferimento.getATTIVO().equals(new IDVariant(1L), true)){
		    			setIDTITOLAGGIO(riferimento.getIDEVENTO());
		    			break;
		    		}
		    	}
		    	
		    	if(IDL.IsNull(getIDTITOLAGGIO()) || getIDTITOLAGGIO().equals(new IDVariant(0L), true))
		    	{
		    		setIDTITOLAGGIO(new IDVariant(getID()));
		    	}
		    }
		    else{
		    	setIDTITOLAGGIO(new IDVariant(getID()));
		    }

		    // Rebuilds TFTHATARECOV from the stored links. COVERSTITLES becomes true when at least
		    // one covered title loaded: a count of 2 gives true, and a count of 0 gives false.
		    computeCoveringTFCollection();
			IDVariant v_ATLEAONETFCO = null;
		    v_ATLEAONETFCO = new IDVariant(new IDVariant(TFTHATARECOV.Count()).compareTo(new IDVariant(0L), true) > 0);
		    setCOVERSTITLES(new IDVariant(v_ATLEAONETFCO));

		    SetOriginal();
		 }
		 catch(Exception _e)
		 {
		 	MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "AfterLoad", _e);
		 }
	 }

	 
	 
	 public void BeforeLoad(final IDVariant Skip)
	 {
		 final StringBuffer SQL = new StringBuffer();
		 int TransCount = 0;
		 int ReturnStatus = 0;
		 try
		 {
			 TransCount = 0;
		    // On a cache hit, Skip is set to -1, and all values are copied from the cached
		    // instance. Entries are added by AfterLoad and OnEndTrans and removed by OnDeleting.
		    if(MainFrm.VALIDTITLES.ContainsKey(getID()))
		    {
		    	Skip.set(new IDVariant(-1L));

			TitoloFormativoOLD v_TF = null;
		    	v_TF = (TitoloFormativoOLD)MainFrm.VALIDTITLES.get_Object(getID());
		    	CopyFrom(v_TF);
		    }
		 }
		 catch(Exception _e)
		 {
		 	MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "BeforeLoad", _e);
		 }
	 }
	 
	 public void OnGetName(final IDVariant Name, final IDVariant NameType, final IDCollection CallerCollection, final IDVariant CallerForm, final IDVariant CallerFrame){
		 final StringBuffer SQL = new StringBuffer();
		 int TransCount = 0;
		 int ReturnStatus = 0;
		 try
		 {
			 TransCount = 0;
		    // The name is fixed and does not depend on NameType, the calling collection, form or
		    // frame.
		    Name.set(new IDVariant("Titoli Formativi"));
		}
		catch(Exception _e)
		{
			MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnGetName", _e);
		}
	}
	
	
	 
	
	public void OnGetNamedPropertyValue(final IDVariant PropertyName, final IDVariant PropertyValue){
		 
		final StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			 TransCount = 0;
		    // Returns a cached value when the map holds a non-empty one. An empty cached result,
		    // for example from a missing CDATA row, is computed again on each call.
		    if(NAMEDPROPERT.get_Value(PropertyName).compareTo(new IDVariant(), true) != 0){
		    	PropertyValue.set(NAMEDPROPERT.get_Value(PropertyName));
				return;
			}
		
		    if(PropertyName.equals(new IDVariant("TIPOLOGIA"), true))
		    {

			IDVariant v_TIPOLOGIA = null;
		    	v_TIPOLOGIA = new IDVariant();

			IDVariant v_RICORRENZA = null;
		    	v_RICORRENZA = new IDVariant();
		    	v_RICORRENZA = getRICORRENZAME();

		    	// TIPOLOGIA is 1 when RICORRENZAME is above 0. Otherwise it is 0 when RIFERIMTFAGG
		    	// has entries, and 2 otherwise. For example, RICORRENZAME 12 gives 1, and
		    	// RICORRENZAME 0 with three updates gives 0.
		    	if(v_RICORRENZA.compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		v_TIPOLOGIA = new IDVariant(1L);
		    	}
		    	else{
		    		if(!(RIFERIMTFAGG.Loaded()))
		    		{
		    			RIFERIMTFAGG = RiferimentoTFTF.LoadAggiornamentiForTF(getID(), MainFrm, IMDB);
		    		}

		    		if(new IDVariant(RIFERIMTFAGG.Count()).compareTo(new IDVariant(0L), true) > 0)
		    		{
		    			v_TIPOLOGIA = new IDVariant(0L);
		    		}
		    		else{
		    			v_TIPOLOGIA = new IDVariant(2L);
		    		}
		    	}

		    	PropertyValue.set(v_TIPOLOGIA);
		    }
		    else if(PropertyName.equals(new IDVariant("ORE"), true))
		    {
		    	IDVariant v_VOREMINIME = null;
		    	v_VOREMINIME = new IDVariant();

			SQL.setLength(0);
			SQL.append("select ");
			SQL.append("  A.VALUE as CDFLOAVALVAL ");
			SQL.append("from ");
			SQL.append("  CDATA_FLOAT_VALUES A ");
			SQL.append("where (A.ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			SQL.append("and   (A.ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			
			// ORE is read from the float table and RICORRENZA and ENTRONGG from the integer table,
			// each filtered by record and configured field. With no row the value stays empty.
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);

		    	if(!QV.EOF()){
		    		QV.MoveNext();
		    	}
		    	if(!QV.EOF()){
		    		v_VOREMINIME = QV.Get("CDFLOAVALVAL", 2);
		    	}
		    	QV.Close();

		    	PropertyValue.set(v_VOREMINIME);
		    }
		    else if(PropertyName.equals(new IDVariant("RICORRENZA"), true))
		    {

			IDVariant v_VRICORRENZA = null;
		    	 v_VRICORRENZA = new IDVariant();

			SQL.setLength(0);
			SQL.append("select ");
			SQL.append("  A.VALUE as CDINTEVALVAL ");
			SQL.append("from ");
			SQL.append("  CDATA_INTEGER_VALUES A ");
			SQL.append("where (A.ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			SQL.append("and   (A.ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			
		    	IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
		    	if(!QV.EOF()){
		    		QV.MoveNext();
		    	}
		    	if(!QV.EOF()){
		    		v_VRICORRENZA = QV.Get("CDINTEVALVAL", 1);
		    	}
		    	QV.Close();

		    	PropertyValue.set(v_VRICORRENZA);
		    }else if(PropertyName.equals(new IDVariant("ENTRONGG"), true))
		    {
			IDVariant v_VENTRO = null;
		    	v_VENTRO = new IDVariant();

			SQL.setLength(0);
			SQL.append("select ");
			SQL.append("  A.VALUE as CDINTEVALVAL ");
			SQL.append("from ");
			SQL.append("  CDATA_INTEGER_VALUES A ");
			SQL.append("where (A.ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDENTRONGG(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			SQL.append("and   (A.ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);

			if(!QV.EOF()){
		    		QV.MoveNext();
		    	}
		    	if(!QV.EOF()){
		    		v_VENTRO = QV.Get("CDINTEVALVAL", 1);
		    		
		    	}
		    	QV.Close();

		    	PropertyValue.set(v_VENTRO);
		    }

		    // Any name, including one not handled above, is stored in the map with whatever
		    // PropertyValue now holds. The stored value is served until it is overwritten, even if
		    // the database changes.
		    NAMEDPROPERT.set_Value(PropertyName, PropertyValue);
		 }
		 catch(Exception _e)
		 {
			 MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnGetNamedPropertyValue", _e);
		 }
	 }
	 
	

	public void OnGetNamedPropertyDefinition(final IDVariant PropertyName, final DOMDProp PropertyDefinition){
		 final StringBuffer SQL = new StringBuffer();
		 int TransCount = 0;
		 int ReturnStatus = 0;
		 try
		 {
			 TransCount = 0;
		    // Only the four handled names get a DataType: 2 for ORE and 1 for the others, matching
		    // the descriptor entries for OREMINIME and for RICORRENZAME and ENTRO. Other
		    // definitions are left untouched.
		    if(PropertyName.equals(new IDVariant("ORE"), true))
		    {
		    	PropertyDefinition.DataType = new IDVariant(2L).intValue();
		    }
		    else if(PropertyName.equals(new IDVariant("RICORRENZA"), true))
		    {
			PropertyDefinition.DataType = new IDVariant(1L).intValue();
		    }
		    else if(PropertyName.equals(new IDVariant("TIPOLOGIA"), true))
		    {
			PropertyDefinition.DataType = new IDVariant(1L).intValue();
		    }else if(PropertyName.equals(new IDVariant("ENTRONGG"), true))
		    {
			PropertyDefinition.DataType = new IDVariant(1L).intValue();
		    }
		 }
		 catch(Exception _e)
		 {
			 MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnGetNamedPropertyDefinition", _e);
		 }
	 }
	 
	 
	 
	 
	 public void OnSetNamedPropertyValue(final IDVariant PropertyName, final IDVariant PropertyValue){
		 final StringBuffer SQL = new StringBuffer();
		 int TransCount = 0;
		 int ReturnStatus = 0;
		 try
		 {
			 TransCount = 0;
		    // The database is written only for a loaded document, and only for ORE and RICORRENZA.
		    // ENTRONGG and TIPOLOGIA are not written here, though they are cached below.
		    if(Loaded())
		    {
		    	if(PropertyName.equals(new IDVariant("ORE"), true))
		    	{

			    IDVariant v_ALREADYTHERE = new IDVariant(0, 1);

			    IDVariant v_VID = new IDVariant(0, 1);

			      SQL.setLength(0);
				  SQL.append("select ");
				  SQL.append("  A.ID_CDATA_FLD as CDINVAIDCDIN ");
				  SQL.append("from ");
				  SQL.append("  CDATA_FLOAT_VALUES A ");
				  SQL.append("where (A.ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
				  SQL.append("and   (A.ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			
				  IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);

				  if(!QV.EOF()){
					  QV.MoveNext();
				  }
		    	  // RecordCount decides between update and insert. One or more existing rows means
		    	  // an UPDATE of every matching row; none means a single INSERT with ISMODELLO
		    	  // 'N'.
		    	  v_ALREADYTHERE = QV.RecordCount() != 0 ? IDVariant.TRUE : IDVariant.FALSE;

		    	if(!QV.EOF())
		    	{
		    		v_VID = QV.Get("CDINVAIDCDIN", 1);
		    	}
		    	QV.Close();

		    	if(v_ALREADYTHERE.booleanValue())
		    	{
		    		SQL.setLength(0);
		    		SQL.append("update CDATA_FLOAT_VALUES set ");
		    		// The new value is passed as a literal through IDL.CSql and converted to float
		    		// by the database, so text that does not convert makes the statement fail. The
		    		// failure is logged by ProcError.
		    		SQL.append("  VALUE = CONVERT(float, ").append(IDL.CSql(PropertyValue, 0, MainFrm.QualibusDBObject.DBO())).append(") ");
					SQL.append("where (ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
					SQL.append("and   (ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
					
					MainFrm.QualibusDBObject.DBO().Execute(SQL);
		    	}
		    	else{
		    		SQL.setLength(0);
		    		SQL.append("insert into CDATA_FLOAT_VALUES ");
		    		SQL.append("( ");
		    		SQL.append("  ID_CDATA_FLD, ");
		    		SQL.append("  ID_MODULE_REC_ID, ");
		    		SQL.append("  VALUE, ");
		    		SQL.append("  ISMODELLO ");
					SQL.append(") ");
					SQL.append("values ");
					SQL.append("( ");
					SQL.append("  ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO())).append(", ");
					SQL.append("  ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(", ");
					SQL.append("  CONVERT(float, ").append(IDL.CSql(PropertyValue, 0, MainFrm.QualibusDBObject.DBO())).append("), ");
					SQL.append("  'N' ");
					SQL.append(") ");
					
					MainFrm.QualibusDBObject.DBO().Execute(SQL);
		    	}
		    	}
		    	else if(PropertyName.equals(new IDVariant("RICORRENZA"), true))
		    	{
			    IDVariant v_VID = new IDVariant(0, 1);

			    IDVariant v_ALREADYTHERE = new IDVariant(0, 1);

			    SQL.setLength(0);
			    SQL.append("select ");
				SQL.append("  A.ID_CDATA_INTEGER as CDINVAIDCDIN ");
				SQL.append("from ");
				SQL.append("  CDATA_INTEGER_VALUES A ");
				SQL.append("where (A.ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
				SQL.append("and   (A.ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			
		    	IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);

		    	if(!QV.EOF()){
		    		QV.MoveNext();
		    	}
		    	v_ALREADYTHERE = QV.RecordCount() != 0 ? IDVariant.TRUE : IDVariant.FALSE;

		    	if(!QV.EOF()){
		    		v_VID = QV.Get("CDINVAIDCDIN", 1);
		    	}
		    	QV.Close();

		    	if(v_ALREADYTHERE.booleanValue()){
		    		
		    		SQL.setLength(0);
		    		SQL.append("update CDATA_INTEGER_VALUES set ");
		    		// The same update-or-insert pattern as ORE, with CONVERT(int, ...) against
		    		// CDATA_INTEGER_VALUES and the configured RICORRENZA field.
		    		SQL.append("  VALUE = CONVERT(int, ").append(IDL.CSql(PropertyValue, 0, MainFrm.QualibusDBObject.DBO())).append(") ");
					SQL.append("where (ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
					SQL.append("and   (ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
					
					MainFrm.QualibusDBObject.DBO().Execute(SQL);
		    	}
		    	else{
		    		SQL.setLength(0);
		    		SQL.append("insert into CDATA_INTEGER_VALUES ");
		    		SQL.append("( ");
		    		SQL.append("  ID_CDATA_FLD, ");
		    		SQL.append("  ID_MODULE_REC_ID, ");
		    		SQL.append("  VALUE, ");
		    		SQL.append("  ISMODELLO ");
					SQL.append(") ");
					SQL.append("values ");
					SQL.append("( ");
					SQL.append("  ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO())).append(", ");
					SQL.append("  ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(", ");
					SQL.append("  CONVERT(int, ").append(IDL.CSql(PropertyValue, 0, MainFrm.QualibusDBObject.DBO())).append("), ");
					SQL.append("  'N' ");
					SQL.append(") ");
					
					MainFrm.QualibusDBObject.DBO().Execute(SQL);
		    	}
		    	}
	
		    	// The cache is updated only for a loaded document, after the database write for
		    	// ORE or RICORRENZA has run without an exception.
		    	NAMEDPROPERT.set_Value(PropertyName, PropertyValue);
		    }
		 }
		 catch(Exception _e)
		 {
			 MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnSetNamedPropertyValue", _e);
		 }
	 }
	 












public void OnDuplicate(IDDocument SourceDocument)
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;

    // The copy starts with no training links, while the other three reference collections keep
    // their entries and are repointed below.
    COLLEGADDEST.Clear();

    IDVariant lastId = new IDVariant(0, 1);
    SQL = new StringBuffer();
    SQL.append("select ");
    SQL.append("  A.LAST_ID as SEQUENLASTID ");
    SQL.append("from ");
    SQL.append("  SW9_SEQUENCES A ");
    SQL.append("where (A.SEQ_NAME = 'CESN_ID_CESPITE') ");
    IDCachedRowSet lastIdRs = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
    if (!lastIdRs.EOF()) {
      lastIdRs.MoveNext();
    }
    if (!lastIdRs.EOF()) {
      lastId = lastIdRs.Get("SEQUENLASTID", 1);
    }
    lastIdRs.Close();

    // The copy gets LAST_ID + 1 from the sequence row, the same rule as OnInit.
    setID(IDL.Add(lastId, new IDVariant(1L)));

    TitoloFormativoOLD original = null;
    original = (TitoloFormativoOLD) SourceDocument;
    // CODICE and DESCRIZIONE get " - COPIA" appended, so "TF01" becomes "TF01 - COPIA". The four
    // CDATA-backed values are copied from the source. A source that is not this class throws
    // ClassCastException, which is then logged.
    setCODICE(IDL.Add(original.getCODICE(), new IDVariant(" - COPIA")));
    setDESCRIZIONE(IDL.Add(original.getDESCRIZIONE(),new IDVariant(" - COPIA")));
    setOREMINIME(original.getOREMINIME());
    setRICORRENZAME(original.getRICORRENZAME());
    setENTRO(original.getENTRO());
    setTIPOTITOFORM(original.getTIPOTITOFORM());

    // The "Duplicate" tag set to 1 makes SaveCollections skip all three child loops when this
    // document is saved.
    SetTag(new IDVariant("Duplicate"), new IDVariant(1L));
    
    ListIterator funzioniIt = RIFERIFUNZIO.GetLoopCollection().listIterator();
    while(funzioniIt.hasNext()){
      RiferimentoTFFunzione funzione = (RiferimentoTFFunzione)funzioniIt.next();
      // Function and initial-title references point to the new ID through IDEVENTO, while update
      // references use IDFORALL. This matches the fields that SaveCollections sets.
      funzione.setIDEVENTO(new IDVariant(getID()));
    }
    
    ListIterator finiziIt = RIFERTFINIZI.GetLoopCollection().listIterator();
    while(finiziIt.hasNext()){
      RiferimentoTFTF rifFiniz = (RiferimentoTFTF)finiziIt.next();
      rifFiniz.setIDEVENTO(new IDVariant(getID()));
    }
    
    ListIterator aggIt = RIFERIMTFAGG.GetLoopCollection().listIterator();
    while(aggIt.hasNext()){
      RiferimentoTFTF rifAgg = (RiferimentoTFTF)aggIt.next();
      rifAgg.setIDFORALL(new IDVariant(getID()));
    }
  }
  catch (Exception ex)
  {
    MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnDuplicate", ex);
  }
}

public void OnValidate(IDVariant Reason, IDVariant Error, IDVariant Skip)
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;


    // The field rules apply only when the document is not being deleted. The self-cover check
    // further down runs in every case.
    if(!Deleted()){
    // OREMINIME must be set and greater than 0. For example, 0 or null fails with an error on that
    // property.
    if(IDL.IsNull(getOREMINIME()) || (getOREMINIME().compareTo(new IDVariant(0L), true) <= 0)){
      SetPropError(new IDVariant(TITOLFORMOLD_OREMINIME).intValue(), new IDVariant("Le Ore minime devono essere maggiori di zero").stringValue());
      Error.set(new IDVariant(-1L));
    }
    
    // Type 2 must not have a positive RICORRENZAME, while types 3 and 1 require one greater than
    // 0.
    if(getTIPOTITOFORM().equals(new IDVariant(2L), true)){
      if(getRICORRENZAME().compareTo(new IDVariant(0L), true) > 0){
        AddDocError(new IDVariant("Un titolo Unico non può avere un valore positivo della Ricorrenza").stringValue());
        Error.set(new IDVariant(-1L));
      }
    }

    if(getTIPOTITOFORM().equals(new IDVariant(3L), true)){
      if(IDL.IsNull(getRICORRENZAME()) || (getRICORRENZAME().compareTo(new IDVariant(0L), true) <= 0)){
        SetPropError(new IDVariant(TITOLFORMOLD_RICORRENZAME).intValue(), new IDVariant("La Ricorrenza per un Titolo Periodico deve essere indicata").stringValue());
        Error.set(new IDVariant(-1L));
      }
    }

    if(getTIPOTITOFORM().equals(new IDVariant(1L), true)){
      if(IDL.IsNull(getRICORRENZAME()) || (getRICORRENZAME().compareTo(new IDVariant(0L), true) <= 0)){
        SetPropError(new IDVariant(TITOLFORMOLD_RICORRENZAME).intValue(), new IDVariant("La Ricorrenza per un Titolo di Aggiornamento deve essere indicata").stringValue());
        Error.set(new IDVariant(-1L));
      }
      // An update title (type 1) with ENTRO above 0 fails. For example, RICORRENZAME 12 with ENTRO
      // 30 fails only on ENTRO.
      if(getENTRO().compareTo(new IDVariant(0L), true) > 0){
        SetPropError(new IDVariant(TITOLFORMOLD_ENTRO).intValue(), new IDVariant("Un titolo di Aggiornamento non può avere un limite di attuazione").stringValue());
        Error.set(new IDVariant(-1L));
      }
      if(new IDVariant(RIFERTFINIZI.Count()).equals(new IDVariant(0L), true)){
        // This message passes an extra level argument and does not set Error, so a missing initial
        // title is reported without failing validation. The same holds for the missing-update
        // message for type 0.
        SetPropError(new IDVariant(TITOLFORMOLD_TIPOTITOFORM).intValue(), new IDVariant("Un titolo di aggiornamento dovrebbe avere un titolo iniziale collegato").stringValue(), new IDVariant(0L).booleanValue() ? 2 : 3);
      }
    }

    if(getTIPOTITOFORM().equals(new IDVariant(0L), true)){
      if(getRICORRENZAME().compareTo(new IDVariant(0L), true) > 0){
        // A positive RICORRENZAME on type 0 also logs a DTTObj entry with this ID before the
        // document error is added.
        MainFrm.DTTObj.Add(getID().stringValue(), new IDVariant(754L).intValue(), new IDVariant(2L).intValue());
        AddDocError(new IDVariant("Un titolo Iniziale non può avere un valore positivo della Ricorrenza").stringValue());
        Error.set(new IDVariant(-1L));
      }
      if(new IDVariant(RIFERIMTFAGG.Count()).equals(new IDVariant(0L), true)){
        SetPropError(new IDVariant(TITOLFORMOLD_TIPOTITOFORM).intValue(), new IDVariant("Un titolo iniziale dovrebbe avere un Aggiornamento collegato").stringValue(), new IDVariant(0L).booleanValue() ? 2 : 3);
      }
    }
    }

    // A title listed among its own covered titles gets one document error naming its CODICE. Error
    // is not set here, and the loop stops at the first match.
    ListIterator coveredIt = TFTHATARECOV.GetLoopCollection().listIterator();
    while(coveredIt.hasNext()){
      TitoloFormativoOLD coveredTf = (TitoloFormativoOLD) coveredIt.next();
      if(coveredTf.getID().equals(getID(), true)){
        AddDocError(IDL.FormatMessage(new IDVariant("Un titolo non può coprire se stesso: è necessario rimuovere '|1' dalla lista dei titoli coperti"), getCODICE()).stringValue());
        break;
      }
    }
  }
  catch (Exception ex)
  {
    MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnValidate", ex);
  }
}

public void OnEndTrans()
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;

    IDVariant isValid = null;
    // Side values and child rows are written only when Validate returns true. An invalid document
    // leaves the CDATA rows and collections unsaved.
    isValid = new IDVariant(Validate());
    
    if(isValid.booleanValue())
    {
      SaveAdditionalProp();
      
      SaveCollections();
      
      // Like AfterLoad, only IDSTATOCESPI 1 puts the document into the frame's cache.
      if(getIDSTATOCESPI().equals(new IDVariant(1L), true)){
        MainFrm.VALIDTITLES.set_Object(getID(), this );
      }
      
    }
  }
  catch (Exception ex)
  {
      // Errors are logged under the name "OnEndTransaction", not the method name.
      MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnEndTransaction", ex);
  }
}

public void OnDeleting()
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;
    
    // Each child of the three reference collections takes this document's current Deleted flag, so
    // undeleting clears theirs as well. COLLEGADDEST and TFTHATARECOV are not touched.
    ListIterator funzioniIt = RIFERIFUNZIO.GetLoopCollection().listIterator();
    while(funzioniIt.hasNext()){
      RiferimentoTFFunzione funzione = (RiferimentoTFFunzione)funzioniIt.next();
      funzione.set_Deleted(Deleted());
    }
    
    ListIterator aggIt = RIFERIMTFAGG.GetLoopCollection().listIterator();
    while(aggIt.hasNext()){
      RiferimentoTFTF rifAgg = (RiferimentoTFTF)aggIt.next();
      rifAgg.set_Deleted(Deleted());
    }
    
    ListIterator finiziIt = RIFERTFINIZI.GetLoopCollection().listIterator();
    while(finiziIt.hasNext()){
      RiferimentoTFTF rifFiniz = (RiferimentoTFTF)finiziIt.next();
      rifFiniz.set_Deleted(Deleted());
    }
    
    // The cache entry is removed, so a later load reads from the database instead of copying this
    // instance.
    MainFrm.VALIDTITLES.Remove(getID());

  }
  catch (Exception ex)
  {
      MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnDeleting", ex);
  }
}


private int SaveAdditionalProp()
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;

    // Each CDATA value is rewritten only when it differs from GetPropOrigValue or the row is new.
    // The old row for this record and field is deleted first, and a new one is inserted only if
    // the value is not null. For example, 8 changed to 16 deletes and reinserts 16, while 8
    // changed to null just deletes.
    if( (getOREMINIME().compareTo(GetPropOrigValue(new IDVariant(TITOLFORMOLD_OREMINIME).intValue()), true ) != 0) || Inserted())
    {
      SQL = new StringBuffer();
      SQL.append("delete from CDATA_FLOAT_VALUES ");
      SQL.append("where (ID_MODULE_REC_ID = " + IDL.CSql(getID(), 1 , MainFrm.QualibusDBObject.DBO()) + ") ");
      SQL.append("and   (ID_CDATA_FLD = " + IDL.CSql( MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
      MainFrm.QualibusDBObject.DBO().Execute(SQL);

      if(!IDL.IsNull(getOREMINIME()))
      {
        SQL = new StringBuffer();
        SQL.append("insert into CDATA_FLOAT_VALUES "); 
        SQL.append("( ");
        SQL.append("  ID_CDATA_FLD, ");
        SQL.append("  ID_MODULE_REC_ID, ");
        SQL.append("  VALUE, ");
        SQL.append("  ISMODELLO ");
        SQL.append(") ");
        SQL.append("values ");
        SQL.append("( "); 
        SQL.append("  " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO()) + ", ");
        SQL.append("  " + IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())  + ", "); 
        SQL.append("  " + IDL.CSql( getOREMINIME(), 1, MainFrm.QualibusDBObject.DBO())  + ", "); 
        SQL.append("  'N' ");
        SQL.append(") "); 
        MainFrm.QualibusDBObject.DBO().Execute(SQL);
      }
    }
    
    // The same delete-then-insert for RICORRENZAME in the integer table under the configured
    // RICORRENZA field.
    if( (getRICORRENZAME().compareTo(GetPropOrigValue(new IDVariant(TITOLFORMOLD_RICORRENZAME).intValue()), true ) != 0) || Inserted())
    {
      SQL = new StringBuffer();
      SQL.append("delete from CDATA_INTEGER_VALUES ");
      SQL.append("where (ID_MODULE_REC_ID = " + IDL.CSql(getID(), 1 , MainFrm.QualibusDBObject.DBO()) + ") ");
      SQL.append("and   (ID_CDATA_FLD = " + IDL.CSql( MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
      MainFrm.QualibusDBObject.DBO().Execute(SQL);

      if(!IDL.IsNull(getRICORRENZAME()))
      {
        SQL = new StringBuffer();
        SQL.append("insert into CDATA_INTEGER_VALUES "); 
        SQL.append("( ");
        SQL.append("  ID_CDATA_FLD, ");
        SQL.append("  ID_MODULE_REC_ID, ");
        SQL.append("  VALUE, ");
        SQL.append("  ISMODELLO ");
        SQL.append(") ");
        SQL.append("values ");
        SQL.append("( "); 
        SQL.append("  " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO()) + ", ");
        SQL.append("  " + IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())  + ", "); 
        SQL.append("  " + IDL.CSql( getRICORRENZAME(), 1, MainFrm.QualibusDBObject.DBO())  + ", "); 
        SQL.append("  'N' ");
        SQL.append(") "); 
        MainFrm.QualibusDBObject.DBO().Execute(SQL);
      }
    }
    
    // ENTRO is written the same way, under the configured ENTRONGG field. It must run before the
    // TIPOTITOFORM block, which deletes every other integer field.
    if( (getENTRO().compareTo(GetPropOrigValue(new IDVariant(TITOLFORMOLD_ENTRO).intValue()), true ) != 0) || Inserted())
    {
      SQL = new StringBuffer();
      SQL.append("delete from CDATA_INTEGER_VALUES ");
      SQL.append("where (ID_MODULE_REC_ID = " + IDL.CSql(getID(), 1 , MainFrm.QualibusDBObject.DBO()) + ") ");
      SQL.append("and   (ID_CDATA_FLD = " + IDL.CSql( MainFrm.MainFrm.CONFIGURATIO.getCDENTRONGG(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
      MainFrm.QualibusDBObject.DBO().Execute(SQL);

      if(!IDL.IsNull(getENTRO()))
      {
        SQL = new StringBuffer();
        SQL.append("insert into CDATA_INTEGER_VALUES "); 
        SQL.append("( ");
        SQL.append("  ID_CDATA_FLD, ");
        SQL.append("  ID_MODULE_REC_ID, ");
        SQL.append("  VALUE, ");
        SQL.append("  ISMODELLO ");
        SQL.append(") ");
        SQL.append("values ");
        SQL.append("( "); 
        SQL.append("  " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDENTRONGG(), 1, MainFrm.QualibusDBObject.DBO()) + ", ");
        SQL.append("  " + IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())  + ", "); 
        SQL.append("  " + IDL.CSql( getENTRO(), 1, MainFrm.QualibusDBObject.DBO())  + ", "); 
        SQL.append("  'N' ");
        SQL.append(") "); 
        MainFrm.QualibusDBObject.DBO().Execute(SQL);
      }
    }
    
    // A change of type deletes every integer row of this record except the RICORRENZA and ENTRONGG
    // fields, so the rows just written above survive. No new type row is inserted here.
    if( (getTIPOTITOFORM().compareTo(GetPropOrigValue(new IDVariant(TITOLFORMOLD_TIPOTITOFORM).intValue()), true ) != 0) || Inserted())
    {
      SQL = new StringBuffer();
      SQL.append("delete from CDATA_INTEGER_VALUES ");
      SQL.append("where (ID_MODULE_REC_ID = " + IDL.CSql(getID(), 1 , MainFrm.QualibusDBObject.DBO()) + ") ");
      SQL.append("and   (ID_CDATA_FLD not in (" + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO()) + ", " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDENTRONGG(), 1, MainFrm.QualibusDBObject.DBO()) + ")) ");
      MainFrm.QualibusDBObject.DBO().Execute(SQL);

    }

    return 0;
  }
  catch (Exception ex)
  {
    MainFrm.ErrObj.ProcError( "TitoloFormativoOLD", "SaveAdditionalProp" , ex);
    // Returns -1 after logging. Statements that already ran are not undone by this method.
    return -1;
  }
}



private int SaveCollections()
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;
    // All three loops are skipped for a document tagged "Duplicate" with value 1.
    if(!(GetTag(new IDVariant("Duplicate")).compareTo(new IDVariant(1L), true) == 0))
    {
      ListIterator funzioniIt = RIFERIFUNZIO.GetLoopCollection().listIterator();
      while(funzioniIt.hasNext()){
        RiferimentoTFFunzione funzione = (RiferimentoTFFunzione)funzioniIt.next();
        // Only children that are new or marked deleted are linked to this ID and saved. Edited
        // existing children are not saved here.
        if( funzione.Inserted() || funzione.Deleted())
        {
          funzione.setIDEVENTO(new IDVariant(getID())); 
          funzione.SaveToDB();
        }
      }
      
      
      ListIterator aggIt = RIFERIMTFAGG.GetLoopCollection().listIterator();
      while(aggIt.hasNext()){
        RiferimentoTFTF rifAgg = (RiferimentoTFTF)aggIt.next();
        if( rifAgg.Inserted() || rifAgg.Deleted())
        {
          rifAgg.setIDFORALL(new IDVariant(getID()));
          rifAgg.SaveToDB();
        }
      }
      
      ListIterator finiziIt = RIFERTFINIZI.GetLoopCollection().listIterator();
      while(finiziIt.hasNext()){
        RiferimentoTFTF rifFiniz = (RiferimentoTFTF)finiziIt.next();
        if( rifFiniz.Inserted() || rifFiniz.Deleted())
        {
          rifFiniz.setIDEVENTO(new IDVariant(getID()));
          rifFiniz.SaveToDB();
        }
      }
    }
    
    return 0;
  }
  catch (Exception ex)
  {
    MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "SaveCollections", ex);
    // An exception stops the remaining children, and -1 is returned after logging.
    return -1;
  }
}

private int computeCoveringTFCollection()
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;
    IDCollection coveringTfs = null;
    coveringTfs = new IDCollection();
    CoveringTf filter = null;
    filter = new CoveringTf(MainFrm, IMDB);

    // Links are looked up by the covering ID as text. LoadCollectionBE fills coveringTfs with each
    // stored link.
    filter.setID_COVERING_TF(IDL.ToString(getID()));
    filter.LoadCollectionBE(coveringTfs);
    
    // The collection is cleared before refilling, so it always reflects only the stored links
    // found on this call.
    TFTHATARECOV.Clear();
    ListIterator coveringIt =  coveringTfs.GetLoopCollection().listIterator();
    while(coveringIt.hasNext()){
      CoveringTf covering = (CoveringTf)coveringIt.next();
      TitoloFormativoOLD coveredTf = null;
      coveredTf = new TitoloFormativoOLD(MainFrm, IMDB);
      // Each covered title is a new document of this class, keyed by IDCOVEREDTF converted to an
      // integer. A title whose LoadFromDB throws is left out of the collection.
      coveredTf.setID(IDL.ToInteger(covering.getIDCOVEREDTF()));
      try{
        coveredTf.LoadFromDB();
        TFTHATARECOV.Add(coveredTf);
      } catch(Exception ex){
        // titles that cannot be loaded are skipped
      }
    }   
    
    // The collection is marked loaded only when at least one title loaded. An empty result leaves
    // the loaded flag as it was.
    if(new IDVariant(TFTHATARECOV.Count()).compareTo(new IDVariant(0L), true) > 0){
      TFTHATARECOV.set_Loaded(new IDVariant(-1L).booleanValue());
    }
    
    return 0;
  }
  catch (Exception ex)
  {
    MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "computeCoveringTFCollection", ex);
    return -1;
  }
}

private int storeTfThatAreCovered()
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;
    // Logs a DTTObj trace with the collection count and "" or "NOT" before "loaded". For example,
    // two loaded items give "collection count is 2, collecion is  loaded".
    MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Before Store info: collection count is |1, collecion is |2 loaded"),
                                         new IDVariant(TFTHATARECOV.Count()), 
                                         (TFTHATARECOV.Loaded() ? new IDVariant("") : new IDVariant("NOT"))).stringValue(), new IDVariant(222L).intValue(), new IDVariant(2L).intValue());
    
    IDCollection existingCoverings = null;
    existingCoverings = new IDCollection();
    CoveringTf coveringFilter = null;
    coveringFilter = new CoveringTf(MainFrm, IMDB);
    coveringFilter.setID_COVERING_TF(IDL.ToString(getID()));
    // Every stored link for this covering ID is loaded, marked deleted and saved, so nothing from
    // earlier saves remains.
    coveringFilter.LoadCollectionBE(existingCoverings);
    ListIterator existingIt = existingCoverings.GetLoopCollection().listIterator();
    while(existingIt.hasNext()){
      CoveringTf existing = (CoveringTf)existingIt.next();
      existing.set_Deleted((new IDVariant(-1L)).booleanValue());
      existing.SaveToDB();
    }
    
    // One new link is saved for each title now in TFTHATARECOV. An empty collection in memory
    // therefore leaves no stored links at all.
    ListIterator coveredIt =  TFTHATARECOV.GetLoopCollection().listIterator();
    while(coveredIt.hasNext()){
      TitoloFormativoOLD coveredTf = (TitoloFormativoOLD)coveredIt.next();
      CoveringTf covering =  null;
      covering = new CoveringTf(MainFrm, IMDB);
      covering.Init();
      covering.setIDCOVEREDTF(IDL.ToString(coveredTf.getID()));
      covering.setID_COVERING_TF(IDL.ToString(getID()));
      covering.SaveToDB();
    }
    
    DevTools.RefactoringOpportunity(new IDVariant("Instead of deleting all we could nest the loops and delete only what should be deleted..."), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
    
    return 0;
  }
  catch (Exception ex)
  {
    MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "storeTfThatAreCovered", ex);
    // Returns -1 after logging. Links deleted before the failure stay deleted.
    return -1;
  }
}

}
