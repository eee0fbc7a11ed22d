// Stand-in for the Instant Developer runtime (com.progamma): base of an application's database object.
// Written from the callers in this repository; only the members they use.
package com.progamma;

public abstract class IDBObject implements java.io.Serializable
{
  public IDConnection DB;

  // the connection, opened on demand
  public IDConnection DBO()
  {
    if (!DB.IsOpen()) OpenConnection("", "", "");
    return DB;
  }

  // the connection as it is (maybe not open)
  public IDConnection GetDB()
  {
    return DB;
  }

  // opens the connection (one at a time: a database's first connection creates it); empty values keep the
  // connection's own settings
  public void OpenConnection(String Url, String User, String Password)
  {
    synchronized (IDBObject.class)
    {
      try
      {
        if (Url.length() > 0) DB.URL = Url;
        if (User.length() > 0) DB.User = User;
        if (Password.length() > 0) DB.Password = Password;
        DB.Open();
      }
      catch (Exception e)
      {
        System.err.println("[" + getClass().getName() + ".OpenConnection] " + e);
      }
    }
  }

  public void CloseConnection()
  {
    DB.Close();
  }
}
