/*
 * Makes one blocking HTTP call with an optional UTF-8 JSON body and parses the whole reply body as
 * a JSON object.
 */
package com.sollavel.api.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.sf.json.JSONObject;

public class HttpRequestUtils {

	/**
	 * 发起http请求, 请求体为 outputStr(可为空), 返回应答的JSON
	 */
	public static JSONObject httpRequest(String requestUrl, String requestMethod, String outputStr) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(requestUrl).openConnection();
			conn.setRequestMethod(requestMethod);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			// A null body sends no content at all; an empty string still opens the output and
			// sends zero bytes.
			if (outputStr != null) {
				conn.setDoOutput(true);
				OutputStream os = conn.getOutputStream();
				os.write(outputStr.getBytes("UTF-8"));
				os.close();
			}
			// For an error status HttpURLConnection throws IOException here, so the error reply
			// body is never read.
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] bs = new byte[1024];
			int len;
			while ((len = is.read(bs)) != -1) {
				buf.write(bs, 0, len);
			}
			is.close();
			// The reply must be a JSON object; a JSON array or plain text makes fromObject throw.
			return JSONObject.fromObject(buf.toString("UTF-8"));
		} catch (IOException e) {
			// Network and status failures come out unchecked, with the URL in the message;
			// disconnect still runs in finally.
			throw new IllegalStateException("Request to " + requestUrl + " failed", e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
