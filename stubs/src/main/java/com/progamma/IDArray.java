// Stand-in for the Instant Developer runtime (com.progamma): an array of values or objects, 0-based.
// Written from the callers in this repository; only the members they use.
package com.progamma;

import java.util.ArrayList;

public class IDArray implements java.io.Serializable
{
  private ArrayList<Object> list = new ArrayList<Object>();

  public int Size() { return list.size(); }
  public void add_Value(IDVariant v) { list.add(new IDVariant(v)); }
  public void add_Object(Object o) { list.add(o); }

  // setting past the end grows the array
  public void set_Value(IDVariant i, IDVariant v)
  {
    while (list.size() <= i.intValue()) list.add(new IDVariant());
    list.set(i.intValue(), new IDVariant(v));
  }

  public IDVariant get_Value(IDVariant i)
  {
    Object o = i.intValue() < list.size() ? list.get(i.intValue()) : null;
    return o instanceof IDVariant ? new IDVariant((IDVariant)o) : IDVariant.of(o);
  }

  public Object get_Object(IDVariant i)
  {
    return i.intValue() < list.size() ? list.get(i.intValue()) : null;
  }

  // ascending order of the values
  public void Sort()
  {
    list.sort((a, b) -> IDVariant.of(a).compareTo(IDVariant.of(b), true));
  }
}
