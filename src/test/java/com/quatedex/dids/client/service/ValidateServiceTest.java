/*
 * Tests ValidateService and the ValidateWebRepository calls behind it: SystemInit's registration
 * log, the cached application info, login and password changes, refusal of empty arguments, and
 * the right and URL checks by application code. Some tests clear the static
 * AppCacheRepository.cache, so no test may count on what another left in it.
 */
package com.quatedex.dids.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatedex.dids.client.LogCapture;
import com.quatedex.dids.client.repository.cache.AppCacheRepository;
import com.quatedex.dids.client.repository.webservice.ValidateWebRepository;
import com.quatedex.dids.client.service.impl.UserResourceServiceImpl;
import com.quatedex.dids.client.sys.DidsServiceLocator;
import com.quatedex.dids.client.sys.SystemInit;
import com.quatedex.dids.model.App;

import java.util.Arrays;

import org.junit.Test;

public class ValidateServiceTest extends StandInTest {
	private final ValidateService validate = DidsServiceLocator.getValidateService();

	@Test
	public void systemInitLogsTheRegistrationOfTheConfiguredApp() {
		// Clearing the cache makes init fetch the registration again, so the request message is
		// logged.
		AppCacheRepository.cache.clear();
		LogCapture log = new LogCapture(SystemInit.class);
		try {
			SystemInit.init();
		} finally {
			log.close();
		}
		// Five messages in order: the request, then the name, code, rights mode and user mode of
		// DOCAPP, whose modes are both 1.
		assertEquals(Arrays.asList("向DIDS-Server请求应用注册信息。。。", "应用名：公文管理系统", "应用代码：DOCAPP",
				"权限管理模式（1.DIDS管理，2.独立式管理，3.PMI管理）：1", "用户管理模式（1.DIDS托管，2.应用系统管理，3.PKI托管）：1"),
				log.messages);
	}

	@Test
	public void getAppInfoFetchesOnceAndThenAnswersFromTheCache() {
		AppCacheRepository.cache.clear();
		App app = validate.getAppInfo();
		assertEquals("DOCAPP", app.getCode());
		assertEquals(UserResourceServiceImpl.RIGHT_DIDS, app.getIsTrust());
		// Identity, not equality: the second call must answer the cached object itself.
		assertTrue(app == validate.getAppInfo());
	}

	@Test
	public void checkLoginAnswersTheUserIdOrEmptyForAWrongPassword() {
		assertEquals("U001", validate.checkLogin("zhangsan", "123456"));
		assertEquals("", validate.checkLogin("zhangsan", "654321"));
		assertEquals("", validate.checkLogin("nobody", "123456"));
	}

	@Test
	public void aChangedPasswordLogsInAndTheOldOneNoLonger() {
		assertTrue(validate.changePassword("U004", "new-zl"));
		assertEquals("U004", validate.checkLogin("zhaoliu", "new-zl"));
		assertEquals("", validate.checkLogin("zhaoliu", "zl2026"));

		assertTrue(validate.changePasswordByUserNo("wangwu", "new-ww"));
		assertEquals("U003", validate.checkLogin("wangwu", "new-ww"));

		assertFalse(validate.changePassword("U999", "x"));
		assertFalse(validate.changePasswordByUserNo("nobody", "x"));
	}

	@Test
	public void emptyArgumentsAreRefusedWithoutAskingTheServer() {
		assertEquals("", validate.checkLogin(null, "123456"));
		assertEquals("", validate.checkLogin("zhangsan", ""));
		assertFalse(validate.changePassword("", "x"));
		assertFalse(validate.changePassword("U001", null));
		assertFalse(validate.changePasswordByUserNo(null, "x"));
		assertFalse(validate.changePasswordByUserNo("zhangsan", ""));
	}

	@Test
	public void checkRightAndCheckUrlRightDependOnTheRightAndTheApplicationAsked() {
		// These call the repository directly with an explicit application code: a right or URL of
		// another application is refused under DOCAPP.
		assertTrue(ValidateWebRepository.checkRight("U001", "DOC_SIGN", "DOCAPP"));
		assertFalse(ValidateWebRepository.checkRight("U002", "DOC_SIGN", "DOCAPP"));
		assertFalse(ValidateWebRepository.checkRight("U001", "ARC_READ", "DOCAPP"));

		assertTrue(ValidateWebRepository.checkUrlRight("U001", "/doc/sign.do", "DOCAPP"));
		assertFalse(ValidateWebRepository.checkUrlRight("U002", "/doc/sign.do", "DOCAPP"));
		assertFalse(ValidateWebRepository.checkUrlRight("U001", "/archive/list.do", "DOCAPP"));
	}
}
