<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>编辑文档</title></head><body>
<h3>编辑文档</h3>
<%@ include file="kmDoc_form.jspf" %>
<s:if test="model.docType == 0">
<p>附件：<s:iterator value="files"><a href="kmDoc_download.action?fileUUID=<s:property value="fileId"/>"><s:property value="fileSrcName"/></a> </s:iterator>
<button type="button" onclick="act('kmDoc_resetFileUUID.action?id=<s:property value="model.id"/>','确定清除附件？')">清除附件</button></p>
<p>新版本：<input type="file" id="nv"> <button type="button" onclick="newVer()">上传新版本</button></p>
<script>
function newVer(){var f=document.getElementById('nv').files[0];if(!f)return alert('请选择文件');
 up(f).then(function(u){return req('kmDoc_updateFileVersion.action?id=<s:property value="model.id"/>&fileUUID='+encodeURIComponent(u)+'&fileSize='+f.size);})
 .then(function(){location.reload();}).catch(err);}
</script>
</s:if>
<p><a href="kmDoc_getBaseInfo.action?id=<s:property value="model.id"/>">文档详情</a></p>
</body></html>
