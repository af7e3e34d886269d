/*
 * Connects MainFragment to its inflated layout. The constructor looks up four views and stores
 * them in the fragment's fields, then finds nine clickable views and gives each a listener that
 * calls onViewClicked with the clicked view. Every lookup is required, so a layout missing one of
 * these ids, or holding a view of the wrong type, makes the constructor throw instead of leaving a
 * null field. unbind reverses all of it (fields, listeners, view references) and may run only once
 * per binding.
 */
package com.belvetix.tnsomeeting.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;
import com.alralor.baselibrary.roundimage.RoundedImageView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what marks the binding as already cleared.
   */
  private MainFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View mainHeadContainerView;

  private View mainJoinMeetingView;

  private View mainWhiteBoardView;

  private View mainMyMeetingView;

  private View mainCreateMeetingView;

  private View mainHomeView;

  private View mainSettingView;

  private View mainSwitchLanguageView;

  private View mainJoinMeetingExtView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field or method only for the error message thrown when the view
    // is missing or has the wrong type.
    target.mainHead = Utils.findRequiredViewAsType(source, R.id.main_head, "field 'mainHead'", RoundedImageView.class);
    target.mainName = Utils.findRequiredViewAsType(source, R.id.main_name, "field 'mainName'", TextView.class);
    target.mainInvitationCode = Utils.findRequiredViewAsType(source, R.id.main_invitation_code, "field 'mainInvitationCode'", EditText.class);
    target.mainAppCompanyName = Utils.findRequiredViewAsType(source, R.id.main_app_company_name, "field 'mainAppCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_head_container, "method 'onViewClicked'");
    mainHeadContainerView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending, so a quick double tap on these buttons starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine views share this handler, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_join_meeting, "method 'onViewClicked'");
    mainJoinMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_white_board, "method 'onViewClicked'");
    mainWhiteBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_my_meeting, "method 'onViewClicked'");
    mainMyMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_create_meeting, "method 'onViewClicked'");
    mainCreateMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_home, "method 'onViewClicked'");
    mainHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_setting, "method 'onViewClicked'");
    mainSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_switch_language, "method 'onViewClicked'");
    mainSwitchLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_join_meeting_ext, "method 'onViewClicked'");
    mainJoinMeetingExtView = view;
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
    MainFragment target = this.target;
    // A second unbind throws here instead of doing nothing, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainHead = null;
    target.mainName = null;
    target.mainInvitationCode = null;
    target.mainAppCompanyName = null;

    // Removing each listener stops later clicks from reaching a fragment whose view fields are now
    // null.
    mainHeadContainerView.setOnClickListener(null);
    mainHeadContainerView = null;
    mainJoinMeetingView.setOnClickListener(null);
    mainJoinMeetingView = null;
    mainWhiteBoardView.setOnClickListener(null);
    mainWhiteBoardView = null;
    mainMyMeetingView.setOnClickListener(null);
    mainMyMeetingView = null;
    mainCreateMeetingView.setOnClickListener(null);
    mainCreateMeetingView = null;
    mainHomeView.setOnClickListener(null);
    mainHomeView = null;
    mainSettingView.setOnClickListener(null);
    mainSettingView = null;
    mainSwitchLanguageView.setOnClickListener(null);
    mainSwitchLanguageView = null;
    mainJoinMeetingExtView.setOnClickListener(null);
    mainJoinMeetingExtView = null;
  }
}
