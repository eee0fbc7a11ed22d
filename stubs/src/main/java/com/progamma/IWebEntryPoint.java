// Stand-in for the Instant Developer runtime (com.progamma): what documents see of an entry point.
// Written from the callers in this repository; com.progamma.is.WebEntryPoint implements it.
package com.progamma;

import com.progamma.doc.IDDocument;
import com.progamma.is.DTT;
import com.progamma.is.WebEntryPoint;

public interface IWebEntryPoint
{
  IWebEntryPoint GetApplication();

  IDDocument CreateDocument(String ClassName);

  WebEntryPoint GetCompFromNameSpace(String ns);

  DTT getDTTObj();
}
