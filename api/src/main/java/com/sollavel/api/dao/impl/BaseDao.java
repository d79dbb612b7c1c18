/*
 * Generic Hibernate CRUD base: a subclass such as UserDaoImpl fixes the entity by extending
 * BaseDao<User>, and getClz reads that type argument back by reflection so load knows which class
 * to ask for. Every call uses the session bound to the current transaction, so callers must
 * already be inside one.
 */
package com.sollavel.api.dao.impl;

import com.sollavel.api.dao.IBaseDao;
import com.sollavel.api.model.Pager;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 基础dao: 实体类型取自子类声明的泛型参数, 会话为当前事务的会话
 */
public class BaseDao<T> implements IBaseDao<T> {
	@Autowired
	private SessionFactory sessionFactory;

	@SuppressWarnings("unchecked")
	private Class<T> getClz() {
		// Works only on a subclass that names a concrete type argument directly; on a plain
		// BaseDao the generic superclass is Object, not a ParameterizedType, and the cast throws.
		return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	protected Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	@Override
	public T add(T entity) {
		getSession().save(entity);
		return entity;
	}

	@Override
	public void update(T entity) {
		getSession().update(entity);
	}

	@Override
	public void saveOrUpdate(T entity) {
		getSession().saveOrUpdate(entity);
	}

	@Override
	public void delete(int id) {
		// Session.delete takes an entity, so the id is first turned into one through load.
		getSession().delete(load(id));
	}

	@Override
	public void delete(String id) {
		getSession().delete(load(id));
	}

	@SuppressWarnings("unchecked")
	@Override
	public T load(int id) {
		// Hibernate load may return a proxy without querying; a missing id shows up as an
		// exception when the proxy is first used, not as null.
		return (T) getSession().load(getClz(), id);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T load(String id) {
		return (T) getSession().load(getClz(), id);
	}

	/**
	 * 查询全部行, 放入 Pager
	 */
	public Pager<T> find(String hql) {
		Pager<T> pager = new Pager<T>();
		// Every row the HQL matches goes into the pager; no offset or size is applied.
		pager.setDatas(list(hql));
		return pager;
	}

	@SuppressWarnings("unchecked")
	public List<T> list(String hql) {
		return getSession().createQuery(hql).list();
	}

}
