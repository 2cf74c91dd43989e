/*
 * Read-only holder of a reply's numeric code and message text.
 */
package com.example.udaochengpeiche.bean;

/**
 * 注册的返回结果
 */
public class RegisterBean {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
