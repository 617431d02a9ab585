/*
 * Shows one category as scrollable tabs of tags, each tab backed by a ContentFragment. initView
 * reads the name and type extras from the starting Intent and sets the title. initData sends type,
 * businessId and a fixed first page of up to 100 items to ApiMethods.getTaglist. A response code
 * of 1 stores the list, switches between the empty and content layouts, and calls initview() to
 * build the fragments, tabs and pager adapter; type has to be read before initData sends it.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.fragment.ContentFragment;
import com.example.yuzishun.housekeeping.model.TagListBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassificationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.tab_orther)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_orther)
    ViewPager viewPager;
    @BindView(R.id.layout_yin)
    LinearLayout layout_yin;
    @BindView(R.id.layout_empt)
    LinearLayout layout_empt;
    /**
     * Replaced wholesale by the response list; initview and the adapter's getPageTitle both read
     * it, so it must stay the list the fragments were built from.
     */
    private List<TagListBean.DataBean.ListBean> datas = new ArrayList<>();
    private String name;
    /**
     * Created fresh in onNext just before initview() fills it; the adapter reads it by position.
     */
    private List<Fragment> fragments;
    private int type;
    private String index;

    @Override
    public int intiLayout() {
        return R.layout.activity_classification;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        // A missing type extra falls back to 0, which is then sent as the request's type.
        type = intent.getIntExtra("type", 0);
        title_text.setText(name);
    }

    @Override
    public void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only the first page is requested, capped at 100 tags, so any tags beyond that get no
        // tab.
        hashMap.put("size", "100");
        hashMap.put("page", "1");
        hashMap.put("type", type + "");
        hashMap.put("businessId", Constant.businessId + "");
        Observer<TagListBean> observer = new Observer<TagListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TagListBean tagListBean) {
                Log.e("YZS", tagListBean.getCode() + "");
                if (tagListBean.getCode() == 1) {
                    datas = tagListBean.getData().getList();
                    // An empty list shows layout_empt and hides the tab area, but initview still
                    // runs and builds an adapter with zero pages.
                    if (datas.size() == 0) {
                        layout_empt.setVisibility(View.VISIBLE);
                        layout_yin.setVisibility(View.GONE);
                    } else {
                        layout_empt.setVisibility(View.GONE);
                        layout_yin.setVisibility(View.VISIBLE);
                    }
                    fragments = new ArrayList<>();
                    initview();
                } else {
                    // Any code other than 1 only shows the server's msg; no tabs or fragments are
                    // built.
                    Toast.makeText(ClassificationActivity.this, tagListBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showRequestFailed(ClassificationActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
        Log.e("YZS", hashMap.toString());
        ApiMethods.getTaglist(observer, hashMap);
    }

    public void initview() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Fragments are created in the same order as datas, so pager position i matches
        // datas.get(i).
        for (int i = 0; i < datas.size(); i++) {
            ContentFragment contentFragment = ContentFragment.newInstance(datas.get(i).getName() + "", "");
            fragments.add(contentFragment);
        }
        for (int i = 0; i < datas.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(datas.get(i).getName()));
        }
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return datas.get(position).getName();
            }

        };
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the titles
        // shown come from datas through the adapter rather than from the tabs added in the loop
        // above.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
        }

    }
}
