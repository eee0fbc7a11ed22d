import com.progamma.IDArray;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

/**
 * Part of the home desktop: the summary of the gap results by status (how many, hours done); choosing a status
 * shows the dashboard of its results.
 */
public class HomeDashboard extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
    // The query returns 6 columns; LoadRows never sets fields beyond them.
    IMDB.set_TblNumField(IMDBDef1.PQRY_GAPRESULTS, 8);
  }

  public HomeDashboard()
  {
    FormIdx = MyGlb.FRM_HOMEDASHBOAR;
    set_Caption("Riepilogo");
    IDPanel p = AddPanel(new IDPanel(this, "Risultati per stato", IMDBDef1.PQRY_GAPRESULTS));
    p.AddColumn("Stato", IMDBDef1.PQSL_GAPRESULTS_RECORGAPSTAT);
    p.AddColumn("Risultati", IMDBDef1.PQSL_GAPRESULTS_RECORDNUMBER);
    p.AddColumn("Ore svolte", IMDBDef1.PQSL_GAPRESULTS_RECORDHOURS);
  }

  public void Form_Activate()
  {
    RefreshQuery();
  }

  // one row per status (fields TITOLO, DIPENDENTE, PICTURE stay empty)
  public void RefreshQuery()
  {
    Messages.clear();
    try
    {
      StringBuffer SQL = new StringBuffer();
      // The three NULLs fill the first three fields, so count, status and hours land in their
      // fields by position.
      SQL.append("select NULL, NULL, NULL, count(*), A.STATUS, sum(A.HOURS) from QGAP_RESULTS A group by A.STATUS order by A.STATUS");
      if (Home.LoadRows(this, ((MyWebEntryPoint)MainFrm).SolvoBexObject.CustomQualibusObject.DBO(), SQL, IMDBDef1.PQRY_GAPRESULTS) == 0)
        Messages.add("Nessun risultato calcolato");
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError("HomeDashboard", "RefreshQuery", e);
    }
  }

  // the dashboard of the chosen status
  public void OnRowClick(IDPanel panel, int row)
  {
    SolvoBex.MyWebEntryPoint w = ((MyWebEntryPoint)MainFrm).SolvoBexObject;
    IDArray v_IDA = new IDArray();
    v_IDA.add_Value(MainFrm.IMDB.Value(panel.Table, row, IMDBDef1.PQSL_GAPRESULTS_RECORGAPSTAT));
    // The kind, 7, must match in the criteria and in the dashboard.
    Home.ShowCruscotto(this, new IDVariant(7L), SolvoBex.ArraySearchCriteria.create(new IDVariant(7L), v_IDA, w, w.IMDB));
  }
}
