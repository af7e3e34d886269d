/*
 * Sends clicks on the exit popup's pause and end items to its handleClick. No fields are set on
 * the popup; the two clickable views are stored here only so unbind can detach their listeners,
 * and unbind may run only once.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class MeetingExitPopup_ViewBinding implements Unbinder {
    private MeetingExitPopup target;

    private View view7f0900ac;
    private View view7f09008b;

    @UiThread
    public MeetingExitPopup_ViewBinding(MeetingExitPopup target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming handleClick if the item is missing from the inflated
        // content.
        view = Utils.findRequiredView(source, R.id.ly_pause_meeting, "method 'handleClick'");
        view7f0900ac = view;
        // Debounced, so a rapid double tap on pause or end reaches handleClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_end_meeting, "method 'handleClick'");
        view7f09008b = view;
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
        MeetingExitPopup target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing the listeners drops their reference to the popup, which the views would
        // otherwise keep alive.
        view7f0900ac.setOnClickListener(null);
        view7f0900ac = null;
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
    }
}
