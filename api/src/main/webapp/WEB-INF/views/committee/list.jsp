<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>委员会列表</title></head><body>
<h1>委员会列表</h1>
<table border="1">
  <tr><th>ID</th><th>编码</th><th>名称</th><th>区域编码</th><th>区域名称</th><th>坐标</th><th>创建时间</th><th>创建人</th></tr>
  <c:forEach items="${datas.datas}" var="row">
  <tr><td>${row.objectId}</td><td>${row.objectCode}</td><td>${row.objectName}</td><td>${row.districtCode}</td><td>${row.districtName}</td><td>${row.objectShapePoints}</td><td>${row.objectCreateDate}</td><td>${row.objectCreater}</td></tr>
  </c:forEach>
</table>
</body></html>
