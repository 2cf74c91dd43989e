/*
 * Holds a status code and message from a password- or phone-change response, exposed only through
 * getters.
 */
package com.example.udaochengpeiche.bean;

/**
 * 修改密码/更换手机的返回结果
 */
public class ChangePsdBean {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
