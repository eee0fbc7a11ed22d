// Stand-in for the Instant Developer runtime (com.progamma): the rows of a query, all read at once.
// Written from the callers in this repository; only the members they use.
// The cursor starts before the first row: MoveNext() reaches row 1; EOF() is true past the last row.
package com.progamma;

import java.util.ArrayList;

public class IDCachedRowSet
{
  private String[] cols;
  private ArrayList<Object[]> rows = new ArrayList<Object[]>();
  private int pos = 0;

  public IDCachedRowSet(java.sql.ResultSet rs) throws java.sql.SQLException
  {
    java.sql.ResultSetMetaData md = rs.getMetaData();
    cols = new String[md.getColumnCount()];
    for (int i = 0; i < cols.length; i++) cols[i] = md.getColumnLabel(i + 1);
    while (rs.next())
    {
      Object[] r = new Object[cols.length];
      for (int i = 0; i < cols.length; i++) r[i] = rs.getObject(i + 1);
      rows.add(r);
    }
    rs.close();
  }

  public boolean EOF() { return pos > rows.size(); }
  public void MoveNext() { if (pos <= rows.size()) pos++; }
  public void MoveFirst() { pos = 1; }
  public int RecordCount() { return rows.size(); }
  public void Close() { rows.clear(); pos = 1; }

  public int GetColumnCount() { return cols.length; }
  public String GetColumnName(int i) { return cols[i - 1]; }

  // the value of a column (by name, case-insensitive, or 1-based number) in the current row
  public IDVariant Get(int col)
  {
    if (pos < 1 || pos > rows.size() || col < 1 || col > cols.length) return new IDVariant();
    return IDVariant.of(rows.get(pos - 1)[col - 1]);
  }

  public IDVariant Get(String col)
  {
    for (int i = 0; i < cols.length; i++)
      if (cols[i].equalsIgnoreCase(col)) return Get(i + 1);
    throw new IllegalArgumentException("column not found: " + col);
  }

  // ... converted to a type (1 integer, 2 float, 3 date, 5 string)
  public IDVariant Get(String col, int type) { return new IDVariant(Get(col), type); }
  public IDVariant Get(int col, int type) { return new IDVariant(Get(col), type); }
}
