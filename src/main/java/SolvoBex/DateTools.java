/*
 * Counts whole calendar months between two dates for the gap engine. The class holds no data of
 * its own: SetMainFrm and the metadata methods only bind it to the framework. differenceInMonths
 * is static and needs no instance; its entry point argument is used only to report errors.
 */
package SolvoBex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;

/**
 * Date helpers of the gap engine.
 */
public class DateTools extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDODateTools;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public DateTools()
  {
  }

  public DateTools(MyWebEntryPoint w, IMDBObj imdb)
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
        // With 0 + 0 the array is empty; it is still allocated, so MyMDOInit.Initialize runs once.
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

  public static synchronized DOMDObj GetDOMD_DateTools()
  {
    // Built once on first use and shared; unlike the command classes it has no base metadata.
    if (MDODateTools != null) return MDODateTools;
    MDODateTools = new DOMDObj();
    MDODateTools.ObjTag = "DateTools";
    MDODateTools.ObjGUID = "F24C30DB-E69D-4227-A1D0-7E15402C5A07";
    MDODateTools.UIName = "Date Tools";
    MDODateTools.Services = 0;
    MDODateTools.BaseProps = 0;
    MDODateTools.BaseOtherProps = 0;
    MDODateTools.BaseColls = 0;
    MDODateTools.SetNumProp(0);
    MDODateTools.SetNumOtherProp(0);
    MDODateTools.SetNumColl(0);
    return MDODateTools;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_DateTools();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  // Whole months from date1 to date2 (negative when date2 comes first); null when a date is missing
  public static IDVariant differenceInMonths(IDVariant date1, IDVariant date2, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      // A missing date returns an empty IDVariant rather than zero, so callers can tell an unknown
      // gap from no gap.
      if (IDL.IsNull(date1) || IDL.IsNull(date2)) return new IDVariant();
      IDVariant v_FROMDATE = date1;
      IDVariant v_TODATE = date2;
      IDVariant v_SIGN = new IDVariant(1L);
      // Swapping makes the loop always count forward from the earlier date; the sign is restored
      // by the final multiplication.
      if (date1.compareTo(date2, true) > 0)
      {
        v_FROMDATE = date2;
        v_TODATE = date1;
        v_SIGN = new IDVariant(-1L);
      }
      IDVariant v_MONTHS = new IDVariant(0, 1);
      // Each test adds n + 1 months to the start date itself, not to the last step, so a month
      // counts only when it fits completely. For example, from day 15 of a month to day 20 three
      // months later, adding 1, 2 and 3 months stays on or before the end and adding 4 passes it,
      // giving 3. Equal dates give 0, and the loop runs once per counted month.
      while (IDL.DateAdd(new IDVariant("m"), IDL.Add(v_MONTHS, new IDVariant(1L)), v_FROMDATE).compareTo(v_TODATE, true) <= 0)
        v_MONTHS = IDL.Add(v_MONTHS, new IDVariant(1L));
      // With the dates of that example given in reverse order, the result is 3 × -1 = -3.
      return IDL.Mul(v_MONTHS, v_SIGN);
    }
    catch (Exception _e)
    {
      // An error also yields an empty IDVariant after ProcError, the same value as for a missing
      // date.
      MainFrm.ErrObj.ProcError("DateTools", "differenceInMonths", _e);
      return new IDVariant();
    }
  }
}
