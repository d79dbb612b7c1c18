package com.sollavel.api.service.user;

import com.sollavel.api.model.Role;
import com.sollavel.api.model.User;

import java.util.List;

/**
 * 用户登录与用户角色
 */
public interface UserService {

	/**
	 * 登录
	 * @return 登录的用户
	 * @throws com.sollavel.api.exception.AdminException code 1: 用户不存在或密码错误; code 4: 用户已停用
	 */
	User login(String username, String password);

	/**
	 * 用户拥有的角色
	 */
	List<Role> listUserRoles(int userId);
}
