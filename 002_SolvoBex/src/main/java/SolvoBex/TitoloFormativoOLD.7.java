package SolvoBex;

import NESToolbox.DevTools;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

public class TitoloFormativoOLD extends IDDocument
{

private MyWebEntryPoint MainFrm = null;
private IMDBObj IMDB;

public static int TITOLFORMOLD_TIPOTITOFORM = 40;
public static int TITOLFORMOLD_OREMINIME = 41;
public static int TITOLFORMOLD_RICORRENZAME = 42;
public static int TITOLFORMOLD_ENTRO = 43;



public IDCollection RIFERIFUNZIO = new IDCollection();

public IDCollection RIFERIMTFAGG = new IDCollection();

public IDCollection RIFERTFINIZI = new IDCollection();

public IDCollection COLLEGADDEST = new IDCollection();

public IDCollection TFTHATARECOV = new IDCollection();



public void OnDuplicate(IDDocument SourceDocument)
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;

    COLLEGADDEST.Clear();

    IDVariant lastId = new IDVariant(0, 1);
    SQL = new StringBuffer();
    SQL.append("select ");
    SQL.append("  A.LAST_ID as SEQUENLASTID ");
    SQL.append("from ");
    SQL.append("  SW9_SEQUENCES A ");
    SQL.append("where (A.SEQ_NAME = 'CESN_ID_CESPITE') ");
    IDCachedRowSet lastIdRs = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
    if (!lastIdRs.EOF()) {
      lastIdRs.MoveNext();
    }
    if (!lastIdRs.EOF()) {
      lastId = lastIdRs.Get("SEQUENLASTID", 1);
    }
    lastIdRs.Close();

    setID(IDL.Add(lastId, new IDVariant(1L)));

    TitoloFormativoOLD original = null;
    original = (TitoloFormativoOLD) SourceDocument;
    setCODICE(IDL.Add(original.getCODICE(), new IDVariant(" - COPIA")));
    setDESCRIZIONE(IDL.Add(original.getDESCRIZIONE(),new IDVariant(" - COPIA")));
    setOREMINIME(original.getOREMINIME());
    setRICORRENZAME(original.getRICORRENZAME());
    setENTRO(original.getENTRO());
    setTIPOTITOFORM(original.getTIPOTITOFORM());

    SetTag(new IDVariant("Duplicate"), new IDVariant(1L));
    
    ListIterator funzioniIt = RIFERIFUNZIO.GetLoopCollection().listIterator();
    while(funzioniIt.hasNext()){
      RiferimentoTFFunzione funzione = (RiferimentoTFFunzione)funzioniIt.next();
      funzione.setIDEVENTO(new IDVariant(getID()));
    }
    
    ListIterator finiziIt = original.RIFERTFINIZI.GetLoopCollection().listIterator();
    while(finiziIt.hasNext()){
      RiferimentoTFTF rifFiniz = (RiferimentoTFTF)finiziIt.next();
      rifFiniz.setIDEVENTO(new IDVariant(getID()));
    }
    
    ListIterator aggIt = original.RIFERIMTFAGG.GetLoopCollection().listIterator();
    while(aggIt.hasNext()){
      RiferimentoTFTF rifAgg = (RiferimentoTFTF)aggIt.next();
      rifAgg.setIDFORALL(new IDVariant(getID()));
    }
  }
  catch (Exception ex)
  {
    MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnDuplicate", ex);
  }
}

public void OnValidate(IDVariant Reason, IDVariant Error, IDVariant Skip)
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;


    if(!Deleted()){
    if(IDL.IsNull(getOREMINIME()) || (getOREMINIME().compareTo(new IDVariant(0L), true) <= 0)){
      SetPropError(new IDVariant(TITOLFORMOLD_OREMINIME).intValue(), new IDVariant("Le Ore minime devono essere maggiori di zero").stringValue());
      Error.set(new IDVariant(-1L));
    }
    
    if(getTIPOTITOFORM().equals(new IDVariant(2L), true)){
      if(getRICORRENZAME().compareTo(new IDVariant(0L), true) > 0){
        AddDocError(new IDVariant("Un titolo Unico non può avere un valore positivo della Ricorrenza").stringValue());
        Error.set(new IDVariant(-1L));
      }
    }

    if(getTIPOTITOFORM().equals(new IDVariant(3L), true)){
      if(IDL.IsNull(getRICORRENZAME()) || (getRICORRENZAME().compareTo(new IDVariant(0L), true) <= 0)){
        SetPropError(new IDVariant(TITOLFORMOLD_RICORRENZAME).intValue(), new IDVariant("La Ricorrenza per un Titolo Periodico deve essere indicata").stringValue());
        Error.set(new IDVariant(-1L));
      }
    }

    if(getTIPOTITOFORM().equals(new IDVariant(1L), true)){
      if(IDL.IsNull(getRICORRENZAME()) || (getRICORRENZAME().compareTo(new IDVariant(0L), true) <= 0)){
        SetPropError(new IDVariant(TITOLFORMOLD_RICORRENZAME).intValue(), new IDVariant("La Ricorrenza per un Titolo di Aggiornamento deve essere indicata").stringValue());
        Error.set(new IDVariant(-1L));
      }
      if(getENTRO().compareTo(new IDVariant(0L), true) > 0){
        SetPropError(new IDVariant(TITOLFORMOLD_ENTRO).intValue(), new IDVariant("Un titolo di Aggiornamento non può avere un limite di attuazione").stringValue());
        Error.set(new IDVariant(-1L));
      }
      if(new IDVariant(RIFERTFINIZI.Count()).equals(new IDVariant(0L), true)){
        SetPropError(new IDVariant(TITOLFORMOLD_TIPOTITOFORM).intValue(), new IDVariant("Un titolo di aggiornamento dovrebbe avere un titolo iniziale collegato").stringValue(), new IDVariant(0L).booleanValue() ? 2 : 3);
      }
    }

    if(getTIPOTITOFORM().equals(new IDVariant(0L), true)){
      if(getRICORRENZAME().compareTo(new IDVariant(0L), true) > 0){
        MainFrm.DTTObj.Add(getID().stringValue(), new IDVariant(754L).intValue(), new IDVariant(2L).intValue());
        AddDocError(new IDVariant("Un titolo Iniziale non può avere un valore positivo della Ricorrenza").stringValue());
        Error.set(new IDVariant(-1L));
      }
      if(new IDVariant(RIFERIMTFAGG.Count()).equals(new IDVariant(0L), true)){
        SetPropError(new IDVariant(TITOLFORMOLD_TIPOTITOFORM).intValue(), new IDVariant("Un titolo iniziale dovrebbe avere un Aggiornamento collegato").stringValue(), new IDVariant(0L).booleanValue() ? 2 : 3);
      }
    }
    }

    ListIterator coveredIt = TFTHATARECOV.GetLoopCollection().listIterator();
    while(coveredIt.hasNext()){
      TitoloFormativoOLD coveredTf = (TitoloFormativoOLD) coveredIt.next();
      if(coveredTf.getID().equals(getID(), true)){
        AddDocError(IDL.FormatMessage(new IDVariant("Un titolo non può coprire se stesso: è necessario rimuovere '|1' dalla lista dei titoli coperti"), getCODICE()).stringValue());
        break;
      }
    }
  }
  catch (Exception ex)
  {
    MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnValidate", ex);
  }
}

public void OnEndTrans()
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;

    IDVariant isValid = null;
    isValid = new IDVariant(Validate());
    
    if(isValid.booleanValue())
    {
      SaveAdditionalProp();
      
      SaveCollections();
      
      if(getIDSTATOCESPI().equals(new IDVariant(1L), true)){
        MainFrm.VALIDTITLES.set_Object(getID(), this );
      }
      
    }
  }
  catch (Exception ex)
  {
      MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnEndTransaction", ex);
  }
}

public void OnDeleting()
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;
    
    ListIterator funzioniIt = RIFERIFUNZIO.GetLoopCollection().listIterator();
    while(funzioniIt.hasNext()){
      RiferimentoTFFunzione funzione = (RiferimentoTFFunzione)funzioniIt.next();
      funzione.set_Deleted(Deleted());
    }
    
    ListIterator aggIt = RIFERIMTFAGG.GetLoopCollection().listIterator();
    while(aggIt.hasNext()){
      RiferimentoTFTF rifAgg = (RiferimentoTFTF)aggIt.next();
      rifAgg.set_Deleted(Deleted());
    }
    
    ListIterator finiziIt = RIFERTFINIZI.GetLoopCollection().listIterator();
    while(finiziIt.hasNext()){
      RiferimentoTFTF rifFiniz = (RiferimentoTFTF)finiziIt.next();
      rifFiniz.set_Deleted(Deleted());
    }
    
    MainFrm.VALIDTITLES.Remove(getID());

  }
  catch (Exception ex)
  {
      MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnDeleting", ex);
  }
}


private int SaveAdditionalProp()
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;

    if( (getOREMINIME().compareTo(GetPropOrigValue(new IDVariant(TITOLFORMOLD_OREMINIME).intValue()), true ) != 0) || Inserted())
    {
      SQL = new StringBuffer();
      SQL.append("delete from CDATA_FLOAT_VALUES ");
      SQL.append("where (ID_MODULE_REC_ID = " + IDL.CSql(getID(), 1 , MainFrm.QualibusDBObject.DBO()) + ") ");
      SQL.append("and   (ID_CDATA_FLD = " + IDL.CSql( MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
      MainFrm.QualibusDBObject.DBO().Execute(SQL);

      if(!IDL.IsNull(getOREMINIME()))
      {
        SQL = new StringBuffer();
        SQL.append("insert into CDATA_FLOAT_VALUES "); 
        SQL.append("( ");
        SQL.append("  ID_CDATA_FLD, ");
        SQL.append("  ID_MODULE_REC_ID, ");
        SQL.append("  VALUE, ");
        SQL.append("  ISMODELLO ");
        SQL.append(") ");
        SQL.append("values ");
        SQL.append("( "); 
        SQL.append("  " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO()) + ", ");
        SQL.append("  " + IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())  + ", "); 
        SQL.append("  " + IDL.CSql( getOREMINIME(), 1, MainFrm.QualibusDBObject.DBO())  + ", "); 
        SQL.append("  'N' ");
        SQL.append(") "); 
        MainFrm.QualibusDBObject.DBO().Execute(SQL);
      }
    }
    
    if( (getRICORRENZAME().compareTo(GetPropOrigValue(new IDVariant(TITOLFORMOLD_RICORRENZAME).intValue()), true ) != 0) || Inserted())
    {
      SQL = new StringBuffer();
      SQL.append("delete from CDATA_INTEGER_VALUES ");
      SQL.append("where (ID_MODULE_REC_ID = " + IDL.CSql(getID(), 1 , MainFrm.QualibusDBObject.DBO()) + ") ");
      SQL.append("and   (ID_CDATA_FLD = " + IDL.CSql( MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
      MainFrm.QualibusDBObject.DBO().Execute(SQL);

      if(!IDL.IsNull(getRICORRENZAME()))
      {
        SQL = new StringBuffer();
        SQL.append("insert into CDATA_INTEGER_VALUES "); 
        SQL.append("( ");
        SQL.append("  ID_CDATA_FLD, ");
        SQL.append("  ID_MODULE_REC_ID, ");
        SQL.append("  VALUE, ");
        SQL.append("  ISMODELLO ");
        SQL.append(") ");
        SQL.append("values ");
        SQL.append("( "); 
        SQL.append("  " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO()) + ", ");
        SQL.append("  " + IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())  + ", "); 
        SQL.append("  " + IDL.CSql( getRICORRENZAME(), 1, MainFrm.QualibusDBObject.DBO())  + ", "); 
        SQL.append("  'N' ");
        SQL.append(") "); 
        MainFrm.QualibusDBObject.DBO().Execute(SQL);
      }
    }
    
    if( (getENTRO().compareTo(GetPropOrigValue(new IDVariant(TITOLFORMOLD_ENTRO).intValue()), true ) != 0) || Inserted())
    {
      SQL = new StringBuffer();
      SQL.append("delete from CDATA_INTEGER_VALUES ");
      SQL.append("where (ID_MODULE_REC_ID = " + IDL.CSql(getID(), 1 , MainFrm.QualibusDBObject.DBO()) + ") ");
      SQL.append("and   (ID_CDATA_FLD = " + IDL.CSql( MainFrm.MainFrm.CONFIGURATIO.getCDENTRONGG(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
      MainFrm.QualibusDBObject.DBO().Execute(SQL);

      if(!IDL.IsNull(getENTRO()))
      {
        SQL = new StringBuffer();
        SQL.append("insert into CDATA_INTEGER_VALUES "); 
        SQL.append("( ");
        SQL.append("  ID_CDATA_FLD, ");
        SQL.append("  ID_MODULE_REC_ID, ");
        SQL.append("  VALUE, ");
        SQL.append("  ISMODELLO ");
        SQL.append(") ");
        SQL.append("values ");
        SQL.append("( "); 
        SQL.append("  " + IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDENTRONGG(), 1, MainFrm.QualibusDBObject.DBO()) + ", ");
        SQL.append("  " + IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())  + ", "); 
        SQL.append("  " + IDL.CSql( getENTRO(), 1, MainFrm.QualibusDBObject.DBO())  + ", "); 
        SQL.append("  'N' ");
        SQL.append(") "); 
        MainFrm.QualibusDBObject.DBO().Execute(SQL);
      }
    }
    
    if( (getTIPOTITOFORM().compareTo(GetPropOrigValue(new IDVariant(TITOLFORMOLD_TIPOTITOFORM).intValue()), true ) != 0) || Inserted())
    {
      SQL = new StringBuffer();
      SQL.append("delete from CDATA_INTEGER_VALUES ");
      SQL.append("where (ID_MODULE_REC_ID = " + IDL.CSql(getID(), 1 , MainFrm.QualibusDBObject.DBO()) + ") ");
      MainFrm.QualibusDBObject.DBO().Execute(SQL);

    }

    return 0;
  }
  catch (Exception ex)
  {
    MainFrm.ErrObj.ProcError( "TitoloFormativoOLD", "SaveAdditionalProp" , ex);
    return -1;
  }
}



private int SaveCollections()
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;
    if(!(GetTag(new IDVariant("Duplicate")).compareTo(new IDVariant(1L), true) == 0))
    {
      ListIterator funzioniIt = RIFERIFUNZIO.GetLoopCollection().listIterator();
      while(funzioniIt.hasNext()){
        RiferimentoTFFunzione funzione = (RiferimentoTFFunzione)funzioniIt.next();
        if( funzione.Inserted() || funzione.Deleted())
        {
          funzione.setIDEVENTO(new IDVariant(getID())); 
          funzione.SaveToDB();
        }
      }
      
      
      ListIterator aggIt = RIFERIMTFAGG.GetLoopCollection().listIterator();
      while(aggIt.hasNext()){
        RiferimentoTFTF rifAgg = (RiferimentoTFTF)aggIt.next();
        if( rifAgg.Inserted() || rifAgg.Deleted())
        {
          rifAgg.setIDFORALL(new IDVariant(getID()));
          rifAgg.SaveToDB();
        }
      }
      
      ListIterator finiziIt = RIFERTFINIZI.GetLoopCollection().listIterator();
      while(finiziIt.hasNext()){
        RiferimentoTFTF rifFiniz = (RiferimentoTFTF)finiziIt.next();
        if( rifFiniz.Inserted() || rifFiniz.Deleted())
        {
          rifFiniz.setIDEVENTO(new IDVariant(getID()));
          rifFiniz.SaveToDB();
        }
      }
    }
    
    return 0;
  }
  catch (Exception ex)
  {
    MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "SaveCollections", ex);
    return -1;
  }
}

private int computeCoveringTFCollection()
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;
    IDCollection coveringTfs = null;
    coveringTfs = new IDCollection();
    CoveringTf filter = null;
    filter = new CoveringTf(MainFrm, IMDB);

    filter.setID_COVERING_TF(IDL.ToString(getID()));
    filter.LoadCollectionBE(coveringTfs);
    
    TFTHATARECOV.Clear();
    ListIterator coveringIt =  coveringTfs.GetLoopCollection().listIterator();
    while(coveringIt.hasNext()){
      CoveringTf covering = (CoveringTf)coveringIt.next();
      TitoloFormativoOLD coveredTf = null;
      coveredTf = new TitoloFormativoOLD(MainFrm, IMDB);
      coveredTf.setID(IDL.ToInteger(covering.getIDCOVEREDTF()));
      try{
        coveredTf.LoadFromDB();
        TFTHATARECOV.Add(coveredTf);
      } catch(Exception ex){
        // titles that cannot be loaded are skipped
      }
    }   
    
    if(new IDVariant(TFTHATARECOV.Count()).compareTo(new IDVariant(0L), true) > 0){
      TFTHATARECOV.set_Loaded(new IDVariant(-1L).booleanValue());
    }
    
    return 0;
  }
  catch (Exception ex)
  {
    MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "computeCoveringTFCollection", ex);
    return -1;
  }
}

private int storeTfThatAreCovered()
{
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus = 0;
  try
  {
    TransCount = 0;
    MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Before Store info: collection count is |1, collecion is |2 loaded"),
                                         new IDVariant(TFTHATARECOV.Count()), 
                                         (TFTHATARECOV.Loaded() ? new IDVariant("") : new IDVariant("NOT"))).stringValue(), new IDVariant(222L).intValue(), new IDVariant(2L).intValue());
    
    IDCollection existingCoverings = null;
    existingCoverings = new IDCollection();
    CoveringTf coveringFilter = null;
    coveringFilter = new CoveringTf(MainFrm, IMDB);
    coveringFilter.setID_COVERING_TF(IDL.ToString(getID()));
    coveringFilter.LoadCollectionBE(existingCoverings);
    ListIterator existingIt = existingCoverings.GetLoopCollection().listIterator();
    while(existingIt.hasNext()){
      CoveringTf existing = (CoveringTf)existingIt.next();
      existing.set_Deleted((new IDVariant(-1L)).booleanValue());
      existing.SaveToDB();
    }
    
    ListIterator coveredIt =  TFTHATARECOV.GetLoopCollection().listIterator();
    while(coveredIt.hasNext()){
      TitoloFormativoOLD coveredTf = (TitoloFormativoOLD)coveredIt.next();
      CoveringTf covering =  null;
      covering = new CoveringTf(MainFrm, IMDB);
      covering.Init();
      covering.setIDCOVEREDTF(IDL.ToString(coveredTf.getID()));
      covering.setID_COVERING_TF(IDL.ToString(getID()));
      covering.SaveToDB();
    }
    
    DevTools.RefactoringOpportunity(new IDVariant("Instead of deleting all we could nest the loops and delete only what should be deleted..."), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
    
    return 0;
  }
  catch (Exception ex)
  {
    MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "storeTfThatAreCovered", ex);
    return -1;
  }
}

}
