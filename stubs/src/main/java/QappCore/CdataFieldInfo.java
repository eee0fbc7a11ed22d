// Stand-in for the Qualibus core component (QappCore): a custom-data field of records (its id, CDATA_*_VALUES
// .ID_CDATA_FLD), as AltreAnagrafiche.getDatoPersonalizzatoValueAsString takes it. Qualibus's field definitions
// (label, type ...) are not here. Written from the callers in this repository only; members the project calls.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class CdataFieldInfo
{
  private IDVariant ID;

  public IDVariant getID() { return ID; }

  public static CdataFieldInfo get(IDVariant IdCdataFld, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    CdataFieldInfo f = new CdataFieldInfo();
    f.ID = new IDVariant(IdCdataFld);
    return f;
  }
}
