/*
 * Wires a BottomActionBar to the child views inflated inside it. The constructor looks up each
 * required view by ID and casts it into the matching field on the bar. For the thirteen clickable
 * views it also installs a debouncing listener that passes the clicked view to target.handleClick.
 * Those clickable views are kept in private fields only so that unbind can detach their listeners
 * later. unbind reverses everything the constructor did: it nulls every field it set on the bar,
 * removes every listener, and can succeed once per binding.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class BottomActionBar_ViewBinding implements Unbinder {
    /**
     * The bar being bound, set in the constructor. unbind clears it before any other step and uses
     * null here to spot a repeated call.
     */
    private BottomActionBar target;

    /**
     * One field per view that got a click listener, kept only so unbind can remove that listener.
     * Views that are only assigned to the bar need no entry here.
     */
    private View boundCollapseView;
    private View boundExpandView;
    private View boundMicrophoneView;
    private View boundVideoSourceView;
    private View boundWhiteBoardView;
    private View boundHideWhiteBoardView;
    private View boundShareScreenView;
    private View boundOpenFileView;
    private View boundFrameLayoutView;
    private View boundMembersView;
    private View boundExitView;
    private View boundApplyHostView;
    private View boundSpeakOnView;

    @UiThread
    public BottomActionBar_ViewBinding(BottomActionBar target) {
        // Uses the bar itself as the root of every lookup, so the child IDs must already be
        // inflated inside it when this runs.
        this(target, target);
    }

    @UiThread
    public BottomActionBar_ViewBinding(final BottomActionBar target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it is found once, cast into the bar's
        // field, saved in its bound field, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ibtn_bottom_bar_collapse, "field 'mIbtnCollapse' and method 'handleClick'");
        target.mIbtnCollapse = Utils.castView(view, R.id.ibtn_bottom_bar_collapse, "field 'mIbtnCollapse'", ImageButton.class);
        boundCollapseView = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a fast double tap does not run handleClick twice. doClick passes on the
        // clicked view so handleClick can tell the items apart by its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        // Collapse and expand go to the same handleClick, which can only tell them apart by view
        // ID.
        view = Utils.findRequiredView(source, R.id.ibtn_bottom_bar_expand, "field 'mIbtnExpand' and method 'handleClick'");
        target.mIbtnExpand = Utils.castView(view, R.id.ibtn_bottom_bar_expand, "field 'mIbtnExpand'", ImageButton.class);
        boundExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        // A plain typed lookup binds a field without a listener, so unbind only has to null the
        // field and no bound view is stored.
        target.mBottomBarItemsContainer = Utils.findRequiredViewAsType(source, R.id.bottom_bar_items_container, "field 'mBottomBarItemsContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ly_video_microphone, "field 'mlyVideoMicrophone' and method 'handleClick'");
        target.mlyVideoMicrophone = Utils.castView(view, R.id.ly_video_microphone, "field 'mlyVideoMicrophone'", LinearLayout.class);
        boundMicrophoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        // Icon inside the microphone item. Only its parent layout receives clicks.
        target.mlyVideoMicrophoneImageView = Utils.findRequiredViewAsType(source, R.id.ly_video_microphone_image_view, "field 'mlyVideoMicrophoneImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ly_video_source, "field 'mlyVideoSource' and method 'handleClick'");
        target.mlyVideoSource = Utils.castView(view, R.id.ly_video_source, "field 'mlyVideoSource'", LinearLayout.class);
        boundVideoSourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_white_board, "field 'mlyWhiteBoard' and method 'handleClick'");
        target.mlyWhiteBoard = Utils.castView(view, R.id.ly_white_board, "field 'mlyWhiteBoard'", LinearLayout.class);
        boundWhiteBoardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        // Show and hide for the whiteboard are separate views, each with its own listener and
        // bound field.
        view = Utils.findRequiredView(source, R.id.ly_hide_white_board, "field 'mlyHideWhiteBoard' and method 'handleClick'");
        target.mlyHideWhiteBoard = Utils.castView(view, R.id.ly_hide_white_board, "field 'mlyHideWhiteBoard'", LinearLayout.class);
        boundHideWhiteBoardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_share_screen, "field 'mLyShareScreen' and method 'handleClick'");
        target.mLyShareScreen = Utils.castView(view, R.id.ly_share_screen, "field 'mLyShareScreen'", LinearLayout.class);
        boundShareScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_open_file, "field 'mLyOpenFile' and method 'handleClick'");
        target.mLyOpenFile = Utils.castView(view, R.id.ly_open_file, "field 'mLyOpenFile'", LinearLayout.class);
        boundOpenFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_frame_layout, "field 'mlyFrameLayout' and method 'handleClick'");
        target.mlyFrameLayout = Utils.castView(view, R.id.ly_frame_layout, "field 'mlyFrameLayout'", LinearLayout.class);
        boundFrameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_members, "field 'mlyMembers' and method 'handleClick'");
        // Unlike the other items, the members entry is cast to RelativeLayout. A layout that
        // declares another widget type under this ID fails at castView.
        target.mlyMembers = Utils.castView(view, R.id.ly_members, "field 'mlyMembers'", RelativeLayout.class);
        boundMembersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_exit, "field 'mLyExit' and method 'handleClick'");
        target.mLyExit = Utils.castView(view, R.id.ly_exit, "field 'mLyExit'", LinearLayout.class);
        boundExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_apply_host, "field 'mLyApplyHost' and method 'handleClick'");
        target.mLyApplyHost = Utils.castView(view, R.id.ly_apply_host, "field 'mLyApplyHost'", LinearLayout.class);
        boundApplyHostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        // The meeting info and request count views are display-only, so no listener is attached.
        target.mLyMeetingInfoName = Utils.findRequiredViewAsType(source, R.id.ly_meeting_info_name, "field 'mLyMeetingInfoName'", TextView.class);
        target.mLyMeetingInfoCode = Utils.findRequiredViewAsType(source, R.id.ly_meeting_info_code, "field 'mLyMeetingInfoCode'", TextView.class);
        target.mlyMeetingInfoOnlineUsers = Utils.findRequiredViewAsType(source, R.id.ly_meeting_info_online_users, "field 'mlyMeetingInfoOnlineUsers'", TextView.class);
        // Duration is bound as a Chronometer, so the layout must declare that widget type under
        // this ID.
        target.mlyMeetingInfoDuration = Utils.findRequiredViewAsType(source, R.id.ly_meeting_info_duration, "field 'mlyMeetingInfoDuration'", Chronometer.class);
        target.mApplyListCount = Utils.findRequiredViewAsType(source, R.id.ts_apply_list_count, "field 'mApplyListCount'", TextView.class);
        target.mApplyListCountRaw = Utils.findRequiredViewAsType(source, R.id.ts_apply_list_count_raw, "field 'mApplyListCountRaw'", TextView.class);
        // The speaker item is the last clickable view bound, and its listener is the last one
        // detached in unbind.
        view = Utils.findRequiredView(source, R.id.ly_video_speak_on, "field 'mLyVideoSpeakOn' and method 'handleClick'");
        target.mLyVideoSpeakOn = Utils.castView(view, R.id.ly_video_speak_on, "field 'mLyVideoSpeakOn'", LinearLayout.class);
        boundSpeakOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        // The speaker item's icon and label are bound separately from its clickable parent and
        // take no clicks themselves.
        target.mImageVideoSpeakOn = Utils.findRequiredViewAsType(source, R.id.ly_video_speak_on_image_view, "field 'mImageVideoSpeakOn'", ImageView.class);
        target.mTextVideoSpeakOn = Utils.findRequiredViewAsType(source, R.id.ly_video_speak_on_text_view, "field 'mTextVideoSpeakOn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local and then nulling the field makes a second call throw
        // IllegalStateException instead of touching the views again.
        BottomActionBar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases all 23 view references the constructor stored on the bar, so the bar holds none
        // of them after unbinding.
        target.mIbtnCollapse = null;
        target.mIbtnExpand = null;
        target.mBottomBarItemsContainer = null;
        target.mlyVideoMicrophone = null;
        target.mlyVideoMicrophoneImageView = null;
        target.mlyVideoSource = null;
        target.mlyWhiteBoard = null;
        target.mlyHideWhiteBoard = null;
        target.mLyShareScreen = null;
        target.mLyOpenFile = null;
        target.mlyFrameLayout = null;
        target.mlyMembers = null;
        target.mLyExit = null;
        target.mLyApplyHost = null;
        target.mLyMeetingInfoName = null;
        target.mLyMeetingInfoCode = null;
        target.mlyMeetingInfoOnlineUsers = null;
        target.mlyMeetingInfoDuration = null;
        target.mApplyListCount = null;
        target.mApplyListCountRaw = null;
        target.mLyVideoSpeakOn = null;
        target.mImageVideoSpeakOn = null;
        target.mTextVideoSpeakOn = null;

        // Detaching each listener drops the anonymous listener's reference back to the bar. The
        // bound field is then nulled as well.
        boundCollapseView.setOnClickListener(null);
        boundCollapseView = null;
        boundExpandView.setOnClickListener(null);
        boundExpandView = null;
        boundMicrophoneView.setOnClickListener(null);
        boundMicrophoneView = null;
        boundVideoSourceView.setOnClickListener(null);
        boundVideoSourceView = null;
        boundWhiteBoardView.setOnClickListener(null);
        boundWhiteBoardView = null;
        boundHideWhiteBoardView.setOnClickListener(null);
        boundHideWhiteBoardView = null;
        boundShareScreenView.setOnClickListener(null);
        boundShareScreenView = null;
        boundOpenFileView.setOnClickListener(null);
        boundOpenFileView = null;
        boundFrameLayoutView.setOnClickListener(null);
        boundFrameLayoutView = null;
        boundMembersView.setOnClickListener(null);
        boundMembersView = null;
        boundExitView.setOnClickListener(null);
        boundExitView = null;
        boundApplyHostView.setOnClickListener(null);
        boundApplyHostView = null;
        boundSpeakOnView.setOnClickListener(null);
        boundSpeakOnView = null;
    }
}
