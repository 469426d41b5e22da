/*
 * Requests the application's registration at startup through the validate service. It logs the
 * name, code, rights mode and user mode, or logs a failure line when no App is returned.
 */
package com.quatedex.dids.client.sys;

import com.quatedex.dids.model.App;

import org.apache.log4j.Logger;

public class SystemInit {

	private static final Logger LOG = Logger.getLogger(SystemInit.class);

	public static void init() {
		LOG.info("向DIDS-Server请求应用注册信息。。。");

		App app = DidsServiceLocator.getValidateService().getAppInfo();
		if (app != null) {
			LOG.info("应用名："+app.getName());
			LOG.info("应用代码："+app.getCode());
			LOG.info("权限管理模式（1.DIDS管理，2.独立式管理，3.PMI管理）："+app.getIsTrust());
			LOG.info("用户管理模式（1.DIDS托管，2.应用系统管理，3.PKI托管）："+app.getUserMode());
		} else {
			LOG.info("error*:向DIDS-Server请求应用注册信息失败。。。");
		}
	}

}
