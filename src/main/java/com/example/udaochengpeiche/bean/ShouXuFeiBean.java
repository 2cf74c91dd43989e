/*
 * Wraps the fee reply in a code and a nested data object. The rate arrives as a string, so callers
 * parse it before any arithmetic.
 */
package com.example.udaochengpeiche.bean;

/**
 * 提现手续费（getSystemCost）：cost 是手续费率，单位 %
 */
public class ShouXuFeiBean {

	private int code;
	private DataDTO data;

	public int getCode() {
		return code;
	}

	public DataDTO getData() {
		return data;
	}

	public static class DataDTO {

		private String cost;

		public String getCost() {
			return cost;
		}
	}
}
