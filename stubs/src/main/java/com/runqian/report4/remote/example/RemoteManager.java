// Stand-in for the commercial report engine's remote designer server: only the members the report module calls.
package com.runqian.report4.remote.example;

import com.runqian.base4.util.MD5;
import com.runqian.report4.remote.DataSourceDefine;
import com.runqian.report4.remote.LoginRequest;
import com.runqian.report4.remote.LogoutRequest;
import com.runqian.report4.remote.OpenRequest;
import com.runqian.report4.remote.Request;
import com.runqian.report4.remote.SaveRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the remote designer's requests. Each answer is the result itself, or a String that says
 * why the request was refused.
 */
public class RemoteManager {
    private static final RemoteManager instance = new RemoteManager();

    private final UserManager userManager = new UserManager();
    private final Set<String> loggedIn = ConcurrentHashMap.<String>newKeySet();
    private String semanticsFile;

    /** The data sources a user is given at login, by name. */
    public HashMap<String, DataSourceDefine> dataSources = new HashMap<String, DataSourceDefine>();

    public static RemoteManager getInstance() {
        return instance;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public void setSemanticsFile(String semanticsFile) {
        this.semanticsFile = semanticsFile;
    }

    /** Accepts a known user with the right password: the answer is the data sources, by name. */
    public Object doLogin(LoginRequest req) {
        UserInfo info = userManager.getUser(req.userId);
        if (info == null || req.password == null || !info.password.equals(new MD5().getMD5ofStr(req.password))) {
            return "Wrong user or password";
        }
        loggedIn.add(req.userId);
        return new HashMap<String, DataSourceDefine>(dataSources);
    }

    public Object doLogout(LogoutRequest req) {
        loggedIn.remove(req.userId);
        return Boolean.TRUE;
    }

    /** The bytes of the file that fileName names. */
    public Object doOpen(OpenRequest req) throws IOException {
        if (!isLoggedIn(req)) {
            return "Not logged in";
        }
        File file = new File(req.fileName);
        if (!file.isFile()) {
            return "File not found: " + file.getName();
        }
        return Files.readAllBytes(file.toPath());
    }

    /** Writes the content to the file that fileName names. */
    public Object doSave(SaveRequest req) throws IOException {
        if (!isLoggedIn(req)) {
            return "Not logged in";
        }
        File file = new File(req.fileName);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), req.content);
        return Boolean.TRUE;
    }

    private boolean isLoggedIn(Request req) {
        return req.userId != null && loggedIn.contains(req.userId);
    }
}
