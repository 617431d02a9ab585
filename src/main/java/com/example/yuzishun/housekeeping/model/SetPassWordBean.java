/*
 * Holds status code and msg, plus data.token when the request succeeds.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * user/register 和 user/forgetPassword 的返回：成功时带回用户 token。
 */
public class SetPassWordBean {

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
        /**
         * Null when data or token is absent, as on failure, so check code before using it.
         */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
