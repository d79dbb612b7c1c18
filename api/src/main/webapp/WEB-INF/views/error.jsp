<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html><head><title>错误</title></head><body>
<h1>参数错误</h1>
</body></html>
