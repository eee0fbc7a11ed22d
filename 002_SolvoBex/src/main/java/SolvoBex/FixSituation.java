package SolvoBex;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * Marks a gap situation as OK (SituationFixQappData: reason and date).
 */
public class FixSituation extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public FixSituation()
  {
    FormIdx = MyGlb.FRM_FIXSITUATION;
    set_Caption("Risolvi Gap");
  }
}
