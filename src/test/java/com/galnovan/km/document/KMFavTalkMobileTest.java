/*
 * Tests favourites (adding, repeats, unknown targets and listing), paged discussion with display
 * names filled in, and the mobile directory listing for folders, files, links and emptied
 * documents.
 */
package com.galnovan.km.document;

import com.galnovan.km.document.model.IworkKmDoc;
import com.galnovan.km.document.model.IworkKmTalk;

import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class KMFavTalkMobileTest extends KMTestCase {

	public void testAddAndShowFavourites() throws Exception {
		user = "li";
		long d = dir("收藏目录", 0);
		IworkKmDoc doc = linkDoc(d, "收藏文档", "http://a", "k");
		assertEquals("ok", run("kmFav_addFav", "fid", d, "ftype", "DIR"));
		// Adding the same favourite twice answers "exist" rather than creating a duplicate.
		assertEquals("exist", run("kmFav_addFav", "fid", d, "ftype", "DIR"));
		assertEquals("ok", run("kmFav_addFav", "fid", doc.getId(), "ftype", "DOC"));
		// An id with no matching document answers "error" and adds nothing.
		assertEquals("error", run("kmFav_addFav", "fid", 99999, "ftype", "DOC"));
		run("kmFav_showFav");
		List<Map<String, Object>> favs = (List<Map<String, Object>>) value("favList");
		// Only the two valid favourites remain, listed in the order they were added.
		assertEquals(2, favs.size());
		assertEquals("收藏目录", favs.get(0).get("name"));
		// ftype DIR is stored as 1.
		assertEquals(Long.valueOf(1), favs.get(0).get("ftype"));
		assertEquals(doc.getId(), favs.get(1).get("fid"));
	}

	public void testTalkPaging() throws Exception {
		IworkKmDoc doc = linkDoc(dir("D", 0), "L", "http://a", "k");
		for (int i = 1; i <= 3; i++) {
			// Three talks, all by the default user.
			run("kmTalk_save", "model.docId", doc.getId(), "model.type", 0, "model.talkType", 0, "model.content", "talk " + i);
		}
		user = "wang";
		// Viewed as another user; pageSize 2 over 3 talks gives 2 rows on page 1 and 1 row on page
		// 2.
		run("kmTalk_showTalk", "docId", doc.getId(), "type", 0, "pageSize", 2);
		List<IworkKmTalk> page = (List<IworkKmTalk>) value("list");
		assertEquals(3, value("total"));
		assertEquals(2, page.size());
		assertEquals("张三", page.get(0).getCreateUserName());
		// The creator's department name is filled in for display.
		assertEquals("技术部", page.get(0).getDepartmentName());
		assertTrue(page.get(0).getCreateDate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		run("kmTalk_showTalk", "docId", doc.getId(), "type", 0, "pageSize", 2, "pageNow", 2);
		assertEquals(1, ((List<?>) value("list")).size());
		assertEquals(Long.valueOf(0), ((IworkKmTalk) value("model")).getTalkType());
	}

	public void testMobileList() throws Exception {
		long d = dir("M", 0);
		long sub = dir("S", d);
		dir("S2", sub);
		IworkKmDoc doc = fileDoc(d, "m.txt", "m".getBytes());
		JSONArray root = JSONArray.fromObject(run("kmDocMobile_getList"));
		// At the root the list reports parentId "-1".
		assertEquals("-1", root.getJSONObject(0).getString("parentId"));
		JSONArray list = JSONArray.fromObject(run("kmDocMobile_getList", "directoryid", d));
		// d holds sub-directory S and file m.txt, with the folder listed first.
		assertEquals(2, list.size());
		JSONObject folder = list.getJSONObject(0);
		assertEquals("folder", folder.getString("type"));
		// S holds one entry (S2), so fileNum is "1".
		assertEquals("1", folder.getString("fileNum"));
		// parentId is the parent of the listed directory, not of the entry: listing d (parent 0)
		// gives "0", listing S gives d's id.
		assertEquals("0", folder.getString("parentId"));
		JSONObject file = list.getJSONObject(1);
		assertEquals("file", file.getString("type"));
		assertEquals(doc.getDocEnum(), file.getString("fileUUID"));
		// fileUrl ends with the uuid plus the original extension.
		assertTrue(file.getString("fileUrl").endsWith(doc.getDocEnum() + ".txt"));
		assertTrue(file.getBoolean("existsFlag"));
		assertEquals(String.valueOf(d), JSONArray.fromObject(run("kmDocMobile_getList", "directoryid", sub)).getJSONObject(0).getString("parentId"));
	}

	public void testMobileListWithLinkAndEmptiedDocument() throws Exception {
		long d = dir("M", 0);
		linkDoc(d, "L", "https://example.com/acme", "k");
		run("kmDoc_resetFileUUID", "id", fileDoc(d, "e.txt", "e".getBytes()).getId());
		JSONArray list = JSONArray.fromObject(run("kmDocMobile_getList", "directoryid", d));
		assertEquals(2, list.size());
		for (int i = 0; i < 2; i++) {
			// A link keeps its URL in fileUUID; the emptied document has "".
			assertEquals("L".equals(list.getJSONObject(i).getString("name")) ? "https://example.com/acme" : "", list.getJSONObject(i).getString("fileUUID"));
			assertEquals("", list.getJSONObject(i).getString("fileUrl"));
			// Neither a link nor an emptied document has a stored file, so fileUrl is "",
			// existsFlag false and fileNum "".
			assertFalse(list.getJSONObject(i).getBoolean("existsFlag"));
			assertEquals("", list.getJSONObject(i).getString("fileNum"));
		}
	}
}
