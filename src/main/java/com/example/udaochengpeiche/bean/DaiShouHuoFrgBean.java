/*
 * Describes the JSON reply that Gson turns into Java objects: a top-level object with code, msg,
 * time and data, where data is itself an object holding an array, also under the key "data", of
 * flat records. Gson builds each class through its no-argument constructor and fills the private
 * fields by reflection, using the key given in each @SerializedName, so none of the setters run
 * during parsing. Callers reach a record through getData().getData().get(i), and any step of that
 * chain can be null when the reply leaves the matching key out. Most record values are kept as raw
 * String or Object, so any number inside them has to be parsed by the caller.
 */
package com.example.udaochengpeiche.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply holder, with a flat shape such as
 * {"code":1,"msg":"...","time":"...","data":{"data":[{...}]}}; nothing here checks code or msg, so
 * a failed reply still parses as long as its keys have the expected JSON types.
 */
public class DaiShouHuoFrgBean {

    /**
     * Because code is a primitive int, a missing key or a JSON null leaves it at 0; Gson also
     * accepts a quoted number here, so "code":"1" gives 1, while a non-numeric string such as "x"
     * stops the whole parse with an exception.
     */
    @SerializedName("code")
    private int code;
    /**
     * Gson's String handling copies a JSON number or boolean as its text, so "msg":5 is read as
     * "5", but a JSON object or array under this key makes the parse fail.
     */
    @SerializedName("msg")
    private String msg;
    /**
     * Kept exactly as the server sends it; no date parsing happens here, so comparing or
     * formatting it is left to the caller.
     */
    @SerializedName("time")
    private String time;
    /**
     * Holds null when the reply has no "data" key or sends JSON null, so callers must check it
     * before calling getData() on it.
     */
    @SerializedName("data")
    private DataDTO data;

    /**
     * Returns whatever Gson stored, or 0 if the key was absent, which cannot be told apart from a
     * real 0 in the reply.
     */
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

    /**
     * May be null; this is the first link of the getData().getData() chain that leads to the
     * record list.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Middle layer that only wraps the record array; it is a static nested class, so Gson can
     * create it without an instance of the outer class.
     */
    public static class DataDTO {
        /**
         * Returns null if the inner "data" key is missing, an empty list for "data":[], and
         * otherwise the records in the same order as the JSON array.
         */
        public List<DataDT1> getData() {
            return data;
        }

        /**
         * Stores the given list reference as is, so later changes the caller makes to that list
         * are seen through getData().
         */
        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        /**
         * Uses the same key name as the outer field, so the JSON nests a "data" object inside
         * "data"; the list element type DataDT1 tells Gson which class to build for each array
         * entry.
         */
        @SerializedName("data")
        private List<DataDT1> data;

        /**
         * One record of the array; Gson builds it with the implicit no-argument constructor, and
         * any key the JSON leaves out keeps its field default, null for references and 0 for
         * createtime.
         */
        public static class DataDT1 {

            /**
             * Declared as String, so a numeric id such as 5 in the JSON becomes the text "5";
             * comparing ids therefore compares text, where "05" and "5" differ.
             */
            @SerializedName("id")
            private String id;
            @SerializedName("sf")
            private String sf;
            @SerializedName("dd")
            private String dd;
            @SerializedName("fhr")
            private String fhr;
            @SerializedName("fhrdh")
            private String fhrdh;
            /**
             * The Java field name differs from the JSON key; the mapping rests only on the
             * annotation string, so the field can be renamed safely, but editing the string breaks
             * the match without any compile error.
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
            /**
             * Amount-like values arrive as text; to add two of them the caller must parse each one
             * first, and parsing an empty or non-numeric string throws NumberFormatException.
             */
            @SerializedName("yf")
            private String yf;
            @SerializedName("shf")
            private String shf;
            @SerializedName("zzyf")
            private String zzyf;
            @SerializedName("dshk")
            private String dshk;
            /**
             * price_1 to price_6 are six separate String fields, one key each, not a list; each
             * stays null on its own when its key is absent.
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
            /**
             * Typed as Object, so Gson chooses the Java type from the JSON value: a number gives a
             * Double, for example 12 becomes 12.0 and its toString() is "12.0", a string stays a
             * String, an object becomes a map, an array a list, and null stays null.
             */
            @SerializedName("price_don")
            private Object priceDon;
            @SerializedName("price_volume")
            private Object priceVolume;
            /**
             * Kept as a String even though it holds an id, in the same way as the other id fields
             * of this record.
             */
            @SerializedName("wlbj_id")
            private String wlbjId;
            @SerializedName("bj")
            private String bj;
            @SerializedName("qbj")
            private String qbj;
            @SerializedName("hk")
            private String hk;
            @SerializedName("hj")
            private String hj;
            @SerializedName("shpz")
            private String shpz;
            @SerializedName("user_id")
            private String userId;
            /**
             * The only numeric field in the record; it must fit in an int, so a value such as
             * 1600000000 parses, while anything above 2147483647, or a decimal such as 1.5, makes
             * Gson throw and lose the whole reply.
             */
            @SerializedName("createtime")
            private int createtime;
            @SerializedName("ys")
            private String ys;
            @SerializedName("ss")
            private String ss;
            @SerializedName("zfzt")
            private String zfzt;
            /**
             * status and state are two distinct keys with separate fields; nothing here relates
             * their values to each other.
             */
            @SerializedName("status")
            private String status;
            @SerializedName("state")
            private String state;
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
            @SerializedName("freight_type")
            private String freightType;
            /**
             * Object like the other loosely typed fields, so a numeric value arrives as a Double
             * and a text value as a String; code reading it has to check the runtime type.
             */
            @SerializedName("qsuser_id")
            private Object qsuserId;
            @SerializedName("remarks")
            private String remarks;
            /**
             * Unlike remarks just above, which is a String, this value may be any JSON type, so
             * the two cannot be handled the same way without a type check.
             */
            @SerializedName("shr_remarks")
            private Object shrRemarks;
            @SerializedName("wz_state")
            private String wzState;
            @SerializedName("sfcj")
            private String sfcj;
            @SerializedName("cx")
            private Object cx;
            @SerializedName("thf")
            private String thf;
            @SerializedName("jd_time")
            private String jdTime;
            @SerializedName("is_fabu")
            private String isFabu;
            @SerializedName("mec_id")
            private String mecId;
            @SerializedName("is_zxjd")
            private String isZxjd;
            @SerializedName("zxgs_id")
            private String zxgsId;
            /**
             * sf_lng and sf_lat are Strings, but dd_lng and dd_lat below are Object, so a number
             * sent for sf_lng is read as text like "120.5" while the same number sent for dd_lng
             * becomes a Double.
             */
            @SerializedName("sf_lng")
            private String sfLng;
            @SerializedName("sf_lat")
            private String sfLat;
            /**
             * When the JSON sends a coordinate number here it is a Double, and when it sends
             * quoted text it is a String; casting straight to either type throws
             * ClassCastException in the other case.
             */
            @SerializedName("dd_lng")
            private Object ddLng;
            @SerializedName("dd_lat")
            private Object ddLat;
            @SerializedName("ys_type")
            private String ysType;
            /**
             * The six address-part fields for fhr and shr are all Object, so each may be a String,
             * a Double, a map or null depending on the reply; toString() on a map gives map text,
             * not a plain name.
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
            @SerializedName("runfree")
            private Object runfree;
            @SerializedName("se_type")
            private Object seType;
            @SerializedName("qssh_photo")
            private Object qsshPhoto;
            /**
             * wlcsh_photo is a String, while qssh_photo just above is an Object; code that treats
             * the two alike has to convert the Object one itself.
             */
            @SerializedName("wlcsh_photo")
            private String wlcshPhoto;
            /**
             * Kept as text: a JSON number such as 3.2 is stored as "3.2", so sorting records by
             * this field sorts the strings, where "10" comes before "9".
             */
            @SerializedName("distance")
            private String distance;

            /**
             * Each getter in this record returns the stored field directly, with no trimming,
             * defaulting or conversion.
             */
            public String getId() {
                return id;
            }

            /**
             * Setters only change this object in memory; Gson does not call them during parsing,
             * so logic added here would not run for records built from JSON.
             */
            public void setId(String id) {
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

            /**
             * The String getters return null for any key missing from the reply, so calling a
             * method on the result, such as length(), needs a null check.
             */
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

            /**
             * Returns 0 both when the key was absent and when the reply really sent 0.
             */
            public int getCreatetime() {
                return createtime;
            }

            /**
             * Any int is accepted; no range check is done here.
             */
            public void setCreatetime(int createtime) {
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
             * These accessors for state and status are declared apart from the field order but act
             * like the others, plain read and write.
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
             * Returns the raw Gson value, which may be a String, a Double, a map, a list or null;
             * check with instanceof before casting.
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

            /**
             * Same loose typing as shrRemarks: the runtime class follows the JSON value, so
             * callers must not assume one type.
             */
            public Object getCx() {
                return cx;
            }

            public void setCx(Object cx) {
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

            /**
             * Returns an Object; to get a double, a Double can be unboxed, while a String has to
             * be parsed, for example "120.5" gives 120.5.
             */
            public Object getDdLng() {
                return ddLng;
            }

            public void setDdLng(Object ddLng) {
                this.ddLng = ddLng;
            }

            /**
             * Same as getDdLng: the runtime type follows the JSON value, so the two coordinates
             * may differ in type within one record.
             */
            public Object getDdLat() {
                return ddLat;
            }

            public void setDdLat(Object ddLat) {
                this.ddLat = ddLat;
            }

            public String getYsType() {
                return ysType;
            }

            public void setYsType(String ysType) {
                this.ysType = ysType;
            }

            /**
             * A JSON 12 comes back as Double 12.0, so String.valueOf(getPriceDon()) shows "12.0",
             * not "12".
             */
            public Object getPriceDon() {
                return priceDon;
            }

            public void setPriceDon(Object priceDon) {
                this.priceDon = priceDon;
            }

            /**
             * Loosely typed like getPriceDon; a null result means the key was absent or JSON null.
             */
            public Object getPriceVolume() {
                return priceVolume;
            }

            public void setPriceVolume(Object priceVolume) {
                this.priceVolume = priceVolume;
            }

            /**
             * Returns the value as text, with no numeric check, so a non-numeric value passes
             * through unchanged.
             */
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
             * May hold a map when the reply sends a nested object, so treating the result as a
             * String needs an instanceof check first.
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
             * Returns whatever Gson built for runfree, which is a Double when a number was sent.
             */
            public Object getRunfree() {
                return runfree;
            }

            public void setRunfree(Object runfree) {
                this.runfree = runfree;
            }

            /**
             * Unlike userId, which is a String, this id comes back as Object, so a numeric 7 reads
             * as Double 7.0 here but would be "7" in userId.
             */
            public Object getQsuserId() {
                return qsuserId;
            }

            public void setQsuserId(Object qsuserId) {
                this.qsuserId = qsuserId;
            }

            public Object getSeType() {
                return seType;
            }

            public void setSeType(Object seType) {
                this.seType = seType;
            }

            /**
             * The runtime type follows the JSON value, so code that loads a photo from it should
             * check for a String before using it as a path or URL.
             */
            public Object getQsshPhoto() {
                return qsshPhoto;
            }

            public void setQsshPhoto(Object qsshPhoto) {
                this.qsshPhoto = qsshPhoto;
            }

            /**
             * A plain String, null when absent; nothing here checks its format.
             */
            public String getWlcshPhoto() {
                return wlcshPhoto;
            }

            public void setWlcshPhoto(String wlcshPhoto) {
                this.wlcshPhoto = wlcshPhoto;
            }

            /**
             * Returns the distance text exactly as received, so comparing two records by it needs
             * a numeric parse first.
             */
            public String getDistance() {
                return distance;
            }

            /**
             * If the object is written back out with a default Gson, each field goes under its
             * annotated key, and fields still null, such as a distance never set, are left out of
             * the output.
             */
            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
