package com.example.yuzishun.housekeeping.utils;

import android.content.Context;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * x5内核WebView的通用设置
 */
public class WebViewUtil {

    private WebViewUtil() {
    }

    /**
     * Turns on JavaScript and DOM storage, fits pages to the screen width with pinch zoom (no zoom
     * buttons) and loads with the normal cache rules in UTF-8. The WebViewClient is left to the
     * caller.
     */
    public static void initSetting(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        //支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //DOM存储和数据库
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //缓存、编码、图片
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(true);
        //https页面中加载http资源
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
