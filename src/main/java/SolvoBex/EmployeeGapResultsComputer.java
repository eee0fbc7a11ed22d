/*
 * Builds the gap results of one employee, title by title. getResults loads the employee's light
 * record and reads the required titles from the Qgap database through CustomQualibusObject. For
 * each row it runs a SpecificTitoloTypeComputer chosen by factory, caches the result in the entry
 * point's GAPENGINE and collects it. IDDIPENDENTE, IDFUNZIONE, REFERENCDATE and ADVANOTIMONT are
 * read as fields, so they must be set, and SetMainFrm called, before getResults.
 */
package SolvoBex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IOTConnector;

import QappCore.Personale;

/**
 * Computes the gap results of one employee.
 */
public class EmployeeGapResultsComputer extends GapResultsComputer
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOEmployeeGapResultsComputer;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public EmployeeGapResultsComputer()
  {
  }

  public EmployeeGapResultsComputer(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null)
      {
        // 0 + 0 slots; the allocation still happens once, so MyMDOInit.Initialize runs a single
        // time.
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }

  public Object GetIMDB()
  {
    return IMDB;
  }

  public static synchronized DOMDObj GetDOMD_EmployeeGapResultsComputer()
  {
    if (MDOEmployeeGapResultsComputer != null) return MDOEmployeeGapResultsComputer;
    MDOEmployeeGapResultsComputer = new DOMDObj();
    MDOEmployeeGapResultsComputer.ObjTag = "EmployeeGapResultsComputer";
    MDOEmployeeGapResultsComputer.ObjGUID = "51829908-7569-4826-8279-CDEE31482C50";
    MDOEmployeeGapResultsComputer.UIName = "Employee Gap Results Computer";
    MDOEmployeeGapResultsComputer.Services = 0;
    MDOEmployeeGapResultsComputer.BaseProps = 0;
    MDOEmployeeGapResultsComputer.BaseOtherProps = 0;
    MDOEmployeeGapResultsComputer.BaseColls = 0;
    try
    {
      // The base metadata comes from this project's MyMDOInit under GapResultsComputer, not from
      // QappCore; a lookup failure is swallowed.
      MDOEmployeeGapResultsComputer.BaseMD = MyMDOInit.GetMetaData("GapResultsComputer");
    }
    catch (Exception e)
    {
    }
    MDOEmployeeGapResultsComputer.SetNumProp(0);
    MDOEmployeeGapResultsComputer.SetNumOtherProp(0);
    MDOEmployeeGapResultsComputer.SetNumColl(0);
    return MDOEmployeeGapResultsComputer;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_EmployeeGapResultsComputer();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  // one GapResults per title that the employee's functions require (V_QGAP_PERSONALE_TITOLI), initial titles before
  // the refreshers, which read the initial title's result from the GapEngine cache
  public IDCollection getResults()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      IDCollection v_GAPRESULTS = new IDCollection();
      Personale v_PERSONALE = null;
      v_PERSONALE = PersonaleLight.getLightFromDb(IDDIPENDENTE, MainFrm, IMDB);
      // An employee that cannot be loaded gives an empty collection, not an error.
      if (v_PERSONALE == null) return v_GAPRESULTS;
      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  A.ID_TITOLO_FORMATIVO as VQGPETIIDTIF, ");
      SQL.append("  A.ID_FUNZIONE as VQGPETIIDFUN, ");
      SQL.append("  A.TipoTitolo as VQGPETITIPTI, ");
      SQL.append("  A.OreMinime as VQGAPETIORMI ");
      SQL.append("from ");
      SQL.append("  V_QGAP_PERSONALE_TITOLI A ");
      // IDL.CSql formats the employee id for the Qgap connection before it is joined into the SQL
      // text.
      SQL.append("where (A.ID_DIPENDENTE = " + IDL.CSql(IDDIPENDENTE, 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
      // Rows whose title type is -1 never reach the computers.
      SQL.append("and   (A.TipoTitolo <> -1) ");
      // An IDFUNZIONE of zero or less adds no filter, so every function of the employee is
      // covered; a value of 5 keeps only rows with ID_FUNZIONE 5.
      if (IDFUNZIONE.compareTo(new IDVariant(0L), true) > 0)
        SQL.append("and   (A.ID_FUNZIONE = " + IDL.CSql(IDFUNZIONE, 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
      SQL.append("order by ");
      // The type column leads the ordering the class relies on; the title and function columns fix
      // the order within a type, and the same title can come once per function.
      SQL.append("  A.TipoTitolo, A.ID_TITOLO_FORMATIVO, A.ID_FUNZIONE ");
      IDCachedRowSet C2 = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
      if (!C2.EOF()) C2.MoveNext();
      while (!C2.EOF())
      {
        IDVariant v_IDTITOLFORMA = C2.Get("VQGPETIIDTIF", 1);
        IDVariant v_TIPOTITOLO = C2.Get("VQGPETITIPTI", 1);
        TitoloFormativo v_TF = null;
        v_TF = TitoloFormativo.create(v_IDTITOLFORMA, MainFrm, IMDB);
        IDVariant v_IDTITOLINIZI = new IDVariant();
        // Only for type 1 does the first RiferimentoTFTF from LoadInizialiForTF supply the initial
        // title id; with no reference, or for any other type, an empty value goes to the factory.
        if (v_TIPOTITOLO.equals(new IDVariant(1L), true))
        {
          IDCollection v_INIZIALI = RiferimentoTFTF.LoadInizialiForTF(v_IDTITOLFORMA, MainFrm, IMDB);
          v_INIZIALI.MoveFirst();
          if (v_INIZIALI.GetAt() != null) v_IDTITOLINIZI = ((RiferimentoTFTF)v_INIZIALI.GetAt()).getIDFORALL();
        }
        SpecificTitoloTypeComputer v_STTC = null;
        // The default calculation method is taken from the entry point's configuration for every
        // row, not from this object.
        v_STTC = SpecificTitoloTypeComputer.factory(v_IDTITOLFORMA, v_PERSONALE, C2.Get("VQGPETIIDFUN", 1), v_TIPOTITOLO, C2.Get("VQGAPETIORMI", 2), v_TF.getENTROGIORNI(), REFERENCDATE, ADVANOTIMONT, MainFrm.CONFIGURATIO.getDEFACALCMETH(), v_IDTITOLINIZI, MainFrm, IMDB);
        v_STTC.computeAll();
        GapResults v_GR = null;
        v_GR = v_STTC.getGapResult();
        // Caching happens inside the loop, before the next row is computed, so a later refresher
        // row finds its initial title's result stored under the same employee; caching only after
        // the loop would leave that result missing during the computation.
        MainFrm.GAPENGINE.addResultsToCache(v_GR, IDDIPENDENTE, v_IDTITOLFORMA);
        v_GAPRESULTS.Add(v_GR);
        C2.MoveNext();
      }
      C2.Close();
      return v_GAPRESULTS;
    }
    catch (Exception _e)
    {
      // A failure returns an empty collection after ProcError, the same value as for an employee
      // without titles.
      MainFrm.ErrObj.ProcError("EmployeeGapResultsComputer", "getResults", _e);
      return new IDCollection();
    }
  }
}
