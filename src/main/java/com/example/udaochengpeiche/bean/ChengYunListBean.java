/*
 * Models a paged carrier list: a code, plus data whose own data list holds entries with id, xm,
 * sjh, cph and dhxxdz strings.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 承运物流车列表（wlclb），分页结构 data.data：姓名、手机号、车牌号、承运商（到货信息地址）
 */
public class ChengYunListBean {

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
		 * Reached as getData().getData(); the outer data object wraps the list.
		 */
		private List<DataDT1> data;

		public List<DataDT1> getData() {
			return data;
		}

		public static class DataDT1 {

			private String id;
			private String xm;
			private String sjh;
			private String cph;
			private String dhxxdz;

			public String getId() {
				return id;
			}

			public String getXm() {
				return xm;
			}

			public String getSjh() {
				return sjh;
			}

			public String getCph() {
				return cph;
			}

			public String getDhxxdz() {
				return dhxxdz;
			}
		}
	}
}
