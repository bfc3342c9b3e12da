<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>历史版本</title><%@ include file="km_js.jspf" %></head><body>
<p><a href="kmDoc_getBaseInfo.action?id=<s:property value="id"/>">文档详情</a></p>
<table border="1"><tr><th></th><th>版本</th><th>名称</th><th>大小</th><th>修改人</th><th>修改时间</th><th></th></tr>
<s:iterator value="docHisList"><tr>
<td><input type="checkbox" class="hv" value="<s:property value="id"/>"></td>
<td><s:property value="version"/></td><td><s:property value="docName"/></td><td><s:property value="filesize"/></td>
<td><s:property value="updateUser"/></td><td><s:property value="updateDate"/></td>
<td><s:if test='docEnum != null && docEnum != ""'><a href="kmDoc_download.action?fileUUID=<s:property value="docEnum"/>">下载</a></s:if></td>
</tr></s:iterator>
</table>
<s:if test="docHisList == null || docHisList.isEmpty()"><p>无历史版本</p></s:if>
<button type="button" onclick="rmVer()">删除选中版本</button>
<script>
function rmVer(){var ids=Array.prototype.map.call(document.querySelectorAll('.hv:checked'),function(c){return c.value;});
 if(!ids.length)return alert('请先选择');act('kmDoc_removeVersion.action?ids='+ids.join(','),'确定删除选中的版本？');}
</script>
</body></html>
