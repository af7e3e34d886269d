package com.artifex.mupdf.fitz;

/**
 * Stands in for MuPDF's com.artifex.mupdf.fitz.Matrix: here only a scale (a across, d down).
 */
public class Matrix {

    public float a;
    public float d;

    public Matrix(float a, float d) {
        this.a = a;
        this.d = d;
    }
}
