package com.sollavel.api.service;

import com.sollavel.api.model.Components;
import com.sollavel.api.model.Pager;

/**************************************************************************
 * 业务层接口
 *
 **************************************************************************/
public interface ComponentsService {

	/**
	 * 添加
	 * @param components
	 */
	public void addComponents(Components components);
	
	/**
	 * 查询所有
	 * @return
	 */
	public Pager<Components> findAllComponents();
}
