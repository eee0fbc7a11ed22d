import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * Search of an employee type, to show its dashboard.
 */
public class RicercaTipologiePersonale extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public RicercaTipologiePersonale()
  {
    FormIdx = MyGlb.FRM_RICETIPOPERS;
    set_Caption("Ricerca per Tipologia Personale");
  }
}
