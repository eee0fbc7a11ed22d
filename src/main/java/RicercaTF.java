import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.IDEditPanel;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

/**
 * Search of a training title, to show its dashboard: the titles whose code or description contain the text of the
 * search box (the timer RICERCATF runs the search after typing); choosing one runs the Qualibus command CruscottoTF
 * on it.
 */
public class RicercaTF extends WebForm
{
  public IDEditPanel SEARCH;   // the search box

  public static void ImdbInit(IMDBObj IMDB)
  {
    IMDB.set_TblNumField(IMDBDef1.TBL_SEARCH3, 2);
    // Four fields, one per column that RefreshQuery selects: ID_CESPITE, code, description and the
    // type label. The row click reads the id from this table.
    IMDB.set_TblNumField(IMDBDef1.PQRY_TITOLOFORMAT, 4);
  }

  public RicercaTF()
  {
    FormIdx = MyGlb.FRM_RICERCATF;
    set_Caption("Ricerca per Titolo Formativo");
    SEARCH = (IDEditPanel)AddPanel(new IDEditPanel(this, "Ricerca", IMDBDef1.TBL_SEARCH3));
    SEARCH.SubmitCaption = "Cerca";
    SEARCH.AddInput("Codice o descrizione", IMDBDef1.FLD_SEARCH3_SEARCHDESCRI, 0);
    IDPanel p = AddPanel(new IDPanel(this, "Titoli Formativi", IMDBDef1.PQRY_TITOLOFORMAT));
    p.AddColumn("Codice", IMDBDef1.PQSL_TITOLOFORMAT_CODICE);
    p.AddColumn("Descrizione", IMDBDef1.PQSL_TITOLOFORMAT_DESCRIZIONE);
    p.AddColumn("Tipologia", IMDBDef1.PQSL_TITOLOFORMAT_TIPOTITOFORM);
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
    // Typing only arms the timer, so the query runs once on its tick instead of on every event of
    // the search box.
    if (SEARCH.HandleEvent(ev)) MainFrm.TimerObj.set_Enabled(MyGlb.TIM_RICERCATF, true);
    else super.HandleEvent(ev);
  }

  public void TimerTickCB(int TimerIdx)
  {
    if (TimerIdx != MyGlb.TIM_RICERCATF) return;
    // The timer is switched off before querying, so one edit gives one search. Left on,
    // RefreshQuery would run at every tick.
    MainFrm.TimerObj.set_Enabled(TimerIdx, false);
    RefreshQuery();
  }

  // the titles that match the search box
  public void RefreshQuery()
  {
    // Drops the "not found" message of the previous search before the new result is shown.
    Messages.clear();
    try
    {
      IDConnection db = ((MyWebEntryPoint)MainFrm).SolvoBexObject.CustomQualibusObject.DBO();
      IDVariant v_TEXT = MainFrm.IMDB.Value(IMDBDef1.TBL_SEARCH3, IMDBDef1.FLD_SEARCH3_SEARCHDESCRI);
      StringBuffer SQL = new StringBuffer();
      SQL.append("select A.ID_CESPITE, A.COD_CESPITE, A.DESCR_CESPITE, ");
      // Type codes 0 to 3 get a label. Any other value, null included, shows as 'N/A'.
      SQL.append("  CASE dbo.sf_QGAP_getTipoTitolo(A.ID_CESPITE) WHEN 0 THEN 'iniziale' WHEN 1 THEN 'aggiornamento' WHEN 2 THEN 'unico' WHEN 3 THEN 'periodico' ELSE 'N/A' END ");
      SQL.append("from CES_ANAGRAFICA A, CES_TIPI_CESPITE B ");
      SQL.append("where (A.ID_TIPO_CESPITE = B.ID_TIPI_INFRSTR) and (B.ID_TIPO_CESPITE = 6) ");
      // The same pattern is tested on the code and on the description, so a text found in either
      // one lists the title.
      SQL.append("and ((UPPER(A.COD_CESPITE) like " + Home.Like(db, v_TEXT) + ") or (UPPER(A.DESCR_CESPITE) like " + Home.Like(db, v_TEXT) + ")) ");
      SQL.append("order by A.DESCR_CESPITE");
      // LoadRows gives the number of rows loaded. Only zero rows add the message with the searched
      // text.
      if (Home.LoadRows(this, db, SQL, IMDBDef1.PQRY_TITOLOFORMAT) == 0)
        Messages.add("Nessun titolo formativo trovato per \"" + v_TEXT.stringValue() + "\"");
    }
    catch (Exception e)
    {
      // Errors are reported through ErrObj and not rethrown, so the form stays open.
      MainFrm.ErrObj.ProcError("RicercaTF", "RefreshQuery", e);
    }
  }

  // the dashboard of the chosen title
  public void OnRowClick(IDPanel panel, int row)
  {
    ((MyWebEntryPoint)MainFrm).SolvoBexObject.QappCoreObject.RunCommand("CruscottoTF", MainFrm.IMDB.Value(panel.Table, row, IMDBDef1.PQSL_TITOLOFORMAT_ID));
  }
}
