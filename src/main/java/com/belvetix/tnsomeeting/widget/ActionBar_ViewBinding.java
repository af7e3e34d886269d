/*
 * Connects an ActionBar to the child views under a source view. Each required child is found by id
 * and cast to its field's type, and each of the ten clickable ones gets a
 * DebouncingOnClickListener that forwards to ActionBar.handleClick. The clickable views are also
 * kept in the view fields here, so unbind can later detach their listeners and clear every field
 * of the bar. unbind may run once; a second call throws.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class ActionBar_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its null state is what makes a second unbind
   * throw.
   */
  private ActionBar target;

  /**
   * Each of these ten fields holds one clickable view found in the constructor. They are kept only
   * so unbind can remove that view's listener.
   */
  private View view2131231055;

  private View view2131231078;

  private View view2131231077;

  private View view2131231067;

  private View view2131231064;

  private View view2131231066;

  private View view2131231046;

  private View view2131231050;

  private View view2131230912;

  private View view2131230919;

  /**
   * Passes the bar as both the target and the root searched for child ids, since ActionBar
   * inflates its layout into itself.
   */
  @UiThread
  public ActionBar_ViewBinding(ActionBar target) {
    this(target, target);
  }

  @UiThread
  public ActionBar_ViewBinding(final ActionBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method. A
    // layout missing this row therefore fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ly_hide_white_board, "field 'mLyHideWhiteBoard' and method 'handleClick'");
    // castView checks that the found view is a LinearLayout and throws otherwise, so a changed
    // view type in the layout is also caught here.
    target.mLyHideWhiteBoard = Utils.castView(view, R.id.ly_hide_white_board, "field 'mLyHideWhiteBoard'", LinearLayout.class);
    view2131231055 = view;
    // The debouncing listener suppresses clicks that follow one another too quickly, so a fast
    // double tap reaches handleClick once. handleClick then tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // The status label is never clicked, so it is only assigned and gets no listener and no view
    // field.
    target.actionbarWhiteboardStatus = Utils.findRequiredViewAsType(source, R.id.actionbar_whiteboard_status, "field 'actionbarWhiteboardStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_share_white_board, "field 'mLyShareWhiteBoard' and method 'handleClick'");
    target.mLyShareWhiteBoard = Utils.castView(view, R.id.ly_share_white_board, "field 'mLyShareWhiteBoard'", LinearLayout.class);
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // The icon and label of the share row are likewise plain lookups with no listener.
    target.mIvShareWhiteBoard = Utils.findRequiredViewAsType(source, R.id.iv_share_white_board, "field 'mIvShareWhiteBoard'", ImageView.class);
    target.mTvShareWhiteBoard = Utils.findRequiredViewAsType(source, R.id.tv_share_white_board, "field 'mTvShareWhiteBoard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_share_screen, "field 'mLyShareScreen' and method 'handleClick'");
    target.mLyShareScreen = Utils.castView(view, R.id.ly_share_screen, "field 'mLyShareScreen'", LinearLayout.class);
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_return_doc, "field 'mLyReturnDoc' and method 'handleClick'");
    target.mLyReturnDoc = Utils.castView(view, R.id.ly_return_doc, "field 'mLyReturnDoc'", LinearLayout.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_open_file, "field 'mLyOpenFile' and method 'handleClick'");
    target.mLyOpenFile = Utils.castView(view, R.id.ly_open_file, "field 'mLyOpenFile'", LinearLayout.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_recent_open_file, "field 'mLyRecentOpenFile' and method 'handleClick'");
    target.mLyRecentOpenFile = Utils.castView(view, R.id.ly_recent_open_file, "field 'mLyRecentOpenFile'", LinearLayout.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_about, "field 'mLyAbout' and method 'handleClick'");
    target.mLyAbout = Utils.castView(view, R.id.ly_about, "field 'mLyAbout'", LinearLayout.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_exit, "field 'mLyExit' and method 'handleClick'");
    target.mLyExit = Utils.castView(view, R.id.ly_exit, "field 'mLyExit'", LinearLayout.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // The two toggle buttons are bound like the rows, so collapse and expand also arrive through
    // handleClick.
    view = Utils.findRequiredView(source, R.id.ibtn_collapse, "field 'mIbtnCollapse' and method 'handleClick'");
    target.mIbtnCollapse = Utils.castView(view, R.id.ibtn_collapse, "field 'mIbtnCollapse'", ImageButton.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_expand, "field 'mIbtnExpand' and method 'handleClick'");
    target.mIbtnExpand = Utils.castView(view, R.id.ibtn_expand, "field 'mIbtnExpand'", ImageButton.class);
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
  }

  /**
   * Nulls the target before clearing anything, so a repeated call fails fast. It then clears all
   * thirteen bound fields on the bar.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActionBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLyHideWhiteBoard = null;
    target.actionbarWhiteboardStatus = null;
    target.mLyShareWhiteBoard = null;
    target.mIvShareWhiteBoard = null;
    target.mTvShareWhiteBoard = null;
    target.mLyShareScreen = null;
    target.mLyReturnDoc = null;
    target.mLyOpenFile = null;
    target.mLyRecentOpenFile = null;
    target.mLyAbout = null;
    target.mLyExit = null;
    target.mIbtnCollapse = null;
    target.mIbtnExpand = null;

    // Removing each listener drops the anonymous listeners that reference the bar, and nulling the
    // view field releases this binding's hold on the view.
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
  }
}
