// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.base4.util;

/**
 * Splits a string at a delimiter; empty fields are kept, and nextToken gives null once all are read.
 */
public class ArgumentTokenizer {
    private final String[] tokens;
    private int next;

    public ArgumentTokenizer(String s, char delim) {
        tokens = s.split(java.util.regex.Pattern.quote(String.valueOf(delim)), -1);
    }

    public String nextToken() {
        return next < tokens.length ? tokens[next++] : null;
    }
}
