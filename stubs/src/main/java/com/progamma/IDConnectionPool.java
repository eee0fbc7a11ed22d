// Stand-in for the Instant Developer runtime (com.progamma): the application's connection pool.
// Written from the callers in this repository; only the members they use.
// Each database object keeps its own connection here, so the pool has no thread to run or stop.
package com.progamma;

public class IDConnectionPool
{
  public void StopThread()
  {
  }
}
