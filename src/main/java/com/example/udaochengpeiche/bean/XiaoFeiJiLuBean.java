/*
 * Models the spending history reply: a code, a data wrapper, and the record list one level inside
 * it, reached through getData().getData().
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 消费记录（xfjl）：运单号、消费类型 memo、金额、支付方式 lx（1 微信，2 支付宝，3 银行卡，4 余额）、时间（秒）
 */
public class XiaoFeiJiLuBean {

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
			private String way_number;
			private String memo;
			private String money;
			/**
			 * Payment method code kept as a string, so compare with "4" rather than 4.
			 */
			private String lx;
			/**
			 * Seconds as a long, unlike the string fields around it; multiply by 1000 for
			 * millisecond APIs.
			 */
			private long createtime;

			public String getId() {
				return id;
			}

			public String getWay_number() {
				return way_number;
			}

			public String getMemo() {
				return memo;
			}

			public String getMoney() {
				return money;
			}

			public String getLx() {
				return lx;
			}

			public long getCreatetime() {
				return createtime;
			}
		}
	}
}
