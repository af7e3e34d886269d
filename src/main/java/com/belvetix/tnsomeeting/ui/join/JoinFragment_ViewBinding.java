/*
 * Connects JoinFragment's layout to its code. The constructor finds the join button, the
 * invite-code field and the close button in the given root view and stores the first two in the
 * fragment's fields. It routes clicks and text changes to the fragment's handler methods. It keeps
 * each view and the text watcher so that unbind can later detach every listener and clear the
 * fields. unbind may be called only once.
 */
package com.belvetix.tnsomeeting.ui.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class JoinFragment_ViewBinding implements Unbinder {
  private JoinFragment target;

  private View joinMeetingBtnView;
  private TextWatcher inviteCodeTextWatcher;
  private View inviteCodeView;
  private View closeBtnView;

  @UiThread
  public JoinFragment_ViewBinding(final JoinFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.join_meeting_btn, "field 'mQuickJoinMeetingConfirm' and method 'onViewClicked'");
    target.mQuickJoinMeetingConfirm = Utils.castView(view, R.id.join_meeting_btn, "field 'mQuickJoinMeetingConfirm'", Button.class);
    joinMeetingBtnView = view;
    // Both buttons share onViewClicked, which tells them apart by view id;
    // DebouncingOnClickListener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_meeting_invitation_code, "field 'mQuickJoinInviteCode' and method 'handleQuickJoinInviteCodeChanged'");
    target.mQuickJoinInviteCode = Utils.castView(view, R.id.join_meeting_invitation_code, "field 'mQuickJoinInviteCode'", EditText.class);
    inviteCodeView = view;
    // Only afterTextChanged is forwarded, which matches the AFTER_TEXT_CHANGED callback the
    // fragment asks for; the other two methods are empty.
    inviteCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.handleQuickJoinInviteCodeChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(inviteCodeTextWatcher);
    // The close button has no field, only a click handler, so only its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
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
    JoinFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuickJoinMeetingConfirm = null;
    target.mQuickJoinInviteCode = null;

    joinMeetingBtnView.setOnClickListener(null);
    joinMeetingBtnView = null;
    ((TextView) inviteCodeView).removeTextChangedListener(inviteCodeTextWatcher);
    // The watcher was removed just above using this stored instance, because removal needs the
    // same object; it is cleared only after that.
    inviteCodeTextWatcher = null;
    inviteCodeView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
