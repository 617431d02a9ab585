/*
 * Checks input against two precompiled patterns that must match the whole string. For example
 * 13800138000 passes as a phone number and 12800138000 fails. The Context argument is not kept.
 */
package com.example.yuzishun.housekeeping.utils;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、密码（短信验证码也用密码规则校验）
 */
public class RegexUtils {

    /**
     * 中国大陆手机号：1开头，第二位3-9，共11位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 密码：6-20位，不含空白字符。6位数字的短信验证码也能通过
     */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,20}$");

    public RegexUtils(Context context) {
    }

    //是否是手机号
    public boolean isPhone(String phone) {
        // A null argument throws NullPointerException from matcher.
        return PHONE.matcher(phone).matches();
    }

    //是否是合格的密码（或验证码）
    public boolean isPassWord(String password) {
        return PASSWORD.matcher(password).matches();
    }
}
