// Stand-in for the Instant Developer runtime (com.progamma): base class of an application's entry point.
// Written from the callers in this repository; only the members they use.
package com.progamma.is;

public class WebEntryPoint
{
}
