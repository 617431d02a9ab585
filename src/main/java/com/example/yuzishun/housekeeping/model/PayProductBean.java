package com.example.yuzishun.housekeeping.model;

/**
 * order/create（支付宝，order_type 2）的返回，由 OkHttp 取回后用 Gson 解析；与 PayBean 同形。
 */
public class PayProductBean extends PayBean {
}
