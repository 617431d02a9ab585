/*
 * Status-only reply for a balance payment, filled from JSON.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * order/create（余额支付）的返回。
 */
public class BalancePayBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
