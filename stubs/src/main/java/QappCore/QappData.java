// Stand-in for the Qualibus core component (QappCore): a Qapp data record (NGT_QAPPS_DATA), base of
// SituationFixQappData. Written from the callers in this repository only; members the project calls, nothing more.
// 30 properties, as the subclass assumes; the unnamed ones are placeholders.
package QappCore;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;

public class QappData extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  static public int QAPPDATA_IDQAPPDATA = 1;     // ID_QAPP_DATA
  static public int QAPPDATA_IDAPPLICAZIO = 2;   // ID_APPLICAZIONE
  static public int QAPPDATA_KORDID = 3;         // KORD_ID: the module of MAIN_ID (7 employees)
  static public int QAPPDATA_MAINID = 4;         // MAIN_ID: the record the data belongs to
  static public int QAPPDATA_REF = 5;            // REF
  static public int QAPPDATA_DESCRIPTION = 6;    // DESCRIPTION
  static public int QAPPDATA_DATE = 7;           // DATE
  static public int QAPPDATA_STYLEID = 8;        // STYLE_ID
  static public int QAPPDATA_ACTIVE = 9;         // ACTIVE Y/N
  static public int QAPPDATA_PRIVATEDATA = 10;   // PRIVATE_DATA
  static public int MAX_VARS = 30;

  public IDVariant getIDQAPPDATA() { return GetPropDirect(QAPPDATA_IDQAPPDATA); }
  public void setIDQAPPDATA(IDVariant NewValue) { ChangePropDirect(QAPPDATA_IDQAPPDATA, NewValue, false); }
  public IDVariant getIDAPPLICAZIO() { return GetPropDirect(QAPPDATA_IDAPPLICAZIO); }
  public void setIDAPPLICAZIO(IDVariant NewValue) { ChangePropDirect(QAPPDATA_IDAPPLICAZIO, NewValue, false); }
  public IDVariant getKORDID() { return GetPropDirect(QAPPDATA_KORDID); }
  public void setKORDID(IDVariant NewValue) { ChangePropDirect(QAPPDATA_KORDID, NewValue, false); }
  public IDVariant getMAINID() { return GetPropDirect(QAPPDATA_MAINID); }
  public void setMAINID(IDVariant NewValue) { ChangePropDirect(QAPPDATA_MAINID, NewValue, false); }
  public IDVariant getREF() { return GetPropDirect(QAPPDATA_REF); }
  public void setREF(IDVariant NewValue) { ChangePropDirect(QAPPDATA_REF, NewValue, false); }
  public IDVariant getDESCRIPTION() { return GetPropDirect(QAPPDATA_DESCRIPTION); }
  public void setDESCRIPTION(IDVariant NewValue) { ChangePropDirect(QAPPDATA_DESCRIPTION, NewValue, false); }
  public IDVariant getDATE() { return GetPropDirect(QAPPDATA_DATE); }
  public void setDATE(IDVariant NewValue) { ChangePropDirect(QAPPDATA_DATE, NewValue, false); }
  public void setSTYLEID(IDVariant NewValue) { ChangePropDirect(QAPPDATA_STYLEID, NewValue, false); }
  public void setACTIVE(IDVariant NewValue) { ChangePropDirect(QAPPDATA_ACTIVE, NewValue, false); }
  public IDVariant getPRIVATEDATA() { return GetPropDirect(QAPPDATA_PRIVATEDATA); }
  public void setPRIVATEDATA(IDVariant NewValue) { ChangePropDirect(QAPPDATA_PRIVATEDATA, NewValue, false); }

  public QappData()
  {
  }

  public QappData(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null)
      {
        aVars = new IDVariant[MAX_VARS];
        MyMDOInit.Initialize(this);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() { return MainFrm; }
  public Object GetIMDB() { return IMDB; }
  public IDConnection GetDBObj(boolean Open) { return MainFrm == null ? null : MainFrm.GetQualibusDB(Open); }

  static private DOMDObj MDOQappData;

  static synchronized public DOMDObj GetDOMD_QappData()
  {
    if (MDOQappData != null) return MDOQappData;
    DOMDObj md = MyMDOInit.NewMD("QappData", "NGT_QAPPS_DATA", 30, 0, 0);
    MyMDOInit.Key(md, QAPPDATA_IDQAPPDATA, "IDQAPPDATA", "ID_QAPP_DATA");
    MyMDOInit.Prop(md, QAPPDATA_IDAPPLICAZIO, "IDAPPLICAZIO", 1, 10, "ID_APPLICAZIONE");
    MyMDOInit.Prop(md, QAPPDATA_KORDID, "KORDID", 1, 10, "KORD_ID");
    MyMDOInit.Prop(md, QAPPDATA_MAINID, "MAINID", 1, 10, "MAIN_ID");
    MyMDOInit.Prop(md, QAPPDATA_REF, "REF", 5, 100, "REF");
    MyMDOInit.Prop(md, QAPPDATA_DESCRIPTION, "DESCRIPTION", 5, 1000, "DESCRIPTION");
    MyMDOInit.Prop(md, QAPPDATA_DATE, "DATE", 6, 10, "DATE");
    MyMDOInit.Prop(md, QAPPDATA_STYLEID, "STYLEID", 5, 50, "STYLE_ID");
    MyMDOInit.Prop(md, QAPPDATA_ACTIVE, "ACTIVE", 5, 1, "ACTIVE");
    MyMDOInit.Prop(md, QAPPDATA_PRIVATEDATA, "PRIVATEDATA", 9, 0, "PRIVATE_DATA");
    return MDOQappData = md;
  }

  public DOMDObj GetMD() { return GetDOMD_QappData(); }

  // Qualibus finds a record that has no id yet by the values set on it (the owner record, REF ...): the first
  // such record gives the id to load
  public void BeforeLoad(IDVariant Skip)
  {
    if (!IDL.IsNull(getIDQAPPDATA())) return;
    try
    {
      IDConnection db = GetDBObj(true);
      StringBuffer SQL = new StringBuffer("select top 1 ID_QAPP_DATA from NGT_QAPPS_DATA where (1 = 1)");
      DOMDObj md = GetDOMD_QappData();
      for (int i = 2; i <= 10; i++)
      {
        DOMDProp p = md.GetProp(i);
        if (WasModified(i) && !IDL.IsNull(GetPropDirect(i)))
          SQL.append(" and (" + p.DBCode + " = " + IDL.CSql(GetPropDirect(i), p.DataType == 1 ? 1 : p.DataType == 6 ? 3 : 5, db) + ")");
      }
      SQL.append(" order by ID_QAPP_DATA");
      IDCachedRowSet rs = db.OpenRS(SQL);
      rs.MoveNext();
      if (!rs.EOF()) ChangePropDirect(QAPPDATA_IDQAPPDATA, rs.Get(1, 1), false);
      rs.Close();
    }
    catch (Exception e)
    {
      throw new RuntimeException("BeforeLoad - " + e.getMessage(), e);
    }
  }
}
