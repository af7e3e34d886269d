package com.zhy.autolayout;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stands in for AndroidAutoLayout's com.zhy.autolayout.AutoLayoutInfo: the px sizes that one
 * child's XML gives, in design pixels, which apply scales to the screen. Sizes across (width,
 * left and right margins and padding) follow the width ratio, the others the height ratio.
 */
public class AutoLayoutInfo {

    public static final int WIDTH = 0;
    public static final int HEIGHT = 1;
    public static final int MARGIN_LEFT = 2;
    public static final int MARGIN_TOP = 3;
    public static final int MARGIN_RIGHT = 4;
    public static final int MARGIN_BOTTOM = 5;
    public static final int PADDING_LEFT = 6;
    public static final int PADDING_TOP = 7;
    public static final int PADDING_RIGHT = 8;
    public static final int PADDING_BOTTOM = 9;
    public static final int TEXT_SIZE = 10;

    /**
     * Design px per attribute above; NaN where the XML gives no px value.
     */
    private final float[] mDesignPx = new float[11];

    public AutoLayoutInfo() {
        java.util.Arrays.fill(mDesignPx, Float.NaN);
    }

    public void set(int attr, float designPx) {
        mDesignPx[attr] = designPx;
    }

    public boolean isEmpty() {
        for (float px : mDesignPx) {
            if (!Float.isNaN(px)) return false;
        }
        return true;
    }

    /**
     * Sets the child's sizes. The scaled values come from the design values each time, so calling
     * this on every measure pass gives the same result.
     */
    public void fillAttrs(View view, float widthRatio, float heightRatio) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = scale(WIDTH, widthRatio, lp.width);
        lp.height = scale(HEIGHT, heightRatio, lp.height);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = scale(MARGIN_LEFT, widthRatio, mlp.leftMargin);
            mlp.topMargin = scale(MARGIN_TOP, heightRatio, mlp.topMargin);
            mlp.rightMargin = scale(MARGIN_RIGHT, widthRatio, mlp.rightMargin);
            mlp.bottomMargin = scale(MARGIN_BOTTOM, heightRatio, mlp.bottomMargin);
        }
        view.setPadding(scale(PADDING_LEFT, widthRatio, view.getPaddingLeft()),
                scale(PADDING_TOP, heightRatio, view.getPaddingTop()),
                scale(PADDING_RIGHT, widthRatio, view.getPaddingRight()),
                scale(PADDING_BOTTOM, heightRatio, view.getPaddingBottom()));
        if (view instanceof TextView && !Float.isNaN(mDesignPx[TEXT_SIZE])) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, mDesignPx[TEXT_SIZE] * heightRatio);
        }
    }

    private int scale(int attr, float ratio, int current) {
        float px = mDesignPx[attr];
        if (Float.isNaN(px)) return current;
        // A non-zero design size never scales down to nothing.
        int scaled = (int) (px * ratio + 0.5f);
        return scaled == 0 && px != 0 ? 1 : scaled;
    }
}
