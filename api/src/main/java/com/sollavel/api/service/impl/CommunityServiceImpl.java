/*
 * Spring bean named communityService that implements CommunityService by handing every call to
 * CommunityDao with its arguments unchanged and no checks of its own; the same DAO method behind
 * findAllCommunity also serves DistrictServiceImpl.findAllCommunity.
 */
package com.sollavel.api.service.impl;

import com.sollavel.api.dao.CommunityDao;
import com.sollavel.api.model.Community;
import com.sollavel.api.model.Pager;
import com.sollavel.api.service.CommunityService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("communityService")
public class CommunityServiceImpl implements CommunityService {

	@Autowired
	private CommunityDao communityDao;
	
	@Override
	public void addCommunity(Community community) {
		this.communityDao.add(community);
	}

	@Override
	public Pager<Community> findAllCommunity() {
		return this.communityDao.findAllCommunity();
	}

	@Override
	public List<Community> getAjaxCommunityList(int start, int limit, String sortType) {
		return this.communityDao.getAjaxCommunityList(start, limit, sortType);
	}

	@Override
	public void updateCommunity(Community community) {
		this.communityDao.update(community);
	}

	@Override
	public Community getCommunityById(String id) {
		return this.communityDao.getCommunityById(id);
	}

	/**
	 * Communities are looked up by their committee's code, the counterpart of
	 * CommitteeServiceImpl's lookup of committees by district code.
	 */
	@Override
	public List<Community> getCommunityListByCommitteeCode(String committeeCode) {
		return this.communityDao.getCommunityListByCommitteeCode(committeeCode);
	}

	/**
	 * Deletes by id alone; no check is made here that the community exists first.
	 */
	@Override
	public void deleteCommunityById(String id) {
		this.communityDao.delete(id);
	}

}
