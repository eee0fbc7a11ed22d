/*
 * Lists the reference types by name, loaded on activation through Home.LoadRows into
 * PQRY_REFERENCTYPE. Clicking a row hands its ID to the settings panel's Choose and closes the
 * lookup.
 */
import com.progamma.IMDBObj;
import com.progamma.is.IDPanel;
import com.progamma.is.WebForm;

/**
 * Lookup of a reference type for the settings.
 */
public class ReferenceTypelookupForm extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
    // Two fields, filled in order by the two select columns, ID then NAME.
    IMDB.set_TblNumField(IMDBDef1.PQRY_REFERENCTYPE, 2);
  }

  public ReferenceTypelookupForm()
  {
    FormIdx = MyGlb.FRM_REFTYPLOOFOR;
    set_Caption("Tipi di Riferimento");
    IDPanel p = AddPanel(new IDPanel(this, "Tipi di Riferimento", IMDBDef1.PQRY_REFERENCTYPE));
    p.AddColumn("ID", IMDBDef1.PQSL_REFERENCTYPE_IDTIPORIFERI);
    p.AddColumn("Nome", IMDBDef1.PQSL_REFERENCTYPE_NAME);
  }

  public void Form_Activate()
  {
    RefreshQuery();
  }

  // the reference types of the Qualibus database
  public void RefreshQuery()
  {
    try
    {
      StringBuffer SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  A.ID_EVA_REFERENCE_TYPES as IDTIPORIFERI, ");
      SQL.append("  A.NAME as NAME ");
      SQL.append("from ");
      SQL.append("  EVA_REFERENCE_TYPES A ");
      SQL.append("order by ");
      SQL.append("  A.NAME ");
      // The row count is ignored, so an empty list shows no message.
      Home.LoadRows(this, ((MyWebEntryPoint)MainFrm).SolvoBexObject.QualibusDBObject.DBO(), SQL, IMDBDef1.PQRY_REFERENCTYPE);
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("ReferenceTypelookupForm", "RefreshQuery", _e);
    }
  }

  // the chosen type goes into the field of the settings that opened the lookup
  public void OnRowClick(IDPanel panel, int row)
  {
    Configuration f = (Configuration)MainFrm.GetForm(MyGlb.FRM_CONFIGURATIO, 0, false);
    // If the settings form is not loaded, the choice is dropped, but the lookup still closes.
    if (f != null) f.CONFIGURATI1.Choose(MainFrm.IMDB.Value(IMDBDef1.PQRY_REFERENCTYPE, row, IMDBDef1.PQSL_REFERENCTYPE_IDTIPORIFERI));
    Close();
  }
}
