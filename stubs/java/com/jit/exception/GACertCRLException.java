/*
 * Stand-in for JIT's PMI component exception of this name; see JitAcComp. Not packaged into the
 * library's jar: a deploying web application brings the real JIT component.
 */
package com.jit.exception;

public class GACertCRLException extends Exception {
	public GACertCRLException(String message, Throwable cause) {
		super(message, cause);
	}
}
