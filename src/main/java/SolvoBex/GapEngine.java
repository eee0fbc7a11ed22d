/*
 * Runs employee gap recomputation through a command queue and keeps a per-instance cache of
 * GapResults keyed by employee and training title. The engine does not compute directly on
 * request: computeGapForAllEmployees checks permissions and configuration, then enqueues a
 * "CMD=recomputeAll" command unless one is already queued. handleSpecificCommand later turns a
 * command string into either recomputeAll or a GapComputation. recomputeAll closes pending queue
 * entries, deletes old queue records and all GapResults, then recomputes each active employee. The
 * rest wires the document to the main frame and database object, exposes the reference date and
 * cache as private "other" properties, and builds shared metadata once per class.
 */
package SolvoBex;

import QappCore.Personale;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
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
import java.util.ListIterator;

/**
 * Instances are tied to one main frame and in-memory database object through SetMainFrm; most
 * instance methods dereference MainFrm, including in their error handlers.
 */
public class GapEngine extends IDDocument {

    /**
     * Assigned only on the first SetMainFrm call with no frame held; later calls never replace it.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Replaced by SetMainFrm whenever a larger database object is passed in.
     */
    private IMDBObj IMDB;

    /**
     * When null, CreateGapEngine constructs this class directly; otherwise it names the class,
     * optionally prefixed by a component namespace, that the application factory must build.
     */
    private static String ClassName = null;
    /**
     * These three counts size aVars in SetMainFrm; with all of them at zero the array has length
     * zero.
     */
    public static int MAX_VARS = 0 ;
    public static int BASE_VARS = 0 ;
    public static int BASE_COLLS = 0 ;

    /**
     * Other property index 1; OnInit sets it to today and setReferenceDate replaces it with a new
     * IDVariant built from the given value.
     */
    private IDVariant REFERENCDATE = new IDVariant(0,3); // Data di riferimento
    /**
     * Other property index 2; keys come from computeCacheKey, and SetOtherPropByIndex swaps in the
     * given map object itself.
     */
    private IDMap CACHEGAPRESU = new IDMap(); // Cache dei GapResults per dipendente e titolo formativo

    public static void ImdbInit(IMDBObj IMDB) {
    }
    
    public GapEngine() {
    }
 
    public GapEngine(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) {
            SetMainFrm(w, imdb);
        }
    }
 
    @Override
    public void SetMainFrm(Object mainfrm, Object imdb) {
        // True only for a non-null imdb when none is held yet or the new one reports a larger
        // DBSize; for example held size 10 and new size 12 rewires, new size 8 is ignored.
        boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
        if (MainFrm == null || IMDBChanged) {
            if (MainFrm == null) {
                MainFrm = (MyWebEntryPoint) mainfrm;
            }
            IMDB = (IMDBObj) imdb;
            // The variables array and MyMDOInit.Initialize run only on the first wiring, so
            // re-wiring never resets document variables.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            
            DOMDObj MD = GetMD();
            // Collection indices are 1-based, so the loop runs from 1 up to GetNumColl inclusive.
            for (int i=1;i<=MD.GetNumColl();i++)
            {
               IDCollection c = GetCollByIndex(i);
               c.set_MainFrm(MainFrm);
               c.set_imdb(imdb);
            }
        
            // Reached only when the frame was missing or the database object changed; otherwise
            // the whole call does nothing.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm() {
        return MainFrm;
    }
    
    public IDDocHelper GetDocHelper() {
      // Returns null before a main frame is set, so callers must check.
      if (MainFrm!=null)     return MainFrm.DocHelper;
      else                   return null ;
    }
    
    public Object GetIMDB() {
        return IMDB;
    }

    public void RefreshUI() {
        if (MainFrm != null) {
            MainFrm.set_RefreshUI(true);
        }
    }

    /**
     * Null before a main frame is set; once set, it returns the frame's shared list, not a
     * per-document one.
     */
    public LinkedList GetModifiedList() {
        if (MainFrm != null) {
            return MainFrm.DOModifiedList;
        }
        return null;
    }

    public HashMap GetSchemaCache() {
        if (MainFrm != null) {
            return MainFrm.SchemaCache;
        }
        return null;
    }
    
    @Override
    public IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open) ;
    }

    private static DOMDObj MDOGapEngine;
    
    /**
     * Lazily builds the metadata once and returns the same object to every caller and instance;
     * the lock stops two first callers from each building one.
     */
    public static synchronized DOMDObj GetDOMD_GapEngine() {
        if (MDOGapEngine != null) {
            return MDOGapEngine;
        }

        MDOGapEngine = new DOMDObj();
        
        MDOGapEngine.ObjTag = "GapEngine";
        MDOGapEngine.ObjGUID = "525DD826-DF56-4F7E-B92F-116BCB42569D";
        MDOGapEngine.UIName = "Gap Engine";
        MDOGapEngine.Services = 0;
        MDOGapEngine.BaseProps = 0;
        MDOGapEngine.BaseOtherProps = 0;
        MDOGapEngine.BaseColls = 0;
    
            
        // No regular properties and two other properties; their indices 1 and 2 must stay in step
        // with the switch cases in GetOtherPropByIndex and SetOtherPropByIndex.
        MDOGapEngine.SetNumProp(0);
        MDOGapEngine.SetNumOtherProp(2);
        DOMDProp MDP;
        MDP = new DOMDProp();
        MDOGapEngine.SetOtherProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "REFERENCDATE";
        MDP.Name = "ReferenceDate";
        MDP.UIName = "Reference Date";
        MDP.GUID = "D7C94025-5CB5-43FC-A9ED-A458614F922C";
        MDP.DataType = 6;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.Private = true;
        MDP = new DOMDProp();
        MDOGapEngine.SetOtherProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "CACHEGAPRESU";
        MDP.Name = "CachedGapResults";
        MDP.UIName = "Cached Gap Results";
        MDP.GUID = "5833E62B-E539-47D5-8E75-FB0C63340922";
        MDP.DataType = 13;
        MDP.DataTypeName = "IDMap";
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.Private = true;
        MDOGapEngine.SetNumColl(0);
        return MDOGapEngine;
    }

    public DOMDObj GetMD() {
        // Reuses the shared metadata but calls IOTConnector.InitMetadata with the current main
        // frame on every call.
        DOMDObj md = GetDOMD_GapEngine();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName) {
        // Any exception is printed to standard error and turned into a null result.
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[GapEngine.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(String ClassName) {
        try {
            // The local factory is tried first and the main frame second; if both yield null,
            // calling SetMainFrm throws, which the catch turns into a null return.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d==null && MainFrm!=null) d = MainFrm.CreateDocument(ClassName) ;
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[GapEngine.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    @Override
    public void InitDefaults() {
        super.InitDefaults();
        
        
    }
    
    @Override
    public void Init()
        throws Exception
    {
        // Defaults are set before MDOInit.Init so initialisation starts from them.
        InitDefaults();
        MDOInit.Init(this);
    }
    

    @Override
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        super.SetPropByIndex(Idx, NewValue);
    }

    @Override
    public Object GetOtherPropByIndex(int Idx) {
        // Indices 1 and 2 return the engine's own objects; any other index falls through to the
        // base class.
        switch (Idx) {
            case 1: return REFERENCDATE ;
            case 2: return CACHEGAPRESU ;
            default: return super.GetOtherPropByIndex(Idx) ;
        }
        
    }

    @Override
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        switch (Idx) {
            // Unknown types for these indices fail the cast with an exception; after the switch
            // the base class is also told about every index, including 1 and 2.
            case 1: REFERENCDATE= new IDVariant((IDVariant) NewValue); break;
            case 2: CACHEGAPRESU= (IDMap) NewValue; break;
            default: 
        }
        
       super.SetOtherPropByIndex(Idx, NewValue);
    }


    @Override
    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx) ;
        
        
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
            LinkedList ColAssignment)
    {
        
    }

    @Override
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        String[] SqlText = new String[6] ;

        if (SqlText[0]==null)
        {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return ;
        }

        StringBuffer SQL = new StringBuffer() ;
        int i;
        for (i=0;i<6;i++)
        {
            if (SqlText[i]!=null)
            {
            	SQL.append(SqlText[i]);
                if (i==2)
                {
                    IDVariant AddWC = new IDVariant() ;
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC) ;
                    if (AddWC.stringValue().length() > 0)
                    {
                        if (SqlText[i].length()==0) SQL.append(" where ") ;
                        else                        SQL.append(" and ") ;
                        SQL.append(AddWC);
                    }
                }
            }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    public void InternalValidate(int Reason, IDVariant bError)
    {
        // Validation is delegated wholesale to MDOInit with the given reason and error flag.
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx)
    {
        return "";
    }
    
    public static GapEngine CreateGapEngine()
    {
        return CreateGapEngine(null,null);
    }

    public static GapEngine CreateGapEngine(Object mainfrm, Object imdb)
    {
        return CreateGapEngine(mainfrm,imdb, null);
    }

    /**
     * With ClassName set, a main frame is required, taken from mainfrmCF when mainfrm is null;
     * with neither, null is returned. A name "Comp.Sub.Engine" splits at its last dot into
     * namespace "Comp.Sub" and class "Engine"; a missing component adds a message and parameter to
     * the DTT object and yields null.
     */
    public static GapEngine CreateGapEngine(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        GapEngine newobj = null;
        if (ClassName==null)  newobj = new GapEngine((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        else
        {
            if (mainfrm==null) mainfrm= mainfrmCF;
            if (mainfrm!=null)
            {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                if (ClassName.lastIndexOf('.')==-1) newobj = (GapEngine) app.CreateDocument(ClassName);
                else
                {
                    String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp!=null) newobj = (GapEngine) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    else
                    {
                        app.getDTTObj().AddMsg(1,"",191,"CreateGapEngine","Can't find component "+CompNameSpace+" while handling GapEngine class factory");
                        app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }
            }
        }
        return newobj;
    }
    
    /**
     * Synchronized so the class-wide name is set atomically; it changes the path taken by every
     * later CreateGapEngine call.
     */
    public synchronized static void SetClassName(String cn)
    {
        ClassName = cn;
    }

    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        // Changes the shared metadata, so the new concept is seen by every instance; the lock is
        // on that property object only.
        DOMDObj MD = GetDOMD_GapEngine();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }
    
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        // OnShow receives this variant and may change the form name; an empty name after that
        // means no form is opened.
        IDVariant ClassName = new IDVariant(MD.FormName);

        OnShow(ClassName);

        if (ClassName.stringValue().length()>0) return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
        else                                    return null ;
    }
    
    public static boolean IsMyInstance(Object obj)
    {
        return (obj instanceof GapEngine);
    }

    public static String GetClassName(boolean FullName)
    {
        // With FullName false and the class inside a package, the package and its dot are cut off:
        // "SolvoBex" has length 8, so substring(9) of "SolvoBex.GapEngine" gives "GapEngine".
        return FullName ? GapEngine.class.getName() 
                        : 
                        Glb.ClassWithPackage(GapEngine.class)
                            ? GapEngine.class.getName().substring(GapEngine.class.getPackage().getName().length()+1)
                            : GapEngine.class.getName();
    }

	public void OnInit()
	{
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                // The reference date defaults to today; setReferenceDate or create can replace it
                // afterwards.
                REFERENCDATE = com.progamma.IDL.Today() ;
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "OnInit", _e) ;
            }
	}

	/**
	 * Returns 0 on success and -1 after reporting an exception to the error object.
	 */
	public int setReferenceDate(IDVariant value)
	{
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                REFERENCDATE = new IDVariant (value);
                return 0;
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "setReferenceDate", _e) ;
                return -1;
            }
	}

	public IDVariant getReferenceDate()
	{
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                // Returns the field object itself rather than a new variant.
                return this.REFERENCDATE;
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "getReferenceDate", _e) ;
           return new IDVariant();
            }
	}

	/**
	 * Unforced calls by a user for whom hasPers1OnCurrentQapp is false only raise an alert.
	 * Otherwise the default calculation method is written when unset, a recomputeAll command is
	 * queued if none is waiting, and a duplicate-record check may raise a second alert. It returns
	 * 0 in every path that throws nothing.
	 */
	public int computeGapForAllEmployees(IDVariant forceComputation)
	{
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                if (!(forceComputation.booleanValue()) && !(MainFrm.QappCoreObject.LOGGEDUSER.hasPers1OnCurrentQapp()))
                {
                    MainFrm.set_AlertMessage(new IDVariant("È necessario avere Pers1 su Qgap per ricalcolare il Gap"));
                }
                else
                {
                    if (!(meccanismoDiCalcoloIsSet()))
                    {
                        // An unset method is replaced by "daUltAgg" and saved at once, so later
                        // runs find meccanismoDiCalcoloIsSet true.
                        MainFrm.MainFrm.CONFIGURATIO.setDEFACALCMETH(new IDVariant("daUltAgg"));
                        MainFrm.CONFIGURATIO.SaveToDB();
                    }
                    
                    IDVariant v_REALISALINQU = null;
                    v_REALISALINQU = new IDVariant(CommandsQueueElement.recomputeAllIsAlreadyInQueue(MainFrm, IMDB));
                    // Enqueueing only when no recomputeAll is already waiting keeps repeated
                    // requests from piling up identical commands.
                    if ((new IDVariant(!(v_REALISALINQU.booleanValue()))).booleanValue())
                    {
                        CommandsQueueElement v_CQE = null;
                        // The text built here is exactly "CMD=recomputeAll", the string
                        // handleSpecificCommand matches to call recomputeAll.
                        v_CQE = CommandsQueueElement.create(IDL.Add(new IDVariant("CMD="), new IDVariant("recomputeAll")), MainFrm, IMDB);
                        v_CQE.SaveToDB();
                    }
                    else
                    {
                        MainFrm.DTTObj.Add(new IDVariant("Doing nothing since a recomputeAll is already in queue").stringValue(), new IDVariant (999L).intValue(), new IDVariant (2L).intValue());
                    }
                    
                    
                    IDVariant v_IDUTENTDUPLI = null;
                    // Out parameter: the check overwrites it with the MAIN_ID of a duplicated
                    // record, which is then resolved to a display name.
                    v_IDUTENTDUPLI = new IDVariant(0L);
                    IDVariant v_EXIDUPRIGARE = null;
                    v_EXIDUPRIGARE = new IDVariant(GapEngine.checkIfExistsRisolviGapDuplicatedRecords(v_IDUTENTDUPLI, MainFrm, IMDB));
                    if (v_EXIDUPRIGARE.booleanValue())
                    {
                        IDVariant v_NOMEUTENDUPL = null;
                        v_NOMEUTENDUPL = getNomeUtenteDuplicated(v_IDUTENTDUPLI);
                        // The |1 placeholder in the alert text is replaced by the name and surname
                        // returned by getNomeUtenteDuplicated.
                        MainFrm.set_AlertMessage(IDL.FormatMessage(new IDVariant("Errore: esistono risolvi gap duplicati per un utente, controlla |1 ed elimina il record duplicato"), v_NOMEUTENDUPL));
                    }
                }
                
                
                return 0;
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "computeGapForAllEmployees", _e) ;
                return -1;
            }
	}

	public int handleSpecificCommand(IDVariant commandString)
	{
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                
                
                // Only this exact command string triggers a full recompute; every other string is
                // parsed by GapComputation.factory.
                if (commandString.equals(new IDVariant("CMD=recomputeAll"), true))
                {
                    // Force is 0 here, so recomputeAll may return early when another recomputeAll
                    // is already in progress.
                    GapEngine.recomputeAll(new IDVariant(0L), MainFrm, IMDB);
                }
                else
                {
                    GapComputation v_GC = null;
                    // A null result from the factory makes perform throw, which the catch reports
                    // and turns into -1.
                    v_GC = GapComputation.factory(commandString, MainFrm, IMDB);
                    v_GC.perform();
                }
                
                return 0;
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "handleSpecificCommand", _e) ;
                return -1;
            }
	}

	public static GapEngine create(IDVariant referenceDate, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                GapEngine v_GE = null;
                v_GE = new GapEngine(MainFrm, IMDB);
                v_GE.Init();
                // Any date other than the one built here replaces the reference date; passing that
                // date keeps whatever value Init left.
                if (referenceDate.compareTo(IDL.ToDate(new IDVariant(1899L), new IDVariant(12L), new IDVariant(30L)), true)!=0)
                {
                    v_GE.setReferenceDate(referenceDate);
                }
                
                return v_GE;
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "create", _e) ;
                return null;
            }
	}

	/**
	 * Stops early only when unforced and a second in-progress recomputeAll exists. Otherwise it
	 * closes queued commands when two or more are waiting, removes queue records via
	 * deleteOldRecords with 7, deletes all GapResults, and recomputes every employee whose STATO
	 * is '1', one at a time.
	 */
	public static int recomputeAll(IDVariant force, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                
                IDCollection v_STILLINQUEUE88 = new IDCollection();
                v_STILLINQUEUE88.Clear();
                v_STILLINQUEUE88.ClearSort();
                { CommandsQueueElement _doc = new CommandsQueueElement(MainFrm, IMDB);
                String _sql = "(STATUS = 'in queue')";
                // Loads every queue element whose STATUS is 'in queue' into the local collection.
                _doc.LoadCollectionBE(v_STILLINQUEUE88, false,0, _sql); }
                // Greater than 1 means at least two waiting entries; with a single entry the
                // closing loop is skipped and computation starts directly.
                if ((new IDVariant(v_STILLINQUEUE88.Count())).compareTo(new IDVariant(1L), true)>0)
                {
                    if (! (force.booleanValue() ))
                    {
                        // Se un recomputeAll e' gia' in corso non si fa nulla
                        IDVariant v_RECALLINPRO = new IDVariant(0L);
                        {   //FOR
                        	ListIterator L4 = v_STILLINQUEUE88.GetLoopCollection().listIterator();
                            while (L4.hasNext())
                            {   CommandsQueueElement C4_STILLINQUEUE87 = (CommandsQueueElement)L4.next();
                                
                                IDVariant v_ISRECOMPUALL = null;
                                // A positive position from IDL.Find marks any command whose text
                                // contains recomputeAll.
                                v_ISRECOMPUALL = new IDVariant((IDL.Find(C4_STILLINQUEUE87.getCOMMAND(), new IDVariant("recomputeAll")).compareTo(new IDVariant(0L), true)>0));
                                if (v_ISRECOMPUALL.booleanValue())
                                {
                                    if (C4_STILLINQUEUE87.inProgress())
                                    {
                                        // the recomputeAll being run is one of them: another one runs only if there are two
                                        v_RECALLINPRO = IDL.Add(v_RECALLINPRO, new IDVariant(1L));
                                        // Example: the first in-progress match brings the count to
                                        // 1 and continues, a second brings it to 2 and ends the
                                        // method with 0 before anything is deleted.
                                        if (v_RECALLINPRO.compareTo(new IDVariant(1L), true) > 0) return 0;
                                    }
                                    
                                }
                                
                            }
                        }   //FOR
                        
                    }
                    
                    // Chiude i comandi ancora in coda marcandoli come fermati dal ricalcolo completo
                    {   //FOR
                    	ListIterator L8 = v_STILLINQUEUE88.GetLoopCollection().listIterator();
                        while (L8.hasNext())
                        {   CommandsQueueElement C8_STILLINQUEUE87 = (CommandsQueueElement)L8.next();
                            
                            // Each entry is stamped as started and completed, and its command gets
                            // the STOPPED_BY_RECOMPUTE_ALL_ prefix, so it stays recorded as
                            // handled instead of waiting.
                            C8_STILLINQUEUE87.markAsStartedNow();
                            C8_STILLINQUEUE87.markAsCompleted();
                            C8_STILLINQUEUE87.setCOMMAND(IDL.Add(new IDVariant("STOPPED_BY_RECOMPUTE_ALL_"), C8_STILLINQUEUE87.getCOMMAND()));
                            C8_STILLINQUEUE87.SaveToDB();
                        }
                    }   //FOR
                    
                }
                
                CommandsQueueElement.deleteOldRecords(new IDVariant(7L), MainFrm, IMDB);
                // All previous results are removed before recomputing, so employees not reached by
                // the loop below keep no results.
                GapResults.deleteAllRecords(MainFrm, IMDB);
                SQL = new StringBuffer();
                {
                    SQL.append("select ");
                    SQL.append("  A.ID_DIPENDENTE as EMPLOIDDIPEN ");
                    SQL.append("from ");
                    SQL.append("  PER_ANAGRAFICA A ");
                    SQL.append("where (A.STATO = '1') ");
                    
                }
                IDCachedRowSet C9= MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
                if (!(C9.EOF()))
                {
                    C9.MoveNext();
                }
                
                while (!(C9.EOF()))
                {
                    
                    EmployeeGapComputation v_EGC = null;
                    // One computation per employee id from the query, each created with 0 as its
                    // second argument and run synchronously.
                    v_EGC = EmployeeGapComputation.create(C9.Get("EMPLOIDDIPEN"), new IDVariant(0L), MainFrm, IMDB);
                    v_EGC.perform();
                    C9.MoveNext();
                }
                
                {}C9.Close();
                return 0;
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "recomputeAll", _e) ;
               return -1;
            }
	}

	/**
	 * A second call with the same employee and title replaces the earlier entry; returns 0, or -1
	 * after reporting an exception.
	 */
	public int addResultsToCache(GapResults gapResults, IDVariant idEmployee, IDVariant IdTitoloFormativo)
	{
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                IDVariant v_KEY = null;
                v_KEY = computeCacheKey(idEmployee, IdTitoloFormativo);
                
                this.CACHEGAPRESU.set_Object(v_KEY, gapResults) ;
                return 0;
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "addResultsToCache", _e) ;
                return -1;
            }
	}

	public GapResults getCachedGapResults(IDVariant idEmployee, IDVariant IdTitoloFormativo)
	{
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                IDVariant v_KEY = null;
                v_KEY = computeCacheKey(idEmployee, IdTitoloFormativo);
                
                GapResults v_GR = null;
                // The stored object is cast back to GapResults, matching what addResultsToCache
                // puts under the same key.
                v_GR = (GapResults)this.CACHEGAPRESU.get_Object(v_KEY) ;
                return v_GR;
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "getCachedGapResults", _e) ;
                return null;
            }
	}

	private IDVariant computeCacheKey(IDVariant idEmployee, IDVariant idTitoloFormativo)
	{
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                // Joins the two ids with an underscore; employee 42 and title 7 give the key
                // "42_7".
                return IDL.FormatMessage(new IDVariant("|1_|2"), idEmployee, idTitoloFormativo);
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "computeCacheKey", _e) ;
           return new IDVariant();
            }
	}

	/**
	 * Loads the matching NGT_QAPPS_DATA rows, then for each one reruns the same query and scans
	 * all rows again, so N rows cost N+1 queries and up to N×N comparisons. Returns false on any
	 * exception as well as when nothing matches.
	 */
	public static boolean checkIfExistsRisolviGapDuplicatedRecords(IDVariant idUtenteDuplicated, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                
                // Turned into -1 when any match is found, and its booleanValue is the method's
                // result.
                IDVariant v_EXISDUPLRECO = new IDVariant(0,1);
                SQL = new StringBuffer();
                {
                    SQL.append("select ");
                    SQL.append("  A.ID_APPLICAZIONE as OUTERIDAPPLI, ");
                    SQL.append("  A.MAIN_ID as OUTERMAINID, ");
                    SQL.append("  A.DESCRIPTION as OUTERDESCRIP, ");
                    SQL.append("  A.ID_QAPP_DATA as OUTERID ");
                    SQL.append("from ");
                    SQL.append("  dbo.NGT_QAPPS_DATA A ");
                    // Both queries restrict rows to KORD_ID 7 and to the first application whose
                    // description matches the LIKE pattern, so outer and inner scans see the same
                    // set.
                    SQL.append("where (A.KORD_ID = 7) ");
                    SQL.append("and   (A.ID_APPLICAZIONE = ");
                    SQL.append("( ");
                    SQL.append("select top 1 ");
                    SQL.append("  B.ID_APPLICAZIONE ");
                    SQL.append("from ");
                    SQL.append("  NGT_APPLICAZIONI B ");
                    SQL.append("where (B.DESCR_APPLICAZIONE LIKE '%' + 'Qgap' + '%') ");
                    SQL.append(")) ");
                    
                }
                IDCachedRowSet C2= MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
                if (!(C2.EOF()))
                {
                    C2.MoveNext();
                }
                
                // Confronta ogni record con tutti gli altri cercando duplicati con id diverso
                while (!(C2.EOF()))
                {
                    
                    SQL = new StringBuffer();
                    {
                        SQL.append("select ");
                        SQL.append("  A.ID_APPLICAZIONE as INNERIDAPPLI, ");
                        SQL.append("  A.MAIN_ID as INNERMAINID, ");
                        SQL.append("  A.DESCRIPTION as INNERDESCRIP, ");
                        SQL.append("  A.ID_QAPP_DATA as INNERID ");
                        SQL.append("from ");
                        SQL.append("  dbo.NGT_QAPPS_DATA A ");
                        SQL.append("where (A.KORD_ID = 7) ");
                        SQL.append("and   (A.ID_APPLICAZIONE = ");
                        SQL.append("( ");
                        SQL.append("select top 1 ");
                        SQL.append("  B.ID_APPLICAZIONE ");
                        SQL.append("from ");
                        SQL.append("  NGT_APPLICAZIONI B ");
                        SQL.append("where (B.DESCR_APPLICAZIONE LIKE '%' + 'Qgap' + '%') ");
                        SQL.append(")) ");
                        
                    }
                    IDCachedRowSet C3= MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
                    if (!(C3.EOF()))
                    {
                        C3.MoveNext();
                    }
                    
                    while (!(C3.EOF()))
                    {
                        
                        // A duplicate is a different ID_QAPP_DATA with the same application,
                        // MAIN_ID and DESCRIPTION; comparing a row with itself is excluded by the
                        // id test.
                        if ((C3.Get("INNERID").compareTo(C2.Get("OUTERID"), true)!=0) && C3.Get("INNERIDAPPLI").equals(C2.Get("OUTERIDAPPLI"), true) && C3.Get("INNERMAINID").equals(C2.Get("OUTERMAINID"), true) && C3.Get("INNERDESCRIP").equals(C2.Get("OUTERDESCRIP"), true))
                        {
                            idUtenteDuplicated.set(new IDVariant(C2.Get("OUTERMAINID")));
                            v_EXISDUPLRECO = new IDVariant(-1L);
                            // Only the inner scan stops; the outer loop continues, so the out
                            // parameter ends up holding the MAIN_ID of the last outer row that has
                            // a duplicate, and each pair is found from both sides.
                            break;
                        }
                        
                        C3.MoveNext();
                    }
                    
                    {}C3.Close();
                    C2.MoveNext();
                }
                
                {}C2.Close();
                return v_EXISDUPLRECO.booleanValue();
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "checkIfExistsRisolviGapDuplicatedRecords", _e) ;
                return false;
            }
	}

	private IDVariant getNomeUtenteDuplicated(IDVariant idUtenteDuplicated)
	{
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                
                
                Personale v_PERSONALE = null;
                // The id is loaded through PersonaleLight, and the result is used through the
                // Personale type.
                v_PERSONALE = PersonaleLight.getLightFromDb(idUtenteDuplicated, MainFrm, IMDB);
                
                IDVariant v_NOMECOGNOME = null;
                // Builds "Nome Cognome" as first name, a space, then surname.
                v_NOMECOGNOME = IDL.Add(IDL.Add(v_PERSONALE.getNOME(), new IDVariant(" ")), v_PERSONALE.getCOGNOME()) ;
                return v_NOMECOGNOME;
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "getNomeUtenteDuplicated", _e) ;
           return new IDVariant();
            }
	}

	public boolean meccanismoDiCalcoloIsSet()
	{
        int TransCount = 0;
        int ReturnStatus = 0;
        
            try
            {
                TransCount = 0;
                // Counts as set only when the stored value compares unequal both to an empty
                // string variant and to an empty IDVariant; an exception returns false, which
                // leads computeGapForAllEmployees to write the default.
                return ((MainFrm.MainFrm.CONFIGURATIO.getDEFACALCMETH().compareTo(new IDVariant(""), true)!=0) && MainFrm.MainFrm.CONFIGURATIO.getDEFACALCMETH().compareTo(new IDVariant(), true)!=0);
            }
            catch(Exception _e)
            {
                MainFrm.ErrObj.ProcError("GapEngine", "meccanismoDiCalcoloIsSet", _e) ;
                return false;
            }
	}

}
