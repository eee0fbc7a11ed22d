package SolvoBex;

import NESToolbox.SH;

import com.progamma.IDArray;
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
import java.util.ListIterator;

/**
 * Document holding one SearchCriteria; getResults turns the criteria's ids and property index into
 * a collection of GapResults.
 */
public class DataQuery extends IDDocument
{

	// Document variables
	private MyWebEntryPoint MainFrm ;
	private IMDBObj IMDB ;
	private static String ClassName= null ;
	public static int MAX_VARS = 0 ;
	public static int BASE_VARS = 0 ;
	public static int BASE_COLLS = 0 ;
	public SearchCriteria SEARCHCRITER = null ;

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public DataQuery(){}

	// Constructor
	public DataQuery(MyWebEntryPoint w,IMDBObj imdb)
	{
		// when instantiated at designtime the MainFrm is allowed to be null
		if (w != null)
			this.SetMainFrm(w, imdb) ;
	}

	// set the Mainframe and IMDB
	// MainFrm sets only once; IMDB will be updated if the new IMDBObj is 'stronger' than the current one (i.e. has more view objects loaded)
	public void SetMainFrm(Object mainfrm,Object imdb)
	{
		// Example: with a current IMDB of DBSize 3, a new one of size 5 is taken, while one of
		// size 3 or a null one is ignored.
		boolean IMDBChanged = ((imdb != null) && (this.IMDB == null || ((IMDBObj)imdb).DBSize() > this.IMDB.DBSize() ));
		if (this.MainFrm == null || IMDBChanged)
		{
			// MainFrm is kept from the first accepted call; later calls can only swap the IMDB.
			if (this.MainFrm == null)
				this.MainFrm = (MyWebEntryPoint) mainfrm;
			this.IMDB = (IMDBObj) imdb;
			// The variable array and the metadata init run once per instance, on the first
			// accepted call.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS] ;
				MyMDOInit.Initialize(this);
			}
			// Every accepted call installs a fresh SearchCriteria, so criteria set earlier through
			// setSearchCriteria are replaced here.
			SEARCHCRITER= new SearchCriteria(MainFrm, IMDB);

			// push mainframe to the children
			DOMDObj MD = this.GetMD();
			// Collections are indexed from 1 to GetNumColl inclusive.
			for(int i=1;i<=MD.GetNumColl();i++)
			{
				IDCollection c = this.GetCollByIndex(i);
				c.set_MainFrm(this.MainFrm);
				c.set_imdb(imdb);
			}
			SEARCHCRITER.SetMainFrm(MainFrm,IMDB);
			super.SetMainFrm(mainfrm, imdb);

		}
	}

	// get the MainFrm (e.g. objects can store and pass a reference to the user-interface object)
	public Object GetMainFrm()
	{
		return this.MainFrm;
	}

	public IDDocHelper GetDocHelper()
	{
		if (this.MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}

	// get the IMDB
	public Object GetIMDB()
	{
		return IMDB;
	}

	// notify the frame that the content must be reloaded
	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	// get the DOModifiedList of objects which have been modified (for example during a propagation of changes)
	public LinkedList GetModifiedList()
	{
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	// get the (global w.r.t. the session) SchemaCache. The SchemaCache typically contains lookup hashmaps for collections.
	public HashMap GetSchemaCache()
	{
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}

	// get an open database connection
	public IDConnection GetDBObj(boolean Open)
	{
		return super.GetDBObj(Open);
	}


	// Get the MetaData Object
	private static DOMDObj MDODataQuery = null ;


	/**
	 * The metadata is built once and shared by every instance; synchronized so that two threads
	 * cannot both build it.
	 */
	public static synchronized DOMDObj GetDOMD_DataQuery()
	{
		if (MDODataQuery != null)
			return MDODataQuery ;

		MDODataQuery = new DOMDObj() ;
		MDODataQuery.ObjTag = "DataQuery" ;
		MDODataQuery.ObjGUID = "35F153E6-2D86-414A-94FA-4BB5FC37EAD7";
		MDODataQuery.UIName = "Data Query" ;
		MDODataQuery.Services = 0 ;
		MDODataQuery.BaseProps = 0 ;
		MDODataQuery.BaseOtherProps = 0 ;
		MDODataQuery.BaseColls = 0 ;
		MDODataQuery.SetNumProp(0) ;
	// Other Properties
		MDODataQuery.SetNumOtherProp(1) ;
		DOMDProp MDP ;
		MDP = new DOMDProp();
		// Index 1 of the other properties is SEARCHCRITER; GetOtherPropByIndex and
		// SetOtherPropByIndex use the same index and must change with it.
		MDODataQuery.SetOtherProp(1,MDP) ; // SEARCHCRITER
		MDP.Index = 1 ;
		MDP.ObjTag = "SEARCHCRITER" ;
		MDP.Name = "SearchCriteria";
		MDP.UIName = "Search Criteria" ;
		MDP.GUID = "64BA9823-FED4-4D85-B40F-55493DB2FF39" ;
		MDP.DataType = 13 ;
		MDP.DataTypeName = "SearchCriteria" ;
		MDP.MaxLength = 10 ;
		MDP.vScale = 0 ;

		MDODataQuery.SetNumColl(0) ;
		return MDODataQuery ;
	}

	// get reference to MetaData Object
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_DataQuery();
		IOTConnector.InitMetadata(this.GetMainFrm(),md);
		return md;
	}

	// get reference to MetaData Object
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			// Any exception from the lookup is printed to stderr and becomes a null result.
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[DataQuery.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	// Create a new instance of DataQuery
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			// The local factory is tried first; the frame's CreateDocument is used only when it
			// returns null. Any exception gives null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null)
				if (this.MainFrm != null)
					d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(this.MainFrm,this.IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[DataQuery.CreateDocument] Exception while creating document: " + e);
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
		// Defaults are set before MDOInit.Init runs on this document.
		MDOInit.Init(this);
	}








	/**
	 * Set a Property value using the property's Index
	 * @param Idx Index of the Property
	 * @param NewValue new value to be assigned to this property
	 */
	public void SetPropByIndex(int Idx,IDVariant NewValue)
	{
		// Set the property value (outside events)
		super.SetPropByIndex(Idx,NewValue);
	}

	/**
	 * Get the reference to a 'Live' property by its Index
	 * @param Idx Index of the property
	 * @return reference to the property contents
	 */
	public Object GetOtherPropByIndex (int Idx)
	{
		switch(Idx)
		{
		case 1:
			return SEARCHCRITER;
		default:
			return super.GetOtherPropByIndex(Idx);
		}
	}

	/**
	 * Assign a reference to a 'Live' property by its Index
	 * @param Idx Index of the property
	 * @param NewValue new reference
	 */
	public void SetOtherPropByIndex(int Idx,Object NewValue)
	{
		switch (Idx)
		{
		case 1:
			// Only SearchCriteria or null is accepted; any other type throws ClassCastException.
			// Other indexes are not stored here but still reach the base class.
			SEARCHCRITER = (SearchCriteria)NewValue ;
			break ;
		default:
			break ;
		}
		// trigger events
		super.SetOtherPropByIndex(Idx,NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment)
	{
	}

	// Override to get a 'customized' load
	@SuppressWarnings("all")
	public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
	{
		String[] SqlText = new String[6] ; // 0, 1;SELECT, 2;FROM, 3;WHERE, 4;ORDER BY, 5;selected fields
		if (SqlText[0] == null)
		{
			// no result.. go with default approach
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
			return;
		}
		// otherwise, assemble the master query
		StringBuffer SQL = new StringBuffer();
		for (int i=0;i < 6; i++)
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if (i == 2)
				{	// add WHERE clause of the dummy document
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0)
					{
						if (SqlText[i].length() == 0)
							SQL.append( " where ");
						else
							SQL.append( " and ");
						SQL.append(AddWC);
					}
				}
			}
		// return master SQL statement
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	/**
	* Do any internal validation of the Document.
	* @param Reason reason of the validation
	* @param bError Returns true if an error occurs
	*/
	public void InternalValidate(int Reason,IDVariant bError)
	{
		MDOInit.InternalValidate(this,Reason,bError) ;
	}


	public String GetDBExpr(int PropIdx)
	{
		// No property of this document maps to a database expression.
		return "" ;
	}

public static DataQuery CreateDataQuery()	{	return CreateDataQuery(null,null);}
public static DataQuery CreateDataQuery(Object mainfrm, Object imdb)
{
   return CreateDataQuery(mainfrm, imdb, null) ;
}
public static DataQuery CreateDataQuery(Object mainfrm, Object imdb,Object mainfrmCF)
{
	DataQuery newobj = null ;
	// Without a ClassName the document is built directly; after SetClassName the application or
	// one of its components builds it.
	if (ClassName == null) 
	   // edit in assembler
	   newobj=new DataQuery((MyWebEntryPoint)mainfrm,(IMDBObj)imdb) ;
	else
	{
	   // edit in compiled framework.. use component factory for the document
	   if(mainfrm == null)
		    mainfrm = mainfrmCF;
	   if(mainfrm != null)
	   {
	      IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication() ;
	      // A dotted name is split at the last dot. For example, "Comp.Sub.MyQuery" asks component
	      // "Comp.Sub" for document "MyQuery".
	      if(ClassName.lastIndexOf('.') == -1)
	           newobj = (DataQuery)app.CreateDocument(ClassName) ;
	      else 
	      {
	          String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.')) ;
	          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace) ;
	          if(cmp != null)
	              newobj = (DataQuery)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1)) ;
	          else
	          {
	             // A missing component is logged and null is returned. Null is also returned when
	             // there is no frame even after falling back to mainfrmCF.
	             app.getDTTObj().AddMsg(1,"",191, "CreateDataQuery", "Can't find component " +CompNameSpace + " while handling DataQuery class factory") ;
	             app.getDTTObj().AddParameter("", "","ClassName",ClassName) ;
	          }
	      }
	   }
	}
	return newobj ;
}
public static synchronized void SetClassName(String cn)
{
	ClassName = cn;
}

public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
{
	DOMDObj MD = GetDOMD_DataQuery() ;
	DOMDProp MPR = MD.GetProp(PropIdx.intValue()) ;
	// Locks the single property object, because the metadata is static and shared by all users of
	// the class.
	synchronized(MPR)
	{
		MPR.Concept = Concept.stringValue();
	}
}
public WebForm Show(int OpenAs) 
{
	// get active form class and create the form
	DOMDObj MD = GetMD() ;
	IDVariant ClassName = new IDVariant(MD.FormName); 
	// OnShow may replace the form class name; if the name is empty after it, no form opens and
	// null is returned.
	this.OnShow(ClassName);
	if(ClassName.stringValue().length() > 0)
	{
		return 	com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint)this
                .GetMainFrm(), (IMDBObj)this.GetIMDB(),
                ClassName.stringValue(), OpenAs,this);
	}
	else
		return null;

}
//
// returns true, if the Object argument is an instance of this yourdocument class
public static boolean IsMyInstance(Object obj)
{
	return (obj instanceof DataQuery) ;
}
//
// return the classname of this document
//   FullName==true return FullName, FullName==False, strip the package when Glb.ClassWithPackage says so
public static String GetClassName(boolean FullName)
{
	// Example: in package SolvoBex the short name is "DataQuery", cut after the package name and
	// its dot.
	return ((FullName)?  (DataQuery.class.getName())   :  (    (Glb.ClassWithPackage(DataQuery.class))?      DataQuery.class.getName().substring( DataQuery.class.getPackage().getName().length() + 1):  DataQuery.class.getName()     )        )  ;
}
	


	
	//
	// Token: DataQuery.create	Param: SEARCHCRITER	Type: SearchCriteria	
	//
	static public DataQuery create (SearchCriteria searchCriteria,MyWebEntryPoint MainFrm,IMDBObj IMDB) {
		
		StringBuffer ActualMethodThatLaunchedTheException = new StringBuffer();

		int TransCount = 0;
		int ReturnStatus = 0;

		try
		{
			TransCount = 0; // test only
			
			
			
			// local variables
			
			
			DataQuery v_DQ = null;
			
			// code
			
			v_DQ = new DataQuery (MainFrm,IMDB);
			
			// Set after construction, because the constructor's SetMainFrm installs a fresh
			// SearchCriteria that would otherwise replace it.
			v_DQ.setSearchCriteria(searchCriteria);
			
			return v_DQ;

        } 
        catch (Exception _e)
        {
        	MainFrm.ErrObj.ProcError ("DataQuery","create",_e);
        	return null;
        }

	}
	
	

	
	//
	// Token: DataQuery.setSearchCriteria	Param: SEARCHCRITER 	Type: SearchCriteria	
	//
	public int setSearchCriteria (SearchCriteria searchCriteria) {
		
		StringBuffer ActualMethodThatLaunchedTheException = new StringBuffer();

		int TransCount = 0;
		int ReturnStatus = 0;

		try
		{
			TransCount = 0; // test only
			
			
			
			// code
			
			this.SEARCHCRITER = searchCriteria;
			
			

			


        } 
        catch (Exception _e)
        {
        	MainFrm.ErrObj.ProcError ("DataQuery","setSearchCriteria",_e);
        	return -1;
        }

        return 0;

	}
	
	

	
	//
	// Token: DataQuery.getResults	
	//
	public IDCollection getResults () {
		
		StringBuffer ActualMethodThatLaunchedTheException = new StringBuffer();

		int TransCount = 0;
		int ReturnStatus = 0;

		try
		{
			TransCount = 0; // test only
			
			
			
			// local variables
			
			IDCollection v_RESULTS1 = null;
	// Results from every load collect here; with no ids an empty collection is returned.
	v_RESULTS1 = new IDCollection ();
	
			GapResults v_GA = null;
	v_GA = new GapResults (MainFrm,IMDB);

			IDVariant v_PROPERTINDEX = null;
	v_PROPERTINDEX = this.SEARCHCRITER.getGapPropertyIndex ();

			IDArray v_IDA = null;
	v_IDA = this.SEARCHCRITER.getIds ();

			
			// code

			if ( ((v_PROPERTINDEX).equals(new IDVariant(-555L), true)   )  ) {
				IDVariant I = null;
	
				// Ids are read from index 0 up to Size()-1.
				for (I = new IDVariant(0,1);I.compareTo(new IDVariant(v_IDA.Size()), true)<0;I = IDL.Add(I,new IDVariant(1L))) {
					IDVariant v_IDTIPANAGREC = null;
	v_IDTIPANAGREC = v_IDA.get_Value (I);

					IDCollection v_FOUNDPERSONA30 = null;
	v_FOUNDPERSONA30 = new IDCollection ();
	v_FOUNDPERSONA30.Clear ();
	v_FOUNDPERSONA30.ClearSort ();

					PersonaleLight _doc = null;
	_doc = new PersonaleLight (MainFrm,IMDB);

					String _sql = null;
	// Each id is matched against ID_TIPO_ANAGR of employees with STATO '1', formatted by CSql for
	// the QualibusDB connection.
	_sql = "(A.STATO = '1') and (A.ID_TIPO_ANAGR = "+IDL.CSql(v_IDTIPANAGREC,1,MainFrm.QualibusDBObject.DBO())+")";

					_doc.LoadCollectionBE(v_FOUNDPERSONA30, false, 0, _sql);

					ListIterator L4 = v_FOUNDPERSONA30.GetLoopCollection().listIterator();
					PersonaleLight C4_FOUNDPERSONA29 = null;
					while(L4.hasNext())
					{
						C4_FOUNDPERSONA29 = (PersonaleLight)L4.next(); // IT'S IMPORTANT TO CALL NEXT() AS FIRST STATEMENT!

						IDCollection v_RESULTSFORON = null;
	v_RESULTSFORON = new IDCollection ();
	v_RESULTSFORON.Clear ();
	v_RESULTSFORON.ClearSort ();

						GapResults _doc1 = null;
	_doc1 = new GapResults (MainFrm,IMDB);

						String _sql1 = null;
	// The employee id is formatted for the CustomQualibus connection, where GapResults are read,
	// not for the connection used by the persons query.
	_sql1 = "(ID_EMPLOYEE = "+IDL.CSql(C4_FOUNDPERSONA29.getIDDIPENDENTE(),1,MainFrm.CustomQualibusObject.DBO())+")";

						_doc1.LoadCollectionBE(v_RESULTSFORON, false, 0, _sql1);

						// Each employee's results are appended to the overall collection.
						v_RESULTS1.AddAll (v_RESULTSFORON, new IDVariant(0L).booleanValue());
					} // end while
				}
			}
			else {
				// With any other index and no ids, nothing is loaded.
				if ( (new IDVariant(v_IDA.Size()).compareTo(new IDVariant(0L), true) > 0   )  ) {
					IDVariant v_IDLIST = null;
	v_IDLIST = new IDVariant ("");
					IDVariant I = null;
	
					for (I = new IDVariant(0,1);I.compareTo(new IDVariant(v_IDA.Size()), true)<0;I = IDL.Add(I,new IDVariant(1L))) {
						v_IDLIST = SH.Concat(v_IDLIST,v_IDA.get_Value (I),new IDVariant (";"),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
					}
					// The joined id list is assigned to the GapResults property at the criteria's
					// index before the single load.
					v_GA.SetPropByIndex (v_PROPERTINDEX.intValue(), v_IDLIST);
					v_GA.LoadCollectionBE(v_RESULTS1, new IDVariant(-1L).booleanValue());
				}
			}

			return v_RESULTS1;

        } 
        catch (Exception _e)
        {
        	MainFrm.ErrObj.ProcError ("DataQuery","getResults",_e);
        	return null;
        }

	}
	


}
