/*
 * Models the unloading waybill detail reply: a code, a message and one data object of forty string
 * fields covering the goods, sender and receiver contacts, addresses, charges, insurance, count,
 * weight, volume and two image paths. Every field, numeric or flag, is a string, so charges must
 * be parsed before summing and flags compared as text. Fields are only read, and nothing in the
 * class sets them, so any value left unset stays null.
 */
package com.example.udaochengpeiche.bean;

/**
 * 卸车运单详情。
 */
public class YunDanXiangQingBean {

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

    /**
     * Single detail record; data stays null unless set, so check it before calling its getters.
     */
    public static class DataDTO {

        private String id;
        private String way_state;
        /**
         * A separate field from way_num further down; the two are read independently, and one must
         * not stand in for the other.
         */
        private String num;
        /**
         * Flag held as text; compare it with a string literal, not a number.
         */
        private String is_receipt;
        private String way_name;
        private String way_packing;
        private String way_consignor;
        private String way_delivery_tel;
        private String way_shr;
        private String way_consignee_tel;
        private String zdf;
        private String way_address;
        private String way_shaddress;
        private String way_unload;
        private String way_receiving;
        /**
         * Start of the charge fields that run through way_insurance_charge; each is text, so
         * totals need parsing, e.g. "12.5" and "3" add to 15.5 only after Double.parseDouble.
         */
        private String way_freight;
        private String way_rebates;
        private String way_cod;
        private String way_transit;
        private String way_other_charge;
        private String way_dropoff_charge;
        private String way_pickup_charge;
        private String way_unloading_charge;
        private String way_insurance;
        private String way_insurance_charge;
        private String thsjxm;
        private String thsjch;
        private String thsjsjh;
        /**
         * Another flag kept as text, compared as a string like is_receipt.
         */
        private String is_myf;
        private String way_delivery_type;
        private String snshf;
        private String way_freight_type;
        private String transfer_fee;
        private String way_num;
        /**
         * Weight and volume as text; an empty or null string makes parsing throw, so check before
         * converting.
         */
        private String way_weight;
        private String way_volume;
        private String remark;
        private String footing;
        /**
         * Image path strings, kept as the reply gives them; either may be null or empty when no
         * image is set.
         */
        private String photo_path;
        private String shouhuo_img;

        public String getId() {
            return id;
        }

        public String getWay_state() {
            return way_state;
        }

        public String getNum() {
            return num;
        }

        public String getIs_receipt() {
            return is_receipt;
        }

        public String getWay_name() {
            return way_name;
        }

        public String getWay_packing() {
            return way_packing;
        }

        public String getWay_consignor() {
            return way_consignor;
        }

        public String getWay_delivery_tel() {
            return way_delivery_tel;
        }

        public String getWay_shr() {
            return way_shr;
        }

        public String getWay_consignee_tel() {
            return way_consignee_tel;
        }

        public String getZdf() {
            return zdf;
        }

        public String getWay_address() {
            return way_address;
        }

        public String getWay_shaddress() {
            return way_shaddress;
        }

        public String getWay_unload() {
            return way_unload;
        }

        public String getWay_receiving() {
            return way_receiving;
        }

        public String getWay_freight() {
            return way_freight;
        }

        public String getWay_rebates() {
            return way_rebates;
        }

        public String getWay_cod() {
            return way_cod;
        }

        public String getWay_transit() {
            return way_transit;
        }

        public String getWay_other_charge() {
            return way_other_charge;
        }

        public String getWay_dropoff_charge() {
            return way_dropoff_charge;
        }

        public String getWay_pickup_charge() {
            return way_pickup_charge;
        }

        public String getWay_unloading_charge() {
            return way_unloading_charge;
        }

        public String getWay_insurance() {
            return way_insurance;
        }

        public String getWay_insurance_charge() {
            return way_insurance_charge;
        }

        public String getThsjxm() {
            return thsjxm;
        }

        public String getThsjch() {
            return thsjch;
        }

        public String getThsjsjh() {
            return thsjsjh;
        }

        public String getIs_myf() {
            return is_myf;
        }

        public String getWay_delivery_type() {
            return way_delivery_type;
        }

        public String getSnshf() {
            return snshf;
        }

        public String getWay_freight_type() {
            return way_freight_type;
        }

        public String getTransfer_fee() {
            return transfer_fee;
        }

        public String getWay_num() {
            return way_num;
        }

        public String getWay_weight() {
            return way_weight;
        }

        public String getWay_volume() {
            return way_volume;
        }

        public String getRemark() {
            return remark;
        }

        public String getFooting() {
            return footing;
        }

        public String getPhoto_path() {
            return photo_path;
        }

        public String getShouhuo_img() {
            return shouhuo_img;
        }
    }
}
