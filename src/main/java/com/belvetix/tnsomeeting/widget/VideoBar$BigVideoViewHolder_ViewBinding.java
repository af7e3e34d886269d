/*
 * Binds a big video tile's views into a VideoBar.BigVideoViewHolder. The constructor finds the
 * video frame, two text labels, three image buttons and a loading spinner by id under source and
 * stores them in the holder's fields. Clicks on the frame and on each of the three buttons all go
 * to the same handleClick(View), which receives the clicked view so it can tell them apart.
 * unbind() clears the seven fields and the four listeners, and a second call throws.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvetix.tnsomeeting.R;

public class VideoBar$BigVideoViewHolder_ViewBinding implements Unbinder{
    private VideoBar.BigVideoViewHolder target;

    /**
     * One field per clickable view, in the order they are bound, kept so unbind() can remove each
     * listener.
     */
    private View view7f090117;
    private View view7f09017c;
    private View view7f09017e;
    private View view7f09017f;

    @UiThread
    public VideoBar$BigVideoViewHolder_ViewBinding(final VideoBar.BigVideoViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and castView throws
        // when the view is not a FrameLayout; the quoted text names the field in that message.
        view = Utils.findRequiredView(source, R.id.fl_video, "field 'mFlVideo' and method 'handleClick'");
        target.mFlVideo = Utils.castView(view, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
        view7f090117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener passes its own view v, so one handler serves all four clickable
                // views.
                target.handleClick(v);
            }
        });
        // The two labels are only stored: they get no listener and so have no saved view for
        // unbind().
        target.mTxtAttendeeName = Utils.findRequiredViewAsType(source, R.id.txt_attendee_name, "field 'mTxtAttendeeName'", TextView.class);
        target.mTxtAttendeeIdentity = Utils.findRequiredViewAsType(source, R.id.txt_attendee_identity, "field 'mTxtAttendeeIdentity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ibtn_force_refresh, "field 'mIbtnForceRefresh' and method 'handleClick'");
        target.mIbtnForceRefresh = Utils.castView(view, R.id.ibtn_force_refresh, "field 'mIbtnForceRefresh'", ImageButton.class);
        view7f09017c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_switch_camera, "field 'mIbtnSwitchCamera' and method 'handleClick'");
        target.mIbtnSwitchCamera = Utils.castView(view, R.id.ibtn_switch_camera, "field 'mIbtnSwitchCamera'", ImageButton.class);
        view7f09017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_audio, "field 'mIbtnAudio' and method 'handleClick'");
        target.mIbtnAudio = Utils.castView(view, R.id.ibtn_audio, "field 'mIbtnAudio'", ImageButton.class);
        view7f09017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        // The SpinKit spinner is stored for the holder to use and has no listener.
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoBar.BigVideoViewHolder target = this.target;
        // Guards against a second call, since the first one sets target to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlVideo = null;
        target.mTxtAttendeeName = null;
        target.mTxtAttendeeIdentity = null;
        target.mIbtnForceRefresh = null;
        target.mIbtnSwitchCamera = null;
        target.mIbtnAudio = null;
        target.spinKitView = null;

        // Listeners are cleared through the saved views, not through the holder's fields, which
        // were set to null just above.
        view7f090117.setOnClickListener(null);
        view7f090117 = null;
        view7f09017c.setOnClickListener(null);
        view7f09017c = null;
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;


    }

}
