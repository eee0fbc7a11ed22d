/*
 * Periodo is a document class for a period with a start date, an end date, hours done and a
 * recurrence value. Each value sits in a variant slot reached through the numeric indices declared
 * below. Its static metadata describes those four properties once and is shared by all instances.
 * SetMainFrm binds an instance to an application frame and an in-memory database and passes both
 * on to its collections. Static factories build instances directly or through a configurable class
 * name. The instance methods derive the end date from start date and recurrence, and sum hours
 * from a database view into HOURSDONE.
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

public class Periodo extends IDDocument {
    /**
     * Application frame that supplies the doc helper, modified list, schema cache, error object
     * and database objects; several accessors return null or do nothing while it is unset.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * In-memory database bound through SetMainFrm; it is replaced only by one reporting a larger
     * DBSize.
     */
    private IMDBObj IMDB;
    
    /**
     * Reads the variant stored under PERIODO_STARTDATE; the other getters and setters follow the
     * same pattern with their own index.
     */
    public IDVariant getSTARTDATE() {
        return GetPropDirect(PERIODO_STARTDATE);
    }
    
    public void setSTARTDATE(IDVariant NewValue) {
        ChangePropDirect(PERIODO_STARTDATE,NewValue,false);
    }
    
    public  IDVariant getENDDATE() {
        return GetPropDirect(PERIODO_ENDDATE);
    }
    
    public  void setENDDATE(IDVariant NewValue) {
        ChangePropDirect(PERIODO_ENDDATE,NewValue,false);
    }
    
    public  IDVariant getHOURSDONE() {
        return GetPropDirect(PERIODO_HOURSDONE);
    }
    
    public  void setHOURSDONE(IDVariant NewValue) {
        ChangePropDirect(PERIODO_HOURSDONE,NewValue,false);
    }
    
    public  IDVariant getRICORRENZA() {
        return GetPropDirect(PERIODO_RICORRENZA);
    }
    
    public  void setRICORRENZA(IDVariant NewValue) {
        ChangePropDirect(PERIODO_RICORRENZA,NewValue,false);
    }
    
    
    public static void ImdbInit (IMDBObj IMDB) {
    }
    
    public Periodo() {
    };
    
    /**
     * A null frame leaves the instance unbound, so aVars and the collections are set up only by a
     * later SetMainFrm call.
     */
    public Periodo(MyWebEntryPoint w, IMDBObj imdb)  {
        if (w != null) {
            SetMainFrm(w, imdb);
        }
    }  
    public void SetMainFrm(Object mainfrm, Object imdb) {
        // Rebinding is needed when a database is passed and either none is held yet or the new one
        // reports a larger DBSize; with a held size of 3, a passed size of 5 rebinds, while a
        // passed size of 3 or a null database does not.
        boolean IMDBChanged = ((imdb != null) && (( IMDB == null) || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
        // Once a frame is stored it is never replaced here; later calls can only swap the
        // database.
        if ((MainFrm == null) || IMDBChanged) {
            if (MainFrm == null) {
                MainFrm = (MyWebEntryPoint)mainfrm;
            }
            IMDB = (IMDBObj)imdb;
            // Variant storage and MDO initialization run once per instance, the first time this
            // block is reached.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            
            DOMDObj MD = GetMD();
            // Collection indices start at 1 and run through GetNumColl inclusive, so every
            // collection gets the same frame and database as this document.
            for (int i=1; i <= MD.GetNumColl();i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class receives the raw arguments only after this class's own fields are
            // set.
            super.SetMainFrm(mainfrm, imdb);
        }
    }
    public Object GetMainFrm() {
        return MainFrm;
    }
    
    public IDDocHelper GetDocHelper() {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        return null;
    }
    
    public Object GetIMDB() {
        return IMDB;
    }
    
    public void RefreshUI() {
        if (MainFrm != null) {
            MainFrm.set_RefreshUI(true);
        }
    }
    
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
    
    public IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open);
    }
    
    /**
     * Property indices 1 to 4 match the Index values written into the metadata and the branches of
     * SetPropByIndex.
     */
    public static int PERIODO_STARTDATE = 1;
    public static int PERIODO_ENDDATE = 2;
    public static int PERIODO_HOURSDONE = 3;
    public static int PERIODO_RICORRENZA = 4;
    
    /**
     * aVars is sized MAX_VARS + BASE_VARS, here 4 + 0 = 4 slots.
     */
    public static int MAX_VARS = 4;
    public static int BASE_VARS = 0;
    
    public static int BASE_COLLS = 0;
    
    
    private static DOMDObj MDOPeriodo;
    /**
     * Builds the shared metadata on the first call and caches it in MDOPeriodo; being
     * synchronized, concurrent first calls create only one object.
     */
    public synchronized static DOMDObj GetDOMD_Periodo() {
        if (MDOPeriodo != null)
            return MDOPeriodo;
        
        MDOPeriodo = new DOMDObj();
        MDOPeriodo.ObjTag = "Periodo";
        MDOPeriodo.ObjGUID = "44095E7F-1516-43D0-A740-FC4D06E38F87";
        MDOPeriodo.UIName = "Periodo";
        MDOPeriodo.Services = 0;
        MDOPeriodo.BaseProps = 0;
        MDOPeriodo.BaseOtherProps = 0;
        MDOPeriodo.BaseColls = 0;
        
        
        // Each property below is registered at the same position as its Index field and its
        // PERIODO_ constant.
        MDOPeriodo.SetNumProp (4);
        MDOPeriodo.SetNumOtherProp(0);
        
        DOMDProp MDP = new DOMDProp();
        MDOPeriodo.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "STARTDATE";
        MDP.Name = "StartDate";
        MDP.UIName = "Start Date";
        MDP.GUID = "5DD37FDF-888A-4036-BC44-B8D42E70FFB4";
        MDP.DataType = 6;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP = new DOMDProp();
        MDOPeriodo.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "ENDDATE";
        MDP.Name = "EndDate";
        MDP.UIName = "End Date";
        MDP.GUID = "2D9A572E-8665-4405-92BA-8D7682010979";
        MDP.DataType = 6;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP = new DOMDProp();
        MDOPeriodo.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "HOURSDONE";
        MDP.Name = "HoursDone";
        MDP.UIName = "Hours Done";
        MDP.GUID = "9DBF379E-6E75-4A7C-8EE7-1FCAC321F43B";
        MDP.DataType = 2;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP = new DOMDProp();
        MDOPeriodo.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "RICORRENZA";
        MDP.Name = "Ricorrenza";
        MDP.UIName = "Ricorrenza";
        MDP.GUID = "FE5A23DA-60E3-4EAE-A2A2-A632E3F317C1";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        
        
        MDOPeriodo.SetNumColl(0);
        return MDOPeriodo;
    }
    
    
    /**
     * Returns the shared metadata after letting IOTConnector initialize it for the current frame,
     * which may be null.
     */
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_Periodo();
        IOTConnector.InitMetadata(GetMainFrm(),md);
        return md;
    }
    
    /**
     * Metadata of another class looked up by name; any exception is printed to stderr and turned
     * into null.
     */
    public DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println ("[Periodo.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }
    
    /**
     * MyMDOInit is tried first and the frame's factory is the fallback; the result is bound to
     * this document's frame and database. If both yield null, the call on d throws, and the catch
     * prints it and returns null.
     */
    public IDDocument CreateDocument(String ClassName) {
        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null) {
                d = MainFrm.CreateDocument(ClassName);
            }
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println ("[Periodo.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }
    
    public void InitDefaults() {
        super.InitDefaults();
    }
    
    
    public void Init() throws Exception {
        InitDefaults();
        MDOInit.Init (this);
    }
    
    /**
     * Maps a numeric index to its typed setter; any index outside 1 to 4 goes to the base class.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        if (Idx == PERIODO_STARTDATE) {
            setSTARTDATE(NewValue);
        } else if (Idx == PERIODO_ENDDATE) {
            setENDDATE(NewValue);
        } else if (Idx == PERIODO_HOURSDONE) {
            setHOURSDONE(NewValue);
        } else if (Idx == PERIODO_RICORRENZA) {
            setRICORRENZA(NewValue);
        } else
            super.SetPropByIndex(Idx, NewValue);
    }
    public Object GetOtherPropByIndex(int Idx) {
        return super.GetOtherPropByIndex(Idx);
    }
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        super.SetOtherPropByIndex(Idx, NewValue);
    }
    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);
    }
    
    
    public void GetMasterQuery (String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment) {
        
    }
    
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
            String[] SqlText = new String[6];
            if (SqlText[0] == null) {
                super.GetValueSource ( SQLStmt, ColAssignment, Coll,DummyDoc);
                return;
            }
            
            StringBuffer SQL = new StringBuffer();
            int i;
            for (i = 0; i < 6; i++) {
                if (SqlText[i] != null) {
                    SQL.append(SqlText[i]);
                    if (i == 2) {
                        /*The document may add something to the where clause*/
                        IDVariant AddWC = new IDVariant();
                        DummyDoc.OnSQLQuery ( new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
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
    
    
    
    public void InternalValidate (int Reason,IDVariant bError) {
        MDOInit.InternalValidate (this,Reason,bError);
    }
    
    /**
     * No property has a database expression, so every index yields an empty string.
     */
    public String GetDBExpr(int PropIdx) {
        String ReturnVal = null;
        switch (PropIdx) {
            default: ReturnVal = "";
        }
        return ReturnVal;
    }
    
    public static Periodo CreatePeriodo() {
        return  CreatePeriodo(null,null);
    }
    public static Periodo CreatePeriodo (Object mainfrm,Object imdb) {
        return  CreatePeriodo(mainfrm, imdb, null);
    }
    /**
     * With no class name registered, Periodo is constructed directly; otherwise the name is
     * resolved through the application, using mainfrmCF when mainfrm is null. A name without a dot
     * is created by the application. A dotted name such as Comp.Doc splits at the last dot into
     * namespace Comp and document Doc, and that component creates it. With no frame, or no
     * matching component, null is returned, and a missing component is logged with the class name
     * as a parameter.
     */
    public static Periodo CreatePeriodo (Object mainfrm,Object imdb, Object mainfrmCF) {
        Periodo newobj= null;
        if (ClassName == null) {
            newobj =new Periodo ((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
        }
        else {
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            if (mainfrm != null) { 
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (Periodo)app.CreateDocument (ClassName);
                } else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));                     
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (Periodo)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    } else {
                        app.getDTTObj().AddMsg(1,"",191,"CreatePeriodo","Can't find component " + CompNameSpace + " while handling Periodo class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
 
        return  newobj;
    }
    
    /**
     * Registers the class name that CreatePeriodo consults; passing null restores direct
     * construction.
     */
    public synchronized static void SetClassName(String cn) {
        ClassName = cn;
    }
    
    private static String ClassName = null;
    
    /**
     * Writes the concept into the shared metadata property, so it applies to every instance;
     * locking on the property object serializes concurrent writes to it.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_Periodo();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }
    
    /**
     * OnShow may replace the form name taken from the metadata; an empty name means no form is
     * opened and null is returned.
     */
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
        {
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs, this);
        }
        else
           return null;
    }
    
    public static boolean IsMyInstance(Object obj) {
        return(obj instanceof Periodo);
    }
    
    /**
     * Short name example: the full name SolvoBex.Periodo is cut after the package length of 8 plus
     * the dot, giving Periodo.
     */
    public static String GetClassName(boolean FullName) {
        if (FullName)
            return Periodo.class.getName();
        // Strip the package prefix only when the class actually has one
        if (Glb.ClassWithPackage(Periodo.class))
            return Periodo.class.getName().substring(Periodo.class.getPackage().getName().length() + 1);
        return Periodo.class.getName();
    }
    
    
    /**
     * Any exception is reported through the frame's error object, and null is returned.
     */
    public Periodo create(IDVariant startDate, IDVariant ricorrenza) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            Periodo v_PERIODO = null;
            v_PERIODO = new Periodo(MainFrm, IMDB);
            setSTARTDATE(new IDVariant(startDate));
            setRICORRENZA(new IDVariant(ricorrenza));
            // The end date is derived only after both inputs are stored, because it reads them
            // back through the getters.
            computeEndDateBasedOnStartDateAndRicorrenza(getRICORRENZA(), getSTARTDATE());
            return v_PERIODO;
        }
        catch(Exception _e) {
            MainFrm.ErrObj.ProcError("Periodo","create",_e);
        }
        return null;
    }
    
    private int computeEndDateBasedOnStartDateAndRicorrenza(IDVariant ricorrenza, IDVariant startDate) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            // The end date is the start date moved by ricorrenza units of the "m" interval through
            // IDL.DateAdd; on failure the error is reported and -1 is returned instead of 0.
            setENDDATE(IDL.DateAdd(new IDVariant("m"),ricorrenza,startDate));
            return 0;
        }
        catch(Exception _e) {
            MainFrm.ErrObj.ProcError("Periodo","computeEndDateBasedOnStartDateAndRicorrenza",_e);
        }
        return -1;
    }
    
    /**
     * Returns 0 on success and -1 after reporting an exception; on success HOURSDONE holds the
     * summed hours, or 0 when no row is read.
     */
    public int computeHoursDoneInPeriod(IDVariant idTitoloFormativo, IDVariant idDipendente, IDVariant refenceDate) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            IDVariant v_POSIESITWORD = null;
            // The configured outcome word is lowered so that the comparison with LOWER(A.Esito)
            // ignores case.
            v_POSIESITWORD = IDL.Lower(MainFrm.MainFrm.CONFIGURATIO.getPOSITIWORDIN());
            // Starts at 0 so that HOURSDONE is 0 when the query yields no row.
            IDVariant v_SUMHOUDOINPE = new IDVariant(0,2);
            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  SUM(A.OreFatte) as SUMVQGFOORFA ");
            SQL.append("from ");
            SQL.append("  V_QGAP_FORMAZIONI A ");
            // Values are embedded as literals through IDL.CSql against the custom object's
            // database rather than as bound parameters.
            SQL.append("where (LOWER(A.Esito) = " + IDL.CSql(v_POSIESITWORD,0,MainFrm.CustomQualibusObject.DBO()) + ") ");
            // The date test compares only the reference date with this period's bounds, both
            // exclusive. With start 1 Jan, end 1 Apr and reference 15 Feb, it admits every row
            // matching the other filters; with a reference equal to either bound, it admits none.
            SQL.append("and   ((" + IDL.CSql(refenceDate,3,MainFrm.CustomQualibusObject.DBO()) + " > " + IDL.CSql(getSTARTDATE(),3,MainFrm.CustomQualibusObject.DBO()) + ") AND (" + IDL.CSql(refenceDate,3,MainFrm.CustomQualibusObject.DBO()) + " < " + IDL.CSql(getENDDATE(),3,MainFrm.CustomQualibusObject.DBO()) + ")) ");
            SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(idTitoloFormativo,1,MainFrm.CustomQualibusObject.DBO()) + ") ");
            SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(idDipendente,1,MainFrm.CustomQualibusObject.DBO()) + ") ");
            // The query runs on the database of CustomQualibusObject rather than on GetDBObj.
            IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            if (!QV.EOF())
                QV.MoveNext();
            if (!QV.EOF()) {
                v_SUMHOUDOINPE = QV.Get("SUMVQGFOORFA",2);
            }
            QV.Close();
            setHOURSDONE(new IDVariant(v_SUMHOUDOINPE));
            return 0;
        }
        catch(Exception _e) {
            MainFrm.ErrObj.ProcError("Periodo","computeHoursDoneInPeriod",_e);
        }
        return -1;
    }
}
