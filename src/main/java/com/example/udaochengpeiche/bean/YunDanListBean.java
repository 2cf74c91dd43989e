/*
 * Models a trip's waybill list reply: under data sit one institution info object and a list of
 * waybill rows. The info object carries the trip number, a branch id and name, an address, a phone
 * and coordinates. Each waybill row holds its number, people, places and charge fields. All of
 * these are strings.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 车次运单列表：机构信息和运单。
 */
public class YunDanListBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * A single object, not a list: each reply carries one institution block.
         */
        private MecInfoDTO mec_info;
        /**
         * Waybill rows of the trip; the field stays null if nothing sets it, so check before
         * iterating.
         */
        private List<YdDTO> yd;

        public MecInfoDTO getMec_info() {
            return mec_info;
        }

        public List<YdDTO> getYd() {
            return yd;
        }

        public static class MecInfoDTO {

            private String tra_number;
            private String fbzx_id;
            private String fbzx_name;
            private String mec_detailed;
            private String mec_tel;
            /**
             * Latitude as text, like lng; parse both with Double.parseDouble before map use, which
             * throws on null or empty input.
             */
            private String lat;
            private String lng;

            public String getTra_number() {
                return tra_number;
            }

            public String getFbzx_id() {
                return fbzx_id;
            }

            public String getFbzx_name() {
                return fbzx_name;
            }

            public String getMec_detailed() {
                return mec_detailed;
            }

            public String getMec_tel() {
                return mec_tel;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }

        /**
         * One waybill row; every amount is text, so sum these fields only after parsing them.
         */
        public static class YdDTO {

            private String way_number;
            private String way_consignor;
            private String way_shr;
            private String way_receiving;
            private String way_unload;
            private String footing;
            private String way_other_charge;
            private String way_cod;

            public String getWay_number() {
                return way_number;
            }

            public String getWay_consignor() {
                return way_consignor;
            }

            public String getWay_shr() {
                return way_shr;
            }

            public String getWay_receiving() {
                return way_receiving;
            }

            public String getWay_unload() {
                return way_unload;
            }

            public String getFooting() {
                return footing;
            }

            public String getWay_other_charge() {
                return way_other_charge;
            }

            public String getWay_cod() {
                return way_cod;
            }
        }
    }
}
