/*
 * Mutable grouping model, unlike the read-only response beans: one group name with its list of
 * MyItem entries. Every field has a setter and starts null, so a group needs setName and
 * setMyItemList before anything reads it.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 通讯录按首字母分组：组名（A-Z、#）和组内联系人
 */
public class MemberListBase {

	private String name;
	/**
	 * The setter stores the list reference as given, so later changes to that list show up here.
	 */
	private List<MyItem> myItemList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<MyItem> getMyItemList() {
		return myItemList;
	}

	public void setMyItemList(List<MyItem> myItemList) {
		this.myItemList = myItemList;
	}

	public static class MyItem {

		private String id;
		private String name;
		private String phone;
		private String address;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}
	}
}
