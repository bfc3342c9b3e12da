/*
 * Manages folders of the document library for the current user. It creates and edits folders,
 * deletes them together with their favourite entries, builds breadcrumb paths by walking parent
 * ids up to 0, and turns folder and document lists into JSON tree nodes or item maps for the UI.
 * Toolbar HTML is built per folder. Edit and delete buttons appear only when the user created the
 * folder, is a super manager, or holds a department or user grant on it or on an ancestor, as
 * isParentPurview checks. The user and department are read from UserContextUtil on each call.
 */
package com.galnovan.km.document.service;

import com.galnovan.commons.util.UtilDate;
import com.galnovan.core.organization.context.UserContext;
import com.galnovan.core.organization.model.OrgDepartment;
import com.galnovan.core.organization.model.OrgUser;
import com.galnovan.core.organization.tools.UserContextUtil;
import com.galnovan.core.security.SecurityUtil;
import com.galnovan.core.upload.model.FileUpload;
import com.galnovan.core.upload.service.FileUploadService;
import com.galnovan.km.document.dao.KMDirectoryDAO;
import com.galnovan.km.document.dao.KMDocDAO;
import com.galnovan.km.document.model.IworkKmDirectory;
import com.galnovan.km.document.model.IworkKmDoc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

public class KMDirectoryService {

	/**
	 * Used only by getDirContent, to look up a document's uploaded attachment by its UUID.
	 */
	private FileUploadService uploadifyService;
	private KMDirectoryDAO kmDirectoryDAO;
	private KMDocDAO kmDocDAO;
	private KMFavService kmFavService;// 收藏服务层
	private KMPurViewService kmPurViewService;// 权限服务层
	/**
	 * 创建目录
	 * 
	 * @param model
	 */
	@SuppressWarnings("unchecked")
	public void addDirectoryModel(IworkKmDirectory model) {
		// The user context is fetched on both paths but read only when a new folder is created.
		UserContext uc = UserContextUtil.getInstance().getCurrentUserContext();
		// A null id means a new folder; any other id is saved as an edit of an existing row.
		if (model.getId() == null) {// 添加添加
			model.setCreatedate(UtilDate.getNowDatetime());
			model.setCreateuser(uc.get_userModel().getUserid());
			// 如果没有设置排序值，则取默认排序值
			if (model.getOrderIndex() == null) {
				model.setOrderIndex(kmDirectoryDAO.getMaxOrderIndex());
			}
			kmDirectoryDAO.addDirectoryModel(model);
		} else {// 编辑保存，保留原创建人和创建时间
			// The creator and creation date are copied from the stored row, so the submitted model
			// cannot change them. If no row has this id, stored is null and the next line throws a
			// NullPointerException.
			IworkKmDirectory stored = kmDirectoryDAO.getDirectoryModel(model.getId());
			model.setCreatedate(stored.getCreatedate());
			model.setCreateuser(stored.getCreateuser());
			kmDirectoryDAO.updateDirectoryModel(model);
		}
	}

	/**
	 * 新增时初始化文件夹Model
	 * 
	 * @param parentid
	 */
	public IworkKmDirectory initDirModel(Long parentid) {
		IworkKmDirectory model = new IworkKmDirectory();
		model.setParentid(parentid);
		// The breadcrumb is built from the parent, so a parent that does not exist yields the root
		// label.
		model.setAddress(getDirAddr(parentid));
		model.setOrderIndex(kmDirectoryDAO.getMaxOrderIndex());
		return model;
	}
	/**
	 * 删除文件夹
	 */
	@SuppressWarnings("unchecked")
	public void deleteBoData(Long id) {
		IworkKmDirectory model = kmDirectoryDAO.getDirectoryModel(id);
		// The folder row is removed first, then the favourites for that id stored under the fixed
		// type value 1.
		kmDirectoryDAO.deleteBoData(model);
		kmFavService.delFavModel(id, new Long(1));
	}

	
	/**
	 * 获取下级目录列表 不可见带权限的findall()方法
	 * 
	 * @param directoryid
	 * @return
	 */
	public List getDirectoryList(Long directoryid) {
		return kmDirectoryDAO.getDirectoryList(directoryid);
	}

	/**
	 * 根据Id获取信息
	 * 
	 * @param directoryid
	 * @return
	 */
	public IworkKmDirectory getDirectoryModel(Long directoryid) {
		// A null id is looked up as 0, the id the tree code gives the root.
		if(directoryid==null){
			directoryid = new Long(0);
		}
		return kmDirectoryDAO.getDirectoryModel(directoryid);
	}

	/**
	 * 根据父目录id获取目树
	 * 
	 * @param directoryid
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public String getAddressTree(Long directoryid, Long id) {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> hash;
		// Without a directory id, a single synthetic root node with id 0 is returned. Otherwise
		// each folder the DAO returns for directoryid and id becomes an expandable folder node.
		if (directoryid != null) {
			List<IworkKmDirectory> dirlist = kmDirectoryDAO.getDirectoryList(directoryid,id);
			for (IworkKmDirectory model : dirlist) {
				hash = new HashMap<String, Object>();
				hash.put("id", model.getId());
				hash.put("directoryid", model.getId());
				hash.put("name", model.getDirectoryname());
				hash.put("iconOpen", "iwork_img/images/folder-open.gif");
				hash.put("iconClose", "iwork_img/ztree/diy/40.png");
				hash.put("type", "DIR");
				hash.put("isParent", "true");
				hash.put("parentid", model.getParentid());
				list.add(hash);
			}
		} else {
			hash = new HashMap<String, Object>();
			hash.put("id", 0);
			hash.put("directoryid", 0);
			hash.put("name", "根目录");
			hash.put("iconOpen", "iwork_img/images/folder-open.gif");
			hash.put("iconClose", "iwork_img/ztree/diy/40.png");
			hash.put("type", "ROOT");
			hash.put("isParent", "true");
			hash.put("parentid", null);
			list.add(hash);
		}
		// The list of maps becomes a JSON array string with one object per node.
		JSONArray json = JSONArray.fromObject(list);
		return json.toString();
	}

	/**
	 * 获取安全选项按钮
	 * 
	 * @param directoryid
	 */
	public String getSecurityBtnStr(Long directoryid) {
		// All three flags are fixed to true, so the edit, grant and remove buttons are emitted for
		// every directoryid. Only the edit button carries a click handler.
		boolean isEdit = true;
		boolean isManager = true;
		boolean isDel = true;
		StringBuffer btn = new StringBuffer();
		if (isEdit) {
			btn.append("<span class='securityBtn'><a href='javascript:editDirectory(").append(directoryid).append(")'><img src='../iwork_img/plugin_edit.png' border>编辑</a></span>");
		}
		if (isManager) {
			btn.append("<span class='securityBtn'><img src='../iwork_img/shield.png' border>授权</span>");
		}
		if (isDel) {
			btn.append("<span class='securityBtn'><img src='../iwork_img/del5.gif' border>移除</span>");
		}
		return btn.toString();
	}

	/**
	 * 根据IworkKmDirectory对象，获取路径跟踪
	 * 
	 * @param model
	 * @return
	 */
	public String getDirAddr(IworkKmDirectory model){
		String address = model.getDirectoryname();
		// Moves up one level per loop until the parent id is null or 0, putting each parent's name
		// in front. For a folder C under B under top-level A, the result is A>>B>>C. Each level
		// costs one DAO lookup.
		while (model.getParentid()!=null&&!model.getParentid().equals(new Long(0))) {// 逐级向上获取当前目录完整路径
			IworkKmDirectory parentDir = kmDirectoryDAO.getDirectoryModel(model.getParentid());
			model=parentDir;
			address = parentDir.getDirectoryname()+ ">>" + address;
		}
		return address;
	}
	/**
	 * 根据目录ID，获取路径跟踪
	 * 
	 * @param parentid
	 * @return
	 */
	public String getDirAddr(Long parentid) {
		String address ="";
		// Unlike the model variant, the path starts at the folder with this id itself. If no such
		// folder exists, the root label is returned.
		IworkKmDirectory parent  =  kmDirectoryDAO.getDirectoryModel(parentid);
		if(parent==null){
			address="根目录";
		}else{
			address = parent.getDirectoryname();
			while (parent.getParentid() != null && !parent.getParentid().equals(new Long(0))) {// 逐级向上获取当前目录完整路径
				IworkKmDirectory parentDir = kmDirectoryDAO.getDirectoryModel(parent.getParentid());
				parent = parentDir;
				address = parentDir.getDirectoryname()+ ">>" + address;
			}
		}
		return address;
	}
	/**
	 * 取出当前目录下的内容，包括文件、外部链接、表单、目录
	 * @param id
	 * @return
	 */
	public List<Map<String, Object>> getDirContent(Long id) {
		// Folders are added before documents, so callers see all subfolders first.
		List<Map<String, Object>> item = new ArrayList<Map<String, Object>>();
		HashMap<String, Object> hash;
		List<IworkKmDirectory> dirlist = kmDirectoryDAO.getDirectoryList(id);
		for (IworkKmDirectory model : dirlist) {
			hash = new HashMap<String, Object>();
			hash.put("id", model.getId());
			hash.put("name", model.getDirectoryname());
			hash.put("type", "DIR");
			hash.put("fileIconName", "folder.png");
			item.add(hash);
		}
		
		// 普通文档
		List<IworkKmDoc> doclist = kmDocDAO.getDocList(id);
		for (IworkKmDoc model : doclist) {
			hash = new HashMap<String, Object>();
			hash.put("id", model.getId());
			hash.put("name", model.getDocName());
			// The Long type is unboxed for these comparisons, so a null docType throws a
			// NullPointerException. A type other than 0, 1 or 2 leaves the map without type and
			// fileIconName.
			Long type = model.getDocType();
			String docEnum = "";
			if (type == 0) {// 普通文档
				hash.put("type", "DOC");
				String fileIconName = "nofile.png";
				String fileUUID = model.getDocEnum();
				// UUID是否存在
				if (fileUUID != null&&!"".equals(fileUUID)) {
					// An icon is chosen only when an upload record exists for the UUID. Otherwise
					// the document keeps nofile.png and an empty docEnum.
					FileUpload file = uploadifyService.getFileUpload(FileUpload.class, fileUUID);
					// 附件是否存在
					if (file != null) {
						docEnum = fileUUID;
						String fileName = file.getFileSrcName();
						if (fileName != null&&!"".equals(fileName)&&fileName.lastIndexOf(".")>=0) {
							// Takes the text after the last dot and lowercases it, so a source
							// name of Report.PDF gives pdf.png.
							String fileExt = fileName.substring(fileName.lastIndexOf(".") + 1);
							fileIconName = fileExt.toLowerCase() + ".png";
						}
					}
				}
				hash.put("fileIconName", fileIconName);
			} else if (type == 1) {// 连接
				if(model.getDocEnum()!=null&&!"".equals(model.getDocEnum())){//判断对外连接有没有填入
					docEnum = model.getDocEnum();
				}
				hash.put("type", "LINK");
				hash.put("fileIconName", "url.png");
			} else if (type == 2) {// 表单
				if(model.getDocEnum()!=null&&!"".equals(model.getDocEnum())){
					docEnum = model.getDocEnum();
				}
				hash.put("type", "FORM");
				hash.put("fileIconName", "form.png");
			}
			hash.put("docEnum", docEnum);
			item.add(hash);
		}
		return item;
	}

	/**获取文件夹按钮
	 * @return
	 */
	public String showBtn(Long dirId) {
		boolean flag = false;		
		OrgDepartment dept = UserContextUtil.getInstance().getCurrentUserContext()._deptModel;
		OrgUser orguser = UserContextUtil.getInstance().getCurrentUserContext().get_userModel();

		StringBuffer toolbar = new StringBuffer();
		toolbar.append("<div class=\"tools_nav\">");
		//创建人和超级管理员有所有权限
		IworkKmDirectory model =kmDirectoryDAO.getDirectoryModel(dirId);
		if (model!=null) {
			// The creator or a super manager gets full rights without any stored grant being
			// consulted.
			if (orguser.getUserid().equals(model.getCreateuser())|| SecurityUtil.isSuperManager()) {
				flag = true;
			} else {
				// 部门编辑权限
				flag = kmPurViewService.isDeptPurview(dept, "folder", new Long(
						0), new Long(1), dirId);
				// 人编辑权限
				if (!flag) {
					flag = kmPurViewService.isUserPurview(orguser, "folder", new Long(
							1), new Long(1), dirId);
				}
				// 向上搜索父目录编辑权限
				if (!flag) {
					// A grant on any ancestor folder also unlocks editing here, through the
					// recursive check.
					flag = isParentPurview(model.getParentid());
				}
			}
		}
		// Edit and delete links are added only when a grant was found. The refresh link is always
		// added, so the toolbar is never empty.
		if (flag) {
			toolbar
					.append(
							"<a href=\"#\"  plain=\"true\" class=\"easyui-linkbutton\" iconCls=\"icon-edit\" onclick=\"editFolder(")
					.append(dirId).append(");return;\" " +
							"title=\"编辑目录\">编辑</a>");
			toolbar
					.append(
							"<a href=\"#\"  plain=\"true\" class=\"easyui-linkbutton\" iconCls=\"icon-remove\" onclick=\"delFolder(")
					.append(dirId).append(");return;\" title=\"删除目录\">删除</a>");
		}
		toolbar
				.append(
						"<a href=\"#\"  plain=\"true\" class=\"easyui-linkbutton\" iconCls=\"icon-reload\" onclick=\"javascript:updateTabContent('DIR','基本信息',")
				.append(dirId).append(");return false;\" title=\"刷新\">刷新</a>");

		toolbar.append("</div>");
		return toolbar.toString();

	}

	/**
	 * Checks the department grant, then the user grant, on this folder. If neither holds, it
	 * recurses to the parent, and it returns false once a lookup finds no folder, so the recursion
	 * is as deep as the number of ancestors visited. The creator and super-manager rules are not
	 * applied at ancestor levels.
	 */
	public boolean isParentPurview(Long directoryid){
		boolean flag =false;
		OrgDepartment dept = UserContextUtil.getInstance().getCurrentUserContext()._deptModel;
		OrgUser orguser = UserContextUtil.getInstance().getCurrentUserContext().get_userModel();
		IworkKmDirectory ikd = kmDirectoryDAO.getDirectoryModel(directoryid);
		if (ikd != null) {
			// 部门编辑权限
			flag = kmPurViewService.isDeptPurview(dept, "folder", new Long(0), new Long(
					1), ikd.getId());
			// 人编辑权限
			if (!flag) {
				flag = kmPurViewService.isUserPurview(orguser, "folder", new Long(1), new Long(
						1), ikd.getId());
			}
			// 向上搜索父目录编辑权限
			if (!flag) {
				directoryid = ikd.getParentid();
				flag = isParentPurview(directoryid);
			}
		}
		return flag;
	}
	/**
	 * These accessors let the DAOs and services be set from outside. Every method above assumes
	 * they are set before it is called.
	 */
	public KMDirectoryDAO getKmDirectoryDAO() {
		return kmDirectoryDAO;
	}

	public void setKmDirectoryDAO(KMDirectoryDAO kmDirectoryDAO) {
		this.kmDirectoryDAO = kmDirectoryDAO;
	}

	public KMDocDAO getKmDocDAO() {
		return kmDocDAO;
	}

	public void setKmDocDAO(KMDocDAO kmDocDAO) {
		this.kmDocDAO = kmDocDAO;
	}

	public FileUploadService getUploadifyService() {
		return uploadifyService;
	}

	public void setUploadifyService(FileUploadService uploadifyService) {
		this.uploadifyService = uploadifyService;
	}

	public KMFavService getKmFavService() {
		return kmFavService;
	}

	public void setKmFavService(KMFavService kmFavService) {
		this.kmFavService = kmFavService;
	}

	public KMPurViewService getKmPurViewService() {
		return kmPurViewService;
	}

	public void setKmPurViewService(KMPurViewService kmPurViewService) {
		this.kmPurViewService = kmPurViewService;
	}
	

}
