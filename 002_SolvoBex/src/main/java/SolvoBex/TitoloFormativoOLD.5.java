package SolvoBex;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

public class TitoloFormativoOLD extends IDDocument {

  public String GetDBExpr(int PropIdx) {
    if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_ID) {
      return "A.ID_CESPITE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_CODICE) {
      return "A.COD_CESPITE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_DESCRIZIONE) {
      return "A.DESCR_CESPITE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_NOTE) {
      return "A.NOTE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDPADRE) {
      return "A.ID_CESPITE_PADRE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDTIPOCESPIT) {
      return "A.ID_TIPO_CESPITE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDSTATOCESPI) {
      return "A.ID_STATO_CESPITE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_PROFID) {
      return "A.PROF_ID";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDRESPONSABI) {
      return "A.ID_RESPONSABILE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDTEMPLATE) {
      return "A.ID_TEMPLATE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_TEMPLATE) {
      return "A.TEMPLATE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDPARETEMREM) {
      return "A.ID_PARENT_TEMPLATE_REMOTE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDPARENTEMPL) {
      return "A.ID_PARENT_TEMPLATE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_ISLOCKED) {
      return "A.ISLOCKED";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_MARCA) {
      return "A.MARCA";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_MODELLO) {
      return "A.MODELLO";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_MARCATURACE) {
      return "A.MARCATURA_CE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_ANNOCOSTRUZI) {
      return "A.ANNO_COSTRUZIONE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_MATRICCOSTRU) {
      return "A.MATRICOLA_COSTRUTTORE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_COSTRUTTORE) {
      return "A.COSTRUTTORE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDCONTOFORNI) {
      return "A.ID_CONTO_FORNITORE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDUBICAZIONE) {
      return "A.ID_UBICAZIONE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_DATASCADGARA) {
      return "A.DATA_SCAD_GARANZIA";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_CAMPOMISURA) {
      return "A.CAMPO_MISURA";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_CRITERIACC) {
      return "A.CRITERI_ACC";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_RISOLUZIONE) {
      return "A.RISOLUZIONE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDUSOSTRUMEN) {
      return "A.ID_USO_STRUMENTO";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDUTENTREFER) {
      return "A.ID_REFERENTE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_FOTO) {
      return "A.FOTO";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_DATAACQUISTO) {
      return "A.DATA_ACQUISTO";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_DATAENTRFUNZ) {
      return "A.DATA_ENTRATA_FUNZIONE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_DATADISMISSI) {
      return "A.DATA_DISMISSIONE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_NROIDENTIFIC) {
      return "A.NRO_IDENTIFICAZIONE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IDCONTOPROPR) {
      return "A.ID_CONTO_PROPRIETA";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_NOTETXT) {
      return "A.NOTE_TXT";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_BENEUSATO) {
      return "A.BENE_USATO";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_IMMATERIALE) {
      return "A.IMMATERIALE";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_TAGAPPSYNC) {
      return "A.TAGAPPSYNC";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_TAGAPPDOCSYN) {
      return "A.TAGAPPDOCSYNC";
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_TIPOTITOFORM) {
      StringBuffer SQL;

      SQL = new StringBuffer();
      SQL.append("( ");
        SQL.append("select top 1 ");
        SQL.append("  B.VALUE ");
        SQL.append("from ");
        SQL.append("  CDATA_INTEGER_VALUES B ");
        SQL.append("where (B.ID_MODULE_REC_ID = A.ID_CESPITE) ");
      SQL.append(")");
      return SQL.toString();
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_OREMINIME) {
      StringBuffer SQL;

      SQL = new StringBuffer();
      SQL.append("( ");
        SQL.append("select top 1 ");
        SQL.append("  E.VALUE ");
        SQL.append("from ");
        SQL.append("  CDATA_INTEGER_VALUES E ");
        SQL.append("where (E.ID_CDATA_FLD = "+IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(),1,MainFrm.QualibusDBObject.DBO())+") ");
        SQL.append("and   (E.ID_MODULE_REC_ID = A.ID_CESPITE) ");
      SQL.append(")");
      return SQL.toString();
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_RICORRENZAME) {
      StringBuffer SQL;

      SQL = new StringBuffer();
      SQL.append("( ");
        SQL.append("select top 1 ");
        SQL.append("  D.VALUE ");
        SQL.append("from ");
        SQL.append("  CDATA_INTEGER_VALUES D ");
        SQL.append("where (D.ID_CDATA_FLD = "+IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(),1,MainFrm.QualibusDBObject.DBO())+") ");
        SQL.append("and   (D.ID_MODULE_REC_ID = A.ID_CESPITE) ");
      SQL.append(")");
      return SQL.toString();
    } else if(PropIdx == TitoloFormativoOLD.TITOLFORMOLD_ENTRO) {
      StringBuffer SQL;

      SQL = new StringBuffer();
      SQL.append("( ");
        SQL.append("select top 1 ");
        SQL.append("  C.VALUE ");
        SQL.append("from ");
        SQL.append("  CDATA_INTEGER_VALUES C ");
        SQL.append("where (C.ID_CDATA_FLD = "+IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDENTRONGG(),1,MainFrm.QualibusDBObject.DBO())+") ");
        SQL.append("and   (C.ID_MODULE_REC_ID = A.ID_CESPITE) ");
      SQL.append(")");
      return SQL.toString();
    }

    return "";
  }

	private MyWebEntryPoint MainFrm;

	// Class Factories
	private static String ClassName = null;

	// Field Properties
	public static int TITOLFORMOLD_ID = 1; //'ID_CESPITE
	public static int TITOLFORMOLD_CODICE = 2; //'COD_CESPITE
	public static int TITOLFORMOLD_DESCRIZIONE = 3; //'DESCR_CESPITE
	public static int TITOLFORMOLD_NOTE = 4; //'NOTE
	public static int TITOLFORMOLD_IDPADRE = 5; //'ID_CESPITE_PADRE
	public static int TITOLFORMOLD_IDTIPOCESPIT = 6; //'ID_TIPO_CESPITE
	public static int TITOLFORMOLD_IDSTATOCESPI = 7; //'ID_STATO_CESPITE
	public static int TITOLFORMOLD_PROFID = 8; //'PROF_ID
	public static int TITOLFORMOLD_IDRESPONSABI = 9; //'ID_RESPONSABILE
	public static int TITOLFORMOLD_IDTEMPLATE = 10; //'ID_TEMPLATE
	public static int TITOLFORMOLD_TEMPLATE = 11; //'TEMPLATE
	public static int TITOLFORMOLD_IDPARETEMREM = 12; //'ID_PARENT_TEMPLATE_REMOTE
	public static int TITOLFORMOLD_IDPARENTEMPL = 13; //'ID_PARENT_TEMPLATE
	public static int TITOLFORMOLD_ISLOCKED = 14; //'ISLOCKED
	public static int TITOLFORMOLD_MARCA = 15; //'MARCA
	public static int TITOLFORMOLD_MODELLO = 16; //'MODELLO
	public static int TITOLFORMOLD_MARCATURACE = 17; //'MARCATURA_CE
	public static int TITOLFORMOLD_ANNOCOSTRUZI = 18; //'ANNO_COSTRUZIONE
	public static int TITOLFORMOLD_MATRICCOSTRU = 19; //'MATRICOLA_COSTRUTTORE
	public static int TITOLFORMOLD_COSTRUTTORE = 20; //'COSTRUTTORE
	public static int TITOLFORMOLD_IDCONTOFORNI = 21; //'ID_CONTO_FORNITORE
	public static int TITOLFORMOLD_IDUBICAZIONE = 22; //'ID_UBICAZIONE
	public static int TITOLFORMOLD_DATASCADGARA = 23; //'DATA_SCAD_GARANZIA
	public static int TITOLFORMOLD_CAMPOMISURA = 24; //'CAMPO_MISURA
	public static int TITOLFORMOLD_CRITERIACC = 25; //'CRITERI_ACC
	public static int TITOLFORMOLD_RISOLUZIONE = 26; //'RISOLUZIONE
	public static int TITOLFORMOLD_IDUSOSTRUMEN = 27; //'ID_USO_STRUMENTO
	public static int TITOLFORMOLD_IDUTENTREFER = 28; //'ID_REFERENTE
	public static int TITOLFORMOLD_FOTO = 29; //'FOTO
	public static int TITOLFORMOLD_DATAACQUISTO = 30; //'DATA_ACQUISTO
	public static int TITOLFORMOLD_DATAENTRFUNZ = 31; //'DATA_ENTRATA_FUNZIONE
	public static int TITOLFORMOLD_DATADISMISSI = 32; //'DATA_DISMISSIONE
	public static int TITOLFORMOLD_NROIDENTIFIC = 33; //'NRO_IDENTIFICAZIONE
	public static int TITOLFORMOLD_IDCONTOPROPR = 34; //'ID_CONTO_PROPRIETA
	public static int TITOLFORMOLD_NOTETXT = 35; //'NOTE_TXT
	public static int TITOLFORMOLD_BENEUSATO = 36; //'BENE_USATO
	public static int TITOLFORMOLD_IMMATERIALE = 37; //'IMMATERIALE
	public static int TITOLFORMOLD_TAGAPPSYNC = 38; //'TAGAPPSYNC
	public static int TITOLFORMOLD_TAGAPPDOCSYN = 39; //'TAGAPPDOCSYNC
	public static int TITOLFORMOLD_TIPOTITOFORM = 40; //'TIPOLOGIA TITOLO FORMATIVO
	public static int TITOLFORMOLD_OREMINIME = 41; //'ORE DI FORMAZIONE MINIME RICHIESTE
	public static int TITOLFORMOLD_RICORRENZAME = 42; //'Ricorrenza formaz. espress in mesi
	public static int TITOLFORMOLD_ENTRO = 43; //'la formazione deve essere svolta ENTRO ... giorni

	// Constructors
	public static TitoloFormativoOLD CreateTitoloFormativoOLD() {
		return CreateTitoloFormativoOLD(null, null);
	}

	public static TitoloFormativoOLD CreateTitoloFormativoOLD(Object mainfrm, Object imdb) {
		return CreateTitoloFormativoOLD(mainfrm, imdb, null);
	}

	public static TitoloFormativoOLD CreateTitoloFormativoOLD(Object mainfrm, Object imdb, Object mainfrmCF) {
		TitoloFormativoOLD newobj = null;
		if(ClassName == null) {
			/* Empty Factory */
			newobj = new TitoloFormativoOLD((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else {
			/* Factory registered, check in there */
			if(mainfrm == null) mainfrm = mainfrmCF;
			if(mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if(ClassName.lastIndexOf('.') == -1) {
					/* Non component document */
					newobj = (TitoloFormativoOLD)app.CreateDocument(ClassName);
				} else {
					/* Extract component name */
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if(cmp != null) {
						/* Component Found */
						newobj = (TitoloFormativoOLD)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					} else {
						app.getDTTObj().AddMsg(1, "", 191, "CreateTitoloFormativoOLD", "Can't find component "+CompNameSpace+" while handling TitoloFormativoOLD class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

  public static synchronized void SetClassName(String cn) {
    ClassName = cn;
    }

  /**
   * Assign a Property Concept
   * @param PropIdx Property Index
   * @param Concept New Concept for the property
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = GetDOMD_TitoloFormativoOLD();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR) {
      MPR.Concept = Concept.stringValue();
      }
    }

  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);

    if(ClassName.stringValue().length() > 0) {
      return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
      }
    return null;
    } /* Show() */

  /* Method to check obj is instance of this class */
  public static boolean IsMyInstance(Object obj) {
    return obj instanceof TitoloFormativoOLD;
    } /* IsMyInstance() */

  /* Return document Class Name */
  public static String GetClassName(boolean FullName) {
    return FullName ? TitoloFormativoOLD.class.getName() : (Glb.ClassWithPackage(TitoloFormativoOLD.class) ? TitoloFormativoOLD.class.getName().substring(TitoloFormativoOLD.class.getPackage().getName().length()+1) : TitoloFormativoOLD.class.getName());
    } /* GetClassName() */


  public void OnInit() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			/* Init BENE_USATO */
			this.setBENEUSATO(new IDVariant("N"));

			/* Init IMMATERIALE */
			this.setIMMATERIALE(new IDVariant("Y"));

			/* Init TAGAPPSYNC */
			this.setTAGAPPSYNC(new IDVariant("N"));

			/* Init TAGAPPDOCSYNC */
			this.setTAGAPPDOCSYN(new IDVariant("N"));

			/* Init ID_CESPITE */
			IDVariant v_VLAST = new IDVariant(0, 1);
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.LAST_ID as SEQUENLASTID ");
			SQL.append("from ");
			SQL.append("  SW9_SEQUENCES A ");
			SQL.append("where (A.SEQ_NAME = 'CESN_ID_CESPITE') ");
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);

			if(! QV.EOF()) QV.MoveNext();
			if(! QV.EOF())
				v_VLAST = QV.Get("SEQUENLASTID", 1);
			QV.Close();

			setID(IDL.Add(v_VLAST, new IDVariant(1L)));

			/* Set Default Tipology */
			this.setIDTIPOCESPIT(MainFrm.MainFrm.CONFIGURATIO.getIDTIPOCESPTF());

			/* Init PROF_ID */
			this.setPROFID(new IDVariant(0L));

			/* Init ISLOCKED */
			this.setISLOCKED(new IDVariant("N"));

			/* Init MARCATURACE */
			this.setMARCATURACE(new IDVariant("N"));

			/* Init RESPONSABILE */
			this.setIDRESPONSABI(MainFrm.MainFrm.CONFIGURATIO.getIDRESPONSATF());

			/* Init REFERENTE */
			this.setIDUTENTREFER(MainFrm.MainFrm.CONFIGURATIO.getIDREFERENTTF());
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnInit", _e);
		}
	}

  public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			if(Inserted() && Phase.equals(new IDVariant(1L), true)) {
				/* Compute new key for ID_CESPITE */
				IDVariant v_VLAST = new IDVariant(0, 1);
				SQL = new StringBuffer();
				SQL.append("select ");
				SQL.append("  A.LAST_ID as SEQUENLASTID ");
				SQL.append("from ");
				SQL.append("  SW9_SEQUENCES A ");
				SQL.append("where (A.SEQ_NAME = 'CESN_ID_CESPITE') ");
				IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);

				if(! QV.EOF()) QV.MoveNext();
				if(! QV.EOF())
					v_VLAST = QV.Get("SEQUENLASTID", 1);
				QV.Close();

				setID(IDL.Add(v_VLAST, new IDVariant(1L)));
			}
		} catch (Exception _e) {
			throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
		}
	}

  public void AfterSave(IDVariant Cancel) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			if(Inserted()) {
				IDVariant v_VMAX = new IDVariant(0, 1);

				SQL = new StringBuffer();
				SQL.append("select ");
				SQL.append("  MAX(A.ID_CESPITE) as MAXCESPITEID ");
				SQL.append("from ");
				SQL.append("  CES_ANAGRAFICA A ");
				IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
				if(! QV.EOF()) QV.MoveNext();
				if(! QV.EOF())
					v_VMAX = QV.Get("MAXCESPITEID", 1);
				QV.Close();

				SQL = new StringBuffer();
				SQL.append("update SW9_SEQUENCES set ");
				SQL.append("  LAST_ID = "+IDL.CSql(v_VMAX, 1, MainFrm.QualibusDBObject.DBO())+" ");
				SQL.append("where (SEQ_NAME = 'CESN_ID_CESPITE') ");
				MainFrm.QualibusDBObject.DBO().Execute(SQL);
			}

			storeTfThatAreCovered();

			EndTrans();
		} catch (Exception _e) {
			throw new RuntimeException("AfterSave - " + _e.getMessage(), _e);
		}
	}
}
