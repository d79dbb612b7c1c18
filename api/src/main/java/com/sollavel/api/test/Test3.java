/*
 * Inserts one Rec through RecService inside the committed Spring test context and prints the
 * result code it returns.
 */
package com.sollavel.api.test;

import com.sollavel.api.model.Rec;
import com.sollavel.api.model.Result;
import com.sollavel.api.service.RecService;
import com.sollavel.api.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class Test3 extends BaseTestCase{

	@Autowired
	private RecService recService;
	@Test
	public void insertRec(){
		Rec rec = new Rec();
		rec.setRecID(UUIDGenerator.getUUID());
		rec.setRecTime(new Date());
		// insertRec takes a list, so the single record, holding only an id and the current time,
		// is wrapped in a one-element ArrayList.
		List<Rec> recList = new ArrayList<Rec>();
		recList.add(rec);
		Result<Object> result = recService.insertRec(recList);
		System.out.println(result.getCode());
	}
}
