// Stand-in for the Instant Developer runtime (com.progamma): links document metadata to IoT services.
// Written from the callers in this repository; only the members they use.
// The application publishes no document as an IoT service, so there is nothing to add to the metadata.
package com.progamma.doc;

public class IOTConnector
{
  public static void InitMetadata(Object mainfrm, DOMDObj md)
  {
  }
}
