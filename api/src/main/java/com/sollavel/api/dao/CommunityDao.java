/*
 * Declares data access for Community records: a pager over all of them, a sorted page slice, a
 * filter by committee code, and lookup by id.
 */
package com.sollavel.api.dao;

import com.sollavel.api.model.Community;
import com.sollavel.api.model.Pager;

import java.util.List;

public interface CommunityDao extends IBaseDao<Community>{
	public Pager<Community> findAllCommunity();
	public List<Community> getAjaxCommunityList(int start, int limit, String sortType);
	public List<Community> getCommunityListByCommitteeCode(String committeeCode);
	public Community getCommunityById(String id);
}
