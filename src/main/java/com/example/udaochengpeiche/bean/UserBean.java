/*
 * Models the personal info reply: a code, a message and one data object of account, vehicle and
 * print header fields. Every value is a string, including the status and type codes, so compare
 * them as text. Nothing in the class sets its fields.
 */
package com.example.udaochengpeiche.bean;

/**
 * 个人信息：用户名、手机号，车辆认证状态/类型/id，物流名称、联系人与电话（打印抬头用）
 */
public class UserBean {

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

		private String username;
		private String mobile;
		/**
		 * 认证状态：1 未认证，2/3 已认证，4 审核中
		 */
		private String vehicle_status;
		/**
		 * 车辆类型：1 长途，2 短途，3 骑士
		 */
		private String vehicle_type;
		private String vehicle_id;
		private String wlmc;
		private String xm;
		private String sjh;

		public String getUsername() {
			return username;
		}

		public String getMobile() {
			return mobile;
		}

		/**
		 * Returns the raw code string; since two values both mean certified, a check must test
		 * both.
		 */
		public String getVehicle_status() {
			return vehicle_status;
		}

		public String getVehicle_type() {
			return vehicle_type;
		}

		public String getVehicle_id() {
			return vehicle_id;
		}

		public String getWlmc() {
			return wlmc;
		}

		public String getXm() {
			return xm;
		}

		public String getSjh() {
			return sjh;
		}
	}
}
