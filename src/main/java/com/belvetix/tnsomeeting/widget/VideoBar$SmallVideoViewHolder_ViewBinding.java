/*
 * Binds a small video tile's views into a VideoBar.SmallVideoViewHolder, like the big tile but
 * with more views. The video frame, the force-refresh, switch-camera and audio buttons and a
 * video-refresh Button all send clicks to the holder's handleClick(View). Three text labels, a
 * camera logo image and a spinner are only stored. The constructor fills every field or throws, so
 * none of them is null from then until unbind() runs. unbind() nulls the ten fields and removes
 * the five listeners, and throws if repeated.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvetix.tnsomeeting.R;

public class VideoBar$SmallVideoViewHolder_ViewBinding implements Unbinder{
    private VideoBar.SmallVideoViewHolder target;

    /**
     * Saved clickable views, one per listener set in the constructor; unbind() clears exactly
     * these five.
     */
    private View view7f090117;
    private View view7f09017c;
    private View view7f09017e;
    private View view7f09017f;
    private View view7f090183;

    @UiThread
    public VideoBar$SmallVideoViewHolder_ViewBinding(final VideoBar.SmallVideoViewHolder target, View source) {
        this.target = target;

        View view;
        // Every lookup searches only the views under source, the tile's root view.
        view = Utils.findRequiredView(source, R.id.fl_video, "field 'mFlVideo' and method 'handleClick'");
        target.mFlVideo = Utils.castView(view, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
        view7f090117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners pass the clicked view, so handleClick receives which one was
                // tapped.
                target.handleClick(v);
            }
        });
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
        view = Utils.findRequiredView(source, R.id.ibtn_video_refresh, "field 'mIbtnVideoRefresh' and method 'handleClick'");
        // The view under this id is cast to Button, not ImageButton, so the layout must declare a
        // Button there or castView throws.
        target.mIbtnVideoRefresh = Utils.castView(view, R.id.ibtn_video_refresh, "field 'mIbtnVideoRefresh'", Button.class);
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        // From here on the views are only stored and get no click handling.
        target.mIbtnVideoRefreshTitle = Utils.findRequiredViewAsType(source, R.id.ibtn_video_refresh_title, "field 'mIbtnVideoRefreshTitle'", TextView.class);
        target.mIbtnVideoRefreshDetail = Utils.findRequiredViewAsType(source, R.id.ibtn_video_refresh_detail, "field 'mIbtnVideoRefreshDetail'", TextView.class);
        target.mIbtnVideoSmallUserNameText = Utils.findRequiredViewAsType(source, R.id.ibtn_video_small_user_name_text, "field 'mIbtnVideoSmallUserNameText'", TextView.class);
        target.mImgVideoSmallCameraLogo = Utils.findRequiredViewAsType(source, R.id.img_video_small_camera_logo, "field 'mImgVideoSmallCameraLogo'", ImageView.class);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoBar.SmallVideoViewHolder target = this.target;
        // Captures target before clearing the field, so a repeated call fails at this check
        // instead of running on with a null holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlVideo = null;
        target.mIbtnForceRefresh = null;
        target.mIbtnSwitchCamera = null;
        target.mIbtnAudio = null;
        target.mIbtnVideoRefresh = null;
        target.mIbtnVideoRefreshTitle = null;
        target.mIbtnVideoRefreshDetail = null;
        target.mIbtnVideoSmallUserNameText = null;
        target.mImgVideoSmallCameraLogo = null;
        target.spinKitView = null;

        // Removing listeners releases the anonymous classes that hold the final target, so the
        // views no longer keep the holder reachable.
        view7f090117.setOnClickListener(null);
        view7f090117 = null;
        view7f09017c.setOnClickListener(null);
        view7f09017c = null;
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
        view7f090183.setOnClickListener(null);
        view7f090183 = null;


    }
}
