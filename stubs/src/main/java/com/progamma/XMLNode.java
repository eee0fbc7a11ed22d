// Stand-in for the Instant Developer runtime (com.progamma): a node of an XMLDoc.
// Written from the callers in this repository; only the members they use.
package com.progamma;

public class XMLNode implements java.io.Serializable
{
  public String Name, Value;

  public XMLNode(String name, String value)
  {
    Name = name;
    Value = value;
  }
}
