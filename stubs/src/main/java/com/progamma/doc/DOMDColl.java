// Stand-in for the Instant Developer runtime (com.progamma): metadata of one document collection.
// Written from the callers in this repository; only the members they use.
package com.progamma.doc;

public class DOMDColl
{
  public int Index;
  public String Name = "";
  public String ChildrenName = "";   // class of the child documents
  public boolean Transient, Visible; // a transient collection is neither loaded nor saved with its parent
  public java.util.Vector<String> PKColl = new java.util.Vector<String>(); // parent's key tags ...
  public java.util.Vector<String> FKColl = new java.util.Vector<String>(); // ... matched by these child tags
}
