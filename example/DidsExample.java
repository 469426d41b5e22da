/*
 * A short program that uses the DIDS client as a web application would. Start the stand-ins, then
 * run it with a login (see README):
 *   mvn -B -q test-compile exec:java -Dexec.mainClass=DidsExample -Dexec.args="zhangsan 123456 [orgId]"
 */
import com.quatedex.dids.client.service.OrgResourceService;
import com.quatedex.dids.client.service.UserResourceService;
import com.quatedex.dids.client.sys.DidsServiceLocator;
import com.quatedex.dids.client.sys.SystemInit;
import com.quatedex.dids.model.AuthResult;
import com.quatedex.dids.model.BaseUserInfo;
import com.quatedex.dids.model.Org;
import com.quatedex.dids.model.UserInfo;

import edu.yale.its.tp.cas.client.CASReceipt;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.springframework.mock.web.MockHttpSession;

public class DidsExample {
	public static void main(String[] args) throws Exception {
		// Log4j prints to the console; the root logger shows only WARN and above, while loggers
		// under com.quatedex also show INFO, so the client's own messages appear.
		BasicConfigurator.configure();
		Logger.getRootLogger().setLevel(Level.WARN);
		Logger.getLogger("com.quatedex").setLevel(Level.INFO);
		// A user number and a password are required; a third argument, if given, names the
		// organisation listed at the end, and without it the user's own department is listed.
		if (args.length < 2) {
			System.out.println("usage: DidsExample userNo password [orgId]");
			return;
		}
		// Asks the DIDS server for the application's registration and logs it, before any service
		// is fetched.
		SystemInit.init();

		String userId = DidsServiceLocator.getValidateService().checkLogin(args[0], args[1]);
		// checkLogin answers the user ID, or "" for a wrong password, an unknown user number, an
		// empty argument or an unreachable server.
		if ("".equals(userId)) {
			System.out.println("== Login failed for " + args[0]);
			return;
		}
		System.out.println("== Login of " + args[0] + " succeeded: user ID " + userId);

		// The session as the servlet container and the CAS filter leave it after a certificate sign-in.
		AuthResult authResult = new AuthResult();
		// A certificate named after the user number, such as zhangsan.pem for zhangsan, is
		// optional: without it the AuthResult keeps a null certificate and the output says none.
		InputStream pem = DidsExample.class.getClassLoader().getResourceAsStream(args[0] + ".pem");
		if (pem != null) {
			authResult.setX509((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(pem));
		}
		MockHttpSession session = new MockHttpSession();
		// getUserResourceService(session) reads the receipt under this attribute name, and its
		// getAuthResult answers the AuthResult built above.
		session.setAttribute("edu.yale.its.tp.cas.client.filter.receipt", new CASReceipt(authResult));

		UserResourceService users = DidsServiceLocator.getUserResourceService(session);
		X509Certificate certificate = users.getAuthResult().getX509();
		System.out.println("== Certificate: " + (certificate == null ? "none" : certificate.getSubjectX500Principal()));
		UserInfo info = users.getUserInfo(userId);
		System.out.println("== Name: " + info.getBaseUserInfo().getUserName() + ", positions " + info.getPositionList()
				+ ", duties " + info.getDutyList());
		System.out.println("== Rights: " + users.getRightList(userId));
		Org dept = users.getUserDeptInfo(userId);
		System.out.println("== Department: " + dept.getOrgName() + " (" + dept.getOrgId() + ")");

		String orgId = args.length > 2 ? args[2] : dept.getOrgId();
		OrgResourceService orgs = DidsServiceLocator.getOrgResourceService();
		System.out.println("== Under " + orgs.getOrgInfo(orgId).getOrgName() + ": organisations " + names(orgs.getOrgList(orgId))
				+ ", departments " + names(orgs.getDeptList(orgId)) + ", groups " + names(orgs.getGroupList(orgId))
				+ ", people " + names(orgs.getManList(orgId)));
	}

	/**
	 * Joins the names of Org or BaseUserInfo items as "[A, B]"; an empty list gives "[]", and an
	 * item of any other type fails the cast.
	 */
	private static String names(List<?> items) {
		StringBuilder names = new StringBuilder("[");
		for (Object item : items) {
			// The builder holds just "[" before the first item, so a length above 1 means a
			// separator is due.
			names.append(names.length() > 1 ? ", " : "")
					.append(item instanceof Org ? ((Org) item).getOrgName() : ((BaseUserInfo) item).getUserName());
		}
		return names.append("]").toString();
	}
}
