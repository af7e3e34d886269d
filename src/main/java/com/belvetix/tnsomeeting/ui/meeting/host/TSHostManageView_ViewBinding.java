/*
 * Binds the child views of a TSHostManageView to its fields and routes clicks on three of them to
 * its handleClick method, then reverses all of it in unbind. The constructor looks up each view by
 * id in the source hierarchy, casts it to the field's type and stores it on the target. The three
 * clickable views are also kept in this object's own fields so unbind can detach their listeners
 * later. Construction is annotated for the UI thread, and unbind may run only once; after that the
 * target holds none of these views.
 */
package com.belvetix.tnsomeeting.ui.meeting.host;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class TSHostManageView_ViewBinding implements Unbinder {
    /**
     * The bound view; unbind sets it to null, and a null here is how a second unbind is detected.
     */
    private TSHostManageView target;

    /**
     * Kept only so unbind can remove the click listener set on the close button.
     */
    private View view7f08006b;

    private View view7f08019e;

    private View view7f080187;

    @UiThread
    public TSHostManageView_ViewBinding(TSHostManageView target) {
        // The target is itself the hierarchy searched for its children, so it is passed as both
        // target and source.
        this(target, target);
    }

    @UiThread
    public TSHostManageView_ViewBinding(final TSHostManageView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'handleClick'");
        target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
        view7f08006b = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches handleClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        target.mHostListView = Utils.findRequiredViewAsType(source, R.id.ts_host_list_view, "field 'mHostListView'", RecyclerView.class);
        target.mAttendListView = Utils.findRequiredViewAsType(source, R.id.ts_attend_list_view, "field 'mAttendListView'", RecyclerView.class);
        target.mApplyListView = Utils.findRequiredViewAsType(source, R.id.ts_apply_list_view, "field 'mApplyListView'", RecyclerView.class);
        target.applyContainer = Utils.findRequiredViewAsType(source, R.id.apply_container, "field 'applyContainer'", ConstraintLayout.class);
        target.mApplyListCount = Utils.findRequiredViewAsType(source, R.id.ts_apply_list_count, "field 'mApplyListCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.meeting_wechat_invite, "field 'mMeetingWeChatInvite' and method 'handleClick'");
        target.mMeetingWeChatInvite = Utils.castView(view, R.id.meeting_wechat_invite, "field 'mMeetingWeChatInvite'", Button.class);
        view7f08019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        // This view gets a click handler but no field on the target, so it is held only here for
        // unbind.
        view = Utils.findRequiredView(source, R.id.meeting_copy_invite_code, "method 'handleClick'");
        view7f080187 = view;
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
        TSHostManageView target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseBtn = null;
        target.mHostListView = null;
        target.mAttendListView = null;
        target.mApplyListView = null;
        target.applyContainer = null;
        target.mApplyListCount = null;
        target.mMeetingWeChatInvite = null;

        // Removing the listeners drops the anonymous listeners' references to the target from
        // views that may outlive this binding.
        view7f08006b.setOnClickListener(null);
        view7f08006b = null;
        view7f08019e.setOnClickListener(null);
        view7f08019e = null;
        view7f080187.setOnClickListener(null);
        view7f080187 = null;
    }
}
