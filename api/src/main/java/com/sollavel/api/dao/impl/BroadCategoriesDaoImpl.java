/*
 * Hibernate-backed BroadCategories access, registered as the bean broadCategoriesDao; the full
 * listing passes an unfiltered HQL query to the inherited list helper.
 */
package com.sollavel.api.dao.impl;

import com.sollavel.api.dao.BroadCategoriesDao;
import com.sollavel.api.model.BroadCategories;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("broadCategoriesDao")
public class BroadCategoriesDaoImpl  extends BaseDao<BroadCategories> implements BroadCategoriesDao {

	@Override
	public List<BroadCategories> getAllBroadCategories() {
		String hql = "from BroadCategories";
		return list(hql);
	}

}
