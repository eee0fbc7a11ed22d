// Stand-in for the Instant Developer runtime (com.progamma): initialisation and checks driven by the metadata.
// Written from the callers in this repository; only the members they use.
package com.progamma.doc;

import com.progamma.IDL;
import com.progamma.IDVariant;

public class MDOInit
{
  // a new document: every property exists (null unless InitDefaults set it), it counts as inserted, then OnInit
  public static void Init(IDDocument doc) throws Exception
  {
    DOMDObj md = doc.GetMD();
    for (int i = 1; i <= md.GetNumProp(); i++) doc.GetPropDirect(i);
    doc.set_Inserted(true);
    doc.set_Deleted(false);
    doc.OnInit();
  }

  // NOT NULL columns must have a value (keys excepted: they may be assigned while saving) and text must fit
  public static void InternalValidate(IDDocument doc, int reason, IDVariant error)
  {
    DOMDObj md = doc.GetMD();
    for (int i = 1; i <= md.GetNumProp(); i++)
    {
      DOMDProp p = md.GetProp(i);
      if (p == null || p.DBCode == null || p.DBCode.length() == 0) continue;
      IDVariant v = doc.GetPropDirect(i);
      if (!p.Nullable && !p.PK && IDL.IsNull(v))
      {
        doc.SetPropError(i, "a value is required");
        error.set(new IDVariant(-1L));
      }
      if ((p.DataType == 5 || p.DataType == 12) && p.MaxLength > 0 && !IDL.IsNull(v) && v.stringValue().length() > p.MaxLength)
      {
        doc.SetPropError(i, "longer than " + p.MaxLength + " characters");
        error.set(new IDVariant(-1L));
      }
    }
  }
}
