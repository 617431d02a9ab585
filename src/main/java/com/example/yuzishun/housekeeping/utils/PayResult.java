package com.example.yuzishun.housekeeping.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：解析PayTask.payV2返回的Map（resultStatus、result、memo）
 * resultStatus为9000代表支付成功
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    /**
     * A null map or a missing key leaves that value as "", never null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            String value = rawResult.get(key);
            if (value == null) {
                continue;
            }
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = value;
            } else if (TextUtils.equals(key, "result")) {
                result = value;
            } else if (TextUtils.equals(key, "memo")) {
                memo = value;
            }
        }
    }

    //支付状态码
    public String getResultStatus() {
        return resultStatus;
    }

    //支付结果说明
    public String getMemo() {
        return memo;
    }

    //支付结果数据
    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
