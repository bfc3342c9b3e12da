/*
 * Records which documents the logged-in user opens, and turns that user's read log into display
 * rows. addReadLogModel saves an entry stamped with the user, the time and the client address.
 * showRecentLog reads the user's entries through kmReadLogDAO and looks up each one's document
 * through kmDocService to get its name.
 */
package com.galnovan.km.document.service;

import com.galnovan.commons.util.UtilDate;
import com.galnovan.core.organization.context.UserContext;
import com.galnovan.core.organization.tools.UserContextUtil;
import com.galnovan.km.document.dao.KMReadLogDAO;
import com.galnovan.km.document.model.IworkKmDoc;
import com.galnovan.km.document.model.IworkKmReadLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

public class KMReadLogService {
	private KMReadLogDAO kmReadLogDAO;
	private KMDocService kmDocService;
	/**
	 * Needs a current user context and a current Struts request, since the user id and the remote
	 * address are read from them.
	 */
	public void addReadLogModel(Long docId){
		UserContext uc = UserContextUtil.getInstance().getCurrentUserContext();
		HttpServletRequest request = ServletActionContext.getRequest();
		IworkKmReadLog model = new IworkKmReadLog(docId,UtilDate.getNowDatetime(),uc.get_userModel().getUserid(),request.getRemoteAddr());
		kmReadLogDAO.addReadLogModel(model);
	}
	
	/**
	 * 显示最近浏览文档
	 * @return
	 */
	public List<Map<String,Object>> showRecentLog(){
		UserContext uc = UserContextUtil.getInstance().getCurrentUserContext();
		List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
		List<IworkKmReadLog> logList = kmReadLogDAO.getRecentLog(uc.get_userModel().getUserid());
		if(logList!=null){
			for(IworkKmReadLog log : logList){
				Map<String,Object> map = new HashMap<String, Object>();
				if(map==null){
					continue;
				}
				String readDate = log.getReadDate()==null ? ""
						:log.getReadDate();
				// A null read date becomes an empty string and a null docId becomes 0, so every
				// row gets all four keys.
				Long docId = log.getDocId()==null ? new Long(0)
						:log.getDocId();
				String docName = "";
				IworkKmDoc doc = kmDocService.getDocModel(docId);
				if(doc!=null){
					docName = doc.getDocName()==null ? "" : doc.getDocName();
				}else{
					// If getDocModel finds nothing, the row shows docId 0 and an empty name; for
					// example, a log for document 42 that can't be found yields docId 0.
					docId = new Long(0);
				}
				map.put("readDate", UtilDate.timeFormate(readDate));
				map.put("readTime", UtilDate.getHourAndMin(readDate));
				map.put("docId", docId);
				map.put("docName", docName);
				list.add(map);
			}
			// A null DAO result gives an empty list rather than null.
			return list;
		}else{
			return list;
		}
	}
	
	public KMReadLogDAO getKmReadLogDAO() {
		return kmReadLogDAO;
	}
	public void setKmReadLogDAO(KMReadLogDAO kmReadLogDAO) {
		this.kmReadLogDAO = kmReadLogDAO;
	}

	public KMDocService getKmDocService() {
		return kmDocService;
	}

	public void setKmDocService(KMDocService kmDocService) {
		this.kmDocService = kmDocService;
	}
	
	
}
