<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>相关文档</title></head><body>
<h3>你可能想看</h3>
<ul>
<s:iterator value="wantList"><s:iterator value="top">
<li><a href="kmDoc_getBaseInfo.action?id=<s:property value="key.id"/>"><s:property value="key.title"/></a>
（<s:property value="value"/>）</li>
</s:iterator></s:iterator>
</ul>
<s:if test="wantList == null || wantList.isEmpty()"><p>无</p></s:if>
<p><a href="kmDoc_getBaseInfo.action?id=<s:property value="id"/>">返回文档</a></p>
</body></html>
