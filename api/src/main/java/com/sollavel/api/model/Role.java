/*
 * JPA entity for t_role: each row holds one role type, and the users holding it are linked through
 * the t_user_role join table. Only the role type is readable from outside.
 */
package com.sollavel.api.model;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * 角色: 用户与角色的关联存放在 t_user_role(user_id, role_id)
 */
@Entity
@Table(name="t_role")
public class Role {
	/**
	 * IDENTITY lets the database assign the id on insert, which is how LoginTest adds role rows
	 * with plain SQL.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int id;
	/**
	 * Stored as the enum constant's name, so the column holds text such as ROLE_APP, as LoginTest
	 * inserts it.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="role_type", nullable = false)
	private RoleType roleType;
	/**
	 * role_id points to this role and user_id to the user; UserDaoImpl.listUserRoles joins along
	 * this mapping.
	 */
	@ManyToMany
	@JoinTable(name="t_user_role", joinColumns = @JoinColumn(name="role_id"), inverseJoinColumns = @JoinColumn(name="user_id"))
	private List<User> users;
	
	public RoleType getRoleType() {
		return roleType;
	}

}
