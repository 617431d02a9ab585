package com.example.yuzishun.housekeeping.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.WebViewUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 星期遛
 * Shows the page SplachActivity loaded into Constant.urlStunder in the x5 WebView, with a spinner
 * while pages load. The page leads into a payment, so PayResultsActivity closes this screen through
 * intentsat.
 */
public class SaturdayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    // Named like its type, as SaturdayActivity_ViewBinding expects.
    @BindView(R.id.WebView)
    WebView WebView;
    @BindView(R.id.IndicView)
    AVLoadingIndicatorView IndicView;

    /**
     * Set in initView and kept after this screen is gone, so PayResultsActivity's finish() calls
     * reach the screens after it.
     */
    public static SaturdayActivity intentsat;

    @Override
    public int intiLayout() {
        return R.layout.activity_saturday;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        intentsat = this;
        image_back.setOnClickListener(this);
        title_text.setText("星期遛");
        IndicView.setIndicator("BallSpinFadeLoaderIndicator");
        IndicView.setIndicatorColor(getResources().getColor(R.color.gray_Overall_hint));
        WebView.setWebViewClient(new WebViewClick());
        WebViewUtil.initSetting(this, WebView);
    }

    @Override
    public void initData() {
        //x5内核
        WebView.loadUrl(Constant.urlStunder);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    /**
     * 重写WebViewClient
     */
    public class WebViewClick extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {//URL发生变化
            super.onPageStarted(webView, s, bitmap);
            IndicView.show();
        }

        @Override//URL结束变化
        public void onPageFinished(WebView views, String s) {
            super.onPageFinished(views, s);
            IndicView.hide();
        }
    }
}
