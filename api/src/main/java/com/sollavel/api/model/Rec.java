/*
 * A record with an id and a time, set only through setters; this class has no getters.
 */
package com.sollavel.api.model;

import java.util.Date;

/**
 * 记录: RecService.insertRec 的对象
 */
public class Rec {
	private String recID;
	private Date recTime;

	public void setRecID(String recID) {
		this.recID = recID;
	}
	public void setRecTime(Date recTime) {
		this.recTime = recTime;
	}

}
