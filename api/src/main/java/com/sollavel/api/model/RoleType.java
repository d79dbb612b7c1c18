/*
 * Fixed set of two roles: ROLE_ADMIN and ROLE_APP.
 */
package com.sollavel.api.model;

public enum RoleType {
	ROLE_ADMIN, ROLE_APP;
}
