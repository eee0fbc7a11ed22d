/*
 * Defines a command that, once set up, queues work for one event, detects which participants were
 * dropped from that event's training, and queues a gap recomputation for each of them. SetMainFrm
 * wires the document to a frame and IMDB and hands the QappCore frame and IMDB to the superclass.
 * The metadata object is built once, cached statically and shared by every instance. initialize
 * must run before execute: it fills the superclass command data, and execute then reads the event
 * id from the runtime parameters. execute queues an event command, compares the stored participant
 * snapshot with a freshly generated one, queues one command per deleted participant and finally
 * saves the current snapshot.
 */
package SolvoBex;

import QappCore.QappCommand;
import QappCore.QappCommandParameters;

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

public class FormazioneAfterSaveHook extends QappCommand
{

	/**
	 * Assigned only while null, so later SetMainFrm calls can swap the IMDB but never the frame.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	private static String ClassName = null;
	/**
	 * The value array is sized MAX_VARS + BASE_VARS, which is 0 + 17 = 17 slots.
	 */
	static public int MAX_VARS = 0; // additional vars required

	static public int BASE_VARS = 17; // core props/collections (in the base
										// document)
	static public int BASE_COLLS = 0;

	/**
	 * Built lazily by GetDOMD_FormazioneAfterSaveHook and then reused by every instance and by the
	 * static helpers.
	 */
	private static DOMDObj MDOFormazioneAfterSaveHook;

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public FormazioneAfterSaveHook()
	{
		super();
	}

	/**
	 * A null frame leaves the document unwired until SetMainFrm is called later.
	 */
	public FormazioneAfterSaveHook(MyWebEntryPoint w, IMDBObj imdb)
	{
		super();
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// Rewiring happens only for a non-null imdb when none is held yet or the new one reports a
		// larger DBSize. For example, a held size of 3 and a new size of 5 rewires, while a new
		// size of 3 does nothing.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged)
		{
			if (MainFrm == null)
				// don't reset MainFrm if we have to just update children IMDB
				// set
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;

			// Allocates the 17 value slots when Init has not already created them, so metadata
			// initialization has storage to fill.
			if (aVars == null)
				// initialize the value array if Init has not been called yet
				{
					aVars = new IDVariant[MAX_VARS + BASE_VARS];
					MyMDOInit.Initialize(this);
				}

			DOMDObj MD = GetMD();
			// Collections are indexed from 1 up to GetNumColl inclusive, and each one receives the
			// same frame and IMDB as the document.
			for (int i = 1; i <= MD.GetNumColl(); i++)
				// set mainfrm for ALL collection
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// impersonate the QappCore object
			mainfrm = MainFrm.QappCoreObject.MainFrm;
			imdb = MainFrm.QappCoreObject.IMDB;
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}

	public Object GetIMDB()
	{
		return IMDB;
	}

	/**
	 * Only raises the frame's refresh flag, and does nothing when no frame is attached.
	 */
	public void RefreshUI() // triggers the callback to synchronize the UI
	{
		// when this function is called
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList()
	{
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	public HashMap GetSchemaCache()
	{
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
	 * The class-level lock ensures that concurrent first calls build a single shared instance, and
	 * every later call returns the cached one.
	 */
	public synchronized static DOMDObj GetDOMD_FormazioneAfterSaveHook()
	{
		if (MDOFormazioneAfterSaveHook != null)
			return MDOFormazioneAfterSaveHook;

		MDOFormazioneAfterSaveHook = new DOMDObj();
		MDOFormazioneAfterSaveHook.ObjTag = "FormazioneAfterSaveHook";
		MDOFormazioneAfterSaveHook.ObjGUID = "E6AC11A2-933E-474F-919A-8035D4776057";

		MDOFormazioneAfterSaveHook.UIName = "Formazione After Save Hook";
		MDOFormazioneAfterSaveHook.Services = 0;
		// 17 base properties, matching BASE_VARS, come from the QappCommand metadata assigned as
		// BaseMD below.
		MDOFormazioneAfterSaveHook.BaseProps = 17;
		MDOFormazioneAfterSaveHook.BaseOtherProps = 2;
		MDOFormazioneAfterSaveHook.BaseColls = 0;

		try
		{
			MDOFormazioneAfterSaveHook.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
		}
		catch (Exception e)
		{
		}

		// Declares no properties, other properties or collections of its own, so everything comes
		// from the base metadata.
		MDOFormazioneAfterSaveHook.SetNumProp(0);
		MDOFormazioneAfterSaveHook.SetNumOtherProp(0);
		MDOFormazioneAfterSaveHook.SetNumColl(0);

		return MDOFormazioneAfterSaveHook;
	}

	/* to get the actual DOMD instance, we must re-init it */
	public DOMDObj GetMD()
	{
		// The cached metadata is re-initialized against the current frame on every call.
		DOMDObj md = GetDOMD_FormazioneAfterSaveHook();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * Logs to stderr and returns null when the metadata lookup throws.
	 */
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[FormazioneAfterSaveHook.GetMD] Exception while computing MetaData: " + e);
		}
		return null;
	}

	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			/*
			 * fall back to the main form when MyMDOInit cannot create it
			 */
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[FormazioneAfterSaveHook.CreateDocument] Exception while creating document: " + e);
		}
		return null;
	}

	/* These functions provide default implementation for managing the metadata */

	public void InitDefaults()
	{
		super.InitDefaults();
	}

	/**
	 * Defaults are set first so that MDOInit works on an initialized document.
	 */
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
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}

	public void GetValueSource(IDVariant SQLStmt,
								LinkedList ColAssignment,
								IDCollection Coll,
								IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];

		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		StringBuffer SQL = new StringBuffer();

		for (int i = 0; i < 6; i++)
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if (i == 2) // in this position we can always have where
				{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
							new IDVariant(2L),
							AddWC);
					if (AddWC.stringValue().length() > 0)
					{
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

	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx)
	{
		return super.GetDBExpr(PropIdx);
	}

	/*
	 * Class Factory. Creates a document attached to a MainFrm and a IMDB
	 * collection.
	 */
	static public FormazioneAfterSaveHook CreateFormazioneAfterSaveHook()
	{
		return CreateFormazioneAfterSaveHook(null, null);
	}

	static public FormazioneAfterSaveHook CreateFormazioneAfterSaveHook(Object mainfrm, Object imdb)
	{
		return CreateFormazioneAfterSaveHook(mainfrm, imdb, null);
	}

	static public FormazioneAfterSaveHook CreateFormazioneAfterSaveHook(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		FormazioneAfterSaveHook newobj = null;

		// Without a registered class name the document is constructed directly. Otherwise it is
		// created through the application's document factory.
		if (ClassName == null)
			newobj = new FormazioneAfterSaveHook((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else
		{
			// when mainfrm is null, fall back to the class factory main form
			if (mainfrm == null)
				mainfrm = mainfrmCF;

			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// Text before the last dot names the component. For "Comp.Doc", namespace "Comp"
				// is looked up and document "Doc" is created inside it.
				if (ClassName.lastIndexOf('.') == -1) // no components
					newobj = (FormazioneAfterSaveHook) app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);

					if (cmp != null)
						newobj =
								(FormazioneAfterSaveHook) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')
										+ 1));
					else
					{
						// Can't find the component
						app.getDTTObj()
								.AddMsg(1,
										"",
										191,
										"CreateFormazioneAfterSaveHook",
										"Can't find component " + CompNameSpace
												+ " while handling FormazioneAfterSaveHook class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}

		return newobj;
	}

	static public synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}

	/**
	 * Changes the concept on the shared cached metadata, so every instance sees it. The lock is
	 * held on the property object itself.
	 */
	static public void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_FormazioneAfterSaveHook();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());

		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may rewrite the form name. An empty result opens no form and returns null.
	 */
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName); // trigger "onshow" event

		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(),
									(IMDBObj) GetIMDB(),
									ClassName.stringValue(),
									OpenAs,
									this);
		return null;
	}

	static public boolean IsMyInstance(Object obj)
	{
		return (obj instanceof FormazioneAfterSaveHook);
	}

	static public String GetClassName(boolean FullName)
	{
		// With FullName true this gives "SolvoBex.FormazioneAfterSaveHook". With false and a
		// package present, it gives "FormazioneAfterSaveHook".
		return FullName ? FormazioneAfterSaveHook.class.getName() : (Glb.ClassWithPackage(FormazioneAfterSaveHook.class) ? FormazioneAfterSaveHook.class.getName().substring(FormazioneAfterSaveHook.class.getPackage()
				.getName()
				.length() + 1) : FormazioneAfterSaveHook.class.getName());
	}

	/**
	 * Returns 0 once SetData has filled the command. It returns -1 after reporting any exception
	 * through the frame's error object.
	 */
	public int initialize()
	{
		StringBuffer _sql = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			QappCommandParameters v_QCP = null;
			// The parameters are bound to the QappCore frame and IMDB, the same pair handed to the
			// superclass in SetMainFrm.
			v_QCP = new QappCommandParameters(this.MainFrm.QappCoreObject.MainFrm,
											this.MainFrm.QappCoreObject.IMDB);
			v_QCP.setDESTINATION(new IDVariant("CH"));
			v_QCP.setEXECUTALWAYS(new IDVariant(-1L));
			v_QCP.setBROWSER(new IDVariant(0L));
			v_QCP.setASYNC(new IDVariant(-1L));
			v_QCP.setCALLSHOBEEXE(new IDVariant(0L));
			v_QCP.setSILENT(new IDVariant(0L));

			// Marks these parameters with the "AfterSave" custom hook.
			v_QCP.setCustomHook(new IDVariant("AfterSave"));

			IDVariant v_FORMACLASSID = null;
			// The class id is read from the application configuration and converted to a string
			// before being passed to SetData.
			v_FORMACLASSID =
							IDL.ToString(this.MainFrm.MainFrm.CONFIGURATIO.getIDCLASSFORMA());

			super.SetData(v_QCP,
						new IDVariant(14L),
						new IDVariant("Ricalcola gap formazione"),
						new IDVariant("Recompute gap formazione"),
						new IDVariant(""),
						new IDVariant(""),
						new IDVariant("N"),
						new IDVariant(1L),
						v_FORMACLASSID,
						new IDVariant(-1L));

			return 0;
		}
		catch (Exception _e)
		{
			this.MainFrm.ErrObj.ProcError("FormazioneAfterSaveHook",
										"initialize",
										_e);
			return -1;
		}
	}

	public int execute()
	{
		StringBuffer _sql = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			IDVariant v_IDEVENTO = null;
			// The event id is the runtime parameters' main id converted to an integer, and every
			// later step is keyed on it.
			v_IDEVENTO = IDL.ToInteger(super.RUNTIMPARAME.getMAINID());

			CommandsQueueElement v_CQE = null;
			v_CQE = CommandsQueueElement.createForSpecifcEvento(v_IDEVENTO,
																this.MainFrm,
																this.IMDB);
			// The event command is persisted before any snapshot work, so it stays saved even if a
			// later step throws.
			v_CQE.SaveToDB();

			FormazioneSnapshot F = null;
			F = FormazioneSnapshot.create(v_IDEVENTO,
										this.MainFrm,
										this.IMDB);

			AfterLoadPatecipantiSnapshot v_STOREDSNAPSH = null;
			// The stored snapshot is read before the current one is saved at the end, so the
			// comparison is made against the previously stored state.
			v_STOREDSNAPSH =
							F.retrieveExistingStoredSnapshot(this.MainFrm.QappCoreObject.MainFrm.LOGGEDUSER);

			AfterLoadPatecipantiSnapshot v_CURRENSNAPSH = null;
			v_CURRENSNAPSH =
							F.generateSnapshot(this.MainFrm.QappCoreObject.MainFrm.LOGGEDUSER);

			IDCollection v_DELETEPARTEC1 = null;

			// Yields the participants present in the stored snapshot but absent from the current
			// one, according to the comparison helper.
			v_DELETEPARTEC1 =
							AfterLoadPatecipantiSnapshot.getDeletedPartecipantiComparingSnapshots(v_STOREDSNAPSH,
																							v_CURRENSNAPSH,
																							this.MainFrm,
																							this.IMDB);

			// For each deleted participant, a gap computation is built with a second argument of
			// 0, and its command string is queued and saved as its own entry.
			ListIterator L2 = v_DELETEPARTEC1.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				SnapshotPartecipante C2_DELETEPARTEC = (SnapshotPartecipante) L2.next();

				EmployeeGapComputation v_EMPGAPC = null;
				v_EMPGAPC =
							EmployeeGapComputation.create(C2_DELETEPARTEC.getIDPARTECIPAN(),
														new IDVariant(0L),
														this.MainFrm,
														this.IMDB);

				IDVariant v_EMPLOYCOMMAN = null;
				v_EMPLOYCOMMAN = v_EMPGAPC.getCommandString();

				CommandsQueueElement v_EMPLOYEECQE = null;
				v_EMPLOYEECQE = CommandsQueueElement.create(v_EMPLOYCOMMAN, this.MainFrm, this.IMDB);
				v_EMPLOYEECQE.SaveToDB();

			} // while for cursor ListIterator

			// Saved last, so an exception in the loop leaves the previous snapshot in place and
			// execute returns -1.
			v_CURRENSNAPSH.SaveToDB();
			return 0;
		}
		catch (Exception _e)
		{
			this.MainFrm.ErrObj.ProcError("FormazioneAfterSaveHook",
										"execute",
										_e);
			return -1;
		}
	}
}
