/*
 * Holds a status code and message from a quote-save response, exposed only through getters.
 */
package com.example.udaochengpeiche.bean;

/**
 * 新增/修改报价（wdbj）的返回结果
 */
public class AddOfferBean {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
