/*
 * Extends SpecificTitoloTypeComputer with one calculation, computeSpecificSubclassesVariables,
 * which weighs hour counts against OREMINIME and sets a gap status plus expiry, last and next
 * dates on inherited properties. The rest binds the object to a MyWebEntryPoint frame and an
 * IMDBObj. On its first run, SetMainFrm allocates the variant array and seeds it through
 * MyMDOInit, which the no-argument constructor skips. Metadata is one static DOMDObj built lazily
 * and shared by every instance. Static factory methods build instances either directly or through
 * a registered class name resolved by the application or one of its components.
 */
package SolvoBex;

import NESToolbox.DevTools;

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

public class TitoloUnicoAndInizialeComputer extends SpecificTitoloTypeComputer
{
    /**
     * Assigned only by the first SetMainFrm call; later calls keep this frame even when they
     * replace IMDB.
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    private static String ClassName = null;

    public static int MAX_VARS = 0;
    /**
     * BASE_VARS plus MAX_VARS sizes aVars at 27 entries, the same count as BaseProps in the
     * metadata.
     */
    public static int BASE_VARS = 27;
    public static int BASE_COLLS = 0;

    /**
     * Metadata cache shared by all instances, built once by GetDOMD_TitoloUnicoAndInizialeComputer
     * under the class lock.
     */
    private static DOMDObj   MDOTitoloUnicoAndInizialeComputer;

    public static void ImdbInit(IMDBObj IMDB)
    {
       
   }
       		    
    	// Do not use this constructor to instantiate this class, it does not initialize the object 
    	// properly.
    public TitoloUnicoAndInizialeComputer()
    {
    }

    /**
     * With a null frame nothing is bound and the object is left as by the no-argument constructor.
     */
    public TitoloUnicoAndInizialeComputer(MyWebEntryPoint w,IMDBObj imdb)
    {
        if(w!=null)
        {
	    SetMainFrm(w, imdb);
        }
    }

    public void SetMainFrm(Object mainfrm, Object imdb)
    {    	
    	// A new IMDB is accepted only if it is non-null and either none is stored or its DBSize is
    	// larger; e.g. stored size 10 and offered 8 is refused, and with a frame already set the
    	// whole block is skipped.
    	boolean IMDBChanged = imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize());
        if(MainFrm==null || IMDBChanged)
        {
            if(MainFrm==null)
                MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;
           
            // aVars is allocated and seeded only on the first binding, so values already held
            // survive a later IMDB swap.
            if(aVars==null)
        
            {
                aVars = new IDVariant[BASE_VARS + MAX_VARS];
                //  Se il dizionario non e' ancora stato inizializzato, procedo  
                //  all'inizializzazione tramite i dati di MyMDOInit.
                MyMDOInit.Initialize(this);
            }
            
            DOMDObj MD = GetMD();

            // Collection indexes run from 1 to GetNumColl; each collection is rebound to the frame
            // and the newly accepted database object.
            for(int i = 1; i<=MD.GetNumColl(); i++)
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);	
                c.set_imdb(imdb);
            }
            
            // The superclass is bound after this class's own fields and collections.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm()
    {
        return MainFrm;
    }

    public IDDocHelper GetDocHelper()
    {
    	// This and the getters below return null when no frame is bound instead of failing.
    	if(MainFrm!=null)
    		return MainFrm.DocHelper;
        		    
        return null;
    }

    public Object GetIMDB()
    {
        return IMDB;
    }
    
    public void RefreshUI()
    {
        if(MainFrm!=null)
            MainFrm.set_RefreshUI(true);
    }
    public LinkedList GetModifiedList()
    {
    	if(MainFrm!=null)
    		return MainFrm.DOModifiedList;
    	return null;
    }
    
    public HashMap GetSchemaCache()
    {
    	if(MainFrm!=null)
    		return MainFrm.SchemaCache;
    	return null;
    }

    public IDConnection GetDBObj(boolean Open)
    {
        return (super.GetDBObj(Open));
    }

    public static synchronized DOMDObj GetDOMD_TitoloUnicoAndInizialeComputer()
    {
        // Returns the cached object when present; being synchronized, two threads cannot build it
        // twice.
        if(MDOTitoloUnicoAndInizialeComputer!=null)
            return(MDOTitoloUnicoAndInizialeComputer);	
        
        MDOTitoloUnicoAndInizialeComputer = new DOMDObj();	

        MDOTitoloUnicoAndInizialeComputer.ObjTag = "TitoloUnicoAndInizialeComputer";
        MDOTitoloUnicoAndInizialeComputer.ObjGUID = "78E59A8F-83F2-4E7D-9216-66956DB65BF3";
        MDOTitoloUnicoAndInizialeComputer.UIName = "Titolo Unico And Iniziale Computer";
        MDOTitoloUnicoAndInizialeComputer.Services = 0;
    
        // Own counts are set to zero below, so all properties come from BaseMD: 27 base
        // properties, 3 base other properties, no collections.
        MDOTitoloUnicoAndInizialeComputer.BaseProps = 27;
        MDOTitoloUnicoAndInizialeComputer.BaseOtherProps = 3;
        MDOTitoloUnicoAndInizialeComputer.BaseColls = 0;
            
        try
        {
            // If the parent metadata lookup throws, the exception is discarded and BaseMD stays
            // unset.
            MDOTitoloUnicoAndInizialeComputer.BaseMD = MyMDOInit.GetMetaData("SpecificTitoloTypeComputer");
        }
        catch(Exception e)
        {}

        MDOTitoloUnicoAndInizialeComputer.SetNumProp(0);
        MDOTitoloUnicoAndInizialeComputer.SetNumOtherProp(0);
        MDOTitoloUnicoAndInizialeComputer.SetNumColl(0);

            

        return(MDOTitoloUnicoAndInizialeComputer);
    }
    
    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_TitoloUnicoAndInizialeComputer();
        // Every call runs IOTConnector.InitMetadata on the shared object with the current frame
        // before handing it back.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }
    
    public DOMDObj GetMD(String ClassName)
    { 
    	try
    	{
    		// Any lookup exception is printed to standard error and null is returned.
    		return MyMDOInit.GetMetaData(ClassName);
    	}
    	catch(Exception e)
    	{
    		System.err.println("[TitoloUnicoAndInizialeComputer.GetMD] Exception while computing MetaData: "+e);
            return(null);
    	}
    }

    public IDDocument CreateDocument(String ClassName)
    {
    	try
    	{
    		
    		// The MyMDOInit registry is tried first, then the frame; if both yield nothing, the
    		// SetMainFrm call below throws and the catch returns null.
    		IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if(d==null && MainFrm!=null)
				d = MainFrm.CreateDocument(ClassName);
			
			// The new document is bound to this object's frame and database.
			d.SetMainFrm(MainFrm,IMDB);
			return d;
    	}
    	catch(Exception e)
    	{
    		System.err.println("[TitoloUnicoAndInizialeComputer.CreateDocument] Exception while creating document: "+e);
    		return null;
    	} 	  
    }
 

    public void InitDefaults()
    {
        super.InitDefaults();
    }
    

    public void Init() throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }
  
    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        super.SetPropByIndex(Idx, NewValue);
    }

    public Object GetOtherPropByIndex(int Idx)
    {
        return (super.GetOtherPropByIndex(Idx));
    }

    public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
        super.SetOtherPropByIndex(Idx, NewValue);
    }


    public IDCollection GetCollByIndex(int Idx)
    {
    	return (super.GetCollByIndex(Idx));
    }

    
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {
        super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);	
    }

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
    	String[] SqlText = new String[6];
        // A newly created array holds only nulls, so this test succeeds and the superclass builds
        // the value source statement.
        if(SqlText[0]==null)
        {
            	// Value source, just use super one
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        
	        StringBuffer SQL = new StringBuffer();
		        for(int i = 0; i<6; i++)
		        {
		            if(SqlText[i]!=null)
		            {
	    	            SQL.append(SqlText[i]);
	        	        // Once the fragment at index 2 is appended, the document's OnSQLQuery may
	        	        // return an extra condition in AddWC.
	        	        if(i==2)
	            	    {
	                		IDVariant AddWC = new IDVariant();
	                		DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
	                		if(AddWC.stringValue().length()>0)
	                		{
	                    		// An empty index-2 fragment means no where clause exists yet, so
	                    		// the condition opens one; otherwise it is joined with and.
	                    		if(SqlText[i].length()==0)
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
    	// Validation is handed to MDOInit with the reason code and the error flag it may set.
    	MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx)
    {
        return (super.GetDBExpr(PropIdx));
    }
    
	
	public static TitoloUnicoAndInizialeComputer CreateTitoloUnicoAndInizialeComputer()
	{
		return CreateTitoloUnicoAndInizialeComputer(null,null);		
	}
	public static TitoloUnicoAndInizialeComputer CreateTitoloUnicoAndInizialeComputer(Object mainfrm,Object imdb)
	{
		return CreateTitoloUnicoAndInizialeComputer(mainfrm, imdb, null);
	}
	public static TitoloUnicoAndInizialeComputer CreateTitoloUnicoAndInizialeComputer(Object mainfrm,Object imdb,Object mainfrmCF)
	{
		TitoloUnicoAndInizialeComputer 	newobj = null;
		
		// With no registered class name the object is built directly; the casts throw
		// ClassCastException for arguments of other types.
		if (ClassName==null) // Class DocFactory not defined
			newobj = new TitoloUnicoAndInizialeComputer((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
		else 
		{
			// try to instantiate it as ClassDocFactory use class 
			if(mainfrm==null)
				mainfrm = mainfrmCF;
			// mainfrmCF serves as fallback frame; when both are null no object is created and null
			// is returned.
			if(mainfrm!=null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
			    // A name without a dot is created by the application itself.
			    if (ClassName.lastIndexOf('.') == -1) 
			        newobj = (TitoloUnicoAndInizialeComputer)(app.CreateDocument(ClassName));
				else 
				{				
					// A dotted name splits at its last dot: "a.b.Foo" gives component namespace
					// "a.b" and document name "Foo".
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) 
						newobj = (TitoloUnicoAndInizialeComputer) (cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1)));
					else 
					{
						// When no component matches, an error and the class name are logged and
						// null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateTitoloUnicoAndInizialeComputer", "Can't find component " + CompNameSpace + " while handling TitoloUnicoAndInizialeComputer class factory");
						app.getDTTObj().AddParameter("","", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Once set, every later factory call routes creation through the application or a component.
	 */
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;	
	}
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) 
	{
       	DOMDObj MD = GetDOMD_TitoloUnicoAndInizialeComputer();
       	DOMDProp MPR = MD.GetProp(PropIdx.intValue());
       	// Property metadata is shared by all instances, so the write is done while holding its
       	// lock.
       	synchronized(MPR)
       	{
       		MPR.Concept = Concept.stringValue();
       	}
    }

	
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
    	
        IDVariant ClassName = new IDVariant(MD.FormName);
        
        // OnShow may replace the form name held in the variant; an empty name opens no form and
        // returns null.
        OnShow(ClassName);
        
        if( ClassName.stringValue().length() > 0 )
            return (WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this));

        return null;
    }
    public static boolean IsMyInstance(Object obj)
    {
		return (obj instanceof TitoloUnicoAndInizialeComputer);
    }
    
    public static String GetClassName(boolean FullName)
    {
        // For the short name, the package and its dot are cut off when Glb.ClassWithPackage
        // reports true, so "SolvoBex.TitoloUnicoAndInizialeComputer" becomes
        // "TitoloUnicoAndInizialeComputer".
        return (FullName ? TitoloUnicoAndInizialeComputer.class.getName() : (Glb.ClassWithPackage(TitoloUnicoAndInizialeComputer.class) ? 
        		TitoloUnicoAndInizialeComputer.class.getName().substring(TitoloUnicoAndInizialeComputer.class.getPackage().getName().length() + 1)
        		: TitoloUnicoAndInizialeComputer.class.getName()));
    }

    /**
     * Returns 0 on success and -1 after passing any exception to MainFrm.ErrObj. The status is set
     * in stages and later stages read it back, so the order of the blocks decides which value
     * remains.
     */
    public int computeSpecificSubclassesVariables() {
        StringBuffer V_SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0; 
        try{
        		//   Creazione risorse
        	 TransCount = 0;
        	IDVariant v_FORDISEXPDAT = new IDVariant(0, 1);
            IDVariant v_MINNUMOFHODO = null;
	            //   Assegnazioni
    	    v_MINNUMOFHODO = new IDVariant();
    	    
            IDVariant v_NOTRAINIDONE = null;

    	    // True when FORMINPASFOU is false or HOUDONINPASU equals 0.
    	    v_NOTRAINIDONE = new IDVariant(!super.getFORMINPASFOU().booleanValue()||super.getHOUDONINPASU().equals(new IDVariant(0L), true));

    	    // True when HOUDONINPASU plus HOUDONINFUSU reaches OREMINIME; e.g. 4 + 6 against 8 is
    	    // true, 2 + 3 against 8 is false.
    	    v_MINNUMOFHODO =new IDVariant (((IDL.Add(super.getHOUDONINPASU(), super.getHOUDONINFUSU())).compareTo(super.getOREMINIME(), true))>=0);
	            

            // The expiry starts as DATAASSUNZIO plus ENTRONGIORNI days.
            setEXPIRATIDATE(IDL.DateAdd(new IDVariant("d"), super.getENTRONGIORNI(), super.PERSONALE.getDATAASSUNZIO()));
            if(v_MINNUMOFHODO.booleanValue())
            	setCOMPUGAPSTAT(new IDVariant("ok"));
            else if(v_NOTRAINIDONE.booleanValue())
            {
				// Without done training the status is daProgrammare while the expiry is after the
				// reference date, and gap otherwise.
				if(super.getEXPIRATIDATE().compareTo(super.getREFERENCDATE(), true)>0)
						setCOMPUGAPSTAT(new IDVariant("daProgrammare"));
		        else
		        	setCOMPUGAPSTAT(new IDVariant("gap"));
            	//TODO da gestire!!!! penso che ui debba andare un metodo allo scopo.
            	DevTools.ToBeReviewed(new IDVariant("may be there should be a method to handle this case, the 'mark ok' if still in the adavnce notification range"), this.MainFrm.NESToolboxObject.MainFrm,this.MainFrm.NESToolboxObject.IMDB);
            	IDVariant v_ADVNOTONEXDA = null;
	            // The advance-notice date is REFERENCDATE plus ADVANOTIMONT months; if it is still
	            // before the expiry, the status becomes ok and v_FORDISEXPDAT is set to -1, the
	            // value the later ok check reads to keep the expiry.
	            v_ADVNOTONEXDA = IDL.DateAdd(new IDVariant("m"), super.getADVANOTIMONT(), super.getREFERENCDATE());
	            if(v_ADVNOTONEXDA.compareTo(super.getEXPIRATIDATE(), true)<0)	
	            {
	            	setCOMPUGAPSTAT(new IDVariant("ok"));
            		v_FORDISEXPDAT = new IDVariant(-1L);
	            }
            }

            IDVariant v_FUTUTRAIFOUN = new IDVariant(0, 1);
            // v_FUTUTRAIFOUN is passed to the superclass here and read later to choose between
            // inProgramma and daConcludere.
            super.computeInProgrammaRelatedInfo(v_FUTUTRAIFOUN);
        	
    	    // LASTDATE changes only when MOSRECFORDAT is non-empty and not after the reference
    	    // date; it is emptied if no training counts as done, else copied.
    	    if (super.getMOSRECFORDAT().compareTo(new IDVariant(), true)!=0 && super.getMOSRECFORDAT().compareTo(super.getREFERENCDATE(), true)<=0)
        	{
           		if(v_NOTRAINIDONE.booleanValue())
	           		setLASTDATE(new IDVariant());
           		else
           			setLASTDATE(new IDVariant(super.getMOSRECFORDAT()));
        	}

            
	        //se le ore fatte e programmate raggiungono le oreminime procede a capire se ho abbastanza ore fatte
            if(v_MINNUMOFHODO.booleanValue())
        	{
            	// Done hours below the minimum: with 4 done, 6 more and 8 required, the sum
            	// reaches 8, so the status is ok and the expiry is kept.
            	if(super.getHOUDONINPASU().compareTo(super.getOREMINIME(), true)<0)//fatte solo parzialmente
            	{
            			if((IDL.Add(super.getHOUDONINPASU(), super.getHOUDONINFUSU())).compareTo(super.getOREMINIME(), true)>=0)//ce la faccio
            			{
            				setCOMPUGAPSTAT(new IDVariant("ok"));
            				v_FORDISEXPDAT = new IDVariant(-1L);
            			}
            			else  //purtroppo non ho abbastanza tempo x farcela
            				setCOMPUGAPSTAT(new IDVariant("inProgramma"));
            	}
            	// When HOUDONINFUSU alone reaches the minimum the status is ok; a NEXTFORMDATE
            	// after the reference date then becomes the expiry and is kept.
            	if(super.getHOUDONINFUSU().compareTo(super.getOREMINIME(), true )>=0)
            	{
            		setCOMPUGAPSTAT(new IDVariant("ok"));
            		if(super.getREFERENCDATE().compareTo(super.getNEXTFORMDATE(), true)<0)
            		{
            			//controllo la next form e setto la data di next form
            			v_FORDISEXPDAT = new IDVariant(-1L);
            			setEXPIRATIDATE(new IDVariant(super.getNEXTFORMDATE()));	
            		}
            		// HOURSDONE is lowered to TRHODOINTHPA whenever that is smaller.
            		if(super.getTRHODOINTHPA().compareTo(super.getHOURSDONE(), true)<0)
	           			setHOURSDONE(IDL.NullValue(super.getTRHODOINTHPA(), new IDVariant()));
	            
            	}
        	}
        	else
        	{
        		// Minimum not reached but TRHODOINTHPA positive: inProgramma if v_FUTUTRAIFOUN is
        		// true, otherwise daConcludere.
        		if (super.getTRHODOINTHPA().compareTo(new IDVariant(0L), true)>0)
            	{
				if(v_FUTUTRAIFOUN.booleanValue())
            		setCOMPUGAPSTAT(new IDVariant("inProgramma"));
				else
					setCOMPUGAPSTAT(new IDVariant("daConcludere"));
            	}
			}


            // An ok status empties the expiry unless an earlier branch set v_FORDISEXPDAT to -1.
            if(super.getCOMPUGAPSTAT().equals(new IDVariant("ok"), true) && !v_FORDISEXPDAT.booleanValue()) 
            	setEXPIRATIDATE(new IDVariant());

            	//PROGRAMMA
            if(super.getCOMPUGAPSTAT().equals(new IDVariant("inProgramma"), true))
	            {
        		// For inProgramma, PROGRAMHOURS takes HOUSCHINFUSU, and an expiry already before
        		// the reference date turns the status into gap.
        		setPROGRAMHOURS(new IDVariant(super.getHOUSCHINFUSU())); 
	            if (super.getEXPIRATIDATE().compareTo(super.getREFERENCDATE(), true)<0)setCOMPUGAPSTAT(new IDVariant("gap"));
	            }
		            //DACONCLUDERE
            if(super.getCOMPUGAPSTAT().equals(new IDVariant("daConcludere"), true) && (super.PERSONALE.getDATAASSUNZIO().compareTo(new IDVariant(), true))!=0 )
	            	{
        				// A daConcludere status with a hiring date turns into gap once the expiry
        				// is before the reference date, keeping HOUDONINPASU as HOURSDONE. Any gap
        				// status then copies FORMAZIODATE into NEXTDATE, and last of all an empty
        				// ENTRONGIORNI or DATAASSUNZIO empties the expiry, whatever earlier steps
        				// set.
        				if(super.getEXPIRATIDATE().compareTo(super.getREFERENCDATE(), true)<0)
		    		        {
        						setCOMPUGAPSTAT(new IDVariant("gap"));
		    			        setHOURSDONE(new IDVariant(super.getHOUDONINPASU()));//meglio tenere le ultime fatte nel caso aumentino e rientro nel gap 
		    		        }
	            	}
            //       NEXTDATE=FORMAZIODATE se c'e' gap 
            if(super.getCOMPUGAPSTAT().equals(new IDVariant("gap"), true))
        		setNEXTDATE(new IDVariant(super.getFORMAZIODATE()));
            
            //se ENTRONGIORNI o DATAASSUNZIO sono vuoti la data di scadenza resta vuota
            if(super.getENTRONGIORNI().equals(new IDVariant(),true) || super.PERSONALE.getDATAASSUNZIO().equals(new IDVariant(),true))
            	setEXPIRATIDATE(new IDVariant());
            
        	return (ReturnStatus);
        }catch(Exception e){
            MainFrm.ErrObj.ProcError("TitoloUnicoAndInizialeComputer", "computeSpecificSubclassesVariables", e);
            return -1;
        }
	}
}
