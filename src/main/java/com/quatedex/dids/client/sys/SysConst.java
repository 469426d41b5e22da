/*
 * Holds the configuration property keys for the client, plus two values read once through
 * PropUtils.
 */
package com.quatedex.dids.client.sys;

import com.quatedex.dids.client.utils.PropUtils;

/**
 * Fields of an interface are implicitly public static final. Most of the constants are property
 * key names to look up. APP_ID and ACCESS_TYPE hold the looked-up values themselves, computed when
 * the interface is initialised and fixed from then on. UserResourceServiceImpl passes APP_ID to
 * its application-scoped repository calls.
 */
public interface SysConst {
	// 是否采用单点登陆
	public static final String USER_SSO = "dids2.useSSO";
	// 登陆传参变量
	public static final String LOGIN_INIT_PROP = "dids2.SSOLoginUrl";
	// 验证传参变量
	public static final String VALIDATE_INIT_PROP = "dids2.SSOValidateUrl";
	//登录系统后返回的链接
	public static final String SERVICE_INIT_PROP = "dids2.SSOServiceUrl";
	// 应用编码
	public static final String APPID_INIT_PROP = "dids2.appCode";
	// Web服务地址
	public static final String WEBSERVICE_URL_PROP = "dids2.webServiceUrl";
	// 过滤类型
	public static final String Filter_Type = "dids2.filterType";
	// 过滤请求路径
	public static final String URL_Filter = "dids2.filterUrl";
	// 不需要过滤的请求路径
	public static final String URL_No_Filter = "dids2.noFilterUrl";
	// 过滤自动相应的index文件地址
	public static final String URL_Welcome_File = "dids2.welcomeFile";
	//用户名保存在session的key
	public static final String Login_Name = "dids2.loginName";
	// 登录页面
	public static final String Login_Page = "dids2.loginPage";
	//应用编码
	public static final String APP_ID = PropUtils.getInstance()
	.getConfigItem(APPID_INIT_PROP);
	//登录方式
	public static final String ACCESS_TYPE = PropUtils.getInstance().getConfigItem("dids2.accessType");
}
