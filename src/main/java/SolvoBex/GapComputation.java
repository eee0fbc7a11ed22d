/*
 * Holds the results of a gap computation in a transient GapResults collection and writes them to
 * the database. perform drives the steps in order. computeAll appends results from the
 * computeSpecificResults hook and has each result populate its involved formazioni.
 * cleanEventoBasedResults deletes stored rows for the same employee that mention an involved
 * event. The rows returned by getSpecificExistingResults are then deleted. merge replaces stored
 * rows that share a result's employee, titolo formativo and funzione tuple. getCommandString and
 * the static factory turn a computation into a command string and back. Class metadata is built
 * once and cached statically.
 */
package SolvoBex;

import QappCore.Evento;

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
import java.util.ListIterator;

public class GapComputation extends IDDocument 
{
	/**
	 * Set only by the first SetMainFrm call that finds it null. Error reporting, DTT messages and
	 * the SQL helpers in the user methods all read it, so those methods assume it is set.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced by SetMainFrm only when the incoming IMDB object reports a larger DBSize than the
	 * current one, or when none is held yet.
	 */
	private IMDBObj IMDB;


    /**
     * When null, CreateGapComputation builds this class directly. Once SetClassName sets it,
     * creation goes through the application or a component namespace instead.
     */
    private static String ClassName = null;

	
    public static void ImdbInit(IMDBObj IMDB) { }

	
	//Property indexes
	//Proprietà e other Prop
	public static int GAPCOMPUTATI_GAPRESULTS = 1;
	
	//Numero Massimo di variabili per il doc
	public static int MAX_VARS = 0;
	/**
	 * Offsets added to this level's indexes. With BASE_COLLS at 0, GAPRESULTS is collection index
	 * 1, which is the value GetCollByIndex compares against.
	 */
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	
	
	public GapComputation() {
		super();
	}
	
	/**
	 * With a null entry point, SetMainFrm is not called. The document then has no aVars array and
	 * its collection is not bound until SetMainFrm runs later.
	 */
	public GapComputation(MyWebEntryPoint w, IMDBObj imdb) 
	{
		if (w != null)
		{
			SetMainFrm(w, imdb);
		}
		
	}
	
	//Property GAPRESULTS
	public IDCollection GAPRESULTS = new IDCollection();


	//Create and init MetaData Collection + init in case of class inheritance
	private static DOMDObj MDOGapComputation;
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Example: if the held IMDB has DBSize 10, a new one of 12 counts as a change and one of 8
		// does not. A null imdb never counts as a change.
		boolean IMDBChanged = ((imdb != null) && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		if (MainFrm == null || IMDBChanged) {
			// The first main frame is kept. A later call with a different mainfrm only refreshes
			// the IMDB.
			if (MainFrm == null)
			{
				MainFrm = (MyWebEntryPoint) mainfrm;
			}
			
			this.IMDB = (IMDBObj) imdb;

			// Guarded by the null check so that repeated SetMainFrm calls do not reallocate
			// variables or run MyMDOInit.Initialize again.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
            //Fill in Collections - Update MainFrm
            IDCollection c;
            DOMDObj MD = GetMD();
            // Walks collection indexes 1 through GetNumColl, which the metadata sets to 1. Each
            // collection is bound to the same main frame and imdb as the document.
            for (int i = 1; i <= MD.GetNumColl(); i++)
			{
                c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }

            // The base class is updated last, after this level's collections already point at the
            // new main frame and imdb.
            super.SetMainFrm(mainfrm, imdb);
		}
	}
	
	public Object GetMainFrm() {
		return MainFrm;
	}
	
	//Ritorna la classe Helper di API di IS. Ritorna null se MainFrm non è impostato
	public IDDocHelper GetDocHelper() {
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}

	public Object GetIMDB() {
		return IMDB;
	}
	
	public void RefreshUI() {
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}
	public LinkedList GetModifiedList() {
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}
	// Return collection SchemaCache from MainFrm (null if MainFrm is not set) 
	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
		
	}

	
    public IDConnection GetDBObj(boolean Open) 
	{
        return super.GetDBObj(Open);
    }
	
	
	/**
	 * Built on the first call and returned from the static field after that. Being synchronized
	 * means concurrent first callers cannot build two copies.
	 */
	public static synchronized DOMDObj GetDOMD_GapComputation() {
		final DOMDObj d;
		DOMDProp MDP;
		DOMDColl MDC;
		
		if (MDOGapComputation != null)
		{
			return MDOGapComputation;
		}
		
		MDOGapComputation = new DOMDObj();
		MDOGapComputation.ObjTag = "GapComputation";
		MDOGapComputation.ObjGUID = "F91CD887-25BC-46CB-A969-7E5A21D9618A";
		MDOGapComputation.UIName = "Gap Computation";
		MDOGapComputation.Services = 0;
		MDOGapComputation.BaseProps = 0;
		MDOGapComputation.BaseOtherProps = 0;
		MDOGapComputation.BaseColls = 0;
		
		//Lista delle Prop di Funzione
		MDOGapComputation.SetNumProp(0);
		
		
		//Lista Other Prop nei ListView
		MDOGapComputation.SetNumOtherProp(1);
		//GAPRESULTS
		MDP = new DOMDProp();
		// Other-property slot 1 matches GAPCOMPUTATI_GAPRESULTS and case 1 in GetOtherPropByIndex
		// and SetOtherPropByIndex, so all three must change together.
		MDOGapComputation.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "GAPRESULTS";
		MDP.Name = "GapResults";
		MDP.UIName = "Gap Results";
		MDP.GUID = "6FFC2FE0-F95F-4C42-B14C-1E7B426872F7";
		MDP.Transient = true;
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.DataTypeName = "IDCollection";
		MDP.ChildrenName = "GapResults";
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		
		
		//Lista delle Collection
		MDOGapComputation.SetNumColl(1);
		//GAPRESULTS
		MDC = new DOMDColl();
		// Collection slot 1 is what SetMainFrm's loop reaches through GetCollByIndex(1).
		MDOGapComputation.SetColl(1, MDC);
		MDC.Index = 1;
		MDC.Name = "GapResults";
		MDC.ChildrenName = "GapResults";
		MDC.Transient = true;
		//Visible a False rende invisibile la Collection
		MDC.Visible = true;
		
		d = MDOGapComputation;
		return d;
	}
	
	public DOMDObj GetMD() {
		final DOMDObj MD;
		// The cached metadata is shared by every instance. InitMetadata runs on each call, with
		// this document's current main frame.
		MD = GetDOMD_GapComputation();
		//Init Drivers
		IOTConnector.InitMetadata(GetMainFrm(), MD);
		return MD;
	}

	
	public DOMDObj GetMD(String ClassName) 
	{
		DOMDObj MD = null;

		try
		{
			// Any exception is printed to standard error and null is returned, so callers must
			// handle a null result.
			MD =  MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e) 
		{
			System.err.println("[GapComputation.GetMD] Exception while computing MetaData: " + e);
		}
		
		return MD;
	}
	

	
	//Create and Initialize the Document of the input class. 
	//Can be overrided if some specific initialization is needed.
	public IDDocument CreateDocument(String ClassName) 
	{
		IDDocument d = null;

		try
		{
			// MyMDOInit is tried first and the main frame second. If both give null, calling
			// SetMainFrm on d throws, and the catch returns null.
			d =  MyMDOInit.CreateDocument(ClassName);
			
			if(d == null && MainFrm != null)
				//cerca la componente della classe e ritorna il doc:
				d = MainFrm.CreateDocument(ClassName);
			
			d.SetMainFrm(MainFrm, IMDB);
		}
		catch (Exception e) 
		{
			System.err.println("[GapComputation.CreateDocument] Exception while creating document: " + e);
			d = null;
		}
		
		return d;
	}
	
	public void InitDefaults() {
		super.InitDefaults();
	}
	
	/**
	 * Defaults are applied before MDOInit.Init, so the init step sees initialized values.
	 */
	public void Init() throws Exception {
		InitDefaults();
		
		MDOInit.Init(this);
		
		

	}
	
	
	
	//Overriding any Access Method of this level properties
	// ***** PROPERTIES ACCESS *****
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        super.SetPropByIndex(Idx, NewValue);
	}
	
	public Object GetOtherPropByIndex(int Idx) {
		switch (Idx)
		{
            case 1:  return GAPRESULTS;
            default:  return super.GetOtherPropByIndex(Idx);
		}
		
	}
	
	
	//Overriding any Access Method of this level Other Properties
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		switch (Idx)
		{
            // The field is updated here and the value is also passed on to the base class.
            case 1:  GAPRESULTS =  (IDCollection) NewValue; break;
		}
        super.SetOtherPropByIndex(Idx, NewValue);
	}

		
	//Restituisce la collection data un indice numerico
	public IDCollection GetCollByIndex(int Idx) {
		// Only index 1 (GAPCOMPUTATI_GAPRESULTS plus BASE_COLLS of 0) is handled at this level.
		// Every other index is resolved by the base class.
		if (Idx == GAPCOMPUTATI_GAPRESULTS + BASE_COLLS)
			return GAPRESULTS;

        else
			return super.GetCollByIndex(Idx);
	}
	
	/* DOCGEN:GetMasterQuery */
	//Return an array of strings with information about the queries to build
	// the master collection property. It must be overrided according to the
	// MasterTableAlias internal code.
	//SqlText[0]: "select" phrase
	//SqlText[1]: "from" phrase
	//SqlText[2]: "where" phrase
	//SqlText[3]: "order by" phrase
	//SqlText[4]: "check exists" query
	//SqlText[5]: "open cursor" query
	//ColAssignment: Convert each field name into a property index
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}
	
	/* DOCGEN:GetValueSource */
	//Return the valid sql expression to get the info of a persistent property. 
	//DummyDoc: Temporary document. Used to invoke OnSQLQuery on the where phrase
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		//Builds the source query
		String[] SqlText = new String[6];
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return ;
		}
		
		//Builds the filtered query
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i <= 5; i++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				//If there ia a "where" string inject the filter
				if (i == 2)
				{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0)
					{
						if (SqlText[i].length() == 0)
						{
							SQL.append(" where ");
						}
						else
						{
							SQL.append(" and ");
						}

                        SQL.append(AddWC);
					}
				}
			}
		}
		
		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	
	public void InternalValidate(int Reason, final IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}
	
	
	/* DOCGEN:GetDBExpr */
	//Use this function to return the SQL expression used during object loading 
	//or updating.
	public String GetDBExpr(int PropIdx) {
		// Returns an empty expression for every property index.
		return "";
	}
	
	
	/* DOCGEN:CreateDocument */
	// Creates new documents of this class
	public static GapComputation CreateGapComputation() {
		// Shortcut that passes a null main frame and null imdb down to the three-argument
		// overload.
		return CreateGapComputation(null, null);
	}
	
	
	/* DOCGEN:CreateDocument */	
    public static GapComputation CreateGapComputation(Object mainfrm, Object imdb) 
    {
        return CreateGapComputation(mainfrm, imdb, null);
    }
	
    /* DOCGEN:CreateDocument */
    public static GapComputation CreateGapComputation(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        GapComputation newobj = null;
        // The direct path casts mainfrm, so it must be a MyWebEntryPoint or null. The named path
        // uses mainfrmCF only when mainfrm is null, and returns null if both are null.
        if (ClassName == null)
        {
            newobj = new GapComputation((MyWebEntryPoint) mainfrm, (IMDBObj)imdb);
        }
        else
        {
            if( mainfrm == null )
            {
                mainfrm = mainfrmCF;
            }
            
            if(mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                // A ClassName without a dot is created by the application. A dotted name is split
                // at the last dot: "a.b.X" gives namespace "a.b" and document "X".
                if( ClassName.lastIndexOf('.') == -1 )
                {
                    newobj = (GapComputation) app.CreateDocument(ClassName);
                }
                else
                {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if( cmp != null )
                    {
                        newobj = (GapComputation) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    }
                    //Almeno lascia una traccia:
                    else
                    {
                        // When the namespace has no component, a message and the ClassName
                        // parameter are recorded, and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateGapComputation", "Can't find component " + CompNameSpace + " while handling GapComputation class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }

        }

        return newobj;
    }
		
    public static synchronized void SetClassName(String cn) 
    {
        ClassName = cn;
    }
	
	
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) 
	{
		DOMDObj MD = GetDOMD_GapComputation();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// Locks the single prop object because the metadata is static and shared by all instances.
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}
	
	//This procedure shows the user interface associated to this document class.
	public WebForm Show(int OpenAs) 
	{
		WebForm form = null;
		
		DOMDObj MD = GetMD();
		// OnShow receives the form name from metadata and may change it. An empty name after that
		// means no form is created and null is returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if( ClassName.stringValue().length() > 0 )
		{
			form = WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}

        return form;
    }
	
    public static boolean IsMyInstance(Object obj)
    {
        return (obj instanceof GapComputation);
    }
    
    //Restituisce il nome della classe, completo o senza package
    public static String GetClassName(boolean FullName)
    {
        if( FullName )
        {
            return GapComputation.class.getName();
        }
        else if( Glb.ClassWithPackage(GapComputation.class) )
        {
            // Strips the package name and the following dot: "SolvoBex.GapComputation" becomes
            // "GapComputation".
            return GapComputation.class.getName().substring(GapComputation.class.getPackage().getName().length() + 1);
        }
        else
        {
            return GapComputation.class.getName();
        }

    }

      
    
    // //////////////////////////////////////////////////////////////////////////////////////////////////
    // ////USER METHODS//////////////////////////////
    // //////////////////////////////////////////////////////////////////////////////////////////////////
    
    
    // //////
    // Rule
    // //////
    
    public int perform()
    {

     
        StringBuffer ErrMsg = new StringBuffer(); 
      
        int TransCount = 0;
        


        int ReturnStatus = 0;


        try {
        
            TransCount = 0;

            {
                // The order matters. Stale rows are deleted before merge saves the new results, so
                // those deletions cannot remove the freshly saved rows. A nonzero status from
                // computeAll or cleanEventoBasedResults stops perform with -1, before any later
                // step runs.
                if (computeAll() != 0) return -1;



                // Elimina i risultati esistenti legati agli eventi coinvolti,
                // in modo che non restino gap dovuti a eventi non più presenti
                if (cleanEventoBasedResults() != 0) return -1;


                IDCollection v_GAPRESTOBEDE1 = getSpecificExistingResults();
                ListIterator L2 = v_GAPRESTOBEDE1.GetLoopCollection().listIterator();
                while (L2.hasNext()) {
                	GapResults C2_GAPRESTOBEDE1 = (GapResults) L2.next();

                        // The -1 variant converts to boolean to set the deleted flag. SaveToDB
                        // then persists the row in that state.
                        C2_GAPRESTOBEDE1.set_Deleted(new IDVariant(-1L).booleanValue());

                        C2_GAPRESTOBEDE1.SaveToDB();

                }

                // On this path, merge's status is what perform returns.
                ReturnStatus = merge();

            return ReturnStatus;
            }
        }

        catch(Exception _e)
        {
            MainFrm.ErrObj.ProcError("GapComputation", "perform", _e);

            return -1;
        }
    }

    public IDCollection computeSpecificResults()
    {
     
        StringBuffer ErrMsg = new StringBuffer(); 
      
        int TransCount = 0;
        


        int ReturnStatus = 0;


        try {
        
            TransCount = 0;


            // The base version only records an ABSTRACT message and returns null. Real results
            // come from a class that supplies its own version.
            MainFrm.DTTObj.Add(new IDVariant("ABSTRACT").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());

            return null;
        }

        catch(Exception _e)
        {
            MainFrm.ErrObj.ProcError("GapComputation", "computeSpecificResults", _e);

            return null;
        }
    }

    public IDVariant getCommandString()
    {
     
        StringBuffer ErrMsg = new StringBuffer(); 
      
        int TransCount = 0;
        


        int ReturnStatus = 0;


        try {
        
            TransCount = 0;



            IDMap IDM;
            IDM = new IDMap();


            IDVariant SPECIFCOMMAN;
            // The "CMD" entry names the computation kind, and factory uses it to choose the class
            // to build.
            SPECIFCOMMAN = getSpecificCommand();




            IDM.set_Value(new IDVariant("CMD"), SPECIFCOMMAN);



            DOMDObj IDDS;
            IDDS = GetMD();


            IDVariant I;

            // Aggiunge alla mappa il valore di ogni proprietà, indicizzato per UIName
            {
                I = new IDVariant(0, 1);

                // The loop runs over property indexes 1 through GetNumProp inclusive. With 3
                // properties it visits 1, 2 and 3.
                for (I = new IDVariant(1L); I.compareTo(new IDVariant(IDDS.GetNumProp()), true) <= 0; I = IDL.Add(I, new IDVariant(1L))) {
                    DOMDProp IDPD;
                    IDPD = IDDS.GetProp(I.intValue());
                    IDVariant PROPERTYNAME;
                    PROPERTYNAME = new IDVariant(IDPD.UIName);
                    IDVariant VALUE;
                    // Each value is converted to an integer before it is stored under the
                    // property's UIName, so the command string carries integer values.
                    VALUE = IDL.ToInteger(this.GetPropByIndex(I.intValue()));
                    IDM.set_Value(PROPERTYNAME, VALUE);
                }
            }



            IDVariant COMMANSTRING;
            COMMANSTRING = EngineUtils.commandMapToCommandString(IDM, this.MainFrm, this.IMDB);

            return COMMANSTRING;
        }

        catch(Exception _e)
        {
            MainFrm.ErrObj.ProcError("GapComputation", "getCommandString", _e);

            // On failure an empty IDVariant is returned instead of null.
            return new IDVariant();
        }
    }

    public IDVariant getSpecificCommand()
    {
     
        StringBuffer ErrMsg = new StringBuffer(); 
      
        int TransCount = 0;
        


        int ReturnStatus = 0;

        try {
        
            TransCount = 0;
            // The base version records an ABSTRACT message and returns an empty command.
            MainFrm.DTTObj.Add(new IDVariant("ABSTRACT").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
            return new IDVariant();
        }

        catch(Exception _e)
        {
            MainFrm.ErrObj.ProcError("GapComputation", "getSpecificCommand", _e);

            return new IDVariant();
        }
    }

    public static GapComputation factory(IDVariant commandString, MyWebEntryPoint MainFrm, IMDBObj IMDB)
    {
     
        StringBuffer ErrMsg = new StringBuffer(); 
      
        int TransCount = 0;


        GapComputation v_CRESPEGAPCOM = null;

        int ReturnStatus = 0;


        try {
        
            TransCount = 0;



            IDMap v_IDM;
            v_IDM = null;
            // Parses a string produced by getCommandString back into a key-value map.
            v_IDM = EngineUtils.commandStringToMap(commandString, MainFrm, IMDB);



            // switch(1) always enters case 1. Each break leaves the switch, and the result built
            // so far is returned.
            switch (1) {
                case 1: {
                    // "personale" reads ID_DIPENDENTE and ID_FUNZIONE. "funzione" reads
                    // ID_FUNZIONE. "titoloFormativo" reads ID_TITOLO_FORMATIVO. "formazione" reads
                    // ID_EVENTO.
                    if (v_IDM.get_Value(new IDVariant("CMD")).equals(new IDVariant("personale"))) {
                        {
                            IDVariant v_IDDIPENDENTE;
                            v_IDDIPENDENTE = null;
                            v_IDDIPENDENTE = v_IDM.get_Value(new IDVariant("ID_DIPENDENTE"));
                            IDVariant v_IDFUNZIONE;
                            v_IDFUNZIONE = null;
                            v_IDFUNZIONE = v_IDM.get_Value(new IDVariant("ID_FUNZIONE"));

                            EmployeeGapComputation v_EGC;
                            v_EGC = null;
                            v_EGC = EmployeeGapComputation.create(v_IDDIPENDENTE, v_IDFUNZIONE, MainFrm, IMDB);
                            v_CRESPEGAPCOM = v_EGC;

                            break;
                        }
                    }
                    else if (v_IDM.get_Value(new IDVariant("CMD")).equals(new IDVariant("funzione"))) {
                        {
                            IDVariant v_IDFUNZIONE;
                            v_IDFUNZIONE = null;
                            v_IDFUNZIONE = v_IDM.get_Value(new IDVariant("ID_FUNZIONE"));

                            FunzioneGapComputation v_FGC;
                            v_FGC = null;
                            v_FGC = FunzioneGapComputation.create(v_IDFUNZIONE, MainFrm, IMDB);
                            v_CRESPEGAPCOM = v_FGC;



                            break;
                        }
                    }
                    else if (v_IDM.get_Value(new IDVariant("CMD")).equals(new IDVariant("titoloFormativo"))) {
                        {
                            IDVariant v_IDTITOLFORMA;
                            v_IDTITOLFORMA = null;
                            v_IDTITOLFORMA = v_IDM.get_Value(new IDVariant("ID_TITOLO_FORMATIVO"));

                            TitoloFormativoGapComputation v_TFGC;
                            v_TFGC = null;
                            v_TFGC = TitoloFormativoGapComputation.create(v_IDTITOLFORMA, MainFrm, IMDB);
                            v_CRESPEGAPCOM = v_TFGC;

                            break;
                        }
                    }
                    else if (v_IDM.get_Value(new IDVariant("CMD")).equals(new IDVariant("formazione"))) {
                        {
                            IDVariant v_IDEVENTO;
                            v_IDEVENTO = null;
                            v_IDEVENTO = v_IDM.get_Value(new IDVariant("ID_EVENTO"));

                            FormazioneGapComputation v_FGC;
                            v_FGC = null;
                            v_FGC = FormazioneGapComputation.create(v_IDEVENTO, MainFrm, IMDB);
                            v_CRESPEGAPCOM = v_FGC;

                            break;
                        }
                    }
                    else {
                        // For an unrecognised CMD, a NOT SUPPORTED message is recorded and null is
                        // returned.
                        MainFrm.DTTObj.Add(new IDVariant("NOT SUPPORTED").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
                        break;
                    }
                }
            }

            return v_CRESPEGAPCOM;
        }

        catch(Exception _e)
        {
            MainFrm.ErrObj.ProcError("GapComputation", "factory", _e);

            return null;
        }
    }

    public int merge()
    {
     
        StringBuffer ErrMsg = new StringBuffer(); 
      
        int TransCount = 0;
        


        int ReturnStatus = 0;



        try


        {

            TransCount = 0;
            

            ListIterator L2 = GAPRESULTS.GetLoopCollection().listIterator();

            while (L2.hasNext()) {



                GapResults C2_GAPRESULTS;
                C2_GAPRESULTS = (GapResults) L2.next();

                // cerco per ogni gap se esiste già un gap associato alla tupla (employee,titolo formativo,funzione)

                IDCollection v_EXISTINGGAPR2;
                v_EXISTINGGAPR2 = new IDCollection();
                v_EXISTINGGAPR2.Clear();
                v_EXISTINGGAPR2.ClearSort();

                {
                    GapResults _doc = new GapResults(this.MainFrm, this.IMDB);
                    // Stored rows are matched on all three keys (employee, titolo formativo,
                    // funzione) of the in-memory result.
                    String _sql = "(ID_EMPLOYEE = " + IDL.CSql(C2_GAPRESULTS.getIDEMPLOYEE(), 1, MainFrm.CustomQualibusObject.DBO()) + ")" + " and " + "(ID_TITOLO_FORMATIVO = " + IDL.CSql(C2_GAPRESULTS.getIDTITOLFORMA(), 1, MainFrm.CustomQualibusObject.DBO()) + ")" + " and " + "(ID_FUNZIONE = " + IDL.CSql(C2_GAPRESULTS.getIDFUNZIONE(), 1, MainFrm.CustomQualibusObject.DBO()) + ")";
                    _doc.LoadCollectionBE(v_EXISTINGGAPR2, false, 0, _sql);
                }



                ListIterator L3 = v_EXISTINGGAPR2.GetLoopCollection().listIterator();
                while (L3.hasNext()) {
                    GapResults C3_EXISTINGGAPR1;
                    C3_EXISTINGGAPR1 = (GapResults) L3.next();


                    // Records a trace line for each stored row about to be deleted, with the tuple
                    // values substituted for the placeholders.
                    MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("deleting |1 |2 |3"), C2_GAPRESULTS.getIDEMPLOYEE(), C2_GAPRESULTS.getIDTITOLFORMA(), C2_GAPRESULTS.getIDFUNZIONE()).stringValue(), new IDVariant(999L).intValue(), new IDVariant(3L).intValue());

                    
                    C3_EXISTINGGAPR1.set_Deleted(new IDVariant(-1L).booleanValue());
                    
                    
                    try {
                        // An exception while deleting one stored row is swallowed, so the loop
                        // continues and the new result is still saved.
                        C3_EXISTINGGAPR1.SaveToDB(new IDVariant(0L).intValue());
                    }
                    catch (Exception e) {
                        // gli errori di cancellazione vengono ignorati
                    }

                    }


                try {
                    // A failed save is reported through ErrObj, and the loop moves on to the next
                    // result. In that case merge still returns 0.
                    C2_GAPRESULTS.SaveToDB(new IDVariant(0L).intValue());
                }
                catch (Exception e) {
                    // a result that cannot be saved does not stop the others
                    MainFrm.ErrObj.ProcError("GapComputation", "merge", e);
                }

            }

            return ReturnStatus;
        }


        catch (Exception _e)


        {


            MainFrm.ErrObj.ProcError("GapComputation", "merge", _e);


            return -1;


        }


    }
 
    public void OnInit()
    {
     
        StringBuffer ErrMsg = new StringBuffer(); 
      
        int TransCount = 0;
        


        int ReturnStatus = 0;


        try {
        
            TransCount = 0;
            // Empties the result collection when the document is initialized, so results from
            // earlier runs do not carry over.
            GAPRESULTS.Clear();
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("GapComputation", "OnInit", _e);
        }
    }

    public IDCollection getSpecificExistingResults()
    {
     
        StringBuffer ErrMsg = new StringBuffer(); 
      
        int TransCount = 0;
        


        int ReturnStatus = 0;



        try {
        
            TransCount = 0;
            // The base version records an ABSTRACT message and returns null.
            MainFrm.DTTObj.Add(new IDVariant("ABSTRACT").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
            return null;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("GapComputation", "getSpecificExistingResults", _e);
            return null;
        }
    }

    public int cleanEventoBasedResults()
    {
     
        StringBuffer ErrMsg = new StringBuffer(); 
      
        int TransCount = 0;
        


        int ReturnStatus = 0;


        try


        {

            TransCount = 0;
            

            ListIterator L2 = GAPRESULTS.GetLoopCollection().listIterator();
            while (L2.hasNext()) {



                GapResults C2_GAPRESULTS;
                C2_GAPRESULTS = (GapResults) L2.next();
                IDCollection v_INVOLVEVENTI1;
                v_INVOLVEVENTI1 = null;

                // Each in-memory result lists the events involved in it. Every one of those events
                // triggers a separate lookup.
                v_INVOLVEVENTI1 = C2_GAPRESULTS.getInvolvedEventi();




                ListIterator L3 = v_INVOLVEVENTI1.GetLoopCollection().listIterator();
                while (L3.hasNext()) {
                    Evento C3_INVOLVEVENTI;
                    C3_INVOLVEVENTI = (Evento) L3.next();

                    IDVariant v_IDEVENTO;
                    v_IDEVENTO = null;
                    v_IDEVENTO = C3_INVOLVEVENTI.getIDEVENTO();



                    IDVariant v_PATTERN;
                    v_PATTERN = null;
                    // The event id replaces the placeholder. For id 42 the pattern is "%*42*%",
                    // and LIKE then matches any stored INVOLVED_FORMAZIONI value containing "*42*"
                    // anywhere.
                    v_PATTERN = IDL.FormatMessage(new IDVariant("%*|1*%"), v_IDEVENTO);


                    IDCollection v_GAPRESTOBEDE;
                    v_GAPRESTOBEDE = new IDCollection();
                    v_GAPRESTOBEDE.Clear();
                    v_GAPRESTOBEDE.ClearSort();

                    {
                        GapResults _doc = new GapResults(this.MainFrm, this.IMDB);
                        // The match is limited to rows for the same employee as the in-memory
                        // result.
                        String _sql = "(ID_EMPLOYEE = " + IDL.CSql(C2_GAPRESULTS.getIDEMPLOYEE(), 1, MainFrm.CustomQualibusObject.DBO()) + ")" + " and " + "(INVOLVED_FORMAZIONI LIKE " + IDL.CSql(v_PATTERN, 0, MainFrm.CustomQualibusObject.DBO()) + ")";
                        _doc.LoadCollectionBE(v_GAPRESTOBEDE, false, 0, _sql);
                    }



                    ListIterator L4 = v_GAPRESTOBEDE.GetLoopCollection().listIterator();

                    while (L4.hasNext()) 
                    {
                        GapResults C4_GARPRESULTST;
                        C4_GARPRESULTST = (GapResults) L4.next();

                        C4_GARPRESULTST.set_Deleted(new IDVariant(-1L).booleanValue());
                        // Unlike merge, a failure here is not caught per row. The first exception
                        // stops the whole cleanup, and the method returns -1.
                        C4_GARPRESULTST.SaveToDB();
                    }


                    

                }



            }

            return ReturnStatus;
        }


        catch (Exception _e)


        {


            MainFrm.ErrObj.ProcError("GapComputation", "cleanEventoBasedResults", _e);


            return -1;


        }


    }


    public int storeInvolvedFormazioni()
    {
     
        StringBuffer ErrMsg = new StringBuffer(); 
      
        int TransCount = 0;
        
        


        int ReturnStatus = 0;



        try


        {

            TransCount = 0;
            

            ListIterator L2 = GAPRESULTS.GetLoopCollection().listIterator();


            while (L2.hasNext()) 
            {
                GapResults C2_GAPRESULTS;
                C2_GAPRESULTS = (GapResults) L2.next();
                // Called for every result in GAPRESULTS, so it covers the results computeAll has
                // just appended.
                C2_GAPRESULTS.popuplateInvolvedFormazioni();
                
            }



            return ReturnStatus;
        }


        catch (Exception _e)


        {


            MainFrm.ErrObj.ProcError("GapComputation", "storeInvolvedFormazioni", _e);


            return -1;


        }


    }


    public int computeAll()
    {
     
        StringBuffer ErrMsg = new StringBuffer(); 
      
        int TransCount = 0;
        
        


        int ReturnStatus = 0;



        try


        {

            TransCount = 0;
            

            IDCollection v_CURRENTRESULT;
            v_CURRENTRESULT = null;

            // This comes from the computeSpecificResults hook.
            v_CURRENTRESULT = computeSpecificResults();


            // Appends the hook's results to GAPRESULTS, which storeInvolvedFormazioni,
            // cleanEventoBasedResults and merge iterate afterwards.
            GAPRESULTS.AddAll(v_CURRENTRESULT, new IDVariant(0L).booleanValue());
            storeInvolvedFormazioni();


            return ReturnStatus;
        }


        catch (Exception _e)


        {


            MainFrm.ErrObj.ProcError("GapComputation", "computeAll", _e);


            return -1;


        }


    }


}
