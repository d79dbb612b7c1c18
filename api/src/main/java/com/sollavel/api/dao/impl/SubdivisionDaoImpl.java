/*
 * Hibernate-backed Subdivision access, registered as the bean subdivisionDao; the listing passes
 * an unfiltered HQL query to the inherited list helper.
 */
package com.sollavel.api.dao.impl;

import com.sollavel.api.dao.SubdivisionDao;
import com.sollavel.api.model.Subdivision;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("subdivisionDao")
public class SubdivisionDaoImpl extends BaseDao<Subdivision> implements SubdivisionDao {

	@Override
	public List<Subdivision> getAllSubdivision() {
		String hql = "from Subdivision";
		return list(hql);
	}

}
