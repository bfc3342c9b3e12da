/*
 * Manages knowledge-base documents: each add, update, version change, history restore or delete is
 * written through the document DAO and then mirrored into the "KMINDEX" search index, and document
 * removals also drop the document's favourite entry. Index content is read from the attached
 * upload file by ReadFileUtil when its extension is in a fixed readable list. Other methods build
 * display data: directory paths joined with ">>", preview text or image URLs, link HTML, related
 * documents found by keyword search, and a permission-dependent toolbar. Collaborators are
 * injected through the setters and must be set before the methods that use them run; the acting
 * user comes from the current UserContext.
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
import com.galnovan.eaglesearch.factory.EaglesSearchFactory;
import com.galnovan.eaglesearch.impl.EaglesSearchKnowledgeMeagementImpl;
import com.galnovan.eaglesearch.model.KMIndexModel;
import com.galnovan.km.document.dao.KMDirectoryDAO;
import com.galnovan.km.document.dao.KMDocDAO;
import com.galnovan.km.document.model.IworkKmDirectory;
import com.galnovan.km.document.model.IworkKmDoc;
import com.galnovan.km.document.model.IworkKmDocHistory;
import com.galnovan.km.document.util.ReadFileUtil;
import com.galnovan.sdk.FileUploadAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.struts2.ServletActionContext;

public class KMDocService {
	private KMDocDAO kmDocDAO;
	private KMDirectoryDAO kmDirectoryDAO;
	private FileUploadService uploadifyService;
	private KMFavService kmFavService;
	private KMPurViewService kmPurViewService;
	private KMDirectoryService kmDirectoryService;
	
	/**
	 * 增加文档
	 * @param model
	 */
	public void addDocModel(IworkKmDoc model) {
		// Needs a current user context; its user id is recorded as the creator.
		UserContext uc = UserContextUtil.getInstance().getCurrentUserContext();
		// A blank start date defaults to today and a blank end date to a fixed far-future value,
		// so the document is valid from now with no expiry.
		if (model.getStartDate() == null || "".equals(model.getStartDate())) {
			model.setStartDate(UtilDate.getNowdate());
		} 
		if (model.getEndDate() == null || "".equals(model.getEndDate())) {
			model.setEndDate("9999-12-31");
		}
		model.setCreateDate(UtilDate.getNowDatetime());
		model.setCreateUser(uc.get_userModel().getUserid());
		// Only type 0 documents carry an uploaded file whose UUID is kept in docEnum; for them the
		// stored size is refreshed from the file on disk.
		if (model.getDocType()!=null&&model.getDocType().equals(new Long(0))) {
			String uuid = model.getDocEnum();
			// Commas are stripped only when the first one is after position 0, e.g. "abc," becomes
			// "abc", while ",abc" keeps its comma.
			if (uuid != null && uuid.indexOf(",")>0) {
				uuid = uuid.replace(",", "").trim();
			}
			model.setDocEnum(uuid == null ? null : uuid.trim());
			//取得上传文件信息
			FileUpload fu = FileUploadAPI.getInstance().getFileUpload(uuid);
			if (fu != null) {
				//文件路径
				String fileUrl = ServletActionContext.getServletContext().getRealPath(fu.getFileUrl().replaceAll("\\.\\.", ""));
				File file = new File(fileUrl);
				// If the file is not found, filesize keeps whatever value the caller put on the
				// model.
				if (file != null && file.exists() && file.isFile()) {
					model.setFilesize(file.length());
				}
			}
		}
		// The DAO returns the generated id, which the index entry is keyed by, so indexing has to
		// follow the insert.
		Long id = this.kmDocDAO.addDocModel(model);
		this.addIndex(id, model);
	}
	/**
	 * 增加索引
	 */
	public void addIndex(Long id, IworkKmDoc model) {
		EaglesSearchKnowledgeMeagementImpl docIndex = (EaglesSearchKnowledgeMeagementImpl)EaglesSearchFactory.getEaglesSearcherImpl("KMINDEX");
		KMIndexModel indexModel = new KMIndexModel();
		indexModel.setTitle(model.getDocName());
		// A null result from getIndexModelContent is stored as an empty string, like the other
		// optional fields.
		indexModel.setContent((getIndexModelContent(model) == null)?"":getIndexModelContent(model));
		indexModel.setDocenum((model.getDocEnum() == null)?"":model.getDocEnum());
		indexModel.setDocname((model.getDocName() == null)?"":model.getDocName());
		indexModel.setDoctype(model.getDocType());
		indexModel.setId(id.toString());
		indexModel.setKeyword((model.getKeyword() == null)?"":model.getKeyword());
		indexModel.setMemo((model.getMemo() == null)?"":model.getMemo());
		docIndex.addDocument(indexModel);
	}
	
	/**
	 * 初始化文档对象
	 * @return
	 */
	public IworkKmDoc initIworkKmDoc() {
		// Defaults for a new document form: type 0 (file-backed), version 1, status 1, size 0 and
		// the next order index from the DAO.
		IworkKmDoc model = new IworkKmDoc();
		model.setDocType(new Long(0));
		model.setPriority(new Long(0));
		model.setVersion(new Long(1));
		model.setStatus(new Long(1));
		model.setOrderIndex(this.kmDocDAO.getNextOrderIndex());
		model.setFilesize(new Long(0));
		return model;
	}
	
	/**
	 * Builds a file document from upload data; fileSize must be a decimal string or parseLong
	 * throws NumberFormatException. Unlike the no-argument form, this sets the start date to the
	 * current date-time and sets no end date.
	 */
	public IworkKmDoc initIworkKmDoc(String fileName,String fileSize,String fileUUID,Long parentid){
		IworkKmDoc model = new IworkKmDoc();
		model.setFilesize(Long.parseLong(fileSize));
		model.setDocName(fileName);
		model.setDocEnum(fileUUID);
		model.setDirectoryid(parentid);
		model.setStartDate(UtilDate.getNowDatetime());
		model.setDocType(new Long(0));
		model.setPriority(new Long(0));
		model.setVersion(new Long(1));
		model.setStatus(new Long(1));
		model.setOrderIndex(this.kmDocDAO.getNextOrderIndex());
		return model;
	}
	
	/**
	 * 得到目录路径，各级目录名以">>"连接
	 * @param parentid
	 * @return
	 */
	public String getDocAddr(Long parentid) {
		String address = "";
		// A null parent yields an empty path.
		if (parentid != null ) {
			IworkKmDirectory dir = this.kmDirectoryDAO.getDirectoryModel(parentid);
			address = dir.getDirectoryname();
			// Climbs parents until one has a null or 0 parent id, prepending each name; e.g. root
			// A (parent 0) holding B holding C, called with C's id, gives "A>>B>>C". Each ancestor
			// id is expected to resolve to a directory.
			while (dir.getParentid() != null && dir.getParentid().longValue() != 0) {
				dir = this.kmDirectoryDAO.getDirectoryModel(dir.getParentid());
				address = dir.getDirectoryname() + ">>" + address;
			}
		}
		return address;
	}
	
	/**
	 * 历史版本 替换当前版本
	 * @param model
	 */
	public void backHistoryToDoc(IworkKmDoc model) {
		//先删除文件
		if (model.getDocType() == 0l) {
			// For file documents the uploads named by docEnum are deleted before the history row
			// replaces the document.
			String fileUUIDs = model.getDocEnum();
			if (fileUUIDs != null && !"".equals(fileUUIDs)) {
				this.uploadifyService.deleteAll(FileUpload.class, fileUUIDs);
			}
		}
		// The id is kept beforehand because the DAO may return null, meaning no document remains;
		// its index entry and document favourite (type 0) are then removed by this id.
		Long id = model.getId();
		IworkKmDoc newmodel = this.kmDocDAO.backHistoryToDoc(model);
		if (newmodel != null) {
			this.updateIndex(newmodel);
		} else {
			this.delIndex(id.toString());
			this.kmFavService.delFavModel(id, new Long(0));
		}
		
	}
	
	/**
	 * 删除文档
	 * @param model
	 */
	public void delDocModel(IworkKmDoc model) {
		// Removes the row first, then the index entry and the favourite entry of document type 0.
		this.kmDocDAO.deleteBoData(model);
		this.delIndex(model.getId().toString());
		this.kmFavService.delFavModel(model.getId(), new Long(0));	
	}

	public void delIndex(String id) {
		// The index entry id is the document id as a string, matching the id written by addIndex.
		EaglesSearchKnowledgeMeagementImpl docIndex = (EaglesSearchKnowledgeMeagementImpl)EaglesSearchFactory.getEaglesSearcherImpl("KMINDEX");
		docIndex.delDocuemnt(id);
	}
	/**
	 * 根据directoryid得到文档列表
	 * @param directoryid 
	 * @return
	 */
	public List getDocList(Long directoryid) {
		return this.kmDocDAO.getDocList(directoryid);
	}
	
	/**
	 * 根据id得到文档对象
	 * @param id
	 * @return
	 */
	public IworkKmDoc getDocModel(Long id) {
		// A null id is looked up as 0 rather than passed to the DAO.
		if (id == null) {
			id = new Long(0);
		}
		return this.kmDocDAO.getDocModel(id);
	}
	
	/**
	 * 删除历史版本
	 * @param ids
	 */
	public void deleteHistoryDocModel(String ids){
		// ids is comma-separated, e.g. "3,,7" deletes history rows 3 and 7; blank items are
		// skipped and ids without a history row are ignored. Items are parsed untrimmed, so each
		// must be plain digits.
		String[] id = ids.split(",");
		for(String idItem : id){
			if(!idItem.trim().equals("")){
				Long hisId = Long.parseLong(idItem);
				IworkKmDocHistory ikh = this.kmDocDAO.getDocHisModel(hisId);
				if(ikh!=null){
					this.kmDocDAO.deleteDocHisModel(ikh);
				}
			}
		}
	}
	
	/**
	 * 根据UUID得到文档对象
	 * @param fileUUID
	 * @return
	 */
	public IworkKmDoc getDocModelFromUUID(String fileUUID){
		IworkKmDoc model = null;
		// A null UUID returns null without a query.
		if (fileUUID != null ) {
			model = this.kmDocDAO.getDocModel(fileUUID);
		}
		return model;
	}
	
	/**
	 * 修改文档对象 
	 * @param model
	 */
	public void updateDocModel(IworkKmDoc model) {
		UserContext uc = UserContextUtil.getInstance().getCurrentUserContext();
		// Every update overwrites the create date and user with the current time and acting user.
		model.setCreateDate(UtilDate.getNowDatetime());
		model.setCreateUser(uc.get_userModel().getUserid());
		if (model.getDocType()!=null&&model.getDocType().equals(new Long(0))) {
			String docuuid = "";
			String uuid = model.getDocEnum();
			// For file documents only the last non-blank item of docEnum is kept, e.g. "a, b,"
			// gives "b"; a null docEnum is stored as an empty string.
			if (uuid != null ) {
				String[] ids = uuid.split(",");
				for (String id : ids) {
					if (!"".equals(id.trim()) && !" ".equals(id)) {
						docuuid = id.trim();
					}
				}
			}
			model.setDocEnum(docuuid);
			//取得上传文件信息
			FileUpload fu = FileUploadAPI.getInstance().getFileUpload(docuuid);
			if (fu != null) {
				//文件路径
				String fileUrl = ServletActionContext.getServletContext().getRealPath(fu.getFileUrl().replaceAll("\\.\\.", ""));
				File file = new File(fileUrl);
				if (file != null && file.exists() && file.isFile()) {
					model.setFilesize(file.length());
				}
			}
		}
		// The index is rewritten after the row is saved so it reflects the stored values.
		this.kmDocDAO.updateDocModel(model);
		this.updateIndex(model);
	}
	/**
	 * 修改索引
	 */
	public void updateIndex(IworkKmDoc model) {
		// Fills the same fields as addIndex but keys the entry by model.getId(), so the document
		// must already be persisted.
		EaglesSearchKnowledgeMeagementImpl docIndex = (EaglesSearchKnowledgeMeagementImpl)EaglesSearchFactory.getEaglesSearcherImpl("KMINDEX");
		KMIndexModel indexModel = new KMIndexModel();
		indexModel.setContent((getIndexModelContent(model) == null)?"":getIndexModelContent(model));
		indexModel.setDocenum((model.getDocEnum() == null)?"":model.getDocEnum());
		indexModel.setDocname((model.getDocName() == null)?"":model.getDocName());
		indexModel.setDoctype(model.getDocType());
		indexModel.setId(model.getId().toString());
		indexModel.setKeyword((model.getKeyword() == null)?"":model.getKeyword());
		indexModel.setMemo((model.getMemo() == null)?"":model.getMemo());
		indexModel.setTitle(model.getDocName());
		docIndex.updateDocument(indexModel);
	}
	
	
	/**
	 * 修改版本
	 * @param model 新的文档对象
	 * @param fileUUID 文件的uuid
	 * @param fileSize 文件的大小
	 */
	public void updateVersion(IworkKmDoc model,String fileUUID,Long fileSize) {
		UserContext uc = UserContextUtil.getInstance().getCurrentUserContext();
		//保存历史版本
		IworkKmDocHistory docHis = new IworkKmDocHistory(model.getId(),model.getStartDate(),model.getEndDate(),model.getDocName(),model.getDirectoryid(),model.getDocType(),model.getDocEnum(),model.getKeyword(),model.getPriority(),model.getFilesize(),model.getCreateUser(),model.getCreateDate(),model.getVersion(),model.getStatus(),model.getMemo(),uc.get_userModel().getUserid(),UtilDate.getNowDatetime());
		this.kmDocDAO.addDocHisModel(docHis);
		//修改主文档
		FileUpload uploadFile = this.uploadifyService.getFileUpload(FileUpload.class, fileUUID);
		// The document name follows the new upload's original file name when its record exists;
		// otherwise the old name stays.
		if (uploadFile != null) {
			model.setDocName(uploadFile.getFileSrcName());
		}
		model.setDocEnum(fileUUID);
		model.setFilesize(fileSize);
		// Version goes up by one, e.g. 3 becomes 4 while the history row keeps 3.
		model.setVersion(model.getVersion() + 1);
		// updateDocModel then normalises docEnum, refreshes the size from disk if the file exists,
		// saves and reindexes.
		updateDocModel(model);
	}
	
	/**
	 * 根据文件id 得到历史版本信息
	 * @param id 文件的id
	 * @return 文档对象列表
	 */
	public List<IworkKmDocHistory> getHisVersion(Long id){
		// A null id gives an empty list instead of a query.
		List<IworkKmDocHistory> list = new ArrayList();
		if (id != null) {
			list = this.kmDocDAO.getDocHisList(id);
		}
		return list;
	}	
	
	/**
	 * 得到索引增加内容
	 * @param model
	 * @return
	 */
	public String getIndexModelContent(IworkKmDoc model) {
		// Placeholder meaning "no attachment". It is turned into "&nbsp;&nbsp;" below.
		String content = "附件不存在";
		// docEnum is used as a single upload UUID here, without splitting on commas.
		String fileUUid = model.getDocEnum();
		if (fileUUid != null && !"".equals(fileUUid)) {

			FileUpload fileUpload = uploadifyService.getFileUpload(FileUpload.class, fileUUid);
			if (fileUpload != null) {
				String srcName = fileUpload.getFileSrcName(); 
				if (srcName != null && srcName.lastIndexOf(".") >= 0) {
					// The extension is the text after the last dot, lowercased, e.g. "Report.DOCX"
					// gives "docx".
					String extName = srcName.substring(srcName.lastIndexOf(".") + 1).toLowerCase();
					// Only these extensions are read for indexing. Any other extension is indexed
					// as "&nbsp;&nbsp;".
					if (extName.equals("txt") || extName.equals("pdf") || extName.equals("xls") || extName.equals("xlsx") || extName.equals("doc")
							|| extName.equals("docx") || extName.equals("xml") || extName.equals("ppt") || extName.equals("htm") || extName.equals("html")
							|| extName.equals("dps") || extName.equals("et") || extName.equals("wps")) {
						String rootPath = ServletActionContext.getServletContext().getRealPath("/");
						String realPath = rootPath + fileUpload.getFileUrl().replaceAll("\\.\\.", ""); 
						content = ReadFileUtil.handleFile(realPath,extName);
					}else{
						content = "&nbsp;&nbsp;";
					}
				}
			}
		}
		// Apart from a null from ReadFileUtil, the result is never empty: missing or blank content
		// becomes "&nbsp;&nbsp;".
		if(content != null){
			if(content.equals("附件不存在")){
				content = "";
			}
			if("".equals(content)){
				content = "&nbsp;&nbsp;";
			}
		}
		return content;
	}
	
	/**
	 * 附件预览
	 * @param model 文档对象
	 * @return 返回预览字符串
	 */
	public String[] docPreview(IworkKmDoc model) {
		// Returns {text, kind}: kind "pic" with the file URL, "wenben" with escaped file text,
		// "other" with a fixed message, or two empty strings when there is no attachment, no
		// upload record or no dot in the name.
		String previewStr = "";
		String type = "";
		String fileUUid = model.getDocEnum();
		if (fileUUid != null && !"".equals(fileUUid)) {

			FileUpload fileUpload = uploadifyService.getFileUpload(FileUpload.class, fileUUid);
			if (fileUpload != null) {
				String srcName = fileUpload.getFileSrcName(); 
				if (srcName != null && srcName.lastIndexOf(".") >= 0) {
					String extName = srcName.substring(srcName.lastIndexOf(".") + 1).toLowerCase();
					if (extName.equals("gif") || extName.equals("png") || extName.equals("jpg") || extName.equals("bmp") || extName.equals("jpeg")) {
						// Only "../" sequences are removed and the URL itself is returned, not the
						// image contents.
						previewStr = fileUpload.getFileUrl().replaceAll("\\.\\.\\/", "");
						type = "pic";
					} else if (extName.equals("txt") || extName.equals("pdf") || extName.equals("xls") || extName.equals("xlsx") || extName.equals("doc")
							|| extName.equals("docx") || extName.equals("xml") || extName.equals("ppt") || extName.equals("htm") || extName.equals("html")
							|| extName.equals("dps") || extName.equals("et") || extName.equals("wps")) {
						String rootPath = ServletActionContext.getServletContext().getRealPath("");
						String realPath = rootPath + java.io.File.separator + fileUpload.getFileUrl().replaceAll("\\.\\.", ""); 
						// Escaping must come before the newline replacement, otherwise the
						// inserted <br/> tags would themselves be escaped to &lt;br/&gt;.
						previewStr = escapeHtml(ReadFileUtil.handleFile(realPath,extName));
						previewStr = previewStr.replaceAll("\n", "<br/>");
						type = "wenben";
					} else {
						type = "other";
						previewStr = "当前文件无法预览";
					}
				}
			}
		}
		return new String[]{previewStr,type};
	}
	
	/**
	 * Escapes & < > " ' one character at a time, so entities it produces are never escaped again.
	 * For example, "a<b" gives "a&lt;b". Null is returned as null.
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * 链接预览
	 * @param model
	 * @return
	 */
	public String LinkPreview(IworkKmDoc model) {
		// The link document keeps its address in docEnum.
		String info = "";
		if (model.getDocEnum() != null && !"".equals(model.getDocEnum())) {
			// The same escaped value is used for both href and link text, so a quote in the
			// address is emitted as &quot; and does not end the attribute.
			String link = escapeHtml(model.getDocEnum());
			info = "<a href=\"" + link + "\" target=\"_blank\">" + link + "</a>";
		}
		// A null or empty docEnum gives an empty string.
		return info;
	}
	
	/**
	 * 表单预览
	 * @param model
	 * @return
	 */
	public String FormPreview(IworkKmDoc model) {
		String info = "";
		
		return info;
	}
	/**
	 * 相关文档前查询
	 * @param id 文档id
	 * @return 相关文档列表
	 * 
	 * 说明：转换为地址格式
	 */
	public List<Map<KMIndexModel,String>> searchKeyWord(Long id){
		// Searches the index with the document's keyword. Each hit becomes a one-entry map from
		// the hit to its directory path. A null id, a missing document or a null keyword gives an
		// empty list. A hit whose document no longer exists is skipped.
		List<Map<KMIndexModel,String>> indexList = new ArrayList<Map<KMIndexModel,String>>();
		if(id != null){
			/**得到文档对象**/
			IworkKmDoc model = this.getDocModel(id);
			
			if(model!=null){
				if(model.getKeyword() !=null){
					EaglesSearchKnowledgeMeagementImpl docIndex = (EaglesSearchKnowledgeMeagementImpl)EaglesSearchFactory.getEaglesSearcherImpl("KMINDEX");
					List<KMIndexModel> kmIndexModelList = docIndex.searcher(model.getKeyword());
					/**转换地址格式**/
					for(KMIndexModel kmIndexModel : kmIndexModelList){
						Map<KMIndexModel,String> map = new HashMap<KMIndexModel,String>();
						if(kmIndexModel==null){
							continue;
						}
						String path = "";
						String indexId = kmIndexModel.getId();
						// A hit without an id is still added, with an empty path.
						if(indexId != null){
							// Hit ids must be numeric, as addIndex writes them from Long ids.
							IworkKmDoc dm = this.getDocModel(Long.parseLong(indexId));
							if(dm==null){
								continue;
							}
							Long parentId = dm.getDirectoryid();
							path  = this.getDocAddr(parentId);
						}
						map.put(kmIndexModel, path);
						indexList.add(map);
					}
				}
			}
			
		}
		return indexList;
	}
	
	/**
	 * Builds toolbar HTML for a document: delete and edit links only when permitted, a download
	 * link unless the name has an Office extension, and a refresh link in every case. An unknown
	 * docId gives an empty string.
	 */
	public String showBtn(Long docId) {
		boolean flag = false;
		StringBuffer toolbar=new StringBuffer();
		OrgDepartment dept = UserContextUtil.getInstance().getCurrentUserContext()._deptModel;
		OrgUser orguser=UserContextUtil.getInstance().getCurrentUserContext().get_userModel();
		IworkKmDoc ikd=kmDocDAO.getDocModel(docId);
		if(ikd!=null){
			// The creator and a super manager get the edit buttons without any purview lookup.
			if(orguser.getUserid().equals(ikd.getCreateUser()) || SecurityUtil.isSuperManager()){
				flag=true;
			}else{
				// Department purview is checked first, then the user's own, then ancestor
				// directories; each later check runs only while the earlier ones have failed.
				flag = kmPurViewService.isDeptPurview(dept,"doc",new Long(0), new Long(1),docId);
				if(!flag) {
					flag = kmPurViewService.isUserPurview(orguser,"doc",new Long(1), new Long(1),docId);
				}
				//向上判断目录是否有权限
				if(!flag) flag = kmDirectoryService.isParentPurview(ikd.getDirectoryid());
			}
			if(flag){
				toolbar.append("<a href=\"#\"  plain=\"true\" class=\"easyui-linkbutton\" iconCls=\"icon-remove\" onclick=\"delfile(");
				toolbar.append(docId).append(");return;\" title=\"删除目录\">删除</a>");
				toolbar.append("<a href=\"#\"  plain=\"true\" class=\"easyui-linkbutton\" iconCls=\"icon-edit\" onclick=\"editfile();return;\" title=\"编辑文档\">编辑</a>");
			}
			//非office文档, 要有下载按钮
			boolean isOffice = false;
			String srcName = ikd.getDocName();
			// The extension comes from docName, not the upload record, e.g. "plan.pptx" hides the
			// download link while "plan.pdf" shows it.
			if(srcName != null && srcName.lastIndexOf(".")>=0 ){
				String extName = srcName.substring(srcName.lastIndexOf(".")+1).toLowerCase();
				if(extName != null && ( extName.equals("doc") || extName.equals("xls") 
						|| extName.equals("ppt") || extName.equals("docx")|| extName.equals("xlsx")|| extName.equals("pptx") )){
					isOffice = true;
				}
			}
			if(!isOffice){
				toolbar.append("<a href=\"#\"  plain=\"true\" class=\"easyui-linkbutton\" iconCls=\"icon-file-download\" onclick=\"dloadfile();return false;\" title=\"文件下载\">下载</a>");
			}
			
			// docId is written unquoted into the onclick script, as a number.
			toolbar.append("<a href=\"#\"  plain=\"true\" class=\"easyui-linkbutton\" iconCls=\"icon-reload\" onclick=\"javascript:updateTabContent('DOC','基本信息',");
			toolbar.append(docId).append(");return false;\" title=\"刷新\">刷新</a>");
		}

		return toolbar.toString();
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

	public KMDirectoryService getKmDirectoryService() {
		return kmDirectoryService;
	}

	public void setKmDirectoryService(KMDirectoryService kmDirectoryService) {
		this.kmDirectoryService = kmDirectoryService;
	}
}
