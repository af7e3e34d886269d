/*
 * Loads an image file scaled to fit a box with its aspect ratio kept, in three steps: a
 * bounds-only decode, a power-of-two subsampled decode, then an exact resize.
 */
package com.belvetix.tnsomeeting.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片辅助类
 */

public class ImageUtils {

    /**
     * 读取图片文件并等比缩放到刚好放进 width x height 内，读取失败返回 null
     */
    public static Bitmap createScaledBitmapFromFile(String filePath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Non-positive bounds mean the file is missing or cannot be decoded; a non-positive target
        // box would make the scale meaningless.
        if (options.outWidth <= 0 || options.outHeight <= 0 || width <= 0 || height <= 0) {
            return null;
        }

        // 先按 2 的幂降采样，避免大图占用过多内存
        int sampleSize = 1;
        // Doubles the sample while the halved image still covers the box, so the decode is never
        // smaller than needed. For 4000x3000 into 1000x700 it stops at 4, which decodes to
        // 1000x750.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return null;
        }

        // The smaller ratio makes both sides fit: 1000x750 into 1000x700 gives min(1.0, 0.933),
        // which is 933x700. Math.max(1, ...) stops very thin images from rounding to zero.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int dstWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int dstHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        if (dstWidth == bitmap.getWidth() && dstHeight == bitmap.getHeight()) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true);
        // createScaledBitmap may hand back the same instance, so only a distinct source is
        // recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
