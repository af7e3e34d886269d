/*
 * Binds a MeetingLayoutShowView to its window's views: the three layout icons go into the target's
 * fields, and the close button and three layout options get debounced click listeners that all
 * call target.onViewClicked. The four listener-bearing views are kept here so unbind can detach
 * them. unbind must run exactly once after construction; it clears the fields, the listeners and
 * the target reference.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class MeetingLayoutShowView_ViewBinding implements Unbinder {
  private MeetingLayoutShowView target;

  private View closeBtnView;
  private View shareCameraView;
  private View hideShareScreenView;
  private View shareCameraSpecialView;

  @UiThread
  public MeetingLayoutShowView_ViewBinding(MeetingLayoutShowView target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingLayoutShowView_ViewBinding(final MeetingLayoutShowView target, View source) {
    this.target = target;

    View view;
    target.mlyShareCameraImageView = Utils.findRequiredViewAsType(source, R.id.ly_share_camera_image_view, "field 'mlyShareCameraImageView'", ImageView.class);
    target.mlyVideoSpecialOneImageView = Utils.findRequiredViewAsType(source, R.id.ly_share_camera_special_image_view, "field 'mlyVideoSpecialOneImageView'", ImageView.class);
    target.mlyHideShareScreenImageView = Utils.findRequiredViewAsType(source, R.id.ly_hide_share_screen_image_view, "field 'mlyHideShareScreenImageView'", ImageView.class);
    // A click anywhere on these four views reaches the target's switch on the clicked view's id;
    // close_btn ends in dismiss and so reports the current layout choice.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    // Debouncing drops a second click that arrives while an earlier debounced click is still
    // pending on the main thread, so a double tap toggles state only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_share_camera, "method 'onViewClicked'");
    shareCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_hide_share_screen, "method 'onViewClicked'");
    hideShareScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_share_camera_special, "method 'onViewClicked'");
    shareCameraSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingLayoutShowView target = this.target;
    // A repeat call throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlyShareCameraImageView = null;
    target.mlyVideoSpecialOneImageView = null;
    target.mlyHideShareScreenImageView = null;

    // Each listener is removed before its view reference is dropped, since the anonymous listener
    // captures the target.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    shareCameraView.setOnClickListener(null);
    shareCameraView = null;
    hideShareScreenView.setOnClickListener(null);
    hideShareScreenView = null;
    shareCameraSpecialView.setOnClickListener(null);
    shareCameraSpecialView = null;
  }
}
