// Stand-in for the Instant Developer runtime (com.progamma): base class of an application's parameters (MyParams).
// Written from the callers in this repository. The defaults select the plain HTML page (no RD/RD3/RD4 client).
package com.progamma.is;

public class Params
{
  public int MAX_FORMS = 0;            // the application's number of forms (MyParams sets it to MyGlb.MAX_FORMS)
  public boolean UseRD = false;
  public boolean UseRD3 = false;
  public boolean UseRD4 = false;
  public boolean UseFluid = false;
  public boolean TruePopup = false;
  public boolean UseFK = false;
  public boolean UseDoubleClick = false;
  public boolean UseClientMask = false;
  public boolean UseDecimalDot = false;
  public int ChangeRowDelay = 0;
  public int HtmlConstraints = 0;
  public String IWCacheControl = "";
  public String Theme = "";
  // read through MyParamsObj(): MyParams may set them
  public String PanelsUseTab = "NO";
  public String PanelsSortAlways = "NO";
  public String PanelNewInsertMode = "NO";
  public String PanelFreezeWhenHidden = "NO";
  public String CompressResponse = "NO";
  public String LANGUAGE = "ITA";
  public int ResponseBufferSize = 0;
}
