/*
 * Serves the directory pages and AJAX calls of the KM document area as a Struts 2 action. Request
 * parameters fill id, parentid, directoryid and model through the setters, then one action method
 * runs. Page methods load data from KMDirectoryService into fields the view reads and return
 * "success". The void methods write a plain reply through ResponseUtil instead. A missing id or
 * parentid is replaced by 0 before listing, adding or address lookup, and deletion only goes ahead
 * after the same content check that isDirNull reports.
 */
package com.galnovan.km.document.action;

import com.galnovan.core.organization.action.OrgCompanyAction;
import com.galnovan.core.organization.tools.UserContextUtil;
import com.galnovan.core.util.ResponseUtil;
import com.galnovan.km.document.model.IworkKmDirectory;
import com.galnovan.km.document.service.KMDirectoryService;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KMDirectoryAction extends ActionSupport{
	private KMDirectoryService kmDirectoryService;
	private static final Logger logger = LoggerFactory.getLogger(OrgCompanyAction.class);
	/**
	 * Raw collection filled by openDirectoryList from getDirectoryList for the list view to read.
	 */
	protected Collection availableItems;
	private IworkKmDirectory model;
	
	/**
	 * Directory id from the request; changeAddress passes it to getAddressTree as the second
	 * argument, after directoryid.
	 */
	protected Long id;
	protected Long directoryid;
	protected Long parentid;
	protected String saveInfo = "";
	/**
	 * Starts empty and is only filled by load(), so the view reads an empty string on other
	 * actions.
	 */
	protected String securityBtn = "";//权限设置按钮
	/**
	 * Filled only by getBaseInfo() from showBtn for the current id.
	 */
	protected String menuBtn = "";//目录详情右键
	
	/**
	 * Holds the getDirContent result for preview(); it stays null when no id was sent.
	 */
	private List<Map<String,Object>> previewList;
	/**
	 * @description 查询子目录列表
	 * @return String
	 */
	public String openDirectoryList() throws Exception {
		// The service always receives a non-null id; an absent parameter lists the children of
		// directory 0.
		if(id == null){
			this.setId(new Long(0));
		}
		this.availableItems = kmDirectoryService.getDirectoryList(getId());
		return "success";
	}
	
	/**
	 * @description 初始化新目录模型
	 * @return String
	 */
	public String addDirectory() throws Exception{
		// With no parentid the new model is initialised under directory 0.
		if(parentid == null){
			parentid = new Long(0);
		}
		model = kmDirectoryService.initDirModel(parentid);
		setModel(model);
		// Resets saveInfo to empty for the form this action renders.
		setSaveInfo("");
		return "success";
	}
	
	/**
	 * @description 加载目录模型信息
	 * @return String
	 */
	public String load() throws Exception{
		// Without an id the model keeps whatever was bound from the request, and only the button
		// string below is refreshed.
		if(id != null){
			model=kmDirectoryService.getDirectoryModel(id);
			// The address is looked up from the parent id, whereas getBaseInfo passes the whole
			// model to getDirAddr.
			model.setAddress(kmDirectoryService.getDirAddr(model.getParentid()));
		}
		setSaveInfo("");
		// Runs even when id is null, so the service receives a null id in that case.
		String btnStr = kmDirectoryService.getSecurityBtnStr(id);
		setSecurityBtn(btnStr);
		return "success";
	}
	
	
	/**
	 * 上级目录根节点旁边的地址名字自动获取
	 */
	public void changeAddress(){
		// A missing id becomes 0 before the tree lookup; directoryid is passed on as sent.
		if(id == null ){
			id = new Long(0);
		}
		String json = kmDirectoryService.getAddressTree(directoryid,id);
		// The service result is written straight to the response and no view is rendered.
		ResponseUtil.write(json);
	}
	
	/**
	 * Writes the id that the model carries after addDirectoryModel; concatenation with "" turns a
	 * null id into the text "null".
	 */
	public void save(){
		if(model != null){
			kmDirectoryService.addDirectoryModel(model);
			ResponseUtil.write(model.getId()+"");
		}
	}
	
	/**
	 * Replies "yes" when no id is given or getDirContent returns null or an empty list, and "no"
	 * when at least one entry exists, e.g. a list of 3 maps gives "no".
	 */
	public void isDirNull(){
		String returnStr = "yes";
		if(id != null){
			List<Map<String,Object>> list = kmDirectoryService.getDirContent(id);
			if(list != null && list.size() >0){
				returnStr = "no";
			}
		}
		ResponseUtil.write(returnStr);
	}
		
	/**
	 * Deletes through deleteBoData only when getDirContent finds nothing; the reply is "ok"
	 * whether or not a deletion took place.
	 */
	public void delDir(){
		if(id != null){
			List<Map<String,Object>> list = kmDirectoryService.getDirContent(id);
			if(list == null || list.size() == 0){
				kmDirectoryService.deleteBoData(id);
			}
		}
		ResponseUtil.write("ok");
	}
	
	/** 返回KM目录个人目录详情*/
	public String getBaseInfo(){
		if(id != null){
			model = kmDirectoryService.getDirectoryModel(id);
			// Unlike load(), the address here is derived from the directory model itself.
			model.setAddress(kmDirectoryService.getDirAddr(model));
			model.setCreateUserName(UserContextUtil.getInstance().getUserName(model.getCreateuser()));
			// fileCount is the number of entries in the same content list that isDirNull and
			// delDir check.
			model.setFileCount(kmDirectoryService.getDirContent(id).size());
			menuBtn = kmDirectoryService.showBtn(id);
		}
		return "success";
	}
	
	/**
	 * Loads the directory's content list for the preview page; with no id previewList keeps its
	 * previous value.
	 */
	public String preview(){
		if(id != null){
			previewList = kmDirectoryService.getDirContent(id);
		}
		return "success";
	}
	

	/**
	 * The service is supplied through this setter pair and every action method calls it.
	 */
	public KMDirectoryService getKmDirectoryService() {
		return kmDirectoryService;
	}
	public void setKmDirectoryService(KMDirectoryService kmDirectoryService) {
		this.kmDirectoryService = kmDirectoryService;
	}
	public void setAvailableItems(Collection availableItems) {
		this.availableItems = availableItems;
	}
	public Collection getAvailableItems() {
		return availableItems;
	}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getDirectoryid() {
		return directoryid;
	}
	public void setDirectoryid(Long directoryid) {
		this.directoryid = directoryid;
	}
	public Long getParentid() {
		return parentid;
	}
	public void setParentid(Long parentid) {
		this.parentid = parentid;
	}

	public String getSaveInfo() {
		return saveInfo;
	}

	public void setSaveInfo(String saveInfo) {
		this.saveInfo = saveInfo;
	}

	public String getSecurityBtn() {
		return securityBtn;
	}

	public void setSecurityBtn(String securityBtn) {
		this.securityBtn = securityBtn;
	}

	public IworkKmDirectory getModel() {
		return model;
	}

	public void setModel(IworkKmDirectory model) {
		this.model = model;
	}

	public List<Map<String, Object>> getPreviewList() {
		return previewList;
	}

	public void setPreviewList(List<Map<String, Object>> previewList) {
		this.previewList = previewList;
	}

	public String getMenuBtn() {
		return menuBtn;
	}

	public void setMenuBtn(String menuBtn) {
		this.menuBtn = menuBtn;
	}

	
	
	
}
