// Stand-in for the Instant Developer runtime (com.progamma): the in-memory database set-up of a service module.
// Written from the callers in this repository (only the IMDB field that MyImdbInit.AppendTo reads).
package com.progamma.svc;

import com.progamma.IMDBObj;

public class ImdbInit
{
  public IMDBObj IMDB = new IMDBObj();
}
