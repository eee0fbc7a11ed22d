/*
 * Holds the application's single settings record, stored in table QGAP_CONFIGURATION under the
 * fixed ID "Unique_ID_Settings_1", as a framework document with 26 typed properties and two
 * private non-database ones. GetDOMD_Configuration builds the property metadata once and shares
 * it; the getters and setters read and write values through index constants that must match that
 * metadata. At startup, initializeCFG creates or loads the row and then applies overrides found in
 * a Parameters.json file next to the application. computeExplanation derives the explanation text
 * from the calculation method on init, after loading and at the end of a transaction. OnValidate
 * refuses a save while required reference fields are null or below 1, unless the SKIPVALIDATI flag
 * is set.
 */
package SolvoBex;

import NESToolbox.FH;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.VBFiles;
import com.progamma.XMLDoc;
import com.progamma.XMLNode;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Values the framework persists are read and written only through GetPropDirect and
 * ChangePropDirect by index. The two private extras, NODE and FILEINDEX, are plain fields reached
 * through the other-property methods.
 */
public class Configuration extends IDDocument
{
    /**
     * Assigned only by the first SetMainFrm call while it is still null. The database, file, error
     * and helper accessors below all go through it, so most of them return null or throw when it
     * is unset.
     */
    private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * When non-null, CreateConfiguration asks the application or a component factory for the
	 * object instead of calling the constructor. A dot in the name separates a component namespace
	 * from the document class name.
	 */
	private static String ClassName = null;
	/**
	 * Property indexes start at 1 and must match the Index given to each DOMDProp in
	 * GetDOMD_Configuration and the branches of SetPropByIndex; changing one index means changing
	 * all three places.
	 */
	public static int CONFIGURATIO_ID = 1;
	public static int CONFIGURATIO_CALCULFREQUE = 2;
	public static int CONFIGURATIO_LASTCALCULAT = 3;
	public static int CONFIGURATIO_ALLOWCOVERIN = 4;
	public static int CONFIGURATIO_DISPEMPLTYPE = 5;
	public static int CONFIGURATIO_DISPLCODFUNZ = 6;
	public static int CONFIGURATIO_DISPLAYCODTF = 7;
	public static int CONFIGURATIO_ADVANOTIMONT = 8;
	public static int CONFIGURATIO_DEFACALCMETH = 9;
	public static int CONFIGURATIO_IDTIPOCESPTF = 10;
	public static int CONFIGURATIO_IDCLASSFORMA = 11;
	public static int CONFIGURATIO_IDREFERENTTF = 12;
	public static int CONFIGURATIO_IDRESPONSATF = 13;
	public static int CONFIGURATIO_CDOREMINIME = 14;
	public static int CONFIGURATIO_CDRICORRENZA = 15;
	public static int CONFIGURATIO_CDENTRONGG = 16;
	public static int CONFIGURATIO_IDRIFTFINIZI = 17;
	public static int CONFIGURATIO_IDRIFTITOFUN = 18;
	public static int CONFIGURATIO_IDRIFADDETIT = 19;
	public static int CONFIGURATIO_IDRIFADDEPER = 20;
	public static int CONFIGURATIO_IDCDAREFORPR = 21;
	public static int CONFIGURATIO_IDCDAREFRIFO = 22;
	public static int CONFIGURATIO_IDCDATREFALL = 23;
	public static int CONFIGURATIO_POSITIWORDIN = 24;
	public static int CONFIGURATIO_CALCMETHEXPL = 25;
	public static int CONFIGURATIO_SKIPVALIDATI = 26;
	/**
	 * Equals the number of table-mapped properties, 26. Together with BASE_VARS it sizes the aVars
	 * array allocated in SetMainFrm.
	 */
	public static int MAX_VARS = 26;
	/**
	 * Both offsets are zero, so no inherited properties or collections precede this class's own in
	 * the metadata.
	 */
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	
    // Class Properties
	private XMLNode NODE = null;
	/**
	 * File handle number; OnInit replaces it with a value from FreeFile before opening the
	 * settings file, and it is exposed as other property 2.
	 */
	private IDVariant FILEINDEX = new IDVariant(0,1);
	
	// Reads
	public IDVariant getID() {
		// Each getter returns the value held at its index constant, and each setter stores through
		// ChangePropDirect with false as the third argument, the same for every property here.
		return GetPropDirect(Configuration.CONFIGURATIO_ID);
	}
	public void setID(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_ID, NewValue, false);
	}
	// Reads
	public IDVariant getCALCULFREQUE() {
		return GetPropDirect(Configuration.CONFIGURATIO_CALCULFREQUE);
	}
	public void setCALCULFREQUE(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_CALCULFREQUE, NewValue, false);
	}
	// Reads
	public IDVariant getLASTCALCULAT() {
		return GetPropDirect(Configuration.CONFIGURATIO_LASTCALCULAT);
	}
	public void setLASTCALCULAT(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_LASTCALCULAT, NewValue, false);
	}
	// Reads
	public IDVariant getALLOWCOVERIN() {
		return GetPropDirect(Configuration.CONFIGURATIO_ALLOWCOVERIN);
	}
	public void setALLOWCOVERIN(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_ALLOWCOVERIN, NewValue, false);
	}
	// Reads
	public IDVariant getDISPEMPLTYPE() {
		return GetPropDirect(Configuration.CONFIGURATIO_DISPEMPLTYPE);
	}
	public void setDISPEMPLTYPE(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_DISPEMPLTYPE, NewValue, false);
	}
	// Reads
	public IDVariant getDISPLCODFUNZ() {
		return GetPropDirect(Configuration.CONFIGURATIO_DISPLCODFUNZ);
	}
	public void setDISPLCODFUNZ(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_DISPLCODFUNZ, NewValue, false);
	}
	// Reads
	public IDVariant getDISPLAYCODTF() {
		return GetPropDirect(Configuration.CONFIGURATIO_DISPLAYCODTF);
	}
	public void setDISPLAYCODTF(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_DISPLAYCODTF, NewValue, false);
	}
	// Reads
	public IDVariant getADVANOTIMONT() {
		return GetPropDirect(Configuration.CONFIGURATIO_ADVANOTIMONT);
	}
	public void setADVANOTIMONT(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_ADVANOTIMONT, NewValue, false);
	}
	// Reads
	public IDVariant getDEFACALCMETH() {
		return GetPropDirect(Configuration.CONFIGURATIO_DEFACALCMETH);
	}
	public void setDEFACALCMETH(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_DEFACALCMETH, NewValue, false);
	}
	// Reads
	public IDVariant getIDTIPOCESPTF() {
		return GetPropDirect(Configuration.CONFIGURATIO_IDTIPOCESPTF);
	}
	public void setIDTIPOCESPTF(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_IDTIPOCESPTF, NewValue, false);
	}
	// Reads
	public IDVariant getIDCLASSFORMA() {
		return GetPropDirect(Configuration.CONFIGURATIO_IDCLASSFORMA);
	}
	public void setIDCLASSFORMA(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_IDCLASSFORMA, NewValue, false);
	}
	// Reads
	public IDVariant getIDREFERENTTF() {
		return GetPropDirect(Configuration.CONFIGURATIO_IDREFERENTTF);
	}
	public void setIDREFERENTTF(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_IDREFERENTTF, NewValue, false);
	}
	// Reads
	public IDVariant getIDRESPONSATF() {
		return GetPropDirect(Configuration.CONFIGURATIO_IDRESPONSATF);
	}
	public void setIDRESPONSATF(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_IDRESPONSATF, NewValue, false);
	}
	// Reads
	public IDVariant getCDOREMINIME() {
		return GetPropDirect(Configuration.CONFIGURATIO_CDOREMINIME);
	}
	public void setCDOREMINIME(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_CDOREMINIME, NewValue, false);
	}
	// Reads
	public IDVariant getCDRICORRENZA() {
		return GetPropDirect(Configuration.CONFIGURATIO_CDRICORRENZA);
	}
	public void setCDRICORRENZA(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_CDRICORRENZA, NewValue, false);
	}
	// Reads
	public IDVariant getCDENTRONGG() {
		return GetPropDirect(Configuration.CONFIGURATIO_CDENTRONGG);
	}
	public void setCDENTRONGG(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_CDENTRONGG, NewValue, false);
	}
	// Reads
	public IDVariant getIDRIFTFINIZI() {
		return GetPropDirect(Configuration.CONFIGURATIO_IDRIFTFINIZI);
	}
	public void setIDRIFTFINIZI(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_IDRIFTFINIZI, NewValue, false);
	}
	// Reads
	public IDVariant getIDRIFTITOFUN() {
		return GetPropDirect(Configuration.CONFIGURATIO_IDRIFTITOFUN);
	}
	public void setIDRIFTITOFUN(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_IDRIFTITOFUN, NewValue, false);
	}
	// Reads
	public IDVariant getIDRIFADDETIT() {
		return GetPropDirect(Configuration.CONFIGURATIO_IDRIFADDETIT);
	}
	public void setIDRIFADDETIT(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_IDRIFADDETIT, NewValue, false);
	}
	// Reads
	public IDVariant getIDRIFADDEPER() {
		return GetPropDirect(Configuration.CONFIGURATIO_IDRIFADDEPER);
	}
	public void setIDRIFADDEPER(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_IDRIFADDEPER, NewValue, false);
	}
	// Reads
	public IDVariant getIDCDAREFORPR() {
		return GetPropDirect(Configuration.CONFIGURATIO_IDCDAREFORPR);
	}
	public void setIDCDAREFORPR(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_IDCDAREFORPR, NewValue, false);
	}
	// Reads
	public IDVariant getIDCDAREFRIFO() {
		return GetPropDirect(Configuration.CONFIGURATIO_IDCDAREFRIFO);
	}
	public void setIDCDAREFRIFO(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_IDCDAREFRIFO, NewValue, false);
	}
	// Reads
	public IDVariant getIDCDATREFALL() {
		return GetPropDirect(Configuration.CONFIGURATIO_IDCDATREFALL);
	}
	public void setIDCDATREFALL(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_IDCDATREFALL, NewValue, false);
	}
	// Reads
	public IDVariant getPOSITIWORDIN() {
		return GetPropDirect(Configuration.CONFIGURATIO_POSITIWORDIN);
	}
	public void setPOSITIWORDIN(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_POSITIWORDIN, NewValue, false);
	}
	// Reads
	public IDVariant getCALCMETHEXPL() {
		return GetPropDirect(Configuration.CONFIGURATIO_CALCMETHEXPL);
	}
	public void setCALCMETHEXPL(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_CALCMETHEXPL, NewValue, false);
	}
	// Reads
	public IDVariant getSKIPVALIDATI() {
		return GetPropDirect(Configuration.CONFIGURATIO_SKIPVALIDATI);
	}
	public void setSKIPVALIDATI(IDVariant NewValue) {
		ChangePropDirect(Configuration.CONFIGURATIO_SKIPVALIDATI, NewValue, false);
	}
	
    // Imdb Initialization Handler
	public static void ImdbInit(IMDBObj IMDB) {
	}
    
    /**
     * Leaves MainFrm, IMDB and the property array unset. This class allocates aVars only in
     * SetMainFrm, so that call must come before properties are used.
     */
    public Configuration()
    {
    }
    
    public Configuration(MyWebEntryPoint w, IMDBObj imdb)
    {
        // With a null entry point nothing is bound; the no-argument CreateConfiguration reaches
        // this path.
        if (w != null) SetMainFrm(w, imdb);
    }
    
    public void SetMainFrm(Object mainfrm, Object imdb)
    {	
        // Once MainFrm is set, a new database object is taken only when none is held yet or its
        // DBSize is larger. For example, with a held DBSize of 10, passing one of size 5 changes
        // nothing, while one of size 12 rebinds IMDB and the collections.
        boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));

        if (MainFrm == null || IMDBChanged)
        {
            // MainFrm is never replaced once set; later calls can only swap IMDB.
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint) (mainfrm);

            IMDB = (IMDBObj) (imdb);
            // Storage allocation and metadata-driven initialization run once per instance, on the
            // first call that gets this far.
            if (aVars == null)
            {
                aVars = new IDVariant[Configuration.MAX_VARS + Configuration.BASE_VARS];
				MyMDOInit.Initialize(this);
            }

            // Hands the frame and the untyped database object to each collection the metadata
            // lists, indexes starting at 1.
            DOMDObj MD = GetMD();
            for (int i = 1; i <= MD.GetNumColl(); i++)
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
			// The base class is told last, after the local fields and collections are bound.
			super.SetMainFrm(mainfrm, imdb);
        }
    }
    
    public Object GetMainFrm()
    {
        return MainFrm;
    }
    
    public IDDocHelper GetDocHelper()
    {
        // A null result tells the caller no helper is available because no frame has been set.
        if (MainFrm != null)
            return MainFrm.DocHelper;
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
        return null;
    }
    
    public HashMap GetSchemaCache()
    {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        return null;
    }
    
    /**
     * Open chooses DBO(), otherwise GetDB(). Any exception, including the NullPointerException
     * raised when MainFrm is unset, falls back to the base class connection.
     */
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            return (Open) ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
        }
        catch(Exception e)
        {
            return super.GetDBObj(Open);
        }
    }
	
	/**
	 * Metadata cache shared by every instance; null until the first call to GetDOMD_Configuration.
	 */
	private static DOMDObj MDOConfiguration;
	/**
	 * Synchronized so that only one thread builds the metadata. The static field is assigned
	 * before the properties are filled in, but any other caller of this method waits for the lock
	 * and so sees the finished object.
	 */
	public static synchronized DOMDObj GetDOMD_Configuration()
	{
		if (Configuration.MDOConfiguration != null)
			return Configuration.MDOConfiguration;
		DOMDObj MDOConfiguration = new DOMDObj();
		Configuration.MDOConfiguration = MDOConfiguration;
		MDOConfiguration.ObjTag = "Configuration";
		MDOConfiguration.ObjGUID = "41C15258-8C33-43B8-AB8B-73462450A1DD";
		MDOConfiguration.UIName = "Configuration";
		MDOConfiguration.Services = 0;
		MDOConfiguration.BaseProps = Configuration.BASE_VARS;
		MDOConfiguration.BaseOtherProps = 0;
		MDOConfiguration.BaseColls = Configuration.BASE_COLLS;
		MDOConfiguration.DBCode = "QGAP_CONFIGURATION";
		MDOConfiguration.DBSchema = "..";
		MDOConfiguration.SequenceCode = "QGAP_CONFIGURATION_$F";
		MDOConfiguration.DBType = 256;
		// Primary-key query selecting by ID, with ~~ID~~ placeholders that the framework fills
		// with property values.
		MDOConfiguration.AddQuery("F42E70F3-D0C3-4918-8078-9251D8F5FE8E", "Configuration_PK", "select 1 from QGAP_CONFIGURATION where ID=~~ID~~",
			"~~!ID~~=~~ID~~", 1);
		// Declares 26 table-mapped properties plus 2 other properties, NODE and FILEINDEX, which
		// are set with SetOtherProp below.
		MDOConfiguration.SetNumProp(26);
		MDOConfiguration.SetNumOtherProp(2);
		// Begin DOMDProperty ID
		DOMDProp MDP = new DOMDProp();
		MDOConfiguration.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "ID";
		MDP.Name = "ID";
		MDP.UIName = "ID";
		MDP.GUID = "82C815FB-C2BC-4853-BBA7-810DE6BEECC8";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		MDP.DBCode = "ID";
		// ID is the only key column and must not be null; the code in this class always uses
		// "Unique_ID_Settings_1".
		MDP.PK = true;
		MDP.Nullable = false;
		// End
		// Begin DOMDProperty CALCULFREQUE
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "CALCULFREQUE";
		MDP.Name = "CalculationFrequency";
		MDP.UIName = "Frequenza di calcolo [minuti]";
		MDP.GUID = "756FB21C-665D-4085-A39D-7D7D5BD18580";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "CALCULATION_FREQUENCY";
		MDP.Nullable = false;
		// HasDefault here matches InitDefaults, which sets this value to 60.
		MDP.HasDefault = true;
		// End
		// Begin DOMDProperty LASTCALCULAT
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "LASTCALCULAT";
		MDP.Name = "LastCalculation";
		MDP.UIName = "Ultimo calcolo";
		MDP.GUID = "7D7EC29A-C30F-422A-A56B-E45255D969E8";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 16;
		MDP.vScale = 0;
		MDP.DBCode = "LAST_CALCULATION";
		// End
		// Begin DOMDProperty ALLOWCOVERIN
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "ALLOWCOVERIN";
		MDP.Name = "AllowCovering";
		MDP.UIName = "Consenti copertura tra Titoli Formativi";
		MDP.GUID = "7D460FA3-D5EA-489F-ACB8-6879F878E986";
		MDP.Visible = true;
		// The domain pairs a label with a stored value: "true" with -1 and "false" with 0. That is
		// why the code stores 0L for off and -1L for on.
		MDP.Concept = "BINVALDEFFAL";
		MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "ALLOW_COVERING";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		// End
		// Begin DOMDProperty DISPEMPLTYPE
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "DISPEMPLTYPE";
		MDP.Name = "DisplayEmployeeType";
		MDP.UIName = "Visualizza Tipologia Personale";
		MDP.GUID = "DCCBD1DD-82F0-4090-8FE5-12F58AB98DA7";
		MDP.Visible = true;
		MDP.Concept = "BINVALDEFFAL";
		MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "DISPLAY_EMPLOYEE_TYPE";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		// End
		// Begin DOMDProperty DISPLCODFUNZ
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "DISPLCODFUNZ";
		MDP.Name = "DisplayCodFunzione";
		MDP.UIName = "Visualizza Codice Funzione";
		MDP.GUID = "D61D8424-B285-46F8-ADFB-B317B112A734";
		MDP.Visible = true;
		MDP.Concept = "BINVALDEFFAL";
		MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "DISPLAY_COD_FUNZIONE";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		// End
		// Begin DOMDProperty DISPLAYCODTF
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(7, MDP);
		MDP.Index = 7;
		MDP.ObjTag = "DISPLAYCODTF";
		MDP.Name = "DisplayCodTF";
		MDP.UIName = "Visualizza Codice Titolo Formativo";
		MDP.GUID = "79B87C8B-7AAE-4C68-8D40-8E567F183B76";
		MDP.Visible = true;
		MDP.Concept = "BINVALDEFFAL";
		MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "DISPLAY_COD_TF";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		// End
		// Begin DOMDProperty ADVANOTIMONT
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(8, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "ADVANOTIMONT";
		MDP.Name = "AdvanceNotificationMonths";
		MDP.UIName = "Preavviso";
		MDP.Description = "How many months before the Scadenza should \"Da programmare\" appear?";
		MDP.GUID = "28574D3F-328F-475E-8ABB-A87258AC7943";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "ADVANCE_NOTIFICATION_MONTHS";
		// End
		// Begin DOMDProperty DEFACALCMETH
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(9, MDP);
		MDP.Index = 9;
		MDP.ObjTag = "DEFACALCMETH";
		MDP.Name = "DefaultCalculationMethod";
		MDP.UIName = "Meccanismo di calcolo";
		MDP.Description = "How should be the Scadenza computed? ";
		MDP.GUID = "73DB46B6-E909-4BF0-9907-17DD1B1CED71";
		MDP.Visible = true;
		// Stored values are "daFormIniz" and "daUltAgg", the two strings computeExplanation
		// compares against; the first entry of each pair is the display label.
		MDP.Domain = "\"da Formazione Iniziale\",\"daFormIniz\",\"da Ultimo Aggiornamento\",\"daUltAgg\"";
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "DEFAULT_CALCULATION_METHOD";
		// End
		// Begin DOMDProperty IDTIPOCESPTF
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(10, MDP);
		MDP.Index = 10;
		MDP.ObjTag = "IDTIPOCESPTF";
		MDP.Name = "IDTipoCespiteTF";
		MDP.UIName = "ID Tipo Cespite TF";
		MDP.GUID = "BADE7F1E-0590-42E2-8D60-4D87BED4814E";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "IDTipoCespiteTF";
		// End
		// Begin DOMDProperty IDCLASSFORMA
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(11, MDP);
		MDP.Index = 11;
		MDP.ObjTag = "IDCLASSFORMA";
		MDP.Name = "IDClasseFormazione";
		MDP.UIName = "ID Classe Formazione";
		MDP.GUID = "67DF20DB-020B-4B86-9FC1-DD2C7C958CE2";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "IDClasseFormazione";
		// End
		// Begin DOMDProperty IDREFERENTTF
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(12, MDP);
		MDP.Index = 12;
		MDP.ObjTag = "IDREFERENTTF";
		MDP.Name = "IDReferenteTF";
		MDP.UIName = "ID Referente TF";
		MDP.GUID = "40EA3331-530E-4F4A-A945-3B6482C58531";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "IDReferenteTF";
		// End
		// Begin DOMDProperty IDRESPONSATF
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(13, MDP);
		MDP.Index = 13;
		MDP.ObjTag = "IDRESPONSATF";
		MDP.Name = "IDResponsabileTF";
		MDP.UIName = "ID Responsabile TF";
		MDP.GUID = "58EA657B-A158-4ECF-A282-20467EC41A99";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "IDResponsabileTF";
		// End
		// Begin DOMDProperty CDOREMINIME
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(14, MDP);
		MDP.Index = 14;
		MDP.ObjTag = "CDOREMINIME";
		MDP.Name = "CDOreMinime";
		MDP.UIName = "CD Ore Minime";
		MDP.GUID = "185D28C2-47FB-4BD1-AAAE-A1DB7886D54D";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "CDOreMinime";
		// End
		// Begin DOMDProperty CDRICORRENZA
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(15, MDP);
		MDP.Index = 15;
		MDP.ObjTag = "CDRICORRENZA";
		MDP.Name = "CDRicorrenza";
		MDP.UIName = "CD Ricorrenza";
		MDP.GUID = "9D49A84D-917E-47C6-8877-D490C4F47CA9";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "CDRicorrenza";
		// End
		// Begin DOMDProperty CDENTRONGG
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(16, MDP);
		MDP.Index = 16;
		MDP.ObjTag = "CDENTRONGG";
		MDP.Name = "CDEntroNGg";
		MDP.UIName = "CD Entro N Gg";
		MDP.GUID = "74C4FA57-9E02-41F2-B972-0C7AC0191B4A";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "CDEntroNGg";
		// End
		// Begin DOMDProperty IDRIFTFINIZI
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(17, MDP);
		MDP.Index = 17;
		MDP.ObjTag = "IDRIFTFINIZI";
		MDP.Name = "IDRifTFIniziale";
		MDP.UIName = "ID Rif TF Iniziale";
		MDP.GUID = "E50F08F2-18EB-4A49-81B4-F63F274B8CA2";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "RifTFIniziale";
		// End
		// Begin DOMDProperty IDRIFTITOFUN
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(18, MDP);
		MDP.Index = 18;
		MDP.ObjTag = "IDRIFTITOFUN";
		MDP.Name = "IDRifTitoloFunzione";
		MDP.UIName = "Rif. alla Funzione nel TF";
		MDP.GUID = "55EC93E7-F8BB-493F-8BF4-86632AA4E026";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "RifTitoloFunzione";
		// End
		// Begin DOMDProperty IDRIFADDETIT
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(19, MDP);
		MDP.Index = 19;
		MDP.ObjTag = "IDRIFADDETIT";
		MDP.Name = "IDRifAddestramentoTitolo";
		MDP.UIName = "Rif. al TF nell'Addestramento";
		MDP.GUID = "9438CB44-6C47-450E-98B1-F39CC4B4812E";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "RifAddestramentoTitolo";
		// End
		// Begin DOMDProperty IDRIFADDEPER
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(20, MDP);
		MDP.Index = 20;
		MDP.ObjTag = "IDRIFADDEPER";
		MDP.Name = "IDRifAddestramentoPersonale";
		MDP.UIName = "Rif. al Personale nell'addestramento";
		MDP.GUID = "1E3BD7CE-6A60-4A66-AB33-373DDD41FDC1";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "RifAddestramentoPersonale";
		// End
		// Begin DOMDProperty IDCDAREFORPR
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(21, MDP);
		MDP.Index = 21;
		MDP.ObjTag = "IDCDAREFORPR";
		MDP.Name = "IDCdataRefOrePresenza";
		MDP.UIName = "Dato P. Ore presenza";
		MDP.GUID = "2BB777D7-D044-4511-B519-EEB2C82DC61D";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "IDCdataRefOrepresenza";
		// End
		// Begin DOMDProperty IDCDAREFRIFO
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(22, MDP);
		MDP.Index = 22;
		MDP.ObjTag = "IDCDAREFRIFO";
		MDP.Name = "IDCdataRefRisultatoFormazione";
		MDP.UIName = "Dato P. Risultato Formazione";
		MDP.GUID = "3E7264C3-B19D-4CAD-845A-B335FB114024";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "IDCdataRefRisultatoFormazione";
		// End
		// Begin DOMDProperty IDCDATREFALL
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(23, MDP);
		MDP.Index = 23;
		MDP.ObjTag = "IDCDATREFALL";
		MDP.Name = "IDCdataRefAllievo";
		MDP.UIName = "Dato P. Tipo Partecipante";
		MDP.GUID = "EA01868C-9239-43BD-B78B-BC75E62F29F9";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "IDCdataRefAllievo";
		// End
		// Begin DOMDProperty POSITIWORDIN
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(24, MDP);
		MDP.Index = 24;
		MDP.ObjTag = "POSITIWORDIN";
		MDP.Name = "PositiveWording";
		MDP.UIName = "Formazione fatta se esito è";
		MDP.GUID = "D0AC9081-4A9E-4C5A-BFBE-35D7579FB24D";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "POSITIVE_WORDING";
		// End
		// Begin DOMDProperty CALCMETHEXPL
		MDP = new DOMDProp();
		MDOConfiguration.SetProp(25, MDP);
		MDP.Index = 25;
		MDP.ObjTag = "CALCMETHEXPL";
		MDP.Name = "CalculationMethodExplanation";
		MDP.UIName = "Spiegazione meccanismo di calcolo";
		MDP.GUID = "D5AFF5BE-24C0-42BE-AE8E-F3285BB3002D";
		MDP.Visible = true;
		// Unlike the table-mapped properties, this one gets no DBCode; its text is produced by
		// computeExplanation.
		MDP.DataType = 9;
		MDP.MaxLength = 1000;
		MDP.vScale = 0;
		// End
		// Begin DOMDProperty NODE
		MDP = new DOMDProp();
		// Other properties are private runtime values; their indexes 1 and 2 match the switch
		// cases in GetOtherPropByIndex and SetOtherPropByIndex.
		MDOConfiguration.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "NODE";
		MDP.Name = "Node";
		MDP.UIName = "Node";
		MDP.GUID = "6A7D4321-737D-4F46-96FE-5A83717412D2";
		MDP.DataType = 13;
		MDP.DataTypeName = "XMLNode";
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.Private = true;
		// End
		// Begin DOMDProperty FILEINDEX
		MDP = new DOMDProp();
		MDOConfiguration.SetOtherProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "FILEINDEX";
		MDP.Name = "FileIndex";
		MDP.UIName = "File Index";
		MDP.GUID = "F4599284-047A-4C25-89E3-C1379FACBEB7";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.Private = true;
		// End
		// Begin DOMDProperty SKIPVALIDATI
		MDP = new DOMDProp();
		// No DBCode and not Visible. The flag is raised by initializeCFG for the first save and
		// tested at the top of OnValidate.
		MDOConfiguration.SetProp(26, MDP);
		MDP.Index = 26;
		MDP.ObjTag = "SKIPVALIDATI";
		MDP.Name = "SkipValidation";
		MDP.UIName = "Skip Validation";
		MDP.GUID = "EE6DE831-335D-48A6-B499-2D9AAD057230";
		MDP.DataType = 11;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		// End
		MDOConfiguration.SetNumColl(0);
		// Declares no collections, so SetMainFrm's collection loop has nothing from this class to
		// bind.
		return MDOConfiguration;
	}

    /**
     * Returns the shared metadata after IOTConnector.InitMetadata prepares it for the current
     * frame; this runs on every call, including from SetMainFrm and Show.
     */
    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_Configuration();
		IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName)
    {
        try{
			// Looks the metadata up by class name; on any exception the message goes to standard
			// error and null is returned.
			return MyMDOInit.GetMetaData(ClassName);
        }
        catch(Exception e){
            System.err.println("[Configuration.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }
    
    public IDDocument CreateDocument(String ClassName)
    {
        try{
			// The local factory is tried first and the frame's factory second. If both give null,
			// the SetMainFrm call throws, and the catch logs it and returns null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
        }
        catch(Exception e){
            System.err.println("[Configuration.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

	/**
	 * Sets frequency to 60 and the four display or covering flags to 0, the "false" value of their
	 * domain, before the base class applies its own defaults.
	 */
	public void InitDefaults() {
		setCALCULFREQUE(new IDVariant(60L));
		setALLOWCOVERIN(new IDVariant(0L));
		setDISPEMPLTYPE(new IDVariant(0L));
		setDISPLCODFUNZ(new IDVariant(0L));
		setDISPLAYCODTF(new IDVariant(0L));
		super.InitDefaults();
	}
    
    public void Init() throws Exception
    {
        // Defaults are applied before MDOInit.Init runs, so it works on an object that already
        // holds them.
        InitDefaults();
		MDOInit.Init(this);
    }
    
    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        // Routes an index to its typed setter; any index outside 1 to 26 goes to the base class.
        if (Idx == CONFIGURATIO_ID) setID(NewValue);
        else if (Idx == CONFIGURATIO_CALCULFREQUE) setCALCULFREQUE(NewValue);
        else if (Idx == CONFIGURATIO_LASTCALCULAT) setLASTCALCULAT(NewValue);
        else if (Idx == CONFIGURATIO_ALLOWCOVERIN) setALLOWCOVERIN(NewValue);
        else if (Idx == CONFIGURATIO_DISPEMPLTYPE) setDISPEMPLTYPE(NewValue);
        else if (Idx == CONFIGURATIO_DISPLCODFUNZ) setDISPLCODFUNZ(NewValue);
        else if (Idx == CONFIGURATIO_DISPLAYCODTF) setDISPLAYCODTF(NewValue);
        else if (Idx == CONFIGURATIO_ADVANOTIMONT) setADVANOTIMONT(NewValue);
        else if (Idx == CONFIGURATIO_DEFACALCMETH) setDEFACALCMETH(NewValue);
        else if (Idx == CONFIGURATIO_IDTIPOCESPTF) setIDTIPOCESPTF(NewValue);
        else if (Idx == CONFIGURATIO_IDCLASSFORMA) setIDCLASSFORMA(NewValue);
        else if (Idx == CONFIGURATIO_IDREFERENTTF) setIDREFERENTTF(NewValue);
        else if (Idx == CONFIGURATIO_IDRESPONSATF) setIDRESPONSATF(NewValue);
        else if (Idx == CONFIGURATIO_CDOREMINIME) setCDOREMINIME(NewValue);
        else if (Idx == CONFIGURATIO_CDRICORRENZA) setCDRICORRENZA(NewValue);
        else if (Idx == CONFIGURATIO_CDENTRONGG) setCDENTRONGG(NewValue);
        else if (Idx == CONFIGURATIO_IDRIFTFINIZI) setIDRIFTFINIZI(NewValue);
        else if (Idx == CONFIGURATIO_IDRIFTITOFUN) setIDRIFTITOFUN(NewValue);
        else if (Idx == CONFIGURATIO_IDRIFADDETIT) setIDRIFADDETIT(NewValue);
        else if (Idx == CONFIGURATIO_IDRIFADDEPER) setIDRIFADDEPER(NewValue);
        else if (Idx == CONFIGURATIO_IDCDAREFORPR) setIDCDAREFORPR(NewValue);
        else if (Idx == CONFIGURATIO_IDCDAREFRIFO) setIDCDAREFRIFO(NewValue);
        else if (Idx == CONFIGURATIO_IDCDATREFALL) setIDCDATREFALL(NewValue);
        else if (Idx == CONFIGURATIO_POSITIWORDIN) setPOSITIWORDIN(NewValue);
        else if (Idx == CONFIGURATIO_CALCMETHEXPL) setCALCMETHEXPL(NewValue);
        else if (Idx == CONFIGURATIO_SKIPVALIDATI) setSKIPVALIDATI(NewValue);
        else {
            super.SetPropByIndex(Idx, NewValue);
        }
    }
    
    // Other Property handling
    
    public Object GetOtherPropByIndex(int Idx)
    {
        // Indexes 1 and 2 return the local fields; any other index goes to the base class.
        switch (Idx)
        {
            case 1:
                return NODE;
            case 2:
                return FILEINDEX;
            default:
                return super.GetOtherPropByIndex(Idx);
        }
    }
        
    public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
        // Index 2 needs an IDVariant, otherwise the cast throws. FILEINDEX gets a new IDVariant
        // built from it, while NODE keeps the same reference.
        switch (Idx)
        {
            case 1:
				NODE = (XMLNode) (NewValue);
				break;
            case 2:
				FILEINDEX = new IDVariant((IDVariant) (NewValue));
				break;
        }
        // Runs for every index, including 1 and 2, after the local field is updated.
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    public IDCollection GetCollByIndex(int Idx)
    {
        return super.GetCollByIndex(Idx);
    }
    
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {
    }
    
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        // Without query parts the default value source is used
        String [] SqlText = new String [6];
        if (SqlText[0] == null)
        {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        
        // The statement is composed of 2 parts: 'Select from' and 'Where'
        // The additional where condition is got by calling DummyDoc OnSQLQuery method
        StringBuffer SQL = new StringBuffer();
        for (int i = 0; i < 6; i++)
        {
            if (SqlText[i] != null)
            {
                SQL.append(SqlText[i]);

                // In case we received the where condition, than query the dummy doc
                // the WhereCondition might be:
                // 1) = "" -->  do not add it
                // 2) = "<something>":  add it to SQL
                if (i == 2)
                {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0)
                    {
                        // Append the WhereCondition
                        // Check if the statement ends with where or has some filters
                        if ((SqlText[i].length() == 0))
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
	 * Validation rules come from the framework initializer; OnValidate below holds this class's
	 * own checks.
	 */
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}
	
	public String GetDBExpr(int PropIdx) {
		// No property of this class has a computed database expression, so every index returns an
		// empty string.
		return "";
	}
	
	public static Configuration CreateConfiguration()
    {
        // With no frame, a non-null ClassName leaves no factory to ask, so the result is null.
        // With ClassName null, the result is an unbound object, because the constructor skips
        // SetMainFrm.
        return CreateConfiguration(null, null);
    }

	public static Configuration CreateConfiguration(Object mainfrm, Object imdb)
	{
		return CreateConfiguration(mainfrm, imdb, null);
	}
    
    /**
     * mainfrmCF is used only when ClassName is set and mainfrm is null. For example, ClassName
     * "Comp.MyConfig" splits at the last dot into namespace "Comp" and document "MyConfig", while
     * "MyConfig" alone goes to the application factory.
     */
    public static Configuration CreateConfiguration(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        Configuration newobj = null;
        
        if (ClassName == null)
            newobj = new Configuration((MyWebEntryPoint)(mainfrm), (IMDBObj)(imdb));
        else
        {
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) (mainfrm)).GetApplication();
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (Configuration)app.CreateDocument(ClassName);
				} else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (Configuration)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// If the component is missing, a message and the class name go to the
						// application's debug object, and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateConfiguration", "Can't find component "
							+ CompNameSpace + " while handling Configuration class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
        }
        
        return newobj;
    }
    
    public static synchronized void SetClassName(String cn)
    {
        // Synchronized so all threads see the new name; it affects every later CreateConfiguration
        // call.
        ClassName = cn;
    }
	
	/*!
	 * The following function sets the short concept Name 
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		// Edits the shared metadata, so the concept applies to every instance. PropIdx uses the
		// 1-based indexes above, and locking the property object serializes concurrent writes to
		// this field.
		DOMDObj MD = GetDOMD_Configuration();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

    public com.progamma.is.WebForm Show(int OpenAs)
	{
        DOMDObj MD = GetMD();
		// OnShow may change the form name through this variant. If it is empty after OnShow, no
		// form is opened and null is returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0) {
            return 
            	com.progamma.is.WebForm.NewInstance(
            		(com.progamma.is.WebEntryPoint)GetMainFrm(),
            		(IMDBObj)GetIMDB(),
            		ClassName.stringValue(),
            		OpenAs,
            		this);
		}
		
		return null;
	}
    
    public static boolean IsMyInstance(Object obj)
    {
        // True for subclasses too, such as those made by the ClassName factory.
        return obj instanceof Configuration;
    }
	
	public static String GetClassName(boolean FullName) {
		// FullName gives "SolvoBex.Configuration". Otherwise, when Glb.ClassWithPackage reports a
		// package, the package name and its dot are cut off, giving "Configuration".
		return FullName ? Configuration.class.getName() : (
            Glb.ClassWithPackage(Configuration.class) ?
				Configuration.class.getName().substring(Configuration.class.getPackage().getName().length() + 1) : Configuration.class.getName()
		);
	}
	

public void OnInit()
{
			StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		
		try {
			TransCount = 0; 
			
			
		    // Same fixed ID that initializeCFG, getUniqueInstance and the Parameters.json update
		    // use to find the row.
		    setID(new IDVariant("Unique_ID_Settings_1"));
			setALLOWCOVERIN(new IDVariant(0L));
			setCALCULFREQUE(new IDVariant(60L)); // default: 60 minuti.
			setLASTCALCULAT(new IDVariant());
			setDISPEMPLTYPE(new IDVariant(0L));
			// ADVANOTIMONT gets 4 here, although InitDefaults does not set it.
			setADVANOTIMONT(new IDVariant(4L)); 
			setDEFACALCMETH(new IDVariant("daFormIniz"));
			// Must follow setDEFACALCMETH so the explanation matches "daFormIniz".
			computeExplanation();
			
			FILEINDEX = MainFrm.VBFile.FreeFile();
			
			
			IDVariant v_SETTINFILENA=null;
			// The settings file is RealPath followed by "/Settings.json", the same folder where
			// the Parameters.json file is looked for.
			v_SETTINFILENA = IDL.Add(new IDVariant(MainFrm.RealPath), new IDVariant("/Settings.json"));
		    MainFrm.VBFile.OpenForInput(v_SETTINFILENA, FILEINDEX);
			
			XMLDoc v_SETTINGS=null;
			v_SETTINGS =  new XMLDoc();
			// XMLDoc loads the file by its path, separately from the handle opened just above; the
			// handle is closed after the root node is taken.
			v_SETTINGS.Load(v_SETTINFILENA.stringValue(), new IDVariant(1L).intValue());
			NODE = v_SETTINGS.GetRootNode();
			
            MainFrm.VBFile.Close(FILEINDEX);
		    
		}
		catch (Exception _e) {
			// Any failure, such as a missing settings file, is reported through ErrObj and not
			// rethrown. Property values set before the failing step stay in place.
			MainFrm.ErrObj.ProcError("Configuration", "OnInit", _e);
		}
}

public void OnEndTrans()
{
			StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		
		try {
			TransCount = 0; 
			
			// The explanation is rebuilt only when the calculation method changed, so edits to
			// other fields leave it as it is.
			if (WasModified(CONFIGURATIO_DEFACALCMETH))
			{
				 computeExplanation();
			}
		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Configuration", "OnEndTransaction", _e);
		}
}

public void OnValidate(IDVariant Reason, IDVariant Error, IDVariant Skip)
{
			StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		
		try {
			TransCount = 0; 
			
			// While the flag is true, OnValidate returns before any check, leaving Error
			// untouched.
			if (getSKIPVALIDATI().booleanValue()) return;
			
			// Checks run only when Reason equals 0; any other reason passes without checks.
			if (Reason.equals(new IDVariant(0L), true))
			{
				IDVariant v_CDOMINCONERR = new IDVariant(0, 1);
				// A null minimum-hours value is the only case that sets the flag and marks the
				// field.
				if (IDL.IsNull(getCDOREMINIME())) v_CDOMINCONERR = new IDVariant(-1L);
				
				if (v_CDOMINCONERR.booleanValue())
				{
					Error.set(new IDVariant(-1L));
					SetPropError(CONFIGURATIO_CDOREMINIME, new IDVariant("Controlla le ore minime. Va assegnato un campo float.").stringValue());
				}
				
				// Each required reference must be non-null and at least 1: 0 or a negative value
				// fails, while 1 passes. All checks run, so every bad field is marked in one pass,
				// and Error ends at -1 if any fails.
				if (IDL.IsNull(getIDTIPOCESPTF()) || (getIDTIPOCESPTF().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_IDTIPOCESPTF, new IDVariant("Il tipo anagrafica TF deve essere specificato").stringValue());
					Error.set(new IDVariant(-1L));
				}
				if (IDL.IsNull(getIDCLASSFORMA()) || (getIDCLASSFORMA().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_IDCLASSFORMA, new IDVariant("La classe formazione deve essere specificata").stringValue());
					Error.set(new IDVariant(-1L));
				}
				if (IDL.IsNull(getIDREFERENTTF()) || (getIDREFERENTTF().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_IDREFERENTTF, new IDVariant("L'utente referente TF deve essere specificato").stringValue());
					Error.set(new IDVariant(-1L));
				}
				if (IDL.IsNull(getIDRESPONSATF()) || (getIDRESPONSATF().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_IDRESPONSATF, new IDVariant("Il dipendente responsabile TF deve essere specificato").stringValue());
					Error.set(new IDVariant(-1L));
				}
				if (IDL.IsNull(getCDRICORRENZA()) || (getCDRICORRENZA().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_CDRICORRENZA, new IDVariant("Il dato personalizzato Ricorrenza deve essere specificato").stringValue());
					Error.set(new IDVariant(-1L));
				}
				if (IDL.IsNull(getCDENTRONGG()) || (getCDENTRONGG().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_CDENTRONGG, new IDVariant("Il dato personalizzato Entro N gg deve essere specificato").stringValue());
					Error.set(new IDVariant(-1L));
				}
				if (IDL.IsNull(getIDRIFTFINIZI()) || (getIDRIFTFINIZI().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_IDRIFTFINIZI, new IDVariant("Il tipo di riferimento TF iniziale deve essere specificato").stringValue());
					Error.set(new IDVariant(-1L));
				}
				if (IDL.IsNull(getIDRIFTITOFUN()) || (getIDRIFTITOFUN().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_IDRIFTITOFUN, new IDVariant("Il tipo di riferimento alla Funzione nel TF deve essere specificato").stringValue());
					Error.set(new IDVariant(-1L));
				}
				if (IDL.IsNull(getIDRIFADDETIT()) || (getIDRIFADDETIT().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_IDRIFADDETIT, new IDVariant("Il Rif. al TF nell'Addestramento deve essere specificato").stringValue());
					Error.set(new IDVariant(-1L));
				}
				if (IDL.IsNull(getIDRIFADDEPER()) || (getIDRIFADDEPER().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_IDRIFADDEPER, new IDVariant("Il Rif. al Personale nell'addestramento deve essere specificato").stringValue());
					Error.set(new IDVariant(-1L));
				}
				if (IDL.IsNull(getIDCDAREFORPR()) || (getIDCDAREFORPR().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_IDCDAREFORPR, new IDVariant("Il dato personalizzato Ore presenza deve essere specificato").stringValue());
					Error.set(new IDVariant(-1L));
				}
				if (IDL.IsNull(getIDCDAREFRIFO()) || (getIDCDAREFRIFO().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_IDCDAREFRIFO, new IDVariant("Il dato personalizzato Risultato Formazione deve essere specificato").stringValue());
					Error.set(new IDVariant(-1L));
				}
				if (IDL.IsNull(getIDCDATREFALL()) || (getIDCDATREFALL().compareTo(new IDVariant(1L), true) < 0))
				{
					SetPropError(CONFIGURATIO_IDCDATREFALL, new IDVariant("Il dato personalizzato Tipo Partecipante deve essere specificato").stringValue());
					Error.set(new IDVariant(-1L));
				}
			}
		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Configuration", "OnValidate", _e);
		}
}

public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections)
{
			StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		
		try {
			TransCount = 0; 
			
			
	        // Recomputed after each load because the explanation has no database column to be read
	        // from.
	        computeExplanation();
			 
		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Configuration", "AfterLoad", _e);
		}
}

private int computeExplanation()
{
			StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		
		try {
			TransCount = 0; 
			
			// If the method is neither known value, including null, the explanation stays at this
			// initial value.
			IDVariant v_COMPUTEXPLAN = new IDVariant(0,5);
			  
			if (getDEFACALCMETH().equals( new IDVariant("daFormIniz"), true ) )
            	 v_COMPUTEXPLAN = new IDVariant("I periodi formativi hanno durata fissa e sono calcolati a partire dalla data della formazione iniziale");
			else if (getDEFACALCMETH().equals( new IDVariant("daUltAgg"), true ) )
            	 v_COMPUTEXPLAN = new IDVariant("La durata dei periodi formativi è variabile e sono calcolati a partire dalla data dell'ultimo addestramento effettuato");
			setCALCMETHEXPL(new IDVariant(v_COMPUTEXPLAN));
            // Returns 0 on success and -1 after reporting an error, but every caller here ignores
            // the result.
            return 0;
		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Configuration", "computeExplanation", _e);
			return -1;
		}
}

/**
 * Startup entry point: it makes the frame's configuration object point to the settings row,
 * creating that row if the table is empty, then applies Parameters.json. It returns 0 on success
 * and -1 after reporting the error.
 */
public static int initializeCFG(MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
			StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		
		try {
			TransCount = 0; 
			  
			try {
    			IDVariant v_VCOUNT = new IDVariant(0,1);

				SQL = new StringBuffer();
				SQL.append("select ");
				SQL.append("  COUNT(*) as COUNT1 ");
				SQL.append("from ");
				SQL.append("  QGAP_CONFIGURATION A ");

				// MoveNext is called once before COUNT1 is read, and the value is read only if the
				// rowset is not at EOF afterwards; otherwise the count stays at its initial value.
				IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
				if (!QV.EOF())
					QV.MoveNext();
				if (!QV.EOF())
					v_VCOUNT = QV.Get("COUNT1", 1);
				QV.Close();

    			// A count of 0 means no row exists yet, so a new object is initialized and saved;
    			// any other count loads the existing row.
    			if ( v_VCOUNT.equals( new IDVariant(0L), true ) )
    			 {
    		   		MainFrm.MainFrm.CONFIGURATIO = new Configuration(MainFrm, IMDB);
    		   		MainFrm.CONFIGURATIO.Init();
    			    // Raised before the first save, because the required reference fields of a
    			    // brand-new row are still empty and OnValidate would otherwise mark them.
    			    MainFrm.MainFrm.CONFIGURATIO.setSKIPVALIDATI(new IDVariant(-1L));

    		   		MainFrm.CONFIGURATIO.SaveToDB();  		   		
    			 }
    			else 
    			{
    				// The fixed ID must be set before LoadFromDB, which finds the row by it.
    				MainFrm.MainFrm.CONFIGURATIO.setID(new IDVariant("Unique_ID_Settings_1"));
    			    MainFrm.CONFIGURATIO.LoadFromDB();
    			}
            }
            catch(Exception ex)
            {
                // Rethrown to the outer handler, which reports it and returns -1, so the flag
                // reset and the JSON update are skipped.
                throw ex;
            }
            
            // Cleared on both paths so that later saves go through OnValidate's checks.
            MainFrm.MainFrm.CONFIGURATIO.setSKIPVALIDATI(new IDVariant(0L));

            //reload the parameters.json to update the parameters...
            updateConfigurationBasedOnParametersJsonFile(MainFrm, IMDB);
         
            // Returns 0 even when the JSON update reported a failure, because that method's result
            // is not checked.
            return 0;             
		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Configuration", "initializeCFG", _e);
			return -1;
		}
}

/**
 * Builds a new instance on each call instead of returning the frame's shared one. If LoadFromDB
 * throws, it adds "config not found!" with code 999 to the debug object and returns null.
 */
public static Configuration getUniqueInstance(MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
			StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		
		try {
			TransCount = 0; 
			
            Configuration C = null;
		    C = new Configuration(MainFrm, IMDB);
			C.setID(new IDVariant("Unique_ID_Settings_1"));

			try {
				C.LoadFromDB();
			} catch (Exception e) {
				C = null;
				MainFrm.DTTObj.Add(new IDVariant("config not found!").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
			}
			return C;
		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Configuration", "getUniqueInstance", _e);
			return null;
		}
}

public static int updateConfigurationBasedOnParametersJsonFile(MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
			StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		
		try {
			TransCount = 0; 
			
            // Stays at its initial value if the query fails or finds no row; the condition below
            // then fails, and no file is read.
            IDVariant v_VCONFIGURAID = new IDVariant(0,5);

            try {
            	 SQL = new StringBuffer();
    			 SQL.append("select ");
    			 SQL.append("  A.ID as CONFIGURATID ");
    			 SQL.append("from ");
    			 SQL.append("  QGAP_CONFIGURATION A ");
    			 SQL.append("where (A.ID = 'Unique_ID_Settings_1') ");

    			IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
    			if (!QV.EOF())
    				QV.MoveNext();
    			if (!QV.EOF())
    				v_VCONFIGURAID = QV.Get("CONFIGURATID", 5);
    			QV.Close();
		    } catch (Exception e) {
			}

            IDVariant v_EXPPARJSOPAT=null;
            v_EXPPARJSOPAT = IDL.Add(new IDVariant(MainFrm.RealPath), new IDVariant("/Parameters.json"));

            // Requires both the file in RealPath and an existing settings row with the fixed ID.
            if ((VBFiles.FileExists(v_EXPPARJSOPAT)) && (v_VCONFIGURAID.equals(new IDVariant("Unique_ID_Settings_1"), true)))
            {
				// move the Parameters file into the temp folder
				VBFiles.Rename(IDL.Add(new IDVariant(MainFrm.RealPath), new IDVariant("/Parameters.json")),
					IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/Parameters.json")));
				VBFiles.Kill(IDL.Add(new IDVariant(MainFrm.RealPath), new IDVariant("/Parameters.json")));
                IDVariant v_NEWPARAMPATH=null;
				v_NEWPARAMPATH = IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/Parameters.json"));

   				FH v_FH = null;
   				// Reads the moved copy line by line through the toolbox's frame and database.
   				v_FH = FH.Create(v_NEWPARAMPATH, new IDVariant(""), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
                IDVariant v_PARAFIRSLINE = new IDVariant(0,5);
   				// Only the first line is parsed, so the JSON must fit on one line, for example
   				// {"Parameters":{"CalculationMethod":"daUltAgg","AdvanceNotificationMonths":6}}.
   				// An empty file changes nothing.
   				if (v_FH.hasNextLine()) {
   					v_PARAFIRSLINE = v_FH.getNextLine();

                	IDMap v_ALLCONTENT = null;
					v_ALLCONTENT = (IDMap) IDL.JSON_Parse(v_PARAFIRSLINE.stringValue());

					IDMap v_PARAMECONTEN = null;
					v_PARAMECONTEN = (IDMap) v_ALLCONTENT.get_Object(new IDVariant("Parameters"));

  					IDVariant v_DEFACALCMETH = null;
					// If the Parameters object lacks a key, get_Value decides what comes back; the
					// update below then writes that value.
					v_DEFACALCMETH = v_PARAMECONTEN.get_Value(new IDVariant("CalculationMethod"));
  
  					IDVariant v_ADVANOTIMONT = null;
					v_ADVANOTIMONT = v_PARAMECONTEN.get_Value(new IDVariant("AdvanceNotificationMonths"));
  
  					SQL = new StringBuffer();
  					// The statement has no where clause, so every row of the table gets the two
  					// values.
  					SQL.append("update QGAP_CONFIGURATION set ");
  					SQL.append("  ADVANCE_NOTIFICATION_MONTHS = " + IDL.CSql(v_ADVANOTIMONT, 1, MainFrm.CustomQualibusObject.DBO()) + ", ");
  					SQL.append("  DEFAULT_CALCULATION_METHOD = " + IDL.CSql(v_DEFACALCMETH, 0, MainFrm.CustomQualibusObject.DBO()) + " ");
  
					MainFrm.CustomQualibusObject.DBO().Execute(SQL);
  
					// Mirrors the database update onto the frame's in-memory object, so no reload
					// is needed.
					MainFrm.MainFrm.CONFIGURATIO.setADVANOTIMONT(new IDVariant(v_ADVANOTIMONT));
					MainFrm.MainFrm.CONFIGURATIO.setDEFACALCMETH(new IDVariant(v_DEFACALCMETH));
   				}
            }
			 
		  return 0;
		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Configuration", "updateConfigurationBasedOnParametersJsonFile", _e);
			// Failures after the row check, such as a parse error, are reported here and give -1.
			return -1;
		}
}
}
