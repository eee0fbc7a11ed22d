// Stand-in for the Instant Developer runtime (com.progamma): numbered files, Visual Basic style.
// Written from the callers in this repository; only the members they use.
package com.progamma;

import java.io.File;

public class VBFiles
{
  private java.util.HashMap<Integer, java.io.BufferedReader> open = new java.util.HashMap<Integer, java.io.BufferedReader>();

  public static boolean FileExists(IDVariant path)
  {
    return new File(path.stringValue()).isFile();
  }

  // moves (or copies over) a file; a missing source is an error
  public static void Rename(IDVariant from, IDVariant to) throws java.io.IOException
  {
    java.nio.file.Files.copy(new File(from.stringValue()).toPath(), new File(to.stringValue()).toPath(),
      java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    new File(from.stringValue()).delete();
  }

  public static void Kill(IDVariant path)
  {
    new File(path.stringValue()).delete();
  }

  public synchronized IDVariant FreeFile()
  {
    int n = 1;
    while (open.containsKey(n)) n++;
    return new IDVariant(n);
  }

  // opens a text file for reading under the number n; a missing file is an error
  public synchronized void OpenForInput(IDVariant path, IDVariant n) throws java.io.IOException
  {
    open.put(n.intValue(), java.nio.file.Files.newBufferedReader(new File(path.stringValue()).toPath()));
  }

  public synchronized void Close(IDVariant n) throws java.io.IOException
  {
    java.io.BufferedReader r = open.remove(n.intValue());
    if (r != null) r.close();
  }
}
