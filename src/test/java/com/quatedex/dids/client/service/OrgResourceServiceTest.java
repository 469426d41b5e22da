/*
 * Tests OrgResourceService on the seed data: lists and lookups under a unit ID, paging through
 * OrgWebRepository, and the rule that an empty or null ID gives empty lists and blank objects
 * whose ID is null.
 */
package com.quatedex.dids.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quatedex.dids.client.repository.webservice.OrgWebRepository;
import com.quatedex.dids.client.sys.DidsServiceLocator;

import java.util.Arrays;

import org.junit.Test;

public class OrgResourceServiceTest extends StandInTest {
	private final OrgResourceService orgs = DidsServiceLocator.getOrgResourceService();

	@Test
	public void listsTheUnitsOfEachKindDirectlyUnderAnOrganisation() {
		// Only units of the asked kind whose parent is the given ID: ROOT has departments D1 and
		// D2, while D3 sits under ORG1 and appears only there.
		assertEquals(Arrays.asList("ORG1", "ORG2"), ids(orgs.getOrgList("ROOT")));
		assertEquals(Arrays.asList("D1", "D2"), ids(orgs.getDeptList("ROOT")));
		assertEquals(Arrays.asList("D3"), ids(orgs.getDeptList("ORG1")));
		assertEquals(Arrays.asList("G1", "G2"), ids(orgs.getGroupList("ROOT")));
		// Duties come back as plain strings, not model objects.
		assertEquals(Arrays.asList("2026-12-18 白班 张三", "2026-12-18 夜班 王五", "2026-12-19 白班 李四"),
				orgs.getDutyList("ROOT"));
	}

	@Test
	public void readsUnitsPositionsAndPeople() {
		assertEquals(Arrays.asList("P1", "P2"), ids(orgs.getPositionList("D1")));
		assertEquals("第一分局", orgs.getOrgInfo("ORG1").getOrgName());
		assertEquals("网络管理岗", orgs.getPositionInfo("P3").getPositionName());
		assertEquals(Arrays.asList("U001", "U002"), ids(orgs.getManList("D1")));
	}

	@Test
	public void aPageOfManListHoldsJustItsRows() {
		// Start and limit are strings; D1 holds U001 and U002, so start 1 with limit 1 gives only
		// U002, a limit past the end is cut to the list, and a start at the end gives an empty
		// list.
		assertEquals(Arrays.asList("U002"), ids(OrgWebRepository.getManList("D1", "1", "1")));
		assertEquals(Arrays.asList("U001", "U002"), ids(OrgWebRepository.getManList("D1", "0", "5")));
		assertTrue(OrgWebRepository.getManList("D1", "2", "5").isEmpty());
	}

	@Test
	public void emptyIdsAnswerEmptyListsAndBlankObjectsWithoutAskingTheServer() {
		assertTrue(orgs.getOrgList("").isEmpty());
		assertTrue(orgs.getDeptList(null).isEmpty());
		assertTrue(orgs.getGroupList("").isEmpty());
		assertTrue(orgs.getPositionList(null).isEmpty());
		assertTrue(orgs.getDutyList("").isEmpty());
		assertTrue(orgs.getManList(null).isEmpty());
		assertNull(orgs.getOrgInfo("").getOrgId());
		assertNull(orgs.getPositionInfo(null).getPositionId());
	}
}
