/*
 * Binds and unbinds the four layout views the fragment declares with @BindView. The constructor
 * finds each view by id in source and stores it in the fragment's field, and unbind clears those
 * fields again.
 */
package com.belvetix.tnsomeeting.ui.notation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.widget.AutoConstraintLayout;
import com.belvetix.tnsomeeting.widget.ToolBar;
import com.belvetix.tnsomeeting.widget.WhiteBoard;

public class QuickNotationFragment_ViewBinding implements Unbinder {
  private QuickNotationFragment target;

  @UiThread
  public QuickNotationFragment_ViewBinding(QuickNotationFragment target, View source) {
    this.target = target;

    // A missing view, or one not of the requested type, makes these lookups throw, so the layout
    // must contain all four ids.
    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", AutoConstraintLayout.class);
    target.mWhiteBoard = Utils.findRequiredViewAsType(source, R.id.whiteboard, "field 'mWhiteBoard'", WhiteBoard.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", ToolBar.class);
    target.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickNotationFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClContainer = null;
    target.mWhiteBoard = null;
    target.mToolBar = null;
    target.mViewMask = null;
  }
}
