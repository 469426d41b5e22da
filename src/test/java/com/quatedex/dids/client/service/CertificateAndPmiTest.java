/*
 * Tests the certificate path of UserResourceService: each test builds a session whose CAS receipt
 * holds one of two PEM certificates and reads through getUserResourceService(session). With
 * PMIAPP's registration cached, getUserInfo joins the directory's base info with a PMI right
 * string for the session's certificate.
 */
package com.quatedex.dids.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.quatedex.dids.client.repository.cache.AppCacheRepository;
import com.quatedex.dids.client.repository.webservice.ValidateWebRepository;
import com.quatedex.dids.client.sys.DidsServiceLocator;
import com.quatedex.dids.model.App;
import com.quatedex.dids.model.AuthResult;
import com.quatedex.dids.model.UserInfo;

import edu.yale.its.tp.cas.client.CASReceipt;

import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class CertificateAndPmiTest extends StandInTest {
	/**
	 * JUnit builds a new instance per test, so both certificates are parsed again for each test
	 * from the test class path.
	 */
	private final X509Certificate zhangsan = certificate("zhangsan.pem");
	private final X509Certificate lisi = certificate("lisi.pem");

	/**
	 * CertificateFactory throws checked exceptions, which a field initialiser can't pass on, so
	 * they are rethrown unchecked.
	 */
	private static X509Certificate certificate(String resource) {
		try {
			return (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(CertificateAndPmiTest.class.getClassLoader().getResourceAsStream(resource));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The service of a session in which the CAS filter left the sign-in result of this certificate. */
	private static UserResourceService signedInWith(X509Certificate certificate) {
		AuthResult result = new AuthResult();
		result.setX509(certificate);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("edu.yale.its.tp.cas.client.filter.receipt", new CASReceipt(result));
		return DidsServiceLocator.getUserResourceService(session);
	}

	@Before
	public void cachePmiApp() {
		// The application cache is static and shared with other test classes, so each test puts
		// PMIAPP's registration back, which also undoes the unreachable port set below.
		AppCacheRepository.setApp(ValidateWebRepository.getAppInfo("PMIAPP"));
	}

	@Test
	public void getAuthResultReturnsTheReceiptsResult() {
		assertSame(zhangsan, signedInWith(zhangsan).getAuthResult().getX509());
		assertSame(lisi, signedInWith(lisi).getAuthResult().getX509());
	}

	@Test
	public void getUserInfoInPmiModeReadsThePrivilegesOfTheSessionsCertificateForTheAppsCodes() {
		UserInfo info = signedInWith(zhangsan).getUserInfo("U001");
		assertEquals("张三", info.getBaseUserInfo().getUserName());
		assertEquals("approve,sign", info.getPmiRight());
		assertEquals("read", signedInWith(lisi).getUserInfo("U002").getPmiRight());
	}

	@Test
	public void withThePmiDirectoryUnreachableTheBaseInfoStaysAndPmiRightIsEmpty() {
		App app = ValidateWebRepository.getAppInfo("PMIAPP");
		app.setPmiPort("1");
		AppCacheRepository.setApp(app);
		UserInfo info = signedInWith(zhangsan).getUserInfo("U001");
		assertEquals("U001", info.getBaseUserInfo().getUserId());
		assertEquals("", info.getPmiRight());
	}
}
