/*
 * Contract with a single method that takes a login name and a password.
 */
package com.sollavel.api.service;

public interface LoginService {

	public void login(String loginName,String loginPwd);
}
