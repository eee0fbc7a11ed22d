// Stand-in for the Qualibus core component (QappCore): a job function (MSQ_FUNZIONI).
// Written from the callers in this repository only; members the project calls, nothing more.
package QappCore;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class Funzione extends IDDocument
{
  static public int FUNZIONE_IDFUNZIONE = 1;  // ID_FUNZIONE
  static public int FUNZIONE_CODFUNZIONE = 2; // COD_FUNZIONE
  static public int FUNZIONE_DESCRFUNZION = 3; // DESCR_FUNZIONE
  static public int MAX_VARS = 3;

  public void setIDFUNZIONE(IDVariant NewValue) { ChangePropDirect(FUNZIONE_IDFUNZIONE, NewValue, false); }
  public IDVariant getCODFUNZIONE() { return GetPropDirect(FUNZIONE_CODFUNZIONE); }
  public IDVariant getDESCRFUNZION() { return GetPropDirect(FUNZIONE_DESCRFUNZION); }

  public Funzione()
  {
  }

  public Funzione(MyWebEntryPoint w, IMDBObj imdb)
  {
    aVars = new IDVariant[MAX_VARS];
    MyMDOInit.Initialize(this);
    SetMainFrm(w, imdb);
  }

  public IDConnection GetDBObj(boolean Open) { return ((MyWebEntryPoint)GetMainFrm()).GetQualibusDB(Open); }

  static private DOMDObj MDOFunzione;

  static synchronized public DOMDObj GetDOMD_Funzione()
  {
    if (MDOFunzione != null) return MDOFunzione;
    DOMDObj md = MyMDOInit.NewMD("Funzione", "MSQ_FUNZIONI", 3, 0, 0);
    MyMDOInit.Key(md, FUNZIONE_IDFUNZIONE, "IDFUNZIONE", "ID_FUNZIONE");
    MyMDOInit.Prop(md, FUNZIONE_CODFUNZIONE, "CODFUNZIONE", 5, 50, "COD_FUNZIONE");
    MyMDOInit.Prop(md, FUNZIONE_DESCRFUNZION, "DESCRFUNZION", 5, 80, "DESCR_FUNZIONE");
    return MDOFunzione = md;
  }

  public DOMDObj GetMD() { return GetDOMD_Funzione(); }
}
