/*
 * Declares data access for Components records, adding only a pager over all of them.
 */
package com.sollavel.api.dao;

import com.sollavel.api.model.Components;
import com.sollavel.api.model.Pager;

public interface ComponentsDao extends IBaseDao<Components> {
	
	public Pager<Components> findAllComponents();
}
