<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>目录内容</title></head><body>
<p><a href="kmDirectory_getBaseInfo.action?id=<s:property value="id"/>">目录详情</a></p>
<table border="1"><tr><th>名称</th><th>类型</th><th>操作</th></tr>
<s:iterator value="previewList"><tr><td><s:property value="name"/></td><td><s:property value="type"/></td><td>
<s:if test='type == "DIR"'><a href="kmDirectory_preview.action?id=<s:property value="id"/>">打开</a></s:if>
<s:else><a href="kmDoc_getBaseInfo.action?id=<s:property value="id"/>">详情</a>
<s:if test='type == "DOC"'><a href="kmDoc_preview.action?id=<s:property value="id"/>">预览</a></s:if>
<s:elseif test='type == "LINK" && docEnum != null && docEnum.matches("(?i)(https?|ftp)://.*")'><a href="<s:property value="docEnum"/>" target="_blank"><s:property value="docEnum"/></a></s:elseif>
<s:else><s:property value="docEnum"/></s:else></s:else>
</td></tr></s:iterator>
</table>
<s:if test="previewList == null || previewList.isEmpty()"><p>目录为空</p></s:if>
</body></html>
