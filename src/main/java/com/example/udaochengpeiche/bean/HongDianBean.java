/*
 * Carries only the status code, with no message or data field.
 */
package com.example.udaochengpeiche.bean;

/**
 * 首页红点：code 为 1 时有新消息
 */
public class HongDianBean {

	private int code;

	public int getCode() {
		return code;
	}
}
