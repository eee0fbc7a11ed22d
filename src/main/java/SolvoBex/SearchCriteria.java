package SolvoBex;

import com.progamma.IDArray;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

/**
 * The filter of a dashboard (DataQuery): the kind of search and the ids searched for. The kinds follow the
 * dashboards of the menu: 1 completo, 2 da colmare (both on the status: by default every status, or the statuses
 * still to fill), 3 titolo formativo, 4 dipendente, 5 tipologia personale, 6 funzione; and for the home desktop
 * 7 stato (the statuses given), 8 scadenza (the expiration dates given).
 */
public class SearchCriteria extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  /**
   * Both indexes are 1, but they live in separate numbering spaces: SEARCHKIND is a property
   * (SetProp) and IDS is an other-property (SetOtherProp).
   */
  public static int SEARCCRITERI_SEARCHKIND = 1;
  public static int SEARCCRITERI_IDS = 1;

  /**
   * aVars gets MAX_VARS + BASE_VARS = 1 slot, for SEARCHKIND. IDS is kept in its own field.
   */
  public static int MAX_VARS = SEARCCRITERI_SEARCHKIND;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  public IDArray IDS = new IDArray();

  private static DOMDObj MDOSearchCriteria;

  public IDVariant getSEARCHKIND()
  {
    return GetPropDirect(SEARCCRITERI_SEARCHKIND);
  }

  public void setSEARCHKIND(IDVariant NewValue)
  {
    ChangePropDirect(SEARCCRITERI_SEARCHKIND, NewValue, false);
  }

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public SearchCriteria()
  {
  }

  public SearchCriteria(MyWebEntryPoint w, IMDBObj imdb)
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

  public static synchronized DOMDObj GetDOMD_SearchCriteria()
  {
    if (MDOSearchCriteria != null) return MDOSearchCriteria;
    MDOSearchCriteria = new DOMDObj();
    MDOSearchCriteria.ObjTag = "SearchCriteria";
    MDOSearchCriteria.ObjGUID = "5AE10782-8298-4EEF-87E4-7E6C9A7824CF";
    MDOSearchCriteria.UIName = "Search Criteria";
    MDOSearchCriteria.Services = 0;
    MDOSearchCriteria.BaseProps = 0;
    MDOSearchCriteria.BaseOtherProps = 0;
    MDOSearchCriteria.BaseColls = 0;
    MDOSearchCriteria.SetNumProp(1);
    MDOSearchCriteria.SetNumOtherProp(1);

    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOSearchCriteria.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "SEARCHKIND";
    MDP.Name = "SearchKind";
    MDP.UIName = "Search Kind";
    MDP.GUID = "AB13985A-D25C-4C06-9BDC-EA2BF2F8579B";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 9;
    MDP.vScale = 0;

    MDP = new DOMDProp();
    MDOSearchCriteria.SetOtherProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDS";
    MDP.Name = "Ids";
    MDP.UIName = "Ids";
    MDP.GUID = "D8978C45-394C-411D-BCF9-4FFD905D8EEE";
    // IDS is transient: only SEARCHKIND is described as persistent.
    MDP.Transient = true;
    MDP.Visible = true;
    MDP.DataType = 13;
    MDP.DataTypeName = "IDArray";
    MDP.MaxLength = 9;
    MDP.vScale = 0;

    MDOSearchCriteria.SetNumColl(0);
    return MDOSearchCriteria;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_SearchCriteria();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }

  public Object GetOtherPropByIndex(int Idx)
  {
    // Reads and writes by index must go through the IDS field, because IDS is not stored in aVars.
    if (Idx == SEARCCRITERI_IDS) return IDS;
    return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    if (Idx == SEARCCRITERI_IDS) IDS = (IDArray)NewValue;
    else super.SetOtherPropByIndex(Idx, NewValue);
  }

  // The GapResults property the ids are matched against; -555 means the ids are employee types
  // (PER_ANAGRAFICA.ID_TIPO_ANAGR); 0 when the kind filters on no id
  public IDVariant getGapPropertyIndex()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      // Kinds 1, 2 and 7 all match on the gap status. Any kind outside 1 to 8 returns 0, meaning
      // no id filter.
      switch (getSEARCHKIND().intValue())
      {
        case 1:
        case 2:
        case 7:
          return new IDVariant((long)GapResults.GAPRESULTS_GAPSTATUS);
        case 3:
          return new IDVariant((long)GapResults.GAPRESULTS_IDTITOLFORMA);
        case 4:
          return new IDVariant((long)GapResults.GAPRESULTS_IDEMPLOYEE);
        case 5:
          // -555 is not a GapResults index: the caller has to resolve the employee type through
          // PER_ANAGRAFICA itself.
          return new IDVariant(-555L);
        case 6:
          return new IDVariant((long)GapResults.GAPRESULTS_IDFUNZIONE);
        case 8:
          return new IDVariant((long)GapResults.GAPRESULTS_EXPIRATIDATE);
        default:
          return new IDVariant(0L);
      }
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SearchCriteria", "getGapPropertyIndex", _e);
      return new IDVariant(0L);
    }
  }

  // The ids searched for; for the dashboards on the status, when no status is given, every status (completo) or
  // the statuses still to fill (da colmare)
  public IDArray getIds()
  {
    int kind = getSEARCHKIND().intValue();
    // Only kinds 1 and 2 get a default. Kind 7 with an empty IDS returns that empty array, and
    // other kinds with a null IDS return null.
    if ((kind == 1 || kind == 2) && (IDS == null || IDS.Size() == 0))
    {
      IDArray v_STATUS = new IDArray();
      // Example: kind 2 with no ids yields the three statuses daConcludere, daProgrammare, gap.
      String[] s = kind == 1 ? new String[] { "ok", "inProgramma", "daConcludere", "daProgrammare", "gap", "nonAvailable" } : new String[] { "daConcludere", "daProgrammare", "gap" };
      for (String st : s) v_STATUS.add_Value(new IDVariant(st));
      return v_STATUS;
    }
    return IDS;
  }
}
