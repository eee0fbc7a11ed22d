// Stand-in for the Instant Developer runtime (com.progamma): global constants base class.
// Written from the callers in this repository; only the members they use.
package com.progamma.is;

import com.progamma.IDVariant;
import java.io.File;

public class Glb
{
  // last form slot taken so far; components shift their FRM_ constants past it
  public static int FilledTo = 0;

  // the request kinds (parameter WCI); each is handled by the entry point's IW<kind>_UserEvent
  public static final String ITEM_APP = "IWApp";
  public static final String ITEM_LOGIN = "IWLogin";
  public static final String ITEM_LOGOFF = "IWLogoff";
  public static final String ITEM_MENU = "IWMenu";
  public static final String ITEM_SBIND = "IWSbInd";
  public static final String ITEM_FORM = "IWForm";
  public static final String ITEM_FORMLIST = "IWFormList";
  public static final String ITEM_BLOB = "IWBlob";
  public static final String ITEM_UPLOAD = "IWUpload";
  public static final String ITEM_FILES = "IWFiles";
  public static final String ITEM_TREE_EXP = "IWTreeExp";
  public static final String ITEM_TREE_CLICK = "IWTreeClick";
  public static final String ITEM_TREE_DROP = "IWTreeDrop";
  public static final String ITEM_GRAPH_CLICK = "IWGraphClick";
  public static final String ITEM_DTT = "IWDTT";
  public static final String ITEM_TEST = "IWTest";
  public static final String ITEM_HELP = "IWHelp";
  public static final String ITEM_FRAMES = "IWFrames";
  public static final String ITEM_RD = "IWRD";
  public static final String ITEM_W3C = "IW3C";
  public static final String ITEM_RD3 = "IWRD3";
  public static final String ITEM_SYNC = "IWSync";
  public static final String ITEM_STREAM = "IWStream";
  public static final String ITEM_OWA = "IWOwa";
  public static final String ITEM_OAUTH = "IWOAuth";
  public static final String ITEM_QUERY = "IWQuery";
  public static final String ITEM_SSCMD = "IWSSCmd";
  public static final String ITEM_ECHO = "IWEcho";

  public static boolean ClassWithPackage(Class c)
  {
    return c.getPackageName().length() > 0;
  }

  // an int constant (MAX_TIMERS, MAX_COMMANDS ...) of the MyGlb class in the package of wep's class; 0 if none
  static int GlbConst(WebEntryPoint wep, String name)
  {
    try
    {
      String tn = ClassWithPackage(wep.getClass()) ? wep.getClass().getPackageName() + "." : "";
      return Class.forName(tn + "MyGlb").getField(name).getInt(null);
    }
    catch (Exception e)
    {
      return 0;
    }
  }

  static String Str(Object o)
  {
    if (o == null) return "";
    if (o instanceof IDVariant) return ((IDVariant)o).stringValue();
    return o.toString();
  }

  public static String HTMLEncode(Object o) { return HTMLEncode(o, false, false); }

  // br: new lines become <br>; nbsp: double spaces are kept
  public static String HTMLEncode(Object o, boolean br, boolean nbsp)
  {
    String s = Str(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    if (br) s = s.replace("\n", "<br>");
    if (nbsp) s = s.replace("  ", "&nbsp; ");
    return s;
  }

  public static String JSEncode(Object o) { return JSEncode2(o, "'"); }

  public static String JSEncode2(Object o) { return JSEncode2(o, "\""); }

  // o as a JavaScript string literal between quote q
  public static String JSEncode2(Object o, String q)
  {
    String s = Str(o).replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "").replace("'", "\\'").replace("\"", "\\\"");
    return q + s + q;
  }

  // colours are stored BGR (0xBBGGRR)
  public static String GetWebColor(int c)
  {
    if (c < 0) return "";
    return String.format("#%02X%02X%02X", c & 0xff, (c >> 8) & 0xff, (c >> 16) & 0xff);
  }

  public static String GetWebGradient(int c1, int c2, int dir)
  {
    return "linear-gradient(" + (dir == 1 ? "to bottom" : "to right") + "," + GetWebColor(c1) + "," + GetWebColor(c2) + ")";
  }

  public static String GetWebOpacity(int opacity) { return "opacity:" + (opacity / 100.0); }

  public static String ToAbsolutePath(WebEntryPoint wep, String path)
  {
    File f = new File(path);
    return f.isAbsolute() ? path : wep.RealPath + File.separator + path;
  }
}
