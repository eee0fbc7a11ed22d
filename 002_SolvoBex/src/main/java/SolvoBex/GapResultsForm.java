package SolvoBex;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The detail of one gap result (GapResults).
 */
public class GapResultsForm extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public GapResultsForm()
  {
    FormIdx = MyGlb.FRM_GAPRESULFORM;
    set_Caption("Risultato Gap");
  }
}
