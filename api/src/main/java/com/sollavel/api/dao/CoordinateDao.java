/*
 * Declares data access for Coordinate records: a list filtered by code, and an insert that
 * persists one record.
 */
package com.sollavel.api.dao;

import com.sollavel.api.model.Coordinate;

import java.util.List;

public interface CoordinateDao extends IBaseDao<Coordinate>{
	public List<Coordinate> getCoordinateListByCode(String code);
	public void insertCoordinate(Coordinate coordinate);
}
