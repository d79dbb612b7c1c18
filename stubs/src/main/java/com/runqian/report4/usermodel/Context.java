// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.report4.usermodel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine's settings: the folder of report files and the connection factory of each data source, by name.
 */
public class Context {
    private static String mainDir;
    private static final Map<String, IConnectionFactory> connectionFactories = new ConcurrentHashMap<String, IConnectionFactory>();

    public static void setMainDir(String dir) {
        mainDir = dir;
    }

    public static String getMainDir() {
        return mainDir;
    }

    public static void setConnectionFactory(String dsName, IConnectionFactory factory) {
        connectionFactories.put(dsName, factory);
    }

    public static IConnectionFactory getConnectionFactory(String dsName) {
        return connectionFactories.get(dsName);
    }
}
