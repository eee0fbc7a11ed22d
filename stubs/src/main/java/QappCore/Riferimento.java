// Stand-in for the Qualibus core component (QappCore): a reference between records (EVA_REFERENCES), base of the
// SolvoBex Riferimento* classes; an event's participants are references too (Evento.AddRiferimento).
// Written from the callers in this repository only; members the project calls, nothing more.
// 40 properties, 3 other properties and 1 collection, as the subclasses assume; the unnamed ones are placeholders.
// The custom data of a reference (setRDatoPersonalizzato) are stored in EVA_REFERENCES_CDATA when it is saved.
package QappCore;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A reference keeps its columns in aVars, which is described by metadata built once and cached in
 * a static field. aVars is allocated only on the first SetMainFrm call, which keeps the first main
 * frame and takes a later imdb only when its DBSize is larger. setRDatoPersonalizzato collects
 * custom data by field id, and a later value for the same field replaces the earlier one.
 * BeforeSave runs only in phase 1, for an inserted row that has no id yet. It takes one past the
 * larger of the sequence's LAST_ID and the table's highest id (LAST_ID 7 and MAX 9 give 10) and
 * stores that value in SW9_SEQUENCES. AfterSave rewrites the row of each collected datum,
 * inserting nothing for a null, then empties the collection.
 */
public class Riferimento extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  static public int RIFERIMENTO_IDRIFERIMENT = 1; // ID_EVA_REFERENCES
  static public int RIFERIMENTO_IDTIPORIFERI = 2; // ID_EVA_REFERENCE_TYPES
  static public int RIFERIMENTO_IDEVENTO = 3;     // ID_EVENTO: the owner record
  static public int RIFERIMENTO_IDFORALL = 4;     // ID_FOR_ALL: the linked record
  static public int RIFERIMENTO_IDCONTATTO = 5;   // ID_CONTATTO
  static public int RIFERIMENTO_ISMODELLO = 6;    // IS_MODELLO Y/N
  static public int MAX_VARS = 40;

  private Object[] OTHERPROPS = new Object[3];
  private IDCollection COLL1 = new IDCollection();
  private Map<Long, IDVariant> CDATA = new LinkedHashMap<Long, IDVariant>(); // custom data to store

  public IDVariant getIDRIFERIMENT() { return GetPropDirect(RIFERIMENTO_IDRIFERIMENT); }
  public void setIDRIFERIMENT(IDVariant NewValue) { ChangePropDirect(RIFERIMENTO_IDRIFERIMENT, NewValue, false); }
  public IDVariant getIDTIPORIFERI() { return GetPropDirect(RIFERIMENTO_IDTIPORIFERI); }
  public void setIDTIPORIFERI(IDVariant NewValue) { ChangePropDirect(RIFERIMENTO_IDTIPORIFERI, NewValue, false); }
  public IDVariant getIDEVENTO() { return GetPropDirect(RIFERIMENTO_IDEVENTO); }
  public void setIDEVENTO(IDVariant NewValue) { ChangePropDirect(RIFERIMENTO_IDEVENTO, NewValue, false); }
  public IDVariant getIDFORALL() { return GetPropDirect(RIFERIMENTO_IDFORALL); }
  public void setIDFORALL(IDVariant NewValue) { ChangePropDirect(RIFERIMENTO_IDFORALL, NewValue, false); }
  public void setIDCONTATTO(IDVariant NewValue) { ChangePropDirect(RIFERIMENTO_IDCONTATTO, NewValue, false); }
  public void setISMODELLO(IDVariant NewValue) { ChangePropDirect(RIFERIMENTO_ISMODELLO, NewValue, false); }

  public Riferimento()
  {
  }

  public Riferimento(MyWebEntryPoint w, IMDBObj imdb)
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

  static private DOMDObj MDORiferimento;

  static synchronized public DOMDObj GetDOMD_Riferimento()
  {
    if (MDORiferimento != null) return MDORiferimento;
    DOMDObj md = MyMDOInit.NewMD("Riferimento", "EVA_REFERENCES", 40, 3, 1);
    MyMDOInit.Key(md, RIFERIMENTO_IDRIFERIMENT, "IDRIFERIMENT", "ID_EVA_REFERENCES");
    MyMDOInit.Prop(md, RIFERIMENTO_IDTIPORIFERI, "IDTIPORIFERI", 1, 10, "ID_EVA_REFERENCE_TYPES");
    MyMDOInit.Prop(md, RIFERIMENTO_IDEVENTO, "IDEVENTO", 1, 10, "ID_EVENTO");
    MyMDOInit.Prop(md, RIFERIMENTO_IDFORALL, "IDFORALL", 1, 10, "ID_FOR_ALL");
    MyMDOInit.Prop(md, RIFERIMENTO_IDCONTATTO, "IDCONTATTO", 1, 10, "ID_CONTATTO");
    MyMDOInit.Prop(md, RIFERIMENTO_ISMODELLO, "ISMODELLO", 5, 1, "IS_MODELLO");
    return MDORiferimento = md;
  }

  public DOMDObj GetMD() { return GetDOMD_Riferimento(); }

  public Object GetOtherPropByIndex(int Idx) { return Idx >= 1 && Idx <= OTHERPROPS.length ? OTHERPROPS[Idx - 1] : null; }

  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    if (Idx >= 1 && Idx <= OTHERPROPS.length) OTHERPROPS[Idx - 1] = NewValue;
  }

  public IDCollection GetCollByIndex(int Idx) { return Idx == 1 ? COLL1 : null; }

  // a custom datum of the reference (its field is Info), stored with the reference
  public void setRDatoPersonalizzato(RefdataInfo Info, IDVariant Value)
  {
    CDATA.put(Info.getID().longValue(), new IDVariant(Value));
  }

  // a new reference takes the next id of the sequence EVAN_ID_EVA_REFERENCES (kept past the highest id)
  public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase)
  {
    if (!Inserted() || !Phase.equals(new IDVariant(1L), true) || !IDL.IsNull(getIDRIFERIMENT())) return;
    try
    {
      IDConnection db = GetDBObj(true);
      IDCachedRowSet rs = db.OpenRS("select ISNULL((select LAST_ID from SW9_SEQUENCES where SEQ_NAME = 'EVAN_ID_EVA_REFERENCES'), 0) as LASTID, "
          + "ISNULL((select MAX(ID_EVA_REFERENCES) from EVA_REFERENCES), 0) as MAXID");
      rs.MoveNext();
      long id = Math.max(rs.Get("LASTID", 1).longValue(), rs.Get("MAXID", 1).longValue()) + 1;
      rs.Close();
      if (db.Execute("update SW9_SEQUENCES set LAST_ID = " + id + " where SEQ_NAME = 'EVAN_ID_EVA_REFERENCES'") == 0)
        db.Execute("insert into SW9_SEQUENCES (SEQ_NAME, LAST_ID) values ('EVAN_ID_EVA_REFERENCES', " + id + ")");
      setIDRIFERIMENT(new IDVariant(id));
    }
    catch (Exception e)
    {
      throw new RuntimeException("BeforeSave - " + e.getMessage(), e);
    }
  }

  public void AfterSave(IDVariant Cancel)
  {
    try
    {
      IDConnection db = GetDBObj(true);
      String id = IDL.CSql(getIDRIFERIMENT(), 1, db);
      for (Map.Entry<Long, IDVariant> e : CDATA.entrySet())
      {
        db.Execute("delete from EVA_REFERENCES_CDATA where ID_EVA_REFERENCES = " + id + " and ID_REFDATA = " + e.getKey());
        if (!IDL.IsNull(e.getValue()))
          db.Execute("insert into EVA_REFERENCES_CDATA (ID_EVA_REFERENCES, ID_REFDATA, \"VALUE\") values (" + id + ", "
              + e.getKey() + ", " + IDL.CSql(e.getValue(), 5, db) + ")");
      }
      CDATA.clear();
    }
    catch (Exception e)
    {
      throw new RuntimeException("AfterSave - " + e.getMessage(), e);
    }
  }
}
