/*
 * Models the withdrawal history reply with a code, a data wrapper, and the record list nested one
 * level inside it. The type, method and state codes arrive as strings, so compare them as text,
 * such as "1", never as numbers.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 提现记录（txjl）：单号、金额、提现类型 tx_type（1 余额，2 保证金）、提现方式 type（1 微信，2 支付宝，3 银行卡）、
 * 状态 state（0 审核中，1 成功，2 失败）、时间（秒）
 */
public class TiXianJiLuBean {

	private int code;
	private DataDTO data;

	public int getCode() {
		return code;
	}

	public DataDTO getData() {
		return data;
	}

	public static class DataDTO {

		private List<DataDT1> data;

		public List<DataDT1> getData() {
			return data;
		}

		public static class DataDT1 {

			private String id;
			private String number;
			private String money;
			private String tx_type;
			private String type;
			private String state;
			/**
			 * Held as a long in seconds; multiply by 1000 before passing to APIs that take
			 * milliseconds, e.g. 60 becomes 60000.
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

			public String getTx_type() {
				return tx_type;
			}

			public String getType() {
				return type;
			}

			public String getState() {
				return state;
			}

			public long getTime() {
				return time;
			}
		}
	}
}
