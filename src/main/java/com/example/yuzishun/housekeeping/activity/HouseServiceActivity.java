/*
 * Shows the businesses of one category, chosen by the "type" extra of the launching intent, by
 * fetching them through ApiMethods.getBusinessList and listing them in a RecyclerView. initView
 * binds the views, reads the type, requests page 1 and picks a title. Each successful response
 * replaces the list, switches between the empty and content layouts and installs a new
 * OrdinaryAdapter. Tapping an item writes its id to the shared Constant.businessId before opening
 * ClassificationActivity, so the id travels through that static field while the name and type go
 * in the intent.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.adapter.OrdinaryAdapter;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.model.BusinessListBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HouseServiceActivity extends BaseActivity implements View.OnClickListener {
    private String[] names={"阿拉丁服务"};
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.Ordeinary_RecyclerView)
    RecyclerView Ordeinary_RecyclerView;
    private Fragment[] mFragments;
    private int type;
    private int page = 1;
    private List<BusinessListBean.DataBean.ListBean> list = new ArrayList<>();
    private OrdinaryAdapter ordinaryAdapter;
    private int mIndex = 0;
    /**
     * Set in initView to the most recently initialised instance, so other code can reach it
     * without a reference.
     */
    public static HouseServiceActivity intentsat;
    @BindView(R.id.layout_empt)
    LinearLayout layout_empt;
    @BindView(R.id.layout_yin)
    LinearLayout layout_yin;
    @Override
    public int intiLayout() {
        return R.layout.activity_house_service;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        intentsat = this;
        image_back.setOnClickListener(this);
        // A missing extra gives 0, which matches none of the title branches below, so the layout's
        // own title text stays.
        type = getIntent().getIntExtra("type", 0);
        setRecylerView(page);
        if (type == 4) {
            title_text.setText("好帮手");
        }else if(type==3){
            title_text.setText("社区生活");
        }
        else if(type==2){
            title_text.setText("老开心");
        }

    }
    public void setRecylerView(int page) {
        Ordeinary_RecyclerView.setLayoutManager(new LinearLayoutManager(HouseServiceActivity.this));
        // All parameters are sent as strings, for example page 1 and type 4 give
        // {"page":"1","size":"10","type":"4"}.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page",page+"");
        hashMap.put("size","10");
        hashMap.put("type",type+"");
        Observer<BusinessListBean> observer = new Observer<BusinessListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(BusinessListBean businessListBean) {
                // Only code 1 counts as success here; any other code shows the server's message
                // and leaves the list untouched.
                if (businessListBean.getCode() == 1) {
                    // The list is replaced, not appended, so the screen shows only the page just
                    // fetched.
                    list = businessListBean.getData().getList();
                    // With 0 items the empty placeholder is shown and the content layout hidden;
                    // with 1 or more the reverse.
                    if(list.size()==0){
                        layout_empt.setVisibility(View.VISIBLE);
                        layout_yin.setVisibility(View.GONE);


                    }
                    else {
                        layout_empt.setVisibility(View.GONE);
                        layout_yin.setVisibility(View.VISIBLE);

                    }
                    // A fresh adapter is built for every response, so the click listener has to be
                    // attached again each time.
                    ordinaryAdapter = new OrdinaryAdapter(HouseServiceActivity.this, list);
                    Ordeinary_RecyclerView.setAdapter(ordinaryAdapter);
                    ordinaryAdapter.setOnRecyclerViewListener(new OrdinaryAdapter.OnRecyclerViewListener() {
                        @Override
                        public void onItemClick(int position, String businessId,String name) {
                            Intent intent = new Intent(HouseServiceActivity.this, ClassificationActivity.class);
                            intent.putExtra("name",name);
                            intent.putExtra("type",type);
                            // The global id must be set before startActivity so the opened screen
                            // finds it.
                            Constant.businessId = businessId;
                            startActivity(intent);
                        }
                    });
                } else {
                    // Concatenating with "" turns a null message into the text "null" rather than
                    // failing.
                    Toast.makeText(HouseServiceActivity.this, "" + businessListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // A failure is told, leaving the views as they were.
            @Override
            public void onError(Throwable e) {
                ToastUtil.showRequestFailed(HouseServiceActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
        ApiMethods.getBusinessList(observer,hashMap);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so the single case needs no
        // break.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
        }
    }
}
