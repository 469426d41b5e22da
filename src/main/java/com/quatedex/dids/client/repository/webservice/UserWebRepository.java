/*
 * Wraps the SOAP user-resource service as static lookups: each public method creates an Axis Call
 * from the one shared Service, points it at USER_RESOURCE_SERVICE_URL and invokes the named
 * operation with its arguments. For every method except getAppUserId, a non-empty XML string reply
 * is then turned into model objects or lists with the shared XStream instance. Every method
 * catches all exceptions, prints the stack trace and returns its starting value, so callers get
 * null, an empty list or an empty string instead of an error. The static service and xstream
 * fields are never reassigned after class loading, so the methods can be called in any order.
 */
package com.quatedex.dids.client.repository.webservice;

import com.quatedex.dids.client.utils.PropUtils;
import com.quatedex.dids.model.BaseUserInfo;
import com.quatedex.dids.model.Org;
import com.quatedex.dids.model.UserInfo;
import com.thoughtworks.xstream.XStream;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class UserWebRepository {
	/**
	 * Read once when the class loads. The service name is appended with no separator, so the
	 * configured value needs its own trailing path separator. If the item comes back null, the
	 * concatenation gives "nulluserResourceWebservice", new URL throws in every method, and every
	 * lookup returns its default.
	 */
	public static final String BASE_WEBSERVICE_URL = PropUtils.getInstance().getConfigItem("dids2.webServiceUrl");

	/** WebService.name */
	public static final String USER_RESOURCE_SERVICE = "userResourceWebservice";
	/**
	 * Built once from BASE_WEBSERVICE_URL when the class loads, so a change to the configured base
	 * is seen only after the class is loaded again.
	 */
	public static final String USER_RESOURCE_SERVICE_URL = BASE_WEBSERVICE_URL + USER_RESOURCE_SERVICE;

	// service operation method Name
	/** Method 1-1.获取用户信息 前提：知道用户userId */
	public static final String GET_USERINFO_REQUEST = "getUserInfo";
	/** Method 1-2.获取基本用户信息 */
	public static final String GET_BASEUSERINFO_REQUEST = "getBaseUserInfo";
	/** Method 1-3.获取用户部门信息 */
	public static final String GET_USERDEPTINFO_REQUEST = "getUserDeptInfo";
	/** Method 1-4.获取用户职务信息 */
	public static final String GET_DUTYLIST_REQUEST = "getDutyList";
	/** Method 1-5.获取指定应用下的权限信息 */
	public static final String GET_RIGHTLIST_REQUEST = "getRightList";
	/** Method 1-6.获取用户岗位信息 */
	public static final String GET_POSITION_REQUEST = "getPositionList";
	/** Method 1-7.获取用户账号 */
	public static final String GET_APPUSERID_REQUEST = "getAppUserId";
	/** Method 1-8.获取所有用户 */
	public static final String GET_USERLIST_REQUEST = "getUserList";
	/** Method 1-9.根据权限列表查询相应的用户信息 */
	public static final String FIND_USER_LIST_BY_RIGHT_ID = "findUserListByRightId";
	/** Method 1-10.根据证件号码查询用户信息 */
	public static final String GET_USERINFO_BY_IDCARD = "getUserInfoByIdCard";

	// xml 转换工具
	private static XStream xstream = createXStream();
	/**
	 * Every method shares this one Service but takes its own Call from it, so the operation name
	 * and endpoint set in one method never carry over to another.
	 */
	private static Service service = new Service();

	/**
	 * XStream's default security rejects types that are not on its allow list. The "**" wildcard
	 * adds every class in com.quatedex.dids.model and its subpackages. A reply naming a class
	 * outside that package and XStream's default set fails in fromXML, the exception is caught,
	 * and the method returns its default.
	 */
	private static XStream createXStream() {
		XStream xs = new XStream();
		XStream.setupDefaultSecurity(xs);
		xs.allowTypesByWildcard(new String[]{"com.quatedex.dids.model.**"});
		return xs;
	}

	/**
	 * <p><b>Summary:</b>获取用户信息</p>
	 * @param userId
	 * @param appCode
	 */
	public static UserInfo getUserInfo(String userId, String appCode) {
		// Stays null when the reply is null or empty, or when any step throws.
		UserInfo userInfo = null;
		try {
			Call call = (Call) service.createCall();
			System.out.println("Excute WebService getUserInfo() begin[param: userId=" + userId + "]");
			call.setOperationName(GET_USERINFO_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(USER_RESOURCE_SERVICE_URL));// 接口地址
			// Arguments are positional, so their order must match the remote operation's
			// parameters. The reply is cast to String, and any other reply type throws
			// ClassCastException into the catch below.
			String xml = (String) call.invoke(new Object[]{userId, appCode}); // 给方法传递参数，并且调用方法
			System.out.println("Return XML IS :");
			System.out.println(xml);
			// Null and "" both skip parsing, so fromXML is only ever given a non-empty document.
			if (xml != null && !"".equals(xml)) {
				// The cast assumes the XML root maps to UserInfo. A reply holding another allowed
				// model type throws ClassCastException here, and the method returns null.
				userInfo = (UserInfo) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getUserInfo() end.");
		} catch (Exception e) {
			// Every failure ends here and is only printed: bad URL, network error, SOAP fault,
			// parse error or cast error. That is why callers must null-check the result.
			e.printStackTrace();
		}
		return userInfo;
	}

	/**
	 * <p><b>Summary:</b>获取基本用户信息</p>
	 * @param userId		---- userId
	 * @return ----BaseUserInfo
	 */
	public static BaseUserInfo getBaseUserInfo(String userId) {
		// Same flow as getUserInfo, but only userId is sent; the result is null on an empty reply
		// or a failure.
		BaseUserInfo baseUserInfo = null;
		try {
			Call call = (Call) service.createCall();
			System.out.println("Excute WebService getUserInfo() begin[param: userId=" + userId + "]");
			call.setOperationName(GET_BASEUSERINFO_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(USER_RESOURCE_SERVICE_URL));// 接口地址
			String xml = (String) call.invoke(new Object[]{userId}); // 给方法传递参数，并且调用方法
			System.out.println("Return XML IS :" + xml);
			if (xml != null && !"".equals(xml)) {
				baseUserInfo = (BaseUserInfo) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getUserInfo() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return baseUserInfo;
	}

	/**
	 * <p><b>Summary:</b>获取部门信息</p>
	 * @param userId		---- userId
	 * @return ----Org
	 */
	public static Org getUserDeptInfo(String userId) {
		// Null both when the reply is empty and when the call fails, so callers cannot tell "no
		// department" from an error.
		Org org = null;
		try {
			Call call = (Call) service.createCall();
			System.out.println("Excute WebService getUserDeptInfo() begin[param: userId=" + userId + "]");
			call.setOperationName(GET_USERDEPTINFO_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(USER_RESOURCE_SERVICE_URL));// 接口地址
			String xml = (String) call.invoke(new Object[]{userId}); // 给方法传递参数，并且调用方法
			System.out.println("Return XML IS :" + xml);
			if (xml != null && !"".equals(xml)) {
				org = (Org) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getUserDeptInfo() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return org;
	}

	/**
	 * <p><b>Summary:</b>获取用户的职务列表</p>
	 * @param userId
	 * @return ----List
	 */
	public static List getDutyList(String userId) {
		// Starts as an empty list, so a null or empty reply, or any failure, still gives a usable
		// list rather than null.
		List list = new ArrayList();
		try {
			Call call = (Call) service.createCall();
			System.out.println("Excute WebService getDutyList() begin[param: userId=" + userId + "]");
			call.setOperationName(GET_DUTYLIST_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(USER_RESOURCE_SERVICE_URL));// 接口地址
			String xml = (String) call.invoke(new Object[]{userId}); // 给方法传递参数，并且调用方法
			System.out.println("Return XML IS :" + xml);
			if (xml != null && !"".equals(xml)) {
				// Replaced by whatever list XStream builds. The element types are whatever classes
				// the server's XML names, which is why the list is untyped.
				list = (List) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getDutyList() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * <p><b>Summary:</b>获取用户指定系统下的权限代码列表
	 * </p>
	 * @param userId		---- userId
	 * @param appCode		---- appCode
	 * @return ----List
	 */
	public static List getRightList(String userId, String appCode) {
		List l = new ArrayList();
		try {
			Call call = (Call) service.createCall();
			System.out.println("Excute WebService getRightList() begin[param: userId=" + userId + " | appCode=" + appCode + "]");
			call.setOperationName(GET_RIGHTLIST_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(USER_RESOURCE_SERVICE_URL));// 接口地址
			String xml = (String) call.invoke(new Object[]{userId, appCode}); // 给方法传递参数，并且调用方法
			System.out.println("Return XML IS :" + xml);
			if (xml != null && !"".equals(xml)) {
				l = (List) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getRightList() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return l;
	}

	/**
	 * <p><b>Summary:</b>获取用户岗位列表</p>
	 * @param userId		---- userId
	 * @return ----List
	 */
	public static List getPositionList(String userId) {
		List l = new ArrayList();
		try {
			Call call = (Call) service.createCall();
			System.out.println("Excute WebService getPosition() begin[param: userId=" + userId + "]");
			call.setOperationName(GET_POSITION_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(USER_RESOURCE_SERVICE_URL));// 接口地址
			String xml = (String) call.invoke(new Object[]{userId}); // 给方法传递参数，并且调用方法
			System.out.println("Return XML IS :" + xml);
			if (xml != null && !"".equals(xml)) {
				l = (List) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getPosition() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return l;
	}

	/**
	 * <p><b>Summary:</b>获取用户在指定应用中的用户名</p>
	 * @param userId		---- userId
	 * @param appCode		---- appCode
	 * @return ----String
	 */
	public static String getAppUserId(String userId, String appCode) {
		// Starts empty, but the raw reply is returned as is, with no parsing. A null reply from
		// the service therefore makes this method return null, not "".
		String appUserId = "";
		try {
			Call call = (Call) service.createCall();
			System.out.println("Excute WebService getAppUserId() begin[param: userId=" + userId + "]");
			call.setOperationName(GET_APPUSERID_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(USER_RESOURCE_SERVICE_URL));// 接口地址
			// No XStream step here: the operation's result is taken directly as the account
			// string.
			appUserId = (String) call.invoke(new Object[]{userId, appCode}); // 给方法传递参数，并且调用方法
			System.out.println("Return XML IS :" + appUserId);
			System.out.println("Excute WebService getAppUserId() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appUserId;
	}

	/**
	 * <p><b>Summary:</b>获取所有用户信息</p>
	 * @return ----List
	 */
	public static List getUserList() {
		List l = new ArrayList();
		try {
			Call call = (Call) service.createCall();
			System.out.println("Excute WebService getUserList() begin[param: start=NULL]");
			call.setOperationName(GET_USERLIST_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(USER_RESOURCE_SERVICE_URL));// 接口地址
			// The operation takes no arguments, so an empty argument array is passed.
			String xml = (String) call.invoke(new Object[]{}); // 给方法传递参数，并且调用方法
			System.out.println("Return XML IS :" + xml);
			if (xml != null && !"".equals(xml)) {
				l = (List) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getUserList() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return l;
	}

	/**
	 * <p><b>Summary:</b>根据条件查找用户后返回用户的基本信息</p>
	 * @param rightCodeList
	 * @return ----List
	 */
	public static List findUserListByRightId(List rightCodeList) {
		List l = new ArrayList();
		try {
			Call call = (Call) service.createCall();
			System.out.println("Excute WebService findUserListByRightId() begin[param: rightIdList=" + rightCodeList + "]");
			call.setOperationName(FIND_USER_LIST_BY_RIGHT_ID);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(USER_RESOURCE_SERVICE_URL));// 接口地址
			// The whole list goes as one argument, not one argument per right code.
			String xml = (String) call.invoke(new Object[]{rightCodeList}); // 给方法传递参数，并且调用方法
			System.out.println("Return XML IS :" + xml);
			if (xml != null && !"".equals(xml)) {
				l = (List) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService findUserListByRightId() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return l;
	}

	/**
	 * 根据证件号码查询用户信息
	 *
	 * @param idCard
	 * @param appCode
	 */
	public static UserInfo getUserInfoByIdCard(String idCard, String appCode) {
		UserInfo userInfo = null;
		try {
			Call call = (Call) service.createCall();
			System.out.println("Excute WebService getUserInfoByIdCard() begin[param: idCard=" + idCard + "]" + "[param: appCode=" + appCode + "]");
			call.setOperationName(GET_USERINFO_BY_IDCARD);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(USER_RESOURCE_SERVICE_URL));// 接口地址
			String xml = (String) call.invoke(new Object[]{idCard, appCode}); // 给方法传递参数，并且调用方法
			System.out.println("Return XML IS :" + xml);
			if (xml != null && !"".equals(xml)) {
				userInfo = (UserInfo) xstream.fromXML(xml);
			}
			// The marker uses print without a newline, so it shares a console line with the "end"
			// message printed next.
			if (userInfo == null) {
				System.out.print("U=====NULL");
			} else {
				System.out.print("U=====User");
			}
			System.out.println("Excute WebService getUserInfoByIdCard() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}
}
