package com.quatedex.dids.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quatedex.dids.client.repository.cache.AppCacheRepository;
import com.quatedex.dids.client.repository.webservice.ValidateWebRepository;
import com.quatedex.dids.client.sys.DidsServiceLocator;
import com.quatedex.dids.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class UserResourceServiceTest extends StandInTest {
	private final UserResourceService users = DidsServiceLocator.getUserResourceService();

	private UserInfo userInfoInMode(String appCode) {
		// getUserInfo works from the cached application's registration, so caching another
		// application's registration switches the mode it runs in.
		AppCacheRepository.setApp(ValidateWebRepository.getAppInfo(appCode));
		return users.getUserInfo("U001");
	}

	@Test
	public void getUserInfoLoadsRightsOfTheConfiguredAppInDidsModeAndWhenNoModeIsSet() {
		// DOCAPP is registered in DIDS rights mode and BOOKAPP with no mode; both are expected to
		// give positions, duties and rights in full.
		for (String appCode : new String[] { "DOCAPP", "BOOKAPP" }) {
			UserInfo info = userInfoInMode(appCode);
			assertEquals("张三", info.getBaseUserInfo().getUserName());
			assertEquals(Arrays.asList("P1", "P2"), info.getPositionList());
			assertEquals(Arrays.asList("办公室主任", "党支部书记"), info.getDutyList());
			assertEquals(Arrays.asList("DOC_READ", "DOC_SIGN"), info.getRightList());
		}
	}

	@Test
	public void getUserInfoInTheAppsOwnRightsModeLoadsOnlyTheBaseInfo() {
		// In ARCAPP's own-rights mode the lists come back empty, not null.
		UserInfo info = userInfoInMode("ARCAPP");
		assertEquals("U001", info.getBaseUserInfo().getUserId());
		assertTrue(info.getRightList().isEmpty());
		assertTrue(info.getPositionList().isEmpty());
	}

	@Test
	public void userLookupsAnswerFromTheDirectory() {
		assertEquals("李四", users.getBaseUserInfo("U002").getUserName());
		assertEquals("信息中心", users.getUserDeptInfo("U003").getOrgName());
		assertEquals(Arrays.asList("秘书"), users.getDutyList("U002"));
		assertEquals(Arrays.asList("DOC_READ"), users.getRightList("U002"));
		assertEquals(Arrays.asList("P3"), users.getPositionList("U003"));
		assertEquals("zhangs", users.getAppUserId("U001"));
		// "" for a user with no account in the application, unlike an empty argument, which gives
		// null.
		assertEquals("", users.getAppUserId("U003"));
		assertEquals(Arrays.asList("U001", "U002", "U003", "U004"), ids(users.getUserList()));
		// Users holding either of the listed rights; a right list with no entries answers null
		// instead (below).
		assertEquals(Arrays.asList("U001", "U003"), ids(users.findUserListByRightId(Arrays.asList("ARC_READ", "ARC_EDIT"))));
		UserInfo byIdCard = users.getUserInfoByIdCard("110101198502020022");
		assertEquals("U002", byIdCard.getBaseUserInfo().getUserId());
		assertEquals(Arrays.asList("DOC_READ"), byIdCard.getRightList());
		// An unknown user ID answers null rather than a blank object.
		assertNull(users.getBaseUserInfo("U999"));
	}

	@Test
	public void emptyArgumentsAnswerNullWithoutAskingTheServer() {
		assertNull(users.getUserInfo(""));
		assertNull(users.getBaseUserInfo(null));
		assertNull(users.getUserDeptInfo(""));
		assertNull(users.getDutyList(null));
		assertNull(users.getRightList(""));
		assertNull(users.getPositionList(null));
		assertNull(users.getAppUserId(""));
		assertNull(users.getUserInfoByIdCard(null));
		// An empty right list counts as an empty argument too.
		assertNull(users.findUserListByRightId(new ArrayList()));
	}
}
