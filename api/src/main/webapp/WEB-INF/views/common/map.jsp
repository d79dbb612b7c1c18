<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>地图</title></head><body>
<h1>${mapCoordinate.objectName}</h1>
<p>${mapCoordinate}</p>
<table border="1">
  <tr><th>编码</th><th>经度</th><th>纬度</th></tr>
  <c:forEach items="${datas}" var="row">
  <tr><td>${row.code}</td><td>${row.longitude}</td><td>${row.latitude}</td></tr>
  </c:forEach>
</table>
</body></html>
