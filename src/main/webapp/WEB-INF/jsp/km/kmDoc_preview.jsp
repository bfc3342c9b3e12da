<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>预览</title></head><body>
<p><a href="kmDoc_getBaseInfo.action?id=<s:property value="id"/>">文档详情</a></p>
<s:if test='type == "pic"'>
<p><a id="orig" data-u="../<s:property value="previewStr"/>" href="#">查看原图</a></p>
<img src="${pageContext.request.contextPath}/<s:property value="previewStr"/>" style="max-width:100%" alt="">
<script>var o=document.getElementById('orig');o.href='kmDoc_viewOriginalPic.action?picUrl='+encodeURIComponent(o.dataset.u);</script>
</s:if>
<s:elseif test='type == "wenben"'><div><s:property value="previewStr" escapeHtml="false"/></div></s:elseif>
<s:elseif test='type == "other"'><p><s:property value="previewStr"/></p></s:elseif>
<s:elseif test='previewStr != null && previewStr != ""'><div><s:property value="previewStr" escapeHtml="false"/></div></s:elseif>
<s:else><p>无可预览内容</p></s:else>
</body></html>
