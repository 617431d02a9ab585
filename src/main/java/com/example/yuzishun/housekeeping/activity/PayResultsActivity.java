/*
 * Shows the outcome of a finished payment, reading the amount and the method from static fields in
 * Constant that the paying screen fills before this one opens. The finish button and onDestroy
 * both close the earlier flow screens through their static instance fields, so leaving by either
 * route tears down the flow. Between initView and onDestroy the screen is subscribed to EventBus
 * and logs WeChat share responses. It can also build and send a WeChat webpage share whose
 * thumbnail is the launcher icon, compressed by getThumbData.
 */
package com.example.yuzishun.housekeeping.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.base.MyApplication;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.WeChatShare;
import com.example.yuzishun.housekeeping.wechatbean.WeiXin;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayResultsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.finish)
    Button finish;
    @BindView(R.id.share_text)
    TextView share_text;
    @BindView(R.id.pay_)
    TextView pay_;
    @BindView(R.id.mone)
    TextView mone;

    @Override
    public int intiLayout() {
        return R.layout.activity_pay_results;
    }
    /**
     * Byte ceiling for the share thumbnail: 32 * 1024 = 32768 bytes. getThumbData lowers JPEG
     * quality until the output fits or the lowest quality it tries has been used.
     */
    public static final int IMAGE_SIZE = 32 * 1024;
    @Override
    public void initView() {
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this);
        finish.setOnClickListener(this);
        share_text.setOnClickListener(this);
        // Paired with the unregister in onDestroy, so WeiXin events reach this screen only while
        // it exists.
        EventBus.getDefault().register(this);

        mone.setText(Constant.buy_money);

        // Maps the stored payment type to a label: "1" is WeChat, "2" Alipay and "3" account
        // balance, and any other value leaves the layout's own text. Constant.buy_type is
        // dereferenced here, so it must be non-null when this screen opens.
        if (Constant.buy_type.equals("1")){
            pay_.setText("微信");
        }else if (Constant.buy_type.equals("2")){
            pay_.setText("支付宝");
        }else if (Constant.buy_type.equals("3")){
            pay_.setText("余额");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.finish:
                // finish() only schedules destruction, so the earlier screens are closed right
                // after it; onDestroy runs the same closing again when this screen is destroyed.
                finish();
                closeEarlierScreens();
                break;
            case R.id.share_text:
                // Sharing is delegated to WeChatShare, which is given this activity.
                WeChatShare weChatShare = new WeChatShare(this);
                weChatShare.wechatfrindhare();

                break;
        }
    }
    @Override
    protected void onDestroy() {
        // The unregister balances the register in initView; the earlier screens are then closed,
        // so a back press out of this screen also ends the flow.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        closeEarlierScreens();
    }

    /**
     * Closes each earlier screen of the payment flow through its static reference; one that was
     * never opened is null and skipped.
     */
    private void closeEarlierScreens() {
        if (SaturdayActivity.intentsat != null) SaturdayActivity.intentsat.finish();
        if (PayActivity.intentsat != null) PayActivity.intentsat.finish();
        if (HouseServiceActivity.intentsat != null) HouseServiceActivity.intentsat.finish();
        if (SweepPayActivity.intentsat != null) SweepPayActivity.intentsat.finish();
    }
    /**
     * Carries no threadMode, so EventBus calls it on the thread that posted the WeiXin event,
     * whatever the method name suggests.
     */
    @Subscribe
    public void onEventMainThread(WeiXin weiXin){
        Log.i("ansen","收到eventbus请求 type:"+weiXin.getType());
        // Only type 2 is handled here, as a share response; other error codes are ignored.
        if(weiXin.getType()==2){
            switch (weiXin.getErrCode()){
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.i("ansen","微信分享被拒绝.....");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.i("ansen","微信分享取消.....");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("ansen","微信分享成功.....");
                    break;
            }
        }
    }
    /**
     * Builds a WeChat webpage message and sends it through the shared API in MyApplication, which
     * must already be set up. wechatCircles true posts to the timeline scene, false to a chat
     * session. The transaction id is the current time in milliseconds, so two calls within the
     * same millisecond share one id.
     */
    public void share(boolean wechatCircles) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "www.baidu.com";//分享的url

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "分享标题";
        msg.description = "分享描述";
        // The thumbnail bytes come from getThumbData, which tries to keep them within IMAGE_SIZE.
        byte[] thumb = getThumbData();//分享的略缩图
        msg.thumbData = thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = wechatCircles ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        MyApplication.wxAPI.sendReq(req);
    }

    /**
     * Decodes the launcher icon at half width and half height (inSampleSize 2, a quarter of the
     * pixels), then JPEG-encodes it at quality 100. If that exceeds IMAGE_SIZE, the loop
     * re-encodes at 100, 90, 80 and so on, stopping once the bytes fit or after the quality-20
     * pass, when options2 reaches 10; the result can still be larger than IMAGE_SIZE. The bitmap
     * is recycled once encoding ends, so it must not be touched afterwards.
     */
    private byte[] getThumbData() {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher,options);

        ByteArrayOutputStream output = new ByteArrayOutputStream();
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
          int options2 = 100;
          while ( output.toByteArray().length > IMAGE_SIZE && options2!=10) {
              // The reset is required: without it each pass would be appended to the earlier bytes
              // and the size check could only grow.
              output.reset(); //清空output
                  bitmap.compress(Bitmap.CompressFormat.JPEG, options2, output); //这里压缩options2%，把压缩后的数据存放到output中
                 options2 -= 10;
        }
        bitmap.recycle();
        // The bytes are copied out before the stream is closed; closing a ByteArrayOutputStream
        // does not affect them.
        byte[] result = output.toByteArray();
          try {
              output.close();
          } catch (Exception e) {
              e.printStackTrace();
          }

         return result;

    }
}
