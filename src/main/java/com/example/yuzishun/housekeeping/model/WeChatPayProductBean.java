package com.example.yuzishun.housekeeping.model;

/**
 * order/create（微信支付，order_type 1）的返回，由 OkHttp 取回后用 Gson 解析；与 WeChatBean 同形。
 */
public class WeChatPayProductBean extends WeChatBean {
}
