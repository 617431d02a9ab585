/*
 * Lets the user type an amount for a product and pay it by one of three methods, each of which
 * posts an order to the backend "order/create" endpoint with its own order_type. initView reads
 * flag, id and size from the intent and wires the click listeners. It then starts the red-packet
 * lookup in Tel and watches the amount field, so the payable total shows 90% of the typed amount
 * whenever packets exist. The packet dialog stores the chosen packet's id in redpacket_id, which
 * every order request sends. Alipay results come back through the main-thread handler. The WeChat
 * branch ends once it hands its request to the WeChat SDK, and the third method finishes straight
 * from the server reply.
 */
package com.example.yuzishun.housekeeping.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.base.MyApplication;
import com.example.yuzishun.housekeeping.custom.CheckEditForButton;
import com.example.yuzishun.housekeeping.custom.EditTextChangeListener;
import com.example.yuzishun.housekeeping.model.PayProductBean;
import com.example.yuzishun.housekeeping.model.PayResultBean;
import com.example.yuzishun.housekeeping.model.RedPacketListBean;
import com.example.yuzishun.housekeeping.model.WeChatPayProductBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.ClearEditText;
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
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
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

/**
 * One instance handles every click on the screen; the static intentsat field exposes the live
 * instance and is set in initView.
 */
public class VegetablesActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.Button_GoPay)
    Button Button_GoPay;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.zhifu_check)
    CheckBox zhifu_check;
    @BindView(R.id.zhifu_layout)
    RelativeLayout zhifu_layout;
    @BindView(R.id.dialog)
    RelativeLayout dialog;
    @BindView(R.id.weixin_check)
    CheckBox weixin_check;
    @BindView(R.id.wechat_layout)
    RelativeLayout wechat_layout;
    @BindView(R.id.sodexo_check)
    CheckBox sodexo_check;
    @BindView(R.id.sodexo_layout)
    RelativeLayout sodexo_layout;
    @BindView(R.id.visit_text)
    TextView visit_text;
    @BindView(R.id.zhekou)
    TextView zhekou;
    @BindView(R.id.shifu_text)
    TextView shifu_text;
    @BindView(R.id.shifu_money)
    TextView shifu_money;
    @BindView(R.id.money_edit)
    ClearEditText money_edit;
    /**
     * Picks the background drawable set for the dialog's packet check boxes in cases 1 to 5; any
     * other value, including the default 0, leaves their backgrounds as laid out.
     */
    private int flag;
    /**
     * Product id, sent as productId to the red-packet lookup and as product_id in every order
     * body.
     */
    private String id;
    /**
     * Read from the intent and only logged in this class.
     */
    private int size;
    /**
     * Trimmed amount text captured on each pay press; the asynchronous order callbacks read it
     * later to set Constant.buy_money, so they see the value from the latest press.
     */
    private String money;
    public static VegetablesActivity intentsat;
    /**
     * Number of packets from the last successful lookup. 0 means no discount and a disabled dialog
     * trigger; 1 to 3 decide how many dialog check boxes are shown.
     */
    private int redPacketCount;
    /**
     * List from the last successful lookup; the dialog check boxes read indexes 0 to 2 from it,
     * each guarded by redPacketCount.
     */
    private List<RedPacketListBean.DataBean.ListBean> redPackets;

    @Override
    public int intiLayout() {
        return R.layout.activity_vegetables;
    }

    @Override
    public void initView() {
        // Binding must come before any use of the annotated view fields, or the listener calls
        // below would hit null views.
        ButterKnife.bind(this);
        intentsat = this;
        image_back.setOnClickListener(this);
        Button_GoPay.setOnClickListener(this);
        zhifu_check.setOnClickListener(this);
        zhifu_layout.setOnClickListener(this);
        dialog.setOnClickListener(this);
        Intent intent = getIntent();
        // Missing extras fall back to 0 for the ints and null for id.
        flag = intent.getIntExtra("flag", 0);
        id = intent.getStringExtra("id");
        size = intent.getIntExtra("size", 0);
        Log.e("YZS", size + "  size");
        weixin_check.setOnClickListener(this);
        wechat_layout.setOnClickListener(this);
        sodexo_layout.setOnClickListener(this);
        sodexo_check.setOnClickListener(this);
        title_text.setText("在线支付");
        // The lookup is asynchronous, so until it answers redPacketCount stays 0 and the amount
        // listener shows the undiscounted amount.
        Tel();
        // CheckEditForButton watches money_edit and reports through allHasContent whether it has
        // text; the callback below then enables or disables the pay button and updates the payable
        // label.
        CheckEditForButton checkEditForButton = new CheckEditForButton(
                Button_GoPay);
        checkEditForButton.addEditText(money_edit);
        checkEditForButton.setListener(new EditTextChangeListener() {

            @Override
            public void allHasContent(boolean isHasContent) {
                if (isHasContent) {
                    // With no packets the payable label simply mirrors the typed text.
                    if (redPacketCount == 0) {
                        shifu_money.setText(money_edit.getText().toString().trim());
                        Button_GoPay.setEnabled(true);
                    } else {

                        Double mon;
                        try {
                            mon = Double.valueOf(money_edit.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            // Not an amount yet, such as a lone "."
                            Button_GoPay.setEnabled(false);
                            return;
                        }
                        // The discount is a fixed 0.9 whenever any packet exists, whichever packet
                        // is chosen. Example: typing 25 gives mul(25, 0.9) = 22.5, shown as
                        // "22.5"; typing 10 shows "9".
                        Double discount = 0.9;
                        shifu_text.setVisibility(View.VISIBLE);
                        shifu_money.setVisibility(View.VISIBLE);
                        double sub = mul(mon, discount);

                        // "#0.##" keeps at most two decimals, drops trailing zeros and keeps a
                        // leading zero, so 22.50 shows "22.5", 0.5 shows "0.5" and 33.333 shows
                        // "33.33".
                        NumberFormat nf = new DecimalFormat("#0.##");
                        String str = nf.format(sub);

                        shifu_money.setText(str);

                        Button_GoPay.setEnabled(true);
                    }
                } else {
                    Button_GoPay.setEnabled(false);
                }
            }
        });
    }

    /**
     * Fetches the red-packet list for id through ApiMethods and, in onNext, updates
     * redPacketCount, redPackets, redpacket_id and the discount labels; it runs at start-up and
     * again after a successful payment by the third method.
     */
    private void Tel() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("productId", id);
        Observer<RedPacketListBean> observer = new Observer<RedPacketListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.e("YZS", d.toString() + "");
            }

            @Override
            public void onNext(RedPacketListBean redPacketListBean) {
                Log.e("YZS", redPacketListBean.getCode() + "  red");
                // Code 1 refreshes the packet state, and 403 sends the user to login. Any other
                // code leaves the earlier state untouched, and onError only shows a failure toast.
                if (redPacketListBean.getCode() == 1) {

                    List<RedPacketListBean.DataBean.ListBean> list = redPacketListBean.getData().getList();
                    redPackets = list;
                    if (list.size() > 0) {
                        redPacketCount = list.size();
                        // The dialog trigger layout responds only while packets exist.
                        dialog.setEnabled(true);
                        zhekou.setText("9折");
                        visit_text.setVisibility(View.VISIBLE);
                        // The first packet is preselected, so an order sent without opening the
                        // dialog still carries a packet id.
                        redpacket_id = redPacketListBean.getData().getList().get(0).get_id();
                    } else {
                        redPacketCount = 0;
                        // Clearing to an empty string drops any earlier selection, so later orders
                        // send an empty redpacket_id.
                        redpacket_id = "";
                        dialog.setEnabled(false);
                        zhekou.setText("无红包");
                        visit_text.setVisibility(View.GONE);
                    }

                } else if (redPacketListBean.getCode() == 403) {
                    // Opens the login screen and closes both this screen and the main screen, the
                    // latter through MainActivity's static reference.
                    startActivity(new Intent(VegetablesActivity.this, LoginActivity.class));
                    MainActivity.intentsat.finish();
                    VegetablesActivity.this.finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("YZS", e.getMessage() + "");
                ToastUtil.showRequestFailed(VegetablesActivity.this);
            }

            @Override
            public void onComplete() {
                Log.e("YZS", "11");

            }
        };
        ApiMethods.getRedPackList(observer, hashMap);
    }

    /**
     * Builds BigDecimal values from both doubles, multiplies them and converts back to double; the
     * caller formats the result for display.
     */
    public static double mul(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.multiply(b2).doubleValue();
    }

    @Override
    public void initData() {

    }

    /**
     * The first six cases make the three payment check boxes behave like a radio group: tapping a
     * box or its row checks it and unchecks the other two. With none checked, the pay button does
     * nothing past the zero check.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixin_check:
                weixin_check.setChecked(true);
                zhifu_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;
            case R.id.wechat_layout:
                weixin_check.setChecked(true);
                zhifu_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;
            case R.id.zhifu_check:
                zhifu_check.setChecked(true);
                weixin_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;
            case R.id.zhifu_layout:
                zhifu_check.setChecked(true);
                weixin_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;
            case R.id.sodexo_check:
                sodexo_check.setChecked(true);
                weixin_check.setChecked(false);
                zhifu_check.setChecked(false);
                break;
            case R.id.sodexo_layout:
                sodexo_check.setChecked(true);
                weixin_check.setChecked(false);
                zhifu_check.setChecked(false);
                break;
            case R.id.dialog:
                // Builds a bottom-anchored dialog from layout_choose_envelopes that lists up to
                // three packets as check boxes.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentFrameWindowStyle);
                LayoutInflater inflater = LayoutInflater.from(this);
                View view = inflater.inflate(R.layout.layout_choose_envelopes, null);
                ImageView close = view.findViewById(R.id.close);
                CheckBox check_c2 = view.findViewById(R.id.check_c2);
                CheckBox check_c1 = view.findViewById(R.id.check_c1);
                CheckBox check_c3 = view.findViewById(R.id.check_c3);
                Button Button_GoPay = view.findViewById(R.id.Button_GoPay);
                // flag picks one drawable set that is applied to all three boxes.
                switch (flag) {
                    case 1:
                        check_c1.setBackground(getResources().getDrawable(R.drawable.check_state_envelopes_chong));
                        check_c2.setBackground(getResources().getDrawable(R.drawable.check_state_envelopes_chong));
                        check_c3.setBackground(getResources().getDrawable(R.drawable.check_state_envelopes_chong));
                        break;
                    case 2:
                        check_c1.setBackground(getResources().getDrawable(R.drawable.check_state_red_jiu));
                        check_c2.setBackground(getResources().getDrawable(R.drawable.check_state_red_jiu));
                        check_c3.setBackground(getResources().getDrawable(R.drawable.check_state_red_jiu));
                        break;
                    case 3:
                        check_c1.setBackground(getResources().getDrawable(R.drawable.check_state_envelopes_light));
                        check_c2.setBackground(getResources().getDrawable(R.drawable.check_state_envelopes_light));
                        check_c3.setBackground(getResources().getDrawable(R.drawable.check_state_envelopes_light));
                        break;
                    case 4:
                        check_c1.setBackground(getResources().getDrawable(R.drawable.check_state_envelopes_water));
                        check_c2.setBackground(getResources().getDrawable(R.drawable.check_state_envelopes_water));
                        check_c3.setBackground(getResources().getDrawable(R.drawable.check_state_envelopes_water));
                        break;
                    case 5:
                        check_c1.setBackground(getResources().getDrawable(R.drawable.check_state_envelopes));
                        check_c2.setBackground(getResources().getDrawable(R.drawable.check_state_envelopes));
                        check_c3.setBackground(getResources().getDrawable(R.drawable.check_state_envelopes));
                        break;
                }

                // The dialog is shown first, and then its window content is replaced with the
                // inflated view and pinned to the bottom of the screen.
                final Dialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The number of visible boxes follows redPacketCount; for other counts the boxes
                // keep their layout visibility.
                if (redPacketCount == 1) {
                    check_c3.setVisibility(View.GONE);
                    check_c2.setVisibility(View.GONE);
                    check_c1.setVisibility(View.VISIBLE);
                } else if (redPacketCount == 2) {
                    check_c3.setVisibility(View.GONE);
                    check_c2.setVisibility(View.VISIBLE);
                    check_c1.setVisibility(View.VISIBLE);
                } else if (redPacketCount == 3) {
                    check_c3.setVisibility(View.VISIBLE);
                    check_c2.setVisibility(View.VISIBLE);
                    check_c1.setVisibility(View.VISIBLE);
                }


                // Each box selects the packet at its own index, and the count guard keeps that
                // index inside redPackets. The choice is stored in redpacket_id and lasts after
                // the dialog closes.
                check_c1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        check_c2.setChecked(false);
                        check_c3.setChecked(false);
                        check_c1.setChecked(true);
                        if (redPacketCount > 0) redpacket_id = redPackets.get(0).get_id();

                    }
                });
                check_c2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        check_c2.setChecked(true);
                        check_c3.setChecked(false);
                        check_c1.setChecked(false);
                        if (redPacketCount > 1) redpacket_id = redPackets.get(1).get_id();
                    }
                });
                check_c3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        check_c3.setChecked(true);
                        check_c1.setChecked(false);
                        check_c2.setChecked(false);
                        if (redPacketCount > 2) redpacket_id = redPackets.get(2).get_id();
                    }
                });
                // This local button shadows the activity's pay button and only closes the dialog,
                // since the selection is already stored.
                Button_GoPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.Button_GoPay:
                money = money_edit.getText().toString().trim();
                // Only the exact text "0" is rejected here; empty input cannot reach this point
                // because the button is disabled while the field is empty.
                if (money.equals("0")) {
                    ToastUtil.showToast(VegetablesActivity.this, R.mipmap.sogh_toast, "金额不能为0", 1, "");
                } else {
                    if (weixin_check.isChecked()) {

                        // The WeChat branch needs the WeChat app installed; otherwise it only
                        // shows a toast and sends nothing.
                        if (!MyApplication.wxAPI.isWXAppInstalled()) {
                            Toast.makeText(this, "您未安装微信，不能支付", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // Order body: order_type is "1" here, "2" for Alipay and "3" for
                                // the third method. order_money is the typed amount, and
                                // redpacket_id is the current selection, empty when there is none.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("product_id", id);
                                jsonObject.put("order_type", "1");
                                jsonObject.put("order_money", money);
                                jsonObject.put("redpacket_id", redpacket_id);

                                String data = jsonObject.toString();
                                OkHttpClient client = new OkHttpClient();
                                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
                                Log.e("YZS", data + "");
                                // The session token from Constant.Token travels in the access-key
                                // header; the other two branches build the same request.
                                Request request = new Request.Builder().url(url.baseUrl + "order/create").addHeader("access-key", Constant.Token).post(body).build();
                                Call call = client.newCall(request);
                                // OkHttp calls these callbacks on a background thread, so the body
                                // is read there and all UI work is posted through runOnUiThread.
                                call.enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        ToastUtil.showRequestFailedOnUiThread(VegetablesActivity.this);
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // The body string can be read only once, so it is captured
                                        // in a final local for the UI runnable.
                                        final String responseStr = response.body().string();

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Gson gson = new Gson();

                                                try {
                                                    WeChatPayProductBean weChatBean = gson.fromJson(responseStr, WeChatPayProductBean.class);
                                                    Log.e("YZS", weChatBean.getCode() + "");
                                                    // On code 1 the order type, amount and order id are
                                                    // stored in Constant for later screens, and the
                                                    // PayReq is filled entirely from the server's
                                                    // pay_params.
                                                    if (weChatBean.getCode() == 1) {

                                                        Constant.buy_Type = 3;
                                                        Constant.buy_type = "1";
                                                        //购买金额
                                                        Constant.buy_money = money;
                                                        Constant.pay_sn_one = weChatBean.getData().getOrder_info().get_id();


                                                        // The API object is created without an app id and
                                                        // then registered with Constant.WECHAT_APPID before
                                                        // the pay request is sent.
                                                        IWXAPI api = WXAPIFactory.createWXAPI(VegetablesActivity.this, null);
                                                        //把 微信AppID 注册到微信
                                                        api.registerApp(Constant.WECHAT_APPID);

                                                        PayReq request = new PayReq();
                                                        request.appId = weChatBean.getData().getPay_params().getAppid();
                                                        request.partnerId = weChatBean.getData().getPay_params().getPartnerid();
                                                        request.prepayId = weChatBean.getData().getPay_params().getPrepayid();
                                                        request.packageValue = weChatBean.getData().getPay_params().getPackageX();
                                                        request.nonceStr = weChatBean.getData().getPay_params().getNoncestr();
                                                        // PayReq takes the timestamp as text, so the numeric
                                                        // value is converted to a string.
                                                        request.timeStamp = weChatBean.getData().getPay_params().getTimestamp() + "";
                                                        request.sign = weChatBean.getData().getPay_params().getSign();
                                                        Log.e("YZS", request.sign.toString() + request.appId);
                                                        api.sendReq(request);

                                                    } else {

                                                        Toast.makeText(VegetablesActivity.this, weChatBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                                                    }
                                                } catch (Exception e) {
                                                    ToastUtil.showToast(VegetablesActivity.this, R.mipmap.sogh_toast, "支付功能暂未开放", 3, "");
                                                }

                                            }
                                        });

                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    } else if (zhifu_check.isChecked()) {
                        // The Alipay branch sends the same order body with order_type "2".
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("product_id", id);
                            jsonObject.put("order_type", "2");
                            jsonObject.put("order_money", money);
                            jsonObject.put("redpacket_id", redpacket_id);

                            String data = jsonObject.toString();
                            OkHttpClient client = new OkHttpClient();
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
                            Log.e("YZS", data + "");
                            Request request = new Request.Builder().url(url.baseUrl + "order/create").addHeader("access-key", Constant.Token).post(body).build();
                            Call call = client.newCall(request);
                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    ToastUtil.showRequestFailedOnUiThread(VegetablesActivity.this);
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    final String responseStr = response.body().string();

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Gson gson = new Gson();

                                            try {
                                                PayProductBean payBean = gson.fromJson(responseStr, PayProductBean.class);
                                                Log.e("YZS", payBean.getCode() + "");
                                                if (payBean.getCode() == 1) {
                                                    Constant.buy_type = "2";
                                                    //购买金额
                                                    Constant.buy_money = money;
                                                    Constant.pay_sn_one = payBean.getData().getOrder_info().get_id();
                                                    // The pay_params object's toString() is passed to
                                                    // the Alipay SDK as the order-info string.
                                                    final String OrderInfo = payBean.getData().getPay_params().toString();

                                                    // payV2 waits for the Alipay flow to finish, so it
                                                    // runs on a new thread. Its result map goes to
                                                    // handler so the outcome is handled on the main
                                                    // thread.
                                                    Runnable payRunnable = new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            PayTask alipay = new PayTask(VegetablesActivity.this);
                                                            Map<String, String> result = alipay.payV2(OrderInfo, true);
                                                            Message msg = new Message();
                                                            msg.what = SDK_PAY_FLAG;
                                                            msg.obj = result;
                                                            handler.sendMessage(msg);
                                                        }
                                                    };
                                                    Thread payThread = new Thread(payRunnable);
                                                    payThread.start();
                                                } else {

                                                    Toast.makeText(VegetablesActivity.this, payBean.getMsg() + "支付有误", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                ToastUtil.showToast(VegetablesActivity.this, R.mipmap.sogh_toast, "支付功能暂未开放", 3, "");
                                            }

                                        }
                                    });

                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (sodexo_check.isChecked()) {
                        // The third method uses no payment SDK: the server's code alone decides
                        // the outcome, and the reply is read with JSONObject rather than Gson.
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("product_id", id);
                            jsonObject.put("order_money", money);
                            jsonObject.put("order_type", "3");
                            jsonObject.put("redpacket_id", redpacket_id);
                            String data = jsonObject.toString();

                            OkHttpClient client = new OkHttpClient();
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
                            Log.e("YZS", data + "");
                            Request request = new Request.Builder().url(url.baseUrl + "order/create").addHeader("access-key", Constant.Token).post(body).build();
                            Call call = client.newCall(request);
                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    ToastUtil.showRequestFailedOnUiThread(VegetablesActivity.this);
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    final String responseStr = response.body().string();

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            JSONObject jsonObject1 = null;
                                            try {
                                                jsonObject1 = new JSONObject(responseStr);
                                                int code = jsonObject1.getInt("code");
                                                String msg = jsonObject1.getString("msg");
                                                // On success it opens the finish screen but keeps
                                                // this one open, then calls Tel again to refresh the
                                                // packet state.
                                                if (code == 1) {
                                                    Constant.buy_type = "3";

                                                    Constant.buy_money = money;
                                                    startActivity(new Intent(VegetablesActivity.this, VegetablesfinishActivity.class));
                                                    Toast.makeText(VegetablesActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                                    Tel();
                                                } else {

                                                    Toast.makeText(VegetablesActivity.this, msg + "", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                // A malformed reply or a missing code or msg field
                                                // ends here with the generic request-failed toast.
                                                ToastUtil.showRequestFailed(VegetablesActivity.this);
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

                break;
            default:
                break;
        }
    }

    /**
     * The what value stamped on Alipay result messages; handleMessage does not check it.
     */
    private int SDK_PAY_FLAG = 0;
    /**
     * Id of the chosen packet, or empty for none; Tel and the dialog check boxes set it, and every
     * order body sends it.
     */
    private String redpacket_id="";
    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs on
     * the main looper. Every message is treated as an Alipay result map.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            Log.e("YZS", resultInfo.toString() + "");
            Log.e("YZS", resultInfo.toString() + "");
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                //支付成功
                startActivity(new Intent(VegetablesActivity.this, VegetablesfinishActivity.class));
                // After a successful Alipay payment this screen closes, unlike the third method's
                // success path.
                finish();
                Log.e("YZS", "   recharg");
                Toast.makeText(VegetablesActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                //支付失败
                Toast.makeText(VegetablesActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Asks the backend through ApiMethods for the state of order pay_sn. It toasts on code 1,
     * shows the server message for other codes and the request-failed toast on error.
     */
    public void PayResult(String pay_sn) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("order_id", pay_sn);
        Observer<PayResultBean> observer = new Observer<PayResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PayResultBean payResultBean) {
                if (payResultBean.getCode() == 1) {
                    Toast.makeText(VegetablesActivity.this, "订单完成", Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(VegetablesActivity.this, payResultBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showRequestFailed(VegetablesActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
        Log.e("YZS", hashMap.toString());
        ApiMethods.getPayResult(observer, hashMap);
    }

    /**
     * Only calls the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
