import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The keyword search on the home desktop.
 */
public class HomeSearch extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public HomeSearch()
  {
    FormIdx = MyGlb.FRM_HOMESEARCH;
    set_Caption("Ricerca");
  }
}
