/*
 * Models the online order list reply: a code, a data wrapper, and a list of orders nested one
 * level in, reached through getData().getData(). Each order carries its id, two place names, two
 * addresses, the start coordinates, a footing value and a remark, all as strings.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 在线订单列表。
 */
public class ZaiXianJieDanBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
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
         * One order row; any field left unset stays null.
         */
        public static class DataDT1 {

            private String id;
            private String way_receiving;
            private String way_unload;
            private String way_address;
            private String way_shaddress;
            /**
             * Start latitude as text, paired with sf_lng; parse both before map use and guard
             * against null or empty, which make Double.parseDouble throw.
             */
            private String sf_lat;
            private String sf_lng;
            private String footing;
            private String remark;

            public String getId() {
                return id;
            }

            public String getWay_receiving() {
                return way_receiving;
            }

            public String getWay_unload() {
                return way_unload;
            }

            public String getWay_address() {
                return way_address;
            }

            public String getWay_shaddress() {
                return way_shaddress;
            }

            public String getSf_lat() {
                return sf_lat;
            }

            public String getSf_lng() {
                return sf_lng;
            }

            public String getFooting() {
                return footing;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
