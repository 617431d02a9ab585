/*
 * Shows the amount and the way of a finished payment, both read from the shared Constant fields
 * that the pay screens set before their hand-off. buy_type "1", "2" and "3" are labelled WeChat,
 * Alipay and balance; any other value leaves pay_ at its layout text. Back closes only this
 * screen, and share_text starts a WeChat share.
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

public class PayFinishActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.finish)
    Button finish;
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.share_text)
    TextView share_text;
    @BindView(R.id.pay_)
    TextView pay_;
    @BindView(R.id.mone)
    TextView mone;
    @Override
    public int intiLayout() {
        return R.layout.activity_pay_finish;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        finish.setOnClickListener(this);
        image_back.setOnClickListener(this);
        share_text.setOnClickListener(this);
        mone.setText(Constant.buy_money);
        // equals is called on buy_type, so it must be non-null by the time this screen opens.
        if (Constant.buy_type.equals("1")){
            pay_.setText("微信");
        }else if (Constant.buy_type.equals("2")){
            pay_.setText("支付宝");
        }else if (Constant.buy_type.equals("3")){
            pay_.setText("余额");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.finish:
                // Closes the recharge screen through its static handle as well, so both leave
                // together; that handle must be non-null here.
                RechargeActivity.intentsat.finish();
                finish();
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.share_text:
                WeChatShare weChatShare=new WeChatShare(PayFinishActivity.this);
                weChatShare.wechatfrindhare();
                break;
        }
    }
}
