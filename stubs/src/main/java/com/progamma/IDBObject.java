// Stand-in for the Instant Developer runtime (com.progamma): base of an application's database object.
// Written from the callers in this repository; only the members they use.
package com.progamma;

public abstract class IDBObject implements java.io.Serializable
{
  // the connection, opened on demand
  public abstract IDConnection DBO();

  // the connection as it is (maybe not open)
  public abstract IDConnection GetDB();

  public abstract void OpenConnection(String url, String user, String password);

  public abstract void CloseConnection();
}
