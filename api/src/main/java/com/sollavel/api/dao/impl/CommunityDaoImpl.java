/*
 * Hibernate-backed Community access, registered with Spring as the bean communityDao. The pager
 * comes from the inherited find helper. The sorted slice, the id lookup and the committee filter
 * build HQL on the session from getSession, binding filter values as positional parameters.
 */
package com.sollavel.api.dao.impl;

import com.sollavel.api.dao.CommunityDao;
import com.sollavel.api.model.Community;
import com.sollavel.api.model.Pager;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository("communityDao")
public class CommunityDaoImpl extends BaseDao<Community> implements CommunityDao {

	@Override
	public Pager<Community> findAllCommunity() {
		String hql = "from Community" ;
		return find(hql);
	}

	@Override
	public List<Community> getAjaxCommunityList(int start, int limit, String sortType) {
		// the sort property is concatenated into the HQL, so only plain property names are accepted
		if (sortType == null || !sortType.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			throw new IllegalArgumentException("Invalid sort property: " + sortType);
		}
		// Example: sortType "name" gives "from Community community order by community.name asc"; a
		// dotted path such as "a.b" also passes.
		String hql = new StringBuilder("from Community community order by community.")
		.append(sortType).append(" asc").toString();
		Query query = this.getSession().createQuery(hql);
		// start is a zero-based row offset, so start 20 with limit 10 returns rows 21 to 30.
		return query.setFirstResult(start).setMaxResults(limit).list();
	}

	@Override
	public Community getCommunityById(String id) {
		String hql = "from Community community where community.objectId = ?";
		Query query = getSession().createQuery(hql);
		query.setParameter(0, id);
		// uniqueResult gives null when no row matches and throws if several match.
		return (Community) query.uniqueResult();
	}

	@Override
	public List<Community> getCommunityListByCommitteeCode(String committeeCode) {
		// The committee code is compared with the Community streetCode property; no match yields
		// an empty list.
		String hql = "from Community community where community.streetCode = ?";
		Query query = getSession().createQuery(hql);
		query.setParameter(0, committeeCode);
		return query.list();
	}

}
