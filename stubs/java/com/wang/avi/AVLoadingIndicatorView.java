/*
 * Small working stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no package
 * registry serves. It keeps the members the app calls: the XML constructors, setIndicator(String),
 * setIndicatorColor(int), show() and hide(). Whatever indicator name is given, it draws one simple
 * spinner: a ring of dots whose brightness turns while the view is shown.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final int DOT_COUNT = 8;
    private static final long FRAME_DELAY = 80;
    private static final int DEFAULT_SIZE_DP = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicatorName = "BallSpinFadeLoaderIndicator";
    private int indicatorColor = Color.WHITE;
    private int step;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(indicatorColor);
    }

    /**
     * Records the indicator's name. The stand-in draws the same spinner for every name.
     */
    public void setIndicator(String indicatorName) {
        this.indicatorName = indicatorName;
        invalidate();
    }

    /**
     * Sets the dots' colour, an ARGB colour value (not a resource id).
     */
    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        paint.setColor(color);
        invalidate();
    }

    /**
     * Makes the view visible; the spinner turns while it is drawn.
     */
    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * Hides the view (GONE), which also stops the spinner.
     */
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = Math.min(width, height) / 2f;
        float dotRadius = radius / 5f;
        float ringRadius = radius - dotRadius;
        int baseAlpha = Color.alpha(indicatorColor);
        for (int i = 0; i < DOT_COUNT; i++) {
            double angle = 2 * Math.PI * i / DOT_COUNT;
            // The dot at the current step is the brightest and the ones behind it fade out.
            int age = (step - i + DOT_COUNT) % DOT_COUNT;
            float fade = 1f - age / (float) DOT_COUNT;
            paint.setAlpha((int) (baseAlpha * (0.2f + 0.8f * fade)));
            canvas.drawCircle(cx + (float) (ringRadius * Math.cos(angle)),
                    cy + (float) (ringRadius * Math.sin(angle)),
                    dotRadius * (0.6f + 0.4f * fade), paint);
        }
        paint.setAlpha(baseAlpha);
        if (getVisibility() == VISIBLE) {
            // The next frame is asked for only after a frame is drawn, so nothing runs while the
            // view is hidden, detached or never drawn.
            step = (step + 1) % DOT_COUNT;
            postInvalidateDelayed(FRAME_DELAY);
        }
    }
}
