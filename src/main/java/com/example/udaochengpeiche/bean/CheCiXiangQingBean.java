/*
 * Models a trip detail response: a status code, plus data split into a DetailDTO and a list of
 * WaybillDTO. The two parts are read separately through getDetail and getWaybill. DetailDTO
 * carries route, driver, plate, phone, cost type, station, freight, hire cost, hfcf and remark
 * fields. Each WaybillDTO carries number, cod, receiver, count, receiver phone and name. Every
 * field in both is a String with a getter only, so numeric values need parsing before any sum.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 车次详情：车次信息和车上的运单。
 */
public class CheCiXiangQingBean {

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
         * detail and waybill are independent, so a caller can use one without touching the other.
         */
        private DetailDTO detail;
        private List<WaybillDTO> waybill;

        public DetailDTO getDetail() {
            return detail;
        }

        public List<WaybillDTO> getWaybill() {
            return waybill;
        }

        public static class DetailDTO {

            private String tra_route;
            private String tra_driver;
            private String tra_licenseplate;
            private String tra_tel;
            private String cost_type;
            private String departurestation;
            /**
             * Freight amounts are strings. For example, cashfreight "100" and arrivalfreight "50"
             * add up to 150 only after both are parsed; joining the strings gives "10050".
             */
            private String cashfreight;
            private String arriveatastation;
            private String arrivalfreight;
            private String hire_vehicle_cost;
            private String hfcf;
            private String tra_remarks;

            public String getTra_route() {
                return tra_route;
            }

            public String getTra_driver() {
                return tra_driver;
            }

            public String getTra_licenseplate() {
                return tra_licenseplate;
            }

            public String getTra_tel() {
                return tra_tel;
            }

            public String getCost_type() {
                return cost_type;
            }

            public String getDeparturestation() {
                return departurestation;
            }

            public String getCashfreight() {
                return cashfreight;
            }

            public String getArriveatastation() {
                return arriveatastation;
            }

            public String getArrivalfreight() {
                return arrivalfreight;
            }

            public String getHire_vehicle_cost() {
                return hire_vehicle_cost;
            }

            public String getHfcf() {
                return hfcf;
            }

            public String getTra_remarks() {
                return tra_remarks;
            }
        }

        public static class WaybillDTO {

            private String way_number;
            /**
             * way_cod and way_num are strings as well, so counts or totals across waybills require
             * parsing each entry.
             */
            private String way_cod;
            private String way_shr;
            private String way_num;
            private String way_consignee_tel;
            private String way_name;

            public String getWay_number() {
                return way_number;
            }

            public String getWay_cod() {
                return way_cod;
            }

            public String getWay_shr() {
                return way_shr;
            }

            public String getWay_num() {
                return way_num;
            }

            public String getWay_consignee_tel() {
                return way_consignee_tel;
            }

            public String getWay_name() {
                return way_name;
            }
        }
    }
}
