/*
 * Serializable bean of one unit's ID and name; organisations, departments and groups all use it,
 * and nothing in it records which kind a unit is.
 */
package com.quatedex.dids.model;

import java.io.Serializable;

/**
 * 组织机构（机构、部门、处室）
 */
public class Org implements Serializable {

	private static final long serialVersionUID = 5528413307914126523L;
	private String orgId;
	private String orgName;

	public String getOrgId(){
		return this.orgId;
	}
	public void setOrgId(String orgId){
		this.orgId = orgId;
	}
	public String getOrgName(){
		return this.orgName;
	}
	public void setOrgName(String orgName){
		this.orgName = orgName;
	}
}
