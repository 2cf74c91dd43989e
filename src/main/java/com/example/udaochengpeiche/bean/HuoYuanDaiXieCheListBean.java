/*
 * Models a paged list of posted cargo: a code, plus data whose own data list holds DataDT1
 * entries. Each entry holds id, tra_number, order_number, sf, dd, wlcsjh, fb_money, wzf and shf,
 * all as strings with getters only.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 已发布货源列表（未支付/待卸车/已完成）。
 */
public class HuoYuanDaiXieCheListBean {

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
         * Reached as getData().getData(), one level below the response's data object.
         */
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        public static class DataDT1 {

            private String id;
            private String tra_number;
            private String order_number;
            private String sf;
            private String dd;
            private String wlcsjh;
            /**
             * fb_money, wzf and shf are strings, so a value such as "12.50" must be parsed before
             * any arithmetic.
             */
            private String fb_money;
            private String wzf;
            private String shf;

            public String getId() {
                return id;
            }

            public String getTra_number() {
                return tra_number;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getSf() {
                return sf;
            }

            public String getDd() {
                return dd;
            }

            public String getWlcsjh() {
                return wlcsjh;
            }

            public String getFb_money() {
                return fb_money;
            }

            public String getWzf() {
                return wzf;
            }

            public String getShf() {
                return shf;
            }
        }
    }
}
