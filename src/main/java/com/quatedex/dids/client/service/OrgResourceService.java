package com.quatedex.dids.client.service;

import com.quatedex.dids.model.Org;
import com.quatedex.dids.model.Position;

import java.util.List;

/**
 * The implementation answers a null or empty ID with an empty list, or with a new blank Org or
 * Position, instead of calling the server.
 */
public interface OrgResourceService {
	/**
	 * 查找下属机构列表
	 * @param orgId
	 */
	public List getOrgList(String orgId);
	/**
	 * 查找下属部门列表
	 * @param orgId
	 */
	public List getDeptList(String orgId);
	/**
	 * 查找下属处室列表
	 * @param orgId
	 */
	public List getGroupList(String orgId);
	/**
	 * 查找所在机构/部门中处室的岗位
	 * @param orgId
	 */
	public List getPositionList(String orgId);

	/**
	 * 查找下属单位值班信息列表
	 * @param orgId
	 */
	public List getDutyList(String orgId);
	/**
	 * 查询组织机构信息
	 * @param orgId
	 */
	public Org getOrgInfo(String orgId);

	/**
	 * 查询岗位信息
	 * @param positionId 岗位id
	 * @return Position 岗位对象
	 */
	public Position getPositionInfo(String positionId);
	/**
	 * 查找下属人员列表
	 * @param orgId
	 */
	public List getManList(String orgId);

}
