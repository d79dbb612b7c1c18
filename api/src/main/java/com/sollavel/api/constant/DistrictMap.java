/*
 * Fixed lookup table, filled once when the class loads, that maps one set of nine-digit district
 * codes to another; looking up an unlisted code with get gives null.
 */
package com.sollavel.api.constant;

import java.util.HashMap;
import java.util.Map;

public class DistrictMap {
	/**
	 * 存放区域编码对应表
	 */
	public static final Map<String, String> DISTRICT_MAP = new HashMap<String, String>();
	
	static {
		// Keys are unique, but this key and the next one map to the same value.
		DISTRICT_MAP.put("510122000", "510001001");
		DISTRICT_MAP.put("510122001", "510001001");
		DISTRICT_MAP.put("510122111", "510001009");
		DISTRICT_MAP.put("510122115", "510001008");
		DISTRICT_MAP.put("510122116", "510001012");
		DISTRICT_MAP.put("510122114", "510001002");
		DISTRICT_MAP.put("510122108", "510001006");
		DISTRICT_MAP.put("510122119", "510001004");
		DISTRICT_MAP.put("510122118", "510001005");
		DISTRICT_MAP.put("510122117", "510001003");
		DISTRICT_MAP.put("510122002", "510001010");
		DISTRICT_MAP.put("510122003", "510001011");
		DISTRICT_MAP.put("510122112", "510001007");
	}
}
