/*
 * Serializable bean of one application's registration as the DIDS server reports it; every field
 * is a string, including the rights mode in isTrust, the user mode and the PMI port.
 */
package com.quatedex.dids.model;

import java.io.Serializable;

/**
 * 应用注册信息：基本信息、权限和用户管理方式，以及PKI/PMI参数
 */
public class App implements Serializable {

	private static final long serialVersionUID = 3012641879263528176L;
	private String name;
	private String code;
	/** 权限管理模式（1.DIDS管理，2.独立式管理，3.PMI管理） */
	private String isTrust;
	/** 用户管理模式（1.DIDS托管，2.应用系统管理，3.PKI托管） */
	private String userMode;
	private String pkiAppCode;
	private String pkiLocalCole;
	/**
	 * Address of the PMI directory; with pmiPort set where nothing listens, getUserInfo still
	 * answers the base info but an empty PMI right (see CertificateAndPmiTest).
	 */
	private String pmiIp;
	private String pmiPort;

	public String getName(){
		return this.name;
	}
	public void setName(String name){
		this.name = name;
	}
	public String getCode(){
		return this.code;
	}
	public void setCode(String code){
		this.code = code;
	}
	public String getIsTrust(){
		return this.isTrust;
	}
	public void setIsTrust(String isTrust){
		this.isTrust = isTrust;
	}
	public String getUserMode(){
		return this.userMode;
	}
	public void setUserMode(String userMode){
		this.userMode = userMode;
	}
	public String getPkiAppCode(){
		return this.pkiAppCode;
	}
	public void setPkiAppCode(String pkiAppCode){
		this.pkiAppCode = pkiAppCode;
	}
	public String getPkiLocalCole(){
		return this.pkiLocalCole;
	}
	public void setPkiLocalCole(String pkiLocalCole){
		this.pkiLocalCole = pkiLocalCole;
	}
	public String getPmiIp(){
		return this.pmiIp;
	}
	public void setPmiIp(String pmiIp){
		this.pmiIp = pmiIp;
	}
	public String getPmiPort(){
		return this.pmiPort;
	}
	public void setPmiPort(String pmiPort){
		this.pmiPort = pmiPort;
	}
}
