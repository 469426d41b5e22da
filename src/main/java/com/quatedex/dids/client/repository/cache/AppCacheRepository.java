/*
 * Caches one App record in a static map under the key APP and serves its settings from it. getApp
 * loads the record lazily through ValidateWebRepository.getAppInfo(SysConst.APP_ID) the first time
 * it finds no entry. Every getter goes through getApp and returns null when no App is available.
 */
package com.quatedex.dids.client.repository.cache;

import com.quatedex.dids.client.repository.webservice.ValidateWebRepository;
import com.quatedex.dids.client.sys.SysConst;
import com.quatedex.dids.model.App;

import java.util.HashMap;
import java.util.Map;

public class AppCacheRepository {
	/**
	 * The map is public and mutable, so setApp or a direct put replaces the App that all later
	 * callers see.
	 */
	public static Map cache = new HashMap();
	public static final String FN = "APP";

	public static void setApp(App app) {
		cache.put(FN, app);
	}

	/**
	 * 获取应用信息：先判断本地缓存中是否已经保存，
	 * 如果存在，则取本地保存的值，如果不存在时，则调用webservice服务查询应用信息，然后再返回；
	 */
	public static App getApp() {
		// A null lookup result is stored too, but get still returns null for it, so the next call
		// queries the service again rather than remembering the miss.
		if (cache.get(FN) == null) {
			setApp(ValidateWebRepository.getAppInfo(SysConst.APP_ID));
		}
		return (App) cache.get(FN);
	}

	/**
	 * 获取应用的权限管理模式
	 */
	public static String getAppRightMode() {
		App app = getApp();
		if (app != null) {
			return app.getIsTrust();
		}
		return null;
	}
	
	/**
	 * 获取应用的用户管理模式
	 */
	public static String getAppUserMode() {
		App app = getApp();
		if (app != null) {
			return app.getUserMode();
		}
		return null;
	}
	
	/**
	 * 获取pki分配的应用ID
	 */
	public static String getPkiAppCode() {
		App app = getApp();
		if (app != null) {
			return app.getPkiAppCode();
		}
		return null;
	}
	
	/**
	 * 获取pki应用登录地点编码
	 */
	public static String getPkiLocalCode() {
		App app = getApp();
		if (app != null) {
			return app.getPkiLocalCole();
		}
		return null;
	}
	
	/**
	 * 获取pmi ip地址
	 */
	public static String getPmiIp() {
		App app = getApp();
		if (app != null) {
			return app.getPmiIp();
		}
		return null;
	}
	
	/**
	 * 获取pmi端口
	 */
	public static String getPmiPort() {
		App app = getApp();
		if (app != null) {
			return app.getPmiPort();
		}
		return null;
	}
}
