// Stand-in for the Instant Developer runtime (com.progamma): the list of an application's visual styles.
// Written from the callers in this repository; only the members they use.
package com.progamma.is;

public class VisualStyleList
{
  private VisAttrObj[] styles = new VisAttrObj[1];

  public void set_Size(int n) { styles = new VisAttrObj[n + 1]; }
  public void set_VisualAttribute(int idx, VisAttrObj v) { styles[idx] = v; }
  public VisAttrObj VisualAttribute(int idx) { return idx >= 0 && idx < styles.length ? styles[idx] : null; }

  private VisAttrObj style(int idx) { VisAttrObj v = VisualAttribute(idx); return v != null ? v : new VisAttrObj(); }
  public int Color(int i, int idx) { return style(idx).Color(i); }
  public int GradCol(int i, int idx) { return style(idx).GradCol(i); }
  public int GradDir(int i, int idx) { return style(idx).GradDir(i); }
  public int Opacity(int i, int idx) { return style(idx).Opacity(i); }
}
