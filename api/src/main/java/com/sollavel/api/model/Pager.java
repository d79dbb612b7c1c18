/*
 * Holds query rows; BaseDao.find fills datas with every matching row and sets nothing else.
 */
package com.sollavel.api.model;

import java.util.List;

/**
 * 分页数据: datas 是查询到的行
 */
public class Pager<T> {
	private List<T> datas;

	public List<T> getDatas() {
		return datas;
	}
	public void setDatas(List<T> datas) {
		this.datas = datas;
	}

}
