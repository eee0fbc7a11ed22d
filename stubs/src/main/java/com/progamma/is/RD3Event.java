// Stand-in for the Instant Developer runtime (com.progamma): an event queued for the browser client.
// Written from the callers in this repository; with no RD3 client the events are only kept.
package com.progamma.is;

import java.util.HashMap;

public class RD3Event
{
  public String Name;
  public String Ident;
  public HashMap<String, String> Attributes = new HashMap<>();

  public RD3Event(String name, String ident)
  {
    Name = name;
    Ident = ident;
  }

  public void SetAttribute(String name, String value) { Attributes.put(name, value); }
}
