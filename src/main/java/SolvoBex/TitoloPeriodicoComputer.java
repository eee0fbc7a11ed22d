/*
 * Computes the gap status of one employee for a periodic training title, reading values held in
 * inherited properties (most recent positive training, hours done, hiring date, reference date,
 * advance-notice months) and writing back the last date, expiration date, hours done and computed
 * status. Its metadata has no own properties and inherits the 27 properties and 3 other properties
 * of the base computer.
 */
package SolvoBex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

/**
 * Gap rules of a periodic title (TipoTitolo 3: a period and no initial title).
 */
public class TitoloPeriodicoComputer extends SpecificTitoloTypeComputer
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  /**
   * aVars is sized only by BASE_VARS, the 27 inherited properties, as this class adds none.
   */
  public static int BASE_VARS = 27;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOTitoloPeriodicoComputer;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public TitoloPeriodicoComputer()
  {
  }

  public TitoloPeriodicoComputer(MyWebEntryPoint w, IMDBObj imdb)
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

  public static synchronized DOMDObj GetDOMD_TitoloPeriodicoComputer()
  {
    if (MDOTitoloPeriodicoComputer != null) return MDOTitoloPeriodicoComputer;
    MDOTitoloPeriodicoComputer = new DOMDObj();
    MDOTitoloPeriodicoComputer.ObjTag = "TitoloPeriodicoComputer";
    MDOTitoloPeriodicoComputer.ObjGUID = "7F67803C-CF85-40A7-93EB-69FB44F2023B";
    MDOTitoloPeriodicoComputer.UIName = "Titolo Periodico Computer";
    MDOTitoloPeriodicoComputer.Services = 0;
    MDOTitoloPeriodicoComputer.BaseProps = 27;
    MDOTitoloPeriodicoComputer.BaseOtherProps = 3;
    MDOTitoloPeriodicoComputer.BaseColls = 0;
    try
    {
      // Inherited metadata comes from the base computer; if that lookup throws, the metadata is
      // returned without a base.
      MDOTitoloPeriodicoComputer.BaseMD = MyMDOInit.GetMetaData("SpecificTitoloTypeComputer");
    }
    catch (Exception e)
    {
    }
    MDOTitoloPeriodicoComputer.SetNumProp(0);
    MDOTitoloPeriodicoComputer.SetNumOtherProp(0);
    MDOTitoloPeriodicoComputer.SetNumColl(0);
    return MDOTitoloPeriodicoComputer;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_TitoloPeriodicoComputer();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  // the period runs from the most recent positive training (RIC months); before the first one the deadline is the
  // hiring date plus EntroNGiorni, as for a titolo unico. Past the deadline: gap; the last training short of the
  // minimum hours: daConcludere; within the advance notice months of the deadline: daProgrammare; otherwise ok
  public int computeSpecificSubclassesVariables()
  {
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      IDVariant v_RICORRENZA = null;
      v_RICORRENZA = TITOLOFORMAT.getPeriodicitaMesi();
      IDVariant v_TRAINIDONE = null;
      // A training counts only if a positive one was found in the period and its hours exceed
      // zero; a found training with zero hours is handled as none.
      v_TRAINIDONE = new IDVariant(getFORMINPASFOU().booleanValue() && getHOUDONINPASU().compareTo(new IDVariant(0L), true) > 0);
      if (v_TRAINIDONE.booleanValue())
      {
        setLASTDATE(new IDVariant(getMOSRECFORDAT()));
        // Example: PeriodicitaMesi 12 and the most recent training at day D give an expiration at
        // D plus 12 months.
        setEXPIRATIDATE(IDL.DateAdd(new IDVariant("m"), v_RICORRENZA, getMOSRECFORDAT()));
        setHOURSDONE(new IDVariant(getTRHODOINTHPA()));
      }
      else
      {
        setEXPIRATIDATE(IDL.DateAdd(new IDVariant("d"), getENTRONGIORNI(), PERSONALE.getDATAASSUNZIO()));
      }
      // The checks run in order, so an expired title is gap even when its hours are short.
      if (getREFERENCDATE().compareTo(getEXPIRATIDATE(), true) > 0)
      {
        setCOMPUGAPSTAT(new IDVariant("gap"));
      }
      else if (v_TRAINIDONE.booleanValue() && getTRHODOINTHPA().compareTo(getOREMINIME(), true) < 0)
      {
        // Tested only when a training exists, so with no training a title not yet expired goes on
        // to the notice check.
        setCOMPUGAPSTAT(new IDVariant("daConcludere"));
      }
      else if (IDL.Abs(DateTools.differenceInMonths(getEXPIRATIDATE(), getREFERENCDATE(), MainFrm, IMDB)).compareTo(getADVANOTIMONT(), true) <= 0)
      {
        // Reached only with the reference date on or before the expiration; example: expiration
        // one month away and 2 advance-notice months give |1| <= 2, so daProgrammare.
        setCOMPUGAPSTAT(new IDVariant("daProgrammare"));
      }
      else
      {
        setCOMPUGAPSTAT(new IDVariant("ok"));
      }
      IDVariant v_FUTUTRAIFOUN = new IDVariant(0, 1);
      // Runs after the status is set, whichever branch was taken.
      computeInProgrammaRelatedInfo(v_FUTUTRAIFOUN);
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("TitoloPeriodicoComputer", "computeSpecificSubclassesVariables", _e);
      // -1 signals failure after the error is reported; 0 above signals success.
      return -1;
    }
  }
}
