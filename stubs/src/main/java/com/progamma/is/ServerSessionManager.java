// Stand-in for the Instant Developer runtime (com.progamma): runs entry points as server sessions (no browser).
// Written from the callers in this repository. A server session is a daemon thread that calls
// HandleRequest(null, null) at a steady pace: the first call starts the session (components, roles, InitApp) and
// every call ends by rendering the page into the entry point's buffer, which ticks its timers.
package com.progamma.is;

import jakarta.servlet.http.HttpServletRequest;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;

public class ServerSessionManager
{
  public int TickMillis = 1000;
  private final LinkedHashMap<String, WebEntryPoint> sessions = new LinkedHashMap<>();
  private final LinkedHashMap<String, Thread> threads = new LinkedHashMap<>();

  // runs wep as the server session name; query is the session's query string (commands CMD=...)
  public synchronized void StartSession(WebEntryPoint wep, String name, String query)
  {
    wep.SessionName = name;
    wep.SessionQueryString = query == null ? "" : query;
    wep.ServerSession = true;
    Thread t = new Thread(() -> {
      while (!Thread.currentThread().isInterrupted())
      {
        try
        {
          wep.HandleRequest(null, null);
        }
        catch (Exception e)
        {
          wep.ErrObj.ProcError("ServerSessionManager", name, e);
        }
        try
        {
          Thread.sleep(TickMillis);
        }
        catch (InterruptedException e)
        {
          return;
        }
      }
    }, "ServerSession-" + name);
    t.setDaemon(true);
    sessions.put(name, wep);
    threads.put(name, t);
    t.start();
  }

  public synchronized WebEntryPoint GetSession(String name) { return sessions.get(name); }

  // stops every server session and ends its application (as the end of a browser session does)
  public synchronized void Terminate()
  {
    for (String name : threads.keySet())
    {
      Thread t = threads.get(name);
      t.interrupt();
      try
      {
        t.join(5000);
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
      }
      WebEntryPoint wep = sessions.get(name);
      synchronized (wep)
      {
        wep.valueUnbound(null);
      }
    }
    threads.clear();
    sessions.clear();
  }

  // the request of a server session: no parameters, no headers, no session
  static HttpServletRequest EmptyRequest()
  {
    return (HttpServletRequest)Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
        new Class[] { HttpServletRequest.class }, (p, m, a) -> {
          if (m.getName().equals("toString")) return "server session request";
          if (m.getName().equals("hashCode")) return System.identityHashCode(p);
          if (m.getName().equals("equals")) return p == a[0];
          Class r = m.getReturnType();
          if (r == boolean.class) return false;
          if (r == int.class) return 0;
          if (r == long.class) return 0L;
          return null;
        });
  }
}
