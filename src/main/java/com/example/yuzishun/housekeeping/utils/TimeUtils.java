/*
 * Formats epoch milliseconds with a new SimpleDateFormat on each call, so no formatter is shared
 * between threads. For example, 0 in a UTC+8 zone gives 1970-01-01 08:00:00.
 */
package com.example.yuzishun.housekeeping.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    /**
     * 毫秒时间戳转成 "yyyy-MM-dd HH:mm:ss"（本机时区）
     */
    public static String milliseconds2String(long milliseconds) {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA).format(new Date(milliseconds));
    }
}
