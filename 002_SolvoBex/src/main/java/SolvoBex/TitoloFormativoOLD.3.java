package SolvoBex;

import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

public class TitoloFormativoOLD extends IDDocument {

   
   
   private MyWebEntryPoint MainFrm;

   private IMDBObj IMDB;

   // Property indexes
   public static int TITOLFORMOLD_ID = 1;
   public static int TITOLFORMOLD_CODICE = 2;
   public static int TITOLFORMOLD_DESCRIZIONE = 3;
   public static int TITOLFORMOLD_NOTE = 4;
   public static int TITOLFORMOLD_IDPADRE = 5;
   public static int TITOLFORMOLD_IDTIPOCESPIT = 6;
   public static int TITOLFORMOLD_IDSTATOCESPI = 7;
   public static int TITOLFORMOLD_PROFID = 8;
   public static int TITOLFORMOLD_IDRESPONSABI = 9;
   public static int TITOLFORMOLD_IDTEMPLATE = 10;
   public static int TITOLFORMOLD_TEMPLATE = 11;
   public static int TITOLFORMOLD_IDPARETEMREM = 12;
   public static int TITOLFORMOLD_IDPARENTEMPL = 13;
   public static int TITOLFORMOLD_ISLOCKED = 14;
   public static int TITOLFORMOLD_MARCA = 15;
   public static int TITOLFORMOLD_MODELLO = 16;
   public static int TITOLFORMOLD_MARCATURACE = 17;
   public static int TITOLFORMOLD_ANNOCOSTRUZI = 18;
   public static int TITOLFORMOLD_MATRICCOSTRU = 19;
   public static int TITOLFORMOLD_COSTRUTTORE = 20;
   public static int TITOLFORMOLD_IDCONTOFORNI = 21;
   public static int TITOLFORMOLD_IDUBICAZIONE = 22;
   public static int TITOLFORMOLD_DATASCADGARA = 23;
   public static int TITOLFORMOLD_CAMPOMISURA = 24;
   public static int TITOLFORMOLD_CRITERIACC = 25;
   public static int TITOLFORMOLD_RISOLUZIONE = 26;
   public static int TITOLFORMOLD_IDUSOSTRUMEN = 27;
   public static int TITOLFORMOLD_IDUTENTREFER = 28;
   public static int TITOLFORMOLD_FOTO = 29;
   public static int TITOLFORMOLD_DATAACQUISTO = 30;
   public static int TITOLFORMOLD_DATAENTRFUNZ = 31;
   public static int TITOLFORMOLD_DATADISMISSI = 32;
   public static int TITOLFORMOLD_NROIDENTIFIC = 33;
   public static int TITOLFORMOLD_IDCONTOPROPR = 34;
   public static int TITOLFORMOLD_NOTETXT = 35;
   public static int TITOLFORMOLD_BENEUSATO = 36;
   public static int TITOLFORMOLD_IMMATERIALE = 37;
   public static int TITOLFORMOLD_TAGAPPSYNC = 38;
   public static int TITOLFORMOLD_TAGAPPDOCSYN = 39;
   public static int TITOLFORMOLD_TIPOTITOFORM = 40;
   public static int TITOLFORMOLD_OREMINIME = 41;
   public static int TITOLFORMOLD_RICORRENZAME = 42;
   public static int TITOLFORMOLD_ENTRO = 43;
   public static int TITOLFORMOLD_COMPUTMETHOD = 44;
   public static int TITOLFORMOLD_IDTITOLAGGIO = 45;
   public static int TITOLFORMOLD_ORDINASPECIA = 46;
   public static int TITOLFORMOLD_COVERSTITLES = 47;

   // Offset added to the collection indexes
   public static int BASE_COLLS = 0;

   private IDMap NAMEDPROPERT = new IDMap();
   public IDCollection RIFERIFUNZIO = new IDCollection();
   public IDCollection RIFERIMTFAGG = new IDCollection();
   public IDCollection RIFERTFINIZI = new IDCollection();
   public IDCollection COLLEGADDEST = new IDCollection();
   public IDCollection TFTHATARECOV = new IDCollection();



	public DOMDObj GetMD()
   {
		DOMDObj md = TitoloFormativoOLD.GetDOMD_TitoloFormativoOLD();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
   }

   public DOMDObj GetMD(String ClassName)
   {
      try {
         return MyMDOInit.GetMetaData(ClassName);
      } catch (Exception e) {
         System.err.println("[TitoloFormativoOLD.GetMD] Exception while computing MetaData: " + e);
         return null;
      }
   }

   public IDDocument CreateDocument(String ClassName)
   {
      try {
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if (d == null && MainFrm != null)
            d = MainFrm.CreateDocument(ClassName);
         d.SetMainFrm(MainFrm, IMDB);
         return d;
      } catch (Exception e) {
         System.err.println("[TitoloFormativoOLD.CreateDocument] Exception while creating document: " + e);
         return null;
      }
   }

   public void InitDefaults() 
   {
   		{
			setIDTIPOCESPIT(new IDVariant(1L));
		}
   		{
			setIDSTATOCESPI(new IDVariant(1L));
		}
   		{
			setISLOCKED(new IDVariant("N"));
		}
   		{
			setTAGAPPSYNC(new IDVariant("N"));
		}
   		{
			setTAGAPPDOCSYN(new IDVariant("N"));
		}
		super.InitDefaults();
   }

   public void Init()
      throws Exception
   {
      this.InitDefaults();
      MDOInit.Init(this);   
   }

   public void SetPropByIndex(int Idx, IDVariant NewValue)
   {
      
      if (Idx == TITOLFORMOLD_ID)
      {
         
         // ID
         setID(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_CODICE)
      {
         
         // CODICE
         setCODICE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_DESCRIZIONE)
      {
         
         // DESCRIZIONE
         setDESCRIZIONE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_NOTE)
      {
         
         // NOTE
         setNOTE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDPADRE)
      {
         
         // IDPADRE
         setIDPADRE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDTIPOCESPIT)
      {
         
         // IDTIPOCESPIT
         setIDTIPOCESPIT(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDSTATOCESPI)
      {
         
         // IDSTATOCESPI
         setIDSTATOCESPI(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_PROFID)
      {
         
         // PROFID
         setPROFID(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDRESPONSABI)
      {
         
         // IDRESPONSABI
         setIDRESPONSABI(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDTEMPLATE)
      {
         
         // IDTEMPLATE
         setIDTEMPLATE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_TEMPLATE)
      {
         
         // TEMPLATE
         setTEMPLATE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDPARETEMREM)
      {
         
         // IDPARETEMREM
         setIDPARETEMREM(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDPARENTEMPL)
      {
         
         // IDPARENTEMPL
         setIDPARENTEMPL(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_ISLOCKED)
      {
         
         // ISLOCKED
         setISLOCKED(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_MARCA)
      {
         
         // MARCA
         setMARCA(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_MODELLO)
      {
         
         // MODELLO
         setMODELLO(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_MARCATURACE)
      {
         
         // MARCATURACE
         setMARCATURACE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_ANNOCOSTRUZI)
      {
         
         // ANNOCOSTRUZI
         setANNOCOSTRUZI(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_MATRICCOSTRU)
      {
         
         // MATRICCOSTRU
         setMATRICCOSTRU(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_COSTRUTTORE)
      {
         
         // COSTRUTTORE
         setCOSTRUTTORE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDCONTOFORNI)
      {
         
         // IDCONTOFORNI
         setIDCONTOFORNI(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDUBICAZIONE)
      {
         
         // IDUBICAZIONE
         setIDUBICAZIONE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_DATASCADGARA)
      {
         
         // DATASCADGARA
         setDATASCADGARA(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_CAMPOMISURA)
      {
         
         // CAMPOMISURA
         setCAMPOMISURA(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_CRITERIACC)
      {
         
         // CRITERIACC
         setCRITERIACC(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_RISOLUZIONE)
      {
         
         // RISOLUZIONE
         setRISOLUZIONE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDUSOSTRUMEN)
      {
         
         // IDUSOSTRUMEN
         setIDUSOSTRUMEN(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDUTENTREFER)
      {
         
         // IDUTENTREFER
         setIDUTENTREFER(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_FOTO)
      {
         
         // FOTO
         setFOTO(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_DATAACQUISTO)
      {
         
         // DATAACQUISTO
         setDATAACQUISTO(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_DATAENTRFUNZ)
      {
         
         // DATAENTRFUNZ
         setDATAENTRFUNZ(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_DATADISMISSI)
      {
         
         // DATADISMISSI
         setDATADISMISSI(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_NROIDENTIFIC)
      {
         
         // NROIDENTIFIC
         setNROIDENTIFIC(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDCONTOPROPR)
      {
         
         // IDCONTOPROPR
         setIDCONTOPROPR(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_NOTETXT)
      {
         
         // NOTETXT
         setNOTETXT(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_BENEUSATO)
      {
         
         // BENEUSATO
         setBENEUSATO(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IMMATERIALE)
      {
         
         // IMMATERIALE
         setIMMATERIALE(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_TAGAPPSYNC)
      {
         
         // TAGAPPSYNC
         setTAGAPPSYNC(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_TAGAPPDOCSYN)
      {
         
         // TAGAPPDOCSYN
         setTAGAPPDOCSYN(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_TIPOTITOFORM)
      {
         
         // TIPOTITOFORM
         setTIPOTITOFORM(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_OREMINIME)
      {
         
         // OREMINIME
         setOREMINIME(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_RICORRENZAME)
      {
         
         // RICORRENZAME
         setRICORRENZAME(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_ENTRO)
      {
         
         // ENTRO
         setENTRO(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_COMPUTMETHOD)
      {
         
         // COMPUTMETHOD
         setCOMPUTMETHOD(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_IDTITOLAGGIO)
      {
         
         // IDTITOLAGGIO
         setIDTITOLAGGIO(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_ORDINASPECIA)
      {
         
         // ORDINASPECIA
         setORDINASPECIA(NewValue);
      }
      
      else if (Idx == TITOLFORMOLD_COVERSTITLES)
      {
         
         // COVERSTITLES
         setCOVERSTITLES(NewValue);
      }
      
      else super.SetPropByIndex(Idx, NewValue);
   }

   public Object GetOtherPropByIndex(int Idx)
   {
      switch (Idx)
      {

  
      case 1:
         return NAMEDPROPERT;
      case 2 :
         return RIFERIFUNZIO;
      case 3 :
         return RIFERIMTFAGG;
      case 4 :
         return RIFERTFINIZI;
      case 5 :
         return COLLEGADDEST;
      case 6 :
         return TFTHATARECOV;
      }

      return super.GetOtherPropByIndex(Idx);
   }

   public void SetOtherPropByIndex(int Idx, Object NewValue)
   {
      switch (Idx)
      {

      case 1:
         NAMEDPROPERT = (IDMap) NewValue;
         break;
      case 2 :
         RIFERIFUNZIO = (IDCollection) NewValue;
         break;
      case 3 :
         RIFERIMTFAGG = (IDCollection) NewValue;
         break;
      case 4 :
         RIFERTFINIZI = (IDCollection) NewValue;
         break;
      case 5 :
         COLLEGADDEST = (IDCollection) NewValue;
         break;
      case 6 :
         TFTHATARECOV = (IDCollection) NewValue;
         break;
      }

      super.SetOtherPropByIndex(Idx, NewValue);
   }


   public IDCollection GetCollByIndex(int Idx)
   {
      if (Idx == 1 + BASE_COLLS)
         return RIFERIFUNZIO;
      if (Idx == 2 + BASE_COLLS)
         return RIFERIMTFAGG;
      if (Idx == 3 + BASE_COLLS)
         return RIFERTFINIZI;
      if (Idx == 4 + BASE_COLLS)
         return COLLEGADDEST;
      if (Idx == 5 + BASE_COLLS)
         return TFTHATARECOV;
      return super.GetCollByIndex(Idx);
   }
}
