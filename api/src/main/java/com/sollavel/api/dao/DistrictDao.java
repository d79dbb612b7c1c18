/*
 * Declares data access for District records, adding only a list of every stored district.
 */
package com.sollavel.api.dao;

import com.sollavel.api.model.District;

import java.util.List;

public interface DistrictDao extends IBaseDao<District>{
	public List<District> getDistrictList();
}
