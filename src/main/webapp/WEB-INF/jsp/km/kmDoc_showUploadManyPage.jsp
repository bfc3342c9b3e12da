<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="multi" value="true"/>
<%@ include file="kmDoc_upload.jspf" %>
