/*
 * Read-only contact list: an int code plus DataDTO rows of four Strings, which line up with the
 * id, name, phone and address slots of MemberListBase.MyItem.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 通讯录（客户列表）：联系人、联系电话、详细地址
 */
public class MailListBean {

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
		private String lxr;
		private String lxdh;
		private String xxdz;

		public String getId() {
			return id;
		}

		public String getLxr() {
			return lxr;
		}

		public String getLxdh() {
			return lxdh;
		}

		public String getXxdz() {
			return xxdz;
		}
	}
}
