/*
 * Connects a FontSizeColorSelectPopup to the views found under a source view. The constructor
 * looks up each required view, casts the image views into the popup's fields, and routes clicks on
 * three size images, seven colour images and two wrapper views to the popup's single handleClick.
 * Each clickable view is also kept in a private field so that unbind can detach its listener
 * later. unbind may run only once: it clears the popup's fields, then removes and drops every
 * stored listener.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class FontSizeColorSelectPopup_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private FontSizeColorSelectPopup target;

    /**
     * Clickable views kept only so unbind can call setOnClickListener(null) on each; none of them
     * is read anywhere else.
     */
    private View view7f0900be;
    private View view7f0900bf;
    private View view7f0900c0;
    private View view7f0900b6;
    private View view7f0900b7;
    private View view7f0900b8;
    private View view7f0900b9;
    private View view7f0900ba;
    private View view7f0900bb;
    private View view7f0900bc;
    private View view7f0900bd;
    private View view7f0900c2;

    @UiThread
    public FontSizeColorSelectPopup_ViewBinding(FontSizeColorSelectPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is missing under source, and
        // puts the description string into that message; castView fails the same way if the view
        // is not an ImageView.
        view = Utils.findRequiredView(source, R.id.img_size_small, "field 'mSizeSmall' and method 'handleClick'");
        target.mSizeSmall = Utils.castView(view, R.id.img_size_small, "field 'mSizeSmall'", ImageView.class);
        view7f0900c0 = view;
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
        // previous one has finished, so a fast double tap calls handleClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_size_middle, "field 'mSizeMiddle' and method 'handleClick'");
        target.mSizeMiddle = Utils.castView(view, R.id.img_size_middle, "field 'mSizeMiddle'", ImageView.class);
        view7f0900bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_size_large, "field 'mSizeLarge' and method 'handleClick'");
        target.mSizeLarge = Utils.castView(view, R.id.img_size_large, "field 'mSizeLarge'", ImageView.class);
        view7f0900be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        // The seven colour images follow the size images and use the same pattern: bind the field,
        // remember the view, and send clicks to handleClick, which tells them apart by the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.img_color_1, "field 'mColorBlack' and method 'handleClick'");
        target.mColorBlack = Utils.castView(view, R.id.img_color_1, "field 'mColorBlack'", ImageView.class);
        view7f0900b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_color_2, "field 'mColorRed' and method 'handleClick'");
        target.mColorRed = Utils.castView(view, R.id.img_color_2, "field 'mColorRed'", ImageView.class);
        view7f0900b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_color_3, "field 'mColorGreen' and method 'handleClick'");
        target.mColorGreen = Utils.castView(view, R.id.img_color_3, "field 'mColorGreen'", ImageView.class);
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_color_4, "field 'mColorPink' and method 'handleClick'");
        target.mColorPink = Utils.castView(view, R.id.img_color_4, "field 'mColorPink'", ImageView.class);
        view7f0900b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_color_5, "field 'mColorYellow' and method 'handleClick'");
        target.mColorYellow = Utils.castView(view, R.id.img_color_5, "field 'mColorYellow'", ImageView.class);
        view7f0900ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_color_6, "field 'mColorBlue' and method 'handleClick'");
        target.mColorBlue = Utils.castView(view, R.id.img_color_6, "field 'mColorBlue'", ImageView.class);
        view7f0900bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_color_7, "field 'mColorWhite' and method 'handleClick'");
        target.mColorWhite = Utils.castView(view, R.id.img_color_7, "field 'mColorWhite'", ImageView.class);
        view7f0900bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        // The brush and highlighter images get fields but no listener; their clicks come through
        // the wrapper views bound next.
        target.mRlBrush = Utils.findRequiredViewAsType(source, R.id.img_brush, "field 'mRlBrush'", ImageView.class);
        target.imgHighlighter = Utils.findRequiredViewAsType(source, R.id.img_highlighter, "field 'imgHighlighter'", ImageView.class);
        // Click-only bindings: no field is set on the popup, so the view is held here just for
        // unbind.
        view = Utils.findRequiredView(source, R.id.img_brush_wraper, "method 'handleClick'");
        view7f0900bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_highlighter_wraper, "method 'handleClick'");
        view7f0900c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FontSizeColorSelectPopup target = this.target;
        // A second unbind, or an unbind after a failed construction, lands here because target is
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the popup's fields are touched, so any later unbind call fails at the
        // check above.
        this.target = null;

        // Dropping these references lets the popup release its views; the popup must not use these
        // fields after unbind.
        target.mSizeSmall = null;
        target.mSizeMiddle = null;
        target.mSizeLarge = null;
        target.mColorBlack = null;
        target.mColorRed = null;
        target.mColorGreen = null;
        target.mColorPink = null;
        target.mColorYellow = null;
        target.mColorBlue = null;
        target.mColorWhite = null;
        target.mRlBrush = null;
        target.imgHighlighter = null;

        // Each listener holds the popup, so it is detached before the stored view is dropped.
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
        view7f0900bf.setOnClickListener(null);
        view7f0900bf = null;
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f0900b6.setOnClickListener(null);
        view7f0900b6 = null;
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f0900b9.setOnClickListener(null);
        view7f0900b9 = null;
        view7f0900ba.setOnClickListener(null);
        view7f0900ba = null;
        view7f0900bb.setOnClickListener(null);
        view7f0900bb = null;
        view7f0900bc.setOnClickListener(null);
        view7f0900bc = null;
        view7f0900bd.setOnClickListener(null);
        view7f0900bd = null;
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
    }
}
