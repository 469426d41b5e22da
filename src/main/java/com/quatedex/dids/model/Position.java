/*
 * Serializable bean of a position's ID and name, as an organisation's position list and
 * getPositionInfo return it; a user's own position list holds bare ID strings instead.
 */
package com.quatedex.dids.model;

import java.io.Serializable;

/**
 * 岗位
 */
public class Position implements Serializable {

	private static final long serialVersionUID = -1904276573920587164L;
	private String positionId;
	private String positionName;

	public String getPositionId(){
		return this.positionId;
	}
	public void setPositionId(String positionId){
		this.positionId = positionId;
	}
	public String getPositionName(){
		return this.positionName;
	}
	public void setPositionName(String positionName){
		this.positionName = positionName;
	}
}
