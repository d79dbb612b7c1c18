/*
 * Implements LoginService as a Spring bean registered under the name loginService.
 */
package com.sollavel.api.service.impl;

import com.sollavel.api.service.LoginService;

import org.springframework.stereotype.Service;

@Service("loginService")
public class LoginServiceImpl implements LoginService {

	@Override
	public void login(String loginName, String loginPwd) {
	}

}
