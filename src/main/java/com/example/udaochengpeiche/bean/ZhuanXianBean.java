/*
 * Holds a reply code and a flat list of lines directly under data, each with an id, name, contact
 * person and phone, all strings exposed only through getters.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 专线列表（zx_lists）：专线名称、联系人、电话
 */
public class ZhuanXianBean {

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
		private String mec_people;
		private String mec_tel;

		public String getId() {
			return id;
		}

		public String getMec_name() {
			return mec_name;
		}

		public String getMec_people() {
			return mec_people;
		}

		public String getMec_tel() {
			return mec_tel;
		}
	}
}
