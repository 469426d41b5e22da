package com.quatedex.dids.client.service;

import com.quatedex.dids.model.AuthResult;
import com.quatedex.dids.model.BaseUserInfo;
import com.quatedex.dids.model.Org;
import com.quatedex.dids.model.UserInfo;

import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * 
 * 与用户信息相关的接口定义
 * 
 *
 */

public interface UserResourceService {
	/**
	 * 设置session
	 * @param session
	 */
	public void setSession(HttpSession session);
	/**
	 * 根据用户ID查询用户信息
	 * @param userId 用户ID
	 * @return UserInfo 用户对象
	 */
	public UserInfo getUserInfo(String userId);
	/**
	 * 根据用户ID查询用户基本信息
	 * @param userId 用户ID
	 * @return BaseUserInfo 用户基本信息对象
	 */
	public BaseUserInfo getBaseUserInfo(String userId);
	/**
	 * 根据用户ID查询用户行政机构信息
	 * @param userId 用户ID
	 * @return Org 组织机构对象
	 */
	public Org getUserDeptInfo(String userId);
	/**
	 * 根据用户ID查询用户职务信息
	 * @param userId
	 * @return 职务信息列表
	 */
	public List getDutyList(String userId);
	/**
	 * 根据用户ID查询用户权限列表
	 * @param userId 用户ID
	 * @return List 权限编码列表
	 */
	public List getRightList(String userId);
	/**
	 * 根据用户ID查询用户岗位列表
	 * @param userId 用户ID
	 * @return List 岗位编码列表
	 */
	public List getPositionList(String userId);


	/**
	 * 根据用户ID查询用户应用ID
	 * @param userId 用户ID
	 * @return String 应用用户ID
	 */
	public String getAppUserId(String userId);
	/**
	 * 查询全部用户信息
	 * @return List 用户信息列表
	 */
	public List getUserList();
	/**
	 * 在session中获取证书验证结果
	 * @return AuthResult 证书验证结果
	 */
	public AuthResult getAuthResult();
	/**
	 * 查询用户编码列表
	 * @param rightCodeList String 权限ID列表
	 * @return List 用户编码列表
	 */
	public List findUserListByRightId(List rightCodeList) ;
	
	/**
	 * 根据身份证号查询用户的信息。
	 * @param idCard 身份证号
	 * @return UserInfo 用户对象
	 */
	public UserInfo getUserInfoByIdCard(String idCard);
	
}
