/*
 * Sets up and runs a QappCommand registered as the "AfterLoad" custom hook, which builds a
 * training snapshot for an event and saves it. SetMainFrm must run before initialize or execute,
 * because both use MainFrm; it also allocates the variable array and passes the frame and IMDB to
 * subcollections. initialize fills a QappCommandParameters object and hands it to the base through
 * SetData. execute reads the main id from the runtime parameters, creates a FormazioneSnapshot,
 * generates the snapshot for the logged user and saves it. Metadata is a single static DOMDObj,
 * built lazily, that adds no properties and takes its base metadata from QappCommand.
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

public class FormazioneAfterLoadHook extends QappCommand {
	/**
	 * Set by SetMainFrm; the getters below return null while it is still unset.
	 */
	private MyWebEntryPoint          MainFrm;
	private IMDBObj                  IMDB;

        /**
         * While null, the factory calls the constructor directly; once set, its text before the
         * last dot is taken as a component namespace.
         */
        private static String    ClassName = null;

	/**
	 * aVars gets MAX_VARS + BASE_VARS slots, here 0 + 17 = 17, matching BaseProps in the metadata.
	 */
	public static int MAX_VARS = 0;
	public static int BASE_VARS = 17;
	public static int BASE_COLLS = 0;

        /**
         * Built once by GetDOMD_FormazioneAfterLoadHook and shared by every instance.
         */
        private static DOMDObj MDOFormazioneAfterLoadHook = null;

        public static void ImdbInit(IMDBObj IMDB) {
	}

	public FormazioneAfterLoadHook() {
		super();
	}

	public FormazioneAfterLoadHook(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		// With a null frame, setup is deferred, so aVars stays unallocated until SetMainFrm is
		// called.
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		DOMDObj         MD;
		IDCollection    c;

		boolean IMDBChanged = false;
		// Setup reruns for a new non-null IMDB when none is stored or the new one reports a larger
		// DBSize, e.g. stored 10 and new 12 reruns, while new 8 is ignored.
		if (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()))
			IMDBChanged = true;

		if (MainFrm == null || IMDBChanged) {
			// The frame is only taken the first time; later calls can replace IMDB but not
			// MainFrm.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;

			// init array of variables
			if (aVars == null) {
				// Allocation happens once, and MyMDOInit.Initialize runs only after the array
				// exists.
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			// set mainframe of subcollections as well
			MD = GetMD();
			// Collection indices are 1-based and run up to GetNumColl inclusive.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is bound to the core object's frame and IMDB, not to this object's
			// own ones.
			super.SetMainFrm(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	public IDDocHelper GetDocHelper() {
		return MainFrm != null ? MainFrm.DocHelper : null;
	}

	public Object GetIMDB() {
		return IMDB;
	}

	public void RefreshUI() {
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList() {
		return MainFrm != null ? MainFrm.DOModifiedList : null;
	}

	public HashMap GetSchemaCache() {
		return MainFrm != null ? MainFrm.SchemaCache : null;
	}

	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	}

        /**
         * The class lock keeps concurrent first calls from building two metadata objects.
         */
        public static synchronized DOMDObj GetDOMD_FormazioneAfterLoadHook() {
                if (MDOFormazioneAfterLoadHook != null)
                        return MDOFormazioneAfterLoadHook;

                MDOFormazioneAfterLoadHook = new DOMDObj();

		MDOFormazioneAfterLoadHook.ObjTag = "FormazioneAfterLoadHook";
		MDOFormazioneAfterLoadHook.ObjGUID = "913CA521-277B-498E-9C09-9E0BEA2F4A1D";
		MDOFormazioneAfterLoadHook.UIName = "Formazione After Load Hook";
		MDOFormazioneAfterLoadHook.Services = 0;
		MDOFormazioneAfterLoadHook.BaseProps = 17;
		MDOFormazioneAfterLoadHook.BaseOtherProps = 2;
		MDOFormazioneAfterLoadHook.BaseColls = 0;
                try {
                        // A failure to load the base metadata is swallowed, leaving BaseMD unset.
                        MDOFormazioneAfterLoadHook.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
                }
                catch (Exception e) {
                }
		// No own properties, other properties or collections; all counts come from the Base values
		// above.
		MDOFormazioneAfterLoadHook.SetNumProp(0);
		MDOFormazioneAfterLoadHook.SetNumOtherProp(0);
		MDOFormazioneAfterLoadHook.SetNumColl(0);


		return MDOFormazioneAfterLoadHook;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_FormazioneAfterLoadHook();
		// The shared metadata is initialized against the current frame on every call.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e) {
			System.err.println("[FormazioneAfterLoadHook.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			// The local factory is tried first, then the frame; if both give null, SetMainFrm
			// throws, and the catch prints the error and returns null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e) {
			System.err.println("[FormazioneAfterLoadHook.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults() {
		super.InitDefaults();
	}

	public void Init() throws Exception {
		InitDefaults();
		// Defaults are set before MDOInit.Init runs.
		MDOInit.Init(this);
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue) {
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

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6];

		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		// concatenate query text
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				// After the third segment, OnSQLQuery may return an extra condition, which is
				// joined with " where " if that segment is empty, or " and " otherwise.
				if (i == 2) {
					IDVariant AddWC = new IDVariant();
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
		}

		// return query text to calling function
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx) {
		return super.GetDBExpr (PropIdx);
	}

        public static FormazioneAfterLoadHook CreateFormazioneAfterLoadHook () {
                return CreateFormazioneAfterLoadHook(null, null);
        }

        public static FormazioneAfterLoadHook CreateFormazioneAfterLoadHook (Object mainfrm, Object imdb) {
                return CreateFormazioneAfterLoadHook(mainfrm, imdb, null);
        }

        /**
         * mainfrmCF is used only when mainfrm is null; if both are null and ClassName is set, null
         * is returned.
         */
        public static FormazioneAfterLoadHook CreateFormazioneAfterLoadHook (Object mainfrm, Object imdb, Object mainfrmCF) {
                IWebEntryPoint   app;
                WebEntryPoint    cmp;
                String           CompNameSpace;

                FormazioneAfterLoadHook newobj = null;

                // If ClassName is not yet defined (most likely init time caused by ClassFactory) try to instantiate class directly
                if (ClassName == null) {
                        newobj = new FormazioneAfterLoadHook((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
                        return newobj;
                }

                // get constructor parameters depending on creating thread
                if (mainfrm == null &&
                    mainfrmCF != null)
                        mainfrm = mainfrmCF;

                if (mainfrm != null) {
                        // Get access to web-application
                        app = ((IWebEntryPoint) mainfrm).GetApplication();

                        // If namespace is given as well, we have to identify the component in its context
                        if (ClassName.lastIndexOf('.') == -1)
                                newobj = (FormazioneAfterLoadHook) app.CreateDocument(ClassName);
                        else {
                                // For example, "Comp.Cls" looks up component "Comp" and creates
                                // document "Cls" in it.
                                CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                                cmp = app.GetCompFromNameSpace(CompNameSpace);
                                if (cmp != null)
                                        newobj = (FormazioneAfterLoadHook) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                                else {
                                        // If the component is missing, the message and class name
                                        // are logged and the result stays null.
                                        app.getDTTObj().AddMsg(1, "", 191, "CreateFormazioneAfterLoadHook", "Can't find component " + CompNameSpace + " while handling FormazioneAfterLoadHook class factory");
                                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                                }
                        }
                }

                return newobj;
        }

        public static synchronized void SetClassName (String cn) {
                ClassName = cn;
        }

        public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
                DOMDObj MD = GetDOMD_FormazioneAfterLoadHook();
                DOMDProp MPR = MD.GetProp(PropIdx.intValue());

                // Locking on the property object serializes changes to the shared metadata.
                synchronized(MPR) {
                        MPR.Concept = Concept.stringValue();
                }
        }

        public WebForm Show(int OpenAs) {
                DOMDObj MD = GetMD();

				// This local shadows the static ClassName; OnShow may change the form name, and an
				// empty name opens no form and returns null.
				IDVariant ClassName = new IDVariant(MD.FormName);
				OnShow(ClassName);
                if (ClassName.stringValue().length() > 0)
                {
					return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
                }

                return null;
        }

	// Return true if given object represents an instance of this descendential
        public static boolean IsMyInstance(Object obj) {
                return (obj instanceof FormazioneAfterLoadHook);
        }

        public static String GetClassName(boolean FullName) {
                // With FullName false and a packaged class, the package prefix is stripped, e.g.
                // "SolvoBex.FormazioneAfterLoadHook" becomes "FormazioneAfterLoadHook".
                return FullName ? FormazioneAfterLoadHook.class.getName() :
                        Glb.ClassWithPackage(FormazioneAfterLoadHook.class) ? FormazioneAfterLoadHook.class.getName().substring(FormazioneAfterLoadHook.class.getPackage().getName().length()+1) : FormazioneAfterLoadHook.class.getName();
        }

public int initialize() {
  StringBuffer Message = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;

  try {
      {
        TransCount = 0;
        QappCommandParameters v_QCP = null;
        // The parameters are bound to the core object's frame and IMDB, the same pair given to the
        // base class in SetMainFrm.
        v_QCP = new QappCommandParameters(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
        v_QCP.setDESTINATION(new IDVariant("CH"));
        v_QCP.setEXECUTALWAYS(new IDVariant(-1L));
        v_QCP.setBROWSER(new IDVariant(0L));
        v_QCP.setASYNC(new IDVariant(-1L));
        v_QCP.setCALLSHOBEEXE(new IDVariant(0L));
        v_QCP.setSILENT(new IDVariant(0L));
        v_QCP.setCustomHook(new IDVariant("AfterLoad"));
        IDVariant v_FORMACLASSID = null;
        // The form class id comes from the frame's configuration and is converted to a string
        // before it is passed to SetData.
        v_FORMACLASSID = IDL.ToString(MainFrm.MainFrm.CONFIGURATIO.getIDCLASSFORMA());
        super.SetData(v_QCP,new IDVariant(14L),new IDVariant("Snapshot gap formazione"),new IDVariant("Snapshot gap formazione"),new IDVariant(""),new IDVariant(""),new IDVariant("N"),new IDVariant(1L),v_FORMACLASSID,new IDVariant(-1L));
        return ReturnStatus;
      }
       // End of compiled code
  } catch (Exception _e) {
     // Any exception is reported through ErrObj and gives -1; success returns ReturnStatus, which
     // stays 0.
     MainFrm.ErrObj.ProcError("FormazioneAfterLoadHook","initialize",_e);
      return -1;
  }
}
public int execute() {
  StringBuffer Message = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;

  try {
      {
        TransCount = 0;
        IDVariant v_IDEVENTO = null;
        // The runtime main id is converted to an integer and used as the event id for the
        // snapshot.
        v_IDEVENTO = IDL.ToInteger(super.RUNTIMPARAME.getMAINID());
        FormazioneSnapshot F = null;
        F = FormazioneSnapshot.create(v_IDEVENTO,MainFrm,IMDB);
        AfterLoadPatecipantiSnapshot v_ALPS = null;
        // The snapshot is generated for the core frame's logged user and then saved; a failure in
        // create, generate or save goes to the catch and returns -1.
        v_ALPS = F.generateSnapshot(MainFrm.QappCoreObject.MainFrm.LOGGEDUSER);
        v_ALPS.SaveToDB();
        return ReturnStatus;
      }
       // End of compiled code
  } catch (Exception _e) {
     MainFrm.ErrObj.ProcError("FormazioneAfterLoadHook","execute",_e);
      return -1;
  }
}
}
