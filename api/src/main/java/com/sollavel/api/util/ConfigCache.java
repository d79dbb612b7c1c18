/*
 * Loads the district code from the configuration properties file on first use into a static map,
 * under the key citycarcode, shared by all callers.
 */
package com.sollavel.api.util;

import com.sollavel.api.constant.ConfigConstant;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.springframework.stereotype.Component;

@Component
public class ConfigCache {
	private static Map<String,String> configCache = new HashMap<String,String>();
	
	/**
	 * 首次调用时从config.properties读取区县编码并缓存
	 * @return
	 */
	public static Map<String,String> getCitycarcode(){
		// A non-empty map means the file has already been read, so later calls return the cached
		// map without reloading.
		if(configCache.size()>0){
			return configCache;
		}
		Properties props = PropsUtil.loadProps(ConfigConstant.CONFIG_FILE);
		configCache.put("citycarcode", PropsUtil.getString(props, "district.code"));
		return configCache;
	}
}
