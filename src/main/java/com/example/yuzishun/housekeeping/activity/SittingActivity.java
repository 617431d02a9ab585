package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.SpUtil;

/**
 * 系统设置
 * Shows the app's version name and logs out: the stored token and Constant.Token are cleared, so
 * the next start opens LoginActivity.
 */
public class SittingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.layout_feedback)
    RelativeLayout layout_feedback;     //意见反馈
    @BindView(R.id.button_Cancel_login)
    Button button_Cancel_login;         //退出登录
    @BindView(R.id.visitname)
    TextView visitname;                 //版本号

    @Override
    public int intiLayout() {
        return R.layout.activity_sitting;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        title_text.setText("系统设置");
        image_back.setOnClickListener(this);
        button_Cancel_login.setOnClickListener(this);
    }

    @Override
    public void initData() {
        visitname.setText(getVersionName());
    }

    /**
     * @return the versionName of this app's package, or "" when the package manager can't tell
     */
    private String getVersionName() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.button_Cancel_login:
                Cancel_login();
                break;
        }
    }

    /**
     * 退出登录
     * SplachActivity treats an empty stored token as "not logged in" and opens LoginActivity.
     */
    private void Cancel_login() {
        SpUtil spUtil = new SpUtil(SittingActivity.this, "token");
        spUtil.putString("token", "");
        Constant.Token = "";
        startActivity(new Intent(SittingActivity.this, LoginActivity.class));
        // The main screen stays below this one; it is closed too, so back can't return to it.
        if (MainActivity.intentsat != null) {
            MainActivity.intentsat.finish();
        }
        finish();
    }
}
