package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.utils.Constant;

/**
 * Result of a paid bill (生活缴费), opened by PayModeActivity when Alipay answers "9000". That caller
 * passes no extras, so, like PayResultsActivity, the amount and the pay type come from
 * Constant.buy_money and Constant.buy_type ("1" WeChat, "2" Alipay, "3" balance). The extras
 * "money" and "type" (same codes), when given, take their place.
 */
public class PayResultswaterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.pay_type)
    TextView pay_type;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.finish)
    Button finish;

    @Override
    public int intiLayout() {
        return R.layout.activity_pay_resultswater;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        finish.setOnClickListener(this);
        title_text.setText("缴费结果");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String money = intent.getStringExtra("money");
        String type = intent.getStringExtra("type");
        if (money == null) {
            money = Constant.buy_money;
        }
        if (type == null) {
            type = Constant.buy_type;
        }
        pay_money.setText(money == null ? "" : money);
        if ("1".equals(type)) {
            pay_type.setText("微信");
        } else if ("2".equals(type)) {
            pay_type.setText("支付宝");
        } else if ("3".equals(type)) {
            pay_type.setText("余额");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
            case R.id.finish:
                finish();
                break;
        }
    }
}
