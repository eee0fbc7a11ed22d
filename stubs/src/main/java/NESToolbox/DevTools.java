// Stand-in for the NESToolbox component: developer notes, written to the debug messages only.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class DevTools
{
  public static void ToBeReviewed(IDVariant note, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    MainFrm.DTTObj.AddMsg(3, "", 0, "ToBeReviewed", note.stringValue());
  }

  public static void RefactoringOpportunity(IDVariant note, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    MainFrm.DTTObj.AddMsg(3, "", 0, "RefactoringOpportunity", note.stringValue());
  }
}
