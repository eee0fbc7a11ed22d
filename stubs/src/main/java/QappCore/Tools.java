// Stand-in for the Qualibus core component (QappCore): helper functions.
// Written from the callers in this repository only; members the project calls, nothing more.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class Tools
{
  // the line break of messages
  public static IDVariant getNewLineChar(MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    return new IDVariant("\n");
  }
}
