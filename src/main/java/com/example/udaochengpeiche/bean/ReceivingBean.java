/*
 * Read-only save result: an int code, msg text, and DataDTO holding one waybill's fields as
 * Strings plus createtime as a long. It has no id field, unlike OrderDetailBean.
 */
package com.example.udaochengpeiche.bean;

/**
 * 收货开单（wlcshkd）和修改录货（wlcshkdxg）的返回结果：保存后的运单，打印时用；
 * createtime 为秒
 */
public class ReceivingBean {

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

		private String cpydh;
		private String sf;
		private String dd;
		private String fhr;
		private String fhrdh;
		private String shr;
		private String shrdh;
		private String hm;
		private String js;
		private String bz;
		private String zl;
		private String tj;
		/**
		 * freight_type is a String, as in OrderDetailBean, but an int in MyOrderBean rows.
		 */
		private String freight_type;
		private String bj;
		/**
		 * Fee Strings are used as given; nothing here checks that hj matches the parts.
		 */
		private String yf;
		private String shf;
		private String zzyf;
		private String dshk;
		private String remarks;
		private String hj;
		/**
		 * network_name arrives without network_id here, unlike OrderDetailBean, which has both.
		 */
		private String network_name;
		private String way_other_charge;
		private String way_delivery_type;
		/**
		 * createtime is 0 when unset; multiply by 1000 for millisecond APIs, e.g. 1600000000
		 * becomes 1600000000000.
		 */
		private long createtime;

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

		public String getFhrdh() {
			return fhrdh;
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

		public String getBz() {
			return bz;
		}

		public String getZl() {
			return zl;
		}

		public String getTj() {
			return tj;
		}

		public String getFreight_type() {
			return freight_type;
		}

		public String getBj() {
			return bj;
		}

		public String getYf() {
			return yf;
		}

		public String getShf() {
			return shf;
		}

		public String getZzyf() {
			return zzyf;
		}

		public String getDshk() {
			return dshk;
		}

		public String getRemarks() {
			return remarks;
		}

		public String getHj() {
			return hj;
		}

		public String getNetwork_name() {
			return network_name;
		}

		public String getWay_other_charge() {
			return way_other_charge;
		}

		public String getWay_delivery_type() {
			return way_delivery_type;
		}

		public long getCreatetime() {
			return createtime;
		}
	}
}
