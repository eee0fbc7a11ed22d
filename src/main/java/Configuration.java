/*
 * Shows and edits the single settings document through one edit panel whose field i holds the
 * property PROPS[i]. The constructor builds one control per field from the property names, and
 * Form_Activate calls RefreshQuery, which fetches the document and copies its values into the
 * panel's only row. Save copies every field back into the document, stores it, reloads the
 * component's own copy and starts a timer that closes the form. A refused save turns the exception
 * message into form messages. RefreshQuery must run before Save, since until then there is no
 * document.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDProp;
import com.progamma.is.IDEditPanel;
import com.progamma.is.WebForm;

/**
 * The Qgap settings (SolvoBex.Configuration).
 */
public class Configuration extends WebForm
{
  // the properties of the document shown in the fields of PQRY_CONFIGURATI1, in field order
  private static final int[] PROPS = { SolvoBex.Configuration.CONFIGURATIO_CALCULFREQUE, SolvoBex.Configuration.CONFIGURATIO_LASTCALCULAT,
      SolvoBex.Configuration.CONFIGURATIO_ID, SolvoBex.Configuration.CONFIGURATIO_DISPEMPLTYPE, SolvoBex.Configuration.CONFIGURATIO_DISPLCODFUNZ,
      SolvoBex.Configuration.CONFIGURATIO_DISPLAYCODTF, SolvoBex.Configuration.CONFIGURATIO_ADVANOTIMONT, SolvoBex.Configuration.CONFIGURATIO_DEFACALCMETH,
      SolvoBex.Configuration.CONFIGURATIO_CALCMETHEXPL, SolvoBex.Configuration.CONFIGURATIO_IDTIPOCESPTF, SolvoBex.Configuration.CONFIGURATIO_IDCLASSFORMA,
      SolvoBex.Configuration.CONFIGURATIO_IDREFERENTTF, SolvoBex.Configuration.CONFIGURATIO_IDRESPONSATF, SolvoBex.Configuration.CONFIGURATIO_CDOREMINIME,
      SolvoBex.Configuration.CONFIGURATIO_CDRICORRENZA, SolvoBex.Configuration.CONFIGURATIO_CDENTRONGG, SolvoBex.Configuration.CONFIGURATIO_IDRIFTFINIZI,
      SolvoBex.Configuration.CONFIGURATIO_IDRIFTITOFUN, SolvoBex.Configuration.CONFIGURATIO_IDRIFADDETIT, SolvoBex.Configuration.CONFIGURATIO_IDRIFADDEPER,
      SolvoBex.Configuration.CONFIGURATIO_IDCDAREFORPR, SolvoBex.Configuration.CONFIGURATIO_IDCDAREFRIFO, SolvoBex.Configuration.CONFIGURATIO_IDCDATREFALL,
      SolvoBex.Configuration.CONFIGURATIO_POSITIWORDIN };
  /**
   * Null until the first RefreshQuery; ShowDocument and CmdClickCB both dereference it.
   */
  private SolvoBex.Configuration CONFIGURATIO = null;
  public IDEditPanel CONFIGURATI1;

  public static void ImdbInit(IMDBObj IMDB)
  {
    // 24 fields, one for each entry of PROPS.
    IMDB.set_TblNumField(IMDBDef1.PQRY_CONFIGURATI1, 24);
  }

  public Configuration()
  {
    FormIdx = MyGlb.FRM_CONFIGURATIO;
    set_Caption("Impostazioni");
    CONFIGURATI1 = (IDEditPanel)AddPanel(new IDEditPanel(this, "Impostazioni", IMDBDef1.PQRY_CONFIGURATI1));
    CONFIGURATI1.SubmitCaption = "Save";
    CONFIGURATI1.SubmitCmd = MyGlb.CMD_SAVE;
    for (int i = 0; i < PROPS.length; i++)
    {
      String cap = SolvoBex.Configuration.GetDOMD_Configuration().GetProp(PROPS[i]).UIName;
      // The PQSL_CONFIGURATI1_* constants are compared with i, so they must equal the positions in
      // PROPS. LASTCALCULAT and CALCMETHEXPL get read-only columns, ID gets no control, and
      // IDRIFTFINIZI through IDRIFADDEPER (four entries in PROPS) get inputs that open the lookup
      // form REFTYPLOOFOR.
      if (i == IMDBDef1.PQSL_CONFIGURATI1_LASTCALCULAT || i == IMDBDef1.PQSL_CONFIGURATI1_CALCMETHEXPL)
        CONFIGURATI1.AddColumn(cap, i);
      else if (i == IMDBDef1.PQSL_CONFIGURATI1_DEFACALCMETH)
        CONFIGURATI1.AddInput(cap + " (daFormIniz, daUltAgg)", i, 0);
      else if (i != IMDBDef1.PQSL_CONFIGURATI1_ID)
        CONFIGURATI1.AddInput(cap, i, i >= IMDBDef1.PQSL_CONFIGURATI1_IDRIFTFINIZI && i <= IMDBDef1.PQSL_CONFIGURATI1_IDRIFADDEPER ? MyGlb.FRM_REFTYPLOOFOR : 0);
    }
  }

  public void Form_Activate()
  {
    RefreshQuery();
  }

  // the single settings row
  public void RefreshQuery()
  {
    // Fetched anew on each activation, and the row is rewritten, so unsaved edits in the panel are
    // lost.
    CONFIGURATIO = SolvoBex.Configuration.getUniqueInstance(((MyWebEntryPoint)MainFrm).SolvoBexObject, MainFrm.IMDB);
    ShowDocument();
  }

  // the values of the document in the row of the panel
  private void ShowDocument()
  {
    IMDBObj db = MainFrm.IMDB;
    // Clearing before adding keeps exactly one row in the table.
    db.ClearRows(IMDBDef1.PQRY_CONFIGURATI1);
    db.AddRow(IMDBDef1.PQRY_CONFIGURATI1);
    for (int i = 0; i < PROPS.length; i++)
      db.set_Value(IMDBDef1.PQRY_CONFIGURATI1, i, CONFIGURATIO.GetPropByIndex(PROPS[i]));
  }

  public void HandleEvent(String ev)
  {
    // The form's own handling runs only for events the panel does not take.
    if (!CONFIGURATI1.HandleEvent(ev)) super.HandleEvent(ev);
  }

  // toolbar MENU: Save stores the values of the panel through the document (its OnValidate may refuse them)
  public void CmdClickCB(int CmdIdx)
  {
    // CMD_SAVE is the panel's SubmitCmd, set in the constructor.
    if (CmdIdx != MyGlb.CMD_SAVE) return;
    for (int i = 0; i < PROPS.length; i++)
    {
      DOMDProp p = CONFIGURATIO.GetMD().GetProp(PROPS[i]);
      // Type code for the IDVariant conversion: DataType 1 or 11 gives 1, 2 gives 2, 6 or 8 gives
      // 3, any other gives 5. For example, a DataType 8 property is converted with 3. Every
      // property is written back, the ID and the read-only ones included.
      int t = p.DataType == 1 || p.DataType == 11 ? 1 : p.DataType == 2 ? 2 : p.DataType == 6 || p.DataType == 8 ? 3 : 5;
      CONFIGURATIO.SetPropByIndex(PROPS[i], new IDVariant(MainFrm.IMDB.Value(IMDBDef1.PQRY_CONFIGURATI1, i), t));
    }
    try
    {
      // If SaveToDB throws, the shared copy is not reloaded and the close timer is not started.
      CONFIGURATIO.SaveToDB();
      ((MyWebEntryPoint)MainFrm).SolvoBexObject.CONFIGURATIO.LoadFromDB();
      Messages.add("Impostazioni salvate");
      // Closing is left to TimerTickCB on the next tick of this timer.
      MainFrm.TimerObj.set_Enabled(MyGlb.TIM_CLOSFORMTIME, true);
    }
    catch (Exception _e)
    {
      // "validation failed: A; B" becomes two messages, A and B.
      for (String m : _e.getMessage().replace("validation failed: ", "").split("; ")) Messages.add(m);
    }
    // Runs after success and after failure, so after a refusal the row shows the values that
    // SetPropByIndex put in the document.
    ShowDocument();
  }

  // CLOSFORMTIME closes the form once its settings are saved
  public void TimerTickCB(int TimerIdx)
  {
    if (TimerIdx != MyGlb.TIM_CLOSFORMTIME) return;
    // Disabled first so that it closes the form only once.
    MainFrm.TimerObj.set_Enabled(MyGlb.TIM_CLOSFORMTIME, false);
    Close();
  }
}
