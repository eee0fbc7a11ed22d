// Stand-in for the Instant Developer runtime (com.progamma): metadata of one document property.
// Written from the callers in this repository; only the members they use.
// DataType: 1 int, 2 float, 5 char, 6 date, 8 datetime, 9 text, 10 blob, 11 boolean, 12 document id, 13 object.
package com.progamma.doc;

public class DOMDProp
{
  public int Index;             // index of the property in the document (base properties first)
  public String ObjTag = "";    // tag: the column name a rowset uses for it
  public String Name = "";
  public String UIName = "";
  public String GUID = "";
  public String Description = "";
  public String Group = "";
  public String Domain = "";
  public String Concept = "";   // "DO_ID": string key generated on insert
  public String DataTypeName = "";
  public String ChildrenName = "";
  public String DBCode = "";    // column in the document's table; empty = not stored
  public int DataType;
  public int MaxLength;
  public int vScale;
  public boolean Visible, Nullable = true, Transient, HasDefault, FK, PK, Private, DescribeRow;
  public DOMDLinkedDoc LinkedDoc;
}
