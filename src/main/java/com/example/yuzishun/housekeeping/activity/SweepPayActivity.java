/*
 * Takes a scanned pay code passed in the intent as JSON, shows its amount, and lets the user pay
 * it by one of three methods chosen with check boxes that act as one group. initView parses the
 * code into money, id and qcode_id. Each pay method sends those to the same order/create endpoint,
 * with a different order_type. Each request runs on an OkHttp worker thread and hands its response
 * to the UI thread. From there the WeChat branch sends a pay request to the WeChat app, the Alipay
 * branch runs the blocking Alipay call on a new thread and routes its result back through handler,
 * and the third branch treats a successful reply as paid; before paying, the success paths record
 * the type and amount in static Constant fields.
 */
package com.example.yuzishun.housekeeping.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.base.MyApplication;
import com.example.yuzishun.housekeeping.model.PayProductBean;
import com.example.yuzishun.housekeeping.model.WeChatPayProductBean;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.PayResult;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SweepPayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    LinearLayout image_back;//返回按钮
    @BindView(R.id.title_text)
    TextView title_text;//标题
    @BindView(R.id.surepay)
    Button surepay;//确认支付按钮
    @BindView(R.id.zhifu_check)
    CheckBox zhifu_check;//支付宝按钮选择
    @BindView(R.id.weixin_check)
    CheckBox weixin_check;//微信支付按钮选择
    @BindView(R.id.sodexo_check)
    CheckBox sodexo_check;//索迪斯卡币选择
    @BindView(R.id.zhifu_layout)
    RelativeLayout layout_zhifu;//支付宝支付
    @BindView(R.id.sodexo_layout)
    RelativeLayout sodexo_layout;//索迪斯卡币支付
    @BindView(R.id.weixin_layout)
    RelativeLayout layout_weixin;//微信支付
    @BindView(R.id.moeny)
    TextView moeny;//支付金额
    /**
     * Amount exactly as the scanned JSON gives it, kept as text; sent unchanged as order_money and
     * copied to Constant.buy_money.
     */
    private String money;
    /**
     * productId from the code, sent as product_id in every order.
     */
    private String id;
    /**
     * qcode_id from serviceInfo, wrapped as an object with that one key in the order_note of every
     * order.
     */
    private String qcode_id;

    /**
     * Static handle set to the live instance in initView and cleared in onDestroy, but only while
     * it still points at that instance.
     */
    public static SweepPayActivity intentsat;

    @Override
    public int intiLayout() {
        return R.layout.activity_sweep_pay;
    }

    @Override
    public void initView() {
        // Binding must come first: every listener below is set on a field that stays null until
        // bind fills it.
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        title_text.setText("支付方式");
        intentsat=this;
        layout_weixin.setOnClickListener(this);
        layout_zhifu.setOnClickListener(this);
        zhifu_check.setOnClickListener(this);
        weixin_check.setOnClickListener(this);
        sodexo_check.setOnClickListener(this);
        sodexo_layout.setOnClickListener(this);
        surepay.setOnClickListener(this);
        // scanResult must be a JSON object whose orderParams holds money, productId and
        // serviceInfo.qcode_id. Any missing key throws JSONException and ends the screen in the
        // catch below.
        String scanResult = getIntent().getStringExtra("scanResult");
        try {
            JSONObject jsonObject = new JSONObject(scanResult);
            JSONObject orderParams = jsonObject.getJSONObject("orderParams");
            money = orderParams.getString("money");//获取金额
            id = orderParams.getString("productId");//获取商品id
            JSONObject qcode_object = orderParams.getJSONObject("serviceInfo");
            qcode_id = qcode_object.getString("qcode_id");
            Log.e("YZS", money + "   money");
            // Parsing only feeds the display. For example, money "12.5" parses to 12.5 and formats
            // as "¥12.50", while the text "12.5" is what gets sent. A non-numeric value throws
            // NumberFormatException.
            double f = Double.parseDouble(money);
            DecimalFormat myformat = new DecimalFormat("0.00");
            String str = myformat.format(f);
            moeny.setText("¥" + str);
            // Only the exact text "0" matches here; other spellings of zero also come out as ¥0.00
            // through the format above.
            if(money.equals("0")){
                moeny.setText("¥0.00");
            }
        } catch (JSONException | NumberFormatException e) {
            Log.e("YZS", "" + e.getMessage());
            e.printStackTrace();
            // Not a pay code: nothing here can be paid.
            ToastUtil.showToast(SweepPayActivity.this, R.mipmap.sogh_toast, "付款码无效", 3, "");
            finish();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Rows and boxes act as one radio group. Each case checks its own box and clears the other
        // two, so at most one stays checked after any tap.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.zhifu_layout://点击支付宝项
                zhifu_check.setChecked(true);
                weixin_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;
            // Tapping a checked box toggles it off before this listener runs; setChecked(true)
            // turns it back on, so a box can't be cleared by tapping it.
            case R.id.zhifu_check://支付宝选择框
                zhifu_check.setChecked(true);
                weixin_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;
            case R.id.weixin_layout://微信选择项
                weixin_check.setChecked(true);
                zhifu_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;
            case R.id.weixin_check://微信选择框
                weixin_check.setChecked(true);
                zhifu_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;
            // If no box has been checked yet, nothing happens. Otherwise the first checked box in
            // this order decides, though the cases above leave only one checked.
            case R.id.surepay://确认支付
                if(weixin_check.isChecked()){//微信
                    wechatpay();
                }else if(zhifu_check.isChecked()){//支付宝
                    zhifu();
                }else if(sodexo_check.isChecked()){
                    balance();
                }
                break;
            case R.id.sodexo_layout:
                zhifu_check.setChecked(false);
                weixin_check.setChecked(false);
                sodexo_check.setChecked(true);

                break;
            case R.id.sodexo_check:
                zhifu_check.setChecked(false);
                weixin_check.setChecked(false);
                sodexo_check.setChecked(true);
                break;
            default:
                break;
        }
    }

    //微信支付
    public void wechatpay() {

        // Without the WeChat app installed, no order is created at all.
        if (!MyApplication.wxAPI.isWXAppInstalled()) {
            Toast.makeText(SweepPayActivity.this, "您未安装微信，不能支付", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The body carries order_money, product_id, order_type "1" and an order_note
                // object holding qcode_id. The other two pay methods send the same shape with "2"
                // and "3".
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("qcode_id", qcode_id);
                jsonObject.put("order_money", "" + money);
                jsonObject.put("product_id", id);
                jsonObject.put("order_type", "1");
                jsonObject.put("order_note", jsonObject1);
                String data = jsonObject.toString();
                // 创建okHttpClient对象（可以设置请求超时时间, 读取超时时间, 写入超时时间等）
                OkHttpClient client = new OkHttpClient();
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
                Log.e("YZS", "" + data);
                Request request = new Request.Builder()
                        .url(url.baseUrl + "order/create")
                        .addHeader("access-key", Constant.Token)
                        .post(body)
                        .build();
                Call call = client.newCall(request);
                // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the
                // UI thread.
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("YZS", "" + e.getMessage());
                        // Uses the OnUiThread variant because this callback runs off the main
                        // thread.
                        ToastUtil.showRequestFailedOnUiThread(SweepPayActivity.this);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, off the main thread, and only the string is
                        // passed to the UI thread, where views and toasts may be touched.
                        final String responseStr = response.body().string();
                        SweepPayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Gson gson = new Gson();
                                try {
                                    // A parse failure, or missing data, order_info or pay_params,
                                    // throws into the catch below and shows the generic
                                    // request-failed toast.
                                    WeChatPayProductBean weChatBean = gson.fromJson(responseStr, WeChatPayProductBean.class);
                                    Log.e("YZS", "" + weChatBean.getCode());
                                    // Code 1 means the order was created; any other code shows the
                                    // server's msg and no payment starts.
                                    if (weChatBean.getCode() == 1) {
                                        // Type, amount and order id go into static fields, which
                                        // outlive this activity, before control passes to WeChat.
                                        Constant.buy_Type=2;
                                        Constant.buy_type = "1";
                                        Constant.buy_money = money;
                                        Log.e("YZS", "" + Constant.buy_money);
                                        Constant.pay_sn_one = weChatBean.getData().getOrder_info().get_id();

                                        // A fresh IWXAPI is registered with the app id on each
                                        // payment. The request fields are copied one by one from
                                        // the server's pay_params, with the timestamp turned into
                                        // text.
                                        IWXAPI api = WXAPIFactory.createWXAPI(SweepPayActivity.this, null);
                                        api.registerApp(Constant.WECHAT_APPID);
                                        PayReq request = new PayReq();
                                        request.appId = weChatBean.getData().getPay_params().getAppid();
                                        request.partnerId = weChatBean.getData().getPay_params().getPartnerid();
                                        request.prepayId = weChatBean.getData().getPay_params().getPrepayid();
                                        request.packageValue = weChatBean.getData().getPay_params().getPackageX();
                                        request.nonceStr = weChatBean.getData().getPay_params().getNoncestr();
                                        request.timeStamp = "" + weChatBean.getData().getPay_params().getTimestamp();
                                        request.sign = weChatBean.getData().getPay_params().getSign();
                                        Log.e("YZS", request.sign.toString() + request.appId);
                                        // sendReq only hands the request to the WeChat app;
                                        // nothing in this method receives the pay outcome.
                                        api.sendReq(request);

                                    } else {
                                        Toast.makeText(SweepPayActivity.this, "" + weChatBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    ToastUtil.showRequestFailed(SweepPayActivity.this);
                                }
                            }
                        });
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    //支付宝支付
    public void zhifu() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("qcode_id", qcode_id);
            jsonObject.put("order_money", "" + money);
            jsonObject.put("product_id", id);
            // Same order body as in wechatpay, but with order_type "2".
            jsonObject.put("order_type", "2");
            jsonObject.put("order_note", jsonObject1);
            String data = jsonObject.toString();
            // 创建okHttpClient对象（可以设置请求超时时间, 读取超时时间, 写入超时时间等）
            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
            Log.e("YZS", "" + data);
            Request request = new Request.Builder()
                    .url(url.baseUrl + "order/create")
                    .addHeader("access-key", Constant.Token)
                    .post(body)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("YZS", "" + e.getMessage());
                    ToastUtil.showRequestFailedOnUiThread(SweepPayActivity.this);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String responseStr = response.body().string();
                    SweepPayActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            try {
                                PayProductBean payProductBean = gson.fromJson(responseStr, PayProductBean.class);
                                Log.e("YZS", "" + payProductBean.getCode());
                                if (payProductBean.getCode() == 1) {
                                    Constant.buy_type = "2";
                                    Constant.buy_money = money;
                                    Log.e("YZS", "" + Constant.buy_money);
                                    Constant.pay_sn_one = payProductBean.getData().getOrder_info().get_id();
                                    // The toString of pay_params is used as the order string
                                    // passed to payV2.
                                    final String OrderInfo = payProductBean.getData().getPay_params().toString();
                                    // payV2 blocks until the user finishes in Alipay, so it runs
                                    // on a new thread and posts its result map to handler.
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(SweepPayActivity.this);
                                            // true lets the SDK show its own loading indicator
                                            // while it works.
                                            Map<String, String> result = alipay.payV2(OrderInfo, true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            // handler belongs to the main thread, so handleMessage
                                            // runs there and may update the UI.
                                            handler.sendMessage(msg);
                                        }
                                    };
                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {
                                    Toast.makeText(SweepPayActivity.this, "" + payProductBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                ToastUtil.showRequestFailed(SweepPayActivity.this);
                            }
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * what value stamped on the Alipay result message.
     */
    private int SDK_PAY_FLAG = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the map returned by payV2.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 支付流水信息
            String resultStatus = payResult.getResultStatus();// 解析状态码：9000表示支付成功

            Log.e("YZS", "" + resultInfo.toString());
            Log.e("YZS", "" + resultInfo.toString());


            // Success opens the results screen and closes this one. Any other status only shows a
            // failure toast and leaves this screen open.
            if (TextUtils.equals(resultStatus, "9000")) {
                Intent intent = new Intent(SweepPayActivity.this,PayResultsActivity.class);
                startActivity(intent);
                finish();
                Log.e("YZS", "  pay");
                Toast.makeText(SweepPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SweepPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

            }


        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already stand in the field.
        if (intentsat == this) {
            intentsat = null;
        }
    }
    //索迪斯卡币支付
    public void balance(){
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("qcode_id", qcode_id);
            jsonObject.put("order_money", "" + money);
            jsonObject.put("product_id", id);
            // order_type "3". No SDK step follows, so the server's reply alone decides the
            // outcome.
            jsonObject.put("order_type", "3");
            jsonObject.put("order_note", jsonObject1);
            String data = jsonObject.toString();
            // 创建okHttpClient对象（可以设置请求超时时间, 读取超时时间, 写入超时时间等）
            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
            Log.e("YZS", "" + data);
            Request request = new Request.Builder()
                    .url(url.baseUrl + "order/create")
                    .addHeader("access-key", Constant.Token)
                    .post(body)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("YZS", "" + e.getMessage());
                    ToastUtil.showRequestFailedOnUiThread(SweepPayActivity.this);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String responseStr = response.body().string();
                    SweepPayActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Parsed with org.json rather than Gson: only code and msg are
                                // read, and a missing one throws into the catch below.
                                JSONObject jsonObject = new JSONObject(responseStr);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // On code 1 the payment counts as done; the results screen opens
                                // while this activity is not finished.
                                if (code==1){
                                    Constant.buy_type = "3";
                                    Constant.buy_money = money;
                                    Log.e("YZS", "" + Constant.buy_money);
                                    Intent intent = new Intent(SweepPayActivity.this,PayResultsActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(SweepPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(SweepPayActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Log.e("YZS","" + e.getMessage());
                                ToastUtil.showRequestFailed(SweepPayActivity.this);
                            }
                        }
                    });
                }
            });
        }catch (Exception e){
            // Covers building the JSON body above; request failures arrive in onFailure instead.
            Log.e("YZS",e.getMessage());
        }

    }
}
