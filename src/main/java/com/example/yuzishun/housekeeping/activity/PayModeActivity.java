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

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.utils.PayResult;

import java.util.Map;

public class PayModeActivity extends BaseActivity implements View.OnClickListener{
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
    public static PayModeActivity intentsat;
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

    @Override
    public void onClick(View view) {

    }

    private int SDK_PAY_FLAG = 0;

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
