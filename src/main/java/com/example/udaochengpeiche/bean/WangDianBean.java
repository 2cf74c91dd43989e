/*
 * Holds a reply code and a flat list of outlets, each an id and name; the list sits directly under
 * data, not nested a further level.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 网点列表。
 */
public class WangDianBean {

    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String mec_name;

        public String getId() {
            return id;
        }

        public String getMec_name() {
            return mec_name;
        }
    }
}
