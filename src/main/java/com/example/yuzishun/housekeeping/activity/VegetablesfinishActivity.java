/*
 * Shows the result of a completed payment. When the view is set up, it reads the amount and a
 * payment-type code from the shared Constant values. It also handles three controls. Finishing
 * closes both this screen and the earlier payment screen through its static reference. Back closes
 * only this one, and the share text opens a WeChat share.
 */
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
import com.example.yuzishun.housekeeping.utils.WeChatShare;

public class VegetablesfinishActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.share_text)
    TextView share_text;
    @BindView(R.id.pay_type)
    TextView pay_type;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.finish)
    Button finish;
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @Override
    public int intiLayout() {
        return R.layout.activity_vegetablesfinish;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        finish.setOnClickListener(this);
        image_back.setOnClickListener(this);
        share_text.setOnClickListener(this);
        pay_money.setText(Constant.buy_money);
        // Codes "1", "2" and "3" each pick a fixed payment-method label; any other code leaves the
        // text set by the layout.
        if (Constant.buy_type.equals("1")) {
            pay_type.setText("微信");
        } else if (Constant.buy_type.equals("2")) {
            pay_type.setText("支付宝");
        } else if (Constant.buy_type.equals("3")) {
            pay_type.setText("余额");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                // Closes the payment screen held in VegetablesActivity.intentsat before closing
                // this one, so neither stays open.
                VegetablesActivity.intentsat.finish();
                finish();
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.share_text:
                WeChatShare weChatShare = new WeChatShare(this);
                weChatShare.wechatfrindhare();
                break;
        }
    }
}
