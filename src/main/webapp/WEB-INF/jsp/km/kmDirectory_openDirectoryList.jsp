<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>目录</title><%@ include file="km_js.jspf" %></head><body>
<p><a href="kmDirectory_openDirectoryList.action?id=0">根目录</a> |
<a href="kmDirectory_addDirectory.action?parentid=<s:property value="id"/>">新建目录</a> |
<a href="kmDoc_openDocList.action?id=<s:property value="id"/>">本目录文档</a> |
<a href="kmFav_showFav.action">我的收藏</a> |
<a href="kmReadLog_showRecentLog.action">最近阅读</a></p>
<table border="1"><tr><th>目录</th><th>操作</th></tr>
<s:iterator value="availableItems"><tr>
<td><a href="kmDirectory_openDirectoryList.action?id=<s:property value="id"/>"><s:property value="directoryname"/></a></td>
<td><a href="kmDirectory_getBaseInfo.action?id=<s:property value="id"/>">详情</a>
<a href="kmDirectory_preview.action?id=<s:property value="id"/>">内容</a>
<a href="kmDirectory_load.action?id=<s:property value="id"/>">编辑</a>
<a href="kmDoc_openDocList.action?id=<s:property value="id"/>">文档</a>
<button type="button" onclick="fav(<s:property value="id"/>,'DIR')">收藏</button></td>
</tr></s:iterator>
</table>
<s:if test="availableItems == null || availableItems.isEmpty()"><p>无子目录</p></s:if>
</body></html>
