// Stand-in for the Instant Developer runtime (com.progamma): the in-memory database of a session.
// Written from the callers in this repository. It is a list of tables; a table has a number of fields and rows of
// values (IDVariant), with a current row. The MyImdbInit classes size it and register the tables; a component's
// tables are appended to its owner's (AppendTables); forms keep their row values in it.
package com.progamma;

import java.util.ArrayList;

public class IMDBObj
{
  // the highest table index taken so far by any module (components append after it)
  public static int FilledTo = 0;

  public static class Table
  {
    public int NumFields = 0;
    public ArrayList<IDVariant[]> Rows = new ArrayList<>();
    public int CurrentRow = 0;
    public boolean Modified = false;
  }

  private Table[] tables = new Table[0];
  private int version = 0;

  public int DBSize() { return tables.length; }

  public void set_DBSize(int n)
  {
    Table[] t = new Table[n];
    System.arraycopy(tables, 0, t, 0, Math.min(n, tables.length));
    for (int i = 0; i < n; i++)
      if (t[i] == null) t[i] = new Table();
    tables = t;
  }

  public void set_TblNumField(int tbl, int n) { Tbl(tbl).NumFields = n; }

  public void set_Version(int v) { version = v; }

  // tbl -1: every table
  public void ResetAllModified(int tbl)
  {
    for (int i = 0; i < tables.length; i++)
      if (tbl == -1 || tbl == i) tables[i].Modified = false;
  }

  // empties every table
  public void Reset()
  {
    for (Table t : tables)
    {
      t.Rows.clear();
      t.CurrentRow = 0;
      t.Modified = false;
    }
  }

  // Appends the tables of src. offset 0: src was registered from index 0 and goes after the tables taken so far;
  // offset > 0: src was registered at its final (already shifted) indexes from offset on.
  public void AppendTables(IMDBObj src, int offset)
  {
    int at = offset > 0 ? offset : Math.max(DBSize(), FilledTo);
    int n = src.DBSize() - offset;
    if (DBSize() < at + n) set_DBSize(at + n);
    for (int i = 0; i < n; i++)
      tables[at + i] = src.tables[offset + i];
    FilledTo = Math.max(FilledTo, DBSize());
  }

  public Table Tbl(int tbl)
  {
    if (tbl >= tables.length) set_DBSize(tbl + 1);
    return tables[tbl];
  }

  // --- row values, for the forms ---

  public int RowCount(int tbl) { return Tbl(tbl).Rows.size(); }

  // adds an empty row and makes it current; returns its index
  public int AddRow(int tbl)
  {
    Table t = Tbl(tbl);
    IDVariant[] r = new IDVariant[Math.max(t.NumFields, 1)];
    for (int i = 0; i < r.length; i++) r[i] = new IDVariant();
    t.Rows.add(r);
    t.CurrentRow = t.Rows.size() - 1;
    t.Modified = true;
    return t.CurrentRow;
  }

  public void ClearRows(int tbl)
  {
    Table t = Tbl(tbl);
    t.Rows.clear();
    t.CurrentRow = 0;
    t.Modified = true;
  }

  public int Row(int tbl) { return Tbl(tbl).CurrentRow; }

  public void set_Row(int tbl, int row) { Tbl(tbl).CurrentRow = row; }

  public IDVariant Value(int tbl, int row, int fld)
  {
    Table t = Tbl(tbl);
    if (row < 0 || row >= t.Rows.size() || fld >= t.Rows.get(row).length) return new IDVariant();
    return t.Rows.get(row)[fld];
  }

  public void set_Value(int tbl, int row, int fld, IDVariant v)
  {
    Table t = Tbl(tbl);
    while (t.Rows.size() <= row) AddRow(tbl);
    IDVariant[] r = t.Rows.get(row);
    if (fld >= r.length)
    {
      IDVariant[] r2 = new IDVariant[fld + 1];
      System.arraycopy(r, 0, r2, 0, r.length);
      for (int i = r.length; i < r2.length; i++) r2[i] = new IDVariant();
      t.Rows.set(row, r = r2);
    }
    r[fld] = v;
    t.Modified = true;
  }

  // the value in the current row (a one-row table, such as a search panel, needs no row index)
  public IDVariant Value(int tbl, int fld) { return Value(tbl, Tbl(tbl).CurrentRow, fld); }

  public void set_Value(int tbl, int fld, IDVariant v) { set_Value(tbl, Tbl(tbl).CurrentRow, fld, v); }
}
