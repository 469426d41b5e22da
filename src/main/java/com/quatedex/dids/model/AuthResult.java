/*
 * Serializable holder of the X509 certificate from a certificate sign-in; without setX509 the
 * certificate stays null.
 */
package com.quatedex.dids.model;

import java.io.Serializable;
import java.security.cert.X509Certificate;

/**
 * 证书登录验证结果，保存用户的X509证书
 */
public class AuthResult implements Serializable {

	private static final long serialVersionUID = 8461937015526620915L;
	private X509Certificate x509;

	public X509Certificate getX509(){
		return this.x509;
	}
	public void setX509(X509Certificate x509){
		this.x509 = x509;
	}
}
