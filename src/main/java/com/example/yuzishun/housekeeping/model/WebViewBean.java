/*
 * Holds several web page addresses under data, each read as given, with status code and msg.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * index/getModuleUrl 的返回：各个网页模块的地址。
 */
public class WebViewBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the reply has no data object; check it before reading any address.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 星期遛页面
         */
        private String xingqiliu;
        /**
         * 用户协议
         */
        private String yonghuxieyi;
        /**
         * 产品详情页前缀，后面直接拼产品 _id
         */
        private String productWebview;
        /**
         * 分享下载地址
         */
        private String downloadUrl;

        public String getXingqiliu() {
            return xingqiliu;
        }

        public String getYonghuxieyi() {
            return yonghuxieyi;
        }

        /**
         * Build the page address as prefix + _id, with no separator added, so the prefix must
         * already end where the id begins.
         */
        public String getProductWebview() {
            return productWebview;
        }

        /**
         * Address shared to other users, as received.
         */
        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
