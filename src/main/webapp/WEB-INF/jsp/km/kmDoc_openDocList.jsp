<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>文档列表</title><%@ include file="km_js.jspf" %></head><body>
<p><a href="kmDoc_addFile.action?parentid=<s:property value="id"/>">新建文档</a> |
上传：<a href="kmDoc_showUploadManyPage.action?parentid=<s:property value="id"/>">多个</a>
<a href="kmDoc_showUploadOnePage.action?parentid=<s:property value="id"/>">单个</a>
<a href="kmDoc_showUploadifyPage.action?parentid=<s:property value="id"/>">批量</a> |
<a href="kmDirectory_getBaseInfo.action?id=<s:property value="id"/>">目录详情</a> |
<a href="kmDirectory_openDirectoryList.action?id=<s:property value="id"/>">子目录</a> |
<a href="kmDirectory_openDirectoryList.action">根目录</a></p>
<table border="1"><tr><th>名称</th><th>类型</th><th>版本</th><th>状态</th><th>大小</th><th>创建时间</th><th>操作</th></tr>
<s:iterator value="availableItems"><tr>
<td><a href="kmDoc_getBaseInfo.action?id=<s:property value="id"/>"><s:property value="docName"/></a></td>
<td><s:if test="docType == 1">链接</s:if><s:elseif test="docType == 2">表单</s:elseif><s:else>附件</s:else></td>
<td><s:property value="version"/></td>
<td><s:if test="status == 0">锁定</s:if><s:else>正常</s:else></td>
<td><s:property value="filesize"/></td><td><s:property value="createDate"/></td>
<td><a href="kmDoc_preview.action?id=<s:property value="id"/>">预览</a>
<a href="kmDoc_editFile.action?id=<s:property value="id"/>">编辑</a>
<a href="kmDoc_getHisVersion.action?id=<s:property value="id"/>">版本</a>
<a href="kmDoc_showWant.action?id=<s:property value="id"/>">相关</a>
<a href="kmTalk_showTalk.action?docId=<s:property value="id"/>&amp;type=0">讨论</a>
<s:if test='docType == 0 && docEnum != null && docEnum != ""'><a href="kmDoc_download.action?fileUUID=<s:property value="docEnum"/>">下载</a></s:if>
<s:if test="status == 0"><button type="button" onclick="act('kmDoc_unlockFile.action?id=<s:property value="id"/>')">解锁</button></s:if>
<s:else><button type="button" onclick="act('kmDoc_lockFile.action?id=<s:property value="id"/>')">锁定</button></s:else>
<button type="button" onclick="act('kmDoc_delFile.action?id=<s:property value="id"/>','确定删除？')">删除</button>
<button type="button" onclick="fav(<s:property value="id"/>,'DOC')">收藏</button></td>
</tr></s:iterator>
</table>
<s:if test="availableItems == null || availableItems.isEmpty()"><p>无文档</p></s:if>
</body></html>
