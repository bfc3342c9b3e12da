/*
 * Record of one upload as FileUploadUtil.kmUpload builds it, keyed by fileId, a uuid written as 32
 * hex digits without dashes.
 */
package com.galnovan.core.upload.model;

import java.io.Serializable;

/**
 * 上传文件记录
 */
public class FileUpload implements Serializable {

	// uuid
	private String fileId;
	// 原文件名
	private String fileSrcName;
	// 保存文件名：uuid加扩展名
	private String fileSaveName;
	// 相对页面的文件地址
	private String fileUrl;

	public String getFileId() {
		return this.fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFileSrcName() {
		return this.fileSrcName;
	}

	public void setFileSrcName(String fileSrcName) {
		this.fileSrcName = fileSrcName;
	}

	public String getFileSaveName() {
		return this.fileSaveName;
	}

	public void setFileSaveName(String fileSaveName) {
		this.fileSaveName = fileSaveName;
	}

	/**
	 * For "report.pdf" the URL is "../iwork_file/KM_FILE/DOCUMENT/" plus the uuid and ".pdf";
	 * FileUploadService strips the ".." before resolving it on disk.
	 */
	public String getFileUrl() {
		return this.fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

}
