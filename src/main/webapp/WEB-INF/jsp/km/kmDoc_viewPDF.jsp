<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>PDF</title></head><body style="margin:0">
<p><a href="<s:property value="picUrl"/>" target="_blank">打开/下载 PDF</a></p>
<iframe src="<s:property value="picUrl"/>" style="width:100%;height:90vh;border:0"></iframe>
</body></html>
