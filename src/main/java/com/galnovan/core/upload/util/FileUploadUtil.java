package com.galnovan.core.upload.util;

import com.galnovan.app.conf.SystemConfig;
import com.galnovan.core.upload.model.FileUpload;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import org.apache.struts2.ServletActionContext;

public class FileUploadUtil {

	/**
	 * Stores an uploaded file in the DOCUMENT folder of the KM file path under a new uuid and the
	 * original extension, and returns its record, not yet saved.
	 */
	public FileUpload kmUpload(File upload, String fileName) {
		String uuid = UUID.randomUUID().toString().replace("-", "");
		String ext = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
		String folder = SystemConfig._fileServerConf.getKmFilePath() + "/DOCUMENT";
		File dir = new File(ServletActionContext.getServletContext().getRealPath(folder));
		try {
			dir.mkdirs();
			Files.copy(upload.toPath(), new File(dir, uuid + ext).toPath());
		} catch (IOException e) {
			throw new IllegalStateException(fileName + "上传失败", e);
		}
		FileUpload model = new FileUpload();
		model.setFileId(uuid);
		model.setFileSrcName(fileName);
		model.setFileSaveName(uuid + ext);
		model.setFileUrl(".." + folder + "/" + uuid + ext);
		return model;
	}
}
