/*
 * Holds the name of the properties file used for configuration.
 */
package com.sollavel.api.constant;

public interface ConfigConstant {
	String CONFIG_FILE = "config.properties";
}
