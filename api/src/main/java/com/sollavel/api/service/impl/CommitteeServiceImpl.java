/*
 * Spring bean named committeeService that implements CommitteeService by forwarding each call,
 * arguments unchanged, to CommitteeDao with no checks of its own; writes go through the DAO's add,
 * update and delete, reads through its finder methods.
 */
package com.sollavel.api.service.impl;

import com.sollavel.api.dao.CommitteeDao;
import com.sollavel.api.model.Committee;
import com.sollavel.api.model.Pager;
import com.sollavel.api.service.CommitteeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("committeeService")
public class CommitteeServiceImpl implements CommitteeService {

	@Autowired
	private CommitteeDao committeeDao;

	@Override
	public void addCommittee(Committee committee) {
		this.committeeDao.add(committee);
	}

	@Override
	public Pager<Committee> findAllCommittee() {
		return committeeDao.findAllCommittee();
	}

	/**
	 * start, limit and sortType pass through untouched, so their meaning and allowed range are
	 * decided by the DAO.
	 */
	@Override
	public List<Committee> getAjaxCommitteeList(int start, int limit, String sortType) {
		return this.committeeDao.getAjaxCommitteeList(start, limit, sortType);
	}

	@Override
	public void updateCommittee(Committee committee) {
		this.committeeDao.update(committee);
	}

	@Override
	public Committee getCommitteeById(String id) {
		return this.committeeDao.getCommitteeById(id);
	}

	/**
	 * The district code goes to the DAO as given; what a null or unknown code returns is decided
	 * there.
	 */
	@Override
	public List<Committee> getCommitteeListByDistrictCode(String districtCode) {
		return this.committeeDao.getCommitteeListByDistrictCode(districtCode);
	}

	@Override
	public void deleteCommitteeById(String id) {
		this.committeeDao.delete(id);
	}

}
