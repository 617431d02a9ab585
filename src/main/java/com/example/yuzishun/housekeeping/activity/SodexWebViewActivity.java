package com.example.yuzishun.housekeeping.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;

/**
 * The Sodex web page, LifeActivity's layout_sodex entry. A titled WebView like
 * OldHappyActivity. LifeActivity starts it without extras and no address for this page is known
 * (Constant holds none), so it shows a local "敬请期待" page under its title.
 */
public class SodexWebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.WebView)
    WebView WebView;

    String title = "索迪斯";

    @Override
    public int intiLayout() {
        return R.layout.activity_sodex_web_view;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        title_text.setText(title);
    }

    @Override
    public void initData() {
        String html = "<html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width\"/></head>"
                + "<body style=\"text-align:center;padding-top:40%;color:#666666;\">"
                + "<h3>" + title + "</h3><p>敬请期待</p></body></html>";
        WebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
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
