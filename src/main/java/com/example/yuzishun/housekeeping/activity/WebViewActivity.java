/*
 * Shows a web page in an X5 WebView from com.tencent.smtt.sdk, taking the page title and address
 * from the "name" and "link" extras of the starting intent. Setup binds the views, starts the load
 * and attaches a client. That client shows a spinning indicator while a page loads and hides it
 * when the page finishes. Setup then enables DOM storage and JavaScript and passes the view to
 * WebViewUtil for further settings. The back control just finishes the activity.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.utils.WebViewUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wang.avi.AVLoadingIndicatorView;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.IndicView)
    AVLoadingIndicatorView IndicView;
    @Override
    public int intiLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        Intent intent = getIntent();
        // The indicator style is chosen by its name string and tinted with a gray hint color from
        // resources.
        IndicView.setIndicator("BallSpinFadeLoaderIndicator");
        IndicView.setIndicatorColor(getResources().getColor(R.color.gray_Overall_hint));
        String name = intent.getStringExtra("name");
        title_text.setText(name);
        String link = intent.getStringExtra("link");
        //x5内核
        webview.loadUrl(link);
        webview.setWebViewClient(new WebViewClick());
        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        WebViewUtil.initSetting(this, webview);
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
