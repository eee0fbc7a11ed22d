/*
 * Opens the Impostazioni form from the menu, types a full configuration into PQRY_CONFIGURATI1 and
 * saves it with the save command. The saved values are read back from QGAP_CONFIGURATION. GOOD and
 * REFUSALS are parallel arrays: entry i of REFUSALS is the message expected when the field of GOOD
 * row i is left empty. The first test covers a lookup, a save, the timed close and a refused
 * value. The second clears each setting in turn and checks its single refusal.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDVariant;
import org.junit.jupiter.api.Test;

// The Impostazioni screen (menu Impostazioni): the settings edited and saved through SolvoBex.Configuration, a
// reference type chosen in its lookup, the form closed by CLOSFORMTIME; and the refusals of Configuration.OnValidate
public class ImpostazioniScreenTest
{
  // a complete configuration, as typed in the fields of PQRY_CONFIGURATI1 (field, value)
  static final Object[][] GOOD = { { IMDBDef1.PQSL_CONFIGURATI1_IDTIPOCESPTF, "60" }, { IMDBDef1.PQSL_CONFIGURATI1_IDCLASSFORMA, "3" },
    { IMDBDef1.PQSL_CONFIGURATI1_IDREFERENTTF, "1" }, { IMDBDef1.PQSL_CONFIGURATI1_IDRESPONSATF, "9" },
    { IMDBDef1.PQSL_CONFIGURATI1_CDOREMINIME, "101" }, { IMDBDef1.PQSL_CONFIGURATI1_CDRICORRENZA, "102" },
    { IMDBDef1.PQSL_CONFIGURATI1_CDENTRONGG, "103" }, { IMDBDef1.PQSL_CONFIGURATI1_IDRIFTFINIZI, "11" },
    { IMDBDef1.PQSL_CONFIGURATI1_IDRIFTITOFUN, "12" }, { IMDBDef1.PQSL_CONFIGURATI1_IDRIFADDETIT, "13" },
    { IMDBDef1.PQSL_CONFIGURATI1_IDRIFADDEPER, "14" }, { IMDBDef1.PQSL_CONFIGURATI1_IDCDAREFORPR, "201" },
    { IMDBDef1.PQSL_CONFIGURATI1_IDCDAREFRIFO, "202" }, { IMDBDef1.PQSL_CONFIGURATI1_IDCDATREFALL, "203" } };

  // what OnValidate says when the setting of the same row of GOOD is missing
  static final String[] REFUSALS = { "Il tipo anagrafica TF deve essere specificato", "La classe formazione deve essere specificata",
    "L'utente referente TF deve essere specificato", "Il dipendente responsabile TF deve essere specificato",
    "Controlla le ore minime. Va assegnato un campo float.", "Il dato personalizzato Ricorrenza deve essere specificato",
    "Il dato personalizzato Entro N gg deve essere specificato", "Il tipo di riferimento TF iniziale deve essere specificato",
    "Il tipo di riferimento alla Funzione nel TF deve essere specificato", "Il Rif. al TF nell'Addestramento deve essere specificato",
    "Il Rif. al Personale nell'addestramento deve essere specificato", "Il dato personalizzato Ore presenza deve essere specificato",
    "Il dato personalizzato Risultato Formazione deve essere specificato", "Il dato personalizzato Tipo Partecipante deve essere specificato" };

  // the form opened from the menu, with GOOD typed in
  static Configuration open(MyWebEntryPoint app)
  {
    // The menu event carries the command index as a string.
    app.IWMenu_UserEvent(String.valueOf(MyGlb.CMD_IMPOSTAZIONI));
    for (Object[] f : GOOD) type(app, (Integer)f[0], (String)f[1]);
    // Returns the open form so tests can read its Messages and column layout.
    return (Configuration)app.GetForm(MyGlb.FRM_CONFIGURATIO, 0, false);
  }

  // a command clicked; the page that comes back
  static String click(MyWebEntryPoint app, int cmd)
  {
    app.CmdObj.Click(cmd);
    // The click alone does not render; this request builds the ServerPage the caller inspects.
    app.HandleRequest(null, null);
    return app.ServerPage;
  }

  static void type(MyWebEntryPoint app, int fld, String v)
  {
    // A null value becomes an empty IDVariant, which leaves the field unset rather than holding
    // text.
    app.IMDB.set_Value(IMDBDef1.PQRY_CONFIGURATI1, fld, v == null ? new IDVariant() : new IDVariant(v));
  }

  static String field(MyWebEntryPoint app, int fld)
  {
    return app.IMDB.Value(IMDBDef1.PQRY_CONFIGURATI1, fld).stringValue();
  }

  @Test
  public void settingsSaveAndAWrongValueIsRefused() throws Exception
  {
    MyWebEntryPoint app = QgapTestSupport.startServerSession();
    // Reference types 11 and 12 match the ids in GOOD, and 21 is an extra entry, so the lookup has
    // more than one row to choose from.
    QgapTestSupport.exec("insert into EVA_REFERENCE_TYPES values (11, 'TF iniziale'), (12, 'Titolo-Funzione'), (21, 'Altro')");
    Configuration f = open(app);
    // These two values are on the form as soon as it opens; GOOD does not set them.
    assertEquals("60|daFormIniz", field(app, IMDBDef1.PQSL_CONFIGURATI1_CALCULFREQUE) + "|" + field(app, IMDBDef1.PQSL_CONFIGURATI1_DEFACALCMETH));
    type(app, IMDBDef1.PQSL_CONFIGURATI1_IDRIFTFINIZI, null);
    // The lookup event names the column by its position in ColFields, not by field id.
    app.IWForm_UserEvent(MyGlb.FRM_CONFIGURATIO + ":lookup:0:" + f.CONFIGURATI1.ColFields.indexOf(IMDBDef1.PQSL_CONFIGURATI1_IDRIFTFINIZI));
    assertEquals(MyGlb.FRM_REFTYPLOOFOR, app.ActiveForm().FormIdx);
    assertEquals("TF iniziale", app.IMDB.Value(IMDBDef1.PQRY_REFERENCTYPE, 1, IMDBDef1.PQSL_REFERENCTYPE_NAME).stringValue());
    // Choosing row 1 (TF iniziale) returns to the configuration form with id 11 written into the
    // cleared field.
    app.IWForm_UserEvent(MyGlb.FRM_REFTYPLOOFOR + ":row:0:1");
    assertSame(f, app.ActiveForm());
    assertEquals("11", field(app, IMDBDef1.PQSL_CONFIGURATI1_IDRIFTFINIZI));

    type(app, IMDBDef1.PQSL_CONFIGURATI1_DEFACALCMETH, "daUltAgg");
    type(app, IMDBDef1.PQSL_CONFIGURATI1_POSITIWORDIN, "Positivo");
    click(app, MyGlb.CMD_SAVE);
    // The saved row keeps values from GOOD (60, 14), from the lookup (11) and the two typed
    // afterwards.
    assertEquals("60|11|14|daUltAgg|Positivo", QgapTestSupport.value("select IDTipoCespiteTF, RifTFIniziale, RifAddestramentoPersonale,"
        + " DEFAULT_CALCULATION_METHOD, POSITIVE_WORDING from QGAP_CONFIGURATION"));
    assertEquals("daUltAgg", app.SolvoBexObject.CONFIGURATIO.getDEFACALCMETH().stringValue());
    assertTrue(field(app, IMDBDef1.PQSL_CONFIGURATI1_CALCMETHEXPL).startsWith("La durata dei periodi formativi è variabile"));
    assertTrue(app.ServerPage.contains("<div class=formmsg>Impostazioni salvate</div>"));
    // Over a second passes so the following request finds the close timer due and closes the saved
    // form.
    Thread.sleep(1100);
    app.HandleRequest(null, null);
    assertNull(app.GetForm(MyGlb.FRM_CONFIGURATIO, 0, false));

    open(app);
    type(app, IMDBDef1.PQSL_CONFIGURATI1_IDTIPOCESPTF, "0");
    // A value of 0 is refused like an empty one; the message is prefixed with the field's caption.
    assertTrue(click(app, MyGlb.CMD_SAVE).contains("<div class=formmsg>ID Tipo Cespite TF: Il tipo anagrafica TF deve essere specificato</div>"));
    assertEquals("60", QgapTestSupport.value("select IDTipoCespiteTF from QGAP_CONFIGURATION"));
    // A refused save keeps both the stored value and the open form.
    assertNotNull(app.GetForm(MyGlb.FRM_CONFIGURATIO, 0, false));
  }

  @Test
  public void eachMissingSettingIsRefusedAsTheCodeWordsIt() throws Exception
  {
    MyWebEntryPoint app = QgapTestSupport.startServerSession();
    Configuration f = open(app);
    for (int i = 0; i < GOOD.length; i++)
    {
      // GOOD is retyped on each pass so only the field cleared next is missing.
      for (Object[] g : GOOD) type(app, (Integer)g[0], (String)g[1]);
      type(app, (Integer)GOOD[i][0], null);
      // Cleared so the count below holds only this save's messages.
      f.Messages.clear();
      app.CmdObj.Click(MyGlb.CMD_SAVE);
      assertEquals(1, f.Messages.size(), f.Messages.toString());
      assertTrue(f.Messages.get(0).endsWith(": " + REFUSALS[i]), f.Messages.get(0));
    }
    // Every save was refused, so the new database still has no value there.
    assertEquals("null", QgapTestSupport.value("select IDTipoCespiteTF from QGAP_CONFIGURATION"));
  }
}
