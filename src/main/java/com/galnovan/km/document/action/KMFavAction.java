/*
 * Shows the favourites list and adds favourites through KMFavService. showFav fills favList for a
 * view that returns "success". addFav needs both fid and ftype: "DIR" becomes type 1 and any other
 * value becomes type 0, and the service message is written back. When a parameter is missing, "ok"
 * is written and nothing is added.
 */
package com.galnovan.km.document.action;

import com.galnovan.core.util.ResponseUtil;
import com.galnovan.km.document.service.KMFavService;
import com.opensymphony.xwork2.ActionSupport;

import java.util.List;
import java.util.Map;

public class KMFavAction extends ActionSupport {
	private KMFavService kmFavService;
	private List<Map<String, Object>> favList;

	private Long fid;
	private String ftype;
	
	public String showFav(){
		favList = kmFavService.getFavList();
		return "success";
	}
	
	public void addFav(){
		String msg = "ok";
		if(fid != null && ftype !=null){
			Long type = new Long(0);
			// The comparison is exact and case-sensitive, so "dir" stores type 0.
			if("DIR".equals(ftype)){
				type = new Long(1);
			}
			msg = kmFavService.addFavModel(fid, type);
		}
		ResponseUtil.writeTextUTF8(msg);
	}
	
	public KMFavService getKmFavService() {
		return kmFavService;
	}

	public void setKmFavService(KMFavService kmFavService) {
		this.kmFavService = kmFavService;
	}

	public List<Map<String, Object>> getFavList() {
		return favList;
	}

	public void setFavList(List<Map<String, Object>> favList) {
		this.favList = favList;
	}

	public Long getFid() {
		return fid;
	}

	public void setFid(Long fid) {
		this.fid = fid;
	}

	public String getFtype() {
		return ftype;
	}

	public void setFtype(String ftype) {
		this.ftype = ftype;
	}
}
