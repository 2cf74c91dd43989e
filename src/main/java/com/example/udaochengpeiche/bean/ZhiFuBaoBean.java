/*
 * Reads the code, the message and the nested order string; data may be null, so check it before
 * calling getUrl.
 */
package com.example.udaochengpeiche.bean;

/**
 * 支付宝下单（zfb、sparkPay）的返回结果：url 是交给支付宝 SDK 的订单串
 */
public class ZhiFuBaoBean {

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

		private String url;

		public String getUrl() {
			return url;
		}
	}
}
