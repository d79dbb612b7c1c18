// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.report4.remote;

public class Const {
    public static final int FILE_REPORT = 1;
    public static final int FILE_SEMANTICS = 2;
}
