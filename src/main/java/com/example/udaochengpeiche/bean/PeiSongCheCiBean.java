/*
 * Read-only trip list plus one mutable int flag b per DataDT1 row; setB is the only setter in
 * these classes. Since b lives on the row object, a selection lasts only as long as that object,
 * and a new row object starts with b at 0.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 配送车次列表；b 只在本地用作选中标记（1 选中）。
 */
public class PeiSongCheCiBean {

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

        public static class DataDT1 {

            private String id;
            private String tra_number;
            private String wl_name;
            private String sf;
            private String dd;
            private String ps;
            private String js;
            private String zl;
            private String tj;
            private String yf;
            private String yj;
            /**
             * distance is a String with no unit stored beside it.
             */
            private String distance;
            private String mec_detailed;
            private String mec_tel;
            /**
             * lat and lng are Strings: Double.parseDouble(null) throws NullPointerException and a
             * blank value throws NumberFormatException, so check both before building a map point.
             */
            private String lat;
            private String lng;
            /**
             * state is a String, so compare it with equals rather than as a number.
             */
            private String state;
            /**
             * These times are Strings here but longs in OrderDetailBean, so logic shared between
             * the two has to parse first.
             */
            private String todoor_time_start;
            private String todoor_time_end;
            /**
             * b starts at 0 on every new row; setB(1) marks it, and counting the selected rows
             * means scanning for b == 1.
             */
            private int b;

            public String getId() {
                return id;
            }

            public String getTra_number() {
                return tra_number;
            }

            public String getWl_name() {
                return wl_name;
            }

            public String getSf() {
                return sf;
            }

            public String getDd() {
                return dd;
            }

            public String getPs() {
                return ps;
            }

            public String getJs() {
                return js;
            }

            public String getZl() {
                return zl;
            }

            public String getTj() {
                return tj;
            }

            public String getYf() {
                return yf;
            }

            public String getYj() {
                return yj;
            }

            public String getDistance() {
                return distance;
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

            public String getState() {
                return state;
            }

            public String getTodoor_time_start() {
                return todoor_time_start;
            }

            public String getTodoor_time_end() {
                return todoor_time_end;
            }

            public int getB() {
                return b;
            }

            public void setB(int b) {
                this.b = b;
            }
        }
    }
}
