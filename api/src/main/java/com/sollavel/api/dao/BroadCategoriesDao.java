/*
 * Declares data access for BroadCategories records, adding only a fetch of every stored record.
 */
package com.sollavel.api.dao;

import com.sollavel.api.model.BroadCategories;

import java.util.List;

public interface BroadCategoriesDao extends IBaseDao<BroadCategories> {
	
	public List<BroadCategories> getAllBroadCategories();
}
