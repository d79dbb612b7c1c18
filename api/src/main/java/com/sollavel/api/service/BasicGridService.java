package com.sollavel.api.service;

import com.sollavel.api.model.BasicGrid;
import com.sollavel.api.model.Pager;

import java.util.List;

/**
 * Create, read, update and delete operations for basic grids.
 */
public interface BasicGridService {

	/**
	 * 新增数据
	 * @param bg
	 */
	public void addBasicGrid(BasicGrid bg);
	
	/**
	 * 修改数据
	 * @param bg
	 */
	public void updateBasicGrid(BasicGrid bg);
	
	/**
	 * 查找所有基础网格信息
	 * @return
	 */
	public Pager<BasicGrid> findAllBasicGrid();
	
	/**
	 * ajax分页查询
	 * @param start
	 * @param limit
	 * @param sortType
	 * @return
	 */
	public List<BasicGrid> getAjaxBasicGridList(int start, int limit, String sortType);
	
	/**
	 * 根据id查询
	 * @param id
	 * @return
	 */
	public BasicGrid getBasicGridById(String id);

	/**
	 * 删除根据id
	 * @param id
	 */
	public void deleteBasicGridById(String id);
}
