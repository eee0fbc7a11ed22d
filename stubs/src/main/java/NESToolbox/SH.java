// Stand-in for the NESToolbox component: string helpers.
package NESToolbox;

import com.progamma.IDArray;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class SH
{
  // a + sep + b, or b when a is empty
  public static IDVariant Concat(IDVariant a, IDVariant b, IDVariant sep, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    String sa = a == null ? "" : a.stringValue();
    String sb = b == null ? "" : b.stringValue();
    return new IDVariant(sa.length() == 0 ? sb : sa + sep.stringValue() + sb);
  }

  // position of the nth occurrence of delim in s, -1 if there is none
  static int nth(String s, String delim, int n)
  {
    int p = -1;
    for (int i = 0; i < Math.max(n, 1); i++)
    {
      p = s.indexOf(delim, p + 1);
      if (p < 0) return -1;
    }
    return p;
  }

  // the text before the nth delimiter (the whole text if there is no such delimiter)
  public static IDVariant leftUpToDelimiter(IDVariant s, IDVariant delim, IDVariant n, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    String t = s.stringValue();
    int p = nth(t, delim.stringValue(), n.intValue());
    return new IDVariant(p < 0 ? t : t.substring(0, p));
  }

  // the text after the nth delimiter (the whole text if there is no such delimiter)
  public static IDVariant rightUpToDelimiter(IDVariant s, IDVariant delim, IDVariant n, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    String t = s.stringValue();
    String d = delim.stringValue();
    int p = nth(t, d, n.intValue());
    return new IDVariant(p < 0 ? t : t.substring(p + d.length()));
  }

  // the tokens of s between delimiters, each without the quote character q around it (q may be empty)
  public static IDArray tokenizeToArray(IDVariant s, IDVariant delim, IDVariant q, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    IDArray a = new IDArray();
    String t = s.stringValue();
    String d = delim.stringValue();
    String qs = q.stringValue();
    if (t.length() == 0) return a;
    int from = 0;
    while (true)
    {
      int p = d.length() == 0 ? -1 : t.indexOf(d, from);
      String tok = p < 0 ? t.substring(from) : t.substring(from, p);
      if (qs.length() > 0 && tok.length() >= 2 * qs.length() && tok.startsWith(qs) && tok.endsWith(qs))
        tok = tok.substring(qs.length(), tok.length() - qs.length());
      a.add_Value(new IDVariant(tok));
      if (p < 0) break;
      from = p + d.length();
    }
    return a;
  }
}
