/*
 * Connects a MeetingCopyLinkShareView to its views. The one-argument constructor searches the
 * dialog window's decor view. Both the share button and the close button send clicks to
 * onViewClicked, and the share button and the link text are also stored in the dialog's fields.
 * unbind clears those fields and the two listeners, and may run only once.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class MeetingCopyLinkShareView_ViewBinding implements Unbinder {
    private MeetingCopyLinkShareView target;

    private View view7f090156;
    private View view7f09002d;

    @UiThread
    public MeetingCopyLinkShareView_ViewBinding(MeetingCopyLinkShareView target) {
        // getWindow() must return the dialog's window; binding happens after setContentView, so
        // the ids can be found under the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingCopyLinkShareView_ViewBinding(MeetingCopyLinkShareView target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing, and castView throws if the view is
        // not a Button.
        view = Utils.findRequiredView(source, R.id.meeting_copy_link_share_wechat, "field 'mCopyLinkShareWechat' and method 'onViewClicked'");
        target.mCopyLinkShareWechat = Utils.castView(view, R.id.meeting_copy_link_share_wechat, "field 'mCopyLinkShareWechat'", Button.class);
        view7f090156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The link text is bound as a field only; it takes no clicks.
        target.mMeetingCopyLinkText = Utils.findRequiredViewAsType(source, R.id.meeting_copy_link_text, "field 'mMeetingCopyLinkText'", TextView.class);
        // The close button is never stored on the dialog; it is kept here only so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
        view7f09002d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingCopyLinkShareView target = this.target;
        // Prevents a second unbind from nulling the listeners again on views already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCopyLinkShareWechat = null;
        target.mMeetingCopyLinkText = null;

        view7f090156.setOnClickListener(null);
        view7f090156 = null;
        view7f09002d.setOnClickListener(null);
        view7f09002d = null;
    }
}
