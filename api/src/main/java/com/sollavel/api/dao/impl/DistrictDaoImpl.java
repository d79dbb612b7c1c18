/*
 * Hibernate-backed District access, registered as the bean districtDao; the listing passes an
 * unfiltered HQL query to the inherited list helper.
 */
package com.sollavel.api.dao.impl;

import com.sollavel.api.dao.DistrictDao;
import com.sollavel.api.model.District;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("districtDao")
public class DistrictDaoImpl extends BaseDao<District> implements DistrictDao {

	@Override
	public List<District> getDistrictList() {
		String hql = "from District";
		return list(hql);
	}

}
