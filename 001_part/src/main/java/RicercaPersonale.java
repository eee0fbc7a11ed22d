import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * Search of an employee, to show the employee's dashboard.
 */
public class RicercaPersonale extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public RicercaPersonale()
  {
    FormIdx = MyGlb.FRM_RICERCPERSON;
    set_Caption("Ricerca per Dipendente");
  }
}
