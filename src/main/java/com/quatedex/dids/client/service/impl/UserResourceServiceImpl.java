/*
 * Answers user queries by delegating to the static UserWebRepository, scoped to SysConst.APP_ID
 * where an application is needed. getUserInfo decides how much to load from the application's
 * right mode held in AppCacheRepository. In the PMI mode it also reads the user's certificate from
 * the session to query attribute privileges. setSession must be called before getAuthResult or a
 * PMI-mode getUserInfo, because both read sessionRepository. A blank id returns null without any
 * remote call.
 */
package com.quatedex.dids.client.service.impl;

import com.quatedex.dids.client.repository.cache.AppCacheRepository;
import com.quatedex.dids.client.repository.session.SessionRepository;
import com.quatedex.dids.client.repository.webservice.UserWebRepository;
import com.quatedex.dids.client.service.UserResourceService;
import com.quatedex.dids.client.sys.SysConst;
import com.quatedex.dids.model.AuthResult;
import com.quatedex.dids.model.BaseUserInfo;
import com.quatedex.dids.model.Org;
import com.quatedex.dids.model.UserInfo;
import com.jit.attr.JitAcComp;
import com.jit.exception.GACertCRLException;
import com.jit.exception.GACertParseException;
import com.jit.exception.GACertSignException;
import com.jit.exception.GACertTimeException;
import com.jit.exception.LDAPException;

import java.security.cert.X509Certificate;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * 提供与用户信息相关的接口的实现类 这类中的方法由依赖注入（接口方式）注入到应用的工程中
 * 
 * 
 */
public class UserResourceServiceImpl implements UserResourceService {

	/* 该类有多个方法需要用到用户的session，因此设置为私有的，通过setSession方法注入；这样减少参数，只用传递userId */
	private SessionRepository sessionRepository;

	/**
	 * These are the codes compared with AppCacheRepository.getAppRightMode(): rights managed by
	 * DIDS, rights kept by the application itself, and PMI attribute-certificate rights.
	 */
	public static final String RIGHT_DIDS = "1";
	public static final String RIGHT_APP = "2";
	public static final String RIGHT_PMI ="3";

	/**
	 * 设置session
	 * 
	 * @param session
	 */
	public void setSession(HttpSession session) {
		// Each call builds a new wrapper, so the instance only sees the session that was set most
		// recently.
		this.sessionRepository = new SessionRepository(session);
	}

	/**
	 * 根据用户ID查询用户信息
	 * 
	 * @param userId
	 *            用户ID
	 * @return UserInfo 用户对象
	 */
	public UserInfo getUserInfo(String userId) {
		if (userId != null && !"".equals(userId)) {
			UserInfo u = null;
			// The mode is read again from AppCacheRepository for each comparison. RIGHT_DIDS and
			// any unrecognised or null mode both load the full UserInfo for SysConst.APP_ID.
			if(RIGHT_DIDS.equals(AppCacheRepository.getAppRightMode())){
				//读取DIDS权限
				System.out.println("DIDS管理");
				u = UserWebRepository.getUserInfo(userId, SysConst.APP_ID);
			}
			else if(RIGHT_APP.equals(AppCacheRepository.getAppRightMode())){
				//读取应用自维护权限，不加载权限
				System.out.println("应用自管,不加载权限");
				// Only the base user information is filled in here. The returned UserInfo carries
				// no rights from this service.
				u = new UserInfo();
				u.setBaseUserInfo(UserWebRepository.getBaseUserInfo(userId));
			}else if(RIGHT_PMI.equals(AppCacheRepository.getAppRightMode())){
				//读取用户基本信息和PMI权限
				System.out.println("*PMI读取,选获取用户基本信息，再读取pmi权限");
				u = new UserInfo();
				u.setBaseUserInfo(UserWebRepository.getBaseUserInfo(userId));
				// getPmiRight returns an empty string when the privilege query fails, so the user
				// still gets base information with an empty PMI right.
				u.setPmiRight(this.getPmiRight());
			}else{
				//未指定管理方式，读取DIDS权限
				System.out.println("未指定管理方式，返回用户基本信息");
				u = UserWebRepository.getUserInfo(userId, SysConst.APP_ID);
			}
			
			return u; 
		}
		return null;
	}

	/**
	 * 根据用户ID查询用户基本信息
	 * 
	 * @param userId
	 *            用户ID
	 * @return BaseUserInfo 用户基本信息对象
	 */
	public BaseUserInfo getBaseUserInfo(String userId) {
		if (userId != null && !"".equals(userId)) {
			return UserWebRepository.getBaseUserInfo(userId);
		}
		return null;
	}

	/**
	 * 根据用户ID查询用户行政机构信息
	 * 
	 * @param userId
	 *            用户ID
	 * @return Org 组织机构对象
	 */
	public Org getUserDeptInfo(String userId) {
		if (userId != null && !"".equals(userId)) {
			return UserWebRepository.getUserDeptInfo(userId);
		}
		return null;
	}

	/**
	 * 根据用户ID查询用户职务信息
	 * 
	 * @param userId
	 *            用户ID
	 * @return List 职务信息列表
	 */
	public List getDutyList(String userId) {
		if (userId != null && !"".equals(userId)) {
			return UserWebRepository.getDutyList(userId);
		}
		return null;
	}

	/**
	 * 根据用户ID查询用户权限列表
	 * 
	 * @param userId
	 *            用户ID
	 * @return List 权限编码列表
	 */
	public List getRightList(String userId) {
		if (userId != null && !"".equals(userId)) {
			return UserWebRepository.getRightList(userId, SysConst.APP_ID);
		}
		return null;
	}

	/**
	 * 根据用户ID查询用户岗位列表
	 * 
	 * @param userId
	 *            用户ID
	 * @return List 岗位编码列表
	 */
	public List getPositionList(String userId) {
		if (userId != null && !"".equals(userId)) {
			return UserWebRepository.getPositionList(userId);
		}
		return null;
	}

	

	/**
	 * 根据用户ID查询用户应用ID
	 * 
	 * @param userId
	 *            用户ID
	 * @return String 应用用户ID
	 */
	public String getAppUserId(String userId) {
		if (userId != null && !"".equals(userId)) {
			return UserWebRepository.getAppUserId(userId, SysConst.APP_ID);
		}
		return null;
	}

	/**
	 * 查询全部用户信息
	 * 
	 * @return List 用户信息列表
	 */
	public List getUserList() {
		// There is no argument to guard, so every call goes straight to the repository.
		return UserWebRepository.getUserList();
	}
	
	/**
	 * 在session中获取证书验证结果
	 * @return AuthResult 证书验证结果
	 */
	public AuthResult getAuthResult(){
		// This throws NullPointerException when setSession was never called, as happens with the
		// no-argument DidsServiceLocator.getUserResourceService().
		return this.sessionRepository.getAuthResult();
	}

	/**
	 * 根据session中的证书，获取其pmi权限
	 * @return pmi权限，获取失败时为空串
	 */
	private String getPmiRight() {
		String pmiRight = "";
		// The certificate comes from the session wrapped by setSession, so this method needs that
		// call to have happened first.
		X509Certificate gaX509Cert = this.sessionRepository.getX509Certificate();
		JitAcComp jitaccomp = new JitAcComp();
		// 访问属性证书的DN
		jitaccomp.setBaseDN("c=cn");
		// 设置获取权限的Type：0表示取直接属性证书，1表示取间接属性证书，2表示混合属性证书
		jitaccomp.setPrivilegeSetType(0);
		// 设置用户的PKI证书，用于验证用户的属性列表
		jitaccomp.setPKICertificate(gaX509Cert);

		// 获取用户的属性列表
		try {
			// The server address, port and both codes are read from AppCacheRepository. Any
			// exception caught below is only printed, which leaves pmiRight as the empty string
			// set above.
			pmiRight = jitaccomp.getPrivilegeList( AppCacheRepository.getPmiIp(), AppCacheRepository.getPmiPort(), 
					AppCacheRepository.getPkiAppCode(), AppCacheRepository.getPkiLocalCode() );

		} catch (LDAPException e) {
			e.printStackTrace();
		} catch (GACertParseException e) {
			e.printStackTrace();
		} catch (GACertCRLException e) {
			e.printStackTrace();
		} catch (GACertSignException e) {
			e.printStackTrace();
		} catch (GACertTimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return pmiRight;
		
	}
	
	/**
	 * 查询用户编码列表
	 * @param rightCodeList String 权限ID列表
	 * @return List 用户编码列表
	 */
	public List findUserListByRightId(List rightCodeList){
		// An empty list returns null without a remote call. The list must not be null, because
		// size() is called on it.
		if(rightCodeList.size()==0) return null;
		return UserWebRepository.findUserListByRightId(rightCodeList);
	}
	
	/**
	 * 根据身份证号查询用户的信息。
	 * @param idCard 身份证号
	 * @return UserInfo 用户对象
	 */
	 public UserInfo getUserInfoByIdCard(String idCard){
			// A null or empty ID card number returns null. Otherwise the lookup is scoped to
			// SysConst.APP_ID.
			if (idCard != null && !"".equals(idCard)) {			
					return UserWebRepository.getUserInfoByIdCard(idCard, SysConst.APP_ID);
				}
			else {
				return null;
			}
			
		}
}
