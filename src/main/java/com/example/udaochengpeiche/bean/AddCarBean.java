/*
 * Holds a status code and message from a vehicle-save response, exposed only through getters.
 */
package com.example.udaochengpeiche.bean;

/**
 * 保存车辆认证信息的返回结果
 */
public class AddCarBean {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
