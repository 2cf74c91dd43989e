/*
 * Read-only delivery list: an int code wrapping DataDTO, whose list holds DataDT1 rows with a
 * deliverer, contact and vehicle plus count and fee Strings. Nothing here sums or checks the fees,
 * so callers parse each String before any arithmetic.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 派送列表。
 */
public class PaiSongLieBiaoBean {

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
         * Stays null unless filled, so check for null before calling size or iterating; an empty
         * list and a null list are different cases.
         */
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        public static class DataDT1 {

            private String id;
            private String deliverer;
            private String tel;
            private String car_number;
            private String ps;
            private String js;
            /**
             * Each fee is a String such as "12.50"; parse it with BigDecimal or Double before
             * adding, because joining Strings only puts the digits side by side.
             */
            private String ccf;
            private String zxhf;
            private String slf;
            private String psf;
            private String dshk;
            private String dfyf;
            private String yj;
            private String vehicle_fee;

            public String getId() {
                return id;
            }

            public String getDeliverer() {
                return deliverer;
            }

            public String getTel() {
                return tel;
            }

            /**
             * car_number and tel are free text with no format check here.
             */
            public String getCar_number() {
                return car_number;
            }

            public String getPs() {
                return ps;
            }

            public String getJs() {
                return js;
            }

            public String getCcf() {
                return ccf;
            }

            public String getZxhf() {
                return zxhf;
            }

            public String getSlf() {
                return slf;
            }

            public String getPsf() {
                return psf;
            }

            public String getDshk() {
                return dshk;
            }

            public String getDfyf() {
                return dfyf;
            }

            public String getYj() {
                return yj;
            }

            public String getVehicle_fee() {
                return vehicle_fee;
            }
        }
    }
}
