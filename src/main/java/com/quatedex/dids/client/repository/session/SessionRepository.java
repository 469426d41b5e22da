/*
 * Reads the CAS receipt stored in the HTTP session and returns its authentication result or the
 * X.509 certificate inside that result. Both getters return null when the repository was built
 * with a null session.
 */
package com.quatedex.dids.client.repository.session;

import com.quatedex.dids.model.AuthResult;

import edu.yale.its.tp.cas.client.CASReceipt;

import java.security.cert.X509Certificate;

import javax.servlet.http.HttpSession;

public class SessionRepository {
	private HttpSession session;

	public SessionRepository(HttpSession session) {
		this.session = session;
	}

	public AuthResult getAuthResult() {
		if (session != null) {
			// A session that lacks this attribute leaves cr null, and the next line then throws
			// NullPointerException.
			CASReceipt cr = (CASReceipt) session.getAttribute("edu.yale.its.tp.cas.client.filter.receipt");
			return cr.getAuthResult();
		}
		return null;
	}
	
	public X509Certificate getX509Certificate(){
		if (session != null) {
			CASReceipt cr = (CASReceipt) session.getAttribute("edu.yale.its.tp.cas.client.filter.receipt");
			return cr.getAuthResult().getX509();
		}
		return null;
	}
}
