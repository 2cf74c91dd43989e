/*
 * Holds the balance reply; money, bond and the bond state all arrive as strings, so amounts need
 * parsing and the state is compared as text.
 */
package com.example.udaochengpeiche.bean;

/**
 * 查询余额（hqzhye）的返回结果：账户余额 money、保证金 bond、保证金状态 bzj_state（1 已缴纳，2 退还中，其他未缴纳）
 */
public class YuEBean {

	private int code;
	private DataDTO data;

	public int getCode() {
		return code;
	}

	public DataDTO getData() {
		return data;
	}

	public static class DataDTO {

		private String money;
		private String bond;
		private String bzj_state;

		public String getMoney() {
			return money;
		}

		public String getBond() {
			return bond;
		}

		public String getBzj_state() {
			return bzj_state;
		}
	}
}
