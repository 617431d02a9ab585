/*
 * Holds code and msg with getters only; nothing in the class sets them, so they stay 0 and null
 * unless filled from outside.
 */
package com.example.yuzishun.housekeeping.wechatbean;

/**
 * user/bindPhone（微信账号绑定手机号）的返回：只读 code 和 msg。
 */
public class BindPhoneBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
