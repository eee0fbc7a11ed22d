// Stand-in for the Qualibus core component (QappCore): an asset (CES_ANAGRAFICA); for Qgap a training title.
// Its custom data (dati personalizzati) are the rows of CDATA_INTEGER_VALUES and CDATA_FLOAT_VALUES whose
// ID_MODULE_REC_ID is the asset. Written from the callers in this repository only; members the project calls.
package QappCore;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

import java.util.HashMap;

public class AltreAnagrafiche extends IDDocument
{
  static public int ALTRAANAGRAF_ID = 1;           // ID_CESPITE
  static public int ALTRAANAGRAF_CODE = 2;         // COD_CESPITE
  static public int ALTRAANAGRAF_DESCRIPTION = 3;  // DESCR_CESPITE
  static public int ALTRAANAGRAF_IDSTATOCESPI = 4; // ID_STATO_CESPITE (1 active)
  static public int MAX_VARS = 4;

  private HashMap<Long, IDVariant> DATIPERS = new HashMap<Long, IDVariant>(); // custom data by field, loadDatiPers

  public IDVariant getID() { return GetPropDirect(ALTRAANAGRAF_ID); }
  public IDVariant getCODE() { return GetPropDirect(ALTRAANAGRAF_CODE); }
  public IDVariant getDESCRIPTION() { return GetPropDirect(ALTRAANAGRAF_DESCRIPTION); }
  public IDVariant getIDSTATOCESPI() { return GetPropDirect(ALTRAANAGRAF_IDSTATOCESPI); }

  public AltreAnagrafiche()
  {
  }

  public AltreAnagrafiche(MyWebEntryPoint w, IMDBObj imdb)
  {
    aVars = new IDVariant[MAX_VARS];
    MyMDOInit.Initialize(this);
    SetMainFrm(w, imdb);
  }

  public IDConnection GetDBObj(boolean Open) { return ((MyWebEntryPoint)GetMainFrm()).GetQualibusDB(Open); }

  static private DOMDObj MDOAltreAnagrafiche;

  static synchronized public DOMDObj GetDOMD_AltreAnagrafiche()
  {
    if (MDOAltreAnagrafiche != null) return MDOAltreAnagrafiche;
    DOMDObj md = MyMDOInit.NewMD("AltreAnagrafiche", "CES_ANAGRAFICA", 4, 0, 0);
    MyMDOInit.Key(md, ALTRAANAGRAF_ID, "ID", "ID_CESPITE");
    MyMDOInit.Prop(md, ALTRAANAGRAF_CODE, "CODE", 5, 50, "COD_CESPITE");
    MyMDOInit.Prop(md, ALTRAANAGRAF_DESCRIPTION, "DESCRIPTION", 5, 250, "DESCR_CESPITE");
    MyMDOInit.Prop(md, ALTRAANAGRAF_IDSTATOCESPI, "IDSTATOCESPI", 1, 10, "ID_STATO_CESPITE");
    return MDOAltreAnagrafiche = md;
  }

  public DOMDObj GetMD() { return GetDOMD_AltreAnagrafiche(); }

  // the asset with its own data only ("normalZeroLevels"); null when it cannot be loaded
  public static AltreAnagrafiche getFromDB(IDVariant Id, IDVariant Mode, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      AltreAnagrafiche a = new AltreAnagrafiche(MainFrm, IMDB);
      a.ChangePropDirect(ALTRAANAGRAF_ID, Id, false);
      a.LoadFromDB(0);
      return a;
    }
    catch (Exception e)
    {
      return null;
    }
  }

  // reads the asset's custom data
  public void loadDatiPers() throws Exception
  {
    DATIPERS.clear();
    IDConnection db = GetDBObj(true);
    String id = IDL.CSql(getID(), 1, db);
    for (String table : new String[] { "CDATA_INTEGER_VALUES", "CDATA_FLOAT_VALUES" })
    {
      IDCachedRowSet rs = db.OpenRS("select ID_CDATA_FLD, \"VALUE\" from " + table + " where ID_MODULE_REC_ID = " + id);
      for (rs.MoveNext(); !rs.EOF(); rs.MoveNext())
        if (!IDL.IsNull(rs.Get(2))) DATIPERS.put(rs.Get(1).longValue(), rs.Get(2));
      rs.Close();
    }
  }

  // the value of a custom datum as a string ("" when the asset has none); loadDatiPers reads them
  public IDVariant getDatoPersonalizzatoValueAsString(CdataFieldInfo Field)
  {
    IDVariant v = IDL.IsNull(Field.getID()) ? null : DATIPERS.get(Field.getID().longValue());
    return v == null ? new IDVariant("") : IDL.ToString(v);
  }
}
