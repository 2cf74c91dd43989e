/*
 * Read-only navigation data: an int code wrapping DataDTO, which pairs one SfDTO point with a list
 * of DataDT1 stops. Every coordinate is a String, so map code has to parse each one to a double
 * and handle null or blank values before building a position.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 接货/送货导航：起点 sf 加上各个停靠点。
 */
public class JieHuoDaoHangBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private SfDTO sf;
        /**
         * The stop list stays null unless something assigns it, so check for null before
         * iterating.
         */
        private List<DataDT1> data;

        public SfDTO getSf() {
            return sf;
        }

        public List<DataDT1> getData() {
            return data;
        }

        public static class SfDTO {

            private String lat;
            private String lng;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }

        public static class DataDT1 {

            private String sf;
            /**
             * Each stop carries its own sf and dd coordinate pairs as Strings, separate from the
             * top-level SfDTO point.
             */
            private String sf_lat;
            private String sf_lng;
            private String sfcj;
            private String dd;
            private String dd_lat;
            private String dd_lng;
            /**
             * state is a String here, unlike the int state in other beans, so compare it as text
             * with equals.
             */
            private String state;

            public String getSf() {
                return sf;
            }

            public String getSf_lat() {
                return sf_lat;
            }

            public String getSf_lng() {
                return sf_lng;
            }

            public String getSfcj() {
                return sfcj;
            }

            public String getDd() {
                return dd;
            }

            public String getDd_lat() {
                return dd_lat;
            }

            public String getDd_lng() {
                return dd_lng;
            }

            public String getState() {
                return state;
            }
        }
    }
}
