<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>新建文档</title></head><body>
<h3>新建文档</h3>
<%@ include file="kmDoc_form.jspf" %>
</body></html>
