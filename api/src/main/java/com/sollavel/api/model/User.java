/*
 * JPA entity for t_user that holds login data: a unique username, a password and a status. It has
 * getters only, and roles are read through the t_user_role table from the Role side.
 */
package com.sollavel.api.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 用户: status 为 0 时用户已停用. 角色在 t_user_role 中关联(见 Role)
 */
@Entity
@Table(name="t_user")
public class User {
	/**
	 * A status equal to this makes login refuse with code 4; any other value passes that check.
	 */
	public static final int STATUS_STOPPED = 0;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int id;
	/**
	 * Unique, so a username lookup finds at most one user.
	 */
	@Column(name="username", unique = true, nullable = false)
	private String username;
	@Column(name="password", nullable = false)
	private String password;
	/**
	 * A primitive int, so a missing value reads as 0, the stopped status.
	 */
	@Column(name="status")
	private int status;
	
	public int getId() {
		return id;
	}
	public String getUsername() {
		return username;
	}
	public String getPassword() {
		return password;
	}
	public int getStatus() {
		return status;
	}

}
