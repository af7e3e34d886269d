/*
 * Connects CreateMeetingFragment's @BindView fields and its onViewClicked handler to the views of
 * an inflated layout, and undoes that in unbind. The constructor looks up each required view and
 * fails if an id is missing or has the wrong type. It assigns each found view to its fragment
 * field and sets a debounced click listener on the five clickable ids. The clickable views are
 * kept in this object's own fields, so unbind can detach their listeners after clearing the
 * fragment's references.
 */
package com.belvetix.tnsomeeting.ui.meeting.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;
import com.alralor.baselibrary.roundimage.RoundedImageView;

public class CreateMeetingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private CreateMeetingFragment target;

  private View mMeetingWechatInviteView;

  private View closeBtnView;

  private View meetingCreateView;

  private View meetingEnterView;

  private View meetingCopyInviteCodeView;

  @UiThread
  public CreateMeetingFragment_ViewBinding(final CreateMeetingFragment target, View source) {
    this.target = target;

    View view;
    target.meetingName = Utils.findRequiredViewAsType(source, R.id.meeting_name, "field 'meetingName'", EditText.class);
    target.meetingCreateContainer = Utils.findRequiredViewAsType(source, R.id.meeting_create_container, "field 'meetingCreateContainer'", LinearLayout.class);
    target.meetingTheme = Utils.findRequiredViewAsType(source, R.id.meeting_theme, "field 'meetingTheme'", TextView.class);
    target.meetingInvitationCode = Utils.findRequiredViewAsType(source, R.id.meeting_invitation_code, "field 'meetingInvitationCode'", TextView.class);
    target.meetingHead = Utils.findRequiredViewAsType(source, R.id.meeting_head, "field 'meetingHead'", RoundedImageView.class);
    target.meetingCreator = Utils.findRequiredViewAsType(source, R.id.meeting_creator, "field 'meetingCreator'", TextView.class);
    target.meetingPeriod = Utils.findRequiredViewAsType(source, R.id.meeting_period, "field 'meetingPeriod'", TextView.class);
    target.meetingEnterContainer = Utils.findRequiredViewAsType(source, R.id.meeting_enter_container, "field 'meetingEnterContainer'", LinearLayout.class);
    // meeting_wechat_invite is both a bound field and a click target. It is found once, cast to
    // Button for the field, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.meeting_wechat_invite, "field 'mMeetingWechatInvite' and method 'onViewClicked'");
    target.mMeetingWechatInvite = Utils.castView(view, R.id.meeting_wechat_invite, "field 'mMeetingWechatInvite'", Button.class);
    mMeetingWechatInviteView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been re-enabled on the main thread. It does this across all such listeners, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // close_btn has no field; only its listener is set, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_create, "method 'onViewClicked'");
    meetingCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_enter, "method 'onViewClicked'");
    meetingEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_copy_invite_code, "method 'onViewClicked'");
    meetingCopyInviteCodeView = view;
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
    CreateMeetingFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it holds no views from the torn-down layout.
    target.meetingName = null;
    target.meetingCreateContainer = null;
    target.meetingTheme = null;
    target.meetingInvitationCode = null;
    target.meetingHead = null;
    target.meetingCreator = null;
    target.meetingPeriod = null;
    target.meetingEnterContainer = null;
    target.mMeetingWechatInvite = null;

    // Removing the listeners ensures the views no longer reach the fragment through
    // target.onViewClicked.
    mMeetingWechatInviteView.setOnClickListener(null);
    mMeetingWechatInviteView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    meetingCreateView.setOnClickListener(null);
    meetingCreateView = null;
    meetingEnterView.setOnClickListener(null);
    meetingEnterView = null;
    meetingCopyInviteCodeView.setOnClickListener(null);
    meetingCopyInviteCodeView = null;
  }
}
