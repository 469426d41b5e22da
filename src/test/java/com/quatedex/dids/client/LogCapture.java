/*
 * Log4j appender that attaches itself to one class's logger on construction and stores each
 * event's rendered message, in order, in messages; close() it in a finally block so no later
 * logging reaches it.
 */
package com.quatedex.dids.client;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

/** Collects what one class logs while it is attached; close() detaches it. */
public class LogCapture extends AppenderSkeleton {
	public final List<String> messages = new ArrayList<String>();
	private final Logger logger;

	public LogCapture(Class<?> source) {
		logger = Logger.getLogger(source);
		logger.addAppender(this);
	}

	@Override
	protected void append(LoggingEvent event) {
		messages.add(event.getRenderedMessage());
	}

	public void close() {
		logger.removeAppender(this);
	}

	public boolean requiresLayout() {
		return false;
	}
}
