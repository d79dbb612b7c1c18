package com.sollavel.api.test;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Test2 {

	@Before
	public void init(){
		// The url is only held in a local variable, so no test can use it.
		String url = "http://192.168.0.164:8091/83721/rest/";
		
	}
	
	@After
	public void destory(){
		
	}
	@Test
	public void testCaseInfoPostData(){
		
		String s = "s";
	}
}
