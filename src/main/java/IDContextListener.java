/*
 * Ties the library's shared static state to the web application's lifecycle: startup installs a
 * connection pool and session manager on WebEntryPoint and starts a session for MyWebEntryPoint,
 * and shutdown tears both down.
 */
import com.progamma.IDConnectionPool;
import com.progamma.is.ServerSessionManager;
import com.progamma.is.WebEntryPoint;

import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;

//to be placed in your web application project
public class IDContextListener implements ServletContextListener {

	@Override
	public void contextInitialized(ServletContextEvent contextEvent) {
		WebEntryPoint.Pool = new IDConnectionPool();
		WebEntryPoint.SSManager = new ServerSessionManager();
		WebEntryPoint.SSManager.StartSession(new MyWebEntryPoint(contextEvent.getServletContext()), "Qgap", "§");

		// set current compilatics password (if needed)
		WebEntryPoint.set_ComPassword("");
	}

	@Override
	public void contextDestroyed(ServletContextEvent contextEvent) {
		// Sessions are terminated before the pool thread is stopped.
		WebEntryPoint.SSManager.Terminate();
		WebEntryPoint.Pool.StopThread();

	}

}
