/*
 * Runs one of three account edits, chosen by the Intent's "flag" extra: 0 sets a password, 1
 * changes the password from an old one, and 2 changes the nickname. initView shows the single
 * layout that matches the flag, adds show/hide toggles to the password fields, and ties each
 * submit button's enabled state to the text in its fields. onClick reads the fields and calls
 * either change, which sends a nickname or password through ApiMethods, or change2, which posts
 * the old and new password as JSON with OkHttp. For every request this screen makes, a reply code
 * of 1 shows a success toast and closes the screen, and any other code shows the server's message.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.custom.CheckEditForButton;
import com.example.yuzishun.housekeeping.custom.EditTextChangeListener;
import com.example.yuzishun.housekeeping.model.UserUpdataBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.ClearEditText;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.RegexUtils;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.google.gson.Gson;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so a single onClick handles the back area and all three submit
 * buttons, telling them apart by view id.
 */
public class changeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    LinearLayout image_back;

    @BindView(R.id.title_text)
    TextView title_text;
    /*原有密码*********************/
    @BindView(R.id.change_password_yuan)
    ClearEditText change_password_yuan;
    /**
     * Show/hide toggle for the old-password field change_password_yuan.
     */
    @BindView(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    /*设置昵称***************************************************************/
    @BindView(R.id.change_password)
    ClearEditText change_password;
    /**
     * Submit button of the nickname layout; a click sends a request only when flag is 2.
     */
    @BindView(R.id.button_next)
    Button button_next;
    /*修改昵称布局*********************/
    @BindView(R.id.layout_one)
    LinearLayout layout_one;
    /*两次密码*********************/
    @BindView(R.id.layout_two)
    LinearLayout layout_two;
    @BindView(R.id.new_password_one)
    ClearEditText new_password_one;
    @BindView(R.id.new_password_two)
    ClearEditText new_password_two;
    @BindView(R.id.cbDisplayPassword_one)
    CheckBox cbDisplayPassword_one;
    @BindView(R.id.cbDisplayPassword_two)
    CheckBox cbDisplayPassword_two;
    /**
     * Submit button of the change-password layout; it is enabled only when all three of its
     * password fields pass isPassWord.
     */
    @BindView(R.id.button_sure)
    Button button_sure;
    /**
     * Show/hide toggle for change_password, which is the nickname field.
     */
    @BindView(R.id.change_password_set)
    CheckBox change_password_set;
    /*设置密码布局*********************/
    @BindView(R.id.layout_three)
    LinearLayout layout_three;
    @BindView(R.id.change_password_zhen)
    ClearEditText change_password_zhen;
    @BindView(R.id.change_password_set_zhen)
    CheckBox change_password_set_zhen;
    /**
     * Submit button of the set-password layout; a click always sends a request of type 0.
     */
    @BindView(R.id.button_next_zhen)
    Button button_next_zhen;
    /**
     * Created in initView. The text listeners use it to test each password field before a submit
     * button may be enabled.
     */
    private RegexUtils regexUtils;
    /**
     * Read once from the launching Intent. A missing extra gives 0, the set-password mode. Any
     * other value leaves every layout's visibility as the layout file sets it.
     */
    private int flag;
    /**
     * The current nickname, prefilled only in mode 2. It is null when the extra is absent, and
     * setText then shows an empty field.
     */
    private String name;


    @Override
    public int intiLayout() {
        // This one layout holds all three mode layouts, and initView hides two of them.
        return R.layout.activity_change;
    }

    @Override
    public void initView() {
        // Must run before any view field is touched, because the @BindView fields stay null until
        // binding fills them.
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        Intent intent = getIntent();
        button_next.setOnClickListener(this);
        button_sure.setOnClickListener(this);
        button_next_zhen.setOnClickListener(this);
        regexUtils = new RegexUtils(this);

         flag = intent.getIntExtra("flag", 0);
         name = intent.getStringExtra("name");
        Log.e("YZS",flag+"");
        // For example, flag 1 leaves only layout_two visible, with the old password and the two
        // new entries, and titles the screen for a password change.
        if (flag == 0) {
            change_password_zhen.setHint("请输入密码");
            button_next_zhen.setText("保存");
            title_text.setText("设置密码");
            layout_one.setVisibility(View.GONE);
            layout_three.setVisibility(View.VISIBLE);
            layout_two.setVisibility(View.GONE);
        } else if (flag == 1) {
            layout_one.setVisibility(View.GONE);
            layout_three.setVisibility(View.GONE);
            layout_two.setVisibility(View.VISIBLE);
            title_text.setText("修改密码");
        } else if (flag == 2) {
            layout_one.setVisibility(View.VISIBLE);
            layout_three.setVisibility(View.GONE);
            layout_two.setVisibility(View.GONE);
            change_password.setHint("请输入昵称");
            change_password.setText(name);
            title_text.setText("修改昵称");
            button_next.setText("保存");
        }
        // Each toggle swaps the field between plain and masked text, then puts the cursor back at
        // the end so typing continues after the existing text.
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: " + isChecked);
                if (isChecked) {
                    //如果选中，显示密码
                    change_password_yuan.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    change_password_yuan.setSelection(change_password_yuan.getText().length());
                } else {
                    //否则隐藏密码
                    change_password_yuan.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    change_password_yuan.setSelection(change_password_yuan.getText().length());
                }
            }
        });
        // Same toggle for the first new-password entry.
        cbDisplayPassword_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: " + isChecked);
                if (isChecked) {
                    //如果选中，显示密码
                    new_password_one.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    new_password_one.setSelection(new_password_one.getText().length());
                } else {
                    //否则隐藏密码
                    new_password_one.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    new_password_one.setSelection(new_password_one.getText().length());
                }
            }
        });
        // Same toggle for the second new-password entry.
        cbDisplayPassword_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: " + isChecked);
                if (isChecked) {
                    //如果选中，显示密码
                    new_password_two.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    new_password_two.setSelection(new_password_two.getText().length());
                } else {
                    //否则隐藏密码
                    new_password_two.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    new_password_two.setSelection(new_password_two.getText().length());
                }
            }
        });


        // Same toggle, applied here to the nickname field change_password.
        change_password_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: " + isChecked);
                if (isChecked) {
                    //如果选中，显示密码
                    change_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    change_password.setSelection(change_password.getText().length());
                } else {
                    //否则隐藏密码
                    change_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    change_password.setSelection(change_password.getText().length());
                }
            }
        });
        // The listener changes nothing when isHasContent is false. Otherwise it enables
        // button_sure only if the old password and both new ones each pass isPassWord. Whether the
        // two new entries match is checked later, in onClick.
        CheckEditForButton checkEditForButton1=new CheckEditForButton(button_sure);
        //添加需要监听的控件
        checkEditForButton1.addEditText(change_password_yuan,new_password_one,new_password_two);
        checkEditForButton1.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                if (isHasContent){

                    if ((regexUtils.isPassWord(change_password_yuan.getText().toString().trim())&&regexUtils.isPassWord(new_password_one.getText().toString().trim()))&&regexUtils.isPassWord(new_password_two.getText().toString().trim()) ){
                        button_sure.setEnabled(true);
                    }else {
                        button_sure.setEnabled(false);
                    }

                }
            }
        });

        // Any nickname that is not blank after trim enables button_next. For example, a field
        // holding only spaces keeps it disabled.
        CheckEditForButton checkEditForButton=new CheckEditForButton(button_next);
        //添加需要监听的控件
        checkEditForButton.addEditText(change_password);
        checkEditForButton.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                if (isHasContent){
                    if (change_password.getText().toString().trim().equals("")){
                        button_next.setEnabled(false);
                    }else {
                        button_next.setEnabled(true);
                    }
                }
            }
        });
        // The set-password button follows a single field and is enabled only when that text passes
        // isPassWord.
        CheckEditForButton checkEditForButton3=new CheckEditForButton(button_next_zhen);
        //添加需要监听的控件
        checkEditForButton3.addEditText(change_password_zhen);
        checkEditForButton3.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                if (isHasContent){
                    if (regexUtils.isPassWord(change_password_zhen.getText().toString().trim())){
                        button_next_zhen.setEnabled(true);
                    }else {
                        button_next_zhen.setEnabled(false);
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
                finish();
                break;
            // In modes 0 and 1, layout_one and this button are hidden, so only mode 2 sends a
            // request.
            case R.id.button_next:
                if (flag==0){
                }else if (flag==1){

                }else if (flag==2){
                    change(change_password.getText().toString().trim(),2);
                }

                break;
            case R.id.button_next_zhen:
                change(change_password_zhen.getText().toString().trim(),0);
                break;
            case R.id.button_sure:
                // Both entries are trimmed before the comparison, so "abc " matches "abc". Only
                // the second entry is sent, and once the two match it holds the same value.
                if (new_password_one.getText().toString().trim().equals(new_password_two.getText().toString().trim())) {
                    change2(change_password_yuan.getText().toString().trim(),new_password_two.getText().toString().trim());

                } else {
                    ToastUtil.showToast(this, R.mipmap.error_toast, "两次输入的密码不一致", 1,"");

                }

                break;
            default:
                break;
        }
    }

    /**
     * Posts the keys oldPassword and changePassword as JSON to user/updatePassword, with the
     * stored token in the access-key header, without going through ApiMethods. OkHttp runs both
     * callbacks off the main thread, so each one passes its UI work to the main thread.
     */
    public void change2(String oldPassword,String newPassword){
        Gson gson=new Gson();
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("oldPassword",oldPassword);
        hashMap.put("changePassword",newPassword);
        String params = gson.toJson(hashMap);

        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON,params);
        OkHttpClient client=new OkHttpClient();
        // Adding "" to the token turns a null token into the text "null" instead of throwing.
        Request request=new Request.Builder()
                .url(url.baseUrl+"user/updatePassword")
                .addHeader("access-key",Constant.Token+"")
                .post(body)
                .build();
        Call call=client.newCall(request);
        // enqueue returns at once, and the reply arrives later on an OkHttp worker thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("YZS",""+e.getMessage());
                ToastUtil.showRequestFailedOnUiThread(changeActivity.this);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, because string() does blocking I/O
                // and can be read only once; just the finished string goes to the UI thread.
                final String responseStr=response.body().string();
                changeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject=new JSONObject(responseStr);
                            int code=jsonObject.getInt("code");
                            String msg=jsonObject.getString("msg");
                            // Code 1 means success and closes the screen. Any other code shows the
                            // server's msg and keeps the screen open. A reply without "code" or
                            // "msg" throws JSONException, which is told.
                            if (code==1){
                                ToastUtil.showToast(changeActivity.this, R.mipmap.right_toast, "修改成功", 1, "");
                                finish();
                            }else {
                                ToastUtil.showToast(changeActivity.this, R.mipmap.error_toast, ""+msg, 1, "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showRequestFailed(changeActivity.this);
                        }
                    }
                });

            }
        });

    }




    /**
     * Fills the map for ApiMethods.getuserupdata. Type 2 sends "nickname", types 0 and 1 send
     * "password", and any other type sends an empty map. The observer handles the single
     * UserUpdataBean reply.
     */
    public void change(String name, final int type) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (type == 2) {
            hashMap.put("nickname", name);
        } else if (type == 1) {
            hashMap.put("password", name);
        }else if (type == 0) {
            hashMap.put("password", name);
        }
        // Only the keys are logged so that a password never reaches the log
        Log.e("YZS", hashMap.keySet().toString());
        Observer<UserUpdataBean> observer = new Observer<UserUpdataBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserUpdataBean userUpdataBean) {
                Log.e("YZS", userUpdataBean.getCode() + "返回值");
                // Code 1 closes the screen for type 0 and type 2, each with its own success toast.
                // For example, saving a nickname (type 2) with reply code 1 shows the modified
                // toast and then calls finish.
                if (userUpdataBean.getCode() == 1) {
                    if (type==0){
                        ToastUtil.showToast(changeActivity.this, R.mipmap.right_toast, "设置成功", 1, "");
                        finish();
                    }else if (type == 2) {
                        ToastUtil.showToast(changeActivity.this, R.mipmap.right_toast, "修改成功", 1, "");

                        finish();
                    }
                } else {
                    // Prefixing "" means a missing msg shows the text "null" rather than throwing.
                    ToastUtil.showToast(changeActivity.this, R.mipmap.sogh_toast, ""+userUpdataBean.getMsg(), 3, "");

                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showRequestFailed(changeActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
        ApiMethods.getuserupdata(observer,hashMap);
    }
}
