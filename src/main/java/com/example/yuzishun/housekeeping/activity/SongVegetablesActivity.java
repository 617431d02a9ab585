package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;

/**
 * The vegetable-delivery (送菜) web page, LifeActivity's layout_song entry. A titled WebView like
 * OldHappyActivity. LifeActivity starts it without extras and no address for this page is known
 * (Constant holds none), so it shows a local "敬请期待" page. A caller may hand an address in the
 * "link" extra, which is then loaded instead.
 */
public class SongVegetablesActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.WebView)
    WebView WebView;

    @Override
    public int intiLayout() {
        return R.layout.activity_song_vegetables;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        title_text.setText("送菜上门");
    }

    @Override
    public void initData() {
        WebSettings webSettings = WebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        WebView.setWebViewClient(new WebViewClient());
        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        if (link != null && !link.equals("")) {
            Toast.makeText(this, "正在加载", Toast.LENGTH_SHORT).show();
            WebView.loadUrl(link);
        } else {
            String html = "<html><head><meta charset=\"utf-8\"/>"
                    + "<meta name=\"viewport\" content=\"width=device-width\"/></head>"
                    + "<body style=\"text-align:center;padding-top:40%;color:#666666;\">"
                    + "<h3>送菜上门</h3><p>敬请期待</p></body></html>";
            WebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (WebView != null && WebView.canGoBack()) {
            WebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
