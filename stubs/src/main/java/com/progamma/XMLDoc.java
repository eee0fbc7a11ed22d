// Stand-in for the Instant Developer runtime (com.progamma): a structured document read from a file.
// Written from the callers in this repository; only the members they use.
// A file that starts with { or [ is read as JSON (a member or an element becomes a child node), otherwise as XML.
package com.progamma;

public class XMLDoc
{
  private XMLNode root;

  public void Load(String fileName, int mode) throws Exception
  {
    String text = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(fileName)), "UTF-8").trim();
    if (text.startsWith("{") || text.startsWith("["))
      root = fromJson("root", IDL.JSON_Parse(text));
    else
      root = fromXml(javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new java.io.File(fileName)).getDocumentElement());
  }

  public XMLNode GetRootNode()
  {
    return root;
  }

  private static XMLNode fromJson(String name, Object o)
  {
    XMLNode n = new XMLNode(name, o instanceof IDVariant ? ((IDVariant)o).stringValue() : "");
    if (o instanceof IDMap)
    {
      IDArray keys = ((IDMap)o).GetKeys();
      for (int i = 0; i < keys.Size(); i++)
      {
        IDVariant k = keys.get_Value(new IDVariant(i));
        n.Children.add(fromJson(k.stringValue(), ((IDMap)o).get_Object(k)));
      }
    }
    if (o instanceof IDArray)
      for (int i = 0; i < ((IDArray)o).Size(); i++)
        n.Children.add(fromJson(name, ((IDArray)o).get_Object(new IDVariant(i))));
    return n;
  }

  private static XMLNode fromXml(org.w3c.dom.Element e)
  {
    XMLNode n = new XMLNode(e.getTagName(), e.getTextContent());
    for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof org.w3c.dom.Element) n.Children.add(fromXml((org.w3c.dom.Element)c));
    return n;
  }
}
