// Stand-in for the Instant Developer runtime (com.progamma): global constants base class.
// Written from the callers in this repository; only the members they use.
package com.progamma.is;

public class Glb
{
  // last form slot taken so far; components shift their FRM_ constants past it
  public static int FilledTo = 0;

  public static boolean ClassWithPackage(Class c)
  {
    return c.getPackageName().length() > 0;
  }
}
