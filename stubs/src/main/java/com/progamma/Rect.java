// Stand-in for the Instant Developer runtime (com.progamma): a size on screen, in pixels.
// Written from the callers in this repository; only the members they use.
package com.progamma;

public class Rect
{
  public int Width, Height;
}
