/*
 * Checks that AutoConstraintLayout rewrites the px sizes in its children's layout params to fit
 * the screen, and then checks both the rewritten params and the child's measured width.
 */
package com.belvetix.tnsomeeting.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * w960dp-h720dp at mdpi, where one dp is one px, makes the screen 960x720 px, the figures the
 * ratios in the test comment use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h720dp-mdpi")
public class AutoConstraintLayoutTest {

    /**
     * The manifest's design size is 1920x1080 and the screen 960x720 px: sizes across take the
     * width ratio (1/2), sizes down the height ratio (2/3); sizes not in px stay as given.
     */
    @Test
    public void pxSizesOfChildrenScaleByScreenOverDesignSize() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "960px")
                .addAttribute(android.R.attr.layout_height, "108px")
                .addAttribute(android.R.attr.layout_marginLeft, "40px")
                .addAttribute(android.R.attr.layout_marginTop, "30dp")
                .build();
        AutoConstraintLayout layout = new AutoConstraintLayout(context);
        View child = new View(context);
        layout.addView(child, layout.generateLayoutParams(attrs));

        // An exact 2000 px spec is wider than the 480 px child, so the parent's bounds do not cut
        // the child's measured width.
        int spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        layout.measure(spec, spec);
        // Measuring a second time checks that the scaling is applied only once: scaling again
        // would give 240 instead of 480.
        layout.measure(spec, spec);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // Worked numbers: width 960 × 960/1920 = 480, height 108 × 720/1080 = 72, left margin 40 ×
        // 1/2 = 20.
        assertEquals(480, params.width);
        assertEquals(72, params.height);
        assertEquals(20, params.leftMargin);
        assertEquals(30, params.topMargin);
        assertEquals(480, child.getMeasuredWidth());
    }
}
