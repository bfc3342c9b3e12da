/*
 * Keeps favourite entries for documents and directories, where ftype 0 means a document and 1 a
 * directory. addFavModel looks up the target's name through the document or directory DAO and
 * saves a new entry stamped with the current user; getFavList turns the current user's entries
 * into name/fid/ftype maps with null fields defaulted; delFavModel removes an entry by id and
 * type, which KMDocService calls when a document is deleted.
 */
package com.galnovan.km.document.service;

import com.galnovan.commons.util.UtilDate;
import com.galnovan.core.organization.context.UserContext;
import com.galnovan.core.organization.tools.UserContextUtil;
import com.galnovan.km.document.dao.KMDirectoryDAO;
import com.galnovan.km.document.dao.KMDocDAO;
import com.galnovan.km.document.dao.KMFavDAO;
import com.galnovan.km.document.model.IworkKmDirectory;
import com.galnovan.km.document.model.IworkKmDoc;
import com.galnovan.km.document.model.IworkKmFav;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KMFavService {
	private KMFavDAO kmFavDAO;
	private KMDocDAO kmDocDAO;
	private KMDirectoryDAO kmDirectoryDAO;
	
	/**
	 * 新增加常用文档
	 * @param fid 文件或目录的id
	 * @param ftype 0:代表文档 1:代表目录
	 */
	public String addFavModel (Long fid,Long ftype) {
		UserContext uc = UserContextUtil.getInstance().getCurrentUserContext();
		// Returns "error" for null arguments or a missing target, "exist" when an entry for this
		// fid and ftype is already stored, and "ok" after saving a new one.
		String msg = "error";
		if (fid != null && ftype != null) {
			IworkKmFav fav = this.kmFavDAO.getFavModel(fid, ftype);
			if (fav != null) {
				msg = "exist";
			} else {
				String fname = "";
				// Any ftype other than 1 is treated as a document.
				if (ftype == 1) {
					IworkKmDirectory dir = this.kmDirectoryDAO.getDirectoryModel(fid);
					if (dir != null) {
						fname = (dir.getDirectoryname() == null)?"":dir.getDirectoryname();
						msg = "ok";
					}
				} else {
					IworkKmDoc doc = this.kmDocDAO.getDocModel(fid);
					if (doc != null) {
						fname = (doc.getDocName() == null)?"":doc.getDocName();
						msg = "ok";
					}
				}
				if("ok".equals(msg)) {
					// The target's name fills both name arguments, with an empty string when the
					// name is null.
					IworkKmFav newfav = new IworkKmFav(fid,ftype,fname,fname,null,null,this.kmFavDAO.getMaxOrderIndex(),UtilDate.getNowDatetime(),uc.get_userModel().getUserid());
					this.kmFavDAO.addFavModel(newfav);
				}
			} 
		}
		return msg;
		
	}
	
	
	public List<Map<String,Object>> getFavList() {
		UserContext uc = UserContextUtil.getInstance().getCurrentUserContext();
		List<Map<String,Object>> list = new ArrayList();
		// Only the current user's entries are read.
		List<IworkKmFav> favList = this.kmFavDAO.getFavList(uc.get_userModel().getUserid());
		if (favList != null) {
			for (IworkKmFav fav : favList) {
				Map<String,Object> map = new HashMap<String,Object>();
				if (fav == null) {
					continue;
				}
				String name = (fav.getFrname() == null)?"":fav.getFrname();
				// Null type and id default to 0, so such an entry reads as document 0.
				Long ftype = (fav.getFtype() == null)?new Long(0):fav.getFtype();
				Long fid = (fav.getFid() == null)?new Long(0):fav.getFid();
				map.put("name", name);
				map.put("fid", fid);
				map.put("ftype", ftype);
				list.add(map);
			}
		} 
		return list;
	}
	
	/**
	 * 删除常用收藏
	 * @param fid
	 * @param ftype
	 */
	public void delFavModel(Long fid, Long ftype) {
		// Null arguments or no matching entry make this a no-op.
		if (fid != null && ftype != null) {
			IworkKmFav fav = this.kmFavDAO.getFavModel(fid, ftype);
			if (fav != null) {
				this.kmFavDAO.delFavModel(fav);
			}
		}
		
	}
	
	/**
	 * 删除常用收藏
	 * @param model
	 */
	public void delFavModel(IworkKmFav model) {
		// Deletes the given entity directly, with no lookup first.
		this.kmFavDAO.delFavModel(model);
	}


	public KMFavDAO getKmFavDAO() {
		return kmFavDAO;
	}



	public void setKmFavDAO(KMFavDAO kmFavDAO) {
		this.kmFavDAO = kmFavDAO;
	}


	public KMDocDAO getKmDocDAO() {
		return kmDocDAO;
	}


	public void setKmDocDAO(KMDocDAO kmDocDAO) {
		this.kmDocDAO = kmDocDAO;
	}


	public KMDirectoryDAO getKmDirectoryDAO() {
		return kmDirectoryDAO;
	}


	public void setKmDirectoryDAO(KMDirectoryDAO kmDirectoryDAO) {
		this.kmDirectoryDAO = kmDirectoryDAO;
	}
	
	
}
