/*
 * Read-only holder for one waybill: an int code wrapping a flat DataDTO with about sixty fields,
 * nearly all Strings, plus int state and three long times. Nothing here derives or checks one
 * field from another; totals, fees, photo lists and coordinates reach callers exactly as assigned,
 * so every calculation, split or parse happens in the caller.
 */
package com.example.udaochengpeiche.bean;

/**
 * 运单详情（wlcydxq、wlczxjdxq 等）：一条运单的全部信息，开单、外转（wz*）、签收（qs*）、物流车（wlc_*）和骑士送货各段；
 * shpz、wzpz、qszpimg、qssh_photo 为逗号分隔的相对路径；createtime、todoor_time_start/end 为秒（0 表示未填）；
 * state 为运单状态 1~7
 */
public class OrderDetailBean {

	private int code;
	private DataDTO data;

	public int getCode() {
		return code;
	}

	public DataDTO getData() {
		return data;
	}

	public static class DataDTO {

		private String id;
		private String cpydh;
		private String username;
		private String mobile;
		private String sf;
		private String dd;
		private String fhr;
		private String fhrdh;
		private String fhr_address;
		private String shr;
		private String shrdh;
		private String shr_address;
		private String hm;
		private String js;
		private String bz;
		private String zl;
		private String tj;
		/**
		 * freight_type is a String here, while MyOrderBean rows hold it as an int.
		 */
		private String freight_type;
		private String bj;
		/**
		 * Fees and totals are Strings; adding them needs parsing, and hj is kept as received
		 * rather than computed from the parts.
		 */
		private String yf;
		private String shf;
		private String zzyf;
		private String dshk;
		private String hk;
		private String hj;
		private String zdf;
		private String zxf;
		private String thf;
		private String runfree;
		private String remarks;
		/**
		 * Split these path lists on ",", e.g. "a.jpg,b.jpg" gives two entries; "".split(",")
		 * returns one empty entry, so skip blanks.
		 */
		private String shpz;
		private String network_id;
		private String network_name;
		private String way_mec_id;
		private String way_unload_id;
		private String way_delivery_type;
		private String way_other_charge;
		/**
		 * Coordinates are Strings: Double.parseDouble throws NullPointerException on null and
		 * NumberFormatException on blank text, so check both before parsing.
		 */
		private String sf_lat;
		private String sf_lng;
		private String dd_lat;
		private String dd_lng;
		private String wlc_username;
		private String wlc_mobile;
		private String wlc_cph;
		/**
		 * wz_state is a String, unlike the int state below, so compare it as text with equals.
		 */
		private String wz_state;
		private String wzcys;
		private String wzlxr;
		private String wzdh;
		private String wzzc;
		private String wzsr;
		private String wzbz;
		private String wzpz;
		private String qsr;
		private String qsdh;
		private String qssfzh;
		private String qsys;
		private String qsss;
		private String qszffs;
		private String qszpimg;
		private String qssh_photo;
		/**
		 * An unassigned int reads 0, which lies outside the 1 to 7 range, so treat 0 as unknown.
		 */
		private int state;
		/**
		 * Multiply these seconds by 1000 for millisecond APIs, e.g. 1600000000 becomes
		 * 1600000000000; test for 0 first, or formatting shows the epoch start.
		 */
		private long createtime;
		private long todoor_time_start;
		private long todoor_time_end;

		public String getId() {
			return id;
		}

		public String getCpydh() {
			return cpydh;
		}

		public String getUsername() {
			return username;
		}

		public String getMobile() {
			return mobile;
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

		public String getFhr_address() {
			return fhr_address;
		}

		public String getShr() {
			return shr;
		}

		public String getShrdh() {
			return shrdh;
		}

		public String getShr_address() {
			return shr_address;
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

		public String getHk() {
			return hk;
		}

		public String getHj() {
			return hj;
		}

		public String getZdf() {
			return zdf;
		}

		public String getZxf() {
			return zxf;
		}

		public String getThf() {
			return thf;
		}

		public String getRunfree() {
			return runfree;
		}

		public String getRemarks() {
			return remarks;
		}

		public String getShpz() {
			return shpz;
		}

		public String getNetwork_id() {
			return network_id;
		}

		public String getNetwork_name() {
			return network_name;
		}

		public String getWay_mec_id() {
			return way_mec_id;
		}

		public String getWay_unload_id() {
			return way_unload_id;
		}

		public String getWay_delivery_type() {
			return way_delivery_type;
		}

		public String getWay_other_charge() {
			return way_other_charge;
		}

		public String getSf_lat() {
			return sf_lat;
		}

		public String getSf_lng() {
			return sf_lng;
		}

		public String getDd_lat() {
			return dd_lat;
		}

		public String getDd_lng() {
			return dd_lng;
		}

		public String getWlc_username() {
			return wlc_username;
		}

		public String getWlc_mobile() {
			return wlc_mobile;
		}

		public String getWlc_cph() {
			return wlc_cph;
		}

		public String getWz_state() {
			return wz_state;
		}

		public String getWzcys() {
			return wzcys;
		}

		public String getWzlxr() {
			return wzlxr;
		}

		public String getWzdh() {
			return wzdh;
		}

		public String getWzzc() {
			return wzzc;
		}

		public String getWzsr() {
			return wzsr;
		}

		public String getWzbz() {
			return wzbz;
		}

		public String getWzpz() {
			return wzpz;
		}

		public String getQsr() {
			return qsr;
		}

		public String getQsdh() {
			return qsdh;
		}

		public String getQssfzh() {
			return qssfzh;
		}

		public String getQsys() {
			return qsys;
		}

		public String getQsss() {
			return qsss;
		}

		public String getQszffs() {
			return qszffs;
		}

		public String getQszpimg() {
			return qszpimg;
		}

		public String getQssh_photo() {
			return qssh_photo;
		}

		public int getState() {
			return state;
		}

		public long getCreatetime() {
			return createtime;
		}

		public long getTodoor_time_start() {
			return todoor_time_start;
		}

		public long getTodoor_time_end() {
			return todoor_time_end;
		}
	}
}
