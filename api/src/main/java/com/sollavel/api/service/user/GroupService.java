/*
 * Declares group operations: add, update, load and delete by int id, list all groups or get them
 * as a Pager, and deleteGroupUsers by group id.
 */
package com.sollavel.api.service.user;

import com.sollavel.api.model.Group;
import com.sollavel.api.model.Pager;

import java.util.List;

public interface GroupService {

    
    void add(Group group);

    
    void delete(int id);

    
    Group load(int id);

    
    void update(Group group);
    
    List<Group> listGroup();
    
    Pager<Group> findGroup();
    
    void deleteGroupUsers(int groupId);

}
