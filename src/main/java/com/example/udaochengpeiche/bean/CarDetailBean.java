/*
 * Carries a single detail record rather than a list: CarDetailBean pairs a status code, a message
 * and a time string with one DataDTO. The DataDTO gathers identity strings, many image strings,
 * address parts, a List of dd_names and two mec fields, all reached through plain getters and
 * setters with no checks. Reference fields start null and the one int, createtime, starts at 0, so
 * a caller reading a partly filled record must guard for both.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

public class CarDetailBean {

	private int code;
	private String msg;
	private String time;
	/**
	 * A single object, not a list as in BaoJiaLaiYuanBean. It is null until setData is called, so
	 * a call such as getData().getXm() needs a null check first.
	 */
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
		 * id and user_id are kept as String here, while BaoJiaLaiYuanBean.DataDTO.DataDT1 keeps
		 * them as int. Comparing them across the two beans needs a conversion such as
		 * Integer.parseInt, which throws on a null or non-numeric value.
		 */
		private String id;
		private String xm;
		private String user_id;
		private String cph;
		private String cx;
		private String cc;
		private String zz;
		/**
		 * Each field ending in images is one String with no parsing or format check here, so its
		 * content reaches callers exactly as it was set.
		 */
		private String jszimages;
		private String xcbimages;
		private String climages;
		private String sfzh;
		private String clcph;
		private String type;
		private String sjh;
		private String sfzfmimages;
		private String jszfmimages;
		private String xcbfmimages;
		private String jjlxr;
		private String jjlxrdh;
		/**
		 * shdzsheng, shdzsshi and shdzqu, and their dhdz counterparts, are Object, while shxxdz
		 * and dhxxdz are String. Code that joins them into one text must convert the Object parts;
		 * String.valueOf, for example, yields the text "null" for an unset part.
		 */
		private Object shdzsheng;
		private Object shdzsshi;
		private Object shdzqu;
		private String shxxdz;
		private Object dhdzsheng;
		private Object dhdzshi;
		private Object dhdzqu;
		private String sfzimages;
		private String shdzzpimages;
		private String dhdzzpimages;
		private String vehicle_status;
		/**
		 * The only primitive in the record, so an unset value reads as 0 instead of null.
		 */
		private int createtime;
		/**
		 * ddwd, wlmc and zb are Object, so their type is not fixed here and must be checked before
		 * a cast.
		 */
		private Object ddwd;
		private Object wlmc;
		private String business;
		private Object zb;
		private String dhxxdz;
		private String cyzgzh;
		/**
		 * getDd_names returns this same list object, so adding to or clearing the result changes
		 * the bean. The field is null, not empty, until it is set.
		 */
		private List<String> dd_names;
		/**
		 * mec_id and mec_g_name are Strings set only through their own setters. Nothing links them
		 * to each other or to the other fields.
		 */
		private String mec_id;
		private String mec_g_name;

		public List<String> getDd_names() {
			return dd_names;
		}

		public void setDd_names(List<String> dd_names) {
			this.dd_names = dd_names;
		}

		public String getMec_id() {
			return mec_id;
		}

		public void setMec_id(String mec_id) {
			this.mec_id = mec_id;
		}

		public String getMec_g_name() {
			return mec_g_name;
		}

		public void setMec_g_name(String mec_g_name) {
			this.mec_g_name = mec_g_name;
		}

		public Object getWlmc() {
			return wlmc;
		}

		public void setWlmc(Object wlmc) {
			this.wlmc = wlmc;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getXm() {
			return xm;
		}

		public void setXm(String xm) {
			this.xm = xm;
		}

		public String getSjh() {
			return sjh;
		}

		public void setSjh(String sjh) {
			this.sjh = sjh;
		}

		public String getJjlxr() {
			return jjlxr;
		}

		public void setJjlxr(String jjlxr) {
			this.jjlxr = jjlxr;
		}

		public String getJjlxrdh() {
			return jjlxrdh;
		}

		public void setJjlxrdh(String jjlxrdh) {
			this.jjlxrdh = jjlxrdh;
		}

		public String getSfzh() {
			return sfzh;
		}

		public void setSfzh(String sfzh) {
			this.sfzh = sfzh;
		}

		public String getCph() {
			return cph;
		}

		public void setCph(String cph) {
			this.cph = cph;
		}

		public String getCyzgzh() {
			return cyzgzh;
		}

		public void setCyzgzh(String cyzgzh) {
			this.cyzgzh = cyzgzh;
		}

		public Object getShdzsheng() {
			return shdzsheng;
		}

		public void setShdzsheng(Object shdzsheng) {
			this.shdzsheng = shdzsheng;
		}

		public Object getShdzsshi() {
			return shdzsshi;
		}

		public void setShdzsshi(Object shdzsshi) {
			this.shdzsshi = shdzsshi;
		}

		public Object getShdzqu() {
			return shdzqu;
		}

		public void setShdzqu(Object shdzqu) {
			this.shdzqu = shdzqu;
		}

		public String getShxxdz() {
			return shxxdz;
		}

		public void setShxxdz(String shxxdz) {
			this.shxxdz = shxxdz;
		}

		public Object getDhdzsheng() {
			return dhdzsheng;
		}

		public void setDhdzsheng(Object dhdzsheng) {
			this.dhdzsheng = dhdzsheng;
		}

		public Object getDhdzshi() {
			return dhdzshi;
		}

		public void setDhdzshi(Object dhdzshi) {
			this.dhdzshi = dhdzshi;
		}

		public Object getDhdzqu() {
			return dhdzqu;
		}

		public void setDhdzqu(Object dhdzqu) {
			this.dhdzqu = dhdzqu;
		}

		public String getDhxxdz() {
			return dhxxdz;
		}

		public void setDhxxdz(String dhxxdz) {
			this.dhxxdz = dhxxdz;
		}

		public String getSfzimages() {
			return sfzimages;
		}

		public void setSfzimages(String sfzimages) {
			this.sfzimages = sfzimages;
		}

		public String getShdzzpimages() {
			return shdzzpimages;
		}

		public void setShdzzpimages(String shdzzpimages) {
			this.shdzzpimages = shdzzpimages;
		}

		public String getDhdzzpimages() {
			return dhdzzpimages;
		}

		public void setDhdzzpimages(String dhdzzpimages) {
			this.dhdzzpimages = dhdzzpimages;
		}

		public Object getZb() {
			return zb;
		}

		public void setZb(Object zb) {
			this.zb = zb;
		}

		public String getVehicle_status() {
			return vehicle_status;
		}

		public void setVehicle_status(String vehicle_status) {
			this.vehicle_status = vehicle_status;
		}

		public int getCreatetime() {
			return createtime;
		}

		public void setCreatetime(int createtime) {
			this.createtime = createtime;
		}

		public Object getDdwd() {
			return ddwd;
		}

		public void setDdwd(Object ddwd) {
			this.ddwd = ddwd;
		}

		public String getBusiness() {
			return business;
		}

		public void setBusiness(String business) {
			this.business = business;
		}

		public String getClcph() {
			return clcph;
		}

		public void setClcph(String clcph) {
			this.clcph = clcph;
		}

		public String getCx() {
			return cx;
		}

		public void setCx(String cx) {
			this.cx = cx;
		}

		public String getCc() {
			return cc;
		}

		public void setCc(String cc) {
			this.cc = cc;
		}

		public String getZz() {
			return zz;
		}

		public void setZz(String zz) {
			this.zz = zz;
		}

		public String getJszimages() {
			return jszimages;
		}

		public void setJszimages(String jszimages) {
			this.jszimages = jszimages;
		}

		public String getXcbimages() {
			return xcbimages;
		}

		public void setXcbimages(String xcbimages) {
			this.xcbimages = xcbimages;
		}

		public String getClimages() {
			return climages;
		}

		public void setClimages(String climages) {
			this.climages = climages;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getSfzfmimages() {
			return sfzfmimages;
		}

		public void setSfzfmimages(String sfzfmimages) {
			this.sfzfmimages = sfzfmimages;
		}

		public String getJszfmimages() {
			return jszfmimages;
		}

		public void setJszfmimages(String jszfmimages) {
			this.jszfmimages = jszfmimages;
		}

		public String getXcbfmimages() {
			return xcbfmimages;
		}

		public void setXcbfmimages(String xcbfmimages) {
			this.xcbfmimages = xcbfmimages;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
	}
}
