package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;

/**
 * Stands in for AndroidAutoLayout's com.zhy.autolayout.utils.AutoLayoutHelper: a small working
 * replacement. Sizes a child's XML gives in px are design pixels of the design size that the
 * manifest's application meta-data design_width and design_height name; before its layout
 * measures, each child gets them scaled by the screen size over that design size.
 */
public class AutoLayoutHelper {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * XML attributes read, in the order of the AutoLayoutInfo constants.
     */
    private static final String[] ATTRS = {"layout_width", "layout_height",
            "layout_marginLeft", "layout_marginTop", "layout_marginRight", "layout_marginBottom",
            "paddingLeft", "paddingTop", "paddingRight", "paddingBottom", "textSize"};

    private final ViewGroup mHost;
    private final float mWidthRatio;
    private final float mHeightRatio;

    public AutoLayoutHelper(ViewGroup host) {
        mHost = host;
        Context context = host.getContext();
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (metaData == null || metaData.getInt("design_width") <= 0 || metaData.getInt("design_height") <= 0) {
            throw new RuntimeException("you must set design_width and design_height in the manifest's application meta-data");
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mWidthRatio = (float) metrics.widthPixels / metaData.getInt("design_width");
        mHeightRatio = (float) metrics.heightPixels / metaData.getInt("design_height");
    }

    public void adjustChildren() {
        for (int i = 0; i < mHost.getChildCount(); i++) {
            View child = mHost.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof AutoLayoutParams) {
                AutoLayoutInfo info = ((AutoLayoutParams) params).getAutoLayoutInfo();
                if (info != null) {
                    info.fillAttrs(child, mWidthRatio, mHeightRatio);
                }
            }
        }
    }

    /**
     * Reads the px sizes of a child's XML. Returns null when there are none, so the child keeps
     * its sizes as the platform read them.
     */
    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        if (attrs == null) return null;
        AutoLayoutInfo info = new AutoLayoutInfo();
        for (int i = 0; i < ATTRS.length; i++) {
            // As on the platform, the layout_margin and padding shorthands, when given, win over
            // the sides.
            String name = ATTRS[i];
            String shorthand = i >= AutoLayoutInfo.MARGIN_LEFT && i <= AutoLayoutInfo.MARGIN_BOTTOM ? "layout_margin"
                    : i >= AutoLayoutInfo.PADDING_LEFT && i <= AutoLayoutInfo.PADDING_BOTTOM ? "padding" : null;
            if (shorthand != null && attrs.getAttributeValue(ANDROID_NS, shorthand) != null) {
                name = shorthand;
            }
            info.set(i, px(attrs, name));
        }
        return info.isEmpty() ? null : info;
    }

    /**
     * The number of an android: attribute given in px ("96px", or "96.0px" as compiled XML gives
     * it back); NaN for any other unit, a reference or no attribute.
     */
    private static float px(AttributeSet attrs, String name) {
        String value = attrs.getAttributeValue(ANDROID_NS, name);
        if (value == null || !value.endsWith("px")) return Float.NaN;
        try {
            return Float.parseFloat(value.substring(0, value.length() - 2));
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }

    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }
}
