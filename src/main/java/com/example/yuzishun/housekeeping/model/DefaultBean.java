/*
 * Holds one default address under data, with id, contact and detail text, plus status code and
 * msg.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * address/getDefaultAddr 的返回：用户的默认地址。
 */
public class DefaultBean {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data object, such as when no default address exists or the
     * request failed.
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

    public static class DataBean {
        /**
         * Id of the address, kept so later requests can refer to it.
         */
        private String _id;
        private String name;
        private String phone;
        private String addressDetail;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddressDetail() {
            return addressDetail;
        }
    }
}
