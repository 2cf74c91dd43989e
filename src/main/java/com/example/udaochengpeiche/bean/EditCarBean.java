/*
 * Holds a status code and message from a vehicle-edit response, exposed only through getters.
 */
package com.example.udaochengpeiche.bean;

/**
 * 修改车辆认证信息的返回结果
 */
public class EditCarBean {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
