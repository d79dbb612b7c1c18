// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.base4.util;

public class Logger {
    public static void info(Object msg) {
        System.out.println("[report] " + msg);
    }
}
