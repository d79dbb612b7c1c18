/*
 * Removes each destroyed HTTP session from ApiSessionContext and prints its id to standard output;
 * session creation triggers no action.
 */
package com.sollavel.api.web;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class ApiSessionListener implements HttpSessionListener {
@Override
public void sessionCreated(HttpSessionEvent event) {
}
@Override
public void sessionDestroyed(HttpSessionEvent event) {
	ApiSessionContext.removeSession(event.getSession());
	System.out.println("移除了Session:"+event.getSession().getId());
}
}
