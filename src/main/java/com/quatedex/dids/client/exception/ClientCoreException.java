/*
 * Defines an unchecked exception that carries an integer error code. Each constructor that takes a
 * code logs the exception as soon as it is created: the log line joins a label from MESSAGES with
 * the message, and when there is a cause it also logs up to five stack frames.
 */
package com.quatedex.dids.client.exception;

import org.apache.log4j.Logger;

public class ClientCoreException extends RuntimeException {
	private static final Logger LOG = Logger.getLogger(ClientCoreException.class);

	public static final int XML_PARSE_ERROR = 0;

	public static final int CALL_WEBSERVICE_ERROR = 1;

	public static final int OBJECT_MAPPER_ERROR = 2;

	public static final int USER_NOT_FOUND_ERROR = 3;

	public static final int OTHER_ERROR = 9;

	public static final String[] MESSAGES = { "xml解析错误", "调用webservice错误", "xml数据映射成用户对象错误", "用户不存在错误", "其它异常错误" };

	private int msgCode;

	private static final long serialVersionUID = -2676872455246720060L;

	/**
	 * Sets no code, so msgCode stays 0, and logs nothing.
	 */
	public ClientCoreException() {
		super();
	}

	/**
	 * msgCode must be 0 to 3 or 9; any other value makes the MESSAGES lookup throw
	 * ArrayIndexOutOfBoundsException from inside the constructor.
	 */
	public ClientCoreException(final int msgCode, final String message, final Throwable cause) {
		super(message, cause);
		this.msgCode = msgCode;
		logException();
	}

	public ClientCoreException(final int msgCode, final Throwable cause) {
		super(cause);
		this.msgCode = msgCode;
		logException();
	}

	public ClientCoreException(final int msgCode, final String message) {
		super(message);
		this.msgCode = msgCode;
		logException();
	}

	private void logException() {
		// OTHER_ERROR is not an index into MESSAGES; its text is the last entry
		String text = msgCode == OTHER_ERROR ? MESSAGES[MESSAGES.length - 1] : MESSAGES[msgCode];
		LOG.error(text + ":" + getMessage());
		if (getCause() != null) {
			// The frames come from this exception's own trace, not from the cause's, and the loop
			// stops after five frames or at the end of the trace, whichever comes first.
			for (int i = 0; i < getStackTrace().length && i < 5; i++) {
				LOG.error(getStackTrace()[i].toString());
			}
		}

	}
}
