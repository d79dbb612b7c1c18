/*
 * Hibernate-backed Coordinate access, registered as the bean coordinateDao. It filters by code
 * through a positional parameter on the session from getSession, and inserts through the inherited
 * add.
 */
package com.sollavel.api.dao.impl;

import com.sollavel.api.dao.CoordinateDao;
import com.sollavel.api.model.Coordinate;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository("coordinateDao")
public class CoordinateDaoImpl extends BaseDao<Coordinate> implements
		CoordinateDao {

	@Override
	public List<Coordinate> getCoordinateListByCode(String code) {
		String hql = "from Coordinate coordinate where coordinate.code = ? ";
		Query query = this.getSession().createQuery(hql);
		query.setParameter(0, code);
		// Returns an empty list, not null, when no coordinate has this code.
		return query.list();
	}
	
	@Override
	public void insertCoordinate(Coordinate coordinate) {
		// Delegates to the inherited add, so inserts follow the same path as any other BaseDao
		// entity.
		this.add(coordinate);
	}

}
