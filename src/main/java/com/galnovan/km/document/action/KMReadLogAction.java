/*
 * Loads the recent reading log from KMReadLogService into recentViewList, which the view reads
 * after showRecentLog returns "success".
 */
package com.galnovan.km.document.action;

import com.galnovan.km.document.service.KMReadLogService;
import com.opensymphony.xwork2.ActionSupport;

import java.util.List;
import java.util.Map;

public class KMReadLogAction extends ActionSupport {
	private KMReadLogService kmReadLogService;
	private List<Map<String,Object>> recentViewList;
	
	/**
	 * The service is called with no arguments, so which entries come back is decided entirely by
	 * KMReadLogService.
	 */
	public String showRecentLog(){
		recentViewList = kmReadLogService.showRecentLog();
		return "success";
	}

	public KMReadLogService getKmReadLogService() {
		return kmReadLogService;
	}

	public void setKmReadLogService(KMReadLogService kmReadLogService) {
		this.kmReadLogService = kmReadLogService;
	}

	public List<Map<String, Object>> getRecentViewList() {
		return recentViewList;
	}

	public void setRecentViewList(List<Map<String, Object>> recentViewList) {
		this.recentViewList = recentViewList;
	}
}
