package com.alnerex.config;

import java.io.File;

/**
 * Makes the configuration folder known as the system property egov.conf.path, which CfgPath reads
 * once: from the first argument when one is given, else as the start command set it.
 */
public class EgovConfigLoader {
    public static final String CONF_PATH = "egov.conf.path";

    public static void load(String[] args) {
        // A first argument overrides any -D value given at start; either way the folder must exist
        // or load throws.
        if (args != null && args.length > 0) {
            System.setProperty(CONF_PATH, args[0]);
        }
        String path = System.getProperty(CONF_PATH);
        if (path == null || !new File(path).isDirectory()) {
            throw new IllegalStateException("The configuration folder is not known: start with -D" + CONF_PATH
                    + "=<folder that holds report/>, now " + path);
        }
    }
}
