/*
 * Holds a reply code and a flat list of invitees directly under data. Every field, including the
 * reward amount and the time in ctime, is a string, so the seconds need parsing before any
 * conversion.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 我邀请的人：姓名、手机号、状态（1 已注册）、平台（1 驿联达）、奖励金额、注册时间（秒）
 */
public class YaoQingRenBean {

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
		private String name;
		private String mobile;
		private String state;
		private String plat;
		private String money;
		private String ctime;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getMobile() {
			return mobile;
		}

		public String getState() {
			return state;
		}

		public String getPlat() {
			return plat;
		}

		public String getMoney() {
			return money;
		}

		public String getCtime() {
			return ctime;
		}
	}
}
