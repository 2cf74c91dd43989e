/*
 * Holds a status code and a list of recharge records with id, number, money, type, cz_type and
 * time.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 充值记录（czjl）：单号、金额、充值方式 type（1 微信，2 支付宝）、充值类型 cz_type（1 余额，2 保证金，3 在线支付，4 奖励金，5 短信）、时间（秒）
 */
public class ChongZhiJiLuBean {

	private int code;
	private List<DataDTO> data;

	public int getCode() {
		return code;
	}

	public List<DataDTO> getData() {
		return data;
	}

	public static class DataDTO {

		private String id;
		private String number;
		private String money;
		private String type;
		/**
		 * cz_type is an int while type is a String, so one compares with == and the other with
		 * equals. For example, cz_type == 2 versus "1".equals(type).
		 */
		private int cz_type;
		/**
		 * Seconds held as a long; multiplying by 1000L gives milliseconds. For example, 60 becomes
		 * 60000.
		 */
		private long time;

		public String getId() {
			return id;
		}

		public String getNumber() {
			return number;
		}

		public String getMoney() {
			return money;
		}

		public String getType() {
			return type;
		}

		public int getCz_type() {
			return cz_type;
		}

		public long getTime() {
			return time;
		}
	}
}
