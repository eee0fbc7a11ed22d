package SolvoBex;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * Creates a training event for the employees with a gap on a title (FormazioneCreator).
 */
public class FormazioneCreatorForm extends WebForm
{
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public FormazioneCreatorForm()
  {
    FormIdx = MyGlb.FRM_FORMCREAFORM;
    set_Caption("Crea Formazione");
  }
}
