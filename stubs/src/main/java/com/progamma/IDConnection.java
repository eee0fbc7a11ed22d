// Stand-in for the Instant Developer runtime (com.progamma): a database connection (over JDBC).
// Written from the callers in this repository; only the members they use.
// The code speaks SQL Server; here the database is H2 in MSSQLServer mode.
package com.progamma;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class IDConnection implements java.io.Serializable
{
  public int MaxRows = 0;     // when > 0, OpenRS reads at most this many rows
  public String URL, User, Password;
  private transient Connection conn;

  public IDConnection(String url, String user, String password)
  {
    URL = url;
    User = user;
    Password = password;
  }

  public synchronized void Open() throws SQLException
  {
    if (!IsOpen()) conn = DriverManager.getConnection(URL, User, Password);
  }

  public synchronized void Close()
  {
    try { if (conn != null) conn.close(); }
    catch (SQLException e) { }
    conn = null;
  }

  public boolean IsOpen()
  {
    try { return conn != null && !conn.isClosed(); }
    catch (SQLException e) { return false; }
  }

  public Connection GetConnection() throws SQLException
  {
    Open();
    return conn;
  }

  public IDCachedRowSet OpenRS(String sql) throws SQLException
  {
    try (Statement st = GetConnection().createStatement())
    {
      if (MaxRows > 0) st.setMaxRows(MaxRows);
      return new IDCachedRowSet(st.executeQuery(sql));
    }
  }

  public IDCachedRowSet OpenRS(StringBuffer sql) throws SQLException
  {
    return OpenRS(sql.toString());
  }

  // runs a statement; the number of rows it touched
  public int Execute(String sql) throws SQLException
  {
    try (Statement st = GetConnection().createStatement())
    {
      st.execute(sql);
      return Math.max(st.getUpdateCount(), 0);
    }
  }

  public int Execute(StringBuffer sql) throws SQLException
  {
    return Execute(sql.toString());
  }
}
