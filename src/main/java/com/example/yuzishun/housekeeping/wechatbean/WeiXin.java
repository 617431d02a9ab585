package com.example.yuzishun.housekeeping.wechatbean;

/**
 * WXEntryActivity 收到微信回调后经 EventBus 发出的事件。
 */
public class WeiXin {

    /**
     * 1 登录，2 分享。
     */
    private int type;
    /**
     * 微信返回的 errCode：0 成功，-2 取消，-4 拒绝。
     */
    private int errCode;
    /**
     * 登录授权得到的 code，分享时为 ""。
     */
    private String code;

    public WeiXin(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
