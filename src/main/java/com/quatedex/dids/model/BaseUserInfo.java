/*
 * Serializable bean of a user's ID and display name, the element type of user lists such as
 * getUserList and getManList; both fields are null until set.
 */
package com.quatedex.dids.model;

import java.io.Serializable;

/**
 * 用户基本信息
 */
public class BaseUserInfo implements Serializable {

	private static final long serialVersionUID = -4127409355760145830L;
	private String userId;
	private String userName;

	public String getUserId(){
		return this.userId;
	}
	public void setUserId(String userId){
		this.userId = userId;
	}
	public String getUserName(){
		return this.userName;
	}
	public void setUserName(String userName){
		this.userName = userName;
	}
}
