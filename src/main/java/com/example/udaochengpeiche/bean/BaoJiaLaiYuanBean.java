/*
 * Holds a response made of a status code, a message, a time string and a paged payload.
 * BaoJiaLaiYuanBean wraps DataDTO, which holds a count next to a list of DataDT1 records. Callers
 * reach a record through getData().getData() and must null-check each step, since every reference
 * field stays null until it is set. No accessor validates or transforms its value.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

public class BaoJiaLaiYuanBean {

	/**
	 * Primitive, so it reads 0 when it was never set, and a missing code cannot be told apart from
	 * an explicit 0.
	 */
	private int code;
	private String msg;
	private String time;
	private DataDTO data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public DataDTO getData() {
		return data;
	}

	public void setData(DataDTO data) {
		this.data = data;
	}

	public static class DataDTO {

		/**
		 * Stored separately from the list, so nothing keeps count equal to data.size(). A caller
		 * should not assume the list has count entries.
		 */
		private int count;
		/**
		 * The getter hands back this same list object, so changes a caller makes to it are seen by
		 * every later reader of this DataDTO.
		 */
		private List<DataDT1> data;

		public List<DataDT1> getData() {
			return data;
		}

		public void setData(List<DataDT1> data) {
			this.data = data;
		}

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}


		/**
		 * Flat record that mixes typed int and String fields with Object fields. The Object fields
		 * can hold a value of any type, so a reader must check the runtime type before casting.
		 */
		public static class DataDT1 {

			private int id;
			private String sf;
			private String dd;
			private String ddwd;
			/**
			 * Typed Object, unlike the String fields around it, so it may hold a non-string value
			 * or null. Convert it with String.valueOf or an instanceof check rather than a bare
			 * cast.
			 */
			private Object cph;
			private String name;
			private Object sjh;
			/**
			 * gls, user_id, time, price_ton, price_volume, startinggls and ys_type are primitive
			 * ints, so an unset one reads as 0 rather than null.
			 */
			private int gls;
			private int user_id;
			private int time;
			private int price_ton;
			private int price_volume;
			private String type;
			private Object startingPrice;
			private int startinggls;
			private int ys_type;
			/**
			 * price_1 through price_6 are six independent Object slots with no order or relation
			 * enforced here. Any of them may be null while the others are set.
			 */
			private Object price_1;
			private Object price_2;
			private Object price_3;
			private Object price_4;
			private Object price_5;
			private Object price_6;
			private Object introduction;

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getSf() {
				return sf;
			}

			public void setSf(String sf) {
				this.sf = sf;
			}

			public String getDd() {
				return dd;
			}

			public void setDd(String dd) {
				this.dd = dd;
			}

			public String getDdwd() {
				return ddwd;
			}

			public void setDdwd(String ddwd) {
				this.ddwd = ddwd;
			}

			public Object getCph() {
				return cph;
			}

			public void setCph(Object cph) {
				this.cph = cph;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public Object getSjh() {
				return sjh;
			}

			public void setSjh(Object sjh) {
				this.sjh = sjh;
			}

			public int getGls() {
				return gls;
			}

			public void setGls(int gls) {
				this.gls = gls;
			}

			public int getUser_id() {
				return user_id;
			}

			public void setUser_id(int user_id) {
				this.user_id = user_id;
			}

			public int getTime() {
				return time;
			}

			public void setTime(int time) {
				this.time = time;
			}

			public int getPrice_ton() {
				return price_ton;
			}

			public void setPrice_ton(int price_ton) {
				this.price_ton = price_ton;
			}

			public int getPrice_volume() {
				return price_volume;
			}

			public void setPrice_volume(int price_volume) {
				this.price_volume = price_volume;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

			public Object getStartingPrice() {
				return startingPrice;
			}

			public void setStartingPrice(Object startingPrice) {
				this.startingPrice = startingPrice;
			}

			public int getStartinggls() {
				return startinggls;
			}

			public void setStartinggls(int startinggls) {
				this.startinggls = startinggls;
			}

			public int getYs_type() {
				return ys_type;
			}

			public void setYs_type(int ys_type) {
				this.ys_type = ys_type;
			}

			public Object getPrice_1() {
				return price_1;
			}

			public void setPrice_1(Object price_1) {
				this.price_1 = price_1;
			}

			public Object getPrice_2() {
				return price_2;
			}

			public void setPrice_2(Object price_2) {
				this.price_2 = price_2;
			}

			public Object getPrice_3() {
				return price_3;
			}

			public void setPrice_3(Object price_3) {
				this.price_3 = price_3;
			}

			public Object getPrice_4() {
				return price_4;
			}

			public void setPrice_4(Object price_4) {
				this.price_4 = price_4;
			}

			public Object getPrice_5() {
				return price_5;
			}

			public void setPrice_5(Object price_5) {
				this.price_5 = price_5;
			}

			public Object getPrice_6() {
				return price_6;
			}

			public void setPrice_6(Object price_6) {
				this.price_6 = price_6;
			}

			public Object getIntroduction() {
				return introduction;
			}

			public void setIntroduction(Object introduction) {
				this.introduction = introduction;
			}
		}
	}
}
