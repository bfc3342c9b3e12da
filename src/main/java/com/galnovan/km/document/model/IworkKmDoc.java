/*
 * Knowledge document placed in a folder by directoryid. docType decides how docEnum is read: an
 * upload uuid for 0, a link address for 1 and a form for 2. Status 1 means normal and 0 locked,
 * and startDate to endDate is the period of validity. IworkKmDocHistory repeats every stored field
 * except orderIndex, and KMIndexModel has fields of the same names for docEnum, docName, docType,
 * keyword and memo. By their comments, address and createUserName are not saved.
 */
package com.galnovan.km.document.model;

import java.io.Serializable;

/**
 * 知识文档
 */
public class IworkKmDoc implements Serializable {

	// Fields
	private Long id;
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
	/**
	 * Like startDate and endDate, this is a String, so its format is whatever the writer used.
	 */
	private String createDate;
	private Long version;
	// 1:正常 0:锁定
	private Long status;
	private String memo;
	/**
	 * IworkKmDocHistory has no such field, so the order is lost in a history copy.
	 */
	private Long orderIndex;
	// 目录路径，不保存
	private String address;
	// 创建人姓名，不保存
	private String createUserName;

	// Constructors
	/** default constructor */
	public IworkKmDoc() {
	}

	// Property accessors
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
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

	/**
	 * The boxed Long may be null; compare it with equals or longValue, because == compares
	 * references.
	 */
	public Long getDocType() {
		return this.docType;
	}

	public void setDocType(Long docType) {
		this.docType = docType;
	}

	/**
	 * Read it together with getDocType, since the same string is an upload uuid, a link or a form
	 * depending on the type.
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

	public Long getStatus() {
		return this.status;
	}

	/**
	 * Any Long is accepted; only 1 and 0 have a meaning given in the field comment.
	 */
	public void setStatus(Long status) {
		this.status = status;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getOrderIndex() {
		return this.orderIndex;
	}

	public void setOrderIndex(Long orderIndex) {
		this.orderIndex = orderIndex;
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

}
