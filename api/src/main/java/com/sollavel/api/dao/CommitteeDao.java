/*
 * Declares data access for Committee records: a pager over all of them, a sorted page slice, a
 * filter by district code, and lookup by id.
 */
package com.sollavel.api.dao;

import com.sollavel.api.model.Committee;
import com.sollavel.api.model.Pager;

import java.util.List;

public interface CommitteeDao extends IBaseDao<Committee>{
	public Pager<Committee> findAllCommittee();
	public List<Committee> getAjaxCommitteeList(int start, int limit, String sortType);
	public List<Committee> getCommitteeListByDistrictCode(String districtCode);
	public Committee getCommitteeById(String id);
	
}
