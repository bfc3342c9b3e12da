/*
 * Creates, saves and lists discussion entries on a document. saveOrUpdateTalkModel stamps an entry
 * with the current user, client address and time, then inserts it when it has no id and updates it
 * otherwise. getTalkList pages entries from kmTalkDAO and fills in display names and a display
 * date.
 */
package com.galnovan.km.document.service;

import com.galnovan.commons.util.UtilDate;
import com.galnovan.core.organization.context.UserContext;
import com.galnovan.core.organization.tools.UserContextUtil;
import com.galnovan.km.document.dao.KMTalkDAO;
import com.galnovan.km.document.model.IworkKmTalk;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

/**
 * 文档讨论回复
 */
public class KMTalkService {
	private KMTalkDAO kmTalkDAO;
	
	//type:0，文档界面 1，文档首页
	public IworkKmTalk initTalkModel(Long docId,Long type){
		// The new talk has no id, so saveOrUpdateTalkModel will insert it.
		IworkKmTalk talk = new IworkKmTalk();
		talk.setDocId(docId);
		talk.setTalkType(new Long(0));//0,讨论 1,回复
		talk.setType(type);
		return talk;
	}
	
	public void saveOrUpdateTalkModel(IworkKmTalk talk){
		UserContext uc = UserContextUtil.getInstance().getCurrentUserContext();
		HttpServletRequest request = ServletActionContext.getRequest();
		talk.setIpAddress(request.getRemoteAddr());
		talk.setCreateUser(uc.get_userModel().getUserid());
		// These values are overwritten on updates too, so an updated entry records the editing
		// user and the edit time.
		talk.setCreateDate(UtilDate.getNowDatetime());
		if(talk.getId()==null){
			kmTalkDAO.insertTalkModel(talk);
		}else{
			kmTalkDAO.updateTalkModel(talk);
		}
	}
	
	public List<IworkKmTalk> getTalkList(Long docId,int pageNow,int pageSize,Long type){
		// If the DAO result is null, null is returned.
		List<IworkKmTalk> list = kmTalkDAO.getTalkList(docId, pageNow, pageSize,type);
		if(list!=null){
			for(IworkKmTalk model : list){
				if(model==null){
					continue;
				}
				// Entries are changed in place: the names are looked up from createUser, and
				// createDate is replaced by its display form.
				model.setCreateUserName(UserContextUtil.getInstance().getUserName(model.getCreateUser()));
				model.setDepartmentName(UserContextUtil.getInstance().getUserContext(model.getCreateUser()).get_deptModel().getDepartmentname());
				model.setCreateDate(UtilDate.getShowTime(model.getCreateDate()));
			}
			return list;
		}else{
			return list;
		}
	}

	public KMTalkDAO getKmTalkDAO() {
		return kmTalkDAO;
	}

	public void setKmTalkDAO(KMTalkDAO kmTalkDAO) {
		this.kmTalkDAO = kmTalkDAO;
	}
	
	
	
}
