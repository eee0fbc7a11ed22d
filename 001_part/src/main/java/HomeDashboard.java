import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The summary of the gap results on the home desktop.
 */
public class HomeDashboard extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public HomeDashboard()
  {
    FormIdx = MyGlb.FRM_HOMEDASHBOAR;
    set_Caption("Dashboard");
  }
}
