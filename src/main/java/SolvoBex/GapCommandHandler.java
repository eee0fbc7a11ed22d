/*
 * Implements a command handler document that binds itself to a web entry point and in-memory
 * database, then hands the parent Qapp core's frame and database to its base class. Metadata is
 * built lazily into one shared static object, and each GetMD call refreshes it against the current
 * frame. The static factory builds instances either directly or, once SetClassName is set, through
 * the application or another component resolved from a dotted name. SetMainFrm must run before
 * documents are created or shown, since those paths read MainFrm and IMDB. After login,
 * doCustomPostLoginCode loads configuration and assigns the user role.
 */
package SolvoBex;

import QappCore.QappCommandHandler;

import com.progamma.IDConnection;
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

public class GapCommandHandler extends QappCommandHandler {
    /**
     * MainFrm and IMDB are shared with every document and collection this handler creates or
     * contains; most helpers below return null while MainFrm is unset.
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;

    private static String ClassName = null; // If non-null, instances are created from this class name

    /**
     * With the current values the variant array gets MAX_VARS + BASE_VARS = 0 + 2 = 2 slots.
     */
    public static int MAX_VARS = 0;
    public static int BASE_VARS = 2;
    public static int BASE_COLLS = 0;

    private static DOMDObj MDOGapCommandHandler;

    public static void ImdbInit(IMDBObj IMDB) {
    }

    public GapCommandHandler() {
    }

    public GapCommandHandler(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null)
            SetMainFrm(w, imdb);
    }

    @Override
    public void SetMainFrm(Object mainfrm, Object imdb) {
        boolean IMDBChanged;

        // The database counts as changed only when a non-null one arrives and either none is
        // stored or the new one reports a larger DBSize; for example, stored size 10 and new size
        // 12 qualifies, but new size 8 does not, and the call is then skipped if a frame is
        // already set.
        IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
        if ((MainFrm == null) || IMDBChanged) {
            // The frame is taken only on the first binding; later calls keep the original frame
            // and replace only the database.
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;
            // The variant array is allocated and initialized once, so rebinding to a larger
            // database keeps existing property values.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + GapCommandHandler.BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            int i;
            // propagate MainFrm to contained collections
            DOMDObj MD;
            IDCollection c;

            MD = GetMD();
            // Collection indexes are 1-based, running from 1 to GetNumColl inclusive.
            for (i = 1; i <= MD.GetNumColl(); i++) {
                c = (IDCollection) GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class receives the Qapp core object's frame and database, not the arguments
            // passed in.
            mainfrm = MainFrm.QappCoreObject.MainFrm;
            imdb = MainFrm.QappCoreObject.IMDB;
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm() {
        return MainFrm;
    }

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

    public HashMap GetSchemaCache() {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;
    }

    @Override
    public IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open);
    }

    /**
     * Built once under the class lock and then returned as is, so every instance shares this
     * object and later changes to it reach all of them.
     */
    synchronized static public DOMDObj GetDOMD_GapCommandHandler() {
        if (MDOGapCommandHandler != null)
            return MDOGapCommandHandler;
        MDOGapCommandHandler = new DOMDObj();
        MDOGapCommandHandler.ObjTag = "GapCommandHandler";
        MDOGapCommandHandler.ObjGUID = "E2E33EC1-555F-4271-8B71-E3566BC4E1C4";
        MDOGapCommandHandler.UIName = "Gap Command Handler";
        MDOGapCommandHandler.Services = 1024;
        MDOGapCommandHandler.BaseProps = 2;

        MDOGapCommandHandler.BaseOtherProps = 1;
        MDOGapCommandHandler.BaseColls = 0;
        try {
            // If the base metadata lookup fails, the exception is dropped and BaseMD stays unset.
            MDOGapCommandHandler.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommandHandler");
        } catch (Exception e) {
        }
        MDOGapCommandHandler.WebApiMethods = "";
        MDOGapCommandHandler.SetNumProp(0);
        MDOGapCommandHandler.SetNumOtherProp(0);
        MDOGapCommandHandler.SetNumColl(0);
        return MDOGapCommandHandler;
    }

    public DOMDObj GetMD() {
        DOMDObj md;

        md = (DOMDObj) GetDOMD_GapCommandHandler();
        // Runs on every call, re-initializing the shared metadata against this instance's frame.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[GapCommandHandler.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    /**
     * Tries the generated initializer first and falls back to the frame's factory; the result is
     * bound to this handler's frame and database. If neither yields a document, the SetMainFrm
     * call throws, and the catch logs it and returns null.
     */
    public IDDocument CreateDocument(String ClassName) {
        try {
            IDDocument d;

            d = MyMDOInit.CreateDocument(ClassName);
            if ((d == null) && (MainFrm != null))
                d = (IDDocument) MainFrm.CreateDocument(ClassName);
            d.SetMainFrm((Object) MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[GapCommandHandler.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    @Override
    public void InitDefaults() {

        super.InitDefaults();
    }

    @Override
    public void Init() throws Exception {
        // Defaults must be in place before the generic initializer runs.
        InitDefaults();
        MDOInit.Init((IDDocument) this);
    }

    @Override
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        super.SetPropByIndex(Idx, NewValue);
    }

    @Override
    public Object GetOtherPropByIndex(int Idx) {
        return super.GetOtherPropByIndex(Idx);
    }

    @Override
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    @Override
    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);
    }

    @Override
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
        super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
    }

    /**
     * When the first SQL piece is set, the non-null pieces are concatenated in order. After piece
     * 2, DummyDoc's OnSQLQuery may supply an extra condition, which is joined with " where " if
     * piece 2 is empty and with " and " otherwise.
     */
    @Override
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText;

        SqlText = new String[6];
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }

        // Builds up SQL looking at SqlText pieces
        int i;
        StringBuffer SQL = new StringBuffer();
        IDVariant AddWC;

        for (i = 0; i < 6; i++)
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if (i == 2) {
                    AddWC = new IDVariant();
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
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate((IDDocument) this, Reason, bError);
    }

    @Override
    public String GetDBExpr(int PropIdx) {
        return super.GetDBExpr(PropIdx);
    }

    static public GapCommandHandler CreateGapCommandHandler() {
        return CreateGapCommandHandler(null, null);
    }

    static public GapCommandHandler CreateGapCommandHandler(Object mainfrm, Object imdb) {
        return CreateGapCommandHandler(mainfrm, imdb, null);
    }

    /**
     * With no class name set, the handler is built directly. Otherwise mainfrmCF stands in for a
     * null mainfrm, and the result is null if both are null. An undotted name is created by the
     * current application. For a dotted name such as "Comp.Sub.Handler", component "Comp.Sub"
     * creates "Handler"; if that component is missing, a message is logged and null is returned.
     */
    static public GapCommandHandler CreateGapCommandHandler(Object mainfrm, Object imdb, Object mainfrmCF) {
        GapCommandHandler newobj = null;

        if (ClassName == null)
            newobj = new GapCommandHandler((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        else {
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();

                if (ClassName.lastIndexOf('.') == -1) // Search in current component
                    newobj = (GapCommandHandler) app.CreateDocument(ClassName);
                else { // Search in other components
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);

                    if (cmp != null)
                        newobj = (GapCommandHandler) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    else {
                        app.getDTTObj().AddMsg(1, "", 191, "CreateGapCommandHandler",
                                "Can't find component " + CompNameSpace + " while handling GapCommandHandler class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }

            }
        }
        return newobj;
    }

    synchronized static public void SetClassName(String cn) {
        ClassName = cn;
    }

    /**
     * Writes into the shared static metadata, so the concept applies to every instance; the lock
     * covers only the one property being changed.
     */
    static public void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD;
        DOMDProp MPR;

        MD = GetDOMD_GapCommandHandler();
        MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    public WebForm Show(int OpenAs) {
        DOMDObj MD;
        IDVariant ClassName;

        MD = GetMD();
        ClassName = new IDVariant(MD.FormName);
        // OnShow may replace the form name held in the variant; an empty name means no form is
        // opened and null is returned.
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
            return (WebForm) WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(),
                    ClassName.stringValue(), OpenAs, (IDDocument) this);
        else
            return null;
    }

    static public boolean IsMyInstance(Object obj) {
        return (obj instanceof GapCommandHandler);
    }

    /**
     * For the short name, a package-qualified class loses its package plus the dot, so
     * "SolvoBex.GapCommandHandler" becomes "GapCommandHandler".
     */
    static public String GetClassName(boolean FullName) {
        return FullName ? GapCommandHandler.class.getName()
                : Glb.ClassWithPackage(GapCommandHandler.class)
                        ? GapCommandHandler.class.getName()
                                .substring(GapCommandHandler.class.getPackage().getName().length() + 1)
                        : GapCommandHandler.class.getName();
    }

    /**
     * Loads configuration for this frame and database, sets the user role to 1 and DataValid to
     * -1, then returns 0. Any exception is passed to the frame's error object and -1 is returned.
     */
    public int doCustomPostLoginCode(IDVariant DataValid, IDVariant ErrorMessage) {
        StringBuffer sqlStmt = new StringBuffer();
        int TransCount = 0, ReturnStatus = 0;

        try {
            TransCount = 0;
            Configuration.initializeCFG(MainFrm, IMDB);
            MainFrm.set_UserRole(new IDVariant(1L));
            DataValid.set(new IDVariant(-1L));
            return 0;
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("GapCommandHandler", "doCustomPostLoginCode", _e);
            return -1;
        }
    }

}
