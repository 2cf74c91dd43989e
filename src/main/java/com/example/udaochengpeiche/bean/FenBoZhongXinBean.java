/*
 * Holds a status code and a flat list of entries, each with id, mec_name and mec_detailed strings.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 分拨中心列表。
 */
public class FenBoZhongXinBean {

    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Each entry has getters only, so values come from the parsed response and are never changed
     * in place.
     */
    public static class DataDTO {

        private String id;
        private String mec_name;
        private String mec_detailed;

        public String getId() {
            return id;
        }

        public String getMec_name() {
            return mec_name;
        }

        public String getMec_detailed() {
            return mec_detailed;
        }
    }
}
