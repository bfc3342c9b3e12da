package com.galnovan.km.document.service;

import com.galnovan.commons.util.UtilDate;
import com.galnovan.core.organization.context.UserContext;
import com.galnovan.core.organization.tools.UserContextUtil;
import com.galnovan.core.upload.dao.FileUploadDAO;
import com.galnovan.core.upload.model.FileUpload;
import com.galnovan.core.upload.util.FileUploadUtil;
import com.galnovan.km.document.dao.KMDocDAO;
import com.galnovan.km.document.model.IworkKmDoc;

import java.io.File;

public class KMUploadService {
	private FileUploadUtil fileUploadUtil;
	private FileUploadDAO uploadifyDAO;
	private KMDocDAO kmDocDAO;
	
	/**
	 * The upload record is saved before the document entry is added, as two separate calls. The
	 * document is an attachment (type 0) of the upload, placed in directoryId, named after the
	 * source file name, sized as the file, at version 1, status 1 and priority 0, and owned by the
	 * current user. Only the upload record is returned.
	 */
	public FileUpload save(File uploadify,String uploadifyFileName,Long directoryId){
		FileUpload fileModel =  fileUploadUtil.kmUpload(uploadify, uploadifyFileName);
		uploadifyDAO.save(fileModel);
		IworkKmDoc docModel = new IworkKmDoc();
		UserContext currentContext = UserContextUtil.getInstance().getCurrentUserContext();
		docModel.setDocName(fileModel.getFileSrcName());
		docModel.setCreateUser(currentContext.get_userModel().getUserid());
		docModel.setDocType(new Long(0));
		docModel.setPriority(new Long(0));
		docModel.setVersion(new Long(1));
		docModel.setStatus(new Long(1));
		docModel.setDocEnum(fileModel.getFileId());
		docModel.setFilesize(uploadify.length());
		docModel.setCreateDate(UtilDate.getNowDatetime());
		docModel.setDirectoryid(directoryId);
		docModel.setStartDate(UtilDate.getNowDatetime());
		// The start date is now and no end date is set.
		docModel.setEndDate(null);
		kmDocDAO.addDocModel(docModel);
		return fileModel;
	}
	
	public FileUploadDAO getUploadifyDAO() {
		return uploadifyDAO;
	}

	public void setUploadifyDAO(FileUploadDAO uploadifyDAO) {
		this.uploadifyDAO = uploadifyDAO;
	}

	public KMDocDAO getKmDocDAO() {
		return kmDocDAO;
	}

	public void setKmDocDAO(KMDocDAO kmDocDAO) {
		this.kmDocDAO = kmDocDAO;
	}

	public FileUploadUtil getFileUploadUtil() {
		return fileUploadUtil;
	}


	public void setFileUploadUtil(FileUploadUtil fileUploadUtil) {
		this.fileUploadUtil = fileUploadUtil;
	}
	
	
	
}
