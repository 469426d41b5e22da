package com.quatedex.dids.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quatedex.dids.client.repository.cache.AppCacheRepository;
import com.quatedex.dids.client.sys.DidsServiceLocator;

import org.junit.Test;

import standin.DidsServer;

public class UnreachableServerTest extends StandInTest {
	@Test
	public void eachJobEndsInItsDefaultWhenTheServerCantBeReached() throws Exception {
		DidsServer.stop();
		try {
			// Clearing the cache makes getAppInfo ask the stopped server instead of answering from
			// memory.
			AppCacheRepository.cache.clear();
			ValidateService validate = DidsServiceLocator.getValidateService();
			assertNull(validate.getAppInfo());
			assertEquals("", validate.checkLogin("zhangsan", "123456"));
			assertFalse(validate.changePassword("U001", "x"));

			UserResourceService users = DidsServiceLocator.getUserResourceService();
			assertNull(users.getUserInfo("U001"));
			assertTrue(users.getRightList("U001").isEmpty());
			assertEquals("", users.getAppUserId("U001"));

			OrgResourceService orgs = DidsServiceLocator.getOrgResourceService();
			assertTrue(orgs.getOrgList("ROOT").isEmpty());
			assertNull(orgs.getOrgInfo("ROOT").getOrgId());
		} finally {
			DidsServer.start();
		}
	}
}
