package com.sollavel.api.service;

import com.sollavel.api.model.Community;
import com.sollavel.api.model.Pager;

import java.util.List;

/**
 * Create, read, update and delete operations for communities.
 */
public interface CommunityService {

	/**
	 * 新增
	 * @param community
	 */
	public void addCommunity(Community community);
	
	/**
	 * 修改
	 * @param community
	 */
	public void updateCommunity(Community community);
	
	/**
	 * 查询所有
	 * @return
	 */
	public Pager<Community> findAllCommunity();
	
	/**
	 * 分页查询
	 * @param start
	 * @param limit
	 * @param sortType
	 * @return
	 */
	public List<Community> getAjaxCommunityList(int start, int limit, String sortType);
	
	/**
	 * 查询根据委员会code
	 * @param committeeCode
	 * @return
	 */
	public List<Community> getCommunityListByCommitteeCode(String committeeCode);

	/**
	 * 查询根据id
	 * @param id
	 * @return
	 */
	public Community getCommunityById(String id);
	
	/**
	 * 删除根据id
	 * @param id
	 */
	public void deleteCommunityById(String id);
}
