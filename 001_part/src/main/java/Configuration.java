import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Qgap settings (SolvoBex.Configuration).
 */
public class Configuration extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public Configuration()
  {
    FormIdx = MyGlb.FRM_CONFIGURATIO;
    set_Caption("Impostazioni");
  }
}
