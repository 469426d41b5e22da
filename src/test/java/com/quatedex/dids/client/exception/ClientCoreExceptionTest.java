/*
 * Checks that merely constructing a ClientCoreException logs, on its class's logger, the code's
 * text, a colon and the detail: USER_NOT_FOUND_ERROR with "u9" gives 用户不存在错误:u9.
 */
package com.quatedex.dids.client.exception;

import static org.junit.Assert.assertEquals;

import com.quatedex.dids.client.LogCapture;

import java.util.Arrays;

import org.junit.Test;

public class ClientCoreExceptionTest {
	@Test
	public void logsTheMessageOfItsCodeWithOtherErrorAsTheLastEntry() {
		LogCapture log = new LogCapture(ClientCoreException.class);
		try {
			new ClientCoreException(ClientCoreException.USER_NOT_FOUND_ERROR, "u9");
			new ClientCoreException(ClientCoreException.OTHER_ERROR, "boom");
		} finally {
			log.close();
		}
		assertEquals(Arrays.asList("用户不存在错误:u9", "其它异常错误:boom"), log.messages);
	}
}
