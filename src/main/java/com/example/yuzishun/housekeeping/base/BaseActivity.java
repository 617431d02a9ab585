package com.example.yuzishun.housekeeping.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 所有界面的基类
 * onCreate sets the layout from intiLayout() first, so a subclass's initView can bind its views
 * with ButterKnife.bind(this); initData runs after initView and may rely on the bound views.
 * Subclasses draw their own title bars.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Log tag of the running screen, e.g. "LoginActivity". Subclasses read it in their own and
     * anonymous classes.
     */
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        initView();
        initData();
    }

    /**
     * 设置布局
     *
     * @return the R.layout id of this screen
     */
    public abstract int intiLayout();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();
}
