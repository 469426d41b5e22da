package com.quatedex.dids.client.service;

import com.quatedex.dids.model.App;

/**
 * If either argument is null or empty, the implementation's checkLogin returns an empty string and
 * the password methods return false, without contacting the server.
 */
public interface ValidateService {
	/**
	 * 登录验证
	 * @param userNo 登录名称
	 * @param password 密码
	 * @return String 用户ID
	 */
	public String checkLogin(String userNo,String password);
	/**
	 * 修改用户密码
	 * @param userId 用户ID
	 * @param newPassword 新密码
	 * @return boolean
	 */
	public boolean changePassword(String userId,String newPassword);
	/**
	 * 修改用户密码
	 * @param userNo 用户帐号
	 * @param newPassword 新密码
	 * @return boolean
	 */
	public boolean changePasswordByUserNo(String userNo, String newPassword);
	/**
	 *  获取应用信息(基本信息和权限、用户等管理方式)
	 * @return App
	 */
	public App getAppInfo() ;

}
