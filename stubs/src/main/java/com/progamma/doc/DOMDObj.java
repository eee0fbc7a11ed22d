// Stand-in for the Instant Developer runtime (com.progamma): metadata of a document class.
// Written from the callers in this repository; only the members they use.
// A class's own properties sit after those of its base class: with BaseProps = n and BaseMD set, GetProp(i) for
// i <= n is BaseMD.GetProp(i) and GetProp(n + k) is the k-th own property (SetProp(k, ...)). The same holds for the
// other (object) properties with BaseOtherProps and for the collections with BaseColls.
package com.progamma.doc;

public class DOMDObj
{
  public String ObjTag = "", ObjGUID = "", UIName = "", FormName = "", WebApiMethods = "";
  public String DBCode = "", DBSchema = "", SequenceCode = "";
  public int Services, DBType, DocIDIdx;
  public int BaseProps, BaseOtherProps, BaseColls;
  public DOMDObj BaseMD;

  private DOMDProp[] props = new DOMDProp[0];
  private DOMDProp[] otherProps = new DOMDProp[0];
  private DOMDColl[] colls = new DOMDColl[0];
  private java.util.ArrayList<String[]> queries = new java.util.ArrayList<String[]>();

  // a check query (primary key, foreign key ...) with its message and kind
  public void AddQuery(String guid, String name, String sql, String msg, int kind)
  {
    queries.add(new String[] { guid, name, sql, msg, Integer.toString(kind) });
  }

  public void SetNumProp(int n) { props = new DOMDProp[n]; }
  public void SetProp(int i, DOMDProp p) { props[i - 1] = p; }
  public int GetNumProp() { return BaseProps + props.length; }
  public DOMDProp GetProp(int i)
  {
    if (i <= BaseProps) return BaseMD == null || i < 1 ? null : BaseMD.GetProp(i);
    return i - BaseProps <= props.length ? props[i - BaseProps - 1] : null;
  }

  public void SetNumOtherProp(int n) { otherProps = new DOMDProp[n]; }
  public void SetOtherProp(int i, DOMDProp p) { otherProps[i - 1] = p; }
  public int GetNumOtherProp() { return BaseOtherProps + otherProps.length; }
  public DOMDProp GetOtherProp(int i)
  {
    if (i <= BaseOtherProps) return BaseMD == null || i < 1 ? null : BaseMD.GetOtherProp(i);
    return i - BaseOtherProps <= otherProps.length ? otherProps[i - BaseOtherProps - 1] : null;
  }

  public void SetNumColl(int n) { colls = new DOMDColl[n]; }
  public void SetColl(int i, DOMDColl c) { colls[i - 1] = c; }
  public int GetNumColl() { return BaseColls + colls.length; }
  public DOMDColl GetColl(int i)
  {
    if (i <= BaseColls) return BaseMD == null || i < 1 ? null : BaseMD.GetColl(i);
    return i - BaseColls <= colls.length ? colls[i - BaseColls - 1] : null;
  }

  // the table: the class's own DBCode, else its base class's
  public String GetTable()
  {
    if (DBCode != null && DBCode.length() > 0) return DBCode;
    return BaseMD == null ? "" : BaseMD.GetTable();
  }
}
