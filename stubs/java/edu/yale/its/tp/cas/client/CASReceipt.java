/*
 * Stand-in for the CAS client's receipt, with only the members the DIDS client calls. It is compiled
 * with the library so that it builds and runs here, but is not packaged into its jar: a deploying
 * web application brings the real CAS client, whose filter stores the receipt in the HTTP session.
 */
package edu.yale.its.tp.cas.client;

import com.quatedex.dids.model.AuthResult;

public class CASReceipt {
	private final AuthResult authResult;

	/** Built by whoever stands in for the CAS filter: a test or the example. */
	public CASReceipt(AuthResult authResult) {
		this.authResult = authResult;
	}

	public AuthResult getAuthResult() {
		return authResult;
	}
}
