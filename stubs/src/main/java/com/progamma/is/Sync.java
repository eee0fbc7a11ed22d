// Stand-in for the Instant Developer runtime (com.progamma): the offline-synchronization object of an entry point.
// Written from the callers in this repository; it only keeps the database object it is given.
package com.progamma.is;

import com.progamma.IDBObject;

public class Sync
{
  public IDBObject SyncDB;

  public void SetSyncDB(IDBObject db) { SyncDB = db; }
}
