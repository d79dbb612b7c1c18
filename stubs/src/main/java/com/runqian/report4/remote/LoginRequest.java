// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.report4.remote;

public class LoginRequest extends Request {
    private static final long serialVersionUID = 1L;

    public String password;
}
