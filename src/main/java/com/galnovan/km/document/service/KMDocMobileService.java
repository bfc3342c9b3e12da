/*
 * Builds the JSON list a mobile client shows for one folder. It reads the folder grid JSON from
 * KMDocumentFrameService and turns each row into a KMDocMobileBean marked folder or file. Folders
 * get a child count, and files get an upload URL and an on-disk existence flag. The beans are
 * returned as a JSON array, and both dependencies are fetched from SpringBeanUtil when they were
 * not set.
 */
package com.galnovan.km.document.service;

import com.galnovan.core.upload.dao.FileUploadDAO;
import com.galnovan.core.upload.model.FileUpload;
import com.galnovan.core.util.SpringBeanUtil;
import com.galnovan.km.document.bean.KMDocMobileBean;
import com.galnovan.km.document.dao.KMDirectoryDAO;
import com.galnovan.km.document.model.IworkKmDirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

/**
 * 文档管理手机端API
 *
 */
public class KMDocMobileService {
	
	private KMDirectoryDAO kmDirectoryDAO;
	private KMDocumentFrameService kmDocumentFrameService;
	
	/**
	 * 获取文档目录下所有的目录和文档
	 * @param directoryid 当前目录ID
	 * @return
	 */
	public String getList(long directoryid){
		List<KMDocMobileBean> list = new ArrayList<KMDocMobileBean>();
		JSONArray json = null;
		boolean flag = false;//文件是否存在
		// -1 is the parent id reported for the root, directoryid 0.
		String parentId = "-1";//如果是根目录，则上层目录ID为-1
		//如果当前目录不是根目录，则取当前目录的上层目录ID
		if(directoryid!=0){
			if(kmDirectoryDAO==null){
				kmDirectoryDAO = (KMDirectoryDAO)SpringBeanUtil.getBean("kmDirectoryDAO");
			}
			IworkKmDirectory iworkKmDirectory = kmDirectoryDAO.getDirectoryModel(directoryid);
			// For any other folder the stored parent id is used; a null parent id would throw
			// here.
			parentId = iworkKmDirectory.getParentid().toString();
		}
		//取文件和目录的grid列表
		if(kmDocumentFrameService==null){
			kmDocumentFrameService=  (KMDocumentFrameService)SpringBeanUtil.getBean("kmDocumentFrameService");
		}
		//取文件夹的JSON
		String folderJson = kmDocumentFrameService.showGridJson(directoryid, "folder");
		// The first and last characters, the outer brackets, are cut so the rest parses as one
		// object holding dataRows and total.
		folderJson = folderJson.substring(1, folderJson.length()-1);//去除最外层的中括号
		
		try {
			JSONObject folderObj = JSONObject.fromObject(folderJson);
			JSONArray folderArray = folderObj.getJSONArray("dataRows");
			//循环JSON,并把相应的属性设置到到model中
			for(int i=0;i<folderArray.size();i++){
				// Reset for each row so one file's existence does not carry over to the next.
				flag = false;
				KMDocMobileBean model = new KMDocMobileBean();
				JSONObject jsonObj =(JSONObject) folderArray.opt(i);
				String id = jsonObj.getString("ID");
				if(id!=null&&!"".equals(id)){
					model.setId(id);
				}else{
					model.setId("");
				}
				String name = jsonObj.getString("NAME");
				if(name!=null&&!"".equals(name)){
					model.setName(name);
				}else{
					model.setName("");
				}
				String type = jsonObj.getString("TYPE");
				if("DIR".equals(type)){
					model.setType("folder");
					model.setFileUUID("");
					model.setFileUrl("");
					model.setExistsFlag(flag);
					//获取每个文件夹内的目录和文档数量
					String numJson = kmDocumentFrameService.showGridJson(Long.parseLong(id), "folder");
					numJson = numJson.substring(1, numJson.length()-1);
					JSONObject numObj = JSONObject.fromObject(numJson);
					String totalNum = numObj.getString("total");
					model.setFileNum(totalNum);
				}else{
					model.setType("file");					
					String fileUUID = jsonObj.getString("DOCENUM");//取文件编号
					model.setFileUUID(fileUUID);
					
					//取文件地址
					FileUploadDAO fileUploadDAO = (FileUploadDAO)SpringBeanUtil.getBean("uploadifyDAO");
					FileUpload fileUpload = fileUploadDAO.getFileUpload(FileUpload.class, fileUUID);
					model.setFileUrl(fileUpload==null?"":fileUpload.getFileUrl());
					
					//判断文件是否存在，链接或没有附件的文档没有上传记录
					if(fileUpload!=null){
						// The path is built under iwork_file/KM_FILE/DOCUMENT from the saved name,
						// with every .. sequence removed before it is resolved against the servlet
						// context.
						String fileRealPath = ServletActionContext.getServletContext().getRealPath(
								(File.separator+"iwork_file"+File.separator+"KM_FILE"+File.separator+"DOCUMENT"+File.separator+fileUpload.getFileSaveName()).replaceAll("\\.\\.",""));
						File file = new File(fileRealPath);
						if(file.exists()){
							flag = true;
						}
					}
					model.setExistsFlag(flag);
				}
				model.setParentId(parentId);
				list.add(model);
			}
			
			json = JSONArray.fromObject(list);
			
		} catch (Exception e) {
			// Any failure, from parsing to file lookup, is rethrown unchecked with its cause kept.
			throw new IllegalStateException(e);
		}
		
		return json.toString();
	}

}
