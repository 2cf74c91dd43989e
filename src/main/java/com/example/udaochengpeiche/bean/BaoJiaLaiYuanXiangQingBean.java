/*
 * Holds one page of quotes: a status code and a data object whose own data list holds DataDT1
 * entries. Each entry carries identifiers, type, names, plate, phone, origin, destination and
 * address fields, plus many pricing fields. Every field is a String, so any arithmetic on a price
 * needs parsing first.
 */
package com.example.udaochengpeiche.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报价来源详情列表（bjly_lists1、bj_lists）：一页报价。
 * 一条报价放进 Bundle 传给下一个页面，所以 DataDT1 实现 Serializable。
 */
public class BaoJiaLaiYuanXiangQingBean {

	private int code;
	private DataDTO data;

	public int getCode() {
		return code;
	}

	public DataDTO getData() {
		return data;
	}

	public static class DataDTO {

		/**
		 * Reached as getData().getData(), since the quote list is nested one level inside the
		 * response's data object.
		 */
		private List<DataDT1> data;

		public List<DataDT1> getData() {
			return data;
		}

		/**
		 * type：1 车辆（按车牌号 cph），2 专线物流（按物流名称 name / 公司 gs_name）。
		 * gls 是每公里单价（整数）、price_5 是每公斤单价（界面乘 1000 显示为每吨），调用方拿它们做数字运算。
		 */
		public static class DataDT1 implements Serializable {

			/**
			 * Every field is a String, which is itself serializable, so an entry can go into a
			 * Bundle whole.
			 */
			private String id;
			private String user_id;
			private String type;
			private String name;
			private String gs_name;
			private String cph;
			private String sjh;
			private String sf;
			private String dd;
			private String ddwd;
			private String dh_address;
			/**
			 * Stored as text even though it is a whole number, so it has to be parsed before use.
			 */
			private String gls;
			private String startingPrice;
			private String startinggls;
			private String price_ton;
			private String price_volume;
			private String price_1;
			private String price_2;
			private String price_3;
			private String price_4;
			/**
			 * Worked example of the stated scaling: a price_5 of "0.2" per kilogram is parsed to
			 * 0.2 and multiplied by 1000, which gives 200 per ton.
			 */
			private String price_5;
			private String price_6;
			private String introduction;

			public String getId() {
				return id;
			}

			public String getUser_id() {
				return user_id;
			}

			public String getType() {
				return type;
			}

			public String getName() {
				return name;
			}

			public String getGs_name() {
				return gs_name;
			}

			public String getCph() {
				return cph;
			}

			public String getSjh() {
				return sjh;
			}

			public String getSf() {
				return sf;
			}

			public String getDd() {
				return dd;
			}

			public String getDdwd() {
				return ddwd;
			}

			public String getDh_address() {
				return dh_address;
			}

			public String getGls() {
				return gls;
			}

			public String getStartingPrice() {
				return startingPrice;
			}

			public String getStartinggls() {
				return startinggls;
			}

			public String getPrice_ton() {
				return price_ton;
			}

			public String getPrice_volume() {
				return price_volume;
			}

			public String getPrice_1() {
				return price_1;
			}

			public String getPrice_2() {
				return price_2;
			}

			public String getPrice_3() {
				return price_3;
			}

			public String getPrice_4() {
				return price_4;
			}

			public String getPrice_5() {
				return price_5;
			}

			public String getPrice_6() {
				return price_6;
			}

			public String getIntroduction() {
				return introduction;
			}
		}
	}
}
