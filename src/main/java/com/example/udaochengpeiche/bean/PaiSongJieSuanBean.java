/*
 * Read-only settlement data: an int code, msg text, and DataDTO holding a list of DataDT1 rows.
 * footing is the only field that can change after the row is filled, through setFooting, so an
 * edited amount travels with the row while the fee fields keep their received values.
 */
package com.example.udaochengpeiche.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 派送结算的运单；行对象随 Bundle 传给签收页，所以可序列化。
 */
public class PaiSongJieSuanBean {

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

    public static class DataDTO {

        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        /**
         * All fields are String or int, so default Java serialization covers the row; a field of
         * any other type would also have to be Serializable.
         */
        public static class DataDT1 implements Serializable {

            private String id;
            private String way_number;
            private String way_shr;
            private String way_unload;
            private String way_num;
            private String way_name;
            private String way_cod;
            /**
             * way_state and way_freight_type are Strings, so compare them with equals, not ==.
             */
            private String way_state;
            private String way_freight_type;
            private String upstairs_fee;
            private String unloading_fee;
            private String storage_charge;
            private String delivery_fee;
            private String footing;
            /**
             * b has a getter but no setter, so nothing in this class changes it after it is
             * filled.
             */
            private int b;

            public String getId() {
                return id;
            }

            public String getWay_number() {
                return way_number;
            }

            public String getWay_shr() {
                return way_shr;
            }

            public String getWay_unload() {
                return way_unload;
            }

            public String getWay_num() {
                return way_num;
            }

            public String getWay_name() {
                return way_name;
            }

            public String getWay_cod() {
                return way_cod;
            }

            public String getWay_state() {
                return way_state;
            }

            public String getWay_freight_type() {
                return way_freight_type;
            }

            public String getUpstairs_fee() {
                return upstairs_fee;
            }

            public String getUnloading_fee() {
                return unloading_fee;
            }

            public String getStorage_charge() {
                return storage_charge;
            }

            public String getDelivery_fee() {
                return delivery_fee;
            }

            public String getFooting() {
                return footing;
            }

            /**
             * Overwrites footing in place, so every holder of this row object sees the new value;
             * serialized copies made earlier are separate objects and keep the old one.
             */
            public void setFooting(String footing) {
                this.footing = footing;
            }

            public int getB() {
                return b;
            }
        }
    }
}
