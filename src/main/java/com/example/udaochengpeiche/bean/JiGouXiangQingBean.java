/*
 * Read-only holder for an int code and one nested String; no setters exist, so nothing in this
 * class writes the fields.
 */
package com.example.udaochengpeiche.bean;

/**
 * 机构详情（mechanism/details）：mec_detailed 为到站详细地址
 */
public class JiGouXiangQingBean {

	private int code;
	private DataDTO data;

	public int getCode() {
		return code;
	}

	public DataDTO getData() {
		return data;
	}

	public static class DataDTO {

		private String mec_detailed;

		public String getMec_detailed() {
			return mec_detailed;
		}
	}
}
