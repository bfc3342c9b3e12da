/*
 * Tests document actions: the add form, saving link and attachment documents, locking, deleting
 * with version restore, deleting by attachment uuid, version history and its removal, newest-first
 * lists with a limit, and the edit toolbar as rights change.
 */
package com.galnovan.km.document;

import com.galnovan.core.upload.model.FileUpload;
import com.galnovan.km.document.dao.KMDocDAO;
import com.galnovan.km.document.model.IworkKmDoc;
import com.galnovan.km.document.model.IworkKmDocHistory;

import java.util.List;
import java.util.Map;

public class KMDocActionTest extends KMTestCase {

	public void testAddEditAndType() throws Exception {
		long d = dir("D", 0);
		run("kmDoc_addFile", "parentid", d);
		IworkKmDoc form = (IworkKmDoc) value("model");
		assertEquals("D", form.getAddress());
		// A new document form starts at version 1.
		assertEquals(Long.valueOf(1), form.getVersion());
		IworkKmDoc doc = linkDoc(d, "L", "http://a", "k");
		// A document saved without an end date gets 9999-12-31.
		assertEquals("9999-12-31", doc.getEndDate());
		// The creator is stored as the login id, not the display name.
		assertEquals("zhang", doc.getCreateUser());
		assertEquals("{type:'LINK',docEnum:'http://a'}", run("kmDoc_getTypeAndEnum", "id", doc.getId()));

		IworkKmDoc file = fileDoc(d, "a.txt", "abc".getBytes());
		run("kmDoc_editFile", "id", file.getId());
		// editFile lists the attachment records with their original file names.
		assertEquals("a.txt", ((List<FileUpload>) value("files")).get(0).getFileSrcName());
		run("kmDoc_save", "model.id", doc.getId(), "model.directoryid", d, "model.docType", 1, "model.docName", "L2",
				"model.docEnum", "http://b", "model.version", 1, "model.status", 1);
		// An attachment document saved with no attachment yet.
		assertEquals("ok", run("kmDoc_save", "model.directoryid", d, "model.docType", 0, "model.docName", "N"));
		run("kmDoc_openDocList", "id", d);
		// 3 documents: link L, attachment a.txt and the empty attachment document N.
		assertEquals(3, ((List<?>) value("availableItems")).size());
		assertEquals("{type:'LINK',docEnum:'http://b'}", run("kmDoc_getTypeAndEnum", "id", doc.getId()));
	}

	public void testLockTwiceAndUnlock() throws Exception {
		IworkKmDoc doc = linkDoc(dir("D", 0), "L", "http://a", "k");
		run("kmDoc_lockFile", "id", doc.getId());
		// Locking an already locked document still answers "ok".
		assertEquals("ok", run("kmDoc_lockFile", "id", doc.getId()));
		run("kmDoc_getBaseInfo", "id", doc.getId());
		assertEquals(Long.valueOf(0), ((IworkKmDoc) value("model")).getStatus());
		run("kmDoc_unlockFile", "id", doc.getId());
		run("kmDoc_getBaseInfo", "id", doc.getId());
		assertEquals(Long.valueOf(1), ((IworkKmDoc) value("model")).getStatus());
	}

	public void testDelFileRestoresTheLastVersionThenDeletes() throws Exception {
		long d = dir("D", 0);
		IworkKmDoc doc = fileDoc(d, "v1.txt", "one".getBytes());
		String v2 = uuid(upload("kmDoc_upload", "v2.txt", "two!".getBytes()));
		run("kmDoc_updateFileVersion", "id", doc.getId(), "fileUUID", v2, "fileSize", 4);
		run("kmFav_addFav", "fid", doc.getId(), "ftype", "DOC");
		// With a history present, the first delete restores the previous version instead of
		// removing the document.
		run("kmDoc_delFile", "id", doc.getId());
		IworkKmDoc back = newestDoc(d);
		assertEquals("v1.txt", back.getDocName());
		assertEquals(Long.valueOf(1), back.getVersion());
		run("kmDoc_getHisVersion", "id", doc.getId());
		assertTrue(((List<?>) value("docHisList")).isEmpty());
		// The restore removed the newer attachment: its download finds nothing.
		assertTrue(run("kmDoc_download", "fileUUID", v2).startsWith("alert("));

		// The second delete finds no history and removes the document together with its favourite.
		run("kmDoc_delFile", "id", doc.getId());
		run("kmDoc_openDocList", "id", d);
		assertTrue(((List<?>) value("availableItems")).isEmpty());
		run("kmFav_showFav");
		for (Map<?, ?> fav : (List<Map<?, ?>>) value("favList")) {
			assertFalse(doc.getId().equals(fav.get("fid")));
		}
	}

	public void testDelFileFromUUID() throws Exception {
		long d = dir("D", 0);
		IworkKmDoc doc = fileDoc(d, "a.txt", "abc".getBytes());
		// Deleting by the attachment uuid removes the document that holds it.
		run("kmDoc_delFileFromUUID", "fileUUID", doc.getDocEnum());
		run("kmDoc_openDocList", "id", d);
		assertTrue(((List<?>) value("availableItems")).isEmpty());
	}

	public void testHistoryAndRemoveVersion() throws Exception {
		IworkKmDoc doc = fileDoc(dir("D", 0), "v1.txt", "one".getBytes());
		for (String v : new String[] { "v2.txt", "v3.txt" }) {
			run("kmDoc_updateFileVersion", "id", doc.getId(), "fileUUID", uuid(upload("kmDoc_upload", v, "x".getBytes())), "fileSize", 1);
		}
		run("kmDoc_getHisVersion", "id", doc.getId());
		List<IworkKmDocHistory> his = (List<IworkKmDocHistory>) value("docHisList");
		assertEquals(2, his.size());
		// The history row records who made the update.
		assertEquals("zhang", his.get(0).getUpdateUser());
		// An empty entry in the id list (",,") is skipped, and both listed versions are removed.
		run("kmDoc_removeVersion", "ids", his.get(0).getId() + ",," + his.get(1).getId());
		run("kmDoc_getHisVersion", "id", doc.getId());
		assertTrue(((List<?>) value("docHisList")).isEmpty());
	}

	public void testNewestDocumentsAreSortedBeforeTheLimit() throws Exception {
		KMDocDAO dao = (KMDocDAO) applicationContext.getBean("kmDocDAO");
		for (int i = 1; i <= 100; i++) {
			IworkKmDoc doc = new IworkKmDoc();
			// i becomes minutes i/60 and seconds i%60: i=100 gives 00:01:40 and i=91 gives
			// 00:01:31, so the ten newest run from 100 down to 91, all newer than any other row.
			doc.setCreateDate(String.format("2999-01-01 00:%02d:%02d", i / 60, i % 60));
			dao.addDocModel(doc);
		}
		assertEquals("2999-01-01 00:01:40", dao.getDocNewTopList().get(0).getCreateDate());
		List<IworkKmDoc> ten = dao.getDocNewTopTenList();
		assertEquals(10, ten.size());
		assertEquals("2999-01-01 00:01:40", ten.get(0).getCreateDate());
		assertEquals("2999-01-01 00:01:31", ten.get(9).getCreateDate());
	}

	/**
	 * Edit rights show as a delfile button in the document menu.
	 */
	private boolean canEdit(long docId) throws Exception {
		run("kmDoc_getBaseInfo", "id", docId);
		return ((String) value("doc_menubtn")).contains("delfile(" + docId + ")");
	}

	public void testToolbarByRights() throws Exception {
		long parent = dir("P", 0);
		long d = dir("D", parent);
		long docId = linkDoc(d, "L", "http://a", "k").getId();
		run("kmDoc_getBaseInfo", "id", docId);
		assertEquals("张三", ((IworkKmDoc) value("model")).getCreateUserName());
		// The creator can edit without any grant.
		assertTrue(canEdit(docId));
		user = "admin";
		assertTrue(canEdit(docId));
		user = "wang";
		// wang has neither creator nor admin rights nor a grant yet.
		assertFalse(canEdit(docId));
		grant("doc", docId, 1, "wang");
		assertTrue(canEdit(docId));
		user = "li";
		assertFalse(canEdit(docId));
		// A department grant on folder P reaches the document in its child D; li gains it through
		// department "2".
		grant("folder", parent, 0, "2");
		assertTrue(canEdit(docId));
		long other = linkDoc(dir("E", 0), "M", "http://b", "k").getId();
		grant("doc", other, 0, "2");
		user = "wang";
		// wang is outside department "2", so the department grant on other does not apply to him.
		assertFalse(canEdit(other));
		user = "li";
		assertTrue(canEdit(other));
	}
}
