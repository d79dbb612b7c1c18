// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.base4.util;

/**
 * Database types, numbered in the order of NAMES; an unknown name is type 0.
 */
public class DBTypes {
    private static final String[] NAMES = {"unknown", "oracle", "sqlsvr", "sybase", "sqlany", "infmix", "foxpro", "access", "foxbas", "db2", "mysql", "kingbase", "derby"};

    public static int getDBType(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return 0;
    }
}
