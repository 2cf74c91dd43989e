/*
 * Read-only holder of the password reset reply's code and message.
 */
package com.example.udaochengpeiche.bean;

/**
 * 重置密码的返回结果
 */
public class ResetPsdBean {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
