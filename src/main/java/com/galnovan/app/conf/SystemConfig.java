package com.galnovan.app.conf;

/**
 * 系统配置
 */
public class SystemConfig {
	/** 文件服务器配置 */
	public static final SystemConfig _fileServerConf = new SystemConfig();

	/**
	 * The folder of the KM files, relative to the web application: uploads are stored in its
	 * DOCUMENT folder.
	 */
	public String getKmFilePath() {
		return "/iwork_file/KM_FILE";
	}
}
