<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>讨论</title><%@ include file="km_js.jspf" %></head><body>
<h3>讨论（共 <s:property value="total"/> 条）</h3>
<s:iterator value="list"><div style="border-bottom:1px solid #ccc">
<p><b><s:property value="createUserName"/></b> <s:property value="departmentName"/> <s:property value="createDate"/></p>
<p style="white-space:pre-wrap"><s:property value="content"/></p></div>
</s:iterator>
<p><s:if test="pageNow > 1"><a href="kmTalk_showTalk.action?docId=<s:property value="docId"/>&amp;type=<s:property value="type"/>&amp;pageNow=<s:property value="pageNow-1"/>&amp;pageSize=<s:property value="pageSize"/>">上一页</a></s:if>
第 <s:property value="pageNow"/> 页
<s:if test="pageNow * pageSize < total"><a href="kmTalk_showTalk.action?docId=<s:property value="docId"/>&amp;type=<s:property value="type"/>&amp;pageNow=<s:property value="pageNow+1"/>&amp;pageSize=<s:property value="pageSize"/>">下一页</a></s:if>
| <a href="kmDoc_getBaseInfo.action?id=<s:property value="docId"/>">返回文档</a></p>
<s:if test="model != null">
<form onsubmit="send(this,'kmTalk_save.action').then(function(){location.reload();}).catch(err);return false;">
<input type="hidden" name="model.docId" value="<s:property value="model.docId"/>">
<input type="hidden" name="model.type" value="<s:property value="model.type"/>">
<input type="hidden" name="model.talkType" value="<s:property value="model.talkType"/>">
<textarea name="model.content" rows="4" cols="60" required></textarea><br><button>发表</button>
</form></s:if>
</body></html>
