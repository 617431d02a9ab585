/*
 * Shares the app's download page to WeChat. wechatfrindhare shows a ChooseShareDialog whose
 * openphoto action shares to the timeline and whose openCream action shares to a single chat, each
 * only after checking that the WeChat client is installed. share builds a web page message from
 * Constant.urldownloadurl with a fixed title and description, attaches a JPEG thumbnail of the
 * launcher icon from getThumbData, and sends it through MyApplication.wxAPI. WeChat reports the
 * outcome to WXEntryActivity.
 */
package com.example.yuzishun.housekeeping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.MyApplication;
import com.example.yuzishun.housekeeping.custom.ChooseShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享
 */

public class WeChatShare {
    /**
     * Byte limit for the thumbnail; getThumbData lowers JPEG quality to try to fit under it.
     */
    public static final int IMAGE_SIZE = 32 * 1024;
    private Context context;

    public WeChatShare(Context context) {
        this.context = context;
    }
    public void wechatfrindhare() {
        ChooseShareDialog shareDialog = new ChooseShareDialog(context, 0) {
            @Override
            protected void openphoto() {
                // 判断微信客户端是否安装
                if (!MyApplication.wxAPI.isWXAppInstalled()) {
                    Toast.makeText(WeChatShare.this.context, "您还未安装微信客户端,不能分享", Toast.LENGTH_SHORT).show();
                }else{
                    share(true);
                }
            }
            @Override
            protected void openCream() {
                // 判断微信客户端是否安装
                if (!MyApplication.wxAPI.isWXAppInstalled()) {
                    Toast.makeText(WeChatShare.this.context, "您还未安装微信客户端,不能分享", Toast.LENGTH_SHORT).show();
                }else{
                    share(false);
                }
            }

        };
        shareDialog.show();

    }

    public void share(boolean isTimelineCb) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        //填写网页的URL地址
        webpage.webpageUrl =  Constant.urldownloadurl;
        //通过前面对象webpage，创建一个代表微信中的对象的这么一个东西,像导游在景区用的东西,也并不是风景本身
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //将标题，描述，略缩图放入对象中
        msg.title = "社区家家拼，社区生活服务平台，邀您一起来体验！";
        msg.description = "社区家家拼是一款基于地理+生活搜索的app，专注于家庭生活服务，主要业务涵盖家政、买菜、老年人旅行、婴幼儿托班、生活缴费等各类生活服务，让用户可以在最短的时间内最快最准的找到所需要的服务项目，帮助客户解决问题。";
        msg.thumbData = getThumbData();//缩略图的byte数组
        //创建一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request, so two shares in the same millisecond
        // would carry the same transaction.
        req.transaction = String.valueOf(System.currentTimeMillis()); //transaction唯一分标识分享事件
        req.message = msg;
        if (isTimelineCb) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//发送给朋友圈,WXSceneTimeline是朋友圈
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;//发送给好友
        }

        MyApplication.wxAPI.sendReq(req);

    }

    private byte[] getThumbData() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half width and half height, a quarter of the pixels, before compressing.
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, options);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        int options1 = 100;
        // Quality steps 100, 90, and so on down to 20: each pass compresses at options1 and then
        // subtracts 10, and the loop stops once options1 reaches 10. If the data is still over 32
        // KB at quality 20, that larger result is returned.
        while (output.toByteArray().length > IMAGE_SIZE && options1 != 10) {
            output.reset(); //清空output
            bitmap.compress(Bitmap.CompressFormat.JPEG, options1, output);
            options1 -= 10;
        }
        bitmap.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;


    }



}
