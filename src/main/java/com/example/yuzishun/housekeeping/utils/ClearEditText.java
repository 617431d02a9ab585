/*
 * Adds a clear icon to an AppCompatEditText. A TextWatcher puts the icon in the right
 * compound-drawable slot while the text is non-empty and removes it when the text is empty.
 * onTouchEvent empties the field when a tap is released over that icon. init runs from the
 * constructor, so the icon also matches any text the view starts with.
 */
package com.example.yuzishun.housekeeping.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Built once in init with fixed bounds, because setCompoundDrawables draws each drawable at
     * its own bounds and shows nothing without them.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 18dp in pixels, e.g. 36px on a screen of density 2.0.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                getResources().getDisplayMetrics());
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setClearIconVisible(s.length() > 0);
            }
        });
        // Sets the starting state, since the watcher only reacts to later edits.
        setClearIconVisible(length() > 0);
    }

    /**
     * Shows or hides the clear icon, keeping the other compound drawables.
     */
    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        // Compares by reference, so typing that leaves the icon state unchanged makes no
        // setCompoundDrawables call.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    /**
     * A tap released on the clear icon empties the field.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a released touch counts, and only while the icon is shown and the field is enabled;
        // every other event goes to the normal EditText handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null && isEnabled()) {
            float x = event.getX();
            // The icon lies between the total right padding (padding, drawable and gap) and the
            // plain right padding, e.g. width 300, total right padding 60 and padding 10 give x
            // from 240 to 290.
            boolean onIcon = x >= getWidth() - getTotalPaddingRight() && x <= getWidth() - getPaddingRight();
            if (onIcon) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
