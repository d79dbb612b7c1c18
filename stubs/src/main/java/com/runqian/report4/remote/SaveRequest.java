// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.report4.remote;

public class SaveRequest extends Request {
    private static final long serialVersionUID = 1L;

    public String fileName;
    /** Const.FILE_REPORT or Const.FILE_SEMANTICS. */
    public int fileType;
    public byte[] content;
}
