package com.sollavel.api.dao;

/**
 * 基础dao接口
 */
public interface IBaseDao<T> {
	
	/**
	 * 增加对象
	 */
	T add(T entity);
	
	/**
	 * 更新对象
	 */
	void update(T entity);
	
	/**
	 * 保存或更新对象
	 */
	void saveOrUpdate(T entity);
	
	/**
	 * 根据主键删除对象
	 */
	void delete(int id);
	
	/**
	 * 根据主键删除对象
	 */
	void delete(String id);
	
	/**
	 * 加载对象
	 */
	T load(int id);
	
	/**
	 * 加载对象
	 */
	T load(String id);

}
