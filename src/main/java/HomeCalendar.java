/*
 * Lists the expiries of one month, one row per expiration date with its count of results.
 * Form_Activate sets the filter to the current month and year and calls RefreshQuery. RefreshQuery
 * groups QGAP_RESULTS by date and loads the rows into TBL_DATA through Home.LoadRows. Submitting
 * the filter runs the query again. Clicking a day builds array criteria of kind 8 holding that
 * date and passes them to Home.ShowCruscotto.
 */
import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.IDEditPanel;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

/**
 * Part of the home desktop: the expiries of a month (month and year chosen in TBL_CALENDFILTER), one row per day
 * with how many results expire; choosing a day shows the dashboard of its expiries.
 */
public class HomeCalendar extends WebForm
{
  public IDEditPanel FILTER;   // month and year

  public static void ImdbInit(IMDBObj IMDB)
  {
    IMDB.set_TblNumField(IMDBDef1.TBL_CALENDFILTER, 3);
    // Two fields, filled in order by the two select columns: the date, then the count.
    IMDB.set_TblNumField(IMDBDef1.TBL_DATA, 2);
  }

  public HomeCalendar()
  {
    FormIdx = MyGlb.FRM_HOMECALENDAR;
    set_Caption("Scadenze");
    FILTER = (IDEditPanel)AddPanel(new IDEditPanel(this, "Mese", IMDBDef1.TBL_CALENDFILTER));
    FILTER.SubmitCaption = "Mostra";
    FILTER.AddInput("Mese", IMDBDef1.FLD_CALENDFILTER_FILTCALEMESE, 0);
    FILTER.AddInput("Anno", IMDBDef1.FLD_CALENDFILTER_FILTCALEANNO, 0);
    IDPanel p = AddPanel(new IDPanel(this, "Scadenze del mese", IMDBDef1.TBL_DATA));
    p.AddColumn("Giorno", IMDBDef1.FLD_DATA_DATOGIORNO);
    p.AddColumn("Scadenze", IMDBDef1.FLD_DATA_DATOATTIVO);
  }

  // the current month
  public void Form_Activate()
  {
    // The year comes from IDL and the month from java.time, both from the current date.
    MainFrm.IMDB.set_Value(IMDBDef1.TBL_CALENDFILTER, IMDBDef1.FLD_CALENDFILTER_FILTCALEANNO, IDL.Year(IDL.Today()));
    MainFrm.IMDB.set_Value(IMDBDef1.TBL_CALENDFILTER, IMDBDef1.FLD_CALENDFILTER_FILTCALEMESE, new IDVariant((long)java.time.LocalDate.now().getMonthValue()));
    RefreshQuery();
  }

  // the box: month and year
  public void HandleEvent(String ev)
  {
    if (FILTER.HandleEvent(ev)) RefreshQuery();
    else super.HandleEvent(ev);
  }

  public void RefreshQuery()
  {
    // Cleared so that only this run's "no expiries" message can show.
    Messages.clear();
    try
    {
      IDConnection db = ((MyWebEntryPoint)MainFrm).SolvoBexObject.CustomQualibusObject.DBO();
      IDVariant v_MESE = MainFrm.IMDB.Value(IMDBDef1.TBL_CALENDFILTER, IMDBDef1.FLD_CALENDFILTER_FILTCALEMESE);
      IDVariant v_ANNO = MainFrm.IMDB.Value(IMDBDef1.TBL_CALENDFILTER, IMDBDef1.FLD_CALENDFILTER_FILTCALEANNO);
      StringBuffer SQL = new StringBuffer();
      SQL.append("select A.EXPIRATION_DATE, count(*) from QGAP_RESULTS A ");
      // Month and year go through IDL.ToInteger and CSql with type 1, so they enter the SQL as
      // integer literals. For example, month 3 gives MONTH(A.EXPIRATION_DATE) = 3.
      SQL.append("where (YEAR(A.EXPIRATION_DATE) = " + IDL.CSql(IDL.ToInteger(v_ANNO), 1, db) + ") and (MONTH(A.EXPIRATION_DATE) = " + IDL.CSql(IDL.ToInteger(v_MESE), 1, db) + ") ");
      SQL.append("group by A.EXPIRATION_DATE order by A.EXPIRATION_DATE");
      // LoadRows clears the table first, so an empty month leaves no rows and only this message.
      if (Home.LoadRows(this, db, SQL, IMDBDef1.TBL_DATA) == 0)
        Messages.add("Nessuna scadenza nel mese " + v_MESE.stringValue() + "/" + v_ANNO.stringValue());
    }
    catch (Exception e)
    {
      // If the query fails after LoadRows has cleared the table, the table stays empty.
      MainFrm.ErrObj.ProcError("HomeCalendar", "RefreshQuery", e);
    }
  }

  // the dashboard of the chosen day's expiries
  public void OnRowClick(IDPanel panel, int row)
  {
    SolvoBex.MyWebEntryPoint w = ((MyWebEntryPoint)MainFrm).SolvoBexObject;
    IDArray v_IDA = new IDArray();
    v_IDA.add_Value(MainFrm.IMDB.Value(panel.Table, row, IMDBDef1.FLD_DATA_DATOGIORNO));
    // The same kind, 8, goes both into the criteria and into ShowCruscotto. The array holds one
    // value, the clicked day.
    Home.ShowCruscotto(this, new IDVariant(8L), SolvoBex.ArraySearchCriteria.create(new IDVariant(8L), v_IDA, w, w.IMDB));
  }
}
