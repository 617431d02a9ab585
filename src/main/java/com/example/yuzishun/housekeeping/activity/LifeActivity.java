/*
 * Offers a menu with a fixed title, a back button and two entries that open SodexWebViewActivity
 * and SongVegetablesActivity. initData enables JavaScript and DOM storage on the embedded WebView
 * and shows a loading toast.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;

public class LifeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.layout_sodex)
    RelativeLayout layout_sodex;
    @BindView(R.id.layout_song)
    RelativeLayout layout_song;
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.WebView)
    WebView WebView;
    @Override
    public int intiLayout() {
        return R.layout.activity_life;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        layout_sodex.setOnClickListener(this);
        layout_song.setOnClickListener(this);
        title_text.setText("社区生活");
    }

    @Override
    public void initData() {
        // The field is named WebView, and Java resolves that name to the variable before the
        // class, so this reads the bound view's settings.
        WebSettings setting = WebView.getSettings();
        // Both settings only affect pages later loaded into this view.
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        Toast.makeText(LifeActivity.this, "正在加载", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Each case ends in break, so one tap runs exactly one action.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.layout_sodex:
                startActivity(new Intent(LifeActivity.this,SodexWebViewActivity.class));
                break;
            case R.id.layout_song:
                startActivity(new Intent(LifeActivity.this,SongVegetablesActivity.class));
                break;

        }
    }

}
