// Stand-in for the Instant Developer runtime (com.progamma): a visual style.
// Written from the callers in this repository; the look setters only store their values.
package com.progamma.is;

import java.util.HashMap;

public class VisAttrObj
{
  public String iGuid = "";
  private VisAttrObj derived;
  private final HashMap<String, Object> values = new HashMap<>();

  private void put(String name, Object v) { values.put(name, v); }

  // value of a look property: its own, else the one of the style it derives from, else the default
  private Object get(String name, Object def)
  {
    if (values.containsKey(name)) return values.get(name);
    return derived != null ? derived.get(name, def) : def;
  }

  public void set_Derived(VisAttrObj v) { derived = v; }
  public void set_Alignment(int i, int v) { put("Alignment" + i, v); }
  public void set_BorderType(int i, int v) { put("BorderType" + i, v); }
  public void set_CBorColor(int i, int v) { put("CBorColor" + i, v); }
  public void set_CBorPadding(int i, int v) { put("CBorPadding" + i, v); }
  public void set_CBorType(int i, int v) { put("CBorType" + i, v); }
  public void set_CBorWidth(int i, int v) { put("CBorWidth" + i, v); }
  public void set_ClassName(String v) { put("ClassName", v); }
  public void set_Color(int i, int v) { put("Color" + i, v); }
  public void set_ControlType(int v) { put("ControlType", v); }
  public void set_Cursor(String v) { put("Cursor", v); }
  public void set_Flags(int v) { put("Flags", v); }
  public void set_Font(int i, String v) { put("Font" + i, v); }
  public void set_GradCol(int i, int v) { put("GradCol" + i, v); }
  public void set_GradDir(int i, int v) { put("GradDir" + i, v); }
  public void set_HeaderOffset(int v) { put("HeaderOffset", v); }
  public void set_HorizontalScale(int v) { put("HorizontalScale", v); }
  public void set_LetterSpacing(int v) { put("LetterSpacing", v); }
  public void set_Mask(String v) { put("Mask", v); }
  public void set_Opacity(int i, int v) { put("Opacity" + i, v); }
  public void set_RowOffset(int v) { put("RowOffset", v); }
  public void set_WordSpacing(int v) { put("WordSpacing", v); }

  public int Color(int i) { return (Integer)get("Color" + i, -1); }
  public int GradCol(int i) { return (Integer)get("GradCol" + i, -1); }
  public int GradDir(int i) { return (Integer)get("GradDir" + i, 1); }
  public int Opacity(int i) { return (Integer)get("Opacity" + i, 100); }
}
