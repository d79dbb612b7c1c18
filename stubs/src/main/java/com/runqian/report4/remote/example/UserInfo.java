// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.report4.remote.example;

import java.util.Map;

/** A remote designer user, as read from users.properties. */
public class UserInfo {
    public String userName;
    /** MD5 of the password, as MD5.getMD5ofStr gives it. */
    public String password;
    public int privilege;
    public int alarmRowNum;
    public Map sessionVariables;
    public Map semanticsPrivilege;
}
