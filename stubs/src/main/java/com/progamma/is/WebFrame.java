// Stand-in for the Instant Developer runtime (com.progamma): a frame of a form (a panel is one).
// Written from the callers in this repository.
package com.progamma.is;

import com.progamma.Rect;

public class WebFrame
{
  public WebForm Form;
  public int Width = 0;
  public int Height = 0;

  public WebFrame(WebForm form) { Form = form; }

  public Rect GetTotalSize()
  {
    Rect r = new Rect();
    r.Width = Width;
    r.Height = Height;
    return r;
  }

  // the keyboard-shortcut script of the page: there is no client script
  public static String GetCCFK(WebEntryPoint wep) { return ""; }

  public void Render() { }
}
