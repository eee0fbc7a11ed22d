/*
 * Defines a document class that extends the core Personale class and keeps its own web entry point
 * and IMDB alongside those of the base class. SetMainFrm attaches this object and its collections
 * to the caller's entry point, then hands the QappCore entry point and IMDB to the base class. A
 * single static metadata object is built on first use and shared by every instance. The master
 * query reads eleven PER_ANAGRAFICA columns, mapped in order to property indices, and GetDBExpr
 * maps the same indices back to column expressions. Static factories build instances directly or
 * through a configured class name, and getLightFromDb loads one employee by ID.
 */
package SolvoBex;

import QappCore.Personale;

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

public class PersonaleLight extends Personale {
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * While null, CreatePersonaleLight constructs a PersonaleLight directly. Once SetClassName
     * sets it, the factory asks the application or a component to create that class instead.
     */
    private static String ClassName = null;
    public static int MAX_VARS = 0;
    /**
     * Added to MAX_VARS to size aVars in SetMainFrm, giving 0 + 43 = 43 slots. This matches the 43
     * BaseProps declared in the metadata.
     */
    public static int BASE_VARS = 43;
    public static int BASE_COLLS = 14;

    public static void ImdbInit(IMDBObj _IMDB) {
    }

    public PersonaleLight() {
    }

    public PersonaleLight(MyWebEntryPoint MainFrmObj, IMDBObj _IMDB) {
        if (MainFrmObj != null)
            SetMainFrm(MainFrmObj, _IMDB);
    }

    // ------------------------------------------------------------------------------
    // SetMainFrm
    // - aggancia MainFrm e IMDB propri, poi passa quelli di QappCore alla classe base
    //
    public void SetMainFrm(Object _MainFrm, Object _IMDB) {
        // A new IMDB is adopted only when one is supplied and either none is held yet or the new
        // one reports a larger DBSize. For example, a held size of 10 with an incoming 12 gives
        // true, while an incoming 8 gives false and the call does nothing.
        boolean IMDBChanged = ((_IMDB != null) && ((IMDB == null) || (((IMDBObj)_IMDB).DBSize() > IMDB.DBSize())));
        if ((MainFrm == null) || IMDBChanged) {
            // MainFrm is fixed on the first attach. Later calls triggered only by a larger IMDB
            // keep the original entry point and replace just the IMDB.
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint) _MainFrm;
            IMDB = (IMDBObj) _IMDB;
            // aVars is allocated, and MyMDOInit.Initialize run, only once. A second attach must
            // not reset property values already loaded.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            // Collections are numbered from 1 up to and including GetNumColl. Each one receives
            // the entry point and the IMDB passed in by the caller.
            for (int i = 1 ; i <= MD.GetNumColl() ; i++) {
            	IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(_IMDB);
            }
            // The parameters are overwritten with the QappCore object's own MainFrm and IMDB, so
            // the base Personale works against the core application rather than this one. This
            // step relies on MainFrm having been set by this call or an earlier one.
            _MainFrm = MainFrm.QappCoreObject.MainFrm;
            _IMDB = MainFrm.QappCoreObject.IMDB;
            super.SetMainFrm(_MainFrm, _IMDB);
        }
    }

    public Object GetMainFrm() {
        return ((Object)MainFrm);
    }

    /**
     * Returns null until an entry point has been attached; GetModifiedList and GetSchemaCache
     * below follow the same rule.
     */
    public IDDocHelper GetDocHelper() {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        return null;
    }

    public Object GetIMDB() {
        return ((Object)IMDB);
    }

    public void RefreshUI() {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }

    // ------------------------------------------------------------------------------
    /**
     * Fornisce un riferimento alla DoModifiedList della MainFrm (se disponibile)
     */
    public LinkedList GetModifiedList() {
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        return null;
    }

    // ------------------------------------------------------------------------------
    public HashMap GetSchemaCache() {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        return null;
    }

    // ------------------------------------------------------------------------------
    // PersonaleLight
    // - Connessione al DB
    //
    public IDConnection GetDBObj(boolean OpenTrans) {
        return super.GetDBObj(OpenTrans);
    }

    // ------------------------------------------------------------------------------
    // Creazione del MetaDato accessibile dall'esterno
    //
    private static DOMDObj MDOPersonaleLight;

    /**
     * Builds the metadata lazily and caches it statically. The method is synchronized so
     * concurrent first calls cannot create two objects. The base counts 43/18/14 come from the
     * inherited Personale structure.
     */
    public static synchronized DOMDObj GetDOMD_PersonaleLight() {
        if (MDOPersonaleLight != null) return MDOPersonaleLight;
        MDOPersonaleLight = new DOMDObj();
        MDOPersonaleLight.ObjTag = "PersonaleLight";
        MDOPersonaleLight.ObjGUID = "A35D5962-1CF7-405D-83B7-74D39BF2627B";
        MDOPersonaleLight.UIName = "Personale Light";
        MDOPersonaleLight.Services = 0 ;
        MDOPersonaleLight.BaseProps = 43 ;
        MDOPersonaleLight.BaseOtherProps = 18 ;
        MDOPersonaleLight.BaseColls = 14 ;
        try {
            // If the Personale metadata lookup throws, the exception is swallowed and BaseMD keeps
            // whatever value DOMDObj starts with.
            MDOPersonaleLight.BaseMD =
                QappCore.MyMDOInit.GetMetaData("Personale");
        } catch (Exception e) {}
        // Zero own properties, other properties and collections: the class declares nothing beyond
        // what it inherits.
        MDOPersonaleLight.SetNumProp(0);
        MDOPersonaleLight.SetNumOtherProp(0);
        MDOPersonaleLight.SetNumColl(0);
        return MDOPersonaleLight;
    }

    // ------------------------------------------------------------------------------
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_PersonaleLight();
        // Every call passes the shared cached metadata through IOTConnector.InitMetadata with the
        // current entry point before returning it.
        IOTConnector.InitMetadata(this.GetMainFrm(), md);
        return md;
    }

    // ------------------------------------------------------------------------------
    public DOMDObj GetMD(String ClassName) {
        // Returns null when the lookup throws, after logging the exception to standard error.
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch(Exception e) {
            System.err.println("[PersonaleLight.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    // ------------------------------------------------------------------------------
    public IDDocument CreateDocument(String ClassName) {
        try {
            // The local registry is tried first and the entry point only if that yields null. If
            // neither produces a document, the call on d throws and the catch returns null.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null) {
                d = MainFrm.CreateDocument(ClassName);
            }
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch(Exception e) {
            System.err.println("[PersonaleLight.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    // ------------------------------------------------------------------------------
    public void InitDefaults() {
        super.InitDefaults();
    }
    // ------------------------------------------------------------------------------
    public void Init() throws Exception {
        // Defaults are applied before MDOInit.Init so that initialization starts from the
        // inherited default values.
        InitDefaults();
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

    // ------------------------------------------------------------------------------
    // Gestione degli schemi/tabelle/relazioni
    //
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
        // SqlText needs at least six slots; indices 0 to 5 receive select, from, where, group by,
        // having and order by. The last four are set to empty strings.
        StringBuffer SQL = new StringBuffer();

        // Costruzione SqlText[0] -> Select
        SQL.append("select ");
        // Select columns are listed in the same order as the ColAssignment entries added below.
        // The i-th column therefore fills the i-th property index, for example the fourth column
        // STATO fills PERSONALE_STATO.
        SQL.append("  A.ID_DIPENDENTE as RECOEMPIDDIP, ");
        SQL.append("  A.ID_TIPO_ANAGR as RECEMPIDTIAN, ");
        SQL.append("  A.NRO_MATRICOLA as RECEMPNROMAT, ");
        SQL.append("  A.STATO as RECOEMPLSTAT, ");
        SQL.append("  A.COGNOME as RECOEMPLCOGN, ");
        SQL.append("  A.NOME as RECOEMPLNOME, ");
        SQL.append("  A.ID_UTENTE as RECOEMPIDUTE, ");
        SQL.append("  A.DATA_NASCITA as RECEMPDATNAS, ");
        SQL.append("  A.CODICE_FISCALE as RECEMPCODFIS, ");
        SQL.append("  A.DATA_ASSUNZIONE as RECEMPDATASS, ");
        SQL.append("  A.DATA_CESSAZIONE as RECEMPDATCES ");
        SqlText[0] = SQL.toString();

        // Costruzione SqlText[1] -> From
        SQL = new StringBuffer();
        SQL.append("from ");
        SQL.append("  PER_ANAGRAFICA A ");
        SqlText[1] = SQL.toString();

        // Costruzione SqlText[2] -> Where
        SQL = new StringBuffer();
        SqlText[2] = SQL.toString();

        // Costruzione SqlText[3] -> GroupBy
        SQL = new StringBuffer();
        SqlText[3] = SQL.toString();

        // Costruzione SqlText[4] -> Having
        SQL = new StringBuffer();
        SqlText[4] = SQL.toString();

        // Costruzione SqlText[5] -> OrderBy
        SQL = new StringBuffer();
        SqlText[5] = SQL.toString();

        // Reports A as the master table alias, matching the prefix used in the select list and in
        // GetDBExpr.
        MasterTableAlias.set(new IDVariant("A"));

        ColAssignment.add(new Integer(PERSONALE_IDDIPENDENTE));
        ColAssignment.add(new Integer(PERSONALE_IDTIPOANAGR));
        ColAssignment.add(new Integer(PERSONALE_NROMATRICOLA));
        ColAssignment.add(new Integer(PERSONALE_STATO));
        ColAssignment.add(new Integer(PERSONALE_COGNOME));
        ColAssignment.add(new Integer(PERSONALE_NOME));
        ColAssignment.add(new Integer(PERSONALE_IDUTENTE));
        ColAssignment.add(new Integer(PERSONALE_DATANASCITA));
        ColAssignment.add(new Integer(PERSONALE_CODICEFISCAL));
        ColAssignment.add(new Integer(PERSONALE_DATAASSUNZIO));
        ColAssignment.add(new Integer(PERSONALE_DATACESSAZIO));
    }

    // ------------------------------------------------------------------------------
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        // A freshly allocated array holds only nulls, so SqlText[0] is null here and the base
        // class supplies the statement.
        String[] SqlText = new String[6];
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();
        IDVariant AddWC;

        // Costruzione dell'SQLStmt temporanea per permettere agli eventi di modificarla
        for (int i = 0 ; i < 6 ; i++) {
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
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    // ------------------------------------------------------------------------------
    // Interfacciamento con i fogli
    //
    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    // ------------------------------------------------------------------------------
    public String GetDBExpr(int PropIdx) {
        // Maps a property index to its qualified column expression and returns an empty string for
        // any other index.
        if (PropIdx == PERSONALE_IDDIPENDENTE) return "A.ID_DIPENDENTE";
        if (PropIdx == PERSONALE_IDTIPOANAGR) return "A.ID_TIPO_ANAGR";
        if (PropIdx == PERSONALE_NROMATRICOLA) return "A.NRO_MATRICOLA";
        if (PropIdx == PERSONALE_STATO) return "A.STATO";
        if (PropIdx == PERSONALE_COGNOME) return "A.COGNOME";
        if (PropIdx == PERSONALE_NOME) return "A.NOME";
        if (PropIdx == PERSONALE_IDUTENTE) return "A.ID_UTENTE";
        if (PropIdx == PERSONALE_DATANASCITA) return "A.DATA_NASCITA";
        if (PropIdx == PERSONALE_CODICEFISCAL) return "A.CODICE_FISCALE";
        if (PropIdx == PERSONALE_DATAASSUNZIO) return "A.DATA_ASSUNZIONE";
        if (PropIdx == PERSONALE_DATACESSAZIO) return "A.DATA_CESSAZIONE";
        return "";
    }

    // ------------------------------------------------------------------------------
    public static PersonaleLight CreatePersonaleLight() {
        return CreatePersonaleLight(null, null);
    }

    // ------------------------------------------------------------------------------
    public static PersonaleLight CreatePersonaleLight(Object _OwnerMainFrm, Object _OwnerIMDB) {
        return CreatePersonaleLight(_OwnerMainFrm, _OwnerIMDB, null);
    }

    // ------------------------------------------------------------------------------
    public static PersonaleLight CreatePersonaleLight(Object _OwnerMainFrm, Object _OwnerIMDB,
                                        Object _OwnerMainFrmCF) {
        // Creo il mio oggetto
        PersonaleLight newobj = null;
        // With no configured class name the object is built directly. Otherwise an owner entry
        // point is required, falling back to the third argument; with neither, the result is null.
        if (ClassName == null) {
            /* Crea uno di me stesso (MainFrm come MyWebEntryPoint) */
            newobj = new PersonaleLight((MyWebEntryPoint)_OwnerMainFrm,
                                        (IMDBObj)_OwnerIMDB);
        } else {
            if (_OwnerMainFrm == null)
                _OwnerMainFrm = _OwnerMainFrmCF;
            if (_OwnerMainFrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint)_OwnerMainFrm).GetApplication();
                // A name without a dot is created by the application itself. Otherwise the text
                // before the last dot selects a component and the text after it is the class name,
                // so "Comp.Other" asks component "Comp" for "Other".
                if (ClassName.lastIndexOf('.') == -1) {
                    /* Crea un alternativo nella mia applicazione */
                    newobj = (PersonaleLight)app.CreateDocument(ClassName);
                } else {
                    String CompNameSpace = ClassName.substring(0,
                                           ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (PersonaleLight)cmp.CreateDocument(ClassName.substring(
                                     ClassName.lastIndexOf('.') + 1));
                    } else {
                        ((IWebEntryPoint)app).getDTTObj().AddMsg(
                            1, "", 191,
                            "CreatePersonaleLight",
                            "Can't find component " + CompNameSpace +
                            " while handling PersonaleLight class factory");
                        ((IWebEntryPoint)app).getDTTObj().AddParameter("",
                            "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    // ------------------------------------------------------------------------------
    public synchronized static void SetClassName(String NewClassName) {
        ClassName = NewClassName;
    }

    // ------------------------------------------------------------------------------
    // SetPropertyConcept
    //
    // Associa un business concept ad una proprietà
    //
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        /* Cambia il business concept */
        DOMDObj MD = GetDOMD_PersonaleLight();
        // The metadata is shared by every instance, so a concept change here affects all of them.
        // The property object is locked while its Concept is written.
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized(MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    // -----------------------------------------------------------------------------
    // Show
    //
    // Mostra il foglio associato nella modalità indicata da OpenAs
    //
    public WebForm Show(int OpenAs) {
        DOMDObj MD = this.GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        // OnShow may replace the form name held in ClassName. An empty result means no form is
        // opened and null is returned.
        this.OnShow(ClassName);
        if (ClassName.stringValue().length() > 0) {
            return(WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(),
                                        (IMDBObj)this.GetIMDB(),
                                        ClassName.stringValue(),
                                        OpenAs, this));
        }
        return null;
    }

    // -----------------------------------------------------------------------------
    // IsMyInstance
    //
    // Verifica se il parametro fornito è un'istanza della classe PersonaleLight
    //
    public static boolean IsMyInstance(Object obj) {
        return (obj instanceof PersonaleLight);
    }

    // -----------------------------------------------------------------------------
    // GetClassName
    //
    // Fornisce il nome della classe, completo o senza package
    //
    public static String GetClassName(boolean Full) {
        // With Full set, the fully qualified name is returned. Otherwise, if Glb.ClassWithPackage
        // reports a package, the name is cut after the package name plus the dot:
        // "SolvoBex.PersonaleLight" keeps everything from index 8 + 1 = 9, which is
        // "PersonaleLight".
        return ((Full) ? PersonaleLight.class.getName() :
                ((Glb.ClassWithPackage(PersonaleLight.class)) ?
                 PersonaleLight.class.getName().substring(PersonaleLight.class.getPackage().getName().length() + 1) :
                 PersonaleLight.class.getName()));
    }
    
    
    // -----------------------------------------------------------------------------
    // carica dal DB il dipendente indicato; null se il caricamento fallisce
    
    public static Personale getLightFromDb(IDVariant idDipendente, MyWebEntryPoint MainFrm, IMDBObj IMDB){
    	
    	StringBuffer sb = new StringBuffer();
    	int TransCount = 0;
    	int ReturnStatus = 0;
    	
    	try {
    		TransCount = 0;
    		
    		PersonaleLight pl = null;
    		// The constructor attaches the new object to the given entry point and IMDB before the
    		// ID is set and the row is loaded.
    		pl = new PersonaleLight(MainFrm, IMDB);
    		
    		pl.setIDDIPENDENTE(new IDVariant(idDipendente));
    			

    			try {
    				// The load is called with the value 0.
    				pl.LoadFromDB(new IDVariant(0L).intValue());
    				
    			}
    			catch (Exception e1){
    				// A load failure makes the method return null and records a message with the
    				// codes 999 and 1 in the entry point's DTTObj.
    				pl = null;

    				MainFrm.DTTObj.Add(new IDVariant("impossible to retrive Personale").stringValue(),
    						new IDVariant(999L).intValue(),
    						new IDVariant(1L).intValue());

    			}
    			
   		return pl;
   		
   		}catch (Exception e1) {
			// Any other exception, such as a failing constructor or ID setter, is reported through
			// ErrObj, and null is returned.
			MainFrm.ErrObj.ProcError("PersonaleLight", "getLightFromDb",e1);
			return null;
  		}

    }
    
}
