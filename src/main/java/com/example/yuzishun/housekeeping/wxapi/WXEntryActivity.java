/*
 * Receives WeChat's login and share callbacks. onCreate and onNewIntent pass the launching intent
 * to an IWXAPI, which calls back onReq or onResp. onResp branches first on the error code and then
 * on the response type, showing a toast. On a successful share or login it posts a WeiXin event to
 * the default EventBus for whichever subscriber waits on it. Every error branch finishes the
 * activity.
 */
package com.example.yuzishun.housekeeping.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.example.yuzishun.housekeeping.wechatbean.WeiXin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理微信登录与分享的回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    public static WXEntryActivity intentsat;

    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The third argument turns on signature checking for this API instance.
        wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID,true);
        //将该wxAPI注册到微信
        wxAPI.registerApp(Constant.WECHAT_APPID);
        wxAPI.handleIntent(this.getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest callback.
        setIntent(intent);
        wxAPI.handleIntent(intent, this);
        Log.i("WXEntryActivity", "WXEntryActivity onNewIntent");
    }

    /**
     * 微信发送请求到第三方应用时，会回调到该方法
     *
     * @param req
     */
    @Override
    public void onReq(BaseReq req) {
        Log.i("WXEntryActivity", "WXEntryActivity onReq:" + req);
    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     *
     * @param resp
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.e("错误码 : ", "" + resp.errCode);

        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
            // finish() does not end this method, so a successful share still reaches the event
            // post below. Type -2 only finishes, and a successful login is handled after this
            // switch.
            switch (resp.getType()) {
                case -2:
                    finish();
                    break;
                case RETURN_MSG_TYPE_SHARE:
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    break;
            }
            if (resp.getType() == RETURN_MSG_TYPE_SHARE) {
                Log.i("WXEntryActivity", "微信分享操作.....");
                WeiXin event = new WeiXin(RETURN_MSG_TYPE_SHARE, resp.errCode,"");
                EventBus.getDefault().post(event);    //微信分享后返回通知
            } else if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {
                Log.i("WXEntryActivity", "微信登录操作.....");
                SendAuth.Resp sendAuthResp = ((SendAuth.Resp) resp);
                // The login event carries the authorization code from SendAuth.Resp, while the
                // share event carries an empty string.
                final String code = sendAuthResp.code;
                WeiXin event = new WeiXin(RETURN_MSG_TYPE_LOGIN, resp.errCode,code);

                EventBus.getDefault().post(event);//微信登录后返回通知
                finish();
            }
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            // Cancel and denial count as a share failure only for share responses; every other
            // type is shown as a login failure.
            if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
            }
            break;
        //签名错误
        case BaseResp.ErrCode.ERR_BAN:
            // Mode 1 shows the toast image and hides the title.
            ToastUtil.showToast(this, R.mipmap.sogh_toast,"微信签名错误",1,"");
            finish();
            break;
        // Any other error, such as a failed send, ends as a failure too.
        default:
            Toast.makeText(this, RETURN_MSG_TYPE_SHARE == resp.getType() ? "分享失败" : "登录失败", Toast.LENGTH_SHORT).show();
            finish();
            break;
        }

    }



}
