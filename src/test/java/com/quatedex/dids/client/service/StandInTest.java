package com.quatedex.dids.client.service;

import com.quatedex.dids.model.BaseUserInfo;
import com.quatedex.dids.model.Org;
import com.quatedex.dids.model.Position;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;

import standin.DidsServer;

/** Starts the DIDS stand-in in the test JVM, and names the items of a reply by their IDs. */
public abstract class StandInTest {
	@BeforeClass
	public static void startStandIn() throws Exception {
		DidsServer.start();
	}

	protected static List<String> ids(List<?> items) {
		List<String> ids = new ArrayList<String>();
		for (Object item : items) {
			if (item instanceof BaseUserInfo) {
				ids.add(((BaseUserInfo) item).getUserId());
			} else if (item instanceof Org) {
				ids.add(((Org) item).getOrgId());
			} else {
				ids.add(((Position) item).getPositionId());
			}
		}
		return ids;
	}
}
