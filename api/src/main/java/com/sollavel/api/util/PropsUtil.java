/*
 * Loads properties files from the classpath as UTF-8 and reads single keys from them.
 */
package com.sollavel.api.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class PropsUtil {

	/**
	 * 从classpath读取properties文件(UTF-8)
	 */
	public static Properties loadProps(String fileName) {
		InputStream is = PropsUtil.class.getClassLoader().getResourceAsStream(fileName);
		// getResourceAsStream gives null for a missing file, which is turned here into an error
		// naming the file.
		if (is == null) {
			throw new IllegalArgumentException(fileName + " is not on the classpath");
		}
		Properties props = new Properties();
		try {
			// A UTF-8 reader lets values hold non-ASCII text; Properties.load on a raw stream
			// would read ISO-8859-1.
			props.load(new InputStreamReader(is, "UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + fileName, e);
		} finally {
			try {
				is.close();
			} catch (IOException ignored) {
			}
		}
		return props;
	}

	/**
	 * Gives null when the key is absent; there is no default.
	 */
	public static String getString(Properties props, String key) {
		return props.getProperty(key);
	}
}
