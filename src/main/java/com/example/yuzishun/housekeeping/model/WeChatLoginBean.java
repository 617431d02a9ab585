/*
 * Holds the phone and token under data, with status code and msg.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * thirdParty/wechat/login 的返回：phone 为 "" 表示还没绑定手机号。
 */
public class WeChatLoginBean {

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
        private String phone;
        private String token;

        /**
         * Null when the field is absent, so test with TextUtils.isEmpty rather than equals("") to
         * cover both cases.
         */
        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }
    }
}
