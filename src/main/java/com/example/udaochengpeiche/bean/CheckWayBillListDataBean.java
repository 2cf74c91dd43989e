/*
 * Holds seven way_ values as Object fields, each with a getter and setter pair. Most setters take
 * String and setWay_unload takes Object, while every getter returns Object, so readers must
 * convert the values.
 */
package com.example.udaochengpeiche.bean;

public class CheckWayBillListDataBean {

	/**
	 * The fields have no access modifier, so code in the same package can assign any type to them
	 * directly, bypassing the String-typed setters.
	 */
	Object way_mec_id;
	Object way_unload_id;
	Object way_number;
	Object way_consignee_tel;
	Object way_shr;
	Object way_delivery_tel;
	Object way_consignor;

	public Object getWay_mec_id() {
		return way_mec_id;
	}

	public void setWay_mec_id(String way_mec_id) {
		this.way_mec_id = way_mec_id;
	}

	/**
	 * The Way_unload pair reads and writes the field way_unload_id.
	 */
	public Object getWay_unload() {
		return way_unload_id;
	}

	public void setWay_unload(Object  way_unload_id) {
		this.way_unload_id = way_unload_id;
	}

	public Object getWay_number() {
		return way_number;
	}

	public void setWay_number(String way_number) {
		this.way_number = way_number;
	}

	/**
	 * This pair reads and writes only way_consignee_tel.
	 */
	public Object getWay_consignee_or_consignor_tel() {
		return way_consignee_tel;
	}

	public void setWay_consignee_or_consignor_tel(String way_consignee_tel) {
		this.way_consignee_tel = way_consignee_tel;
	}

	public Object getWay_shr() {
		return way_shr;
	}

	public void setWay_shr(String way_shr) {
		this.way_shr = way_shr;
	}

	public Object getWay_delivery_tel() {
		return way_delivery_tel;
	}

	public void setWay_delivery_tel(String way_delivery_tel) {
		this.way_delivery_tel = way_delivery_tel;
	}

	public Object getWay_consignor() {
		return way_consignor;
	}

	public void setWay_consignor(String way_consignor) {
		this.way_consignor = way_consignor;
	}
}
