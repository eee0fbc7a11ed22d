/*
 * A document object that computes skill-gap results for every employee linked to one training
 * title, on top of the GapComputation base. Its single own property (index 1, read and written
 * through getID_DIPENDENTE/setID_DIPENDENTE) holds the training title id, and both the view query
 * and the stored-results filter use it. Instances are built through create or the static factory,
 * then bound to a web entry point and in-memory database by SetMainFrm, which also wires every
 * collection. Metadata is one lazily built static DOMDObj shared by all instances, so
 * SetPropertyConcept changes it for each of them.
 */
package SolvoBex;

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

public class TitoloFormativoGapComputation extends GapComputation

{
/// ======================================================================
/// <summary>
/// Titolo Formativo Gap Computation
/// </summary>
///
    // Private..
    private MyWebEntryPoint MainFrm;
    /**
     * In-memory database handle; SetMainFrm replaces it whenever a larger one is offered.
     */
    private IMDBObj          IMDB;
    /**
     * Static factory override; while null the factory constructs this class directly, otherwise it
     * asks the application or a component to create the named document.
     */
    private static String               ClassName=null;


//  ''' <summary>
//  ''' Training title identifier (kept in the ID_DIPENDENTE property)
//  ''' </summary>
//  '''
    public static int TITFORGAPCOM_ID_DIPENDENTE=1;
    /**
     * Property index 1 stores the training title id even though its tag is ID_DIPENDENTE; the
     * metadata names it IdTitoloFormativo and the queries match it against ID_TITOLO_FORMATIVO.
     */
    public IDVariant getID_DIPENDENTE() { return GetPropDirect(TITFORGAPCOM_ID_DIPENDENTE); }
    public void setID_DIPENDENTE(IDVariant NewValue) { ChangePropDirect(TITFORGAPCOM_ID_DIPENDENTE,NewValue,false); }

    public static void ImdbInit(IMDBObj IMDB) {}

    /**
     * One own variable slot and no base slots, so SetMainFrm allocates aVars with length 1.
     */
    public static int MAX_VARS = 1;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS=1;


    public TitoloFormativoGapComputation() {};

    public TitoloFormativoGapComputation(MyWebEntryPoint w, IMDBObj imdb)
    {
        // With a null entry point nothing is bound, and a later SetMainFrm call must do it.
        if (w!=null)
        {
            SetMainFrm( w, imdb );
        }
    }

    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        boolean IMDBChanged=false;
        // Rebinding happens when the new database is non-null and either none is held yet or it is
        // larger; for example, held DBSize 10 and offered 12 rebinds, while an offer of 8 is
        // ignored once a main frame is set.
        IMDBChanged = (imdb!=null) && ((IMDB==null) || (((IMDBObj)imdb).DBSize()>IMDB.DBSize()));

        if ((MainFrm==null) || IMDBChanged)
        {
            // The main frame is kept from the first call; only the database is replaced on later
            // rebinds.
            if (MainFrm==null) MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB =  (IMDBObj)imdb;

            // The variable array and MyMDOInit initialization run once per instance, before the
            // collections are touched.
            if (aVars==null)
            {
                aVars= new IDVariant[MAX_VARS+BASE_VARS];
                MyMDOInit.Initialize(this);
            }

            // set main frame on collections
            {
                DOMDObj MD = GetMD();
                // Collection indexes are 1-based and run up to the metadata's collection count, so
                // each collection receives the same frame and database as this object.
                for (int i=1; i<=(MD.GetNumColl()); i++) {
                    IDCollection c  =         GetCollByIndex(i);;
                    c.set_MainFrm(MainFrm);
                    c.set_imdb(imdb);
                }
            }
            // The base class is rebound only inside this branch, so an ignored call leaves both
            // levels unchanged.
            super.SetMainFrm(mainfrm,imdb);
        }
    }

    public Object GetMainFrm()
    {
        return MainFrm;
    }

    public IDDocHelper GetDocHelper()
    {
        if (MainFrm!=null)
            return MainFrm.DocHelper;
        return null;
    }

    public Object GetIMDB()
    {
        return IMDB;
    }
    public void RefreshUI()
    {
        if (MainFrm!=null)
        {
                MainFrm.set_RefreshUI(true);
        }
    }
    public LinkedList GetModifiedList()
    {
        if (MainFrm!=null)
            return MainFrm.DOModifiedList;
        return null;
    }
    public HashMap GetSchemaCache()
    {
        if (MainFrm!=null)
            return MainFrm.SchemaCache;
        return null;
    }

    public IDConnection GetDBObj(boolean Open)
    {
        return super.GetDBObj(Open);
    }

//-------------------------------------------------------------
// Metadata Management
//-------------------------------------------------------------

  // Stores the Metadata information--> DO NOT LOOK AT IT DIRECTLY unless you know what you're doing
    private static DOMDObj MDOTitoloFormativoGapComputation = null;
    public static synchronized DOMDObj GetDOMD_TitoloFormativoGapComputation()
    {
        // The first call builds the metadata and later calls return that same object; the
        // synchronized modifier keeps two threads from building it at once.
        if (MDOTitoloFormativoGapComputation!=null) return MDOTitoloFormativoGapComputation;
        MDOTitoloFormativoGapComputation= new DOMDObj();
        DOMDObj MD = MDOTitoloFormativoGapComputation;

        DOMDProp MDP;
        MD.ObjTag = "TitoloFormativoGapComputation";
        MD.ObjGUID = "9B9F409F-B4CE-45FC-85E5-B9DFA4626C80";
        MD.UIName = "Titolo Formativo Gap Computation";

        MD.Services=0;

        //special case: this MD inherits from another code MD
        MD.BaseProps=0;
        // The base counts tell the metadata layer how many properties and collections come from
        // the GapComputation metadata linked below.
        MD.BaseOtherProps=1;
        MD.BaseColls=1;
        try {
            // If the base metadata cannot be loaded, the exception is discarded and BaseMD stays
            // unset.
            MD.BaseMD= MyMDOInit.GetMetaData("GapComputation");
        } catch(Exception e) {}

        // ---------------------------------------------
        // Properties
        // ---------------------------------------------
        MD.SetNumProp(1);
        // ---------------------------------------------
            /// Training title identifier
            MD.SetNumOtherProp(0);
            MDP = new DOMDProp();
            // Slot 1 matches TITFORGAPCOM_ID_DIPENDENTE, the index the accessors and
            // SetPropByIndex use.
            MD.SetProp(1, MDP);
            MDP.Index=1;
            MDP.ObjTag  = "ID_DIPENDENTE";
            MDP.Name    = "IdTitoloFormativo";
            MDP.UIName  = "ID_TITOLO_FORMATIVO";
            MDP.GUID    = "63167C6A-1420-4F42-BAF7-AA76F5730B75";
            MDP.DataType= 1;
            MDP.MaxLength=20;
            MDP.vScale=0;

        // ---------------------------------------------
        // Collections
        // ---------------------------------------------
        MD.SetNumColl(0);


        return MD;
    }

    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_TitoloFormativoGapComputation();
        // Each call hands the shared metadata to IOTConnector with this instance's main frame
        // before returning it.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName)
    {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[TitoloFormativoGapComputation.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(String ClassName)
    {
        try {
            // The local metadata registry is tried first, then the main frame; if both yield null,
            // the SetMainFrm call throws, and the catch prints the error and returns null.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);

            if (d==null && MainFrm != null)
                d = (IDDocument) MainFrm.CreateDocument(ClassName);

            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[TitoloFormativoGapComputation.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void InitDefaults() {
        //Assign defaults
        super.InitDefaults();
    }

    public void Init() throws Exception {
        // Defaults are applied before MDOInit.Init so that initialization sees them.
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx,IDVariant NewValue) {

        // Only index 1 is handled here; every other index belongs to the base class.
        if (Idx == TITFORGAPCOM_ID_DIPENDENTE) {
            setID_DIPENDENTE(  NewValue);
        } else {
            super.SetPropByIndex(Idx,NewValue);
        }
        return;
    }


    public Object GetOtherPropByIndex(int Idx) {
        Object NewValue=null;
        NewValue = super.GetOtherPropByIndex(Idx);
        return NewValue;
    }

    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        super.SetOtherPropByIndex(Idx,NewValue);
        return ;
    }

    public IDCollection GetCollByIndex(int Idx) {
        IDCollection rval=null;

        rval = super.GetCollByIndex(Idx);
            return rval;
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias , LinkedList ColAssignment) {

        super.GetMasterQuery(SqlText,MasterTableAlias,ColAssignment);
        return;
    }

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll,  IDDocument DummyDoc) {
        String[] SqlText=new String[6];

        //call master
        if ( SqlText[0]==null) {
            // SqlText is a fresh array, so its first slot is null at this point and the base class
            // builds the statement.
            super.GetValueSource(SQLStmt, ColAssignment,Coll,DummyDoc);
            return;
        }

        StringBuffer SQL = new StringBuffer();

        for (int i=0;i<= SqlText.length-1; i++) {

            if ( SqlText[i]==null) {
                continue;
            }

            SQL.append( SqlText[i]);

            // check for add-wheres
            if (i==2) {
                IDVariant AddWC= new IDVariant();
                DummyDoc.OnSQLQuery( new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                if (AddWC.stringValue().length()>0) {
                    if (SqlText[i].length()==0) {
                        SQL.append( " where ");
                    } else {
                        SQL.append( " and ");
                    }
                    SQL.append( AddWC);
                }
            }
        }

        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    public void InternalValidate(int Reason, IDVariant bError)
    {
        // Validation is delegated to the metadata layer, with the Reason code passed through and
        // the outcome written to bError.
        MDOInit.InternalValidate(this, Reason, bError);
    }

    //------------------------------------------------------------------------
    //  Overrides from base class
    //------------------------------------------------------------------------
    public String GetDBExpr( int PropIdx)
    {
        return super.GetDBExpr( PropIdx);
    }

    //------------------------------------------------------------------------
    //  Declare creation functions
    //------------------------------------------------------------------------
    public static TitoloFormativoGapComputation CreateTitoloFormativoGapComputation() {
        return CreateTitoloFormativoGapComputation(null,null);
    }

    public static TitoloFormativoGapComputation CreateTitoloFormativoGapComputation(Object mainfrm, Object imdb)
    {
        return CreateTitoloFormativoGapComputation(mainfrm,imdb,null);
    }

    public static TitoloFormativoGapComputation CreateTitoloFormativoGapComputation(Object mainfrm, Object imdb,Object mainfrmCF)
    {
        TitoloFormativoGapComputation newobj;
        newobj = null;
        // With ClassName null, the direct constructor binds mainfrm and imdb; otherwise only
        // mainfrm or its fallback mainfrmCF is used and imdb is ignored.
        if (ClassName==null) {
            newobj = new TitoloFormativoGapComputation( (MyWebEntryPoint)mainfrm, (IMDBObj)imdb );
        } else {
            if (mainfrm == null) mainfrm = mainfrmCF;

            // check if the class name has a component prefix
            if(mainfrm != null) {
                IWebEntryPoint     app = ((IWebEntryPoint)mainfrm).GetApplication();

                // An undotted name is created by the application itself; a dotted name such as
                // "Comp.Sub.Doc" splits at the last dot into namespace "Comp.Sub" and document
                // "Doc".
                if(ClassName.lastIndexOf('.') == -1) {
                    newobj = (TitoloFormativoGapComputation)app.CreateDocument(ClassName);
                } else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint     cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if(cmp != null) {
                        newobj = (TitoloFormativoGapComputation)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    } else {
                        // A missing component is recorded through the application's DTT object,
                        // and the factory returns null.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateTitoloFormativoGapComputation", "Can't find component " + CompNameSpace + " while handling TitoloFormativoGapComputation class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }

                }
            }
        }
        // Null when ClassName is set but neither mainfrm nor mainfrmCF was given.
        return newobj;
    }
    public static synchronized void SetClassName( String cn )
    {
        ClassName = cn;
    }

    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD = GetDOMD_TitoloFormativoGapComputation();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        // Locking the property metadata serializes concept updates, which affect every instance
        // because the metadata is shared.
        synchronized(MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }

    public WebForm Show(int OpenAs) {

        //check custom mapping
        {
            DOMDObj MD = GetMD();
            IDVariant ClassName= new IDVariant(MD.FormName);
            // OnShow may replace the form name from the metadata; an empty result means no form is
            // opened and null is returned.
            OnShow(ClassName);

            if (ClassName.stringValue().length()>0) {
                return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs,this);
            }
        }
    return null;
    }

    /**
     *
     * @return boolean
    */
    public static boolean IsMyInstance(Object obj) {
        return (obj instanceof TitoloFormativoGapComputation);
    }

    /**
     * Short names drop the package prefix when Glb.ClassWithPackage reports one, for example
     * "SolvoBex.TitoloFormativoGapComputation" becomes "TitoloFormativoGapComputation" by cutting
     * at package length 8 plus 1.
     */
    public static String GetClassName(boolean FullName) { return FullName ? TitoloFormativoGapComputation.class.getName():Glb.ClassWithPackage(TitoloFormativoGapComputation.class)?TitoloFormativoGapComputation.class.getName().substring(TitoloFormativoGapComputation.class.getPackage().getName().length()+1):TitoloFormativoGapComputation.class.getName(); }

    /**
     * Creates and initializes a computation for the given training title
     * @return TitoloFormativoGapComputation
    */
    public static TitoloFormativoGapComputation create(IDVariant idTitoloFormativo, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

        StringBuffer SQL = new StringBuffer();

        int TransCount;
        int ReturnStatus;
        TransCount = 0;
        ReturnStatus = 0;
        try {
            TransCount = 0;

            //declaring temporary variables
            TitoloFormativoGapComputation v_TFGC = null;

            // Construction binds the frame and database, Init applies defaults and metadata setup,
            // and only then is the title id stored, so Init cannot overwrite it.
            v_TFGC = new TitoloFormativoGapComputation( MainFrm, IMDB );
            v_TFGC.Init();
            v_TFGC.setID_DIPENDENTE(new IDVariant(idTitoloFormativo));
            return v_TFGC;
        } catch  (Exception _e) {
            // Failures are reported through the main frame's error object and the method returns
            // null.
            MainFrm.ErrObj.ProcError("TitoloFormativoGapComputation","create",_e);
        }
        return null;

    }

    public IDVariant getSpecificCommand() {
        StringBuffer SQL = new StringBuffer();

        int TransCount;
        int ReturnStatus;
        TransCount = 0;
        ReturnStatus = 0;
        try {
            TransCount = 0;
            // Constant key identifying this computation as the training-title variant.
            return new IDVariant("titoloFormativo");

        } catch  (Exception _e) {
            MainFrm.ErrObj.ProcError("TitoloFormativoGapComputation","getSpecificCommand",_e);
        }

        return new IDVariant();
    }

    public IDCollection computeSpecificResults() {
        StringBuffer SQL = new StringBuffer();

        int TransCount;
        int ReturnStatus;
        TransCount = 0;
        ReturnStatus = 0;
        try {
            TransCount = 0;
            IDCollection v_COMPUGAPRESU = null;
            v_COMPUGAPRESU = new IDCollection();

            // Only positive ids are computed; zero or negative ids return the empty collection
            // created above.
            if (getID_DIPENDENTE().compareTo(new IDVariant(0L), true) > 0) {
                //referencedate: defaults to today
                IDVariant v_REFERENCDATE = null;
                // The reference date is the current day, so results depend on when the computation
                // runs.
                v_REFERENCDATE = IDL.Today();

                //advanooptimgaps
                IDVariant v_ADVANOTIMONT = null;
                // The setting read from the application configuration is passed unchanged to each
                // per-employee computer.
                v_ADVANOTIMONT = MainFrm.MainFrm.CONFIGURATIO.getADVANOTIMONT();

                // employees and functions related to the training title
                SQL = new StringBuffer();
                SQL.append("select ");
                SQL.append("  A.ID_DIPENDENTE as IDDIPRELTOTI, ");
                SQL.append("  A.ID_FUNZIONE as IDFUNRELTOTI ");
                SQL.append("from ");
                SQL.append("  V_QGAP_PERSONALE_TITOLI A ");
                // Rows whose TipoTitolo is -1 are excluded; each remaining row gives one employee
                // and function tied to the title.
                SQL.append("where (A.TipoTitolo <> -1) ");
                // CSql turns the id into an SQL literal for the connection that also runs the
                // query.
                SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getID_DIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");


                IDCachedRowSet C3 = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);

                if (!(C3.EOF()))
                        C3.MoveNext();

                // Each loop pass reads the current row's employee and function, then advances; the
                // loop ends at EOF.
                while (!(C3.EOF())) {
                    GapResultsComputer v_GRC = null;

                    //Gap results computer
                    v_GRC = GapResultsComputer.createForEmployee(C3.Get("IDDIPRELTOTI"), v_REFERENCDATE, v_ADVANOTIMONT, C3.Get("IDFUNRELTOTI"), MainFrm, IMDB);

                    //adding results
                    v_COMPUGAPRESU.AddAll(v_GRC.getResults(), new IDVariant(0L).booleanValue());
                    C3.MoveNext();
                }

                // Closed only on the normal path; an exception skips to the error handler below.
                C3.Close();
            }

            // Returns the merged results of all employees, or an empty collection if no rows
            // matched.
            return v_COMPUGAPRESU;

        } catch  (Exception _e) {
            MainFrm.ErrObj.ProcError("TitoloFormativoGapComputation","computeSpecificResults",_e);
        }

        return null;

    }

    public IDCollection getSpecificExistingResults() {
        StringBuffer SQL = new StringBuffer();

        int TransCount;
        int ReturnStatus;
        TransCount = 0;
        ReturnStatus = 0;
        try {
            TransCount = 0;

            IDCollection v_EXISTINGGAPR = null;

            // Load existing gap results
            v_EXISTINGGAPR = new IDCollection();

            v_EXISTINGGAPR.Clear();
            v_EXISTINGGAPR.ClearSort();

            // This document only loads rows; its main frame and database come from this
            // computation.
            GapResults _doc = new GapResults(MainFrm, IMDB);
            String _sql = "";

            // The filter selects stored gap results whose ID_TITOLO_FORMATIVO equals this
            // computation's title id.
            _sql = "(ID_TITOLO_FORMATIVO = " + IDL.CSql(getID_DIPENDENTE(), 1, MainFrm.CustomQualibusObject.DBO()) + ")";

            // The loaded rows are put into v_EXISTINGGAPR, which was cleared and unsorted just
            // above.
            _doc.LoadCollectionBE(v_EXISTINGGAPR, false, 0, _sql);

            return v_EXISTINGGAPR;

        } catch  (Exception _e) {
            // On any failure the error is reported and null is returned, not an empty collection.
            MainFrm.ErrObj.ProcError("TitoloFormativoGapComputation","getSpecificExistingResults",_e);
        }
        return null;
    }

}
