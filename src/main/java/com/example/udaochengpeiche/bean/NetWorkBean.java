/*
 * Read-only network list: an int code, a DataDTO page, and DataDT1 rows, each with an id, a name
 * and seven fee Strings. Choosing a fee means parsing the weight and picking snshf or one of
 * price1 to price6; this class holds no weight bounds for price1 to price6.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 终到机构下的网点列表（Network/index1），分页结构 data.data；
 * snshf 为 300 公斤以下的送货费，price1~price6 为更重档位的送货费
 */
public class NetWorkBean {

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
			private String net_name;
			private String snshf;
			private String price1;
			private String price2;
			private String price3;
			private String price4;
			private String price5;
			/**
			 * Each price is a String, so parse it before comparing; as text, "90" sorts after
			 * "120".
			 */
			private String price6;

			public String getId() {
				return id;
			}

			public String getNet_name() {
				return net_name;
			}

			public String getSnshf() {
				return snshf;
			}

			public String getPrice1() {
				return price1;
			}

			public String getPrice2() {
				return price2;
			}

			public String getPrice3() {
				return price3;
			}

			public String getPrice4() {
				return price4;
			}

			public String getPrice5() {
				return price5;
			}

			public String getPrice6() {
				return price6;
			}
		}
	}
}
