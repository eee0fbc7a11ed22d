// Stand-in for the NESToolbox component: session helpers.
package NESToolbox;

import com.progamma.IMDBObj;

public class X
{
  // true when the application that owns the component runs as a server session
  public static boolean inServerSession(MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    return MainFrm.IsServerSession();
  }
}
