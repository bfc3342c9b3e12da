<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html><html><head><meta charset="UTF-8"><title>我的收藏</title></head><body>
<h3>我的收藏</h3>
<ul>
<s:iterator value="favList"><li>
<s:if test="ftype == 1">[目录] <a href="kmDirectory_getBaseInfo.action?id=<s:property value="fid"/>"><s:property value="name"/></a></s:if>
<s:else>[文档] <a href="kmDoc_getBaseInfo.action?id=<s:property value="fid"/>"><s:property value="name"/></a></s:else>
</li></s:iterator>
</ul>
<s:if test="favList == null || favList.isEmpty()"><p>暂无收藏</p></s:if>
<p><a href="kmDirectory_openDirectoryList.action">返回目录</a></p>
</body></html>
