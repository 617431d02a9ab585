/*
 * Banner pager adapter over an array of drawable ids. It reports a near-endless page count and
 * makes a fresh full-size ImageView for each requested page. Page p shows image p modulo the array
 * length, and destroyItem removes the view again.
 */
package com.example.yuzishun.housekeeping.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 首页无限轮播的适配器：页数很大，第position页显示第position % 图片数张图片
 */
public class MyViewPagerAdapter extends PagerAdapter {

    private Context context;
    private int[] mImageArr;

    public MyViewPagerAdapter(Context context, int[] mImageArr) {
        this.context = context;
        this.mImageArr = mImageArr;
    }

    /**
     * Practically endless, so the page can start at length * 3000 and keep moving forward.
     */
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a view belongs to a key
        // only when they are the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        // With 3 images, page 9001 gives 9001 % 3 = 2 and shows the third image. The array needs
        // at least one entry, or the modulo throws ArithmeticException.
        imageView.setImageResource(mImageArr[position % mImageArr.length]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView instantiateItem added, so it can be cast and taken out of
        // the container.
        container.removeView((View) object);
    }
}
