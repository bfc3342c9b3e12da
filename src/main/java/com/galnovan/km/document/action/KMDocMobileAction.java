/*
 * Returns a directory's document list as text built by KMDocMobileService and writes it to the
 * response. A missing or empty directoryid becomes "0", and the value is parsed with
 * Long.parseLong, so a non-numeric id throws NumberFormatException. getList returns null so Struts
 * renders no view, and the same text is also kept in json.
 */
package com.galnovan.km.document.action;

import com.galnovan.core.util.ResponseUtil;
import com.galnovan.km.document.service.KMDocMobileService;
import com.opensymphony.xwork2.ActionSupport;

public class KMDocMobileAction extends ActionSupport {
	private static final long serialVersionUID = 1L;
	private KMDocMobileService kmDocMobileService;
	private String json;
	private String directoryid;

	public String getList(){
		if(directoryid == null || "".equals(directoryid)){
			directoryid = "0";
		}
		json = kmDocMobileService.getList(Long.parseLong(directoryid));
		ResponseUtil.writeTextUTF8(json);
		return null;
	}
	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public String getDirectoryid() {
		return directoryid;
	}

	public void setDirectoryid(String directoryid) {
		this.directoryid = directoryid;
	}

	public KMDocMobileService getKmDocMobileService() {
		return kmDocMobileService;
	}

	public void setKmDocMobileService(KMDocMobileService kmDocMobileService) {
		this.kmDocMobileService = kmDocMobileService;
	}
}
