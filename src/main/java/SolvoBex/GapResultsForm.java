/*
 * Shows one GapResults in a single-row panel and lets the user mark it as OK. SetDocument copies
 * the result's properties into the row's fields by position, using GAPRESULTSPROPS, and puts the
 * employee name and title description into the caption. A click on the row hands the held result
 * to the FixSituation form.
 */
package SolvoBex;

import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

/**
 * The detail of one gap result (GapResults), opened by GapResults.Show. Choosing the row marks the situation as OK
 * (FixSituation).
 */
public class GapResultsForm extends WebForm
{
  /**
   * Set by SetDocument and read by OnRowClick; until SetDocument runs it is null.
   */
  public GapResults GAPRESULTS = null;

  // the GapResults property of each field of PQRY_GAPRESULTS1 (PQSL_GAPRESULTS1_RECORDID1 ... _RECDESTITSH1)
  static int[] GAPRESULTSPROPS = { GapResults.GAPRESULTS_ID, GapResults.GAPRESULTS_HOURS, GapResults.GAPRESULTS_IDTITOLFORMA,
      GapResults.GAPRESULTS_IDEMPLOYEE, GapResults.GAPRESULTS_IDFUNZIONE, GapResults.GAPRESULTS_EXPIRATIDATE,
      GapResults.GAPRESULTS_LASTDATEFORM, GapResults.GAPRESULTS_NEXTDATEFORM, GapResults.GAPRESULTS_GAPSTATUS,
      GapResults.GAPRESULTS_PROGRAMHOURS, GapResults.GAPRESULTS_CODTITOLO, GapResults.GAPRESULTS_DESCRTITOLO,
      GapResults.GAPRESULTS_LAVORATORI, GapResults.GAPRESULTS_IDTITOLAGGIO, GapResults.GAPRESULTS_TIPOTITOFORM,
      GapResults.GAPRESULTS_NOMINATIVO, GapResults.GAPRESULTS_NOTES, GapResults.GAPRESULTS_DESCRFUNZION,
      GapResults.GAPRESULTS_DESCTIPOPERS, GapResults.GAPRESULTS_CODFUNZIONE, GapResults.GAPRESULTS_DESCTITOSHOR };

  public static void ImdbInit(IMDBObj IMDB)
  {
    // The 21 fields must match the 21 entries of GAPRESULTSPROPS, since field f receives property
    // GAPRESULTSPROPS[f].
    IMDB.set_TblNumField(IMDBDef1.PQRY_GAPRESULTS1, 21);
  }

  public GapResultsForm()
  {
    FormIdx = MyGlb.FRM_GAPRESULFORM;
    set_Caption("Risultato Gap");
    IDPanel p = AddPanel(new IDPanel(this, "Scegliere il risultato per segnare la situazione come OK", IMDBDef1.PQRY_GAPRESULTS1));
    p.AddColumn("Dipendente", IMDBDef1.PQSL_GAPRESULTS1_RECORDNOMIN1);
    p.AddColumn("Tipologia", IMDBDef1.PQSL_GAPRESULTS1_RECDESTIPPE1);
    p.AddColumn("Codice", IMDBDef1.PQSL_GAPRESULTS1_RECOCODTITO1);
    p.AddColumn("Titolo Formativo", IMDBDef1.PQSL_GAPRESULTS1_RECODESCTIT1);
    p.AddColumn("Funzione", IMDBDef1.PQSL_GAPRESULTS1_RECODESCFUN1);
    p.AddColumn("Stato", IMDBDef1.PQSL_GAPRESULTS1_RECOGAPSTA11);
    p.AddColumn("Note", IMDBDef1.PQSL_GAPRESULTS1_RECORDNOTES1);
    p.AddColumn("Scadenza", IMDBDef1.PQSL_GAPRESULTS1_RECOEXPIDAT1);
    p.AddColumn("Ultima Formazione", IMDBDef1.PQSL_GAPRESULTS1_RECLASDATFO1);
    p.AddColumn("Prossima Formazione", IMDBDef1.PQSL_GAPRESULTS1_RECNEXDATFO1);
    p.AddColumn("Ore", IMDBDef1.PQSL_GAPRESULTS1_RECORDHOURS1);
    p.AddColumn("Ore Programmate", IMDBDef1.PQSL_GAPRESULTS1_RECOPROGHOU1);
  }

  // The result to show
  public void SetDocument(IDDocument doc)
  {
    super.SetDocument(doc);
    GAPRESULTS = (GapResults)doc;
    IMDBObj db = MainFrm.IMDB;
    int tbl = IMDBDef1.PQRY_GAPRESULTS1;
    // Clearing first leaves the table with exactly the one row added next, so row is its only row.
    db.ClearRows(tbl);
    int row = db.AddRow(tbl);
    for (int f = 0; f < GAPRESULTSPROPS.length; f++)
      db.set_Value(tbl, row, f, GAPRESULTS.GetPropByIndex(GAPRESULTSPROPS[f]));
    set_Caption("Risultato Gap: " + GAPRESULTS.getNOMINATIVO().stringValue() + " - " + GAPRESULTS.getDESCRTITOLO().stringValue());
  }

  public void OnRowClick(IDPanel panel, int row)
  {
    ((FixSituation)MainFrm.GetForm(MyGlb.FRM_FIXSITUATION, 0)).fixSituation(GAPRESULTS);
  }
}
