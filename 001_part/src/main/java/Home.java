import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The home desktop.
 */
public class Home extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public Home()
  {
    FormIdx = MyGlb.FRM_HOME;
    set_Caption("Home");
  }
}
