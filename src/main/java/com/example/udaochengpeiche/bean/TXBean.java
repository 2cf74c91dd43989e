/*
 * Plain mutable contact record: four string fields, each with a getter and setter and no checks,
 * so any of them may be null or empty.
 */
package com.example.udaochengpeiche.bean;

/**
 * 通讯录中的一个联系人（本地）
 */
public class TXBean {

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
