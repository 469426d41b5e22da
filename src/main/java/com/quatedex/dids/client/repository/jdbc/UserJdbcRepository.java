/*
 * Offers static lookups by user id, by app code and by page of user data. Every method ignores its
 * arguments and returns a fixed value, so callers must handle null from each object or list
 * lookup.
 */
package com.quatedex.dids.client.repository.jdbc;

import com.quatedex.dids.model.BaseUserInfo;
import com.quatedex.dids.model.Org;
import com.quatedex.dids.model.UserInfo;

import java.util.List;

public class UserJdbcRepository {
	/**
	 * 获取用户信息
	 */
	public static UserInfo getUserInfo(String userId, String appCode) {
		return null;
	}
	
	/**
	 * 用户基本信息
	 * @param userId 用户id
	 */
	public static BaseUserInfo getBaseUserInfo(String userId) {
		return null;
	}

	/**
	 * 用户部门信息
	 * @param userId 用户id
	 */
	public static Org getUserDeptInfo(String userId) {
		return null;
	}

	/**
	 * 用户职务信息
	 * @param userId 用户id
	 */
	public static List getDutyList(String userId) {
		return null;
	}

	public static List getRightList(String userId, String appCode) {
		return null;
	}

	public static List getPosition(String userId) {
		return null;
	}

	public static String getAppUserId(String userId, String appCode) {
		// Unlike the other methods, this one returns an empty string rather than null.
		return "";
	}
	
	/**
	 * 根据分页获取用户信息
	 */
	public static List getUserList(int start, int limit){
		return null;
	}
}
