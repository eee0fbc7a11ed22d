// Stand-in for the Instant Developer runtime (com.progamma): the web API (REST) object of an entry point.
// Written from the callers in this repository; the project publishes no web API, so no request is one.
package com.progamma.is;

public class WebApi
{
  public WebEntryPoint MainFrm;
  public boolean IsWebApiRequest = false;

  public WebApi(WebEntryPoint wep) { MainFrm = wep; }

  // the API path of the current request, "" when it is not an API request
  public String CheckUri() { return ""; }

  // handles an API request; false: it was not one
  public boolean HandleRequest() { return false; }
}
