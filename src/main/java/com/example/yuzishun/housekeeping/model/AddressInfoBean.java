/*
 * Holds one stored address as read from JSON. The top level carries status code and msg, and data
 * carries the address fields. Callers that only need the status can ignore data, which stays null
 * when the reply has none.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * address/info 的返回，address/update 也用它解析（update 只读 code 和 msg）。
 */
public class AddressInfoBean {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data object, as on a failed request or when parsed for update.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Mirrors the data object; every field is read-only and set only by JSON parsing.
     */
    public static class DataBean {
        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String houseNumber;
        private String addressDetail;
        /**
         * 1 普通地址，2 默认地址。
         */
        private int isDefault;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        /**
         * Returns the raw flag; when the field is missing from the JSON it reads as 0, which is
         * neither 1 nor 2.
         */
        public int getIsDefault() {
            return isDefault;
        }
    }
}
