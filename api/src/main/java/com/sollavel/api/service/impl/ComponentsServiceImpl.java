/*
 * Spring bean named componentsService that implements ComponentsService by passing Components
 * entities to ComponentsDao.add and returning the DAO's paged listing unchanged.
 */
package com.sollavel.api.service.impl;

import com.sollavel.api.dao.ComponentsDao;
import com.sollavel.api.model.Components;
import com.sollavel.api.model.Pager;
import com.sollavel.api.service.ComponentsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**************************************************************************************
 * 业务层实现
 *
 **************************************************************************************/
@Service("componentsService")
public class ComponentsServiceImpl implements ComponentsService {

	@Autowired
	private ComponentsDao componentsDao;
	
	/**
	 * Stores the entity as given, so its objectId must already be set, since Components has no key
	 * generator.
	 */
	@Override
	public void addComponents(Components components) {
		this.componentsDao.add(components);
	}

	@Override
	public Pager<Components> findAllComponents() {
		return this.componentsDao.findAllComponents();
	}

}
