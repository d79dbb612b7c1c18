package com.sollavel.api.service;

import java.util.Map;

/**
 * Takes an untyped parameter map and returns the result as a string.
 */
public interface GZ83721Service {

	/**
	 * 发布接口
	 * @param params 参数
	 * @return String
	 */
	public String caseInfoReportForPub(Map<String, Object> params);
}
