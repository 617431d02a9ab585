/*
 * Binds a phone number to the current account before the main screen opens. The user enters a
 * phone and requests a code through code(), which starts MyCountDownTimer when the send succeeds.
 * On submit, button_resign first verifies the code through ApiMethods.getCodeTest, and only a
 * result code of 1 leads on to ApiMethods.getBindphone. A successful bind runs tiao(), which sets
 * bound, opens MainActivity and finishes both LoginActivity.intentsat and this screen. onDestroy
 * reads bound to decide whether the stored token is cleared, while two CheckEditForButton watchers
 * keep the send-code and submit buttons tied to RegexUtils checks.
 */
package com.example.yuzishun.housekeeping.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.custom.CheckEditForButton;
import com.example.yuzishun.housekeeping.custom.EditTextChangeListener;
import com.example.yuzishun.housekeeping.model.CodeBean;
import com.example.yuzishun.housekeeping.model.CodeTestBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.ClearEditText;
import com.example.yuzishun.housekeeping.utils.RegexUtils;
import com.example.yuzishun.housekeeping.utils.SpUtil;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.example.yuzishun.housekeeping.wechatbean.BindPhoneBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BingPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.resign_phone)
    ClearEditText resign_phone;
    @BindView(R.id.Hou_Code)
    Button Hou_Code;
    @BindView(R.id.resign_code)
    ClearEditText resign_code;
    @BindView(R.id.button_resign)
    Button button_resign;
    @BindView(R.id.Layout_bingtrue)
    LinearLayout Layout_bingtrue;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.Layout_bingfalse)
    LinearLayout Layout_bingfalse;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.button_next)
    Button button_next;
    /**
     * Created in initView; the two watchers and the Hou_Code click all rely on it being set before
     * they run.
     */
    private RegexUtils regexUtils;
    private int type = 2;
    /**
     * Set once the phone is bound, so onDestroy keeps the token of the bound account.
     */
    private boolean bound;
    /**
     * Stays null until the first successful getCode response, hence the null check in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    public int intiLayout() {
        return R.layout.activity_bing_phone;
    }

    @Override
    public void initView() {
        // Binding has to come first, because every listener below is set on fields that
        // ButterKnife.bind fills in.
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        Hou_Code.setOnClickListener(this);
        button_resign.setOnClickListener(this);
        change.setOnClickListener(this);
        button_next.setOnClickListener(this);
        regexUtils = new RegexUtils(this);
        change.setOnClickListener(this);
        // Watches only the phone field: Hou_Code is enabled with the active colour when the
        // trimmed text passes isPhone, and disabled and greyed otherwise; while the field has no
        // content this listener changes nothing.
        CheckEditForButton checkEditForButton2 = new CheckEditForButton(Hou_Code);
        checkEditForButton2.addEditText(resign_phone);
        checkEditForButton2.setListener(new EditTextChangeListener() {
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

        // Watches both fields: button_resign is enabled only when the phone passes isPhone and the
        // code passes isPassWord; as above, this listener does nothing while either field lacks
        // content.
        CheckEditForButton checkEditForButton = new CheckEditForButton(button_resign);
        checkEditForButton.addEditText(resign_phone, resign_code);
        checkEditForButton.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                if (isHasContent) {
                    if (regexUtils.isPhone(resign_phone.getText().toString().trim()) && regexUtils.isPassWord(resign_code.getText().toString().trim())) {
                        button_resign.setEnabled(true);
                    } else {
                        button_resign.setEnabled(false);
                    }
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                // The back view asks for confirmation in a custom dialog instead of closing the
                // screen at once.
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(BingPhoneActivity.this);
                View view = LayoutInflater.from(BingPhoneActivity.this).inflate(R.layout.item_dialog_base, null);
                final TextView cancel = view.findViewById(R.id.cancel);
                final TextView sure = view.findViewById(R.id.sure);
                final Dialog dialog = alertDialog.create();
                // The custom view is put on the window after show(), because AlertDialog installs
                // its own content when first shown and would replace a view set earlier.
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setGravity(Gravity.CENTER);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel view overwrites the stored token with an empty string and
                        // closes the dialog and the screen; sure only dismisses the dialog.
                        SpUtil spUtil = new SpUtil(BingPhoneActivity.this, "token");
                        spUtil.putString("token", "");
                        dialog.dismiss();
                        finish();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.Hou_Code:
                // The phone is checked again at click time, so a tap reaches code() only with a
                // number that passes isPhone; otherwise the toast is shown and the click ends.
                if (!regexUtils.isPhone(resign_phone.getText().toString().trim())) {
                    ToastUtil.showToast(this, R.mipmap.sogh_toast, "该号码不存在", 1, "");
                    return;
                }
                code();
                break;
            case R.id.button_resign:
                // The entered phone is copied into the bound-number TextView before any request is
                // made, whatever the responses turn out to be.
                phone.setText(resign_phone.getText().toString().trim());

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("phone", resign_phone.getText().toString().trim());
                hashMap.put("code", resign_code.getText().toString().trim());
                // The same useType of 3 is sent by code(), so the send and verify requests carry
                // matching phone and useType fields.
                hashMap.put("useType", "3");
                Observer<CodeTestBean> observer = new Observer<CodeTestBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CodeTestBean bean) {
                        Log.e("YZS", bean.getCode() + "");
                        // Only a verification code of 1 leads on to the bind request; any other
                        // code shows the server's msg and stops, so binding always follows a
                        // successful check.
                        if (bean.getCode() == 1) {
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("phone", resign_phone.getText().toString());
                            Observer<BindPhoneBean> observer = new Observer<BindPhoneBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BindPhoneBean bindPhoneBean) {
                                    Log.e("YZS", bindPhoneBean.getCode() + "");
                                    // A bind code of 1 is the only path to tiao(), and therefore
                                    // the only path that sets bound and keeps the token.
                                    if (bindPhoneBean.getCode() == 1) {
                                        ToastUtil.showToast(BingPhoneActivity.this, R.mipmap.right_toast, "绑定成功", 1, "");
                                        tiao();
                                    } else {
                                        ToastUtil.showToast(BingPhoneActivity.this, R.mipmap.right_toast, bindPhoneBean.getMsg() + "", 3, "");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Any error from the bind request shows the generic
                                    // request-failed toast and leaves the form as it was.
                                    ToastUtil.showRequestFailed(BingPhoneActivity.this);
                                }

                                @Override
                                public void onComplete() {

                                }
                            };
                            ApiMethods.getBindphone(observer, hashMap);
                        } else {
                            ToastUtil.showToast(BingPhoneActivity.this, R.mipmap.right_toast, bean.getMsg() + "", 3, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the verification request shows the generic toast, and no
                        // bind request is sent.
                        ToastUtil.showRequestFailed(BingPhoneActivity.this);
                    }

                    @Override
                    public void onComplete() {

                    }
                };
                // The request is asynchronous; the nested observers above carry the rest of the
                // flow.
                ApiMethods.getCodeTest(observer, hashMap);
                break;
            case R.id.change:
                // Both inputs are emptied and the entry layout replaces the bound-number layout,
                // so the user can enter a different number.
                resign_phone.setText("");
                resign_code.setText("");
                Layout_bingtrue.setVisibility(View.GONE);
                Layout_bingfalse.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Sends the code request for the trimmed phone with useType 3; a response code of 1 starts a
     * 60 000 ms timer that ticks every 1000 ms and confirms with a toast, and any other code shows
     * the server's msg.
     */
    public void code() {
        HashMap<String, String> hashMapcode = new HashMap<>();
        Log.e("YZS", resign_phone.getText().toString().trim() + "");
        hashMapcode.put("phone", resign_phone.getText().toString().trim());
        hashMapcode.put("useType", "3");
        Observer<CodeBean> observercode = new Observer<CodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CodeBean codeBean) {
                Log.e("YZS", codeBean.getCode() + "");
                if (codeBean.getCode() == 1) {
                    // A new timer is made for each successful send and stored in the field, so
                    // onDestroy cancels the latest one.
                    myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
                    myCountDownTimer.start();
                    ToastUtil.showToast(BingPhoneActivity.this, R.mipmap.right_toast, "验证码已发送", 1, "");
                } else {
                    ToastUtil.showToast(BingPhoneActivity.this, R.mipmap.right_toast, codeBean.getMsg() + "", 3, "");
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("YZS", "" + e.getMessage());
                ToastUtil.showRequestFailed(BingPhoneActivity.this);
            }

            @Override
            public void onComplete() {
                Log.e("YZS", "1111");
            }
        };
        ApiMethods.getCode(observercode, hashMapcode);
    }

    /**
     * Counts down on Hou_Code while a sent code is pending: each tick makes the button unclickable
     * and shows the whole seconds left, and onFinish restores the label, the active colour and
     * clickability.
     */
    private class MyCountDownTimer extends CountDownTimer {// 继承自CountDownTimer
        @Override
        public void onFinish() {
            Hou_Code.setText("重新获取验证码");
            Hou_Code.setTextColor(getResources().getColor(R.color.login_button_check));
            Hou_Code.setClickable(true);
        }

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 重写其中的两个方法
        @Override
        public void onTick(long millisUntilFinished) {
            Hou_Code.setClickable(false);
            Hou_Code.setTextColor(getResources().getColor(R.color.black_shou));
            // Integer division drops the remainder: 45500 ms left shows as 45s.
            Hou_Code.setText((millisUntilFinished / 1000) + "s");
        }
    }


    /**
     * Called only after a successful bind; bound is set before finish() so that onDestroy, which
     * runs later, keeps the token.
     */
    public void tiao() {
        bound = true;
        Intent intent = new Intent(BingPhoneActivity.this, MainActivity.class);
        startActivity(intent);
        // Precondition: LoginActivity.intentsat must be non-null here, or this line throws a
        // NullPointerException before this screen finishes.
        LoginActivity.intentsat.finish();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer may still be null if no code was sent; cancelling it stops onTick from
        // touching Hou_Code after the screen is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        // Leaving without binding a phone overwrites the stored token with an empty string; after
        // tiao() the bound account's token stays.
        if (!bound) {
            SpUtil spUtil = new SpUtil(BingPhoneActivity.this, "token");
            spUtil.putString("token", "");
        }
    }
}
