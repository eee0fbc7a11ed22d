// Stand-in for the Qualibus core component (QappCore): a model event (an EVA_TESTATA_EVENTO row with IS_MODELLO
// 'Y'), from which new events are made (Evento.create). Its id is the template id that Evento.create takes.
// Written from the callers in this repository only; members the project calls, nothing more.
package QappCore;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class ModelloEvento extends IDDocument
{
  static public int MODELLEVENTO_IDTEMPLEVENT = 1; // ID_EVENTO
  static public int MODELLEVENTO_DESCRTITOLO = 2;  // DESCR_TITOLO
  static public int MODELLEVENTO_IDCLASSE = 3;     // ID_CLASSE
  static public int MODELLEVENTO_IDTIPOLOGIA = 4;  // ID_TIPOLOGIA
  static public int MODELLEVENTO_IDAMBITO = 5;     // ID_AMBITO
  static public int MAX_VARS = 5;

  public IDVariant getIDTEMPLEVENT() { return GetPropDirect(MODELLEVENTO_IDTEMPLEVENT); }
  public IDVariant getDESCRTITOLO() { return GetPropDirect(MODELLEVENTO_DESCRTITOLO); }
  public IDVariant getIDCLASSE() { return GetPropDirect(MODELLEVENTO_IDCLASSE); }
  public IDVariant getIDTIPOLOGIA() { return GetPropDirect(MODELLEVENTO_IDTIPOLOGIA); }
  public IDVariant getIDAMBITO() { return GetPropDirect(MODELLEVENTO_IDAMBITO); }

  public ModelloEvento()
  {
  }

  public ModelloEvento(MyWebEntryPoint w, IMDBObj imdb)
  {
    aVars = new IDVariant[MAX_VARS];
    MyMDOInit.Initialize(this);
    SetMainFrm(w, imdb);
  }

  public IDConnection GetDBObj(boolean Open) { return ((MyWebEntryPoint)GetMainFrm()).GetQualibusDB(Open); }

  static private DOMDObj MDOModelloEvento;

  static synchronized public DOMDObj GetDOMD_ModelloEvento()
  {
    if (MDOModelloEvento != null) return MDOModelloEvento;
    DOMDObj md = MyMDOInit.NewMD("ModelloEvento", "EVA_TESTATA_EVENTO", 5, 0, 0);
    MyMDOInit.Key(md, MODELLEVENTO_IDTEMPLEVENT, "IDTEMPLEVENT", "ID_EVENTO");
    MyMDOInit.Prop(md, MODELLEVENTO_DESCRTITOLO, "DESCRTITOLO", 5, 500, "DESCR_TITOLO");
    MyMDOInit.Prop(md, MODELLEVENTO_IDCLASSE, "IDCLASSE", 1, 10, "ID_CLASSE");
    MyMDOInit.Prop(md, MODELLEVENTO_IDTIPOLOGIA, "IDTIPOLOGIA", 1, 10, "ID_TIPOLOGIA");
    MyMDOInit.Prop(md, MODELLEVENTO_IDAMBITO, "IDAMBITO", 1, 10, "ID_AMBITO");
    return MDOModelloEvento = md;
  }

  public DOMDObj GetMD() { return GetDOMD_ModelloEvento(); }

  // the model event with its header only; null when it cannot be loaded
  public static ModelloEvento getFromDB(IDVariant Id, IDVariant Mode, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      ModelloEvento m = new ModelloEvento(MainFrm, IMDB);
      m.ChangePropDirect(MODELLEVENTO_IDTEMPLEVENT, Id, false);
      m.LoadFromDB(0);
      return m;
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
