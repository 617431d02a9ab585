/*
 * Holds one product's id, price and buy flag under data, plus status code and msg.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * product/info 的返回：产品详情。
 */
public class ProductInfoBean {

    private int code;
    private String msg;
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
        private String _id;
        private String price;
        /**
         * "1" 可购买，"-1" 隐藏购买栏。
         */
        private String buyStatus;

        public String get_id() {
            return _id;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Compare with "1".equals(...), since a missing field makes this null and both flags are
         * strings.
         */
        public String getBuyStatus() {
            return buyStatus;
        }
    }
}
