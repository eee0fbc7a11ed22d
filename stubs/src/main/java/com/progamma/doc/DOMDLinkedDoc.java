// Stand-in for the Instant Developer runtime (com.progamma): a document linked to a property (foreign key lookup).
// Written from the callers in this repository; only the members they use.
package com.progamma.doc;

public class DOMDLinkedDoc
{
  public String DocName;
  public String Name = "";
  public int[][] LinkedProps; // {property of the linked document, property of this document}

  public DOMDLinkedDoc(String docName, int numProps)
  {
    DocName = docName;
    LinkedProps = new int[numProps][2];
  }

  public void SetName(String name)
  {
    Name = name;
  }

  public void SetLinkedProp(int i, int linkedDocProp, int thisProp)
  {
    LinkedProps[i][0] = linkedDocProp;
    LinkedProps[i][1] = thisProp;
  }
}
