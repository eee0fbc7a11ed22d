/*
 * Starts the server session on a temporary folder holding the shipped Settings.json and checks the
 * settings row in QGAP_CONFIGURATION and in CONFIGURATIO. On an empty table, the row is created
 * from Settings.json. A row already present is loaded without a second one being added. A
 * Parameters.json in the folder overwrites the calculation method and advance months, keeps the
 * other columns and is moved to the temp folder.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.jupiter.api.Test;

// At start (Configuration.initializeCFG): the settings row created on an empty table (OnInit reading the
// Settings.json shipped with the web application) or loaded; a Parameters.json in the application's folder updates
// the calculation method and advance months and is moved to the temp folder
public class SettingsAtStartTest
{
  // an application folder holding the shipped Settings.json
  static Path folder() throws Exception
  {
    // A new directory per start keeps a Parameters.json from one test out of another.
    Path dir = Files.createTempDirectory("qgap");
    Files.copy(Paths.get("src/main/webapp/Settings.json"), dir.resolve("Settings.json"));
    return dir;
  }

  static boolean errorIn(MyWebEntryPoint app, String where)
  {
    // Reading Messages while holding the DTTObj lock keeps the stream from running while code
    // locked on the same object changes the list.
    synchronized (app.DTTObj)
    {
      return app.DTTObj.Messages.stream().anyMatch(m -> m.contains(where));
    }
  }

  @Test
  public void settingsRowIsCreatedOrLoaded() throws Exception
  {
    MyWebEntryPoint app = QgapTestSupport.startServerSession(folder().toString());
    // No debug message names a Configuration method, so start-up raised no error there.
    assertFalse(errorIn(app, "Configuration."));
    // The row created on the empty table has the values read from Settings.json: frequency 60, 4
    // advance months, daFormIniz, and no title type.
    assertEquals("Unique_ID_Settings_1|60|4|daFormIniz|null", QgapTestSupport.value("select ID, CALCULATION_FREQUENCY,"
        + " ADVANCE_NOTIFICATION_MONTHS, DEFAULT_CALCULATION_METHOD, IDTipoCespiteTF from QGAP_CONFIGURATION"));

    app = QgapTestSupport.startServerSession(folder().toString(), "insert into QGAP_CONFIGURATION (ID, ADVANCE_NOTIFICATION_MONTHS,"
        + " DEFAULT_CALCULATION_METHOD, IDTipoCespiteTF) values ('Unique_ID_Settings_1', 2, 'daUltAgg', 60)");
    assertEquals("2|daUltAgg|60", app.SolvoBexObject.CONFIGURATIO.getADVANOTIMONT() + "|" + app.SolvoBexObject.CONFIGURATIO.getDEFACALCMETH()
        + "|" + app.SolvoBexObject.CONFIGURATIO.getIDTIPOCESPTF());
    // Loading the inserted row adds no second settings row.
    assertEquals("1", QgapTestSupport.value("select COUNT(*) from QGAP_CONFIGURATION"));
  }

  @Test
  public void parametersJsonIsTakenAtStart() throws Exception
  {
    Path dir = folder();
    Files.writeString(dir.resolve("Parameters.json"), "{\"Parameters\": {\"CalculationMethod\": \"daUltAgg\", \"AdvanceNotificationMonths\": 6}}\n");
    MyWebEntryPoint app = QgapTestSupport.startServerSession(dir.toString(), "insert into QGAP_CONFIGURATION (ID,"
        + " ADVANCE_NOTIFICATION_MONTHS, DEFAULT_CALCULATION_METHOD, IDTipoCespiteTF) values ('Unique_ID_Settings_1', 4, 'daFormIniz', 60)");
    // Parameters.json changes the months from 4 to 6 and the method to daUltAgg, while
    // IDTipoCespiteTF stays 60.
    assertEquals("6|daUltAgg|60", QgapTestSupport.value("select ADVANCE_NOTIFICATION_MONTHS, DEFAULT_CALCULATION_METHOD, IDTipoCespiteTF"
        + " from QGAP_CONFIGURATION"));
    assertEquals("6|daUltAgg", app.SolvoBexObject.CONFIGURATIO.getADVANOTIMONT() + "|" + app.SolvoBexObject.CONFIGURATIO.getDEFACALCMETH());
    Path moved = Paths.get(app.TempPath(), "Parameters.json");
    // The file is moved, not copied: it is gone from the application folder and its content is in
    // the temp folder.
    assertFalse(Files.exists(dir.resolve("Parameters.json")));
    assertTrue(Files.readString(moved).contains("AdvanceNotificationMonths"));
    // Deleting the moved file keeps it from affecting a later start.
    Files.delete(moved);
  }
}
