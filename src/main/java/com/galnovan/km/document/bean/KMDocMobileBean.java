/*
 * One row of the mobile document list, a folder or a file as told by type; every value except
 * existsFlag is a String, counts and ids included.
 */
package com.galnovan.km.document.bean;

/**
 * 手机端文档列表的一项
 */
public class KMDocMobileBean {

	private String id;
	private String name;
	// folder或file
	private String type;
	private String fileUUID;
	private String fileUrl;
	// 文件是否存在
	private boolean existsFlag;
	// 目录内容数量
	private String fileNum;
	// 上层目录ID，根目录为-1
	private String parentId;

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFileUUID() {
		return this.fileUUID;
	}

	public void setFileUUID(String fileUUID) {
		this.fileUUID = fileUUID;
	}

	public String getFileUrl() {
		return this.fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	/**
	 * A boolean field starts out false, so a row that never sets it reads as a missing file.
	 */
	public boolean isExistsFlag() {
		return this.existsFlag;
	}

	public void setExistsFlag(boolean existsFlag) {
		this.existsFlag = existsFlag;
	}

	public String getFileNum() {
		return this.fileNum;
	}

	public void setFileNum(String fileNum) {
		this.fileNum = fileNum;
	}

	/**
	 * The root is "-1" here, while IworkKmDirectory marks a top-level folder with parent 0.
	 */
	public String getParentId() {
		return this.parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

}
