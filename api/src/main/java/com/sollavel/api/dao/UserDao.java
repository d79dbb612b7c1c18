package com.sollavel.api.dao;

import com.sollavel.api.model.Role;
import com.sollavel.api.model.User;

import java.util.List;

/**
 * DAO for User entities: lookup by username and the roles linked to a user.
 */
public interface UserDao extends IBaseDao<User> {
	/**
	 * Returns null when no user has this username.
	 */
	public User loadByUsername(String username);
	/**
	 * Roles linked to the user; empty when the user has none.
	 */
	public List<Role> listUserRoles(int userId);
}
