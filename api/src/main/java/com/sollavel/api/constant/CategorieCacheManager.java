/*
 * Lazily builds a process-wide cache of broad categories and their subdivisions from two DAOs, and
 * exposes it through static synchronized getters. Spring creates the bean, and init() stores it in
 * a static field so the static loader can reach the injected DAOs; a getter called before that has
 * no DAO to use. The first getter call loads both caches once, and later calls return the same
 * shared collections.
 */
package com.sollavel.api.constant;

import com.sollavel.api.dao.BroadCategoriesDao;
import com.sollavel.api.dao.SubdivisionDao;
import com.sollavel.api.model.BroadCategories;
import com.sollavel.api.model.Subdivision;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 用于存放领域（大类）及其细分类别的缓存
 * </p>
 * 
 * @fileName：CategorieCacheManager.java
 */
@Component
public class CategorieCacheManager {
	@Autowired
	private BroadCategoriesDao broadCategoriesDao;

	@Autowired
	private SubdivisionDao subdivisionDao;

	private static CategorieCacheManager CacheUtil;

	/**
	 * Set after the first load even when no categories came back, so an empty result is never
	 * loaded again.
	 */
	private static boolean isCache = false;

	/**
	 * bean注册后，使用@PostConstruct注解CacheUtil，防止空指针
	 */
	@PostConstruct
	public void init() {
		CacheUtil = this;
		CacheUtil.broadCategoriesDao = broadCategoriesDao;
		CacheUtil.subdivisionDao = subdivisionDao;
	}

	private static List<BroadCategories> cacheBroadCategories = new ArrayList<BroadCategories>();
	private static Map<String, List<Subdivision>> cacheSubdivision = new HashMap<String, List<Subdivision>>();

	private static void initBroadCategoriesCache() {
		List<BroadCategories> broadCategories = CacheUtil.broadCategoriesDao.getAllBroadCategories();
		List<Subdivision> subdivision = CacheUtil.subdivisionDao.getAllSubdivision();
		if (broadCategories != null && broadCategories.size() > 0) {
			for (int i = 0; i < broadCategories.size(); i++) {
				String code = broadCategories.get(i).getCode();
				List<Subdivision> list = new ArrayList<Subdivision>();
				for (int j = 0; j < subdivision.size(); j++) {
					String categorieCode = subdivision.get(j).getCategorieCode();
					// Each subdivision goes into the list of the category whose code equals its
					// categorie code; a subdivision that matches no category is left out of the
					// map.
					if (code.equals(categorieCode)) {
						list.add(subdivision.get(j));
					}
				}
				cacheSubdivision.put(code, list);
			}
			cacheBroadCategories.addAll(broadCategories);
		}
		isCache = true;
	}

	public static synchronized List<BroadCategories> getBroadCategories() {
		if(!isCache) {
			initBroadCategoriesCache();
		}
		return cacheBroadCategories;
	}

	public static synchronized Map<String, List<Subdivision>> getSubdivision() {
		if(!isCache) {
			initBroadCategoriesCache();
		}
		return cacheSubdivision;
	}
	
}
