// Stand-in for the NESToolbox component: its entry point. The component has no forms, commands, timers or tables;
// the helpers (SH, FH, X, DevTools) take its MainFrm and IMDB as their last arguments.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;
import jakarta.servlet.ServletContext;

public class MyWebEntryPoint extends WebEntryPoint
{
  public MyWebEntryPoint MainFrm = this;

  public MyWebEntryPoint(ServletContext parent)
  {
    set_Parent(parent);
    IMDB = new IMDBObj();
    set_Caption(new IDVariant("NESToolbox"));
  }
}
