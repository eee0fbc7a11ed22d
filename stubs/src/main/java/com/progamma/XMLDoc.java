// Stand-in for the Instant Developer runtime (com.progamma): a structured document read from a file.
// Written from the callers in this repository; only the members they use: the file is read (a missing one fails)
// and its text is the root node's value.
package com.progamma;

public class XMLDoc
{
  private XMLNode root;

  public void Load(String fileName, int mode) throws Exception
  {
    root = new XMLNode("root", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(fileName)), "UTF-8"));
  }

  public XMLNode GetRootNode()
  {
    return root;
  }
}
