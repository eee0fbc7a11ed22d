import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.IDEditPanel;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

/**
 * Search of an employee, to show the dashboard: the active employees whose name or staff number contain the text of
 * the search box (the timer RICERCPERSON runs the search after typing); choosing one runs the Qualibus command
 * CruscottoPersonale on it.
 */
public class RicercaPersonale extends WebForm
{
  public IDEditPanel SEARCH;   // the search box

  public static void ImdbInit(IMDBObj IMDB)
  {
    IMDB.set_TblNumField(IMDBDef1.TBL_SEARCH5, 4);
    // Five fields match the five columns selected in RefreshQuery.
    IMDB.set_TblNumField(IMDBDef1.PQRY_EMPLOYEE, 5);
  }

  public RicercaPersonale()
  {
    FormIdx = MyGlb.FRM_RICERCPERSON;
    set_Caption("Ricerca per Dipendente");
    SEARCH = (IDEditPanel)AddPanel(new IDEditPanel(this, "Ricerca", IMDBDef1.TBL_SEARCH5));
    SEARCH.SubmitCaption = "Cerca";
    SEARCH.AddInput("Cognome, nome o matricola", IMDBDef1.FLD_SEARCH5_SEARCHCOGNOM, 0);
    IDPanel p = AddPanel(new IDPanel(this, "Dipendenti", IMDBDef1.PQRY_EMPLOYEE));
    p.AddColumn("Cognome", IMDBDef1.PQSL_EMPLOYEE_COGNOME);
    p.AddColumn("Nome", IMDBDef1.PQSL_EMPLOYEE_NOME);
  }

  // a new search: every row
  public void Form_Activate()
  {
    MainFrm.IMDB.set_Value(IMDBDef1.TBL_SEARCH5, IMDBDef1.FLD_SEARCH5_SEARCHCOGNOM, new IDVariant());
    RefreshQuery();
  }

  // the search box: its text goes in TBL_SEARCH5, the timer runs the search
  public void HandleEvent(String ev)
  {
    // A handled event only enables the timer. The query runs on the next tick.
    if (SEARCH.HandleEvent(ev)) MainFrm.TimerObj.set_Enabled(MyGlb.TIM_RICERCPERSON, true);
    else super.HandleEvent(ev);
  }

  public void TimerTickCB(int TimerIdx)
  {
    // Ticks of other timers are ignored here.
    if (TimerIdx != MyGlb.TIM_RICERCPERSON) return;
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
      IDVariant v_TEXT = MainFrm.IMDB.Value(IMDBDef1.TBL_SEARCH5, IMDBDef1.FLD_SEARCH5_SEARCHCOGNOM);
      StringBuffer SQL = new StringBuffer();
      // Only employees with STATO '1' are listed.
      SQL.append("select A.ID_DIPENDENTE, A.ID_TIPO_ANAGR, A.STATO, A.COGNOME, A.NOME from PER_ANAGRAFICA A where (A.STATO = '1') ");
      // Names are matched in both orders, surname then name and name then surname. ISNULL keeps a
      // missing part from making the whole concatenation null: with no name, surname X gives "X ".
      // The staff number is tested on its own.
      SQL.append("and ((UPPER(ISNULL(A.COGNOME, '') + ' ' + ISNULL(A.NOME, '')) like " + Home.Like(db, v_TEXT) + ") or (UPPER(ISNULL(A.NOME, '') + ' ' + ISNULL(A.COGNOME, '')) like " + Home.Like(db, v_TEXT) + ") or (UPPER(A.NRO_MATRICOLA) like " + Home.Like(db, v_TEXT) + ")) ");
      SQL.append("order by A.COGNOME, A.NOME");
      // When no rows load, the message quotes the searched text.
      if (Home.LoadRows(this, db, SQL, IMDBDef1.PQRY_EMPLOYEE) == 0)
        Messages.add("Nessun dipendente trovato per \"" + v_TEXT.stringValue() + "\"");
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError("RicercaPersonale", "RefreshQuery", e);
    }
  }

  // the dashboard of the chosen employee
  public void OnRowClick(IDPanel panel, int row)
  {
    ((MyWebEntryPoint)MainFrm).SolvoBexObject.QappCoreObject.RunCommand("CruscottoPersonale", MainFrm.IMDB.Value(panel.Table, row, IMDBDef1.PQSL_EMPLOYEE_IDDIPENDENTE));
  }
}
