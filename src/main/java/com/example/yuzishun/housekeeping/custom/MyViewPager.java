/*
 * Remembers where each touch went down and, on every move, asks the parent to stop intercepting
 * while the drag so far is wider than it is tall. The event is then passed on to ViewPager
 * unchanged.
 */
package com.example.yuzishun.housekeeping.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页轮播用的ViewPager：拖动时不让外层滚动控件抢走横向滑动。
 */
public class MyViewPager extends ViewPager {

    private float downX;
    private float downY;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A mostly horizontal drag belongs to the banner; a vertical one is left to the
                // scrolling parent.
                if (getParent() != null) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    // Distances are measured from the down point, not from the last move. A drag
                    // of dx 30 and dy 10 blocks the parent. A drag of dx 10 and dy 30, or an exact
                    // tie, lets the parent intercept again.
                    getParent().requestDisallowInterceptTouchEvent(dx > dy);
                }
                break;
            default:
                break;
        }
        // The pager still gets every event, so its own paging works whatever the parent was told.
        return super.dispatchTouchEvent(ev);
    }
}
