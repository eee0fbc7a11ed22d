/*
 * Search criterion that yields the ids of gap results matching a free-text keyword. create builds
 * and initializes one. getIds trims the keyword and turns it into a case-insensitive LIKE pattern.
 * It then queries QGAP_RESULTS left-joined to the employee, employee-type, title and function
 * tables and collects the matching result ids in query order. getGapPropertyIndex tells the caller
 * that these ids are to be compared with GAPRESULTS_ID.
 */
package SolvoBex;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IOTConnector;

/**
 * Dashboard filter on a free-text keyword: the gap results whose employee, employee type, training title or
 * function (name, code or description) contain it.
 */
public class KeywordSearchCriteria extends SearchCriteria
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  /**
   * Index 2, because slot 1 belongs to the property inherited from SearchCriteria (BASE_VARS 1).
   */
  public static int KEYWSEARCRIT_KEYWORD = 2;

  /**
   * aVars gets MAX_VARS + BASE_VARS = 2 slots, enough for the inherited property and KEYWORD.
   */
  public static int MAX_VARS = 1;
  public static int BASE_VARS = 1;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOKeywordSearchCriteria;

  public IDVariant getKEYWORD()
  {
    return GetPropDirect(KEYWSEARCRIT_KEYWORD);
  }

  public void setKEYWORD(IDVariant NewValue)
  {
    ChangePropDirect(KEYWSEARCRIT_KEYWORD, NewValue, false);
  }

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public KeywordSearchCriteria()
  {
  }

  public KeywordSearchCriteria(MyWebEntryPoint w, IMDBObj imdb)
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
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }

  public Object GetIMDB()
  {
    return IMDB;
  }

  public static synchronized DOMDObj GetDOMD_KeywordSearchCriteria()
  {
    if (MDOKeywordSearchCriteria != null) return MDOKeywordSearchCriteria;
    MDOKeywordSearchCriteria = new DOMDObj();
    MDOKeywordSearchCriteria.ObjTag = "KeywordSearchCriteria";
    MDOKeywordSearchCriteria.ObjGUID = "EBB7BA6E-FD72-4969-99F0-53830931815C";
    MDOKeywordSearchCriteria.UIName = "Keyword Search Criteria";
    MDOKeywordSearchCriteria.Services = 0;
    MDOKeywordSearchCriteria.BaseProps = 1;
    MDOKeywordSearchCriteria.BaseOtherProps = 1;
    MDOKeywordSearchCriteria.BaseColls = 0;
    try
    {
      // If the SearchCriteria metadata cannot be found, the exception is swallowed and BaseMD
      // stays unset.
      MDOKeywordSearchCriteria.BaseMD = MyMDOInit.GetMetaData("SearchCriteria");
    }
    catch (Exception e)
    {
    }
    MDOKeywordSearchCriteria.SetNumProp(1);
    DOMDProp MDP = new DOMDProp();
    MDOKeywordSearchCriteria.SetProp(1, MDP);
    // Must equal KEYWSEARCRIT_KEYWORD, so that the metadata and the getter address the same slot.
    MDP.Index = 2;
    MDP.ObjTag = "KEYWORD";
    MDP.Name = "Keyword";
    MDP.UIName = "Keyword";
    MDP.GUID = "5C0D1E7B-3A44-4F5E-9B1C-2E8D7A6F4B31";
    MDP.Visible = true;
    MDP.DataType = 5;
    MDP.MaxLength = 255;
    MDP.vScale = 0;
    MDOKeywordSearchCriteria.SetNumOtherProp(0);
    MDOKeywordSearchCriteria.SetNumColl(0);
    return MDOKeywordSearchCriteria;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_KeywordSearchCriteria();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public static KeywordSearchCriteria create(IDVariant keyword, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      KeywordSearchCriteria v_KSC = null;
      v_KSC = new KeywordSearchCriteria(MainFrm, IMDB);
      v_KSC.Init();
      v_KSC.setKEYWORD(keyword);
      return v_KSC;
    }
    catch (Exception _e)
    {
      // Returns null after logging, so callers must check before calling getIds.
      MainFrm.ErrObj.ProcError("KeywordSearchCriteria", "create", _e);
      return null;
    }
  }

  // The results are matched on their own id
  public IDVariant getGapPropertyIndex()
  {
    return new IDVariant((long)GapResults.GAPRESULTS_ID);
  }

  // The ids of the gap results that match the keyword
  public IDArray getIds()
  {
    StringBuffer SQL = new StringBuffer();
    IDArray v_IDS = new IDArray();

    try
    {
      // The pattern is assembled inside the SQL. The keyword, trimmed on both sides and quoted by
      // CSql, is joined with a percent sign on each side and uppercased. For example, a keyword of
      // " safety " gives a pattern that matches "FIRE SAFETY BASIC" anywhere in a compared column.
      String v_LIKE = "UPPER('%' + " + IDL.CSql(IDL.Trim(getKEYWORD(), true, true), 0, MainFrm.CustomQualibusObject.DBO()) + " + '%')";
      SQL.append("select ");
      SQL.append("  A.ID as GAPRESULTSID ");
      SQL.append("from ");
      SQL.append("  QGAP_RESULTS A ");
      // Left joins keep a result even when its employee, title or function row is missing; the
      // null columns then fail their own conditions, but the other conditions can still match.
      SQL.append("  left join PER_ANAGRAFICA B on B.ID_DIPENDENTE = A.ID_EMPLOYEE ");
      SQL.append("  left join PER_TIPI_ANAGR C on C.ID_TIPO_ANAGR = B.ID_TIPO_ANAGR ");
      SQL.append("  left join CES_ANAGRAFICA D on D.ID_CESPITE = A.ID_TITOLO_FORMATIVO ");
      SQL.append("  left join MSQ_FUNZIONI E on E.ID_FUNZIONE = A.ID_FUNZIONE ");
      // The name is tried as surname-name and as name-surname, so a keyword holding both parts
      // matches in either order; ISNULL keeps a missing part from making the whole string null.
      SQL.append("where (UPPER(ISNULL(B.COGNOME, '') + ' ' + ISNULL(B.NOME, '')) like " + v_LIKE + ") ");
      SQL.append("or    (UPPER(ISNULL(B.NOME, '') + ' ' + ISNULL(B.COGNOME, '')) like " + v_LIKE + ") ");
      // Each column is uppercased as well as the pattern, so the match does not depend on letter
      // case.
      SQL.append("or    (UPPER(C.DESCR_TIPO_ANAGR) like " + v_LIKE + ") ");
      SQL.append("or    (UPPER(D.COD_CESPITE) like " + v_LIKE + ") or (UPPER(D.DESCR_CESPITE) like " + v_LIKE + ") ");
      SQL.append("or    (UPPER(E.COD_FUNZIONE) like " + v_LIKE + ") or (UPPER(E.DESCR_FUNZIONE) like " + v_LIKE + ") ");
      IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
      // No rows means EOF at once, and the method returns an empty array.
      if (!QV.EOF()) QV.MoveNext();
      while (!QV.EOF())
      {
        v_IDS.add_Value(QV.Get("GAPRESULTSID", 5));
        QV.MoveNext();
      }
      QV.Close();
      return v_IDS;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("KeywordSearchCriteria", "getIds", _e);
      // Returns the ids gathered before the failure, never null, so callers can always iterate the
      // result.
      return v_IDS;
    }
  }
}
