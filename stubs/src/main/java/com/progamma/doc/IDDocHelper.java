// Stand-in for the Instant Developer runtime (com.progamma): the per-session helper of the documents.
// Written from the callers in this repository; only the members they use (the documents only pass it along).
package com.progamma.doc;

public class IDDocHelper
{
}
