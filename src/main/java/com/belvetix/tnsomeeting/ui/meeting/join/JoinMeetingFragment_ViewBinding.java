/*
 * Binds the join-meeting fragment's views to its fields and wires its events: clicks on back and
 * submit go to onHandleClick, and text changes on tc_time go to handleTextChanged after each edit.
 * The views with listeners and the text watcher are kept in fields so unbind can detach exactly
 * what was attached. Unbind clears the target's fields and may run only once; a second call
 * throws.
 */
package com.belvetix.tnsomeeting.ui.meeting.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;
import com.zhy.autolayout.AutoLinearLayout;

public class JoinMeetingFragment_ViewBinding implements Unbinder {
    private JoinMeetingFragment target;

    /**
     * Held only so unbind can remove the click listener on the back view.
     */
    private View view7f080110;

    private View view7f08004d;

    private View view7f080244;

    /**
     * The same watcher instance must be passed to removeTextChangedListener, so it is kept rather
     * than recreated.
     */
    private TextWatcher view7f080244TextWatcher;

    @UiThread
    public JoinMeetingFragment_ViewBinding(final JoinMeetingFragment target, View source) {
        this.target = target;

        View view;
        target.mTxtAmpm = Utils.findRequiredViewAsType(source, R.id.txt_ampm, "field 'mTxtAmpm'", TextView.class);
        target.mImgNetwork = Utils.findRequiredViewAsType(source, R.id.img_network, "field 'mImgNetwork'", ImageView.class);
        target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mCodeInput'", EditText.class);
        target.mCodeOne = Utils.findRequiredViewAsType(source, R.id.txt_code_one, "field 'mCodeOne'", TextView.class);
        target.mCodeTwo = Utils.findRequiredViewAsType(source, R.id.txt_code_two, "field 'mCodeTwo'", TextView.class);
        target.mCodeThree = Utils.findRequiredViewAsType(source, R.id.txt_code_three, "field 'mCodeThree'", TextView.class);
        target.mCodeFour = Utils.findRequiredViewAsType(source, R.id.txt_code_four, "field 'mCodeFour'", TextView.class);
        target.mJoinTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_join, "field 'mJoinTitle'", TextView.class);
        target.mJoinLayout = Utils.findRequiredViewAsType(source, R.id.autoll_meeting_code_show, "field 'mJoinLayout'", AutoLinearLayout.class);
        // Back and submit share one handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onHandleClick'");
        view7f080110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHandleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_join_submit, "method 'onHandleClick'");
        view7f08004d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHandleClick(p0);
            }
        });
        // The view is fetched as a plain View and cast to TextView only when the watcher is added,
        // so a non-TextView with this id would throw there.
        view = Utils.findRequiredView(source, R.id.tc_time, "method 'handleTextChanged'");
        view7f080244 = view;
        view7f080244TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // Only the after-change callback is forwarded, and it carries the final Editable.
                target.handleTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(view7f080244TextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinMeetingFragment target = this.target;
        // Clearing target first makes a repeated unbind fail here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtAmpm = null;
        target.mImgNetwork = null;
        target.mCodeInput = null;
        target.mCodeOne = null;
        target.mCodeTwo = null;
        target.mCodeThree = null;
        target.mCodeFour = null;
        target.mJoinTitle = null;
        target.mJoinLayout = null;

        view7f080110.setOnClickListener(null);
        view7f080110 = null;
        // Listeners are removed before the references are nulled, since the views are still needed
        // to remove them.
        view7f08004d.setOnClickListener(null);
        view7f08004d = null;
        ((TextView) view7f080244).removeTextChangedListener(view7f080244TextWatcher);
        // The watcher is cleared only after it has been removed from tc_time.
        view7f080244TextWatcher = null;
        view7f080244 = null;
    }
}
