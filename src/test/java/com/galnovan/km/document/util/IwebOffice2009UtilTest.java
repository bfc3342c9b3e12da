package com.galnovan.km.document.util;

import com.galnovan.km.document.KMTestCase;
import com.galnovan.km.document.model.IworkKmDoc;

import java.nio.charset.StandardCharsets;

import org.springframework.mock.web.MockHttpServletResponse;

public class IwebOffice2009UtilTest extends KMTestCase {

	private String send(String method, String body) throws Exception {
		newRequest();
		request.setMethod(method);
		request.setContent(body.getBytes(StandardCharsets.UTF_8));
		MockHttpServletResponse reply = new MockHttpServletResponse();
		new IwebOffice2009Util().ExecuteRun(request, reply);
		return new String(reply.getContentAsByteArray(), StandardCharsets.UTF_8);
	}

	private static String loadFile(String recordId, String type) {
		return "DBSTEP V3.0=DBSTEP\nOPTION=LOADFILE\nRECORDID=" + recordId + "\nFILETYPE=" + type + "\nDIRECTORYNAME=DOCUMENT\n";
	}

	public void testLoadFileOfAnUploadedDocument() throws Exception {
		IworkKmDoc doc = fileDoc(dir("D", 0), "o.txt", "office bytes".getBytes());
		assertEquals("STATUS=打开成功!\nERROR=\nFILESIZE=12\n\noffice bytes", send("POST", loadFile(doc.getDocEnum(), ".txt")));
	}

	public void testErrors() throws Exception {
		assertEquals("ERROR=请使用Post方法\nFILESIZE=0\n\n", send("GET", ""));
		assertEquals("ERROR=客户端发送数据包错误!\nFILESIZE=0\n\n", send("POST", "OPTION=LOADFILE\n"));
		IworkKmDoc doc = fileDoc(dir("D", 0), "o.txt", "secret".getBytes());
		assertEquals("ERROR=打开失败!\nFILESIZE=0\n\n", send("POST", loadFile("../DOCUMENT/" + doc.getDocEnum(), ".txt")));
	}
}
