package com.example.yuzishun.housekeeping;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.fragment.HomeFragment;
import com.example.yuzishun.housekeeping.fragment.MoneyFragment;
import com.example.yuzishun.housekeeping.fragment.MyFragment;

/**
 * 主界面
 * Hosts the three tabs: 首页 (HomeFragment), 缴费 (MoneyFragment) and 我的 (MyFragment). The
 * fragments are added once to Content_main and then shown or hidden, so each keeps its state while
 * another tab is showing.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.Content_main)
    FrameLayout Content_main;
    @BindView(R.id.radioGroup_main)
    RadioGroup radioGroup_main;
    @BindView(R.id.rb_home)
    RadioButton rb_home;    //首页
    @BindView(R.id.rb_money)
    RadioButton rb_money;   //缴费
    @BindView(R.id.rb_my)
    RadioButton rb_my;      //我的

    /**
     * The running main screen. Screens that meet an expired session (code 403) open the login
     * screen and finish it through this field.
     */
    public static MainActivity intentsat;

    private static final String TAG_HOME = "home";
    private static final String TAG_MONEY = "money";
    private static final String TAG_MY = "my";

    private HomeFragment homeFragment;
    private MoneyFragment moneyFragment;
    private MyFragment myFragment;

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        intentsat = this;
        radioGroup_main.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        rb_home.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showFragment(checkedId);
    }

    /**
     * Shows the tab of the given bottom button and hides the other two. A tab is created the first
     * time it is shown.
     */
    private void showFragment(int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (checkedId) {
            case R.id.rb_home:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.Content_main, homeFragment, TAG_HOME);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case R.id.rb_money:
                if (moneyFragment == null) {
                    moneyFragment = new MoneyFragment();
                    transaction.add(R.id.Content_main, moneyFragment, TAG_MONEY);
                } else {
                    transaction.show(moneyFragment);
                }
                break;
            case R.id.rb_my:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.Content_main, myFragment, TAG_MY);
                } else {
                    transaction.show(myFragment);
                }
                break;
        }
        // allowingStateLoss: a tab switch is cheap to repeat, and a late switch must not crash.
        transaction.commitAllowingStateLoss();
        setTabColor(checkedId);
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (moneyFragment != null) {
            transaction.hide(moneyFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * 底部按钮文字颜色：the checked tab is highlighted, the others are grey.
     */
    private void setTabColor(int checkedId) {
        int checked = getResources().getColor(R.color.login_button_check);
        int normal = getResources().getColor(R.color.gray_Overall_hint);
        rb_home.setTextColor(checkedId == R.id.rb_home ? checked : normal);
        rb_money.setTextColor(checkedId == R.id.rb_money ? checked : normal);
        rb_my.setTextColor(checkedId == R.id.rb_my ? checked : normal);
    }

    /**
     * HomeFragment asks for the location permission through this activity, so the answer is handed
     * on to the tabs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
