/*
 * Spring bean named districtService holding two DAOs: district adds and listings go to
 * DistrictDao, while findAllCommunity is served by CommunityDao.
 */
package com.sollavel.api.service.impl;

import com.sollavel.api.dao.CommunityDao;
import com.sollavel.api.dao.DistrictDao;
import com.sollavel.api.model.Community;
import com.sollavel.api.model.District;
import com.sollavel.api.model.Pager;
import com.sollavel.api.service.DistrictService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("districtService")
public class DistrictServiceImpl implements DistrictService {
	
	@Autowired
	private DistrictDao districtDao;

	/**
	 * Injected only to serve findAllCommunity; no district method uses it.
	 */
	@Autowired
	private CommunityDao communityDao;

	@Override
	public void addDistrict(District district) {
		this.districtDao.add(district);
	}

	@Override
	public List<District> getDistrictList() {
		return this.districtDao.getDistrictList();
	}

	/**
	 * Makes the same DAO call as CommunityServiceImpl.findAllCommunity, so both services return
	 * the same kind of community pager.
	 */
	@Override
	public Pager<Community> findAllCommunity() {
		return this.communityDao.findAllCommunity();
	}

}
