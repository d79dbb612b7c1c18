/*
 * Joins path parts with the platform separator under the report folder of the egov.conf.path
 * directory.
 */
package com.alnerex.report;

import java.io.File;

import org.apache.commons.lang.StringUtils;

public class CfgPath {
    private static String BASE_PATH = System.getProperty("egov.conf.path")+File.separator+"report"+File.separator;

    public static String getFile(String ... parts){
        return BASE_PATH + StringUtils.join(parts, File.separator);
    }

}
