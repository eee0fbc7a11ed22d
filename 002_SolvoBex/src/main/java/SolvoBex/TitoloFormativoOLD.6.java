package SolvoBex;

import NESToolbox.DevTools;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

public class TitoloFormativoOLD extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	
	//Cache delle proprietà con nome già lette o impostate
	private IDMap NAMEDPROPERT = new IDMap();
	public IDCollection RIFERIMTFAGG = new IDCollection();
	public IDCollection TFTHATARECOV = new IDCollection();

	/**
	 * Tipologie del titolo:
	 *
	 * 0, Iniziale
	 * 1, Aggiornamento
	 * 2, Unico
	 * 3, Periodico
	 */

	public void AfterLoad(final IDVariant AlreadyLoaded, final IDArray LoadedCollections){
		 
		 final StringBuffer SQL = new StringBuffer();
		 int TransCount = 0;
		 int ReturnStatus = 0;
		 try
		 {
			 TransCount = 0;
			 
			DevTools.ToBeReviewed(new IDVariant("This class MUST be removed and the TitoloFormativo to be used instead"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

		    //Decodifica della tipologia del titolo tramite funzione di database
		    IDVariant v_QUETORETTITY = null;
		    v_QUETORETTITY = IDL.FormatMessage(new IDVariant("select CASE dbo.sf_QGAP_getTipoTitolo(|1) WHEN -1 THEN 'N/A' WHEN 0 THEN 'iniziale' WHEN 1 THEN 'aggiornamento' WHEN 2 THEN 'unico' WHEN 3 THEN 'periodico' ELSE 'N/A' END AS TipoTitoloDecoded"),getID());
		    IDCachedRowSet R = null;
		    R = MainFrm.CustomQualibusObject.DBO().OpenRS(v_QUETORETTITY.stringValue());
		    R.MoveFirst ();

		    //La tipologia del titolo viene calcolata da TitoloFormativo
		    TitoloFormativo v_TF = null;
			v_TF = TitoloFormativo.create(getID(), MainFrm, IMDB);
		    IDVariant v_TIPOLOTITOLO = null;
			v_TIPOLOTITOLO = v_TF.computeTipologia();
		    setTIPOTITOFORM(new IDVariant(v_TIPOLOTITOLO));

		    if(getTIPOTITOFORM().equals(new IDVariant(1L), true))
		    {
		    	setCOMPUTMETHOD(MainFrm.MainFrm.CONFIGURATIO.getDEFACALCMETH());
		    }

		    SetOriginal();
			IDVariant v_VOREMINIME = new IDVariant(0, 2);

		    SQL.setLength(0);
		    SQL.append("select ");
			SQL.append("  A.VALUE as CDFLOAVALVAL ");
			SQL.append("from ");
			SQL.append("  CDATA_FLOAT_VALUES A ");
			SQL.append("where (A.ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			SQL.append("and   (A.ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");

		    IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
		    if(!QV.EOF()){
		    	QV.MoveNext();
		    }
		    if(!QV.EOF()){
			 v_VOREMINIME = QV.Get("CDFLOAVALVAL", 2);
		    }
		    QV.Close();

		    setOREMINIME(new IDVariant(v_VOREMINIME));

		    if(getIDSTATOCESPI().equals(new IDVariant(1L), true))
		    {
		    	MainFrm.VALIDTITLES.set_Object(getID(), this);
		    }

		    //Ordine di specializzazione
		    if(IDL.Find(getDESCRIZIONE(), new IDVariant("Lavoratori Formazione"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    {
		    	if(getTIPOTITOFORM().equals(new IDVariant(2L), true))
		    	{
		    		setORDINASPECIA(new IDVariant(0L));
		    	}
		    	else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Basso"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(1L));
		    	}
		    	else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Medio"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(2L));
		    	}
		    	else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Alto"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(3L));
		    	}
		    	else{
		    		setORDINASPECIA(new IDVariant(4L));
		    	}
		    }
		    else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Antincendio"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    {
		    	if(IDL.Find(getDESCRIZIONE(), new IDVariant("Basso"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(5L));
		    	}
		    	else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Medio"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(6L));
		    	}
		    	else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Alto"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(7L));
		    	}
		    	else if(IDL.Find(getDESCRIZIONE(), new IDVariant("Vigile del Fuoco"), new IDVariant(1L)).compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		setORDINASPECIA(new IDVariant(8L));
		    	}
		    	else{
		    		setORDINASPECIA(new IDVariant(9L));
		    	}
		    }
		    else{
		    	setORDINASPECIA(new IDVariant(10L));
		    }

		    if(getTIPOTITOFORM().equals(new IDVariant(0L), true))
		    {
		    	ListIterator rifIterator = RIFERIMTFAGG.GetLoopCollection().listIterator();
		    	while (rifIterator.hasNext()) {
					RiferimentoTFTF riferimento = (RiferimentoTFTF) rifIterator.next();
	 
		    		if(riferimento.getATTIVO().equals(new IDVariant(1L), true)){
		    			setIDTITOLAGGIO(riferimento.getIDEVENTO());
		    			break;
		    		}
		    	}
		    	
		    	if(IDL.IsNull(getIDTITOLAGGIO()) || getIDTITOLAGGIO().equals(new IDVariant(0L), true))
		    	{
		    		setIDTITOLAGGIO(new IDVariant(getID()));
		    	}
		    }
		    else{
		    	setIDTITOLAGGIO(new IDVariant(getID()));
		    }

		    computeCoveringTFCollection();
			IDVariant v_ATLEAONETFCO = null;
		    v_ATLEAONETFCO = new IDVariant(new IDVariant(TFTHATARECOV.Count()).compareTo(new IDVariant(0L), true) > 0);
		    setCOVERSTITLES(new IDVariant(v_ATLEAONETFCO));

		    SetOriginal();
		 }
		 catch(Exception _e)
		 {
		 	MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "AfterLoad", _e);
		 }
	 }

	 
	 
	 public void BeforeLoad(final IDVariant Skip)
	 {
		 final StringBuffer SQL = new StringBuffer();
		 int TransCount = 0;
		 int ReturnStatus = 0;
		 try
		 {
			 TransCount = 0;
		    if(MainFrm.VALIDTITLES.ContainsKey(getID()))
		    {
		    	Skip.set(new IDVariant(-1L));

			TitoloFormativoOLD v_TF = null;
		    	v_TF = (TitoloFormativoOLD)MainFrm.VALIDTITLES.get_Object(getID());
		    	CopyFrom(v_TF);
		    }
		 }
		 catch(Exception _e)
		 {
		 	MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "BeforeLoad", _e);
		 }
	 }
	 
	 public void OnGetName(final IDVariant Name, final IDVariant NameType, final IDCollection CallerCollection, final IDVariant CallerForm, final IDVariant CallerFrame){
		 final StringBuffer SQL = new StringBuffer();
		 int TransCount = 0;
		 int ReturnStatus = 0;
		 try
		 {
			 TransCount = 0;
		    Name.set(new IDVariant("Titoli Formativi"));
		}
		catch(Exception _e)
		{
			MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnGetName", _e);
		}
	}
	
	
	 
	
	public void OnGetNamedPropertyValue(final IDVariant PropertyName, final IDVariant PropertyValue){
		 
		final StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			 TransCount = 0;
		    if(NAMEDPROPERT.get_Value(PropertyName).compareTo(new IDVariant(), true) != 0){
		    	PropertyValue.set(NAMEDPROPERT.get_Value(PropertyName));
				return;
			}
		
		    if(PropertyName.equals(new IDVariant("TIPOLOGIA"), true))
		    {

			IDVariant v_TIPOLOGIA = null;
		    	v_TIPOLOGIA = new IDVariant();

			IDVariant v_RICORRENZA = null;
		    	v_RICORRENZA = new IDVariant();
		    	v_RICORRENZA = getRICORRENZAME();

		    	if(v_RICORRENZA.compareTo(new IDVariant(0L), true) > 0)
		    	{
		    		v_TIPOLOGIA = new IDVariant(1L);
		    	}
		    	else{
		    		if(!(RIFERIMTFAGG.Loaded()))
		    		{
		    			RIFERIMTFAGG = RiferimentoTFTF.LoadAggiornamentiForTF(getID(), MainFrm, IMDB);
		    		}

		    		if(new IDVariant(RIFERIMTFAGG.Count()).compareTo(new IDVariant(0L), true) > 0)
		    		{
		    			v_TIPOLOGIA = new IDVariant(0L);
		    		}
		    		else{
		    			v_TIPOLOGIA = new IDVariant(2L);
		    		}
		    	}

		    	PropertyValue.set(v_TIPOLOGIA);
		    }
		    else if(PropertyName.equals(new IDVariant("ORE"), true))
		    {
		    	IDVariant v_VOREMINIME = null;
		    	v_VOREMINIME = new IDVariant();

			SQL.setLength(0);
			SQL.append("select ");
			SQL.append("  A.VALUE as CDFLOAVALVAL ");
			SQL.append("from ");
			SQL.append("  CDATA_FLOAT_VALUES A ");
			SQL.append("where (A.ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			SQL.append("and   (A.ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);

		    	if(!QV.EOF()){
		    		QV.MoveNext();
		    	}
		    	if(!QV.EOF()){
		    		v_VOREMINIME = QV.Get("CDFLOAVALVAL", 2);
		    	}
		    	QV.Close();

		    	PropertyValue.set(v_VOREMINIME);
		    }
		    else if(PropertyName.equals(new IDVariant("RICORRENZA"), true))
		    {

			IDVariant v_VRICORRENZA = null;
		    	 v_VRICORRENZA = new IDVariant();

			SQL.setLength(0);
			SQL.append("select ");
			SQL.append("  A.VALUE as CDINTEVALVAL ");
			SQL.append("from ");
			SQL.append("  CDATA_INTEGER_VALUES A ");
			SQL.append("where (A.ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			SQL.append("and   (A.ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			
		    	IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
		    	if(!QV.EOF()){
		    		QV.MoveNext();
		    	}
		    	if(!QV.EOF()){
		    		v_VRICORRENZA = QV.Get("CDINTEVALVAL", 1);
		    	}
		    	QV.Close();

		    	PropertyValue.set(v_VRICORRENZA);
		    }else if(PropertyName.equals(new IDVariant("ENTRONGG"), true))
		    {
			IDVariant v_VENTRO = null;
		    	v_VENTRO = new IDVariant();

			SQL.setLength(0);
			SQL.append("select ");
			SQL.append("  A.VALUE as CDINTEVALVAL ");
			SQL.append("from ");
			SQL.append("  CDATA_INTEGER_VALUES A ");
			SQL.append("where (A.ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDENTRONGG(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			SQL.append("and   (A.ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);

			if(!QV.EOF()){
		    		QV.MoveNext();
		    	}
		    	if(!QV.EOF()){
		    		v_VENTRO = QV.Get("CDINTEVALVAL", 1);
		    		
		    	}
		    	QV.Close();

		    	PropertyValue.set(v_VENTRO);
		    }

		    NAMEDPROPERT.set_Value(PropertyName, PropertyValue);
		 }
		 catch(Exception _e)
		 {
			 MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnGetNamedPropertyValue", _e);
		 }
	 }
	 
	

	public void OnGetNamedPropertyDefinition(final IDVariant PropertyName, final DOMDProp PropertyDefinition){
		 final StringBuffer SQL = new StringBuffer();
		 int TransCount = 0;
		 int ReturnStatus = 0;
		 try
		 {
			 TransCount = 0;
		    if(PropertyName.equals(new IDVariant("ORE"), true))
		    {
		    	PropertyDefinition.DataType = new IDVariant(2L).intValue();
		    }
		    else if(PropertyName.equals(new IDVariant("RICORRENZA"), true))
		    {
			PropertyDefinition.DataType = new IDVariant(1L).intValue();
		    }
		    else if(PropertyName.equals(new IDVariant("TIPOLOGIA"), true))
		    {
			PropertyDefinition.DataType = new IDVariant(1L).intValue();
		    }else if(PropertyName.equals(new IDVariant("ENTRONGG"), true))
		    {
			PropertyDefinition.DataType = new IDVariant(1L).intValue();
		    }
		 }
		 catch(Exception _e)
		 {
			 MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnGetNamedPropertyDefinition", _e);
		 }
	 }
	 
	 
	 
	 
	 public void OnSetNamedPropertyValue(final IDVariant PropertyName, final IDVariant PropertyValue){
		 final StringBuffer SQL = new StringBuffer();
		 int TransCount = 0;
		 int ReturnStatus = 0;
		 try
		 {
			 TransCount = 0;
		    if(Loaded())
		    {
		    	if(PropertyName.equals(new IDVariant("ORE"), true))
		    	{

			    IDVariant v_ALREADYTHERE = new IDVariant(0, 1);

			    IDVariant v_VID = new IDVariant(0, 1);

			      SQL.setLength(0);
				  SQL.append("select ");
				  SQL.append("  A.ID_CDATA_INTEGER as CDINVAIDCDIN ");
				  SQL.append("from ");
				  SQL.append("  CDATA_INTEGER_VALUES A ");
				  SQL.append("where (A.ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
				  SQL.append("and   (A.ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			
				  IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);

				  if(!QV.EOF()){
					  QV.MoveNext();
				  }
		    	  v_ALREADYTHERE = QV.RecordCount() != 0 ? IDVariant.TRUE : IDVariant.FALSE;

		    	if(!QV.EOF())
		    	{
		    		v_VID = QV.Get("CDINVAIDCDIN", 1);
		    	}
		    	QV.Close();

		    	if(v_ALREADYTHERE.booleanValue())
		    	{
		    		SQL.setLength(0);
		    		SQL.append("update CDATA_INTEGER_VALUES set ");
		    		SQL.append("  VALUE = CONVERT(int, ").append(IDL.CSql(PropertyValue, 0, MainFrm.QualibusDBObject.DBO())).append(") ");
					SQL.append("where (ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
					SQL.append("and   (ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
					
					MainFrm.QualibusDBObject.DBO().Execute(SQL);
		    	}
		    	else{
		    		SQL.setLength(0);
		    		SQL.append("insert into CDATA_INTEGER_VALUES ");
		    		SQL.append("( ");
		    		SQL.append("  ID_CDATA_FLD, ");
		    		SQL.append("  ID_MODULE_REC_ID, ");
		    		SQL.append("  VALUE, ");
		    		SQL.append("  ISMODELLO ");
					SQL.append(") ");
					SQL.append("values ");
					SQL.append("( ");
					SQL.append("  ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDOREMINIME(), 1, MainFrm.QualibusDBObject.DBO())).append(", ");
					SQL.append("  ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(", ");
					SQL.append("  CONVERT(int, ").append(IDL.CSql(PropertyValue, 0, MainFrm.QualibusDBObject.DBO())).append("), ");
					SQL.append("  'N' ");
					SQL.append(") ");
					
					MainFrm.QualibusDBObject.DBO().Execute(SQL);
		    	}
		    	}
		    	else if(PropertyName.equals(new IDVariant("RICORRENZA"), true))
		    	{
			    IDVariant v_VID = new IDVariant(0, 1);

			    IDVariant v_ALREADYTHERE = new IDVariant(0, 1);

			    SQL.setLength(0);
			    SQL.append("select ");
				SQL.append("  A.ID_CDATA_INTEGER as CDINVAIDCDIN ");
				SQL.append("from ");
				SQL.append("  CDATA_INTEGER_VALUES A ");
				SQL.append("where (A.ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
				SQL.append("and   (A.ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
			
		    	IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);

		    	if(!QV.EOF()){
		    		QV.MoveNext();
		    	}
		    	v_ALREADYTHERE = QV.RecordCount() != 0 ? IDVariant.TRUE : IDVariant.FALSE;

		    	if(!QV.EOF()){
		    		v_VID = QV.Get("CDINVAIDCDIN", 1);
		    	}
		    	QV.Close();

		    	if(v_ALREADYTHERE.booleanValue()){
		    		
		    		SQL.setLength(0);
		    		SQL.append("update CDATA_INTEGER_VALUES set ");
		    		SQL.append("  VALUE = CONVERT(int, ").append(IDL.CSql(PropertyValue, 0, MainFrm.QualibusDBObject.DBO())).append(") ");
					SQL.append("where (ID_MODULE_REC_ID = ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
					SQL.append("and   (ID_CDATA_FLD = ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO())).append(") ");
					
					MainFrm.QualibusDBObject.DBO().Execute(SQL);
		    	}
		    	else{
		    		SQL.setLength(0);
		    		SQL.append("insert into CDATA_INTEGER_VALUES ");
		    		SQL.append("( ");
		    		SQL.append("  ID_CDATA_FLD, ");
		    		SQL.append("  ID_MODULE_REC_ID, ");
		    		SQL.append("  VALUE, ");
		    		SQL.append("  ISMODELLO ");
					SQL.append(") ");
					SQL.append("values ");
					SQL.append("( ");
					SQL.append("  ").append(IDL.CSql(MainFrm.MainFrm.CONFIGURATIO.getCDRICORRENZA(), 1, MainFrm.QualibusDBObject.DBO())).append(", ");
					SQL.append("  ").append(IDL.CSql(getID(), 1, MainFrm.QualibusDBObject.DBO())).append(", ");
					SQL.append("  CONVERT(int, ").append(IDL.CSql(PropertyValue, 0, MainFrm.QualibusDBObject.DBO())).append("), ");
					SQL.append("  'N' ");
					SQL.append(") ");
					
					MainFrm.QualibusDBObject.DBO().Execute(SQL);
		    	}
		    	}
	
		    	NAMEDPROPERT.set_Value(PropertyName, PropertyValue);
		    }
		 }
		 catch(Exception _e)
		 {
			 MainFrm.ErrObj.ProcError("TitoloFormativoOLD", "OnSetNamedPropertyValue", _e);
		 }
	 }
	 
}
