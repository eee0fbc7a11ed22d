package SolvoBex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

/**
 * Marks a gap situation as OK (SituationFixQappData: reason and date).
 * The mark is shown once per reason (Esonero, Formazione pregressa); choosing a row saves it with that reason and
 * queues the employee's recompute.
 */
public class FixSituation extends WebForm
{
  /**
   * Edited by OnRowClick and saved from there. showSituation replaces it each time it runs.
   */
  public SituationFixQappData SITFIXQAPDAT = null;  // the mark
  public GapResults GAPANALYSIS = null;             // the result it is for

  public static void ImdbInit(IMDBObj IMDB)
  {
    IMDB.set_TblNumField(IMDBDef1.PQRY_QAPPDATA, 7);
  }

  public FixSituation()
  {
    FormIdx = MyGlb.FRM_FIXSITUATION;
    set_Caption("Risolvi Gap");
    IDPanel p = AddPanel(new IDPanel(this, "Motivazione", IMDBDef1.PQRY_QAPPDATA));
    p.AddColumn("Data", IMDBDef1.PQSL_QAPPDATA_DATE);
    p.AddColumn("Motivazione", IMDBDef1.PQSL_QAPPDATA_REASON);
    p.AddColumn("Descrizione", IMDBDef1.PQSL_QAPPDATA_DESCRIPTION);
  }

  // From a result's detail (GapResultsForm): a new mark for the result
  public void fixSituation(GapResults gapAnalysis)
  {
    showSituation(SituationFixQappData.create(gapAnalysis, (MyWebEntryPoint)MainFrm, MainFrm.IMDB), gapAnalysis);
  }

  // The mark of the result, one row per reason; the mark's own reason is the current row
  public void showSituation(SituationFixQappData sfqd, GapResults gapAnalysis)
  {
    SITFIXQAPDAT = sfqd;
    GAPANALYSIS = gapAnalysis;
    IMDBObj db = MainFrm.IMDB;
    int tbl = IMDBDef1.PQRY_QAPPDATA;
    IDVariant v_REASON = sfqd.getREASON();
    // Clear first so the table holds only the two reason rows of this mark and no rows from an
    // earlier call.
    db.ClearRows(tbl);
    for (String r : new String[] { "ES", "FP" })
    {
      // The one mark object computes every row's description. Its reason is overwritten per row
      // and restored after the loop.
      sfqd.setREASON(new IDVariant(r));
      sfqd.computeDescription(gapAnalysis);
      int row = db.AddRow(tbl);
      db.set_Value(tbl, row, IMDBDef1.PQSL_QAPPDATA_DATE, sfqd.getDATE());
      db.set_Value(tbl, row, IMDBDef1.PQSL_QAPPDATA_REF, sfqd.getREF());
      db.set_Value(tbl, row, IMDBDef1.PQSL_QAPPDATA_MAINID, sfqd.getMAINID());
      db.set_Value(tbl, row, IMDBDef1.PQSL_QAPPDATA_DESCRIPTION, sfqd.getDESCRIPTION());
      db.set_Value(tbl, row, IMDBDef1.PQSL_QAPPDATA_PRIVATEDATA, sfqd.getPRIVATEDATA());
      db.set_Value(tbl, row, IMDBDef1.PQSL_QAPPDATA_REASON, new IDVariant(r));
      // The row matching the mark's own reason becomes current. If the reason is neither ES nor
      // FP, no row is selected here.
      if (v_REASON.equals(new IDVariant(r), true)) db.set_Row(tbl, row);
    }
    // The loop left the mark at FP. Restore its reason and description.
    sfqd.setREASON(v_REASON);
    sfqd.computeDescription(gapAnalysis);
  }

  // Saves the mark with the reason of the row (a new mark only when the employee has none like it yet)
  public void OnRowClick(IDPanel panel, int row)
  {
    MyWebEntryPoint w = (MyWebEntryPoint)MainFrm;
    try
    {
      SITFIXQAPDAT.setREASON(w.IMDB.Value(panel.Table, row, IMDBDef1.PQSL_QAPPDATA_REASON));
      SITFIXQAPDAT.computeDescription(GAPANALYSIS);
      // Only a not-yet-saved mark is checked against an existing one. An already stored mark is
      // saved with any reason chosen.
      if (SITFIXQAPDAT.Inserted() && SITFIXQAPDAT.ngtQappsDataAlreadyExists())
        w.set_AlertMessage(IDL.FormatMessage(new IDVariant("|1: esiste già"), SITFIXQAPDAT.getDESCRIPTION()));
      else
      {
        SITFIXQAPDAT.SaveToDB();
        // The recompute is queued only after SaveToDB returns.
        CommandsQueueElement.create(EmployeeGapComputation.create(SITFIXQAPDAT.getMAINID(), new IDVariant(0L), w, w.IMDB).getCommandString(), w, w.IMDB).SaveToDB();
      }
      // Closes after either the alert or the save. On an exception the form stays open.
      Close();
    }
    catch (Exception e)
    {
      w.ErrObj.ProcError("FixSituation", "OnRowClick", e);
    }
  }
}
