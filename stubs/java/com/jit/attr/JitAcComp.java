/*
 * Stand-in for JIT's PMI component, with only the members the DIDS client calls. It is compiled
 * with the library so that it builds and runs here, but is not packaged into its jar: a deploying
 * web application brings the real JIT component.
 */
package com.jit.attr;

import com.jit.exception.GACertCRLException;
import com.jit.exception.GACertParseException;
import com.jit.exception.GACertSignException;
import com.jit.exception.GACertTimeException;
import com.jit.exception.LDAPException;

import java.security.cert.X509Certificate;

public class JitAcComp {
	private String baseDN;
	private int privilegeSetType;
	private X509Certificate certificate;

	public void setBaseDN(String baseDN) {
		this.baseDN = baseDN;
	}

	public void setPrivilegeSetType(int privilegeSetType) {
		this.privilegeSetType = privilegeSetType;
	}

	public void setPKICertificate(X509Certificate certificate) {
		this.certificate = certificate;
	}

	public String getPrivilegeList(String ip, String port, String appCode, String localCode)
			throws LDAPException, GACertParseException, GACertCRLException, GACertSignException,
			GACertTimeException {
		throw new LDAPException("no PMI directory at " + ip + ":" + port, null);
	}
}
