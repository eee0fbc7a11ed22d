import com.progamma.is.WebEntryPoint;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.IOException;

//to be placed in your web application project: one entry point per HTTP session and page, kept in the session
//(it ends with the session: valueUnbound); Qgap.htm is the application, SolvoBex.htm the component Gap Core on its own
public class QgapServlet extends HttpServlet {

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String page = req.getServletPath();
		// Any other path is redirected to Qgap.htm, so only these two session attributes are ever
		// created.
		if (!page.equals("/Qgap.htm") && !page.equals("/SolvoBex.htm")) {
			resp.sendRedirect(req.getContextPath() + "/Qgap.htm");
			return;
		}
		HttpSession session = req.getSession();
		WebEntryPoint wep;
		// One lock for all sessions means two concurrent requests from the same session cannot
		// each build an entry point.
		synchronized (this) {
			wep = (WebEntryPoint) session.getAttribute(page);
			if (wep == null) {
				if (page.equals("/Qgap.htm"))
					wep = new MyWebEntryPoint(getServletContext());
				else
					wep = new SolvoBex.MyWebEntryPoint(getServletContext());
				// The attribute is keyed by path, so one session can hold both entry points.
				session.setAttribute(page, wep);
			}
		}
		// The request is handled outside the lock.
		wep.HandleRequest(req, resp);
	}

}
