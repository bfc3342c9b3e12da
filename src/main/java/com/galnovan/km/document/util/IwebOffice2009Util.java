/*
 * Answers an iWebOffice client request to open a stored document, reading the request and building
 * the reply through an iMsgServer2000 package. ExecuteRun accepts only POST, checks the package
 * marker, and for the LOADFILE option loads a file from the configured KM DOCUMENT directory into
 * the reply. The fields hold one request's state, and all of them are reset at the start of each
 * call.
 */
package com.galnovan.km.document.util;

import DBstep.iMsgServer2000;

import com.galnovan.app.conf.SystemConfig;

import java.io.File;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IwebOffice2009Util {
   private String mFileType;//文件类型
   private String mRecordID;//文件名称
   private String mOption;//请求操作
   private String mFilePath;//文件保存路径
   private String mUserName;//用户名称
   private String mDirectoryName;//文件夹名称
   private iMsgServer2000 MsgObj;//iWebOffice 2000服务器组件对象

public void ExecuteRun(HttpServletRequest request,
		HttpServletResponse response) {
	MsgObj = new iMsgServer2000(); //新建服务器组件对象
	mOption = "";
	mRecordID = "";
	mUserName = "";
	mDirectoryName = "";
	mFileType = "";
	mFilePath = "";
	// Every ".." is stripped from the configured path before it is resolved; for example,
	// km/../files/DOCUMENT becomes km//files/DOCUMENT.
	String rootPath = request.getSession().getServletContext()
			.getRealPath((SystemConfig._fileServerConf.getKmFilePath() + File.separator+"DOCUMENT").replaceAll("\\.\\.",""));//获取保存路径
	/*===================================================================*/
	/* 首先读取客户端传递进来的数据包                                    */
	/*===================================================================*/
	System.out.println("ReadPackage");
	try {
		if (request.getMethod().equalsIgnoreCase("POST")) {
			MsgObj.Load(request);//读取客户端数据包
			System.out.println("ok");
			if (MsgObj.GetMsgByName("DBSTEP V3.0").equalsIgnoreCase("DBSTEP")) {// 判断合法性
				// Only LOADFILE is acted on below; any other option goes straight to the reply.
				mOption = MsgObj.GetMsgByName("OPTION"); //读取操作控制命令
				mUserName = MsgObj.GetMsgByName("USERNAME"); //获取客户端传递的用户名称参数
				System.out.println("OPTION:" + mOption);				

				/*=================================================================*/
				/* LOADFILE命令，服务器加载文件                                    */
				/* 前端传递到后台Request请求里面的key为RECORDID的recordID值是随意的*/
				/* 主要作用是后台加载文件作为名称                                  */
				/*=================================================================*/
				if (mOption.equalsIgnoreCase("LOADFILE")) {//如果命令为"加载文件时"
					mRecordID = MsgObj.GetMsgByName("RECORDID");//获取传递过来的RECORDID参数
					mFileType = MsgObj.GetMsgByName("FILETYPE");//获取传递过来的FILETYPE参数
					mDirectoryName = MsgObj.GetMsgByName("DIRECTORYNAME"); //获取传递过来的DIRECTORYNAME参数
					String realPath = "";
					// 文件名不允许跳出保存目录
					if (mDirectoryName!=null && mDirectoryName.equals("DOCUMENT")
							&& (mRecordID + mFileType).indexOf("..") == -1){
						// The path is built only when the directory name is exactly DOCUMENT and
						// the record id plus file type contain no ".."; otherwise mFilePath keeps
						// the value reset at the top. For example, RECORDID abc with FILETYPE .doc
						// gives rootPath/abc.doc.
						mFilePath = rootPath + "/" + mRecordID  + mFileType;// 用这个路径存放文件
					}
					
					// Clears the request's text fields before the file and the status are put into
					// the reply.
					MsgObj.MsgTextClear();//清空数据包
					// 打开本地磁盘上的文件
					if (MsgObj.MsgFileLoad(mFilePath)) { //加载文件操作
						MsgObj.SetMsgByName("STATUS", "打开成功!");//设置状态信息
						MsgObj.MsgError("");//设置错误信息
					} else {
						MsgObj.MsgError("打开失败!");//设置错误信息
					}
				}
			} else {
				MsgObj.MsgError("客户端发送数据包错误!");//设置错误信息
				MsgObj.MsgTextClear();
				MsgObj.MsgFileClear();
			}
		} else {
			MsgObj.MsgError("请使用Post方法");//设置错误信息
			MsgObj.MsgTextClear();
			MsgObj.MsgFileClear();
		}
		System.out.println("SendPackage");
		System.out.println("");
		// A reply is sent on every branch, errors included. An exception is printed and answered
		// with HTTP status 500.
		MsgObj.Send(response);//发送到客户端
	} catch (Exception e) {
		System.out.println(e.toString());
		response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
	}
}
}
