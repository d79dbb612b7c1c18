/*
 * Base class for Spring JUnit 4 tests: each subclass loads every applicationContext*.xml found on
 * the classpath and runs its tests in transactions that commit instead of rolling back.
 */
package com.sollavel.api.test;

import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.AbstractTransactionalJUnit4SpringContextTests;
import org.springframework.test.context.transaction.TransactionConfiguration;

@ContextConfiguration(locations = {"classpath*:applicationContext*.xml"})
@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback = false) 
public abstract class BaseTestCase extends
		AbstractTransactionalJUnit4SpringContextTests {

}
