// Stand-in for the Qualibus core component (QappCore): a type of reference (EVA_REFERENCE_TYPES).
// Written from the callers in this repository only; members the project calls, nothing more.
package QappCore;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class ReferenceType extends IDDocument
{
  static public int REFERENCTYPE_ID = 1;   // ID_EVA_REFERENCE_TYPES
  static public int REFERENCTYPE_NAME = 2; // NAME
  static public int MAX_VARS = 2;

  public IDVariant getID() { return GetPropDirect(REFERENCTYPE_ID); }

  public ReferenceType()
  {
  }

  public ReferenceType(MyWebEntryPoint w, IMDBObj imdb)
  {
    aVars = new IDVariant[MAX_VARS];
    MyMDOInit.Initialize(this);
    SetMainFrm(w, imdb);
  }

  public IDConnection GetDBObj(boolean Open) { return ((MyWebEntryPoint)GetMainFrm()).GetQualibusDB(Open); }

  static private DOMDObj MDOReferenceType;

  static synchronized public DOMDObj GetDOMD_ReferenceType()
  {
    if (MDOReferenceType != null) return MDOReferenceType;
    DOMDObj md = MyMDOInit.NewMD("ReferenceType", "EVA_REFERENCE_TYPES", 2, 0, 0);
    MyMDOInit.Key(md, REFERENCTYPE_ID, "ID", "ID_EVA_REFERENCE_TYPES");
    MyMDOInit.Prop(md, REFERENCTYPE_NAME, "NAME", 5, 80, "NAME");
    return MDOReferenceType = md;
  }

  public DOMDObj GetMD() { return GetDOMD_ReferenceType(); }

  // the reference type Id; null when there is none
  public static ReferenceType get(IDVariant Id, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      ReferenceType t = new ReferenceType(MainFrm, IMDB);
      t.ChangePropDirect(REFERENCTYPE_ID, Id, false);
      t.LoadFromDB(0);
      return t;
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
