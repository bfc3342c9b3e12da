<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>文档详情</title><%@ include file="km_js.jspf" %></head><body>
<div><s:property value="doc_menubtn" escapeHtml="false"/></div>
<table border="1" id="doc" data-id="<s:property value="model.id"/>" data-dir="<s:property value="model.directoryid"/>" data-type="<s:property value="model.docType"/>" data-enum="<s:property value="model.docEnum"/>">
<tr><th>名称</th><td><s:property value="model.docName"/></td></tr>
<tr><th>位置</th><td><s:property value="model.address"/></td></tr>
<tr><th>创建人</th><td><s:property value="model.createUserName"/></td></tr>
<tr><th>创建时间</th><td><s:property value="model.createDate"/></td></tr>
<tr><th>关键字</th><td><s:property value="model.keyword"/></td></tr>
<tr><th>版本</th><td><s:property value="model.version"/></td></tr>
<tr><th>状态</th><td><s:if test="model.status == 0">锁定</s:if><s:elseif test="model.status == 1">正常</s:elseif></td></tr>
<tr><th>大小</th><td><s:property value="model.filesize"/></td></tr>
<tr><th>有效期</th><td><s:property value="model.startDate"/> ~ <s:property value="model.endDate"/></td></tr>
<tr><th>备注</th><td style="white-space:pre-wrap"><s:property value="model.memo"/></td></tr>
</table>
<p><a href="kmDoc_preview.action?id=<s:property value="model.id"/>">预览</a> |
<a href="kmDoc_getHisVersion.action?id=<s:property value="model.id"/>">历史版本</a> |
<a href="kmDoc_showWant.action?id=<s:property value="model.id"/>">相关文档</a> |
<a href="kmTalk_showTalk.action?docId=<s:property value="model.id"/>&amp;type=0">讨论</a> |
<a href="kmDoc_openDocList.action?id=<s:property value="model.directoryid"/>">返回列表</a></p>
<script>
var D=document.getElementById('doc').dataset;
function delfile(id){if(!confirm('确定删除？'))return;req('kmDoc_delFile.action?id='+id).then(function(){nav('kmDoc_openDocList.action?id='+D.dir);}).catch(err);}
function editfile(){nav('kmDoc_editFile.action?id='+D.id);}
function dloadfile(){nav(D.type=='0'?'kmDoc_download.action?fileUUID='+encodeURIComponent(D['enum']):'kmDoc_preview.action?id='+D.id);}
function updateTabContent(type,title,id){nav();}
</script>
</body></html>
