/*
 * Reply holder exposing only code and msg, filled from JSON since there are no setters.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * order/success（订单支付结果）的返回：只读 code 和 msg。
 */
public class PayResultBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
