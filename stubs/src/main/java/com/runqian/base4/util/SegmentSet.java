// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.base4.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A list of name=value segments split at a delimiter, such as "a=1;b=2".
 */
public class SegmentSet {
    private final Map<String, String> map = new HashMap<String, String>();

    public SegmentSet(String s, char delim) {
        for (String segment : s.split(java.util.regex.Pattern.quote(String.valueOf(delim)))) {
            int eq = segment.indexOf('=');
            if (eq > 0) {
                map.put(segment.substring(0, eq).trim(), segment.substring(eq + 1).trim());
            }
        }
    }

    public Map<String, String> toMap() {
        return map;
    }
}
