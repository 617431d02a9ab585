/*
 * Turns each image Glide loads into a circle. transform hands the bitmap to circleCrop, which
 * takes the centred square of the shorter side and paints it through a circular shader onto a
 * transparent ARGB_8888 bitmap. That bitmap comes from Glide's pool when one is free. getId
 * returns the class name, which Glide uses as this transformation's key in its cache.
 */
package com.example.yuzishun.housekeeping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide圆形图片：取图片中间的正方形，裁成圆形（圆外透明）
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        // The shorter side sets the circle's diameter; the longer side is cropped evenly.
        int size = Math.min(source.getWidth(), source.getHeight());
        // Offsets that centre the square, e.g. a 200×300 image gives size 200, x 0 and y 50.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        // A bitmap from the pool may hold old pixels.
        result.eraseColor(Color.TRANSPARENT);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // The shader reads the source from the canvas origin, so shifting it by (-x, -y) puts the
        // centred square under the circle; in the 200×300 example, source rows 50 to 249 show.
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        // Centre and radius are both size/2, so the circle touches all four edges of the square
        // result.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
