/*
 * Links QuickJoinFragment's views and handlers to a layout. The constructor finds the confirm
 * button, both text fields and the close button, stores them in the fragment, and attaches click
 * and text listeners that call onViewClicked and handleQuickJoinInviteCodeChanged. The views that
 * carry listeners are also kept here so unbind can detach them. unbind may run only once, and
 * afterwards the fragment's view fields are null.
 */
package com.belvetix.tnsomeeting.ui.quickjoin;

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

/**
 * 快捷加入会议
 */
public class QuickJoinFragment_ViewBinding implements Unbinder {
  private QuickJoinFragment target;

  private View quickJoinMeetingConfirmView;

  private View quickJoinInviteCodeView;

  private TextWatcher quickJoinInviteCodeTextWatcher;

  private View closeBtnView;

  @UiThread
  public QuickJoinFragment_ViewBinding(final QuickJoinFragment target, View source) {
    this.target = target;

    View view;
    // The string names the field and method for the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.quick_join_meeting_confirm, "field 'mQuickJoinMeetingConfirm' and method 'onViewClicked'");
    target.mQuickJoinMeetingConfirm = Utils.castView(view, R.id.quick_join_meeting_confirm, "field 'mQuickJoinMeetingConfirm'", Button.class);
    quickJoinMeetingConfirmView = view;
    // The debouncing listener ignores a second tap delivered before the first has been handled, so
    // a quick double tap does not send two join requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_join_invite_code, "field 'mQuickJoinInviteCode' and method 'handleQuickJoinInviteCodeChanged'");
    target.mQuickJoinInviteCode = Utils.castView(view, R.id.quick_join_invite_code, "field 'mQuickJoinInviteCode'", EditText.class);
    quickJoinInviteCodeView = view;
    // Only afterTextChanged is forwarded; the other two callbacks are required by TextWatcher and
    // do nothing.
    quickJoinInviteCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.handleQuickJoinInviteCodeChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(quickJoinInviteCodeTextWatcher);
    target.mQuickJoinNickName = Utils.findRequiredViewAsType(source, R.id.quick_join_nick_name, "field 'mQuickJoinNickName'", EditText.class);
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
    QuickJoinFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuickJoinMeetingConfirm = null;
    target.mQuickJoinInviteCode = null;
    target.mQuickJoinNickName = null;

    quickJoinMeetingConfirmView.setOnClickListener(null);
    quickJoinMeetingConfirmView = null;
    ((TextView) quickJoinInviteCodeView).removeTextChangedListener(quickJoinInviteCodeTextWatcher);
    quickJoinInviteCodeTextWatcher = null;
    quickJoinInviteCodeView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
