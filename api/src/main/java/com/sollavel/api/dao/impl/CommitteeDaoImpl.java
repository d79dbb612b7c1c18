/*
 * Hibernate-backed Committee access, registered with Spring as the bean committeeDao. The pager
 * comes from the inherited find helper. The sorted slice, the id lookup and the district filter
 * build HQL on the session from getSession, binding filter values as positional parameters.
 */
package com.sollavel.api.dao.impl;

import com.sollavel.api.dao.CommitteeDao;
import com.sollavel.api.model.Committee;
import com.sollavel.api.model.Pager;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository("committeeDao")
public class CommitteeDaoImpl extends BaseDao<Committee> implements CommitteeDao {

	@Override
	public Pager<Committee> findAllCommittee() {
		String hql = "from Committee" ;
		return find(hql);
	}

	@Override
	public List<Committee> getAjaxCommitteeList(int start, int limit, String sortType) {
		// the sort property is concatenated into the HQL, so only plain property names are accepted
		if (sortType == null || !sortType.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			throw new IllegalArgumentException("Invalid sort property: " + sortType);
		}
		// Example: sortType "name" gives "from Committee committee order by committee.name asc"; a
		// dotted path such as "a.b" also passes.
		String hql = new StringBuilder("from Committee committee order by committee.")
		.append(sortType).append(" asc").toString();
		Query query = this.getSession().createQuery(hql);
		// start is a zero-based row offset, so start 20 with limit 10 returns rows 21 to 30.
		return query.setFirstResult(start).setMaxResults(limit).list();
	}

	@Override
	public Committee getCommitteeById(String id) {
		String hql = "from Committee committee where committee.objectId = ?";
		Query query = getSession().createQuery(hql);
		query.setParameter(0, id);
		// uniqueResult gives null when no row matches and throws if several match.
		return (Committee) query.uniqueResult();
	}

	@Override
	public List<Committee> getCommitteeListByDistrictCode(String districtCode) {
		String hql = "from Committee committee where committee.districtCode = ?";
		Query query = getSession().createQuery(hql);
		query.setParameter(0, districtCode);
		// Returns an empty list, not null, when no committee has this districtCode.
		return query.list();
	}

}
