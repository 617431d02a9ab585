/*
 * Red-packet screen with two tabs switched by radio buttons, each tab showing one fragment in the
 * Content_envelopes container. initFragment creates both fragments and adds the first.
 * setIndexSelected then hides the current fragment and shows the chosen one, adding it on first
 * use. The "flag_Envelopes" extra is kept for getflag, and the live instance is published in the
 * static intentsat until it is destroyed.
 */
package com.example.yuzishun.housekeeping.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.fragment.EnvelopesNoFragment;
import com.example.yuzishun.housekeeping.fragment.EnvelopesYesFragment;

public class EnvelopesActivity extends BaseActivity {
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.YesEnvelopes)
    RadioButton YesEnvelopes;
    @BindView(R.id.NoEnvelopes)
    RadioButton NoEnvelopes;
    /**
     * Index in mFragments of the fragment now shown. It starts at 0 because initFragment adds tab
     * 0 before any switch.
     */
    private int mIndex = 0;
    private int flag_Envelopes;
    /**
     * Position 0 holds EnvelopesNoFragment and position 1 holds EnvelopesYesFragment; the indexes
     * used by onClick depend on this order.
     */
    private Fragment[] mFragments;
    //公用的
    public static EnvelopesActivity intentsat;
    @Override
    public int intiLayout() {
        return  R.layout.activity_envelopes;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        intentsat = this;
        flag_Envelopes = getIntent().getIntExtra("flag_Envelopes",0);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_text.setText("红包");
        initFragment();
    }

    /**
     * Returns the "flag_Envelopes" extra, or 0 if the intent had none.
     */
    public int getflag() {
        return flag_Envelopes;
    }

    @Override
    public void initData() {

    }

    private void initFragment() {
        Fragment mTab_01 = new EnvelopesNoFragment();
        Fragment mTab_02 = new EnvelopesYesFragment();
        mFragments = new Fragment[]{mTab_01, mTab_02};
        getSupportFragmentManager().beginTransaction().add(R.id.Content_envelopes,mTab_01).commit();
        // mIndex is already 0 here, so this call returns at once; tab 0 shows because of the add
        // just above.
        setIndexSelected(0);
    }

    private void setIndexSelected(int index) {
        // Tapping the tab already shown does nothing, so that fragment is not hidden and shown
        // again.
        if (mIndex == index) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft =fragmentManager.beginTransaction();         // 开启一个Fragment事务

        ft.hide(mFragments[mIndex]);                                                    // 隐藏当前Fragment
        // The second fragment is added only the first time it is chosen. After that it is just
        // shown again, because hide leaves it in the manager.
        if (!mFragments[index].isAdded()) {                                             // 判断需要显示的Fragment是否已经添加
            ft.add(R.id.Content_envelopes, mFragments[index]).show(mFragments[index]);   // 隐藏当前的Fragment，显示下一个
        } else {
            ft.show(mFragments[index]);
        }

        ft.commit();                                                                    // 提交
        mIndex = index;                                                                 // 更新目标tab为当前tab
    }

    @OnClick({R.id.NoEnvelopes, R.id.YesEnvelopes})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.NoEnvelopes:
                setIndexSelected(0);
                // Both buttons are set explicitly so exactly one stays checked, whichever was
                // tapped.
                YesEnvelopes.setChecked(false);
                NoEnvelopes.setChecked(true);
                break;
            case R.id.YesEnvelopes:
                setIndexSelected(1);
                YesEnvelopes.setChecked(true);
                NoEnvelopes.setChecked(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already stand in the field.
        if (intentsat == this) {
            intentsat = null;
        }
    }
}
