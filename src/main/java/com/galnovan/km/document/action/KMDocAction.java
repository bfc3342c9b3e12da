/*
 * Handles KM documents as a Struts 2 action: listing, the add and edit forms, saving, file upload
 * and removal, version changes, locking, preview, download and related-document suggestions.
 * Request parameters are bound into fields, one method runs, and it either fills fields for a view
 * and returns "success" or writes a short text or JSON-like reply and returns void or null.
 * Documents carry a docType of 0, 1 or 2, which getTypeAndEnum reports as DOC, LINK and FORM. Only
 * type 0 holds upload UUIDs in docEnum and gets version updates, reset and file loading. Uploads
 * go first through upload(), which returns a UUID, and then through saveFileFromUUID or
 * updateFileVersion, which attach that UUID to a document.
 */
package com.galnovan.km.document.action;

import com.galnovan.core.organization.action.OrgCompanyAction;
import com.galnovan.core.organization.tools.UserContextUtil;
import com.galnovan.core.upload.model.FileUpload;
import com.galnovan.core.upload.service.FileUploadService;
import com.galnovan.core.util.ResponseUtil;
import com.galnovan.eaglesearch.model.KMIndexModel;
import com.galnovan.km.document.model.IworkKmDoc;
import com.galnovan.km.document.model.IworkKmDocHistory;
import com.galnovan.km.document.service.KMDocService;
import com.galnovan.km.document.service.KMReadLogService;
import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KMDocAction extends ActionSupport {
	private KMDocService kmDocService;
	private static final Logger logger = LoggerFactory.getLogger(OrgCompanyAction.class);
	/**
	 * Filled by openDocList from getDocList for the list view.
	 */
	protected Collection availableItems;
	private IworkKmDoc model;
	
	protected Long id;
	protected Long parentid;
	private List<IworkKmDocHistory> docHisList;//历史版本list
	private String previewStr;//内容预览字符串
	/**
	 * Set only by preview() for docType 0, from the second element that docPreview returns.
	 */
	private String type;//内容预览类型
	private List<Map<KMIndexModel,String>> wantList;//你可能想看
	/**
	 * upload 参数
	 */
	private File uploadify;
	/**
	 * Struts file upload fills this with the client file name that belongs to the uploadify file.
	 */
	private String uploadifyFileName;
	/**
	 * A single upload UUID for most methods, but a comma-separated list in saveFileFromUUID.
	 */
	private String fileUUID;
	private FileUploadService uploadifyService;
	
	private String sizeLimit = "";
	private String multi = "true";
	private String fileExt = "";
	private String fileDesc = "";
	/**
	 * Passed unchanged to deleteHistoryDocModel, which takes the whole string.
	 */
	private String ids;

	/**
	 * uploadify参数
	 */
	
	private List<FileUpload> files;
	private String fileMaxNum;
	private String fileMaxSize;
	/**
	 * A single number parsed with Long.parseLong in updateFileVersion, but a comma-separated list
	 * matching fileUUID in saveFileFromUUID.
	 */
	private String fileSize;
	private String picUrl;//预览图片的路径
	private String doc_menubtn;//文档右键菜单
	private KMReadLogService kmReadLogService;
	
	public String openDocList() throws Exception {
		// An absent id lists documents of directory 0.
		if(id == null){
			this.setId(new Long(0));
		}
		this.availableItems = kmDocService.getDocList(getId());
		return "success";
	}
	
	/**
	 * @description 添加文档目录附件
	 * @return String
	 */
	public String addFile() throws Exception{
		// The local model shadows the field and is stored back through setModel for the form.
		IworkKmDoc model = kmDocService.initIworkKmDoc();
		model.setDirectoryid(parentid);
		model.setAddress(kmDocService.getDocAddr(parentid));
		setModel(model);
		return "success";
	}
	
	/**
	 * @description 编辑文档目录附件
	 * @return String
	 */
	public String editFile() throws Exception{
		if(id != null ){
			model = kmDocService.getDocModel(id);
			model.setAddress(kmDocService.getDocAddr(model.getDirectoryid()));
			// Only type 0 documents have upload records, so only they get the files list for the
			// form.
			if(model.getDocType().longValue() == 0){
				String uuids = model.getDocEnum();
				files = uploadifyService.getFileUploads(FileUpload.class, uuids);
				setFiles(files);
			}
		}
		return "success";
	}
	
	public void save() throws Exception{
		// A model without an id is treated as new and added, one with an id is updated, and a null
		// model is skipped but still answered with "ok".
		if(model != null && model.getId() == null){
			kmDocService.addDocModel(model);//添加文档
		}else if(model != null){
			kmDocService.updateDocModel(model);//更新文档
		}
		ResponseUtil.writeTextUTF8("ok");
	}
	
	public void saveFileFromUUID(){
		// All three parameters are required, and the i-th size is read for the i-th UUID, so
		// fileSize needs at least as many entries as fileUUID; e.g. "u1,u2" with "10,20" creates
		// two documents of sizes 10 and 20.
		if(fileUUID != null && parentid != null && fileSize != null){
			String[] fileUUIDs = fileUUID.split(",");
			String[] fileSizes = fileSize.split(",");
			for(int i=0;i<fileUUIDs.length;i++){
				FileUpload uploadFile = uploadifyService.getFileUpload(FileUpload.class, fileUUIDs[i]);
				// The document title source is the original file name stored on the upload record.
				IworkKmDoc doc = kmDocService.initIworkKmDoc(uploadFile.getFileSrcName(), fileSizes[i], fileUUIDs[i], parentid);
				kmDocService.addDocModel(doc);
			}
		}
		ResponseUtil.writeTextUTF8("ok");
	}
	
	public void delFile(){
		if(id != null){
			// The loaded record is handed to backHistoryToDoc, unlike delFileFromUUID, which calls
			// delDocModel.
			IworkKmDoc file = kmDocService.getDocModel(id);
			if(file != null){
				kmDocService.backHistoryToDoc(file);
			}
		}
	    ResponseUtil.writeTextUTF8("ok");
	}
	
	public void delFileFromUUID(){
		// Finds the document by its upload UUID rather than by id; an empty or missing UUID does
		// nothing.
		if(fileUUID != null && !"".equals(fileUUID)){
			IworkKmDoc file = kmDocService.getDocModelFromUUID(fileUUID);
			if(file != null){
				kmDocService.delDocModel(file);
			}
		}
	    ResponseUtil.writeTextUTF8("ok");
	}
	
	
	/**锁定*/
	public void lockFile(){
		if(id != null){
			IworkKmDoc file = kmDocService.getDocModel(id);
			// Only a status of 1 is changed to 0 and stored; a document already at 0, or at any
			// other value, is left as it is.
			if(file != null && file.getStatus().longValue() == 1){
				file.setStatus(new Long(0));
				kmDocService.updateDocModel(file);
			}
		}
	    ResponseUtil.writeTextUTF8("ok");
	}
	
	/**解锁*/
	public void unlockFile(){
		if(id != null){
			IworkKmDoc file = kmDocService.getDocModel(id);
			// The reverse of lockFile: only status 0 is changed to 1.
			if(file != null && file.getStatus().longValue() == 0){
				file.setStatus(new Long(1));
				kmDocService.updateDocModel(file);
			}
		}
	    ResponseUtil.writeTextUTF8("ok");
	}
	
	/**更新附件版本*/
	public void updateFileVersion(){
		if(id != null){
			IworkKmDoc file = kmDocService.getDocModel(id);
			// Applies only to type 0 documents with both a UUID and a size; a size such as "2048"
			// is parsed to 2048, and a non-numeric one throws NumberFormatException.
			if(file != null && file.getDocType().longValue() == 0&& fileUUID != null && fileSize != null){
				kmDocService.updateVersion(file,fileUUID,Long.parseLong(fileSize));
			}
		}
	    ResponseUtil.writeTextUTF8("ok");
	}
	
	/**
	 * Clears the attachment of the document found by UUID, storing an empty docEnum and a size of
	 * 0, whereas resetFileUUID stores nulls.
	 */
	public void UnUpdateFileVersion(){
		if(fileUUID != null && !"".equals(fileUUID)){
			IworkKmDoc file = kmDocService.getDocModelFromUUID(fileUUID);
			if(file != null){
				file.setDocEnum("");
				file.setFilesize(new Long(0));
				kmDocService.updateDocModel(file);
			}
		}
	    ResponseUtil.writeTextUTF8("ok");
	}
	
	/**
	 * 清除历史版本
	 */
	
	public void removeVersion(){
		if(ids != null){
			kmDocService.deleteHistoryDocModel(ids);
		}
	    ResponseUtil.writeTextUTF8("ok");
	}
	
	/**返回KM文档基础信息*/
	public String getBaseInfo(){
		if(id != null){
			// The menu string is fetched before the model and from the same id.
			doc_menubtn = kmDocService.showBtn(id);
			model = kmDocService.getDocModel(id);
			model.setAddress(kmDocService.getDocAddr(model.getDirectoryid()));
			model.setCreateUserName(UserContextUtil.getInstance().getUserName(model.getCreateUser()));
		}
		return "success";
	}
	
	/**返回KM文档具体内容*/
	public String preview(){
		// previewStr is reset first so a request without an id renders an empty preview.
		previewStr = "";
		if(id != null){
			IworkKmDoc model = kmDocService.getDocModel(id);
			if(model.getDocType().longValue() == 0){
				// docPreview returns a two-element array, index 0 the content and index 1 the
				// preview type, and it is called once for each.
				previewStr = kmDocService.docPreview(model)[0];
				type = kmDocService.docPreview(model)[1];
			}else if(model.getDocType().longValue() == 1){
				previewStr = kmDocService.LinkPreview(model);
			}else if(model.getDocType().longValue() == 2){
				previewStr = kmDocService.FormPreview(model);
			}
			if(previewStr != null){
				// Backslashes become the platform separator, e.g. "a\b" becomes "a/b" on a system
				// that uses "/" and is unchanged where the separator is "\".
				previewStr = previewStr.replace("\\", File.separator);
			}
		}
		return "success";
	}
	
	public String viewOriginalPic(){
		if(picUrl != null){
			try {
				// Decodes the URL-encoded path, e.g. "%2Fimg%2Fa.png" becomes "/img/a.png"; UTF-8
				// is a charset every Java platform supports, so the catch is not reached.
				picUrl = URLDecoder.decode(picUrl,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return "success";
	}
	public String viewPDF(){
		if(picUrl != null){
			try {
				picUrl = URLDecoder.decode(picUrl,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return "success";
	}
	
	/** 历史版本信息*/
	public String getHisVersion(){
		if(id != null){
			docHisList = kmDocService.getHisVersion(id);
		}
		return "success";
	}
	
	/**
	 * 你可能想看的
	 */
	public String showWant(){
		if(id != null){
			// The suggestions come from searchKeyWord for this document id.
			wantList = kmDocService.searchKeyWord(id);
		}
		return "success";
	}
	
	/**
	 * 获取文档类型
	 */
	public String getTypeAndEnum(){
		// Maps docType 0, 1 and 2 to DOC, LINK and FORM, and any other value to an empty type.
		if(id != null){
			IworkKmDoc doc = kmDocService.getDocModel(id);
			String type = "";
			if(doc.getDocType().longValue() == 0){
				type = "DOC";
			}else if(doc.getDocType().longValue() == 1){
				type = "LINK";
			}else if(doc.getDocType().longValue() == 2){
				type = "FORM";
			}
			String docEnum = doc.getDocEnum() == null?"":doc.getDocEnum();
			// Builds a JavaScript-style object with unquoted keys and single-quoted values, e.g.
			// {type:'DOC',docEnum:'u1'}; a null docEnum is sent as an empty string.
			String data = "{type:'"+type+"',docEnum:'"+docEnum+"'}";
			ResponseUtil.writeTextUTF8(data);
		}
		// Returning null makes Struts render no result, because the reply was already written;
		// with no id nothing is written at all.
		return null;
	}
	
	/**
	 * Only renders the upload page; the same holds for the two page methods below.
	 */
	public String showUploadifyPage(){
		return "success";
	}
	
	public String showUploadManyPage(){
		return "success";
	}
	
	
	public String showUploadOnePage(){
		return "success";
	}
	
	public String upload() throws Exception {
		// The service stores the uploaded temporary file under its client name and returns the
		// record, or null.
		FileUpload model = this.uploadifyService.save(uploadify, uploadifyFileName);
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setCharacterEncoding("utf-8");
		if (model != null) {
			String uuid = model.getFileId();
			String url = model.getFileUrl();
			// The reply carries the new UUID and URL that the page later sends back as fileUUID.
			response.getWriter().print(
					"{flag:true,uuid:'"+uuid+"',url:'"+url+"'}"
					);
			} else {	
				response.getWriter().print("{flag:false}");
			// The flag:false reply is written before the exception is thrown.
			throw new Exception(this.uploadifyFileName+"上传失败");
        }
        return null;
	}
	
	public String remove() throws Exception {
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setCharacterEncoding("utf-8");
		// Deletes only the upload record for a non-empty UUID; the document rows are not touched
		// here.
		if(this.fileUUID != null && !this.fileUUID.equals("")){
			this.uploadifyService.deleteFileUpload(FileUpload.class, fileUUID);
			response.getWriter().print("{flag:true}");
		} else {	
			response.getWriter().print("{flag:false}");
        }
        return null;
	}
	
	/**
	 * 下载文件并记录阅读日志
	 */
	public String download(){

		if(fileUUID != null && !"".equals(fileUUID)){
			// The file is streamed to the response first, and the document is looked up by UUID
			// afterwards.
			this.uploadifyService.downLoadFile(FileUpload.class, this.fileUUID, ServletActionContext.getResponse());
			IworkKmDoc doc = kmDocService.getDocModelFromUUID(fileUUID);
			if(doc != null){
				// A read log entry is added only when a document owns this UUID; otherwise an
				// alert script is written after the streamed output.
				kmReadLogService.addReadLogModel(doc.getId());
			}else{
				ResponseUtil.write("alert('未发现下载文件!')");
			}
		}
		return null;
	}
	
	/**重置文档*/
	public void resetFileUUID(){
		if(id != null){
			IworkKmDoc model = kmDocService.getDocModel(id);
			// Only type 0 documents have their attachment UUID and size set to null and stored.
			if(model.getDocType().longValue() == 0){
				model.setDocEnum(null);
				model.setFilesize(null);
				kmDocService.updateDocModel(model);
			}
		}
		ResponseUtil.writeTextUTF8("ok");
	}
	
	/**
	 * The services are supplied through these setters.
	 */
	public KMDocService getKmDocService() {
		return kmDocService;
	}
	public void setKmDocService(KMDocService kmDocService) {
		this.kmDocService = kmDocService;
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


	public IworkKmDoc getModel() {
		return model;
	}

	public void setModel(IworkKmDoc model) {
		this.model = model;
	}

	public Long getParentid() {
		return parentid;
	}

	public void setParentid(Long parentid) {
		this.parentid = parentid;
	}

	public File getUploadify() {
		return uploadify;
	}


	public void setUploadify(File uploadify) {
		this.uploadify = uploadify;
	}


	public String getUploadifyFileName() {
		return uploadifyFileName;
	}


	public void setUploadifyFileName(String uploadifyFileName) {
		this.uploadifyFileName = uploadifyFileName;
	}


	public String getFileUUID() {
		return fileUUID;
	}


	public void setFileUUID(String fileUUID) {
		this.fileUUID = fileUUID;
	}


	public FileUploadService getUploadifyService() {
		return uploadifyService;
	}


	public void setUploadifyService(FileUploadService uploadifyService) {
		this.uploadifyService = uploadifyService;
	}


	public String getSizeLimit() {
		return sizeLimit;
	}


	public void setSizeLimit(String sizeLimit) {
		this.sizeLimit = sizeLimit;
	}


	public String getMulti() {
		return multi;
	}


	public void setMulti(String multi) {
		this.multi = multi;
	}


	public String getFileExt() {
		return fileExt;
	}


	public void setFileExt(String fileExt) {
		this.fileExt = fileExt;
	}


	public String getFileDesc() {
		return fileDesc;
	}


	public void setFileDesc(String fileDesc) {
		this.fileDesc = fileDesc;
	}

	public List<FileUpload> getFiles() {
		return files;
	}


	public void setFiles(List<FileUpload> files) {
		this.files = files;
	}


	public String getFileMaxNum() {
		return fileMaxNum;
	}


	public void setFileMaxNum(String fileMaxNum) {
		this.fileMaxNum = fileMaxNum;
	}


	public String getFileMaxSize() {
		return fileMaxSize;
	}


	public void setFileMaxSize(String fileMaxSize) {
		this.fileMaxSize = fileMaxSize;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public List<IworkKmDocHistory> getDocHisList() {
		return docHisList;
	}

	public void setDocHisList(List<IworkKmDocHistory> docHisList) {
		this.docHisList = docHisList;
	}

	public String getPreviewStr() {
		return previewStr;
	}

	public void setPreviewStr(String previewStr) {
		this.previewStr = previewStr;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<Map<KMIndexModel,String>> getWantList() {
		return wantList;
	}

	public void setWantList(List<Map<KMIndexModel,String>> wantList) {
		this.wantList = wantList;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public KMReadLogService getKmReadLogService() {
		return kmReadLogService;
	}

	public void setKmReadLogService(KMReadLogService kmReadLogService) {
		this.kmReadLogService = kmReadLogService;
	}

	public String getDoc_menubtn() {
		return doc_menubtn;
	}

	public void setDoc_menubtn(String doc_menubtn) {
		this.doc_menubtn = doc_menubtn;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	
	
	
	
}
