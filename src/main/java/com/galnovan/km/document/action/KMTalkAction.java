/*
 * Struts action that shows a paged list of talk entries for one document and saves a single entry.
 * The framework fills docId, type, pageNow, pageSize and model through the setters before a method
 * runs. showTalk asks the service for a prepared model, the total count and the current page, and
 * leaves them in fields that the view reads through the getters. save stores the bound model and
 * always replies with the plain text "ok".
 */
package com.galnovan.km.document.action;

import com.galnovan.core.util.ResponseUtil;
import com.galnovan.km.document.model.IworkKmTalk;
import com.galnovan.km.document.service.KMTalkService;
import com.opensymphony.xwork2.ActionSupport;

import java.util.List;

public class KMTalkAction extends ActionSupport{
	private KMTalkService kmTalkService;
	
	private Long docId;
	private IworkKmTalk model;
	private List<IworkKmTalk> list;
	
	private int pageNow;
	
	private int pageSize;
	private int total;
	
	private Long type;
	
	public String showTalk(){
		// Nothing loads unless both docId and type are given; otherwise model, total and list keep
		// their current values, and SUCCESS is still returned.
		if(docId!=null&&type!=null){
			model = kmTalkService.initTalkModel(docId,type);
			// A zero here means the request did not send the value, since int fields start at 0; a
			// request with no paging parameters gets page 1 of 10 rows.
			if(pageNow==0){
				pageNow = 1;
			}
			if(pageSize==0){
				pageSize = 10;
			}
			// The count is taken through the service's DAO and is passed only docId, while the
			// page query below also receives type.
			total =kmTalkService.getKmTalkDAO().getTalkListSize(docId);
			list = kmTalkService.getTalkList(docId,pageNow, pageSize,type);
		}
		return SUCCESS;
	}
	
	/**
	 * The "ok" reply is written even when model is null and nothing was saved.
	 */
	public void save(){
		if(model!=null){
			kmTalkService.saveOrUpdateTalkModel(model);
		}
		ResponseUtil.writeTextUTF8("ok");
	}

	
	public KMTalkService getKmTalkService() {
		return kmTalkService;
	}

	public void setKmTalkService(KMTalkService kmTalkService) {
		this.kmTalkService = kmTalkService;
	}

	public Long getDocId() {
		return docId;
	}

	public void setDocId(Long docId) {
		this.docId = docId;
	}

	public IworkKmTalk getModel() {
		return model;
	}

	public void setModel(IworkKmTalk model) {
		this.model = model;
	}

	
	public List<IworkKmTalk> getList() {
		return list;
	}

	public void setList(List<IworkKmTalk> list) {
		this.list = list;
	}

	public int getPageNow() {
		return pageNow;
	}

	public void setPageNow(int pageNow) {
		this.pageNow = pageNow;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public Long getType() {
		return type;
	}

	public void setType(Long type) {
		this.type = type;
	}
}
