package com.example.yuzishun.housekeeping.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;

/**
 * 所有Fragment的基类
 * onCreateView inflates setLayoutResourceID(), binds the @BindView fields of the subclass and then
 * calls setUpView() and setUpData(), in that order.
 */
public abstract class Basefragment extends Fragment {

    private Context mContext;
    /**
     * The state onCreateView received, handed to a map by Bundle(MapView).
     */
    private Bundle savedInstanceState;
    /**
     * The map given to Bundle(MapView), if any. Its onResume, onPause and onDestroy follow this
     * fragment's.
     */
    private MapView mapView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity, so dialogs built on it can be shown.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        View view = inflater.inflate(setLayoutResourceID(), container, false);
        // The subclasses never call ButterKnife themselves, so their fields are bound here.
        ButterKnife.bind(this, view);
        setUpView();
        setUpData();
        return view;
    }

    /**
     * 布局id
     */
    protected abstract int setLayoutResourceID();

    /**
     * 初始化控件
     */
    protected abstract void setUpView();

    /**
     * 初始化数据
     */
    protected abstract void setUpData();

    /**
     * @return the host activity's context, set in onAttach
     */
    public Context getMContext() {
        return mContext;
    }

    /**
     * 地图创建：hands the saved state to the map and lets this fragment forward the map's lifecycle
     * from now on.
     */
    public void Bundle(MapView mapView) {
        this.mapView = mapView;
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }
}
