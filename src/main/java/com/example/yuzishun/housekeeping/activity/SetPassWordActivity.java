/*
 * Screen where the user enters a password and submits it in one of two modes chosen by the "type"
 * intent extra, with the phone number taken from the "phone" extra. initView picks the labels and
 * wires a live check that enables the submit button only for text RegexUtils accepts as a
 * password, and initData wires the show/hide checkbox. On submit, type 0 goes through
 * ApiMethods.getSetPassWord with RxJava callbacks. Type 1 posts JSON to user/forgetPassword
 * directly with OkHttp and hops back to the UI thread for the result. Both success paths close
 * earlier screens through their static intentsat references before finishing this one.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.custom.CheckEditForButton;
import com.example.yuzishun.housekeeping.custom.EditTextChangeListener;
import com.example.yuzishun.housekeeping.model.SetPassWordBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.ClearEditText;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.RegexUtils;
import com.example.yuzishun.housekeeping.utils.SpUtil;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPassWordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.set)
    TextView set;
    @BindView(R.id.SetPassword)
    ClearEditText SetPassword;
    @BindView(R.id.Next_one)
    Button Next_one;
    @BindView(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    /**
     * Mode from the "type" extra: 1 posts to user/forgetPassword and 0 sends phone, password and
     * nickname through ApiMethods. Any other value leaves the layout's default labels and makes
     * the submit button do nothing.
     */
    private int type=0;
    private int login;
    /**
     * Phone number from the intent; it is sent with the password in both modes and, in mode 0,
     * also used to build the nickname.
     */
    private String phone;
    private RegexUtils regexUtils;
    public static SetPassWordActivity intentsat;
    @Override
    public int intiLayout() {
        return R.layout.activity_set_pass_word;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        Intent intent=getIntent();
        image_back.setOnClickListener(this);
          // A missing extra reads as 0, so a caller that passes no type gets the mode-0 path.
          type=intent.getIntExtra("type",0);
        Log.e("YZS","trpe:"+type);
          phone=intent.getStringExtra("phone");
        if (type==1){
            set.setText("设置新密码");
            Next_one.setText("保存新密码");
        }else if (type==0){
            set.setText("设置密码");
            Next_one.setText("注册");
        }
        Next_one.setOnClickListener(this);
        regexUtils=new RegexUtils(this);
        // CheckEditForButton watches SetPassword and reports through allHasContent; it is given
        // the button so the button's enabled state follows the field.
        CheckEditForButton checkEditForButton=new CheckEditForButton(Next_one);
        checkEditForButton.addEditText(SetPassword);
        checkEditForButton.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                // Only the has-content case is handled here: the trimmed text must also pass
                // isPassWord before the button is enabled, and this listener changes nothing when
                // content is reported absent.
                if (isHasContent){
                    if (regexUtils.isPassWord(SetPassword.getText().toString().trim())){
                        Next_one.setEnabled(true);
                    }else {
                        Next_one.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Switches the same field between plain text (HideReturnsTransformationMethod) and masked
        // text (PasswordTransformationMethod), so the typed value is kept either way.
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: "+isChecked);
                if(isChecked){//选中状态
                    //显示密码
                    SetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moving the selection to the text length keeps the cursor at the end after
                    // the masking changes.
                    SetPassword.setSelection(SetPassword.getText().length());
                }else{
                    //隐藏密码
                    SetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    SetPassword.setSelection(SetPassword.getText().length());
                }


            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_back:
                finish();
                break;
            case R.id.Next_one:
                if (type==0){
                    // The rule is checked again at click time; a failing password shows a toast
                    // and sends nothing.
                    if (regexUtils.isPassWord(SetPassword.getText().toString().trim())){
                        HashMap<String,String> hashMap=new HashMap<>();
                        hashMap.put("phone",phone);
                        hashMap.put("password",SetPassword.getText().toString().trim());
                        // The nickname is a fixed prefix followed by the phone number.
                        hashMap.put("nickname","用户"+phone);
                        Observer<SetPassWordBean> observer=new Observer<SetPassWordBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(final SetPassWordBean setPassWordBean) {
                                Log.e("YZS",""+setPassWordBean.getCode());
                                // A code of 1 marks success; any other code shows the server's msg
                                // in a toast.
                                if (setPassWordBean.getCode()==1){
                                    Log.e("YZS",""+setPassWordBean.getCode());
                                            // The token goes to the in-memory Constant.Token and
                                            // is persisted under key "token" in the "token" SpUtil
                                            // store, the same store SplachActivity reads on the
                                            // next launch.
                                            Constant.Token = setPassWordBean.getData().getToken();
                                            SpUtil spUtil = new SpUtil(SetPassWordActivity.this, "token");
                                            spUtil.putString("token", setPassWordBean.getData().getToken());
                                            Intent intent = new Intent(SetPassWordActivity.this, PerfectinformationActivity.class);
                                            startActivity(intent);
                                            // Finishing the LoginActivity instance and this screen
                                            // leaves PerfectinformationActivity on top, so back
                                            // does not return to the login flow.
                                            LoginActivity.intentsat.finish();
                                            finish();

                                }
                                else {
                                    ToastUtil.showToast(SetPassWordActivity.this, R.mipmap.right_toast,""+setPassWordBean.getMsg(), 3, "");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parse errors in the Rx chain end here with a generic
                                // request-failed toast.
                                ToastUtil.showRequestFailed(SetPassWordActivity.this);
                            }

                            @Override
                            public void onComplete() {

                            }
                        };
                        ApiMethods.getSetPassWord(observer,hashMap);
                    }else {
                        ToastUtil.showToast(SetPassWordActivity.this, R.mipmap.sogh_toast,"密码必须要大于6位", 1,"");
                    }

                }else if (type==1){
                    Gson gson=new Gson();
                    HashMap<String,String> map=new HashMap<>();
                    map.put("phone",phone);
                    map.put("password",SetPassword.getText().toString().trim());
                    // Gson turns the map into a JSON object with phone and password keys; this
                    // path sends no nickname.
                    String params = gson.toJson(map);
                    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    RequestBody body = RequestBody.create(JSON,params);
                    // A new OkHttpClient is made per click; enqueue runs the callbacks on OkHttp's
                    // background thread, not the UI thread.
                    OkHttpClient client = new OkHttpClient();
                    Request request= new Request.Builder()
                            .url(url.baseUrl+"user/forgetPassword")
                            .post(body)
                            .build();
                    Call call=client.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Uses the OnUiThread variant because this callback runs off the main
                            // thread.
                            ToastUtil.showRequestFailedOnUiThread(SetPassWordActivity.this);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read here, on the background thread, because string()
                            // does blocking I/O; only the resulting text is handed to the UI
                            // thread.
                            final String responseStr=response.body().string();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject jsonObject=new JSONObject(responseStr);
                                        // getInt and getString throw JSONException when code or
                                        // msg is absent or of the wrong type, which lands in the
                                        // catch and shows the request-failed toast.
                                        int code=jsonObject.getInt("code");
                                        String msg=jsonObject.getString("msg");
                                        if (code==1){
                                            // On success the existing LoginActivity and
                                            // ForgetPassWordActivity instances and this screen are
                                            // finished, and a fresh LoginActivity is started as
                                            // the next screen.
                                            LoginActivity.intentsat.finish();
                                            Intent intent = new Intent(SetPassWordActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            ForgetPassWordActivity.intentsat.finish();
                                            finish();
                                            // The toast is shown after finish(), still using this
                                            // activity as its context.
                                            ToastUtil.showToast(SetPassWordActivity.this, R.mipmap.right_toast,"保存成功", 1,"");
                                        }else {
                                            ToastUtil.showToast(SetPassWordActivity.this, R.mipmap.right_toast,""+msg, 3,"");

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtil.showRequestFailed(SetPassWordActivity.this);
                                    }
                                }
                            });
                        }
                    });
                }

                break;
        }
    }
}
