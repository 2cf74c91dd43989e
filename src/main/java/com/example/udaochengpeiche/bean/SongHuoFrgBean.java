/*
 * Models the pickup and delivery list reply on three levels: a top object with the code, a data
 * object, and the row list inside it. Each row holds an id plus ten more fields, all strings, so
 * counts and amounts need parsing by the caller before any sums. Values are only read through
 * getters, and nothing in the class sets them.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 接货/送货列表。
 */
public class SongHuoFrgBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Middle level: the list sits one step below the reply's data, so callers reach rows through
     * getData().getData().
     */
    public static class DataDTO {

        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        /**
         * One row of the list; any field that nothing sets stays null, so guard before parsing.
         */
        public static class DataDT1 {

            private String id;
            private String cpydh;
            private String fhr;
            private String shr;
            private String shrdh;
            private String dd;
            private String js;
            private String hm;
            private String hj;
            private String dshk;
            private String freight_type;

            public String getId() {
                return id;
            }

            public String getCpydh() {
                return cpydh;
            }

            public String getFhr() {
                return fhr;
            }

            public String getShr() {
                return shr;
            }

            public String getShrdh() {
                return shrdh;
            }

            public String getDd() {
                return dd;
            }

            public String getJs() {
                return js;
            }

            public String getHm() {
                return hm;
            }

            public String getHj() {
                return hj;
            }

            public String getDshk() {
                return dshk;
            }

            public String getFreight_type() {
                return freight_type;
            }
        }
    }
}
