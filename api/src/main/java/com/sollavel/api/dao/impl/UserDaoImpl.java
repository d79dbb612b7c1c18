/*
 * User lookups as HQL over the User and Role entities, run on the transaction session that BaseDao
 * provides.
 */
package com.sollavel.api.dao.impl;

import com.sollavel.api.dao.UserDao;
import com.sollavel.api.model.Role;
import com.sollavel.api.model.User;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository("userDao")
public class UserDaoImpl extends BaseDao<User> implements UserDao {

	@Override
	public User loadByUsername(String username) {
		Query query = getSession().createQuery("from User user where user.username = ?");
		query.setParameter(0, username);
		// Gives null when no user matches; username is unique, so more than one row cannot come
		// back.
		return (User) query.uniqueResult();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Role> listUserRoles(int userId) {
		// Joins through Role.users, that is the t_user_role link, so only roles tied to this user
		// id return; an empty list when there are none.
		Query query = getSession().createQuery("select role from Role role join role.users user where user.id = ?");
		query.setParameter(0, userId);
		return query.list();
	}

}
