package SolvoBex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.is.WebForm;

/**
 * The dashboard of a set of gap results, with its pager and its refresh, export and print commands.
 */
public class Cruscotto extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public Cruscotto()
  {
    FormIdx = MyGlb.FRM_CRUSCOTTO;
    set_Caption("Cruscotto");
  }

  public int showCruscotto(IDVariant kind, IDCollection results)
  {
    return 0;
  }
}
