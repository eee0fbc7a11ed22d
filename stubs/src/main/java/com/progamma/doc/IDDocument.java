// Stand-in for the Instant Developer runtime (com.progamma): the base of every document.
// Written from the callers in this repository; only the members they use.
//
// Properties live in aVars (property index i in aVars[i-1]); their metadata is GetMD() (see DOMDObj for how a
// class's own properties follow those of its base class). Persistence is driven by that metadata: the table is
// DBCode (or the base class's), a property with a DBCode is a column, PK marks the key, Concept "DO_ID" marks a
// string key generated on insert. A document that fills GetMasterQuery is read through that query instead
// (ColAssignment gives, per selected column, the property index as an Integer or its tag as a String; conditions
// on a property use GetDBExpr, else alias.DBCode).
// Flags: a new document is Inserted; a loaded one is neither Inserted nor Modified until a setter changes it.
// Events: Init -> OnInit; set_Deleted -> OnDeleting; LoadFromDB -> BeforeLoad(Skip) ... AfterLoad; SaveToDB ->
// BeforeSave phase 0, OnValidate + InternalValidate, BeforeSave phase 1 (insert/update) or 3 (delete), write,
// collections, AfterSave, OnEndTrans (unless the document called EndTrans itself), then the flags are reset.
package com.progamma.doc;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class IDDocument implements java.io.Serializable
{
  public IDVariant[] aVars;

  private Object mainFrm, imdb;
  private IDDocument parent;
  private IDVariant[] orig;        // values as loaded or saved (null: never loaded)
  private boolean[] changed;       // set by a setter since then
  private boolean inserted = true, deleted, loaded, endTransDone;
  private java.util.HashMap<String, IDVariant> tags = new java.util.HashMap<String, IDVariant>();
  private ArrayList<String> errors = new ArrayList<String>();

  // ---- context ----
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    this.mainFrm = mainfrm;
    this.imdb = imdb;
    ReconnectChildren(1);
  }

  public Object GetMainFrm() { return mainFrm; }
  public Object GetIMDB() { return imdb; }
  public IDDocHelper GetDocHelper() { return null; }
  public IDConnection GetDBObj(boolean open) { return null; }
  public DOMDObj GetMD() { return new DOMDObj(); }
  public IDDocument CreateDocument(String className) { return null; }
  public IDDocument Parent() { return parent; }
  void SetParent(IDDocument p) { parent = p; }

  // makes this document the parent of the documents in its collections, levels deep
  public void ReconnectChildren(int levels)
  {
    if (levels == 0) return;
    DOMDObj md = GetMD();
    for (int i = 1; i <= md.GetNumColl(); i++)
    {
      IDCollection c = GetCollByIndex(i);
      if (c == null) continue;
      c.SetOwner(this);
      for (IDDocument d : c.GetLoopCollection())
      {
        d.parent = this;
        d.ReconnectChildren(levels - 1);
      }
    }
  }

  // ---- properties ----
  private void ensure(int idx)
  {
    int n = Math.max(idx, aVars == null ? GetMD().GetNumProp() : aVars.length);
    if (aVars == null || aVars.length < n) aVars = java.util.Arrays.copyOf(aVars == null ? new IDVariant[0] : aVars, n);
    if (changed == null || changed.length < n) changed = java.util.Arrays.copyOf(changed == null ? new boolean[0] : changed, n);
    if (idx > 0 && aVars[idx - 1] == null) aVars[idx - 1] = new IDVariant();
  }

  public IDVariant GetPropDirect(int idx)
  {
    ensure(idx);
    return aVars[idx - 1];
  }

  public void ChangePropDirect(int idx, IDVariant v, boolean noCheck)
  {
    ensure(idx);
    aVars[idx - 1] = new IDVariant(v);
    changed[idx - 1] = !aVars[idx - 1].equals(GetPropOrigValue(idx), true);
  }

  public IDVariant GetPropByIndex(int idx) { return GetPropDirect(idx); }
  public void SetPropByIndex(int idx, IDVariant v) { ChangePropDirect(idx, v, false); }
  public Object GetOtherPropByIndex(int idx) { return null; }
  public void SetOtherPropByIndex(int idx, Object v) { }
  public IDCollection GetCollByIndex(int idx) { return null; }

  public IDVariant GetPropOrigValue(int idx)
  {
    return orig != null && idx <= orig.length && orig[idx - 1] != null ? orig[idx - 1] : new IDVariant();
  }

  public boolean WasModified(int idx)
  {
    ensure(idx);
    return changed[idx - 1];
  }

  boolean Modified()
  {
    ensure(0);
    for (boolean c : changed) if (c) return true;
    return false;
  }

  // the current values become the original ones
  public void SetOriginal()
  {
    ensure(0);
    orig = new IDVariant[aVars.length];
    for (int i = 0; i < aVars.length; i++) orig[i] = new IDVariant(aVars[i]);
    java.util.Arrays.fill(changed, false);
  }

  public void CopyFrom(IDDocument src)
  {
    src.ensure(0);
    for (int i = 1; i <= src.aVars.length; i++) ChangePropDirect(i, src.aVars[i - 1], false);
    DOMDObj md = GetMD();
    for (int i = 1; i <= md.GetNumOtherProp(); i++) SetOtherPropByIndex(i, src.GetOtherPropByIndex(i));
    for (int i = 1; i <= md.GetNumColl(); i++)
    {
      IDCollection c = GetCollByIndex(i), s = src.GetCollByIndex(i);
      if (c == null || s == null || c == s) continue;
      c.Clear();
      c.AddAll(s, false);
      c.set_Loaded(s.Loaded());
    }
  }

  public boolean Inserted() { return inserted; }
  // true once the document was read from (or written to) the database
  public boolean Loaded() { return loaded; }
  public void set_Inserted(boolean v) { inserted = v; }
  public boolean Deleted() { return deleted; }
  // a change of the flag fires OnDeleting (the document passes it on to what it owns)
  public void set_Deleted(boolean v)
  {
    boolean was = deleted;
    deleted = v;
    if (was != v) OnDeleting();
  }

  public void SetTag(IDVariant name, IDVariant value) { tags.put(name.stringValue(), new IDVariant(value)); }
  public IDVariant GetTag(IDVariant name)
  {
    IDVariant v = tags.get(name.stringValue());
    return v == null ? new IDVariant() : new IDVariant(v);
  }

  // ---- validation ----
  public void SetPropError(int idx, String msg) { SetPropError(idx, msg, 1); }
  public void SetPropError(int idx, String msg, int level)
  {
    DOMDProp p = GetMD().GetProp(idx);
    errors.add((p == null ? "#" + idx : p.UIName) + ": " + msg);
  }
  public void AddDocError(String msg) { errors.add(msg); }

  // true when OnValidate and InternalValidate find no error (reason 0: before a save)
  public boolean Validate()
  {
    errors.clear();
    IDVariant error = new IDVariant(0L), skip = new IDVariant(0L);
    OnValidate(new IDVariant(0L), error, skip);
    if (!skip.booleanValue() && !deleted) InternalValidate(0, error);
    return !error.booleanValue();
  }

  public void InternalValidate(int reason, IDVariant error) { MDOInit.InternalValidate(this, reason, error); }

  // ---- events (the documents override them) ----
  public void InitDefaults() { }
  public void Init() throws Exception { InitDefaults(); MDOInit.Init(this); }
  public void OnInit() { }
  public void OnInserting() { }
  public void BeforeLoad(IDVariant Skip) { }
  public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) { }
  public void OnValidate(IDVariant Reason, IDVariant Error, IDVariant Skip) { }
  public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) { }
  public void AfterSave(IDVariant Cancel) { }
  public void OnEndTrans() { }
  public void OnDeleting() { }
  public void OnDuplicate(IDDocument SourceDocument) { }
  public void OnShow(IDVariant ClassName) { }
  public void OnSQLQuery(IDVariant SQL, IDVariant Phase, IDVariant AddWhere) { }
  public void OnGetName(IDVariant Name, IDVariant NameType, IDCollection CallerCollection, IDVariant CallerForm, IDVariant CallerFrame) { }
  public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) { }
  public void OnSetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) { }
  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) { }

  public void EndTrans()
  {
    endTransDone = true;
    OnEndTrans();
  }

  // ---- queries ----
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) { }
  public String GetDBExpr(int PropIdx) { return ""; }

  // the statement that loads collection Coll; left empty, the collection is loaded through its key columns
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) { }

  // the parts of the document's own query (select, from, where, group by, having, order by, alias), or null
  private String[] master(LinkedList ca)
  {
    String[] sql = new String[7];
    IDVariant alias = new IDVariant("");
    GetMasterQuery(sql, alias, ca);
    if (sql[0] == null) return null;
    sql[6] = alias.stringValue();
    return sql;
  }

  // the SQL expression of a property in a query, or null when it is not a column
  private String expr(int idx, String[] master)
  {
    DOMDProp p = GetMD().GetProp(idx);
    String code = p == null || p.DBCode == null ? "" : p.DBCode;
    if (master != null)
    {
      String e = GetDBExpr(idx);
      if (e != null && e.length() > 0) return e;
      return code.length() == 0 ? null : (master[6].length() > 0 ? master[6] + "." : "") + code;
    }
    return code.length() == 0 ? null : code;
  }

  private static int sqlType(DOMDProp p)
  {
    switch (p == null ? 0 : p.DataType)
    {
      case 1: case 11: return 1;
      case 2: return 2;
      case 6: case 8: return 3;
      default: return 5;
    }
  }

  // "expr = value", or "expr in (...)" for a value with ';' (a list), or "expr is null"
  private String cond(int idx, IDVariant v, String[] master, IDConnection db)
  {
    String e = expr(idx, master);
    if (e == null) return null;
    if (IDL.IsNull(v)) return e + " is null";
    int t = sqlType(GetMD().GetProp(idx));
    String s = v.stringValue();
    if (s.indexOf(';') < 0) return e + " = " + IDL.CSql(v, t, db);
    StringBuilder in = new StringBuilder();
    for (String part : s.split(";"))
      if (part.trim().length() > 0) in.append(in.length() > 0 ? ", " : "").append(IDL.CSql(new IDVariant(part.trim()), t, db));
    return in.length() == 0 ? null : e + " in (" + in + ")";
  }

  // the SELECT of this class with the given conditions; fills props with the property index of each column
  private String select(String[] m, LinkedList ca, List<String> conds, List<Integer> props)
  {
    DOMDObj md = GetMD();
    StringBuilder sql = new StringBuilder();
    String where;
    if (m != null)
    {
      for (Object o : ca) props.add(o instanceof Number ? ((Number)o).intValue() : indexOf(o.toString()));
      sql.append(m[0]).append(' ').append(m[1]);
      where = m[2] == null ? "" : m[2].trim();
    }
    else
    {
      sql.append("select ");
      for (int i = 1; i <= md.GetNumProp(); i++)
        if (expr(i, null) != null)
        {
          sql.append(props.isEmpty() ? "" : ", ").append(expr(i, null));
          props.add(i);
        }
      sql.append(" from ").append(md.GetTable());
      where = "";
    }
    IDVariant add = new IDVariant("");
    OnSQLQuery(new IDVariant(sql + " " + where), new IDVariant(2L), add);
    if (add.stringValue().length() > 0) conds.add(add.stringValue());
    for (String c : conds)
      where = where.length() == 0 ? "where (" + c + ")" : where + " and (" + c + ")";
    sql.append(' ').append(where);
    if (m != null) for (int i = 3; i <= 5; i++) if (m[i] != null) sql.append(' ').append(m[i]);
    return sql.toString();
  }

  int indexOf(String tag)
  {
    DOMDObj md = GetMD();
    for (int i = 1; i <= md.GetNumProp(); i++)
    {
      DOMDProp p = md.GetProp(i);
      if (p != null && (tag.equalsIgnoreCase(p.ObjTag) || tag.equalsIgnoreCase(p.DBCode))) return i;
    }
    return 0;
  }

  private List<Integer> keys()
  {
    ArrayList<Integer> k = new ArrayList<Integer>();
    DOMDObj md = GetMD();
    for (int i = 1; i <= md.GetNumProp(); i++)
      if (md.GetProp(i) != null && md.GetProp(i).PK) k.add(i);
    return k;
  }

  private static int varType(DOMDProp p)
  {
    switch (p == null ? 0 : p.DataType)
    {
      case 1: case 11: return IDVariant.INTEGER;
      case 2: return IDVariant.FLOAT;
      case 6: case 8: return IDVariant.DATE;
      case 5: case 9: case 12: return IDVariant.STRING;
      default: return 0;
    }
  }

  // a value read from the database, converted to the property's type, without marking it changed
  private void setLoaded(int idx, IDVariant v)
  {
    ensure(idx);
    int t = varType(GetMD().GetProp(idx));
    aVars[idx - 1] = t == 0 ? v : new IDVariant(v, t);
  }

  private IDDocument newSibling() throws Exception
  {
    IDDocument d = getClass().getDeclaredConstructor().newInstance();
    if (GetMainFrm() != null) d.SetMainFrm(GetMainFrm(), GetIMDB());
    return d;
  }

  // fills the document from the current row of rs (columns by position through props, or by tag when props is null)
  private void fill(IDCachedRowSet rs, List<Integer> props)
  {
    for (int c = 1; c <= rs.GetColumnCount(); c++)
    {
      int idx = props != null ? (c <= props.size() ? props.get(c - 1) : 0) : indexOf(rs.GetColumnName(c));
      if (idx > 0) setLoaded(idx, rs.Get(c));
    }
    inserted = false;
    deleted = false;
    loaded = true;
    SetOriginal();
  }

  // ---- loading ----
  public void LoadFromDB() throws Exception { LoadFromDB(-1); }

  // loads the document by its primary key, or, when the key is not set, by the properties set on it (the first
  // matching row); an error when nothing is found
  public void LoadFromDB(int levels) throws Exception
  {
    IDVariant skip = new IDVariant(0L);
    BeforeLoad(skip);
    if (skip.booleanValue())
    {
      inserted = false;
      loaded = true;
      SetOriginal();
      return;
    }
    IDConnection db = GetDBObj(true);
    LinkedList ca = new LinkedList();
    String[] m = master(ca);
    List<Integer> k = keys();
    for (int i : k) if (IDL.IsNull(GetPropDirect(i))) k = new ArrayList<Integer>();
    if (k.isEmpty()) k = example();
    ArrayList<String> conds = new ArrayList<String>();
    for (int i : k)
    {
      String c = cond(i, GetPropDirect(i), m, db);
      if (c != null) conds.add(c);
    }
    ArrayList<Integer> props = new ArrayList<Integer>();
    IDCachedRowSet rs = db.OpenRS(select(m, ca, conds, props));
    rs.MoveNext();
    if (rs.EOF()) throw new Exception(GetMD().ObjTag + " not found");
    fill(rs, props);
    rs.Close();
    AfterLoad(new IDVariant(0L), loadCollections(levels));
  }

  // the properties set on an example document
  private List<Integer> example()
  {
    ensure(0);
    ArrayList<Integer> k = new ArrayList<Integer>();
    for (int i = 1; i <= aVars.length; i++)
      if (changed[i - 1] && !IDL.IsNull(aVars[i - 1])) k.add(i);
    return k;
  }

  public void LoadCollectionBE(IDCollection coll) throws Exception { LoadCollectionBE(coll, false, 0, ""); }
  public void LoadCollectionBE(IDCollection coll, boolean append) throws Exception { LoadCollectionBE(coll, append, 0, ""); }

  // loads into coll the documents of this class that match this example (every property set on it) and where
  public void LoadCollectionBE(IDCollection coll, boolean append, int levels, String where) throws Exception
  {
    IDConnection db = GetDBObj(true);
    LinkedList ca = new LinkedList();
    String[] m = master(ca);
    ArrayList<String> conds = new ArrayList<String>();
    for (int i : example())
    {
      String c = cond(i, GetPropDirect(i), m, db);
      if (c != null) conds.add(c);
    }
    if (where != null && where.trim().length() > 0) conds.add(where);
    ArrayList<Integer> props = new ArrayList<Integer>();
    IDCachedRowSet rs = db.OpenRS(select(m, ca, conds, props));
    if (!append) coll.Clear();
    for (rs.MoveNext(); !rs.EOF(); rs.MoveNext()) load(coll, rs, props, levels);
    rs.Close();
    coll.set_Loaded(true);
  }

  // loads into coll one document of this class per row of rs, from its current row on (columns by tag)
  public void LoadCollectionRS(IDCollection coll, IDCachedRowSet rs, int levels) throws Exception
  {
    for (; !rs.EOF(); rs.MoveNext()) load(coll, rs, null, levels);
    coll.set_Loaded(true);
  }

  private void load(IDCollection coll, IDCachedRowSet rs, List<Integer> props, int levels) throws Exception
  {
    IDDocument d = newSibling();
    d.fill(rs, props);
    coll.Add(d);
    d.AfterLoad(new IDVariant(0L), d.loadCollections(levels));
  }

  // loads the stored collections (not Transient), levels deep (-1: all)
  private IDArray loadCollections(int levels) throws Exception
  {
    IDArray names = new IDArray();
    DOMDObj md = GetMD();
    for (int i = 1; levels != 0 && i <= md.GetNumColl(); i++)
    {
      DOMDColl mc = md.GetColl(i);
      IDCollection c = GetCollByIndex(i);
      if (mc == null || mc.Transient || c == null) continue;
      IDDocument child = CreateDocument(mc.ChildrenName);
      if (child == null) continue;
      c.SetOwner(this);
      IDVariant stmt = new IDVariant("");
      LinkedList ca = new LinkedList();
      GetValueSource(stmt, ca, c, child);
      c.Clear();
      if (stmt.stringValue().length() > 0)
      {
        ArrayList<Integer> props = new ArrayList<Integer>();
        for (Object o : ca) props.add(o instanceof Number ? ((Number)o).intValue() : child.indexOf(o.toString()));
        IDCachedRowSet rs = child.GetDBObj(true).OpenRS(stmt.stringValue());
        for (rs.MoveNext(); !rs.EOF(); rs.MoveNext()) child.load(c, rs, props, levels - 1);
        c.set_Loaded(true);
      }
      else if (link(mc, this, child))
        child.LoadCollectionBE(c, true, levels - 1, "");
      names.add_Value(new IDVariant(mc.Name));
    }
    return names;
  }

  // copies the parent's key (PKColl tags) into the child's foreign key (FKColl tags)
  private static boolean link(DOMDColl mc, IDDocument parent, IDDocument child)
  {
    for (int j = 0; j < mc.PKColl.size() && j < mc.FKColl.size(); j++)
    {
      int pk = parent.indexOf(mc.PKColl.get(j)), fk = child.indexOf(mc.FKColl.get(j));
      if (pk > 0 && fk > 0) child.ChangePropDirect(fk, parent.GetPropDirect(pk), false);
    }
    return !mc.PKColl.isEmpty();
  }

  // ---- saving ----
  public void SaveToDB() throws Exception { SaveToDB(-1); }

  // inserts, updates or deletes the document, then its stored collections (levels deep, -1: all)
  public void SaveToDB(int levels) throws Exception
  {
    if (inserted && deleted) return;
    IDConnection db = GetDBObj(true);
    DOMDObj md = GetMD();
    endTransDone = false;
    IDVariant skip = new IDVariant(0L), cancel = new IDVariant(0L);
    if (inserted) newKeys(md);
    BeforeSave(skip, cancel, new IDVariant(0L));
    if (cancel.booleanValue()) return;
    if (!Validate()) throw new Exception("validation failed: " + String.join("; ", errors));
    BeforeSave(skip, cancel, new IDVariant(deleted ? 3L : 1L));
    if (cancel.booleanValue()) return;
    if (deleted)
    {
      saveCollections(md, levels, true);
      if (!skip.booleanValue()) write(db, md, "delete");
    }
    else
    {
      if (!skip.booleanValue() && inserted) write(db, md, "insert");
      else if (!skip.booleanValue() && Modified()) write(db, md, "update");
      saveCollections(md, levels, false);
    }
    AfterSave(cancel);
    if (!endTransDone) EndTrans();
    if (deleted)
    {
      inserted = true; // nothing left to save
      if (parent != null)
        for (int i = 1; i <= parent.GetMD().GetNumColl(); i++)
          if (parent.GetCollByIndex(i) != null) parent.GetCollByIndex(i).Remove(this);
    }
    else
    {
      inserted = false;
      loaded = true;
      SetOriginal();
    }
  }

  // an empty DO_ID key gets a new unique string; an empty integer key gets the next number of its column
  private void newKeys(DOMDObj md) throws Exception
  {
    for (int i = 1; i <= md.GetNumProp(); i++)
    {
      DOMDProp p = md.GetProp(i);
      if (p == null || GetPropDirect(i).stringValue().length() > 0) continue;
      if ("DO_ID".equals(p.Concept))
      {
        String id = java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase();
        ChangePropDirect(i, new IDVariant(id.substring(0, Math.min(id.length(), p.MaxLength > 0 ? p.MaxLength : 20))), false);
      }
    }
  }

  private void saveCollections(DOMDObj md, int levels, boolean delete) throws Exception
  {
    for (int i = 1; levels != 0 && i <= md.GetNumColl(); i++)
    {
      DOMDColl mc = md.GetColl(i);
      IDCollection c = GetCollByIndex(i);
      if (mc == null || mc.Transient || c == null) continue;
      for (IDDocument d : c.GetLoopCollection())
      {
        if (delete) d.set_Deleted(true);
        else link(mc, this, d);
        d.SaveToDB(levels - 1);
      }
    }
  }

  private void write(IDConnection db, DOMDObj md, String op) throws Exception
  {
    ArrayList<Integer> set = new ArrayList<Integer>(), where = new ArrayList<Integer>();
    for (int i = 1; i <= md.GetNumProp(); i++)
    {
      DOMDProp p = md.GetProp(i);
      if (p == null || p.DBCode == null || p.DBCode.length() == 0) continue;
      if (p.PK) where.add(i);
      if (op.equals("insert") && p.PK && IDL.IsNull(GetPropDirect(i)) && varType(p) == IDVariant.INTEGER)
      {
        IDCachedRowSet rs = db.OpenRS("select max(" + p.DBCode + ") from " + md.GetTable());
        rs.MoveNext();
        ChangePropDirect(i, IDL.Add(IDL.NullValue(rs.Get(1), new IDVariant(0L)), new IDVariant(1L)), false);
      }
      if (op.equals("insert") ? !IDL.IsNull(GetPropDirect(i)) : op.equals("update") && WasModified(i)) set.add(i);
    }
    if (!op.equals("insert") && where.isEmpty()) throw new Exception(md.ObjTag + " has no primary key");
    StringBuilder sql = new StringBuilder();
    ArrayList<Object> args = new ArrayList<Object>();
    if (op.equals("insert"))
    {
      StringBuilder vals = new StringBuilder();
      for (int i : set)
      {
        sql.append(sql.length() > 0 ? ", " : "").append(md.GetProp(i).DBCode);
        vals.append(vals.length() > 0 ? ", ?" : "?");
        args.add(jdbc(i, GetPropDirect(i)));
      }
      sql.insert(0, "insert into " + md.GetTable() + " (").append(") values (").append(vals).append(")");
    }
    else
    {
      if (op.equals("update"))
      {
        if (set.isEmpty()) return;
        for (int i : set)
        {
          sql.append(sql.length() > 0 ? ", " : "update " + md.GetTable() + " set ").append(md.GetProp(i).DBCode).append(" = ?");
          args.add(jdbc(i, GetPropDirect(i)));
        }
      }
      else
        sql.append("delete from ").append(md.GetTable());
      for (int j = 0; j < where.size(); j++)
      {
        int i = where.get(j);
        sql.append(j == 0 ? " where " : " and ").append(md.GetProp(i).DBCode).append(" = ?");
        args.add(jdbc(i, IDL.IsNull(GetPropOrigValue(i)) ? GetPropDirect(i) : GetPropOrigValue(i)));
      }
    }
    try (java.sql.PreparedStatement ps = db.GetConnection().prepareStatement(sql.toString()))
    {
      for (int j = 0; j < args.size(); j++) ps.setObject(j + 1, args.get(j));
      ps.executeUpdate();
    }
  }

  // the value as a JDBC parameter of the property's type
  private Object jdbc(int idx, IDVariant v)
  {
    if (IDL.IsNull(v)) return null;
    switch (varType(GetMD().GetProp(idx)))
    {
      case IDVariant.INTEGER: return v.longValue();
      case IDVariant.FLOAT: return v.doubleValue();
      case IDVariant.DATE: return v.dateValue();
      case IDVariant.STRING: return v.stringValue();
      default: return v.getType() == IDVariant.DATE ? v.dateValue() : v.getType() == IDVariant.STRING ? v.stringValue() : (Object)v.doubleValue();
    }
  }

  // ---- a document from its DNA: "<class name>|<key 1>|<key 2>..." ----
  public static IDDocument GetFromDNA(IDVariant DNA, boolean FromCache, int NumLevel, Object mainfrm, Object imdb, boolean SkipLoad)
  {
    try
    {
      String[] parts = DNA.stringValue().split("\\|");
      IDDocument d = (IDDocument)Class.forName(parts[0]).getDeclaredConstructor().newInstance();
      d.SetMainFrm(mainfrm, imdb);
      List<Integer> k = d.keys();
      for (int j = 0; j < k.size() && j + 1 < parts.length; j++) d.ChangePropDirect(k.get(j), new IDVariant(parts[j + 1]), false);
      if (!SkipLoad) d.LoadFromDB(NumLevel);
      return d;
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
