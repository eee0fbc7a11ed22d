/*
 * Holds a training-title record with two extra properties, the mode DETTAGAGGIOR and the title id
 * IDTITOLINIZI, which decide how EXPIRATIDATE, LASTDATE, HOURSDONE and the gap status are worked
 * out. Static metadata is built once and describes those properties and the transient PERIODO
 * collection. The index-based accessors handle property indices 28 and 29, other-property 4 and
 * collection 1 here, and pass every other index to SpecificTitoloTypeComputer. SetMainFrm must run
 * before the database helpers, because they reach queries, configuration, error and debug objects
 * through MainFrm. computeSpecificSubclassesVariables first checks the gap result for
 * IDTITOLINIZI, then walks recurring periods built from database dates to set the fields, and
 * finally calls computeInProgrammaRelatedInfo in the base class.
 */
package SolvoBex;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class TitoloAggiornamentoComputer extends SpecificTitoloTypeComputer {
  
  	/**
  	 * Owning entry point. It is assigned only by a SetMainFrm call made while it is still null, is
  	 * never replaced afterwards, and is used by every query and log call below.
  	 */
  	private MyWebEntryPoint MainFrm;
  	/**
  	 * Database handle. SetMainFrm swaps it only for a non-null one, and only when none is held yet
  	 * or the new one reports a larger DBSize.
  	 */
  	private IMDBObj IMDB;
  	/**
  	 * Optional factory class name set through SetClassName. When it is null, the factory methods
  	 * construct this class directly.
  	 */
  	private static String ClassName = null;
  	/**
  	 * The slots for the two own properties come right after the 27 base ones: 27 + 1 = 28 and 27 +
  	 * 2 = 29. These match the Index values set in the metadata.
  	 */
  	public static int TITOAGGICOMP_DETTAGAGGIOR = 28;
  	public static int TITOAGGICOMP_IDTITOLINIZI = 29;
  	public static int TITOAGGICOMP_PERIODO = 1;
  	/**
  	 * aVars gets MAX_VARS + BASE_VARS = 29 entries when SetMainFrm first allocates it.
  	 */
  	public static int MAX_VARS = 2;
  	public static int BASE_VARS = 27;
  	public static int BASE_COLLS = 0;
  	/**
  	 * Transient child collection, exposed as other-property 4 and as collection 1 (1 +
  	 * BASE_COLLS).
  	 */
  	public IDCollection PERIODO = new IDCollection();
  	/**
  	 * Shared metadata cache, built lazily by GetDOMD_TitoloAggiornamentoComputer and reused by
  	 * every instance.
  	 */
  	private static DOMDObj MDOTitoloAggiornamentoComputer;
  
  	public IDVariant getDETTAGAGGIOR(){
	    return this.GetPropDirect(TITOAGGICOMP_DETTAGAGGIOR);
	}
    
    public void setDETTAGAGGIOR(IDVariant NewValue){
     	this.ChangePropDirect(TITOAGGICOMP_DETTAGAGGIOR, NewValue, false);
    }
    
    
  	public IDVariant getIDTITOLINIZI(){
	    return this.GetPropDirect(TITOAGGICOMP_IDTITOLINIZI);
	}
    
    public void setIDTITOLINIZI(IDVariant NewValue){
     	this.ChangePropDirect(TITOAGGICOMP_IDTITOLINIZI, NewValue, false);
    }
    
    
    public static void ImdbInit(IMDBObj IMDB){  
 	}
   
    
   	/**
   	 * Leaves MainFrm, IMDB and aVars unset until SetMainFrm is called.
   	 */
   	public TitoloAggiornamentoComputer(){  
     }
    
   	/**
   	 * Binds the context at once when an entry point is given. With a null w the object stays
   	 * unbound, like the no-argument form.
   	 */
   	public TitoloAggiornamentoComputer(MyWebEntryPoint w, IMDBObj imdb){
		if (w != null) this.SetMainFrm(w, imdb);  
    }
  
    /**
     * Rebinds only when no entry point is held yet or IMDBChanged is true, so a later call with a
     * smaller or equal database is ignored. Example: an IMDB of DBSize 10 is held and one of
     * DBSize 12 is passed, so the handle is replaced while MainFrm keeps its first value. On each
     * rebind, every collection in the metadata receives the same entry point and database before
     * the base class is bound.
     */
    public void SetMainFrm(Object mainfrm, Object imdb){
 		boolean IMDBChanged = (imdb != null && 
 		                       (this.IMDB==null || 
 		                        ((IMDBObj)imdb).DBSize()>this.IMDB.DBSize()));
 		if (this.MainFrm == null || IMDBChanged){
 			if (this.MainFrm == null){
 				this.MainFrm = (MyWebEntryPoint) mainfrm;
 			}
 			this.IMDB = (IMDBObj) imdb;
 			// aVars is allocated and filled by MyMDOInit only once, so a rebind keeps the current
 			// property values.
 			if (this.aVars == null){
 				this.aVars = new IDVariant[MAX_VARS+BASE_VARS];
 				MyMDOInit.Initialize(this);
 			}
 			DOMDObj MD = this.GetMD();
 			// Collections are numbered from 1 up to GetNumColl inclusive; here that is only
 			// PERIODO.
 			for (int i=1; i<=MD.GetNumColl();i++){
 				IDCollection c = this.GetCollByIndex(i);
 				c.set_MainFrm(this.MainFrm);
 				c.set_imdb(imdb);
 			}	
 			super.SetMainFrm(mainfrm, imdb);
 		}
 	}
  
   	public Object GetMainFrm(){
  		return this.MainFrm;
   	}
  
   	/**
   	 * Returns null while no entry point is bound. GetModifiedList and GetSchemaCache below behave
   	 * the same way.
   	 */
   	public IDDocHelper GetDocHelper(){
  		IDDocHelper mf=null;
	  	if (this.MainFrm!=null){    
	    	mf = this.MainFrm.DocHelper;
	    }
		return mf;
  	}
   
   	public Object GetIMDB(){
  		return this.IMDB;
   	}
   
   	public void RefreshUI(){
   		if (this.MainFrm!=null) this.MainFrm.set_RefreshUI(true);
   	}
   
    public java.util.LinkedList GetModifiedList(){
  		LinkedList ml=null;
	  	if (this.MainFrm!=null){    
	    	ml = this.MainFrm.DOModifiedList;
	    }
		return ml;
  	}
  
    public java.util.HashMap GetSchemaCache(){
  		HashMap sc=null;
	  	if (this.MainFrm!=null){    
	    	sc = this.MainFrm.SchemaCache;
	    }
		return sc;
  	}
  
  	public IDConnection GetDBObj(boolean Open){
		return super.GetDBObj(Open);
	}
  	
   	/**
   	 * Builds the metadata on the first call and returns the cached object after that; the method
   	 * is synchronized so concurrent first calls build it only once. With 27 base properties and 3
   	 * base other properties, the own indices start at 28 and at other-property 4. A failure while
   	 * fetching the base class metadata is swallowed and the build continues.
   	 */
   	public static synchronized DOMDObj GetDOMD_TitoloAggiornamentoComputer(){
  		if (MDOTitoloAggiornamentoComputer!=null) return MDOTitoloAggiornamentoComputer;  
    	MDOTitoloAggiornamentoComputer = new DOMDObj();  
	  	MDOTitoloAggiornamentoComputer.ObjTag = "TitoloAggiornamentoComputer"; 
	  	MDOTitoloAggiornamentoComputer.ObjGUID = "688A3A74-5E82-4493-82B6-25901586D475"; 	  	  
	  	MDOTitoloAggiornamentoComputer.UIName = "Titolo Aggiornamento Computer"; 
    	MDOTitoloAggiornamentoComputer.Services = 0;
	  	MDOTitoloAggiornamentoComputer.BaseProps = BASE_VARS;
		MDOTitoloAggiornamentoComputer.BaseOtherProps = 3;
	  	MDOTitoloAggiornamentoComputer.BaseColls = BASE_COLLS;
	  	try{
				MDOTitoloAggiornamentoComputer.BaseMD = MyMDOInit.GetMetaData("SpecificTitoloTypeComputer");
			} 
			catch(Exception e){}	  	  
	  	MDOTitoloAggiornamentoComputer.SetNumProp(2);
	  	MDOTitoloAggiornamentoComputer.SetNumOtherProp(1);
	
	    DOMDProp MDP = new DOMDProp();
	  	MDOTitoloAggiornamentoComputer.SetProp(1, MDP);
	  	MDP.Index = 28;
	  	MDP.ObjTag = "DETTAGAGGIOR"; 
	  	MDP.Name = "DettaglioAggiornamento";
	  	MDP.UIName = "Dettaglio Aggiornamento"; 
	  	MDP.GUID = "6575EA78-2FDE-4749-B1E3-045FDCF25B19"; 
	  	// The values compared later in computeSpecificSubclassesVariables are "daFormIniz" and
	  	// "daUltAgg".
	  	MDP.Domain = "\"da Formazione Iniziale\"," +
	    				    "\"daFormIniz\"," +
	    				    "\"da Ultimo Aggiornamento\"," +
	    				    "\"daUltAgg\"";  
	  	MDP.DataType = 5;
	  	MDP.MaxLength = 50;
	  	MDP.vScale = 0;   
	
	    MDP = new DOMDProp();
	  	MDOTitoloAggiornamentoComputer.SetProp(2, MDP);
	  	MDP.Index = 29;
	  	MDP.ObjTag = "IDTITOLINIZI"; 
	  	MDP.Name = "IdTitoloIniziale";
	  	MDP.UIName = "Id Titolo Iniziale"; 
	  	MDP.GUID = "F9F1AD22-DF58-4BB7-9B62-34C25A83064A";
   		MDP.DataType = 1;
	  	MDP.MaxLength = 10;
	  	MDP.vScale = 0;
	
		MDP = new DOMDProp();
		MDOTitoloAggiornamentoComputer.SetOtherProp(1, MDP);
		// Index 4 is BaseOtherProps (3) plus 1, and matches the case in GetOtherPropByIndex and
		// SetOtherPropByIndex.
		MDP.Index = 4;
		MDP.ObjTag = "PERIODO"; 
	  	MDP.Name = "Periodo";
	  	MDP.UIName = "Periodo"; 
	  	MDP.GUID = "FAA31F35-86E0-49E4-AC3F-445FE2FA81BC";
	    MDP.Transient = true;
	    MDP.Visible = true;
	    MDP.DataType = 13;
   		MDP.DataTypeName = "IDCollection";
   		MDP.ChildrenName = "Periodo";
   		MDP.MaxLength = 9;
		MDP.vScale = 0;
 	  
	  	// The single collection sits at index 1, which is the value GetCollByIndex checks as 1 +
	  	// BASE_COLLS.
	  	MDOTitoloAggiornamentoComputer.SetNumColl(1);
  		DOMDColl MDC = new DOMDColl();
	  	MDOTitoloAggiornamentoComputer.SetColl(1, MDC);
	  	MDC.Index = 1;
	  	MDC.Name = "Periodo";
	  	MDC.ChildrenName = "Periodo";
        MDC.Transient = true;
	    MDC.Visible = true;
	    return MDOTitoloAggiornamentoComputer;
	}
  	
	
  	/**
  	 * The metadata object is shared, but InitMetadata is called with this instance's entry point
  	 * on every call.
  	 */
  	public DOMDObj GetMD(){
  		DOMDObj md = GetDOMD_TitoloAggiornamentoComputer();
  		IOTConnector.InitMetadata(this.GetMainFrm(), md);
  		return md;
	}
 
 	/**
 	 * Looks up metadata for any class name. Errors are printed to standard error and turned into
 	 * null.
 	 */
 	public DOMDObj GetMD(String ClassName){
		try{
			return MyMDOInit.GetMetaData(ClassName);
		} catch(Exception e){
			System.err.println("[TitoloAggiornamentoComputer.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}
 
   	/**
   	 * Tries MyMDOInit first, and falls back to the entry point's factory only when that yields
   	 * null and an entry point is bound. The new document is bound to this object's MainFrm and
   	 * IMDB. Any exception, including the one thrown when no document was obtained, is printed and
   	 * null is returned.
   	 */
   	public IDDocument CreateDocument(String ClassName){
  		IDDocument d = null;
		try{
			d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && this.MainFrm!=null) d = this.MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(this.MainFrm, this.IMDB);    
		} catch(Exception e){
			System.err.println("[TitoloAggiornamentoComputer.CreateDocument] Exception while creating document: " + e);
			d = null;
		}
		return d; 
  	}
  		
    public void InitDefaults(){  
      super.InitDefaults();
	}
	
	/**
	 * Defaults are set before MDOInit.Init runs, so the init step sees them.
	 */
	public void Init() throws Exception {
		InitDefaults();
    	MDOInit.Init(this);
	}
	
	/**
	 * Indices 28 and 29 go to the own setters, which write through ChangePropDirect. Any other
	 * index is handled by the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue){
		if (Idx == TITOAGGICOMP_DETTAGAGGIOR)
	        this.setDETTAGAGGIOR(NewValue);
		else
		if (Idx == TITOAGGICOMP_IDTITOLINIZI)
	        this.setIDTITOLINIZI(NewValue);
		else 
	        super.SetPropByIndex(Idx, NewValue);
	}
  	
	/**
	 * Only other-property 4 is answered here; other indices go to the base class.
	 */
	public Object GetOtherPropByIndex(int Idx){
		switch(Idx){
			case 4:
		    	return this.PERIODO; 
		}
		return super.GetOtherPropByIndex(Idx);
	}
	
	
	/**
	 * Index 4 replaces PERIODO, so the value must be an IDCollection or the cast throws. Every
	 * index, 4 included, is still passed on to the base class.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue){
		switch(Idx){
		  case 4:
		       this.PERIODO = (IDCollection) NewValue;
		default: 
			 break;  
 		}
		super.SetOtherPropByIndex(Idx, NewValue);
	}
  	/**
  	 * Collection 1 is PERIODO; other indices go to the base class.
  	 */
  	public IDCollection GetCollByIndex(int Idx){
  		if (Idx == 1 + BASE_COLLS)
  			return this.PERIODO;
  		else
  			return super.GetCollByIndex(Idx);
  	}
  
   	public void GetMasterQuery(String [] SQLText, IDVariant MasterTableAlias, 
		                       java.util.LinkedList ColAssignment){
		super.GetMasterQuery(SQLText, MasterTableAlias, ColAssignment);
   	}
   
  	public void GetValueSource(IDVariant SQLStmt, 
                               java.util.LinkedList ColAssignment, 
                               IDCollection Coll, 
                               IDDocument DummyDoc) {  
  		String[] SqlText = new String[6];
  	    if (SqlText[0] == null){
  			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
  		} else{
  			StringBuffer SQL = new StringBuffer();
  			for (int i=0; i<6; i++){
  				if (SqlText[i] != null){
  					SQL.append(SqlText[i]);
  					if (i == 2){ //Gestione del WhereClause
  						IDVariant AddWC = new IDVariant();
  						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
  							                new IDVariant(2L), AddWC);
  						if (AddWC.stringValue().length()>0){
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
  	}
   
  	public void InternalValidate(int Reason, IDVariant bError) {
  		MDOInit.InternalValidate(this, Reason, bError);
  	}
  
    public String GetDBExpr(int PropIdx){
  		return super.GetDBExpr(PropIdx);
  	}
 
 	public static TitoloAggiornamentoComputer CreateTitoloAggiornamentoComputer(){
		return CreateTitoloAggiornamentoComputer(null, null);
	}
	
	/**
	 * Same as the three-argument form, with no fallback entry point.
	 */
	public static TitoloAggiornamentoComputer CreateTitoloAggiornamentoComputer(Object mainfrm, Object imdb){
		return CreateTitoloAggiornamentoComputer(mainfrm, imdb, null);
	}
    
    /**
     * With no ClassName set, builds this class directly. Otherwise mainfrmCF stands in for a null
     * mainfrm, and if both are null the result is null. A name without a dot is created by the
     * application. A dotted name is split at its last dot: "comp.Titolo" gives namespace "comp"
     * and document name "Titolo". A missing component is logged to the application's debug object
     * together with the class name, and null is returned.
     */
    public static TitoloAggiornamentoComputer CreateTitoloAggiornamentoComputer(Object mainfrm, Object imdb, Object mainfrmCF){
     	WebEntryPoint cmp;
     	TitoloAggiornamentoComputer newobj = null;
		if (ClassName == null)
			newobj = new TitoloAggiornamentoComputer((MyWebEntryPoint)mainfrm, (IMDBObj) imdb);
 	    else{
 	    	if (mainfrm == null) mainfrm = mainfrmCF;
 	    	if (mainfrm != null){
 	    		IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1){
					newobj  = (TitoloAggiornamentoComputer) app.CreateDocument(ClassName);	 	
				} else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					cmp = (WebEntryPoint)app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null){
						newobj = (TitoloAggiornamentoComputer)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					} else {
						app.getDTTObj().AddMsg(1, "", 191, 
							                   "CreateTitoloAggiornamentoComputer", 
							                   "Can't find component " + CompNameSpace + " while handling TitoloAggiornamentoComputer class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
 	    }
		return newobj;
	}
 	
  	/**
  	 * Synchronized, so the factory name is set under the class lock.
  	 */
  	public static synchronized void SetClassName(String cn){
  		ClassName = cn;
  	}
    
  	/**
  	 * PropIdx is the position in the metadata (1 for DETTAGAGGIOR, 2 for IDTITOLINIZI), not the
  	 * slot 28 or 29. The write is synchronized on the shared property object.
  	 */
  	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept){
  		DOMDObj MD = GetDOMD_TitoloAggiornamentoComputer();
  		DOMDProp MPR = (DOMDProp) MD.GetProp(PropIdx.intValue());
  		synchronized(MPR){MPR.Concept = Concept.stringValue();};
  	}
  	
  	/**
  	 * OnShow receives the form name and may change it. If the name is empty afterwards, no form is
  	 * opened and null is returned.
  	 */
  	public WebForm Show(int OpenAs){
    	DOMDObj MD = this.GetMD();
    	IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
    	if (ClassName.stringValue().length()>0) {
			return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
    	}
    	return null;
  	}
  	
  	public static boolean IsMyInstance(Object obj){
    	return (obj instanceof TitoloAggiornamentoComputer);
  	}

  	/**
  	 * Example: with FullName false and Glb.ClassWithPackage true,
  	 * "SolvoBex.TitoloAggiornamentoComputer" drops its 8-character package and the dot, giving
  	 * "TitoloAggiornamentoComputer".
  	 */
  	public static String GetClassName(boolean FullName){
  		return FullName? TitoloAggiornamentoComputer.class.getName() :
  				         Glb.ClassWithPackage(TitoloAggiornamentoComputer.class) ? TitoloAggiornamentoComputer.class.getName().substring(TitoloAggiornamentoComputer.class.getPackage().getName().length()+1):
  				        	 			  		  TitoloAggiornamentoComputer.class.getName();
  	}
  	
    /**
     * Sets EXPIRATIDATE, LASTDATE, HOURSDONE and COMPUGAPSTAT using one of two rules, chosen by
     * DETTAGAGGIOR ("daFormIniz" or "daUltAgg"); any other value skips both rules and only the
     * final checks run. Periods of v_RICORRENZA months are laid out from a start date until one
     * reaches REFERENCDATE, and the period that holds REFERENCDATE gives the expiration and the
     * hours. Returns 0 when done or when formazioneInizialeDoneCorrectly is false, and -1 after
     * reporting an exception.
     */
    public int computeSpecificSubclassesVariables(){
        StringBuffer SQL = new StringBuffer();
        
        int TransCount=0;
        int ReturnStatus=0;
        try{ 
            TransCount=0;
          // When this is false nothing is computed. The method returns 0 at once, leaves every
          // field as it was and skips computeInProgrammaRelatedInfo.
          IDVariant v_FORINIDONCOR;
                  v_FORINIDONCOR=null;
          //{ ... = formazioneInizialeDoneCorrectly(...)
                  v_FORINIDONCOR=new IDVariant(formazioneInizialeDoneCorrectly());
          // These two start at zero and are used only by the final daProgrammare check, which
          // needs the sum for IDTITOLINIZI to reach its minimum.
          IDVariant v_SUHODOONTIIN;
                  v_SUHODOONTIIN=null;
                  //{ ... = 0
                  v_SUHODOONTIIN=new IDVariant(0,2);
          IDVariant v_OREMINTITINI;
                  v_OREMINTITINI=null;
                  //{ ... = 0
                  v_OREMINTITINI=new IDVariant(0,2);
          // v_DATULTFORINI receives the newest passed date on IDTITOLINIZI, or a later situation
          // fix date. v_DATAULTIFORM receives the newest passed date on IDTITOLFORMA.
          IDVariant v_DATULTFORINI;
                  v_DATULTFORINI=null;
                  v_DATULTFORINI=new IDVariant();
          IDVariant v_DATAULTIFORM;
                  v_DATAULTIFORM=null;
                  v_DATAULTIFORM=new IDVariant();
          //{ If v_FORINIDONCOR
          if ((v_FORINIDONCOR.booleanValue())) {
            //{ v_SUHODOONTIIN=...getSumHoursDoneOnTitoloIniziale(...)
                  v_SUHODOONTIIN=getSumHoursDoneOnTitoloIniziale();
            //{ v_OREMINTITINI=...getOreMinimeTitoloIniziale(...)
                  v_OREMINTITINI=getOreMinimeTitoloIniziale();
            //{ v_DATULTFORINI=...getFormazioneInizialeDate(...)
                  v_DATULTFORINI=getFormazioneInizialeDate();
            //{ v_DATAULTIFORM=formazioneLastDate()
                  v_DATAULTIFORM=getFormazioneLastDate();
            // Length of each period in months, and the step used for every expiration. With 12, a
            // v_DATULTFORINI at month 3 gives an EXPIRATIDATE at month 15.
            IDVariant v_RICORRENZA;
                  v_RICORRENZA=null;
            //{ ...=...getPeriodicitaMesi(...)
                  v_RICORRENZA=super.TITOLOFORMAT.getPeriodicitaMesi();
            // Enough when HOUDONINPASU reaches OREMINIME: 8 against 8 is enough, 6 against 8 is
            // not.
            IDVariant v_ENOHOUDOINPA;
                  v_ENOHOUDOINPA=null;
                  v_ENOHOUDOINPA=new IDVariant((super.getHOUDONINPASU().compareTo(super.getOREMINIME(),true)>=0));
            SituationFixQappData v_SFQD;
                  v_SFQD=null;
                  //{ ...=SituationFixQappData.getFromDb(...)
                  v_SFQD=SituationFixQappData.getFromDb(super.PERSONALE.getIDDIPENDENTE(), getIDTITOLINIZI(), this.MainFrm, this.IMDB);
            //{ If v_SFQD<>...
            if (!(v_SFQD == null)) {
              // A situation fix record for this employee and IDTITOLINIZI counts as enough,
              // whatever the two values are.
              v_ENOHOUDOINPA=new IDVariant(-1L);
            }
            //{ If ...getDETTAGAGGIOR(...)=...
            if ((getDETTAGAGGIOR().equals(new IDVariant("daFormIniz"),true))) {
              // In this branch EXPIRATIDATE first defaults to v_DATULTFORINI plus v_RICORRENZA
              // months. LASTDATE defaults to v_DATULTFORINI when that is later than
              // v_DATAULTIFORM, and to MOSRECFORDAT otherwise. The period walk below can replace
              // both.
              if (!(v_FORINIDONCOR.booleanValue() || !(v_SFQD == null))) {
                setMAASNOTOBESA(new IDVariant(-1L));
              }
              //{ call ...setEXPIRATIDATE(...)
              setEXPIRATIDATE(IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, v_DATULTFORINI));
              //{ If v_DATULTFORINI>v_DATAULTIFORM
              if ((v_DATULTFORINI.compareTo(v_DATAULTIFORM,true)>0)) {
                //{ call ...setLASTDATE(...)
                setLASTDATE(new IDVariant(v_DATULTFORINI));
              }
              else {
                //{ call ...setLASTDATE(...)
                setLASTDATE(new IDVariant(super.getMOSRECFORDAT()));
              }
              //{ If ...>0
              if ((super.getHOUDONINPASU().compareTo(new IDVariant(0L),true)>0)) {
                IDArray v_ARRAYPERIODI;
                        v_ARRAYPERIODI=null;
                        v_ARRAYPERIODI=new IDArray();
                IDVariant I;
                        I=null;
                Periodo v_PERIODO;
                        // The first period starts at v_DATULTFORINI. It is used only for the flag
                        // test and the loop condition, and is never stored in v_ARRAYPERIODI.
                        v_PERIODO=null;
                        //{ Create
                        v_PERIODO=new Periodo(MainFrm,IMDB);
                //{ call ...create(...)
                v_PERIODO.create(v_DATULTFORINI, v_RICORRENZA);
                //{ call ...computeHoursDoneInPeriod(...)
                v_PERIODO.computeHoursDoneInPeriod(super.getIDTITOLFORMA(), super.PERSONALE.getIDDIPENDENTE(), super.getREFERENCDATE());
                // When this flag is on after the walk, one more period is built from
                // v_DATULTFORINI and decides expiration and hours in place of the scan.
                IDVariant v_FORCREOFLAPE;
                        v_FORCREOFLAPE=null;
                        v_FORCREOFLAPE=new IDVariant(0,1);
                // With enough hours and MOSRECFORDAT strictly inside the first period, the flag is
                // set and v_DATULTFORINI jumps one cycle ahead. Example: a start at month 0 with
                // 12 months gives month 12.
                if ((v_ENOHOUDOINPA.booleanValue() && super.getMOSRECFORDAT().compareTo(v_PERIODO.getSTARTDATE(),true)>0 && super.getMOSRECFORDAT().compareTo(v_PERIODO.getENDDATE(),true)<0)) {
                  v_FORCREOFLAPE=new IDVariant(-1L);
                  v_DATULTFORINI=IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, v_PERIODO.getSTARTDATE());
                }
                // Runs while REFERENCDATE is after the current period's end. Each pass first
                // writes five diagnostic lines to DTTObj, then builds the next period from
                // v_DATULTFORINI.
                while (super.getREFERENCDATE().compareTo(v_PERIODO.getENDDATE(),true)>0) {
                  this.MainFrm.DTTObj.Add((IDL.Add(new IDVariant("Reference date: "), IDL.ToString(super.getREFERENCDATE()))).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(2L)).intValue());
                  this.MainFrm.DTTObj.Add((IDL.Add(new IDVariant("End date: "), IDL.ToString(v_PERIODO.getENDDATE()))).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(2L)).intValue());
                  this.MainFrm.DTTObj.Add((IDL.Add(new IDVariant("Start date: "), IDL.ToString(v_PERIODO.getSTARTDATE()))).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(2L)).intValue());
                  this.MainFrm.DTTObj.Add((IDL.Add(new IDVariant("Most Recent formazione date: "), IDL.ToString(super.getMOSRECFORDAT()))).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(2L)).intValue());
                  this.MainFrm.DTTObj.Add((IDL.Add(new IDVariant("data ultima formazione iniziale date: "), IDL.ToString(v_DATULTFORINI))).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(2L)).intValue());
                  //{ Create
                  v_PERIODO=new Periodo(MainFrm,IMDB);
                  //{ call ...create(...)
                  v_PERIODO.create(v_DATULTFORINI, v_RICORRENZA);
                  //{ call ...computeHoursDoneInPeriod(...)
                  v_PERIODO.computeHoursDoneInPeriod(super.getIDTITOLFORMA(), super.PERSONALE.getIDDIPENDENTE(), super.getREFERENCDATE());
                  IDVariant v_SPECIALCASE;
                          v_SPECIALCASE=null;
                          // Special case: MOSRECFORDAT plus one cycle is still after REFERENCDATE.
                          // Example: month 20 plus 12 gives 32, which is past a reference at month
                          // 30. The status becomes ok, and the flag is set only if MOSRECFORDAT
                          // lies strictly inside this period.
                          v_SPECIALCASE=new IDVariant((IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, super.getMOSRECFORDAT()).compareTo(super.getREFERENCDATE(),true)>0));
                  //{ If v_SPECIALCASE
                  if ((v_SPECIALCASE.booleanValue())) {
                    //{ call ...setCOMPUGAPSTAT(...)
                    setCOMPUGAPSTAT(new IDVariant("ok"));
                    //{ If ...>...
                    if ((super.getMOSRECFORDAT().compareTo(v_PERIODO.getSTARTDATE(),true)>0 && super.getMOSRECFORDAT().compareTo(v_PERIODO.getENDDATE(),true)<0)) {
                      v_FORCREOFLAPE=new IDVariant(-1L);
                    }
                    else {
                      v_FORCREOFLAPE=new IDVariant(0L);
                    }
                  }
                  else 
                  //{ If ...>...
                  if ((v_PERIODO.getENDDATE().compareTo(super.getREFERENCDATE(),true)>0)) {
                    // A period that ends after REFERENCDATE clears the flag, has its start moved
                    // back one cycle, is stored once and ends the loop. The break stops it from
                    // being stored a second time and stops v_DATULTFORINI from advancing.
                    v_FORCREOFLAPE=new IDVariant(0L);
                    v_PERIODO.setSTARTDATE(IDL.DateAdd(new IDVariant("m"), IDL.Mul(v_RICORRENZA,new IDVariant(-1L)), v_PERIODO.getSTARTDATE()));
                    v_ARRAYPERIODI.add_Object(v_PERIODO);
                    break;
                  }
                  // Every other pass stores the period and moves v_DATULTFORINI to its start plus
                  // one cycle, so each pass begins one cycle later.
                  v_ARRAYPERIODI.add_Object(v_PERIODO);
                  v_DATULTFORINI=IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, v_PERIODO.getSTARTDATE());
                }
                //{ If v_FORCREOFLAPE
                if ((v_FORCREOFLAPE.booleanValue())) {
                  // The extra period sets EXPIRATIDATE to its end. HOURSDONE is taken from it only
                  // when above zero; otherwise HOURSDONE is left as it was.
                  Periodo v_NEWPERIOD;
                          v_NEWPERIOD=null;
                          //{ Create
                          v_NEWPERIOD=new Periodo(MainFrm,IMDB);
                  //{ call ...create(...)
                  v_NEWPERIOD.create(v_DATULTFORINI, v_RICORRENZA);
                  //{ call ...computeHoursDoneInPeriod(...)
                  v_NEWPERIOD.computeHoursDoneInPeriod(super.getIDTITOLFORMA(), super.PERSONALE.getIDDIPENDENTE(), super.getREFERENCDATE());
                  v_ARRAYPERIODI.add_Object(v_NEWPERIOD);
                  //{ call ...setEXPIRATIDATE(...)
                  setEXPIRATIDATE(v_NEWPERIOD.getENDDATE());
                  //{ If ...>0
                  if ((v_NEWPERIOD.getHOURSDONE().compareTo(new IDVariant(0L),true)>0)) {
                    //{ call ...setHOURSDONE(...)
                    setHOURSDONE(v_NEWPERIOD.getHOURSDONE());
                  }
                }
                else {
                  //{ For I=...to...
                  for (I=new IDVariant(0,1) ; I.compareTo(new IDVariant(v_ARRAYPERIODI.Size()),true)<0 ; I=IDL.Add(I,new IDVariant(1L))) {
                    // Scan: a period that strictly contains REFERENCDATE sets EXPIRATIDATE to its
                    // start plus one cycle, and sets HOURSDONE to its hours if they are above
                    // zero. When several periods match the last one wins, and when none match the
                    // earlier EXPIRATIDATE stands.
                    Periodo P;
                            P=null;
                            //{ P=...get_Object(...)
                            P=(Periodo) v_ARRAYPERIODI.get_Object(I);
                    //{ If And(...,...)
                    if ((super.getREFERENCDATE().compareTo(P.getSTARTDATE(),true)>0 && super.getREFERENCDATE().compareTo(P.getENDDATE(),true)<0)) {
                      //{ call ...setEXPIRATIDATE(...)
                      setEXPIRATIDATE(IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, P.getSTARTDATE()));
                      //{ If ...>0
                      if ((P.getHOURSDONE().compareTo(new IDVariant(0L),true)>0)) {
                        //{ call ...setHOURSDONE(...)
                        setHOURSDONE(P.getHOURSDONE());
                      }
                    }
                  }
                }
                IDVariant v_CADAEXMIADNM;
                        v_CADAEXMIADNM=null;
                        // Start of the notice window, EXPIRATIDATE minus ADVANOTIMONT months.
                        // Example: an expiration at month 24 with 3 gives month 21, so a reference
                        // at month 18 is ok.
                        v_CADAEXMIADNM=IDL.DateAdd(new IDVariant("m"), IDL.Mul(super.getADVANOTIMONT(),new IDVariant(-1L)), super.getEXPIRATIDATE());
                //{ If ...<...
                if ((super.getREFERENCDATE().compareTo(v_CADAEXMIADNM,true)<0)) {
                  //{ call ...setCOMPUGAPSTAT(...)
                  setCOMPUGAPSTAT(new IDVariant("ok"));
                }
              }
              //{ If v_ENOHOUDOINPA
              if ((v_ENOHOUDOINPA.booleanValue())) {
                IDVariant v_MONTBEFOEXPI;
                        v_MONTBEFOEXPI=null;
                        // With enough hours, being within ADVANOTIMONT months of EXPIRATIDATE on
                        // either side gives daProgrammare, and anything further gives ok. Example:
                        // a difference of 2 against 3 gives daProgrammare, and 5 gives ok.
                        v_MONTBEFOEXPI=DateTools.differenceInMonths(super.getEXPIRATIDATE(), super.getREFERENCDATE(), this.MainFrm, this.IMDB);
                //{ If <=...
                if ((IDL.Abs(v_MONTBEFOEXPI).compareTo(super.getADVANOTIMONT(),true)<=0)) {
                  //{ call ...setCOMPUGAPSTAT(...)
                  setCOMPUGAPSTAT(new IDVariant("daProgrammare"));
                }
                else {
                  //{ call ...setCOMPUGAPSTAT(...)
                  setCOMPUGAPSTAT(new IDVariant("ok"));
                }
              }
              else {
                //{ If ...<=0
                if ((super.getHOUDONINPASU().compareTo(new IDVariant(0L),true)<=0)) {
                  //{ call ...setLASTDATE(...)
                  setLASTDATE(new IDVariant(v_DATULTFORINI));
                }
                else {
                  //{ call ...setLASTDATE(...)
                  setLASTDATE(new IDVariant(super.getMOSRECFORDAT()));
                }
                // Without enough hours, daConcludere needs all three: REFERENCDATE before
                // EXPIRATIDATE, OREMINIME above HOUDONINPASU, and HOUDONINPASU above zero.
                // Example: 10 of 16 before expiration gives daConcludere, while 0 gives gap.
                IDVariant v_ORMIGRTHDIPS;
                        v_ORMIGRTHDIPS=null;
                        //{ ...=...>...
                        v_ORMIGRTHDIPS=new IDVariant(super.getOREMINIME().compareTo(super.getHOUDONINPASU(),true)>0);
                IDVariant v_PREBEFEXPDAT;
                        v_PREBEFEXPDAT=null;
                        //{ ...=...<...
                        v_PREBEFEXPDAT=new IDVariant(super.getREFERENCDATE().compareTo(super.getEXPIRATIDATE(),true)<0);
                //{ If And(...,...,...>0)
                if ((v_PREBEFEXPDAT.booleanValue() && v_ORMIGRTHDIPS.booleanValue() && super.getHOUDONINPASU().compareTo(new IDVariant(0L),true)>0)) {
                  //{ call ...setCOMPUGAPSTAT(...)
                  setCOMPUGAPSTAT(new IDVariant("daConcludere"));
                }
                else {
                  //{ call ...setCOMPUGAPSTAT(...)
                  setCOMPUGAPSTAT(new IDVariant("gap"));
                }
              }
            }
            else 
            //{ If ...getDETTAGAGGIOR(...)=...
            if ((getDETTAGAGGIOR().equals(new IDVariant("daUltAgg"),true))) {
              //{ If v_DATULTFORINI>...
              if ((v_DATULTFORINI.compareTo(super.getMOSRECFORDAT(),true)>0)) {
                //{ call ...setMOSRECFORDAT(...)
                setMOSRECFORDAT(new IDVariant(v_DATULTFORINI));
              }
              //{ call ...setLASTDATE(...)
              setLASTDATE(new IDVariant(super.getMOSRECFORDAT()));
              IDVariant v_DATAPERICREA;
                      v_DATAPERICREA=null;
                      // Before this point, MOSRECFORDAT is raised to v_DATULTFORINI when that is
                      // later, and LASTDATE copies it. Periods then start at v_DATULTFORINI when
                      // HOUDONINPASU is not above zero, and at MOSRECFORDAT otherwise.
                      v_DATAPERICREA=new IDVariant(0,3);
              //{ If ...<=0
              if ((super.getHOUDONINPASU().compareTo(new IDVariant(0L),true)<=0)) {
                v_DATAPERICREA=new IDVariant(v_DATULTFORINI);
              }
              else {
                v_DATAPERICREA=new IDVariant(super.getMOSRECFORDAT());
              }
              //{ If ...>0
              if ((super.getHOUDONINPASU().compareTo(new IDVariant(0L),true)>0)) {
                // When HOUDONINPASU is not above zero, the chain is skipped and EXPIRATIDATE is
                // v_DATULTFORINI plus one cycle. Otherwise periods are laid out from
                // v_DATAPERICREA, and the first one is not stored.
                IDArray v_ARRAYPERIODI;
                        v_ARRAYPERIODI=null;
                        //{ new ...
                        v_ARRAYPERIODI=new IDArray();
                IDVariant I;
                        I=null;
                Periodo v_PERIODO;
                        v_PERIODO=null;
                        //{ Create
                        v_PERIODO=new Periodo(MainFrm,IMDB);
                //{ call ...create(...)
                v_PERIODO.create(v_DATAPERICREA, v_RICORRENZA);
                //{ call ...computeHoursDoneInPeriod(...)
                v_PERIODO.computeHoursDoneInPeriod(super.getIDTITOLFORMA(), super.PERSONALE.getIDDIPENDENTE(), super.getREFERENCDATE());
                //{ While ...>...
                while (super.getREFERENCDATE().compareTo(v_PERIODO.getENDDATE(),true)>0) {
                  //{ Create
                  v_PERIODO=new Periodo(MainFrm,IMDB);
                  //{ call ...create(...)
                  v_PERIODO.create(v_DATAPERICREA, v_RICORRENZA);
                  //{ call ...computeHoursDoneInPeriod(...)
                  v_PERIODO.computeHoursDoneInPeriod(super.getIDTITOLFORMA(), super.PERSONALE.getIDDIPENDENTE(), super.getREFERENCDATE());
                  IDVariant v_SPECIALCASE;
                          v_SPECIALCASE=null;
                          // Same special case as in daFormIniz, but here it only sets ok. A period
                          // ending after REFERENCDATE has its start moved back one cycle. Every
                          // pass stores the period and advances v_DATAPERICREA by one cycle, with
                          // no early exit.
                          v_SPECIALCASE=new IDVariant((IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, super.getMOSRECFORDAT()).compareTo(super.getREFERENCDATE(),true)>0));
                  //{ If v_SPECIALCASE
                  if ((v_SPECIALCASE.booleanValue())) {
                    //{ call ...setCOMPUGAPSTAT(...)
                    setCOMPUGAPSTAT(new IDVariant("ok"));
                  }
                  else 
                  //{ If ...>...
                  if ((v_PERIODO.getENDDATE().compareTo(super.getREFERENCDATE(),true)>0)) {
                    //{ call ...setSTARTDATE(...)
                    v_PERIODO.setSTARTDATE(IDL.DateAdd(new IDVariant("m"), IDL.Mul(v_RICORRENZA,new IDVariant(-1L)), v_PERIODO.getSTARTDATE()));
                  }
                  v_ARRAYPERIODI.add_Object(v_PERIODO);
                  v_DATAPERICREA=IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, v_DATAPERICREA);
                }
                //{ For I=...to...
                for (I=new IDVariant(0,1) ; I.compareTo(new IDVariant(v_ARRAYPERIODI.Size()),true)<0 ; I=IDL.Add(I,new IDVariant(1L))) {
                  // Scan as in daFormIniz. If nothing was stored, EXPIRATIDATE is set after the
                  // scan to one cycle after v_DATULTFORINI when that is later than LASTDATE, and
                  // to one cycle after v_DATAPERICREA otherwise.
                  Periodo P;
                          P=null;
                          //{ P=...get_Object(...)
                          P=(Periodo) v_ARRAYPERIODI.get_Object(I);
                  //{ If And(...,...)
                  if ((super.getREFERENCDATE().compareTo(P.getSTARTDATE(),true)>0 && super.getREFERENCDATE().compareTo(P.getENDDATE(),true)<0)) {
                    //{ call ...setEXPIRATIDATE(...)
                    setEXPIRATIDATE(IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, P.getSTARTDATE()));
                    //{ If ...>0
                    if ((P.getHOURSDONE().compareTo(new IDVariant(0L),true)>0)) {
                      //{ call ...setHOURSDONE(...)
                      setHOURSDONE(P.getHOURSDONE());
                    }
                  }
                }
                //{ If =0
                if ((new IDVariant(v_ARRAYPERIODI.Size()).equals(new IDVariant(0L),true))) {
                  //{ If v_DATULTFORINI>getLASTDATE(...)
                  if ((v_DATULTFORINI.compareTo(getLASTDATE(),true)>0)) {
                    //{ call ...setEXPIRATIDATE(...)
                    setEXPIRATIDATE(IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, v_DATULTFORINI));
                  }
                  else {
                    //{ call ...setEXPIRATIDATE(...)
                    setEXPIRATIDATE(IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, v_DATAPERICREA));
                  }
                }
                IDVariant v_CADAEXMIADNM;
                        v_CADAEXMIADNM=null;
                        // Same notice window check as in daFormIniz.
                        v_CADAEXMIADNM=IDL.DateAdd(new IDVariant("m"), IDL.Mul(super.getADVANOTIMONT(),new IDVariant(-1L)), super.getEXPIRATIDATE());
                //{ If ...<...
                if ((super.getREFERENCDATE().compareTo(v_CADAEXMIADNM,true)<0)) {
                  //{ call ...setCOMPUGAPSTAT(...)
                  setCOMPUGAPSTAT(new IDVariant("ok"));
                }
              }
              else {
                //{ call ...setEXPIRATIDATE(...)
                setEXPIRATIDATE(IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, v_DATULTFORINI));
              }
              //{ If v_ENOHOUDOINPA
              if ((v_ENOHOUDOINPA.booleanValue())) {
                IDVariant v_MONTBEFOEXPI;
                        v_MONTBEFOEXPI=null;
                        // Same status rule as in daFormIniz when the hours are enough.
                        v_MONTBEFOEXPI=DateTools.differenceInMonths(super.getEXPIRATIDATE(), super.getREFERENCDATE(), this.MainFrm, this.IMDB);
                //{ If <=...
                if ((IDL.Abs(v_MONTBEFOEXPI).compareTo(super.getADVANOTIMONT(),true)<=0)) {
                  //{ call ...setCOMPUGAPSTAT(...)
                  setCOMPUGAPSTAT(new IDVariant("daProgrammare"));
                }
                else {
                  //{ call ...setCOMPUGAPSTAT(...)
                  setCOMPUGAPSTAT(new IDVariant("ok"));
                }
              }
              else {
                //{ If ...<=0
                if ((super.getHOUDONINPASU().compareTo(new IDVariant(0L),true)<=0)) {
                  //{ call ...setLASTDATE(...)
                  setLASTDATE(new IDVariant(v_DATULTFORINI));
                }
                // Here LASTDATE becomes v_DATULTFORINI only when HOUDONINPASU is not above zero;
                // otherwise it keeps the value copied from MOSRECFORDAT.
                IDVariant v_ORMIGRTHDIPS;
                        v_ORMIGRTHDIPS=null;
                        //{ ...=...>...
                        v_ORMIGRTHDIPS=new IDVariant(super.getOREMINIME().compareTo(super.getHOUDONINPASU(),true)>0);
                // Once the status is set, the steps that follow do three things. They clear
                // HOURSDONE for ok or daProgrammare. For daConcludere they recompute EXPIRATIDATE
                // as one cycle after PENUFORMDATE, or after v_DATULTFORINI when PENUFORMDATE is
                // empty. They raise LASTDATE to v_DATULTFORINI when that is not earlier.
                IDVariant v_PREBEFEXPDAT;
                        v_PREBEFEXPDAT=null;
                        //{ ...=...<...
                        v_PREBEFEXPDAT=new IDVariant(super.getREFERENCDATE().compareTo(super.getEXPIRATIDATE(),true)<0);
                //{ If And(...,...,...>0)
                if ((v_PREBEFEXPDAT.booleanValue() && v_ORMIGRTHDIPS.booleanValue() && super.getHOUDONINPASU().compareTo(new IDVariant(0L),true)>0)) {
                  //{ call ...setCOMPUGAPSTAT(...)
                  setCOMPUGAPSTAT(new IDVariant("daConcludere"));
                }
                else {
                  //{ call ...setCOMPUGAPSTAT(...)
                  setCOMPUGAPSTAT(new IDVariant("gap"));
                }
              }
              //{ If Or(...getCOMPUGAPSTAT(...)=...,...getCOMPUGAPSTAT(...)=...)
              if ((super.getCOMPUGAPSTAT().equals(new IDVariant("ok"),true) || super.getCOMPUGAPSTAT().equals(new IDVariant("daProgrammare"),true))) {
                //{ call ...setHOURSDONE(...)
                setHOURSDONE(new IDVariant());
              }
              //{ If =...
              if ((super.getCOMPUGAPSTAT().equals(new IDVariant("daConcludere"),true))) {
                //{ If =...
                if ((super.getPENUFORMDATE().equals(new IDVariant(),true))) {
                  //{ call ...setEXPIRATIDATE(...)
                  setEXPIRATIDATE(IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, v_DATULTFORINI));
                }
                else {
                  //{ call ...setEXPIRATIDATE(...)
                  setEXPIRATIDATE(IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, super.getPENUFORMDATE()));
                }
              }
              //{ If v_DATULTFORINI>=getLASTDATE(...)
              if ((v_DATULTFORINI.compareTo(super.getLASTDATE(),true)>=0)) {
                //{ call ...setLASTDATE(...)
                setLASTDATE(new IDVariant(v_DATULTFORINI));
              }
            }
            //{ If ...getREFERENCDATE(...)>...
            if ((super.getREFERENCDATE().compareTo(super.getEXPIRATIDATE(),true)>0)) {
              //{ call ...setCOMPUGAPSTAT(...)
              setCOMPUGAPSTAT(new IDVariant("gap"));
            }
            else 
            //{ If And(...>=...,...<=0)
            if ((v_SUHODOONTIIN.compareTo(v_OREMINTITINI,true)>=0 && super.getHOUDONINPASU().compareTo(new IDVariant(0L),true)<=0)) {
              // Final checks for every mode. A REFERENCDATE after EXPIRATIDATE gives gap.
              // Otherwise, when the sum for IDTITOLINIZI reaches its minimum and HOUDONINPASU is
              // not above zero, being within ADVANOTIMONT months gives daProgrammare. After that,
              // a gap status zeroes HOURSDONE, and reverts to ok if EXPIRATIDATE is after
              // REFERENCDATE.
              IDVariant v_MONTBEFOEXPI;
                      v_MONTBEFOEXPI=null;
                      v_MONTBEFOEXPI=DateTools.differenceInMonths(super.getEXPIRATIDATE(), super.getREFERENCDATE(), this.MainFrm, this.IMDB);
              //{ If <=...
              if ((IDL.Abs(v_MONTBEFOEXPI).compareTo(super.getADVANOTIMONT(),true)<=0)) {
                //{ call ...setCOMPUGAPSTAT(...)
                setCOMPUGAPSTAT(new IDVariant("daProgrammare"));
              }
            }
            //{ If ...getCOMPUGAPSTAT(...)=...
            if ((super.getCOMPUGAPSTAT().equals(new IDVariant("gap"),true))) {
              //{ call ...setHOURSDONE(...)
              setHOURSDONE(new IDVariant(0,2));
              //{ If ...getEXPIRATIDATE(...)>...
              if ((super.getEXPIRATIDATE().compareTo(super.getREFERENCDATE(),true)>0)) {
                //{ call ...setCOMPUGAPSTAT(...)
                setCOMPUGAPSTAT(new IDVariant("ok"));
              }
            }
          }
          else {
            return 0;
          }
          // Passed in at zero to computeInProgrammaRelatedInfo, which is reached only after a full
          // computation.
          IDVariant v_FUTUTRAIFOUN;
                  v_FUTUTRAIFOUN=null;
                  //{ ...=0
                  v_FUTUTRAIFOUN=new IDVariant(0,1);
          //{ ...=...computeInProgrammaRelatedInfo(...)
          super.computeInProgrammaRelatedInfo(v_FUTUTRAIFOUN);

       return 0;
        } 
            catch (Exception _e){
          // Fields set before the failure keep their new values. The error goes to ErrObj and -1
          // is returned.
          this.MainFrm.ErrObj.ProcError("TitoloAggiornamentoComputer","computeSpecificSubclassesVariables",_e);
          return -1;
        }
    }
  	/**
  	 * Returns the newest passed date for this employee on IDTITOLINIZI, replaced by the situation
  	 * fix date when that is later. Returns an empty value after reporting an error.
  	 */
  	private IDVariant getFormazioneInizialeDate(){
      StringBuffer SQL = new StringBuffer();
            int TransCount=0;
            int ReturnStatus=0;
            try{ 
                TransCount=0;
          IDVariant v_LASTDATEFORM;
                  v_LASTDATEFORM=null;
                  v_LASTDATEFORM=new IDVariant();
          //{ MaxRows=...
                  this.MainFrm.QualibusDBObject.DB.MaxRows=new IDVariant(1L).intValue();
          //{ ExecSQL select ...,...A.Data as VQGAPFORMDAT from ...,... from ...,V_QGAP_FORMAZIONI A where ...=... and ...=... and LOWER(...)=LOWER(...) order by ...desc ,QV,true,""
                  SQL=new StringBuffer();
            SQL.append("select ");
            SQL.append("  A.Data as VQGAPFORMDAT ");
            SQL.append("from ");
            SQL.append("  V_QGAP_FORMAZIONI A ");
            SQL.append("where (A.ID_DIPENDENTE = " + IDL.CSql(super.PERSONALE.getIDDIPENDENTE(),1, this.MainFrm.CustomQualibusObject.DBO()) + ") ");
            SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLINIZI(),1, this.MainFrm.CustomQualibusObject.DBO()) + ") ");
            // Esito must match the configured POSITIWORDIN value, compared in lower case on both
            // sides. Rows come newest first, so the first row holds the latest date.
            SQL.append("and   (LOWER(A.Esito) = LOWER(" + IDL.CSql(this.MainFrm.MainFrm.CONFIGURATIO.getPOSITIWORDIN(),0, this.MainFrm.CustomQualibusObject.DBO()) + ")) ");
            SQL.append("order by ");
            SQL.append("  A.Data desc ");
          IDCachedRowSet QV = this.MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
          // The rowset is advanced once and read only if that does not reach EOF, so when there
          // are no rows the empty starting value is returned.
          if (!(QV.EOF())) QV.MoveNext();  
            if (!(QV.EOF())){//{ ...=QV.get("VQGAPFORMDAT","Value")
            v_LASTDATEFORM=QV.Get("VQGAPFORMDAT", 3);
          }
            QV.Close();
          //{ MaxRows=...
                  this.MainFrm.QualibusDBObject.DB.MaxRows=new IDVariant(0L).intValue();
          // A situation fix record replaces the date only when its own date is later.
          SituationFixQappData v_SFQD;
                  v_SFQD=null;
                  //{ ...=SituationFixQappData.getFromDb(...)
                  v_SFQD=SituationFixQappData.getFromDb(super.PERSONALE.getIDDIPENDENTE(), getIDTITOLINIZI(), this.MainFrm, this.IMDB);
          //{ If <>...
          if (!(v_SFQD == null) && v_SFQD.getDATE().compareTo(v_LASTDATEFORM,true)>0) {
            //{ v_LASTDATEFORM=...
                  v_LASTDATEFORM=v_SFQD.getDATE();
          }
          //{ return v_LASTDATEFORM
          return v_LASTDATEFORM;
          } 
            catch (Exception _e){
                this.MainFrm.ErrObj.ProcError("TitoloAggiornamentoComputer","getFormazioneInizialeDate",_e);
                return new IDVariant();
            }
        }
  	
  	/**
  	 * Totals OreFatte over passed records for this employee on IDTITOLINIZI, dated up to and
  	 * including REFERENCDATE. Starts at zero and returns an empty value after reporting an error.
  	 */
  	private IDVariant getSumHoursDoneOnTitoloIniziale(){
      StringBuffer SQL = new StringBuffer();
            int TransCount=0;
            int ReturnStatus=0;
            try{ 
                TransCount=0;
          IDVariant v_SUHODOONTIIN;
                  v_SUHODOONTIIN=null;
                  //{ ...= 0
                  v_SUHODOONTIIN=new IDVariant(0,2);
          //{ ExecSQL select ...,...SUM(A.OreFatte) as SUMVQGFOORFA from ...,... from ...,V_QGAP_FORMAZIONI A where ...<=... and LOWER(...)=LOWER(...) and ...=... and ...=... ,QV,true,""
                  SQL=new StringBuffer();
            SQL.append("select ");
            SQL.append("  SUM(A.OreFatte) as SUMVQGFOORFA ");
            SQL.append("from ");
            SQL.append("  V_QGAP_FORMAZIONI A ");
            // SQL SUM returns one row even when no records match, holding NULL in that case.
            SQL.append("where (A.Data <= " + IDL.CSql(super.getREFERENCDATE(),3, this.MainFrm.CustomQualibusObject.DBO()) + ") ");
            SQL.append("and   (LOWER(A.Esito) = LOWER(" + IDL.CSql(this.MainFrm.MainFrm.CONFIGURATIO.getPOSITIWORDIN(),0, this.MainFrm.CustomQualibusObject.DBO()) + ")) ");
            SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(super.PERSONALE.getIDDIPENDENTE(),1, this.MainFrm.CustomQualibusObject.DBO()) + ") ");
            SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLINIZI(),1, this.MainFrm.CustomQualibusObject.DBO()) + ") ");
          IDCachedRowSet QV = this.MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
          if (!(QV.EOF())) QV.MoveNext();  
            if (!(QV.EOF())){//{ ...= QV.get("SUMVQGFOORFA","Value")
            v_SUHODOONTIIN=QV.Get("SUMVQGFOORFA", 2);
          }
            QV.Close();
          //{ return v_SUHODOONTIIN
          return v_SUHODOONTIIN;
          } 
            catch (Exception _e){
                this.MainFrm.ErrObj.ProcError("TitoloAggiornamentoComputer","getSumHoursDoneOnTitoloIniziale",_e);
                return new IDVariant();
            }
        }
  	
  	/**
  	 * Reads OreMinime from the first row for IDTITOLINIZI and this employee, skipping rows whose
  	 * TipoTitolo is -1. Stays zero when no row matches.
  	 */
  	private IDVariant getOreMinimeTitoloIniziale(){
      StringBuffer SQL = new StringBuffer();
            int TransCount=0;
            int ReturnStatus=0;
            try{ 
                TransCount=0;
          IDVariant v_OREMINTITINI;
                  v_OREMINTITINI=null;
                  //{ ...= 0
                  v_OREMINTITINI=new IDVariant(0,2);
          //{ ExecSQL select ...,...A.OreMinime as VQGAPETIORMI from ...,... from ...,V_QGAP_PERSONALE_TITOLI A where <>... and ...=... and ...=... ,QV,true,""
                  SQL=new StringBuffer();
            SQL.append("select ");
            SQL.append("  A.OreMinime as VQGAPETIORMI ");
            SQL.append("from ");
            SQL.append("  V_QGAP_PERSONALE_TITOLI A ");
            SQL.append("where (A.TipoTitolo <> -1) ");
            SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(getIDTITOLINIZI(),1, this.MainFrm.CustomQualibusObject.DBO()) + ") ");
            SQL.append("and   (A.ID_DIPENDENTE = " + IDL.CSql(super.PERSONALE.getIDDIPENDENTE(),1, this.MainFrm.CustomQualibusObject.DBO()) + ") ");
          IDCachedRowSet QV = this.MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
          if (!(QV.EOF())) QV.MoveNext();  
            if (!(QV.EOF())){//{ ...= QV.get("VQGAPETIORMI","Value")
            v_OREMINTITINI=QV.Get("VQGAPETIORMI", 2);
          }
            QV.Close();
          //{ return v_OREMINTITINI
          return v_OREMINTITINI;
          } 
            catch (Exception _e){
                this.MainFrm.ErrObj.ProcError("TitoloAggiornamentoComputer","getOreMinimeTitoloIniziale",_e);
                return new IDVariant();
            }
        }
  	
  	/**
  	 * True when the cached gap result for IDTITOLINIZI has status "ok", or when a situation fix
  	 * record exists and there is no cached result. With no cached result and no situation fix the
  	 * answer is false, and it is also false after an exception has been reported.
  	 */
  	private boolean formazioneInizialeDoneCorrectly(){
      StringBuffer SQL = new StringBuffer();
            int TransCount=0;
            int ReturnStatus=0;
            try{ 
                TransCount=0;
          GapResults v_GR;
                  v_GR=null;
                  //{ ...=GAPENGINE.getCachedGapResults(...)
                  v_GR=this.MainFrm.GAPENGINE.getCachedGapResults(super.PERSONALE.getIDDIPENDENTE(), getIDTITOLINIZI());
          IDVariant v_FORINIDONCOR;
                  v_FORINIDONCOR=null;
                  //{ ...=0
                  v_FORINIDONCOR=new IDVariant(0,1);
          //{ If <>...
          if (!(v_GR == null)) {
                  v_FORINIDONCOR=new IDVariant(v_GR.getGAPSTATUS().equals(new IDVariant("ok"),true));
          }
          SituationFixQappData v_SFQD;
                  v_SFQD=null;
                  //{ ...=SituationFixQappData.getFromDb(...)
                  v_SFQD=SituationFixQappData.getFromDb(super.PERSONALE.getIDDIPENDENTE(), getIDTITOLINIZI(), this.MainFrm, this.IMDB);
          //{ If <>...
          if (!(v_SFQD == null)) {
                  v_FORINIDONCOR=new IDVariant(v_GR == null || v_GR.getGAPSTATUS().equals(new IDVariant("ok"),true));
          }
          //{ return v_FORINIDONCOR
          return v_FORINIDONCOR.booleanValue();
          } 
            catch (Exception _e){
                this.MainFrm.ErrObj.ProcError("TitoloAggiornamentoComputer","formazioneInizialeDoneCorrectly",_e);
                return false;
            }
        }
  	
  	private GapResults getGapResultForTitoloIniziale(){
      StringBuffer SQL = new StringBuffer();
            int TransCount=0;
            int ReturnStatus=0;
            try{ 
                TransCount=0;
          GapResults v_GR;
                  v_GR=null;
                  //{ ...=GAPENGINE.getCachedGapResults(...)
                  v_GR=this.MainFrm.GAPENGINE.getCachedGapResults(super.PERSONALE.getIDDIPENDENTE(), getIDTITOLINIZI());
          //{ return v_GR
          return v_GR;
          } 
            catch (Exception _e){
                this.MainFrm.ErrObj.ProcError("TitoloAggiornamentoComputer","getGapResultForTitoloIniziale",_e);
                return null;
            }
        }
  	
  	/**
  	 * Same query as getFormazioneInizialeDate, but on IDTITOLFORMA and with no situation fix step.
  	 * The value stays empty when no row is found.
  	 */
  	private IDVariant getFormazioneLastDate(){
      StringBuffer SQL = new StringBuffer();
            int TransCount=0;
            int ReturnStatus=0;
            try{ 
                TransCount=0;
          IDVariant v_LASTDATEFORM;
                  v_LASTDATEFORM=null;
                  v_LASTDATEFORM=new IDVariant();
          //{ MaxRows=...
                  this.MainFrm.QualibusDBObject.DB.MaxRows=new IDVariant(1L).intValue();
          //{ ExecSQL select ...,...A.Data as VQGAPFORMDAT from ...,... from ...,V_QGAP_FORMAZIONI A where ...=... and ...=... and LOWER(...)=LOWER(...) order by ...desc ,QV,true,""
                  SQL=new StringBuffer();
            SQL.append("select ");
            SQL.append("  A.Data as VQGAPFORMDAT ");
            SQL.append("from ");
            SQL.append("  V_QGAP_FORMAZIONI A ");
            SQL.append("where (A.ID_DIPENDENTE = " + IDL.CSql(super.PERSONALE.getIDDIPENDENTE(),1, this.MainFrm.CustomQualibusObject.DBO()) + ") ");
            SQL.append("and   (A.ID_TITOLO_FORMATIVO = " + IDL.CSql(super.getIDTITOLFORMA(),1, this.MainFrm.CustomQualibusObject.DBO()) + ") ");
            SQL.append("and   (LOWER(A.Esito) = LOWER(" + IDL.CSql(this.MainFrm.MainFrm.CONFIGURATIO.getPOSITIWORDIN(),0, this.MainFrm.CustomQualibusObject.DBO()) + ")) ");
            SQL.append("order by ");
            SQL.append("  A.Data desc ");
          IDCachedRowSet QV = this.MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
          if (!(QV.EOF())) QV.MoveNext();  
            if (!(QV.EOF())){//{ ...=QV.get("VQGAPFORMDAT","Value")
            v_LASTDATEFORM=QV.Get("VQGAPFORMDAT", 3);
          }
            QV.Close();
          //{ MaxRows=...
                  this.MainFrm.QualibusDBObject.DB.MaxRows=new IDVariant(0L).intValue();
          //{ return v_LASTDATEFORM
          return v_LASTDATEFORM;
          } 
            catch (Exception _e){
                this.MainFrm.ErrObj.ProcError("TitoloAggiornamentoComputer","getFormazioneLastDate",_e);
                return new IDVariant();
            }
        }
  	
   
}
