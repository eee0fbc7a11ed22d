// Stand-in for the Qualibus core component (QappCore): a type of employee (PER_TIPI_ANAGR).
// Written from the callers in this repository only; members the project calls, nothing more.
package QappCore;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

/**
 * Maps an employee type's id and description to PER_TIPI_ANAGR through metadata built once and
 * cached; callers can only set the id and only read the description.
 */
public class TipoPersonale extends IDDocument
{
  static public int TIPOPERSONAL_IDTIPOANAGR = 1;  // ID_TIPO_ANAGR
  static public int TIPOPERSONAL_DESCTIPOANAG = 2; // DESCR_TIPO_ANAGR
  static public int MAX_VARS = 2;

  public void setIDTIPOANAGR(IDVariant NewValue) { ChangePropDirect(TIPOPERSONAL_IDTIPOANAGR, NewValue, false); }
  public IDVariant getDESCTIPOANAG() { return GetPropDirect(TIPOPERSONAL_DESCTIPOANAG); }

  public TipoPersonale()
  {
  }

  public TipoPersonale(MyWebEntryPoint w, IMDBObj imdb)
  {
    aVars = new IDVariant[MAX_VARS];
    MyMDOInit.Initialize(this);
    SetMainFrm(w, imdb);
  }

  public IDConnection GetDBObj(boolean Open) { return ((MyWebEntryPoint)GetMainFrm()).GetQualibusDB(Open); }

  static private DOMDObj MDOTipoPersonale;

  static synchronized public DOMDObj GetDOMD_TipoPersonale()
  {
    if (MDOTipoPersonale != null) return MDOTipoPersonale;
    DOMDObj md = MyMDOInit.NewMD("TipoPersonale", "PER_TIPI_ANAGR", 2, 0, 0);
    MyMDOInit.Key(md, TIPOPERSONAL_IDTIPOANAGR, "IDTIPOANAGR", "ID_TIPO_ANAGR");
    MyMDOInit.Prop(md, TIPOPERSONAL_DESCTIPOANAG, "DESCTIPOANAG", 5, 80, "DESCR_TIPO_ANAGR");
    return MDOTipoPersonale = md;
  }

  public DOMDObj GetMD() { return GetDOMD_TipoPersonale(); }
}
