/*
 * A web form that lists every training title in one panel and, for the chosen row, its functions,
 * refresher titles, initial titles and trainings in four more. Activation calls RefreshQuery,
 * which loads the titles from the SolvoBex layer, writes them to the in-memory table
 * PQRY_TITOLOFORMA1 and keeps the documents in TITOLI in the same order, so a row index of the
 * table is also an index into TITOLI. OnRowClick sets the current row and refills the four detail
 * tables from that title's collections, and the Controlla Errori command reads the current row to
 * show the title's warning; both depend on RefreshQuery having filled TITOLI first.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

import java.util.ArrayList;
import java.util.List;

/**
 * The training titles with their functions, initial and refresher titles and trainings.
 */
public class TitoloFormativo extends WebForm
{
  // the titles of the rows of PQRY_TITOLOFORMA1
  private List<IDDocument> TITOLI = new ArrayList<IDDocument>();
  /**
   * Kept because OnRowClick reacts only to clicks on this panel, compared by identity.
   */
  private IDPanel TITOLOFORMA1;

  public static void ImdbInit(IMDBObj IMDB)
  {
    // Field counts of the five in-memory tables the panels are bound to.
    IMDB.set_TblNumField(IMDBDef1.PQRY_TITOLOFORMA1, 9);
    IMDB.set_TblNumField(IMDBDef1.PQRY_RIFERIFUNZI1, 6);
    IMDB.set_TblNumField(IMDBDef1.PQRY_RIFERIMTFAG2, 9);
    IMDB.set_TblNumField(IMDBDef1.PQRY_RIFERIMTFAG3, 5);
    IMDB.set_TblNumField(IMDBDef1.PQRY_RIFERIADDES1, 9);
  }

  public TitoloFormativo()
  {
    FormIdx = MyGlb.FRM_TITOLOFORMAT;
    set_Caption("Titoli Formativi");
    // Columns appear in the order they are added; the detail panels below are not kept in fields
    // since only the title panel is checked.
    TITOLOFORMA1 = AddPanel(new IDPanel(this, "Titoli Formativi", IMDBDef1.PQRY_TITOLOFORMA1));
    TITOLOFORMA1.AddColumn("Codice", IMDBDef1.PQSL_TITOLOFORMA1_CODICE);
    TITOLOFORMA1.AddColumn("Descrizione", IMDBDef1.PQSL_TITOLOFORMA1_DESCRIZIONE);
    TITOLOFORMA1.AddColumn("Tipologia", IMDBDef1.PQSL_TITOLOFORMA1_TIPOLOGIA);
    TITOLOFORMA1.AddColumn("Stato", IMDBDef1.PQSL_TITOLOFORMA1_STATO);
    TITOLOFORMA1.AddColumn("Periodicità [mesi]", IMDBDef1.PQSL_TITOLOFORMA1_PERIODICMESI);
    TITOLOFORMA1.AddColumn("Ore minime", IMDBDef1.PQSL_TITOLOFORMA1_OREMINIME);
    TITOLOFORMA1.AddColumn("Entro [giorni]", IMDBDef1.PQSL_TITOLOFORMA1_ENTROGIORNI);
    IDPanel p = AddPanel(new IDPanel(this, "Funzioni", IMDBDef1.PQRY_RIFERIFUNZI1));
    p.AddColumn("Codice", IMDBDef1.PQSL_RIFERIFUNZI1_CODE);
    p.AddColumn("Descrizione", IMDBDef1.PQSL_RIFERIFUNZI1_DESCRIPTION);
    p = AddPanel(new IDPanel(this, "Titoli di aggiornamento", IMDBDef1.PQRY_RIFERIMTFAG2));
    p.AddColumn("Codice", IMDBDef1.PQSL_RIFERIMTFAG2_CODICE);
    p.AddColumn("Descrizione", IMDBDef1.PQSL_RIFERIMTFAG2_DESCRIPTION);
    p = AddPanel(new IDPanel(this, "Titoli iniziali", IMDBDef1.PQRY_RIFERIMTFAG3));
    p.AddColumn("Codice", IMDBDef1.PQSL_RIFERIMTFAG3_CODICE);
    p.AddColumn("Descrizione", IMDBDef1.PQSL_RIFERIMTFAG3_DESCRIPTION);
    p = AddPanel(new IDPanel(this, "Addestramenti", IMDBDef1.PQRY_RIFERIADDES1));
    p.AddColumn("Rif.", IMDBDef1.PQSL_RIFERIADDES1_RIF);
    p.AddColumn("Titolo", IMDBDef1.PQSL_RIFERIADDES1_TITOLO);
    p.AddColumn("Data", IMDBDef1.PQSL_RIFERIADDES1_DATA);
  }

  public void Form_Activate()
  {
    RefreshQuery();
  }

  // the titles (SolvoBex.TitoloFormativo), then the references of the first one
  public void RefreshQuery()
  {
    try
    {
      IMDBObj db = MainFrm.IMDB;
      int tbl = IMDBDef1.PQRY_TITOLOFORMA1;
      // TITOLI is replaced as a whole, so a later row click indexes the new list.
      TITOLI = SolvoBex.TitoloFormativo.getAllTitoli(((MyWebEntryPoint)MainFrm).SolvoBexObject, db).GetLoopCollection();
      // Rows are cleared before adding so a second refresh does not duplicate the titles.
      db.ClearRows(tbl);
      for (IDDocument d : TITOLI)
      {
        SolvoBex.TitoloFormativo t = (SolvoBex.TitoloFormativo)d;
        int r = db.AddRow(tbl);
        db.set_Value(tbl, r, IMDBDef1.PQSL_TITOLOFORMA1_CODICE, t.getCODICE());
        db.set_Value(tbl, r, IMDBDef1.PQSL_TITOLOFORMA1_DESCRIZIONE, t.getDESCRIZIONE());
        // Tipologia and Stato are shown as captions of their domain through Decode; the other
        // columns copy the raw value.
        db.set_Value(tbl, r, IMDBDef1.PQSL_TITOLOFORMA1_TIPOLOGIA, Decode(t, SolvoBex.TitoloFormativo.TITOLOFORMAT_TIPOLOGIA));
        db.set_Value(tbl, r, IMDBDef1.PQSL_TITOLOFORMA1_STATO, Decode(t, SolvoBex.TitoloFormativo.TITOLOFORMAT_STATO));
        db.set_Value(tbl, r, IMDBDef1.PQSL_TITOLOFORMA1_PERIODICMESI, t.getPERIODICMESI());
        db.set_Value(tbl, r, IMDBDef1.PQSL_TITOLOFORMA1_OREMINIME, t.getOREMINIME());
        db.set_Value(tbl, r, IMDBDef1.PQSL_TITOLOFORMA1_ENTROGIORNI, t.getENTROGIORNI());
      }
      // Row 0 selects the first title; with no titles OnRowClick finds nothing, disables the
      // command and leaves the detail tables empty.
      OnRowClick(TITOLOFORMA1, 0);
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("TitoloFormativo", "RefreshQuery", _e);
    }
  }

  // the caption of the value of property idx in its domain ("caption","value",...), or the value itself
  private static IDVariant Decode(IDDocument d, int idx)
  {
    DOMDProp p = d.GetMD().GetProp(idx);
    String[] dom = p.Domain.split(",");
    // Stepping by two reads pairs and a trailing odd element is ignored; example: domain
    // "A","1","B","2" with value 2 matches at i = 2 and returns B.
    for (int i = 0; i + 1 < dom.length; i += 2)
      if (dom[i + 1].replace("\"", "").equals(d.GetPropByIndex(idx).stringValue())) return new IDVariant(dom[i].replace("\"", ""));
    // No matching value returns the property unchanged.
    return d.GetPropByIndex(idx);
  }

  // a chosen title shows its functions, refresher and initial titles and trainings
  public void OnRowClick(IDPanel panel, int row)
  {
    if (panel != TITOLOFORMA1) return;
    IMDBObj db = MainFrm.IMDB;
    // The current row is stored in IMDB; CmdClickCB later reads it back to find the title.
    db.set_Row(IMDBDef1.PQRY_TITOLOFORMA1, row);
    // Detail tables are emptied first, so they stay empty when no title is found for the row.
    db.ClearRows(IMDBDef1.PQRY_RIFERIFUNZI1);
    db.ClearRows(IMDBDef1.PQRY_RIFERIMTFAG2);
    db.ClearRows(IMDBDef1.PQRY_RIFERIMTFAG3);
    db.ClearRows(IMDBDef1.PQRY_RIFERIADDES1);
    // A row past the end of TITOLI, such as row 0 of an empty list, gives no title.
    SolvoBex.TitoloFormativo t = row < TITOLI.size() ? (SolvoBex.TitoloFormativo)TITOLI.get(row) : null;
    // Controlla Errori is enabled only while a title is selected.
    MainFrm.CmdObj.CmdLin[MyGlb.CMD_CONTROERRORI].Enabled = t != null;
    if (t == null) return;
    // The collections must be loaded before the four loops read them.
    t.loadCollections();
    for (IDDocument d : t.RIFERIFUNZIO.GetLoopCollection())
    {
      SolvoBex.RiferimentoTFFunzione f = (SolvoBex.RiferimentoTFFunzione)d;
      int r = db.AddRow(IMDBDef1.PQRY_RIFERIFUNZI1);
      db.set_Value(IMDBDef1.PQRY_RIFERIFUNZI1, r, IMDBDef1.PQSL_RIFERIFUNZI1_CODE, f.getCODE());
      db.set_Value(IMDBDef1.PQRY_RIFERIFUNZI1, r, IMDBDef1.PQSL_RIFERIFUNZI1_DESCRIPTION, f.getDESCRIPTION());
    }
    for (IDDocument d : t.RIFERIMTFAGG.GetLoopCollection())
    {
      SolvoBex.RiferimentoTFTF a = (SolvoBex.RiferimentoTFTF)d;
      int r = db.AddRow(IMDBDef1.PQRY_RIFERIMTFAG2);
      db.set_Value(IMDBDef1.PQRY_RIFERIMTFAG2, r, IMDBDef1.PQSL_RIFERIMTFAG2_CODICE, a.getCODICE());
      db.set_Value(IMDBDef1.PQRY_RIFERIMTFAG2, r, IMDBDef1.PQSL_RIFERIMTFAG2_DESCRIPTION, a.getDESCRIPTION());
    }
    for (IDDocument d : t.RIFERTFINIZI.GetLoopCollection())
    {
      SolvoBex.RiferimentoTFTF a = (SolvoBex.RiferimentoTFTF)d;
      int r = db.AddRow(IMDBDef1.PQRY_RIFERIMTFAG3);
      db.set_Value(IMDBDef1.PQRY_RIFERIMTFAG3, r, IMDBDef1.PQSL_RIFERIMTFAG3_CODICE, a.getCODICE());
      db.set_Value(IMDBDef1.PQRY_RIFERIMTFAG3, r, IMDBDef1.PQSL_RIFERIMTFAG3_DESCRIPTION, a.getDESCRIPTION());
    }
    for (IDDocument d : t.COLLEGADDEST.GetLoopCollection())
    {
      SolvoBex.RiferimentoFormazioneTF e = (SolvoBex.RiferimentoFormazioneTF)d;
      int r = db.AddRow(IMDBDef1.PQRY_RIFERIADDES1);
      db.set_Value(IMDBDef1.PQRY_RIFERIADDES1, r, IMDBDef1.PQSL_RIFERIADDES1_RIF, e.getRIF());
      db.set_Value(IMDBDef1.PQRY_RIFERIADDES1, r, IMDBDef1.PQSL_RIFERIADDES1_TITOLO, e.getTITOLO());
      db.set_Value(IMDBDef1.PQRY_RIFERIADDES1, r, IMDBDef1.PQSL_RIFERIADDES1_DATA, e.getDATA());
    }
  }

  // toolbar TF1: Controlla Errori shows the warning of the chosen title, Indietro closes the form
  public void CmdClickCB(int CmdIdx)
  {
    if (CmdIdx == MyGlb.CMD_CONTROERRORI)
    {
      // The row set by OnRowClick; a row outside TITOLI shows nothing.
      int row = MainFrm.IMDB.Row(IMDBDef1.PQRY_TITOLOFORMA1);
      if (row >= TITOLI.size()) return;
      IDVariant msg = ((SolvoBex.TitoloFormativo)TITOLI.get(row)).computeWarningMessage();
      // An empty warning gets a confirmation text so the alert is never blank.
      if (msg.stringValue().length() == 0) msg = new IDVariant("La configurazione del titolo formativo è corretta.");
      MainFrm.set_AlertMessage(msg);
    }
    else if (CmdIdx == MyGlb.CMD_BACK1)
      Close();
  }
}
