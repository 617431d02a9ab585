/*
 * Password-reset screen. The user enters a phone number, asks for a verification code and types
 * it; a correct code moves on to SetPassWordActivity. Two CheckEditForButton watchers gate the
 * buttons: Hou_Code follows the phone field alone, Reseat_password follows both fields. code()
 * requests a code for the phone and, on success, starts a 60-second countdown that blocks new taps
 * on Hou_Code. forget() checks the typed code with the server, and onDestroy cancels the countdown
 * so its callbacks stop after the screen is gone.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.custom.CheckEditForButton;
import com.example.yuzishun.housekeeping.custom.EditTextChangeListener;
import com.example.yuzishun.housekeeping.model.CodeBean;
import com.example.yuzishun.housekeeping.model.CodeTestBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.ClearEditText;
import com.example.yuzishun.housekeeping.utils.RegexUtils;
import com.example.yuzishun.housekeeping.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ForgetPassWordActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.resign_code)
    ClearEditText resign_code;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.resign_phone)
    ClearEditText resign_phone;
    @BindView(R.id.Hou_Code)
    Button Hou_Code;
    @BindView(R.id.Reseat_password)
    Button Reseat_password;
    private RegexUtils regexUtils;
    /**
     * Sent as the "type" extra to SetPassWordActivity; nothing here changes it from 1.
     */
    private int type = 1;
    /**
     * Holds the instance set in initView.
     */
    public static ForgetPassWordActivity intentsat;
    /**
     * Null until the first code request succeeds; each later success replaces it with a new timer.
     */
    private MyCountDownTimer myCountDownTimer;
    @Override
    public int intiLayout() {
        return R.layout.activity_forget_pass_word;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        Hou_Code.setOnClickListener(this);
        intentsat =this;
        image_back. setOnClickListener(this);
        regexUtils = new RegexUtils(this);
        Reseat_password.setOnClickListener(this);
        CheckEditForButton checkEditForButton =new CheckEditForButton(Hou_Code);
        checkEditForButton.addEditText(resign_phone);
        // When the phone field has text, the button is enabled and highlighted only for a number
        // that isPhone accepts. When isHasContent is false, this listener changes nothing and
        // leaves the last state.
        checkEditForButton.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                if(isHasContent){
                    if (regexUtils.isPhone(resign_phone.getText().toString().trim())){
                        Hou_Code.setEnabled(true);
                        Hou_Code.setTextColor(getResources().getColor(R.color.login_button_check));
                    }else {
                        Hou_Code.setEnabled(false);
                        Hou_Code.setTextColor(getResources().getColor(R.color.gray_Overall_hint));
                        return;
                    }
                }

            }
        });

        CheckEditForButton checkEditForButton2 =new CheckEditForButton(Reseat_password);
        checkEditForButton2.addEditText(resign_phone,resign_code);
        checkEditForButton2.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                if(isHasContent){
                    // The button is enabled only when the phone passes isPhone and the code field
                    // passes isPassWord; any other content disables it.
                    if (regexUtils.isPhone(resign_phone .getText().toString().trim())){
                            if (regexUtils.isPassWord(resign_code.getText().toString().trim())){
                                Reseat_password.setEnabled(true);
                            }else {
                                Reseat_password.setEnabled(false);
                            }
                    }else {
                        Reseat_password.setEnabled(false);
                        return;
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
        switch (v.getId()){

            case R.id.image_back:
                finish();
                break;
            case R.id.Hou_Code:
                // A number that fails isPhone shows an error toast and sends no request.
                if(!regexUtils.isPhone(resign_phone .getText().toString().trim())){
                    ToastUtil.showToast(this, R.mipmap.sogh_toast,"该号码不存在",1,"");
                }else {
                    code(resign_phone.getText().toString().trim());
                }
                break;
            case R.id.Reseat_password:
                //判断验证码正确性
                forget();

        }
    }

    public void code(String login_phone){
        HashMap<String, String> hashMap =new HashMap<>();
        //发送验证码
        Log.e("YZS",""+login_phone);
        hashMap.put("phone",login_phone);
        // forget() sends the same useType value with its check.
        hashMap.put("useType","2");
        Observer <CodeBean> observer =new Observer<CodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CodeBean codeBean) {
                Log.e("YZS",""+codeBean.getCode());
                if (codeBean.getCode() == 1){
                    // 60000 ms in steps of 1000 ms gives about one tick per second for a minute.
                    myCountDownTimer =new MyCountDownTimer(60000,1000);
                    myCountDownTimer.start();
                    ToastUtil.showToast(ForgetPassWordActivity.this, R.mipmap.right_toast,"验证码已发送",1,"");
                }else {
                    // Any other code shows the server's message.
                    ToastUtil.showToast(ForgetPassWordActivity.this, R.mipmap.sogh_toast,""+codeBean.getMsg(),3,"");
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("YZS",""+e.getMessage());
                ToastUtil.showRequestFailed(ForgetPassWordActivity.this);
            }

            @Override
            public void onComplete() {
                Log.e("YZS","1111");
            }
        };
        ApiMethods.getCode(observer,hashMap);
    }
    public void  forget(){
        // Blank input, including input of only spaces because the text is trimmed, stops here
        // without a request.
        if (resign_code.getText().toString().trim().equals("")){
            ToastUtil.showToast(this, R.mipmap.sogh_toast, "验证码不能为空",1,"");
        }else {
            HashMap<String,String> codeTest= new HashMap<>();
            codeTest.put("phone",resign_phone.getText().toString().trim());
            codeTest.put("code",resign_code.getText().toString().trim());
            codeTest.put("useType","2");
            Observer<CodeTestBean> testBeanObservers = new Observer<CodeTestBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(CodeTestBean codeTestBean) {
                    Log.e("YZS",""+codeTestBean.getCode());
                    // Only code 1 moves on, and this screen stays open under SetPassWordActivity.
                    if (codeTestBean.getCode() == 1){
                        ToastUtil.showToast(ForgetPassWordActivity.this, R.mipmap.right_toast, "验证码正确,请重置密码",1,"");
                        //跳转重置密码页面
                        Intent intent = new Intent(ForgetPassWordActivity.this,SetPassWordActivity.class);
                        // Passes the same trimmed phone that was just verified with the code.
                        intent.putExtra("phone",resign_phone.getText().toString().trim());
                        intent.putExtra("type", type);
                        startActivity(intent);

                    }else {
                        ToastUtil.showToast(ForgetPassWordActivity.this, R.mipmap.sogh_toast,""+codeTestBean.getMsg(),3,"");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showRequestFailed(ForgetPassWordActivity.this);
                }

                @Override
                public void onComplete() {

                }
            };
            ApiMethods.getCodeTest(testBeanObservers,codeTest);
        }
    }

    private class MyCountDownTimer extends CountDownTimer{
        public  MyCountDownTimer(long millisInFuture,long countDownInterval){
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Taps are blocked through setClickable, which is separate from the enabled state the
            // phone watcher sets.
            Hou_Code.setClickable(false);
            Hou_Code.setTextColor(getResources().getColor(R.color.gray_Overall_hint));
            // Integer division truncates: for example, 45500 ms left shows "45s".
            Hou_Code.setText(millisUntilFinished/1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the text, colour and clickability so a new code can be requested.
            Hou_Code.setText("重新获取验证码");
            Hou_Code.setTextColor(getResources().getColor(R.color.login_button_check));
            Hou_Code.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent. Cancelling stops ticks from touching views after the
        // activity is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }
}
