/*
 * Contract for storing a batch of Rec objects, answering with a Result.
 */
package com.sollavel.api.service;

import com.sollavel.api.model.Rec;
import com.sollavel.api.model.Result;

import java.util.List;

/**
 * 记录入库
 */
public interface RecService {

	public Result<Object> insertRec(List<Rec> recList);
}
