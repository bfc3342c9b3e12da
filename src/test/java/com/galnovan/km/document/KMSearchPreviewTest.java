/*
 * Tests the document preview for text, Word, image, other and link documents, the text the search
 * index gets for each kind, and related documents found through keywords. They also cover how
 * those related documents change when a keyword is edited or a document is deleted.
 */
package com.galnovan.km.document;

import com.galnovan.eaglesearch.model.KMIndexModel;
import com.galnovan.km.document.model.IworkKmDoc;
import com.galnovan.km.document.service.KMDocService;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.struts2.ServletActionContext;

public class KMSearchPreviewTest extends KMTestCase {

	/**
	 * Builds a minimal .docx with one paragraph of the given text, using POI.
	 */
	private static byte[] docx(String text) throws Exception {
		XWPFDocument doc = new XWPFDocument();
		doc.createParagraph().createRun().setText(text);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		doc.write(out);
		return out.toByteArray();
	}

	/**
	 * Returns the preview text and the preview kind, in that order.
	 */
	private String[] preview(IworkKmDoc doc) throws Exception {
		run("kmDoc_preview", "id", doc.getId());
		return new String[] { (String) value("previewStr"), (String) value("type") };
	}

	/** The related documents of a document: id to directory path. */
	private Map<String, String> want(IworkKmDoc doc) throws Exception {
		run("kmDoc_showWant", "id", doc.getId());
		Map<String, String> found = new HashMap<String, String>();
		for (Map<KMIndexModel, String> hit : (List<Map<KMIndexModel, String>>) value("wantList")) {
			for (Map.Entry<KMIndexModel, String> e : hit.entrySet()) {
				found.put(e.getKey().getId(), e.getValue());
			}
		}
		return found;
	}

	public void testPreviewBranches() throws Exception {
		long d = dir("D", 0);
		String[] text = preview(fileDoc(d, "a.txt", "alpha <beta>\nline2".getBytes()));
		assertEquals("wenben", text[1]);
		// Text preview escapes < and > and turns each line break into <br/>.
		assertTrue(text[0], text[0].startsWith("alpha &lt;beta&gt;<br/>line2"));
		assertTrue(preview(fileDoc(d, "b.docx", docx("quarterly figures")))[0].contains("quarterly figures"));
		String[] pic = preview(fileDoc(d, "p.png", new byte[] { 1, 2 }));
		assertEquals("pic", pic[1]);
		// Images preview as a path under iwork_file/KM_FILE/DOCUMENT named by the stored uuid with
		// the extension kept.
		assertTrue(pic[0], pic[0].matches("iwork_file/KM_FILE/DOCUMENT/\\w+\\.png"));
		assertEquals("pic", preview(fileDoc(d, "q.jpeg", new byte[] { 1, 2 }))[1]);
		assertEquals("other", preview(fileDoc(d, "z.zip", new byte[] { 1 }))[1]);
		// & is escaped to &amp; in both the href and the visible text.
		assertEquals("<a href=\"http://x/?a=1&amp;b=2\" target=\"_blank\">http://x/?a=1&amp;b=2</a>",
				preview(linkDoc(d, "L", "http://x/?a=1&b=2", "k"))[0]);
	}

	public void testIndexContentBranches() throws Exception {
		long d = dir("D", 0);
		IworkKmDoc txt = fileDoc(d, "a.txt", "gamma".getBytes());
		IworkKmDoc zip = fileDoc(d, "z.zip", new byte[] { 1 });
		IworkKmDoc link = linkDoc(d, "L", "http://x", "k");
		KMDocService service = (KMDocService) applicationContext.getBean("kmDocService");
		// The service reads the servlet context through ServletActionContext, so it must be set
		// when called outside an action.
		ServletActionContext.setServletContext(servletContext);
		assertEquals("gamma", service.getIndexModelContent(txt).trim());
		// A file with no extractable text and a link both index as two non-breaking spaces.
		assertEquals("&nbsp;&nbsp;", service.getIndexModelContent(zip));
		assertEquals("&nbsp;&nbsp;", service.getIndexModelContent(link));
	}

	public void testRelatedDocumentsByKeyword() throws Exception {
		long d = dir("D", 0);
		long e = dir("E", d);
		IworkKmDoc a = linkDoc(d, "A", "http://a", "zebra");
		IworkKmDoc b = fileDoc(e, "b.docx", docx("the zebra report"));
		IworkKmDoc c = linkDoc(d, "C", "http://c", "lion");
		Map<String, String> found = want(a);
		// Keyword zebra matches b's content and a itself but not c (lion), so 2 hits.
		assertEquals(2, found.size());
		assertEquals("D>>E", found.get(b.getId().toString()));
		assertEquals("D", found.get(a.getId().toString()));

		run("kmDoc_save", "model.id", a.getId(), "model.directoryid", d, "model.docType", 1, "model.docName", "A",
				"model.docEnum", "http://a", "model.keyword", "lion", "model.version", 1, "model.status", 1);
		// After a's keyword becomes lion, c is one of the 2 hits.
		assertEquals(2, want(a).size());
		assertTrue(want(a).containsKey(c.getId().toString()));
		run("kmDoc_delFile", "id", c.getId());
		// With c deleted only a itself is left.
		assertEquals(1, want(a).size());
		// fileDoc saves no keyword, so b finds nothing.
		assertTrue(want(b).isEmpty());
	}
}
