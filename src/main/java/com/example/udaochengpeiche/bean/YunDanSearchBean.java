/*
 * Holds a waybill search reply: a code, a message and a data object whose only field is the found
 * record's id.
 */
package com.example.udaochengpeiche.bean;

/**
 * 运单号查询结果
 */
public class YunDanSearchBean {

	private int code;
	private String msg;
	private DataDTO data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public DataDTO getData() {
		return data;
	}

	public static class DataDTO {

		private String id;

		public String getId() {
			return id;
		}
	}
}
