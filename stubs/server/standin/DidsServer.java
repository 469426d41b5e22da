/*
 * Stand-in for the DIDS server: its three webservices validateWebservice, userResourceWebservice and
 * orgResourceWebservice, served by Axis 1.4's SimpleAxisServer on the host and port of
 * dids2.webServiceUrl. Every answer is computed from the call's arguments and the seed data in
 * stubs/data/dids-data.txt (changed passwords are kept in memory until the process ends); replies
 * are XStream XML of the client's model objects, "" when nothing is found.
 * It also starts the PMI directory stand-in: UnboundID's in-memory LDAP server on the address that
 * the mode-3 application of the seed data names, seeded from stubs/data/pmi.ldif.
 * Start it with the README's command, or call start() from a test.
 */
package standin;

import com.quatedex.dids.client.repository.webservice.OrgWebRepository;
import com.quatedex.dids.client.repository.webservice.UserWebRepository;
import com.quatedex.dids.client.repository.webservice.ValidateWebRepository;
import com.quatedex.dids.client.service.impl.UserResourceServiceImpl;
import com.quatedex.dids.model.App;
import com.quatedex.dids.model.BaseUserInfo;
import com.quatedex.dids.model.Org;
import com.quatedex.dids.model.Position;
import com.quatedex.dids.model.UserInfo;
import com.thoughtworks.xstream.XStream;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldif.LDIFReader;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

public class DidsServer {
	private static final List<String[]> DATA = load("dids-data.txt");
	private static final XStream XSTREAM = new XStream();
	private static SimpleAxisServer axis;
	private static InMemoryDirectoryServer pmi;

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("DIDS stand-in serving " + ValidateWebRepository.BASE_WEBSERVICE_URL
				+ "{validateWebservice,userResourceWebservice,orgResourceWebservice}, PMI directory on ldap://"
				+ pmi.getListenAddress().getHostAddress() + ":" + pmi.getListenPort() + "; Ctrl-C stops them");
		Thread.currentThread().join();
	}

	/** Starts the webservices and the PMI directory unless they run already. */
	public static synchronized void start() throws Exception {
		if (axis != null) {
			return;
		}
		String wsdd = "<deployment xmlns='http://xml.apache.org/axis/wsdd/'"
				+ " xmlns:java='http://xml.apache.org/axis/wsdd/providers/java'>"
				+ service(ValidateWebRepository.VALIDATE_SERVICE, Validate.class)
				+ service(UserWebRepository.USER_RESOURCE_SERVICE, UserResource.class)
				+ service(OrgWebRepository.ORG_RESOURCE_SERVICE, OrgResource.class) + "</deployment>";
		URL url = new URL(ValidateWebRepository.BASE_WEBSERVICE_URL);
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new FileProvider(new ByteArrayInputStream(wsdd.getBytes(StandardCharsets.UTF_8))));
		server.setServerSocket(new ServerSocket(url.getPort(), 50, InetAddress.getByName(url.getHost())));
		server.start(true);
		axis = server;

		String[] pmiApp = row("app", 3, UserResourceServiceImpl.RIGHT_PMI);
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("c=cn");
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("pmi",
				InetAddress.getByName(pmiApp[7]), Integer.parseInt(pmiApp[8]), null));
		pmi = new InMemoryDirectoryServer(config);
		pmi.importFromLDIF(true, new LDIFReader(DidsServer.class.getClassLoader().getResourceAsStream("pmi.ldif")));
		pmi.startListening();
	}

	/** Stops both servers, so that a test can see what the client does when DIDS can't be reached. */
	public static synchronized void stop() {
		if (axis != null) {
			axis.stop();
			axis = null;
			pmi.shutDown(true);
		}
	}

	private static String service(String name, Class<?> type) {
		return "<service name='" + name + "' provider='java:RPC'><parameter name='className' value='"
				+ type.getName() + "'/><parameter name='allowedMethods' value='*'/></service>";
	}

	private static List<String[]> load(String resource) {
		List<String[]> rows = new ArrayList<String[]>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				DidsServer.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (!line.trim().isEmpty() && !line.startsWith("#")) {
					rows.add(line.split("\\|", -1));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("can't read " + resource, e);
		}
		return rows;
	}

	/** The records of that kind whose field col equals value. */
	static List<String[]> rows(String kind, int col, String value) {
		List<String[]> found = new ArrayList<String[]>();
		for (String[] row : DATA) {
			if (row[0].equals(kind) && row[col].equals(value)) {
				found.add(row);
			}
		}
		return found;
	}

	static String[] row(String kind, int col, String value) {
		List<String[]> found = rows(kind, col, value);
		return found.isEmpty() ? null : found.get(0);
	}

	static String one(Object model) {
		return model == null ? "" : XSTREAM.toXML(model);
	}

	static String many(List<?> list) {
		return list.isEmpty() ? "" : XSTREAM.toXML(list);
	}

	static List<String> split(String field) {
		return field.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(field.split(",")));
	}

	static List<String> rights(String userId, String appCode) {
		List<String> codes = new ArrayList<String>();
		for (String[] grant : rows("grant", 1, userId)) {
			if (grant[2].equals(appCode)) {
				codes.add(grant[3]);
			}
		}
		return codes;
	}

	static BaseUserInfo base(String[] user) {
		if (user == null) {
			return null;
		}
		BaseUserInfo base = new BaseUserInfo();
		base.setUserId(user[1]);
		base.setUserName(user[4]);
		return base;
	}

	static List<BaseUserInfo> bases(List<String[]> users) {
		List<BaseUserInfo> list = new ArrayList<BaseUserInfo>();
		for (String[] user : users) {
			list.add(base(user));
		}
		return list;
	}

	static Org org(String[] unit) {
		if (unit == null) {
			return null;
		}
		Org org = new Org();
		org.setOrgId(unit[1]);
		org.setOrgName(unit[2]);
		return org;
	}

	static Position position(String[] row) {
		if (row == null) {
			return null;
		}
		Position position = new Position();
		position.setPositionId(row[1]);
		position.setPositionName(row[2]);
		return position;
	}

	static UserInfo userInfo(String[] user, String appCode) {
		if (user == null) {
			return null;
		}
		UserInfo info = new UserInfo();
		info.setBaseUserInfo(base(user));
		info.setPositionList(split(user[7]));
		info.setDutyList(split(user[8]));
		info.setRightList(rights(user[1], appCode));
		return info;
	}

	public static class Validate {
		public String checkLogin(String userNo, String pwd) {
			String[] user = row("user", 2, userNo);
			return user != null && user[3].equals(pwd) ? user[1] : "";
		}

		public String checkRight(String userId, String rightCode, String appCode) {
			return String.valueOf(rights(userId, appCode).contains(rightCode));
		}

		public String checkUrlRight(String userId, String url, String appCode) {
			for (String[] right : rows("right", 3, url)) {
				if (right[1].equals(appCode) && rights(userId, appCode).contains(right[2])) {
					return "true";
				}
			}
			return "false";
		}

		public String changePassword(String userId, String pwd) {
			return setPassword(row("user", 1, userId), pwd);
		}

		public String changePasswordByUserNo(String userNo, String pwd) {
			return setPassword(row("user", 2, userNo), pwd);
		}

		private String setPassword(String[] user, String pwd) {
			if (user == null || pwd == null) {
				return "false";
			}
			user[3] = pwd;
			return "true";
		}

		public String getAppInfo(String appCode) {
			String[] row = row("app", 1, appCode);
			if (row == null) {
				return "";
			}
			App app = new App();
			app.setCode(row[1]);
			app.setName(row[2]);
			app.setIsTrust(row[3]);
			app.setUserMode(row[4]);
			app.setPkiAppCode(row[5]);
			app.setPkiLocalCole(row[6]);
			app.setPmiIp(row[7]);
			app.setPmiPort(row[8]);
			return one(app);
		}
	}

	public static class UserResource {
		public String getUserInfo(String userId, String appCode) {
			return one(userInfo(row("user", 1, userId), appCode));
		}

		public String getUserInfoByIdCard(String idCard, String appCode) {
			return one(userInfo(row("user", 5, idCard), appCode));
		}

		public String getBaseUserInfo(String userId) {
			return one(base(row("user", 1, userId)));
		}

		public String getUserDeptInfo(String userId) {
			String[] user = row("user", 1, userId);
			return user == null ? "" : one(org(row("unit", 1, user[6])));
		}

		public String getDutyList(String userId) {
			String[] user = row("user", 1, userId);
			return user == null ? "" : many(split(user[8]));
		}

		public String getRightList(String userId, String appCode) {
			return many(rights(userId, appCode));
		}

		public String getPositionList(String userId) {
			String[] user = row("user", 1, userId);
			return user == null ? "" : many(split(user[7]));
		}

		public String getAppUserId(String userId, String appCode) {
			for (String[] account : rows("account", 1, userId)) {
				if (account[2].equals(appCode)) {
					return account[3];
				}
			}
			return "";
		}

		public String getUserList() {
			return many(bases(rows("user", 0, "user")));
		}

		public String findUserListByRightId(List<?> rightCodes) {
			List<String[]> users = new ArrayList<String[]>();
			for (Object code : rightCodes) {
				for (String[] grant : rows("grant", 3, String.valueOf(code))) {
					String[] user = row("user", 1, grant[1]);
					if (!users.contains(user)) {
						users.add(user);
					}
				}
			}
			return many(bases(users));
		}
	}

	public static class OrgResource {
		private String units(String parentId, String kind) {
			List<Org> list = new ArrayList<Org>();
			for (String[] unit : rows("unit", 4, parentId)) {
				if (unit[3].equals(kind)) {
					list.add(org(unit));
				}
			}
			return many(list);
		}

		public String getOrgList(String orgId) {
			return units(orgId, "org");
		}

		public String getDeptList(String orgId) {
			return units(orgId, "dept");
		}

		public String getGroupList(String orgId) {
			return units(orgId, "group");
		}

		public String getPositionList(String orgId) {
			List<Position> list = new ArrayList<Position>();
			for (String[] row : rows("position", 3, orgId)) {
				list.add(position(row));
			}
			return many(list);
		}

		public String getDutyList(String orgId) {
			List<String> entries = new ArrayList<String>();
			for (String[] unit : rows("unit", 4, orgId)) {
				for (String[] duty : rows("duty", 1, unit[1])) {
					entries.add(duty[2]);
				}
			}
			return many(entries);
		}

		public String getOrgInfo(String orgId) {
			return one(org(row("unit", 1, orgId)));
		}

		public String getPositionInfo(String positionId) {
			return one(position(row("position", 1, positionId)));
		}

		public String getManList(String orgId) {
			return many(bases(rows("user", 6, orgId)));
		}

		public String getManList(String orgId, String start, String limit) {
			List<String[]> users = rows("user", 6, orgId);
			int from = Math.min(Integer.parseInt(start), users.size());
			return many(bases(users.subList(from, Math.min(from + Integer.parseInt(limit), users.size()))));
		}
	}
}
