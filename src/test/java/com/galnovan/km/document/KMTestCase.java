package com.galnovan.km.document;

import com.galnovan.km.document.dao.KMPurViewDAO;
import com.galnovan.km.document.model.IworkKmPurview;
import com.galnovan.km.document.model.IworkKmPurviewItem;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import com.opensymphony.xwork2.ActionContext;

import org.apache.struts2.StrutsSpringTestCase;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/**
 * Runs the actions through struts.xml and the main Spring context, on an in-memory H2 database, a
 * temporary index and a temporary web root, as a signed-in user.
 */
public abstract class KMTestCase extends StrutsSpringTestCase {
	protected static final File WEB_ROOT;
	static {
		try {
			WEB_ROOT = Files.createTempDirectory("km-web").toFile();
			System.setProperty("km.index.dir", Files.createTempDirectory("km-index").toString());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("km.jdbc.url", "jdbc:h2:mem:km;DB_CLOSE_DELAY=-1;MODE=LEGACY");
	}

	/** The signed-in user of the next call: admin is the super manager. */
	protected String user = "zhang";

	@Override
	protected void initServletMockObjects() {
		super.initServletMockObjects();
		servletContext = new MockServletContext("file:" + WEB_ROOT.getAbsolutePath(), new DefaultResourceLoader());
		newRequest();
	}

	protected void newRequest() {
		request = new MockHttpServletRequest(servletContext);
		request.setRemoteUser(user);
		if ("admin".equals(user)) {
			request.addUserRole("admin");
		}
		response = new MockHttpServletResponse();
		// Each call starts on a new value stack, as each request of the server does.
		ActionContext.getContext().setValueStack(null);
	}

	/** Calls /km/<action>.action as the user, with name/value parameter pairs, and returns the text written. */
	protected String run(String action, Object... params) throws Exception {
		newRequest();
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter((String) params[i], String.valueOf(params[i + 1]));
		}
		return executeAction("/km/" + action + ".action");
	}

	/** Gives an edit right (purType 1) on a doc or folder to a department (itemType 0) or a user (1). */
	protected void grant(String type, long pid, long itemType, String itemId) {
		KMPurViewDAO dao = (KMPurViewDAO) applicationContext.getBean("kmPurViewDAO");
		IworkKmPurview purview = dao.getPurview(type, 1L, pid);
		if (purview == null) {
			purview = dao.addPurview(new IworkKmPurview(type, 1L, pid, "admin", new Date()));
		}
		IworkKmPurviewItem item = new IworkKmPurviewItem();
		item.setPurId(purview.getId());
		item.setType(itemType);
		item.setItemId(itemId);
		dao.addPurviewItem(item);
	}

	/** A value of the last action run. */
	protected Object value(String expression) {
		return findValueAfterExecute(expression);
	}
}
