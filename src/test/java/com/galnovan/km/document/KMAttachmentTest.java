/*
 * Tests attachments end to end through KMTestCase's action runner. They cover the upload answer
 * and stored bytes, turning an upload into a document, download and read log, removing an upload,
 * version updates and clearing an attachment, uploading straight into a directory, and the upload
 * and viewer pages.
 */
package com.galnovan.km.document;

import com.galnovan.km.document.model.IworkKmDoc;
import com.galnovan.km.document.model.IworkKmDocHistory;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public class KMAttachmentTest extends KMTestCase {

	/**
	 * Takes the path after url:'../ in an upload answer up to the closing quote and resolves it
	 * under WEB_ROOT, e.g. url:'../iwork_file/x.txt' gives WEB_ROOT/iwork_file/x.txt.
	 */
	private File stored(String answer) {
		return new File(WEB_ROOT, answer.replaceAll(".*url:'\\.\\./([^']*)'.*", "$1"));
	}

	public void testUploadSaveDownloadAndReadLog() throws Exception {
		long d = dir("D", 0);
		String answer = upload("kmDoc_upload", "报告.txt", "report".getBytes());
		assertTrue(answer.startsWith("{flag:true,uuid:'"));
		assertTrue(answer.endsWith(".txt'}"));
		assertEquals("report", new String(Files.readAllBytes(stored(answer).toPath())));
		// fileSize 6 is the byte length of "report".
		run("kmDoc_saveFileFromUUID", "parentid", d, "fileUUID", uuid(answer), "fileSize", 6);
		IworkKmDoc doc = newestDoc(d);
		assertEquals("报告.txt", doc.getDocName());
		assertEquals(Long.valueOf(6), doc.getFilesize());

		assertEquals("report", run("kmDoc_download", "fileUUID", uuid(answer)));
		// The header must carry the file name percent-encoded, not as raw characters.
		assertTrue(response.getHeader("Content-Disposition").contains("%E6%8A%A5%E5%91%8A.txt"));
		run("kmReadLog_showRecentLog");
		Map<?, ?> read = ((List<Map<?, ?>>) value("recentViewList")).get(0);
		assertEquals(doc.getId(), read.get("docId"));
		assertEquals("报告.txt", read.get("docName"));
		// The recent-read list shows only hours and minutes of the read time.
		assertTrue(((String) read.get("readTime")).matches("\\d\\d:\\d\\d"));
	}

	public void testRemoveUpload() throws Exception {
		String answer = upload("kmDoc_upload", "a.txt", "a".getBytes());
		assertEquals("{flag:true}", run("kmDoc_remove", "fileUUID", uuid(answer)));
		assertFalse(stored(answer).exists());
	}

	public void testVersionBumpAndClearAttachment() throws Exception {
		long d = dir("D", 0);
		IworkKmDoc doc = fileDoc(d, "v1.txt", "one".getBytes());
		String v2 = uuid(upload("kmDoc_upload", "v2.txt", "second".getBytes()));
		run("kmDoc_updateFileVersion", "id", doc.getId(), "fileUUID", v2, "fileSize", 99);
		IworkKmDoc now = newestDoc(d);
		assertEquals(Long.valueOf(2), now.getVersion());
		assertEquals("v2.txt", now.getDocName());
		// Size is 6, the byte length of "second", not the 99 sent: the stored size follows the
		// uploaded file, not the fileSize parameter.
		assertEquals(Long.valueOf(6), now.getFilesize());
		run("kmDoc_getHisVersion", "id", doc.getId());
		// The history row keeps the attachment uuid of version 1.
		assertEquals(doc.getDocEnum(), ((List<IworkKmDocHistory>) value("docHisList")).get(0).getDocEnum());

		run("kmDoc_UnUpdateFileVersion", "fileUUID", v2);
		// Undoing the version leaves the document with no attachment: docEnum "" and size 0.
		assertEquals("", newestDoc(d).getDocEnum());
		assertEquals(Long.valueOf(0), newestDoc(d).getFilesize());
		IworkKmDoc other = fileDoc(d, "b.txt", "b".getBytes());
		// other is now the newest document, so the next check reads it back after its uuid is
		// reset.
		run("kmDoc_resetFileUUID", "id", other.getId());
		assertEquals("", newestDoc(d).getDocEnum());
	}

	public void testKmUploadIntoDirectory() throws Exception {
		long d = dir("D", 0);
		String answer = upload("kmUpload_kmDocUpload", "k.txt", "kmupload".getBytes(), "directoryId", d);
		run("kmDirectory_preview", "id", d);
		Map<?, ?> item = ((List<Map<?, ?>>) value("previewList")).get(0);
		assertEquals("DOC", item.get("type"));
		assertEquals(uuid(answer), item.get("docEnum"));
		// 8 is the byte length of "kmupload"; no fileSize parameter was sent on this path.
		assertEquals(Long.valueOf(8), newestDoc(d).getFilesize());
		assertEquals("kmupload", run("kmDoc_download", "fileUUID", uuid(answer)));
		long id = newestDoc(d).getId();
		run("kmDoc_lockFile", "id", id);
		// Locking sets status 0.
		assertEquals(Long.valueOf(0), newestDoc(d).getStatus());
		run("kmDoc_unlockFile", "id", id);
		run("kmDoc_updateFileVersion", "id", id, "fileUUID", uuid(upload("kmDoc_upload", "k2.txt", "two".getBytes())), "fileSize", 3);
		assertEquals(Long.valueOf(2), newestDoc(d).getVersion());
		// After unlocking and a version update the document is back to status 1 at version 2.
		assertEquals(Long.valueOf(1), newestDoc(d).getStatus());
	}

	public void testUploadAndViewPages() throws Exception {
		// Each page must forward to a JSP that exists, which run asserts.
		for (String page : new String[] { "kmDoc_showUploadifyPage", "kmDoc_showUploadManyPage", "kmDoc_showUploadOnePage", "kmUpload_showUploadifyPage" }) {
			run(page, "parentid", 1);
			assertNotNull(page, response.getForwardedUrl());
		}
		// picUrl is URL-decoded once: %2F becomes / and %20 a space.
		run("kmDoc_viewOriginalPic", "picUrl", "..%2Fiwork_file%2Fa%20b.png");
		assertEquals("../iwork_file/a b.png", value("picUrl"));
		run("kmDoc_viewPDF", "picUrl", "..%2Fiwork_file%2Fa.pdf");
		assertEquals("../iwork_file/a.pdf", value("picUrl"));
	}
}
