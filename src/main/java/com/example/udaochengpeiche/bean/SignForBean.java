/*
 * Read-only pair of the operation's reply code and message text.
 */
package com.example.udaochengpeiche.bean;

/**
 * 签收、外转等操作的返回结果
 */
public class SignForBean {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
