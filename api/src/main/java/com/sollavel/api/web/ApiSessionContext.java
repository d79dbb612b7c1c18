/*
 * Registry of logged-in HTTP sessions by id, shared by every request through static methods. A
 * session is found only between addSession and removeSession; LoginTest shows login adding it and
 * a session listener removing it when the session ends.
 */
package com.sollavel.api.web;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;

/**
 * api会话管理器: 已登录的会话, 按会话id
 */
public class ApiSessionContext {
	/**
	 * A concurrent map, since requests on different threads add and remove at once; an entry holds
	 * the session until it is removed.
	 */
	private static final Map<String, HttpSession> sessions = new ConcurrentHashMap<String, HttpSession>();

	public static void addSession(HttpSession session) {
		sessions.put(session.getId(), session);
	}

	public static void removeSession(HttpSession session) {
		sessions.remove(session.getId());
	}

	public static HttpSession getSession(String sessionId) {
		return sessions.get(sessionId);
	}
}
