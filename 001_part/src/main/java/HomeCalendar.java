import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The calendar of the expiries of a month on the home desktop.
 */
public class HomeCalendar extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public HomeCalendar()
  {
    FormIdx = MyGlb.FRM_HOMECALENDAR;
    set_Caption("Calendario");
  }
}
