package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.custom.ChoosePhotoDialog;
import com.example.yuzishun.housekeeping.model.UserInfoBean;
import com.example.yuzishun.housekeeping.model.UserUpdataBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.GlideCircleTransform;
import com.example.yuzishun.housekeeping.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 个人资料
 * Shows phone, nickname, sex and avatar from user/info. The sex is chosen in ChoosePhotoDialog
 * (flag 2) and saved with user/update; nickname and password are changed (or a first password
 * set) in changeActivity. The data is fetched again in onResume, so a nickname changed there
 * shows on return.
 */
public class PersonalinformationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.Icon_layout)
    RelativeLayout icon_layout;     //头像
    @BindView(R.id.sex_layout)
    RelativeLayout sex_layout;      //性别
    @BindView(R.id.Sex_text)
    TextView Sex_text;
    @BindView(R.id.icon_tx)
    ImageView icon_tx;
    @BindView(R.id.name_text)
    TextView name_text;             //昵称
    @BindView(R.id.text_pa)
    TextView text_pa;
    @BindView(R.id.password)
    RelativeLayout password;        //修改密码
    @BindView(R.id.phone_text)
    TextView phone_text;            //手机号
    @BindView(R.id.layout_name)
    RelativeLayout layout_name;

    /**
     * The nickname last read from user/info, handed to changeActivity to prefill its field.
     */
    private String nickname = "";

    /**
     * Whether the account has a password yet, from user/info; one made through WeChat has none.
     */
    private boolean hasPassword = true;

    @Override
    public int intiLayout() {
        return R.layout.activity_personalinformation;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        title_text.setText("个人资料");
        text_pa.setText("修改");
        image_back.setOnClickListener(this);
        sex_layout.setOnClickListener(this);
        layout_name.setOnClickListener(this);
        password.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also the first load, since onResume follows onCreate.
        UserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.sex_layout:
                // Flag 2 labels the dialog's two choices 男 (openCream) and 女 (openphoto).
                ChoosePhotoDialog dialog = new ChoosePhotoDialog(this, 2) {
                    @Override
                    protected void openCream() {
                        updateSex("男");
                    }

                    @Override
                    protected void openphoto() {
                        updateSex("女");
                    }
                };
                dialog.show();
                break;
            case R.id.layout_name:
                // changeActivity flag 2: 修改昵称, prefilled with "name".
                Intent intentName = new Intent(this, changeActivity.class);
                intentName.putExtra("flag", 2);
                intentName.putExtra("name", nickname);
                startActivity(intentName);
                break;
            case R.id.password:
                // changeActivity flag 1: 修改密码 (old password and the new one twice); flag 0:
                // 设置密码, for an account that has none yet.
                Intent intentPassword = new Intent(this, changeActivity.class);
                intentPassword.putExtra("flag", hasPassword ? 1 : 0);
                startActivity(intentPassword);
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void UserInfo() {
        HashMap<String, String> map = new HashMap<>();
        Observer<UserInfoBean> observer = new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                Log.e("YZS", "" + userInfoBean.getCode());
                // Code 1 fills the rows. Code 403 means the session expired: log in again. Any
                // other code shows the server's msg.
                if (userInfoBean.getCode() == 1) {
                    phone_text.setText(userInfoBean.getData().getPhone());
                    nickname = userInfoBean.getData().getNickname();
                    hasPassword = userInfoBean.getData().isHasPassword();
                    name_text.setText(nickname);
                    // Nothing saved yet shows "未设置".
                    String sex = userInfoBean.getData().getSex();
                    Sex_text.setText(TextUtils.isEmpty(sex) ? "未设置" : sex);
                    // Loaded as a bitmap so the circle-cropped result is set straight on icon_tx,
                    // as MyFragment does.
                    Glide.with(PersonalinformationActivity.this)
                            .load(userInfoBean.getData().getProfile_image_url())
                            .asBitmap()
                            .centerCrop()
                            .skipMemoryCache(false)
                            .transform(new GlideCircleTransform(PersonalinformationActivity.this))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    icon_tx.setImageBitmap(resource);
                                }
                            });
                } else if (userInfoBean.getCode() == 403) {
                    startActivity(new Intent(PersonalinformationActivity.this, LoginActivity.class));
                    MainActivity.intentsat.finish();
                    finish();
                } else {
                    ToastUtil.showToast(PersonalinformationActivity.this, R.mipmap.error_toast, "" + userInfoBean.getMsg(), 1, "");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        ApiMethods.getUserInfo(observer, map);
    }

    /**
     * 修改性别：saves the choice with user/update and shows it once the server has it.
     */
    private void updateSex(final String sex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sex", sex);
        Observer<UserUpdataBean> observer = new Observer<UserUpdataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserUpdataBean userUpdataBean) {
                Log.e("YZS", userUpdataBean.getCode() + "返回值");
                if (userUpdataBean.getCode() == 1) {
                    Sex_text.setText(sex);
                    ToastUtil.showToast(PersonalinformationActivity.this, R.mipmap.right_toast, "修改成功", 1, "");
                } else if (userUpdataBean.getCode() == 403) {
                    startActivity(new Intent(PersonalinformationActivity.this, LoginActivity.class));
                    MainActivity.intentsat.finish();
                    finish();
                } else {
                    ToastUtil.showToast(PersonalinformationActivity.this, R.mipmap.sogh_toast, "" + userUpdataBean.getMsg(), 3, "");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        ApiMethods.getuserupdata(observer, map);
    }
}
