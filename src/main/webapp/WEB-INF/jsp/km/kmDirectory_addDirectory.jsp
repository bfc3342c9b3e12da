<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>新建目录</title></head><body>
<h3>新建目录</h3>
<%@ include file="kmDirectory_form.jspf" %>
</body></html>
