/*
 * Binds a document with no properties or collections of its own to a mainframe and an in-memory
 * database, builds its shared metadata once, and creates instances either directly or through a
 * class-name factory that can route to a component. SetMainFrm is the point where the object
 * becomes usable: it allocates the variable array, runs the generated initializer and pushes the
 * mainframe and database down to child collections before the base class is updated. Two static
 * helpers convert between a command string that must start with CMD and an IDMap holding the
 * command code under the key CMD plus one entry per parameter. Static state (the factory class
 * name and the cached metadata) is shared by every instance.
 */
package SolvoBex;

import NESToolbox.SH;

import com.progamma.IDArray;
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

public class EngineUtils extends IDDocument {

private MyWebEntryPoint MainFrm;
private IMDBObj IMDB;
/**
 * Factory class name shared by all instances; while it is null CreateEngineUtils constructs this
 * class directly.
 */
private static String ClassName;
/**
 * Extra variable slots added to BASE_VARS when the variable array is allocated in SetMainFrm; with
 * 0 the array holds exactly BASE_VARS entries.
 */
public static int MAX_VARS = 0;
public static int BASE_VARS;
public static int BASE_COLLS;
/**
 * Lazily built metadata, cached once and shared by every instance.
 */
private static DOMDObj MDOEngineUtils;

public EngineUtils()
{
}

public static void ImdbInit(IMDBObj IMDB)
{

}

public EngineUtils(MyWebEntryPoint w, IMDBObj imdb)
{
	// If no mainframe is connected, all other attributes are uninitialized: Objects will get only
	// valid when this constructor is called
	if (w != null)
		SetMainFrm(w,imdb);
}

public void SetMainFrm(Object mainfrm,Object imdb)
{
	// True only when a non-null database is passed and either none is stored yet or the new one
	// reports a larger DBSize; an equal or smaller one leaves the binding unchanged.
	boolean IMDBChanged = ((imdb != null) &&
			               (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
	if (MainFrm == null || IMDBChanged)
	{
		// The mainframe is taken only on the first binding; later calls keep the original
		// mainframe even if another one is passed.
		if (MainFrm == null)
			MainFrm = (MyWebEntryPoint)mainfrm;
		IMDB = (IMDBObj)imdb;
		// The variable array and the generated initialization run once per object, on its first
		// successful binding.
		if (aVars == null)
		{
			aVars = new IDVariant[MAX_VARS+BASE_VARS];
			MyMDOInit.Initialize(this);
		}
		//Keep mainframe/imdb reference of child elements up to date
		DOMDObj MD = GetMD();
		// Collections are indexed from 1 through GetNumColl inclusive; the metadata built by
		// GetDOMD_EngineUtils sets that count to zero.
		for (int i=1;i<=MD.GetNumColl();i++)
	   	{
	     	IDCollection c = GetCollByIndex(i);
	     	c.set_MainFrm(MainFrm);
	     	c.set_imdb(imdb);
		}
		// The base class is updated last, after the child collections already hold the new
		// references.
		super.SetMainFrm(mainfrm,imdb);
	}
}

public Object GetMainFrm()
{
	return MainFrm;
}

/**
 * GetDocHelper, GetModifiedList and GetSchemaCache all hand out objects owned by the mainframe, so
 * they return null until the object has been bound.
 */
public IDDocHelper GetDocHelper()
{
	if (MainFrm != null)
		return MainFrm.DocHelper;
	else return null;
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
	else return null;
}

public HashMap GetSchemaCache()
{
	if (MainFrm != null)
		return MainFrm.SchemaCache;
	else return null;
}

public IDConnection GetDBObj(boolean Open)
{
	return super.GetDBObj(Open);
}

/**
 * Synchronized so that concurrent first callers build a single shared instance; later calls return
 * the cached object unchanged.
 */
public synchronized static DOMDObj GetDOMD_EngineUtils()
{
  if (MDOEngineUtils != null)
    return MDOEngineUtils;
  MDOEngineUtils = new DOMDObj();
  MDOEngineUtils.ObjTag = "EngineUtils";
  MDOEngineUtils.ObjGUID = "18AFEFB9-4298-43CA-88B6-6F7DA9CF182B";
  MDOEngineUtils.UIName = "Engine Utils";
  MDOEngineUtils.Services = 0;
  MDOEngineUtils.BaseProps = 0;
  MDOEngineUtils.BaseOtherProps=0;
  MDOEngineUtils.BaseColls = 0;
  MDOEngineUtils.SetNumProp(0);
  MDOEngineUtils.SetNumOtherProp(0);
  MDOEngineUtils.SetNumColl(0);
  return MDOEngineUtils;
}

public DOMDObj GetMD()
{
  // Shared metadata, initialized for the current mainframe
  DOMDObj md = GetDOMD_EngineUtils();
  // The shared metadata is initialized against the current mainframe on every call, even though
  // the object itself is cached.
  IOTConnector.InitMetadata(GetMainFrm(),md);
  return md;
}

public DOMDObj GetMD(String ClassName)
{
  try
  {
	  // Failures are logged to standard error and reported to the caller as null.
	  return MyMDOInit.GetMetaData(ClassName);
  }
  catch (Exception e)
  {
	  System.err.println("[EngineUtils.GetMD] Exception while computing MetaData: "+e);
	  return null;
  }
}

public IDDocument CreateDocument(String ClassName)
{
  try
  {
	  // The mainframe is used only when the generated initializer yields nothing; if both yield
	  // null, the call on d throws, and the catch below logs it and returns null.
	  IDDocument d = MyMDOInit.CreateDocument(ClassName);
	  // If we could not find the class, here fall back to CreateDocument's main framework counterpart
	  if (d == null && MainFrm != null)
		 d = MainFrm.CreateDocument(ClassName);
	  d.SetMainFrm(MainFrm,IMDB);
	  return d;
  }
  catch (Exception e)
  {
	  System.err.println("[EngineUtils.CreateDocument] Exception while creating document: "+e);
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
  // Defaults are set before the generated initializer runs.
  MDOInit.Init(this);
}

public void SetPropByIndex(int Idx,IDVariant NewValue)
{
	super.SetPropByIndex(Idx,NewValue);
}

public Object GetOtherPropByIndex(int Idx)
{
	return super.GetOtherPropByIndex(Idx);
}

public void SetOtherPropByIndex(int Idx, Object NewValue)
{
	super.SetOtherPropByIndex(Idx,NewValue);
}

public IDCollection GetCollByIndex(int Idx)
{
	return super.GetCollByIndex(Idx);
}

public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment)
 {

 }

public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
{
 // If there was no master query assigned:
 String[] SqlText = new String[6];
 if (SqlText[0] == null)
 {
  super.GetValueSource(SQLStmt,ColAssignment, Coll, DummyDoc);
  return;
 }

 // Now, put the various fragments together, thereby calling user method OnSQLQuery as required
 StringBuffer SQL = new StringBuffer();

 for (int i=0;i<6;i++)
 {
  if (SqlText[i] != null)
  {
   SQL.append(SqlText[i]);
   if (i==2)
   {
    IDVariant AddWC = new IDVariant();
    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
    if (AddWC.stringValue().length() > 0)
    {
    	if (SqlText[i].length() == 0)
        	SQL.append(" where ");
        else SQL.append(" and ");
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
  // Do not save the field - or in other words: return empty expression
  return "";
}


/**
 * Creates an unbound instance, because both the mainframe and the database are null.
 */
public static EngineUtils CreateEngineUtils()
{
	return CreateEngineUtils(null,null);
}


public static EngineUtils CreateEngineUtils(Object mainfrm,Object imdb)
{
	return CreateEngineUtils(mainfrm,imdb,null);
}


public static EngineUtils CreateEngineUtils(Object mainfrm,Object imdb,Object mainfrmCF)
{
	EngineUtils newobj = null;
	// Without a registered class name the object is built directly; a null mainframe leaves it
	// unbound, as the constructor describes.
	if (ClassName == null)
		newobj = new EngineUtils((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
	else
	{
		// The fallback mainframe is consulted only when the primary one is null.
		if (mainfrm == null)
			mainfrm = mainfrmCF;
		// With a class name but no mainframe at all, nothing is created and null is returned.
		if (mainfrm != null)
		{
			IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
			// A name without a dot is created by the application; otherwise everything before the
			// last dot is the component namespace, e.g. "Comp.Sub.Doc" gives namespace "Comp.Sub"
			// and class "Doc".
			if (ClassName.lastIndexOf('.') == -1)
				newobj = (EngineUtils)app.CreateDocument(ClassName);
			else
			{
				String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
				WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
				if (cmp != null)
					newobj = (EngineUtils)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
				else
				{
					// An unknown component is reported as a message with the class name attached,
					// and the method returns null.
					app.getDTTObj().AddMsg(1,"",191,"CreateEngineUtils","Can't find component "+CompNameSpace+" while handling EngineUtils class factory");
					app.getDTTObj().AddParameter("","","ClassName",ClassName);
				}
			}
		}
	}
    return newobj;
}

/**
 * Synchronized setter; the name affects every later factory call in the process.
 */
public synchronized static void SetClassName(String cn)
{
	ClassName = cn;
}

/**
 * Changes the concept on the shared metadata, so the change is visible to every instance; the lock
 * is held on the single property object.
 */
public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
{
	DOMDObj MD =GetDOMD_EngineUtils();
	DOMDProp MPR = MD.GetProp(PropIdx.intValue());
	synchronized (MPR)
	{
	  MPR.Concept = Concept.stringValue();
	}
}


public WebForm Show(int OpenAs)
{
	DOMDObj MD =GetMD();
	IDVariant ClassName = new IDVariant(MD.FormName);
	// OnShow may replace the form name; an empty result means no form is opened and null is
	// returned.
	OnShow(ClassName);
	if (ClassName.stringValue().length() > 0)
	   return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
	else return null;
}

public static boolean IsMyInstance(Object obj)
{
	return (obj instanceof EngineUtils);
}

public static String GetClassName(boolean FullName)
{
	// The short name strips the package and its trailing dot, so "SolvoBex.EngineUtils" becomes
	// "EngineUtils" when Glb reports that the class has a package.
	return FullName ?
		   EngineUtils.class.getName() :
		   (Glb.ClassWithPackage(EngineUtils.class) ? EngineUtils.class.getName().substring(EngineUtils.class.getPackage().getName().length()+1) :
		                                              EngineUtils.class.getName());
}

public static IDMap commandStringToMap(
IDVariant commandString,
MyWebEntryPoint MainFrm,
IMDBObj IMDB)
{
    StringBuffer _sb = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try
    {

        TransCount = 0;
        // Anything whose first three characters do not compare equal to "CMD" is rejected with
        // message code 999 and a null result.
        if (IDL.Left(commandString, new IDVariant(3L)).compareTo(new IDVariant("CMD"), true) != 0)
        {
            MainFrm.DTTObj.Add(new IDVariant("invalid commandString").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
            return null;
        }
        IDMap v_IDM;
        v_IDM = null;
        v_IDM = new IDMap();
        IDVariant v_COMMANDPART;
        v_COMMANDPART = null;
        v_COMMANDPART = SH.leftUpToDelimiter(commandString, new IDVariant("&"), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
        IDVariant v_COMMANDCODE;
        v_COMMANDCODE = null;
        // The command code is the first '&'-delimited segment with the "CMD=" text removed.
        v_COMMANDCODE = IDL.Replace(v_COMMANDPART, new IDVariant("CMD="), new IDVariant(""));
        v_IDM.set_Value(new IDVariant("CMD"), v_COMMANDCODE);
        IDVariant v_PARAMETEPART;
        v_PARAMETEPART = null;
        // The parameter part is what remains after the command segment and its following '&' are
        // removed from the whole string.
        v_PARAMETEPART = IDL.Replace(commandString, IDL.Add(v_COMMANDPART, new IDVariant("&")), new IDVariant(""));
        IDArray v_IDA;
        v_IDA = null;
        v_IDA = SH.tokenizeToArray(v_PARAMETEPART, new IDVariant("&"), new IDVariant(""), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
        for(IDVariant I = new IDVariant(0,1); I.compareTo(new IDVariant(v_IDA.Size()), true) < 0; I = IDL.Add(I, new IDVariant(1L)))
        {
            IDVariant v_CURRENPARAME;
            v_CURRENPARAME = null;
            v_CURRENPARAME = v_IDA.get_Value(I);
            IDVariant v_PARAMNAME;
            v_PARAMNAME = null;
            v_PARAMNAME = SH.leftUpToDelimiter(v_CURRENPARAME, new IDVariant("="), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
            IDVariant v_PARAMVALUE;
            v_PARAMVALUE = null;
            // Each value is converted with IDL.ToInteger, so parameters are stored as integers
            // rather than as the raw text after '='.
            v_PARAMVALUE = IDL.ToInteger(SH.rightUpToDelimiter(v_CURRENPARAME, new IDVariant("="), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB));
            v_IDM.set_Value(v_PARAMNAME, v_PARAMVALUE);
        }
        return v_IDM;
    }
    catch(Exception _e)
    {
        // Exceptions are passed to the mainframe's error object, and the caller then receives
        // null.
        MainFrm.ErrObj.ProcError("EngineUtils", "commandStringToMap", _e);
    }
    return null;
}

public static IDVariant commandMapToCommandString(
IDMap commandMap,
MyWebEntryPoint MainFrm,
IMDBObj IMDB)
{
    StringBuffer _sb = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try
    {

        TransCount = 0;
        IDVariant v_COMPUTSTRING;
        v_COMPUTSTRING = new IDVariant(0,5);
        IDVariant v_COMMAND;
        v_COMMAND = null;
        v_COMMAND = commandMap.get_Value(new IDVariant("CMD"));
        // A command value equal to the empty string is reported with code 999, and an empty
        // IDVariant is returned.
        if (v_COMMAND.equals(new IDVariant(""), true))
        {
            MainFrm.DTTObj.Add(new IDVariant("invalid commandMap: Command not found").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
            return new IDVariant();
        }
        v_COMPUTSTRING = IDL.Add(new IDVariant("CMD="), v_COMMAND);
        IDArray v_ALLKEYS;
        v_ALLKEYS = null;
        v_ALLKEYS = commandMap.GetKeys();
        // Keys are sorted so the output order does not depend on insertion order; CMD stays first
        // because it is written up front and skipped in the loop.
        v_ALLKEYS.Sort();
        for(IDVariant I = new IDVariant(0,1); I.compareTo(new IDVariant(v_ALLKEYS.Size()), true) < 0; I = IDL.Add(I, new IDVariant(1L)))
        {
            IDVariant v_CURRPARANAME;
            v_CURRPARANAME = null;
            v_CURRPARANAME = v_ALLKEYS.get_Value(I);
            if (v_CURRPARANAME.equals(new IDVariant("CMD"), true))
            {
                continue;
            }
            IDVariant v_CURRPARAVALU;
            v_CURRPARAVALU = null;
            v_CURRPARAVALU = commandMap.get_Value(v_CURRPARANAME);
            IDVariant v_CURRPARASTRI;
            v_CURRPARASTRI = null;
            // Each pair is written as name=value, with the value passed through IDL.ToString, then
            // appended with '&' as the separator.
            v_CURRPARASTRI = IDL.Add(IDL.Add(v_CURRPARANAME, new IDVariant("=")), IDL.ToString(v_CURRPARAVALU));
            v_COMPUTSTRING = SH.Concat(v_COMPUTSTRING, v_CURRPARASTRI, new IDVariant("&"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
        }
        return v_COMPUTSTRING;
    }
    catch(Exception _e)
    {
        // On an exception the error is reported and an empty IDVariant is returned instead of a
        // partial string.
        MainFrm.ErrObj.ProcError("EngineUtils", "commandMapToCommandString", _e);
    }
    return new IDVariant();
}

}
