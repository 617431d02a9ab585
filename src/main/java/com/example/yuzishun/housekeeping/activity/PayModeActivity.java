/*
 * Pays a fixed bill of 129.00 by WeChat, Alipay or balance, chosen with the same one-of-three
 * check boxes as PayActivity. The sure button fills one request map with a fixed product_id, the
 * amount and Constant.Tel_text, adds order_type 1, 2 or 3 for the checked way, and passes it to
 * the matching ApiMethods call. Each reply reaches an onNext written for that branch on top of
 * PayObserver. On code 1 each branch sets the shared Constant fields for the later result screens
 * before handing off, and Alipay and balance successes end on PayResultswaterActivity. The order
 * request is left to ApiMethods rather than a hand-built OkHttp call.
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
import com.example.yuzishun.housekeeping.model.BalancePayBean;
import com.example.yuzishun.housekeeping.model.PayBean;
import com.example.yuzishun.housekeeping.model.WeChatBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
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

public class PayModeActivity extends BaseActivity implements View.OnClickListener{
    /**
     * ButterKnife.bind in initView fills these from activity_pay_mode; the rows and boxes mirror
     * PayActivity's, with sure as the pay button.
     */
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
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.sure)
    Button sure;
    /**
     * Static handle on the latest instance, set in initView.
     */
    public static PayModeActivity intentsat;
    /**
     * Bill amount, fixed at "129.00" in initView; sent as order_money and copied to
     * Constant.buy_money on success.
     */
    private String paymoney;
    private int i;

    @Override
    public int intiLayout() {
        return R.layout.activity_pay_mode;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        intentsat=this;
        paymoney="129.00";
        image_back.setOnClickListener(this);
        layout_weixin.setOnClickListener(this);
        layout_zhifu.setOnClickListener(this);
        zhifu_check.setOnClickListener(this);
        weixin_check.setOnClickListener(this);
        sodexo_check.setOnClickListener(this);
        sodexo_layout.setOnClickListener(this);
        sure.setOnClickListener(this);
        title_text.setText("生活缴费");
    }

    @Override
    public void initData() {

    }

    /**
     * Paired cases share one body, so a row and its box act alike: the chosen box is forced on and
     * the other two off. Back finishes at once, without the confirmation dialog PayActivity shows.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.weixin_layout:
            case R.id.weixin_check:
                weixin_check.setChecked(true);
                zhifu_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;
            case R.id.zhifu_layout:
            case R.id.zhifu_check:
                zhifu_check.setChecked(true);
                weixin_check.setChecked(false);
                sodexo_check.setChecked(false);
                break;
            case R.id.sodexo_layout:
            case R.id.sodexo_check:
                sodexo_check.setChecked(true);
                weixin_check.setChecked(false);
                zhifu_check.setChecked(false);
                break;
            case R.id.sure:
                // The bill is ordered as RechargeActivity orders a top-up; order_type picks the way.
                final HashMap<String, String> stringStringHashMap = new HashMap<>();
                // The map gets the common fields first; only the checked branch adds order_type,
                // so with no box checked nothing is sent. The product_id is fixed and the same on
                // every press.
                stringStringHashMap.put("product_id", "5bd12d7707a234bf4c05cff3");
                stringStringHashMap.put("order_money", paymoney);
                // service_info is read from Constant.Tel_text at the moment of the press.
                stringStringHashMap.put("service_info", Constant.Tel_text);
                if (weixin_check.isChecked()) {
                    // Checked before order_type is added or any call is made, so no order is
                    // created without WeChat.
                    if (!MyApplication.wxAPI.isWXAppInstalled()) {
                        Toast.makeText(this, "您未安装微信，不能支付", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    stringStringHashMap.put("order_type", "1");
                    ApiMethods.getWeChat(new PayObserver<WeChatBean>() {
                        @Override
                        public void onNext(WeChatBean weChatBean) {
                            if (weChatBean.getCode() == 1) {
                                // The order id and the three buy fields are set before sendReq,
                                // since WeChat's answer is handled outside this activity.
                                Constant.pay_sn_one = weChatBean.getData().getOrder_info().get_id();
                                // 4 sends WXPayEntryActivity's answer on to PayResultswaterActivity.
                                Constant.buy_Type = 4;
                                Constant.buy_type = "1";
                                Constant.buy_money = paymoney;
                                // Registered with the app's WeChat id; the seven PayReq fields set
                                // below all come from pay_params, and sendReq returns at once
                                // without the outcome.
                                IWXAPI api = WXAPIFactory.createWXAPI(PayModeActivity.this, null);
                                api.registerApp(Constant.WECHAT_APPID);
                                PayReq request = new PayReq();
                                request.appId = weChatBean.getData().getPay_params().getAppid();
                                request.partnerId = weChatBean.getData().getPay_params().getPartnerid();
                                request.prepayId = weChatBean.getData().getPay_params().getPrepayid();
                                request.packageValue = weChatBean.getData().getPay_params().getPackageX();
                                request.nonceStr = weChatBean.getData().getPay_params().getNoncestr();
                                request.timeStamp = weChatBean.getData().getPay_params().getTimestamp() + "";
                                request.sign = weChatBean.getData().getPay_params().getSign();
                                api.sendReq(request);
                            } else {
                                Toast.makeText(PayModeActivity.this, "" + weChatBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, stringStringHashMap);
                } else if (zhifu_check.isChecked()) {
                    stringStringHashMap.put("order_type", "2");
                    ApiMethods.getPay(new PayObserver<PayBean>() {
                        @Override
                        public void onNext(PayBean payBean) {
                            // Success sets buy_type, buy_money and pay_sn_one but leaves buy_Type
                            // as it was.
                            if (payBean.getCode() == 1) {
                                Constant.buy_type = "2";
                                Constant.buy_money = paymoney;
                                Constant.pay_sn_one = payBean.getData().getOrder_info().get_id();
                                // pay_params.toString() is taken as the signed order string for
                                // payV2.
                                final String OrderInfo = payBean.getData().getPay_params().toString();
                                // payV2 blocks until the user leaves Alipay, so it runs on its own
                                // thread and posts the result map to handler on the main thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayModeActivity.this);
                                        Map<String, String> result = alipay.payV2(OrderInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        handler.sendMessage(msg);
                                    }
                                }).start();
                            } else {
                                Toast.makeText(PayModeActivity.this, "" + payBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, stringStringHashMap);
                } else if (sodexo_check.isChecked()) {
                    stringStringHashMap.put("order_type", "3");
                    ApiMethods.getBalancePay(new PayObserver<BalancePayBean>() {
                        @Override
                        public void onNext(BalancePayBean balancePayBean) {
                            // No outside app is involved: code 1 is taken as paid, so
                            // PayResultswaterActivity opens and this screen finishes right away.
                            if (balancePayBean.getCode() == 1) {
                                Constant.buy_type = "3";
                                Constant.buy_money = paymoney;
                                startActivity(new Intent(PayModeActivity.this, PayResultswaterActivity.class));
                                finish();
                                Toast.makeText(PayModeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(PayModeActivity.this, "" + balancePayBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, stringStringHashMap);
                }
                break;
        }
    }

    /**
     * What the three pay calls share: an error shows the same notice and creates no payment.
     */
    private abstract class PayObserver<T> implements Observer<T> {
        /**
         * Subclasses supply only onNext; nothing is done on subscribe or completion, and the
         * Disposable is not kept.
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        /**
         * Any error from the call shows this notice; no Constant field has been set, since that
         * happens only in onNext on code 1.
         */
        @Override
        public void onError(Throwable e) {
            ToastUtil.showToast(PayModeActivity.this, R.mipmap.sogh_toast, "支付功能暂未开放", 3, "");
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Tags Alipay result messages; handleMessage never compares it.
     */
    private int SDK_PAY_FLAG = 0;

    /**
     * A field initializer run on the main thread, so the handler binds to the main Looper and
     * handleMessage may start activities and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            Log.e("YZS", ""+resultInfo.toString());
            Log.e("YZS", ""+resultInfo.toString());
            // Success opens PayResultswaterActivity, the same screen the balance branch opens, and
            // finishes this one; any other status shows the failure notice and leaves the choice
            // open.
            if (TextUtils.equals(resultStatus, "9000")) {
                startActivity(new Intent(PayModeActivity.this,PayResultswaterActivity.class));
                finish();
                Toast.makeText(PayModeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PayModeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        };
    };
}
