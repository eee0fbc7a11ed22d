import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * Search of a job function, to show its dashboard.
 */
public class RicercaFunzioni extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public RicercaFunzioni()
  {
    FormIdx = MyGlb.FRM_RICERCFUNZIO;
    set_Caption("Ricerca per Funzione");
  }
}
