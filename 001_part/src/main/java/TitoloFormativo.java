import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The training titles with their functions, initial and refresher titles and trainings.
 */
public class TitoloFormativo extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public TitoloFormativo()
  {
    FormIdx = MyGlb.FRM_TITOLOFORMAT;
    set_Caption("Titoli Formativi");
  }
}
