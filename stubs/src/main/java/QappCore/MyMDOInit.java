// Stand-in for the Qualibus core component (QappCore): the metadata registry of its base documents.
// Written from the callers in this repository only; members the project calls, nothing more.
// The SolvoBex subclasses take their base metadata from GetMetaData("<base class>") and number their own
// properties after the base ones, so every base keeps the sizes they assume (placeholders fill the unused slots).
package QappCore;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;

public class MyMDOInit
{
  public static DOMDObj GetMetaData(String ClassName) throws Exception
  {
    switch (ClassName)
    {
      case "QappCommand": return QappCommand.GetDOMD_QappCommand();
      case "QappCommandHandler": return QappCommandHandler.GetDOMD_QappCommandHandler();
      case "QappData": return QappData.GetDOMD_QappData();
      case "Personale": return Personale.GetDOMD_Personale();
      case "Riferimento": return Riferimento.GetDOMD_Riferimento();
      default: throw new Exception("QappCore has no class " + ClassName);
    }
  }

  // every property of a new document exists as a null value
  public static void Initialize(IDDocument d)
  {
    for (int i = 0; i < d.aVars.length; i++)
      if (d.aVars[i] == null) d.aVars[i] = new IDVariant();
  }

  // a new, unattached document of a QappCore class that is a child in a QappCore collection; null otherwise
  public static IDDocument CreateDocument(String ClassName)
  {
    return "Riferimento".equals(ClassName) ? new Riferimento() : null;
  }

  // metadata of a base document over table (none: ""), with placeholder properties, other properties and
  // collections that the named ones then replace
  static DOMDObj NewMD(String tag, String table, int props, int others, int colls)
  {
    DOMDObj md = new DOMDObj();
    md.ObjTag = tag;
    md.UIName = tag;
    md.DBCode = table;
    md.DBSchema = table.length() > 0 ? ".." : "";
    md.DBType = table.length() > 0 ? 256 : 0;
    md.SetNumProp(props);
    for (int i = 1; i <= props; i++) Prop(md, i, "", 5, 0, "");
    md.SetNumOtherProp(others);
    for (int i = 1; i <= others; i++)
    {
      DOMDProp p = new DOMDProp();
      p.Index = i;
      p.DataType = 13;
      p.Transient = true;
      md.SetOtherProp(i, p);
    }
    md.SetNumColl(colls);
    for (int i = 1; i <= colls; i++)
    {
      DOMDColl c = new DOMDColl();
      c.Index = i;
      c.Transient = true;
      md.SetColl(i, c);
    }
    return md;
  }

  // property idx: tag, data type, length and column ("" = not stored)
  static DOMDProp Prop(DOMDObj md, int idx, String tag, int type, int len, String column)
  {
    DOMDProp p = new DOMDProp();
    p.Index = idx;
    p.ObjTag = tag;
    p.Name = tag;
    p.UIName = tag;
    p.DataType = type;
    p.MaxLength = len;
    p.DBCode = column;
    p.Visible = tag.length() > 0;
    md.SetProp(idx, p);
    return p;
  }

  // the primary key property idx
  static DOMDProp Key(DOMDObj md, int idx, String tag, String column)
  {
    DOMDProp p = Prop(md, idx, tag, 1, 10, column);
    p.PK = true;
    p.Nullable = false;
    return p;
  }
}
