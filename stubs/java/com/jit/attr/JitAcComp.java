/*
 * Stand-in for JIT's PMI component, with only the members the DIDS client calls. It is compiled
 * with the library so that it builds and runs here, but is not packaged into its jar: a deploying
 * web application brings the real JIT component. getPrivilegeList looks the certificate's subject up
 * in the PMI directory stand-in: see stubs/data/pmi.ldif.
 */
package com.jit.attr;

import com.jit.exception.GACertCRLException;
import com.jit.exception.GACertParseException;
import com.jit.exception.GACertSignException;
import com.jit.exception.GACertTimeException;
import com.jit.exception.LDAPException;

import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;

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
		String prefix = appCode + ":" + localCode + ":";
		StringBuilder privileges = new StringBuilder();
		try (LDAPConnection connection = new LDAPConnection(ip, Integer.parseInt(port))) {
			DN subject = new DN(certificate.getSubjectX500Principal().getName());
			for (SearchResultEntry entry : connection.search(baseDN, SearchScope.SUB,
					Filter.createPresenceFilter("privilege")).getSearchEntries()) {
				if (!entry.getParsedDN().equals(subject)) {
					continue;
				}
				for (String value : entry.getAttributeValues("privilege")) {
					if (value.startsWith(prefix)) {
						privileges.append(privileges.length() == 0 ? "" : ",").append(value.substring(prefix.length()));
					}
				}
			}
		} catch (com.unboundid.ldap.sdk.LDAPException e) {
			throw new LDAPException("PMI directory at " + ip + ":" + port + ": " + e.getMessage(), e);
		}
		return privileges.toString();
	}
}
