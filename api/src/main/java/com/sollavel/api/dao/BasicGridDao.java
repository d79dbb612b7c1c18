/*
 * Declares data access for BasicGrid records: a pager over all of them, a sorted page slice, and
 * lookup by id.
 */
package com.sollavel.api.dao;

import com.sollavel.api.model.BasicGrid;
import com.sollavel.api.model.Pager;

import java.util.List;

public interface BasicGridDao extends IBaseDao<BasicGrid>{
	public Pager<BasicGrid> findAllBasicGrid();
	public List<BasicGrid> getAjaxBasicGridList(int start, int limit, String sortType);
	public BasicGrid getBasicGridById(String id);
}
