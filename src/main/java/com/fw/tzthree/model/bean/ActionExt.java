/*
 * Adds a local-only expireDate; lacking Expose, Gson drops it when limited to exposed fields.
 */
package com.fw.tzthree.model.bean;

/**
 * 动作对象扩展类：在与服务器交互的字段之外，增加本地使用的字段
 */
public class ActionExt extends Action {

	private int expireDate;

	public int getExpireDate() {
		return expireDate;
	}
	
	public void setExpireDate(int expireDate) {	
		this.expireDate = expireDate;
	}
}
