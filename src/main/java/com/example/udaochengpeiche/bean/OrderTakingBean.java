/*
 * Holds the parsed JSON reply for order taking (接单), built by Gson from a response with the shape
 * {"code":…,"msg":…,"time":…,"data":{"data":[{…},…]}}. The outer class is the reply envelope,
 * DataDTO is the object under the outer "data" key, and DataDT1 is one element of the inner "data"
 * array. Gson fills every field by reflection, reading each JSON key named in @SerializedName.
 * Callers read rows through getData().getData() and then each row's getters. The classes only
 * store values: nothing is validated, converted or computed, and every accessor reads or writes
 * its field directly.
 */
package com.example.udaochengpeiche.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @description: 接单
 */
public class OrderTakingBean {
    /**
     * A primitive int: if the key is absent the field keeps its default of 0, a quoted numeric
     * string such as "1" is still parsed into 1 by Gson, and non-numeric text makes the whole
     * parse fail with a JsonSyntaxException.
     */
    @SerializedName("code")
    private int code;
    /**
     * Holds the reply text as sent; it is null when the key is missing or the JSON value is null.
     */
    @SerializedName("msg")
    private String msg;
    /**
     * Kept as raw text with no date parsing here, so any caller that needs a time value must parse
     * it and handle null or an unexpected format itself.
     */
    @SerializedName("time")
    private String time;
    /**
     * The nested object under the outer "data" key; it is null when that key is missing or null,
     * so a chain such as getData().getData().get(0) needs a null check at each step.
     */
    @SerializedName("data")
    private DataDTO data;

    /**
     * The getters and setters only read and write fields; Gson sets fields directly and does not
     * call these setters, so logic added to a setter would not run while parsing.
     */
    public int getCode() {
        return code;
    }

    /**
     * Replaces the parsed value outright; nothing here checks the number against any expected
     * range.
     */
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

    /**
     * Returns the stored DataDTO instance itself, so changes a caller makes to it are seen by
     * every other holder of this bean.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Stores the given reference as is, and null is accepted.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The middle layer of the reply: its only content is the array found under the inner "data"
     * key, so the JSON has "data" nested twice, once for this object and once for the list inside
     * it.
     */
    public static class DataDTO {
        /**
         * Gson builds an ArrayList for this List field: an empty JSON array gives an empty list, a
         * missing or null key leaves the field null, and each element is read into a DataDT1.
         */
        @SerializedName("data")
        private List<DataDT1> data;

        /**
         * Returns the stored list itself rather than a copy, so adding, removing or sorting
         * through this reference changes the list held by the bean.
         */
        public List<DataDT1> getData() {
            return data;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list show
         * through getData().
         */
        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        /**
         * One row of the inner array. Almost every value is held as a String. Gson turns a JSON
         * number or boolean into its text form for such fields, and the Object fields take
         * whatever JSON type arrives.
         */
        public static class DataDT1 {
            /**
             * Because the field is a String, a JSON value of 5 is stored as "5" and a JSON value
             * of 5.0 as "5.0", so code that compares ids as text depends on the exact form the
             * server sends.
             */
            @SerializedName("id")
            private String id;
            @SerializedName("cpydh")
            private String cpydh;
            @SerializedName("sf")
            private String sf;
            @SerializedName("dd")
            private String dd;
            @SerializedName("fhr")
            private String fhr;
            @SerializedName("fhrdh")
            private String fhrdh;
            /**
             * The annotation ties the snake_case JSON key to the camelCase field. The Java field
             * can be renamed safely while the annotation keeps its key, but changing the
             * annotation string stops that key from being read.
             */
            @SerializedName("fhr_address")
            private String fhrAddress;
            @SerializedName("shr")
            private String shr;
            @SerializedName("shrdh")
            private String shrdh;
            @SerializedName("shr_address")
            private String shrAddress;
            @SerializedName("hm")
            private String hm;
            @SerializedName("js")
            private String js;
            @SerializedName("bz")
            private String bz;
            @SerializedName("zl")
            private String zl;
            @SerializedName("tj")
            private String tj;
            @SerializedName("yf")
            private String yf;
            @SerializedName("shf")
            private String shf;
            @SerializedName("zzyf")
            private String zzyf;
            @SerializedName("dshk")
            private String dshk;
            @SerializedName("bj")
            private String bj;
            @SerializedName("hk")
            private String hk;
            @SerializedName("hj")
            private String hj;
            @SerializedName("shpz")
            private String shpz;
            /**
             * Stored as text even when the JSON sends a number, so comparing it with a numeric id
             * means parsing it or turning the other value into text first.
             */
            @SerializedName("user_id")
            private String userId;
            /**
             * Kept as the raw string from the reply; no date or timestamp conversion happens in
             * this class.
             */
            @SerializedName("createtime")
            private String createtime;
            @SerializedName("ys")
            private String ys;
            @SerializedName("ss")
            private String ss;
            @SerializedName("zfzt")
            private String zfzt;
            /**
             * Kept as free text; this class attaches no fixed set of allowed values to it.
             */
            @SerializedName("type")
            private String type;
            @SerializedName("qsr")
            private String qsr;
            @SerializedName("qsdh")
            private String qsdh;
            @SerializedName("qssfzh")
            private String qssfzh;
            @SerializedName("qszpimg")
            private String qszpimg;
            @SerializedName("qsys")
            private String qsys;
            @SerializedName("qsss")
            private String qsss;
            @SerializedName("qszffs")
            private String qszffs;
            @SerializedName("wzcys")
            private String wzcys;
            @SerializedName("wzlxr")
            private String wzlxr;
            @SerializedName("wzdh")
            private String wzdh;
            @SerializedName("wzcph")
            private String wzcph;
            @SerializedName("wzsr")
            private String wzsr;
            @SerializedName("wzzc")
            private String wzzc;
            @SerializedName("wzbz")
            private String wzbz;
            @SerializedName("wzpz")
            private String wzpz;
            @SerializedName("wz_id")
            private String wzId;
            @SerializedName("zxf")
            private String zxf;
            @SerializedName("zxjd_id")
            private String zxjdId;
            /**
             * The row carries both "state" and "status" as separate keys. Each is read on its own,
             * and neither is derived from the other here.
             */
            @SerializedName("state")
            private String state;
            @SerializedName("status")
            private String status;
            @SerializedName("freight_type")
            private String freightType;
            @SerializedName("remarks")
            private String remarks;
            /**
             * Declared as Object, so Gson picks the Java type from the JSON type: a string gives a
             * String, a number gives a Double (12 becomes 12.0), an object gives a Map, an array
             * gives a List, and null stays null. Callers must check the type before casting.
             */
            @SerializedName("shr_remarks")
            private Object shrRemarks;
            @SerializedName("wz_state")
            private String wzState;
            @SerializedName("sfcj")
            private String sfcj;
            @SerializedName("cx")
            private String cx;
            @SerializedName("thf")
            private String thf;
            @SerializedName("jd_time")
            private String jdTime;
            /**
             * Held as a String, not a boolean: JSON true is stored as "true" and JSON 1 as "1", so
             * a check such as "1".equals(getIsFabu()) matches only the form the server actually
             * sends.
             */
            @SerializedName("is_fabu")
            private String isFabu;
            @SerializedName("mec_id")
            private String mecId;
            /**
             * Held as text for the same reason, and the same care applies when comparing it
             * against a literal.
             */
            @SerializedName("is_zxjd")
            private String isZxjd;
            @SerializedName("zxgs_id")
            private String zxgsId;
            /**
             * The four _lng/_lat values are kept as text. Double.parseDouble("3.5") gives 3.5, but
             * parsing an empty string throws NumberFormatException and parsing null throws
             * NullPointerException, so callers have to guard both cases.
             */
            @SerializedName("sf_lng")
            private String sfLng;
            @SerializedName("sf_lat")
            private String sfLat;
            @SerializedName("dd_lng")
            private String ddLng;
            @SerializedName("dd_lat")
            private String ddLat;
            @SerializedName("ys_type")
            private String ysType;
            /**
             * The price values are strings too, so any arithmetic needs parsing first. A JSON
             * number 12.5 arrives as "12.5", and a missing key leaves null.
             */
            @SerializedName("price_don")
            private String priceDon;
            @SerializedName("price_volume")
            private String priceVolume;
            /**
             * price_1 through price_6 are six separate keys that each map to their own field. The
             * class does not treat them as an array or give them any order beyond their names.
             */
            @SerializedName("price_1")
            private String price1;
            @SerializedName("price_2")
            private String price2;
            @SerializedName("price_3")
            private String price3;
            @SerializedName("price_4")
            private String price4;
            @SerializedName("price_5")
            private String price5;
            @SerializedName("price_6")
            private String price6;
            @SerializedName("wlbj_id")
            private String wlbjId;
            @SerializedName("qbj")
            private String qbj;
            /**
             * The six province, city and area fields are declared as Object. Each holds whatever
             * JSON type is sent, using the same String, Double, Map or List rules as shr_remarks,
             * and is null when the value is null or absent.
             */
            @SerializedName("fhr_province")
            private Object fhrProvince;
            @SerializedName("fhr_city")
            private Object fhrCity;
            @SerializedName("fhr_area")
            private Object fhrArea;
            @SerializedName("shr_province")
            private Object shrProvince;
            @SerializedName("shr_city")
            private Object shrCity;
            @SerializedName("shr_area")
            private Object shrArea;
            private Object runfree;
            /**
             * Stored as the text sent. A numeric JSON value of 3.2 becomes "3.2", and any distance
             * arithmetic needs a parse that handles null.
             */
            @SerializedName("distance")
            private String distance;

            /**
             * Returns the raw Object Gson produced, which may be a String, Double, Map, List or
             * null depending on the JSON value.
             */
            public Object getRunfree() {
                return runfree;
            }

            /**
             * Accepts any Object, including null, with no type check, so later readers of
             * getRunfree cannot assume a type.
             */
            public void setRunfree(Object runfree) {
                this.runfree = runfree;
            }

            /**
             * Returns the stored text, or null when the key was missing. An empty string is also
             * possible if the server sends one.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCpydh() {
                return cpydh;
            }

            public void setCpydh(String cpydh) {
                this.cpydh = cpydh;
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

            public String getFhr() {
                return fhr;
            }

            public void setFhr(String fhr) {
                this.fhr = fhr;
            }

            public String getFhrdh() {
                return fhrdh;
            }

            public void setFhrdh(String fhrdh) {
                this.fhrdh = fhrdh;
            }

            public String getFhrAddress() {
                return fhrAddress;
            }

            public void setFhrAddress(String fhrAddress) {
                this.fhrAddress = fhrAddress;
            }

            public String getShr() {
                return shr;
            }

            public void setShr(String shr) {
                this.shr = shr;
            }

            public String getShrdh() {
                return shrdh;
            }

            public void setShrdh(String shrdh) {
                this.shrdh = shrdh;
            }

            public String getShrAddress() {
                return shrAddress;
            }

            public void setShrAddress(String shrAddress) {
                this.shrAddress = shrAddress;
            }

            public String getHm() {
                return hm;
            }

            public void setHm(String hm) {
                this.hm = hm;
            }

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getZl() {
                return zl;
            }

            public void setZl(String zl) {
                this.zl = zl;
            }

            public String getTj() {
                return tj;
            }

            public void setTj(String tj) {
                this.tj = tj;
            }

            /**
             * Returns the text exactly as received. Callers wanting a number must parse it and
             * handle null or empty values.
             */
            public String getYf() {
                return yf;
            }

            public void setYf(String yf) {
                this.yf = yf;
            }

            public String getShf() {
                return shf;
            }

            public void setShf(String shf) {
                this.shf = shf;
            }

            public String getZzyf() {
                return zzyf;
            }

            public void setZzyf(String zzyf) {
                this.zzyf = zzyf;
            }

            public String getDshk() {
                return dshk;
            }

            public void setDshk(String dshk) {
                this.dshk = dshk;
            }

            public String getBj() {
                return bj;
            }

            public void setBj(String bj) {
                this.bj = bj;
            }

            public String getHk() {
                return hk;
            }

            public void setHk(String hk) {
                this.hk = hk;
            }

            public String getHj() {
                return hj;
            }

            public void setHj(String hj) {
                this.hj = hj;
            }

            public String getShpz() {
                return shpz;
            }

            public void setShpz(String shpz) {
                this.shpz = shpz;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getYs() {
                return ys;
            }

            public void setYs(String ys) {
                this.ys = ys;
            }

            public String getSs() {
                return ss;
            }

            public void setSs(String ss) {
                this.ss = ss;
            }

            /**
             * Returns the raw string and does not map it onto any set of known values.
             */
            public String getZfzt() {
                return zfzt;
            }

            public void setZfzt(String zfzt) {
                this.zfzt = zfzt;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getQsr() {
                return qsr;
            }

            public void setQsr(String qsr) {
                this.qsr = qsr;
            }

            public String getQsdh() {
                return qsdh;
            }

            public void setQsdh(String qsdh) {
                this.qsdh = qsdh;
            }

            public String getQssfzh() {
                return qssfzh;
            }

            public void setQssfzh(String qssfzh) {
                this.qssfzh = qssfzh;
            }

            public String getQszpimg() {
                return qszpimg;
            }

            public void setQszpimg(String qszpimg) {
                this.qszpimg = qszpimg;
            }

            public String getQsys() {
                return qsys;
            }

            public void setQsys(String qsys) {
                this.qsys = qsys;
            }

            public String getQsss() {
                return qsss;
            }

            public void setQsss(String qsss) {
                this.qsss = qsss;
            }

            public String getQszffs() {
                return qszffs;
            }

            public void setQszffs(String qszffs) {
                this.qszffs = qszffs;
            }

            public String getWzcys() {
                return wzcys;
            }

            public void setWzcys(String wzcys) {
                this.wzcys = wzcys;
            }

            public String getWzlxr() {
                return wzlxr;
            }

            public void setWzlxr(String wzlxr) {
                this.wzlxr = wzlxr;
            }

            public String getWzdh() {
                return wzdh;
            }

            public void setWzdh(String wzdh) {
                this.wzdh = wzdh;
            }

            public String getWzcph() {
                return wzcph;
            }

            public void setWzcph(String wzcph) {
                this.wzcph = wzcph;
            }

            public String getWzsr() {
                return wzsr;
            }

            public void setWzsr(String wzsr) {
                this.wzsr = wzsr;
            }

            public String getWzzc() {
                return wzzc;
            }

            public void setWzzc(String wzzc) {
                this.wzzc = wzzc;
            }

            public String getWzbz() {
                return wzbz;
            }

            public void setWzbz(String wzbz) {
                this.wzbz = wzbz;
            }

            public String getWzpz() {
                return wzpz;
            }

            public void setWzpz(String wzpz) {
                this.wzpz = wzpz;
            }

            public String getWzId() {
                return wzId;
            }

            public void setWzId(String wzId) {
                this.wzId = wzId;
            }

            public String getZxf() {
                return zxf;
            }

            public void setZxf(String zxf) {
                this.zxf = zxf;
            }

            public String getZxjdId() {
                return zxjdId;
            }

            public void setZxjdId(String zxjdId) {
                this.zxjdId = zxjdId;
            }

            /**
             * Reads only the "state" key's value; the separate "status" value is reached through
             * getStatus.
             */
            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getFreightType() {
                return freightType;
            }

            public void setFreightType(String freightType) {
                this.freightType = freightType;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * Returns the Object as Gson built it, so a cast to String works only when the JSON
             * value was a string.
             */
            public Object getShrRemarks() {
                return shrRemarks;
            }

            public void setShrRemarks(Object shrRemarks) {
                this.shrRemarks = shrRemarks;
            }

            public String getWzState() {
                return wzState;
            }

            public void setWzState(String wzState) {
                this.wzState = wzState;
            }

            public String getSfcj() {
                return sfcj;
            }

            public void setSfcj(String sfcj) {
                this.sfcj = sfcj;
            }

            public String getCx() {
                return cx;
            }

            public void setCx(String cx) {
                this.cx = cx;
            }

            public String getThf() {
                return thf;
            }

            public void setThf(String thf) {
                this.thf = thf;
            }

            public String getJdTime() {
                return jdTime;
            }

            public void setJdTime(String jdTime) {
                this.jdTime = jdTime;
            }

            /**
             * Gives back the flag as text, so true and "1" are different values here.
             */
            public String getIsFabu() {
                return isFabu;
            }

            public void setIsFabu(String isFabu) {
                this.isFabu = isFabu;
            }

            public String getMecId() {
                return mecId;
            }

            public void setMecId(String mecId) {
                this.mecId = mecId;
            }

            public String getIsZxjd() {
                return isZxjd;
            }

            public void setIsZxjd(String isZxjd) {
                this.isZxjd = isZxjd;
            }

            public String getZxgsId() {
                return zxgsId;
            }

            public void setZxgsId(String zxgsId) {
                this.zxgsId = zxgsId;
            }

            /**
             * Returns the text form. Converting it to a number is left to the caller, along with
             * the null and empty-string cases noted at the field.
             */
            public String getSfLng() {
                return sfLng;
            }

            public void setSfLng(String sfLng) {
                this.sfLng = sfLng;
            }

            public String getSfLat() {
                return sfLat;
            }

            public void setSfLat(String sfLat) {
                this.sfLat = sfLat;
            }

            public String getDdLng() {
                return ddLng;
            }

            public void setDdLng(String ddLng) {
                this.ddLng = ddLng;
            }

            public String getDdLat() {
                return ddLat;
            }

            public void setDdLat(String ddLat) {
                this.ddLat = ddLat;
            }

            public String getYsType() {
                return ysType;
            }

            public void setYsType(String ysType) {
                this.ysType = ysType;
            }

            /**
             * Returns unparsed text, and two prices written as "10" and "10.0" compare unequal as
             * strings.
             */
            public String getPriceDon() {
                return priceDon;
            }

            public void setPriceDon(String priceDon) {
                this.priceDon = priceDon;
            }

            public String getPriceVolume() {
                return priceVolume;
            }

            public void setPriceVolume(String priceVolume) {
                this.priceVolume = priceVolume;
            }

            public String getPrice1() {
                return price1;
            }

            public void setPrice1(String price1) {
                this.price1 = price1;
            }

            public String getPrice2() {
                return price2;
            }

            public void setPrice2(String price2) {
                this.price2 = price2;
            }

            public String getPrice3() {
                return price3;
            }

            public void setPrice3(String price3) {
                this.price3 = price3;
            }

            public String getPrice4() {
                return price4;
            }

            public void setPrice4(String price4) {
                this.price4 = price4;
            }

            public String getPrice5() {
                return price5;
            }

            public void setPrice5(String price5) {
                this.price5 = price5;
            }

            public String getPrice6() {
                return price6;
            }

            public void setPrice6(String price6) {
                this.price6 = price6;
            }

            public String getWlbjId() {
                return wlbjId;
            }

            public void setWlbjId(String wlbjId) {
                this.wlbjId = wlbjId;
            }

            public String getQbj() {
                return qbj;
            }

            public void setQbj(String qbj) {
                this.qbj = qbj;
            }

            /**
             * Returns whatever JSON type arrived. An object value comes back as a Map, not as a
             * String.
             */
            public Object getFhrProvince() {
                return fhrProvince;
            }

            public void setFhrProvince(Object fhrProvince) {
                this.fhrProvince = fhrProvince;
            }

            public Object getFhrCity() {
                return fhrCity;
            }

            public void setFhrCity(Object fhrCity) {
                this.fhrCity = fhrCity;
            }

            public Object getFhrArea() {
                return fhrArea;
            }

            public void setFhrArea(Object fhrArea) {
                this.fhrArea = fhrArea;
            }

            public Object getShrProvince() {
                return shrProvince;
            }

            public void setShrProvince(Object shrProvince) {
                this.shrProvince = shrProvince;
            }

            public Object getShrCity() {
                return shrCity;
            }

            public void setShrCity(Object shrCity) {
                this.shrCity = shrCity;
            }

            public Object getShrArea() {
                return shrArea;
            }

            public void setShrArea(Object shrArea) {
                this.shrArea = shrArea;
            }

            /**
             * Returns the stored text, or null when the reply had no "distance" key.
             */
            public String getDistance() {
                return distance;
            }

            /**
             * Stores the caller's text unchanged. Nothing here checks that it is numeric or not
             * negative.
             */
            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
