<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>编辑目录</title></head><body>
<h3>编辑目录</h3>
<div><s:property value="securityBtn" escapeHtml="false"/></div>
<%@ include file="kmDirectory_form.jspf" %>
<script>function editDirectory(id){nav('kmDirectory_load.action?id='+id);}</script>
</body></html>
