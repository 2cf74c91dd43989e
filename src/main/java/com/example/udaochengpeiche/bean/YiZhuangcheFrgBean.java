/*
 * Holds one JSON reply parsed with Gson: an envelope of code, msg, time and data, where data
 * carries a count, a totals object and a list of row objects. Gson fills each private field from
 * the JSON key named in its @SerializedName annotation, using the implicit no-argument
 * constructors and reflection, without calling any setter. Nothing here validates, converts or
 * computes: values stay as the reply sent them, mostly as String, with eleven row fields typed
 * Object and two fields typed int. Callers reach rows through bean.getData().getData() and the
 * totals through bean.getData().getTotal(), and must check each level for null first.
 */
package com.example.udaochengpeiche.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson matches JSON keys only against the annotation strings, so a Java field can be renamed
 * freely, but editing an annotation value silently stops that key from being read. Keys the reply
 * sends that match no field are skipped without error.
 */
public class YiZhuangcheFrgBean {

    /**
     * Read with Gson's int adapter: an absent key or JSON null leaves 0, and a quoted number such
     * as "1" is accepted as 1. A fractional value such as 1.5, a non-numeric string or a number
     * above 2147483647 throws JsonSyntaxException and fails the whole parse. Because absence also
     * yields 0, a check on this value cannot tell a sent 0 from no code at all.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the key is absent or JSON null. If the reply sends a boolean or a number here,
     * Gson's string adapter stores its text, for example true becomes "true".
     */
    @SerializedName("msg")
    private String msg;
    /**
     * Stored as received text with no date or number parsing. A JSON number arrives as its digits,
     * so 42 becomes "42".
     */
    @SerializedName("time")
    private String time;
    /**
     * Left null when the reply has no data key or sends null, so getData().getData() throws
     * NullPointerException unless this level is checked first.
     */
    @SerializedName("data")
    private DataDTO data;

    /**
     * Returns 0 both for a sent 0 and for an absent code, as set out on the field.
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
     * Hands back the stored DataDTO reference itself, which may be null.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Stores the given reference without copying; later changes made through that reference show
     * up in this bean.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The payload under the outer data key. Its own data key sits one level down, so the JSON path
     * to a row is data.data[i]. Count and the totals object are read as sent and are never checked
     * against the list here.
     */
    public static class DataDTO {

        /**
         * Text even when the reply sends a number, so 3 becomes "3". Integer.parseInt on this
         * throws NumberFormatException for null or an empty string, so guard both before
         * converting.
         */
        @SerializedName("count")
        private String count;
        /**
         * The same key name total maps to this object here and to a plain String inside each row;
         * Gson resolves names per class, so the two never collide.
         */
        @SerializedName("total")
        private TotalDTO total;
        /**
         * Gson builds an ArrayList of rows. An empty JSON array gives an empty list, an absent key
         * or JSON null gives null, and a null element inside the array becomes a null entry that a
         * loop must skip.
         */
        @SerializedName("data")
        private List<DataDT1> data;

        public TotalDTO getTotal() {
            return total;
        }

        public void setTotal(TotalDTO total) {
            this.total = total;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Returns the live list rather than a copy, so adding or removing rows through the result
         * changes this bean, and any view holding the same list.
         */
        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        /**
         * One row of the list. Each field maps to exactly one JSON key; field order has no effect
         * on parsing, and a key the reply omits leaves its field null, or 0 for the single int
         * field.
         */
        public static class DataDT1 {

            /**
             * Kept as text even for a numeric id, so 15 becomes "15"; compare with equals, since
             * == tests identity of String objects.
             */
            @SerializedName("id")
            private String id;
            /**
             * This and the following tra_ keys are plain text. A number or boolean in the reply is
             * turned into its text form rather than failing the parse.
             */
            @SerializedName("tra_number")
            private String traNumber;
            @SerializedName("tra_originating")
            private String traOriginating;
            @SerializedName("tra_finally")
            private String traFinally;
            @SerializedName("tra_licenseplate")
            private String traLicenseplate;
            @SerializedName("tra_tel")
            private String traTel;
            @SerializedName("tra_driver")
            private String traDriver;
            @SerializedName("tra_remarks")
            private String traRemarks;
            @SerializedName("tra_state")
            private String traState;
            @SerializedName("tra_route")
            private String traRoute;
            /**
             * Held as String, so an id sent as a number, such as 7, arrives as "7" and needs
             * parsing before numeric comparison.
             */
            @SerializedName("tra_route_id")
            private String traRouteId;
            @SerializedName("tra_handler")
            private String traHandler;
            @SerializedName("departurestation")
            private String departurestation;
            /**
             * Typed Object, so Gson picks the runtime type from the JSON: String for a string,
             * Double for any number (3 becomes 3.0), Boolean, LinkedTreeMap for an object,
             * ArrayList for an array, or null. Callers must test with instanceof before casting; a
             * blind cast to String throws ClassCastException when a number comes back.
             */
            @SerializedName("arriveatastation")
            private Object arriveatastation;
            @SerializedName("departurtime")
            private String departurtime;
            @SerializedName("arrivaltime")
            private String arrivaltime;
            /**
             * The only int in the row. Absent or null gives 0; a quoted numeric string is
             * accepted; a value past the int range or with a fraction throws JsonSyntaxException,
             * which aborts the entire reply, not just this row.
             */
            @SerializedName("createtime")
            private int createtime;
            @SerializedName("mechanism")
            private String mechanism;
            @SerializedName("current")
            private String current;
            /**
             * This key and the eight that follow, through hjhk, are typed Object and follow the
             * same runtime-type rules as arriveatastation: numbers come back as Double, objects as
             * LinkedTreeMap, arrays as ArrayList. When serialized back, Gson writes each by its
             * runtime type, so a Double stays 3.0 rather than 3.
             */
            @SerializedName("bz_route")
            private Object bzRoute;
            @SerializedName("ps")
            private Object ps;
            @SerializedName("js")
            private Object js;
            @SerializedName("zz")
            private Object zz;
            @SerializedName("tj")
            private Object tj;
            @SerializedName("hjyf")
            private Object hjyf;
            @SerializedName("hjdk")
            private Object hjdk;
            @SerializedName("hjzzf")
            private Object hjzzf;
            @SerializedName("hjhk")
            private Object hjhk;
            /**
             * Kept verbatim; any comparison must match the exact text the reply sends, including
             * case, since no mapping to a boolean or enum happens here.
             */
            @SerializedName("if_cl")
            private String ifCl;
            /**
             * Amounts in this row are held as text, so the exact digits survive: "12.50" stays
             * "12.50", whereas Double.parseDouble would give 12.5. Parsing an empty string with
             * either Double.parseDouble or new BigDecimal throws NumberFormatException.
             */
            @SerializedName("hire_vehicle_cost")
            private String hireVehicleCost;
            @SerializedName("cashfreight")
            private String cashfreight;
            /**
             * Maps the key arrivalfreight and is typed Object; the distinct key arrival_freight
             * further down maps to the String field arrivalFreight. The two differ only by the
             * case of one letter in Java, so getArrivalfreight and getArrivalFreight are easy to
             * mix up.
             */
            @SerializedName("arrivalfreight")
            private Object arrivalfreight;
            /**
             * Plain text, null when absent.
             */
            @SerializedName("name")
            private String name;
            /**
             * Four parallel keys, each stored as text with no link between them enforced here.
             */
            @SerializedName("tjjg1")
            private String tjjg1;
            @SerializedName("tjjg2")
            private String tjjg2;
            @SerializedName("tjjg3")
            private String tjjg3;
            @SerializedName("tjjg4")
            private String tjjg4;
            /**
             * Ids held as strings; a numeric id in the reply arrives as its digits.
             */
            @SerializedName("cljs_id")
            private String cljsId;
            @SerializedName("jgjs_id")
            private String jgjsId;
            /**
             * The Java field carries the s prefix from the key s_xfysf, which makes its accessors
             * getSXfysf and setSXfysf.
             */
            @SerializedName("s_xfysf")
            private String sXfysf;
            @SerializedName("s_dfysf")
            private String sDfysf;
            /**
             * This and the other _num keys are text, so summing them needs parsing each one and
             * handling null when a key is absent.
             */
            @SerializedName("tj_num")
            private String tjNum;
            @SerializedName("js_num")
            private String jsNum;
            @SerializedName("yf_num")
            private String yfNum;
            @SerializedName("jl_num")
            private String jlNum;
            @SerializedName("ds_num")
            private String dsNum;
            @SerializedName("zcfjs_id")
            private String zcfjsId;
            @SerializedName("xcfjs_id")
            private String xcfjsId;
            @SerializedName("fzzcf")
            private String fzzcf;
            @SerializedName("dzxcf")
            private String dzxcf;
            @SerializedName("sj_userid")
            private String sjUserid;
            @SerializedName("yj_freight")
            private String yjFreight;
            @SerializedName("hdf_freight")
            private String hdfFreight;
            @SerializedName("kk_freight")
            private String kkFreight;
            @SerializedName("thxf_freight")
            private String thxfFreight;
            @SerializedName("receipt_sum")
            private String receiptSum;
            @SerializedName("rebates_sum")
            private String rebatesSum;
            /**
             * Inside a row total is a String, while the total key one level up is the TotalDTO
             * object; both are read independently.
             */
            @SerializedName("total")
            private String total;
            /**
             * Maps arrival_freight as String; see arrivalfreight above for the similarly named
             * Object field.
             */
            @SerializedName("arrival_freight")
            private String arrivalFreight;
            @SerializedName("freight")
            private String freight;
            /**
             * The way_ sum fields in each row mirror same-named fields in TotalDTO, but nothing
             * here adds the rows up or compares them with the totals.
             */
            @SerializedName("way_transit_sum")
            private String wayTransitSum;
            @SerializedName("way_pickup_charge_sum")
            private String wayPickupChargeSum;
            @SerializedName("way_unloading_charge_sum")
            private String wayUnloadingChargeSum;
            @SerializedName("way_insurance_charge_sum")
            private String wayInsuranceChargeSum;
            @SerializedName("way_other_charge_sum")
            private String wayOtherChargeSum;
            @SerializedName("way_cod_sum")
            private String wayCodSum;
            /**
             * Stored exactly as sent, with no decoding or loading of any kind.
             */
            @SerializedName("dzccimage")
            private String dzccimage;
            /**
             * Also present in TotalDTO under the same key; the two values are unrelated as far as
             * this code goes.
             */
            @SerializedName("snshf")
            private String snshf;

            /**
             * The row accessors below return and store field values directly, with no conversion,
             * trimming or null replacement, so a null from parsing reaches the caller as null.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTraNumber() {
                return traNumber;
            }

            public void setTraNumber(String traNumber) {
                this.traNumber = traNumber;
            }

            public String getTraOriginating() {
                return traOriginating;
            }

            public void setTraOriginating(String traOriginating) {
                this.traOriginating = traOriginating;
            }

            public String getTraFinally() {
                return traFinally;
            }

            public void setTraFinally(String traFinally) {
                this.traFinally = traFinally;
            }

            public String getTraLicenseplate() {
                return traLicenseplate;
            }

            public void setTraLicenseplate(String traLicenseplate) {
                this.traLicenseplate = traLicenseplate;
            }

            public String getTraTel() {
                return traTel;
            }

            public void setTraTel(String traTel) {
                this.traTel = traTel;
            }

            public String getTraDriver() {
                return traDriver;
            }

            public void setTraDriver(String traDriver) {
                this.traDriver = traDriver;
            }

            public String getTraRemarks() {
                return traRemarks;
            }

            public void setTraRemarks(String traRemarks) {
                this.traRemarks = traRemarks;
            }

            public String getTraState() {
                return traState;
            }

            public void setTraState(String traState) {
                this.traState = traState;
            }

            public String getTraRoute() {
                return traRoute;
            }

            public void setTraRoute(String traRoute) {
                this.traRoute = traRoute;
            }

            public String getTraRouteId() {
                return traRouteId;
            }

            public void setTraRouteId(String traRouteId) {
                this.traRouteId = traRouteId;
            }

            public String getTraHandler() {
                return traHandler;
            }

            public void setTraHandler(String traHandler) {
                this.traHandler = traHandler;
            }

            public String getDeparturestation() {
                return departurestation;
            }

            public void setDeparturestation(String departurestation) {
                this.departurestation = departurestation;
            }

            /**
             * Returns the raw Object chosen by Gson; see the field for the possible runtime types.
             */
            public Object getArriveatastation() {
                return arriveatastation;
            }

            public void setArriveatastation(Object arriveatastation) {
                this.arriveatastation = arriveatastation;
            }

            public String getDeparturtime() {
                return departurtime;
            }

            public void setDeparturtime(String departurtime) {
                this.departurtime = departurtime;
            }

            public String getArrivaltime() {
                return arrivaltime;
            }

            public void setArrivaltime(String arrivaltime) {
                this.arrivaltime = arrivaltime;
            }

            /**
             * Returns 0 when the reply had no createtime, the same as a sent 0.
             */
            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public String getMechanism() {
                return mechanism;
            }

            public void setMechanism(String mechanism) {
                this.mechanism = mechanism;
            }

            public String getCurrent() {
                return current;
            }

            public void setCurrent(String current) {
                this.current = current;
            }

            /**
             * Like the other Object getters in this row, the result may be a String, Double,
             * Boolean, LinkedTreeMap, ArrayList or null.
             */
            public Object getBzRoute() {
                return bzRoute;
            }

            public void setBzRoute(Object bzRoute) {
                this.bzRoute = bzRoute;
            }

            public Object getPs() {
                return ps;
            }

            public void setPs(Object ps) {
                this.ps = ps;
            }

            public Object getJs() {
                return js;
            }

            public void setJs(Object js) {
                this.js = js;
            }

            public Object getZz() {
                return zz;
            }

            public void setZz(Object zz) {
                this.zz = zz;
            }

            public Object getTj() {
                return tj;
            }

            public void setTj(Object tj) {
                this.tj = tj;
            }

            public Object getHjyf() {
                return hjyf;
            }

            public void setHjyf(Object hjyf) {
                this.hjyf = hjyf;
            }

            public Object getHjdk() {
                return hjdk;
            }

            public void setHjdk(Object hjdk) {
                this.hjdk = hjdk;
            }

            public Object getHjzzf() {
                return hjzzf;
            }

            public void setHjzzf(Object hjzzf) {
                this.hjzzf = hjzzf;
            }

            public Object getHjhk() {
                return hjhk;
            }

            public void setHjhk(Object hjhk) {
                this.hjhk = hjhk;
            }

            public String getIfCl() {
                return ifCl;
            }

            public void setIfCl(String ifCl) {
                this.ifCl = ifCl;
            }

            public String getHireVehicleCost() {
                return hireVehicleCost;
            }

            public void setHireVehicleCost(String hireVehicleCost) {
                this.hireVehicleCost = hireVehicleCost;
            }

            public String getCashfreight() {
                return cashfreight;
            }

            public void setCashfreight(String cashfreight) {
                this.cashfreight = cashfreight;
            }

            /**
             * Returns the Object read from key arrivalfreight, not the String from
             * arrival_freight.
             */
            public Object getArrivalfreight() {
                return arrivalfreight;
            }

            public void setArrivalfreight(Object arrivalfreight) {
                this.arrivalfreight = arrivalfreight;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTjjg1() {
                return tjjg1;
            }

            public void setTjjg1(String tjjg1) {
                this.tjjg1 = tjjg1;
            }

            public String getTjjg2() {
                return tjjg2;
            }

            public void setTjjg2(String tjjg2) {
                this.tjjg2 = tjjg2;
            }

            public String getTjjg3() {
                return tjjg3;
            }

            public void setTjjg3(String tjjg3) {
                this.tjjg3 = tjjg3;
            }

            public String getTjjg4() {
                return tjjg4;
            }

            public void setTjjg4(String tjjg4) {
                this.tjjg4 = tjjg4;
            }

            public String getCljsId() {
                return cljsId;
            }

            public void setCljsId(String cljsId) {
                this.cljsId = cljsId;
            }

            public String getJgjsId() {
                return jgjsId;
            }

            public void setJgjsId(String jgjsId) {
                this.jgjsId = jgjsId;
            }

            /**
             * Accessor name keeps the capital S from the field's s prefix.
             */
            public String getSXfysf() {
                return sXfysf;
            }

            public void setSXfysf(String sXfysf) {
                this.sXfysf = sXfysf;
            }

            public String getSDfysf() {
                return sDfysf;
            }

            public void setSDfysf(String sDfysf) {
                this.sDfysf = sDfysf;
            }

            public String getTjNum() {
                return tjNum;
            }

            public void setTjNum(String tjNum) {
                this.tjNum = tjNum;
            }

            public String getJsNum() {
                return jsNum;
            }

            public void setJsNum(String jsNum) {
                this.jsNum = jsNum;
            }

            public String getYfNum() {
                return yfNum;
            }

            public void setYfNum(String yfNum) {
                this.yfNum = yfNum;
            }

            public String getJlNum() {
                return jlNum;
            }

            public void setJlNum(String jlNum) {
                this.jlNum = jlNum;
            }

            public String getDsNum() {
                return dsNum;
            }

            public void setDsNum(String dsNum) {
                this.dsNum = dsNum;
            }

            public String getZcfjsId() {
                return zcfjsId;
            }

            public void setZcfjsId(String zcfjsId) {
                this.zcfjsId = zcfjsId;
            }

            public String getXcfjsId() {
                return xcfjsId;
            }

            public void setXcfjsId(String xcfjsId) {
                this.xcfjsId = xcfjsId;
            }

            public String getFzzcf() {
                return fzzcf;
            }

            public void setFzzcf(String fzzcf) {
                this.fzzcf = fzzcf;
            }

            public String getDzxcf() {
                return dzxcf;
            }

            public void setDzxcf(String dzxcf) {
                this.dzxcf = dzxcf;
            }

            public String getSjUserid() {
                return sjUserid;
            }

            public void setSjUserid(String sjUserid) {
                this.sjUserid = sjUserid;
            }

            public String getYjFreight() {
                return yjFreight;
            }

            public void setYjFreight(String yjFreight) {
                this.yjFreight = yjFreight;
            }

            public String getHdfFreight() {
                return hdfFreight;
            }

            public void setHdfFreight(String hdfFreight) {
                this.hdfFreight = hdfFreight;
            }

            public String getKkFreight() {
                return kkFreight;
            }

            public void setKkFreight(String kkFreight) {
                this.kkFreight = kkFreight;
            }

            public String getThxfFreight() {
                return thxfFreight;
            }

            public void setThxfFreight(String thxfFreight) {
                this.thxfFreight = thxfFreight;
            }

            public String getReceiptSum() {
                return receiptSum;
            }

            public void setReceiptSum(String receiptSum) {
                this.receiptSum = receiptSum;
            }

            public String getRebatesSum() {
                return rebatesSum;
            }

            public void setRebatesSum(String rebatesSum) {
                this.rebatesSum = rebatesSum;
            }

            /**
             * Returns the row's String total, not the TotalDTO object of the enclosing DataDTO.
             */
            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            /**
             * Returns the String read from key arrival_freight.
             */
            public String getArrivalFreight() {
                return arrivalFreight;
            }

            public void setArrivalFreight(String arrivalFreight) {
                this.arrivalFreight = arrivalFreight;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getWayTransitSum() {
                return wayTransitSum;
            }

            public void setWayTransitSum(String wayTransitSum) {
                this.wayTransitSum = wayTransitSum;
            }

            public String getWayPickupChargeSum() {
                return wayPickupChargeSum;
            }

            public void setWayPickupChargeSum(String wayPickupChargeSum) {
                this.wayPickupChargeSum = wayPickupChargeSum;
            }

            public String getWayUnloadingChargeSum() {
                return wayUnloadingChargeSum;
            }

            public void setWayUnloadingChargeSum(String wayUnloadingChargeSum) {
                this.wayUnloadingChargeSum = wayUnloadingChargeSum;
            }

            public String getWayInsuranceChargeSum() {
                return wayInsuranceChargeSum;
            }

            public void setWayInsuranceChargeSum(String wayInsuranceChargeSum) {
                this.wayInsuranceChargeSum = wayInsuranceChargeSum;
            }

            public String getWayOtherChargeSum() {
                return wayOtherChargeSum;
            }

            public void setWayOtherChargeSum(String wayOtherChargeSum) {
                this.wayOtherChargeSum = wayOtherChargeSum;
            }

            public String getWayCodSum() {
                return wayCodSum;
            }

            public void setWayCodSum(String wayCodSum) {
                this.wayCodSum = wayCodSum;
            }

            /**
             * Returns the text as sent, possibly null or empty.
             */
            public String getDzccimage() {
                return dzccimage;
            }

            public void setDzccimage(String dzccimage) {
                this.dzccimage = dzccimage;
            }

            public String getSnshf() {
                return snshf;
            }

            public void setSnshf(String snshf) {
                this.snshf = snshf;
            }
        }

        /**
         * Aggregate figures sent alongside the rows. Every field is String, including the two keys
         * whose row counterparts are Object, and cs_num appears only here, not in rows. Values are
         * taken as the reply gives them; an empty list of rows does not zero or clear them.
         */
        public static class TotalDTO {

            /**
             * Text like every total, so 12 arrives as "12"; parse before doing arithmetic.
             */
            @SerializedName("cs_num")
            private String csNum;
            @SerializedName("ds_num")
            private String dsNum;
            @SerializedName("yf_num")
            private String yfNum;
            @SerializedName("js_num")
            private String jsNum;
            @SerializedName("snshf")
            private String snshf;
            /**
             * Each amount here is text, so adding it to a row amount needs both parsed first;
             * concatenating the Strings would give "1020" for "10" and "20".
             */
            @SerializedName("freight")
            private String freight;
            @SerializedName("way_transit_sum")
            private String wayTransitSum;
            @SerializedName("arrival_freight")
            private String arrivalFreight;
            @SerializedName("way_pickup_charge_sum")
            private String wayPickupChargeSum;
            @SerializedName("way_unloading_charge_sum")
            private String wayUnloadingChargeSum;
            @SerializedName("way_insurance_charge_sum")
            private String wayInsuranceChargeSum;
            @SerializedName("way_other_charge_sum")
            private String wayOtherChargeSum;
            @SerializedName("way_cod_sum")
            private String wayCodSum;
            @SerializedName("rebates_sum")
            private String rebatesSum;
            @SerializedName("receipt_sum")
            private String receiptSum;
            @SerializedName("yj_freight")
            private String yjFreight;
            @SerializedName("hdf_freight")
            private String hdfFreight;
            @SerializedName("kk_freight")
            private String kkFreight;
            @SerializedName("thxf_freight")
            private String thxfFreight;
            @SerializedName("cashfreight")
            private String cashfreight;
            /**
             * Typed String here but Object in rows for the same key. Strings, numbers and booleans
             * are accepted, while a JSON object or array under this key throws JsonSyntaxException
             * and fails the whole reply.
             */
            @SerializedName("arrivalfreight")
            private String arrivalfreight;
            @SerializedName("hire_vehicle_cost")
            private String hireVehicleCost;
            @SerializedName("departurestation")
            private String departurestation;
            /**
             * Same contrast as arrivalfreight: String here, Object in each row, so a nested JSON
             * object under this key makes the parse fail.
             */
            @SerializedName("arriveatastation")
            private String arriveatastation;
            @SerializedName("jl_num")
            private String jlNum;
            @SerializedName("tj_num")
            private String tjNum;

            /**
             * The totals accessors below pass values through unchanged, returning null for any key
             * the reply left out.
             */
            public String getCsNum() {
                return csNum;
            }

            public void setCsNum(String csNum) {
                this.csNum = csNum;
            }

            public String getDsNum() {
                return dsNum;
            }

            public void setDsNum(String dsNum) {
                this.dsNum = dsNum;
            }

            public String getYfNum() {
                return yfNum;
            }

            public void setYfNum(String yfNum) {
                this.yfNum = yfNum;
            }

            public String getJsNum() {
                return jsNum;
            }

            public void setJsNum(String jsNum) {
                this.jsNum = jsNum;
            }

            public String getSnshf() {
                return snshf;
            }

            public void setSnshf(String snshf) {
                this.snshf = snshf;
            }

            public String getJlNum() {
                return jlNum;
            }

            public void setJlNum(String jlNum) {
                this.jlNum = jlNum;
            }

            public String getTjNum() {
                return tjNum;
            }

            public void setTjNum(String tjNum) {
                this.tjNum = tjNum;
            }

            public String getWayTransitSum() {
                return wayTransitSum;
            }

            public void setWayTransitSum(String wayTransitSum) {
                this.wayTransitSum = wayTransitSum;
            }

            public String getWayPickupChargeSum() {
                return wayPickupChargeSum;
            }

            public void setWayPickupChargeSum(String wayPickupChargeSum) {
                this.wayPickupChargeSum = wayPickupChargeSum;
            }

            public String getWayUnloadingChargeSum() {
                return wayUnloadingChargeSum;
            }

            public void setWayUnloadingChargeSum(String wayUnloadingChargeSum) {
                this.wayUnloadingChargeSum = wayUnloadingChargeSum;
            }

            public String getWayInsuranceChargeSum() {
                return wayInsuranceChargeSum;
            }

            public void setWayInsuranceChargeSum(String wayInsuranceChargeSum) {
                this.wayInsuranceChargeSum = wayInsuranceChargeSum;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getArrivalFreight() {
                return arrivalFreight;
            }

            public void setArrivalFreight(String arrivalFreight) {
                this.arrivalFreight = arrivalFreight;
            }

            public String getWayOtherChargeSum() {
                return wayOtherChargeSum;
            }

            public void setWayOtherChargeSum(String wayOtherChargeSum) {
                this.wayOtherChargeSum = wayOtherChargeSum;
            }

            public String getWayCodSum() {
                return wayCodSum;
            }

            public void setWayCodSum(String wayCodSum) {
                this.wayCodSum = wayCodSum;
            }

            public String getRebatesSum() {
                return rebatesSum;
            }

            public void setRebatesSum(String rebatesSum) {
                this.rebatesSum = rebatesSum;
            }

            public String getReceiptSum() {
                return receiptSum;
            }

            public void setReceiptSum(String receiptSum) {
                this.receiptSum = receiptSum;
            }

            public String getYjFreight() {
                return yjFreight;
            }

            public void setYjFreight(String yjFreight) {
                this.yjFreight = yjFreight;
            }

            public String getHdfFreight() {
                return hdfFreight;
            }

            public void setHdfFreight(String hdfFreight) {
                this.hdfFreight = hdfFreight;
            }

            public String getKkFreight() {
                return kkFreight;
            }

            public void setKkFreight(String kkFreight) {
                this.kkFreight = kkFreight;
            }

            public String getThxfFreight() {
                return thxfFreight;
            }

            public void setThxfFreight(String thxfFreight) {
                this.thxfFreight = thxfFreight;
            }

            public String getHireVehicleCost() {
                return hireVehicleCost;
            }

            public void setHireVehicleCost(String hireVehicleCost) {
                this.hireVehicleCost = hireVehicleCost;
            }

            public String getCashfreight() {
                return cashfreight;
            }

            public void setCashfreight(String cashfreight) {
                this.cashfreight = cashfreight;
            }

            /**
             * Returns the String from key arrivalfreight; getArrivalFreight returns the one from
             * arrival_freight.
             */
            public String getArrivalfreight() {
                return arrivalfreight;
            }

            public void setArrivalfreight(String arrivalfreight) {
                this.arrivalfreight = arrivalfreight;
            }

            public String getDeparturestation() {
                return departurestation;
            }

            public void setDeparturestation(String departurestation) {
                this.departurestation = departurestation;
            }

            /**
             * Returns a String here, whereas the row's getArriveatastation returns Object, so code
             * shared between rows and totals cannot treat the two results alike without a type
             * check.
             */
            public String getArriveatastation() {
                return arriveatastation;
            }

            public void setArriveatastation(String arriveatastation) {
                this.arriveatastation = arriveatastation;
            }
        }
    }
}
