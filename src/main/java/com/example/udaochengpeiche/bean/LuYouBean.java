/*
 * Read-only route list: an int code plus DataDTO rows, each with an id and two segmented Strings
 * that callers split together, e.g. "3>7" with "A>B" gives the pairs 3-A and 7-B.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 路由（route/getroutebynet）：route_way_ids 和 route_label 都用 ">" 分段，一一对应
 */
public class LuYouBean {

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
		private String route_way_ids;
		private String route_label;

		public String getId() {
			return id;
		}

		public String getRoute_way_ids() {
			return route_way_ids;
		}

		public String getRoute_label() {
			return route_label;
		}
	}
}
