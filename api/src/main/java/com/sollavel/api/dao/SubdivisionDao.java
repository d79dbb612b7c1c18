/*
 * Declares Subdivision data access, adding only a list of every stored subdivision.
 */
package com.sollavel.api.dao;

import com.sollavel.api.model.Subdivision;

import java.util.List;

public interface SubdivisionDao extends IBaseDao<Subdivision>{
	public List<Subdivision> getAllSubdivision();
}
