/*
 * Reads FileUpload records by uuid and inserts new ones through the Hibernate template of
 * HibernateDaoSupport.
 */
package com.galnovan.core.upload.dao;

import com.galnovan.core.upload.model.FileUpload;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class FileUploadDAO extends HibernateDaoSupport {

	/**
	 * 根据uuid获取上传文件记录，没有时（uuid为null时也）返回null
	 */
	public FileUpload getFileUpload(Class<FileUpload> clazz, String uuid) {
		return uuid == null ? null : getHibernateTemplate().get(clazz, uuid);
	}

	public void save(FileUpload model) {
		// Inserts only; FileUploadService.save has already copied the file to disk by the time
		// this runs.
		getHibernateTemplate().save(model);
	}
}
