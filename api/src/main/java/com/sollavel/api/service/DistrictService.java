/*
 * Contract for adding and listing districts; it also offers findAllCommunity, which returns a
 * pager of communities rather than districts.
 */
package com.sollavel.api.service;

import com.sollavel.api.model.Community;
import com.sollavel.api.model.District;
import com.sollavel.api.model.Pager;

import java.util.List;

public interface DistrictService {

	/**
	 * 新增
	 * @param district
	 */
	public void addDistrict(District district);
	
	/**
	 * 查询
	 * @return
	 */
	public List<District> getDistrictList();
	
	/**
	 * 查询所有
	 * @return
	 */
	public Pager<Community> findAllCommunity();
}
