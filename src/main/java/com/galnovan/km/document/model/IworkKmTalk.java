/*
 * Serializable discussion entry on a document: the document id, where it was posted (type),
 * whether it opens a thread or replies (talkType), the text, and the creator, time and client
 * address. createUserName and departmentName are display-only values. KMFavTalkMobileTest expects
 * the talk listing to fill them with the creator's name and department.
 */
package com.galnovan.km.document.model;

import java.io.Serializable;

/**
 * 文档讨论
 */
public class IworkKmTalk implements Serializable {

	// Fields
	private Long id;
	/**
	 * Id of the document this entry is about; the talk listing filters by it together with type.
	 */
	private Long docId;
	// 0:文档界面 1:文档首页
	private Long type;
	// 0:讨论 1:回复
	private Long talkType;
	// 讨论内容
	private String content;
	private String createUser;
	/**
	 * Kept as text; KMFavTalkMobileTest expects the listing to show it as yyyy-MM-dd HH:mm.
	 */
	private String createDate;
	/**
	 * Client address of the request that created the entry.
	 */
	private String ipAddress;
	// 不保存
	private String createUserName;
	// 不保存
	private String departmentName;

	// Constructors
	/** default constructor */
	public IworkKmTalk() {
	}

	// Property accessors
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getDocId() {
		return this.docId;
	}

	public void setDocId(Long docId) {
		this.docId = docId;
	}

	public Long getType() {
		return this.type;
	}

	public void setType(Long type) {
		this.type = type;
	}

	public Long getTalkType() {
		return this.talkType;
	}

	public void setTalkType(Long talkType) {
		this.talkType = talkType;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateUser() {
		return this.createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getIpAddress() {
		return this.ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	 * Filled for display from the creator's account, so it is only set on objects handed to a
	 * page.
	 */
	public String getCreateUserName() {
		return this.createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public String getDepartmentName() {
		return this.departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

}
