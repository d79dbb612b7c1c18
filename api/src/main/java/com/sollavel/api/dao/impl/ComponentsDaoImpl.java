/*
 * Hibernate-backed Components access, registered as the bean componentsDao; the pager over all
 * records comes from the inherited find helper run on an unfiltered query.
 */
package com.sollavel.api.dao.impl;

import com.sollavel.api.dao.ComponentsDao;
import com.sollavel.api.model.Components;
import com.sollavel.api.model.Pager;

import org.springframework.stereotype.Repository;

@Repository("componentsDao")
public class ComponentsDaoImpl extends BaseDao<Components> implements ComponentsDao {

	@Override
	public Pager<Components> findAllComponents() {
		String hql = "from Components" ;
		return find(hql);
	}

}
