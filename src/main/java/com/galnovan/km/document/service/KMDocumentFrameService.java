/*
 * Turns the content list of one directory from KMDirectoryService into the grid JSON the frame
 * page reads: each item map is copied into a row with upper-case keys, and the rows are wrapped
 * with their count in a one-element array.
 */
package com.galnovan.km.document.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * 文档管理框架：目录内容的表格数据
 */
public class KMDocumentFrameService {
	/**
	 * Must be injected through the setter before showGridJson runs, or the call fails with a
	 * NullPointerException.
	 */
	private KMDirectoryService kmDirectoryService;

	/**
	 * The content of a directory as one grid object in a JSON array:
	 * [{"total":n,"dataRows":[{"ID":..,"NAME":..,"TYPE":"DIR|DOC|LINK|FORM","DOCENUM":..}]}].
	 * @param type folder: the directory's sub-directories and documents
	 */
	public String showGridJson(Long directoryid, String type) {
		JSONArray rows = new JSONArray();
		// An empty directory gives total 0 and an empty dataRows array.
		List<Map<String, Object>> content = kmDirectoryService.getDirContent(directoryid);
		for (Map<String, Object> item : content) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("ID", item.get("id"));
			row.put("NAME", item.get("name"));
			row.put("TYPE", item.get("type"));
			// A directory or link row with no docEnum gets "" here, so every row carries the same
			// four keys.
			row.put("DOCENUM", item.get("docEnum") == null ? "" : item.get("docEnum"));
			rows.add(row);
		}
		JSONObject grid = new JSONObject();
		// The full count of rows; the grid is not paged here.
		grid.put("total", content.size());
		grid.put("dataRows", rows);
		JSONArray json = new JSONArray();
		json.add(grid);
		return json.toString();
	}

	public KMDirectoryService getKmDirectoryService() {
		return kmDirectoryService;
	}

	public void setKmDirectoryService(KMDirectoryService kmDirectoryService) {
		this.kmDirectoryService = kmDirectoryService;
	}
}
