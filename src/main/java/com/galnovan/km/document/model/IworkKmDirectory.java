/*
 * Folder of the knowledge base; folders form a tree through parentid, where 0 marks a top-level
 * folder. By their comments, address, createUserName and fileCount are not saved, and they stay
 * null until someone sets them.
 */
package com.galnovan.km.document.model;

import java.io.Serializable;

/**
 * 知识文档目录
 */
public class IworkKmDirectory implements Serializable {

	// Fields
	private Long id;
	// 目录名称
	private String directoryname;
	// 上级目录，0为根目录
	private Long parentid;
	private Long orderIndex;
	private String createuser;
	/**
	 * Kept as a String rather than a date type, so its form is whatever the writer put in.
	 */
	private String createdate;
	// 目录路径，不保存
	private String address;
	// 创建人姓名，不保存
	private String createUserName;
	// 目录内容数量，不保存
	private Integer fileCount;

	// Constructors
	/** default constructor */
	public IworkKmDirectory() {
	}

	// Property accessors
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDirectoryname() {
		return this.directoryname;
	}

	public void setDirectoryname(String directoryname) {
		this.directoryname = directoryname;
	}

	public Long getParentid() {
		return this.parentid;
	}

	/**
	 * A Long, so null and 0 differ; only 0 marks the root.
	 */
	public void setParentid(Long parentid) {
		this.parentid = parentid;
	}

	public Long getOrderIndex() {
		return this.orderIndex;
	}

	public void setOrderIndex(Long orderIndex) {
		this.orderIndex = orderIndex;
	}

	public String getCreateuser() {
		return this.createuser;
	}

	public void setCreateuser(String createuser) {
		this.createuser = createuser;
	}

	public String getCreatedate() {
		return this.createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCreateUserName() {
		return this.createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	/**
	 * Null until set, so unboxing it to an int without a check throws NullPointerException.
	 */
	public Integer getFileCount() {
		return this.fileCount;
	}

	public void setFileCount(Integer fileCount) {
		this.fileCount = fileCount;
	}

}
