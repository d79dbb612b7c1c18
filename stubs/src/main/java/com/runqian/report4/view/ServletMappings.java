// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.report4.view;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Where each of the engine's servlets is mapped, by class name. */
public class ServletMappings {
    public static final Map<String, String> mappings = new ConcurrentHashMap<String, String>();
}
