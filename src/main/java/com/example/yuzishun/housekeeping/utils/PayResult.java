/*
 * Copies the values under the resultStatus and result keys of Alipay's raw result map into two
 * fields. Other keys are ignored. A missing key leaves its field as an empty string, and a key
 * holding null sets the field to null.
 */
package com.example.yuzishun.housekeeping.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：解析PayTask.payV2返回的Map（resultStatus、result）
 * resultStatus为9000代表支付成功
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";

    public PayResult(Map<String, String> rawResult) {
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    //支付状态码
    public String getResultStatus() {
        return resultStatus;
    }

    //支付结果数据
    public String getResult() {
        return result;
    }
}
