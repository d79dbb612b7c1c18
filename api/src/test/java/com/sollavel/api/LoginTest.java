/*
 * Tests /api/wxpcLogin and its session side effects through WebApp, using users and roles inserted
 * straight into t_user, t_role and t_user_role with unique random names. They check the reply
 * codes (0 success, 1 bad name or password, 4 stopped, 2 from the error endpoint), the session
 * attributes login sets, the swap to a new session, and registration in ApiSessionContext until a
 * session listener sees the end. The last test checks that AuthUtil.main prints the role-to-action
 * map that initAuth builds for the controller package.
 */
package com.sollavel.api;

import static com.sollavel.api.WebApp.call;
import static com.sollavel.api.WebApp.jdbc;
import static com.sollavel.api.WebApp.post;
import static com.sollavel.api.WebApp.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sollavel.api.auth.AuthUtil;
import com.sollavel.api.util.UUIDGenerator;
import com.sollavel.api.web.ApiSessionContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.EventListener;
import java.util.HashSet;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class LoginTest {
    /**
     * Prefix of the qualified method names that allActions holds for this controller.
     */
    private static final String CONTROLLER = "com.sollavel.api.controller.WXPCAPPController.";

    /** A new user with the roles, added as the README says; gives its username, password "pw". */
    private static String addUser(int status, String... roleTypes) {
        // A random name keeps users from earlier runs or tests from clashing with the unique
        // username column.
        String username = UUIDGenerator.getUUID();
        jdbc().update("INSERT INTO t_user(username, password, status) VALUES (?, 'pw', ?)", username, status);
        for (String roleType : roleTypes) {
            // Each role gets a new t_role row, even when that role type already exists.
            jdbc().update("INSERT INTO t_role(role_type) VALUES (?)", roleType);
            // MAX(r.id) picks the newest row of that role type, the one just inserted, and GROUP
            // BY gives a single link row for the user.
            jdbc().update("INSERT INTO t_user_role(user_id, role_id) SELECT u.id, MAX(r.id) FROM t_user u, t_role r WHERE u.username = ? AND r.role_type = ? GROUP BY u.id",
                    username, roleType);
        }
        return username;
    }

    private static MockHttpServletRequest login(String username, String password) {
        return request("POST", "/api/wxpcLogin", "username", username, "password", password);
    }

    @Test
    public void adminLogsIn() throws Exception {
        String username = addUser(1, "ROLE_ADMIN");
        MockHttpServletRequest req = login(username, "pw");
        JSONObject answer = JSONObject.fromObject(call(req).getContentAsString());
        // Code 0 means success, and data carries the logged-in user.
        assertEquals(0, answer.getInt("code"));
        assertEquals(username, answer.getJSONObject("data").getString("username"));
        HttpSession session = req.getSession();
        // Login writes isAdmin and loginUser into the session the request ends up with.
        assertEquals(Boolean.TRUE, session.getAttribute("isAdmin"));
        assertTrue(session.getAttribute("loginUser") != null);
        // The same session object is registered in ApiSessionContext under its id.
        assertSame(session, ApiSessionContext.getSession(session.getId()));
    }

    @Test
    public void loginGivesANewSession() throws Exception {
        MockHttpServletRequest req = login(addUser(1, "ROLE_APP"), "pw");
        HttpSession before = req.getSession();
        call(req);
        // The id changes across login, so a session that existed before login is not reused.
        assertNotEquals(before.getId(), req.getSession().getId());
    }

    @Test
    public void appUserLogsInWithTheAppActions() throws Exception {
        MockHttpServletRequest req = login(addUser(1, "ROLE_APP"), "pw");
        assertEquals(0, JSONObject.fromObject(call(req).getContentAsString()).getInt("code"));
        HttpSession session = req.getSession();
        assertEquals(Boolean.FALSE, session.getAttribute("isAdmin"));
        assertEquals(Boolean.TRUE, session.getAttribute("isAudit"));
        // A ROLE_APP user gets exactly these two actions, as class-qualified method names.
        assertEquals(new HashSet<String>(Arrays.asList(CONTROLLER + "login", CONTROLLER + "loginErr")), session.getAttribute("allActions"));
    }

    @Test
    public void refusedLogins() throws Exception {
        String username = addUser(1, "ROLE_APP");
        assertEquals(1, post("/api/wxpcLogin", "username", username, "password", "wrong").getInt("code"));
        assertEquals(1, post("/api/wxpcLogin", "username", "nobody-" + username, "password", "pw").getInt("code"));
        // A password of one space is refused like any other wrong one.
        assertEquals(1, post("/api/wxpcLogin", "username", username, "password", " ").getInt("code"));
        JSONObject stopped = post("/api/wxpcLogin", "username", addUser(0, "ROLE_APP"), "password", "pw");
        // Status 0 with the right password gives code 4, not 1.
        assertEquals(4, stopped.getInt("code"));
        assertEquals("用户已经停用，请与管理员联系", stopped.getString("msg"));
    }

    @Test
    public void loginErr() throws Exception {
        // The error endpoint answers code 2 with a fixed message.
        JSONObject answer = post("/api/wxpcLoginErr");
        assertEquals(2, answer.getInt("code"));
        assertEquals("登录失败 用户不存在", answer.getString("msg"));
    }

    @Test
    public void endedSessionLeavesTheSessionContext() throws Exception {
        MockHttpServletRequest req = login(addUser(1, "ROLE_ADMIN"), "pw");
        call(req);
        HttpSession session = req.getSession();
        // Calls sessionDestroyed by hand on each registered session listener, as a container would
        // when the session ends.
        for (EventListener listener : WebApp.LISTENERS) {
            if (listener instanceof HttpSessionListener) {
                ((HttpSessionListener) listener).sessionDestroyed(new HttpSessionEvent(session));
            }
        }
        assertNull(ApiSessionContext.getSession(session.getId()));
    }

    @Test
    public void authUtilMainPrintsTheControllersRoles() {
        // Standard out is swapped for a buffer and put back in finally, so a failure in main
        // cannot leave it redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            AuthUtil.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // What main prints must equal initAuth's map for the controller package, compared as text.
        assertEquals(AuthUtil.initAuth(new String[] {"com.sollavel.api.controller"}).toString(), printed.toString().trim());
        // Shows the map really holds roles, with ROLE_APP linked to the loginErr action.
        assertTrue(printed.toString().contains("ROLE_APP=[") && printed.toString().contains(CONTROLLER + "loginErr"));
    }
}
