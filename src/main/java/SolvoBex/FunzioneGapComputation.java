/*
 * Holds one function ID (ID_FUNZIONE) and uses it to compute and load gap results for the
 * employees linked to that function. The single property is described by lazily built static
 * metadata that extends the GapComputation metadata. Property access is routed through index-based
 * accessors into the base class. A static factory either constructs the object directly or asks
 * the application or a component to create it by a configured class name. Instances get their
 * frame and in-memory DB through SetMainFrm, which must be in place before the result methods are
 * called, since those reach the database and configuration through MainFrm.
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

public class FunzioneGapComputation
    extends GapComputation
{

    /**
     * Set once by SetMainFrm and never replaced afterwards; the database, configuration and error
     * reporting used by the result methods are reached through it.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Replaced whenever SetMainFrm receives a non-null IMDB that is larger than the current one.
     */
    private IMDBObj         IMDB;

    /**
     * Stays null unless SetClassName is called; when it is non-null, CreateFunzioneGapComputation
     * delegates creation to the application instead of using the constructor.
     */
    private static String ClassName = null;

    // Predefined Properties
    public static int FUNZIGAPCOMP_ID_FUNZIONE = 1;

    /**
     * Sizes aVars together with BASE_VARS, giving one slot for the single own property.
     */
    public static int MAX_VARS   = 1;

    public static int BASE_VARS  = 0;
    public static int BASE_COLLS = 1;

    public IDVariant getID_FUNZIONE()
    {
        return(GetPropDirect(FUNZIGAPCOMP_ID_FUNZIONE));
    }

    public void setID_FUNZIONE(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIGAPCOMP_ID_FUNZIONE,NewValue,false);
    }

    public static void ImdbInit(IMDBObj IMDB)
    {
    }

    // Constructors
    public FunzioneGapComputation()
    {
    }

    /**
     * A null frame skips SetMainFrm, so aVars and the metadata-driven initialisation stay pending
     * until a later SetMainFrm call.
     */
    public FunzioneGapComputation(MyWebEntryPoint w,IMDBObj imdb)
    {
        if (w != null)
            SetMainFrm(w,imdb);
    }

    public void SetMainFrm(Object mainfrm,Object imdb)
    {
        // True only for a non-null new IMDB when none is stored or the new one's DBSize is larger;
        // for example, a stored size of 10 with a new size of 12 gives true, while a new size of 8
        // gives false.
        boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));
        if ((MainFrm==null) || IMDBChanged)
        {
            if (MainFrm==null)
                MainFrm = (MyWebEntryPoint)mainfrm; // Don't override if already set.
            IMDB = (IMDBObj)imdb;
            // The variable array is allocated and initialised only on the first qualifying call,
            // so existing property values survive later IMDB switches.
            if (aVars==null)
            {
                aVars = new IDVariant[MAX_VARS+BASE_VARS];
                MyMDOInit.Initialize(this);	
            }
            DOMDObj MD = GetMD();
            // Collection indexes start at 1 and run up to GetNumColl inclusive; each collection
            // receives the same frame and IMDB as the document.
            for (int i=1;i<=MD.GetNumColl();i++)
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            super.SetMainFrm(mainfrm,imdb);
        }
    }
	
    public Object GetMainFrm()
    {
        return(MainFrm);
    }

    public IDDocHelper GetDocHelper()
    {
        if (MainFrm!=null)
            return(MainFrm.DocHelper);
        else
            return(null);
    }

    public Object GetIMDB()
    {
        return(IMDB);
    }


    public void RefreshUI()
    {
        if (MainFrm!=null)
            MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList()
    {
        if (MainFrm!=null)
            return(MainFrm.DOModifiedList);
        else
            return(null);
    }

    public HashMap GetSchemaCache()
    {
        if (MainFrm!=null)
            return(MainFrm.SchemaCache);
        else
            return(null);
    }

    public IDConnection GetDBObj(boolean Open)
    {
        return(super.GetDBObj(Open));
    }

    /**
     * Builds the metadata once and caches it in a static field; the method is synchronized, so
     * concurrent first calls cannot build two copies.
     */
    public static synchronized DOMDObj GetDOMD_FunzioneGapComputation()
    {
        if (MDOFunzioneGapComputation!=null)
            return(MDOFunzioneGapComputation);

        MDOFunzioneGapComputation = new DOMDObj();

        MDOFunzioneGapComputation.ObjTag = "FunzioneGapComputation";
        MDOFunzioneGapComputation.ObjGUID="2BA8BB19-3057-4F83-9380-C4FCDC72B05A";
        MDOFunzioneGapComputation.UIName="Funzione Gap Computation";
        MDOFunzioneGapComputation.Services = 0;
        MDOFunzioneGapComputation.BaseProps = 0;
        MDOFunzioneGapComputation.BaseOtherProps = 1;
        MDOFunzioneGapComputation.BaseColls = 1;
        try
        {
            // If the lookup throws, BaseMD stays unassigned and construction goes on with only
            // this class's own property.
            MDOFunzioneGapComputation.BaseMD = MyMDOInit.GetMetaData("GapComputation");
        }
        catch (Exception E)
        {
        }
        MDOFunzioneGapComputation.SetNumProp(1);
        MDOFunzioneGapComputation.SetNumOtherProp(0);
        DOMDProp MDP;
        MDP = new DOMDProp();
        MDOFunzioneGapComputation.SetProp(1, MDP);
        // Index 1 must match FUNZIGAPCOMP_ID_FUNZIONE, because getters, setters and SetPropByIndex
        // address the property by that number.
        MDP.Index = 1;
        MDP.ObjTag= "ID_FUNZIONE";
        MDP.Name = "IdFunzione";
        MDP.UIName= "ID_FUNZIONE";
        MDP.GUID  = "8CED6446-2A04-4E73-941A-A26B9EA45731";
        MDP.DataType = 1;
        MDP.MaxLength = 20;
        MDP.vScale = 0;		
        MDOFunzioneGapComputation.SetNumColl(0);
        return(MDOFunzioneGapComputation);
    }
    private static DOMDObj MDOFunzioneGapComputation;


    public DOMDObj GetMD()                         
    {
        DOMDObj md = FunzioneGapComputation.GetDOMD_FunzioneGapComputation();
        // The cached metadata is passed through IOTConnector.InitMetadata together with the
        // current frame on every call.
        IOTConnector.InitMetadata(GetMainFrm(),md);
        return(md);
    }

    public DOMDObj GetMD(String ClassName)                         
    {
        try
        {
            return(MyMDOInit.GetMetaData(ClassName));
        }
        catch (Exception ex)
        {
            System.err.println("[FunzioneGapComputation.GetMD] Exception while computing MetaData: "+ex);
        }
        return(null);
    }

    /**
     * First asks MyMDOInit for the document, falls back to the frame's factory when that gives
     * null, then attaches this object's frame and IMDB to the new document.
     */
    public IDDocument CreateDocument(String ClassName)
    {
        try
        {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if ((d == null) && (MainFrm!=null))
            {
                d = MainFrm.CreateDocument(ClassName);
            }
            d.SetMainFrm(MainFrm,IMDB);
            return(d);
        }
        catch (Exception ex)
        {
            System.err.println("[FunzioneGapComputation.CreateDocument] Exception while creating document: "+ex);
        }
        return(null);
    }

    public void InitDefaults()
    {
        super.InitDefaults();
    }
    /**
     * Defaults are set before MDOInit.Init runs on this object.
     */
    public void Init() throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }

    /**
     * Only index 1 is handled here; every other index goes to GapComputation.
     */
    public void SetPropByIndex(int Idx,IDVariant NewValue)
    {
        if(Idx == FUNZIGAPCOMP_ID_FUNZIONE)
            setID_FUNZIONE(NewValue);
        else
            super.SetPropByIndex(Idx,NewValue);
    }

    public Object GetOtherPropByIndex(int Idx)
    {
        return(super.GetOtherPropByIndex(Idx));
    }

    public void SetOtherPropByIndex(int Idx,Object NewValue)
    {
        super.SetOtherPropByIndex(Idx,NewValue);
    }

    public IDCollection GetCollByIndex(int Idx)
    {
        return(super.GetCollByIndex(Idx));
    }

    public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment)
    {
        super.GetMasterQuery(SqlText,MasterTableAlias,ColAssignment);
    }

    public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
    {
        String[] SqlText = new String[6];

        if (SqlText[0]==null)
        {
            super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
            return;
        }

        // Append SQL by checking the AddWhere script function, only if AddWhere is not empty
        StringBuffer SQL = new StringBuffer();

        for (int i = 0; i<6 ; i++)
        {
            if (SqlText[i]!=null)
            {
                SQL.append(SqlText[i]);
                if (i==2)
                {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
        
                        if (AddWC.stringValue().length()>0)
                        {
                            if (SqlText[i].length()==0)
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

    public void InternalValidate(int Reason, IDVariant bError)
    {
        MDOInit.InternalValidate(this,Reason,bError);
    }

    public String GetDBExpr(int PropIdx)
    {
        return(super.GetDBExpr(PropIdx));
    }

    public static FunzioneGapComputation CreateFunzioneGapComputation()
    {
        return(CreateFunzioneGapComputation(null,null));
    }

    public static FunzioneGapComputation CreateFunzioneGapComputation(Object mainfrm,Object imdb)
    {
        return(CreateFunzioneGapComputation(mainfrm,imdb,null));
    }

    /**
     * With no configured ClassName the constructor is used directly; otherwise mainfrmCF stands in
     * for a null mainfrm, and when both are null the result is null.
     */
    public static FunzioneGapComputation CreateFunzioneGapComputation(Object mainfrm,Object imdb,Object mainfrmCF)
    {
        FunzioneGapComputation newobj = null;
        if(ClassName==null)
        {
            newobj = new FunzioneGapComputation((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
        }
        else
        {
            if(mainfrm == null)
                mainfrm=mainfrmCF;
            if(mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();

                // The class name may carry a component namespace
                if (ClassName.lastIndexOf('.') == -1)
                    newobj = (FunzioneGapComputation)app.CreateDocument(ClassName);
                else
                {
                    // Everything before the last dot names the component and the rest names the
                    // class; for example, "a.b.Doc" becomes component "a.b" and document "Doc".
                    String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);

                    if (cmp!=null)
                        newobj = (FunzioneGapComputation)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    else
                    {
                            // When the component cannot be found, the message and the class name
                            // go to the application's DTT object and null is returned.
                            app.getDTTObj().AddMsg(1,"",191,"CreateFunzioneGapComputation","Can't find component "+CompNameSpace+" while handling FunzioneGapComputation class factory");
                            app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }
            }
        }

        return(newobj);
    }

    public static synchronized void SetClassName(String cn)
    {
        ClassName = cn;
    }

    /**
     * The metadata is a static object shared by every instance, so the write to the property's
     * Concept happens under a lock on that property.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD = GetDOMD_FunzioneGapComputation();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized(MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }

    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        // OnShow can replace the form name held in the variant; an empty name afterwards means no
        // form is opened and null is returned.
        OnShow(ClassName);
        if (ClassName.stringValue().length()>0)
            return(WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this)); 
        else
            return(null);
    }

    public static boolean IsMyInstance(Object obj)
    {
        return(obj instanceof FunzioneGapComputation);
    }

    public static String GetClassName(boolean FullName)
    {
        // Without FullName, the package prefix and its dot are removed when Glb.ClassWithPackage
        // says so; for example, "SolvoBex.FunzioneGapComputation" loses its first 9 characters.
        return(FullName?FunzioneGapComputation.class.getName():(Glb.ClassWithPackage(FunzioneGapComputation.class)?FunzioneGapComputation.class.getName().substring(FunzioneGapComputation.class.getPackage().getName().length()+1):FunzioneGapComputation.class.getName()));
    }

	/**
	 * Constructs with the given frame, runs Init, then stores a new IDVariant built from
	 * idFunzione; any exception is reported through the frame's ErrObj and null is returned.
	 */
	public static FunzioneGapComputation create(IDVariant idFunzione, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer SQL = new StringBuffer();
		int TransCount;
		int ReturnStatus = 0;

		try
		  {
		  TransCount = 0;
		  FunzioneGapComputation v_EGC = null;
		  v_EGC = new FunzioneGapComputation(MainFrm,IMDB);
		  v_EGC.Init();
		  v_EGC.setID_FUNZIONE(new IDVariant(idFunzione));
		  return v_EGC;
		  }
		catch (Exception ex) 
		  {
		  MainFrm.ErrObj.ProcError("FunzioneGapComputation","create",ex);
		  }

		return null;
	}


	/**
	 * Always returns the constant "funzione"; the empty variant after the catch is returned only
	 * if an exception occurs.
	 */
	public IDVariant getSpecificCommand() {
		StringBuffer SQL = new StringBuffer();
		int TransCount;
		int ReturnStatus = 0;

		try
		  {
		  TransCount = 0;
		  return new IDVariant("funzione");
		  }
		catch (Exception ex) 
		  {
		  MainFrm.ErrObj.ProcError("FunzioneGapComputation","getSpecificCommand",ex);
		  }

		return new IDVariant();
	}


	/**
	 * Returns an empty collection when ID_FUNZIONE is not greater than 0, and null when an
	 * exception is reported, so callers can tell "no results" apart from a failure.
	 */
	public IDCollection computeSpecificResults() {
		StringBuffer SQL = new StringBuffer();
		int TransCount;
		int ReturnStatus = 0;

		try
		  {
		  TransCount = 0;
		  IDCollection v_COMPUGAPRESU = null;
		  v_COMPUGAPRESU = new IDCollection();
		  if (getID_FUNZIONE().compareTo(new IDVariant(0L),true)>0)
		    {
		    IDVariant v_REFERENCDATE = null;
		    // Each employee is evaluated against today's date and the value from the
		    // configuration's getADVANOTIMONT, both read once for the whole loop.
		    v_REFERENCDATE = IDL.Today();
		    IDVariant v_ADVANOTIMONT = null;
		    v_ADVANOTIMONT = MainFrm.MainFrm.CONFIGURATIO.getADVANOTIMONT();
		    SQL = new StringBuffer("");
		    SQL.append("select ");
		    SQL.append("  A.ID_DIPENDENTE as IDDIPBELTOFU ");
		    SQL.append("from ");
		    SQL.append("  V_QGAP_PERSONALE_TITOLI A ");
		    SQL.append("where (A.TipoTitolo <> -1) ");
		    // IDL.CSql renders the function ID as a literal for the CustomQualibusObject
		    // connection; rows with TipoTitolo equal to -1 are left out by the clause above.
		    SQL.append("and   (A.ID_FUNZIONE = "+IDL.CSql(getID_FUNZIONE(),1,MainFrm.CustomQualibusObject.DBO())+") ");
		    
		    IDCachedRowSet TmpRowSet1 = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
		    if( ! TmpRowSet1.EOF()) TmpRowSet1.MoveNext();
		    while( ! TmpRowSet1.EOF())
		      {
		      GapResultsComputer v_GRC = null;
		      // Each selected employee gets its own GapResultsComputer for this function, and its
		      // results are appended to the shared output collection.
		      v_GRC = GapResultsComputer.createForEmployee(TmpRowSet1.Get("IDDIPBELTOFU"),v_REFERENCDATE,v_ADVANOTIMONT,getID_FUNZIONE(),MainFrm,IMDB);
		      v_COMPUGAPRESU.AddAll(v_GRC.getResults(),new IDVariant(0L).booleanValue());
		      TmpRowSet1.MoveNext();
		      }
		    // The row set is closed only after the loop finishes normally; on an exception,
		    // control jumps straight to the catch.
		    TmpRowSet1.Close();
		    }
		  return v_COMPUGAPRESU;
		  }
		catch (Exception ex) 
		  {
		  MainFrm.ErrObj.ProcError("FunzioneGapComputation","computeSpecificResults",ex);
		  }

		return null;
	}


	/**
	 * Loads the already stored GapResults rows whose ID_FUNZIONE matches this object's ID, using a
	 * where clause built the same way as in computeSpecificResults; null is returned if an
	 * exception is reported.
	 */
	public IDCollection getSpecificExistingResults() {
		StringBuffer SQL = new StringBuffer();
		int TransCount;
		int ReturnStatus = 0;

		try
		  {
		  TransCount = 0;
		  IDCollection v_EXISTINGGAPR = null;
		  v_EXISTINGGAPR = new IDCollection();
		  v_EXISTINGGAPR.Clear();
		  v_EXISTINGGAPR.ClearSort();
		  GapResults doc = new GapResults(MainFrm,IMDB);
		  String sql = "(ID_FUNZIONE = "+IDL.CSql(getID_FUNZIONE(),1,MainFrm.CustomQualibusObject.DBO())+")";
		  // The clause is given without a leading "where"; the loaded rows are placed into the
		  // freshly cleared collection.
		  doc.LoadCollectionBE(v_EXISTINGGAPR, false, 0, sql);
		  return v_EXISTINGGAPR;
		  }
		catch (Exception ex) 
		  {
		  MainFrm.ErrObj.ProcError("FunzioneGapComputation","getSpecificExistingResults",ex);
		  }

		return null;
	}

}
