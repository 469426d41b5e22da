/*
 * Checks logins and changes passwords through the static ValidateWebRepository, rejecting a blank
 * account or password locally before any remote call. It also exposes the application registration
 * held by AppCacheRepository. checkLogin reports rejected blank input as an empty string, and the
 * two password methods report it as false.
 */
package com.quatedex.dids.client.service.impl;

import com.quatedex.dids.client.repository.cache.AppCacheRepository;
import com.quatedex.dids.client.repository.webservice.ValidateWebRepository;
import com.quatedex.dids.client.service.ValidateService;
import com.quatedex.dids.model.App;

/**
 * 用户及应用验证
 * 
 *
 */
public class ValidateServiceImpl implements ValidateService {

	/**
	 * 登陆验证
	 * @param userNo
	 * @param password
	 * @return 用户ID，参数为空时返回空串
	 */
	public String checkLogin(String userNo, String password) {
		// The account is checked first; for example, checkLogin("", "x") and checkLogin("u", null)
		// both return "" without a remote call.
		if(userNo != null && !"".equals(userNo)){
			if(password != null && !"".equals(password)){
				return ValidateWebRepository.checkLogin(userNo,password);
			}else{
				return "";
			}
		}else{
			return "";
		}
		
	}
	
	/**
	 * 修改密码
	 * @param userId
	 * @param password
	 * @return boolean
	 */
	public boolean changePassword(String userId, String password) {
		// The flag stays false unless both inputs are non-blank and the repository call returns
		// true.
		boolean flag = false;
		if(userId != null && !"".equals(userId)){
			if(password != null && !"".equals(password)){
				flag = ValidateWebRepository.changePassword(userId,password);
			}else{
				return flag;
			}
		}else{
			return flag;
		}
		
		return flag;
	}
	
	/**
	 * 修改密码
	 * @param userNo 用户帐号
	 * @param password 新密码
	 * @return boolean
	 */
	public boolean changePasswordByUserNo(String userNo, String password) {

		// This follows the same rule as changePassword, but the user is identified by account name
		// instead of user ID.
		boolean flag = false;

		if (userNo != null && !"".equals(userNo))
		{
			if (password != null && !"".equals(password))
			{
				flag = ValidateWebRepository.changePasswordByUserNo(userNo,
						password);
			} else
			{
				return flag;
			}
		} else
		{
			return flag;
		}

		return flag;
	}
	
	/**
	 * 获取应用基本信息和权限、用户管理方式
	 * @return App 应用基本信息和权限、用户管理方式
	 */
	public App getAppInfo(){
		// SystemInit calls this at startup to log the registration details.
		return AppCacheRepository.getApp();
	}
}
