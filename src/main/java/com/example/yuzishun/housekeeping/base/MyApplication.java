package com.example.yuzishun.housekeeping.base;

import android.app.Application;

import com.example.yuzishun.housekeeping.utils.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用入口
 * Creates the WeChat API once for the whole app. Login, payment and share all reach WeChat through
 * MyApplication.wxAPI.
 */
public class MyApplication extends Application {

    public static IWXAPI wxAPI;

    @Override
    public void onCreate() {
        super.onCreate();
        registerToWX();
    }

    /**
     * 注册到微信
     */
    private void registerToWX() {
        // checkSignature true: WeChat checks this app's signature against the one registered for
        // the app id.
        wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, true);
        //将应用的appId注册到微信
        wxAPI.registerApp(Constant.WECHAT_APPID);
    }
}
