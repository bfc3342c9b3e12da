<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>上传</title><%@ include file="km_js.jspf" %></head><body>
<form onsubmit="kmUp(this);return false;">
目录ID：<input name="directoryId" value="<s:property value="directoryId"/>" size="6" required>
文件：<input type="file" name="uploadify" required> <button>上传</button>
</form>
<p id="ans"></p>
<p id="res" hidden><a id="dl" href="#">下载</a> <button type="button" id="rm">移除</button></p>
<script>
function kmUp(f){var fl=f.uploadify.files[0];
 up(fl,'kmUpload_kmDocUpload.action',{directoryId:f.directoryId.value}).then(function(u){
  document.getElementById('ans').textContent='已上传：'+fl.name+'（'+u+'）';
  document.getElementById('dl').href='kmDoc_download.action?fileUUID='+encodeURIComponent(u);
  document.getElementById('rm').onclick=function(){req('kmDoc_remove.action?fileUUID='+encodeURIComponent(u)).then(function(t){
   document.getElementById('ans').textContent='已移除：'+t;document.getElementById('res').hidden=true;}).catch(err);};
  document.getElementById('res').hidden=false;}).catch(err);}
</script>
</body></html>
