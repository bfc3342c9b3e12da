<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>目录详情</title><%@ include file="km_js.jspf" %></head><body>
<div><s:property value="menuBtn" escapeHtml="false"/></div>
<table border="1">
<tr><th>名称</th><td><s:property value="model.directoryname"/></td></tr>
<tr><th>路径</th><td><s:property value="model.address"/></td></tr>
<tr><th>创建人</th><td><s:property value="model.createUserName"/></td></tr>
<tr><th>创建时间</th><td><s:property value="model.createdate"/></td></tr>
<tr><th>内容数</th><td><s:property value="model.fileCount"/></td></tr>
</table>
<p><a href="kmDirectory_openDirectoryList.action?id=<s:property value="id"/>">子目录</a> |
<a href="kmDoc_openDocList.action?id=<s:property value="id"/>">文档</a> |
<a href="kmDirectory_preview.action?id=<s:property value="id"/>">内容</a> |
<a href="kmDirectory_openDirectoryList.action?id=<s:property value="model.parentid"/>">上级目录</a></p>
<script>
function editFolder(id){nav('kmDirectory_load.action?id='+id);}
function delFolder(id){req('kmDirectory_isDirNull.action?id='+id).then(function(t){
 if(t.trim()!='yes')return alert('目录不为空，不能删除');
 if(!confirm('确定删除该目录？'))return;
 return req('kmDirectory_delDir.action?id='+id).then(function(){nav('kmDirectory_openDirectoryList.action?id=<s:property value="model.parentid"/>');});
}).catch(err);}
function updateTabContent(type,title,id){nav();}
</script>
</body></html>
