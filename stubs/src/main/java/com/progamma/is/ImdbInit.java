// Stand-in for the Instant Developer runtime (com.progamma): base class of an application's MyImdbInit.
// Written from the callers in this repository.
package com.progamma.is;

import com.progamma.IMDBObj;

public class ImdbInit
{
  public WebEntryPoint MainFrm;
  public IMDBObj IMDB = new IMDBObj();

  public ImdbInit(WebEntryPoint wep) { MainFrm = wep; }

  // appends this module's tables to Dst (a component's MyImdbInit does it; the base has nothing to add)
  public void AppendTo(Object Dst) { }
}
