/*
 * Saved copy of an IworkKmDoc at one moment. docId points back to the document, and the other
 * stored fields repeat the document's except orderIndex, which has no counterpart here. updateUser
 * and updateDate record who made the copy and when. The full constructor sets every field except
 * id, so a new copy starts with a null id.
 */
package com.galnovan.km.document.model;

import java.io.Serializable;

/**
 * 知识文档历史版本
 */
public class IworkKmDocHistory implements Serializable {

	// Fields
	private Long id;
	// 文档ID
	private Long docId;
	// 有效期开始
	private String startDate;
	// 有效期结束
	private String endDate;
	// 文档名称
	private String docName;
	// 所在目录
	private Long directoryid;
	// 0:附件 1:链接 2:表单
	private Long docType;
	// 附件uuid、链接地址或表单
	private String docEnum;
	// 关键字
	private String keyword;
	private Long priority;
	private Long filesize;
	private String createUser;
	private String createDate;
	private Long version;
	// 1:正常 0:锁定
	private Long status;
	private String memo;
	// 存为历史版本的人
	private String updateUser;
	// 存为历史版本的时间
	private String updateDate;

	// Constructors
	/** default constructor */
	public IworkKmDocHistory() {
	}

	/** full constructor */
	public IworkKmDocHistory(Long docId, String startDate, String endDate, String docName, Long directoryid, Long docType, String docEnum, String keyword, Long priority, Long filesize, String createUser, String createDate, Long version, Long status, String memo, String updateUser, String updateDate) {
		// The 17 arguments follow the field order and are 10 Strings and 7 Longs, so two swapped
		// arguments of the same type still compile; match each one by name when calling.
		this.docId = docId;
		this.startDate = startDate;
		this.endDate = endDate;
		this.docName = docName;
		this.directoryid = directoryid;
		this.docType = docType;
		this.docEnum = docEnum;
		this.keyword = keyword;
		this.priority = priority;
		this.filesize = filesize;
		this.createUser = createUser;
		this.createDate = createDate;
		this.version = version;
		this.status = status;
		this.memo = memo;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
	}

	// Property accessors
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Refers to IworkKmDoc.id, while getId returns this copy's own key.
	 */
	public Long getDocId() {
		return this.docId;
	}

	public void setDocId(Long docId) {
		this.docId = docId;
	}

	public String getStartDate() {
		return this.startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return this.endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getDocName() {
		return this.docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public Long getDirectoryid() {
		return this.directoryid;
	}

	public void setDirectoryid(Long directoryid) {
		this.directoryid = directoryid;
	}

	public Long getDocType() {
		return this.docType;
	}

	public void setDocType(Long docType) {
		this.docType = docType;
	}

	/**
	 * Read with docType as in IworkKmDoc: an upload uuid for 0, a link address for 1 and a form
	 * for 2.
	 */
	public String getDocEnum() {
		return this.docEnum;
	}

	public void setDocEnum(String docEnum) {
		this.docEnum = docEnum;
	}

	public String getKeyword() {
		return this.keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Long getPriority() {
		return this.priority;
	}

	public void setPriority(Long priority) {
		this.priority = priority;
	}

	public Long getFilesize() {
		return this.filesize;
	}

	public void setFilesize(Long filesize) {
		this.filesize = filesize;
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

	public Long getVersion() {
		return this.version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	/**
	 * Uses the same codes as IworkKmDoc.status: 1 normal, 0 locked.
	 */
	public Long getStatus() {
		return this.status;
	}

	public void setStatus(Long status) {
		this.status = status;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getUpdateUser() {
		return this.updateUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public String getUpdateDate() {
		return this.updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

}
