/*
 * Declares Role data access beyond IBaseDao: listRole, and deleteRoleUsers taking an int id.
 */
package com.sollavel.api.dao;

import com.sollavel.api.model.Role;

import java.util.List;

public interface RoleDao extends IBaseDao<Role> {

	public List<Role> listRole();

	public void deleteRoleUsers(int id);

}
