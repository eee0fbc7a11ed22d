// Stand-in for the Qualibus core component (QappCore): the Qapp that the host runs (NGT_APPLICAZIONI), as
// MyWebEntryPoint.QAPPWEB. The stand-in hosts one Qapp, Qgap: the application whose description contains "Qgap"
// (the row the Qualibus database stand-in adds), read the first time its id is asked.
// Written from the callers in this repository only; members the project calls, nothing more.
package QappCore;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class QappWeb extends IDDocument
{
  static public int QAPPWEB_ID = 1;          // ID_APPLICAZIONE
  static public int QAPPWEB_DESCRIPTION = 2; // DESCR_APPLICAZIONE
  static public int MAX_VARS = 2;

  public QappWeb()
  {
  }

  public QappWeb(MyWebEntryPoint w, IMDBObj imdb)
  {
    aVars = new IDVariant[MAX_VARS];
    MyMDOInit.Initialize(this);
    SetMainFrm(w, imdb);
  }

  public IDConnection GetDBObj(boolean Open) { return ((MyWebEntryPoint)GetMainFrm()).GetQualibusDB(Open); }

  static private DOMDObj MDOQappWeb;

  static synchronized public DOMDObj GetDOMD_QappWeb()
  {
    if (MDOQappWeb != null) return MDOQappWeb;
    DOMDObj md = MyMDOInit.NewMD("QappWeb", "NGT_APPLICAZIONI", 2, 0, 0);
    MyMDOInit.Key(md, QAPPWEB_ID, "ID", "ID_APPLICAZIONE");
    MyMDOInit.Prop(md, QAPPWEB_DESCRIPTION, "DESCRIPTION", 5, 100, "DESCR_APPLICAZIONE");
    return MDOQappWeb = md;
  }

  public DOMDObj GetMD() { return GetDOMD_QappWeb(); }

  public IDVariant getID()
  {
    if (IDL.IsNull(GetPropDirect(QAPPWEB_ID)))
    {
      try
      {
        IDCachedRowSet rs = GetDBObj(true).OpenRS("select top 1 ID_APPLICAZIONE from NGT_APPLICAZIONI "
            + "where DESCR_APPLICAZIONE LIKE '%' + 'Qgap' + '%' order by ID_APPLICAZIONE");
        rs.MoveNext();
        if (!rs.EOF())
        {
          ChangePropDirect(QAPPWEB_ID, rs.Get(1, 1), false);
          LoadFromDB(0);
        }
        rs.Close();
      }
      catch (Exception e)
      {
        ((MyWebEntryPoint)GetMainFrm()).ErrObj.ProcError("QappWeb", "getID", e);
      }
    }
    return GetPropDirect(QAPPWEB_ID);
  }
}
