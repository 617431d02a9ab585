/*
 * Lets the user pay for one product by WeChat, Alipay or account balance, picked with three check
 * boxes that onClick keeps to one choice at a time. The pay button posts an order/create request
 * through OkHttp, with order_type 1, 2 or 3 naming the chosen way, and handles the reply on the UI
 * thread. When the server answers with code 1, the shared Constant fields buy_type, buy_money and
 * (for the two outside apps) pay_sn_one are set before the hand-off. WeChat then gets a PayReq
 * built from the returned pay_params, and Alipay runs payV2 on a worker thread and reports back
 * through handler. Balance goes straight to PayResultsActivity. The static intentsat exposes the
 * live instance until onDestroy clears it.
 */
package com.example.yuzishun.housekeeping.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.example.yuzishun.housekeeping.model.PayResultBean;
import com.example.yuzishun.housekeeping.model.WeChatPayProductBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.PayResult;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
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

public class PayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.zhifu_layout)
    RelativeLayout layout_zhifu;
    @BindView(R.id.weixin_layout)
    RelativeLayout layout_weixin;
    @BindView(R.id.weixin_check)
    CheckBox weixin_check;
    @BindView(R.id.zhifu_check)
    CheckBox zhifu_check;
    @BindView(R.id.sodexo_check)
    CheckBox sodexo_check;
    @BindView(R.id.sodexo_layout)
    RelativeLayout sodexo_layout;
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.surepay)
    Button surepay;
    @BindView(R.id.money)
    TextView money;
    /**
     * Static handle on the most recently created instance, set in initView so code outside this
     * class can reach this screen; onDestroy clears it only while it still names this instance.
     */
    public static PayActivity intentsat;
    /**
     * Product id from the launching Intent's "id" extra; each of the three branches in onClick
     * sends it as product_id.
     */
    private String id;
    /**
     * Amount text from the "money" extra, shown as-is and copied to Constant.buy_money once an
     * order succeeds; it is never parsed or sent to the server here.
     */
    private String payMoney;
    private String json;

    @Override
    public int intiLayout() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        // Must come first: until bind runs every view field is null, and the setText and listener
        // calls below would fail.
        ButterKnife.bind(this);
        title_text.setText("在线支付");
        intentsat = this;
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        payMoney = intent.getStringExtra("money");
        money.setText(payMoney);
        // All eight listeners are this activity, so onClick tells the views apart by id.
        image_back.setOnClickListener(this);
        layout_weixin.setOnClickListener(this);
        layout_zhifu.setOnClickListener(this);
        zhifu_check.setOnClickListener(this);
        weixin_check.setOnClickListener(this);
        sodexo_check.setOnClickListener(this);
        sodexo_layout.setOnClickListener(this);
        surepay.setOnClickListener(this);

        HashMap<String,String>hashMap=new HashMap<>();
        hashMap.put("service_time","0");
        hashMap.put("service_address",Constant.telid);
        Gson gson = new Gson();
        json = gson.toJson(hashMap);
        Log.e("YZS", json + "");

    }

    @Override
    public void initData() {

    }

    /**
     * Three jobs by view id: the back arrow asks before leaving, the six row and box ids choose
     * one pay way, and surepay creates the order for the checked way.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                // The dialog is built from item_dialog_base with its own cancel and sure texts;
                // only sure finishes the activity, while cancel just dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                final View view = inflater.inflate(R.layout.item_dialog_base, null);

                final TextView cancel,sure;
                cancel = (TextView) view.findViewById(R.id.cancel);
                sure = (TextView) view.findViewById(R.id.sure);
                TextView text_wen = (TextView) view.findViewById(R.id.text_wen);

                text_wen.setText("确定要离开订单吗?");
                cancel.setText("取消");
                sure.setText("确定");
                final Dialog dialog = builder.create();
                // setContentView follows show() because AlertDialog lays out its own content when
                // first shown, which would replace a view set earlier.
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setGravity(Gravity.CENTER);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                break;
            // Each row and box case forces its own box on and the other two off, so at most one
            // way is checked. A CheckBox toggles itself before the listener runs, so
            // setChecked(true) also keeps a tapped box from being switched off.
            case R.id.weixin_layout:
                weixin_check.setChecked(true);
                zhifu_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;

            case R.id.zhifu_layout:
                zhifu_check.setChecked(true);
                weixin_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;

            case R.id.weixin_check:
                weixin_check.setChecked(true);
                zhifu_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;

            case R.id.zhifu_check:
                zhifu_check.setChecked(true);
                weixin_check.setChecked(false);
                sodexo_check.setChecked(false);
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

            // Each branch posts the same order/create body, for example
            // {"product_id":id,"order_type":"1","order_note":{"service_time":"0","service_address":telid}},
            // with Constant.Token as the access-key header; only order_type and the reply handling
            // differ. If no box is checked, none of the branches runs and nothing happens.
            case R.id.surepay:

                if (weixin_check.isChecked()) {
                    // Checked before anything is built, so no order is created when WeChat is
                    // missing; MyApplication.wxAPI must be non-null by now.
                    if (!MyApplication.wxAPI.isWXAppInstalled()) {
                        Toast.makeText(this, "您未安装微信，不能支付", Toast.LENGTH_SHORT).show();
                        return;
                    } else {

                        try {
                            JSONObject jsonObject=new JSONObject();
                            JSONObject jsonObject2=new JSONObject();
                            jsonObject2.put("service_time", "0");
                            jsonObject2.put("service_address", Constant.telid);
                            jsonObject.put("product_id",id);
                            jsonObject.put("order_type","1");
                            jsonObject.put("order_note",jsonObject2);

                            String json = jsonObject.toString();

                            // A new client is made per press; enqueue runs the call on an OkHttp
                            // worker thread, and onClick returns at once.
                            OkHttpClient okHttpClient = new OkHttpClient();
                            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
                            RequestBody requestBody = RequestBody.create(mediaType, json);
                            Log.e("YZS", json + "");
                            Request request = new Request.Builder().url(url.baseUrl + "order/create").addHeader("access-key",Constant.Token).post(requestBody).build();
                            Call call = okHttpClient.newCall(request);
                            // Both callbacks run on that worker thread, so anything touching views
                            // or Toast is posted with runOnUiThread.
                            call.enqueue(new Callback() {

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    // On a network failure only a notice appears; no Constant
                                    // field has been changed yet.
                                    ToastUtil.showRequestFailedOnUiThread(PayActivity.this);
                                }

                                @Override
                                public void onResponse(Call call, final Response response) throws IOException {
                                    // Read here, off the main thread, because string() blocks on
                                    // the network and consumes the body, which can be read only
                                    // once.
                                    final String responseStr = response.body().string();

                                    PayActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Gson gson = new Gson();
                                            try {
                                                WeChatPayProductBean productBean = gson.fromJson(responseStr, WeChatPayProductBean.class);
                                                Log.e("YZS", productBean.getCode() + "");
                                                // A code of 1 means the order was created; any other
                                                // code shows the server's msg and sets nothing.
                                                if (productBean.getCode()==1){
                                                    // The shared fields are filled before sendReq
                                                    // because WeChat answers outside this activity.
                                                    // buy_Type, distinct from buy_type, is 2 here and 4
                                                    // in PayModeActivity's WeChat branch, which lets the
                                                    // reader of that answer tell the two flows apart.
                                                    Constant.buy_Type=2;
                                                    Constant.buy_type = "1";
                                                    Constant.buy_money=payMoney;
                                                    // pay_sn_one holds the created order's _id, the kind
                                                    // of value PayResult sends as order_id.
                                                    Constant.pay_sn_one=productBean.getData().getOrder_info().get_id();
                                                    // The API object is registered with the app id
                                                    // before the request. The seven PayReq fields set
                                                    // below all come from the server's pay_params; the
                                                    // timestamp is turned to text by concatenation, so
                                                    // 1540000000 becomes "1540000000".
                                                    IWXAPI wxapi = WXAPIFactory.createWXAPI(PayActivity.this, null);
                                                    wxapi.registerApp(Constant.WECHAT_APPID);
                                                    PayReq request = new PayReq();
                                                    request.appId = productBean.getData().getPay_params().getAppid();
                                                    request.partnerId = productBean.getData().getPay_params().getPartnerid();
                                                    request.prepayId = productBean.getData().getPay_params().getPrepayid();
                                                    request.packageValue = productBean.getData().getPay_params().getPackageX();
                                                    request.nonceStr = productBean.getData().getPay_params().getNoncestr();
                                                    request.timeStamp = productBean.getData().getPay_params().getTimestamp() + "";
                                                    request.sign = productBean.getData().getPay_params().getSign();
                                                    Log.e("YZS", request.sign.toString() + request.appId);
                                                    // sendReq only hands over to WeChat; this screen
                                                    // stays open and learns nothing of the outcome here.
                                                    wxapi.sendReq(request);
                                                }else {
                                                    Toast.makeText(PayActivity.this, ""+productBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                ToastUtil.showToast(PayActivity.this, R.mipmap.sogh_toast, "支付功能暂未开放", 3, "");
                                            }

                                        }
                                    });
                                }
                            });
                        } catch (JSONException e) {
                            // If building the JSON fails, nothing is sent and the user sees no
                            // notice.
                            e.printStackTrace();
                        }
                    }


                } else if (zhifu_check.isChecked()) {
                    // Same order body as the WeChat branch with order_type 2; no installed-app
                    // check is made before the request.
                    try {
                        JSONObject jsonObject=new JSONObject();
                        JSONObject jsonObject2=new JSONObject();
                        jsonObject2.put("service_time", "0");
                        jsonObject2.put("service_address", Constant.telid);
                        jsonObject.put("product_id",id);
                        jsonObject.put("order_type","2");
                        jsonObject.put("order_note",jsonObject2);

                        String json = jsonObject.toString();
                        OkHttpClient okHttpClient = new OkHttpClient();
                        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
                        RequestBody requestBody = RequestBody.create(mediaType, json);
                        Log.e("YZS", json + "");
                        Request request = new Request.Builder().url(url.baseUrl + "order/create").addHeader("access-key",Constant.Token).post(requestBody).build();
                        Call call = okHttpClient.newCall(request);
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                ToastUtil.showRequestFailedOnUiThread(PayActivity.this);
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                final String responseStr = response.body().string();

                                PayActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Gson gson = new Gson();
                                        try {
                                            PayProductBean productBean = gson.fromJson(responseStr, PayProductBean.class);
                                            Log.e("YZS", productBean.getCode() + "");
                                            // Sets buy_type, buy_money and pay_sn_one as the
                                            // WeChat branch does, but leaves buy_Type unchanged.
                                            if (productBean.getCode()==1){
                                                Constant.buy_type = "2";
                                                Constant.buy_money=payMoney;
                                                Constant.pay_sn_one=productBean.getData().getOrder_info().get_id();
                                                // The order string handed to payV2 is whatever
                                                // pay_params.toString() returns, so that bean's
                                                // toString must yield the signed string from the
                                                // server.
                                                final String OrderInfo = productBean.getData().getPay_params().toString();

                                                // payV2 blocks until the user leaves the Alipay
                                                // screen, so it runs on a new thread; true asks the
                                                // SDK to show its loading indicator.
                                                Runnable payRunnable = new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        PayTask aliPay = new PayTask(PayActivity.this);
                                                        Map<String, String> result = aliPay.payV2(OrderInfo, true);

                                                        // The result map travels to handler on the main
                                                        // thread; handleMessage never reads what, so
                                                        // SDK_PAY_FLAG only tags the message.
                                                        Message message = new Message();
                                                        message.what = SDK_PAY_FLAG;
                                                        message.obj = result;

                                                        handler.sendMessage(message);
                                                    }
                                                };

                                                Thread ailPayThread = new Thread(payRunnable);
                                                ailPayThread.start();
                                            }else {
                                                Toast.makeText(PayActivity.this, ""+productBean.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            ToastUtil.showToast(PayActivity.this, R.mipmap.sogh_toast, "支付功能暂未开放", 3, "");
                                        }
                                    }
                                });
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (sodexo_check.isChecked()) {
                    // No outside app is used: with order_type 3, a code of 1 in the order/create
                    // reply is taken as paid.
                    try {
                        JSONObject jsonObject=new JSONObject();
                        JSONObject jsonObject2=new JSONObject();
                        jsonObject2.put("service_time", "0");
                        jsonObject2.put("service_address", Constant.telid);
                        jsonObject.put("product_id",id);
                        jsonObject.put("order_type","3");
                        jsonObject.put("order_note",jsonObject2);
                        String json = jsonObject.toString();

                        OkHttpClient okHttpClient = new OkHttpClient();
                        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
                        RequestBody requestBody = RequestBody.create(mediaType, json);
                        Log.e("YZS", json+"");
                        Request request = new Request.Builder().url(url.baseUrl + "order/create").addHeader("access-key",Constant.Token).post(requestBody).build();
                        Call call = okHttpClient.newCall(request);
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                ToastUtil.showRequestFailedOnUiThread(PayActivity.this);
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                final String responseStr = response.body().string();
                                PayActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Parsed with org.json rather than Gson; a reply that
                                            // lacks code or msg, or is not JSON at all, throws and
                                            // shows the generic request-failed notice.
                                            JSONObject json = new JSONObject(responseStr);
                                            int code = json.getInt("code");
                                            String msg = json.getString("msg");
                                            if (code==1) {
                                                Constant.buy_type = "3";
                                                Constant.buy_money=payMoney;
                                                // PayResultsActivity opens on top, and unlike the
                                                // Alipay result path this activity is not finished.
                                                startActivity(new Intent(PayActivity.this,PayResultsActivity.class));
                                                Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                            }else {
                                                Toast.makeText(PayActivity.this,""+ msg, Toast.LENGTH_SHORT).show();
                                            }
                                        }catch (Exception e){
                                            ToastUtil.showRequestFailed(PayActivity.this);
                                        }
                                    }
                                });
                            }
                        });
                    }catch (Exception e){

                    }
                }
                break;
        }
    }
    /**
     * Tag for Alipay result messages; it is read by the worker thread and never compared in
     * handleMessage.
     */
    private int SDK_PAY_FLAG = 0;

    /**
     * Built on the main thread as a field initializer with the default constructor, so it binds to
     * the main Looper and handleMessage may touch views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // msg.obj must be the Map from payV2; PayResult pulls resultStatus and result out of
            // it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            Log.e("YZS", ""+resultInfo.toString());
            Log.e("YZS", ""+resultInfo.toString());
            // On success PayResultsActivity opens and this screen finishes; any other status only
            // shows the failure notice, leaving the user here to choose again.
            if (TextUtils.equals(resultStatus, "9000")) {
                startActivity(new Intent(PayActivity.this, PayResultsActivity.class));

                finish();
                Log.e("YZS", "  pay");
                Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        };
    };

    /**
     * Queries the server about order pay_sn, sent as order_id, through ApiMethods.getPayResult.
     * onNext shows an order-complete notice for code 1 and the server's msg otherwise, and onError
     * shows the request-failed notice.
     */
    public  void PayResult(String pay_sn){
        HashMap<String,String>hashMap=new HashMap<>();
        hashMap.put("order_id",pay_sn);
        Observer<PayResultBean>observer=new Observer<PayResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PayResultBean payResultBean) {
                Log.e("YZS",payResultBean.getCode()+"");
                if (payResultBean.getCode()==1){
                        Toast.makeText(PayActivity.this, "订单完成", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(PayActivity.this, ""+payResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showRequestFailed(PayActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
        ApiMethods.getPayResult(observer,hashMap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already stand in the field.
        if (intentsat == this) {
            intentsat = null;
        }
    }

}
