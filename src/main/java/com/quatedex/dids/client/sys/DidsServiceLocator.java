/*
 * Hands out service implementations and builds a new instance on every call, so callers share no
 * state. Only the session overload of getUserResourceService wires in an HttpSession, which
 * getAuthResult and a PMI-mode getUserInfo need.
 */
package com.quatedex.dids.client.sys;

import com.quatedex.dids.client.service.OrgResourceService;
import com.quatedex.dids.client.service.UserResourceService;
import com.quatedex.dids.client.service.ValidateService;
import com.quatedex.dids.client.service.impl.OrgResourceServiceImpl;
import com.quatedex.dids.client.service.impl.UserResourceServiceImpl;
import com.quatedex.dids.client.service.impl.ValidateServiceImpl;

import javax.servlet.http.HttpSession;

public class DidsServiceLocator {
	public static UserResourceService getUserResourceService(HttpSession session){
		UserResourceService userResourceService = new UserResourceServiceImpl();
		// Without this call, the session-dependent methods would use a null session wrapper.
		userResourceService.setSession(session);
		return userResourceService;
	}
	
	public static UserResourceService getUserResourceService(){
		return new UserResourceServiceImpl();
	}
	
	public static OrgResourceService getOrgResourceService(){
		return new OrgResourceServiceImpl();
	}
	
	public static ValidateService getValidateService(){
		return new ValidateServiceImpl();
	}
}
