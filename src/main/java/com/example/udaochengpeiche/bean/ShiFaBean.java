/*
 * Holds a reply code and a flat list of entries under data, each an id and name pair, exposed only
 * through getters.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 始发站：机构门店列表（jgmd_lists）
 */
public class ShiFaBean {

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
		private String mec_name;

		public String getId() {
			return id;
		}

		public String getMec_name() {
			return mec_name;
		}
	}
}
