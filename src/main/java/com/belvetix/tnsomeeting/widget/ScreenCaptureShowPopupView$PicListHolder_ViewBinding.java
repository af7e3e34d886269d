/*
 * Binds one grid cell's holder to its image view and sends each tap on that image, through a
 * debouncing click listener, to the holder's handleClick. The constructor looks up the view,
 * stores it in the holder's pic field and keeps its own reference for later. unbind reverses both
 * steps and can run only once.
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

public class ScreenCaptureShowPopupView$PicListHolder_ViewBinding implements Unbinder {
    private ScreenCaptureShowPopupView.PicListHolder target;

    private View viewCapturePic;

    @UiThread
    public ScreenCaptureShowPopupView$PicListHolder_ViewBinding(final ScreenCaptureShowPopupView.PicListHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_capture_pic, "field 'pic' and method 'handleClick'");
        target.pic = Utils.castView(view, R.id.img_capture_pic, "field 'pic'", ImageView.class);
        // The view is kept here so unbind can still detach the listener after target.pic has been
        // cleared.
        viewCapturePic = view;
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
        ScreenCaptureShowPopupView.PicListHolder target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pic = null;

        viewCapturePic.setOnClickListener(null);
        viewCapturePic = null;
    }
}
