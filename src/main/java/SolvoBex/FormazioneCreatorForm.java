package SolvoBex;

import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

/**
 * Creates a training event for the employees with a gap on a title (FormazioneCreator).
 * One row: the event to create (date, title, type, scope of the title's model event); choosing it creates the event.
 */
public class FormazioneCreatorForm extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
    // Four fields, one per panel column.
    IMDB.set_TblNumField(IMDBDef1.PQRY_FORMAZCREATO, 4);
  }

  public FormazioneCreatorForm()
  {
    FormIdx = MyGlb.FRM_FORMCREAFORM;
    set_Caption("Crea Formazione");
    IDPanel p = AddPanel(new IDPanel(this, "Formazione da creare", IMDBDef1.PQRY_FORMAZCREATO));
    p.AddColumn("Data", IMDBDef1.PQSL_FORMAZCREATO_EVENTODATE);
    p.AddColumn("Titolo", IMDBDef1.PQSL_FORMAZCREATO_TITOLOFORMAZ);
    p.AddColumn("Tipologia", IMDBDef1.PQSL_FORMAZCREATO_TIPOLOEVENTO);
    p.AddColumn("Ambito", IMDBDef1.PQSL_FORMAZCREATO_AMBITOEVENTO);
  }

  // FormazioneCreator.Show(): the creator's properties in the panel's row
  public void SetDocument(IDDocument doc)
  {
    super.SetDocument(doc);
    FormazioneCreator v_FC = (FormazioneCreator)doc;
    IMDBObj db = MainFrm.IMDB;
    int tbl = IMDBDef1.PQRY_FORMAZCREATO;
    // Clear, then add one row. The panel always shows exactly the current creator, never rows from
    // an earlier document.
    db.ClearRows(tbl);
    db.AddRow(tbl);
    db.set_Value(tbl, IMDBDef1.PQSL_FORMAZCREATO_EVENTODATE, v_FC.getEVENTODATE());
    db.set_Value(tbl, IMDBDef1.PQSL_FORMAZCREATO_TITOLOFORMAZ, v_FC.getTITOLOFORMAZ());
    db.set_Value(tbl, IMDBDef1.PQSL_FORMAZCREATO_TIPOLOEVENTO, v_FC.getTIPOLOEVENTO());
    db.set_Value(tbl, IMDBDef1.PQSL_FORMAZCREATO_AMBITOEVENTO, v_FC.getAMBITOEVENTO());
  }

  /**
   * Any click on the row creates the event. The form closes whatever creaFormazioneMainProcedure
   * returns.
   */
  public void OnRowClick(IDPanel panel, int row)
  {
    ((FormazioneCreator)Document).creaFormazioneMainProcedure();
    Close();
  }
}
