// Stand-in for the Qualibus core component (QappCore): a custom-data field of references (its id), as
// Riferimento.setRDatoPersonalizzato takes it. Qualibus's field definitions (label, type ...) are not here.
// Written from the callers in this repository only; members the project calls, nothing more.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class RefdataInfo
{
  private IDVariant ID;

  public IDVariant getID() { return ID; }

  public static RefdataInfo get(IDVariant IdRefData, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    RefdataInfo r = new RefdataInfo();
    r.ID = new IDVariant(IdRefData);
    return r;
  }
}
