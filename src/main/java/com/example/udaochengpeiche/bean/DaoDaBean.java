/*
 * Holds a status code and a flat list of id and mec_name pairs.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 终到站：自选机构列表（zxjg_lists）
 */
public class DaoDaBean {

	private int code;
	private List<DataDTO> data;

	public int getCode() {
		return code;
	}

	public List<DataDTO> getData() {
		return data;
	}

	public static class DataDTO {

		/**
		 * Kept as a String even if it holds digits.
		 */
		private String id;
		private String mec_name;

		public String getId() {
			return id;
		}

		public String getMec_name() {
			return mec_name;
		}
	}
}
