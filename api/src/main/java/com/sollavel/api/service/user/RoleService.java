/*
 * Declares role operations: add, update, load and delete by int id, list all roles, and
 * deleteRoleUsers by role id.
 */
package com.sollavel.api.service.user;

import com.sollavel.api.model.Role;

import java.util.List;

public interface RoleService {

	    
    void add(Role role);

    
    void delete(int id);

    
    void update(Role role);
    
    Role load(int id);

    List<Role> listRole();
    
    void deleteRoleUsers(int roleId);

}
