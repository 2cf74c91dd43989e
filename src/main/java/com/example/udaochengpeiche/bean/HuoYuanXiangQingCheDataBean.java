/*
 * Models a cargo detail response: a code, plus data with tra_number, sf, dd and a yd list. Each
 * YdDTO entry holds id, cpydh, sf, dd, hm and js as strings, read through getters only.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 货源详情：车次号和其中的运单。
 */
public class HuoYuanXiangQingCheDataBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String tra_number;
        private String sf;
        private String dd;
        /**
         * Accessed as getData().getYd(); each entry is one waybill under the trip.
         */
        private List<YdDTO> yd;

        public String getTra_number() {
            return tra_number;
        }

        public String getSf() {
            return sf;
        }

        public String getDd() {
            return dd;
        }

        public List<YdDTO> getYd() {
            return yd;
        }

        public static class YdDTO {

            private String id;
            private String cpydh;
            /**
             * Each YdDTO keeps its own sf and dd, separate from the outer DataDTO's, so a
             * waybill's values can differ from the trip-level ones.
             */
            private String sf;
            private String dd;
            private String hm;
            /**
             * js is a string, so counting pieces across waybills requires parsing each value.
             */
            private String js;

            public String getId() {
                return id;
            }

            public String getCpydh() {
                return cpydh;
            }

            public String getSf() {
                return sf;
            }

            public String getDd() {
                return dd;
            }

            public String getHm() {
                return hm;
            }

            public String getJs() {
                return js;
            }
        }
    }
}
