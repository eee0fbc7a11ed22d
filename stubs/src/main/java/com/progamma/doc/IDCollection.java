// Stand-in for the Instant Developer runtime (com.progamma): an ordered collection of documents.
// Written from the callers in this repository; only the members they use.
// A collection of a document (GetCollByIndex) knows that document as owner: what is added gets it as Parent().
package com.progamma.doc;

import java.util.ArrayList;

public class IDCollection implements java.io.Serializable
{
  private ArrayList<IDDocument> items = new ArrayList<IDDocument>();
  private int current = -1;
  private boolean loaded;
  private IDDocument owner;
  private Object mainFrm, imdb;

  void SetOwner(IDDocument d) { owner = d; }

  public void set_MainFrm(Object mainfrm) { mainFrm = mainfrm; }
  public void set_imdb(Object imdb) { this.imdb = imdb; }

  public void Add(IDDocument d)
  {
    Add(d, null, true, false);
  }

  // adds d before the document before (null: at the end); setParent: the owner becomes its parent;
  // unique: a document already in the collection is not added again
  public void Add(IDDocument d, IDDocument before, boolean setParent, boolean unique)
  {
    if (unique && items.contains(d)) return;
    int i = before == null ? -1 : items.indexOf(before);
    items.add(i < 0 ? items.size() : i, d);
    if (setParent && owner != null) d.SetParent(owner);
  }

  // adds the documents of c (the same objects; clone is not used by the callers)
  public void AddAll(IDCollection c, boolean clone)
  {
    for (IDDocument d : c.GetLoopCollection()) Add(d);
  }

  public void Remove(IDDocument d)
  {
    int i = items.indexOf(d);
    if (i < 0) return;
    items.remove(i);
    if (current >= items.size()) current = items.size() - 1;
  }

  public void Clear()
  {
    items.clear();
    current = -1;
    loaded = false;
  }

  // no sort order is kept: the documents stay in the order they were added or loaded
  public void ClearSort() { }

  public int Count() { return items.size(); }
  public void MoveFirst() { current = items.isEmpty() ? -1 : 0; }
  public void MoveLast() { current = items.size() - 1; }
  public IDDocument GetAt() { return current >= 0 && current < items.size() ? items.get(current) : null; }

  // a copy of the list, so that the loop may change the collection
  public java.util.List<IDDocument> GetLoopCollection() { return new ArrayList<IDDocument>(items); }

  public boolean Loaded() { return loaded; }
  public void set_Loaded(boolean v) { loaded = v; }
}
