/*
 * Contract for reading all coordinates that share a code and for storing one new coordinate.
 */
package com.sollavel.api.service;

import com.sollavel.api.model.Coordinate;

import java.util.List;

public interface CoordinateService {

	/**
	 * 查询根据code
	 * @param code
	 * @return
	 */
	public List<Coordinate> getCoordinateListByCode(String code);
	
	public void insertCoordinate(Coordinate coordinate);
}
