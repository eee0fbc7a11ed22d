import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * Lookup of a reference type for the settings.
 */
public class ReferenceTypelookupForm extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public ReferenceTypelookupForm()
  {
    FormIdx = MyGlb.FRM_REFTYPLOOFOR;
    set_Caption("Tipi di Riferimento");
  }
}
