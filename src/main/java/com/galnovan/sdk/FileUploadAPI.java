/*
 * Singleton that lets code not built by Spring read an upload record by its uuid.
 */
package com.galnovan.sdk;

import com.galnovan.core.upload.dao.FileUploadDAO;
import com.galnovan.core.upload.model.FileUpload;
import com.galnovan.core.util.SpringBeanUtil;

/**
 * 上传文件接口，供不由Spring创建的代码使用
 */
public class FileUploadAPI {
	private static final FileUploadAPI instance = new FileUploadAPI();

	public static FileUploadAPI getInstance() {
		return instance;
	}

	public FileUpload getFileUpload(String uuid) {
		// The DAO is looked up in the Spring context on every call, so this only works once that
		// context is running.
		return ((FileUploadDAO) SpringBeanUtil.getBean("uploadifyDAO")).getFileUpload(FileUpload.class, uuid);
	}
}
