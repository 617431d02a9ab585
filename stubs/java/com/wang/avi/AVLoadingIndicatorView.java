/*
 * Small working stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no package
 * registry serves: the platform's indeterminate spinner under the library's name. It keeps the
 * members the app calls: the XML constructor, setIndicator(String), setIndicatorColor(int), show()
 * and hide(). Whatever indicator name is given, it shows the same spinner.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /**
     * The library's choice of animation; the stand-in has only the one spinner.
     */
    public void setIndicator(String indicatorName) {
    }

    /**
     * Tints this spinner with an ARGB colour value (not a resource id); mutate() keeps the tint
     * off other drawables loaded from the same resource.
     */
    public void setIndicatorColor(int color) {
        Drawable spinner = getIndeterminateDrawable();
        if (spinner != null) {
            spinner.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
