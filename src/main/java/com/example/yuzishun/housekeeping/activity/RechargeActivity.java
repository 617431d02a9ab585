/*
 * Runs an account top-up: the user enters an amount, picks one of three payment methods, and the
 * chosen method asks the server for an order. For WeChat the server's pay parameters go straight
 * into a PayReq. For Alipay the order string goes to PayTask on a worker thread, and the result
 * comes back to the main thread through handler. Before paying, the shared static fields in
 * Constant (order id, payment type, amount) are set so later screens can read them. PayResult
 * queries an order's state by id and reports it in a toast.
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
import com.example.yuzishun.housekeeping.custom.CheckEditForButton;
import com.example.yuzishun.housekeeping.custom.EditTextChangeListener;
import com.example.yuzishun.housekeeping.model.PayBean;
import com.example.yuzishun.housekeeping.model.PayResultBean;
import com.example.yuzishun.housekeeping.model.WeChatBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.ClearEditText;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.PayResult;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.zhifu_check)
    CheckBox zhifu_check;
    @BindView(R.id.weixin_check)
    CheckBox weixin_check;
    @BindView(R.id.sodexo_check)
    CheckBox sodexo_check;
    @BindView(R.id.Button_GoPay)
    Button Button_GoPay;
    //微信
    @BindView(R.id.wechat_layout)
    RelativeLayout wechat_layout;
    //支付
    @BindView(R.id.zhifu_layout)
    RelativeLayout zhifu_layout;
    //余额
    @BindView(R.id.sodexo_layout)
    RelativeLayout sodexo_layout;
    /**
     * The trimmed amount text, captured on each pay click; the server callbacks read it later, so
     * editing the field after a click does not change what they store.
     */
    private String money;
    @BindView(R.id.money_edit)
    ClearEditText money_edit;

    /**
     * Static handle to the most recently initialized instance, set in initView, so code elsewhere
     * can reach this screen without being passed a reference.
     */
    public static RechargeActivity intentsat;

    @Override
    public int intiLayout() {
        return R.layout.activity_recharge;
    }



    @Override
    public void initView() {
        // Binding must come before every listener registration below, because all view fields are
        // null until it runs.
        ButterKnife.bind(this);
        intentsat = this;
        image_back.setOnClickListener(this);
        Button_GoPay.setOnClickListener(this);
        zhifu_check.setOnClickListener(this);
        zhifu_layout.setOnClickListener(this);
        weixin_check.setOnClickListener(this);
        wechat_layout.setOnClickListener(this);
        sodexo_layout.setOnClickListener(this);
        sodexo_check.setOnClickListener(this);
        title_text.setText("在线充值");
        // The helper watches money_edit and reports through allHasContent whether it has text; the
        // listener turns that into the pay button's enabled state.
        CheckEditForButton checkEditForButton = new CheckEditForButton(Button_GoPay);
        checkEditForButton.addEditText(money_edit);
        checkEditForButton.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean hasContent) {
                // Non-empty text other than "0" enables the button, empty text disables it, and
                // exactly "0" leaves the state as it was. For example, typing "10" and then
                // deleting the "1" keeps the button enabled at "0", which is why the pay click
                // checks for "0" again.
                if (hasContent){
                    if (!money_edit.getText().toString().trim().equals("0")  ){
                        Button_GoPay.setEnabled(true);
                    }
                }else{
                    Button_GoPay.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Each row and its checkbox force the same single choice among the three methods. A click
        // on a CheckBox that is already checked first toggles it off, and the explicit
        // setChecked(true) turns it back on, so clicking a method can never leave it deselected.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.zhifu_layout:
                zhifu_check.setChecked(true);
                weixin_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;

            case R.id.wechat_layout:
                weixin_check.setChecked(true);
                zhifu_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;

            case R.id.sodexo_layout:
                sodexo_check.setChecked(true);
                weixin_check.setChecked(false);
                zhifu_check.setChecked(false);
                break;

            case R.id.sodexo_check:
                sodexo_check.setChecked(true);
                weixin_check.setChecked(false);
                zhifu_check.setChecked(false);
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

            case R.id.Button_GoPay:
                // Only the exact text "0" is rejected here; any other amount goes to the server as
                // typed.
                money = money_edit.getText().toString().trim();
                if (money.equals("0")){
                    ToastUtil.showToast(this, R.mipmap.sogh_toast,"金额不能为0",1,"");
                }else {
                    // Methods are checked in the order WeChat, Alipay, balance, and the click
                    // handlers above leave at most one of them checked once any is clicked. If
                    // none is checked, the click does nothing.
                    if (weixin_check.isChecked()) {
                        // Paying through WeChat needs the app, so without it the order is not
                        // requested at all.
                        if (!MyApplication.wxAPI.isWXAppInstalled()) {
                            Toast.makeText(this, "您未安装微信，不能支付", Toast.LENGTH_SHORT).show();
                        } else {
                            // Request body for the order: a fixed product id, the amount,
                            // order_type "1" for WeChat (the Alipay branch sends "2"), and the
                            // value stored in Constant.Tel_text.
                            HashMap<String, String> stringStringHashMap = new HashMap<>();
                            stringStringHashMap.put("product_id", "5bd12d7707a234bf4c05cff3");
                            stringStringHashMap.put("order_money", money);
                            stringStringHashMap.put("order_type", "1");
                            stringStringHashMap.put("service_info", Constant.Tel_text);
                            Observer<WeChatBean> observer = new Observer<WeChatBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(WeChatBean weChatBean) {
                                    // Only code 1 goes on to payment; any other code ends with no
                                    // message.
                                    if (weChatBean.getCode() == 1) {
                                        // The shared fields are written before the WeChat request
                                        // goes out, so the result screen can show the amount and
                                        // the method. buy_Type and buy_type are separate fields,
                                        // and both are set here.
                                        Constant.pay_sn_one = weChatBean.getData().getOrder_info().get_id();
                                        Constant.buy_Type = 1;
                                        Constant.buy_type ="1";
                                        Constant.buy_money=money;
                                        // A new API instance is created and registered with
                                        // Constant.WECHAT_APPID for this request, separate from
                                        // MyApplication.wxAPI, which is used for the install
                                        // check.
                                        IWXAPI api = WXAPIFactory.createWXAPI(RechargeActivity.this, null);
                                        api.registerApp(Constant.WECHAT_APPID);
                                        PayReq request = new PayReq();
                                        request.appId = weChatBean.getData().getPay_params().getAppid();
                                        request.partnerId = weChatBean.getData().getPay_params().getPartnerid();
                                        request.prepayId = weChatBean.getData().getPay_params().getPrepayid();
                                        request.packageValue = weChatBean.getData().getPay_params().getPackageX();
                                        request.nonceStr = weChatBean.getData().getPay_params().getNoncestr();
                                        // PayReq holds the timestamp as a string, so the server
                                        // value is concatenated with an empty string.
                                        request.timeStamp = weChatBean.getData().getPay_params().getTimestamp() + "";
                                        request.sign = weChatBean.getData().getPay_params().getSign();
                                        Log.e("YZS", "" + request.sign.toString() + request.appId);

                                        api.sendReq(request);

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                    // Any network or parsing error is reported as the payment
                                    // feature not yet being open, which is the toast's text, and
                                    // not as a request failure.
                                    ToastUtil.showToast(RechargeActivity.this, R.mipmap.sogh_toast,"支付功能暂未开放",3,"");
                                }

                                @Override
                                public void onComplete() {

                                }
                            };
                            ApiMethods.getWeChat(observer, stringStringHashMap);
                        }
                    } else if (zhifu_check.isChecked()) {

                        // Same body as the WeChat request except that order_type is "2".
                        HashMap<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("product_id", "5bd12d7707a234bf4c05cff3");
                        stringStringHashMap.put("order_money", money);
                        stringStringHashMap.put("order_type", "2");
                        stringStringHashMap.put("service_info", Constant.Tel_text);
                        Observer<PayBean> observer = new Observer<PayBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(PayBean payBean) {
                                if (payBean.getCode() == 1) {
                                    // The shared fields are written before payment starts, so the
                                    // order id, method and amount are in place whatever the
                                    // outcome.
                                    Constant.buy_type ="2";
                                    Constant.buy_money=money;
                                    Constant.pay_sn_one = payBean.getData().getOrder_info().get_id();
                                    // The server's pay_params object goes to Alipay in its
                                    // toString form, so that form has to be the order string payV2
                                    // accepts.
                                    final String OrderInfo = payBean.getData().getPay_params().toString();
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(RechargeActivity.this);
                                            Map<String, String> result = alipay.payV2(OrderInfo, true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            handler.sendMessage(msg);
                                        }
                                    };
                                    // payV2 blocks until the Alipay flow ends, so it runs on its
                                    // own thread, and the map it returns is posted to handler to
                                    // reach the main thread.
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                    Log.e("YZS", "" + payBean.getData().getOrder_info().get_id());
                                } else {
                                    // A code other than 1 shows a generic failure toast.
                                    Toast.makeText(RechargeActivity.this, "失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                ToastUtil.showToast(RechargeActivity.this, R.mipmap.sogh_toast,"支付功能暂未开放",3,"");
                            }

                            @Override
                            public void onComplete() {

                            }
                        };
                        Log.e("YZS", "" + stringStringHashMap.toString());
                        ApiMethods.getPay(observer, stringStringHashMap);

                    } else if (sodexo_check.isChecked()) {
                    }

                }

                break;

        }
    }

    /**
     * The what value for messages from the pay thread; handleMessage does not check it and treats
     * every message as an Alipay result map.
     */
    private int SDK_PAY_FLAG = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast assumes msg.obj is the Map returned by payV2.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();//同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            Log.e("YZS", "" + resultInfo.toString());
            Log.e("YZS", "" + resultInfo.toString());
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                startActivity(new Intent(RechargeActivity.this, PayFinishActivity.class));
                // The form is finished after PayFinishActivity is started, so pressing back does
                // not return to it.
                finish();
                Log.e("YZS", "recharg");
                Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

            }
        }
    };

    /**
     * Asks the server for the state of order pay_sn. Code 1 shows "order complete", other codes
     * show the server's msg, and errors are told.
     */
    public void PayResult(String pay_sn) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The id is sent under the key order_id and is not checked here, so a null or empty id
        // reaches the server as given.
        stringStringHashMap.put("order_id", pay_sn);
        Observer<PayResultBean> observer = new Observer<PayResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PayResultBean payResultBean) {
                if (payResultBean.getCode() == 1) {

                    Toast.makeText(RechargeActivity.this, "订单完成", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RechargeActivity.this, "" + payResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request failures use the generic failed-request toast, not the "not yet open"
                // message of the pay callbacks.
                ToastUtil.showRequestFailed(RechargeActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
        Log.e("YZS", "" + stringStringHashMap.toString());
        ApiMethods.getPayResult(observer, stringStringHashMap);
    }

}
