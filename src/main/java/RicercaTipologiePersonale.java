import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.IDEditPanel;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

/**
 * Search of an employee type, to show its dashboard: the types whose description contains the text of the search
 * box (the timer RICETIPIPERS runs the search after typing); choosing one shows the results of its active employees
 * (SearchCriteria -555).
 */
public class RicercaTipologiePersonale extends WebForm
{
  public IDEditPanel SEARCH;   // the search box

  public static void ImdbInit(IMDBObj IMDB)
  {
    IMDB.set_TblNumField(IMDBDef1.TBL_SEARCH, 1);
    // Two fields, one per column selected in RefreshQuery: ID_TIPO_ANAGR, which the row click
    // reads, and the description.
    IMDB.set_TblNumField(IMDBDef1.PQRY_TIPOPERSONAL, 2);
  }

  public RicercaTipologiePersonale()
  {
    FormIdx = MyGlb.FRM_RICETIPOPERS;
    set_Caption("Ricerca per Tipologia Personale");
    SEARCH = (IDEditPanel)AddPanel(new IDEditPanel(this, "Ricerca", IMDBDef1.TBL_SEARCH));
    SEARCH.SubmitCaption = "Cerca";
    SEARCH.AddInput("Descrizione", IMDBDef1.FLD_SEARCH_SEARCHDESCRI, 0);
    IDPanel p = AddPanel(new IDPanel(this, "Tipologie Personale", IMDBDef1.PQRY_TIPOPERSONAL));
    p.AddColumn("Descrizione", IMDBDef1.PQSL_TIPOPERSONAL_DESCTIPOANAG);
  }

  // a new search: every row
  public void Form_Activate()
  {
    MainFrm.IMDB.set_Value(IMDBDef1.TBL_SEARCH, IMDBDef1.FLD_SEARCH_SEARCHDESCRI, new IDVariant());
    RefreshQuery();
  }

  // the search box: its text goes in TBL_SEARCH, the timer runs the search
  public void HandleEvent(String ev)
  {
    // Typing only arms the timer. The query runs on its tick, not on each event of the search box.
    if (SEARCH.HandleEvent(ev)) MainFrm.TimerObj.set_Enabled(MyGlb.TIM_RICETIPIPERS, true);
    else super.HandleEvent(ev);
  }

  public void TimerTickCB(int TimerIdx)
  {
    if (TimerIdx != MyGlb.TIM_RICETIPIPERS) return;
    // Switched off first, so one edit gives one search and not one per tick.
    MainFrm.TimerObj.set_Enabled(TimerIdx, false);
    RefreshQuery();
  }

  // the rows that match the search box
  public void RefreshQuery()
  {
    Messages.clear();
    try
    {
      // Employee types come from the QualibusDB connection, while the title search in RicercaTF
      // uses CustomQualibus.
      IDConnection db = ((MyWebEntryPoint)MainFrm).SolvoBexObject.QualibusDBObject.DBO();
      IDVariant v_TEXT = MainFrm.IMDB.Value(IMDBDef1.TBL_SEARCH, IMDBDef1.FLD_SEARCH_SEARCHDESCRI);
      StringBuffer SQL = new StringBuffer();
      SQL.append("select A.ID_TIPO_ANAGR, A.DESCR_TIPO_ANAGR from PER_TIPI_ANAGR A ");
      // Only the description is matched, since this table is searched without a code.
      SQL.append("where (UPPER(A.DESCR_TIPO_ANAGR) like " + Home.Like(db, v_TEXT) + ") ");
      SQL.append("order by A.DESCR_TIPO_ANAGR");
      // Zero rows loaded is the only case that adds the message with the searched text.
      if (Home.LoadRows(this, db, SQL, IMDBDef1.PQRY_TIPOPERSONAL) == 0)
        Messages.add("Nessuna tipologia trovata per \"" + v_TEXT.stringValue() + "\"");
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError("RicercaTipologiePersonale", "RefreshQuery", e);
    }
  }

  // the dashboard of the chosen type: the results of its active employees
  public void OnRowClick(IDPanel panel, int row)
  {
    SolvoBex.MyWebEntryPoint w = ((MyWebEntryPoint)MainFrm).SolvoBexObject;
    // The same search kind, 5, goes to ShowCruscotto and to the criteria built on the chosen type
    // id. The criteria get the SolvoBex entry point and its IMDB, not this form's.
    Home.ShowCruscotto(this, new IDVariant(5L), SolvoBex.ObjectSearchCriteria.create(new IDVariant(5L), MainFrm.IMDB.Value(panel.Table, row, IMDBDef1.PQSL_TIPOPERSONAL_IDTIPOANAGR), w, w.IMDB));
  }
}
