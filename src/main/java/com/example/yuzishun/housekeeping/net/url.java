/*
 * Keeps the server base address in one public static, non-final field.
 */
package com.example.yuzishun.housekeeping.net;

/**
 * 网络连接地址存放
 */

public class url {
    public static String baseUrl="https://api.housekeeping.example/ald/v2/";
}
