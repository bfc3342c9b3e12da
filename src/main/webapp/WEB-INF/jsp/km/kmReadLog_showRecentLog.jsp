<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>最近阅读</title></head><body>
<h3>最近阅读</h3>
<table border="1"><tr><th>文档</th><th>日期</th><th>时间</th></tr>
<s:iterator value="recentViewList"><tr>
<td><s:if test="docId == 0">（已删除）</s:if><s:else><a href="kmDoc_getBaseInfo.action?id=<s:property value="docId"/>"><s:property value="docName"/></a></s:else></td>
<td><s:property value="readDate"/></td><td><s:property value="readTime"/></td>
</tr></s:iterator>
</table>
<s:if test="recentViewList == null || recentViewList.isEmpty()"><p>暂无记录</p></s:if>
<p><a href="kmDirectory_openDirectoryList.action">返回目录</a></p>
</body></html>
