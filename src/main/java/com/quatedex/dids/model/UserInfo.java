/*
 * Holds one user's data for passing around or serializing: a BaseUserInfo, three raw lists and a
 * string, each read and replaced through plain accessors with no checks.
 */
package com.quatedex.dids.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable{
	
	/**
	 * Serializing also needs the held BaseUserInfo and list elements to be serializable.
	 */
	private static final long serialVersionUID = 6672100317923633498L;
	private BaseUserInfo baseUserInfo;  
	/**
	 * Lists start empty, so getters return non-null until a setter stores null.
	 */
	private List  positionList = new ArrayList();
	private List dutyList = new ArrayList();
	private List rightList = new ArrayList();
	private String  pmiRight;
	
	public BaseUserInfo getBaseUserInfo(){
		return this.baseUserInfo;
	}
	public void setBaseUserInfo(BaseUserInfo baseUserInfo){
		this.baseUserInfo = baseUserInfo;
	}
	public List getPositionList(){
		// Returns the held list itself, so caller edits change this object.
		return this.positionList;
	}
	public void setPositionList(List positionList){
		this.positionList = positionList;
	}

	public List getDutyList(){
		return this.dutyList;
	}	
	public void setDutyList(List dutyList){
		this.dutyList=dutyList;
	}
	public List getRightList(){
		return this.rightList;
	}	
	public void setRightList(List rightList){
		this.rightList=rightList;
	}
	public String getPmiRight(){
		return this.pmiRight;
	}	
	public void setPmiRight(String pmiRight){
		this.pmiRight=pmiRight;
	}
}
