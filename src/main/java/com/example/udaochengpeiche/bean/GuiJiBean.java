/*
 * Holds a status code and a list of track records, each pairing a content string with a
 * createtime.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 运单轨迹：每条记录一段描述和时间（秒）。
 */
public class GuiJiBean {

    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String content;
        /**
         * A long in seconds; YunDanGenZongAdapter multiplies it by 1000L to get milliseconds
         * before formatting.
         */
        private long createtime;

        public String getContent() {
            return content;
        }

        public long getCreatetime() {
            return createtime;
        }
    }
}
