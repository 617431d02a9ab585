/*
 * Runs a screen with two forms, password login and phone registration, plus a WeChat sign-in; the
 * login_t and resign_t tabs switch between the forms. initView binds the views and registers the
 * activity with EventBus. It also attaches watchers that enable each submit button only while its
 * fields pass the RegexUtils checks. Password login posts JSON directly through OkHttp, while code
 * requests, code checks and the WeChat code exchange go through ApiMethods with RxJava observers.
 * A successful login stores the token in both Constant.Token and the "token" preferences before
 * opening MainActivity. WeChat results arrive as WeiXin events, so registration in initView must
 * come first, and onDestroy unregisters.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.base.MyApplication;
import com.example.yuzishun.housekeeping.custom.CheckEditForButton;
import com.example.yuzishun.housekeeping.custom.EditTextChangeListener;
import com.example.yuzishun.housekeeping.model.CodeBean;
import com.example.yuzishun.housekeeping.model.CodeTestBean;
import com.example.yuzishun.housekeeping.model.WeChatLoginBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.ClearEditText;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.RegexUtils;
import com.example.yuzishun.housekeeping.utils.SpUtil;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.example.yuzishun.housekeeping.wechatbean.WeiXin;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every click listener set in initView points back to this activity, so one onClick switch
 * dispatches by view id.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.button_login)
    Button button_login;
    @BindView(R.id.WecChat_login)
    ImageView WecChat_login;
    @BindView(R.id.resign_phone)
    ClearEditText resign_phone;
    @BindView(R.id.Hou_Code)
    Button Hou_Code;
    @BindView(R.id.resign_code)
    ClearEditText resign_code;
    @BindView(R.id.layout_reigsn)
    LinearLayout layout_reigsn;

    @BindView(R.id.layout_login)
    LinearLayout layout_login;
    @BindView(R.id.login_password)
    ClearEditText login_password;
    @BindView(R.id.login_phone)
    ClearEditText login_phone;
    @BindView(R.id.wang_id)
    TextView wang_id;
    @BindView(R.id.login_t)
    TextView login_t;
    @BindView(R.id.resign_t)
    TextView resign_t;
    @BindView(R.id.check_tel)
    CheckBox check_tel;
    @BindView(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    @BindView(R.id.button_resign)
    Button button_resign;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.disna)
    TextView disna;
    /**
     * Passed unchanged as the "type" extra to SetPassWordActivity after a code is verified;
     * nothing in this class changes it from 0.
     */
    private int type = 0;
    /**
     * 1 while check_tel is checked and 0 otherwise; it starts at 1, so agreement counts as given
     * until check_tel reports unchecked.
     */
    private int agreeState = 1;
    private RegexUtils regexUtils;
    /**
     * Static handle to the most recently initialized instance, assigned in initView.
     */
    public static LoginActivity intentsat;
    //获取IWXAPI这个类的对象
    private IWXAPI wxAPI;
    /**
     * Null until the first successful code request; onDestroy cancels it only if it was set.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    public int intiLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Binding must come first, because every listener below dereferences the bound fields.
        ButterKnife.bind(this);
        intentsat = this;
        xieyi.setOnClickListener(this);
        resign_t.setOnClickListener(this);
        login_t.setOnClickListener(this);
        button_login.setOnClickListener(this);
        WecChat_login.setOnClickListener(this);
        Hou_Code.setOnClickListener(this);
        wang_id.setOnClickListener(this);
        button_resign.setOnClickListener(this);
        regexUtils = new RegexUtils(this);
        // Needed for onEventMainThread to receive WeiXin events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The third argument is the SDK's signature-check flag; the WeChat click handler sends
        // through MyApplication.wxAPI rather than this field.
        wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, true);
        wxAPI.registerApp(Constant.WECHAT_APPID);
        setbutton();
        CheckEditForButton checkEditForButton = new CheckEditForButton(button_login);
        checkEditForButton.addEditText(login_phone, login_password);
        // Only a true isHasContent triggers a check: login_phone must pass isPhone and
        // login_password must pass isPassWord. On false the button keeps whatever state it had.
        checkEditForButton.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                if (isHasContent) {
                    if (regexUtils.isPhone(login_phone.getText().toString().trim()) && regexUtils.isPassWord(login_password.getText().toString().trim())) {
                        button_login.setEnabled(true);
                    } else {
                        button_login.setEnabled(false);
                    }
                }
            }
        });
        CheckEditForButton checkEditForButton2 = new CheckEditForButton(button_resign);
        checkEditForButton2.addEditText(resign_phone, resign_code);

        checkEditForButton2.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                if (isHasContent) {
                    // The verification code field is validated with isPassWord, and agreeState
                    // must also be 1 for the register button to enable.
                    if (agreeState == 1 && regexUtils.isPhone(resign_phone.getText().toString().trim()) && regexUtils.isPassWord(resign_code.getText().toString().trim())) {
                        button_resign.setEnabled(true);

                    } else {
                        button_resign.setEnabled(false);

                    }
                }
            }
        });
        // Re-evaluates the register button on every toggle with the same rule as the watcher
        // above, because the agreement state is part of that rule.
        check_tel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agreeState = 1;
                    if (agreeState == 1 && regexUtils.isPhone(resign_phone.getText().toString().trim()) && regexUtils.isPassWord(resign_code.getText().toString().trim())) {
                        button_resign.setEnabled(true);

                    } else {
                        button_resign.setEnabled(false);

                    }
                } else {
                    // With agreeState just set to 0, the condition below is false, so this branch
                    // always disables button_resign.
                    agreeState = 0;
                    if (agreeState == 1 && regexUtils.isPhone(resign_phone.getText().toString().trim()) && regexUtils.isPassWord(resign_code.getText().toString().trim())) {
                        button_resign.setEnabled(true);

                    } else {
                        button_resign.setEnabled(false);

                    }
                }
            }
        });


    }

    /**
     * Ties Hou_Code to resign_phone alone. When the field has content, the button is enabled in
     * login_button_check color if the number passes isPhone, or disabled and grayed otherwise.
     * Called from initView and again whenever the registration tab is chosen.
     */
    public void setbutton() {
        CheckEditForButton checkEditForButton = new CheckEditForButton(Hou_Code);
        checkEditForButton.addEditText(resign_phone);
        checkEditForButton.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                if (isHasContent) {
                    if (regexUtils.isPhone(resign_phone.getText().toString().trim())) {
                        Hou_Code.setEnabled(true);
                        Hou_Code.setTextColor(getResources().getColor(R.color.login_button_check));
                    } else {
                        Hou_Code.setEnabled(false);
                        Hou_Code.setTextColor(getResources().getColor(R.color.gray_Overall_hint));
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Toggling cbDisplayPassword swaps login_password between plain and masked text.
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: "+isChecked );
                if (isChecked) {
                    login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the transformation swap;
                    // the unchecked branch does the same.
                    login_password.setSelection(login_password.getText().length());
                } else {
                    login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    login_password.setSelection(login_password.getText().length());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xieyi:
                startActivity(new Intent(this, UserXIeActivity.class));
                break;
            case R.id.wang_id:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
            case R.id.Hou_Code:
                // The number is checked again at click time, so an invalid number gets a toast and
                // no request is sent.
                if (!regexUtils.isPhone(resign_phone.getText().toString().trim())) {

                    ToastUtil.showToast(this, R.mipmap.sogh_toast, "该号码不存在", 1, "");

                } else {
                    code(resign_phone.getText().toString().trim());

                }
                break;
            case R.id.button_login:
                // Both fields are checked again; if either fails, the same error toast is shown
                // and nothing is sent.
                if (!regexUtils.isPhone(login_phone.getText().toString().trim()) || !regexUtils.isPassWord(login_password.getText().toString().trim())) {
                    ToastUtil.showToast(this, R.mipmap.sogh_toast, "该号码不存在", 1, "");
                } else {
                    login();
                }
                break;
            case R.id.login_t:
                // Login tab: shows the login form, disna and the WeChat button, makes login_t bold
                // at 34sp and sets resign_t to 24sp, not bold. The resign_t case below is the
                // mirror image.
                button_login.setVisibility(View.VISIBLE);
                button_resign.setVisibility(View.GONE);
                layout_reigsn.setVisibility(View.GONE);
                TextPaint tp = login_t.getPaint();
                disna.setVisibility(View.VISIBLE);
                WecChat_login.setVisibility(View.VISIBLE);
                tp.setFakeBoldText(true);
                login_t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
                login_t.setTextColor(getResources().getColor(R.color.black_shou));
                resign_t.setTextColor(getResources().getColor(R.color.gray_Overall_login));
                resign_t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                TextPaint tp2 = resign_t.getPaint();
                tp2.setFakeBoldText(false);
                layout_login.setVisibility(View.VISIBLE);
                break;
            case R.id.resign_t:
                // Registration tab: hides the WeChat entry and the login form, enlarges and bolds
                // resign_t, and re-runs setbutton() for Hou_Code.
                disna.setVisibility(View.GONE);
                WecChat_login.setVisibility(View.GONE);
                button_login.setVisibility(View.GONE);
                button_resign.setVisibility(View.VISIBLE);
                TextPaint tp3 = login_t.getPaint();
                tp3.setFakeBoldText(false);
                resign_t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
                resign_t.setTextColor(getResources().getColor(R.color.black_shou));
                login_t.setTextColor(getResources().getColor(R.color.gray_Overall_login));
                login_t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                TextPaint tp4 = resign_t.getPaint();
                tp4.setFakeBoldText(true);
                layout_reigsn.setVisibility(View.VISIBLE);
                layout_login.setVisibility(View.GONE);
                setbutton();
                break;
            case R.id.button_resign:
                // resign() itself rejects an empty code before any network call.
                resign();
                break;
            case R.id.WecChat_login:
                // Proceeds only if the WeChat app is installed. The reply is not handled here:
                // onEventMainThread acts on a posted WeiXin event of type 1 that carries the
                // authorization code.
                if (MyApplication.wxAPI.isWXAppInstalled()) {
                    final SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for user-info permission; the state string travels with
                    // the request.
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    MyApplication.wxAPI.sendReq(req);
                } else {
                    //提示用户没有安装微信
                    Toast.makeText(this, "您还未安装微信客户端,不能登录", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private int login;

    /**
     * Posts {"phone","password"} as JSON to user/login. On code 1 the token goes into
     * Constant.Token and the "token" preferences. 1000003 means unregistered and 1000002 means
     * wrong password. Any other code gives no feedback; a network failure or an unreadable answer
     * is told.
     */
    private void login() {
        // Builds the body from trimmed field text, e.g.
        // {"phone":"13800000000","password":"abc123"}.
        final Gson gson = new Gson();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", login_phone.getText().toString().trim());
        hashMap.put("password", login_password.getText().toString().trim());
        String params = gson.toJson(hashMap);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(JSON, params);

        // A new OkHttpClient is built for each login attempt.
        OkHttpClient client = new OkHttpClient();

        final Request request = new Request.Builder().url(url.baseUrl + "user/login").post(body)
                .build();

        Call call = client.newCall(request);
        // enqueue runs the call asynchronously and both callbacks run on an OkHttp worker thread,
        // which is why onFailure uses the OnUiThread toast and onResponse posts to the main
        // thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("YZS", e.getMessage() + "");
                ToastUtil.showRequestFailedOnUiThread(LoginActivity.this);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() performs the body read, so it happens here off the main thread; only
                // the resulting string is handed to runOnUiThread.
                final String responseStr = response.body().string();
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            // getInt and getString throw JSONException when "code" or "msg" is
                            // absent, which lands in the catch below.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            Log.e("YZS", code + "");
                            if (code == 1000003) {
                                ToastUtil.showToast(LoginActivity.this, R.mipmap.sogh_toast, "该号码未注册", 1, "");
                            } else if (code == 1) {
                                // On success a missing "data" or "token" also throws
                                // JSONException, so no token is stored and the request-failed
                                // toast shows instead.
                                String token = jsonObject.getJSONObject("data").getString("token");
                                Constant.Token = token;
                                SpUtil spUtil = new SpUtil(LoginActivity.this, "token");
                                spUtil.putString("token", token);
                                Log.e("YZS", "login");
                                ToastUtil.showToast(LoginActivity.this, R.mipmap.sogh_toast, "登录成功", 3, "");
                                // finish() after startActivity removes the login screen from the
                                // back stack.
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();
                            } else if (code == 1000002) {
                                ToastUtil.showToast(LoginActivity.this, R.mipmap.error_toast, "密码错误", 1, "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showRequestFailed(LoginActivity.this);
                        }

                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering to a destroyed activity, and cancelling the
        // timer stops onTick from touching Hou_Code afterwards.
        EventBus.getDefault().unregister(this);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        Log.i("ansen", "收到eventbus请求 type:" + weiXin.getType());
        if (weiXin.getType() == 1) {
            //请求accessToken
            String code = weiXin.getCode();
            getAccessToken(code);
        }
    }

    /**
     * Sends the WeChat code to ApiMethods.getWeChatLogin as {"code": code}. On response code 1 the
     * token is saved to Constant.Token and the "token" preferences in both branches. An empty
     * phone leads to BingPhoneActivity, and any other phone to MainActivity. Other codes show the
     * server's msg, and errors show the request-failed toast. Neither path finishes this activity.
     */
    public void getAccessToken(String code) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("code", code);
        Observer<WeChatLoginBean> observer = new Observer<WeChatLoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WeChatLoginBean weChatLoginBean) {
                if (weChatLoginBean.getCode() == 1) {
                    ToastUtil.showToast(LoginActivity.this, R.mipmap.sogh_toast, "微信登录成功", 3, "");
                    if (weChatLoginBean.getData().getPhone().equals("")) {
                        Constant.Token = weChatLoginBean.getData().getToken();
                        SpUtil spUtil = new SpUtil(LoginActivity.this, "token");
                        spUtil.putString("token", weChatLoginBean.getData().getToken());
                        Intent intent = new Intent(LoginActivity.this, BingPhoneActivity.class);
                        startActivity(intent);


                    } else {
                        Constant.Token = weChatLoginBean.getData().getToken();
                        SpUtil spUtil = new SpUtil(LoginActivity.this, "token");
                        spUtil.putString("token", weChatLoginBean.getData().getToken());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }


                } else {
                    ToastUtil.showToast(LoginActivity.this, R.mipmap.sogh_toast, weChatLoginBean.getMsg() + "", 3, "");

                }


            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showRequestFailed(LoginActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
        ApiMethods.getWeChatLogin(observer, hashMap);
    }

    /**
     * Requests an SMS code with useType "1" for the number passed in, which the caller takes from
     * resign_phone. Response 1 starts a 60-second countdown on Hou_Code and confirms the send;
     * 4000003 means the number is already registered; other codes show the server's msg.
     */
    public void code(String login_phone) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", login_phone);
        hashMap.put("useType", "1");
        Observer<CodeBean> observer = new Observer<CodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CodeBean codeBean) {
                if (codeBean.getCode() == 1) {
                    // 60000 ms in total, ticking every 1000 ms; a second successful request
                    // replaces the reference with a new timer.
                    myCountDownTimer = new MyCountDownTimer(60000, 1000);
                    myCountDownTimer.start();
                    ToastUtil.showToast(LoginActivity.this, R.mipmap.right_toast, "验证码已发送", 1, "");
                } else if (codeBean.getCode() == 4000003) {
                    ToastUtil.showToast(LoginActivity.this, R.mipmap.sogh_toast, "该号码已注册", 1, "");
                } else {
                    ToastUtil.showToast(LoginActivity.this, R.mipmap.sogh_toast, codeBean.getMsg() + "", 3, "");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showRequestFailed(LoginActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
        ApiMethods.getCode(observer, hashMap);
    }

    /**
     * Locks Hou_Code during the countdown: onTick makes it unclickable and shows the remaining
     * whole seconds, and onFinish restores its text, color and clickability.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            Hou_Code.setClickable(false);
            Hou_Code.setTextColor(getResources().getColor(R.color.black_shou));
            // Integer division truncates, so 59400 ms left shows "59s".
            Hou_Code.setText(l / 1000 + "s");


        }

        @Override
        public void onFinish() {
            Hou_Code.setText("重新获取验证码");
            Hou_Code.setTextColor(getResources().getColor(R.color.login_button_check));
            Hou_Code.setClickable(true);
        }
    }

    /**
     * Verifies the SMS code through ApiMethods.getCodeTest, sending the phone, the code and
     * useType "1". Response 1 opens SetPassWordActivity with the phone and type extras. 2000007
     * and every other code show the same error toast.
     */
    public void resign() {
        if (resign_code.getText().toString().trim().equals("")) {
            ToastUtil.showToast(this, R.mipmap.sogh_toast, "验证码未填写", 1, "");
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("phone", resign_phone.getText().toString().trim());
            hashMap.put("code", resign_code.getText().toString().trim());
            hashMap.put("useType", "1");
            Observer<CodeTestBean> observer = new Observer<CodeTestBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(CodeTestBean codeTestBean) {
                    if (codeTestBean.getCode() == 1) {
                        ToastUtil.showToast(LoginActivity.this, R.mipmap.right_toast, "验证码正确,请填写密码", 1, "");
                        Intent intent = new Intent(LoginActivity.this, SetPassWordActivity.class);
                        // The phone is read from the field again when the response arrives, not
                        // taken from the request that was sent.
                        intent.putExtra("phone", resign_phone.getText().toString().trim());
                        intent.putExtra("type", type);
                        startActivity(intent);

                    } else if (codeTestBean.getCode() == 2000007) {
                        ToastUtil.showToast(LoginActivity.this, R.mipmap.error_toast, "验证码错误", 1, "");

                    } else {
                        ToastUtil.showToast(LoginActivity.this, R.mipmap.error_toast, "验证码错误", 1, "");

                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showRequestFailed(LoginActivity.this);
                }

                @Override
                public void onComplete() {

                }
            };
            ApiMethods.getCodeTest(observer, hashMap);
        }
    }

    private long exitTime;
}
