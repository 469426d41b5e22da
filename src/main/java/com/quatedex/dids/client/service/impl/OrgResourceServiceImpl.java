/*
 * Guards each organisation or position lookup by id before handing it to the static
 * OrgWebRepository calls. Every method has the same shape: it prepares an empty default (a new
 * ArrayList, Org or Position), replaces it with the repository result only when the id is non-null
 * and non-empty, and returns it. A blank id therefore never reaches the repository, and the caller
 * gets an empty value instead of null.
 */
package com.quatedex.dids.client.service.impl;

import com.quatedex.dids.client.repository.webservice.OrgWebRepository;
import com.quatedex.dids.client.service.OrgResourceService;
import com.quatedex.dids.model.Org;
import com.quatedex.dids.model.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供与机构/部门信息相关的方法
 * 
 *
 */
public class OrgResourceServiceImpl implements OrgResourceService {

	
	/**
	 * 查找下属机构列表
	 * @param orgId
	 */
	public List getOrgList(String orgId) {
		// This is the default for a null or empty orgId, so getOrgList("") returns an empty list
		// and makes no repository call.
		List orgList = new ArrayList();
		
		if(orgId != null && !"".equals(orgId)){
			orgList = OrgWebRepository.getOrgList(orgId);
		}
		return orgList;
	}
	
	/**
	 * 查找下属部门列表
	 * @param orgId
	 */
	public List getDeptList(String orgId) {
		List orgList = new ArrayList();
		
		if(orgId != null && !"".equals(orgId)){
			orgList = OrgWebRepository.getDeptList(orgId);
		}
		return orgList;
	}

	/**
	 * 查找下属处室列表
	 * @param orgId
	 */
	public List getGroupList(String orgId) {
		List orgList = new ArrayList();
		
		if(orgId != null && !"".equals(orgId)){
			orgList = OrgWebRepository.getGroupList(orgId);
		}
		return orgList;
	}

	/**
	 * 查找所在机构/部门中处室的岗位
	 * @param orgId
	 */
	public List getPositionList(String orgId) {
		List positionList = new ArrayList();
		
		if(orgId != null && !"".equals(orgId)){
			positionList = OrgWebRepository.getPositionList(orgId);
		}
		
		return positionList;
	}

	/**
	 * 查找下属单位值班信息列表
	 * @param orgId
	 */
	public List getDutyList(String orgId) {
		List dutyList = new ArrayList();
		
		if(orgId != null && !"".equals(orgId)){
			dutyList = OrgWebRepository.getDutyList(orgId);
		}
		return dutyList;
	}

	/**
	 * 查询组织机构信息
	 * @param orgId
	 */
	public Org getOrgInfo(String orgId) {
		// A blank orgId returns this new, unfilled Org. A non-blank id returns whatever
		// OrgWebRepository.getOrgInfo gives back in its place.
		Org org = new Org();
		
		if(orgId  != null && !"".equals(orgId)){
			org = OrgWebRepository.getOrgInfo(orgId);
		}
		return org;
	}
	
	
	/**
	 * 查询岗位信息
	 * @param positionId 岗位id
	 * @return Position 岗位对象
	 */
	public Position getPositionInfo(String positionId) {
		// The same rule applies to positions: a null or empty positionId yields a fresh, empty
		// Position.
		Position position = new Position();
		
		if(positionId  != null && !"".equals(positionId)){
			position = OrgWebRepository.getPositionInfo(positionId);
		}
		return position;
	}
	
	
	
	/**
	 * 查找下属人员列表
	 * @param orgId
	 */
	public List getManList(String orgId) {
		List manList = new ArrayList();
		
		if(orgId != null && !"".equals(orgId)){
			manList = OrgWebRepository.getManList(orgId);
		}
		return manList;
	}

}
