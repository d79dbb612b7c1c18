/*
 * Hibernate-backed BasicGrid access, registered with Spring as the bean basicGridDao. The pager
 * comes from the inherited find helper. The other two queries are built by hand on the session
 * from getSession.
 */
package com.sollavel.api.dao.impl;

import com.sollavel.api.dao.BasicGridDao;
import com.sollavel.api.model.BasicGrid;
import com.sollavel.api.model.Pager;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository("basicGridDao")
public class BasicGridDaoImpl extends BaseDao<BasicGrid> implements BasicGridDao {

	@Override
	public Pager<BasicGrid> findAllBasicGrid() {
		String hql = "from BasicGrid" ;
		return find(hql);
	}

	@Override
	public List<BasicGrid> getAjaxBasicGridList(int start, int limit, String sortType) {
		// the sort property is concatenated into the HQL, so only plain property names are accepted
		if (sortType == null || !sortType.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			throw new IllegalArgumentException("Invalid sort property: " + sortType);
		}
		// Example: sortType "name" gives "from BasicGrid basicgrid order by basicgrid.name asc"; a
		// dotted path such as "a.b" also passes.
		String hql = new StringBuilder("from BasicGrid basicgrid order by basicgrid.")
		.append(sortType).append(" asc").toString();
		Query query = this.getSession().createQuery(hql);
		// start is a zero-based row offset, so start 20 with limit 10 returns rows 21 to 30.
		return query.setFirstResult(start).setMaxResults(limit).list();
	}

	@Override
	public BasicGrid getBasicGridById(String id) {
		String hql = "from BasicGrid basicGrid where basicGrid.objectId = ?";
		Query query = getSession().createQuery(hql);
		query.setParameter(0, id);
		// uniqueResult gives null when no row matches and throws if several match.
		return (BasicGrid) query.uniqueResult();
	}

}
