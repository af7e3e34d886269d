/*
 * Snapshots a view by drawing it onto a new bitmap of its current size. A view not yet laid out
 * has zero width or height, which createBitmap rejects.
 */
package com.belvetix.tnsomeeting.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 截屏辅助类
 */

public class ScreenCaptureUtils {

    /**
     * 把 View 当前的内容画到一张同尺寸的位图上
     */
    public static Bitmap viewPicCapture2(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
