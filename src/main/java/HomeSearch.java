/*
 * Runs a keyword search when the search panel is submitted. The keyword is wrapped in
 * KeywordSearchCriteria and run through a DataQuery, and the returned documents are kept in
 * RESULTS. Four descriptive values of each result are copied into one row of TBL_SEARCH2. Rows and
 * RESULTS keep the same order, so OnRowClick can use the row index to open the chosen document's
 * detail.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.IDEditPanel;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

import java.util.List;

/**
 * Part of the home desktop: the keyword search (KeywordSearchCriteria) of the gap results by employee, employee type,
 * training title or function; choosing a result shows its detail.
 */
public class HomeSearch extends WebForm
{
  public IDEditPanel SEARCH;   // the keyword
  /**
   * Replaced on every search; element n is the source of table row n.
   */
  public IDCollection RESULTS = new IDCollection();

  public static void ImdbInit(IMDBObj IMDB)
  {
    IMDB.set_TblNumField(IMDBDef1.TBL_SEARCHPANEL, 1);
    IMDB.set_TblNumField(IMDBDef1.TBL_SEARCH2, 4);
  }

  public HomeSearch()
  {
    FormIdx = MyGlb.FRM_HOMESEARCH;
    set_Caption("Ricerca");
    SEARCH = (IDEditPanel)AddPanel(new IDEditPanel(this, "Ricerca", IMDBDef1.TBL_SEARCHPANEL));
    SEARCH.SubmitCaption = "Cerca";
    SEARCH.AddInput("Dipendente, tipologia, titolo o funzione", IMDBDef1.FLD_SEARCHPANEL_SEAPANGESEFI, 0);
    IDPanel p = AddPanel(new IDPanel(this, "Risultati", IMDBDef1.TBL_SEARCH2));
    p.AddColumn("Dipendente", IMDBDef1.FLD_SEARCH2_SEARCHDIPEND);
    p.AddColumn("Tipologia", IMDBDef1.FLD_SEARCH2_SEARCHTIPOLO);
    p.AddColumn("Titolo Formativo", IMDBDef1.FLD_SEARCH2_SEARCHTITOLO);
    p.AddColumn("Funzione", IMDBDef1.FLD_SEARCH2_SEARCHFUNZIO);
  }

  // the box: the keyword
  public void HandleEvent(String ev)
  {
    if (SEARCH.HandleEvent(ev)) RefreshQuery();
    else super.HandleEvent(ev);
  }

  // the results that the keyword finds
  public void RefreshQuery()
  {
    Messages.clear();
    IMDBObj db = MainFrm.IMDB;
    int tbl = IMDBDef1.TBL_SEARCH2;
    db.ClearRows(tbl);
    // Both are reset before the empty-keyword check, so an empty keyword leaves no rows, no
    // results and no message.
    RESULTS = new IDCollection();
    IDVariant v_KEYWORD = db.Value(IMDBDef1.TBL_SEARCHPANEL, IMDBDef1.FLD_SEARCHPANEL_SEAPANGESEFI);
    if (v_KEYWORD.stringValue().length() == 0) return;
    SolvoBex.MyWebEntryPoint w = ((MyWebEntryPoint)MainFrm).SolvoBexObject;
    IDCollection v_RESULTS = SolvoBex.DataQuery.create(SolvoBex.KeywordSearchCriteria.create(v_KEYWORD, w, w.IMDB), w, w.IMDB).getResults();
    // A null result list is treated as no results, so the "no data" message below still appears.
    if (v_RESULTS != null) RESULTS = v_RESULTS;
    for (IDDocument d : RESULTS.GetLoopCollection())
    {
      // Each result is cast to SolvoBex.GapResults; any other document type would throw
      // ClassCastException.
      SolvoBex.GapResults g = (SolvoBex.GapResults)d;
      int row = db.AddRow(tbl);
      db.set_Value(tbl, row, IMDBDef1.FLD_SEARCH2_SEARCHDIPEND, g.getNOMINATIVO());
      db.set_Value(tbl, row, IMDBDef1.FLD_SEARCH2_SEARCHTIPOLO, g.getDESCTIPOPERS());
      db.set_Value(tbl, row, IMDBDef1.FLD_SEARCH2_SEARCHTITOLO, g.getDESCRTITOLO());
      db.set_Value(tbl, row, IMDBDef1.FLD_SEARCH2_SEARCHFUNZIO, g.getDESCRFUNZION());
    }
    db.set_Row(tbl, -1);
    if (RESULTS.Count() == 0) Messages.add("Nessun dato da visualizzare in corrispondenza della chiave di ricerca");
  }

  // the detail of the chosen result
  public void OnRowClick(IDPanel panel, int row)
  {
    List<IDDocument> l = RESULTS.GetLoopCollection();
    // Indexes the same list the rows were built from; a row index past its end is ignored.
    if (row < l.size()) ((SolvoBex.GapResults)l.get(row)).Show(0);
  }
}
