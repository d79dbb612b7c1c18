/*
 * Spring bean named coordinateService that forwards code lookups and inserts to CoordinateDao.
 */
package com.sollavel.api.service.impl;

import com.sollavel.api.dao.CoordinateDao;
import com.sollavel.api.model.Coordinate;
import com.sollavel.api.service.CoordinateService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("coordinateService")
public class CoordinateServiceImpl implements CoordinateService {

	@Autowired
	private CoordinateDao coordinateDao;
	
	@Override
	public List<Coordinate> getCoordinateListByCode(String code) {
		return this.coordinateDao.getCoordinateListByCode(code);
	}

	/**
	 * The interface calls this an insert, but it maps onto the DAO's generic add method, with no
	 * checks in between.
	 */
	@Override
	public void insertCoordinate(Coordinate coordinate) {
		this.coordinateDao.add(coordinate);
	}



}
