// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.report4.remote.example;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The remote designer's users, by user id. */
public class UserManager {
    private final Map<String, UserInfo> users = new ConcurrentHashMap<String, UserInfo>();

    public void addUser(String userId, UserInfo info) {
        users.put(userId, info);
    }

    public UserInfo getUser(String userId) {
        return userId == null ? null : users.get(userId);
    }
}
