/*
 * Reply holder exposing only code and msg, filled from JSON since there are no setters.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * user/update（修改昵称、设置密码）的返回：只读 code 和 msg。
 */
public class UserUpdataBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
