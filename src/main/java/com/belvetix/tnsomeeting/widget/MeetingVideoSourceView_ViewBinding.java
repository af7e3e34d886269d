/*
 * Connects a MeetingVideoSourceView to its layout: it fills the three image-view fields and routes
 * clicks on the close button and the three option rows to onViewClicked. unbind later clears all
 * of it. Views are looked up by id in the source view, and each clicked view is kept in its own
 * field so unbind can remove the listener installed on it.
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

public class MeetingVideoSourceView_ViewBinding implements Unbinder {
  private MeetingVideoSourceView target;

  /**
   * Held only so unbind can detach the click listener; the three view fields below serve the same
   * purpose.
   */
  private View view2131230827;

  private View view2131231071;

  private View view2131231052;

  private View view2131231068;

  @UiThread
  public MeetingVideoSourceView_ViewBinding(MeetingVideoSourceView target) {
    // Without an explicit source, the search covers the dialog window's decor view, so the window
    // must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingVideoSourceView_ViewBinding(final MeetingVideoSourceView target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // is not an ImageView.
    target.mlyShareCameraImageView = Utils.findRequiredViewAsType(source, R.id.ly_share_camera_image_view, "field 'mlyShareCameraImageView'", ImageView.class);
    target.mlyHideShareScreenImageView = Utils.findRequiredViewAsType(source, R.id.ly_hide_share_screen_image_view, "field 'mlyHideShareScreenImageView'", ImageView.class);
    target.mlyShareBoardImageView = Utils.findRequiredViewAsType(source, R.id.ly_share_board_image_view, "field 'mlyShareBoardImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    view2131230827 = view;
    // The debouncing listener ignores a second click on any debounced view that arrives before its
    // posted re-enable runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_share_camera, "method 'onViewClicked'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_hide_share_screen, "method 'onViewClicked'");
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_share_board, "method 'onViewClicked'");
    view2131231068 = view;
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
    MeetingVideoSourceView target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlyShareCameraImageView = null;
    target.mlyHideShareScreenImageView = null;
    target.mlyShareBoardImageView = null;

    // Removing the listeners breaks the link from the views back to the dialog.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
  }
}
