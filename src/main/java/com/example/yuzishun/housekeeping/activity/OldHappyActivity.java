/*
 * Shows a screen titled 老开心 with a back button and a WebView. initView binds the views and wires
 * the back button, and initData turns on JavaScript and DOM storage in the WebView's settings and
 * shows a loading toast.
 */
package com.example.yuzishun.housekeeping.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;

public class OldHappyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.WebView)
    WebView WebView;


    @Override
    public int intiLayout() {
        return R.layout.activity_old_happy;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        image_back.setOnClickListener(this);
        title_text.setText("老开心");


    }

    @Override
    public void initData() {
        // The WebView field is filled by ButterKnife.bind in initView, so initView must run before
        // initData.
        WebSettings webSettings=WebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        Toast.makeText(this,"正在加载",Toast.LENGTH_SHORT).show();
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
