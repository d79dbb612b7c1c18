/*
 * Login and role lookup for users on top of UserDao. Login loads the user by name, then checks the
 * password, then the status, and reports each refusal as an AdminException with its code.
 */
package com.sollavel.api.service.impl;

import com.sollavel.api.dao.UserDao;
import com.sollavel.api.exception.AdminException;
import com.sollavel.api.model.Role;
import com.sollavel.api.model.User;
import com.sollavel.api.service.user.UserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userService")
public class UserServiceImpl implements UserService {

	@Autowired
	private UserDao userDao;

	@Override
	public User login(String username, String password) {
		User user = this.userDao.loadByUsername(username);
		// A missing user and a wrong password give the same code 1 and message, so the caller
		// cannot tell which one it was; the password is compared as the stored text.
		if (user == null || !user.getPassword().equals(password)) {
			throw new AdminException(1, "用户名或者密码错误");
		}
		// Checked only once the password matches, so a stopped user with a wrong password gets
		// code 1, not 4.
		if (user.getStatus() == User.STATUS_STOPPED) {
			throw new AdminException(4, "用户已经停用");
		}
		return user;
	}

	@Override
	public List<Role> listUserRoles(int userId) {
		return this.userDao.listUserRoles(userId);
	}

}
