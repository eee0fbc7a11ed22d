import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * Search of a training title, to show its dashboard.
 */
public class RicercaTF extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public RicercaTF()
  {
    FormIdx = MyGlb.FRM_RICERCATF;
    set_Caption("Ricerca per Titolo Formativo");
  }
}
