/*
 * Holds a status code and message from a quote-delete response, exposed only through getters.
 */
package com.example.udaochengpeiche.bean;

/**
 * 删除报价（wdbjsc）的返回结果
 */
public class DelOfferBean {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
