/*
 * Declares Group data access beyond IBaseDao: listGroup, a findGroup pager, and deleteGroupUsers
 * taking an int id.
 */
package com.sollavel.api.dao;

import com.sollavel.api.model.Group;
import com.sollavel.api.model.Pager;

import java.util.List;

public interface GroupDao extends IBaseDao<Group> {

	public List<Group> listGroup();

	public Pager<Group> findGroup();

	public void deleteGroupUsers(int id);

}
