/*
 * Holds a status code, a message, and a data object carrying only order_number.
 */
package com.example.udaochengpeiche.bean;

/**
 * 发布货源结果。
 */
public class FaBuHuoYuanBean {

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

        /**
         * Read as getData().getOrder_number(), so data must be non-null before this is reached.
         */
        private String order_number;

        public String getOrder_number() {
            return order_number;
        }
    }
}
