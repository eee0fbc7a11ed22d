import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.IDEditPanel;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

/**
 * Search of a job function, to show its dashboard: the functions whose code or description contain the text of the
 * search box (the timer RICERCFUNZIO runs the search after typing); choosing one runs the Qualibus command
 * CruscottoFunzione on it.
 */
public class RicercaFunzioni extends WebForm
{
  public IDEditPanel SEARCH;   // the search box

  public static void ImdbInit(IMDBObj IMDB)
  {
    IMDB.set_TblNumField(IMDBDef1.TBL_SEARCH3, 2);
    // Four fields match the four columns selected in RefreshQuery.
    IMDB.set_TblNumField(IMDBDef1.PQRY_FUNZIONI, 4);
  }

  public RicercaFunzioni()
  {
    FormIdx = MyGlb.FRM_RICERCFUNZIO;
    set_Caption("Ricerca per Funzione");
    SEARCH = (IDEditPanel)AddPanel(new IDEditPanel(this, "Ricerca", IMDBDef1.TBL_SEARCH3));
    SEARCH.SubmitCaption = "Cerca";
    SEARCH.AddInput("Codice o descrizione", IMDBDef1.FLD_SEARCH3_SEARCHDESCRI, 0);
    IDPanel p = AddPanel(new IDPanel(this, "Funzioni", IMDBDef1.PQRY_FUNZIONI));
    p.AddColumn("Codice", IMDBDef1.PQSL_FUNZIONI_CODFUNZIONE);
    p.AddColumn("Descrizione", IMDBDef1.PQSL_FUNZIONI_DESCRFUNZION);
    p.AddColumn("Attiva", IMDBDef1.PQSL_FUNZIONI_FUNZIOATTIVA);
  }

  // a new search: every row
  public void Form_Activate()
  {
    MainFrm.IMDB.set_Value(IMDBDef1.TBL_SEARCH3, IMDBDef1.FLD_SEARCH3_SEARCHDESCRI, new IDVariant());
    RefreshQuery();
  }

  // the search box: its text goes in TBL_SEARCH3, the timer runs the search
  public void HandleEvent(String ev)
  {
    // A handled event only enables the timer, so typing triggers no immediate query. The query
    // runs on the next tick.
    if (SEARCH.HandleEvent(ev)) MainFrm.TimerObj.set_Enabled(MyGlb.TIM_RICERCFUNZIO, true);
    else super.HandleEvent(ev);
  }

  public void TimerTickCB(int TimerIdx)
  {
    // Ticks of other timers are ignored here.
    if (TimerIdx != MyGlb.TIM_RICERCFUNZIO) return;
    // The timer is switched off before searching, so one burst of typing gives one query.
    MainFrm.TimerObj.set_Enabled(TimerIdx, false);
    RefreshQuery();
  }

  // the rows that match the search box
  public void RefreshQuery()
  {
    // The old "not found" message is cleared before each search.
    Messages.clear();
    try
    {
      IDConnection db = ((MyWebEntryPoint)MainFrm).SolvoBexObject.QualibusDBObject.DBO();
      IDVariant v_TEXT = MainFrm.IMDB.Value(IMDBDef1.TBL_SEARCH3, IMDBDef1.FLD_SEARCH3_SEARCHDESCRI);
      StringBuffer SQL = new StringBuffer();
      SQL.append("select A.ID_FUNZIONE, A.COD_FUNZIONE, A.DESCR_FUNZIONE, A.ATTIVA from MSQ_FUNZIONI A ");
      // The same text is tested against both code and description, so either match keeps the row.
      SQL.append("where (UPPER(A.COD_FUNZIONE) like " + Home.Like(db, v_TEXT) + ") or (UPPER(A.DESCR_FUNZIONE) like " + Home.Like(db, v_TEXT) + ") ");
      SQL.append("order by A.DESCR_FUNZIONE");
      // When no rows load, the message quotes the searched text.
      if (Home.LoadRows(this, db, SQL, IMDBDef1.PQRY_FUNZIONI) == 0)
        Messages.add("Nessuna funzione trovata per \"" + v_TEXT.stringValue() + "\"");
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError("RicercaFunzioni", "RefreshQuery", e);
    }
  }

  // the dashboard of the chosen function
  public void OnRowClick(IDPanel panel, int row)
  {
    ((MyWebEntryPoint)MainFrm).SolvoBexObject.QappCoreObject.RunCommand("CruscottoFunzione", MainFrm.IMDB.Value(panel.Table, row, IMDBDef1.PQSL_FUNZIONI_FUNZIONEID));
  }
}
