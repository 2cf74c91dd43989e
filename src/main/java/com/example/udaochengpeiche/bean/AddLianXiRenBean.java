/*
 * Holds a status code and message from an add-contact response, exposed only through getters.
 */
package com.example.udaochengpeiche.bean;

/**
 * 添加联系人的返回结果
 */
public class AddLianXiRenBean {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
