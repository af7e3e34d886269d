package com.artifex.mupdf.fitz.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.Page;

/**
 * Stands in for MuPDF's com.artifex.mupdf.fitz.android.AndroidDrawDevice (a renderer): pages are
 * fitted as MuPDF fits them and drawn blank white at that size; no page content is rendered.
 */
public class AndroidDrawDevice {

    /**
     * The largest scale at which the whole page fits in width x height.
     */
    public static Matrix fitPage(Page page, int width, int height) {
        float scale = Math.min(width / page.getWidth(), height / page.getHeight());
        return new Matrix(scale, scale);
    }

    public static Bitmap drawPage(Page page, Matrix ctm) {
        int width = Math.max(1, Math.round(page.getWidth() * ctm.a));
        int height = Math.max(1, Math.round(page.getHeight() * ctm.d));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }
}
