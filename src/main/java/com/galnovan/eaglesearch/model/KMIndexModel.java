/*
 * Carries one entry to and from EaglesSearchKnowledgeMeagementImpl, which stores every string
 * field with null turned into an empty string, so a field written as null reads back as "".
 */
package com.galnovan.eaglesearch.model;

/**
 * One entry of the knowledge-base search index ("KMINDEX").
 */
public class KMIndexModel {
	/**
	 * Entries are replaced and deleted by this id; an entry added with a null id gets no id field
	 * and cannot be removed by id.
	 */
	private String id;
	private String title;
	private String content;
	private String docenum;
	private String docname;
	private String keyword;
	private String memo;
	/**
	 * Stored but not searched, and left out of the entry when null.
	 */
	private Long doctype;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDocenum() {
		return docenum;
	}

	public void setDocenum(String docenum) {
		this.docenum = docenum;
	}

	public String getDocname() {
		return docname;
	}

	public void setDocname(String docname) {
		this.docname = docname;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getDoctype() {
		return doctype;
	}

	public void setDoctype(Long doctype) {
		this.doctype = doctype;
	}
}
