// Stand-in for the NESToolbox component: a text-file line reader.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FH
{
  private BufferedReader reader;
  private String next;

  // opens path with the given encoding ("" means UTF-8); null if the file cannot be read
  public static FH Create(IDVariant path, IDVariant encoding, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      String enc = encoding == null ? "" : encoding.stringValue();
      FH f = new FH();
      f.reader = Files.newBufferedReader(Paths.get(path.stringValue()), enc.length() == 0 ? StandardCharsets.UTF_8 : Charset.forName(enc));
      f.next = f.reader.readLine();
      return f;
    }
    catch (Exception e)
    {
      if (MainFrm != null) MainFrm.ErrObj.ProcError("FH", "Create", e);
      return null;
    }
  }

  public boolean hasNextLine() { return next != null; }

  public IDVariant getNextLine()
  {
    String line = next;
    try
    {
      next = reader.readLine();
      if (next == null) reader.close();
    }
    catch (IOException e)
    {
      next = null;
    }
    return new IDVariant(line == null ? "" : line);
  }
}
