/*
 * Holds a status code and a flat list of entries, each carrying just a name string.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 货名（wlchm）和包装（wlcbz）列表共用的返回结果：每项一个名称
 */
public class BaoZhuangBean {

	private int code;
	private List<DataDTO> data;

	public int getCode() {
		return code;
	}

	public List<DataDTO> getData() {
		return data;
	}

	public static class DataDTO {

		private String name;

		public String getName() {
			return name;
		}
	}
}
