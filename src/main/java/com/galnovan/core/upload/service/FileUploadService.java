/*
 * Keeps files on disk and their FileUpload records in step. Saving has FileUploadUtil copy the
 * upload before the record is inserted, deleting removes the file before the record, and
 * downloading streams the file under its original name. A file is found on disk from its record's
 * fileUrl through the servlet context, so these calls must run inside a Struts request.
 */
package com.galnovan.core.upload.service;

import com.galnovan.core.upload.dao.FileUploadDAO;
import com.galnovan.core.upload.model.FileUpload;
import com.galnovan.core.upload.util.FileUploadUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

/**
 * Both collaborators arrive through the setters below and must be set before any other method
 * runs.
 */
public class FileUploadService {
	private FileUploadDAO uploadifyDAO;
	private FileUploadUtil fileUploadUtil;

	public FileUpload getFileUpload(Class<FileUpload> clazz, String uuid) {
		return uploadifyDAO.getFileUpload(clazz, uuid);
	}

	/**
	 * The records of a comma list of uuids; blank and unknown uuids are skipped.
	 */
	public List<FileUpload> getFileUploads(Class<FileUpload> clazz, String uuids) {
		List<FileUpload> list = new ArrayList<FileUpload>();
		if (uuids != null) {
			for (String uuid : uuids.split(",")) {
				// Each part is trimmed, so "a, b,,c" looks up a, b and c and skips the empty part.
				FileUpload model = "".equals(uuid.trim()) ? null : getFileUpload(clazz, uuid.trim());
				if (model != null) {
					list.add(model);
				}
			}
		}
		return list;
	}

	/**
	 * 保存上传文件及其记录
	 */
	public FileUpload save(File upload, String fileName) {
		FileUpload model = fileUploadUtil.kmUpload(upload, fileName);
		uploadifyDAO.save(model);
		return model;
	}

	/**
	 * 删除上传文件及其记录
	 */
	public void deleteFileUpload(Class<FileUpload> clazz, String uuid) {
		FileUpload model = getFileUpload(clazz, uuid);
		if (model != null) {
			// The result of File.delete is not checked, so the record is deleted even when the
			// file is already gone.
			getFile(model).delete();
			uploadifyDAO.getHibernateTemplate().delete(model);
		}
	}

	public void deleteAll(Class<FileUpload> clazz, String uuids) {
		for (String uuid : uuids.split(",")) {
			deleteFileUpload(clazz, uuid.trim());
		}
	}

	/**
	 * Sends the file under its original name; an unknown uuid or a missing file sends nothing.
	 */
	public void downLoadFile(Class<FileUpload> clazz, String uuid, HttpServletResponse response) {
		FileUpload model = getFileUpload(clazz, uuid);
		File file = model == null ? null : getFile(model);
		if (file == null || !file.isFile()) {
			return;
		}
		try {
			response.setContentType("application/octet-stream");
			// The original name is percent-encoded in UTF-8 for filename*; URLEncoder writes
			// spaces as "+", so those become %20 and "my file.pdf" goes out as my%20file.pdf.
			response.setHeader("Content-Disposition", "attachment; filename*=UTF-8''"
					+ URLEncoder.encode(model.getFileSrcName(), "UTF-8").replace("+", "%20"));
			Files.copy(file.toPath(), response.getOutputStream());
			response.flushBuffer();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private File getFile(FileUpload model) {
		// Every ".." is stripped, so "../iwork_file/KM_FILE/DOCUMENT/x.pdf" resolves as
		// "/iwork_file/KM_FILE/DOCUMENT/x.pdf" under the web application root.
		return new File(ServletActionContext.getServletContext().getRealPath(model.getFileUrl().replaceAll("\\.\\.", "")));
	}

	public FileUploadDAO getUploadifyDAO() {
		return uploadifyDAO;
	}

	public void setUploadifyDAO(FileUploadDAO uploadifyDAO) {
		this.uploadifyDAO = uploadifyDAO;
	}

	public FileUploadUtil getFileUploadUtil() {
		return fileUploadUtil;
	}

	public void setFileUploadUtil(FileUploadUtil fileUploadUtil) {
		this.fileUploadUtil = fileUploadUtil;
	}
}
