import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.is.WebForm;

/**
 * The home desktop: the summary of the results (HomeDashboard), the month's expiries (HomeCalendar) and the keyword
 * search (HomeSearch), opened with it and shown inside it (each reloads its own rows: RefreshQuery).
 * Also the helpers of the application's forms: the rows of a query, the dashboard of a search.
 */
public class Home extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public Home()
  {
    FormIdx = MyGlb.FRM_HOME;
    set_Caption("Home");
  }

  static int[] Parts()
  {
    // The same list, in the same order, is used to open, render and unload the parts.
    return new int[] { MyGlb.FRM_HOMEDASHBOAR, MyGlb.FRM_HOMECALENDAR, MyGlb.FRM_HOMESEARCH };
  }

  // the desktop opens its parts and stays in front
  public void Form_Activate()
  {
    for (int idx : Parts())
      MainFrm.GetForm(idx, 0, true);
    // Called after the parts are opened, so the desktop ends up in front.
    MainFrm.BringToFront(FormIdx);
  }

  public void Render(boolean flmsg)
  {
    super.Render(flmsg);
    for (int idx : Parts())
    {
      WebForm f = MainFrm.GetForm(idx, 0, false);
      // Parts that are not open are skipped.
      if (f != null) f.Render(true);
    }
  }

  public void Close()
  {
    for (int idx : Parts())
      MainFrm.UnloadForm(idx, false);
    super.Close();
  }

  // Puts the rows of the query in table tbl (the columns in the order of its fields); returns how many
  public static int LoadRows(WebForm f, IDConnection db, StringBuffer SQL, int tbl) throws Exception
  {
    IMDBObj imdb = f.MainFrm.IMDB;
    imdb.ClearRows(tbl);
    IDCachedRowSet QV = db.OpenRS(SQL);
    // The first MoveNext moves onto the first row; an empty result adds no rows.
    for (QV.MoveNext(); !QV.EOF(); QV.MoveNext())
    {
      int row = imdb.AddRow(tbl);
      // Rowset columns count from 1 and table fields from 0, so column c goes to field c - 1.
      for (int c = 1; c <= QV.GetColumnCount(); c++)
        imdb.set_Value(tbl, row, c - 1, QV.Get(c));
    }
    QV.Close();
    // Leave no row selected after loading.
    imdb.set_Row(tbl, -1);
    return imdb.RowCount(tbl);
  }

  // The like-pattern of a text typed in a search box (SQL Server: '%' + 'text' + '%'), to match with UPPER(column)
  public static String Like(IDConnection db, IDVariant text)
  {
    // Null text counts as empty, so the pattern '%%' matches every non-null value; "abc" gives
    // UPPER('%' + 'abc' + '%').
    return "UPPER('%' + " + IDL.CSql(IDL.IsNull(text) ? new IDVariant("") : text, 0, db) + " + '%')";
  }

  // Shows the dashboard (Cruscotto) of the results that the criteria find, or says that there are none
  public static void ShowCruscotto(WebForm f, IDVariant kind, SolvoBex.SearchCriteria criteria)
  {
    SolvoBex.MyWebEntryPoint w = ((MyWebEntryPoint)f.MainFrm).SolvoBexObject;
    SolvoBex.DataQuery v_DQ = SolvoBex.DataQuery.create(criteria, w, w.IMDB);
    IDCollection v_RESULTS = v_DQ.getResults();
    // Null and empty results both give the alert, and DATAQUERY keeps the previous query.
    if (v_RESULTS != null && v_RESULTS.Count() > 0)
    {
      ((SolvoBex.Cruscotto)w.GetForm(SolvoBex.MyGlb.FRM_CRUSCOTTO, 0)).showCruscotto(kind, v_RESULTS);
      w.DATAQUERY = v_DQ;
    }
    else
      w.set_AlertMessage(new IDVariant("Nessun dato da visualizzare in corrispondenza della chiave di ricerca"));
  }
}
