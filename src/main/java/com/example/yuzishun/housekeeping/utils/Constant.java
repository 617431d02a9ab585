/*
 * Holds app-wide mutable static values that any screen reads and writes directly: the WeChat app
 * id, the current location, the user token, payment state and page addresses. The WeChat callback
 * activities read WECHAT_APPID and buy_Type, and the share helper reads urldownloadurl, so these
 * must be set before a login, share or payment starts.
 */
package com.example.yuzishun.housekeeping.utils;

import android.app.Application;

/**
 * 常量
 */
public class Constant extends Application {
    // 微信 app id
    public static String WECHAT_APPID = "YOUR_WECHAT_APP_ID";

    // 当前城市
    public static String city = "";

    // 当前定位信息
    public static String loction = "";
    /**
     * Boxed Double fields start as null, so unboxing either one before a location is stored throws
     * NullPointerException.
     */
    public static Double latitude ;  // 纬度
    public static Double longitude; // 经度
    // 当前定位的省、市、区，新增地址未选地区时用
    public static String loctionProvince = "";
    public static String loctionCity = "";
    public static String loctionArea = "";

    //QR scan
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    public static final int REQ_QR_CODE = 11002;
    public static final int REQ_PERM_CAMERA = 11003;

    public static String telid="";
    public static String Tel_text ="";
    //用户 token
    public static String Token ="";
    //支付 订单号
    public static  String pay_sn_one ="";
    //七牛图片
    public static  String QiNiu ="http://images.example/";

    //微信支付成功后的跳转：1 PayFinishActivity，2 PayResultsActivity，3 VegetablesfinishActivity
    public static  int buy_Type =0;

    public static  String buy_type ="";
    public static  String buy_money ="";

    //实名认证文档
    public static  String urlStunder = "";
    //用户协议
    public static  String urlUserXieyi ="";
    //公司信息
    public static  String urlProductWebView ="";

    /**
     * 分享下载地址
     */
    public static String urldownloadurl = "";

    public static  String businessId ="";

    //手机摄像头标识
    public static int Camera_flag=1;


    /**
     * 下载的id
     */
    public static long downloadId;
}
