/*
 * Holds a status code and message from a verification-code request, exposed only through getters.
 */
package com.example.udaochengpeiche.bean;

/**
 * 获取验证码的返回结果
 */
public class CodeBean {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
