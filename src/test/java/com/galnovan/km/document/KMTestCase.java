package com.galnovan.km.document;

import com.galnovan.km.document.dao.KMPurViewDAO;
import com.galnovan.km.document.model.IworkKmPurview;
import com.galnovan.km.document.model.IworkKmPurviewItem;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.galnovan.km.document.model.IworkKmDoc;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionProxy;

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

	protected void newRequest(Object... params) {
		request = new MockHttpServletRequest(servletContext);
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter((String) params[i], String.valueOf(params[i + 1]));
		}
		request.setRemoteUser(user);
		if ("admin".equals(user)) {
			request.addUserRole("admin");
		}
		response = new MockHttpServletResponse();
		// Each call starts on a new value stack, as each request of the server does.
		ActionContext.getContext().setValueStack(null);
	}

	/**
	 * Calls /km/<action>.action as the user, with name/value parameter pairs, and returns the text
	 * written. A page it forwards to must exist.
	 */
	protected String run(String action, Object... params) throws Exception {
		newRequest(params);
		String text = executeAction("/km/" + action + ".action");
		if (response.getForwardedUrl() != null) {
			assertTrue(response.getForwardedUrl(), new File("src/main/webapp" + response.getForwardedUrl()).isFile());
		}
		return text;
	}

	/** Calls an action with a file as the upload interceptor hands it in (uploadify, uploadifyFileName). */
	protected String upload(String action, String fileName, byte[] content, Object... params) throws Exception {
		File file = File.createTempFile("upload", ".tmp");
		Files.write(file.toPath(), content);
		newRequest(params);
		ActionProxy proxy = getActionProxy("/km/" + action + ".action");
		proxy.getInvocation().getStack().setValue("uploadify", file);
		proxy.getInvocation().getStack().setValue("uploadifyFileName", fileName);
		proxy.execute();
		return response.getContentAsString();
	}

	/** The uuid of an upload answer such as {flag:true,uuid:'...',url:'...'}. */
	protected static String uuid(String answer) {
		Matcher m = Pattern.compile("uuid:'([^']*)'").matcher(answer);
		assertTrue(answer, m.find());
		return m.group(1);
	}

	protected long dir(String name, Object parentid) throws Exception {
		return Long.parseLong(run("kmDirectory_save", "model.directoryname", name, "model.parentid", parentid));
	}

	/** The newest document of a directory. */
	protected IworkKmDoc newestDoc(long dir) throws Exception {
		run("kmDoc_openDocList", "id", dir);
		return (IworkKmDoc) ((List<?>) value("availableItems")).get(0);
	}

	/** Saves a link document through the document form. */
	protected IworkKmDoc linkDoc(long dir, String name, String link, String keyword) throws Exception {
		run("kmDoc_save", "model.directoryid", dir, "model.docType", 1, "model.docName", name, "model.docEnum", link,
				"model.keyword", keyword, "model.version", 1, "model.status", 1, "model.priority", 0);
		return newestDoc(dir);
	}

	/** Uploads a file and makes its document in dir, as the upload pages do. */
	protected IworkKmDoc fileDoc(long dir, String fileName, byte[] content) throws Exception {
		String uuid = uuid(upload("kmDoc_upload", fileName, content));
		assertEquals("ok", run("kmDoc_saveFileFromUUID", "parentid", dir, "fileUUID", uuid, "fileSize", content.length));
		return newestDoc(dir);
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
