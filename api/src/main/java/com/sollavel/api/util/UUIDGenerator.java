/*
 * Random 32-character hex key: the 36-character text of a random UUID with its four dashes
 * removed.
 */
package com.sollavel.api.util;

import java.util.UUID;

public class UUIDGenerator {

	/**
	 * 32位的随机主键(不带"-")
	 */
	public static String getUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
