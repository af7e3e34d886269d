package com.artifex.mupdf.fitz;

/**
 * Stands in for MuPDF's com.artifex.mupdf.fitz.Page: a page of a Document with its size in points.
 */
public class Page {

    final float mWidth;
    final float mHeight;

    Page(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void destroy() {
    }
}
