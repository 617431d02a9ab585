/*
 * Keeps strings in one private SharedPreferences file, named when the object is built. The file is
 * opened through the application context, so no Activity is held. putString uses apply, so the new
 * value can be read at once while the disk write finishes in the background.
 */
package com.example.yuzishun.housekeeping.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences封装，一个实例对应一个文件名
 */
public class SpUtil {

    private SharedPreferences sp;

    public SpUtil(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    //保存字符串
    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    //读取字符串，没有时返回defValue
    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
