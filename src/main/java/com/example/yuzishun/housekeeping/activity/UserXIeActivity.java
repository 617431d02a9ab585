package com.example.yuzishun.housekeeping.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.utils.Constant;

/**
 * User agreement page. It shows Constant.urlUserXieyi, the "yonghuxieyi" address that
 * SplachActivity loaded from index/getModuleUrl, in a WebView under a title bar with back.
 */
public class UserXIeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.WebView)
    WebView WebView;

    @Override
    public int intiLayout() {
        return R.layout.activity_user_xie;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        title_text.setText("用户协议");
        WebSettings webSettings = WebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Links inside the agreement open in this WebView, not in a browser.
        WebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        WebView.loadUrl(Constant.urlUserXieyi);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }
}
