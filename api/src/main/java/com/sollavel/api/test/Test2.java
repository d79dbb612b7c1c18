/*
 * JUnit 4 class without the Spring context; its setup, teardown and single test are all empty.
 */
package com.sollavel.api.test;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Test2 {

	@Before
	public void init(){
		
	}
	
	@After
	public void destory(){
		
	}
	@Test
	public void testCaseInfoPostData(){
		
	}
}
