/*
 * Tests directory actions: the add form's address, child listing, load and save, the move-target
 * tree, deleting only empty directories, and which buttons appear depending on the user's rights
 * up the parent chain.
 */
package com.galnovan.km.document;

import java.util.List;
import java.util.Map;

import com.galnovan.km.document.model.IworkKmDirectory;

public class KMDirectoryActionTest extends KMTestCase {

	public void testAddListEditAndAddress() throws Exception {
		run("kmDirectory_addDirectory", "parentid", 0);
		// A new directory under parent 0 shows the root label as its address.
		assertEquals("根目录", ((IworkKmDirectory) value("model")).getAddress());
		long a = dir("A", 0);
		long b = dir("B", a);
		run("kmDirectory_openDirectoryList", "id", a);
		List<?> items = (List<?>) value("availableItems");
		assertEquals(1, items.size());
		assertEquals("B", ((IworkKmDirectory) items.get(0)).getDirectoryname());

		run("kmDirectory_load", "id", b);
		// load gives the parent's path only; getBaseInfo below gives the full path joined with >>.
		assertEquals("A", ((IworkKmDirectory) value("model")).getAddress());
		assertTrue(((String) value("securityBtn")).contains("editDirectory(" + b + ")"));
		// Another user's edit keeps the creator.
		user = "li";
		run("kmDirectory_save", "model.id", b, "model.directoryname", "B2", "model.parentid", a, "model.orderIndex", 1);
		run("kmDirectory_getBaseInfo", "id", b);
		IworkKmDirectory model = (IworkKmDirectory) value("model");
		assertEquals("A>>B2", model.getAddress());
		// The creator name stays that of the first user even though li saved the edit.
		assertEquals("张三", model.getCreateUserName());
		// B2 holds no documents, so its count is 0.
		assertEquals(Integer.valueOf(0), model.getFileCount());
	}

	public void testChangeAddressTree() throws Exception {
		long a = dir("A", 0);
		long b = dir("B", a);
		long c = dir("C", a);
		// With no directoryid the tree starts from a ROOT node.
		assertTrue(run("kmDirectory_changeAddress").contains("\"type\":\"ROOT\""));
		String json = run("kmDirectory_changeAddress", "directoryid", a, "id", b);
		assertTrue(json.contains("\"id\":" + c));
		// The directory being moved is left out of its own target tree, while its sibling c stays
		// in; the trailing comma keeps b's id from matching a longer id.
		assertFalse(json.contains("\"id\":" + b + ","));
	}

	public void testDeleteOnlyWhenEmpty() throws Exception {
		long a = dir("A", 0);
		long b = dir("B", a);
		// "no" because A still holds B, so the delete below is refused and the preview still lists
		// B.
		assertEquals("no", run("kmDirectory_isDirNull", "id", a));
		run("kmDirectory_delDir", "id", a);
		run("kmDirectory_preview", "id", a);
		List<Map<String, Object>> content = (List<Map<String, Object>>) value("previewList");
		assertEquals("DIR", content.get(0).get("type"));
		assertEquals("yes", run("kmDirectory_isDirNull", "id", b));
		run("kmDirectory_delDir", "id", b);
		assertEquals("yes", run("kmDirectory_isDirNull", "id", a));
	}

	public void testEditRightsUpTheParents() throws Exception {
		long a = dir("A", 0);
		long b = dir("B", a);
		user = "wang";
		run("kmDirectory_getBaseInfo", "id", b);
		// wang has no right on B or its parent yet, so the delete button is missing.
		assertFalse(((String) value("menuBtn")).contains("delFolder"));
		// A right granted on parent A is enough to edit child B.
		grant("folder", a, 1, "wang");
		run("kmDirectory_getBaseInfo", "id", b);
		assertTrue(((String) value("menuBtn")).contains("delFolder(" + b + ")"));
		// admin gets the edit button on A without any grant.
		user = "admin";
		run("kmDirectory_getBaseInfo", "id", a);
		assertTrue(((String) value("menuBtn")).contains("editFolder(" + a + ")"));
	}
}
