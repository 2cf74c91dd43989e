/*
 * Read-only waybill list: an int code wrapping DataDTO, whose String totals summarise the query
 * and whose list holds DataDT1 rows. Rows also carry two local-only fields with setters,
 * way_other_charge1 and b, so the server fields never change.
 */
package com.example.udaochengpeiche.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 运单列表（wlcshkdlb）：data 里是本次查询的合计（票数、件数、现付、提付、重量、体积、代收、回扣）和一页运单。
 * 运单行要放进 Bundle 传给下一页，所以实现 Serializable；createtime 为秒。
 */
public class MyOrderBean {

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
		 * Totals are Strings, so any sum or number formatting needs parsing first; a total that is
		 * never assigned stays null.
		 */
		private String ps;
		private String js;
		private String xf;
		private String tf;
		private String zl;
		private String tj;
		private String dshk;
		private String hk;
		private List<DataDT1> data;

		public String getPs() {
			return ps;
		}

		public String getJs() {
			return js;
		}

		public String getXf() {
			return xf;
		}

		public String getTf() {
			return tf;
		}

		public String getZl() {
			return zl;
		}

		public String getTj() {
			return tj;
		}

		public String getDshk() {
			return dshk;
		}

		public String getHk() {
			return hk;
		}

		public List<DataDT1> getData() {
			return data;
		}

		/**
		 * Every field is a String, int or long, so default serialization covers the whole row; any
		 * new field must be Serializable or transient.
		 */
		public static class DataDT1 implements Serializable {

			private String id;
			private String cpydh;
			private String sf;
			private String dd;
			private String fhr;
			private String shr;
			private String shrdh;
			private String hm;
			private String js;
			private String zl;
			private String tj;
			/**
			 * freight_type is an int here but a String in OrderDetailBean and ReceivingBean, so
			 * moving it between them needs a conversion.
			 */
			private int freight_type;
			private String yf;
			private String shf;
			private String dshk;
			private String hj;
			private String way_other_charge;
			private String zdf;
			private String kfwfwzf;
			private String kfwfzdf;
			private String sfcj;
			private int state;
			private int type;
			/**
			 * Multiply by 1000 for millisecond APIs, e.g. 1600000000 becomes 1600000000000.
			 */
			private long createtime;

			public String getId() {
				return id;
			}

			public String getCpydh() {
				return cpydh;
			}

			public String getSf() {
				return sf;
			}

			public String getDd() {
				return dd;
			}

			public String getFhr() {
				return fhr;
			}

			public String getShr() {
				return shr;
			}

			public String getShrdh() {
				return shrdh;
			}

			public String getHm() {
				return hm;
			}

			public String getJs() {
				return js;
			}

			public String getZl() {
				return zl;
			}

			public String getTj() {
				return tj;
			}

			public int getFreight_type() {
				return freight_type;
			}

			public String getYf() {
				return yf;
			}

			public String getShf() {
				return shf;
			}

			public String getDshk() {
				return dshk;
			}

			public String getHj() {
				return hj;
			}

			public String getWay_other_charge() {
				return way_other_charge;
			}

			public String getZdf() {
				return zdf;
			}

			public String getKfwfwzf() {
				return kfwfwzf;
			}

			public String getKfwfzdf() {
				return kfwfzdf;
			}

			public String getSfcj() {
				return sfcj;
			}

			public int getState() {
				return state;
			}

			public int getType() {
				return type;
			}

			public long getCreatetime() {
				return createtime;
			}

			/**
			 * 只在本机用：外转费的可编辑副本（列表里改了外转费时用它，不改原值）
			 */
			private String way_other_charge1;
			/**
			 * 只在本机用：勾选状态，1 选中，0 未选
			 */
			private int b;

			/**
			 * Stays null until setWay_other_charge1 runs; way_other_charge keeps the server value
			 * either way.
			 */
			public String getWay_other_charge1() {
				return way_other_charge1;
			}

			public void setWay_other_charge1(String way_other_charge1) {
				this.way_other_charge1 = way_other_charge1;
			}

			/**
			 * Named like a boolean getter but returns the int flag, so test it against 1, not
			 * true.
			 */
			public int isB() {
				return b;
			}

			public void setB(int b) {
				this.b = b;
			}
		}
	}
}
