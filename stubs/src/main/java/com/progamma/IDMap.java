// Stand-in for the Instant Developer runtime (com.progamma): a map keyed by string.
// Written from the callers in this repository; only the members they use.
package com.progamma;

public class IDMap implements java.io.Serializable
{
  private java.util.LinkedHashMap<String, Object> map = new java.util.LinkedHashMap<String, Object>();

  private static String key(IDVariant k) { return k == null ? "" : k.stringValue(); }

  public void set_Value(IDVariant k, IDVariant v) { map.put(key(k), v == null ? null : new IDVariant(v)); }
  public void set_Object(IDVariant k, Object v) { map.put(key(k), v); }

  // a missing key gives a null value
  public IDVariant get_Value(IDVariant k)
  {
    Object v = map.get(key(k));
    return v instanceof IDVariant ? new IDVariant((IDVariant)v) : IDVariant.of(v);
  }

  public Object get_Object(IDVariant k) { return map.get(key(k)); }
  public boolean ContainsKey(IDVariant k) { return map.containsKey(key(k)); }
  public void Remove(IDVariant k) { map.remove(key(k)); }

  public IDArray GetKeys()
  {
    IDArray a = new IDArray();
    for (String k : map.keySet()) a.add_Value(new IDVariant(k));
    return a;
  }
}
