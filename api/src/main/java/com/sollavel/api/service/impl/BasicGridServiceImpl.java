/*
 * Spring bean named basicGridService that passes each BasicGridService call straight to
 * BasicGridDao with its arguments unchanged, adding no checks of its own, so results, nulls and
 * failures are whatever the DAO gives.
 */
package com.sollavel.api.service.impl;

import com.sollavel.api.dao.BasicGridDao;
import com.sollavel.api.model.BasicGrid;
import com.sollavel.api.model.Pager;
import com.sollavel.api.service.BasicGridService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("basicGridService")
public class BasicGridServiceImpl implements BasicGridService {

	/**
	 * Field injection: the DAO is only set when Spring builds this bean, so an instance made with
	 * new has a null DAO and every method throws NullPointerException.
	 */
	@Autowired
	private BasicGridDao basicGridDao;
	
	@Override
	public void addBasicGrid(BasicGrid bg) {
		this.basicGridDao.add(bg);
	}

	@Override
	public Pager<BasicGrid> findAllBasicGrid() {
		return basicGridDao.findAllBasicGrid();
	}

	@Override
	public List<BasicGrid> getAjaxBasicGridList(int start, int limit, String sortType) {
		return this.basicGridDao.getAjaxBasicGridList(start, limit, sortType);
	}

	@Override
	public BasicGrid getBasicGridById(String id) {
		return this.basicGridDao.getBasicGridById(id);
	}

	@Override
	public void updateBasicGrid(BasicGrid basicgrid) {
		this.basicGridDao.update(basicgrid);
	}
	
	@Override
	public void deleteBasicGridById(String id) {
		this.basicGridDao.delete(id);
	}

	

}
