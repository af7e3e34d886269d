/*
 * Connects the dialog's fields to views found by id and routes taps on the four buttons and on the
 * autorl_inside container, each through its own debouncing listener, to the dialog's handleClick.
 * The constructor stores each clickable view so unbind can detach its listener. unbind nulls the
 * dialog's fields and drops the listeners, and it may run only once.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class ScreenCaptureShowPopupView_ViewBinding implements Unbinder {
    private ScreenCaptureShowPopupView target;

    private View viewShare;
    private View viewDel;
    private View viewOpen;
    private View viewSelectAll;
    private View viewInside;

    @UiThread
    public ScreenCaptureShowPopupView_ViewBinding(ScreenCaptureShowPopupView target) {
        // Views are looked up in the dialog window's decor view, so the layout must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreenCaptureShowPopupView_ViewBinding(final ScreenCaptureShowPopupView target, View source) {
        this.target = target;

        View view;
        // The list is only typed and assigned; it gets no click listener here.
        target.mPicRecycle = Utils.findRequiredViewAsType(source, R.id.rv_capture_list, "field 'mPicRecycle'", ClickRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_share, "field 'mShareButton' and method 'handleClick'");
        target.mShareButton = Utils.castView(view, R.id.img_share, "field 'mShareButton'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_del, "field 'mDelButton' and method 'handleClick'");
        target.mDelButton = Utils.castView(view, R.id.img_del, "field 'mDelButton'", ImageView.class);
        viewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_open, "field 'mOpenButton' and method 'handleClick'");
        target.mOpenButton = Utils.castView(view, R.id.img_open, "field 'mOpenButton'", ImageView.class);
        viewOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.capture_select_all, "field 'captureSelectAll' and method 'handleClick'");
        target.captureSelectAll = Utils.castView(view, R.id.capture_select_all, "field 'captureSelectAll'", TextView.class);
        viewSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleClick(clicked);
            }
        });
        // autorl_inside has a click listener but no field, so only this binding keeps a reference
        // to it.
        view = Utils.findRequiredView(source, R.id.autorl_inside, "method 'handleClick'");
        viewInside = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenCaptureShowPopupView target = this.target;
        // A repeated unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPicRecycle = null;
        target.mShareButton = null;
        target.mDelButton = null;
        target.mOpenButton = null;
        target.captureSelectAll = null;

        // Detaching the listeners means these views no longer hold the anonymous listeners, which
        // reference the dialog.
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewDel.setOnClickListener(null);
        viewDel = null;
        viewOpen.setOnClickListener(null);
        viewOpen = null;
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewInside.setOnClickListener(null);
        viewInside = null;
    }
}
