/*
 * Models a training title as a platform document whose eight scalar properties are filled from a
 * linked AltreAnagrafiche record and its custom data fields, plus four transient child collections
 * keyed by the title's ID. The constructor wires the main form and in-memory DB through
 * SetMainFrm. create() then loads the linked record by id, and populateVisibleProperties copies
 * its fields, reads minimum hours, recurrence and deadline days from custom data, and derives the
 * type. computeTipologia classifies the title from the collection counts and the recurrence
 * months, and computeWarningMessage turns the error result into a user message. Class metadata is
 * built once and shared by all instances.
 */
package SolvoBex;

import QappCore.AltreAnagrafiche;
import QappCore.CdataFieldInfo;
import QappCore.Tools;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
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

/**
 * Modella un titolo formativo.
 */
public class TitoloFormativo extends IDDocument {

    /**
     * Riferimento al form che comanda parte del documento
     */
    private  MyWebEntryPoint MainFrm = null;
    
    /**
     * Riferimento al DB diretto
     */
    private IMDBObj IMDB = null;

    /**
     * Puntatore agli attributi della classe
     */
    private static String ClassName = null;

    /**
     * Puntatore alla Proprietà
     */
    public static int TITOLOFORMAT_ID =1;
    /**
     * All getters and setters below read and write the base document's value slots by index, with
     * ChangePropDirect's third argument always false.
     */
    public IDVariant getID() {
        return GetPropDirect(TITOLOFORMAT_ID);
    }
    public void setID(IDVariant NewValue) {
        ChangePropDirect(TITOLOFORMAT_ID, NewValue, false);
    }

    /**
     * Puntatore alla Proprietà
     */
    public static int TITOLOFORMAT_CODICE =2;
    public IDVariant getCODICE() {
        return GetPropDirect(TITOLOFORMAT_CODICE);
    }
    public void setCODICE(IDVariant NewValue) {
        ChangePropDirect(TITOLOFORMAT_CODICE, NewValue, false);
    }

    /**
     * Puntatore alla Proprietà
     */
    public static int TITOLOFORMAT_DESCRIZIONE =3;
    public IDVariant getDESCRIZIONE() {
        return GetPropDirect(TITOLOFORMAT_DESCRIZIONE);
    }
    public void setDESCRIZIONE(IDVariant NewValue) {
        ChangePropDirect(TITOLOFORMAT_DESCRIZIONE, NewValue, false);
    }

    /**
     * Puntatore alla Proprietà
     */
    public static int TITOLOFORMAT_TIPOLOGIA =4;
    /**
     * Holds the value computed by computeTipologia, stored with the same codes as the domain list
     * in the metadata: 2, 0, 1, 3 or -1.
     */
    public IDVariant getTIPOLOGIA() {
        return GetPropDirect(TITOLOFORMAT_TIPOLOGIA);
    }
    public void setTIPOLOGIA(IDVariant NewValue) {
        ChangePropDirect(TITOLOFORMAT_TIPOLOGIA, NewValue, false);
    }

    /**
     * Puntatore alla Proprietà
     */
    public static int TITOLOFORMAT_STATO =5;
    public IDVariant getSTATO() {
        return GetPropDirect(TITOLOFORMAT_STATO);
    }
    public void setSTATO(IDVariant NewValue) {
        ChangePropDirect(TITOLOFORMAT_STATO, NewValue, false);
    }

    /**
     * Puntatore alla Proprietà
     */
    public static int TITOLOFORMAT_OREMINIME =6;
    /**
     * Filled from the custom field read under the key "OreMinime" and converted with IDL.ToFloat,
     * unlike the two integer properties that follow.
     */
    public IDVariant getOREMINIME() {
        return GetPropDirect(TITOLOFORMAT_OREMINIME);
    }
    public void setOREMINIME(IDVariant NewValue) {
        ChangePropDirect(TITOLOFORMAT_OREMINIME, NewValue, false);
    }

    /**
     * Puntatore alla Proprietà
     */
    public static int TITOLOFORMAT_PERIODICMESI =7;
    /**
     * Filled from the custom field stored under the key "Ricorrenza"; a null or zero value counts
     * as no recurrence when the type is computed.
     */
    public IDVariant getPERIODICMESI() {
        return GetPropDirect(TITOLOFORMAT_PERIODICMESI);
    }
    public void setPERIODICMESI(IDVariant NewValue) {
        ChangePropDirect(TITOLOFORMAT_PERIODICMESI, NewValue, false);
    }

    /**
     * Puntatore alla Proprietà
     */
    public static int TITOLOFORMAT_ENTROGIORNI =8;
    public IDVariant getENTROGIORNI() {
        return GetPropDirect(TITOLOFORMAT_ENTROGIORNI);
    }
    public void setENTROGIORNI(IDVariant NewValue) {
        ChangePropDirect(TITOLOFORMAT_ENTROGIORNI, NewValue, false);
    }

    // ----------------------------------------------------------------------------------------
    // Inizializzazioni specifiche dell'IMDB
    // ----------------------------------------------------------------------------------------
    public static void ImdbInit(IMDBObj IMDB) {
    }

    // ----------------------------------------------------------------------------------------
    // Costruttore
    // ----------------------------------------------------------------------------------------
    public TitoloFormativo() {
        super();
    }

    // ----------------------------------------------------------------------------------------
    // Costruttore differenziato col set del mainform
    // ----------------------------------------------------------------------------------------
    public TitoloFormativo(MyWebEntryPoint w, IMDBObj imdb) {
        // With a null main form the document is only base-constructed: aVars stays unallocated and
        // ALTRAANAGRAF stays null until SetMainFrm is called.
        super();
        if (w != null) {
            SetMainFrm(w, imdb);
        }
    }

    // ----------------------------------------------------------------------------------------
    // Set MainFrm
    // ----------------------------------------------------------------------------------------
    @Override
    public void SetMainFrm(Object mainfrm, Object imdb) {
        // A new in-memory DB counts as a change only when it is non-null and either none is held
        // yet or it reports a larger DBSize; a smaller or equal one is ignored. For example,
        // holding size 10 and receiving size 8 leaves IMDB unchanged.
        boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));
        if ((MainFrm == null) || IMDBChanged) {
            // The main form is kept from the first call; later calls can only swap the in-memory
            // DB, never the form.
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;
            // The value array is allocated and initialized once, with MAX_VARS + BASE_VARS = 8
            // slots, one per scalar property.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS+BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            // A fresh AltreAnagrafiche is built each time this block runs, so a record loaded
            // earlier is replaced; create() therefore assigns the loaded record only after
            // construction. The QappCore main form and DB are passed, not this document's own.
            ALTRAANAGRAF = new AltreAnagrafiche(((MainFrm!=null)?MainFrm.QappCoreObject.MainFrm:null),((MainFrm!=null)?MainFrm.QappCoreObject.IMDB:null));
            DOMDObj MD = this.GetMD();
            // Pushes the main form and the raw imdb argument into each of the four collections
            // declared in the metadata, via GetCollByIndex.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            ALTRAANAGRAF.SetMainFrm(((MainFrm!=null)?MainFrm.QappCoreObject.MainFrm:null),((MainFrm!=null)?MainFrm.QappCoreObject.IMDB:null));
            // The base class is updated last, after the local fields and collections are already
            // in place.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    // ----------------------------------------------------------------------------------------
    // Accede al MainFrm
    // ----------------------------------------------------------------------------------------
    public Object GetMainFrm() {
        return MainFrm;
    }

    /**
     * Returns null when no main form is set; the same fallback applies to GetModifiedList and
     * GetSchemaCache below.
     */
    public IDDocHelper GetDocHelper() {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        return null;
    }

    public Object GetIMDB() {
        return IMDB;
    }

    //-----------------------------------------------------------------------------
    // Forza il riaggiornamento della UI
    //-----------------------------------------------------------------------------
    public void RefreshUI() {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }

    /**
     * The modified-document list and schema cache are owned by the main form and shared with any
     * other document that uses the same form.
     */
    public LinkedList GetModifiedList() {
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        else
            return null;
    }

    public HashMap GetSchemaCache() {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;
    }
    
    @Override
    public IDConnection GetDBObj(boolean Open){
        return super.GetDBObj(Open);
    }

    // ----------------------------------------------------------------------------------------
    // Metodi di accesso al DOMD Object
    // ----------------------------------------------------------------------------------------
    private static DOMDObj MDOTitoloFormativo = null;

    /**
     * The synchronized static method builds the metadata only on the first call; later calls
     * return the same object. Counts are set before the slots are filled: 8 scalar properties, 5
     * non-scalar ones and 4 collections.
     */
    public static synchronized DOMDObj GetDOMD_TitoloFormativo() {
        if (MDOTitoloFormativo == null) {
            // -- metadato a livello di classe
            MDOTitoloFormativo = new DOMDObj();
            MDOTitoloFormativo.ObjTag = "TitoloFormativo";
            MDOTitoloFormativo.ObjGUID = "BF019929-3476-4797-8BF8-112AD2CC16EF";
            MDOTitoloFormativo.UIName = "Titolo Formativo";
            MDOTitoloFormativo.Services = 0;
            MDOTitoloFormativo. BaseProps = 0;
            MDOTitoloFormativo. BaseOtherProps = 0;

            MDOTitoloFormativo.BaseColls = 0;

            // -- numero properties
            MDOTitoloFormativo.SetNumProp (8);

            // -- numero properties non scalari
            MDOTitoloFormativo.SetNumOtherProp (5);

            // -- definisce ogni proprietà
            DOMDProp MDP = new DOMDProp();
            // Scalar slots 1 to 8 are filled in the same order as the TITOLOFORMAT_ constants;
            // non-scalar slots are placed between them.
            MDOTitoloFormativo.SetProp (1,MDP);
            MDP.Index = 1;
            MDP.ObjTag = "ID";
            MDP.Name = "ID";
            MDP.UIName = "ID";
            MDP.GUID = "7E764E06-23C9-405E-B4E0-47ED5CD20E1C";
            MDP.Visible = true;
            MDP.DataType = 1;
            MDP.MaxLength = 9;
            MDP.vScale = 0;

            MDP = new DOMDProp();
            // Non-scalar property 1 is the linked record object returned by
            // GetOtherPropByIndex(1); slots 2 to 5 are the four collections.
            MDOTitoloFormativo.SetOtherProp (1,MDP);
            MDP.Index = 1;
            MDP.ObjTag = "ALTRAANAGRAF";
            MDP.Name = "AltraAnagrafica";
            MDP.UIName = "Altra Anagrafica";
            MDP.GUID = "56D1A2BE-7059-467D-AB86-373118931BE2";
            MDP.DataType = 13;
            MDP.DataTypeName = "AltreAnagrafiche";
            MDP.MaxLength = 10;
            MDP.vScale = 0;

            MDP = new DOMDProp();
            MDOTitoloFormativo.SetProp (2,MDP);
            MDP.Index = 2;
            MDP.ObjTag = "CODICE";
            MDP.Name = "Codice";
            MDP.UIName = "Codice";
            MDP.GUID = "B97ACAEE-D5C9-4E4C-8F04-7A4AB5CC5276";
            MDP.Visible = true;
            MDP.DataType = 5;
            MDP.MaxLength = 50;
            MDP.vScale = 0;

            MDP = new DOMDProp();
            MDOTitoloFormativo.SetProp (3,MDP);
            MDP.Index = 3;
            MDP.ObjTag = "DESCRIZIONE";
            MDP.Name = "Descrizione";
            MDP.UIName = "Descrizione";
            MDP.GUID = "41D7AC5E-8BB0-4F31-BD6F-894926DD5C29";
            MDP.Visible = true;
            MDP.DataType = 5;
            MDP.MaxLength = 250;
            MDP.vScale = 0;

            MDP = new DOMDProp();
            MDOTitoloFormativo.SetProp (4,MDP);
            MDP.Index = 4;
            MDP.ObjTag = "TIPOLOGIA";
            MDP.Name = "Tipologia";
            MDP.UIName = "Tipologia";
            MDP.GUID = "9606C53B-7D5D-457F-8620-60EC8711F9DB";
            MDP.Visible = true;
            // Each label is followed by its stored value; these values match the codes returned by
            // computeTipologia.
            MDP.Domain = "\"Unico\",\"2\",\"Iniziale\",\"0\",\"Aggiornamento\",\"1\",\"Periodico\",\"3\",\"Errato\",\"-1\"";
            MDP.DataType = 1;
            MDP.MaxLength = 9;
            MDP.vScale = 0;

            MDP = new DOMDProp();
            MDOTitoloFormativo.SetProp (5,MDP);
            MDP.Index = 5;
            MDP.ObjTag = "STATO";
            MDP.Name = "Stato";
            MDP.UIName = "Stato";
            MDP.GUID = "2084A0EA-FF59-4D53-87CD-32E6246B4242";
            MDP.Visible = true;
            MDP.Domain = "\"Attivo - In Servizio\",\"1\",\"In manutenzione\",\"2\",\"In prova\",\"3\",\"Dismesso\",\"9\"";
            MDP.DataType = 1;
            MDP.MaxLength = 9;
            MDP.vScale = 0;

            MDP = new DOMDProp();
            MDOTitoloFormativo.SetProp (6,MDP);
            MDP.Index = 6;
            MDP.ObjTag = "OREMINIME";
            MDP.Name = "OreMinime";
            MDP.UIName = "Ore Minime";
            MDP.GUID = "F900D512-FCEE-4340-B808-6FC1E98AC266";
            MDP.Visible = true;
            MDP.DataType = 2;
            MDP.MaxLength = 9;
            MDP.vScale = 0;

            MDP = new DOMDProp();
            MDOTitoloFormativo.SetProp (7,MDP);
            MDP.Index = 7;
            MDP.ObjTag = "PERIODICMESI";
            MDP.Name = "PeriodicitaMesi";
            MDP.UIName = "Periodicit\u00e0";
            MDP.GUID = "3E2EEF50-C34D-41A6-87AB-D0F28404A5AA";
            MDP.Visible = true;
            MDP.DataType = 1;
            MDP.MaxLength = 9;
            MDP.vScale = 0;

            MDP = new DOMDProp();
            MDOTitoloFormativo.SetProp (8,MDP);
            MDP.Index = 8;
            MDP.ObjTag = "ENTROGIORNI";
            MDP.Name = "EntroGiorni";
            MDP.UIName = "Entro Giorni";
            MDP.GUID = "15C8EB80-CCBD-4C44-92FD-584542073B17";
            MDP.Visible = true;
            MDP.DataType = 1;
            MDP.MaxLength = 9;
            MDP.vScale = 0;

            MDP = new DOMDProp();
            // Non-scalar indexes 2 to 5 are shifted by one against collection indexes 1 to 4,
            // because ALTRAANAGRAF takes non-scalar slot 1.
            MDOTitoloFormativo.SetOtherProp (2,MDP);
            MDP.Index = 2;
            MDP.ObjTag = "RIFERIFUNZIO";
            MDP.Name = "RiferimentoFunzione";
            MDP.UIName = "Riferimento Funzione";
            MDP.GUID = "735A0838-1F1F-42ED-81FB-E518AF2585C6";
            MDP.Transient = true;
            MDP.Visible = true;
            MDP.DataType = 13;
            MDP.DataTypeName = "IDCollection";
            MDP.ChildrenName = "RiferimentoTFFunzione";
            MDP.MaxLength = 9;
            MDP.vScale = 0;

            MDP = new DOMDProp();
            MDOTitoloFormativo.SetOtherProp (3,MDP);
            MDP.Index = 3;
            MDP.ObjTag = "RIFERIMTFAGG";
            MDP.Name = "RiferimentoTFAgg";
            MDP.UIName = "Riferimento TF Agg";
            MDP.GUID = "55F6CD86-3445-4205-8FBE-ED95E322BFB6";
            MDP.Transient = true;
            MDP.Visible = true;
            MDP.DataType = 13;
            MDP.DataTypeName = "IDCollection";
            MDP.ChildrenName = "RiferimentoTFTF";
            MDP.MaxLength = 9;
            MDP.vScale = 0;

            MDP = new DOMDProp();
            MDOTitoloFormativo.SetOtherProp (4,MDP);
            MDP.Index = 4;
            MDP.ObjTag = "RIFERTFINIZI";
            MDP.Name = "RiferimentoTFIniziale";
            MDP.UIName = "Riferimento TF Iniziale";
            MDP.GUID = "660DDE88-8DC4-43D1-82E6-E0A6DF654E5D";
            MDP.Transient = true;
            MDP.Visible = true;
            MDP.DataType = 13;
            MDP.DataTypeName = "IDCollection";
            MDP.ChildrenName = "RiferimentoTFTF";
            MDP.MaxLength = 9;
            MDP.vScale = 0;

            MDP = new DOMDProp();
            MDOTitoloFormativo.SetOtherProp (5,MDP);
            MDP.Index = 5;
            MDP.ObjTag = "COLLEGADDEST";
            MDP.Name = "CollegamentiAddestramento";
            MDP.UIName = "Collegamenti Addestramento";
            MDP.GUID = "450ED1A6-825B-4DC2-8E52-2D4A11218CAE";
            MDP.Transient = true;
            MDP.Visible = true;
            MDP.DataType = 13;
            MDP.DataTypeName = "IDCollection";
            MDP.ChildrenName = "RiferimentoFormazioneTF";
            MDP.MaxLength = 9;
            MDP.vScale = 0;

            // The four collections are transient, and their child class names match the
            // ChildrenName of non-scalar properties 2 to 5.
            MDOTitoloFormativo.SetNumColl (4);
            DOMDColl MDC = new DOMDColl();
            MDOTitoloFormativo.SetColl (1,MDC);
            MDC.Index = 1;
            MDC.Name = "RiferimentoFunzione";
            MDC.ChildrenName = "RiferimentoTFFunzione";
            MDC.Transient = true;
            MDC.Visible = true;

            MDC = new DOMDColl();
            MDOTitoloFormativo.SetColl (2,MDC);
            MDC.Index = 2;
            MDC.Name = "RiferimentoTFAgg";
            MDC.ChildrenName = "RiferimentoTFTF";
            MDC.Transient = true;
            MDC.Visible = true;

            MDC = new DOMDColl();
            MDOTitoloFormativo.SetColl (3,MDC);
            MDC.Index = 3;
            MDC.Name = "RiferimentoTFIniziale";
            MDC.ChildrenName = "RiferimentoTFTF";
            MDC.Transient = true;
            MDC.Visible = true;

            MDC = new DOMDColl();
            MDOTitoloFormativo.SetColl (4,MDC);
            MDC.Index = 4;
            MDC.Name = "CollegamentiAddestramento";
            MDC.ChildrenName = "RiferimentoFormazioneTF";
            MDC.Transient = true;
            MDC.Visible = true;
        }
        return MDOTitoloFormativo;
    }

    /**
     * Every call passes the shared cached metadata, together with the current main form, to
     * IOTConnector.InitMetadata before returning it.
     */
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_TitoloFormativo();
        IOTConnector.InitMetadata(this.GetMainFrm(), md);
        return md;
    }

    /**
     * Looks up metadata for another class by name; any exception is logged to stderr and null is
     * returned.
     */
    public DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch (java.lang.Exception e) {
            System.err.println("[TitoloFormativo.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    /**
     * Tries the local MDOInit factory first and falls back to the main form's factory; the result
     * is bound to this document's main form and in-memory DB. Failures are logged to stderr and
     * return null.
     */
    public IDDocument CreateDocument(String ClassName) {
        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if ((d == null) && (MainFrm != null)) {
                d = MainFrm.CreateDocument(ClassName);
            }
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch (Exception e) {
            System.err.println("[TitoloFormativo.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    @Override
    public void InitDefaults() {
        super.InitDefaults();
    }

    @Override
    public void Init() throws java.lang.Exception {
        InitDefaults();
        MDOInit.Init(this);
    }

    /**
     * Indexes 1 to 8 go to the typed setters; any other index is passed to the base class.
     */
    @Override
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        if (Idx == TITOLOFORMAT_ID)
            setID(NewValue);
        else if (Idx == TITOLOFORMAT_CODICE)
            setCODICE(NewValue);
        else if (Idx == TITOLOFORMAT_DESCRIZIONE)
            setDESCRIZIONE(NewValue);
        else if (Idx == TITOLOFORMAT_TIPOLOGIA)
            setTIPOLOGIA(NewValue);
        else if (Idx == TITOLOFORMAT_STATO)
            setSTATO(NewValue);
        else if (Idx == TITOLOFORMAT_OREMINIME)
            setOREMINIME(NewValue);
        else if (Idx == TITOLOFORMAT_PERIODICMESI)
            setPERIODICMESI(NewValue);
        else if (Idx == TITOLOFORMAT_ENTROGIORNI)
            setENTROGIORNI(NewValue);
        else
            super.SetPropByIndex(Idx, NewValue);
    }

    /**
     * Slot 1 of the non-scalar properties; it stays null until SetMainFrm runs, and is replaced
     * again by create().
     */
    public AltreAnagrafiche ALTRAANAGRAF = null;
    /**
     * The four collection fields start as empty, not-yet-loaded collections, which is what lets
     * loadCollections detect them and fill them on first use.
     */
    public IDCollection RIFERIFUNZIO = new IDCollection();
    public IDCollection RIFERIMTFAGG = new IDCollection();
    public IDCollection RIFERTFINIZI = new IDCollection();
    public IDCollection COLLEGADDEST = new IDCollection();
    public static int BASE_VARS = 0;
    /**
     * Evaluates to 8, the number of scalar properties; SetMainFrm uses it to size aVars.
     */
    public static int MAX_VARS = 8-BASE_VARS;
    public static int BASE_COLLS = 0;
    /**
     * Collection indexes 1 to 4, offset by BASE_COLLS (0) in GetCollByIndex.
     */
    public static int TITOLOFORMAT_RIFERIFUNZIO=1;
    public static int TITOLOFORMAT_RIFERIMTFAGG=2;
    public static int TITOLOFORMAT_RIFERTFINIZI=3;
    public static int TITOLOFORMAT_COLLEGADDEST=4;

    /**
     * Index 1 returns the linked record and 2 to 5 return the collections, matching the
     * SetOtherProp slots in the metadata.
     */
    @Override
    public Object GetOtherPropByIndex(int Idx) {
        switch (Idx) {
            case 1:
                return ALTRAANAGRAF;
            case 2:
                return RIFERIFUNZIO;
            case 3:
                return RIFERIMTFAGG;
            case 4:
                return RIFERTFINIZI;
            case 5:
                return COLLEGADDEST;
            default:
                return super.GetOtherPropByIndex(Idx);
        }
    }

    /**
     * The matching local field is set first, and then the base class always receives the value
     * too, including for indexes 1 to 5.
     */
    @Override
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        switch (Idx) {
            case 1:
                ALTRAANAGRAF = (AltreAnagrafiche)NewValue;
                break;
            case 2:
                RIFERIFUNZIO = (IDCollection)NewValue;
                break;
            case 3:
                RIFERIMTFAGG = (IDCollection)NewValue;
                break;
            case 4:
                RIFERTFINIZI = (IDCollection)NewValue;
                break;
            case 5:
                COLLEGADDEST = (IDCollection)NewValue;
                break;
            default:
                break;
        }
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    /**
     * With BASE_COLLS at 0, indexes 1 to 4 return the local collections; any other index goes to
     * the base class.
     */
    @Override
    public IDCollection GetCollByIndex(int Idx) {
        if (Idx == TITOLOFORMAT_RIFERIFUNZIO+BASE_COLLS)
            return RIFERIFUNZIO;
        else if (Idx == TITOLOFORMAT_RIFERIMTFAGG+BASE_COLLS)
            return RIFERIMTFAGG;
        else if (Idx == TITOLOFORMAT_RIFERTFINIZI+BASE_COLLS)
            return RIFERTFINIZI;
        else if (Idx == TITOLOFORMAT_COLLEGADDEST+BASE_COLLS)
            return COLLEGADDEST;
        return super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }

    @Override
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return ;
        }
        StringBuffer SQL = new StringBuffer();
        for (int i = 0; i <= 6 - 1; i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if (i == 2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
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

    /**
     * Validation is delegated completely to MDOInit, which reports failure through the bError
     * variant.
     */
    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr( int PropIdx) {
        return "";
    }

    public static TitoloFormativo CreateTitoloFormativo() {
        return TitoloFormativo.CreateTitoloFormativo(null, null);
    }

    /**
     * The two shorter overloads forward with null for the missing arguments.
     */
    public static TitoloFormativo CreateTitoloFormativo(Object mainfrm, Object imdb) {
        return TitoloFormativo.CreateTitoloFormativo(mainfrm, imdb, null);
    }

    /**
     * With no ClassName override the document is built directly. Otherwise mainfrmCF stands in for
     * a null mainfrm, and with neither available null is returned. A name without a dot is created
     * by the application. For a dotted name, the part before the last dot selects a component and
     * the rest is the class: "a.b.X" gives component "a.b" and class "X". If that component is
     * missing, a message is logged with the class name and null is returned.
     */
    public static TitoloFormativo CreateTitoloFormativo(Object mainfrm, Object imdb, Object mainfrmCF) {
        TitoloFormativo newobj = null;
        if (ClassName == null)
            newobj = new TitoloFormativo((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        else
            {
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                if (ClassName.lastIndexOf('.') == -1)
                    newobj = (TitoloFormativo)app.CreateDocument(ClassName);
                else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (TitoloFormativo)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    else {
                        app.getDTTObj().AddMsg(1, "", 191, "CreateTitoloFormativo", "Can't find component " + CompNameSpace + " while handling TitoloFormativo class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    /**
     * Synchronized so the override is written under the class lock, the same lock that guards the
     * metadata builder.
     */
    public static synchronized void SetClassName(String cn) {
        ClassName = cn;
    }

    /**
     * The metadata is shared by all instances, so the concept is written while holding the
     * property object's monitor and applies to every document of this class.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = TitoloFormativo.GetDOMD_TitoloFormativo();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * OnShow receives the metadata form name in a variant it may rewrite; when the resulting name
     * is empty no form is opened and null is returned.
     */
    public WebForm Show(int OpenAs) {
        DOMDObj MD;
        MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        else
        return null;
    }

    public static boolean IsMyInstance(Object obj) {
        return obj instanceof TitoloFormativo;
    }

    /**
     * With FullName true this returns the package-qualified name, SolvoBex.TitoloFormativo.
     * Otherwise the package prefix is stripped only when Glb.ClassWithPackage reports true, which
     * gives TitoloFormativo.
     */
    public static String GetClassName(boolean FullName) {
        return FullName ? TitoloFormativo.class.getName() : (Glb.ClassWithPackage(TitoloFormativo.class) ? TitoloFormativo.class.getName().substring(TitoloFormativo.class.getPackage().getName().length() + 1) : TitoloFormativo.class.getName());
    }

    /**
     * Copia nelle proprietà visibili i dati dell'anagrafica collegata e i suoi dati personalizzati.
     */
    public int populateVisibleProperties() {
        // Needs ALTRAANAGRAF already loaded. ID is set before computeTipologia runs, because the
        // collections are loaded by getID(). Errors are reported through MainFrm.ErrObj and -1 is
        // returned; 0 means success.
        StringBuffer C = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        IDMap v_ALCUDFTFASII;
        try {
            TransCount = 0;
            v_ALCUDFTFASII = null;
            v_ALCUDFTFASII = getAllCdataForTitoloFormativoAsIDMapString();
            setID( ALTRAANAGRAF.getID());
            setDESCRIZIONE( ALTRAANAGRAF.getDESCRIPTION());
            setCODICE( ALTRAANAGRAF.getCODE());
            setSTATO( ALTRAANAGRAF.getIDSTATOCESPI());
            // The map keys read here must match those written by
            // getAllCdataForTitoloFormativoAsIDMapString; "Ricorrenza" feeds PERIODICMESI.
            setOREMINIME( IDL.ToFloat(v_ALCUDFTFASII.get_Value(new IDVariant("OreMinime"))));
            setPERIODICMESI( IDL.ToInteger(v_ALCUDFTFASII.get_Value(new IDVariant("Ricorrenza"))));
            setENTROGIORNI( IDL.ToInteger(v_ALCUDFTFASII.get_Value(new IDVariant("EntroGiorni"))));
            setTIPOLOGIA( computeTipologia());
            // SetOriginal is called after all eight properties are set, including the computed
            // type.
            SetOriginal();
            return 0;
        } catch(Exception _e) {
            MainFrm.ErrObj.ProcError("TitoloFormativo",
            "populateVisibleProperties", _e);
            return -1;
        }
    }

    public IDVariant getPeriodicitaMesi() {
        StringBuffer C = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            // Only wraps getPERIODICMESI; on an exception it reports through ErrObj and returns an
            // empty variant.
            return getPERIODICMESI();
        } catch(Exception _e) {
            MainFrm.ErrObj.ProcError("TitoloFormativo",
            "getPeriodicitaMesi", _e);
            return new IDVariant();
        }
    }

    /**
     * Calcola la tipologia del titolo: 2 unico, 1 aggiornamento, 0 iniziale, 3 periodico, -1 errato.
     */
    public IDVariant computeTipologia() {
        StringBuffer C = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        IDVariant v_TIPOLOTITOLO;
        IDVariant v_INIZIALCOUNT;
        IDVariant v_AGGIORNCOUNT;
        IDVariant v_PERIODICITA;
        try {
            TransCount = 0;
            v_TIPOLOTITOLO = new IDVariant(0, 1);
            // Loads any collection not yet loaded, using the current ID, before counting.
            loadCollections();
            v_INIZIALCOUNT = new IDVariant(0,1);
            if(( RIFERTFINIZI != null))
                v_INIZIALCOUNT = new IDVariant(  RIFERTFINIZI.Count());
            v_AGGIORNCOUNT = new IDVariant(0,1);
            if(( RIFERIMTFAGG != null))
                v_AGGIORNCOUNT = new IDVariant(  RIFERIMTFAGG.Count());
            v_PERIODICITA = new IDVariant(0,1);
            // A null PERIODICMESI compares equal to the empty variant, so the period keeps its
            // zero default; any other value is used as is.
            if ( getPERIODICMESI().compareTo(new IDVariant(), true) != 0)
                v_PERIODICITA =  getPERIODICMESI();
            // Branches are tried in order. All three values zero gives 2. Initial titles above
            // zero with a period above zero gives 1. Update links above zero with a zero period
            // gives 0. No titles at all with a period above zero gives 3. Example: 2 initial, 0
            // update, 12 months gives 1. Example: 1 initial, 0 update, 0 months matches no branch
            // and gives -1.
            if (v_INIZIALCOUNT.equals(new IDVariant(0L), true) &&
            v_AGGIORNCOUNT.equals(new IDVariant(0L), true) &&
            v_PERIODICITA.equals(new IDVariant(0L), true)) {
                v_TIPOLOTITOLO = new IDVariant(2L);
            } else if (v_INIZIALCOUNT.compareTo(new IDVariant(0L) , true) > 0 &&
            v_PERIODICITA.compareTo(new IDVariant(0L) , true) > 0) {
                v_TIPOLOTITOLO = new IDVariant(1L);
            } else if (v_AGGIORNCOUNT.compareTo(new IDVariant(0L) , true) > 0 &&
            v_PERIODICITA.equals(new IDVariant(0L), true)) {
                v_TIPOLOTITOLO = new IDVariant(0L);
            } else if (v_INIZIALCOUNT.equals(new IDVariant(0L), true) &&
            v_AGGIORNCOUNT.equals(new IDVariant(0L), true) &&
            v_PERIODICITA.compareTo(new IDVariant(0L) , true) > 0) {
                v_TIPOLOTITOLO = new IDVariant(3L);
            } else {
                v_TIPOLOTITOLO = new IDVariant(-1L);
            }
            return v_TIPOLOTITOLO;
        } catch(Exception _e) {
            MainFrm.ErrObj.ProcError("TitoloFormativo",
            "computeTipologia", _e);
            // On an exception the result is an empty variant rather than -1, so
            // computeWarningMessage does not raise its message in that case.
            return new IDVariant();
        }
    }

    /**
     * Crea un titolo formativo a partire dall'id del cespite.
     */
    public static TitoloFormativo create(IDVariant idCespite, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        // Builds a document bound to the given form, initializes it, replaces the placeholder
        // record with the one loaded from the DB by idCespite with the "normalZeroLevels" option,
        // then fills the visible properties. Any exception is reported and null is returned.
        StringBuffer C = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        TitoloFormativo v_TTF;
        IDVariant v_ERROR;
        IDVariant v_ERRCODE;
        try {
            TransCount = 0;
            v_TTF = null;
            v_TTF = new TitoloFormativo(MainFrm, IMDB);
            v_ERROR = new IDVariant(0,1);
            v_ERRCODE = new IDVariant(0,5);
            v_TTF.Init();
            // Must follow the constructor, whose SetMainFrm call installs an empty
            // AltreAnagrafiche that this assignment overwrites.
            v_TTF.ALTRAANAGRAF = AltreAnagrafiche.getFromDB(idCespite, new IDVariant("normalZeroLevels"),  MainFrm.QappCoreObject.MainFrm,  MainFrm.QappCoreObject.IMDB);
            v_TTF.populateVisibleProperties();
            return v_TTF;
        } catch(Exception _e) {
            MainFrm.ErrObj.ProcError("TitoloFormativo",
            "create", _e);
            return null;
        }
    }

    /**
     * Ritorna una IDCollection contenente i titoli formativi.
     */
    public static IDCollection getAllTitoli(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        // Reads the matching record ids with a plain SQL query and runs create() for each row
        // read. Each title therefore loads its own record, custom data and collections, which
        // costs several queries per title.
        StringBuffer C = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        IDCollection v_ALLTITOLFORM;
        StringBuffer SQL = new StringBuffer();
        IDCachedRowSet C2;
        TitoloFormativo v_TF;
        try {
            TransCount = 0;
            v_ALLTITOLFORM = null;
            v_ALLTITOLFORM = new IDCollection();
            // Joins the records to their type table, keeps type 6, and excludes type descriptions
            // containing "cartella" in any letter case.
            SQL = new StringBuffer("select ").append(
            "  A.ID_CESPITE as CESPITEID ").append(
            "from ").append(
            "  CES_ANAGRAFICA A, ").append(
            "  CES_TIPI_CESPITE B ").append(
            "where (A.ID_TIPO_CESPITE = B.ID_TIPI_INFRSTR) ").append(
            "and   (B.ID_TIPO_CESPITE = 6) ").append(
            "and   (NOT (LOWER(B.DESCR_TIPO_CESPITE) LIKE '%cartella%')) ");
            C2 =  MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
            if(( C2.EOF())) {
            } else {
                C2.MoveNext();
            }
            while(!( C2.EOF())) {
                v_TF = null;
                v_TF = create( C2.Get("CESPITEID"),  MainFrm,  IMDB);
                v_ALLTITOLFORM.Add(v_TF);
                C2.MoveNext();
            }
            // Closed only on the normal path; on an exception the error is reported and null is
            // returned.
            C2.Close();
            return v_ALLTITOLFORM;
        } catch(Exception _e) {
            MainFrm.ErrObj.ProcError("TitoloFormativo",
            "getAllTitoli", _e);
            return null;
        }
    }

    /**
     * Ritorna una mappa con i valori di OreMinime, EntroGiorni e Ricorrenza letti dai dati
     * personalizzati dell'anagrafica; null se la lettura fallisce.
     */
    public IDMap getAllCdataForTitoloFormativoAsIDMapString() {
        // Custom data is loaded on the linked record first. The three field definitions come from
        // codes held in the main form's configuration, and each value is stored as a string under
        // a fixed key.
        StringBuffer C = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        IDMap v_CDAFORTITFOR;
        CdataFieldInfo v_CDATAOREMINI;
        CdataFieldInfo v_CDATENTRGIOR;
        CdataFieldInfo v_CDATARICORRE;
        try {
            TransCount = 0;
            ALTRAANAGRAF.loadDatiPers();
            v_CDAFORTITFOR = null;
            v_CDAFORTITFOR = new IDMap();
            // A failure inside this inner block is swallowed and the whole map becomes null, so a
            // caller gets null instead of a partly filled map. Only a failure in loadDatiPers
            // reaches the outer handler and ErrObj.
            try {
                v_CDATAOREMINI = null;
                v_CDATAOREMINI = CdataFieldInfo.get(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(),  MainFrm.QappCoreObject.MainFrm,  MainFrm.QappCoreObject.IMDB);
                v_CDATENTRGIOR = null;
                v_CDATENTRGIOR = CdataFieldInfo.get(MainFrm.MainFrm.CONFIGURATIO.getCDENTRONGG(),  MainFrm.QappCoreObject.MainFrm,  MainFrm.QappCoreObject.IMDB);
                v_CDATARICORRE = null;
                v_CDATARICORRE = CdataFieldInfo.get(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(),  MainFrm.QappCoreObject.MainFrm,  MainFrm.QappCoreObject.IMDB);
                v_CDAFORTITFOR.set_Value( new IDVariant("OreMinime")  ,  ALTRAANAGRAF.getDatoPersonalizzatoValueAsString( v_CDATAOREMINI));
                v_CDAFORTITFOR.set_Value( new IDVariant("EntroGiorni")  ,  ALTRAANAGRAF.getDatoPersonalizzatoValueAsString( v_CDATENTRGIOR));
                v_CDAFORTITFOR.set_Value( new IDVariant("Ricorrenza")  ,  ALTRAANAGRAF.getDatoPersonalizzatoValueAsString( v_CDATARICORRE));
            } catch(java.lang.Exception EX) {
                v_CDAFORTITFOR = null;
            }
            return v_CDAFORTITFOR;
        } catch(Exception _e) {
            MainFrm.ErrObj.ProcError("TitoloFormativo",
            "getAllCdataForTitoloFormativoAsIDMapString", _e);
            return null;
        }
    }

    /**
     * Carica le collezioni collegate non ancora caricate.
     */
    public int loadCollections() {
        // Each collection is replaced only while its current instance reports not loaded, so
        // repeated calls do not reload them. All four are keyed by getID(), which therefore must
        // be set first.
        StringBuffer C = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if(( !RIFERIFUNZIO.Loaded())) {
                RIFERIFUNZIO =
                RiferimentoTFFunzione.LoadCollectionForTF( getID(), MainFrm, IMDB);
            }
            if(( !RIFERIMTFAGG.Loaded())) {
                RIFERIMTFAGG =
                RiferimentoTFTF.LoadAggiornamentiForTF( getID(), MainFrm, IMDB);
            }
            if(( !RIFERTFINIZI.Loaded())) {
                RIFERTFINIZI =
                RiferimentoTFTF.LoadInizialiForTF( getID(), MainFrm, IMDB);
            }
            if(( !COLLEGADDEST.Loaded())) {
                COLLEGADDEST =
                RiferimentoFormazioneTF.LoadCollectionForTF( getID(), MainFrm, IMDB);
            }
            // SetOriginal runs even when nothing was loaded.
            SetOriginal();
            return 0;
        } catch(Exception _e) {
            MainFrm.ErrObj.ProcError("TitoloFormativo",
            "loadCollections", _e);
            return -1;
        }
    }

    /**
     * Ritorna il messaggio di avviso se la tipologia calcolata è errata, altrimenti una stringa vuota.
     */
    public IDVariant computeWarningMessage() {
        // Returns an empty string variant unless computeTipologia yields -1.
        StringBuffer C = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        IDVariant v_COMPUTTIPOLO;
        IDVariant v_WARNINMESSAG;
        try {
            TransCount = 0;
            v_COMPUTTIPOLO = null;
            v_COMPUTTIPOLO = computeTipologia();
            v_WARNINMESSAG = new IDVariant(0,5);
            if(( v_COMPUTTIPOLO.equals(new IDVariant(-1L) , true))) {
                // The message text contains |1 markers, and the newline string from
                // Tools.getNewLineChar for the QappCore form is passed as the argument to
                // FormatMessage.
                v_WARNINMESSAG = IDL.FormatMessage(new IDVariant("La configurazione del titolo formativo \u00e8 errata, questo pu\u00f2 accadere se si verifica una delle seguenti condizioni:|1|11) Alcuni titoli iniziali, almeno un titolo in collegamenti, mesi di ricorrenza zero.|12)Alcuni titoli iniziali, nessun titolo in collegamenti, mesi di ricorrenza zero.|13)Alcuni titoli iniziali, almeno un titolo in collegamenti, mesi di ricorrenza maggiori di zero.|14)Alcuni titoli iniziali, nessun titolo in collegamenti, mesi di ricorrenza maggiori di zero.|1|1Controlla i valori e poi salva nuovamente."), Tools.getNewLineChar( MainFrm.QappCoreObject.MainFrm,  MainFrm.QappCoreObject.IMDB));
            }
            return v_WARNINMESSAG;
        } catch(Exception _e) {
            MainFrm.ErrObj.ProcError("TitoloFormativo",
            "computeWarningMessage", _e);
            return new IDVariant();
        }
    }

    /**
     * Sostituisce con null i valori zero di OREMINIME, PERIODICMESI ed ENTROGIORNI.
     */
    public int replaceZeroValueWithNull() {
        // Applies the zero check to the hours, recurrence and deadline properties in turn; the
        // return codes of those calls are not checked, so this method returns 0 unless it throws
        // itself.
        StringBuffer C = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            replaceZeroWithNullForSpecificPropertyIfZero( new IDVariant( TITOLOFORMAT_OREMINIME));
            replaceZeroWithNullForSpecificPropertyIfZero( new IDVariant( TITOLOFORMAT_PERIODICMESI));
            replaceZeroWithNullForSpecificPropertyIfZero( new IDVariant( TITOLOFORMAT_ENTROGIORNI));
            return 0;
        } catch(Exception _e) {
            MainFrm.ErrObj.ProcError("TitoloFormativo",
            "replaceZeroValueWithNull", _e);
            return -1;
        }
    }

    /**
     * Reads the property by index and converts it with IDL.ToInteger. If the result equals 0, the
     * property is set to an empty variant and SetOriginal is called right away, so each
     * replacement is followed by its own call.
     */
    private int replaceZeroWithNullForSpecificPropertyIfZero(IDVariant propertyIndex) {
        StringBuffer C = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        IDVariant v_PROPERTVALUE;
        try {
            TransCount = 0;
            v_PROPERTVALUE = null;
            v_PROPERTVALUE = IDL.ToInteger( GetPropByIndex( propertyIndex.intValue()));
            if(( v_PROPERTVALUE.equals(new IDVariant(0L) , true))) {
                SetPropByIndex( propertyIndex.intValue(), new IDVariant());
                SetOriginal();
            }
            return 0;
        } catch(Exception _e) {
            MainFrm.ErrObj.ProcError("TitoloFormativo",
            "replaceZeroWithNullForSpecificPropertyIfZero", _e);
            return -1;
        }
    }

}
