/*
 * Struts action behind an upload widget that stores one uploaded file into a knowledge-base
 * directory. The framework binds the temporary file to uploadify and the client's file name to
 * uploadifyFileName. kmDocUpload passes both, with directoryId, to the upload service and writes a
 * short reply straight to the response. The remaining string fields carry widget settings and are
 * only read and written through their getters here.
 */
package com.galnovan.km.document.action;

import com.galnovan.core.upload.model.FileUpload;
import com.galnovan.core.util.ResponseUtil;
import com.galnovan.km.document.service.KMUploadService;
import com.opensymphony.xwork2.ActionSupport;

import java.io.File;

public class KMUploadAction extends ActionSupport {
	/**
	 * Struts fills this with the temporary upload, and fills uploadifyFileName by its
	 * "<field>FileName" naming convention.
	 */
	private File uploadify;
	private String uploadifyFileName;
	private String fileUUID;
	private KMUploadService kmUploadService;
	private String parentColId;			//桌面列索引 
	private String parentDivId;			//列索引
	/**
	 * The widget settings start as an empty size limit and multi-file upload turned on, unless the
	 * request overrides them.
	 */
	private String sizeLimit="";		//单个文件大小限制
	private String multi="true";		//上传多文件
	private String fileExt="";
	private String fileDesc="";
	private Long directoryId;
	/**
	 * 上传文件
	 */
	public String kmDocUpload() throws Exception {
		// Without a target directory no save is attempted. The client first gets {flag:false}, and
		// then the exception reaches the framework.
		if(directoryId!=null){
			FileUpload model = kmUploadService.save(uploadify,uploadifyFileName,directoryId);
			if(model!=null){
				String uuid = model.getFileId();
				String url = model.getFileUrl();
				// The reply is assembled by string concatenation with unquoted keys and single
				// quotes. For uuid abc and url /f/abc it is {flag:true,uuid:'abc',url:'/f/abc'},
				// so the client has to read it as a JavaScript literal.
				ResponseUtil.write("{flag:true,uuid:'"+uuid+"',url:'"+url+"'}");
			}else{
				ResponseUtil.write("{flag:false}");
				throw new Exception(uploadifyFileName+"上传失败");
			} 
		}else{
			ResponseUtil.write("{flag:false}");
			throw new Exception(uploadifyFileName+"上传失败");
		}
		// Returning null tells Struts to run no result page, because the response has already been
		// written.
		return null;
	}
	
	public String remove() throws Exception {
		
		return null;
	}
	
	public String download(){
		
		return null;
	}
	
	/**
	 * 显示上传组件页面
	 */
	public String showUploadifyPage(){
		return SUCCESS;
	}

	/**
	 * This pair and getKmUploadService/setKmUploadService share one field, so injecting under
	 * either property name sets the same service.
	 */
	public KMUploadService getUploadifyService() {
		return kmUploadService;
	}

	public void setUploadifyService(KMUploadService kmUploadService) {
		this.kmUploadService = kmUploadService;
	}
	public String getFileUUID() {
		return fileUUID;
	}

	public void setFileUUID(String fileUUID) {
		this.fileUUID = fileUUID;
	}

	public File getUploadify() {
		return uploadify;
	}

	public void setUploadify(File uploadify) {
		this.uploadify = uploadify;
	}

	public String getUploadifyFileName() {
		return uploadifyFileName;
	}

	public void setUploadifyFileName(String uploadifyFileName) {
		this.uploadifyFileName = uploadifyFileName;
	}

	public String getParentColId() {
		return parentColId;
	}

	public void setParentColId(String parentColId) {
		this.parentColId = parentColId;
	}

	public String getParentDivId() {
		return parentDivId;
	}

	public void setParentDivId(String parentDivId) {
		this.parentDivId = parentDivId;
	}

	public String getSizeLimit() {
		return sizeLimit;
	}

	public void setSizeLimit(String sizeLimit) {
		this.sizeLimit = sizeLimit;
	}

	public String getMulti() {
		return multi;
	}

	public void setMulti(String multi) {
		this.multi = multi;
	}

	public String getFileExt() {
		return fileExt;
	}

	public void setFileExt(String fileExt) {
		this.fileExt = fileExt;
	}

	public String getFileDesc() {
		return fileDesc;
	}

	public void setFileDesc(String fileDesc) {
		this.fileDesc = fileDesc;
	}

	public Long getDirectoryId() {
		return directoryId;
	}

	public void setDirectoryId(Long directoryId) {
		this.directoryId = directoryId;
	}

	public KMUploadService getKmUploadService() {
		return kmUploadService;
	}

	public void setKmUploadService(KMUploadService kmUploadService) {
		this.kmUploadService = kmUploadService;
	}

	

	
}
