package com.example.yuzishun.housekeeping.activity;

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
 * Result of a paid bill (生活缴费), opened by PayModeActivity when Alipay answers "9000" or the
 * balance is charged, and by WXPayEntryActivity after a WeChat payment of a bill. Like
 * PayResultsActivity, the amount and the pay type come from Constant.buy_money and
 * Constant.buy_type ("1" WeChat, "2" Alipay, "3" balance).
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
        pay_money.setText(Constant.buy_money);
        if (Constant.buy_type.equals("1")) {
            pay_type.setText("微信");
        } else if (Constant.buy_type.equals("2")) {
            pay_type.setText("支付宝");
        } else if (Constant.buy_type.equals("3")) {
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
