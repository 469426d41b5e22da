/*
 * Wraps the SOAP validation service as static calls: each method builds an Axis Call from the
 * shared Service, targets VALIDATE_SERVICE_URL and invokes one operation. checkLogin returns the
 * reply string as the user id. The right and password methods parse their string reply into a
 * boolean, and getAppInfo deserializes an XML reply into App with the shared XStream. Every method
 * catches all exceptions and falls back to "", false or null, so a failed call returns the same
 * value as a denied check.
 */
package com.quatedex.dids.client.repository.webservice;

import com.quatedex.dids.client.utils.PropUtils;
import com.quatedex.dids.model.App;
import com.thoughtworks.xstream.XStream;

import java.net.URL;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.log4j.Logger;

public class ValidateWebRepository {
	private static final Logger LOG = Logger.getLogger(ValidateWebRepository.class);

	/**
	 * 根路径
	 */
	public static final String BASE_WEBSERVICE_URL = PropUtils.getInstance().getConfigItem("dids2.webServiceUrl");

	/**
	 * WebService.name 认证服务service名称
	 */
	public static final String VALIDATE_SERVICE = "validateWebservice";
	/**
	 * WebService.url 认证服务service地址
	 */
	public static final String VALIDATE_SERVICE_URL = BASE_WEBSERVICE_URL + VALIDATE_SERVICE;

	// Method name
	/** 1.登录验证 */
	public static final String CHECK_LOGIN_REQUEST = "checkLogin";
	/** 2.权限验证 */
	public static final String CHECK_RIGHT_REQUEST = "checkRight";
	/** 3.URL权限验证 */
	public static final String CHECK_URLRIGHT_REQUEST = "checkUrlRight";
	/** 4.修改密码 */
	public static final String CHANGE_PASSWORD_REQUEST = "changePassword";
	/** 5.按用户账号修改密码 */
	public static final String CHANGE_PASSWORD_USERNO_REQUEST = "changePasswordByUserNo";
	/** 6.获取应用系统信息 */
	public static final String GET_APP_INFO_REQUEST = "getAppInfo";

	// call service
	private static Service service = new Service();
	/**
	 * Uses the same allow list as the user repository: only model-package classes, beyond
	 * XStream's defaults, can be built from replies.
	 */
	private static XStream xstream = createXStream();

	private static XStream createXStream() {
		XStream xs = new XStream();
		XStream.setupDefaultSecurity(xs);
		xs.allowTypesByWildcard(new String[]{"com.quatedex.dids.model.**"});
		return xs;
	}

	// operation
	/**
	 * Post 1.登录验证
	 *
	 * @param userNo
	 * @param pwd
	 */
	public static String checkLogin(String userNo, String pwd) {
		// Starts empty so a failed call returns "". A null reply from the service is returned as
		// null, so callers should check for both.
		String userId = "";
		try {
			Call call = (Call) service.createCall();
			LOG.info("Excute WebService checkLogin() begin[param: userNo=" + userNo + " | pwd=******]");
			call.setOperationName(CHECK_LOGIN_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(VALIDATE_SERVICE_URL));// 接口地址
			// The user id is the raw string reply, with no parsing.
			userId = (String) call.invoke(new Object[]{userNo, pwd}); // 给方法传递参数，并且调用方法
			LOG.debug("Return userId IS :" + userId);
			LOG.info("Excute WebService checkLogin() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userId;
	}

	/**
	 * 2.权限验证
	 *
	 * @param userId
	 * @param rightCode
	 * @param appCode
	 */
	public static boolean checkRight(String userId, String rightCode, String appCode) {
		boolean flag = false;
		try {
			Call call = (Call) service.createCall();
			LOG.info("Excute WebService checkRight() begin[param: userId=" + userId + " | rightCode=" + rightCode + "]");
			call.setOperationName(CHECK_RIGHT_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(VALIDATE_SERVICE_URL));// 接口地址
			String booleanStr = (String) call.invoke(new Object[]{userId, rightCode, appCode}); // 给方法传递参数，并且调用方法
			LOG.debug("Return XML IS :" + booleanStr);
			// parseBoolean ignores case and treats anything else as false. For example, "TRUE"
			// gives true, while "yes", "1" or a null reply all give false.
			flag = Boolean.parseBoolean(booleanStr);
			LOG.info("Excute WebService checkRight() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 3.URL权限验证
	 *
	 * @param userId
	 * @param url
	 * @param appCode
	 */
	public static boolean checkUrlRight(String userId, String url, String appCode) {
		boolean flag = false;
		try {
			Call call = (Call) service.createCall();
			LOG.info("Excute WebService checkUrlRight() begin[param: userId=" + userId + " | url=" + url + "]");
			call.setOperationName(CHECK_URLRIGHT_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(VALIDATE_SERVICE_URL));// 接口地址
			// userId, url and appCode are passed in this positional order, which must match the
			// remote operation's parameters.
			String booleanStr = (String) call.invoke(new Object[]{userId, url, appCode}); // 给方法传递参数，并且调用方法
			LOG.debug("Return XML IS :" + booleanStr);
			flag = Boolean.parseBoolean(booleanStr);
			LOG.info("Excute WebService checkUrlRight() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 4.修改密码
	 *
	 * @param userId
	 * @param pwd
	 */
	public static boolean changePassword(String userId, String pwd) {
		boolean flag = false;
		try {
			Call call = (Call) service.createCall();
			LOG.info("Excute WebService changePassword() begin[param: userId=" + userId + " | pwd=******]");
			call.setOperationName(CHANGE_PASSWORD_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(VALIDATE_SERVICE_URL));// 接口地址
			// Only a reply equal to "true", ignoring case, counts as a successful change; a failed
			// call also returns false.
			String booleanStr = (String) call.invoke(new Object[]{userId, pwd}); // 给方法传递参数，并且调用方法
			LOG.debug("Return XML IS :" + booleanStr);
			flag = Boolean.parseBoolean(booleanStr);
			LOG.info("Excute WebService changePassword() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 5.按用户账号修改密码
	 *
	 * @param userNo
	 * @param pwd
	 */
	public static boolean changePasswordByUserNo(String userNo, String pwd) {
		boolean flag = false;
		try {
			Call call = (Call) service.createCall();
			LOG.info("Excute WebService changePasswordByUserNo() begin[param: userNo=" + userNo + " | pwd=******]");
			call.setOperationName(CHANGE_PASSWORD_USERNO_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(VALIDATE_SERVICE_URL));// 接口地址
			// Same as changePassword, but the user is identified by account number rather than
			// userId.
			String booleanStr = (String) call.invoke(new Object[]{userNo, pwd}); // 给方法传递参数，并且调用方法
			LOG.debug("Return XML IS :" + booleanStr);
			flag = Boolean.parseBoolean(booleanStr);
			LOG.info("Excute WebService changePasswordByUserNo() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 6.获取应用系统信息
	 *
	 * @param appCode
	 */
	public static App getAppInfo(String appCode) {
		App app = null;
		try {
			Call call = (Call) service.createCall();
			LOG.info("Excute WebService getAppInfo() begin[param: appCode=" + appCode + "]");
			call.setOperationName(GET_APP_INFO_REQUEST);// WSDL里面描述的接口名称
			call.setTargetEndpointAddress(new URL(VALIDATE_SERVICE_URL));// 接口地址
			String xml = (String) call.invoke(new Object[]{appCode}); // 给方法传递参数，并且调用方法
			LOG.debug("Return XML IS :" + xml);
			// Null and empty replies skip parsing, so app stays null.
			if (xml != null && !"".equals(xml)) {
				app = (App) xstream.fromXML(xml);
			}
			LOG.info("Excute WebService getAppInfo() end.");
		} catch (Exception e) {
			// Unlike the other methods, this failure is logged at error level through log4j rather
			// than printed. The method still returns null.
			LOG.error("应用信息获取失败，请检查webservice url配置~", e);
		}

		// Null means either no app was found or the call failed; the two cases are not told apart.
		return app;
	}
}
