/*
 * Exposes a status code and message through getters; the class never sets either field, so unset
 * they read 0 and null.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * user/login 的返回（登录本身走 OkHttp，按 JSON 手动解析）。
 */
public class LoginBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
