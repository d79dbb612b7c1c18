package com.sollavel.api.service;

import com.sollavel.api.model.Committee;
import com.sollavel.api.model.Pager;

import java.util.List;

/**
 * Create, read, update and delete operations for committees.
 */
public interface CommitteeService {

	/**
	 * 新增
	 * @param committee
	 */
	public void addCommittee(Committee committee);
	
	/**
	 * 修改
	 * @param committee
	 */
	public void updateCommittee(Committee committee);
	
	/**
	 * 查找所有
	 * @return
	 */
	public Pager<Committee> findAllCommittee();
	
	/**
	 * 分页查询
	 * @param start
	 * @param limit
	 * @param sortType
	 * @return
	 */
	public List<Committee> getAjaxCommitteeList(int start, int limit, String sortType);
	
	/**
	 * The committees of the district with this code.
	 */
	public List<Committee> getCommitteeListByDistrictCode(String code);

	/**
	 * 查询根据id
	 * @param id
	 * @return
	 */
	public Committee getCommitteeById(String id);
	
	/**
	 * 删除根据id
	 * @param id
	 */
	public void deleteCommitteeById(String id);
}
